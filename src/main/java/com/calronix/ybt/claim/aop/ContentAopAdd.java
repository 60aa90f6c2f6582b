/*
 * Before-advice that saves a QueryMessage ahead of the advised method, first setting its data
 * version to 1.
 */
package com.calronix.ybt.claim.aop;

import com.calronix.ybt.claim.entity.QueryMessage;
import com.calronix.ybt.claim.service.QueryMessageAopService;

import java.lang.reflect.Method;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.aop.MethodBeforeAdvice;
import org.springframework.beans.factory.annotation.Autowired;

/**
*@描述 保存报文内容
*/
public class ContentAopAdd implements MethodBeforeAdvice {
	private Log LOG = LogFactory.getLog(ContentAopAdd.class);
	@Autowired(required = true)
	private QueryMessageAopService service;

	@Override
	public void before(Method method, Object[] args, Object target) throws Throwable {
		// The first argument must be a QueryMessage, or a ClassCastException is thrown; if add
		// throws, the advised method never runs.
		QueryMessage qm = (QueryMessage) args[0];
		qm.setDataVersion(1l);
		LOG.debug("经过报文添加aop方法,QueryMessage:"+qm.getRequestMessage());
		service.add(qm);
		LOG.debug("报文添加aop结束");
	}

	
	
}
