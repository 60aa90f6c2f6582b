package com.calronix.ybt.claim;

import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import com.calronix.test.WebTestBase;

import org.junit.Test;
import org.springframework.http.MediaType;

/** Claims from sign onward as the screens and the core call them (ids 2745000 up). */
public class ClaimSignPassTest extends WebTestBase {

	/**
	 * Posts a TXLife XML body with the core's headers. All whitespace is stripped from the answer
	 * so the regexes below match across lines; asserted values therefore cannot contain spaces.
	 */
	private String core(String path, String body) throws Exception {
		return perform(post("/ybt/" + path).header("ServiceCode", "T").header("SystemCode", "CORE").header("MessageID", "M45")
				.contentType(MediaType.TEXT_XML).content(("<TXLife><TXLifeRequest><transType>T</transType>" + body + "</TXLifeRequest></TXLife>")
						.getBytes("UTF-8"))).getResponse().getContentAsString().replaceAll("\\s", "");
	}

	/** The core asks whether bill numbers are registered: a batch code and a case number are, an unknown number is not. */
	@Test
	public void whetherRegisterFindsBatchesAndCasesByTheirNumber() throws Exception {
		// The batch code WR2745001 and the policy code P2745001 sit on the same row. Only the
		// batch code may count as registered, so P2745001 must answer N.
		jdbcTemplate.update("INSERT INTO T_CLAIM_ACCEPT_INFO (ID, BATCH_CODE, POLICY_CODE, STATE) VALUES (2745001, 'WR2745001', 'P2745001', 'A2')");
		jdbcTemplate.update("INSERT INTO T_CLAIM_ACCIDENTS_INFO (ID, CLAIM_ACCEPT_INFO_ID, SINGLE_CODE, STATE) VALUES (2745002, 2745001, 'WS2745002', 'D4')");
		String answer = core("ClaimAcceptInfoAction/whetherRegister", "<requestInfoList><ImageSuccessInfo><BillNo>WR2745001</BillNo></ImageSuccessInfo>"
				+ "<ImageSuccessInfo><BillNo>WS2745002</BillNo></ImageSuccessInfo><ImageSuccessInfo><BillNo>P2745001</BillNo></ImageSuccessInfo></requestInfoList>");
		// The first replace turns each BillNo/isSucess pair into "number:flag ", in the order of
		// the request. The second replace drops the tail that follows the last pair.
		assertEquals(answer, "WR2745001:Y WS2745002:Y P2745001:N", answer.replaceAll(".*?<BillNo>(\\w+)</BillNo><isSucess>(\\w)</isSucess>", "$1:$2 ")
				.replaceAll(" <resultCode>.*", "").trim());
	}
}
