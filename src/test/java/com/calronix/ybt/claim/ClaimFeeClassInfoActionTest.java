package com.calronix.ybt.claim;

import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import com.calronix.test.WebTestBase;

import java.util.List;
import java.util.Map;

import org.junit.Test;

/**
 * The fee classes of a bill (ClaimFeeClassInfoAction): a row saved with saveInfo, listed by its
 * bill with simpleQuery, and saved again.
 */
public class ClaimFeeClassInfoActionTest extends WebTestBase {

	@SuppressWarnings("unchecked")
	@Test
	public void feeClassSavedWithBlankAmountsIsListedByItsBill() throws Exception {
		// a new row: self-paid and ego sum left blank, other deducted amount not sent
		Map<String, Object> saved = call(post("/ybt/ClaimFeeClassInfoAction/saveInfo").param("id", "").param("claimBillInfoId", "960001")
				.param("type", "1").param("amountMoney", "120").param("paySelf", "").param("egoSum", "").param("reason", "西药"));
		assertEquals("0", saved.get("ret"));
		String id = String.valueOf(((Map<String, Object>) saved.get("data")).get("id"));

		Map<String, Object> list = call(post("/ybt/ClaimFeeClassInfoAction/simpleQuery").param("claimBillInfoId", "960001")
				.param("rows", "10").param("page", "1"));
		Map<String, Object> row = ((List<Map<String, Object>>) list.get("rows")).get(0);
		assertEquals(id, String.valueOf(row.get("id")));
		assertEquals(120.0, ((Number) row.get("amountMoney")).doubleValue(), 1e-6);

		// saved again with the amount changed and the self-paid amount still blank
		assertEquals("0", call(post("/ybt/ClaimFeeClassInfoAction/saveInfo").param("id", id).param("type", "1")
				.param("amountMoney", "150").param("paySelf", "").param("otherDeductedAmount", "").param("egoSum", "")).get("ret"));
		assertEquals(150.0, jdbcTemplate.queryForObject("SELECT AMOUNT_MONEY FROM T_CLAIM_FEE_CLASS_INFO WHERE ID = ?", Double.class,
				Long.valueOf(id)), 1e-6);
	}
}
