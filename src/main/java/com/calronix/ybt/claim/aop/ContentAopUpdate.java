/*
 * Before-advice that updates the advised call's first argument, a QueryMessage, through
 * QueryMessageAopService before the target method runs. Unlike the add advice, it leaves the data
 * version as it is.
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
*@描述 修改报文内容
*/
public class ContentAopUpdate implements MethodBeforeAdvice {
	private Log LOG = LogFactory.getLog(ContentAopUpdate.class);
	@Autowired(required = true)
	private QueryMessageAopService service;

	@Override
	public void before(Method method, Object[] args, Object target) throws Throwable {
		QueryMessage qm = (QueryMessage) args[0];
		LOG.debug("经过报文修改aop方法,QueryMessage:"+qm.getRequestMessage());
		// An exception from update propagates and keeps the advised method from running.
		service.update(qm);	
		LOG.debug("报文修改aop结束");
	}
}
