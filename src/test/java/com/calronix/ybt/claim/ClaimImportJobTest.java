/*
 * Drives the claim import end to end through the web actions and the scheduled jobs, then checks
 * the results in the database with jdbcTemplate. The first test seeds a policy, opens a batch,
 * builds a claim template, uploads a generated .xls and polls the execution log until the job
 * finishes. It then checks the temp rows, the copied accidents and bills, the batch totals, a
 * sign-off and the export. The other tests push outsourced batches through push(), which seeds a
 * batch and starts OutBatchValidateJob under the batch code. detail() polls that job's log for a
 * message, and the asserts read the resulting rows.
 */
package com.calronix.ybt.claim;

import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.fileUpload;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import com.calronix.stub.core.CoreStandIn;
import com.calronix.test.WebTestBase;

import com.calronix.common.authrity.dao.UserDao;
import com.calronix.common.taskquartz.service.QrtzTriggersService;
import com.calronix.ybt.basefeature.entity.FileUploadDetail;
import com.calronix.ybt.basefeature.entity.FileUploadMain;
import com.calronix.ybt.basefeature.service.FileUploadDetailService;
import com.calronix.ybt.basefeature.service.FileUploadMainService;
import com.calronix.ybt.claim.dao.ClaimAcceptInfoDao;
import com.calronix.ybt.claim.job.OutBatchValidateJob;
import com.calronix.ybt.claim.until.interfaceEntity.out.AcceptInfo;
import com.calronix.ybt.claim.until.interfaceEntity.out.AccidentsInfo;
import com.calronix.ybt.claim.until.interfaceEntity.out.BillInfo;
import com.calronix.ybt.claim.until.interfaceEntity.out.LiabilityClaimsList;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.codehaus.jackson.map.ObjectMapper;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/**
 * The claim list import as the screens start it: a claim template, an uploaded .xls on a batch, the one-off
 * ExplainExcelJob (explainfile -> T_CLAIM_ACCIDENTS_BILL_TEMP -> CLAIM_* validation -> copy into the claim tables); an outsourced
 * batch pushed by a partner, validated by OutBatchValidateJob.
 */
public class ClaimImportJobTest extends WebTestBase {

	/**
	 * Created on the first call and reused by every later call in the same test instance, so all
	 * requests of one test share one signed-in session.
	 */
	MockHttpSession session;

	@BeforeClass
	public static void core() throws Exception {
		CoreStandIn.start();
	}

	/**
	 * Overrides the base call so every request carries the /ybt context path and this class's
	 * signed-in session; the body is read as JSON into a Map.
	 */
	@SuppressWarnings("unchecked")
	@Override
	protected Map<String, Object> call(MockHttpServletRequestBuilder request) throws Exception {
		if (session == null) {
			session = signedIn();
		}
		return new ObjectMapper().readValue(mockMvc.perform(request.contextPath("/ybt").session(session)).andReturn().getResponse()
				.getContentAsString(), Map.class);
	}

	/**
	 * Builds an in-memory .xls whose first sheet holds the rows as string cells. A null entry
	 * creates no cell, and a short row simply has fewer cells; for example, { "a", null, "b" }
	 * fills cells 0 and 2 only.
	 */
	static byte[] xls(String[]... rows) throws Exception {
		HSSFWorkbook w = new HSSFWorkbook();
		HSSFSheet sheet = w.createSheet("事故者清单");
		for (int r = 0; r < rows.length; r++) {
			HSSFRow row = sheet.createRow(r);
			for (int c = 0; c < rows[r].length; c++) {
				if (rows[r][c] != null) {
					row.createCell(c).setCellValue(rows[r][c]);
				}
			}
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		w.write(out);
		return out.toByteArray();
	}

	/**
	 * Returns one template column as a JSON object string. The remark serves as both remark and
	 * display name, and the column is optional, VARCHAR2 and 50 long. Name and remark are spliced
	 * in unescaped, so they must not contain a double quote or backslash.
	 */
	String field(String name, String remark) {
		return "{\"name\":\"" + name + "\",\"type\":\"VARCHAR2\",\"dataLength\":50,\"remark\":\"" + remark + "\",\"displayName\":\"" + remark
				+ "\",\"fieldType\":\"VARCHAR2\",\"isRequired\":\"N\",\"fieldRemark\":\"\"}";
	}

	/**
	 * The template starts with name and ID number, and saveDetail adds the person's and the bill's
	 * other columns, so the upload's header row must match these display names.
	 */
	@SuppressWarnings("unchecked")
	@Test
	public void uploadedListIsParsedValidatedAndCopiedIntoTheBatch() throws Exception {
		// Only product 970001 is insured on the policy, so the last sheet row, with product
		// 990099, is refused.
		jdbcTemplate.update("insert into T_CLAIM_POLICY_INFO (ID, POLICY_ID, POLICY_CODE, PLAN_MODE, COMPANY_NAME) values (970001, 970001, 'IMP0001', '0', 'ACME')");
		jdbcTemplate.update("insert into T_CLAIM_INSURE_PRODUCT (ID, POLICY_ID, POLICY_CODE, PRODUCT_ID) values (970001, 970001, 'IMP0001', 970001)");
		Map<String, Object> batch = (Map<String, Object>) call(post("/ybt/ClaimAcceptInfoAction/add").param("claimPolicyId", "970001")
				.param("claimResult", "1").param("applyUser", "Wang").param("receivingUnitNumber", "R940001").param("commAccountBalance", "")
				.param("str", "no")).get("data");
		// The batch id ties the upload, the temp rows and the copied claims together. The batch
		// code is the task name the import job logs under.
		long id = ((Number) batch.get("id")).longValue();
		String batchCode = (String) batch.get("batchCode");

		// the claim template: NAME and ID_NUMBER by default, the rest of the person and the bill added
		long template = ((Number) ((Map<String, Object>) call(post("/ybt/CustomizationMainAction/addClaim").param("characterNumber", "IMP-C1")
				.param("characterName", "理赔导入IMP1").param("customType", "1301")).get("data")).get("id")).longValue();
		call(post("/ybt/CustomizationMainAction/saveDetail").param("mainId", String.valueOf(template)).param("json", "[" + field("GENDER", "性别") + ","
				+ field("BIRTHDAY", "出生日期") + "," + field("ID_TYPE", "证件类型") + "," + field("SINGLE_CODE", "单证号") + ","
				+ field("BILL_CODE", "账单号") + "," + field("PRODUCT_ID", "险种") + "," + field("HAPPEN_AMOUNT", "发生金额") + ","
				+ field("ACCIDENT_DATE", "出险日期") + "]"));

		// Header plus four people. The first two rows are one person with one single code and two
		// bills (100 and 50.5). The third has no gender cell and stops after the product column.
		// The fourth names an uninsured product.
		byte[] file = xls(new String[] { "姓名", "证件号码", "性别", "出生日期", "证件类型", "单证号", "账单号", "险种", "发生金额", "出险日期" },
				new String[] { "张三", "110101198001020011", "1", "1980-01-02", "0", "IMPS1", "IMPB1", "970001", "100", "2026-01-05" },
				new String[] { "张三", "110101198001020011", "1", "1980-01-02", "0", "IMPS1", "IMPB2", "970001", "50.5", "2026-01-06" },
				new String[] { "李四", "110101198001020012", null, "1980-03-04", "0", "IMPS2", "IMPB3", "970001" },
				new String[] { "王五", "110101198001020013", "2", "1980-05-06", "0", "IMPS3", "IMPB4", "990099" });
		// The file goes in the multipart part named fileToUpload. The id and customId bind it to
		// the batch and to the template built above.
		Map<String, Object> up = call(fileUpload("/ybt/ClaimAcceptInfoAction/uploadAddFile")
				.file(new MockMultipartFile("fileToUpload", "claims.xls", "application/vnd.ms-excel", file)).param("id", String.valueOf(id))
				.param("customId", String.valueOf(template)).param("flag", "0").servletPath("/ClaimAcceptInfoAction/uploadAddFile"));
		// The upload's answer is the assertion message, so a failure shows what the action
		// returned.
		assertEquals(up.toString(), "0", up.get("ret"));

		// Polls up to 150 times, 100 ms apart (about 15 s), for the job's completion row. If the
		// row never appears the loop just ends, and the asserts below fail.
		String done = "select count(*) from T_QRTZ_EXECUTION_LOG where TASK_NAME = ? and REMARK = '任务执行完成'";
		for (int i = 0; i < 150 && jdbcTemplate.queryForObject(done, Integer.class, batchCode) == 0; i++) {
			Thread.sleep(100);
		}
		// Exactly one start mark proves the upload started the job once.
		assertEquals("the upload's own start mark", 1, jdbcTemplate.queryForObject("select count(*) from T_QRTZ_EXECUTION_LOG where TASK_NAME = ?"
				+ " and REMARK = '启动理赔上传文件任务时间'", Integer.class, batchCode).intValue());
		// Two accepted and two refused rows give the partial-success result rather than full
		// success or failure.
		assertEquals("部分成功", jdbcTemplate.queryForObject("select PROCESS_RESULT from T_QRTZ_EXECUTION_LOG where TASK_NAME = ? and REMARK = '任务执行完成'",
				String.class, batchCode));
		// the person without gender and the product the policy doesn't cover are refused; the rest is one accident with two bills
		assertEquals("IMPB1:01,IMPB2:01,IMPB3:02,IMPB4:02", String.join(",", jdbcTemplate.queryForList("select BILL_CODE || ':' || VALIDATE_STATE"
				+ " from T_CLAIM_ACCIDENTS_BILL_TEMP where CLAIM_ACCEPT_INFO_ID = ? order by BILL_CODE", String.class, String.valueOf(id))));
		// Both accepted rows share single code IMPS1, so they become one accident in state D1 with
		// two bills.
		assertEquals("IMPS1:张三:D1:970001:2", jdbcTemplate.queryForObject("select c.SINGLE_CODE || ':' || c.NAME || ':' || c.STATE || ':' || c.POLICY_ID || ':' || (select count(*)"
				+ " from T_CLAIM_BILL_INFO b where b.CLAIM_ACCIDENTS_INFO_ID = c.ID) from T_CLAIM_ACCIDENTS_INFO c where c.CLAIM_ACCEPT_INFO_ID = ?",
				String.class, id));
		// Only accepted rows count: 1 person, 2 bills, 100 + 50.5 = 150.50 declared. The FM990.00
		// mask prints two decimals without padding.
		assertEquals("with their declared amount", "1:2:150.50", jdbcTemplate.queryForObject("select APPLY_NUM || ':' || BILL_NUM || ':' || TO_CHAR(DECLARED_AMOUNT, 'FM990.00')"
				+ " from T_CLAIM_ACCEPT_INFO where ID = ?", String.class, id));
		// The dates are read back in YYYY-MM-DD to show the sheet's text dates were parsed onto
		// the right bills.
		assertEquals("the bills' amounts, accident dates and products", "IMPB1:100.00:2026-01-05:970001,IMPB2:50.50:2026-01-06:970001", String.join(",", jdbcTemplate.queryForList(
				"select BILL_CODE || ':' || TO_CHAR(HAPPEN_AMOUNT, 'FM990.00') || ':' || TO_CHAR(ACCIDENT_DATE, 'YYYY-MM-DD') || ':' || PRODUCT_ID from T_CLAIM_BILL_INFO"
				+ " where CLAIM_ACCEPT_INFO_ID = ? order by BILL_CODE", String.class, id)));

		// audited and approved for sign-off: the bill pays within the imported bills' amounts
		long accident = jdbcTemplate.queryForObject("select ID from T_CLAIM_ACCIDENTS_INFO where CLAIM_ACCEPT_INFO_ID = ?", Long.class, id);
		// One pay row per imported bill: ids 970000 + ROWNUM give 970001 and 970002, each paying
		// 50 on product 970001 with audit conclusion 1.
		jdbcTemplate.update("insert into T_BILL_PAY (ID, CLAIM_BILL_INFO_ID, CLAIM_ACCIDENTS_INFO_ID, PRODUCT_ID, LIAB_ID, AUDIT_CONCLUSION, PAY_AMOUNT)"
				+ " select 970000 + ROWNUM, ID, CLAIM_ACCIDENTS_INFO_ID, 970001, 1, '1', 50 from T_CLAIM_BILL_INFO where CLAIM_ACCEPT_INFO_ID = ?", id);
		// Uses the base class's call, not this session-bound override; submitAudit's answer is not
		// checked, only the approval's below.
		super.call(post("/ybt/ClaimAccidentsInfoAction/submitAudit").param("id", String.valueOf(accident)));
		assertEquals("0", super.call(post("/ybt/ClaimAccidentsInfoAction/submitApproval").param("id", String.valueOf(accident))
				.param("claimAcceptInfoId", String.valueOf(id)).param("policyCode", "IMP0001")).get("ret"));
		// D4 is the state the accident holds once approval succeeds.
		assertEquals("D4", jdbcTemplate.queryForObject("select STATE from T_CLAIM_ACCIDENTS_INFO where ID = ?", String.class, accident));

		// the claim details export: a row per bill and pay
		HSSFSheet details = new HSSFWorkbook(new ByteArrayInputStream(perform(post("/ybt/ClaimAcceptInfoAction/printOutPutClaimMsg")
				.param("ids", String.valueOf(id))).getResponse().getContentAsByteArray())).getSheetAt(0);
		// Row 0 of the export is the header, so row 1 is the first bill. Column 0 is the batch
		// code, 2 the single code, 6 the bill amount and 10 the pay.
		assertEquals(batchCode + ":IMPS1:IMPB1-100.00:50.00", details.getRow(1).getCell(0).getStringCellValue() + ":" + details.getRow(1).getCell(2)
				.getStringCellValue() + ":IMPB1-" + details.getRow(1).getCell(6).getStringCellValue() + ":" + details.getRow(1).getCell(10).getStringCellValue());
		// getLastRowNum is zero-based: 2 means the header plus one row for each of the two bills.
		assertEquals(2, details.getLastRowNum());
	}

	/**
	 * Builds a pushed person with one bill. The certificate number is a fixed prefix plus the case
	 * number, so OUTS4 gives 11010119800102OUTS4, the number the remaining-sum test seeds.
	 */
	static AccidentsInfo accident(String caseNo, String name, String gender, String billCode) {
		AccidentsInfo a = new AccidentsInfo();
		a.setCaseNo(caseNo);
		a.setRealName(name);
		a.setGender(gender);
		a.setBirthday("1980-01-02");
		a.setCertiType("0");
		a.setCertiCode("11010119800102" + caseNo);
		BillInfo bill = new BillInfo();
		bill.setBillCode(billCode);
		a.setClaimBillInfoList(new BillInfo[] { bill });
		return a;
	}

	/** The policy and shunting (1: no payment info, 2: with payment info) of the next pushed batch. */
	String policyCode = "OUT0001", shunting = "1";

	/** A batch pushed by the partner (tpa 1) with its people, validated by OutBatchValidateJob as the push starts it; the upload detail. */
	FileUploadDetail push(long id, String batchCode, String applyType, AccidentsInfo... people) throws Exception {
		// Seeds the batch itself, outsourced (OUT_SOURCE 1) in state A1, with the policy and
		// shunting taken from the fields when push runs.
		jdbcTemplate.update("insert into T_CLAIM_ACCEPT_INFO (ID, BATCH_CODE, POLICY_CODE, STATE, APPLY_NUM, BILL_NUM, APPLY_TYPE, OUT_SOURCE, SHUNTING,"
				+ " RECEIPT_DATE, HANDOVER_DATE, CLAIM_ACCEPT_DATE, EXP_FIN_DATE, DEL_FLAG, DATA_VERSION) values (?, ?, ?, 'A1', 2, 2,"
				+ " ?, '1', ?, SYSDATE, SYSDATE, SYSDATE, SYSDATE + 10, '0', 1)", id, batchCode, policyCode, applyType, shunting);
		// The upload header and detail stand for the pushed package. The job's temp rows point at
		// this detail, which is why it is returned.
		FileUploadMain main = new FileUploadMain();
		main.setFunctionType("5");
		main.setBusinessKeyId(batchCode);
		main.setFileCount(1);
		main.setProcessStatus("1");
		main = wac.getBean(FileUploadMainService.class).add(main);
		FileUploadDetail detail = new FileUploadDetail();
		detail.setFileUploadMainId(main.getId());
		detail.setRelativePath("out package");
		detail.setStorageFileName("out source");
		detail = wac.getBean(FileUploadDetailService.class).add(detail);
		AcceptInfo pushed = new AcceptInfo();
		pushed.setClaimAccidentsInfoList(people);

		// The job's input: the batch entity, user 1 as the acting user, the upload, partner 1 and
		// the pushed people.
		Map<String, Object> data = new HashMap<String, Object>();
		data.put("entity", wac.getBean(ClaimAcceptInfoDao.class).getByPrimaryKey(id));
		data.put("USER_INFO_KEY", wac.getBean(UserDao.class).getByPrimaryKey(1L));
		data.put("uploadId", main.getId());
		data.put("tpaId", "1");
		data.put("flag", true);
		data.put("cId", 0L);
		data.put("adc", detail);
		data.put("acceptInfo", pushed);
		// The batch code is used as the task name, so both the execution log and detail() look the
		// job up by it.
		wac.getBean(QrtzTriggersService.class).executeOnceTask(batchCode, "理赔清单上传", OutBatchValidateJob.class.getName(), "外包数据校验", data);
		return detail;
	}

	/** Waits for the job's log detail of the batch that starts with the text; their count. */
	int detail(String batchCode, String text) throws Exception {
		// The text is matched as a LIKE prefix, so a % or _ inside it would act as a wildcard.
		String sql = "select count(*) from T_QRTZ_EXECUTION_LOG_DETAIL D join T_QRTZ_EXECUTION_LOG L on L.ID = D.QRTZ_EXECUTION_LOG_ID"
				+ " where L.TASK_NAME = ? and D.DETAIL_INFO like ?";
		// Polls up to 15 s for the first matching detail. The final count is returned even when it
		// is still 0.
		for (int i = 0; i < 150 && jdbcTemplate.queryForObject(sql, Integer.class, batchCode, text + "%") == 0; i++) {
			Thread.sleep(100);
		}
		return jdbcTemplate.queryForObject(sql, Integer.class, batchCode, text + "%");
	}

	/**
	 * Needs only the default policy and shunting fields.
	 */
	@Test
	public void pushedOutsourcedBatchWithAFaultyPersonIsRefused() throws Exception {
		// Both people are valid except that the second has no gender.
		FileUploadDetail detail = push(970011, "OUTB940011", "1", accident("OUTS1", "张三", "1", "OUTB1"), accident("OUTS2", "李四", null, "OUTB2"));
		assertEquals(1, detail("OUTB940011", "主校验出错"));
		// the pushed people land in the temp list of the upload; the one without gender stops the batch before the copy
		assertEquals("OUTS1:01,OUTS2:02", String.join(",", jdbcTemplate.queryForList("select SINGLE_CODE || ':' || VALIDATE_STATE"
				+ " from T_CLAIM_ACCIDENTS_BILL_TEMP where FILE_UPLOAD_DETAIL_ID = ? order by SINGLE_CODE", String.class, String.valueOf(detail.getId()))));
		// The policy id being set shows the policy check passed before the gender fault stopped
		// the copy.
		assertEquals("the policy found valid in the core system", 1L, jdbcTemplate.queryForObject(
				"select count(*) from T_CLAIM_ACCEPT_INFO where ID = 970011 and POLICY_ID is not null", Long.class).longValue());
		assertEquals(0, jdbcTemplate.queryForObject("select count(*) from T_CLAIM_ACCIDENTS_INFO where CLAIM_ACCEPT_INFO_ID = 970011", Integer.class).intValue());
		// an apply type that is no dictionary APPLY_TYPE value (here a dictionary type's name) is refused before the policy check
		push(970012, "OUTB940012", "SEX");
		assertEquals(1, detail("OUTB940012", "申请人类型不合法"));
	}

	@Test
	public void pushedOutsourcedBatchThatPassesIsCopiedAndThePartnerTold() throws Exception {
		// Without this outsourcing setting for OUT0001 and partner 1, the batch would have no
		// audit or sign user.
		jdbcTemplate.update("insert into T_CLAIM_POLICY_CFG (ID, POLICY_CODE, TPA_ID, AUDIT_USER_ID, SIGN_USER_ID, DEL_FLAG) values (970013, 'OUT0001', '1', '1', '1', '0')");
		// The log message checked next ends with the upload main id, which ties it to this push.
		FileUploadDetail detail = push(970013, "OUTB940013", "1", accident("OUTS3", "王五", "2", "OUTB3"));
		// no payment info (shunting 1): the batch goes to the public audit pool
		assertEquals(1, detail("OUTB940013", "审核公共" + detail.getFileUploadMainId()));
		assertEquals("OUTS3:王五:1", jdbcTemplate.queryForObject("select c.SINGLE_CODE || ':' || c.NAME || ':' || (select count(*) from T_CLAIM_BILL_INFO b"
				+ " where b.CLAIM_ACCIDENTS_INFO_ID = c.ID) from T_CLAIM_ACCIDENTS_INFO c where c.CLAIM_ACCEPT_INFO_ID = 970013", String.class));
		// D2 is the state a copied case takes in the public audit pool.
		assertEquals("D2", jdbcTemplate.queryForObject("select STATE from T_CLAIM_ACCIDENTS_INFO where CLAIM_ACCEPT_INFO_ID = 970013", String.class));
		// the partner's close interface (O1000008) told that the batch passed
		assertEquals(1, jdbcTemplate.queryForObject("select count(*) from T_QUERY_MESSAGE where KEY_MESSAGE = 'OUTB940013' and MESSAGE_TYPE = 'O1000008'"
				+ " and STATE = 'Y'", Integer.class).intValue());
	}

	/** A person with one pushed liability pay of the amount (no deductible, no rate). */
	static AccidentsInfo paid(String caseNo, String name, String billCode, String productId, String pay) {
		// Gender 1, so the person passes the gender check. The pay amount doubles as the rational
		// and happen amounts, with no deductible, rate or deductions.
		AccidentsInfo person = accident(caseNo, name, "1", billCode);
		LiabilityClaimsList liab = new LiabilityClaimsList();
		liab.setProductId(productId);
		liab.setLiabId("1");
		liab.setPayAmount(pay);
		liab.setDeductAmount("0");
		liab.setRationalAmount(pay);
		liab.setRate("0");
		liab.setDeductExcessAmount("0");
		liab.setBuckleAmount("0");
		liab.setHappenAmount(pay);
		person.setLiabilityClaimsList(new LiabilityClaimsList[] { liab });
		return person;
	}

	/**
	 * The shunting 2 path: pushed payments can be signed without a person when within the quotas.
	 */
	@Test
	public void pushedPayWithinTheAutoSignQuotasIsSignedDirectly() throws Exception {
		// Batch quota 1000 and case quota 500 for policy OUT0016.
		jdbcTemplate.update("insert into T_CLAIM_POLICY_CFG (ID, POLICY_CODE, TPA_ID, AUDIT_USER_ID, SIGN_USER_ID, BATCH_AUTOMATIC_QUOTA,"
				+ " ACCIDENTS_AUTOMATIC_QUOTA, DEL_FLAG) values (970016, 'OUT0016', '1', '1', '1', '1000', '500', '0')");
		// JUnit 4 builds a new test instance for each method, so these changes reach only this
		// test's push.
		policyCode = "OUT0016";
		shunting = "2";
		FileUploadDetail detail = push(970016, "OUTB940016", "1", paid("OUTS6", "孙七", "OUTB6", "970016", "300"));
		// 300 pushed: within the batch (1000) and the case (500) quotas
		assertEquals(1, detail("OUTB940016", "签批通过" + detail.getFileUploadMainId()));
		// D5 with audit and sign user 1 on both case and batch shows the auto-sign path ran.
		assertEquals("D5:1:1:1:1", jdbcTemplate.queryForObject("select c.STATE || ':' || c.AUDIT_USER || ':' || c.SIGN_USER || ':' || c.OUT_SOURCE"
				+ " || ':' || a.SIGN_USER from T_CLAIM_ACCIDENTS_INFO c join T_CLAIM_ACCEPT_INFO a on a.ID = c.CLAIM_ACCEPT_INFO_ID where a.ID = 970016", String.class));
		// One tracking row in state T4 marks the batch as signed.
		assertEquals(1, jdbcTemplate.queryForObject("select count(*) from T_CLAIM_OUT_PUT_TRACK where BATCH_CODE = 'OUTB940016' and STATE = 'T4'",
				Integer.class).intValue());
		// the default user of the policy's outsourcing config takes a pushed batch
		assertEquals(Long.valueOf(1), wac.getBean(UserDao.class).getOutAcquiesceUser("OUT0016"));
	}

	/**
	 * Remaining sum insured: 1000 insured minus 800 already paid leaves 200, and the 300 pushed
	 * exceeds it.
	 */
	@Test
	public void pushedPayAboveTheRemainingSumInsuredIsRefused() throws Exception {
		// the person's product insured for 1000, 800 of it already paid on another batch of the policy; 300 pushed now
		jdbcTemplate.update("insert into T_CLAIM_RECOGNIZEE_INFO (ID, POLICY_CODE, CERTI_CODE) values (970014, 'OUT0001', '11010119800102OUTS4')");
		jdbcTemplate.update("insert into T_CLAIM_ACCIDENTS_PRODUCT (ID, CLAIM_RECOGNIZEE_INFO_ID, PRODUCT_ID, AMOUNT) values (970014, 970014, 970014, 1000)");
		// An earlier case on another batch (970015) of the same policy and person carries the 800
		// already paid.
		jdbcTemplate.update("insert into T_CLAIM_ACCIDENTS_INFO (ID, CLAIM_ACCEPT_INFO_ID, SINGLE_CODE, POLICY_CODE, ID_NUMBER, STATE, DEL_FLAG)"
				+ " values (970014, 970015, 'OUTS4A', 'OUT0001', '11010119800102OUTS4', 'A9', '0')");
		jdbcTemplate.update("insert into T_BILL_PAY (ID, CLAIM_ACCIDENTS_INFO_ID, PRODUCT_ID, LIAB_ID, PAY_AMOUNT, DEL_FLAG) values (970014, 970014, 970014, 1, 800, '0')");
		// Product 970014 matches the seeded coverage, so the 300 is checked against the remaining
		// 200.
		FileUploadDetail detail = push(970014, "OUTB940014", "1", paid("OUTS4", "赵六", "OUTB4", "970014", "300"));
		assertEquals(1, detail("OUTB940014", "保额或免赔额或赔付比例错误,信息为:赔付金额大于剩余保额!"));
		// The refused batch gets no copied cases.
		assertEquals(0, jdbcTemplate.queryForObject("select count(*) from T_CLAIM_ACCIDENTS_INFO where CLAIM_ACCEPT_INFO_ID = 970014", Integer.class).intValue());
		// the pushed list of the refused batch is marked failed (right after that log detail)
		String state = "select SINGLE_CODE || ':' || VALIDATE_STATE from T_CLAIM_ACCIDENTS_BILL_TEMP where FILE_UPLOAD_DETAIL_ID = ?";
		// Polls up to 5 s. queryForObject expects exactly one temp row for the detail and throws
		// if there is none.
		for (int i = 0; i < 50 && !"OUTS4:02".equals(jdbcTemplate.queryForObject(state, String.class, String.valueOf(detail.getId()))); i++) {
			Thread.sleep(100);
		}
		assertEquals("OUTS4:02", jdbcTemplate.queryForObject(state, String.class, String.valueOf(detail.getId())));
	}
}
