/*
 * Seeds one bill and records three payments through the add endpoint. It then checks the
 * per-liability sum grid, the bill's remaining quota from BillPayDao, and the public-account
 * balance check from ClaimProduceExecuteDao. All requests share one signed-in session, so the
 * payments and the grid query run as the same user. The balance check runs twice: first against a
 * balance below the paid total, then against a balance equal to it.
 */
package com.calronix.ybt.claim;

import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.calronix.test.WebTestBase;
import com.calronix.ybt.claim.dao.BillPayDao;
import com.calronix.ybt.claim.dao.ClaimProduceExecuteDao;

import java.util.List;
import java.util.Map;

import org.codehaus.jackson.map.ObjectMapper;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/**
 * The payments of a case's bills: entered through BillPayAction, summed per liability for the
 * case's pay grid, and checked against the policy's balance before signing (SING_TEST_BALANCE).
 */
public class BillPayActionTest extends WebTestBase {

	@Autowired
	private ClaimProduceExecuteDao claimProduceExecuteDao;

	@Autowired
	private BillPayDao billPayDao;

	/**
	 * Posts to the path under the /ybt context with the session and pairs the varargs as name then
	 * value. It requires HTTP 200 and parses the JSON body into a map. An odd count of params
	 * throws ArrayIndexOutOfBoundsException on the last name.
	 */
	@SuppressWarnings("unchecked")
	private Map<String, Object> json(MockHttpSession session, String url, String... params) throws Exception {
		MockHttpServletRequestBuilder request = post("/ybt" + url).contextPath("/ybt").session(session);
		for (int i = 0; i < params.length; i += 2) {
			request.param(params[i], params[i + 1]);
		}
		String body = mockMvc.perform(request).andExpect(status().isOk()).andReturn().getResponse().getContentAsString();
		return new ObjectMapper().readValue(body, Map.class);
	}

	@SuppressWarnings("unchecked")
	@Test
	public void paymentsOfACaseByLiabilityAndBalanceCheck() throws Exception {
		MockHttpSession session = signedIn();
		String accident = "930001", accept = "930002";
		jdbcTemplate.update("INSERT INTO T_CLAIM_BILL_INFO (ID, CLAIM_ACCIDENTS_INFO_ID, SPLIT_BILL, LIAB_ID, HAPPEN_AMOUNT) VALUES (930011, 930001, '1', 11, 500)");
		// Each row is bill id, liability id and amount, so liability 11 gets 100 and 50 and
		// liability 12 gets 30. The same amount is also paid from the public account.
		for (String[] p : new String[][] { { "930011", "11", "100" }, { "930012", "11", "50" }, { "930013", "12", "30" } }) {
			Map<String, Object> added = json(session, "/BillPayAction/add", "claimBillInfoId", p[0], "claimAccidentsInfoId", accident,
					"claimAcceptInfoId", accept, "policyCode", "PB1", "productId", "7", "productName", "医疗险", "liabId", p[1],
					"liabName", "责任" + p[1], "payAmount", p[2], "publicAccountAmount", p[2]);
			assertEquals("0", added.get("ret"));
		}

		Map<String, Object> grid = json(session, "/BillPayAction/sumGroupByLiab", "claimAccidentsInfoId", accident, "rows", "10", "page", "1");
		// Two liabilities give two rows, and row 0 is liability 11 with 100 + 50 = 150.
		assertEquals(2, ((Number) grid.get("total")).intValue());
		Map<String, Object> liab11 = ((List<Map<String, Object>>) grid.get("rows")).get(0);
		assertEquals(11, ((Number) liab11.get("liabId")).intValue());
		assertEquals(150.0, ((Number) liab11.get("payAmount")).doubleValue(), 1e-6);

		// the bill's remaining quota: 500 less the 100 paid on it
		assertEquals(400.0, billPayDao.getSurplusQuota(930011L).doubleValue(), 1e-6);

		// public account balance of the policy 150: 180 paid from it is more than it holds
		jdbcTemplate.update("INSERT INTO T_CLAIM_INSURE_PRODUCT (ID, POLICY_CODE, COMM_ACCOUNT_BALANCE) VALUES (930021, 'PB1', 150)");
		assertEquals("1", claimProduceExecuteDao.signedTestBalance(Long.valueOf(accept), "PB1", "1"));
		jdbcTemplate.update("UPDATE T_CLAIM_INSURE_PRODUCT SET COMM_ACCOUNT_BALANCE = 180 WHERE ID = 930021");
		// Public-account payments total 100 + 50 + 30 = 180, so a balance exactly equal to that
		// total passes with "0".
		assertEquals("0", claimProduceExecuteDao.signedTestBalance(Long.valueOf(accept), "PB1", "1"));
	}
}
