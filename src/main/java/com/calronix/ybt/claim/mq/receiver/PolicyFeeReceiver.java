/*
 * Listener for fee-status notices: it unmarshals the XML text body into NotifyBusiness and hands
 * it to ClaimAccidentsInfoService.claimFeeNotify, logging the headers at debug level.
 */
package com.calronix.ybt.claim.mq.receiver;

import com.calronix.ybt.claim.service.ClaimAccidentsInfoService;
import com.calronix.ybt.claim.until.interfaceEntity.NotifyBusiness;
import com.calronix.ybt.httpclient.util.XmlHandleUtils;

import javax.jms.Message;
import javax.jms.MessageListener;
import javax.jms.TextMessage;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;

/** 
 * @Title: PolicyFeeReceiver.java 
 * @package com.calronix.ybt.claim.mq.receiver 
 */
public class PolicyFeeReceiver implements MessageListener{
  private Log LOG = LogFactory.getLog(PolicyFeeReceiver.class);
  
  /**
   * Spring injects this, and required=true fails context startup when no ClaimAccidentsInfoService
   * bean is present.
   */
  @Autowired(required=true)
  private ClaimAccidentsInfoService service;
  /**
   *接收queue中的 付费状态通知 信息
   */
   public void onMessage(Message msg) {
      
        if(LOG.isDebugEnabled()){
            LOG.debug("接收到付费状态通知接口");
        }
        try {
           msg.getPropertyNames(); //得到消息属性
           if(LOG.isDebugEnabled()){
               LOG.debug("model:"+msg.getJMSDeliveryMode());
               LOG.debug("destination:"+msg.getJMSDestination());
               LOG.debug("type:"+msg.getJMSType());
               LOG.debug("messageId:"+msg.getJMSMessageID());
               LOG.debug("time:"+msg.getJMSTimestamp());
               LOG.debug("expiredTime:"+msg.getJMSExpiration());
               LOG.debug("priority:"+msg.getJMSPriority());
           }
           // A non-text message fails this cast and falls into the catch, where only the exception
           // message is logged, at debug level.
           TextMessage tm=(TextMessage)msg;
           String xml=tm.getText();
           LOG.debug("收到付费状态通知接口,报文为:"+xml);
           XmlHandleUtils xmlHandleUtils = new XmlHandleUtils();
           Object obj = xmlHandleUtils.unmarshal(xml, NotifyBusiness.class);   //将xml转为对象
           // When unmarshal yields anything other than a NotifyBusiness, including null, the
           // notice is dropped with no log or record.
           if(obj instanceof NotifyBusiness){
             LOG.debug("收到付费状态通知接口  对象:"+obj.toString());
             //处理接收到的信息
             service.claimFeeNotify((NotifyBusiness)obj);
           }
          
        } catch (Exception e) {
           // Errors go only to the debug log and standard error and are not rethrown, so the
           // listener returns normally.
           LOG.debug(e.getMessage());
           e.printStackTrace();
        }
     
      
   }
}
