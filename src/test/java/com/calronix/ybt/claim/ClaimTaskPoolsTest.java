package com.calronix.ybt.claim;

import static org.junit.Assert.assertEquals;

import com.calronix.common.arithmetic.ArithmeticTestBase;

import java.util.List;
import java.util.Map;

import org.junit.Test;

/** The audit, return and sign (签批) pools of ClaimAcceptInfoAction as the screens list them (admin: user 1, organ 1000000). */
public class ClaimTaskPoolsTest extends ArithmeticTestBase {

	private void batch(long id, String code) {
		jdbcTemplate.update("INSERT INTO T_CLAIM_ACCEPT_INFO (ID, BATCH_CODE, POLICY_CODE, STATE, ORG_CODE, SIGN_USER) VALUES (?, ?, 'POOL01', 'A2', '1000000', '1')", id, code);
	}

	private void accident(long id, long batch, String state, String auditUser) {
		jdbcTemplate.update("INSERT INTO T_CLAIM_ACCIDENTS_INFO (ID, CLAIM_ACCEPT_INFO_ID, STATE, AUDIT_USER, ORG_CODE) VALUES (?, ?, ?, ?, '1000000')", id, batch, state, auditUser);
	}

	/** the rows the pool lists of the batch code: ids and counts */
	@SuppressWarnings("unchecked")
	private String listed(String action, String batchCode, String count) throws Exception {
		List<Map<String, Object>> rows = (List<Map<String, Object>>) json("/ClaimAcceptInfoAction/" + action, "rows", "100", "page", "1").get("rows");
		StringBuilder sb = new StringBuilder();
		for (Map<String, Object> row : rows) {
			if (batchCode.equals(row.get("batchCode")))
			sb.append(row.get("id")).append(':').append(count == null ? "" : row.get(count)).append(' ');
		}
		return sb.toString().trim();
	}

	@Test
	public void poolsListTheirBatches() throws Exception {
		batch(944001, "POOLA"); // one accident the user audits (its own pool: HAVING before GROUP BY, H2 refuses), one returned to the public pool
		accident(944011, 944001, "D3", "1");
		accident(944012, 944001, "D8", null);
		batch(944002, "POOLB"); // adjusted by the user, one waiting for sign
		accident(944021, 944002, "D8", "1");
		accident(944022, 944002, "D4", "1");

		assertEquals("944001:1", listed("queryReturnAuditAcceptInfoPublicList", "POOLA", "auditingNum"));
		assertEquals("944002:2", listed("queryReturnAuditAcceptInfoPersonalList", "POOLB", "auditingNum"));
		assertEquals("944002:1", listed("querySignPersonalList", "POOLB", "pendingSignNum"));
		assertEquals("", listed("querySignPersonalList", "POOLA", "pendingSignNum"));
		jdbcTemplate.update("UPDATE T_CLAIM_ACCIDENTS_INFO SET SIGN_USER = '1' WHERE CLAIM_ACCEPT_INFO_ID = 944002");
		json("/ClaimAcceptInfoAction/releaseToPublic", "id", "944002");
		assertEquals("released to the public pool", "", listed("querySignPersonalList", "POOLB", "pendingSignNum"));
		assertEquals("the case waiting for sign has no signer", "1,-", jdbcTemplate.queryForObject(
				"SELECT LISTAGG(NVL(SIGN_USER, '-'), ',') WITHIN GROUP (ORDER BY ID) FROM T_CLAIM_ACCIDENTS_INFO WHERE CLAIM_ACCEPT_INFO_ID = 944002", String.class));
	}

	/** The audit pools searched by the screens' fields: the outsourcer (tpaId names i.out_source) and the batch's own columns in the auditor's join. */
	@Test
	public void auditPoolsFindTheirBatchesBySearchFields() throws Exception {
		batch(954101, "954101"); // waiting for audit, one audited by the user, one returned
		jdbcTemplate.update("UPDATE T_CLAIM_ACCEPT_INFO SET OUT_SOURCE = 'TPA9541', CLAIM_ACCEPT_DATE = DATE '2026-01-05' WHERE ID = 954101");
		accident(954111, 954101, "D2", null);
		accident(954112, 954101, "D3", "1");
		accident(954113, 954101, "D8", null);
		jdbcTemplate.update("UPDATE T_CLAIM_ACCIDENTS_INFO SET BATCH_CODE = '954101', SINGLE_CODE = 'S954112' WHERE ID = 954112");
		assertEquals("954101:1", found("queryAuditAcceptInfoPublicList", "auditingNum", "tpaId", "TPA9541", "singleCode", "S954112", "presenceImage", "N"));
		assertEquals("954101:1", found("queryReturnAuditAcceptInfoPublicList", "auditingNum", "tpaId", "TPA9541", "presenceImage", "N"));
		assertEquals("954101:1", found("queryAuditAcceptInfoPersonalList", "auditingNum", "batchCode", "954101", "tpaId1", "TPA9541",
				"singleCode", "S954112", "claimAcceptDateStart", "2026-01-05"));
	}

	/** the batches a list answers for the screen's search fields: ids and the count column */
	@SuppressWarnings("unchecked")
	private String found(String action, String count, String... params) throws Exception {
		String[] all = new String[params.length + 4];
		System.arraycopy(new String[] { "rows", "100", "page", "1" }, 0, all, 0, 4);
		System.arraycopy(params, 0, all, 4, params.length);
		StringBuilder sb = new StringBuilder();
		for (Map<String, Object> row : (List<Map<String, Object>>) json("/ClaimAcceptInfoAction/" + action, all).get("rows")) {
			sb.append(row.get("id")).append(':').append(count == null ? "" : row.get(count)).append(' ');
		}
		return sb.toString().trim();
	}

	@Test
	public void entryReturnReportedAndQueryListsFindTheirBatchesBySearchFields() throws Exception {
		batch(944101, "POOLC"); // being entered, one person returned to entry
		accident(944111, 944101, "D1", null);
		accident(944112, 944101, "D6", null);
		batch(944102, "POOLD"); // a branch's batch adjusted by the user, waiting for a sign above the levels below the administrator's (3)
		accident(944121, 944102, "D8", "1");
		accident(944122, 944102, "D4", "1");
		jdbcTemplate.update("UPDATE T_CLAIM_ACCEPT_INFO SET SIGN_USER = NULL, PAY_AMOUNT = 200000, ORG_CODE = '1100000' WHERE ID = 944102");
		jdbcTemplate.update("UPDATE T_CLAIM_ACCIDENTS_INFO SET SINGLE_CODE = 'POOLD-S1' WHERE ID = 944122");

		assertEquals("944101:1", found("queryBillEntryAcceptInfoList", "entringNum", "batchCode", "POOLC"));
		assertEquals("944101:1", found("queryBillEntryReturnList", "auditingNum", "batchCode", "POOLC"));
		assertEquals("944102:2", found("queryReturnAuditAcceptInfoPersonalList", "auditingNum", "batchCode", "POOLD", "presenceImage", "N"));
		assertEquals("", found("queryReturnAuditAcceptInfoPersonalList", "auditingNum", "batchCode", "POOLC"));
		assertEquals("level 3 (above 100000)", "944102:3", found("queryReportedSignPublicList", "levelId", "batchCode", "POOLD"));
		assertEquals("", found("queryReportedSignPublicList", "levelId", "batchCode", "POOLD", "signLevel", "1"));
		assertEquals("a case code finds its batch", "944102:POOLD-S1", found("claimQueryAllList", "singleCode", "batchCode", "POOLD-S1"));
	}

	private int total(String action, String... params) throws Exception {
		return ((Number) json("/ClaimAccidentsInfoAction/" + action, params).get("total")).intValue();
	}

	/** The bill-entry pools (public D6 to the user's own) and the release of the tasks a user holds. */
	@SuppressWarnings("unchecked")
	@Test
	public void entryPoolsAndRelease() throws Exception {
		batch(944301, "POOLE");
		jdbcTemplate.update("INSERT INTO T_CLAIM_ACCIDENTS_INFO (ID, CLAIM_ACCEPT_INFO_ID, BATCH_CODE, STATE, ORG_CODE) VALUES (944311, 944301, 'POOLE', 'D6', '1000000'),"
				+ " (944312, 944301, 'POOLE', 'D6', '1000000')");
		String[] page = { "rows", "10", "page", "1", "orderField", "ID", "batchCode", "POOLE" };
		assertEquals(2, total("queryBillEntryAcceptInfoList", concat(page, "flag", "2")));
		assertEquals("0", json("/ClaimAccidentsInfoAction/batchAndEntryUser", "changeIds", "944311,944312", "markAll", "false").get("ret"));
		assertEquals(0, total("queryBillEntryAcceptInfoList", concat(page, "flag", "2")));
		assertEquals(2, total("queryBillEntryAcceptInfoList", concat(page, "flag", "3")));
		// the release list's condition as its rows carry it, handed back by the screen
		List<Map<String, Object>> rows = (List<Map<String, Object>>) json("/ClaimAccidentsInfoAction/queryReleaseList", "rows", "10", "page", "1",
				"batchCode", "POOLE").get("rows");
		Map<String, Object> ids = json("/ClaimAccidentsInfoAction/getReleaseListIds", "total", "10", "queryPrerequisite", (String) rows.get(0).get("queryPrerequisite"));
		assertEquals(2, ((List<?>) ids.get("ids")).size());
		json("/ClaimAccidentsInfoAction/release", "id", "944311");
		json("/ClaimAccidentsInfoAction/releaseRe", "changeIds", "944312", "markAll", "false", "queryPrerequisite", "");
		assertEquals(2, total("queryBillEntryAcceptInfoList", concat(page, "flag", "2")));
	}

	/** Batch submit from the entry pool to audit (submitBatchEAV): a case with bills goes to D2, one without stays and is listed. */
	@SuppressWarnings("unchecked")
	@Test
	public void entrySubmitsChosenCasesToAudit() throws Exception {
		jdbcTemplate.update("INSERT INTO T_CLAIM_ACCEPT_INFO (ID, BATCH_CODE, PRESENCE_IMAGE, RECEIVING_UNIT_NUMBER) VALUES (944201, 'EAV944201', 'Y', 'RU')");
		jdbcTemplate.update("INSERT INTO T_CLAIM_ACCIDENTS_INFO (ID, CLAIM_ACCEPT_INFO_ID, STATE) VALUES (944211, 944201, 'D1'), (944212, 944201, 'D1')");
		jdbcTemplate.update("INSERT INTO T_CLAIM_BILL_INFO (ID, CLAIM_ACCIDENTS_INFO_ID) VALUES (944221, 944211)");
		Map<String, Object> result = (Map<String, Object>) json("/ClaimAccidentsInfoAction/submitBatchEAV", "changeIds", "944211,944212", "flagDg1", "false",
				"flagDg2", "false", "batchCode", "EAV944201").get("result");
		assertEquals(1, ((List<?>) result.get("list")).size());
		assertEquals(1, ((List<?>) result.get("list3")).size());
		assertEquals("D2,D1", jdbcTemplate.queryForObject("SELECT LISTAGG(STATE, ',') WITHIN GROUP (ORDER BY ID) FROM T_CLAIM_ACCIDENTS_INFO WHERE CLAIM_ACCEPT_INFO_ID = 944201", String.class));
	}

	private static String[] concat(String[] a, String... b) {
		String[] r = java.util.Arrays.copyOf(a, a.length + b.length);
		System.arraycopy(b, 0, r, a.length, b.length);
		return r;
	}
}
