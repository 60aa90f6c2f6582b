/*
 * Receives a JMS push that carries the full information of a group policy as XML and hands it to
 * the change-insure service for syncing. The text is parsed into a request object together with
 * its nested group, product and liability types. A new query message record that holds the raw XML
 * and its creation time is saved first. That record and the parsed object then go to
 * syncChangeInsureFull. Any exception during this is logged and not rethrown.
 */
package com.calronix.ybt.change.mq.receiver;

import com.calronix.ybt.change.service.ChangeInsureInfoService;
import com.calronix.ybt.claim.entity.QueryMessage;
import com.calronix.ybt.claim.service.QueryMessageService;
import com.calronix.ybt.contract.entity.CommunicationGroupPolicyInfo;
import com.calronix.ybt.contract.entity.InsureGroup;
import com.calronix.ybt.contract.entity.InsureGroupProduct;
import com.calronix.ybt.contract.entity.InsureGroupProductLiab;
import com.calronix.ybt.httpclient.util.XmlHandleUtils;

import java.sql.Timestamp;

import javax.jms.Message;
import javax.jms.MessageListener;
import javax.jms.TextMessage;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;

public class ChangeSyncInsureFullReceiver implements MessageListener{

	private Log LOG = LogFactory.getLog(ChangeSyncInsureFullReceiver.class);
	  
	@Autowired(required=true)
	private ChangeInsureInfoService changeInsureInfoService;
	
	@Autowired(required=true)
	private QueryMessageService queryMessageService;
	
	//团单保单信息全量推送（核心-->医保通）
	@Override
	public void onMessage(Message msg) {

		if (LOG.isDebugEnabled()) {
			LOG.debug("接收到团单投保单全量信息推送");
		}
		try { 
			 msg.getPropertyNames();
			 
			 // The JMS header values are logged only when debug is on.
			 if (LOG.isDebugEnabled()) {
					LOG.debug("model:"+msg.getJMSDeliveryMode());
					LOG.debug("destination:"+msg.getJMSDestination());
					LOG.debug("type:"+msg.getJMSType());
					LOG.debug("messageId:"+msg.getJMSMessageID());
					LOG.debug("time:"+msg.getJMSTimestamp());
					LOG.debug("expiredTime:"+msg.getJMSExpiration());
					LOG.debug("priority:"+msg.getJMSPriority());
			}
			 LOG.debug("msg.getClass()=" + msg.getClass());
	        // Only TextMessage is supported; other message types fail the cast and are only
	        // logged.
	        TextMessage tm = (TextMessage)msg;
	        String xml = tm.getText();
	        LOG.debug("收到保全生效或全量信息推送的xml报文为:"+xml);
	        XmlHandleUtils xmlHandleUtils = new XmlHandleUtils();

	        // The root type is passed along with the nested group, product and liability classes.
	        // The result comes back as a plain Object, and the sync service has to interpret it.
	        Object requestObj = xmlHandleUtils.getRequestObj(xml, CommunicationGroupPolicyInfo.class, 
	        		InsureGroup.class, InsureGroupProduct.class, InsureGroupProductLiab.class);
	        
	        // Unlike the real-name receiver, this one creates a new record instead of looking one
	        // up, and saves it before syncing, so the raw XML is kept even if the sync fails.
	        QueryMessage queryMessage = new QueryMessage();
	        queryMessage.setResponseMessage(xml);
	        queryMessage.setCreateDate(new Timestamp(System.currentTimeMillis()));
	        queryMessageService.add(queryMessage);
	        
	        // The saved query message goes in with the parsed data, so the sync service can link
	        // its work to this stored push.
	        changeInsureInfoService.syncChangeInsureFull(requestObj, queryMessage);
	                   
	      }catch(Exception e){
	    		// Exceptions are logged, not rethrown; the container acknowledges on receipt, so a failed sync is not redelivered.
	    		LOG.error("团单投保单全量信息推送处理失败", e);
	    	}
	}
}
