/*
 * Sends the medical-insurance sync payload to the synchronousRequest queue as raw bytes. The
 * caller's uuid becomes the correlation id, with the batch number, send time and process id 718 as
 * other properties. Any send exception is caught, and the finally block always saves a
 * QueryMessage record with state Y or N and the captured stack trace. So the caller learns of a
 * failed send only from that record, unless saving the record itself throws.
 */
package com.calronix.ybt.claim.mq.sender;

import com.calronix.ybt.claim.entity.QueryMessage;
import com.calronix.ybt.claim.service.QueryMessageService;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.Timestamp;
import java.util.Date;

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
public class SynchronousSender {
/**
 * 日志记录
 */
private Log LOG = LogFactory.getLog(SynchronousSender.class);

/**
 * JMS发送模板
 */  
@Autowired  
private JmsTemplate jmsTemplate;  

/**
 * 消息队列
 */  
@Autowired  
private ActiveMQQueue synchronousRequest;
@Autowired  
private ActiveMQQueue synchronousResponse;


/**
 * Stores one record per send attempt, whether the send succeeded or failed.
 */
@Autowired
private QueryMessageService queryMessageService;
/**
 * 医保通同步数据给核心发送接口，发送结果记入消息记录
 * @param zipBytes
 * @param batchNo
 * @param uuid
 */
public void sendMessage(final byte[] zipBytes,final String batchNo,final String uuid) {  
	// Stays "Y" unless the send throws; only the catch changes it to "N".
	String falg  ="Y";
	String stackTrace= "";
	try{	
    jmsTemplate.send(synchronousRequest,new MessageCreator(){
        public BytesMessage createMessage(Session session) throws JMSException {
            BytesMessage message=session.createBytesMessage();
            message.writeBytes(zipBytes);
            // Unlike the other senders, this one uses the caller's uuid, so the caller can match
            // the reply and the saved record to this send.
            message.setStringProperty("MULE_CORRELATION_ID",uuid);
            LOG.debug("发送的MULE_CORRELATION_ID="+uuid);
            
            message.setStringProperty("ApplyTime", DateFormatUtils.format(new Date(), "yyyy-MM-dd HH:mm:ss"));
            message.setStringProperty("BatchNo", batchNo);
            message.setStringProperty("AppProcessId", "718");
            LOG.debug("医保通同步数据给核心时间为="+DateFormatUtils.format(new Date(),"yyyy-MM-dd HH:mm:ss"));
            return message;
        }
    });
	}catch(Exception e){
		 falg  ="N";
		e.printStackTrace();
		 // The stack trace is turned into a string so it can be saved in the record's stackError
		 // field; on success it stays "".
		 StringWriter sw = new StringWriter();
		    e.printStackTrace(new PrintWriter(sw, true));
		   stackTrace  = sw.toString();	
	}finally{		
		QueryMessage entity =new QueryMessage();
		entity.setState(falg);
		entity.setKeyMessage(batchNo);
		// The uuid is written into the message type so the record can be found by correlation id.
		entity.setMessageType("医保通同步数据给核心 JMS："+"MULE_CORRELATION_ID="+uuid);
		entity.setCreateDate(new Timestamp(System.currentTimeMillis()));
		entity.setStackError(stackTrace);
		// This runs in finally, so an exception from add here is the only error that reaches the
		// caller.
		queryMessageService.add(entity);
	}
    
}





}
