/*
 * Calls the ClaimAccidentsInfoAction endpoints through WebTestBase's call, which posts the request
 * and hands back the JSON answer as a map. Each test first seeds batches in T_CLAIM_ACCEPT_INFO
 * and cases in T_CLAIM_ACCIDENTS_INFO with jdbcTemplate. A person is one ID_NUMBER that appears in
 * several batches of the same policy code. The check's ret of -3 is passed back to signReturn, as
 * the screen would do. The level test lowers the administrator's CLAIM_LEVEL and restores it in a
 * finally block, so the other tests see the original value.
 */
package com.calronix.ybt.claim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import com.calronix.stub.core.CoreStandIn;
import com.calronix.test.WebTestBase;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The sign-return check (ClaimAccidentsInfoAction/checkSignReturn) of one case of an outsourced batch, and of a not-outsourced batch;
 * the sign-return to the partner (signReturn) that follows it.
 */
public class ClaimSignReturnCheckTest extends WebTestBase {

	/**
	 * Started once before the first test of the class, and left running for every test in it.
	 */
	@BeforeClass
	public static void partner() throws Exception {
		CoreStandIn.start();
	}

	@SuppressWarnings("unchecked")
	@Test
	public void oneCaseNamesTheLaterOutsourcedBatchOfItsPersonAndANotOutsourcedBatchAnswersOnlyItsOwnKeys() throws Exception {
		// Three outsourced batches of policy P957401: OB957401 in A8 and two later ones in A5.
		// OB957404 is the not-outsourced batch, with OUT_SOURCE null.
		jdbcTemplate.update("insert into T_CLAIM_ACCEPT_INFO (ID, BATCH_CODE, POLICY_CODE, OUT_SOURCE, SHUNTING, STATE) values (957401, 'OB957401',"
				+ " 'P957401', '1', '2', 'A8'), (957402, 'OB957402', 'P957401', '1', '2', 'A5'), (957403, 'OB957403', 'P957401', '1', '2', 'A5'),"
				+ " (957404, 'OB957404', 'P957404', NULL, '1', 'A8')");
		// Li (ID957411) has cases in OB957401 and OB957402, Wang (ID957412) in OB957401 and
		// OB957403, and Zhou only in OB957404.
		jdbcTemplate.update("insert into T_CLAIM_ACCIDENTS_INFO (ID, CLAIM_ACCEPT_INFO_ID, SINGLE_CODE, NAME, ID_TYPE, ID_NUMBER, DEL_FLAG) values"
				+ " (957411, 957401, 'S957411', 'Li', '0', 'ID957411', '0'), (957412, 957401, 'S957412', 'Wang', '0', 'ID957412', '0'),"
				+ " (957413, 957402, 'S957413', 'Li', '0', 'ID957411', '0'), (957414, 957403, 'S957414', 'Wang', '0', 'ID957412', '0'),"
				+ " (957415, 957404, 'S957415', 'Zhou', '0', 'ID957415', '0')");
		// Checking Li's case 957411 of OB957401 must answer -3, and its info must name OB957402
		// (Li's later batch) but not OB957403, which holds only Wang.
		Map<String, Object> answer = call(post("/ybt/ClaimAccidentsInfoAction/checkSignReturn").param("idss", "957411").param("id", "957401")
				.param("batchNum", "OB957401").param("ifReturnOut", "is").param("policyCode", "P957401").param("markAll", "false"));
		assertEquals(answer.toString(), "-3", answer.get("ret"));
		assertTrue(answer.get("info").toString().contains("OB957402"));
		assertFalse("the later batch of another person", answer.get("info").toString().contains("OB957403"));

		// Zhou's case is set to D4 so that the pending-sign list of batch 957404 has a row to
		// list.
		jdbcTemplate.update("update T_CLAIM_ACCIDENTS_INFO set STATE = 'D4' where ID = 957415");
		// The list and the ids request run before the check, as the screen runs them: the second
		// hands back the queryPrerequisite from the first row. Their answers are not asserted.
		Map<String, Object> list = call(post("/ybt/ClaimAccidentsInfoAction/queryPendingSignList").param("rows", "10").param("page", "1")
				.param("orderField", "ID").param("claimAcceptInfoId", "957404"));
		call(post("/ybt/ClaimAccidentsInfoAction/getPendingSignListIds").param("total", "10")
				.param("queryPrerequisite", (String) ((List<Map<String, Object>>) list.get("rows")).get(0).get("queryPrerequisite")));
		answer = call(post("/ybt/ClaimAccidentsInfoAction/checkSignReturn").param("idss", "957415").param("id", "957404")
				.param("batchNum", "OB957404").param("ifReturnOut", "is").param("policyCode", "P957404").param("markAll", "false"));
		// For the not-outsourced batch, the whole answer must be just ret 0, with no info naming
		// other batches.
		assertEquals(Collections.singletonMap("ret", "0"), answer);
	}

	/** One case goes back to the partner with the later batches' cases of its person, no other: deleted, kept as returned, recorded by case or whole batch. */
	@Test
	public void signReturnOfOneCaseTakesTheLaterBatchesCasesOfItsPersonBack() throws Exception {
		// Batch codes equal the batch ids, and single codes equal the case ids, so the comparisons
		// below can use ranges of either.
		jdbcTemplate.update("insert into T_CLAIM_ACCEPT_INFO (ID, BATCH_CODE, POLICY_CODE, OUT_SOURCE, SHUNTING, STATE, RECEIVING_UNIT_NUMBER) values (957501,"
				+ " '957501', 'P957501', '1', '2', 'A8', 'SN957501'), (957502, '957502', 'P957501', '1', '2', 'A5', 'SN957502'),"
				+ " (957503, '957503', 'P957501', '1', '2', 'A5', 'SN957503')");
		jdbcTemplate.update("insert into T_CLAIM_ACCIDENTS_INFO (ID, CLAIM_ACCEPT_INFO_ID, SINGLE_CODE, NAME, ID_TYPE, ID_NUMBER, DEL_FLAG) values"
				+ " (957511, 957501, '957511', 'Li', '0', 'ID957511', '0'), (957512, 957501, '957512', 'Wang', '0', 'ID957512', '0'),"
				+ " (957513, 957502, '957513', 'Li', '0', 'ID957511', '0'), (957514, 957502, '957514', 'Wang', '0', 'ID957512', '0'),"
				+ " (957515, 957503, '957515', 'Li', '0', 'ID957511', '0')");
		// ret -3 is the check's answer handed back; ifAll single returns only case 957511, and the
		// later batches' cases of the same person follow it.
		Map<String, Object> answer = call(post("/ybt/ClaimAccidentsInfoAction/signReturn").param("ids", "957511").param("batchNum", "957501")
				.param("signReturnReason", "check").param("ifReturnOut", "is").param("ifAll", "single").param("ifpolicy", "no").param("ret", "-3")
				.param("markAll", "false"));
		assertEquals(Collections.singletonMap("ret", "0"), answer);
		// Only Wang's cases remain. Li's 957511, 957513 and 957515 are deleted from the case table
		// and kept in T_CLAIM_ACCIDENTS_TEMP.
		assertEquals("957512,957514", jdbcTemplate.queryForObject("select LISTAGG(ID, ',') WITHIN GROUP (ORDER BY ID) from T_CLAIM_ACCIDENTS_INFO"
				+ " where ID between 957511 and 957515", String.class));
		assertEquals("957511,957513,957515", jdbcTemplate.queryForObject("select LISTAGG(SINGLE_CODE, ',') WITHIN GROUP (ORDER BY SINGLE_CODE)"
				+ " from T_CLAIM_ACCIDENTS_TEMP where SINGLE_CODE between '957511' and '957515'", String.class));
		// One return record per batch. 957501 and 957502 record the case returned from each, while
		// 957503 has an empty case id after the colon because its only case went back.
		assertEquals("957501:957511,957502:957513,957503:", jdbcTemplate.queryForObject("select LISTAGG(BATCH_CODE || ':' || CLAIM_ACCIDENTS_INFO_ID,"
				+ " ',') WITHIN GROUP (ORDER BY BATCH_CODE) from T_CLAIM_SING_RETURN_INFO where BATCH_CODE between '957501' and '957503'", String.class));
	}

	/** A signer without the amount's sign level is refused the sign-return of a case not outsourced, also when the screen sends no isNuclearStaff. */
	@Test
	public void signReturnOverTheSignersLevelIsRefused() throws Exception {
		jdbcTemplate.update("insert into T_CLAIM_ACCEPT_INFO (ID, BATCH_CODE, POLICY_CODE, SHUNTING, STATE, RECEIVING_UNIT_NUMBER) values (934701, '934701', 'P934701', '1', 'A8', 'SN934701')");
		jdbcTemplate.update("insert into T_CLAIM_ACCIDENTS_INFO (ID, CLAIM_ACCEPT_INFO_ID, SINGLE_CODE, STATE, DEL_FLAG) values (934711, 934701, '934711', 'D4', '0')");
		// the administrator's sign level lowered to 1 (up to 10000)
		Long level = jdbcTemplate.queryForObject("select CLAIM_LEVEL from T_EMPLOYEE where USER_NAME = 'admin'", Long.class);
		jdbcTemplate.update("update T_EMPLOYEE set CLAIM_LEVEL = 1 where USER_NAME = 'admin'");
		Map<String, Object> answer;
		try {
			// signMaxAmount 20000 is above the lowered level's 10000, and ifReturnOut no marks the
			// case as not outsourced.
			answer = call(post("/ybt/ClaimAccidentsInfoAction/signReturn").param("ids", "934711").param("id", "934701").param("batchNum", "934701")
					.param("signMaxAmount", "20000").param("signReturnReason", "check").param("ifReturnOut", "no").param("queryPrerequisite", "")
					.param("markAll", "false"));
		} finally {
			jdbcTemplate.update("update T_EMPLOYEE set CLAIM_LEVEL = ? where USER_NAME = 'admin'", level);
		}
		assertEquals(answer.toString(), "-1", answer.get("ret"));
		// The refusal leaves the case in D4, so nothing was returned.
		assertEquals("D4", jdbcTemplate.queryForObject("select STATE from T_CLAIM_ACCIDENTS_INFO where ID = 934711", String.class));
	}
}
