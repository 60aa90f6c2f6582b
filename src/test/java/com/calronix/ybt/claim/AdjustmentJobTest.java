package com.calronix.ybt.claim;

import static org.junit.Assert.assertEquals;

import com.calronix.common.arithmetic.ArithmeticTestBase;
import com.calronix.stub.core.CoreStandIn;

import java.util.Map;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Batch adjustment of a case as the audit screen submits it (ClaimAccidentsInfoAction.batchAdjustment):
 * the scheduler runs ClaimbatchAsynchronousJob; a Yanshan (燕山石化) policy's cases go to adjustmentTask's
 * threads, any other's to BatchAutomaticAdjustmentJob (core lock and cover through the core stand-in);
 * both adjust the bills through the rule engine into BillPay rows.
 */
public class AdjustmentJobTest extends ArithmeticTestBase {

	/** waits (a few seconds at most) until the query counts the expected rows; returns the last count */
	private int waitFor(int expected, String countSql, Object... args) throws InterruptedException {
		int n = -1;
		for (int i = 0; i < 100 && n != expected; i++, Thread.sleep(100)) {
			n = jdbcTemplate.queryForObject(countSql, Integer.class, args);
		}
		return n;
	}

	@BeforeClass
	public static void startCore() throws Exception {
		CoreStandIn.start();
	}

	@After
	public void dropDictionary() {
		jdbcTemplate.update("DELETE FROM T_AU_DATA_DIC WHERE ID_FIELD BETWEEN 940010 AND 940019");
		setting("THREAD_ADJUSTMENT_NUM", "20");
	}

	/** changes a seeded adjustment setting as the administrator does (the dictionary is cached) */
	private void setting(String type, String value) {
		jdbcTemplate.update("UPDATE T_AU_DATA_DIC SET PROPERTY_VALUE = ? WHERE PARA_NAME = ?", value, type);
		wac.getBean(org.springframework.cache.CacheManager.class).getCache("dataDicCache").clear();
	}

	private void dictionary(long id, String type, String value) {
		jdbcTemplate.update("INSERT INTO T_AU_DATA_DIC (ID_FIELD, PARA_NAME, PROPERTY_NAME, PROPERTY_VALUE) VALUES (?, ?, ?, ?)", id, type, type, value);
	}

	/** A policy with the algorithm for its product, one batch with one case and its bill of 1000; the ids start at base. */
	private void batchOfOneBill(String sfx, long base, String policyCode) throws Exception {
		Map<String, String> ids = buildArithmetic(sfx, true);
		long policyId = base + 1, productId = base + 2, accept = base + 3, accident = base + 4, bill = base + 5;
		jdbcTemplate.update("INSERT INTO T_CLAIM_POLICY_INFO (ID, POLICY_ID, POLICY_CODE, VERIFY_FLAG) VALUES (?, ?, ?, '3')", policyId, policyId, policyCode);
		assertEquals("0", json("/GroupInsuranceAlgorithmAction/saveArithmeticSet", "policyId", String.valueOf(policyId),
				"productId[]", String.valueOf(productId), "groupInfoAlId[]", "", "arithmeticCode", ids.get("code"), "flag", "0").get("ret"));
		jdbcTemplate.update("INSERT INTO T_CLAIM_ACCEPT_INFO (ID, BATCH_CODE, POLICY_ID, POLICY_CODE, STATE, RECEIVING_UNIT_NUMBER) VALUES (?, ?, ?, ?, 'A2', 'RU')", accept, "B" + sfx, policyId, policyCode);
		jdbcTemplate.update("INSERT INTO T_CLAIM_ACCIDENTS_INFO (ID, CLAIM_ACCEPT_INFO_ID, BATCH_CODE, POLICY_ID, POLICY_CODE, SINGLE_CODE, NAME, ID_TYPE, ID_NUMBER,"
				+ " GENDER, BIRTHDAY, CLAIM_RECOGNIZEE_INFO_ID, CUSTOMER_ID, STATE) VALUES (?, ?, ?, ?, ?, ?, '张三', '1', '110101199001011234', '1', DATE '1990-01-01',"
				+ " ?, ?, 'D3')", accident, accept, "B" + sfx, policyId, policyCode, "S" + sfx, base + 6, base + 7);
		jdbcTemplate.update("INSERT INTO T_CLAIM_BILL_INFO (ID, BILL_CODE, CLAIM_ACCIDENTS_INFO_ID, CLAIM_ACCEPT_INFO_ID, PRODUCT_ID, PRODUCT_NAME, LIAB_ID,"
				+ " HAPPEN_AMOUNT, ACCEPT_FLAG) VALUES (?, ?, ?, ?, ?, '医疗险', 11, 1000, '1')", bill, "BILL" + sfx, accident, accept, productId);
	}

	/** Submits the case to adjustment as the audit screen does, waits for the task's end; checks the bill's payment. */
	private void adjust(String sfx, long base, String policyCode, double paid) throws Exception {
		assertEquals("0", json("/ClaimAccidentsInfoAction/batchAdjustment", "changeIds", String.valueOf(base + 4), "flagAll", "false",
				"claimAcceptInfoId", String.valueOf(base + 3)).get("ret"));
		// the task ends: finished, its cases and the policy's adjustment mutex released
		assertEquals(1, waitFor(1, "SELECT COUNT(*) FROM T_CLAIM_ASYNCHRONOUS_TASK WHERE BATCH_CODE = ? AND QRTZ_STATE = '2'", "B" + sfx));
		assertEquals("4", jdbcTemplate.queryForObject("SELECT STATE FROM T_CLAIM_ASYNCHRONOUS_TASK WHERE BATCH_CODE = ?", String.class, "B" + sfx));
		Map<String, Object> row = jdbcTemplate.queryForMap("SELECT QRTZ_STATE, QRTZ_ERROR FROM T_CLAIM_ACCIDENTS_INFO WHERE ID = ?", base + 4);
		assertEquals(String.valueOf(row.get("QRTZ_ERROR")), "4", row.get("QRTZ_STATE"));
		assertEquals(0, waitFor(0, "SELECT COUNT(*) FROM T_CLAIM_ASYNC_INFO WHERE BATCH_CODE = ?", "B" + sfx));
		assertEquals(0, waitFor(0, "SELECT COUNT(*) FROM T_ADJUSTMENT_MUTEX_INFO WHERE POLICY_CODE = ?", policyCode));
		assertEquals(paid, jdbcTemplate.queryForObject("SELECT PAY_AMOUNT FROM T_BILL_PAY WHERE CLAIM_BILL_INFO_ID = ?", Double.class, base + 5), 1e-6);
	}

	@Test
	public void yanshanBatchInConcurrentThreads() throws Exception {
		batchOfOneBill("ADJ", 940000L, "940009");
		// the Yanshan policy, as the administrator keeps it in the dictionary
		dictionary(940010, "燕山石化显示模板", "940009");
		// pooled funds (00): a case attached to a main insured goes to the thread of such cases
		jdbcTemplate.update("INSERT INTO T_CLAIM_PRODUCT_MONEY (ID, CLAIM_ACCEPT_INFO_ID, FUNDS_PROVIDED) VALUES (940008, 940003, '00')");
		jdbcTemplate.update("UPDATE T_CLAIM_ACCIDENTS_INFO SET MAIN_INSURE_ID = 940099 WHERE ID = 940004");
		// (1000 - 100) * 0.8
		adjust("ADJ", 940000L, "940009", 720.0);
	}

	@Test
	public void batchThroughTheAdjustmentJobWithCoreLock() throws Exception {
		// runs on the seeded settings (a fresh start)
		batchOfOneBill("ADK", 941000L, "941009");
		adjust("ADK", 941000L, "941009", 720.0);
	}

	/**
	 * A rule that deducts the basic medical insurance payment (基本医疗赔付金额) takes the bill's own (医疗保险基金支付金额),
	 * and a deductible read by the insured's id type (证件类别) takes the case's.
	 */
	@Test
	public void basicMedicalPaymentAndIdTypeComeFromTheCase() throws Exception {
		json("/ElementAction/add", "elementName", "基本医疗赔付金额", "elementType", "4", "elementContentType", "0");
		json("/ElementAction/add", "elementName", "证件类别", "elementType", "4", "elementContentType", "1");
		batchOfOneBill("ADN", 941100L, "941009");
		jdbcTemplate.update("UPDATE T_ELEMENT SET ELEMENT_CONTENT = 'select decode($证件类别$, ''1'', 0, 100) from dual' WHERE ELEMENT_NAME = '免赔额ADN'");
		jdbcTemplate.update("UPDATE T_RULE_MID_OUTPUT SET FORMULA_CONTENT = '$发生总费用$-$基本医疗赔付金额$-$免赔额ADN$'"
				+ " WHERE RULE_ID = (SELECT ID FROM T_RULE WHERE RULE_CODE = 'RADN')");
		jdbcTemplate.update("UPDATE T_CLAIM_BILL_INFO SET MIF_PAYMENT = 400 WHERE ID = 941105");
		// (1000 - 400 - 0) * 0.8, the case's id type being 1
		adjust("ADN", 941100L, "941009", 480.0);
	}

	/** Two cases in the batch, two bills each (one of the second case's bills left out of cover): each case is paid as the rule computes. */
	@Test
	public void batchOfTwoCasesEachPaid() throws Exception {
		batchOfOneBill("ADM", 946000L, "946009");
		jdbcTemplate.update("INSERT INTO T_CLAIM_ACCIDENTS_INFO (ID, CLAIM_ACCEPT_INFO_ID, BATCH_CODE, POLICY_ID, POLICY_CODE, SINGLE_CODE, NAME, ID_TYPE, ID_NUMBER,"
				+ " GENDER, BIRTHDAY, CLAIM_RECOGNIZEE_INFO_ID, CUSTOMER_ID, STATE) SELECT 946014, CLAIM_ACCEPT_INFO_ID, BATCH_CODE, POLICY_ID, POLICY_CODE, 'SADM2', '李四',"
				+ " ID_TYPE, '110101199001015678', GENDER, BIRTHDAY, 946016, 946017, STATE FROM T_CLAIM_ACCIDENTS_INFO WHERE ID = 946004");
		jdbcTemplate.update("INSERT INTO T_CLAIM_BILL_INFO (ID, BILL_CODE, CLAIM_ACCIDENTS_INFO_ID, CLAIM_ACCEPT_INFO_ID, PRODUCT_ID, PRODUCT_NAME, LIAB_ID,"
				+ " HAPPEN_AMOUNT, ACCEPT_FLAG) VALUES (946015, 'BILLADM2', 946014, 946003, 946002, '医疗险', 11, 500, '1'),"
				+ " (946025, 'BILLADM3', 946014, 946003, 946002, '医疗险', 11, 300, '0')");
		// versioned as the screens add them (optimistic lock)
		jdbcTemplate.update("UPDATE T_CLAIM_ACCIDENTS_INFO SET DATA_VERSION = 1 WHERE CLAIM_ACCEPT_INFO_ID = 946003");
		assertEquals("0", json("/ClaimAccidentsInfoAction/batchAdjustment", "changeIds", "946004,946014", "flagAll", "false",
				"claimAcceptInfoId", "946003").get("ret"));
		assertEquals(1, waitFor(1, "SELECT COUNT(*) FROM T_CLAIM_ASYNCHRONOUS_TASK WHERE BATCH_CODE = 'BADM' AND QRTZ_STATE = '2'"));
		assertEquals(2, waitFor(2, "SELECT COUNT(*) FROM T_CLAIM_ACCIDENTS_INFO WHERE CLAIM_ACCEPT_INFO_ID = 946003 AND QRTZ_STATE = '4'"));
		assertEquals(720.0, jdbcTemplate.queryForObject("SELECT PAY_AMOUNT FROM T_BILL_PAY WHERE CLAIM_BILL_INFO_ID = 946005", Double.class), 1e-6);
		assertEquals(320.0, jdbcTemplate.queryForObject("SELECT PAY_AMOUNT FROM T_BILL_PAY WHERE CLAIM_BILL_INFO_ID = 946015", Double.class), 1e-6);
		// the case's pay grid by product shows the 720
		Map<String, Object> grid = json("/BillPayAction/sumGroupByProductId", "claimAccidentsInfoId", "946004", "rows", "10", "page", "1");
		assertEquals(720.0, ((Number) ((Map<?, ?>) ((java.util.List<?>) grid.get("rows")).get(0)).get("payAmount")).doubleValue(), 1e-6);
		// the auditor concludes each case's liability (BillPayAction/updateAll) and submits it for signing: both reach the sign list
		for (String accident : new String[] { "946004", "946014" }) {
			assertEquals("0", json("/BillPayAction/updateAll", "id", accident, "claimAcceptInfoId", "946003", "policyCode", "946009", "clickflag", "save",
					"updated", "[{\"productId\":946002,\"liabId\":11,\"auditConclusion\":\"2\",\"auditAccording\":\"ok\",\"totalAmountFee\":\"\"}]",
					"billInfoUpdated", "").get("ret"));
			assertEquals("0", json("/ClaimAccidentsInfoAction/submitApproval", "id", accident, "claimAcceptInfoId", "946003", "policyCode", "946009").get("ret"));
		}
		String[] signList = { "claimAcceptInfoId", "946003", "rows", "10", "page", "1", "orderField", "ID" };
		assertEquals(2, ((Number) json("/ClaimAccidentsInfoAction/queryPendingSignList", signList).get("total")).intValue());
		// the signer returns the second case to its auditor
		assertEquals("0", json("/ClaimAccidentsInfoAction/signReturn", "ids", "946014", "batchNum", "BADM", "auditUser", "1", "signReturnReason", "check",
				"isNuclearStaff", "true", "ifReturnOut", "no", "queryPrerequisite", "", "markAll", "false").get("ret"));
		assertEquals(1, ((Number) json("/ClaimAccidentsInfoAction/queryPendingSignList", signList).get("total")).intValue());
		assertEquals("D8", jdbcTemplate.queryForObject("SELECT STATE FROM T_CLAIM_ACCIDENTS_INFO WHERE ID = 946014", String.class));
		assertEquals(1, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM T_CLAIM_SING_RETURN_INFO WHERE BATCH_CODE = 'BADM' AND CLAIM_ACCIDENTS_INFO_ID = '946014'", Integer.class).intValue());
		// the auditor saves it and passes it again directly (submitBatchApproval): back on the sign list, marked as returned once
		assertEquals("0", json("/ClaimAccidentsInfoAction/saveApproval", "id", "946014").get("ret"));
		assertEquals("0", json("/ClaimAccidentsInfoAction/submitBatchApproval", "changeIds", "946014", "flagAll", "false", "batchId", "946003",
				"policyCode", "946009", "total", "1", "queryPrerequisite", "").get("ret"));
		assertEquals(2, ((Number) json("/ClaimAccidentsInfoAction/queryPendingSignList", signList).get("total")).intValue());
		assertEquals("1", jdbcTemplate.queryForObject("SELECT IS_SIGN FROM T_CLAIM_ACCIDENTS_INFO WHERE ID = 946014", String.class));
		// the signer signs the batch: the sign job stamps its cases and re-adjusts them through to the end (A9, not refused as changed: A12)
		jdbcTemplate.update("UPDATE T_CLAIM_ACCEPT_INFO SET APPLY_NUM = 2 WHERE ID = 946003");
		assertEquals("0", json("/ClaimAcceptInfoAction/signedTest", "id", "946003", "signMaxAmount", "0", "policyCode", "946009", "trialIdea", "同意").get("ret"));
		assertEquals(2, waitFor(2, "SELECT COUNT(*) FROM T_CLAIM_ASYNCHRONOUS_TASK WHERE BATCH_CODE = 'BADM' AND QRTZ_STATE = '2'"));
		assertEquals("A9", jdbcTemplate.queryForObject("SELECT STATE FROM T_CLAIM_ACCEPT_INFO WHERE ID = 946003", String.class));
	}

	@Test
	public void batchOverTheThreadThresholdInAdjustmentThreads() throws Exception {
		batchOfOneBill("ADL", 942000L, "942009");
		// the batch's funds are pooled (00): over the threshold its cases go to adjustmentTask's threads
		jdbcTemplate.update("INSERT INTO T_CLAIM_PRODUCT_MONEY (ID, CLAIM_ACCEPT_INFO_ID, FUNDS_PROVIDED) VALUES (942008, 942003, '00')");
		setting("THREAD_ADJUSTMENT_NUM", "0");
		adjust("ADL", 942000L, "942009", 720.0);
	}
}
