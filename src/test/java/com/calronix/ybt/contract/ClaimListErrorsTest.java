/*
 * Checks that a claim list upload's error file can be downloaded once the import job has run.
 * uploadAndDownload posts the file, polls the execution log until a new completed run of the
 * batch's task appears, and then reads the newest upload rows of the batch. It then downloads the
 * errors through downClaimError. The test runs it twice on one batch and template: once for a row
 * missing its name and once for a file that is not a workbook.
 */
package com.calronix.ybt.contract;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.fileUpload;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Map;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.MvcResult;

import com.calronix.stub.core.CoreStandIn;
import com.calronix.test.WebTestBase;

/**
 * A claim list upload's errors handed back by RecognizeeInfoTempAction/downClaimError once the import job
 * (claim ExplainExcelJob, started by ClaimAcceptInfoAction/uploadAddFile) has finished with it.
 */
public class ClaimListErrorsTest extends WebTestBase {

	@BeforeClass
	public static void core() throws Exception {
		// Started once before the class so the core's services answer the batch and import.
		CoreStandIn.start();
	}

	/**
	 * Builds a one-sheet .xls in memory; each varargs array becomes a row and each string a text
	 * cell, e.g. a header row followed by data rows.
	 */
	static byte[] xls(String[]... rows) throws Exception {
		HSSFWorkbook w = new HSSFWorkbook();
		w.createSheet("事故者清单");
		for (int r = 0; r < rows.length; r++) {
			HSSFRow row = w.getSheetAt(0).createRow(r);
			for (int c = 0; c < rows[r].length; c++) {
				row.createCell(c).setCellValue(rows[r][c]);
			}
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		w.write(out);
		return out.toByteArray();
	}

	/** uploads the file on the batch with the template as the screen does, waits for the job; the upload's status and the download */
	String uploadAndDownload(long batch, String batchCode, long template, byte[] file) throws Exception {
		// Posts as the screen does: the file part fileToUpload, the batch id, the template id and
		// flag "0"; servletPath is set so the request maps to the action.
		perform(fileUpload("/ybt/ClaimAcceptInfoAction/uploadAddFile").file(new MockMultipartFile("fileToUpload", "claims.xls",
				"application/vnd.ms-excel", file)).param("id", String.valueOf(batch)).param("customId", String.valueOf(template)).param("flag", "0")
				.servletPath("/ClaimAcceptInfoAction/uploadAddFile"));
		// A finished run is an execution log row whose task name is the batch code and whose
		// remark is the completed mark.
		String done = "select count(*) from T_QRTZ_EXECUTION_LOG where TASK_NAME = ? and REMARK = '任务执行完成'";
		// runs takes the count before waiting, and the loop stops once the count changes or after
		// 150 polls of 100 ms (about 15 s), so a second upload on the same batch waits for its own
		// run.
		for (int i = 0, runs = jdbcTemplate.queryForObject(done, Integer.class, batchCode); i < 150
				&& jdbcTemplate.queryForObject(done, Integer.class, batchCode) == runs; i++) {
			Thread.sleep(100);
		}
		// Newest upload main row of the batch (ordered by id descending, first row) joined to its
		// detail; get(0) throws if the upload left no rows.
		Map<String, Object> upload = jdbcTemplate.queryForList("select M.ID MAIN, D.ID DETAIL, M.PROCESS_STATUS STATUS from T_FILE_UPLOAD_MAIN M"
				+ " join T_FILE_UPLOAD_DETAIL D on D.FILE_UPLOAD_MAIN_ID = M.ID where M.BUSINESS_KEY_ID = ? order by M.ID desc", String.valueOf(batch)).get(0);
		// Both the detail id and the main id identify the error file to download.
		MvcResult errors = perform(post("/ybt/security/RecognizeeInfoTempAction/downClaimError").param("id", String.valueOf(upload.get("DETAIL")))
				.param("fileUploadMainId", String.valueOf(upload.get("MAIN"))));
		// Parsing the body as a workbook throws, and so fails the test, if the download is not a
		// readable xls.
		new HSSFWorkbook(new ByteArrayInputStream(errors.getResponse().getContentAsByteArray()));
		// Answers e.g. "3:application/msexcel": the upload's process status and the download's
		// content type.
		return upload.get("STATUS") + ":" + errors.getResponse().getContentType();
	}

	@SuppressWarnings("unchecked")
	@Test
	public void finishedClaimUploadHandsBackItsErrors() throws Exception {
		// A policy, a batch added on it through the action, and a claim import template of custom
		// type 1301; the batch's id and batchCode feed both uploads.
		jdbcTemplate.update("insert into T_CLAIM_POLICY_INFO (ID, POLICY_ID, POLICY_CODE, PLAN_MODE, COMPANY_NAME) values (972401, 972401, 'ERR2401', '0', 'ACME')");
		Map<String, Object> batch = (Map<String, Object>) call(post("/ybt/ClaimAcceptInfoAction/add").param("claimPolicyId", "972401")
				.param("claimResult", "1").param("applyUser", "Wang").param("receivingUnitNumber", "R972401").param("commAccountBalance", "")
				.param("str", "no")).get("data");
		long template = ((Number) ((Map<String, Object>) call(post("/ybt/CustomizationMainAction/addClaim").param("characterNumber", "ERR-C1")
				.param("characterName", "理赔导入ERR1").param("customType", "1301")).get("data")).get("id")).longValue();
		long id = ((Number) batch.get("id")).longValue();
		// a person without a name: refused by the validation, the job ends normally
		assertEquals("3:application/msexcel", uploadAndDownload(id, (String) batch.get("batchCode"), template,
				xls(new String[] { "姓名", "证件号码" }, new String[] { "", "110101198001020011" })));
		// a file the import can't read: the job fails it whole
		assertEquals("3:application/msexcel", uploadAndDownload(id, (String) batch.get("batchCode"), template, "姓名,证件号码".getBytes("UTF-8")));
	}
}
