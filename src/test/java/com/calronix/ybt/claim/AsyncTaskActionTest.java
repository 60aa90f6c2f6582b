/*
 * Checks the audit endpoint's answer codes against seeded batch and task rows: "0" with the batch
 * code in data when the asking user created a task still running on the batch, "1" when another
 * user asks, and "-1" once that task's QRTZ_STATE moves on.
 */
package com.calronix.ybt.claim;

import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import java.util.Map;

import org.junit.Test;

/**
 * The adjustment check before opening a batch's async tasks (ClaimAsynchronousTaskAction.audit).
 */
public class AsyncTaskActionTest extends ClaimOutTestBase {

	@Test
	@SuppressWarnings("unchecked")
	public void auditAnswersByCompilerAndRunningTask() throws Exception {
		// The batch in state A2 and one task row by user 1 with QRTZ_STATE '1' are the only rows
		// the first audit sees.
		jdbcTemplate.update("insert into T_CLAIM_ACCEPT_INFO (ID, BATCH_CODE, STATE) values (991000, 'ASYNCB1', 'A2')");
		jdbcTemplate.update("insert into T_CLAIM_ASYNCHRONOUS_TASK (ID, CREATE_USER_ID, BATCH_CODE, TASK_TYPE, QRTZ_STATE, STATE)"
				+ " values (991001, 1, 'ASYNCB1', '1', '1', '5')");
		Map<String, Object> answer = json(post("/ybt/ClaimAsynchronousTaskAction/audit").param("batchCode", "ASYNCB1").param("createUserId", "1"));
		assertEquals("0", answer.get("ret"));
		assertEquals("ASYNCB1", ((Map<String, Object>) answer.get("data")).get("batchCode"));
		// another compiler's batch
		assertEquals("1", json(post("/ybt/ClaimAsynchronousTaskAction/audit").param("batchCode", "ASYNCB1").param("createUserId", "2")).get("ret"));
		// a finished task no longer counts
		jdbcTemplate.update("update T_CLAIM_ASYNCHRONOUS_TASK set QRTZ_STATE = '2' where ID = 991001");
		assertEquals("-1", json(post("/ybt/ClaimAsynchronousTaskAction/audit").param("batchCode", "ASYNCB1").param("createUserId", "1")).get("ret"));
	}
}
