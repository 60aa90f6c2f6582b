/*
 * Runs the claim sign-off and batch adjustment jobs once through the Quartz trigger service, as
 * the screens do. Each test waits on execution log rows and asserts the states the jobs leave in
 * the database. In one test the test plays the core system on JMS: it takes the sign-off's request
 * from the request queue and answers on the response queue. Tests share the admin employee's sign
 * level, which is restored afterwards, and policy 95320101, whose mutex row is removed at the end.
 */
package com.calronix.ybt.claim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import com.calronix.common.authrity.entity.User;
import com.calronix.common.taskquartz.service.QrtzTriggersService;
import com.calronix.stub.core.CoreStandIn;
import com.calronix.ybt.claim.entity.ClaimAcceptInfo;
import com.calronix.ybt.claim.entity.ClaimAsynchronousTask;
import com.calronix.ybt.claim.job.ClaimAsynchronousJob;
import com.calronix.ybt.claim.job.ClaimbatchAsynchronousJob;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import javax.jms.BytesMessage;
import javax.jms.ConnectionFactory;
import javax.jms.Destination;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.jms.core.JmsTemplate;

/**
 * The claim sign-off and batch adjustment jobs as the scheduler runs them; the sign-off's sync
 * message round trip (the core's answer played by the test on the response queue).
 */
public class ClaimSignJobTest extends ClaimOutTestBase {

	/**
	 * Schedules the one-shot jobs under a task name that the execution log is later searched by.
	 */
	@Autowired
	QrtzTriggersService qrtzTriggersService;
	/**
	 * The connection factory and the two queues below let the test act as the core: it reads the
	 * sign-off's message and sends the answer.
	 */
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
	public static void core() throws Exception {
		CoreStandIn.start();
	}

	/**
	 * Job user 1, acting for authorized user 2 in organ 1000000, as the job data's USER_INFO_KEY.
	 */
	private User user() {
		User user = new User();
		user.setUserId(1L);
		user.setAuthorizedUserId(2L);
		user.setOrganId("1000000");
		return user;
	}

	/**
	 * Waits for and counts log rows that mark the named task as finished; tests expect exactly 1.
	 */
	private int finished(String taskName) throws InterruptedException {
		return waitFor("select count(*) from T_QRTZ_EXECUTION_LOG where TASK_NAME = ? and REMARK = '任务执行完成'", taskName);
	}

	/** the sign job as the sign screen starts it, with the batch as read (at version): isOut, else the tax-preferred branch */
	private void sign(long id, String code, Long version, boolean isOut) throws Exception {
		ClaimAcceptInfo entity = new ClaimAcceptInfo();
		entity.setId(id);
		entity.setBatchCode(code);
		entity.setDataVersion(version);
		Map<String, Object> data = new HashMap<String, Object>();
		data.put("USER_INFO_KEY", user());
		data.put("entity", entity);
		data.put("ysshFlag", !isOut);
		data.put("isOut", isOut);
		data.put("trialIdea", "同意");
		qrtzTriggersService.executeOnceTask(code + "signed", "理赔批次签批", ClaimAsynchronousJob.class.getName(), "签批", data);
		assertEquals(1, finished(code + "signed"));
	}

	@Test
	public void outsourcedSignOffSendsTheBatchAndTakesTheCoreAnswer() throws Exception {
		// Batch SIGNB1 waits for sign-off in state A8, with an open task of type 2 that the core's
		// answer later closes.
		jdbcTemplate.update("insert into T_CLAIM_ACCEPT_INFO (ID, BATCH_CODE, POLICY_CODE, STATE) values (992000, 'SIGNB1', '99200001', 'A8')");
		jdbcTemplate.update("insert into T_CLAIM_ASYNCHRONOUS_TASK (ID, CREATE_USER_ID, BATCH_CODE, POLICY_CODE, TASK_TYPE, QRTZ_STATE, STATE)"
				+ " values (992001, 1, 'SIGNB1', '99200001', '2', '1', '5')");
		sign(992000, "SIGNB1", null, true);

		Map<String, Object> accept = jdbcTemplate.queryForMap("select * from T_CLAIM_ACCEPT_INFO where ID = 992000");
		// The sign-off moves the batch, and its handle record, to A9 and stores the trial idea.
		assertEquals("A9", accept.get("STATE"));
		assertEquals("同意", accept.get("TRIAL_IDEA"));
		assertEquals("A9", jdbcTemplate.queryForObject("select ACCEPT_STATE from T_AUTH_HANDLE where BATCH_CODE = 'SIGNB1'", String.class));
		assertEquals(1, waitFor("select count(*) from T_QUERY_MESSAGE where KEY_MESSAGE = 'SIGNB1' and STATE = 'Y'"));

		// the core takes the zipped batch from the request queue and answers a failure
		JmsTemplate core = new JmsTemplate(connectionFactory);
		// The receive waits up to 5000 ms, and the selector takes only this batch's message, so
		// other tests' messages on the queue are left alone.
		core.setReceiveTimeout(5000);
		BytesMessage sent = (BytesMessage) core.receiveSelected(synchronousRequest, "BatchNo = 'SIGNB1'");
		assertNotNull(sent);
		assertTrue(sent.getBodyLength() > 0);
		// A result of N makes the task end in state 3 with Quartz state 2, the handle move to A13,
		// and the answer be logged under its own group.
		core.convertAndSend(synchronousResponse, "{\"batchNo\":\"SIGNB1\",\"result\":\"N\"}");
		assertEquals(1, waitFor("select count(*) from T_CLAIM_ASYNCHRONOUS_TASK where ID = 992001 and STATE = '3' and QRTZ_STATE = '2'"));
		assertEquals(1, waitFor("select count(*) from T_AUTH_HANDLE where BATCH_CODE = 'SIGNB1' and ACCEPT_STATE = 'A13'"));
		assertEquals(1, waitFor("select count(*) from T_QRTZ_EXECUTION_LOG where TASK_NAME = 'SIGNB1' and GROUP_NAME = '签批核心异步返回'"));
	}

	@Test
	public void outsourcedOrTaxPreferredSignOffWhoseSyncFailsEndsA12WithItsReason() throws Exception {
		// n 0 uses ids 992300 and 992301 with code SIGNF0; n 1 uses 992310 and 992311 with code
		// SIGNF1.
		for (int n = 0; n < 2; n++) { // the outsourced branch, then the tax-preferred one (its sync pages the batch's cases)
			long id = 992300 + 10 * n;
			String code = "SIGNF" + n;
			jdbcTemplate.update("insert into T_CLAIM_ACCEPT_INFO (ID, BATCH_CODE, POLICY_CODE, STATE, DATA_VERSION) values (?, ?, '99230001', 'A8', 1)", id, code);
			// a case without pays: the sync's message can't be built
			jdbcTemplate.update("insert into T_CLAIM_ACCIDENTS_INFO (ID, CLAIM_ACCEPT_INFO_ID, BATCH_CODE, POLICY_CODE, SINGLE_CODE, STATE) values (?, ?, ?, '99230001', ?, 'D4')",
					id + 1, id, code, code + "1");
			// the sign screen's stamp after it handed the batch (read at version 1) to the job
			jdbcTemplate.update("update T_CLAIM_ACCEPT_INFO set STATE = 'A9', SIGN_USER = '1', DATA_VERSION = 2 where ID = ?", id);
			// The job gets version 1 although the row is now at 2, as happens when the screen
			// stamps the batch after starting the job.
			sign(id, code, 1L, n == 0);

			Map<String, Object> accept = jdbcTemplate.queryForMap("select * from T_CLAIM_ACCEPT_INFO where ID = ?", id);
			// Both branches end the batch in A12, with the message build's reason stored in
			// RETURN_INFO.
			assertEquals(code, "A12", accept.get("STATE"));
			assertTrue(String.valueOf(accept.get("RETURN_INFO")), String.valueOf(accept.get("RETURN_INFO")).contains("claimProduct为空"));
		}
	}

	@Test
	public void taxPreferredSignOffSendsEachCaseWithItsOwnBills() throws Exception {
		jdbcTemplate.update("insert into T_CLAIM_ACCEPT_INFO (ID, BATCH_CODE, POLICY_CODE, STATE, DATA_VERSION) values (992400, 'SIGNY1', '99240001', 'A8', 1)");
		// Case 992400 belongs to batch 992399 but has the same id as batch SIGNY1, so a lookup
		// that mixes a batch id with a case id would pull in its OTHERBILL.
		jdbcTemplate.update("insert into T_CLAIM_ACCIDENTS_INFO (ID, CLAIM_ACCEPT_INFO_ID, BATCH_CODE, POLICY_CODE, SINGLE_CODE, STATE) values"
				+ " (992401, 992400, 'SIGNY1', '99240001', 'SIGNY11', 'D4'), (992400, 992399, 'SIGNY0', '99240001', 'SIGNY01', 'D4')");
		// the batch's case and, with the batch's id, another batch's case: each with its bill
		jdbcTemplate.update("insert into T_CLAIM_BILL_INFO (ID, CLAIM_ACCIDENTS_INFO_ID, BILL_CODE, HAPPEN_AMOUNT) values (992401, 992401, 'OWNBILL', 100), (992400, 992400, 'OTHERBILL', 50)");
		jdbcTemplate.update("insert into T_BILL_PAY (ID, CLAIM_BILL_INFO_ID, CLAIM_ACCIDENTS_INFO_ID, PRODUCT_ID, LIAB_ID, PAY_AMOUNT) values (992401, 992401, 992401, 7, 11, 80)");
		sign(992400, "SIGNY1", null, false);

		// The job writes its payload under ZIP_FILE_PATH, as a JSON file named after that
		// directory.
		File dir = new File(jdbcTemplate.queryForObject("select ZIP_FILE_PATH from T_CLAIM_ACCEPT_INFO where ID = 992400", String.class));
		String sent = new String(Files.readAllBytes(new File(dir, dir.getName() + ".json").toPath()), "UTF-8");
		JSONArray cases = JSONObject.fromObject(sent).getJSONArray("claimCase"); // one object, as the core reads it
		assertEquals(sent, 1, cases.size());
		// The single claimCase holds SIGNY11 with OWNBILL, and OTHERBILL appears nowhere in the
		// file.
		assertTrue(sent, cases.toString().contains("SIGNY11") && cases.toString().contains("OWNBILL") && !sent.contains("OTHERBILL"));
	}

	@Test
	public void batchAdjustmentWaitsWhileThePolicyIsBeingAdjusted() throws Exception {
		jdbcTemplate.update("insert into T_CLAIM_ACCEPT_INFO (ID, BATCH_CODE, POLICY_CODE, POLICY_ID, STATE) values (992100, 'ADJB1', '99210001', 99210001, 'A2')");
		// Another batch, 992099, holds the policy's adjustment mutex.
		jdbcTemplate.update("insert into T_ADJUSTMENT_MUTEX_INFO (ID, POLICY_CODE, CLAIM_ACCEPT_INFO_ID) values (992101, '99210001', 992099)");
		ClaimAsynchronousTask task = new ClaimAsynchronousTask();
		task.setId(992102L);
		task.setBatchCode("ADJB1");
		task.setPolicyCode("99210001");
		task.setClaimAcceptInfoId(992100L);
		Map<String, Object> data = new HashMap<String, Object>();
		data.put("USER_INFO_KEY", user());
		data.put("claimAsynchronousTask", task);
		data.put("shihuaFlag", false);
		// The task name joins the batch code, "batch" and the task id, which is the pattern the
		// screen test below looks up.
		qrtzTriggersService.executeOnceTask("ADJB1batch992102", "理赔批次理算", ClaimbatchAsynchronousJob.class.getName(), "理算", data);

		assertEquals(1, finished("ADJB1batch992102"));
		// the running adjustment keeps the policy: no second mutex entry
		assertEquals(1, (int) jdbcTemplate.queryForObject("select count(*) from T_ADJUSTMENT_MUTEX_INFO where POLICY_CODE = '99210001'", Integer.class));
	}

	@Test
	public void auditScreensBatchAdjustmentRunsTheBatchJob() throws Exception {
		jdbcTemplate.update("insert into T_CLAIM_ACCEPT_INFO (ID, BATCH_CODE, POLICY_ID, POLICY_CODE, STATE, APPLY_NUM) values (992201, 'ADJB2', 99220001, '99220001', 'A2', 1)");
		jdbcTemplate.update("insert into T_CLAIM_ACCIDENTS_INFO (ID, CLAIM_ACCEPT_INFO_ID, BATCH_CODE, POLICY_CODE, SINGLE_CODE, STATE) values (992202, 992201, 'ADJB2', '99220001', 'ADJS2', 'D3')");
		// ret "0" means the screen accepted the request; the job runs under the id of the task row
		// it created.
		assertEquals("0", json(post("/ybt/ClaimAccidentsInfoAction/batchAdjustment").param("changeIds", "992202").param("claimAcceptInfoId", "992201")
				.param("flagAll", "false")).get("ret"));
		Long task = jdbcTemplate.queryForObject("select ID from T_CLAIM_ASYNCHRONOUS_TASK where BATCH_CODE = 'ADJB2'", Long.class);
		assertEquals(1, finished("ADJB2batch" + task));
	}

	@Test
	public void signScreenChecksTheSignLevelThenStartsTheSignJob() throws Exception {
		jdbcTemplate.update("insert into T_CLAIM_ACCEPT_INFO (ID, BATCH_CODE, POLICY_CODE, STATE, APPLY_NUM) values (953201, '953201', '95320101', 'A2', 1)");
		jdbcTemplate.update("insert into T_CLAIM_ACCIDENTS_INFO (ID, CLAIM_ACCEPT_INFO_ID, BATCH_CODE, POLICY_CODE, SINGLE_CODE, BIRTHDAY, STATE)"
				+ " values (953202, 953201, '953201', '95320101', '953202', DATE '1990-02-02', 'D4')");
		// the administrator's sign level (T_EMPLOYEE.CLAIM_LEVEL, seeded 3) lowered to 1 (up to 10000): a batch that needs more is refused
		Long level = jdbcTemplate.queryForObject("select CLAIM_LEVEL from T_EMPLOYEE where USER_NAME = 'admin'", Long.class);
		jdbcTemplate.update("update T_EMPLOYEE set CLAIM_LEVEL = 1 where USER_NAME = 'admin'");
		Map<String, Object> answer;
		// The finally block restores the level even if the call fails, so later tests see the
		// seeded value.
		try {
			answer = json(post("/ybt/ClaimAcceptInfoAction/signedTest").param("id", "953201").param("signMaxAmount", "20000")
					.param("policyCode", "95320101").param("trialIdea", "同意"));
		} finally {
			jdbcTemplate.update("update T_EMPLOYEE set CLAIM_LEVEL = ? where USER_NAME = 'admin'", level);
		}
		// At level 1 a signMaxAmount of 20000 is refused with ret -1; at the restored level the
		// same request passes with "0".
		assertEquals(answer.toString(), "-1", answer.get("ret"));
		answer = json(post("/ybt/ClaimAcceptInfoAction/signedTest").param("id", "953201").param("signMaxAmount", "20000")
				.param("policyCode", "95320101").param("trialIdea", "同意"));
		assertEquals(answer.toString(), "0", answer.get("ret"));
		// not outsourced: the policy is held for the adjustment the sign job queues
		assertEquals(1, finished("953201signed"));
		// After the sign job, the batch holds the policy's mutex and has an adjustment task
		// queued.
		assertEquals(1, waitFor("select count(*) from T_ADJUSTMENT_MUTEX_INFO where CLAIM_ACCEPT_INFO_ID = 953201"));
		assertEquals(1, waitFor("select count(*) from T_CLAIM_ASYNCHRONOUS_TASK where BATCH_CODE = '953201'"));
	}

	@Test
	public void caseApprovedByAnAuthorizedUserIsRecordedForTheUserItActsFor() throws Exception {
		jdbcTemplate.update("insert into T_CLAIM_ACCEPT_INFO (ID, BATCH_CODE, POLICY_CODE, RECEIVING_UNIT_NUMBER, STATE, APPLY_NUM) values (953301, '953301', '95330101', '953301', 'A2', 1)");
		jdbcTemplate.update("insert into T_CLAIM_ACCIDENTS_INFO (ID, CLAIM_ACCEPT_INFO_ID, BATCH_CODE, POLICY_CODE, SINGLE_CODE, STATE, DATA_VERSION)"
				+ " values (953302, 953301, '953301', '95330101', '953302', 'D3', 1)");
		// A fresh session is signed in and its user is set to act for user 2, which the handle
		// record must show in AUTH_TO.
		session = signedIn();
		((User) session.getAttribute("USER_INFO_KEY")).setAuthorizedUserId(2L);
		assertEquals("0", json(post("/ybt/ClaimAccidentsInfoAction/submitBatchApproval").param("changeIds", "953302").param("flagAll", "false")
				.param("batchId", "953301").param("policyCode", "95330101").param("total", "1").param("queryPrerequisite", "")).get("ret"));
		assertEquals(1, waitFor("select count(*) from T_AUTH_HANDLE where BATCH_CODE = '953301' and ACCIDENT_ID = 953302 and AUTH_TO = 2"
				+ " and REMARK = '直接审核通过提交签批'"));
	}

	@Test
	public void signedPublicAccountBatchQueuesAllItsCasesButTheCancelled() throws Exception {
		// APPLY_NUM 2 matches the two D4 cases; case 956304 in D9 is the one left out of the task.
		jdbcTemplate.update("insert into T_CLAIM_ACCEPT_INFO (ID, BATCH_CODE, POLICY_CODE, STATE, APPLY_NUM) values (956301, '956301', '95320101', 'A2', 2)");
		jdbcTemplate.update("insert into T_CLAIM_ACCIDENTS_INFO (ID, CLAIM_ACCEPT_INFO_ID, BATCH_CODE, POLICY_CODE, SINGLE_CODE, STATE) values"
				+ " (956302, 956301, '956301', '95320101', '956302', 'D4'), (956303, 956301, '956301', '95320101', '956303', 'D4'),"
				+ " (956304, 956301, '956301', '95320101', '956304', 'D9')");
		jdbcTemplate.update("insert into T_CLAIM_PRODUCT_MONEY (ID, CLAIM_ACCEPT_INFO_ID, FUNDS_PROVIDED) values (956301, 956301, '01')");
		// the policy is being adjusted: the sign screen queues the task itself
		jdbcTemplate.update("insert into T_ADJUSTMENT_MUTEX_INFO (ID, POLICY_CODE, CLAIM_ACCEPT_INFO_ID) values (956301, '95320101', 956300)");
		Map<String, Object> answer = json(post("/ybt/ClaimAcceptInfoAction/signedTest").param("id", "956301").param("signMaxAmount", "0")
				.param("policyCode", "95320101").param("trialIdea", "同意"));
		assertEquals(answer.toString(), "0", answer.get("ret"));
		// TOTAL_NUMBER 2 shows the D9 case was not counted.
		assertEquals(1, waitFor("select count(*) from T_CLAIM_ASYNCHRONOUS_TASK where BATCH_CODE = '956301' and TOTAL_NUMBER = 2"));
		// Frees policy 95320101, which the sign-level test also uses, so its mutex check counts
		// only its own row.
		jdbcTemplate.update("delete from T_ADJUSTMENT_MUTEX_INFO where ID = 956301");
	}
}
