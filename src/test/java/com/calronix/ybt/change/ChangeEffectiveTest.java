/*
 * Stages change rows in the temp insured table and asks judgeInsuredrealized, over HTTP, whether a
 * change has real-named insured. It then drains stale answers from the response queue and pushes
 * the core's effect message onto the request queue. The listener's answer on the response queue
 * and the final insured rows show which staged rows took effect. The drain has to come before the
 * push, so that only this change's answer is read.
 */
package com.calronix.ybt.change;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import java.nio.charset.StandardCharsets;

import javax.jms.Destination;
import javax.jms.TextMessage;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * 保全生效：核心经请求队列推送（ChangeSyncInsureFullReceiver 在其监听容器中接收），暂存的减人、资料变更
 * 落到正式被保人表，生效结果回到响应队列；核心经 judgeInsuredrealized 询问保全下是否已有实名化的被保人。
 */
public class ChangeEffectiveTest extends ChangeUploadTestBase {

	@Autowired
	@Qualifier("changeSyncInsureFullRequest")
	Destination request;
	@Autowired
	@Qualifier("changeSyncInsureFullResponse")
	Destination response;

	/**
	 * DECODE maps change type 2 to DATA_STATE 0, type 3 to 2, and any other type to 1. For
	 * example, temp(97012, "3", ...) writes DATA_STATE '2', a reduction. Every row is written with
	 * IS_REAL_NAME '1'.
	 */
	private void temp(long id, String changeType, String serial, String name, String idNumber) {
		// DATA_STATE as explainfile writes it: 0 增人、2 减人、1 资料变更
		jdbcTemplate.update("INSERT INTO T_RECOGNIZEE_INFO_TEMP (ID, INSURE_INFO_ID, CHANGE_ID, CHANGE_TYPE, DATA_STATE, SERIAL_NUMBER, PERSON_NAME,"
				+ " GENDER, BIRTHDAY, ID_TYPE, ID_NUMBER, VALIDATE_STATE, IS_REAL_NAME) VALUES (?, 9701, '9701', ?, DECODE(?, '2', '0', '3', '2', '1'),"
				+ " ?, ?, '0', '1980-01-01', '0', ?, '01', '1')", id, changeType, changeType, serial, name, idNumber);
	}

	/**
	 * Posts a C80000009 request whose BusinessID is the change id, with the service, system and
	 * message headers, and returns the XML answer as text.
	 */
	private String judge(String changeId) throws Exception {
		return mockMvc.perform(post("/ybt/ChangeInsureInfoAction/judgeInsuredrealized").contextPath("/ybt").session(session())
				.header("ServiceCode", "C80000009").header("SystemCode", "CORE").header("MessageID", "M9701")
				.content(("<TXLife><TXLifeRequest><transType>C80000009</transType><BusinessType>2</BusinessType><BusinessID>" + changeId
						+ "</BusinessID></TXLifeRequest></TXLife>").getBytes(StandardCharsets.UTF_8))).andReturn().getResponse().getContentAsString();
	}

	@Test
	public void changeTakesEffectOnTheCoresPush() throws Exception {
		policy(9701, "1");
		// This reduces serial 1, so at the end its insured has DEL_FLAG 1.
		temp(97012, "3", "1", "员工1", "ID97011");
		// This renames serial 2, so at the end the name 员工贰 is expected.
		temp(97013, "4", "2", "员工贰", "ID97012");
		// a data row taken back (DATE_STATE 2) leaves its insured as he was
		jdbcTemplate.update("INSERT INTO T_RECOGNIZEE_INFO (ID, INSURE_INFO_ID, SERIAL_NUMBER, PERSON_NAME, DEL_FLAG, DATA_VERSION)"
				+ " VALUES (97013, 9701, '3', '员工3', '0', 1)");
		temp(97014, "4", "3", "改名3", "ID97013");
		// This withdraws the data change of serial 3 before the change takes effect.
		mockMvc.perform(post("/ybt/ChangeRecognizeeInfoAction/deleteById").param("id[]", "97014").contextPath("/ybt").session(session()));
		// Change 9701 holds real-named rows, so the answer is Y with result 000. Change 9799 holds
		// none and answers N.
		String answer = judge("9701");
		assertTrue(answer, answer.contains("<ReturnYOrN>Y</ReturnYOrN>") && answer.contains("<resultCode>000</resultCode>"));
		assertTrue(judge("9799").contains("<ReturnYOrN>N</ReturnYOrN>"));

		// answers of earlier changes (other tests) still on the response queue
		jmsTemplate.setReceiveTimeout(200);
		// Messages are discarded until a 200 ms wait returns null, so an older answer cannot be
		// taken for this one.
		while (jmsTemplate.receive(response) != null) {
		}
		// The effect push for change 9701 goes to the request queue, where the listener container
		// takes it.
		jmsTemplate.convertAndSend(request, "<TXLife><TXLifeRequest><transType>C80000008</transType><SendCode>SC9701</SendCode>"
				+ "<BusinessType>2</BusinessType><ChangeId>9701</ChangeId><ServiceId>233</ServiceId></TXLifeRequest></TXLife>");
		// The answer comes back asynchronously, so the wait is raised to 10 s.
		jmsTemplate.setReceiveTimeout(10000);
		TextMessage done = (TextMessage) jmsTemplate.receive(response);
		assertTrue(done.getText(), done.getText().contains("<resultCode>000</resultCode><resultDesc>生效成功</resultDesc>"));
		assertEquals("Y", jdbcTemplate.queryForObject("SELECT STATE FROM T_QUERY_MESSAGE WHERE KEY_MESSAGE = '9701'", String.class));
		// Serial 1 is deleted, serial 2 is renamed, and serial 3 keeps its name because its data
		// change was withdrawn.
		assertEquals("1:员工1:1,2:员工贰:0,3:员工3:0", jdbcTemplate.queryForObject("SELECT LISTAGG(SERIAL_NUMBER || ':' || PERSON_NAME || ':'"
				+ " || DEL_FLAG, ',') WITHIN GROUP (ORDER BY SERIAL_NUMBER) FROM T_RECOGNIZEE_INFO WHERE INSURE_INFO_ID = 9701", String.class));
	}
}
