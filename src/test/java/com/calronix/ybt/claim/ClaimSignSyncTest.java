package com.calronix.ybt.claim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.calronix.common.arithmetic.ArithmeticTestBase;
import com.calronix.stub.core.CoreStandIn;

import java.sql.Connection;
import java.sql.ResultSet;
import java.util.Map;

import javax.jms.ConnectionFactory;
import javax.jms.Destination;
import javax.jms.Message;

import org.h2.api.Trigger;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.jms.core.JmsTemplate;

/**
 * A batch signed on the sign screen (签批, ClaimAcceptInfoAction/signedTest) to its end: the sign job re-adjusts its cases
 * (BatchAutomaticAdjustmentJob), sums their pays on the batch and syncs it to the core system, whose answer (played by the
 * test on the response queue) closes it (A3); a sign the job refuses ends at A12 with the reason. The jobs' writes that
 * only move a signed batch's version are held for two seconds (SlowJobWrite), as a busy database may hold them.
 */
public class ClaimSignSyncTest extends ArithmeticTestBase {

	@Autowired
	@Qualifier("jmsConnectionFactory")
	ConnectionFactory connectionFactory;
	@Autowired
	@Qualifier("synchronousRequest")
	Destination synchronousRequest;
	@Autowired
	@Qualifier("synchronousResponse")
	Destination synchronousResponse;

	@BeforeClass
	public static void startCore() throws Exception {
		CoreStandIn.start();
	}

	@Before
	public void slowJobWrites() {
		// H2 instantiates the class by name and calls it for every updated row. The trigger is
		// dropped after each test so it cannot outlive the class.
		jdbcTemplate.execute("CREATE TRIGGER SLOW_JOB_WRITE AFTER UPDATE ON T_CLAIM_ACCEPT_INFO FOR EACH ROW CALL '" + SlowJobWrite.class.getName() + "'");
	}

	@After
	public void dropSlowJobWrites() {
		jdbcTemplate.execute("DROP TRIGGER SLOW_JOB_WRITE");
	}

	/** Holds for two seconds a job's write of a signed batch of this class (925xxx, A9) that moves its version but not its state. */
	public static class SlowJobWrite implements Trigger {
		/**
		 * Column positions, found once in init. A column that is not found leaves its index at 0.
		 */
		private int id, state, version;

		@Override
		public void init(Connection conn, String schema, String trigger, String table, boolean before, int type) throws java.sql.SQLException {
			ResultSet columns = conn.getMetaData().getColumns(null, schema, table, null);
			while (columns.next()) {
				String name = columns.getString("COLUMN_NAME");
				// ORDINAL_POSITION starts at 1, while the row arrays start at 0.
				int index = columns.getInt("ORDINAL_POSITION") - 1;
				id = "ID".equals(name) ? index : id;
				state = "STATE".equals(name) ? index : state;
				version = "DATA_VERSION".equals(name) ? index : version;
			}
		}

		@Override
		public void fire(Connection conn, Object[] oldRow, Object[] newRow) {
			// Only writes on threads named quartz… are held, only for 925xxx rows that stay A9
			// while DATA_VERSION changes. The test's own updates and its request calls run
			// unslowed.
			if (String.valueOf(newRow[id]).matches("925\\d{3}") && "A9".equals(oldRow[state]) && "A9".equals(newRow[state])
					&& !String.valueOf(oldRow[version]).equals(String.valueOf(newRow[version])) && Thread.currentThread().getName().startsWith("quartz")) {
				try {
					Thread.sleep(2000);
				} catch (InterruptedException e) {
					// Restores the interrupt flag so the job's thread still sees it.
					Thread.currentThread().interrupt();
				}
			}
		}
	}

	/**
	 * Polls up to 200 times at 100 ms, about 20 s. It returns the last value read, so a failed
	 * assertEquals shows what the row held.
	 */
	private String waitFor(String expected, String sql) throws InterruptedException {
		String value = null;
		for (int i = 0; i < 200 && !expected.equals(value); i++, Thread.sleep(100)) {
			value = jdbcTemplate.queryForObject(sql, String.class);
		}
		return value;
	}

	private void batch(long id, long policyId, String policyCode, int applyNum) {
		// The batch code is the id as text, e.g. 925003 → '925003'. Every batch starts at A2 with
		// DATA_VERSION 1.
		jdbcTemplate.update("INSERT INTO T_CLAIM_ACCEPT_INFO (ID, BATCH_CODE, POLICY_ID, POLICY_CODE, STATE, RECEIVING_UNIT_NUMBER, APPLY_NUM, DATA_VERSION)"
				+ " VALUES (?, ?, ?, ?, 'A2', 'RU925', ?, 1)", id, String.valueOf(id), policyId, policyCode, applyNum);
	}

	private void accident(long id, long accept, String name, String idNumber, String state) {
		// Batch and policy columns are copied from the accept row; if that row is missing, nothing
		// is inserted. The recognizee id is id+100 and the customer id id+200, e.g. 925004 →
		// 925104, 925204.
		jdbcTemplate.update("INSERT INTO T_CLAIM_ACCIDENTS_INFO (ID, CLAIM_ACCEPT_INFO_ID, BATCH_CODE, POLICY_ID, POLICY_CODE, SINGLE_CODE, NAME, ID_TYPE, ID_NUMBER,"
				+ " GENDER, BIRTHDAY, CLAIM_RECOGNIZEE_INFO_ID, CUSTOMER_ID, STATE, DATA_VERSION) SELECT ?, ID, BATCH_CODE, POLICY_ID, POLICY_CODE, ?, ?, '1', ?, '1',"
				+ " DATE '1990-01-01', ?, ?, ?, 1 FROM T_CLAIM_ACCEPT_INFO WHERE ID = ?", id, String.valueOf(id), name, idNumber, id + 100, id + 200, state, accept);
	}

	private void bill(long id, long accident, long accept, int amount) {
		// Product 925002, liability 11, matching the arithmetic set saved for policy 925001 in the
		// first test.
		jdbcTemplate.update("INSERT INTO T_CLAIM_BILL_INFO (ID, BILL_CODE, CLAIM_ACCIDENTS_INFO_ID, CLAIM_ACCEPT_INFO_ID, PRODUCT_ID, PRODUCT_NAME, LIAB_ID,"
				+ " HAPPEN_AMOUNT, ACCEPT_FLAG) VALUES (?, ?, ?, ?, 925002, '医疗险', 11, ?, '1')", id, "BILL" + id, accident, accept, amount);
	}

	private void sign(String id, String policyCode) throws Exception {
		assertEquals("0", json("/ClaimAcceptInfoAction/signedTest", "id", id, "signMaxAmount", "0", "policyCode", policyCode, "trialIdea", "同意").get("ret"));
	}

	/**
	 * Two cases adjusted with the rule (bills 1000 and 500: pays 720 and 320), concluded and submitted for sign, beside a
	 * case cancelled before its entry (D9: no bills, no policy of its own): the sign job and the sync leave the cancelled case
	 * out, the batch carries its cases' pays and the core's answer, given while the sign job ends, closes it and its signed
	 * cases (D7), the cancelled one left cancelled.
	 */
	@Test
	public void batchWithACancelledCaseIsSignedAndClosedWithItsCasesPays() throws Exception {
		Map<String, String> ids = buildArithmetic("SGS", true);
		jdbcTemplate.update("INSERT INTO T_CLAIM_POLICY_INFO (ID, POLICY_ID, POLICY_CODE, VERIFY_FLAG) VALUES (925001, 925001, '925009', '3')");
		assertEquals("0", json("/GroupInsuranceAlgorithmAction/saveArithmeticSet", "policyId", "925001", "productId[]", "925002", "groupInfoAlId[]", "",
				"arithmeticCode", ids.get("code"), "flag", "0").get("ret"));
		batch(925003, 925001, "925009", 2);
		accident(925004, 925003, "张三", "110101199001011234", "D3");
		accident(925014, 925003, "李四", "110101199001015678", "D3");
		// Inserted without policy columns or bills, so the adjustment and the sync have nothing of
		// it to carry.
		jdbcTemplate.update("INSERT INTO T_CLAIM_ACCIDENTS_INFO (ID, CLAIM_ACCEPT_INFO_ID, SINGLE_CODE, NAME, ID_TYPE, ID_NUMBER, GENDER, BIRTHDAY, STATE, DATA_VERSION)"
				+ " VALUES (925024, 925003, '925024', '王五', '1', '110101199001019999', '1', DATE '1990-01-01', 'D9', 2)");
		bill(925005, 925004, 925003, 1000);
		bill(925015, 925014, 925003, 500);
		assertEquals("0", json("/ClaimAccidentsInfoAction/batchAdjustment", "changeIds", "925004,925014", "flagAll", "false",
				"claimAcceptInfoId", "925003").get("ret"));
		// Conclusions may only be saved after the batch's adjustment task reaches QRTZ_STATE 2.
		assertEquals("2", waitFor("2", "SELECT MAX(QRTZ_STATE) FROM T_CLAIM_ASYNCHRONOUS_TASK WHERE BATCH_CODE = '925003'"));
		for (String accident : new String[] { "925004", "925014" }) {
			assertEquals("0", json("/BillPayAction/updateAll", "id", accident, "claimAcceptInfoId", "925003", "policyCode", "925009", "clickflag", "save",
					"updated", "[{\"productId\":925002,\"liabId\":11,\"auditConclusion\":\"1\",\"auditAccording\":\"ok\",\"totalAmountFee\":\"\"}]",
					"billInfoUpdated", "").get("ret"));
			assertEquals("0", json("/ClaimAccidentsInfoAction/submitApproval", "id", accident, "claimAcceptInfoId", "925003", "policyCode", "925009").get("ret"));
		}
		sign("925003", "925009");
		// the core takes the batch from the request queue and, a moment later, answers it synced
		String end = "SELECT STATE || ':' || TO_CHAR(PAY_AMOUNT, 'FM99990.00') || ':' || NVL(RETURN_INFO, '-') FROM T_CLAIM_ACCEPT_INFO WHERE ID = 925003";
		JmsTemplate core = new JmsTemplate(connectionFactory);
		core.setReceiveTimeout(20000);
		// Waits up to 20 s for the message with the BatchNo property; on timeout it is null and
		// the assert shows the batch row.
		Message sent = core.receiveSelected(synchronousRequest, "BatchNo = '925003'");
		assertNotNull(jdbcTemplate.queryForObject(end, String.class), sent);
		// The answer comes half a second later, while the slowed job writes of the signed batch
		// are still running.
		Thread.sleep(500);
		core.convertAndSend(synchronousResponse, "{\"batchNo\":\"925003\",\"result\":\"Y\"}");
		// The pays 720 + 320 = 1040.00. The cancelled case adds nothing.
		assertEquals("A3:1040.00:-", waitFor("A3:1040.00:-", end));
		// Ordered by ID: 925004 and 925014 close at D7, and 925024 stays D9.
		assertEquals("D7:D7:D9", jdbcTemplate.queryForObject("SELECT LISTAGG(STATE, ':') WITHIN GROUP (ORDER BY ID) FROM T_CLAIM_ACCIDENTS_INFO"
				+ " WHERE CLAIM_ACCEPT_INFO_ID = 925003", String.class));
	}

	/** A case submitted for sign without a bill pay: the sync refuses it and the batch shows why, however slow the sign job's stamp of the batch. */
	@Test
	public void refusedSignEndsAtA12WithItsReason() throws Exception {
		// Policy 925501 has no arithmetic set, and the case below gets no bill.
		batch(925103, 925501, "925509", 1);
		accident(925104, 925103, "张三", "110101199001011234", "D4");
		sign("925103", "925509");
		String end = "SELECT STATE || ':' || NVL(RETURN_INFO, '-') FROM T_CLAIM_ACCEPT_INFO WHERE ID = 925103";
		// The reason text is compared in full.
		assertEquals("A12:签批组织报文:险种赔付claimProduct为空", waitFor("A12:签批组织报文:险种赔付claimProduct为空", end));
	}
}
