package com.calronix.ybt.claim;

import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import com.calronix.stub.core.CoreStandIn;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Outsourcing, the partner's side: the problems ybt sends a partner and their confirmation.
 */
public class ClaimOutPassTest extends ClaimOutTestBase {

	@BeforeClass
	public static void core() throws Exception {
		CoreStandIn.start();
	}

	/** ybt confirms (O1000004) the partner's replies per person: once every person is confirmed its own problem is closed (7). */
	@Test
	public void confirmingEveryPersonClosesYbtsProblem() throws Exception {
		jdbcTemplate.update("insert into T_CLAIM_OUT_PROBLEM (ID, ALL_OR_APART, BELONG_ID, SPONSOR_ID, SERIAL_NUMBER, STATE, DATA_VERSION)"
				+ " values (987001, '1', 1, 0, 'SN987001', '4', 3)");
		jdbcTemplate.update("insert into T_CLAIM_OUT_PROBLEM_SUBLIST (ID, OUT_PROBLEM_ID, NAME, ID_TYPE, ID_NUMBER, DEAL_VERDICT, STATE)"
				+ " values (987011, 987001, '张三', '0', '987011', '01', '4'), (987012, 987001, '李四', '0', '987012', '02', '4')");

		assertEquals("0", json(post("/ybt/ClaimOutProblemSublistAction/outPromInterface").param("changeIds", "987011")
				.param("outProblemId", "987001").param("markAll", "false")).get("ret"));
		assertEquals("4:7:4", jdbcTemplate.queryForObject("select p.STATE || ':' || a.STATE || ':' || b.STATE from T_CLAIM_OUT_PROBLEM p,"
				+ " T_CLAIM_OUT_PROBLEM_SUBLIST a, T_CLAIM_OUT_PROBLEM_SUBLIST b where p.ID = 987001 and a.ID = 987011 and b.ID = 987012", String.class));
		json(post("/ybt/ClaimOutProblemSublistAction/outPromInterface").param("outProblemId", "987001").param("markAll", "true"));
		assertEquals("7:7", jdbcTemplate.queryForObject("select p.STATE || ':' || b.STATE from T_CLAIM_OUT_PROBLEM p, T_CLAIM_OUT_PROBLEM_SUBLIST b"
				+ " where p.ID = 987001 and b.ID = 987012", String.class));
	}
}
