/*
 * Sends messages through the embedded broker to the destinations the claim listeners serve, then
 * checks the rows those listeners leave in the claim tables. Each test seeds its own rows with
 * jdbcTemplate before sending, so the listener finds the batch, case or policy the message names.
 * Results are read through waitFor rather than a single query, because a listener container
 * consumes the message on its own thread. The policy-push test also reads the listener's answer
 * off the request destination with a second template, selecting it by the relatedId property set
 * on the pushed message.
 */
package com.calronix.ybt.claim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.io.ByteArrayOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.jms.BytesMessage;
import javax.jms.ConnectionFactory;
import javax.jms.Destination;
import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.Session;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.jms.core.JmsTemplate;
import org.springframework.jms.core.MessageCreator;

/**
 * The claim MQ receivers: a message through the embedded broker to the destination each listener
 * container serves, and what it leaves in the tables.
 */
public class ClaimReceiversTest extends ClaimOutTestBase {

	@Autowired
	JmsTemplate jmsTemplate;
	/**
	 * Used only to build the receiving template in policyPushIsSavedAndAnswered, so that its
	 * receive timeout is set there without touching the shared jmsTemplate.
	 */
	@Autowired
	@Qualifier("jmsConnectionFactory")
	ConnectionFactory connectionFactory;
	@Autowired
	@Qualifier("claimVetoResponse")
	Destination claimVetoResponse;
	@Autowired
	@Qualifier("policyFeeQueue")
	Destination policyFeeQueue;
	@Autowired
	@Qualifier("paymodeSwitchNotifyQueue")
	Destination paymodeSwitchNotifyQueue;
	@Autowired
	@Qualifier("queryTalInfoResponse")
	Destination queryTalInfoResponse;
	@Autowired
	@Qualifier("queryTalInfoRequest")
	Destination queryTalInfoRequest;

	@Test
	public void chiefVetoOfAWholeBatchReopensIt() throws Exception {
		// The batch starts in A3 with sign user, sign and close dates, print count and AUTH_TO all
		// set, so the assertion below can see each of them cleared by the veto.
		jdbcTemplate.update("insert into T_CLAIM_ACCEPT_INFO (ID, BATCH_CODE, POLICY_CODE, RECEIVING_UNIT_NUMBER, STATE, SIGN_USER, SIGN_DATE, CLOSE_CASE_DATE, PRINT_COUNT, AUTH_TO)"
				+ " values (993000, 'VETOB1', '99300001', 'RU1', 'A3', '1', SYSDATE, SYSDATE, 2, '7')");
		// A JSON veto naming batch VETOB1 with vetoType 1 and conclusion 0, the combination this
		// test expects to reopen the whole batch.
		jmsTemplate.convertAndSend(claimVetoResponse, "{\"claimBatchReject\":{\"batchNo\":\"VETOB1\",\"vetoType\":\"1\",\"vetoConslusion\":\"0\"}}");
		// reopened (A1): its sign, close, print and authorisation cleared
		assertEquals(1, waitFor("select count(*) from T_CLAIM_ACCEPT_INFO where ID = 993000 and STATE = 'A1' and IS_ELS_UPDATE = '1' and SIGN_USER is null"
				+ " and SIGN_DATE is null and CLOSE_CASE_DATE is null and PRINT_COUNT is null and AUTH_TO is null"));
		// Besides the reopening, the veto leaves one log row keyed by the batch code and one
		// output-track row in state T6.
		assertEquals(1, waitFor("select count(*) from T_QUERY_MESSAGE where KEY_MESSAGE = 'VETOB1' and MESSAGE_TYPE = '首席否决'"));
		assertEquals(1, waitFor("select count(*) from T_CLAIM_OUT_PUT_TRACK where BATCH_CODE = 'VETOB1' and STATE = 'T6'"));
	}
	@Test
	public void feeAndAccountNoticesAreTakenFromXml() throws Exception {
		// Case FEES1 of policy 99310001; the fee notice below names both codes, so the listener
		// can find this row.
		jdbcTemplate.update("insert into T_CLAIM_ACCIDENTS_INFO (ID, SINGLE_CODE, POLICY_CODE, STATE) values (993100, 'FEES1', '99310001', 'D5')");
		// feeStatus 2 carries a failReason, and the listener is expected to copy that reason into
		// the case's REMARK.
		jmsTemplate.convertAndSend(policyFeeQueue, "<notifyBusiness><notify><policyFee><policyCode>99310001</policyCode>"
				+ "<caseNumber>FEES1</caseNumber><feeStatus>2</feeStatus><failReason>账号不存在</failReason></policyFee></notify></notifyBusiness>");
		assertEquals(1, waitFor("select count(*) from T_CLAIM_ACCIDENTS_INFO where ID = 993100 and REMARK = '账号不存在'"));

		// the account change notice is logged Y; a message that is no notice is logged N
		jmsTemplate.convertAndSend(paymodeSwitchNotifyQueue, "<paymodeswitchinfo><caseno>PAYS1</caseno><paymode>2</paymode></paymodeswitchinfo>");
		assertEquals(1, waitFor("select count(*) from T_QUERY_MESSAGE where KEY_MESSAGE = 'PAYS1' and STATE = 'Y'"));
		// Well-formed XML without the paymodeswitchinfo root: it is still logged, but with state N
		// and the XML error text.
		jmsTemplate.convertAndSend(paymodeSwitchNotifyQueue, "<other>PAYS2</other>");
		assertEquals(1, waitFor("select count(*) from T_QUERY_MESSAGE where MESSAGE_TYPE = '账户变更复核通知接口JMS' and STATE = 'N'"
				+ " and ERROR_MESSAGE = 'xml报文处理出错!'"));
	}

	@Test
	public void policyPushIsSavedAndAnswered() throws Exception {
		// pushed twice: the second push's values replace the first's
		for (final String company : new String[] { "初次推送单位", "推送单位" }) {
			ByteArrayOutputStream zip = new ByteArrayOutputStream();
			ZipOutputStream out = new ZipOutputStream(zip);
			out.putNextEntry(new ZipEntry("policy.json"));
			out.write(("{\"groupPolicyInfo\":{\"policyCode\":\"99320001\",\"companyName\":\"" + company + "\"}}").getBytes("UTF-8"));
			// Closing the stream finishes the zip entry and archive before toByteArray, so the
			// listener receives a complete archive.
			out.close();
			final byte[] bytes = zip.toByteArray();
			jmsTemplate.send(queryTalInfoResponse, new MessageCreator() {
				@Override
				public Message createMessage(Session session) throws JMSException {
					BytesMessage m = session.createBytesMessage();
					m.writeBytes(bytes);
					// The listener copies relatedId onto its answer, which is how the receiving
					// template below picks that answer out.
					m.setStringProperty("relatedId", "REL993200");
					return m;
				}
			});
			assertEquals(1, waitFor("select count(*) from T_CLAIM_POLICY_INFO where POLICY_CODE = '99320001' and COMPANY_NAME = ?", company));
			// the answer to the core, matched by relatedId
			JmsTemplate core = new JmsTemplate(connectionFactory);
			core.setReceiveTimeout(5000);
			// The selector takes only the answer to this push, leaving any other message on the
			// request queue in place.
			Message answer = core.receiveSelected(queryTalInfoRequest, "relatedId = 'REL993200'");
			assertNotNull(answer);
			assertEquals("Y", answer.getStringProperty("result"));
			assertEquals("99320001", answer.getStringProperty("policyCode"));
		}
	}
}
