package com.calronix.ybt.claim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import com.calronix.test.WebTestBase;

import java.util.Collections;
import java.util.Map;

import org.junit.Test;

/**
 * The sign-return check (ClaimAccidentsInfoAction/checkSignReturn) of one case of an outsourced batch, and of a not-outsourced batch.
 */
public class ClaimSignReturnCheckTest extends WebTestBase {

	@Test
	public void oneCaseNamesTheLaterOutsourcedBatchOfItsPersonAndANotOutsourcedBatchAnswersOnlyItsOwnKeys() throws Exception {
		jdbcTemplate.update("insert into T_CLAIM_ACCEPT_INFO (ID, BATCH_CODE, POLICY_CODE, OUT_SOURCE, SHUNTING, STATE) values (957401, 'OB957401',"
				+ " 'P957401', '1', '2', 'A8'), (957402, 'OB957402', 'P957401', '1', '2', 'A5'), (957403, 'OB957403', 'P957401', '1', '2', 'A5'),"
				+ " (957404, 'OB957404', 'P957404', NULL, '1', 'A8')");
		jdbcTemplate.update("insert into T_CLAIM_ACCIDENTS_INFO (ID, CLAIM_ACCEPT_INFO_ID, SINGLE_CODE, NAME, ID_TYPE, ID_NUMBER, DEL_FLAG) values"
				+ " (957411, 957401, 'S957411', 'Li', '0', 'ID957411', '0'), (957412, 957401, 'S957412', 'Wang', '0', 'ID957412', '0'),"
				+ " (957413, 957402, 'S957413', 'Li', '0', 'ID957411', '0'), (957414, 957403, 'S957414', 'Wang', '0', 'ID957412', '0'),"
				+ " (957415, 957404, 'S957415', 'Zhou', '0', 'ID957415', '0')");
		Map<String, Object> answer = call(post("/ybt/ClaimAccidentsInfoAction/checkSignReturn").param("idss", "957411").param("id", "957401")
				.param("batchNum", "OB957401").param("ifReturnOut", "is").param("policyCode", "P957401").param("markAll", "false"));
		assertEquals(answer.toString(), "-3", answer.get("ret"));
		assertTrue(answer.get("info").toString().contains("OB957402"));
		assertFalse("the later batch of another person", answer.get("info").toString().contains("OB957403"));

		call(post("/ybt/ClaimAccidentsInfoAction/getPendingSignListIds").param("queryPrerequisite", " and 1 = 0").param("total", "10"));
		answer = call(post("/ybt/ClaimAccidentsInfoAction/checkSignReturn").param("idss", "957415").param("id", "957404")
				.param("batchNum", "OB957404").param("ifReturnOut", "is").param("policyCode", "P957404").param("markAll", "false"));
		assertEquals(Collections.singletonMap("ret", "0"), answer);
	}
}
