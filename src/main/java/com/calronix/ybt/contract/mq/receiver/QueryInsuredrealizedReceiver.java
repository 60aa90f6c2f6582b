/*
 * Listens for JMS messages and only writes the "key1" property and the standard header fields to
 * the debug log. It never reads the body or changes any data. A JMSException from any read is
 * logged and rethrown as ServiceException.
 */
package com.calronix.ybt.contract.mq.receiver;

import com.calronix.common.tools.base.exception.ServiceException;

import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageListener;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class QueryInsuredrealizedReceiver implements MessageListener {

	private Log	LOG	= LogFactory.getLog(QueryInsuredrealizedReceiver.class);

	@Override
	public void onMessage(Message msg) {

		if (LOG.isDebugEnabled()) {
			LOG.debug("接收到团险投保状态更新接口消息");
		}

		try {
			//获取属性
			String key1 = msg.getStringProperty("key1");
			msg.getPropertyNames();
			
			LOG.debug(key1);

			// These header reads are not guarded by isDebugEnabled, so the getters run and the
			// strings are built even when debug logging is off.
			LOG.debug("model:" + msg.getJMSDeliveryMode());
			LOG.debug("destination:" + msg.getJMSDestination());
			LOG.debug("type:" + msg.getJMSType());
			LOG.debug("messageId:" + msg.getJMSMessageID());
			LOG.debug("time:" + msg.getJMSTimestamp());
			LOG.debug("expiredTime:" + msg.getJMSExpiration());
			LOG.debug("priority:" + msg.getJMSPriority());

		} catch (JMSException e) {
			LOG.error("消息接收处理", e);
			throw new ServiceException("消息接收失败，请联系系统运维人员！");
		}

		if (LOG.isDebugEnabled()) {
			LOG.debug("团险投保状态更新接口消息处理完成");
		}

	}

}
