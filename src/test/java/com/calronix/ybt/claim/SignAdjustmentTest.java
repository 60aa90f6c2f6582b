/*
 * Checks that signing a batch runs the automatic adjustment through to a bill pay. An arithmetic
 * is built by buildArithmetic and tied to a policy and product through saveArithmeticSet, then a
 * batch, one accident and one bill are inserted. ClaimAcceptInfoAction/signed then starts the job,
 * and the test polls the asynchronous task table until it finishes before reading the accident's
 * state and the pay amount.
 */
package com.calronix.ybt.claim;

import static org.junit.Assert.assertEquals;

import com.calronix.common.arithmetic.ArithmeticTestBase;
import com.calronix.stub.core.CoreStandIn;

import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

/** Signing (签批) a batch starts BatchAutomaticAdjustmentJob: the core's insured query (C80000017), cover, adjustment of the bills. */
public class SignAdjustmentTest extends ArithmeticTestBase {

	@BeforeClass
	public static void startCore() throws Exception {
		// Runs once before the class so the core's insured and cover queries are answered.
		CoreStandIn.start();
	}

	@Test
	public void signedBatchIsAdjusted() throws Exception {
		Map<String, String> ids = buildArithmetic("SGA", true);
		// All ids come from the base 943000: policy 943001, product 943002, accept 943003,
		// accident 943004, bill 943005, and below recognizee 943006 and customer 943007.
		long base = 943000L, policyId = base + 1, productId = base + 2, accept = base + 3, accident = base + 4, bill = base + 5;
		String policyCode = "943001"; // the core answers the policy id its code's number
		jdbcTemplate.update("INSERT INTO T_CLAIM_POLICY_INFO (ID, POLICY_ID, POLICY_CODE, VERIFY_FLAG) VALUES (?, ?, ?, '3')", policyId, policyId, policyCode);
		// Links the arithmetic code from buildArithmetic to the policy and its product;
		// groupInfoAlId is left empty.
		assertEquals("0", json("/GroupInsuranceAlgorithmAction/saveArithmeticSet", "policyId", String.valueOf(policyId),
				"productId[]", String.valueOf(productId), "groupInfoAlId[]", "", "arithmeticCode", ids.get("code"), "flag", "0").get("ret"));
		jdbcTemplate.update("INSERT INTO T_CLAIM_ACCEPT_INFO (ID, BATCH_CODE, POLICY_ID, POLICY_CODE, STATE, APPLY_NUM) VALUES (?, 'BSGA', ?, ?, 'A2', 1)", accept, policyId, policyCode);
		jdbcTemplate.update("INSERT INTO T_CLAIM_ACCIDENTS_INFO (ID, CLAIM_ACCEPT_INFO_ID, BATCH_CODE, POLICY_ID, POLICY_CODE, SINGLE_CODE, NAME, ID_TYPE, ID_NUMBER,"
				+ " GENDER, BIRTHDAY, CLAIM_RECOGNIZEE_INFO_ID, CUSTOMER_ID, STATE, DATA_VERSION) VALUES (?, ?, 'BSGA', ?, ?, 'SSGA', '李四', '1', '110101199002021234', '1', DATE '1990-02-02',"
				+ " ?, ?, 'D4', 3)", accident, accept, policyId, policyCode, base + 6, base + 7);
		jdbcTemplate.update("INSERT INTO T_CLAIM_BILL_INFO (ID, BILL_CODE, CLAIM_ACCIDENTS_INFO_ID, CLAIM_ACCEPT_INFO_ID, PRODUCT_ID, PRODUCT_NAME, LIAB_ID,"
				+ " HAPPEN_AMOUNT, ACCEPT_FLAG) VALUES (?, 'BILLSGA', ?, ?, ?, '医疗险', 11, 1000, '1')", bill, accident, accept, productId);

		// the case carries its version (the signer is set on it after the job has been handed the cases)
		assertEquals("0", json("/ClaimAcceptInfoAction/signed", "id", String.valueOf(accept), "policyCode", policyCode, "trialIdea", "同意").get("ret"));
		// Polls every 100 ms, at most 100 times (about 10 s), until the highest QRTZ_STATE of the
		// batch's tasks is "2"; a timeout is not failed here but by the asserts below.
		String state = null;
		for (int i = 0; i < 100 && !"2".equals(state); i++, Thread.sleep(100)) {
			state = jdbcTemplate.queryForObject("SELECT MAX(QRTZ_STATE) FROM T_CLAIM_ASYNCHRONOUS_TASK WHERE BATCH_CODE = 'BSGA'", String.class);
		}
		Map<String, Object> row = jdbcTemplate.queryForMap("SELECT QRTZ_STATE, QRTZ_ERROR FROM T_CLAIM_ACCIDENTS_INFO WHERE ID = ?", accident);
		// QRTZ_ERROR is the failure message, so a refused adjustment shows its reason.
		assertEquals(String.valueOf(row.get("QRTZ_ERROR")), "4", row.get("QRTZ_STATE"));
		// (1000 - 100) * 0.8
		assertEquals(720.0, jdbcTemplate.queryForObject("SELECT PAY_AMOUNT FROM T_BILL_PAY WHERE CLAIM_BILL_INFO_ID = ?", Double.class, bill), 1e-6);
	}
}
