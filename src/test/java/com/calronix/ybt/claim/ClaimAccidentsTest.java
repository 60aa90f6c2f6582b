/*
 * Exercises ClaimAccidentsInfoAction, AccidentsInfoAction and several case-side record actions
 * through MockMvc, checking both answers and table rows. Each test seeds its own rows with IDs in
 * the 92xxxx and 956xxx ranges, calls one or more screen URLs, and then reads the tables back with
 * jdbcTemplate. Two tests loop over arrays of URLs and parameters, so each action listed goes
 * through the same add/list/update/delete check or the same export check. Export answers are
 * decoded as ISO-8859-1, so each byte becomes one char and ASCII values written into the workbook
 * can be found with contains. Some tests read back a single row with queryForObject, which throws
 * when that row is missing.
 */
package com.calronix.ybt.claim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.fileUpload;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import com.calronix.common.tools.base.exception.ServiceException;
import com.calronix.test.WebTestBase;

import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.Map;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.Test;
import org.springframework.mock.web.MockMultipartFile;

/**
 * Accidents of a batch (ClaimAccidentsInfoAction) and received-documents rows (AccidentsInfoAction):
 * add, list, update, delete.
 */
public class ClaimAccidentsTest extends WebTestBase {

	/**
	 * The same person (idType 0, idNumber ID920001) is added twice under one batch, which shows
	 * the risk mark on the first case is copied to the second. The final count of one shows that
	 * deleteById removed only the first case.
	 */
	@SuppressWarnings("unchecked")
	@Test
	public void accidentIsAddedListedMarkedRiskyAndRemoved() throws Exception {
		// Batch 920001 is never seeded; add receives only its id.
		Map<String, Object> added = (Map<String, Object>) call(post("/ybt/ClaimAccidentsInfoAction/add").param("claimAcceptInfoId", "920001")
				.param("name", "Zhao").param("idType", "0").param("idNumber", "ID920001")).get("data");
		Number id = (Number) added.get("id");
		assertEquals("D1", added.get("state"));
		// A new case starts in state D1 with a single code of exactly 15 characters.
		assertEquals(15, ((String) added.get("singleCode")).length());

		Map<String, Object> page = call(post("/ybt/ClaimAccidentsInfoAction/simpleQueryByCAId").param("rows", "10").param("page", "1")
				.param("claimAcceptInfoId", "920001"));
		assertEquals(1, page.get("total"));
		assertEquals("Zhao", ((List<Map<String, Object>>) page.get("rows")).get(0).get("name"));

		// The risk mark and its remark are set on the first case only, before the second add.
		call(post("/ybt/ClaimAccidentsInfoAction/markersRisk").param("id", id.toString()).param("markersRiskRemark", "fraud suspected"));
		Map<String, Object> again = (Map<String, Object>) call(post("/ybt/ClaimAccidentsInfoAction/add").param("claimAcceptInfoId", "920001")
				.param("name", "Zhao").param("idType", "0").param("idNumber", "ID920001")).get("data");
		assertEquals("the person's earlier risk mark is carried over", "1", again.get("markersRisk"));
		assertEquals("fraud suspected", again.get("markersRiskRemark"));

		// Only the first case is deleted, so the copied case remains and the count under the batch
		// is 1.
		call(post("/ybt/ClaimAccidentsInfoAction/deleteById").param("id", id.toString()));
		assertEquals(1, jdbcTemplate.queryForObject("select count(*) from T_CLAIM_ACCIDENTS_INFO where CLAIM_ACCEPT_INFO_ID = 920001", Integer.class).intValue());
	}

	@SuppressWarnings("unchecked")
	@Test
	public void receivedDocumentsRowIsAddedListedUpdatedAndDeleted() throws Exception {
		// billNum starts at 2, is updated to 3 and is read back as the number 3.
		Map<String, Object> added = (Map<String, Object>) call(post("/ybt/AccidentsInfoAction/add").param("claimInfoId", "920002")
				.param("name", "Qian").param("idNumber", "ID920002").param("billNum", "2")).get("data");
		Number id = (Number) added.get("id");

		call(post("/ybt/AccidentsInfoAction/update").param("id", id.toString()).param("billNum", "3"));
		// simpleQuery2 is filtered by claimInfoId with mark 01. After deleteById the same query
		// must total 0.
		Map<String, Object> page = call(post("/ybt/AccidentsInfoAction/simpleQuery2").param("rows", "10").param("page", "1")
				.param("claimInfoId", "920002").param("mark", "01"));
		assertEquals(1, page.get("total"));
		assertEquals(3, ((List<Map<String, Object>>) page.get("rows")).get(0).get("billNum"));

		call(post("/ybt/AccidentsInfoAction/deleteById").param("id", id.toString()));
		assertEquals(0, call(post("/ybt/AccidentsInfoAction/simpleQuery2").param("rows", "10").param("page", "1")
				.param("claimInfoId", "920002").param("mark", "01")).get("total"));
	}

	/** A batch of three cases (two bills the first): one cancelled in the batch, one by division, the first deleted with its bills and pays. */
	@Test
	public void casesAreCancelledAndDeleted() throws Exception {
		// APPLY_NUM 3 matches the three cases seeded below, and the batch is in state A2.
		jdbcTemplate.update("INSERT INTO T_CLAIM_ACCEPT_INFO (ID, BATCH_CODE, POLICY_CODE, STATE, APPLY_NUM) VALUES (920100, 'CNL920100', 'P920', 'A2', 3)");
		// All three cases start in D1. Only case 920101 gets bills and a pay, for the delete check
		// at the end.
		jdbcTemplate.update("INSERT INTO T_CLAIM_ACCIDENTS_INFO (ID, CLAIM_ACCEPT_INFO_ID, SINGLE_CODE, STATE) VALUES (920101, 920100, 'S920101', 'D1'),"
				+ " (920102, 920100, 'S920102', 'D1'), (920103, 920100, 'S920103', 'D1')");
		// There are two bills on 920101 and one pay on its first bill, so three rows must go with
		// the case.
		jdbcTemplate.update("INSERT INTO T_CLAIM_BILL_INFO (ID, CLAIM_ACCIDENTS_INFO_ID) VALUES (920111, 920101), (920112, 920101)");
		jdbcTemplate.update("INSERT INTO T_BILL_PAY (ID, CLAIM_BILL_INFO_ID, CLAIM_ACCIDENTS_INFO_ID) VALUES (920121, 920111, 920101)");
		// With markFlag false, the count covers just the two ids given in changeIds, which is 2.
		assertEquals(2, ((Number) call(post("/ybt/ClaimAccidentsInfoAction/qurkCancelValidate").param("changeIds", "920102,920103")
				.param("markFlag", "false").param("claimAcceptInfoId", "920100")).get("count")).intValue());
		// batchCancel is given only 920102, with selectSize 1 and an empty queryPrerequisite.
		call(post("/ybt/ClaimAccidentsInfoAction/batchCancel").param("ids", "920102").param("cacelIds", "").param("claimAcceptInfoId", "920100")
				.param("selectSize", "1").param("markFlag", "false").param("falg", "false").param("cancelReason", "r").param("queryPrerequisite", ""));
		// divisionCancel cancels the third case.
		call(post("/ybt/ClaimAccidentsInfoAction/divisionCancel").param("ids", "920103").param("claimAcceptInfoId", "920100").param("falg", "false")
				.param("cancelReason", "r2"));
		// Both cancelled cases, and not 920101, end up in D9.
		assertEquals(2, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM T_CLAIM_ACCIDENTS_INFO WHERE CLAIM_ACCEPT_INFO_ID = 920100 AND STATE = 'D9'", Integer.class).intValue());
		// With markAll false and an empty sqlwhere, only the id in checkIds is deleted.
		call(post("/ybt/ClaimAccidentsInfoAction/deleteByIds").param("checkIds", "920101").param("markAll", "false").param("sqlwhere", ""));
		assertEquals(2, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM T_CLAIM_ACCIDENTS_INFO WHERE CLAIM_ACCEPT_INFO_ID = 920100", Integer.class).intValue());
		// Adding the two counts in one select from DUAL checks bills and pays together. The 2
		// bills plus 1 pay of 920101 must come to 0.
		assertEquals(0, jdbcTemplate.queryForObject("SELECT (SELECT COUNT(*) FROM T_CLAIM_BILL_INFO WHERE CLAIM_ACCIDENTS_INFO_ID = 920101)"
				+ " + (SELECT COUNT(*) FROM T_BILL_PAY WHERE CLAIM_ACCIDENTS_INFO_ID = 920101) FROM DUAL", Integer.class).intValue());
	}

	/** The case exports (accident list of a batch, chosen cases, cases waiting for sign, their bills) carry the case. */
	@Test
	public void caseExportsCarryTheCase() throws Exception {
		// The batch is in A2 and its one case in D4. The one bill carries code BEXP920211, which
		// the bill exports must contain.
		jdbcTemplate.update("INSERT INTO T_CLAIM_ACCEPT_INFO (ID, BATCH_CODE, POLICY_CODE, STATE, ORG_CODE) VALUES (920200, 'EXP920200', 'P921', 'A2', '1000000')");
		jdbcTemplate.update("INSERT INTO T_CLAIM_ACCIDENTS_INFO (ID, CLAIM_ACCEPT_INFO_ID, SINGLE_CODE, NAME, ID_TYPE, ID_NUMBER, STATE) VALUES (920201, 920200, 'S920201', 'Exporta', '1', 'E920201', 'D4')");
		jdbcTemplate.update("INSERT INTO T_CLAIM_BILL_INFO (ID, CLAIM_ACCIDENTS_INFO_ID, BILL_CODE, HAPPEN_AMOUNT) VALUES (920211, 920201, 'BEXP920211', 10)");
		// Each row holds the URL, the parameter that names what to export, that parameter's value,
		// and a text the sheet must contain. The last URL also carries idType1 and name in its
		// query string.
		String[][] calls = { { "/ClaimAcceptInfoAction/getClaimAccidentExportList", "claimAcceptInfoId", "920200", "Exporta" },
				{ "/ClaimAcceptInfoAction/exportClaimAccidentExportList", "claimAccidentsInfoIds", "920201", "Exporta" },
				{ "/ClaimAccidentsInfoAction/singAccidentExportList", "claimAcceptInfoId", "920200", "Exporta" },
				{ "/ClaimAccidentsInfoAction/claimBillExportList", "claimAcceptInfoId", "920200", "BEXP920211" },
				{ "/ClaimAccidentsInfoAction/claimBillExportListAll?idType1=1&name=Exporta", "claimAcceptInfoId", "920200", "BEXP920211" } };
		for (String[] c : calls) {
			// Decoding as ISO-8859-1 turns each byte into one char, so the ASCII values written
			// into the sheet can be searched with contains.
			String xls = new String(perform(post("/ybt" + c[0]).param(c[1], c[2])).getResponse().getContentAsByteArray(), "ISO-8859-1");
			// c[0] is the assertion message, so a failure names the export that broke.
			assertTrue(c[0], xls.contains(c[3]));
		}
		// the batch query's export (exportCasesList) as its screen sends its search fields: batches, their people and bills
		String xls = new String(perform(post("/ybt/ClaimAcceptInfoAction/exportCasesList").param("claimAcceptInfoId", "0").param("batchCode", "EXP920200")
				.param("code", "").param("singleCode", "").param("name", "Exporta").param("idType", "1").param("idNumber", "E920201")
				.param("billCode", "BEXP920211").param("outSource", "-1")).getResponse().getContentAsByteArray(), "ISO-8859-1");
		// The workbook must contain both the person's name and the bill code, which shows it
		// includes both people and bills.
		assertTrue(xls.contains("Exporta") && xls.contains("BEXP920211"));
		// a search that finds no batch exports the sheets empty
		xls = new String(perform(post("/ybt/ClaimAcceptInfoAction/exportCasesList").param("claimAcceptInfoId", "0").param("batchCode", "NONE920200")
				.param("code", "").param("singleCode", "")).getResponse().getContentAsByteArray(), "ISO-8859-1");
		// NONE920200 matches no batch, so the seeded person's name must not appear.
		assertFalse(xls.contains("Exporta"));
	}

	/** The case-side records kept through their own actions: added, listed by their case, updated, deleted. */
	@Test
	public void caseRecordsAreAddedListedUpdatedAndDeleted() throws Exception {
		// Each row holds the action name, the parent-id parameter and its value, and one field
		// with its value. The update sends that value with "1" appended, so 12 becomes 121 and
		// S920302 becomes S9203021.
		String[][] records = { { "BillPayMidOutputInfoAction", "claimAccidentsInfoId", "920301", "resultValue", "12" },
				{ "ClaimAsyncInfoAction", "claimAccidentsInfoId", "920302", "singleCode", "S920302" },
				{ "ClaimAccidentsProductAction", "claimRecognizeeInfoId", "920303", "productNum", "2" },
				{ "ClaimAccidentsPLAction", "claimAccidentsProductId", "920304", "liabName", "L920304" },
				{ "ClaimExpandProductLiabAction", "claimPolicyInfoId", "920305", "policyCode", "P920305" },
				{ "LiabilityPayAction", "claimAccidentsInfoId", "920306", "payAmount", "30" } };
		for (String[] r : records) {
			String url = "/ybt/" + r[0] + "/";
			// The new record's id is read from the data map of the add answer.
			Number id = (Number) ((Map<String, Object>) call(post(url + "add").param(r[1], r[2]).param(r[3], r[4])).get("data")).get("id");
			// A total of 1 shows that simpleQuery filters by the parent id.
			assertEquals(r[0], 1, call(post(url + "simpleQuery").param("rows", "10").param("page", "1").param(r[1], r[2])).get("total"));
			// Update answers ret 0 on success.
			assertEquals(r[0], "0", call(post(url + "update").param("id", id.toString()).param(r[1], r[2]).param(r[3], r[4] + "1")).get("ret"));
			// The LiabilityPayAction record goes through updateAll and is then deleted straight
			// from the table instead of through deleteById.
			if (r[0].startsWith("Liability")) {
				// the pay grid's save (LiabilityPayAction/updateAll) writes the edited pay
				jdbcTemplate.update("INSERT INTO T_CLAIM_ACCIDENTS_INFO (ID, CLAIM_ACCEPT_INFO_ID) VALUES (920306, 920300)");
				// billInfoUpdated is an empty JSON array. updated holds the one pay, whose
				// payAmount of 45 replaces the 301 written by the update above.
				call(post(url + "updateAll").param("accidentsInfoId", "920306").param("billInfoUpdated", "[]")
						.param("updated", "[{\"id\":" + id + ",\"claimAccidentsInfoId\":920306,\"payAmount\":45}]"));
				// The stored amount is compared as a double within 1e-6.
				assertEquals(45.0, jdbcTemplate.queryForObject("SELECT PAY_AMOUNT FROM T_LIABILITY_PAY WHERE ID = ?", Double.class, id), 1e-6);
				jdbcTemplate.update("DELETE FROM T_LIABILITY_PAY WHERE ID = ?", id);
			} else {
				call(post(url + "deleteById").param("id", id.toString()));
			}
			// Whichever way the record was removed, the list must total 0.
			assertEquals(r[0], 0, call(post(url + "simpleQuery").param("rows", "10").param("page", "1").param(r[1], r[2])).get("total"));
		}
	}

	/** The pay grid's save (LiabilityPayAction/updateAll) of a pay another user changed since it was loaded is refused; the other change stays. */
	@Test
	public void payGridSaveOfAStalePayIsRefused() throws Exception {
		jdbcTemplate.update("INSERT INTO T_CLAIM_ACCIDENTS_INFO (ID, CLAIM_ACCEPT_INFO_ID) VALUES (920351, 920350)");
		// The stored pay has DATA_VERSION 2 while the request sends dataVersion 1, so the save
		// comes from a stale copy.
		jdbcTemplate.update("INSERT INTO T_LIABILITY_PAY (ID, CLAIM_ACCIDENTS_INFO_ID, PAY_AMOUNT, DATA_VERSION) VALUES (920352, 920351, 30, 2)");
		try {
			call(post("/ybt/LiabilityPayAction/updateAll").param("accidentsInfoId", "920351").param("billInfoUpdated", "[]")
					.param("updated", "[{\"id\":920352,\"claimAccidentsInfoId\":920351,\"payAmount\":45,\"dataVersion\":1}]"));
			// Reaching this line means the stale save went through.
			fail("stale pay saved");
		} catch (ServiceException expected) {
		}
		// The amount is still 30, not the 45 that the stale save carried.
		assertEquals(30.0, jdbcTemplate.queryForObject("SELECT PAY_AMOUNT FROM T_LIABILITY_PAY WHERE ID = 920352", Double.class), 1e-6);
	}

	/** The same for chosen cases (returnEntryBatch): one under investigation stays and is named. */
	@Test
	public void auditReturnsChosenCasesToEntry() throws Exception {
		// The batch code is the string form of the batch ID.
		jdbcTemplate.update("INSERT INTO T_CLAIM_ACCEPT_INFO (ID, BATCH_CODE) VALUES (920600, '920600')");
		// Both cases start in D3.
		jdbcTemplate.update("INSERT INTO T_CLAIM_ACCIDENTS_INFO (ID, CLAIM_ACCEPT_INFO_ID, SINGLE_CODE, STATE) VALUES (920601, 920600, 'S920601', 'D3'), (920602, 920600, 'S920602', 'D3')");
		// An investigation with STATUS 1 on case 920602 is what keeps that case from being
		// returned.
		jdbcTemplate.update("INSERT INTO T_INVESTIGATION_INFO (ID, CLAIM_ACCIDENTS_INFO_ID, STATUS) VALUES (920611, 920602, 1)");
		// ret names the held case by its single code, followed by the message.
		assertEquals("S920602调查任务未完成", call(post("/ybt/ClaimAccidentsInfoAction/returnEntryBatch").param("ids", "920601,920602").param("markAll", "false")
				.param("batchCod", "920600").param("entryReturnReason", "r").param("returnRadio", "1").param("queryPrerequisite", "")).get("ret"));
		// LISTAGG ordered by ID gives D6 for the returned 920601 and D3 for the held 920602.
		assertEquals("D6,D3", jdbcTemplate.queryForObject("SELECT LISTAGG(STATE, ',') WITHIN GROUP (ORDER BY ID) FROM T_CLAIM_ACCIDENTS_INFO WHERE CLAIM_ACCEPT_INFO_ID = 920600", String.class));
	}

	/** The auditor returns a case to entry (returnEntry): back in the entry state, its pays cleared. */
	@Test
	public void auditReturnsACaseToEntry() throws Exception {
		// The case is in D3. Its pay row below points to bill 920411, which is never seeded.
		jdbcTemplate.update("INSERT INTO T_CLAIM_ACCIDENTS_INFO (ID, CLAIM_ACCEPT_INFO_ID, SINGLE_CODE, STATE) VALUES (920401, 920400, '920401', 'D3')");
		jdbcTemplate.update("INSERT INTO T_BILL_PAY (ID, CLAIM_BILL_INFO_ID, CLAIM_ACCIDENTS_INFO_ID, PAY_AMOUNT) VALUES (920421, 920411, 920401, 5)");
		// ret 0 is the success answer, and returnAddress 1 carries a remark for the return.
		assertEquals("0", call(post("/ybt/ClaimAccidentsInfoAction/returnEntry").param("id", "920401").param("singleCode", "920401")
				.param("returnAddress", "1").param("returnRemark", "bill missing")).get("ret"));
		// The state and the count of the case's pays are joined into one string, which must read
		// "D6 0".
		assertEquals("D6 0", jdbcTemplate.queryForObject("SELECT STATE || ' ' || (SELECT COUNT(*) FROM T_BILL_PAY p WHERE p.CLAIM_ACCIDENTS_INFO_ID = a.ID)"
				+ " FROM T_CLAIM_ACCIDENTS_INFO a WHERE ID = 920401", String.class));
	}

	/** Before a direct pass the screen asks which chosen cases had their accident outside the cover (notEffectiveDate). */
	@Test
	public void casesOutsideTheirCoverAreNamed() throws Exception {
		// Each case has an accident date and validate and end dates. The first case's accident
		// falls inside its cover; the second's falls before the cover starts.
		jdbcTemplate.update("INSERT INTO T_CLAIM_ACCIDENTS_INFO (ID, NAME, ACCIDENT_DATE, VALIDATE_DATE, END_DATE) VALUES"
				+ " (920501, 'Inside', DATE '2026-03-01', DATE '2026-01-01', DATE '2026-12-31'), (920502, 'Outside', DATE '2025-03-01', DATE '2026-01-01', DATE '2026-12-31')");
		// flagAll false limits the check to the ids in changeIds.
		Map<String, Object> answer = call(post("/ybt/ClaimAccidentsInfoAction/notEffectiveDate").param("changeIds", "920501,920502").param("flagAll", "false"));
		// Only 920502 is listed, as an Integer.
		assertEquals(java.util.Arrays.asList(920502), answer.get("listId"));
		// The message starts with the out-of-cover person's name.
		assertTrue(answer.get("msg").toString().startsWith("Outside"));
	}

	/**
	 * The case has a sign user, ACCOUNT_FALG 1 and batch and fee ids, so it lists once for account
	 * review. Affirming by those ids with checkResult 1 records the result, moves the case onto
	 * the new account, and empties the list.
	 */
	@Test
	public void accountReviewIsRecordedByTheCoresBatchAndFeeIds() throws Exception {
		// ACCOUNT_NUMBER holds the old account. BANK_CODE, BANK_ACCOUNT and PAYEE_NAME hold the
		// new one.
		jdbcTemplate.update("insert into T_CLAIM_ACCIDENTS_INFO (ID, CLAIM_ACCEPT_INFO_ID, SINGLE_CODE, SIGN_USER, ACCOUNT_FALG, BATCH_ID, FEE_ID, DEL_FLAG,"
				+ " ACCOUNT_NUMBER, BANK_CODE, BANK_ACCOUNT, PAYEE_NAME) values (956101, 956101, 'S956101', '1', '1', 956102, 956103, '0', '6222old', '0102', '6222new', 'Sun')");
		// No filter is sent, so a total of 1 relies on this being the only case waiting for
		// review.
		assertEquals(1, call(post("/ybt/ClaimAccidentsInfoAction/queryAccountInfoList").param("rows", "10").param("page", "1")).get("total"));
		// perform is used instead of call because the answer is not read.
		perform(post("/ybt/ClaimAccidentsInfoAction/affirmAccountInfo").param("batchid", "956102").param("feeid", "956103")
				.param("checkResult", "1").param("checkDetail", "ok"));
		assertEquals("1:ok", jdbcTemplate.queryForObject("select CHECK_RESULT || ':' || CHECK_DETAIL from T_CLAIM_ACCIDENTS_INFO where ID = 956101", String.class));
		// passed: the case's account becomes the one the core's account change notice brought
		assertEquals("0102:6222new:Sun", jdbcTemplate.queryForObject("select CUSTOMER_BANK || ':' || ACCOUNT_NUMBER || ':' || ACCOUNT_NAME from T_CLAIM_ACCIDENTS_INFO where ID = 956101", String.class));
		// Once reviewed, the case is no longer listed.
		assertEquals(0, call(post("/ybt/ClaimAccidentsInfoAction/queryAccountInfoList").param("rows", "10").param("page", "1")).get("total"));
	}

	@SuppressWarnings("unchecked")
	@Test
	public void chiefVetoListFindsTheCaseByItsBillCode() throws Exception {
		// These are two cases in one batch, and only the second will have a bill.
		jdbcTemplate.update("insert into T_CLAIM_ACCIDENTS_INFO (ID, CLAIM_ACCEPT_INFO_ID, SINGLE_CODE, DEL_FLAG) values (956201, 956201, 'S956201', '0'),"
				+ " (956202, 956201, 'S956202', '0')");
		// The bill's ID 956201 equals the first case's ID, but the bill points to the second case.
		// Matching a bill id to a case id would therefore return the wrong case.
		jdbcTemplate.update("insert into T_CLAIM_BILL_INFO (ID, CLAIM_ACCIDENTS_INFO_ID, BILL_CODE, DEL_FLAG) values (956201, 956202, 'B956201', '0')");
		// The billCode filter must find the case through its bill, so only S956202 comes back.
		List<Map<String, Object>> rows = (List<Map<String, Object>>) call(post("/ybt/ClaimAccidentsInfoAction/queryChiefVetoList").param("rows", "10")
				.param("page", "1").param("sort", "id").param("claimAcceptInfoId", "956201").param("billCode", "B956201")).get("rows");
		assertEquals(1, rows.size());
		assertEquals("S956202", rows.get(0).get("singleCode"));
	}

	@Test
	public void signReturnToThePartnerWarnsOfLaterBatchesOfAPolicyWithAPublicAccount() throws Exception {
		// Two batches share one policy, both with OUT_SOURCE 1 and SHUNTING 2: the batch being
		// returned is in A8 and the later one in A5.
		jdbcTemplate.update("insert into T_CLAIM_ACCEPT_INFO (ID, BATCH_CODE, POLICY_CODE, OUT_SOURCE, SHUNTING, STATE) values"
				+ " (956401, 'OB956401', 'P956401', '1', '2', 'A8'), (956402, 'OB956402', 'P956401', '1', '2', 'A5')");
		jdbcTemplate.update("insert into T_CLAIM_ACCIDENTS_INFO (ID, CLAIM_ACCEPT_INFO_ID, SINGLE_CODE, DEL_FLAG) values (956403, 956401, 'S956403', '0')");
		// A product with COMM_ACCOUNT_BALANCE 100 gives the policy its public account.
		jdbcTemplate.update("insert into T_CLAIM_INSURE_PRODUCT (ID, POLICY_CODE, PRODUCT_ID, COMM_ACCOUNT_BALANCE) values (956401, 'P956401', 956401, 100)");
		// ifReturnOut is sent as "is" and comes back as ifpolicy.
		Map<String, Object> answer = call(post("/ybt/ClaimAccidentsInfoAction/checkSignReturn").param("idss", "956403").param("id", "956401")
				.param("batchNum", "OB956401").param("ifReturnOut", "is").param("policyCode", "P956401").param("markAll", "false"));
		// The whole answer is the assertion message, so a failure shows every field.
		assertEquals(answer.toString(), "-1", answer.get("ret"));
		assertEquals("is", answer.get("ifpolicy"));
		// info names the later batch, OB956402.
		assertTrue(answer.get("info").toString().contains("OB956402"));
	}

	/** The received documents' transfer (saveTransfer) records the signed-in user as the receipt's modifier. */
	@Test
	public void transferRecordsTheUserAsModifier() throws Exception {
		// The receipt starts in state 00 with DATA_VERSION 1 and no modifier.
		jdbcTemplate.update("INSERT INTO T_CLAIM_INFO (ID, POLICY_CODE, STATE, DEL_FLAG, DATA_VERSION) VALUES (934601, 'P934601', '00', '0', 1)");
		call(post("/ybt/AccidentsInfoAction/saveTransfer").param("id", "934601").param("policyCode", "P934601").param("updated", ""));
		// "1" is the value recorded for the signed-in test user.
		assertEquals("1", jdbcTemplate.queryForObject("SELECT MODIFY_USER FROM T_CLAIM_INFO WHERE ID = 934601", String.class));
	}

	/** An upload with a wrong row answers the workbook of its errors alone. */
	@Test
	public void uploadWithAWrongRowAnswersOnlyTheErrorWorkbook() throws Exception {
		HSSFWorkbook wb = new HSSFWorkbook();
		// A header row has "name" in column 1.
		wb.createSheet("s").createRow(0).createCell(1).setCellValue("name");
		// The data row's name cell is empty; this is the row the upload must reject.
		wb.getSheet("s").createRow(1).createCell(1).setCellValue("");
		ByteArrayOutputStream xls = new ByteArrayOutputStream();
		wb.write(xls);
		byte[] answer = perform(fileUpload("/ybt/AccidentsInfoAction/upload").file(new MockMultipartFile("fileToUpload", "u.xls", "application/msexcel",
				xls.toByteArray()))).getResponse().getContentAsByteArray();
		// The bytes are decoded as UTF-8 only to search for the JSON key "ret". Its absence shows
		// nothing was written after the workbook.
		assertFalse("no JSON after the workbook", new String(answer, "UTF-8").contains("\"ret\""));
	}

	/** The image list of all batches (no acceptId) is listed. */
	@Test
	public void imageListWithoutABatchIsListed() throws Exception {
		// No acceptId is sent, and the answer must still carry a total.
		assertTrue(call(post("/ybt/ClaimAccidentsInfoAction/queryAccidentsInfoImageList").param("rows", "10").param("page", "1").param("sort", "id"))
				.containsKey("total"));
	}
}
