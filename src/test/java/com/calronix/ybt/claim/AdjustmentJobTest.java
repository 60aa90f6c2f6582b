package com.calronix.ybt.claim;

import static org.junit.Assert.assertEquals;

import com.calronix.common.arithmetic.ArithmeticTestBase;

import java.util.Map;

import org.junit.After;
import org.junit.Test;

/**
 * Batch adjustment of a case as the audit screen submits it (ClaimAccidentsInfoAction.batchAdjustment):
 * the scheduler runs ClaimbatchAsynchronousJob, adjustmentTask adjusts the case's bills through the
 * rule engine into BillPay rows. The policy is a Yanshan one (燕山石化), whose batches take no
 * core-system lock.
 */
public class AdjustmentJobTest extends ArithmeticTestBase {

	private int waitFor(String countSql, Object... args) throws InterruptedException {
		for (int i = 0; i < 100; i++) {
			int n = jdbcTemplate.queryForObject(countSql, Integer.class, args);
			if (n > 0) {
				return n;
			}
			Thread.sleep(100);
		}
		return 0;
	}

	@After
	public void dropDictionary() {
		jdbcTemplate.update("DELETE FROM T_AU_DATA_DIC WHERE ID_FIELD IN (940010, 940011)");
	}

	@Test
	public void batchAdjustmentComputesBillsIntoPayments() throws Exception {
		Map<String, String> ids = buildArithmetic("ADJ", true);
		long policyId = 940001L, productId = 940002L, accept = 940003L, accident = 940004L, bill = 940005L;
		String policyCode = "940009";
		jdbcTemplate.update("INSERT INTO T_CLAIM_POLICY_INFO (ID, POLICY_ID, POLICY_CODE, VERIFY_FLAG) VALUES (?, ?, ?, '3')", policyId, policyId, policyCode);
		assertEquals("0", json("/GroupInsuranceAlgorithmAction/saveArithmeticSet", "policyId", String.valueOf(policyId),
				"productId[]", String.valueOf(productId), "groupInfoAlId[]", "", "arithmeticCode", ids.get("code"), "flag", "0").get("ret"));
		// the Yanshan policy and the cases per adjustment thread, as the administrator keeps them in the dictionary
		jdbcTemplate.update("INSERT INTO T_AU_DATA_DIC (ID_FIELD, PARA_NAME, PROPERTY_NAME, PROPERTY_VALUE) VALUES (940010, '燕山石化显示模板', '燕山石化', ?)", policyCode);
		jdbcTemplate.update("INSERT INTO T_AU_DATA_DIC (ID_FIELD, PARA_NAME, PROPERTY_NAME, PROPERTY_VALUE) VALUES (940011, 'THERD_TASK_LENGTH', '理算线程分案数', '10')");
		jdbcTemplate.update("INSERT INTO T_CLAIM_ACCEPT_INFO (ID, BATCH_CODE, POLICY_ID, POLICY_CODE, STATE) VALUES (?, 'ADJB1', ?, ?, 'A2')", accept, policyId, policyCode);
		jdbcTemplate.update("INSERT INTO T_CLAIM_ACCIDENTS_INFO (ID, CLAIM_ACCEPT_INFO_ID, BATCH_CODE, POLICY_ID, POLICY_CODE, SINGLE_CODE, NAME,"
				+ " CLAIM_RECOGNIZEE_INFO_ID, CUSTOMER_ID, STATE) VALUES (?, ?, 'ADJB1', ?, ?, 'ADJS1', '张三', 940006, 940007, 'D3')", accident, accept, policyId, policyCode);
		jdbcTemplate.update("INSERT INTO T_CLAIM_BILL_INFO (ID, BILL_CODE, CLAIM_ACCIDENTS_INFO_ID, CLAIM_ACCEPT_INFO_ID, PRODUCT_ID, PRODUCT_NAME, LIAB_ID,"
				+ " HAPPEN_AMOUNT, ACCEPT_FLAG) VALUES (?, 'ADJBILL1', ?, ?, ?, '医疗险', 11, 1000, '1')", bill, accident, accept, productId);

		assertEquals("0", json("/ClaimAccidentsInfoAction/batchAdjustment", "changeIds", String.valueOf(accident), "flagAll", "false",
				"claimAcceptInfoId", String.valueOf(accept)).get("ret"));

		// the task ends when its last thread does: finished, its cases and the policy's adjustment mutex released
		assertEquals(1, waitFor("SELECT COUNT(*) FROM T_CLAIM_ASYNCHRONOUS_TASK WHERE BATCH_CODE = 'ADJB1' AND QRTZ_STATE = '2' AND STATE = '4'"));
		assertEquals(0, (int) jdbcTemplate.queryForObject("SELECT COUNT(*) FROM T_CLAIM_ASYNC_INFO WHERE BATCH_CODE = 'ADJB1'", Integer.class));
		assertEquals(0, (int) jdbcTemplate.queryForObject("SELECT COUNT(*) FROM T_ADJUSTMENT_MUTEX_INFO WHERE POLICY_CODE = ?", Integer.class, policyCode));
		Map<String, Object> row = jdbcTemplate.queryForMap("SELECT QRTZ_STATE, QRTZ_ERROR FROM T_CLAIM_ACCIDENTS_INFO WHERE ID = ?", accident);
		assertEquals(String.valueOf(row.get("QRTZ_ERROR")), "4", row.get("QRTZ_STATE"));
		// (1000 - 100) * 0.8
		assertEquals(720.0, jdbcTemplate.queryForObject("SELECT PAY_AMOUNT FROM T_BILL_PAY WHERE CLAIM_BILL_INFO_ID = ?", Double.class, bill), 1e-6);
	}
}
