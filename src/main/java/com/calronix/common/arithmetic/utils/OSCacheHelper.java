/*
 * Marks the place where cached algorithms would be reloaded, either by code or by Arithmetic
 * object. Both overloads only write debug log lines and change no state.
 */
package com.calronix.common.arithmetic.utils;

import com.calronix.common.arithmetic.entity.Arithmetic;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 算法缓存重载（目前仅记录日志）
 */
public class OSCacheHelper {
	protected static final Log LOG = LogFactory.getLog(OSCacheHelper.class);
	/**
	 * 通过输入算法Code重载算法，目前仅记录日志
	 * 
	 * @param arithmeticCode
	 *            算法代码
	 */
	public static void removeArithmetic(String arithmeticCode) {
		if (LOG.isDebugEnabled()) {
			LOG.debug(new StringBuilder("算法重载").append(arithmeticCode).toString());
		}
		if (LOG.isDebugEnabled()) {
			LOG.debug("算法重载成功");
		}
	}

	/**
	 * 通过输入算法重载算法，目前仅记录日志
	 * 
	 * @param vo
	 *            算法
	 */
	public static void removeArithmetic(Arithmetic vo) {
		// vo.getArithmeticCode() is evaluated only when debug logging is on, so with debug off
		// even a null vo passes without error.
		if (LOG.isDebugEnabled()) {
			LOG.debug(new StringBuilder("算法重载").append(vo.getArithmeticCode()).toString());
		}

		if (LOG.isDebugEnabled()) {
			LOG.debug("算法重载成功");
		}
	}
}
