/*
 * Listener for account-change review notices. It unmarshals the XML text body into
 * ClaimAccidentsInfo, has ClaimAccidentsInfoService.updateAccountInfo apply it, and writes a
 * QueryMessage audit row through QueryMessageService for the outcome. The row records state Y on
 * success and N with an error text otherwise, and it carries the raw XML, plus the single code as
 * its key when there is one. A failure inside the try, including one in the update, is caught,
 * stored as an N row with the stack trace, and not rethrown.
 */
package com.calronix.ybt.claim.mq.receiver;

import com.calronix.ybt.claim.entity.ClaimAccidentsInfo;
import com.calronix.ybt.claim.entity.QueryMessage;
import com.calronix.ybt.claim.service.ClaimAccidentsInfoService;
import com.calronix.ybt.claim.service.QueryMessageService;
import com.calronix.ybt.httpclient.util.XmlHandleUtils;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.Timestamp;

import javax.jms.Message;
import javax.jms.MessageListener;
import javax.jms.TextMessage;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;

/** 
 * @Title: PaymodeSwitchNotifyReceiver.java 
 * @package com.calronix.ybt.claim.mq.receiver 
 * 
 */
public class PaymodeSwitchNotifyReceiver implements MessageListener{
  private Log LOG = LogFactory.getLog(PaymodeSwitchNotifyReceiver.class);
  
  @Autowired(required=true)
  private ClaimAccidentsInfoService service;
  
  @Autowired(required=true)
  private QueryMessageService queryMessageService;
  
  /**
   *接收queue中的账户变更复核通知信息
   */
   public void onMessage(Message msg) {
        if(LOG.isDebugEnabled()){
            LOG.debug("接收到账户变更复核通知 ");
        }
        // The object is created before the try so that the catch block can fill and save the same
        // instance when processing fails.
        QueryMessage qM = new QueryMessage();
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
           TextMessage tm=(TextMessage)msg;
           String xml=tm.getText();
           LOG.debug("收到账户变更复核通知 ,报文为:"+xml);
           XmlHandleUtils xmlHandleUtils = new XmlHandleUtils();
           Object obj = xmlHandleUtils.unmarshal(xml, ClaimAccidentsInfo.class);   //将xml转为对象
           if(obj instanceof ClaimAccidentsInfo){
             LOG.debug("收到账户变更复核通知 对象:"+obj.toString());
             //处理接收到的信息
             service.updateAccountInfo((ClaimAccidentsInfo)obj);
             // The key is set only for a non-null, non-empty single code; otherwise keyMessage
             // stays unset on the saved row.
             if (null != ((ClaimAccidentsInfo) obj).getSingleCode()
                 && !(((ClaimAccidentsInfo) obj).getSingleCode().equals(""))) {
               qM.setKeyMessage(((ClaimAccidentsInfo) obj).getSingleCode());
             }
             qM.setMessageType("账户变更复核通知接口JMS");
             qM.setState("Y");
             qM.setResponseMessage(xml);
             // Create and modify dates come from two separate clock reads, so they can differ by a
             // millisecond.
             qM.setCreateDate(new Timestamp(System.currentTimeMillis()));
             qM.setModifyDate(new Timestamp(System.currentTimeMillis()));
             
             // The success row is saved only after updateAccountInfo returns; if the update
             // throws, this row is skipped and the catch writes an N row instead.
             queryMessageService.add(qM);
           } else {
             if (null != ((ClaimAccidentsInfo) obj).getSingleCode()
                 && !(((ClaimAccidentsInfo) obj).getSingleCode().equals(""))) {
               qM.setKeyMessage(((ClaimAccidentsInfo) obj).getSingleCode());
             }
             qM.setMessageType("账户变更复核通知接口JMS");
             qM.setErrorMessage("xml转换后的对象obj不是ClaimAccidentsInfo实例!");
             qM.setState("N");
             qM.setResponseMessage(xml);
             qM.setCreateDate(new Timestamp(System.currentTimeMillis()));
             qM.setModifyDate(new Timestamp(System.currentTimeMillis()));
             
             queryMessageService.add(qM);
           }
        } catch (Exception e) {
           // The full stack trace is captured as text so that it can be stored on the audit row.
           StringWriter sw = new StringWriter();
           e.printStackTrace(new PrintWriter(sw, true));
           
           qM.setMessageType("账户变更复核通知接口JMS");
           qM.setStackError(sw.toString());
           qM.setState("N");
           qM.setErrorMessage("xml报文处理出错!");
           // On this path the key field holds a fixed marker text rather than a single code.
           qM.setKeyMessage("obj不能解析!");
           qM.setCreateDate(new Timestamp(System.currentTimeMillis()));
           qM.setModifyDate(new Timestamp(System.currentTimeMillis()));
           
           queryMessageService.add(qM);
           
           LOG.debug("接收到账户变更复核通知报错:"+e);
           e.printStackTrace();
        }
     
      
   }
}
