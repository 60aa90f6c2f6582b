/*
 * Listens for group policy status updates that arrive as XML text messages. Each message is
 * unmarshalled into a business object that holds notifies, and each policy in a notify updates the
 * stored insure record that has its send code. After each update, the record is read back and a
 * one-off scheduled task for real-name processing of the group list is started for that send code,
 * so one message can start several tasks.
 */
package com.calronix.ybt.contract.mq.receiver;

import com.calronix.common.taskquartz.service.QrtzTriggersService;
import com.calronix.common.tools.base.exception.ServiceException;
import com.calronix.ybt.contract.dao.InsureInfoDao;
import com.calronix.ybt.contract.entity.CommunicationNotify;
import com.calronix.ybt.contract.entity.CommunicationNotifyBusiness;
import com.calronix.ybt.contract.entity.CommunicationPolicy;
import com.calronix.ybt.contract.entity.InsureInfo;
import com.calronix.ybt.contract.service.InsureInfoService;
import com.calronix.ybt.httpclient.util.XmlHandleUtils;

import java.util.HashMap;
import java.util.Map;

import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageListener;
import javax.jms.TextMessage;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;

public class TopicGrouppolicStatusReceiver implements MessageListener {
	private Log LOG = LogFactory.getLog(TopicGrouppolicStatusReceiver.class);
	@Autowired(required = true)
	private InsureInfoService insureInfoService;
	@Autowired(required = true)
	private InsureInfoDao insureInfoDao;
	@Autowired(required = true)
	private QrtzTriggersService qrtzTriggersService;

	public void onMessage(Message om) {
		if (LOG.isDebugEnabled())
			LOG.debug("接收到团险投保状态更新接口消息");
		try {
			om.getPropertyNames();
			String messageId = om.getStringProperty("MULE_CORRELATION_ID");
			LOG.info("消息ID为：" + messageId);
			if (LOG.isDebugEnabled()) {
				LOG.debug("model:" + om.getJMSDeliveryMode());
				LOG.debug("destination:" + om.getJMSDestination());
				LOG.debug("type:" + om.getJMSType());
				LOG.debug("messageId:" + om.getJMSMessageID());
				LOG.debug("time:" + om.getJMSTimestamp());
				LOG.debug("expiredTime:" + om.getJMSExpiration());
				LOG.debug("priority:" + om.getJMSPriority());
			}
			// A message that is not a TextMessage fails this cast with a ClassCastException, which
			// the JMSException handler below does not catch.
			TextMessage tm = (TextMessage) om;
			String xml = tm.getText();
			XmlHandleUtils xmlHandleUtils = new XmlHandleUtils();
			Object o = xmlHandleUtils.unmarshal(xml,
					CommunicationNotifyBusiness.class,
					CommunicationNotify.class, CommunicationPolicy.class);
			// Results of any other type are passed over without an error, so the message ends with
			// only the closing debug line.
			if (o instanceof CommunicationNotifyBusiness) {
				CommunicationNotifyBusiness b = (CommunicationNotifyBusiness) o;
				for (CommunicationNotify notify : b.getNotify()) {
					if (notify.getP() != null && notify.getP().size() > 0) {
						for (CommunicationPolicy policy : notify.getP()) {
							InsureInfo insureInfo = new InsureInfo();
							// The policy's apply code becomes the send code, which is used both to
							// find the record to update and to read it back.
							insureInfo.setSendCode(policy.getApplyCode());
							insureInfo.setState(policy.getpStateId());
							insureInfo.setPolicyCode(policy.getPolicyCode());
							insureInfo.setEndDate(policy.getEndDate());
							insureInfo.setValidateDate(policy.getValidateDate());
							insureInfoService
									.updatStateBySendCode(insureInfo);
							Map<String, Object> map = new HashMap<String, Object>();
							// Reading the record back after the update puts the full stored
							// record, not the partial one built above, into the job data map.
							insureInfo = insureInfoDao.getBySendCode(insureInfo.getSendCode());
							map.put("insureInfo", insureInfo);
							// The send code is passed first, along with the job class named as a
							// string and the map that carries the reloaded record.
							qrtzTriggersService.executeOnceTask(insureInfo.getSendCode(), "团险清单被保险人实名化",
									"com.calronix.ybt.contract.job.RecognizeerRealNameJob", "系统自动生成，团险清单被保险人实名化批处理。", map);
							if (LOG.isDebugEnabled())
								LOG.debug("进行团险清单被保险人实名化消息处理！");
							if (LOG.isDebugEnabled())
								LOG.debug("处理成功！");
						}
					}
				}
			}
		} catch (JMSException e) {
			LOG.error("消息接收处理", e);
			// JMS failures are logged with their stack trace and rethrown as a ServiceException,
			// so any policies not yet handled in this message are skipped.
			throw new ServiceException("消息接收失败，请联系系统运维人员！");
		}
		if (LOG.isDebugEnabled())
			LOG.debug("团险投保状态更新接口消息处理完成");
	}
}
