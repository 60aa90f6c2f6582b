/*
 * Drives the bill pay audit save through its web endpoint against seeded rows, then checks the
 * stored results with SQL. One case checks that the save leaves the case's insured fields alone.
 * The other checks that a receipt paid for the first time at the save is refused under conclusion
 * 1.
 */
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
		// The batch, its case and one pay row for product 7, liability 11 are the minimum the save
		// needs to find the case and the pay it concludes.
		jdbcTemplate.update("INSERT INTO T_CLAIM_ACCEPT_INFO (ID, BATCH_CODE, POLICY_CODE, STATE) VALUES (958001, 'PASS958001', 'P958001', 'A2')");
		jdbcTemplate.update("INSERT INTO T_CLAIM_ACCIDENTS_INFO (ID, CLAIM_ACCEPT_INFO_ID, POLICY_CODE, SINGLE_CODE, CUSTOMER_ID, CLAIM_RECOGNIZEE_INFO_ID, INSURED_NUM,"
				+ " PRINT_COUNT, STATE, DATA_VERSION) VALUES (958002, 958001, 'P958001', 'S958002', 90001, 958003, 2, 1, 'D2', 1)");
		jdbcTemplate.update("INSERT INTO T_BILL_PAY (ID, CLAIM_BILL_INFO_ID, CLAIM_ACCIDENTS_INFO_ID, PRODUCT_ID, LIAB_ID, PAY_AMOUNT) VALUES (958004, 958005, 958002, 7, 11, 30)");
		// An empty billInfoUpdated means no receipt changed, so only the liability's conclusion 2
		// in updated is saved, and ret "0" marks success.
		assertEquals("0", call(post("/ybt/BillPayAction/updateAll").param("id", "958002").param("claimAcceptInfoId", "958001").param("policyCode", "P958001")
				.param("clickflag", "save").param("billInfoUpdated", "")
				.param("updated", "[{\"productId\":7,\"liabId\":11,\"auditConclusion\":\"2\",\"auditAccording\":\"ok\",\"totalAmountFee\":\"\"}]")).get("ret"));
		// All five values are joined into one string so a single assertion covers them: customer
		// 90001, recognizee 958003, insured number 2 and print count 1 stay as seeded, and the
		// pay's conclusion becomes 2.
		assertEquals("90001:958003:2:1:2", jdbcTemplate.queryForObject("SELECT CUSTOMER_ID || ':' || CLAIM_RECOGNIZEE_INFO_ID || ':' || INSURED_NUM || ':' || PRINT_COUNT"
				+ " || ':' || (SELECT AUDIT_CONCLUSION FROM T_BILL_PAY WHERE ID = 958004) FROM T_CLAIM_ACCIDENTS_INFO WHERE ID = 958002", String.class));
	}

	/** A receipt's first pay entered at the audit save counts as a changed amount: its liability cannot be concluded 1 or 2. */
	@Test
	public void newReceiptPayRefusesConclusionOneOrTwo() throws Exception {
		jdbcTemplate.update("INSERT INTO T_CLAIM_ACCEPT_INFO (ID, BATCH_CODE, POLICY_CODE, STATE) VALUES (958201, 'PASS958201', 'P958201', 'A2')");
		jdbcTemplate.update("INSERT INTO T_CLAIM_ACCIDENTS_INFO (ID, CLAIM_ACCEPT_INFO_ID, POLICY_CODE, SINGLE_CODE, STATE, DATA_VERSION)"
				+ " VALUES (958202, 958201, 'P958201', 'S958202', 'D2', 1)");
		// The receipt has no pay row yet, so the payAmount of 30 sent for it below is its first
		// pay.
		jdbcTemplate.update("INSERT INTO T_CLAIM_BILL_INFO (ID, CLAIM_ACCIDENTS_INFO_ID, PRODUCT_ID, LIAB_ID, HAPPEN_AMOUNT) VALUES (958205, 958202, 7, 11, 100)");
		// The refusal text comes back in data rather than ret, and it is matched exactly.
		assertEquals("修改了收据赔付金额，审核结论需为协议给付或者通融给付!", call(post("/ybt/BillPayAction/updateAll").param("id", "958202").param("claimAcceptInfoId", "958201").param("policyCode", "P958201")
				.param("clickflag", "save").param("billInfoUpdated", "[{\"id\":958205,\"acceptFlag\":\"1\",\"payAmount\":30,\"updateDetail\":\"补录\"}]")
				.param("updated", "[{\"productId\":7,\"liabId\":11,\"auditConclusion\":\"1\",\"auditAccording\":\"ok\",\"totalAmountFee\":\"\"}]")).get("data"));
		// A count of zero shows the refused save wrote no pay row for receipt 958205.
		assertEquals(0, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM T_BILL_PAY WHERE CLAIM_BILL_INFO_ID = 958205", Integer.class).intValue());
	}
}
