/*
 * Seeds two batches whose 15-digit codes are their ids left-padded with zeros, then drives two
 * endpoints by those codes. Returning the entry batch is expected to move its D3 case to D6, with
 * the return reason as remark. The claim bill-file delete on the batch that has a VETO_USER is
 * expected to answer flag "0" and leave the upload detail row in place.
 */
package com.calronix.ybt.claim;

import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import com.calronix.test.WebTestBase;

import org.junit.Test;

/** A batch found by its zero-padded 15-digit code (getUnm's) as the screens send it. */
public class ClaimBatchCodeTest extends WebTestBase {

	@Test
	public void zeroPaddedBatchCodeFindsItsBatch() throws Exception {
		// Batch 920700 has no veto user and is the one returned; 920800 carries VETO_USER 'admin'
		// for the delete check.
		jdbcTemplate.update("INSERT INTO T_CLAIM_ACCEPT_INFO (ID, BATCH_CODE, RECEIVING_UNIT_NUMBER, VETO_USER) VALUES (920700, '000000000920700', 'R920700', NULL),"
				+ " (920800, '000000000920800', 'R920800', 'admin')");
		jdbcTemplate.update("INSERT INTO T_CLAIM_ACCIDENTS_INFO (ID, CLAIM_ACCEPT_INFO_ID, SINGLE_CODE, STATE) VALUES (920701, 920700, 'S920701', 'D3')");
		assertEquals("0", call(post("/ybt/ClaimAccidentsInfoAction/returnEntryBatch").param("ids", "920701").param("markAll", "false")
				.param("batchCod", "000000000920700").param("entryReturnReason", "bill missing").param("returnRadio", "1").param("queryPrerequisite", "")).get("ret"));
		// State and remark are read as one joined string, so a single assertion checks both the
		// new state and the stored reason.
		assertEquals("D6:bill missing", jdbcTemplate.queryForObject("SELECT STATE || ':' || RETURN_REMARK FROM T_CLAIM_ACCIDENTS_INFO WHERE ID = 920701", String.class));
		// the claim bill-file delete of a vetoed batch is refused and keeps the upload record
		jdbcTemplate.update("INSERT INTO T_FILE_UPLOAD_MAIN (ID, PROCESS_STATUS) VALUES (920810, '1')");
		jdbcTemplate.update("INSERT INTO T_FILE_UPLOAD_DETAIL (ID, FILE_UPLOAD_MAIN_ID) VALUES (920811, 920810)");
		assertEquals("0", call(post("/ybt/security/RecognizeeInfoTempAction/deleteByUploadDetailIdForClaim").param("batchCode", "000000000920800")
				.param("fileUploadDetailId", "920811").param("processResult", "1").param("claimAcceptInfoId", "920800")).get("flag"));
		assertEquals(1, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM T_FILE_UPLOAD_DETAIL WHERE ID = 920811", Integer.class).intValue());
	}
}
