/*
 * Sends the result of a master-policy query to the queryTalInfoRequest queue. It sends a message
 * with no body, and all data goes in string properties: policyCode, relatedId and result from the
 * entity, plus a fresh correlation id, the send time and process id 731. The consumer must read
 * these properties, since there is nothing in the body.
 */
package com.calronix.ybt.claim.mq.sender;

import com.calronix.ybt.claim.until.interfaceEntity.ReturnQueryTalInfo;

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

/**
 * 消息队列发送者
 */
public class QueryTalInfoSender {
/**
 * 日志记录
 */
private Log LOG = LogFactory.getLog(QueryTalInfoSender.class);

/**
 * JMS发送模板
 */  
@Autowired  
private JmsTemplate jmsTemplate;  

/**
 * 消息队列
 */  
@Autowired  
private ActiveMQQueue queryTalInfoRequest;
@Autowired  
private ActiveMQQueue queryTalInfoResponse;

/**
 * 总单返回数据发送接口
 * @param entity
 */
public void sendMessage(final ReturnQueryTalInfo entity) {  
    jmsTemplate.send(queryTalInfoRequest,new MessageCreator(){
        // entity is read only inside this callback, so a null entity fails with
        // NullPointerException while the message is being built, not when sendMessage is called.
        public Message createMessage(Session session) throws JMSException {
            // A plain Message carries only headers and properties, which is enough because every
            // value is sent as a property.
            Message message=session.createMessage();
            message.setStringProperty("policyCode", entity.getPolicyCode());
            message.setStringProperty("relatedId", entity.getRelatedId());
            message.setStringProperty("result", entity.getResult());
            LOG.debug("总单返回参数policyCode="+entity.getPolicyCode());
            LOG.debug("总单返回参数relatedId="+entity.getRelatedId());
            LOG.debug("总单返回参数result="+entity.getResult());
            // A new UUID is made on each send and not returned to the caller.
            String mule_corelation_id =UUID.randomUUID().toString();
            message.setStringProperty("MULE_CORRELATION_ID",mule_corelation_id);
            LOG.debug("发送的MULE_CORRELATION_ID="+mule_corelation_id);
            
            message.setStringProperty("ApplyTime", DateFormatUtils.format(new Date(), "yyyy-MM-dd HH:mm:ss"));
            LOG.debug("发送总单返回接口时间为="+DateFormatUtils.format(new Date(),"yyyy-MM-dd HH:mm:ss"));
            message.setStringProperty("AppProcessId", "731");
            return message;
        }
    });
    
}





}
