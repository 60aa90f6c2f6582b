/*
 * Listener for split-policy query replies. Its handling logs the delivery mode, destination, type,
 * id, timestamp, expiry and priority at debug level, and the body is not read.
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
 * 分单查询
 * @Title: QueryPolicyInfoReceiver.java 
 * @package com.calronix.ybt.claim.mq.receiver 
 */
public class QueryPolicyInfoReceiver implements MessageListener{
  private Log LOG = LogFactory.getLog(QueryPolicyInfoReceiver.class);
  
  /**
   * Spring injects this, and required=true makes startup fail if no ClaimAcceptInfoService bean
   * exists.
   */
  @Autowired(required=true)
  private ClaimAcceptInfoService claimAcceptInfoService;
  
  /**
   *接收queue中的 分单查询接口返回信息
   */
   public void onMessage(Message msg) {
      
        if(LOG.isDebugEnabled()){
            LOG.debug("接收到分单查询接口返回json");
        }
        try {
           msg.getPropertyNames(); //得到消息属性
           // Each header getter can throw JMSException; the catch logs it at debug level and
           // prints the trace without rethrowing, so onMessage returns normally after such an
           // error.
           if(LOG.isDebugEnabled()){
               LOG.debug("model:"+msg.getJMSDeliveryMode());
               LOG.debug("destination:"+msg.getJMSDestination());
               LOG.debug("type:"+msg.getJMSType());
               LOG.debug("messageId:"+msg.getJMSMessageID());
               LOG.debug("time:"+msg.getJMSTimestamp());
               LOG.debug("expiredTime:"+msg.getJMSExpiration());
               LOG.debug("priority:"+msg.getJMSPriority());
           }
           
        } catch (JMSException e) {
           LOG.debug(e.getMessage());
           e.printStackTrace();
        }
     
      
   }
}
