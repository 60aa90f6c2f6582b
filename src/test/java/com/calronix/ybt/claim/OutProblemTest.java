/*
 * These tests drive the outsourcing endpoints through the inherited json and body helpers, then
 * check what those calls wrote to the database through jdbcTemplate. push builds the O1000001
 * request that an outsourcer sends, keyed by one problemId, and the tests alter its text with
 * String.replace to make the other variants. CoreStandIn is started once for the class. One test
 * stops it and starts it again in a finally block, so later tests find it running.
 */
package com.calronix.ybt.claim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import com.calronix.common.tools.base.exception.ServiceException;
import com.calronix.stub.core.CoreStandIn;
import com.calronix.ybt.claim.service.ClaimOutPutTrackService;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/**
 * Outsourcing: the TPA list, problem cases an outsourcer pushes in, the case track.
 */
public class OutProblemTest extends ClaimOutTestBase {

	/**
	 * Used to write track entries directly, without going through an HTTP endpoint.
	 */
	@Autowired
	ClaimOutPutTrackService claimOutPutTrackService;

	@BeforeClass
	public static void core() throws Exception {
		// Runs once before every test in the class; problemJobsAreRefusedWhileThePartnerIsDown
		// stops it and restarts it before it returns.
		CoreStandIn.start();
	}

	@Test
	@SuppressWarnings("unchecked")
	public void tpaListEndsWithTheOwnEntry() throws Exception {
		List<Map<String, Object>> source = (List<Map<String, Object>>) json(post("/ybt/TpaAction/queryTpaAll")).get("source");
		assertEquals("外包商一", source.get(0).get("tpaName"));
		// The last entry must carry tpaId -1; casting to Number lets the check pass whatever
		// numeric type the JSON parse yields.
		assertEquals(-1, ((Number) source.get(source.size() - 1).get("tpaId")).intValue());
	}

	/**
	 * Every key is derived from problemId, so push(9001, ...) gives GUID g9001, serial SN9001 and
	 * batch B9001. detail is joined in as is, so it must contain no quote or backslash. Callers
	 * switch to a per-person push by replacing the exact text "allOrApart":"0".
	 */
	private String push(long problemId, String detail) {
		return "{\"txLifeRequestJson\":{\"transType\":\"O1000001\",\"transRefGUID\":\"g" + problemId + "\",\"object\":{"
				+ "\"serialNumber\":\"SN" + problemId + "\",\"problemId\":" + problemId + ",\"batchCode\":\"B" + problemId + "\","
				+ "\"allOrApart\":\"0\",\"insuredUnits\":\"某单位\",\"proDetail\":\"" + detail + "\",\"policyCode\":\"P1\","
				+ "\"organId\":\"1000000\",\"pushName\":\"外包甲\"}}}";
	}

	@Test
	public void pushedProblemIsStoredOnceAndLogged() throws Exception {
		String answer = body(post("/ybt/OutInfoAction/outPushProblem").content(push(9001, "缺发票")));
		assertTrue(answer, answer.contains("\"resultCode\":\"000\""));
		// OUT_ID holds the pushed problemId.
		Map<String, Object> row = jdbcTemplate.queryForMap("select * from T_CLAIM_OUT_PROBLEM where OUT_ID = 9001");
		// String.valueOf makes the check hold whatever numeric type the driver returns for
		// BELONG_ID.
		assertEquals("1", String.valueOf(row.get("BELONG_ID")));
		assertEquals("某单位", row.get("COMPANY_NAME"));
		assertEquals(1, jdbcTemplate.queryForObject("select count(*) from T_CLAIM_OUT_PROBLEM_MESSAGE where OUT_PROBLEM_ID = ?"
				+ " and MESSAGE_DETAIL = '缺发票'", Integer.class, row.get("ID")).intValue());
		// The exchange is logged under the serial number (SN9001), with the transType as its
		// message type.
		assertEquals(1, jdbcTemplate.queryForObject("select count(*) from T_QUERY_MESSAGE where KEY_MESSAGE = 'SN9001'"
				+ " and STATE = 'Y' and MESSAGE_TYPE = 'O1000001'", Integer.class).intValue());

		// a second push of the same problem asks again on the stored case
		body(post("/ybt/OutInfoAction/outPushProblem").content(push(9001, "再补病历")));
		// queryForObject throws if two rows match, so this also proves the second push updated the
		// stored row rather than adding one.
		assertEquals("再补病历", jdbcTemplate.queryForObject("select PRO_DETAILL from T_CLAIM_OUT_PROBLEM where OUT_ID = 9001", String.class));

		// a push without its detail is refused and stores nothing
		answer = body(post("/ybt/OutInfoAction/outPushProblem").content(push(9002, "x").replace("\"proDetail\":\"x\",", "")));
		// The replace removes the key together with its trailing comma, so the JSON stays valid
		// and the refusal comes from the missing detail.
		assertTrue(answer, answer.contains("\"resultCode\":\"001\""));
		assertEquals(0, jdbcTemplate.queryForObject("select count(*) from T_CLAIM_OUT_PROBLEM where OUT_ID = 9002", Integer.class).intValue());
	}

	@Test
	@SuppressWarnings("unchecked")
	public void trackRepeatsRefreshAndTheListFiltersByBatch() throws Exception {
		// Three calls go to batch 77001, two of them identical for T1, and one goes to 77002.
		claimOutPutTrackService.addTrackMsg("77001", "null", "P1", "T1", null);
		claimOutPutTrackService.addTrackMsg("77001", "null", "P1", "T1", null);
		claimOutPutTrackService.addTrackMsg("77001", "null", "P1", "T2", "失败");
		claimOutPutTrackService.addTrackMsg("77002", "null", "P1", "T1", null);
		Map<String, Object> page = json(post("/ybt/ClaimOutPutTrackAction/queryAll").param("rows", "10").param("page", "1")
				.param("batchCode", "77001"));
		// Two entries means the repeated T1 call refreshed the existing entry instead of adding
		// one, T2 is counted separately, and 77002 is filtered out.
		assertEquals(2, page.get("total"));
		assertEquals(2, ((List<Object>) page.get("rows")).size());
	}

	@Test
	@SuppressWarnings("unchecked")
	public void partnersProblemIsAnsweredPerPersonAndPushedBack() throws Exception {
		// The replace puts allOrApart 1 in place and appends a one-person problemList after it.
		body(post("/ybt/OutInfoAction/outPushProblem").content(push(9101, "总问题").replace("\"allOrApart\":\"0\"", "\"allOrApart\":\"1\","
				+ "\"problemList\":[{\"id\":91011,\"realName\":\"张三\",\"certiType\":\"1\",\"certiCode\":\"110\",\"singleCode\":\"S1\","
				+ "\"problemDetails\":\"缺发票\"}]")));
		Map<String, Object> problem = jdbcTemplate.queryForMap("select ID, SPONSOR_ID from T_CLAIM_OUT_PROBLEM where OUT_ID = 9101");
		assertEquals("1", String.valueOf(problem.get("SPONSOR_ID")));
		String pid = problem.get("ID").toString();
		Map<String, Object> page = json(post("/ybt/ClaimOutProblemSublistAction/seachProblemSublist").param("rows", "10").param("page", "1")
				.param("outPId", pid));
		// The only sublist row is the person from problemList; its id drives the answer and the
		// push back.
		String sid = ((List<Map<String, Object>>) page.get("rows")).get(0).get("id").toString();

		body(post("/ybt/ClaimOutProblemSublistAction/update").param("jsonInfo", "[{\"id\":" + sid + ",\"dealVerdict\":\"01\",\"dealOpinion\":\"已核实\"}]"));
		assertEquals("0", json(post("/ybt/ClaimOutProblemSublistAction/pushSublistInfo").param("changeIds", sid).param("outProblemId", pid)).get("ret"));
		// Concatenating in SQL checks both columns at once: state 4 and verdict 01.
		assertEquals("4:01", jdbcTemplate.queryForObject("select STATE || ':' || DEAL_VERDICT from T_CLAIM_OUT_PROBLEM_SUBLIST where ID = " + sid, String.class));
		assertEquals(1, jdbcTemplate.queryForObject("select count(*) from T_CLAIM_OUT_PROBLEM_MESSAGE where OUT_PROBLEM_SUBLITE_ID = " + sid
				+ " and MESSAGE_DETAIL = '已核实' and REPLY_FLAG = '1'", Integer.class).intValue());
		// The answer also moves the parent problem to state 4.
		assertEquals("4", jdbcTemplate.queryForObject("select STATE from T_CLAIM_OUT_PROBLEM where ID = " + pid, String.class));
		// Only the first page of 50 is searched for the case.
		assertTrue(body(post("/ybt/OutInfoAction/queryAcceptProblems").param("rows", "50").param("page", "1")).contains("\"outId\":9101"));
	}

	/** our push (a whole-case one too) is done while the partner answers; our push, answer and confirm are refused while it is down */
	@Test
	@SuppressWarnings("unchecked")
	public void problemJobsAreRefusedWhileThePartnerIsDown() throws Exception {
		// A whole-case problem (allOrApart 0) has no person rows, so it is pushed without
		// changeIds.
		String whole = ((Map<String, Object>) json(post("/ybt/ClaimOutProblemAction/add").param("allOrApart", "0").param("belongId", "1")
				.param("proDetaill", "整案问题")).get("data")).get("id").toString();
		assertEquals("0", json(post("/ybt/ClaimOutProblemSublistAction/pushSublistInfo").param("outProblemId", whole)).get("ret"));
		assertEquals("3", jdbcTemplate.queryForObject("select STATE from T_CLAIM_OUT_PROBLEM where ID = " + whole, String.class));

		String ours = ((Map<String, Object>) json(post("/ybt/ClaimOutProblemAction/add").param("allOrApart", "1").param("belongId", "1")
				.param("proDetaill", "总问题").param("updated", "[{\"name\":\"张三\",\"idType\":\"1\",\"idNumber\":\"110\",\"perDetail\":\"缺发票\"}]"))
				.get("data")).get("id").toString();
		// queryForObject needs exactly one matching row, which the single entry in updated
		// provides.
		String person = jdbcTemplate.queryForObject("select ID from T_CLAIM_OUT_PROBLEM_SUBLIST where OUT_PROBLEM_ID = " + ours, String.class);
		body(post("/ybt/OutInfoAction/outPushProblem").content(push(9201, "总问题").replace("\"allOrApart\":\"0\"", "\"allOrApart\":\"1\","
				+ "\"problemList\":[{\"id\":92011,\"realName\":\"李四\",\"certiType\":\"1\",\"certiCode\":\"110\",\"problemDetails\":\"缺病历\"}]")));
		String theirs = jdbcTemplate.queryForObject("select ID from T_CLAIM_OUT_PROBLEM where OUT_ID = 9201", String.class);
		String theirPerson = jdbcTemplate.queryForObject("select ID from T_CLAIM_OUT_PROBLEM_SUBLIST where OUT_PROBLEM_ID = " + theirs, String.class);
		// Everything below runs with the core down; the finally block brings it back even if an
		// assertion fails.
		CoreStandIn.stop();
		try {
			// Our push, their push back and our answer, each on a problem that has one person.
			for (MockHttpServletRequestBuilder job : Arrays.asList(
					post("/ybt/ClaimOutProblemSublistAction/pushSublistInfo").param("changeIds", person).param("outProblemId", ours),
					post("/ybt/ClaimOutProblemSublistAction/pushSublistInfo").param("changeIds", theirPerson).param("outProblemId", theirs),
					post("/ybt/ClaimOutProblemSublistAction/outPromInterface").param("changeIds", person).param("outProblemId", ours))) {
				try {
					body(job);
					// AssertionError is not a ServiceException, so it escapes the catch and fails
					// the test.
					throw new AssertionError("shown as done");
				} catch (ServiceException expected) {
				}
			}
		} finally {
			CoreStandIn.start();
		}
	}
}
