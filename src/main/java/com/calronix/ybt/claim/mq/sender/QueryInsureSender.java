/*
 * Sends a JSON string for a sum-insured query to the queryInsureRequest queue as a BytesMessage,
 * with a fresh correlation id and the send time as properties. Unlike the other senders, it writes
 * the text with writeUTF instead of raw bytes. It adds no batch number and no process id.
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
public class QueryInsureSender {
/**
 * 日志记录
 */
private Log LOG = LogFactory.getLog(QueryInsureSender.class);

/**
 * JMS发送模板
 */  
@Autowired  
private JmsTemplate jmsTemplate;  

/**
 * 消息队列
 */  
@Autowired  
private ActiveMQQueue queryInsureResponse;
@Autowired  
private ActiveMQQueue queryInsureRequest;

/**
 * 保额查询数据发送接口
 * @param josn
 */
public void sendMessage(final String josn) {  
    jmsTemplate.send(queryInsureRequest,new MessageCreator(){
        public BytesMessage createMessage(Session session) throws JMSException {
            BytesMessage message=session.createBytesMessage();
            LOG.debug("保额查询接口推送的josn数据："+josn);
            // writeUTF puts a two-byte length before modified UTF-8, so the consumer must read it
            // with readUTF; text longer than 65535 encoded bytes fails with an exception.
            message.writeUTF(josn);
            // Generated here and only logged, so replies cannot be matched to this call.
            String mule_corelation_id =UUID.randomUUID().toString();
            message.setStringProperty("MULE_CORRELATION_ID",mule_corelation_id);
            LOG.debug("发送的MULE_CORRELATION_ID="+mule_corelation_id);
            
            message.setStringProperty("ApplyTime", DateFormatUtils.format(new Date(), "yyyy-MM-dd HH:mm:ss"));
            LOG.debug("发送保额查询接口时间为="+DateFormatUtils.format(new Date(),"yyyy-MM-dd HH:mm:ss"));
            return message;
        }
    });
    
}





}
