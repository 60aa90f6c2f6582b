/*
 * Sends an XML string as a JMS text message on the queue injected as changeSyncInsureFullResponse,
 * with JmsTemplate calling the anonymous MessageCreator to build the message and then sending it.
 */
package com.calronix.ybt.change.mq.sender;

import java.util.Date;
import java.util.UUID;

import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.Session;

import org.apache.activemq.command.ActiveMQQueue;
import org.apache.commons.lang.time.DateFormatUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jms.core.JmsTemplate;
import org.springframework.jms.core.MessageCreator;

public class ChangeSyncInsureFullSender {

	private Log LOG = LogFactory.getLog(ChangeSyncInsureFullSender.class);
	
	@Autowired
	private JmsTemplate jmsTemplate;
	
	@Autowired
	private ActiveMQQueue changeSyncInsureFullResponse; // 全量信息返回
	
	@Autowired
	private ActiveMQQueue changeSyncInsureFullRequest; // 全量信息请求
		
	public void sendMessage(final String xml, final long changeId) {
		jmsTemplate.send(changeSyncInsureFullResponse, new MessageCreator() {

			@Override
			public Message createMessage(Session session) throws JMSException {
				Message message = session.createTextMessage(xml);
				
			    // This correlation id is replaced below, since setting the same property again
			    // overwrites it; the value carried by the sent message is the one logged at debug
			    // level.
			    message.setStringProperty("MULE_CORRELATION_ID", UUID.randomUUID().toString());
				LOG.warn("消息发送成功");
					
				String mule_corelation_id = UUID.randomUUID().toString();
				message.setStringProperty("MULE_CORRELATION_ID", mule_corelation_id);
				LOG.debug("发送的MULE_CORRELATION_ID=" + mule_corelation_id);
				// 保存appProcessId
				message.setStringProperty("AppProcessId", "730");
				LOG.debug("发送的AppProcessId=730");
				//发送全量信息返回数据时间
				message.setStringProperty("ApplyTime", DateFormatUtils.format(new Date(), "yyyy-MM-dd HH:mm:ss"));
				LOG.debug("发送全量信息返回数据时间为=" + DateFormatUtils.format(new Date(), "yyyy-MM-dd HH:mm:ss"));
				//设置全量返回数据的ChangeId
				LOG.debug("发送全量信息返回数据ChangeId=" + changeId);
				message.setLongProperty("ChangeId", changeId);
					
					return message;
			}
			
		});
	}

}
