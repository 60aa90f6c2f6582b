/*
 * Covers four scenarios of case bill entry against rows seeded with JDBC. The main test opens the
 * entry screen, adds bills inside and outside the insured period, a duplicate and two split parts,
 * lists them, changes one, and opens its change and detail screens. The others check that a save
 * carrying an older data version is refused, that a bill can be added on a case copied from the
 * import temp table, and that product 61168's date window sets the entry screen's flag. JSON
 * answers come through json, and screens come through view as a ModelAndView.
 */
package com.calronix.ybt.claim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import com.calronix.ybt.claim.dao.ClaimProduceExecuteDao;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.web.servlet.ModelAndView;

/**
 * Bill entry of a case (ClaimBillInfoAction): the entry screen with the organisation's template,
 * bills with their fee details added, listed, refused as duplicates, changed, and shown again.
 */
public class ClaimBillInfoActionTest extends ClaimOutTestBase {

	/**
	 * Used only to copy import temp rows into a case in billEnteredOnAnImportedCase.
	 */
	@Autowired
	ClaimProduceExecuteDao produce;

	/**
	 * Fixes the main test's case 950002, batch 950003 and template 950001, so callers vary only
	 * the URL, code, accident date and amount. splitBill is "1" for codes starting with SPLIT and
	 * "2" otherwise. The single fee detail is named after the amount, which lets the update check
	 * see that fees were replaced.
	 */
	private MockHttpServletRequestBuilder bill(String url, String billCode, String accidentDate, String amount) {
		return post("/ybt/ClaimBillInfoAction/" + url).param("claimAccidentsInfoId", "950002").param("claimAcceptInfoId", "950003")
				.param("customizationMainId", "950001").param("billCode", billCode).param("hospital", "协和医院")
				.param("accidentDate", accidentDate).param("happenAmount", amount).param("notesType", "3").param("splitBill", billCode.startsWith("SPLIT") ? "1" : "2")
				.param("productId", "7").param("productName", "医疗险").param("liabId", "11").param("liabName", "住院医疗")
				.param("jsonClass", "[]").param("jsonInfo", "[{\"projectName\":\"西药费" + amount + "\"}]");
	}

	/**
	 * Signs in on first use and keeps the session in the inherited field, so later screens reuse
	 * it. Returns the ModelAndView rather than a parsed body.
	 */
	private ModelAndView view(MockHttpServletRequestBuilder request) throws Exception {
		if (session == null) {
			session = signedIn();
		}
		return mockMvc.perform(request.contextPath("/ybt").session(session)).andReturn().getModelAndView();
	}

	@SuppressWarnings("unchecked")
	@Test
	public void billsOfACaseEnteredListedAndChanged() throws Exception {
		jdbcTemplate.update("INSERT INTO T_CUSTOMIZATION_MAIN (ID, CHARACTER_NAME, CUSTOM_TYPE, STATE, ORG_CODE, DEL_FLAG) VALUES (950001, '票据模板', '13', '1', '1000000', '0')");
		jdbcTemplate.update("INSERT INTO T_CLAIM_ACCEPT_INFO (ID, BATCH_CODE, POLICY_CODE) VALUES (950003, 'BILLB1', 'PBILL1')");
		// The case's insured period runs from 2026-01-01 to 2026-12-31, which decides the
		// acceptance flags of the bills below.
		jdbcTemplate.update("INSERT INTO T_CLAIM_ACCIDENTS_INFO (ID, CLAIM_ACCEPT_INFO_ID, BATCH_CODE, POLICY_CODE, SINGLE_CODE, NAME, CLAIM_RECOGNIZEE_INFO_ID,"
				+ " VALIDATE_DATE, END_DATE) VALUES (950002, 950003, 'BILLB1', 'PBILL1', 'BILLS1', '李四', 950004, DATE '2026-01-01', DATE '2026-12-31')");

		ModelAndView entry = view(post("/ybt/ClaimBillInfoAction/billEntry").param("id", "950002"));
		assertEquals("/ybt/claim/claimBillInfo/ClaimBillInfoAdd", entry.getViewName());

		// Accident date 2026/03/05 lies inside the period, so this bill is accepted. Its id is
		// kept for the update and the screens.
		Map<String, Object> added = json(bill("add", "BILL-1", "2026/03/05", "300"));
		assertEquals("0", added.get("ret"));
		Map<String, Object> data = (Map<String, Object>) added.get("data");
		String id = String.valueOf(data.get("id"));
		assertEquals("1", data.get("acceptFlag"));
		// a bill with an accident date outside the insured period is kept, but not accepted
		Map<String, Object> outside = (Map<String, Object>) json(bill("add", "BILL-2", "2025/12/20", "80")).get("data");
		// 2025/12/20 is before the period's start of 2026-01-01, and the test expects reason code
		// "2" for it.
		assertEquals("0", outside.get("acceptFlag"));
		assertEquals("2", outside.get("noAcceptReason"));
		// the same bill code and hospital again is refused
		Map<String, Object> again = json(bill("add", "BILL-1", "2026/03/05", "300"));
		// The refused duplicate is not stored, which the list total of 4 below relies on.
		assertEquals("-1", again.get("ret"));
		assertTrue(String.valueOf(again.get("msg")).contains("重复"));
		// a split bill is entered in parts: a second part of the same accident is taken
		assertEquals("0", json(bill("add", "SPLIT-1", "2026/03/05", "100")).get("ret"));
		Map<String, Object> part = json(bill("add", "SPLIT-1", "2026/03/05", "100").param("remark", "第二段"));
		assertEquals(String.valueOf(part.get("msg")), "0", part.get("ret"));

		Map<String, Object> list = json(post("/ybt/ClaimBillInfoAction/queryListByCAIId").param("claimAccidentsInfoId", "950002")
				.param("rows", "10").param("page", "1"));
		// The four bills are BILL-1, BILL-2 and the two SPLIT-1 parts.
		assertEquals(4, list.get("total"));
		Map<String, Object> batch = json(post("/ybt/ClaimBillInfoAction/simpleQuery").param("batchCode", "BILLB1").param("claimAccidentsInfoId", "950002")
				.param("rows", "10").param("page", "1"));
		assertEquals("show", batch.get("submitAdjustment"));

		// changed: amount, and the fee details replaced
		assertEquals("0", json(bill("update", "BILL-1", "2026/03/05", "450").param("claimBillInfoId", id)).get("ret"));
		assertEquals(450.0, jdbcTemplate.queryForObject("SELECT HAPPEN_AMOUNT FROM T_CLAIM_BILL_INFO WHERE ID = ?", Double.class, Long.valueOf(id)), 1e-6);
		List<String> fees = jdbcTemplate.queryForList("SELECT PROJECT_NAME FROM T_CLAIM_FEE_INFO WHERE BILL_INFO_ID = ?", String.class, Long.valueOf(id));
		// Exactly one fee, named for the new amount, means the old 西药费300 detail was removed
		// rather than kept beside it.
		assertEquals(Arrays.asList("西药费450"), fees);

		// shown again: the change screen with the bill's own template, the detail screen
		ModelAndView change = view(post("/ybt/ClaimBillInfoAction/billEntry").param("id", "950002").param("billId", id).param("isModify", "1"));
		assertEquals("/ybt/claim/claimBillInfo/ClaimBillInfoUpdate", change.getViewName());
		// The model's entity is the template, and the change screen shows 950001, the one the bill
		// was saved with.
		assertEquals(950001L, ((Number) ((com.calronix.ybt.basefeature.entity.CustomizationMain) change.getModel().get("entity")).getId()).longValue());
		ModelAndView detail = view(post("/ybt/ClaimBillInfoAction/findById").param("id", id).param("isModify", "0"));
		assertEquals("ybt/claim/claimBillInfo/ClaimBillInfoDetail", detail.getViewName());
	}

	/** A bill saved with the data version it had before another user's change is refused, and its fee details stay. */
	@Test
	public void billSavedWithAStaleDataVersionIsRefusedAndKeepsItsFees() throws Exception {
		// The stored DATA_VERSION is 2 while the request below sends 1.
		jdbcTemplate.update("INSERT INTO T_CLAIM_BILL_INFO (ID, CLAIM_ACCIDENTS_INFO_ID, BILL_CODE, HOSPITAL, HAPPEN_AMOUNT, NOTES_TYPE, DATA_VERSION)"
				+ " VALUES (950104, 950102, 'STALE-1', '协和医院', 300, '3', 2)");
		jdbcTemplate.update("INSERT INTO T_CLAIM_FEE_INFO (ID, BILL_INFO_ID, PROJECT_NAME) VALUES (950105, 950104, '西药费300')");
		Map<String, Object> saved = json(post("/ybt/ClaimBillInfoAction/update").param("claimBillInfoId", "950104").param("dataVersion", "1")
				.param("customizationMainId", "950101").param("billCode", "STALE-1").param("hospital", "协和医院").param("happenAmount", "500")
				.param("notesType", "3").param("splitBill", "2").param("jsonClass", "[]").param("jsonInfo", "[{\"projectName\":\"西药费500\"}]"));
		assertEquals(String.valueOf(saved.get("msg")), "-1", saved.get("ret"));
		// Only the original fee detail remains, so the refused save left the fee rows untouched.
		assertEquals(Arrays.asList("西药费300"), jdbcTemplate.queryForList("SELECT PROJECT_NAME FROM T_CLAIM_FEE_INFO WHERE BILL_INFO_ID = 950104", String.class));
	}

	/** a case the claim list import copied carries its insured's period (the products the core query stored), so a bill is entered on it by hand */
	@Test
	public void billEnteredOnAnImportedCase() throws Exception {
		jdbcTemplate.update("INSERT INTO T_CLAIM_ACCEPT_INFO (ID, BATCH_CODE, POLICY_CODE) VALUES (957202, 'IMPB9', 'PIMP9')");
		jdbcTemplate.update("INSERT INTO T_CLAIM_RECOGNIZEE_INFO (ID, POLICY_CODE, REAL_NAME, CERTI_CODE) VALUES (957203, 'PIMP9', '王五', 'ID957203')");
		// This product row gives the 2026 period that the copied case carries. The temp row below
		// uses the recognizee's name and ID number.
		jdbcTemplate.update("INSERT INTO T_CLAIM_ACCIDENTS_PRODUCT (ID, CLAIM_RECOGNIZEE_INFO_ID, PRODUCT_ID, VALIDATE_DATE, END_DATE) VALUES (957204, 957203, 7, DATE '2026-01-01', DATE '2026-12-31')");
		jdbcTemplate.update("INSERT INTO T_FILE_UPLOAD_DETAIL (ID, FILE_UPLOAD_MAIN_ID) VALUES (957205, 957206)");
		// The temp row points at upload detail 957205, which belongs to upload main 957206, the id
		// passed to copyClaimTemp.
		jdbcTemplate.update("INSERT INTO T_CLAIM_ACCIDENTS_BILL_TEMP (ID, SINGLE_CODE, NAME, ID_NUMBER, VALIDATE_STATE, FILE_UPLOAD_DETAIL_ID) VALUES (957207, 'IMPS9', '王五', 'ID957203', '01', '957205')");
		produce.copyClaimTemp(1L, "1000000", 957202L, 957206L, 0L, "0");
		// queryForObject fails unless the copy made exactly one case on the batch.
		String caseId = jdbcTemplate.queryForObject("SELECT TO_CHAR(ID) FROM T_CLAIM_ACCIDENTS_INFO WHERE CLAIM_ACCEPT_INFO_ID = 957202", String.class);
		// No happenAmount is sent and the fee list is empty. Accident date 2026/03/05 falls inside
		// the copied period.
		Map<String, Object> added = json(post("/ybt/ClaimBillInfoAction/add").param("claimAccidentsInfoId", caseId).param("claimAcceptInfoId", "957202")
				.param("customizationMainId", "957201").param("billCode", "IMPB9-1").param("hospital", "协和医院").param("accidentDate", "2026/03/05")
				.param("notesType", "1").param("splitBill", "2").param("productId", "7").param("liabId", "11").param("jsonClass", "[]").param("jsonInfo", "[]"));
		assertEquals(String.valueOf(added.get("data")), "0", added.get("ret"));
	}

	/** Product 61168 is claimed here only for policies that take effect within its sync dates (from START_DATE, before FORBID_DATE). */
	@Test
	public void product61168OutsideItsDatesIsNotPaidHere() throws Exception {
		jdbcTemplate.update("INSERT INTO T_CUSTOMIZATION_MAIN (ID, CUSTOM_TYPE, STATE, ORG_CODE, DEL_FLAG) VALUES (957101, '13', '1', '1000000', '0')");
		jdbcTemplate.update("INSERT INTO T_PRODUCT_SORT (ID, PRODUCT_CODE, START_DATE, FORBID_DATE) VALUES (61168, '61168', DATE '2024-01-01', DATE '2026-01-01')");
		// Each pair is an id plus the policy's VALIDATE_DATE. The id is used for the policy, its
		// product row and its case, and the policy code is "P" plus the id.
		for (String[] p : new String[][] { { "957102", "2025-06-01 10:00:00" }, { "957103", "2026-01-01 10:00:00" } }) {
			jdbcTemplate.update("INSERT INTO T_CLAIM_POLICY_INFO (ID, POLICY_CODE, VALIDATE_DATE) VALUES (?, ?, TIMESTAMP '" + p[1] + "')", Long.valueOf(p[0]), "P" + p[0]);
			jdbcTemplate.update("INSERT INTO T_CLAIM_INSURE_PRODUCT (ID, POLICY_CODE, PRODUCT_ID) VALUES (?, ?, 61168)", Long.valueOf(p[0]), "P" + p[0]);
			jdbcTemplate.update("INSERT INTO T_CLAIM_ACCIDENTS_INFO (ID, POLICY_CODE) VALUES (?, ?)", Long.valueOf(p[0]), "P" + p[0]);
		}
		// 2025-06-01 falls on or after 2024-01-01 and before 2026-01-01, so flag is "1".
		assertEquals("1", view(post("/ybt/ClaimBillInfoAction/billEntry").param("id", "957102")).getModel().get("flag"));
		// 2026-01-01 10:00 is not before FORBID_DATE 2026-01-01, so a policy taking effect on the
		// forbid date itself is outside and flag is "0".
		assertEquals("0", view(post("/ybt/ClaimBillInfoAction/billEntry").param("id", "957103")).getModel().get("flag"));
	}
}
