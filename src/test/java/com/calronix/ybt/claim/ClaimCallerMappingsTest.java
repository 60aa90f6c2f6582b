/*
 * Posts form or XML requests to claim actions under /ybt/ and checks either the answer or the
 * tables left behind. Most tests seed rows with jdbcTemplate, so each starts from known data.
 * Requests go through the base class's perform and call helpers. The private call overload turns
 * name/value pairs into a POST, and count reads one integer back from SQL. Two tests skip HTTP and
 * feed the autowired services a person built by personWithLiability. The state-push test goes
 * through push, which wraps a claim batch in a TXLife envelope with the headers the endpoint
 * reads.
 */
package com.calronix.ybt.claim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import com.calronix.common.tools.base.exception.ServiceException;
import com.calronix.test.WebTestBase;
import com.calronix.ybt.claim.entity.ClaimAccidentsPL;
import com.calronix.ybt.claim.entity.ClaimAccidentsProduct;
import com.calronix.ybt.claim.entity.ClaimInsureGroup;
import com.calronix.ybt.claim.entity.ClaimPlanInfo;
import com.calronix.ybt.claim.entity.ClaimRecognizeeInfo;
import com.calronix.ybt.claim.service.ClaimAccidentsProductService;
import com.calronix.ybt.claim.service.ClaimPlanInfoService;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Claim mappings answered as their callers need: what the actions build and read (ids 2700000 up).
 */
public class ClaimCallerMappingsTest extends WebTestBase {

	/**
	 * Called directly with a person shaped like the core's answer, so the liability merge is
	 * tested without any HTTP layer.
	 */
	@Autowired
	private ClaimAccidentsProductService claimAccidentsProductService;

	@Autowired
	private ClaimPlanInfoService claimPlanInfoService;

	/**
	 * The varargs are read in pairs: even index as the parameter name, the next as its value. For
	 * example call("X", "a", "1", "b", "2") posts a=1 and b=2 to /ybt/X. An odd count fails at
	 * params[i + 1] with ArrayIndexOutOfBoundsException.
	 */
	private Map<String, Object> call(String path, String... params) throws Exception {
		org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder request = post("/ybt/" + path);
		for (int i = 0; i < params.length; i += 2) {
			request.param(params[i], params[i + 1]);
		}
		return call(request);
	}

	/**
	 * The query must return exactly one row with one column, or queryForObject throws. Some tests
	 * use this to read a single stored value or id rather than a count.
	 */
	private int count(String sql, Object... args) {
		return jdbcTemplate.queryForObject(sql, Integer.class, args).intValue();
	}

	/** Receiving rows: the counts add the saved rows outside the grid; rows removed through adu are no longer listed or counted. */
	@SuppressWarnings("unchecked")
	@Test
	public void receivingCountsAddSavedRowsAndRemovedRowsGo() throws Exception {
		// First saved row: 2 bills and 3 data items. The id returned here is reused later to stand
		// for this row in the grid.
		Number first = (Number) ((Map<String, Object>) call("AccidentsInfoAction/add", "claimInfoId", "2700001", "name", "甲", "billNum", "2",
				"dataNum", "3").get("data")).get("id");
		Number second = (Number) ((Map<String, Object>) call("AccidentsInfoAction/add", "claimInfoId", "2700001", "name", "乙", "billNum", "4",
				"dataNum", "1").get("data")).get("id");
		// Grid rows without an id are counted on top of both saved rows. Bills are 2+4+10+2 = 18,
		// people are 4, and data items are 3+1+2+1 = 7. This gives "18/4/7" as
		// sumBillNum/sunUser/sumBillDate.
		Map<String, Object> sums = call("AccidentsInfoAction/validNumBillAndFontSize", "claimInfoId", "2700001", "updated",
				"[{\"name\":\"丙\",\"billNum\":10,\"dataNum\":2},{\"name\":\"丁\",\"billNum\":2,\"dataNum\":1}]");
		assertEquals("18/4/7", sums.get("sumBillNum") + "/" + sums.get("sunUser") + "/" + sums.get("sumBillDate"));
		// The required-size variant counts the same way. Bills are 2+4+5 = 11, people are 3, and
		// data items are 3+1+1 = 5.
		sums = call("AccidentsInfoAction/validTotalNumBillAndRequiredFontSize", "claimInfoId", "2700001", "updated",
				"[{\"name\":\"丙\",\"whetherReceipt\":\"1\",\"billNum\":5,\"dataNum\":1}]");
		assertEquals("11/3/5", sums.get("sumBillNum") + "/" + sums.get("sunUser") + "/" + sums.get("sumBillDate"));

		// the grid's changes: the second row removed, a new one added; adu answers without a view
		assertNull(perform(post("/ybt/AccidentsInfoAction/adu").param("claimInfoId", "2700001").param("deleted", "[{\"id\":" + second + "}]")
				.param("inserted", "[{\"name\":\"戊\",\"billNum\":5,\"dataNum\":2}]")).getResponse().getForwardedUrl());
		// After adu, only the first saved row and the newly inserted one remain, listed in that
		// order.
		List<Map<String, Object>> rows = (List<Map<String, Object>>) call("AccidentsInfoAction/queryAllByArithmeticId", "claimInfoId", "2700001")
				.get("rows");
		assertEquals("甲戊", rows.get(0).get("name") + "" + rows.get(1).get("name"));
		assertEquals(2, rows.size());
		// the first row in the grid is counted once; the removed one not at all
		sums = call("AccidentsInfoAction/validNumBillAndFontSize", "claimInfoId", "2700001", "updated",
				"[{\"id\":" + first + ",\"name\":\"甲\",\"billNum\":2,\"dataNum\":3}]");
		// The grid row carries the first row's id, so it takes that row's place instead of adding
		// to it. The removed row is gone. Bills are 2+5 = 7, people are 2, and data items are 3+2
		// = 5.
		assertEquals("7/2/5", sums.get("sumBillNum") + "/" + sums.get("sunUser") + "/" + sums.get("sumBillDate"));
	}

	/** The insured's main-insurance and account answers carry only their own data, not a list answered before. */
	@Test
	public void insuredAnswersCarryNoEarlierList() throws Exception {
		// A master insured person whose customer id the two later queries ask for.
		jdbcTemplate.update("INSERT INTO T_CLAIM_RECOGNIZEE_INFO (ID, CUSTOMER_ID, REAL_NAME, MASTER_INSURED) VALUES (2700101, 2700102, '己', 'Y')");
		// A list query is answered first, so a later answer that still carried its rows would fail
		// the containsKey checks.
		call("ClaimAccidentsInfoAction/simpleQueryByCAId", "rows", "10", "page", "1", "claimAcceptInfoId", "2700103");
		Map<String, Object> answer = call("ClaimAccidentsInfoAction/queryAccountInformation", "customerId", "2700102", "batchCode", "B2700103");
		assertEquals("show", answer.get("submitAdjustment"));
		assertEquals(false, answer.containsKey("rows"));
		// The list is asked again just before the main-insurance query. That answer must hold
		// neither rows nor the account answer's submitAdjustment key.
		call("ClaimAccidentsInfoAction/simpleQueryByCAId", "rows", "10", "page", "1", "claimAcceptInfoId", "2700103");
		answer = call("ClaimAccidentsInfoAction/queryMainInsureMsg", "customerId", "2700102");
		assertEquals("0", answer.get("ret"));
		assertEquals(false, answer.containsKey("rows") || answer.containsKey("submitAdjustment"));
	}

	/** Releasing chosen tasks with the release list's own condition: the entry, audit and sign holders are cleared; a condition no list handed out is refused. */
	@SuppressWarnings("unchecked")
	@Test
	public void chosenTasksAreReleasedWithTheListsCondition() throws Exception {
		// The batch's own sign holder is '1', which the release must clear as well.
		jdbcTemplate.update("INSERT INTO T_CLAIM_ACCEPT_INFO (ID, BATCH_CODE, SIGN_USER, ORG_CODE) VALUES (2700201, 'REL2700201', '1', '1000000')");
		// Three cases held by user '1' in different roles. The D1 case is held as entry user, the
		// D3 case as auditor, and the D4 case as both auditor and signer.
		jdbcTemplate.update("INSERT INTO T_CLAIM_ACCIDENTS_INFO (ID, CLAIM_ACCEPT_INFO_ID, BATCH_CODE, STATE, ENTRY_USER, AUDIT_USER, SIGN_USER, ORG_CODE)"
				+ " VALUES (2700211, 2700201, 'REL2700201', 'D1', '1', NULL, NULL, '1000000'), (2700212, 2700201, 'REL2700201', 'D3', NULL, '1', NULL, '1000000'),"
				+ " (2700213, 2700201, 'REL2700201', 'D4', NULL, '1', '1', '1000000')");
		// The release list answers all three cases, and each row carries the queryPrerequisite
		// condition that releaseRe accepts back.
		Map<String, Object> list = call("ClaimAccidentsInfoAction/queryReleaseList", "rows", "10", "page", "1", "batchCode", "REL2700201");
		assertEquals(3, list.get("total"));
		String condition = (String) ((List<Map<String, Object>>) list.get("rows")).get(0).get("queryPrerequisite");
		// A hand-written condition that no list returned is refused with this ServiceException
		// message. The count on the next line shows the refusal changed none of the three holders.
		assertEquals("查询条件无效，请重新查询！", assertThrows(ServiceException.class, () -> call("ClaimAccidentsInfoAction/releaseRe", "markAll", "true",
				"queryPrerequisite", " ) left join t_user on user_id = temp_task_user where temp_task_user is not null) where 1 = 1 and BATCH_CODE = 'REL2700201'")).getMessage());
		assertEquals(3, count("SELECT COUNT(*) FROM T_CLAIM_ACCIDENTS_INFO WHERE CLAIM_ACCEPT_INFO_ID = 2700201 AND '1' IN (ENTRY_USER, AUDIT_USER)"));
		// markAll false with explicit changeIds releases just these cases, under the condition the
		// list handed out.
		call("ClaimAccidentsInfoAction/releaseRe", "changeIds", "2700211,2700212,2700213", "markAll", "false", "queryPrerequisite", condition);
		// Afterwards no entry user, no auditor on the D3 case, and no signer remain. The D4 case's
		// auditor is not part of this check.
		assertEquals(0, count("SELECT COUNT(*) FROM T_CLAIM_ACCIDENTS_INFO WHERE CLAIM_ACCEPT_INFO_ID = 2700201"
				+ " AND (ENTRY_USER IS NOT NULL OR (STATE = 'D3' AND AUDIT_USER IS NOT NULL) OR SIGN_USER IS NOT NULL)"));
		assertEquals(0, count("SELECT COUNT(*) FROM T_CLAIM_ACCEPT_INFO WHERE ID = 2700201 AND SIGN_USER IS NOT NULL"));
	}

	/** The same insured's other cases, found by the person and the batch's accept date. */
	@SuppressWarnings("unchecked")
	@Test
	public void sameInsuredsOtherCasesAreListed() throws Exception {
		// The batch's accept date lies after the claimAcceptDateStart sent below, so both of its
		// cases pass the date filter.
		jdbcTemplate.update("INSERT INTO T_CLAIM_ACCEPT_INFO (ID, BATCH_CODE, CLAIM_ACCEPT_DATE) VALUES (2700301, 'SAME2700301', DATE '2024-03-01')");
		String person = "'庚', '1', '0', 'ID2700300', DATE '1990-01-01'";
		// Two cases of the same person, with identical name, gender, id type, id number and
		// birthday.
		jdbcTemplate.update("INSERT INTO T_CLAIM_ACCIDENTS_INFO (ID, CLAIM_ACCEPT_INFO_ID, SINGLE_CODE, NAME, GENDER, ID_TYPE, ID_NUMBER, BIRTHDAY) VALUES"
				+ " (2700311, 2700301, 'S2700311', " + person + "), (2700312, 2700301, 'S2700312', " + person + ")");
		// Asked from case 2700311, the detail list returns only the other case: total 1, with
		// single code S2700312.
		Map<String, Object> page = call("ClaimAccidentsInfoAction/queryClaimAccidentsDetail", "rows", "10", "page", "1", "claimAccidentsInfoId", "2700311",
				"gender", "1", "idType", "0", "idNumber", "ID2700300", "birthday", "1990-01-01", "claimAcceptDateStart", "2024-01-01");
		assertEquals(1, page.get("total"));
		assertEquals("S2700312", ((List<Map<String, Object>>) page.get("rows")).get(0).get("singleCode"));
	}

	/** The insure group of a dummy number is the one of the policy asked for. */
	@Test
	public void groupByDummyNumberIsThePolicys() throws Exception {
		// Both groups use dummy number A but belong to different policies, so only the policy
		// filter can pick '在职'.
		jdbcTemplate.update("INSERT INTO T_CLAIM_INSURE_GROUP (ID, POLICY_ID, POLICY_CODE, DUMMY_NUM, DUMMY_NAME) VALUES"
				+ " (2700401, 2700400, 'P2700400', 'A', '在职'), (2700402, 2700409, 'P2700409', 'A', '退休')");
		// This action answers with a view, so the group is read from the model's entity attribute.
		ClaimInsureGroup group = (ClaimInsureGroup) perform(post("/ybt/ClaimInsureGroupAction/findByDummyNum").param("policyId", "2700400")
				.param("policyCode", "P2700400").param("dummyNum", "A")).getModelAndView().getModel().get("entity");
		assertEquals("在职", group.getDummyName());
	}

	/** A policy's products carry their algorithm link: no second link is made, and the fixed elements are saved under it. */
	@SuppressWarnings("unchecked")
	@Test
	public void productsCarryTheirAlgorithmLink() throws Exception {
		// Two products of one policy. Only the first gets a stored algorithm link below.
		jdbcTemplate.update("INSERT INTO T_CLAIM_INSURE_PRODUCT (ID, POLICY_ID, POLICY_CODE, PRODUCT_ID, PRODUCT_CODE) VALUES"
				+ " (2700501, 2700500, 'P2700500', 2700511, 'C2700511'), (2700502, 2700500, 'P2700500', 2700512, 'C2700512')");
		jdbcTemplate.update("INSERT INTO T_ARITHMETIC (ID, ARITHMETIC_CODE, ARITHMETIC_NAME) VALUES (2700521, 'ALG2700521', '算法二七')");
		jdbcTemplate.update("INSERT INTO T_RULE (ID, ARITHMETIC_ID, RULE_NAME, DEL_FLAG) VALUES (2700522, 2700521, '门诊', '0')");
		jdbcTemplate.update("INSERT INTO T_GROUP_INSURANCE_ALGORITHM (ID, POLICY_ID, PRODUCT_ID, ARITHMETIC_CODE) VALUES (2700531, 2700500, 2700511, 'ALG2700521')");
		// The same query parameters serve two successive calls.
		String[] query = { "rows", "10", "page", "1", "policyCode", "P2700500", "policyId", "2700500", "flag", "is", "sort", "productId", "order", "asc" };
		// The first answer is discarded. The second call must return the same rows without adding
		// another link, which the count on the product without a stored link checks.
		call("ClaimInsureProductAction/simpleQueryLimt", query);
		List<Map<String, Object>> rows = (List<Map<String, Object>>) call("ClaimInsureProductAction/simpleQueryLimt", query).get("rows");
		// The linked product shows its algorithm's code and name together with the link's id as
		// groupInfoAlId.
		assertEquals("ALG2700521/算法二七/2700531", rows.get(0).get("arithmeticCode") + "/" + rows.get(0).get("arithmeticName") + "/" + rows.get(0).get("groupInfoAlId"));
		// The product without a stored link shows out_arithmetic. A single link row still exists
		// for it, and its id is the groupInfoAlId answered.
		assertEquals("out_arithmetic", rows.get(1).get("arithmeticCode"));
		assertEquals(1, count("SELECT COUNT(*) FROM T_GROUP_INSURANCE_ALGORITHM WHERE POLICY_ID = 2700500 AND PRODUCT_ID = 2700512"));
		assertEquals(rows.get(1).get("groupInfoAlId"), count("SELECT ID FROM T_GROUP_INSURANCE_ALGORITHM WHERE POLICY_ID = 2700500 AND PRODUCT_ID = 2700512"));

		// A fixed element saved under link 2700531 answers ret "0". Its value 5 is then stored
		// with that link id as KEY_ID.
		assertEquals("0", call("GroupInsuranceAlgorithmAction/saveFixedElement", "groupInfoAlId", "2700531", "policyCode", "P2700500", "insureGroupId", "0",
				"updated", "[{\"ruleSetId\":2700522,\"elementId\":2700523,\"elementContentType\":\"1\",\"elementSetValue\":5}]").get("ret"));
		assertEquals("5", jdbcTemplate.queryForObject("SELECT ELEMENT_VALUE FROM T_RULE_ELEMENT_FORMAL WHERE KEY_ID = 2700531", String.class));
		// an insure group's products likewise carry the group's link
		jdbcTemplate.update("INSERT INTO T_CLAIM_INSURE_GROUP_PRODUCT (ID, CLAIM_INSURE_GROUP_ID, PRODUCT_ID, DEL_FLAG) VALUES (2700551, 2700550, 2700511, '0'), (2700552, 2700550, 2700512, '0')");
		// Within the group, only product 2700511 has a link.
		jdbcTemplate.update("INSERT INTO T_GROUP_INSURANCE_ALGORITHM (ID, POLICY_ID, INSURE_GROUP_ID, PRODUCT_ID, ARITHMETIC_CODE) VALUES (2700532, 2700500, 2700550, 2700511, 'ALG2700521')");
		String[] groupQuery = { "rows", "10", "page", "1", "insureGroupId", "2700550", "policyId", "2700500", "flag", "is", "sort", "productId", "order", "asc" };
		// The same repeated-call pattern as for the policy's products.
		call("ClaimInsureGroupProductAction/simpleQueryByGroupId", groupQuery);
		rows = (List<Map<String, Object>>) call("ClaimInsureGroupProductAction/simpleQueryByGroupId", groupQuery).get("rows");
		assertEquals("ALG2700521/算法二七/2700532", rows.get(0).get("arithmeticCode") + "/" + rows.get(0).get("arithmeticName") + "/" + rows.get(0).get("groupInfoAlId"));
		assertEquals("out_arithmetic", rows.get(1).get("arithmeticCode"));
	}

	/** A person's product liabilities are those of the person's product; a second person's liability and plan of the same ids are their own. */
	@Test
	public void personsProductLiabilitiesAreFound() throws Exception {
		// Two persons, each with a product row for the same product id.
		jdbcTemplate.update("INSERT INTO T_CLAIM_ACCIDENTS_PRODUCT (ID, CLAIM_RECOGNIZEE_INFO_ID, PRODUCT_ID) VALUES (2700611, 2700601, 2700620), (2700612, 2700602, 2700620)");
		jdbcTemplate.update("INSERT INTO T_CLAIM_ACCIDENTS_PL (ID, CLAIM_ACCIDENTS_PRODUCT_ID, LIAB_ID, LIAB_NAME) VALUES (2700631, 2700611, 501, '门诊'), (2700632, 2700612, 502, '住院')");
		// Asked for the first person, the dictionary holds only that person's liability 501,
		// marked selected. The second person's 502 is left out.
		assertEquals("[{label:'501','selected':true,value:'门诊'}]", call("ClaimAccidentsPLAction/accidentsPLDic", "claimRecognizeeInfoId", "2700601",
				"productId", "2700620", "liabId", "501").get("json"));

		// the core's answer for the second person: liability 501 of the product, plan 2700640 (the first person has both)
		jdbcTemplate.update("INSERT INTO T_CLAIM_PLAN_INFO (ID, CLAIM_RECOGNIZEE_INFO_ID, PLAN_LIST_ID, LIAB_AMOUNT) VALUES (2700641, 2700601, 2700640, 100)");
		// The core's answer for the second person names liability 501, which only the first person
		// had so far.
		ClaimAccidentsPL liab = new ClaimAccidentsPL();
		liab.setLiabId(501L);
		claimAccidentsProductService.updateOrAddAccidentsProduct(personWithLiability(2700602L, 2700620L, liab));
		ClaimPlanInfo plan = new ClaimPlanInfo();
		plan.setClaimRecognizeeInfoId(2700602L);
		plan.setPlanListId(2700640L);
		plan.setLiabAmount(200L);
		// Same plan list id as the first person's plan, but a different person and amount.
		claimPlanInfoService.updateOrUpdate(plan);
		// Product 2700612 gains 501 next to its 502, and the first person's 501 stays a single
		// row.
		assertEquals("2700611:501 2700612:501 2700612:502", jdbcTemplate.queryForObject("SELECT LISTAGG(CLAIM_ACCIDENTS_PRODUCT_ID || ':' || LIAB_ID, ' ')"
				+ " WITHIN GROUP (ORDER BY CLAIM_ACCIDENTS_PRODUCT_ID, LIAB_ID) FROM T_CLAIM_ACCIDENTS_PL WHERE CLAIM_ACCIDENTS_PRODUCT_ID IN (2700611, 2700612)", String.class));
		// Each person keeps a separate plan row: 100 for the first and 200 for the second.
		assertEquals("2700601:100 2700602:200", jdbcTemplate.queryForObject("SELECT LISTAGG(CLAIM_RECOGNIZEE_INFO_ID || ':' || LIAB_AMOUNT, ' ')"
				+ " WITHIN GROUP (ORDER BY CLAIM_RECOGNIZEE_INFO_ID) FROM T_CLAIM_PLAN_INFO WHERE PLAN_LIST_ID = 2700640", String.class));
	}

	/** The core's liabilities of a stored person's product update the stored ones, whatever version the core's own records carry. */
	@Test
	public void coresLiabilitiesUpdateTheStoredOnes() throws Exception {
		jdbcTemplate.update("INSERT INTO T_CLAIM_ACCIDENTS_PRODUCT (ID, CLAIM_RECOGNIZEE_INFO_ID, PRODUCT_ID) VALUES (2700651, 2700650, 2700660)");
		// The stored liability has version 3 and value 100.
		jdbcTemplate.update("INSERT INTO T_CLAIM_ACCIDENTS_PL (ID, CLAIM_ACCIDENTS_PRODUCT_ID, LIAB_ID, EXCEPT_VALUE, DATA_VERSION) VALUES (2700652, 2700651, 501, 100, 3)");
		ClaimAccidentsPL liab = new ClaimAccidentsPL();
		liab.setLiabId(501L);
		liab.setExceptValue(200d);
		// The incoming version 1 is lower than the stored 3, yet the value is still written.
		liab.setDataVersion(1L);
		claimAccidentsProductService.updateOrAddAccidentsProduct(personWithLiability(2700650L, 2700660L, liab));
		// count reads the stored EXCEPT_VALUE here, which must now be 200.
		assertEquals(200, count("SELECT EXCEPT_VALUE FROM T_CLAIM_ACCIDENTS_PL WHERE ID = 2700652"));
	}

	/** Removing a problem's rows removes its rows only. */
	@Test
	public void problemsRowsAreRemoved() throws Exception {
		// Two rows belong to problem 2700700. A third row has the ID 2700700 itself but belongs to
		// another problem.
		jdbcTemplate.update("INSERT INTO T_CLAIM_OUT_PROBLEM_SUBLIST (ID, OUT_PROBLEM_ID, NAME) VALUES (2700701, 2700700, '辛'), (2700702, 2700700, '壬'), (2700700, 2700709, '癸')");
		assertEquals("0", call("ClaimOutProblemSublistAction/deleteOutProblemById", "id", "2700700").get("ret"));
		// The id sent is matched as the problem id. The two child rows go, and the row whose own
		// ID is 2700700 stays.
		assertEquals("2700700", jdbcTemplate.queryForObject("SELECT LISTAGG(TO_CHAR(ID), ',') FROM T_CLAIM_OUT_PROBLEM_SUBLIST WHERE ID BETWEEN 2700700 AND 2700709", String.class));
	}

	/** The outsourcers' drop-down: the outsourcers, then 医保通 as 0. */
	@SuppressWarnings("unchecked")
	@Test
	public void outsourcersDropDownHoldsTheOutsourcers() throws Exception {
		// Each drop-down entry is a map with id and text.
		List<Map<String, Object>> companies = (List<Map<String, Object>>) call("OutInfoAction/outDataDic").get("outCompany");
		StringBuilder listed = new StringBuilder();
		for (Map<String, Object> c : companies) {
			listed.append(c.get("id")).append(':').append(c.get("text")).append(' ');
		}
		// One entry per T_TPA_ITEM row, plus one more.
		assertEquals(count("SELECT COUNT(*) FROM T_TPA_ITEM") + 1, companies.size());
		// The joined list is the failure message. It must start with entry 1 and end with 医保通 as
		// 0.
		assertTrue(listed.toString(), listed.toString().startsWith("1:外包商一 ") && listed.toString().endsWith("0:医保通 "));
	}

	/** The core's state push: batch status 4 puts the batch back to A1 and its cases to D1; a case pushed with 4 goes to D1. */
	@Test
	public void coreStatePushMovesTheBatchAndItsCases() throws Exception {
		// Both batches start in state A2.
		jdbcTemplate.update("INSERT INTO T_CLAIM_ACCEPT_INFO (ID, BATCH_CODE, STATE) VALUES (2700801, 'ST2700801', 'A2'), (2700802, 'ST2700802', 'A2')");
		// Batch one has a D4 case and a D9 case. Batch two has two D4 cases.
		jdbcTemplate.update("INSERT INTO T_CLAIM_ACCIDENTS_INFO (ID, CLAIM_ACCEPT_INFO_ID, SINGLE_CODE, STATE) VALUES (2700811, 2700801, 'S2700811', 'D4'),"
				+ " (2700812, 2700801, 'S2700812', 'D9'), (2700821, 2700802, 'S2700821', 'D4'), (2700822, 2700802, 'S2700822', 'D4')");
		// Batch status 4 alone moves batch one to A1 and its D4 case to D1, while the D9 case
		// keeps its state.
		assertTrue(push("<ClaimBatch><BatchNo>ST2700801</BatchNo><CaseStatus>4</CaseStatus></ClaimBatch>").contains("<resultCode>000</resultCode>"));
		// Batch two is pushed with status 2 and stays A2. Only case S2700821, pushed with 4, moves
		// to D1, and S2700822 is untouched.
		assertTrue(push("<ClaimBatch><BatchNo>ST2700802</BatchNo><CaseStatus>2</CaseStatus><ClaimCase><ClaimNo>S2700821</ClaimNo><CaseStatus>4</CaseStatus>"
				+ "</ClaimCase></ClaimBatch>").contains("<resultCode>000</resultCode>"));
		assertEquals("A1 A2 D1 D9 D1 D4", jdbcTemplate.queryForObject("SELECT (SELECT LISTAGG(STATE, ' ') WITHIN GROUP (ORDER BY ID) FROM T_CLAIM_ACCEPT_INFO"
				+ " WHERE ID IN (2700801, 2700802)) || ' ' || (SELECT LISTAGG(STATE, ' ') WITHIN GROUP (ORDER BY ID) FROM T_CLAIM_ACCIDENTS_INFO"
				+ " WHERE CLAIM_ACCEPT_INFO_ID IN (2700801, 2700802)) FROM DUAL", String.class));
	}

	/** a person as the core answers it: one product carrying one liability */
	private static ClaimRecognizeeInfo personWithLiability(long personId, long productId, ClaimAccidentsPL liab) {
		// One product holding one liability, inside a person with only an id, as the service tests
		// need it.
		ClaimAccidentsProduct product = new ClaimAccidentsProduct();
		product.setProductId(productId);
		product.setInsuredLiab(new ClaimAccidentsPL[] { liab });
		ClaimRecognizeeInfo person = new ClaimRecognizeeInfo();
		person.setId(personId);
		person.setInsuredProductInfo(new ClaimAccidentsProduct[] { product });
		return person;
	}

	/**
	 * Sends the batch as UTF-8 text/xml inside a TXLife envelope with transType C27, along with
	 * ServiceCode, SystemCode and MessageID headers. It returns the raw response body so callers
	 * can look for resultCode 000.
	 */
	private String push(String claimBatch) throws Exception {
		return perform(post("/ybt/ClaimAcceptInfoAction/updateState").header("ServiceCode", "C27").header("SystemCode", "CORE").header("MessageID", "M27")
				.contentType(org.springframework.http.MediaType.TEXT_XML).content(("<TXLife><TXLifeRequest><transType>C27</transType>" + claimBatch + "</TXLifeRequest></TXLife>")
						.getBytes("UTF-8"))).getResponse().getContentAsString();
	}

	/** The sign confirmation refuses only the signer who audited a case of the batch. */
	@Test
	public void signConfirmationRefusesOnlyTheAuditor() throws Exception {
		// A batch with one D4 case, first audited by user '2'.
		jdbcTemplate.update("INSERT INTO T_CLAIM_ACCEPT_INFO (ID, BATCH_CODE) VALUES (2700901, 'SG2700901')");
		jdbcTemplate.update("INSERT INTO T_CLAIM_ACCIDENTS_INFO (ID, CLAIM_ACCEPT_INFO_ID, STATE, AUDIT_USER) VALUES (2700911, 2700901, 'D4', '2')");
		String[] ask = { "id", "2700901", "falg", "1", "pendingSignNum", "1", "batchCode", "SG2700901" };
		// While user '2' is the auditor, the confirmation answers ret 0 as a number.
		assertEquals(0, call("ClaimAcceptInfoAction/skipToSignConfirmation", ask).get("ret"));
		// Once the case's auditor is '1', the same request is refused with this message in data.
		jdbcTemplate.update("UPDATE T_CLAIM_ACCIDENTS_INFO SET AUDIT_USER = '1' WHERE ID = 2700911");
		assertEquals("审核人不能对自己审核的批次案件进行签批", call("ClaimAcceptInfoAction/skipToSignConfirmation", ask).get("data"));
	}
}
