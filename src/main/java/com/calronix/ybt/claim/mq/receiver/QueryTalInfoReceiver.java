/*
 * Listener for master-policy sync pushes: it reads the relatedId string property and passes the
 * raw message together with that id to ClaimAcceptInfoService.queryTalInfoService.
 */
package com.calronix.ybt.claim.mq.receiver;

import com.calronix.ybt.claim.service.ClaimAcceptInfoService;

import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageListener;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;

/** 
 * @Title: QueryTalInfoReceiver.java 
 * @package com.calronix.ybt.claim.mq.receiver 
 */
public class QueryTalInfoReceiver implements MessageListener{
  private Log LOG = LogFactory.getLog(QueryTalInfoReceiver.class);
  
  @Autowired(required=true)
  private ClaimAcceptInfoService claimAcceptInfoService;
  
  /**
   *接收queue中的 总单同步推送
   */
   public void onMessage(Message msg) {
      
        if(LOG.isDebugEnabled()){
            LOG.debug("接收总单同步推送json");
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
               // Inside the debug block the property is read once just for logging, and the read
               // below is the one that is passed on.
               LOG.debug("relatedId"+msg.getStringProperty("relatedId"));
           }
          // getStringProperty returns null when the message has no relatedId property, so the
          // service can receive a null id.
          String relatedId=msg.getStringProperty("relatedId");
          
          //处理接收到的信息
          claimAcceptInfoService.queryTalInfoService(msg,relatedId);
        } catch (JMSException e) {
           // Only JMSException is caught here, so a runtime exception from the service propagates
           // out of onMessage.
           LOG.debug(e.getMessage());
           e.printStackTrace();
        }
     
      
   }
}
