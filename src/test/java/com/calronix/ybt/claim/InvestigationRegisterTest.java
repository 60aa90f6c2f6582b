package com.calronix.ybt.claim;

import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import com.calronix.stub.core.CoreStandIn;

import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * An investigation registered on a claim case (the core system's C80000021 through the stand-in)
 * and then cancelled (C80000022): the task, its inspect id from the core and the case state.
 */
public class InvestigationRegisterTest extends ClaimOutTestBase {

	@BeforeClass
	public static void startCore() throws Exception {
		// Started once per class so the core call made by add gets an answer.
		CoreStandIn.start();
	}

	@Test
	@SuppressWarnings("unchecked")
	public void registerThenCancel() throws Exception {
		// The case starts in D3. Adding an investigation moves it to E2, and closing the only open
		// one brings it back.
		jdbcTemplate.update("insert into T_CLAIM_ACCIDENTS_INFO (ID, SINGLE_CODE, BATCH_CODE, POLICY_CODE, DECLARED_AMOUNT, STATE)"
				+ " values (994000, 'INVS1', 'INVB994', '99400001', 120.5, 'D3')");
		Map<String, Object> answer = json(post("/ybt/InvestigationInfoAction/add").param("claimAccidentsInfoId", "994000")
				.param("singleCode", "INVS1").param("yornLoacl", "0").param("province", "000000"));
		assertEquals("0", answer.get("ret"));
		Map<String, Object> task = jdbcTemplate.queryForMap("select * from T_INVESTIGATION_INFO where CLAIM_ACCIDENTS_INFO_ID = 994000");
		// the core's inspect id for the batch, and the claim's data copied onto the task
		assertEquals(994L, ((Number) task.get("INSPECT_ID")).longValue());
		assertEquals("99400001", task.get("POLICY_CODE"));
		assertEquals("E2", jdbcTemplate.queryForObject("select STATE from T_CLAIM_ACCIDENTS_INFO where ID = 994000", String.class));

		// consultion "1" with a note closes the task at STATUS 20.
		answer = json(post("/ybt/InvestigationInfoAction/submitInfo").param("id", task.get("ID").toString())
				.param("consultion", "1").param("supplementNote", "无需调查"));
		assertEquals("0", answer.get("ret"));
		assertEquals(20, jdbcTemplate.queryForObject("select STATUS from T_INVESTIGATION_INFO where ID = ?", Integer.class, task.get("ID")).intValue());
		// no open investigation left: the case goes back to D3
		assertEquals("D3", jdbcTemplate.queryForObject("select STATE from T_CLAIM_ACCIDENTS_INFO where ID = 994000", String.class));
	}
}
