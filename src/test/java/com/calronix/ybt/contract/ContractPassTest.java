/*
 * Pushes a policy through InsureInfoAction/syncInsure as the core does, then hands a policy status
 * message straight to the topic receiver bean. It checks that the insure record takes the
 * message's state and policy code, and that the claim side's policy record appears under that
 * policy code.
 */
package com.calronix.ybt.contract;

import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import javax.jms.MessageListener;

import org.apache.activemq.command.ActiveMQTextMessage;
import org.junit.Test;

import com.calronix.test.WebTestBase;

/**
 * Contract jobs run from the start as the core system and the screens send them.
 */
public class ContractPassTest extends WebTestBase {

	/**
	 * Posts the TXLife request with the core's headers: the given send code, policy id 7 and one
	 * plan A with product 11; the answer is not checked here.
	 */
	void policy(String sendCode) throws Exception {
		perform(post("/ybt/InsureInfoAction/syncInsure").header("ServiceCode", "T").header("SystemCode", "CORE").header("MessageID", "M1")
				.content(("<TXLife><TXLifeRequest><transType>T</transType><SendCode>" + sendCode + "</SendCode><PolicyId>7</PolicyId>"
						+ "<PlanMode>1</PlanMode><PlanInfo><PlanNumber>A</PlanNumber><PlanName>在职</PlanName><PlanInsuredAmount>10000</PlanInsuredAmount>"
						+ "<ProductInfo><ProductId>11</ProductId><ProductNum>P11</ProductNum></ProductInfo></PlanInfo></TXLifeRequest></TXLife>").getBytes("UTF-8")));
	}

	@Test
	public void policyIssuedOnTheTopicTakesItsPolicyCodeAndReachesClaims() throws Exception {
		policy("CP-T1");
		// The message is built in memory and passed straight to the receiver bean's onMessage, so
		// no broker is involved.
		ActiveMQTextMessage m = new ActiveMQTextMessage();
		m.setText("<notifyBusiness><notify><groupPolicy><applyCode>CP-T1</applyCode><policyCode>PC-T1</policyCode><pStateId>103</pStateId>"
				+ "<endDate>2027-02-28</endDate></groupPolicy></notify></notifyBusiness>");
		((MessageListener) wac.getBean("topicGrouppolicStatusReceiver")).onMessage(m);
		// The insure record found by the send code (the message's applyCode) now carries state 103
		// and the policy code PC-T1.
		assertEquals("103:PC-T1", jdbcTemplate.queryForObject("select STATE || ':' || POLICY_CODE from T_INSURE_INFO where SEND_CODE = 'CP-T1'", String.class));
		// The claim side's policy record is found by the new policy code and keeps the send code.
		assertEquals("CP-T1", jdbcTemplate.queryForObject("select SEND_CODE from T_CLAIM_POLICY_INFO where POLICY_CODE = 'PC-T1'", String.class));
	}
}
