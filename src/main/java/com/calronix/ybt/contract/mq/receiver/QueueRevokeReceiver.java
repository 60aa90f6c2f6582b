/*
 * Handles revoke notices for policy changes. The XML text is unmarshalled into NotifyBusiness,
 * Notify and PolicyChange. For each notice whose business type is "2", the raw XML is saved as a
 * QueryMessage with state "Y", and then revokeChangeGroups is called. A StringBuilder collects
 * each notice's busiId, revoke type and reason, and it is cleared after each type-2 revoke. On a
 * JMSException, that text and the last busiId are saved in a QueryMessage with state "N" before a
 * ServiceException is thrown.
 */
package com.calronix.ybt.contract.mq.receiver;

import com.calronix.common.tools.base.exception.ServiceException;
import com.calronix.ybt.change.entity.Notify;
import com.calronix.ybt.change.entity.NotifyBusiness;
import com.calronix.ybt.change.entity.PolicyChange;
import com.calronix.ybt.change.service.ChangeInsureGroupService;
import com.calronix.ybt.claim.entity.QueryMessage;
import com.calronix.ybt.claim.service.QueryMessageService;
import com.calronix.ybt.httpclient.util.XmlHandleUtils;

import java.sql.Timestamp;

import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageListener;
import javax.jms.TextMessage;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 保全撤销。
 */
public class QueueRevokeReceiver implements MessageListener {

    private static Log LOG = LogFactory.getLog(QueueRevokeReceiver.class);

    @Autowired(required = true)
    private ChangeInsureGroupService changeInsureGroupService;

    @Autowired(required = true)
    private QueryMessageService queryMessageService;

    @Override
    public void onMessage(Message msg) {
        if (LOG.isDebugEnabled()) {
            LOG.debug("接收到保全撤销接口消息");
        }
        QueryMessage queryMessage = null;
        StringBuilder b = new StringBuilder();

        // Holds the busiId of the last notice visited, which becomes the key of a failure record.
        String changeId=null;
        try {
            // 获取属性
            msg.getPropertyNames();
            
            // The correlation id is read only to log it at info level.
            String messageId  = msg.getStringProperty("MULE_CORRELATION_ID");
            
            LOG.info("消息ID为：" + messageId);

            if (LOG.isDebugEnabled()) {
                LOG.debug("model:" + msg.getJMSDeliveryMode());
                LOG.debug("destination:" + msg.getJMSDestination());
                LOG.debug("type:" + msg.getJMSType());
                LOG.debug("messageId:" + msg.getJMSMessageID());
                LOG.debug("time:" + msg.getJMSTimestamp());
                LOG.debug("expiredTime:" + msg.getJMSExpiration());
                LOG.debug("priority:" + msg.getJMSPriority());
            }
            
            TextMessage tm = (TextMessage) msg;
            String xml = tm.getText();
            if (LOG.isDebugEnabled()) {
                LOG.debug("接收到的xml为:" + xml);// 记录收到的xml
            }
            XmlHandleUtils xmlHandleUtils = new XmlHandleUtils();

            Object obj = xmlHandleUtils.unmarshal(xml, NotifyBusiness.class, Notify.class, PolicyChange.class);
            // The cast assumes a NotifyBusiness; any other result throws ClassCastException, which
            // escapes because only JMSException is caught.
            NotifyBusiness changes = (NotifyBusiness) obj;

            // Building the summary calls getPolicyChange() on every notice, so each notice must
            // carry a policy-change element.
            for (Notify change : changes.getChanges()) {
            	//记录保全id、撤销类型和撤销原因
            	b.append("保全id"+change.getBusiId()+
            			"撤销类型"+change.getPolicyChange().getRetraceOperate()+
            					"撤销原因"+change.getPolicyChange().getCauseCategory());
            	changeId = change.getBusiId();

                // 判断撤销的用途，是否是保全还是保单
                if (change.getBusiType() != null && !"".equals(change.getBusiType()) && "2".equals(change.getBusiType())) {
                    if (LOG.isDebugEnabled()) 
                    	LOG.debug("开始进行保全撤销处理");

                    queryMessage = new QueryMessage();
                    queryMessage.setState("Y");
                    queryMessage.setMessageType("保全撤销");
                    queryMessage.setRequestMessage(xml);
                    queryMessage.setCreateDate(new Timestamp(System.currentTimeMillis()));
                    queryMessage.setModifyDate(new Timestamp(System.currentTimeMillis()));
                    queryMessage.setKeyMessage(change.getBusiId());

                    // The success record is saved before the revoke call, so if revokeChangeGroups
                    // throws a non-JMS exception, the "Y" record remains and no "N" record is
                    // written.
                    queryMessageService.add(queryMessage);

                    changeInsureGroupService.revokeChangeGroups(change);
                                        
                    // Clearing here means a failure record holds only the notices seen since the
                    // last revoke. For example, with notices A of type 2 and then B of type 1, the
                    // buffer ends with B's text only.
                    b.delete(0, b.length());
                    if (LOG.isDebugEnabled()) {
                        LOG.debug("保全撤销处理完成");
                    }
                }

            }

        } catch (JMSException e) {
            LOG.error("消息接收处理", e);
            queryMessage = new QueryMessage();
            queryMessage.setState("N");
            queryMessage.setMessageType("保全撤销");
            queryMessage.setRequestMessage(e.getMessage() + "报文信息:" + b);
            queryMessage.setCreateDate(new Timestamp(System.currentTimeMillis()));
            queryMessage.setModifyDate(new Timestamp(System.currentTimeMillis()));
            queryMessage.setKeyMessage(changeId);
            // The failure record is saved before the ServiceException is thrown, so the request
            // text survives even though the listener then fails.
            queryMessageService.add(queryMessage);
            if (LOG.isDebugEnabled()) {
                LOG.debug("保全撤销接口catch报文保存结束!");
            }
            throw new ServiceException("消息接收失败，请联系系统运维人员！");
        }

        if (LOG.isDebugEnabled()) {
            LOG.debug("保全撤销接口消息处理完成");
        }
    }
}
