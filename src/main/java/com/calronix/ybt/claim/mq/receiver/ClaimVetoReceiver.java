/*
 * JMS listener that reads a JSON text message, maps it onto a ClaimRejectReturn bean and passes it
 * to ClaimAcceptInfoService.receiverClaimVeto, logging the message headers only when debug is on.
 */
package com.calronix.ybt.claim.mq.receiver;

import com.calronix.ybt.claim.service.ClaimAcceptInfoService;
import com.calronix.ybt.claim.until.interfaceEntity.ClaimRejectReturn;

import javax.jms.Message;
import javax.jms.MessageListener;
import javax.jms.TextMessage;

import net.sf.json.JSONObject;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;

/** 
 * @Title: ClaimVetoReceiver.java 
 * @package com.calronix.ybt.claim.mq.receiver 
 * @Description:首席否决结果通知
 */
public class ClaimVetoReceiver implements MessageListener{
  private Log LOG = LogFactory.getLog(ClaimVetoReceiver.class);
  
  /**
   * Spring injects this, and required=true makes context startup fail if no ClaimAcceptInfoService
   * bean exists.
   */
  @Autowired(required=true)
  private ClaimAcceptInfoService claimAcceptInfoService;

  
  /**
   *接收queue中的首席否決信息
   */
   public void onMessage(Message msg) {
      
        if(LOG.isDebugEnabled()){
            LOG.debug("接收到首席否決信息");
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
           // The cast assumes a TextMessage, so any other message type throws ClassCastException,
           // which the catch below logs.
           TextMessage tm=(TextMessage)msg;
           String josn=tm.getText();
           // This sits outside the debug guard, so the body string is concatenated for every
           // message, although it is only written at debug level.
           LOG.debug("收到首席否決josn报文为:"+josn);
          // json-lib builds a JSONObject from the text, and toBean then fills ClaimRejectReturn by
          // matching the JSON keys to its bean properties.
          JSONObject jsonObject = JSONObject.fromObject(josn);
          ClaimRejectReturn cbv=(ClaimRejectReturn)JSONObject.toBean(jsonObject, ClaimRejectReturn.class);
          //处理接收到的信息
           claimAcceptInfoService.receiverClaimVeto(cbv);
        } catch (Exception e) {
           // Every failure is logged at error level with the message and swallowed, so the
           // message is never redelivered because of an error here.
           LOG.error("处理首席否決信息失败:" + msg, e);
        }
     
      
   }
}
