/*
 * Sends a compressed chief-veto payload to the claimVetoRequest queue as a BytesMessage carrying a
 * fresh correlation id, the send time, process id 719 and the batch number. The method returns
 * nothing, and any JMS failure is thrown to the caller.
 */
package com.calronix.ybt.claim.mq.sender;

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

/**
 * 消息队列发送者
 */
public class ClaimVetoSender {
/**
 * 日志记录
 */
private Log LOG = LogFactory.getLog(ClaimVetoSender.class);

/**
 * JMS发送模板
 */  
@Autowired  
private JmsTemplate jmsTemplate;  

/**
 * 消息队列
 */  
@Autowired  
private ActiveMQQueue claimVetoResponse;
@Autowired  
private ActiveMQQueue claimVetoRequest;

/**
 * 首席否决数据发送接口
 * @param zipBytes
 * @param batchNo
 */
public void sendMessage(final byte[] zipBytes,final String batchNo) {  
    // JmsTemplate opens a session, calls createMessage, sends the result and closes the session;
    // JMS errors come out as Spring's unchecked JmsException.
    jmsTemplate.send(claimVetoRequest,new MessageCreator(){
        public BytesMessage createMessage(Session session) throws JMSException {
            BytesMessage message=session.createBytesMessage();
            message.writeBytes(zipBytes);
            // A new random UUID is made on each call and never returned, so the caller cannot
            // match a reply to this send.
            String mule_corelation_id =UUID.randomUUID().toString();
            message.setStringProperty("MULE_CORRELATION_ID",mule_corelation_id);
            LOG.debug("发送的MULE_CORRELATION_ID="+mule_corelation_id);
            
            // Local time to the second; the log line calls new Date() again, so the logged time
            // can differ slightly from the header.
            message.setStringProperty("ApplyTime", DateFormatUtils.format(new Date(), "yyyy-MM-dd HH:mm:ss"));
            LOG.debug("发送首席否决间为="+DateFormatUtils.format(new Date(),"yyyy-MM-dd HH:mm:ss"));
            message.setStringProperty("AppProcessId", "719");
            message.setStringProperty("BatchNo", batchNo);
            return message;
        }
    });
    
}





}
