package com.calronix.ybt.claim;

import static org.junit.Assert.assertEquals;

import com.calronix.common.arithmetic.ArithmeticTestBase;
import com.calronix.stub.core.CoreQueues;
import com.calronix.stub.core.CoreStandIn;

import java.sql.Connection;
import java.sql.ResultSet;
import java.util.Map;

import org.h2.api.Trigger;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * A batch signed on the sign screen (签批, ClaimAcceptInfoAction/signedTest) to its end: the sign job re-adjusts its cases
 * (BatchAutomaticAdjustmentJob), sums their pays on the batch and syncs it to the core system, whose answer (the core
 * stand-in's queue side) closes it (A3); a sign the job refuses ends at A12 with the reason.
 */
public class ClaimSignSyncTest extends ArithmeticTestBase {

	@BeforeClass
	public static void startCore() throws Exception {
		CoreStandIn.start();
	}

	@Before
	public void coreQueues() throws Exception {
		CoreQueues.start(CoreQueues.brokerUrl()); // once the context has started the broker
	}

	@AfterClass
	public static void stopCoreQueues() throws Exception {
		CoreQueues.stop(); // the other tests take the request queues themselves
	}

	private String waitFor(String expected, String sql) throws InterruptedException {
		String value = null;
		for (int i = 0; i < 200 && !expected.equals(value); i++, Thread.sleep(100)) {
			value = jdbcTemplate.queryForObject(sql, String.class);
		}
		return value;
	}

	private void batch(long id, long policyId, String policyCode, int applyNum) {
		jdbcTemplate.update("INSERT INTO T_CLAIM_ACCEPT_INFO (ID, BATCH_CODE, POLICY_ID, POLICY_CODE, STATE, RECEIVING_UNIT_NUMBER, APPLY_NUM, DATA_VERSION)"
				+ " VALUES (?, ?, ?, ?, 'A2', 'RU925', ?, 1)", id, String.valueOf(id), policyId, policyCode, applyNum);
	}

	private void accident(long id, long accept, String name, String idNumber, String state) {
		jdbcTemplate.update("INSERT INTO T_CLAIM_ACCIDENTS_INFO (ID, CLAIM_ACCEPT_INFO_ID, BATCH_CODE, POLICY_ID, POLICY_CODE, SINGLE_CODE, NAME, ID_TYPE, ID_NUMBER,"
				+ " GENDER, BIRTHDAY, CLAIM_RECOGNIZEE_INFO_ID, CUSTOMER_ID, STATE, DATA_VERSION) SELECT ?, ID, BATCH_CODE, POLICY_ID, POLICY_CODE, ?, ?, '1', ?, '1',"
				+ " DATE '1990-01-01', ?, ?, ?, 1 FROM T_CLAIM_ACCEPT_INFO WHERE ID = ?", id, String.valueOf(id), name, idNumber, id + 100, id + 200, state, accept);
	}

	private void bill(long id, long accident, long accept, int amount) {
		jdbcTemplate.update("INSERT INTO T_CLAIM_BILL_INFO (ID, BILL_CODE, CLAIM_ACCIDENTS_INFO_ID, CLAIM_ACCEPT_INFO_ID, PRODUCT_ID, PRODUCT_NAME, LIAB_ID,"
				+ " HAPPEN_AMOUNT, ACCEPT_FLAG) VALUES (?, ?, ?, ?, 925002, '医疗险', 11, ?, '1')", id, "BILL" + id, accident, accept, amount);
	}

	private void sign(String id, String policyCode) throws Exception {
		assertEquals("0", json("/ClaimAcceptInfoAction/signedTest", "id", id, "signMaxAmount", "0", "policyCode", policyCode, "trialIdea", "同意").get("ret"));
	}

	/**
	 * Two cases adjusted with the rule (bills 1000 and 500: pays 720 and 320), concluded and submitted for sign, beside a
	 * vetoed one (D9, no bills): the sync leaves the vetoed case out, the batch closes with its cases' pays.
	 */
	@Test
	public void batchWithAVetoedCaseIsSignedAndClosedWithItsCasesPays() throws Exception {
		Map<String, String> ids = buildArithmetic("SGS", true);
		jdbcTemplate.update("INSERT INTO T_CLAIM_POLICY_INFO (ID, POLICY_ID, POLICY_CODE, VERIFY_FLAG) VALUES (925001, 925001, '925009', '3')");
		assertEquals("0", json("/GroupInsuranceAlgorithmAction/saveArithmeticSet", "policyId", "925001", "productId[]", "925002", "groupInfoAlId[]", "",
				"arithmeticCode", ids.get("code"), "flag", "0").get("ret"));
		batch(925003, 925001, "925009", 2);
		accident(925004, 925003, "张三", "110101199001011234", "D3");
		accident(925014, 925003, "李四", "110101199001015678", "D3");
		accident(925024, 925003, "王五", "110101199001019999", "D9");
		bill(925005, 925004, 925003, 1000);
		bill(925015, 925014, 925003, 500);
		assertEquals("0", json("/ClaimAccidentsInfoAction/batchAdjustment", "changeIds", "925004,925014", "flagAll", "false",
				"claimAcceptInfoId", "925003").get("ret"));
		assertEquals("2", waitFor("2", "SELECT MAX(QRTZ_STATE) FROM T_CLAIM_ASYNCHRONOUS_TASK WHERE BATCH_CODE = '925003'"));
		for (String accident : new String[] { "925004", "925014" }) {
			assertEquals("0", json("/BillPayAction/updateAll", "id", accident, "claimAcceptInfoId", "925003", "policyCode", "925009", "clickflag", "save",
					"updated", "[{\"productId\":925002,\"liabId\":11,\"auditConclusion\":\"1\",\"auditAccording\":\"ok\",\"totalAmountFee\":\"\"}]",
					"billInfoUpdated", "").get("ret"));
			assertEquals("0", json("/ClaimAccidentsInfoAction/submitApproval", "id", accident, "claimAcceptInfoId", "925003", "policyCode", "925009").get("ret"));
		}
		sign("925003", "925009");
		String end = "SELECT STATE || ':' || TO_CHAR(PAY_AMOUNT, 'FM99990.00') || ':' || NVL(RETURN_INFO, '-') FROM T_CLAIM_ACCEPT_INFO WHERE ID = 925003";
		assertEquals("A3:1040.00:-", waitFor("A3:1040.00:-", end));
	}

	/** Holds the sign job's stamp of batch 925103 (A9) for two seconds, as a busy database may. */
	public static class SlowSignStamp implements Trigger {
		private int id, state;

		@Override
		public void init(Connection conn, String schema, String trigger, String table, boolean before, int type) throws java.sql.SQLException {
			ResultSet columns = conn.getMetaData().getColumns(null, schema, table, null);
			while (columns.next()) {
				if ("ID".equals(columns.getString("COLUMN_NAME"))) {
					id = columns.getInt("ORDINAL_POSITION") - 1;
				} else if ("STATE".equals(columns.getString("COLUMN_NAME"))) {
					state = columns.getInt("ORDINAL_POSITION") - 1;
				}
			}
		}

		@Override
		public void fire(Connection conn, Object[] oldRow, Object[] newRow) throws java.sql.SQLException {
			if ("925103".equals(String.valueOf(newRow[id])) && "A9".equals(newRow[state]) && Thread.currentThread().getName().startsWith("quartz")) {
				try {
					Thread.sleep(2000);
				} catch (InterruptedException e) {
					Thread.currentThread().interrupt();
				}
			}
		}
	}

	/** A case submitted for sign without a bill pay: the sync refuses it and the batch shows why, however slow the sign job's stamp. */
	@Test
	public void refusedSignEndsAtA12WithItsReason() throws Exception {
		batch(925103, 925501, "925509", 1);
		accident(925104, 925103, "张三", "110101199001011234", "D4");
		jdbcTemplate.execute("CREATE TRIGGER SLOW_SIGN_STAMP AFTER UPDATE ON T_CLAIM_ACCEPT_INFO FOR EACH ROW CALL '" + SlowSignStamp.class.getName() + "'");
		try {
			sign("925103", "925509");
			String end = "SELECT STATE || ':' || NVL(RETURN_INFO, '-') FROM T_CLAIM_ACCEPT_INFO WHERE ID = 925103";
			assertEquals("A12:签批组织报文:险种赔付claimProduct为空", waitFor("A12:签批组织报文:险种赔付claimProduct为空", end));
		} finally {
			jdbcTemplate.execute("DROP TRIGGER SLOW_SIGN_STAMP");
		}
	}
}
