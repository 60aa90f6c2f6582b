/*
 * Sends zipped real-name data to the request queue as a JMS bytes message and records each attempt
 * as a QueryMessage through QueryMessageService. JmsTemplate calls the anonymous MessageCreator,
 * which builds the message, stamps it with a fresh correlation id and the apply time, and stores a
 * record with state Y. If the send throws, the catch stores the record with state N and the error
 * text. Failures are logged at debug level and never reach the caller.
 */
package com.calronix.ybt.contract.mq.sender;

import com.calronix.ybt.claim.entity.QueryMessage;
import com.calronix.ybt.claim.service.QueryMessageService;

import java.sql.Timestamp;
import java.util.UUID;

import javax.jms.BytesMessage;
import javax.jms.JMSException;
import javax.jms.Session;

import org.apache.activemq.command.ActiveMQQueue;
import org.apache.commons.lang.time.DateFormatUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jms.core.JmsTemplate;
import org.springframework.jms.core.MessageCreator;

public class QueryInsuredrealizedSender {
	private Log LOG = LogFactory.getLog(QueryInsuredrealizedSender.class);
	@Autowired
	private JmsTemplate jmsTemplate;
	@Autowired
	private ActiveMQQueue queryInsuredrealizedResponse;
	@Autowired
	private ActiveMQQueue queryInsuredrealizedRequest;
	@Autowired
	private QueryMessageService service;
	/**
	 * These fields are instance state of a shared bean, so sendMessage is synchronized: one send
	 * at a time fills them, and each send starts them afresh with a new QueryMessage.
	 */
	private String state;
	private QueryMessage qm = new QueryMessage();
	private BytesMessage message = null;
	private String mule_corelation_id = null;
	private String time = null;
	private Timestamp now = null;

	// 队列投递
	public synchronized void sendMessage(final byte[] zipBytes, final String path, final String sendCode) {
		qm = new QueryMessage();
		mule_corelation_id = null;
		now = new Timestamp(System.currentTimeMillis());
		try {
			jmsTemplate.send(queryInsuredrealizedRequest,
					new MessageCreator() {
						@Override
						public BytesMessage createMessage(Session session)
								throws JMSException {
							message = session.createBytesMessage();
							message.writeBytes(zipBytes);
							// A new UUID is made for each message, and the same value goes into
							// the message property and the stored request text, which ties the
							// record to the message.
							mule_corelation_id = UUID.randomUUID().toString();// 生成MULE_CORRELATION_ID
							message.setStringProperty("MULE_CORRELATION_ID",
									mule_corelation_id);
							LOG.debug("发送的MULE_CORRELATION_ID="
									+ mule_corelation_id);
							now = new Timestamp(System.currentTimeMillis());
							// The apply time is taken when the message is built, so it can be
							// later than the time set before the send began.
							time = DateFormatUtils.format(now,
									"yyyy-MM-dd HH:mm:ss");
							message.setStringProperty("ApplyTime", time);
							LOG.debug("发送实名化数据时间为=" + time);
							LOG.debug("发送实名化投保单号为=" + sendCode);
							message.setStringProperty("SendCode", sendCode);
							message.setStringProperty("AppProcessId", "715");
							state = "Y";
							if (sendCode != null) {
								qm.setKeyMessage(sendCode);
							}
							qm.setMessageType("契约实名化");
							if (sendCode != null) {
								qm.setKeyMessage(sendCode);
							}
							qm.setState(state);
							qm.setRequestMessage(path + "MULE_CORRELATION_ID:"
									+ mule_corelation_id);
							qm.setCreateDate(now);
							qm.setModifyDate(now);
							// The record is added while the message is being built, before
							// JmsTemplate sends it, so if sending then fails, the catch adds the
							// same qm again with state N.
							service.add(qm);
							return message;
						}
					});
		} catch (Exception e) {
			state = "N";
			if (sendCode != null) {
				qm.setKeyMessage(sendCode);
			}
			qm.setMessageType("契约实名化");
			if (sendCode != null) {
				qm.setKeyMessage(sendCode);
			}
			String errorMessage = e.getMessage();
			// Error text is cut to its first 4000 characters, so a 5000-character message keeps
			// characters 0 to 3999, and a null message stays null.
			qm.setErrorMessage(errorMessage != null && errorMessage.length() > 4000
					? errorMessage.substring(0, 4000) : errorMessage);
			qm.setState(state);
			qm.setRequestMessage(path + "MULE_CORRELATION_ID:"
					+ mule_corelation_id);
			// If message creation never ran, the correlation id is null and now is the time the
			// send began.
			qm.setCreateDate(now);
			qm.setModifyDate(now);
			service.add(qm);
			LOG.debug(e.getMessage());
		}

	}

}
