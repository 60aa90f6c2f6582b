package com.calronix.ybt.claim;

import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import com.calronix.stub.core.CoreStandIn;
import com.calronix.ybt.claim.entity.ClaimPolicyCfg;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Outsourcing, the partner's side: a policy's partner setting changed on its form; the problems ybt sends a partner and their confirmation.
 */
public class ClaimOutPassTest extends ClaimOutTestBase {

	@BeforeClass
	public static void core() throws Exception {
		CoreStandIn.start();
	}

	/** ybt confirms (O1000004) the partner's replies per person: once every person is confirmed its own problem is closed (7). */
	@Test
	public void confirmingEveryPersonClosesYbtsProblem() throws Exception {
		// Problem 987001 waits for confirmation in state 4 at data version 3.
		jdbcTemplate.update("insert into T_CLAIM_OUT_PROBLEM (ID, ALL_OR_APART, BELONG_ID, SPONSOR_ID, SERIAL_NUMBER, STATE, DATA_VERSION)"
				+ " values (987001, '1', 1, 0, 'SN987001', '4', 3)");
		// Two people, both at state 4, so confirming one at a time can be seen.
		jdbcTemplate.update("insert into T_CLAIM_OUT_PROBLEM_SUBLIST (ID, OUT_PROBLEM_ID, NAME, ID_TYPE, ID_NUMBER, DEAL_VERDICT, STATE)"
				+ " values (987011, 987001, '张三', '0', '987011', '01', '4'), (987012, 987001, '李四', '0', '987012', '02', '4')");

		// Only 987011 is confirmed; markAll false limits the change to the listed ids.
		assertEquals("0", json(post("/ybt/ClaimOutProblemSublistAction/outPromInterface").param("changeIds", "987011")
				.param("outProblemId", "987001").param("markAll", "false")).get("ret"));
		// Expected 4:7:4: the confirmed person is closed (7), while the problem stays open because
		// 987012 is not confirmed yet.
		assertEquals("4:7:4", jdbcTemplate.queryForObject("select p.STATE || ':' || a.STATE || ':' || b.STATE from T_CLAIM_OUT_PROBLEM p,"
				+ " T_CLAIM_OUT_PROBLEM_SUBLIST a, T_CLAIM_OUT_PROBLEM_SUBLIST b where p.ID = 987001 and a.ID = 987011 and b.ID = 987012", String.class));
		// markAll true with no changeIds confirms the rest, which closes the problem as well.
		json(post("/ybt/ClaimOutProblemSublistAction/outPromInterface").param("outProblemId", "987001").param("markAll", "true"));
		assertEquals("7:7", jdbcTemplate.queryForObject("select p.STATE || ':' || b.STATE from T_CLAIM_OUT_PROBLEM p, T_CLAIM_OUT_PROBLEM_SUBLIST b"
				+ " where p.ID = 987001 and b.ID = 987012", String.class));
	}

	/** The partner setting's form (findById, isModify) posts back the fields it shows, its times as it shows them (with milliseconds). */
	@Test
	public void partnerSettingIsChangedOnItsForm() throws Exception {
		// The .125 ms fraction checks that the form's round trip keeps milliseconds.
		jdbcTemplate.update("insert into T_CLAIM_POLICY_CFG (ID, POLICY_CODE, TPA_ID, SHUNTING, BATCH_AUTOMATIC_QUOTA, CREATE_DATE, MODIFY_DATE, DEL_FLAG,"
				+ " DATA_VERSION) values (987101, 'P987101', '1', '2', '1000', TIMESTAMP '2024-01-02 10:00:00.125', TIMESTAMP '2024-01-02 10:00:00.125', '0', 1)");
		// The form view is read from its model rather than JSON, in a newly signed-in session.
		ClaimPolicyCfg shown = (ClaimPolicyCfg) mockMvc.perform(get("/ybt/ClaimPolicyCfgAction/findById").contextPath("/ybt").session(signedIn())
				.param("id", "987101").param("isModify", "1")).andReturn().getModelAndView().getModel().get("entity");
		// The dates are posted as the shown entity's toString renders them, so the update receives
		// the times the form would send back.
		assertEquals("0", json(post("/ybt/ClaimPolicyCfgAction/update").param("id", "987101").param("policyCode", "P987101").param("tpaId", "1")
				.param("shunting", "2").param("batchAutomaticQuota", "3000").param("createDate", shown.getCreateDate().toString())
				.param("modifyDate", shown.getModifyDate().toString()).param("delFlag", "0").param("dataVersion", "1")).get("ret"));
		// Expected 3000:2:…: the new quota, the version raised from 1 to 2, and the creation time
		// unchanged to the millisecond.
		assertEquals("3000:2:2024-01-02 10:00:00.125", jdbcTemplate.queryForObject("select BATCH_AUTOMATIC_QUOTA || ':' || DATA_VERSION || ':'"
				+ " || TO_CHAR(CREATE_DATE, 'YYYY-MM-DD HH24:MI:SS.FF3') from T_CLAIM_POLICY_CFG where ID = 987101", String.class));
	}
}
