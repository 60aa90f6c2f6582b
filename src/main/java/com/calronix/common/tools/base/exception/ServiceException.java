/*
 * An unchecked exception for service-layer failures, carrying a message and optionally the
 * underlying cause.
 */
package com.calronix.common.tools.base.exception;

/**
 * 业务异常：服务层的校验或处理失败，消息直接展示给用户；运行时异常，事务随之回滚。
 */
public class ServiceException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public ServiceException(String message) {
		super(message);
	}

	public ServiceException(String message, Throwable cause) {
		super(message, cause);
	}
}
