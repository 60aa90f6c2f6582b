/*
 * Builds a batch and a claim import template through the web endpoints, uploads a three-row bill
 * workbook against them, and waits for the import job to log completion. It then adds a
 * hand-entered bill, recomputes each case's bill count and declared amount, and marks the cases as
 * in entry. The delete endpoint is called twice, first with cases in entry and then without. The
 * test then checks which bills, cases and upload detail survive.
 */
package com.calronix.ybt.claim;

import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.fileUpload;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import com.calronix.test.WebTestBase;

import java.util.Map;

import org.junit.Test;
import org.springframework.mock.web.MockMultipartFile;

/** A claim bill file imported on a batch (as in ClaimImportJobTest), then deleted with its bills, cases, bill counts and declared amounts. */
public class ClaimBillFileDeleteTest extends WebTestBase {

	@SuppressWarnings("unchecked")
	@Test
	public void deletedFileTakesItsBillsAndCasesWithIt() throws Exception {
		jdbcTemplate.update("insert into T_CLAIM_POLICY_INFO (ID, POLICY_ID, POLICY_CODE, PLAN_MODE) values (973501, 973501, 'DEL3501', '0')");
		Map<String, Object> batch = (Map<String, Object>) call(post("/ybt/ClaimAcceptInfoAction/add").param("claimPolicyId", "973501")
				.param("claimResult", "1").param("applyUser", "Wang").param("receivingUnitNumber", "R973501").param("commAccountBalance", "").param("str", "no")).get("data");
		String id = String.valueOf(batch.get("id")), batchCode = (String) batch.get("batchCode");
		// The returned template id serves both as the template the field list is saved on and as
		// the customId of the upload.
		Object template = ((Map<String, Object>) call(post("/ybt/CustomizationMainAction/addClaim").param("characterNumber", "DEL-C1")
				.param("characterName", "理赔导入DEL1").param("customType", "1301")).get("data")).get("id");
		String json = "";
		// Each field becomes one JSON object preceded by a comma, and substring(1) below drops the
		// first comma so the array is well formed.
		for (String f : new String[] { "GENDER", "BIRTHDAY", "ID_TYPE", "SINGLE_CODE", "BILL_CODE", "HAPPEN_AMOUNT" }) {
			json += ",{\"name\":\"" + f + "\",\"type\":\"VARCHAR2\",\"dataLength\":50,\"remark\":\"" + f + "\",\"displayName\":\"" + f
					+ "\",\"fieldType\":\"VARCHAR2\",\"isRequired\":\"N\",\"fieldRemark\":\"\"}";
		}
		call(post("/ybt/CustomizationMainAction/saveDetail").param("mainId", String.valueOf(template)).param("json", "[" + json.substring(1) + "]"));
		// Two rows share SINGLE_CODE DELS1 (DELB1 for 100 and DELB2 for 50) and one row is DELS2
		// (DELB3 for 30), so the file carries two cases and three bills.
		byte[] file = ClaimImportJobTest.xls(new String[] { "姓名", "证件号码", "GENDER", "BIRTHDAY", "ID_TYPE", "SINGLE_CODE", "BILL_CODE", "HAPPEN_AMOUNT" },
				new String[] { "张三", "110101198001020011", "1", "1980-01-02", "0", "DELS1", "DELB1", "100" },
				new String[] { "张三", "110101198001020011", "1", "1980-01-02", "0", "DELS1", "DELB2", "50" },
				new String[] { "李四", "110101198001020012", "2", "1980-03-04", "0", "DELS2", "DELB3", "30" });
		assertEquals("0", call(fileUpload("/ybt/ClaimAcceptInfoAction/uploadAddFile").file(new MockMultipartFile("fileToUpload", "bills.xls",
				"application/vnd.ms-excel", file)).param("id", id).param("customId", String.valueOf(template)).param("flag", "0")
				.servletPath("/ClaimAcceptInfoAction/uploadAddFile")).get("ret"));
		String done = "select count(*) from T_QRTZ_EXECUTION_LOG where TASK_NAME = ? and REMARK = '任务执行完成'";
		// Polls every 100 ms up to 150 times, about 15 seconds, until the execution log has a
		// completion row named by the batch code. On timeout the loop just ends and the following
		// query runs anyway.
		for (int i = 0; i < 150 && jdbcTemplate.queryForObject(done, Integer.class, batchCode) == 0; i++) {
			Thread.sleep(100);
		}
		Map<String, Object> detail = jdbcTemplate.queryForMap("select D.ID, D.PROCESS_RESULT from T_FILE_UPLOAD_DETAIL D join T_FILE_UPLOAD_MAIN M"
				+ " on M.ID = D.FILE_UPLOAD_MAIN_ID where M.BUSINESS_KEY_ID = ?", id);
		// DELS2 also holds a bill entered by hand; the bill counts as the entry submit stores them (submitEAV), the cases in entry
		jdbcTemplate.update("insert into T_CLAIM_BILL_INFO (ID, CLAIM_ACCEPT_INFO_ID, CLAIM_ACCIDENTS_INFO_ID, BILL_CODE, HAPPEN_AMOUNT) select 973501,"
				+ " CLAIM_ACCEPT_INFO_ID, ID, 'DELB9', 20 from T_CLAIM_ACCIDENTS_INFO where SINGLE_CODE = 'DELS2'");
		// After this, DELS1 counts 2 bills for 150 and DELS2 counts 2 bills for 50 (30 + 20).
		jdbcTemplate.update("update T_CLAIM_ACCIDENTS_INFO a set BILL_NUM = (select count(*) from T_CLAIM_BILL_INFO b where b.CLAIM_ACCIDENTS_INFO_ID = a.ID), DECLARED_AMOUNT ="
				+ " (select sum(HAPPEN_AMOUNT) from T_CLAIM_BILL_INFO b where b.CLAIM_ACCIDENTS_INFO_ID = a.ID), ENTRY_USER = '1' where CLAIM_ACCEPT_INFO_ID = ?", id);
		String bills = "select LISTAGG(BILL_CODE, ',') WITHIN GROUP (ORDER BY BILL_CODE) from T_CLAIM_BILL_INFO where CLAIM_ACCEPT_INFO_ID = ?";
		assertEquals("DELB1,DELB2,DELB3,DELB9", jdbcTemplate.queryForObject(bills, String.class, id));

		for (String flag : new String[] { "1", "" }) { // a case in entry keeps the file; none, and it goes
			Map<String, Object> answer = call(post("/ybt/security/RecognizeeInfoTempAction/deleteByUploadDetailIdForClaim").param("batchCode", batchCode)
					.param("fileUploadDetailId", String.valueOf(detail.get("ID"))).param("processResult", (String) detail.get("PROCESS_RESULT"))
					.param("claimAcceptInfoId", id));
			// ret stays "0" on both calls; only flag tells the kept file ("1") from the deleted
			// one ("").
			assertEquals("0:" + flag, answer.get("ret") + ":" + answer.get("flag"));
			// Clearing ENTRY_USER after the first call is what lets the second call delete. After
			// the second call it changes nothing.
			jdbcTemplate.update("update T_CLAIM_ACCIDENTS_INFO set ENTRY_USER = null where CLAIM_ACCEPT_INFO_ID = ?", id);
		}
		assertEquals("DELB9", jdbcTemplate.queryForObject(bills, String.class, id));
		// DELS1 lost all its bills and its case, while DELS2 keeps only DELB9, so its count and
		// amount go from 2 and 50 to 1 and 20.
		assertEquals("DELS2:1:20", String.join(",", jdbcTemplate.queryForList("select SINGLE_CODE || ':' || BILL_NUM || ':' || CAST(DECLARED_AMOUNT AS INT) from T_CLAIM_ACCIDENTS_INFO"
				+ " where CLAIM_ACCEPT_INFO_ID = ?", String.class, id)));
		assertEquals(0, jdbcTemplate.queryForObject("select count(*) from T_FILE_UPLOAD_DETAIL where ID = ?", Integer.class, detail.get("ID")).intValue());
	}
}
