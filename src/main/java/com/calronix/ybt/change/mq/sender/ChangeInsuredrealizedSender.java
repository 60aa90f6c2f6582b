/*
 * Builds and sends one JMS bytes message per call: sendMessage gives the request queue and a
 * callback to JmsTemplate, which opens a session, calls createMessage to fill the body with the
 * zip bytes and set header properties, then sends the result.
 */
package com.calronix.ybt.change.mq.sender;

import java.util.Date;
import java.util.UUID;

import javax.jms.BytesMessage;
import javax.jms.JMSException;
import javax.jms.Session;

import org.apache.activemq.command.ActiveMQQueue;
import org.apache.commons.lang.time.DateFormatUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jms.core.JmsTemplate;
import org.springframework.jms.core.MessageCreator;

public class ChangeInsuredrealizedSender {

	private Log LOG = LogFactory.getLog(ChangeInsuredrealizedSender.class);
	
	@Autowired
	private JmsTemplate jmsTemplate;
	
	@Autowired
	private ActiveMQQueue changeInsuredrealizedResponse;
	
	@Autowired
	private ActiveMQQueue changeInsuredrealizedRequest; // 实名化请求
	
	/**
	 * Both parameters are final because the anonymous MessageCreator reads them when the template
	 * invokes it.
	 */
	public void sendMessage(final byte[] zip, final long changeId) {
		jmsTemplate.send(changeInsuredrealizedRequest, new MessageCreator() {

			@Override
			public BytesMessage createMessage(Session session)
					throws JMSException {
				BytesMessage byteMessage = session.createBytesMessage();
				byteMessage.writeBytes(zip);
				//设置MULE_CORRELATION_ID
				String mule_corelation_id = UUID.randomUUID().toString();
				byteMessage.setStringProperty("MULE_CORRELATION_ID", mule_corelation_id);
				LOG.debug("发送的MULE_CORRELATION_ID=" + mule_corelation_id);
				//发送实名化数据时间
				byteMessage.setStringProperty("ApplyTime", DateFormatUtils.format(new Date(), "yyyy-MM-dd HH:mm:ss"));
				// The logged time comes from its own new Date(), so it may differ slightly from
				// the ApplyTime header.
				LOG.debug("发送实名化数据时间为=" + DateFormatUtils.format(new Date(), "yyyy-MM-dd HH:mm:ss"));
				//设置实名化ChangeId
				LOG.debug("发送实名化ChangeId=" + changeId);
				byteMessage.setLongProperty("ChangeId", changeId);
				//保存appProcessId
				byteMessage.setStringProperty("AppProcessId", "721");
				return byteMessage;
			}
		});
	}

}
