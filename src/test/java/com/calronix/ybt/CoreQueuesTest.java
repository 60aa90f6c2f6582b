/*
 * Plays the core system's side of the message queues. CoreQueues, connected to the broker the
 * context starts, puts XML files on the application's queues and topics and answers what the
 * application's senders put on the request queues. Each test seeds rows with ids around 915000,
 * sends or triggers a message, then polls the database through waitFor until the receivers' work
 * appears. CoreQueues is started before each test and stopped once after the class.
 */
package com.calronix.ybt;

import static org.junit.Assert.assertEquals;

import com.calronix.stub.core.CoreQueues;
import com.calronix.test.WebTestBase;
import com.calronix.ybt.claim.entity.ClaimBatchVeto;
import com.calronix.ybt.claim.entity.ClaimCaseRejects;
import com.calronix.ybt.change.mq.sender.ChangeInsuredrealizedSender;
import com.calronix.ybt.claim.mq.sender.SynchronousSender;
import com.calronix.ybt.claim.service.ClaimAcceptInfoService;

import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * The receivers' messages as the core system sends them from outside the application: through the broker's TCP
 * connector (test.broker.port), the core's side of the queues taken by the core stand-in's CoreQueues.
 */
public class CoreQueuesTest extends WebTestBase {

	/**
	 * These three beans send the outgoing messages that CoreQueues answers in the veto, batch-sync
	 * and real-name tests.
	 */
	@Autowired
	ClaimAcceptInfoService claimAcceptInfoService;
	@Autowired
	SynchronousSender synchronousSender;
	@Autowired
	ChangeInsuredrealizedSender changeInsuredrealizedSender;

	@Before
	public void core() throws Exception {
		CoreQueues.start(CoreQueues.brokerUrl()); // once the context has started the broker
	}

	@AfterClass
	public static void stopCore() throws Exception {
		CoreQueues.stop(); // the other tests take the request queues themselves
	}

	/** one of the core's messages, sent as the README's command sends it */
	static void send(String to, String text) throws Exception {
		// CoreQueues.send takes command-line arguments with a file path, so the text is first
		// written as UTF-8 to a temporary file.
		Path file = Files.createTempFile("core", ".xml");
		Files.write(file, text.getBytes("UTF-8"));
		CoreQueues.send(new String[] { "send", to, file.toString() });
	}

	String waitFor(String sql, String expected, Object... args) throws InterruptedException {
		String value = null;
		// Polls up to 300 times, 100 ms apart, about thirty seconds, and stops once the text
		// matches. The last value is returned so that a timed-out assertEquals shows what was
		// found.
		for (int i = 0; i < 300 && !expected.equals(value); i++, Thread.sleep(100)) { // the receivers may first work off what earlier tests left
			// String.valueOf renders the list as "[a, b]", so the expected values are written as
			// list text, such as "[85:8800815]".
			value = String.valueOf(jdbcTemplate.queryForList(sql, String.class, args));
		}
		return value;
	}

	/**
	 * Builds a zip with a single entry holding the JSON in UTF-8.
	 */
	static byte[] zip(String name, String json) throws Exception {
		ByteArrayOutputStream zip = new ByteArrayOutputStream();
		ZipOutputStream out = new ZipOutputStream(zip);
		out.putNextEntry(new ZipEntry(name));
		out.write(json.getBytes("UTF-8"));
		// Closing finishes the entry and the zip's directory; without it toByteArray would return
		// an incomplete archive.
		out.close();
		return zip.toByteArray();
	}

	void insureInfo(long id, String sendCode) {
		// SEND_CODE is the value that the status message's applyCode must match.
		jdbcTemplate.update("insert into T_INSURE_INFO (ID, SEND_CODE, STATE, DEL_FLAG, DATA_VERSION) values (?, ?, '1', '0', 1)", id, sendCode);
	}

	static String status(String to, String sendCode, String state) throws Exception {
		// applyCode carries the send code, policyCode is always 8800815, and pStateId is the new
		// state.
		send(to, "<notifyBusiness><notify><groupPolicy><applyCode>" + sendCode + "</applyCode><policyCode>8800815</policyCode><pStateId>" + state
				+ "</pStateId></groupPolicy></notify></notifyBusiness>");
		return sendCode;
	}

	@Test
	public void statusOnTheQueueMovesThePolicyAndStartsTheRealNameJob() throws Exception {
		// State 85 sets both the state and the policy code. It also queues a real-name message and
		// starts a task whose log is named by the send code.
		insureInfo(915001, "SC8800815");
		status("ybt.grouppolicStatus", "SC8800815", "85");
		assertEquals("[85:8800815]", waitFor("select STATE || ':' || POLICY_CODE from T_INSURE_INFO where ID = 915001", "[85:8800815]"));
		assertEquals("[契约实名化]", waitFor("select MESSAGE_TYPE from T_QUERY_MESSAGE where KEY_MESSAGE = 'SC8800815' and STATE is null",
				"[契约实名化]"));
		assertEquals("[SC8800815]", waitFor("select TASK_NAME from T_QRTZ_EXECUTION_LOG where TASK_NAME = 'SC8800815'", "[SC8800815]"));
	}

	@Test
	public void statusOnTheTopicMovesThePolicy() throws Exception {
		insureInfo(915002, "SC915002");
		// The "topic:" prefix sends the same message to the topic of that name instead of the
		// queue.
		status("topic:ybt.grouppolicStatus", "SC915002", "84");
		assertEquals("[84]", waitFor("select STATE from T_INSURE_INFO where ID = 915002", "[84]"));
	}

	@Test
	public void revokeUndoesTheChange() throws Exception {
		// The recognizee row is tied to change 915003, which has type 2, and revoke message
		// busiType 2 with busiId 915003 names that change.
		jdbcTemplate.update("insert into T_RECOGNIZEE_INFO (ID, INSURE_INFO_ID, SERIAL_NUMBER, PERSON_NAME, DEL_FLAG) values (915003, 915003, '1', '韩一', '0')");
		jdbcTemplate.update("insert into T_CHANGE_RECOGNIZEE_INFO (ID, CHANGE_ID, CHANGE_TYPE, INSURE_INFO_ID, SERIAL_NUMBER) values (915003, 915003, '2', 915003, '1')");
		send("ybt.revoke", "<notifyBusiness><notify><busiType>2</busiType><busiId>915003</busiId><policyChange><retraceOperate>1</retraceOperate>"
				+ "<causeCategory>客户撤销</causeCategory></policyChange></notify></notifyBusiness>");
		// The revoke marks the recognizee deleted and sets its message row to Y.
		assertEquals("[1]", waitFor("select DEL_FLAG from T_RECOGNIZEE_INFO where ID = 915003", "[1]"));
		assertEquals("[Y]", waitFor("select STATE from T_QUERY_MESSAGE where KEY_MESSAGE = '915003' and MESSAGE_TYPE = '保全撤销'", "[Y]"));
	}

	@Test
	public void vetoSentByTheProgramComesBackAnswered() throws Exception {
		// The batch starts in A3. vetoCaseInterface sends the veto out, and the core's answer must
		// move the batch to A1.
		jdbcTemplate.update("insert into T_CLAIM_ACCEPT_INFO (ID, BATCH_CODE, POLICY_CODE, RECEIVING_UNIT_NUMBER, STATE, SIGN_USER)"
				+ " values (915010, 'VETO915', '8800815', 'RU1', 'A3', '1')");
		ClaimBatchVeto veto = new ClaimBatchVeto();
		veto.setBatchNo("VETO915");
		veto.setVetoType("1");
		claimAcceptInfoService.vetoCaseInterface(veto);
		assertEquals("[A1]", waitFor("select STATE from T_CLAIM_ACCEPT_INFO where ID = 915010", "[A1]"));
	}

	@SuppressWarnings("unchecked")
	@Test
	public void caseVetoLowersTheBatchsApplicants() throws Exception {
		jdbcTemplate.update("insert into T_CLAIM_POLICY_INFO (ID, POLICY_ID, POLICY_CODE, PLAN_MODE, COMPANY_NAME) values (915011, 8800815, '8800815', '0', 'ACME')");
		// The action creates a batch with applyNum 2 and answers its id and batchCode, which the
		// accident row then uses.
		Map<String, Object> batch = (Map<String, Object>) call(post("/ybt/ClaimAcceptInfoAction/add").param("claimPolicyId", "915011")
				.param("claimResult", "1").param("applyUser", "Wang").param("receivingUnitNumber", "R915011").param("applyNum", "2")
				.param("commAccountBalance", "").param("str", "no")).get("data");
		jdbcTemplate.update("insert into T_CLAIM_ACCIDENTS_INFO (ID, CLAIM_ACCEPT_INFO_ID, BATCH_CODE, SINGLE_CODE, STATE, DEL_FLAG) values (915011, ?, ?, 'VC916', 'D8', '0')",
				batch.get("id"), batch.get("batchCode"));
		assertEquals("0", call(post("/ybt/ClaimAccidentsInfoAction/accidentsInfoVeto").param("id", "915011").param("state", "D8")
				.param("vetoReason", "1").param("vetoRemark", "不在保障范围")).get("ret"));
		// Vetoing the D8 accident moves it to D9 and lowers the batch's applyNum from 2 to 1.
		assertEquals("[D9:1]", waitFor("select c.STATE || ':' || b.APPLY_NUM from T_CLAIM_ACCIDENTS_INFO c, T_CLAIM_ACCEPT_INFO b"
				+ " where c.ID = 915011 and b.ID = c.CLAIM_ACCEPT_INFO_ID", "[D9:1]"));
	}

	@Test
	public void payModeSwitchLandsOnTheCase() throws Exception {
		// Customer 7 is seeded so the check shows that the switch leaves it unchanged.
		jdbcTemplate.update("insert into T_CLAIM_ACCIDENTS_INFO (ID, SINGLE_CODE, CUSTOMER_ID, STATE) values (915030, 'PM915', 7, 'E1')");
		send("ybt.paymodeSwitchNotify", "<paymodeswitchinfo><caseno>PM915</caseno><paymode>2</paymode><bankcode>0102</bankcode>"
				+ "<bankaccount>6222915</bankaccount></paymodeswitchinfo>");
		assertEquals("[2:0102:6222915:7]", waitFor("select PAY_MODE || ':' || BANK_CODE || ':' || BANK_ACCOUNT || ':' || CUSTOMER_ID"
				+ " from T_CLAIM_ACCIDENTS_INFO where ID = 915030", "[2:0102:6222915:7]"));
	}

	@Test
	public void batchSyncSentAfterSigningComesBackClosed() throws Exception {
		jdbcTemplate.update("insert into T_CLAIM_ACCEPT_INFO (ID, BATCH_CODE, POLICY_CODE, RECEIVING_UNIT_NUMBER, STATE) values (915020, 'SYNC915', '8800815', 'RU1', 'A9')");
		jdbcTemplate.update("insert into T_CLAIM_ASYNCHRONOUS_TASK (ID, BATCH_CODE, POLICY_CODE, TASK_TYPE, QRTZ_STATE) values (915020, 'SYNC915', '8800815', '2', '1')");
		// The batch is in A9 with an asynchronous task of type 2. The zipped JSON names the same
		// batch and policy that the core's answer refers to.
		synchronousSender.sendMessage(zip("SYNC915.json", "{\"claimBatch\":{\"batchNo\":\"SYNC915\",\"policyCode\":\"8800815\"}}"), "SYNC915", "uuid-915");
		// the core's Y: the batch closed, told to the track (no partner's close interface)
		assertEquals("[T5]", waitFor("select STATE from T_CLAIM_OUT_PUT_TRACK where BATCH_CODE = 'SYNC915'", "[T5]"));
	}

	@Test
	public void changeRealNameListSentComesBackAnswered() throws Exception {
		// The message row starts in state Y. The answer must fill in RESPONSE_MESSAGE.
		jdbcTemplate.update("insert into T_QUERY_MESSAGE (ID, KEY_MESSAGE, MESSAGE_TYPE, STATE, DATA_VERSION) values (915040, '915040', '保全实名化', 'Y', 1)");
		// the list of the policy's application SC8800815, as InsuredInfoMaintainServiceImpl zips it
		changeInsuredrealizedSender.sendMessage(zip("SC8800815.json", "{\"jsonHead\":{\"serviceId\":\"233\",\"changeId\":915040}}"), 915040L);
		// The LIKE result is read back as the text TRUE once the response holds policy 8800815
		// with result code 000.
		assertEquals("[TRUE]", waitFor("select RESPONSE_MESSAGE like '%<policyCode>8800815</policyCode><resultCode>000</resultCode>%'"
				+ " from T_QUERY_MESSAGE where ID = 915040", "[TRUE]"));
	}
}
