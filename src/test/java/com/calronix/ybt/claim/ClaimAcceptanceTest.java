/*
 * Drives the batch screens of ClaimAcceptInfoAction through MockMvc and checks both each answer
 * and the rows the call leaves in the tables. Each test seeds its own rows with jdbcTemplate,
 * using fixed IDs in the 91xxxx and 952xxx ranges so that lookups by ID or code find only that
 * test's data. It then posts to the action's URLs and asserts on the returned map or on a
 * follow-up query. The first test chains the id returned by registration through listing, showing,
 * update, submission and deletion, so its steps depend on running in that order. The upload test
 * puts a Quartz job in place before uploading and removes it in a finally block so no waiting job
 * remains for other tests.
 */
package com.calronix.ybt.claim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.fileUpload;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import com.calronix.common.tools.jdbc.QueryBuilder;
import com.calronix.test.WebTestBase;
import com.calronix.ybt.claim.entity.ClaimAcceptInfo;
import com.calronix.ybt.claim.job.ExplainExcelJob;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.quartz.JobDetail;
import org.quartz.Scheduler;
import org.quartz.SimpleTrigger;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.MvcResult;

/**
 * Claim acceptance (ClaimAcceptInfoAction): a batch registered on a claim policy, listed, shown, changed,
 * submitted for entry and removed.
 */
public class ClaimAcceptanceTest extends WebTestBase {

	/**
	 * Every later request in this method uses the id that registration returns. The policy row and
	 * product row seeded first are what claimPolicyId 910001 must resolve to.
	 */
	@SuppressWarnings("unchecked")
	@Test
	public void batchIsRegisteredListedShownUpdatedSubmittedAndRemoved() throws Exception {
		// The policy row and its product row share ID 910001 and policy code ACP0001, which is why
		// the batch comes back with policyCode ACP0001.
		jdbcTemplate.update("insert into T_CLAIM_POLICY_INFO (ID, POLICY_ID, POLICY_CODE, PLAN_MODE, DISCOUNT_PREM, COMPANY_NAME) values (910001, 910001, 'ACP0001', '0', 1000, 'ACME')");
		jdbcTemplate.update("insert into T_CLAIM_INSURE_PRODUCT (ID, POLICY_ID, POLICY_CODE, PRODUCT_ID) values (910001, 910001, 'ACP0001', 910001)");

		// The new batch comes back as the answer's data map, and its id drives every later request
		// in this test.
		Map<String, Object> added = call(post("/ybt/ClaimAcceptInfoAction/add").param("claimPolicyId", "910001")
				.param("claimResult", "1").param("applyUser", "Wang").param("receivingUnitNumber", "R910001").param("commAccountBalance", "").param("str", "no"));
		Map<String, Object> batch = (Map<String, Object>) added.get("data");
		Number id = (Number) batch.get("id");
		assertEquals("A1", batch.get("state"));
		assertEquals("ACP0001", batch.get("policyCode"));
		assertEquals(15, ((String) batch.get("batchCode")).length());
		// Registration also writes a link row in T_CLAIM_ACCEPT_POLICY, and the deletion at the
		// end checks that this row goes too.
		assertEquals("the batch is linked to its claim policy", 910001L, jdbcTemplate.queryForObject(
				"select CLAIM_POLICY_INFO_ID from T_CLAIM_ACCEPT_POLICY where CLAIM_ACCEPT_INFO_ID = ?", Long.class, id.longValue()).longValue());

		// Among these tests only this one seeds ACP0001, so a total of 1 shows that the
		// policy-code filter found just this batch.
		Map<String, Object> page = call(post("/ybt/ClaimAcceptInfoAction/simpleQuery").param("rows", "10").param("page", "1")
				.param("policyCode", "ACP0001"));
		assertEquals(1, page.get("total"));
		assertEquals("Wang", ((List<Map<String, Object>>) page.get("rows")).get(0).get("applyUser"));

		// With isModify 1 the answer is the update view, and its model carries the batch's policy
		// under cAPEntity.
		MvcResult shown = perform(post("/ybt/ClaimAcceptInfoAction/findById").param("id", id.toString()).param("isModify", "1"));
		assertEquals("ybt/claim/claimAcceptInfo/ClaimAcceptInfoUpdate", shown.getModelAndView().getViewName());
		assertEquals("ACME", ((com.calronix.ybt.claim.entity.ClaimPolicyInfo) shown.getModelAndView().getModel().get("cAPEntity")).getCompanyName());
		// The insure group and its product are seeded only after findById. They tie group 910001
		// to product 910001, so productQueryForGroup counts exactly one product.
		jdbcTemplate.update("insert into T_CLAIM_INSURE_GROUP (ID, POLICY_CODE) values (910001, 'ACP0001')");
		jdbcTemplate.update("insert into T_CLAIM_INSURE_GROUP_PRODUCT (ID, CLAIM_INSURE_GROUP_ID, PRODUCT_ID) values (910001, 910001, 910001)");
		assertEquals("the insure group's products", 1, call(post("/ybt/ClaimInsureProductAction/productQueryForGroup").param("rows", "10").param("page", "1")
				.param("policyCode", "ACP0001").param("claimInsureGroupId", "910001")).get("total"));
		assertEquals("the batch's policy", "ACME", ((Map<String, Object>) call(post("/ybt/ClaimAcceptInfoAction/queryPolicyInfo").param("id", id.toString()))
				.get("data")).get("companyName"));

		// dataVersion is the version the request claims to have read, and flag 1 picks this path
		// through update.
		Map<String, Object> updated = call(post("/ybt/ClaimAcceptInfoAction/update").param("id", id.toString()).param("flag", "1")
				.param("claimResult", "1").param("applyUser", "Li").param("dataVersion", "1"));
		assertEquals("Li", ((Map<String, Object>) updated.get("data")).get("applyUser"));

		// The first submission answers ret 0 and the second answers -1, so the same submission
		// cannot succeed twice.
		assertEquals("0", call(post("/ybt/ClaimAcceptInfoAction/submitRecord").param("id", id.toString())).get("ret"));
		assertEquals("submitted once, it is no longer open for entry", "-1",
				call(post("/ybt/ClaimAcceptInfoAction/submitRecord").param("id", id.toString())).get("ret"));

		// An empty flag is deleteById's success answer. The two counts below then confirm that the
		// batch row and its policy link are both gone.
		assertEquals("", call(post("/ybt/ClaimAcceptInfoAction/deleteById").param("id", id.toString())).get("flag"));
		assertEquals(0, jdbcTemplate.queryForObject("select count(*) from T_CLAIM_ACCEPT_INFO where ID = ?", Integer.class, id.longValue()).intValue());
		assertEquals(0, jdbcTemplate.queryForObject("select count(*) from T_CLAIM_ACCEPT_POLICY where CLAIM_ACCEPT_INFO_ID = ?", Integer.class, id.longValue()).intValue());
	}

	/** A batch's change from the entry screens (updateFounds) and its upload check (isAllPublic): its people all in or all out of the entry public pool (D6). */
	@Test
	public void batchIsChangedOnlyWithItsPeopleOnOneSideOfThePublicPool() throws Exception {
		// The batch starts at DATA_VERSION 1, the value that both updateFounds calls send.
		jdbcTemplate.update("insert into T_CLAIM_ACCEPT_INFO (ID, BATCH_CODE, APPLY_USER, DATA_VERSION) values (952101, 'UF952101', 'Wang', 1)");
		// One person is in D6 and one is in D1, so the people sit on both sides of the pool and
		// the first change must be refused.
		jdbcTemplate.update("insert into T_CLAIM_ACCIDENTS_INFO (ID, CLAIM_ACCEPT_INFO_ID, STATE) values (952111, 952101, 'D6'), (952112, 952101, 'D1')");
		// This upload row of function type 5 belongs to the batch through BUSINESS_KEY_ID and is
		// still at PROCESS_STATUS 1. isAllPublic reports on it through isUploadandEnd.
		jdbcTemplate.update("insert into T_FILE_UPLOAD_MAIN (ID, FUNCTION_TYPE, BUSINESS_KEY_ID, PROCESS_STATUS) values (952121, '5', '952101', '1')");
		// A refused change answers flag 0.
		assertEquals("0", call(post("/ybt/ClaimAcceptInfoAction/updateFounds").param("id", "952101").param("applyUser", "Li").param("dataVersion", "1")).get("flag"));
		Map<String, Object> check = call(post("/ybt/ClaimAcceptInfoAction/isAllPublic").param("id", "952101"));
		// Joining flag and isUploadandEnd with a colon checks both in one assertion. Here flag is
		// 1 and isUploadandEnd is empty.
		assertEquals("1:", check.get("flag") + ":" + check.get("isUploadandEnd"));
		// Moving the second person to D6 puts every person of the batch on the same side of the
		// pool.
		jdbcTemplate.update("update T_CLAIM_ACCIDENTS_INFO set STATE = 'D6' where ID = 952112");
		// Marking the upload as processed (status 2, with a result) is what changes isUploadandEnd
		// on the next check.
		jdbcTemplate.update("update T_FILE_UPLOAD_MAIN set PROCESS_STATUS = '2', PROCESS_RESULT = 'ok' where ID = 952121");
		// With both conditions now met the change is accepted (flag 1), and the new applicant is
		// written to the row.
		assertEquals("1", call(post("/ybt/ClaimAcceptInfoAction/updateFounds").param("id", "952101").param("applyUser", "Li").param("dataVersion", "1")).get("flag"));
		assertEquals("Li", jdbcTemplate.queryForObject("select APPLY_USER from T_CLAIM_ACCEPT_INFO where ID = 952101", String.class));
		check = call(post("/ybt/ClaimAcceptInfoAction/isAllPublic").param("id", "952101"));
		// The results have swapped: flag is now empty and isUploadandEnd is 1.
		assertEquals(":1", check.get("flag") + ":" + check.get("isUploadandEnd"));
	}

	/** The image-scan list (queryAcceptInfoImageList) hands its rows a condition that the session may send back (print all). */
	@SuppressWarnings("unchecked")
	@Test
	public void imageListIssuesTheConditionItsRowsCarry() throws Exception {
		// This is the only batch seeded with code IM952201, so the list's first row is this batch.
		jdbcTemplate.update("insert into T_CLAIM_ACCEPT_INFO (ID, BATCH_CODE, ORG_CODE) values (952201, 'IM952201', '1000000')");
		Map<String, Object> page = call(post("/ybt/ClaimAcceptInfoAction/queryAcceptInfoImageList").param("rows", "10").param("page", "1")
				.param("flag", "1").param("queryFlag", "1").param("batchCode", "IM952201"));
		// Each row carries queryPrerequisite, the condition string the list was run with.
		String condition = (String) ((List<Map<String, Object>>) page.get("rows")).get(0).get("queryPrerequisite");
		// QueryBuilder.issued, given the test session, returns the same string, which shows the
		// condition was recorded for this session.
		assertEquals(condition, QueryBuilder.issued(session, condition));
	}

	/** The paging order field the request brings is taken as one column name, not as SQL: a list still answers its rows. */
	@Test
	public void orderFieldIsOnlyAColumnName() throws Exception {
		jdbcTemplate.update("insert into T_CLAIM_ACCEPT_INFO (ID, BATCH_CODE, ORG_CODE) values (952301, 'OF952301', '1000000')");
		// The orderField value "ID DESC" contains a space and a keyword. A total of 1 shows the
		// list still runs and finds the seeded batch.
		assertEquals(1, call(post("/ybt/ClaimAcceptInfoAction/chiefVetoAcceptInfoList").param("rows", "10").param("page", "1")
				.param("batchCode", "OF952301").param("orderField", "ID DESC").param("order", "asc")).get("total"));
	}

	/** The batch query's close-date range (closeCaseDateStart/End) filters on the close date, not on the accept date. */
	@SuppressWarnings("unchecked")
	@Test
	public void batchQueryFiltersTheCloseDateRangeOnTheCloseDate() throws Exception {
		// The first batch was accepted outside the requested range but closed inside it. The
		// second was accepted inside the range and never closed. Only the first may match.
		jdbcTemplate.update("insert into T_CLAIM_ACCEPT_INFO (ID, BATCH_CODE, POLICY_CODE, ORG_CODE, CLAIM_ACCEPT_DATE, CLOSE_CASE_DATE) values"
				+ " (952401, 'CD952401', 'CDP9524', '1000000', DATE '2026-01-05', DATE '2026-03-10'), (952402, 'CD952402', 'CDP9524', '1000000', DATE '2026-03-10', null)");
		// batchCode is sent empty, so the policy code and the close-date range are the only
		// filters.
		List<Map<String, Object>> rows = (List<Map<String, Object>>) call(post("/ybt/ClaimAcceptInfoAction/claimQueryAllList").param("rows", "10").param("page", "1")
				.param("batchCode", "").param("policyCode", "CDP9524").param("closeCaseDateStart", "2026-03-01").param("closeCaseDateEnd", "2026-03-31")).get("rows");
		assertEquals(1, rows.size());
		// The single row must be batch 952401; its id is compared as an Integer.
		assertEquals(952401, rows.get(0).get("id"));
	}

	/** A list upload refused while the batch's previous list is still waiting in the scheduler: the upload's own log run is marked failed. */
	@Test
	public void refusedUploadMarksItsLogRunFailed() throws Exception {
		jdbcTemplate.update("insert into T_CLAIM_ACCEPT_INFO (ID, BATCH_CODE, ORG_CODE) values (952501, 'UP952501', '1000000')");
		// The Scheduler bean is taken from the web application context.
		Scheduler scheduler = wac.getBean(Scheduler.class);
		// This job is named after the batch code and is due 3600000 ms (one hour) ahead, so it is
		// still waiting when the upload arrives.
		scheduler.scheduleJob(new JobDetail("UP952501", "理赔清单上传", ExplainExcelJob.class),
				new SimpleTrigger("UP952501", "理赔清单上传", new Date(System.currentTimeMillis() + 3600000L)));
		try {
			// servletPath is set so that the request path splits into the form the action expects.
			// The file body is a single byte.
			assertEquals("-1", call(fileUpload("/ybt/ClaimAcceptInfoAction/uploadAddFile").file(new MockMultipartFile("fileToUpload", "claims.xls",
					"application/vnd.ms-excel", new byte[] { 1 })).param("id", "952501").param("flag", "0").servletPath("/ClaimAcceptInfoAction/uploadAddFile")).get("ret"));
		} finally {
			// Deleting the job in finally removes it even when the assertion fails, so no job with
			// this name is left waiting.
			scheduler.deleteJob("UP952501", "理赔清单上传");
		}
		// STATUS 3 on the log run named after the batch code is the failed mark.
		assertEquals(3, jdbcTemplate.queryForObject("select STATUS from T_QRTZ_EXECUTION_LOG where TASK_NAME = 'UP952501'", Integer.class).intValue());
	}
}
