package com.calronix.ybt.claim;

import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import com.calronix.test.WebTestBase;

import org.junit.Test;

/**
 * A claim case passed from entry through audit, as the screens send it.
 */
public class ClaimPassTest extends WebTestBase {

	/** The auditor's save of the pay conclusions (BillPayAction/updateAll) keeps the case's insured, customer and insured number. */
	@Test
	public void auditSaveKeepsTheCasesInsured() throws Exception {
		jdbcTemplate.update("INSERT INTO T_CLAIM_ACCEPT_INFO (ID, BATCH_CODE, POLICY_CODE, STATE) VALUES (958001, 'PASS958001', 'P958001', 'A2')");
		jdbcTemplate.update("INSERT INTO T_CLAIM_ACCIDENTS_INFO (ID, CLAIM_ACCEPT_INFO_ID, POLICY_CODE, SINGLE_CODE, CUSTOMER_ID, CLAIM_RECOGNIZEE_INFO_ID, INSURED_NUM,"
				+ " PRINT_COUNT, STATE, DATA_VERSION) VALUES (958002, 958001, 'P958001', 'S958002', 90001, 958003, 2, 1, 'D2', 1)");
		jdbcTemplate.update("INSERT INTO T_BILL_PAY (ID, CLAIM_BILL_INFO_ID, CLAIM_ACCIDENTS_INFO_ID, PRODUCT_ID, LIAB_ID, PAY_AMOUNT) VALUES (958004, 958005, 958002, 7, 11, 30)");
		assertEquals("0", call(post("/ybt/BillPayAction/updateAll").param("id", "958002").param("claimAcceptInfoId", "958001").param("policyCode", "P958001")
				.param("clickflag", "save").param("billInfoUpdated", "")
				.param("updated", "[{\"productId\":7,\"liabId\":11,\"auditConclusion\":\"2\",\"auditAccording\":\"ok\",\"totalAmountFee\":\"\"}]")).get("ret"));
		assertEquals("90001:958003:2:1:2", jdbcTemplate.queryForObject("SELECT CUSTOMER_ID || ':' || CLAIM_RECOGNIZEE_INFO_ID || ':' || INSURED_NUM || ':' || PRINT_COUNT"
				+ " || ':' || (SELECT AUDIT_CONCLUSION FROM T_BILL_PAY WHERE ID = 958004) FROM T_CLAIM_ACCIDENTS_INFO WHERE ID = 958002", String.class));
	}
}
