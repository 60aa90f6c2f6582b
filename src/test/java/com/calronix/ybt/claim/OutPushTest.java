/*
 * Drives the partner-facing OutInfoAction endpoints with JSON envelopes built by push and ask,
 * then checks the rows they write. The cases covered are: a whole batch pushed, processed by its
 * job and refused on repush; case numbers drawn and past claims returned; a claim received, logged
 * on failure and fed back; a claim pushed out to its partner and listed for its organ. The last
 * test calls the batch-copy DAO directly. The core service is started once for the class, and each
 * test seeds its own ids.
 */
package com.calronix.ybt.claim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import com.calronix.stub.core.CoreStandIn;
import com.calronix.ybt.claim.dao.ClaimProduceExecuteDao;

import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The partner's push of a whole claim batch (OutInfoAction/pushPackage) as the partner makes it: the batch is
 * stored under its number, OutBatchValidateJob validates and copies it (with its liability pays) and signs it within the quotas
 * through to the core; a second push of the signed batch is refused.
 */
public class OutPushTest extends ClaimOutTestBase {

	@BeforeClass
	public static void core() throws Exception {
		// The core is started before any test, because the batch job syncs the signed batch to it
		// and the investigation-style calls need it running.
		CoreStandIn.start();
	}

	static String push(String batchNo, String pay) {
		// Builds an O1000009 request with one case S985001, one bill and one liability pay. The
		// pay argument fills payAmount, rationalAmount and happenAmount, so "300" gives 300 in all
		// three.
		return "{\"txLifeRequestJson\":{\"transType\":\"O1000009\",\"transRefGUID\":\"g985001\",\"object\":{\"batchNo\":\"" + batchNo + "\","
				+ "\"serialNumber\":\"SN985001\",\"policyCode\":\"P985001\",\"organId\":\"1000000\",\"applyUser\":\"钱八\",\"applyType\":\"1\","
				+ "\"receiptDate\":\"2024-01-02\",\"handoverDate\":\"2024-01-03\",\"applyNum\":\"1\",\"billNum\":\"1\",\"registerConclusion\":\"1\","
				+ "\"shunting\":\"2\",\"claimAccidentsInfoList\":[{\"caseNo\":\"S985001\",\"realName\":\"钱八\",\"gender\":\"1\",\"birthday\":\"1980-01-02\","
				+ "\"certiType\":\"0\",\"certiCode\":\"110101198001029851\",\"claimBillInfoList\":[{\"billCode\":\"B985001\"}],"
				+ "\"liabilityClaimsList\":[{\"productId\":\"985001\",\"liabId\":\"1\",\"auditConclusion\":\"1\",\"payAmount\":\"" + pay + "\",\"deductAmount\":\"0\","
				+ "\"rationalAmount\":\"" + pay + "\",\"rate\":\"0\",\"deductExcessAmount\":\"0\",\"buckleAmount\":\"0\",\"happenAmount\":\"" + pay + "\"}]}]}}}";
	}

	@Test
	public void pushedBatchIsStoredValidatedAndSignedThenARepushIsRefused() throws Exception {
		// The claim row with serial SN985001 is what the stored batch links to: its CLAIM_INFO_ID
		// is expected to be 985001 below.
		jdbcTemplate.update("insert into T_CLAIM_INFO (ID, SERIAL_NUMBER, POLICY_CODE) values (985001, 'SN985001', 'P985001')");
		jdbcTemplate.update("insert into T_CLAIM_VEDIO_SCAN (ID, CODE_NUMBER, DEL_FLAG) values (985001, 'OB985001', '0')");
		// This sets a batch quota of 1000 and a case quota of 500 for the policy, so a pushed pay
		// of 300 falls within both and the batch can be signed automatically.
		jdbcTemplate.update("insert into T_CLAIM_POLICY_CFG (ID, POLICY_CODE, TPA_ID, AUDIT_USER_ID, SIGN_USER_ID, BATCH_AUTOMATIC_QUOTA,"
				+ " ACCIDENTS_AUTOMATIC_QUOTA, SHUNTING, DEL_FLAG) values (985001, 'P985001', '1', '1', '1', '1000', '500', '2', '0')");

		String answer = body(post("/ybt/OutInfoAction/pushPackage").content(push("OB985001", "300")));
		assertTrue(answer, answer.contains("\"resultCode\":\"000\""));
		// The expected text is built from the row as follows: the serial number appears twice
		// (SERIAL_NUMBER and RECEIVING_UNIT_NUMBER), then claim id 985001, outsourcer 1 (the
		// config's TPA_ID), organ 1000000 and shunting 2.
		assertEquals("SN985001:SN985001:985001:1:1000000:2", jdbcTemplate.queryForObject("select SERIAL_NUMBER || ':' || RECEIVING_UNIT_NUMBER || ':' || CLAIM_INFO_ID || ':' || OUT_SOURCE"
				+ " || ':' || ORG_CODE || ':' || SHUNTING from T_CLAIM_ACCEPT_INFO where BATCH_CODE = 'OB985001'", String.class));

		// the job copies the case with its pushed liability pay, signs it within the quotas (no earlier batch of the policy in 理算)
		// and, as the first push, queues its sign task and syncs it to the core: signed through (A9)
		assertEquals(1, waitFor("select count(*) from T_QRTZ_EXECUTION_LOG where TASK_NAME = 'OB985001' and REMARK = '任务执行完成'"));
		assertEquals("A9", jdbcTemplate.queryForObject("select STATE from T_CLAIM_ACCEPT_INFO where BATCH_CODE = 'OB985001'", String.class));
		// Exactly one liability pay row is expected: product 985001, liability 1 and pay 300, as
		// pushed.
		assertEquals("S985001:985001:1:300", jdbcTemplate.queryForObject("select c.SINGLE_CODE || ':' || p.PRODUCT_ID || ':' || p.LIAB_ID || ':'"
				+ " || TO_CHAR(p.PAY_AMOUNT) from T_LIABILITY_PAY p join T_CLAIM_ACCIDENTS_INFO c on c.ID = p.CLAIM_ACCIDENTS_INFO_ID"
				+ " join T_CLAIM_ACCEPT_INFO a on a.ID = c.CLAIM_ACCEPT_INFO_ID where a.BATCH_CODE = 'OB985001'", String.class));
		assertEquals(1, jdbcTemplate.queryForObject("select count(*) from T_CLAIM_ASYNCHRONOUS_TASK where BATCH_CODE = 'OB985001' and TASK_TYPE = '2'",
				Integer.class).intValue());

		// a batch signed through takes no push; one not signed (A12) does: the same batch row is overwritten
		answer = body(post("/ybt/OutInfoAction/pushPackage").content(push("OB985001", "200")));
		// The batch is in A9 after the first run, so this push is answered with code 096 and the
		// signed-batch message.
		assertTrue(answer, answer.contains("\"resultCode\":\"096\"") && answer.contains("批次已经签批"));
		jdbcTemplate.update("update T_CLAIM_ACCEPT_INFO set STATE = 'A12' where BATCH_CODE = 'OB985001'");
		answer = body(post("/ybt/OutInfoAction/pushPackage").content(push("OB985001", "200")));
		assertTrue(answer, answer.contains("\"resultCode\":\"000\""));
		assertEquals(1, jdbcTemplate.queryForObject("select count(*) from T_CLAIM_ACCEPT_INFO where BATCH_CODE = 'OB985001'", Integer.class).intValue());
	}

	/**
	 * Wraps any transaction type and object in the same txLifeRequestJson envelope, with a fixed
	 * transRefGUID.
	 */
	static String ask(String transType, String object) {
		return "{\"txLifeRequestJson\":{\"transType\":\"" + transType + "\",\"transRefGUID\":\"g985101\",\"object\":" + object + "}}";
	}

	@Test
	@SuppressWarnings("unchecked")
	public void partnerDrawsCaseNumbersAndGetsPastClaimsOnceNoCaseIsInTransit() throws Exception {
		// Transaction O1000002 with caseNumberType 1 and number 3 asks for three case numbers.
		Map<String, Object> answer = (Map<String, Object>) json(post("/ybt/OutInfoAction/getNumOut")
				.content(ask("O1000002", "{\"caseNumberType\":\"1\",\"number\":3}"))).get("txLifeResponse");
		List<String> numbers = (List<String>) ((Map<String, Object>) answer.get("responseInfoList")).get("responseInfoList");
		assertEquals(3, numbers.size());
		// The count stays 3 only if all three numbers differ and each is 15 characters long; a
		// duplicate or a different length lowers it.
		assertEquals(3, numbers.stream().distinct().filter(n -> n.length() == 15).count());

		// A batch in state A1 counts as a case in transit for policy P985101, so the first
		// past-claims request is answered with 001.
		jdbcTemplate.update("insert into T_CLAIM_ACCEPT_INFO (ID, BATCH_CODE, POLICY_CODE, STATE) values (985101, 'OB985101', 'P985101', 'A1')");
		jdbcTemplate.update("insert into T_CLAIM_ACCIDENTS_INFO (ID, CLAIM_ACCEPT_INFO_ID, POLICY_CODE, NAME, ID_TYPE, ID_NUMBER)"
				+ " values (985101, 985101, 'P985101', '孙九', '0', '110101198001029852')");
		// Two pays for the same product 7 and liability 8 (100 and 50) should come back as one
		// summed entry.
		jdbcTemplate.update("insert into T_LIABILITY_PAY (ID, CLAIM_ACCIDENTS_INFO_ID, PRODUCT_ID, LIAB_ID, PAY_AMOUNT) values (985101, 985101, 7, 8, 100)");
		jdbcTemplate.update("insert into T_LIABILITY_PAY (ID, CLAIM_ACCIDENTS_INFO_ID, PRODUCT_ID, LIAB_ID, PAY_AMOUNT) values (985102, 985101, 7, 8, 50)");
		String past = body(post("/ybt/OutInfoAction/pushClaimsData").content(ask("C80000049", "{\"policyCode\":\"P985101\"}")));
		assertTrue(past, past.contains("\"resultCode\":\"001\"") && past.contains("在途案件"));

		// Once the batch is in A3, it no longer blocks the request and the insured person is
		// listed.
		jdbcTemplate.update("update T_CLAIM_ACCEPT_INFO set STATE = 'A3' where ID = 985101");
		answer = (Map<String, Object>) json(post("/ybt/OutInfoAction/pushClaimsData").content(ask("C80000049", "{\"policyCode\":\"P985101\"}")))
				.get("txLifeResponse");
		List<Map<String, Object>> rows = (List<Map<String, Object>>) answer.get("recognizeeList");
		assertEquals(1, rows.size());
		// One row is expected for the insured person, with the pays summed: 100 + 50 = 150.
		assertEquals("110101198001029852:7:8:150", rows.get(0).get("certiCode") + ":" + rows.get(0).get("productId") + ":"
				+ rows.get(0).get("liabId") + ":" + ((Number) rows.get(0).get("payAmount")).intValue());
	}

	@Test
	public void partnersClaimIsReceivedThenFedBackAndAFailedReceiveKeepsItsStack() throws Exception {
		// A receive request for policy P985201 with one insured person and one bill.
		String receive = ask("O1000010", "{\"policyCode\":\"P985201\",\"insuredUnits\":\"单位985201\",\"totalNumber\":1,\"totalNumBill\":1,"
				+ "\"receiptDate\":\"2024-01-02\",\"organId\":\"1000000\",\"accidentsInfoList\":[{\"name\":\"周十\",\"idNumber\":\"110\",\"billNum\":1}]}");
		// no outsourcing config of the policy: refused, the message log keeps the stack
		body(post("/ybt/OutInfoAction/receiveCase").content(receive));
		String log = body(post("/ybt/QueryMessageAction/simpleQuery").param("rows", "10").param("page", "1").param("messageType", "O1000010"));
		// The failed receive is logged under its transaction type O1000010, and the exception
		// trace is kept in stackError.
		assertTrue(log, log.contains("\"stackError\":\"java.lang.NullPointerException"));

		// With this config row in place, the same request is accepted.
		jdbcTemplate.update("insert into T_CLAIM_POLICY_CFG (ID, POLICY_CODE, TPA_ID, SHUNTING, DEL_FLAG) values (985201, 'P985201', '1', '2', '0')");
		String answer = body(post("/ybt/OutInfoAction/receiveCase").content(receive));
		assertTrue(answer, answer.contains("\"resultCode\":\"000\""));
		// The serial number comes from the receive itself, so it is read back by policy code to
		// address the feedback.
		String sn = jdbcTemplate.queryForObject("select SERIAL_NUMBER from T_CLAIM_INFO where POLICY_CODE = 'P985201'", String.class);
		assertEquals("1", jdbcTemplate.queryForObject("select PUSH_DIRECTION from T_CLAIM_INFO where SERIAL_NUMBER = ?", String.class, sn));
		assertEquals(1, jdbcTemplate.queryForObject("select count(*) from T_CLAIM_OUT_PUT_TRACK where SERIAL_NUMBER = ? and STATE = 'T1'",
				Integer.class, sn).intValue());

		// Feedback with state T1 should move the claim to hand status 2 and state 01.
		answer = body(post("/ybt/OutInfoAction/caseFeedBack").content(ask("O1000011", "{\"serialNumber\":\"" + sn + "\",\"state\":\"T1\"}")));
		assertTrue(answer, answer.contains("\"resultCode\":\"000\""));
		assertEquals("2:01", jdbcTemplate.queryForObject("select HAND_STATUS || ':' || STATE from T_CLAIM_INFO where SERIAL_NUMBER = ?", String.class, sn));
	}

	@Test
	public void receivedClaimIsPushedToThePolicysPartnerWithItsPeople() throws Exception {
		// The claim has a receipt timestamp and one person with two bills; the config names
		// partner 1 for its policy.
		jdbcTemplate.update("insert into T_CLAIM_INFO (ID, SERIAL_NUMBER, POLICY_CODE, RECEIPT_DATE, ORG_CODE, DATA_VERSION)"
				+ " values (953101, 'SN953101', 'P953101', TIMESTAMP '2024-03-05 10:00:00', '1000000', 1)");
		jdbcTemplate.update("insert into T_ACCIDENTS_INFO (ID, CLAIM_INFO_ID, NAME, ID_NUMBER, BILL_NUM, DEL_FLAG) values (953101, 953101, '吴一', '953101X', 2, '0')");
		jdbcTemplate.update("insert into T_CLAIM_POLICY_CFG (ID, POLICY_CODE, TPA_ID, DEL_FLAG) values (953101, 'P953101', '1', '0')");

		// This endpoint's ret is compared as the number 1, not the string "0" used elsewhere.
		assertEquals(1, json(post("/ybt/OutInfoAction/pushOut").param("outCode", "1").param("oId", "953101").param("serialNumber", "SN953101")).get("ret"));
		String sent = jdbcTemplate.queryForObject("select REQUEST_MESSAGE from T_QUERY_MESSAGE where KEY_MESSAGE = 'SN953101' and MESSAGE_TYPE = 'O1000012'"
				+ " and STATE = 'Y'", String.class);
		// The receipt timestamp is sent as a date only: 2024-03-05 10:00:00 becomes "2024-03-05".
		assertTrue(sent, sent.contains("\"receiptDate\":\"2024-03-05\"") && sent.contains("\"idNumber\":\"953101X\""));
		// After the push, the claim is expected at hand status 0, outsourcer 1 and state 01, with
		// a T10 track row.
		assertEquals("0:1:01", jdbcTemplate.queryForObject("select HAND_STATUS || ':' || OUT_SOURCE || ':' || STATE from T_CLAIM_INFO where ID = 953101", String.class));
		assertEquals(1, jdbcTemplate.queryForObject("select count(*) from T_CLAIM_OUT_PUT_TRACK where SERIAL_NUMBER = 'SN953101' and STATE = 'T10'",
				Integer.class).intValue());
	}

	/** The partner's received claim is the partner's organ's, live: once fed back (01) it is on that organ's claim list. */
	@Test
	public void receivedClaimIsListedForItsOrganOnceFedBack() throws Exception {
		// Shunting 2 and partner 1 let the receive succeed without any other seeded row.
		jdbcTemplate.update("insert into T_CLAIM_POLICY_CFG (ID, POLICY_CODE, TPA_ID, SHUNTING, DEL_FLAG) values (955101, 'P955101', '1', '2', '0')");
		body(post("/ybt/OutInfoAction/receiveCase").content(ask("O1000010", "{\"policyCode\":\"P955101\",\"insuredUnits\":\"单位955101\",\"totalNumber\":1,"
				+ "\"totalNumBill\":2,\"receiptDate\":\"2024-01-02\",\"organId\":\"1000000\",\"accidentsInfoList\":[{\"name\":\"张三\",\"idNumber\":\"955101\",\"billNum\":2}]}")));
		String sn = jdbcTemplate.queryForObject("select SERIAL_NUMBER from T_CLAIM_INFO where POLICY_CODE = 'P955101'", String.class);
		body(post("/ybt/OutInfoAction/caseFeedBack").content(ask("O1000011", "{\"serialNumber\":\"" + sn + "\",\"state\":\"T1\"}")));
		// stateflag 01 matches the state the feedback sets, so the claim is listed only after that
		// step.
		assertTrue(body(post("/ybt/ClaimInfoAction/simpleQuery2").param("rows", "50").param("page", "1").param("stateflag", "01"))
				.contains("\"serialNumber\":\"" + sn + "\""));
	}

	/** The copy (OUT_COPY_TEMP) of a pushed batch whose case is already split: its liability pay is recorded once. */
	@Test
	public void copyOfABatchWithItsCaseSplitRecordsThePushedPayOnce() throws Exception {
		// Seeds a batch, case S985301, an upload detail 985301 under main 985302, and a temporary
		// pay keyed by that detail and the case's single code; the copy call reads them.
		jdbcTemplate.update("insert into T_CLAIM_ACCEPT_INFO (ID, BATCH_CODE, POLICY_CODE) values (985301, 'OB985301', 'P985301')");
		jdbcTemplate.update("insert into T_CLAIM_ACCIDENTS_INFO (ID, CLAIM_ACCEPT_INFO_ID, SINGLE_CODE, POLICY_CODE) values (985301, 985301, 'S985301', 'P985301')");
		jdbcTemplate.update("insert into T_FILE_UPLOAD_DETAIL (ID, FILE_UPLOAD_MAIN_ID) values (985301, 985302)");
		jdbcTemplate.update("insert into T_LIABILITY_CLAIM_TEMP (ID, FILE_UPLOAD_DETAIL_ID, SINGLE_CODE, PRODUCT_ID, LIAB_ID, PAY_AMOUNT, AUDIT_CONCLUSION)"
				+ " values (985301, 985301, 'S985301', 985001, 1, '300', '1')");
		((ClaimProduceExecuteDao) wac.getBean("claimProduceExecuteDao")).outCopyTemp(1L, "1000000", 985301L, 985302L, 0L, 0L);
		// After one copy, the case should have exactly one liability pay and one bill pay; a
		// second row in either would mean the pushed pay was recorded twice.
		assertEquals("1:1", jdbcTemplate.queryForObject("select (select count(*) from T_LIABILITY_PAY where CLAIM_ACCIDENTS_INFO_ID = 985301) || ':'"
				+ " || (select count(*) from T_BILL_PAY where CLAIM_ACCIDENTS_INFO_ID = 985301) from DUAL", String.class));
	}
}
