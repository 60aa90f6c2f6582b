/*
 * Sends a policy split query payload to the queryPolicyInfoRequest queue as raw bytes, with a
 * newly generated correlation id and the send time as string properties. The bytes are written
 * unchanged, so the caller must provide the payload already encoded.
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
 * 消息队列发送者--查询保单拆单接口sender
 */
public class QueryPolicyInfoSender{
/**
 * 日志记录
 */
private Log LOG = LogFactory.getLog(QueryPolicyInfoSender.class);

/**
 * JMS发送模板
 */  
@Autowired  
private JmsTemplate jmsTemplate;  

/**
 * 消息队列
 */  
@Autowired  
private ActiveMQQueue queryPolicyInfoRequest;
@Autowired 
private ActiveMQQueue queryPolicyInfoResponse;

/**
 * 查询保单拆单推送接口
 * @param josn
 * @param mule_corelation_id 未使用，每次发送另生成
 */
public void sendMessage(final byte[] josn,final String mule_corelation_id) {  
    // Failures while building or sending come out as Spring's unchecked JmsException to the
    // caller.
    jmsTemplate.send(queryPolicyInfoRequest,new MessageCreator(){
        public BytesMessage createMessage(Session session) throws JMSException {
            BytesMessage message=session.createBytesMessage();
            message.writeBytes(josn);
            // This local variable shadows the parameter with the same name, so the header always
            // gets a fresh UUID and the argument has no effect on the message.
            String mule_corelation_id =UUID.randomUUID().toString();
            message.setStringProperty("MULE_CORRELATION_ID",mule_corelation_id);
            LOG.debug("发送的MULE_CORRELATION_ID="+mule_corelation_id);
            
            message.setStringProperty("ApplyTime", DateFormatUtils.format(new Date(), "yyyy-MM-dd HH:mm:ss"));
            LOG.debug("发送分单查询接口时间为="+DateFormatUtils.format(new Date(),"yyyy-MM-dd HH:mm:ss"));
            return message;
        }
    });
    
}





}
