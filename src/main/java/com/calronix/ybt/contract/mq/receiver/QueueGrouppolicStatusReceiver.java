/*
 * Processes group-policy status updates sent as XML text. The XML is unmarshalled into a business,
 * notify and policy tree, and each policy's state, policy code and dates are written to the
 * application by its apply code. When a policy's state id is "85", the application is reloaded and
 * the raw XML is saved as a QueryMessage. A one-time Quartz task of class RecognizeerRealNameJob
 * is then scheduled with both objects in its data map. The state update runs before the reload, so
 * the reload reads after that write.
 */
package com.calronix.ybt.contract.mq.receiver;

import com.calronix.common.taskquartz.service.QrtzTriggersService;
import com.calronix.common.tools.base.exception.ServiceException;
import com.calronix.ybt.claim.entity.QueryMessage;
import com.calronix.ybt.claim.service.QueryMessageService;
import com.calronix.ybt.contract.dao.InsureInfoDao;
import com.calronix.ybt.contract.entity.CommunicationNotify;
import com.calronix.ybt.contract.entity.CommunicationNotifyBusiness;
import com.calronix.ybt.contract.entity.CommunicationPolicy;
import com.calronix.ybt.contract.entity.InsureInfo;
import com.calronix.ybt.contract.service.InsureInfoService;
import com.calronix.ybt.httpclient.util.XmlHandleUtils;

import java.sql.Timestamp;
import java.util.HashMap;
import java.util.Map;

import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageListener;
import javax.jms.TextMessage;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 团险投保状态更新接口消息接收处理。
 */
public class QueueGrouppolicStatusReceiver implements MessageListener {

	private static Log LOG = LogFactory.getLog(QueueGrouppolicStatusReceiver.class);
	
	/**
	 * Spring injects these fields, and required=true makes wiring fail if any bean is missing.
	 */
	@Autowired(required=true)
	private InsureInfoService insureInfoService;
	
	@Autowired(required=true)
    private QueryMessageService queryMessageService;

	@Autowired(required=true)
    private InsureInfoDao insureInfoDao;
	
	@Autowired(required=true)
    private QrtzTriggersService qrtzTriggersService;

	@Override
	public void onMessage(Message om) {
		
		if (LOG.isDebugEnabled()) {
			LOG.debug("接收到团险投保状态更新接口消息");
		}
		
		try {
			om.getPropertyNames();
			
			if (LOG.isDebugEnabled()) {

				LOG.debug("model:" + om.getJMSDeliveryMode());
				LOG.debug("destination:" + om.getJMSDestination());
				LOG.debug("type:" + om.getJMSType());
				LOG.debug("messageId:" + om.getJMSMessageID());
				LOG.debug("time:" + om.getJMSTimestamp());
				LOG.debug("expiredTime:" + om.getJMSExpiration());
				LOG.debug("priority:" + om.getJMSPriority());
			}

			// The cast assumes a text message; any other type throws ClassCastException, which the
			// JMSException handler below does not catch.
			TextMessage tm = (TextMessage) om;
			String xml = tm.getText();
			LOG.debug("团险投保单状态更新接口原始报文：" + xml);

			XmlHandleUtils xmlHandleUtils = new XmlHandleUtils();
			
			// If the result is not a CommunicationNotifyBusiness, the message is dropped and only
			// the debug lines above remain.
			Object obj = xmlHandleUtils.unmarshal(xml, CommunicationNotifyBusiness.class, CommunicationNotify.class,
					CommunicationPolicy.class);

			if (obj instanceof CommunicationNotifyBusiness) {
				CommunicationNotifyBusiness b = (CommunicationNotifyBusiness) obj;
				
				for ( CommunicationNotify notify : b.getNotify() ){
					
					// The null check keeps the inner loop from throwing NullPointerException, and
					// an empty list just skips the notify.
					if ( notify.getP() == null || notify.getP().size() == 0 ){
						continue;
					}
							
					for (CommunicationPolicy policy : notify.getP()) {

						// This fresh object carries only the fields to update, keyed by the apply
						// code as the send code.
						InsureInfo insureInfo = new InsureInfo();
						insureInfo.setSendCode(policy.getApplyCode());
						insureInfo.setState(policy.getpStateId());

						insureInfo.setPolicyCode(policy.getPolicyCode());
						insureInfo.setValidateDate(policy.getValidateDate());
						insureInfo.setEndDate(policy.getEndDate());  

						LOG.debug("收到的policy信息为policy=" + policy);

						insureInfoService.updatStateBySendCode(insureInfo);

						//        待实名化的数据存放到表里，并触发实名化。
						if ("85".equals(policy.getpStateId())) {
							
							//投保单数据
							Map<String, Object> map = new HashMap<String, Object>();
							// The variable now holds the stored record, not the partial one above,
							// and this record goes into the job map and supplies the task name.
							insureInfo = insureInfoDao.getBySendCode(policy.getApplyCode());
							
							map.put("insureInfo", insureInfo);
							
							QueryMessage qM = new QueryMessage();
							qM.setMessageType("契约实名化");
							qM.setCreateDate(new Timestamp(System.currentTimeMillis()));
							qM.setKeyMessage(policy.getApplyCode());
							qM.setRequestMessage(xml);
							
							// The QueryMessage is saved before it is put into the map, so the
							// scheduled task receives the saved instance.
							queryMessageService.add(qM);
							
							map.put("queryMessage", qM);
							
							if (LOG.isDebugEnabled()) {
								LOG.debug("收到投保单号为sendCode=" + policy.getApplyCode() + "的实名话处理请求！");
							}
							
							//采用任务来执行进行处理
							qrtzTriggersService.executeOnceTask(insureInfo.getSendCode(), 
									"团险清单被保险人实名化", 
									"com.calronix.ybt.contract.job.RecognizeerRealNameJob", 
									"系统自动生成，团险清单被保险人实名化批处理。",
									map);
							
							//此处开始进行异步处理
							if (LOG.isDebugEnabled()) {
								LOG.debug("进行团险清单被保险人实名化消息处理！");
							}
							
							if (LOG.isDebugEnabled()) {
								LOG.debug("实名话请求处理成功！");
							}
						}
					}
				}
			}

		} catch (JMSException e) {
			LOG.error("消息接收处理", e);
			
			throw new ServiceException("消息接收失败，请联系系统运维人员！");
		}

		if (LOG.isDebugEnabled()) {
			LOG.debug("团险投保状态更新接口消息处理完成");
		}

	}

}
