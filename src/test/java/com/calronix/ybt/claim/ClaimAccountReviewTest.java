/*
 * Feeds two pay-mode switch messages for the same case, fee and batch straight into the receiver
 * bean's onMessage, so each is handled before the next line runs. After each message the review
 * list holds one entry. Confirming it with checkResult 1 empties the list and writes the message's
 * bank code and account onto the case. The second round uses a new account suffix, so the final
 * read-back proves the second change replaced the first.
 */
package com.calronix.ybt.claim;

import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import com.calronix.test.WebTestBase;

import javax.jms.MessageListener;

import org.apache.activemq.command.ActiveMQTextMessage;
import org.junit.Test;

/** The core's account change notice puts the case on the signer's account review list, where affirmAccountInfo confirms it. */
public class ClaimAccountReviewTest extends WebTestBase {

	@Test
	public void changedAccountIsListedForReviewAndConfirmed() throws Exception {
		jdbcTemplate.update("insert into T_CLAIM_ACCIDENTS_INFO (ID, CLAIM_ACCEPT_INFO_ID, SINGLE_CODE, SIGN_USER, STATE, DEL_FLAG, ACCOUNT_NUMBER)"
				+ " values (934101, 934100, 'S934101', '1', 'D7', '0', '6222old')");
		for (int i = 0; i < 2; i++) {
			ActiveMQTextMessage m = new ActiveMQTextMessage();
			// i puts 0 or 1 at the end of the account, and the read-back at the end of the loop
			// expects that suffix after the colon.
			m.setText("<paymodeswitchinfo><caseno>S934101</caseno><feeid>934103</feeid><batchid>934102</batchid><payeename>Sun</payeename>"
					+ "<paymode>2</paymode><bankcode>0102</bankcode><bankaccount>6222new" + i + "</bankaccount></paymodeswitchinfo>");
			((MessageListener) wac.getBean("paymodeSwitchNotifyReceiver")).onMessage(m);
			// each change, a confirmed one's too, waits for review on the list
			assertEquals(1, call(post("/ybt/ClaimAccidentsInfoAction/queryAccountInfoList").param("rows", "10").param("page", "1")).get("total"));
			perform(post("/ybt/ClaimAccidentsInfoAction/affirmAccountInfo").param("batchid", "934102").param("feeid", "934103").param("checkResult", "1"));
			assertEquals(0, call(post("/ybt/ClaimAccidentsInfoAction/queryAccountInfoList").param("rows", "10").param("page", "1")).get("total"));
			assertEquals("0102:6222new" + i, jdbcTemplate.queryForObject("select CUSTOMER_BANK || ':' || ACCOUNT_NUMBER from T_CLAIM_ACCIDENTS_INFO where ID = 934101", String.class));
		}
	}
}
