/*
 * Listener for problem-case pushes: it parses the JSON text body into a ProblemPack with json-lib,
 * then saves a QueryMessage row with its type and create/modify dates set, as a record that a push
 * arrived.
 */
package com.calronix.ybt.claim.mq.receiver;

import com.calronix.ybt.claim.entity.QueryMessage;
import com.calronix.ybt.claim.service.OutSourceService;
import com.calronix.ybt.claim.service.QueryMessageService;
import com.calronix.ybt.claim.until.interfaceEntity.out.ProblemPack;

import java.sql.Timestamp;

import javax.jms.Message;
import javax.jms.MessageListener;
import javax.jms.TextMessage;

import net.sf.json.JSONObject;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * @Title: ProblemCaseRecever.java
 * @package com.calronix.ybt.claim.mq.receiver
 * @Description: 问题件接收,供外包那边使用。
 */
public class ProblemCaseRecever implements MessageListener {
	private Log LOG = LogFactory.getLog(ProblemCaseRecever.class);

	@Autowired(required = true)
	private OutSourceService outSourceService;

	@Autowired(required = true)
	private QueryMessageService queryMessageService;
	
	/**
	 * 接收queue中的问题件信息
	 */
	public void onMessage(Message msg) {

		if (LOG.isDebugEnabled()) {
			LOG.debug("接收到外包推送的问题件信息");
		}

		try {
			msg.getPropertyNames(); // 得到消息属性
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
			String json = tm.getText();
			LOG.debug("收到外包商推送的问题件json报文为:" + json);
			
			//转换成对象
			JSONObject jsonObject = JSONObject.fromObject(json);
			// A body that is not a JSON object makes fromObject or toBean throw, so no record is
			// saved for that message.
			ProblemPack cbv = (ProblemPack) JSONObject.toBean(jsonObject,
					ProblemPack.class);
			
			/**
			 * 记录接收消息
			 */
			Timestamp t=new Timestamp(System.currentTimeMillis());
			// One timestamp is reused for both dates, so create and modify are equal on the saved
			// row; no body, state or key is stored.
			QueryMessage qm=new QueryMessage();
			qm.setCreateDate(t);
			qm.setMessageType("问题件外包推送");
			qm.setModifyDate(t);
			queryMessageService.add(qm);
		} catch (Exception e) {
			// Failures, including a failed save, are logged at debug level and printed, and are
			// not rethrown.
			LOG.debug(e.getMessage());
			e.printStackTrace();
		}

	}
}
