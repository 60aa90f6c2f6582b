/*
 * Listens for JMS replies to a real-name request on a policy change and stores the outcome. It
 * reads the message's XML text and unmarshals it into an Insuredrealized object. It then writes
 * the raw reply onto the query message already saved for that change id. Only when the result code
 * is "000" does it update the real-name state through the insured-info maintenance service.
 */
package com.calronix.ybt.change.mq.receiver;

import com.calronix.ybt.change.entity.Insuredrealized;
import com.calronix.ybt.change.service.InsuredInfoMaintainService;
import com.calronix.ybt.claim.entity.QueryMessage;
import com.calronix.ybt.claim.service.QueryMessageService;
import com.calronix.ybt.httpclient.util.XmlHandleUtils;

import java.sql.Timestamp;

import javax.jms.Message;
import javax.jms.MessageListener;
import javax.jms.TextMessage;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;

public class ChangeInsuredrealizedReceiver implements MessageListener{
	private Log LOG = LogFactory.getLog(ChangeInsuredrealizedReceiver.class);
	  
	@Autowired(required=true)
	private InsuredInfoMaintainService insuredInfoMaintainService;
	
	@Autowired(required=true)
	private QueryMessageService queryMessageService;
	
	@Override
	public void onMessage(Message msg) {
		
		if (LOG.isDebugEnabled()) {
			LOG.debug("接收到保全实名化返回消息");
		}
		try { 
			 msg.getPropertyNames();
			 
			 // The JMS header values are written only when debug logging is on, so they cost
			 // nothing otherwise.
			 if (LOG.isDebugEnabled()) {
					LOG.debug("model:"+msg.getJMSDeliveryMode());
					LOG.debug("destination:"+msg.getJMSDestination());
					LOG.debug("type:"+msg.getJMSType());
					LOG.debug("messageId:"+msg.getJMSMessageID());
					LOG.debug("time:"+msg.getJMSTimestamp());
					LOG.debug("expiredTime:"+msg.getJMSExpiration());
					LOG.debug("priority:"+msg.getJMSPriority());
			}

		
			
	        // A non-text message throws ClassCastException here, which the catch block only
	        // logs.
	        TextMessage tm = (TextMessage)msg;
	        String xml = tm.getText();
	        LOG.debug("收到保全实名化返回的xml报文为:"+xml);
	        XmlHandleUtils xmlHandleUtils = new XmlHandleUtils();

	        Object unmarshalled = xmlHandleUtils.unmarshal(xml, Insuredrealized.class);
	        // If unmarshalling gives null or another type, nothing is stored and the message is
	        // dropped without a log entry.
	        if(unmarshalled instanceof Insuredrealized){
	        	Insuredrealized  InsuredRet=
					(Insuredrealized )unmarshalled;
	        	LOG.debug("解析保全实名化返回的xml对象:"+InsuredRet);
	        	// The stored query message is updated before the result code is checked, so failed
	        	// replies also keep their response XML and modify time.
	        	QueryMessage queryMessage = queryMessageService.queryMessageByChangeId(String.valueOf(InsuredRet.getChangeId()));
	        	queryMessage.setResponseMessage(xml);
	        	queryMessage.setModifyDate(new Timestamp(System.currentTimeMillis()));
	        	queryMessageService.update(queryMessage);
	        	// The constant comes first, so a null result code counts as failure instead of
	        	// throwing; any code other than "000" leaves the real-name data unchanged.
	        	if("000".equals(InsuredRet.getResultCode())){
	        		LOG.debug("核心保全实名化成功，根据参数InsuredRet="+InsuredRet+";更新医保通保全实名化数据");
	        		 insuredInfoMaintainService.updateRealNameState(InsuredRet.getPolicyCode(), InsuredRet.getChangeId(), InsuredRet.getServiceId(),queryMessage);
	        	}        	

	        }	       
	      }catch(Exception e){
	    		// Errors are logged, not rethrown, so the message broker treats the message as
	    		// handled.
	    		LOG.error("保全实名化返回消息处理失败", e);
	    	}
		
	}

	

}
