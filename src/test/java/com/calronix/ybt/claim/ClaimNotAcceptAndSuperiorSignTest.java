package com.calronix.ybt.claim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import com.calronix.stub.core.CoreStandIn;

import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * A partner's not-accept closes the batch's own cases; a liability pay is deleted by its id; a batch taken from the
 * sign pool gets its signer, and handed up for a superior's sign is answered as done.
 */
public class ClaimNotAcceptAndSuperiorSignTest extends ClaimOutTestBase {

	@BeforeClass
	public static void core() throws Exception {
		// Started once for the class, before any request here.
		CoreStandIn.start();
	}

	private String notAccept(String batchCode) throws Exception {
		// An O1000005 not-accept for the batch, with registerConclusion 2.
		return body(post("/ybt/OutInfoAction/notAccept").content("{\"txLifeRequestJson\":{\"transType\":\"O1000005\",\"transRefGUID\":\"g986001\","
				+ "\"object\":{\"batchCode\":\"" + batchCode + "\",\"serialNumber\":\"SN986001\",\"registerConclusion\":\"2\",\"noregisterCause\":\"不予立案\"}}}"));
	}

	@Test
	public void notAcceptClosesTheBatchsOwnCasesOnly() throws Exception {
		// batch 986001's case is 986011; case 986001 (the batch's id) belongs to batch 986002
		jdbcTemplate.update("insert into T_CLAIM_ACCEPT_INFO (ID, BATCH_CODE, STATE) values (986001, 'OB986001', 'A1'), (986002, 'OB986002', 'A1'),"
				+ " (986003, 'OB986003', 'A1')");
		// Case 986001 has the same id as batch 986001 but belongs to batch 986002. Closing cases
		// by the batch id instead of by their batch would wrongly close it.
		jdbcTemplate.update("insert into T_CLAIM_ACCIDENTS_INFO (ID, CLAIM_ACCEPT_INFO_ID, STATE) values (986011, 986001, 'D1'), (986001, 986002, 'D1')");
		String answer = notAccept("OB986001");
		assertTrue(answer, answer.contains("\"resultCode\":\"000\""));
		// Batch and its own case are closed (A10, D10); the other batch's case stays D1.
		assertEquals("A10:D10:D1", jdbcTemplate.queryForObject("select a.STATE || ':' || c.STATE || ':' || o.STATE from T_CLAIM_ACCEPT_INFO a,"
				+ " T_CLAIM_ACCIDENTS_INFO c, T_CLAIM_ACCIDENTS_INFO o where a.ID = 986001 and c.ID = 986011 and o.ID = 986001", String.class));
		// a batch without cases
		answer = notAccept("OB986003");
		assertTrue(answer, answer.contains("\"resultCode\":\"000\""));
		// A batch with no cases still closes and answers 000.
		assertEquals("A10", jdbcTemplate.queryForObject("select STATE from T_CLAIM_ACCEPT_INFO where ID = 986003", String.class));
	}

	@Test
	public void liabilityPayIsDeletedByItsId() throws Exception {
		jdbcTemplate.update("insert into T_LIABILITY_PAY (ID, CLAIM_ACCIDENTS_INFO_ID, PAY_AMOUNT) values (986101, 986101, 10)");
		assertEquals("0", json(post("/ybt/LiabilityPayAction/deleteById").param("id", "986101")).get("ret"));
		assertEquals(0, jdbcTemplate.queryForObject("select count(*) from T_LIABILITY_PAY where ID = 986101", Integer.class).intValue());
	}

	@Test
	public void superiorSignIsAnsweredAsDoneAndAMissingBatchRefused() throws Exception {
		jdbcTemplate.update("insert into T_CLAIM_ACCEPT_INFO (ID, BATCH_CODE, STATE, DATA_VERSION) values (986201, 'OB986201', 'A2', 1)");
		// the signer takes the batch from the sign pool: its signer, the version the sign screen was handed kept
		body(post("/ybt/ClaimAcceptInfoAction/skipToSign").param("id", "986201").param("falg", "0").param("pendingSignNum", "1").param("payAmount", "0"));
		// Signer 1 is set, and DATA_VERSION stays at 1.
		assertEquals("1:1", jdbcTemplate.queryForObject("select SIGN_USER || ':' || DATA_VERSION from T_CLAIM_ACCEPT_INFO where ID = 986201", String.class));
		Map<String, Object> answer = json(post("/ybt/ClaimAcceptInfoAction/submitSuperiorSigned").param("id", "986201"));
		// ret comes back as the number 1, not the string, and with no data.
		assertEquals(answer.toString(), 1, answer.get("ret"));
		assertNull(answer.get("data"));
		assertNull(jdbcTemplate.queryForObject("select SIGN_USER from T_CLAIM_ACCEPT_INFO where ID = 986201", String.class));
		// The AssertionError is an Error, not an Exception, so the catch below lets it through and
		// the test fails.
		try {
			json(post("/ybt/ClaimAcceptInfoAction/submitSuperiorSigned").param("id", "986299"));
			throw new AssertionError("missing batch handed up");
		} catch (Exception expected) {
			assertEquals("提交上级签批失败", expected.getMessage());
		}
	}
}
