/*
 * Covers claim policy data through the web endpoints and the produce DAO. It adds, queries and
 * updates policy settings, checks approval against missing products and account data, and checks
 * the endorsement state rule. It also covers organ-scoped batch listing, insured lookup by id
 * type, and the settings Excel template, import and refused-rows download. Each test seeds rows
 * with SQL and reads results back through JSON answers, the session or SQL.
 */
package com.calronix.ybt.claim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.fileUpload;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import com.calronix.ybt.claim.dao.ClaimProduceExecuteDao;
import com.calronix.ybt.claim.entity.ClaimPolicyCfg;
import com.calronix.stub.core.CoreStandIn;
import com.calronix.test.WebTestBase;

import java.io.ByteArrayInputStream;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockMultipartFile;

/**
 * The claim's policy data: claim policy settings kept through ClaimPolicyCfgAction, and the checks a
 * policy goes through before approval (CLAIM_ACCOUNT_DATA_VALIDATE, CLAIM_ENDORSEMENT_VALIDATE).
 */
public class ClaimPolicyDataTest extends WebTestBase {

	@BeforeClass
	public static void core() throws Exception {
		CoreStandIn.start(); // the outsourcing center takes the imported setting
	}

	/**
	 * Used to call the two validation checks directly, without an endpoint.
	 */
	@Autowired
	ClaimProduceExecuteDao claimProduceExecuteDao;

	@SuppressWarnings("unchecked")
	@Test
	public void policySettingsAreAddedQueriedWithinTheUsersOrganAndUpdated() throws Exception {
		// The add answer carries the new row under data, and its id is kept for the update below.
		Map<String, Object> added = call(post("/ybt/ClaimPolicyCfgAction/add").param("policyCode", "CFG0001")
				.param("tpaId", "T1").param("orgCode", "1010000"));
		Number id = (Number) ((Map<String, Object>) added.get("data")).get("id");
		// The second setting belongs to organ 2000000, outside the signed-in user's organ, so the
		// query below must leave it out.
		call(post("/ybt/ClaimPolicyCfgAction/add").param("policyCode", "CFG0001X").param("orgCode", "2000000"));

		Map<String, Object> page = call(post("/ybt/ClaimPolicyCfgAction/simpleQuery").param("rows", "10").param("page", "1")
				.param("policyCode", "CFG0001"));
		List<Map<String, Object>> rows = (List<Map<String, Object>>) page.get("rows");
		assertEquals("only the row of the signed-in user's organ (1000000)", 1, page.get("total"));
		assertEquals("T1", rows.get(0).get("tpaId"));

		// The update sends the version it read, 1, and the stored row moves to version 2, so the
		// check expects "T2/2".
		call(post("/ybt/ClaimPolicyCfgAction/update").param("id", id.toString()).param("tpaId", "T2").param("dataVersion", "1"));
		assertEquals("T2/2", jdbcTemplate.queryForObject("select TPA_ID || '/' || DATA_VERSION from T_CLAIM_POLICY_CFG where ID = ?",
				String.class, id.longValue()));
	}

	@Test
	public void approvalIsRefusedWhileThePolicyHasNoClaimProducts() throws Exception {
		// With no claim product stored for NOPROD01, approval answers ret -2 with a message naming
		// the policy.
		Map<String, Object> answer = call(post("/ybt/ClaimPolicyInfoAction/submitAppove").param("policyCode", "NOPROD01")
				.param("planMode", "1").param("id", "1"));
		assertEquals("-2", answer.get("ret"));
		assertTrue(String.valueOf(answer.get("data")).contains("NOPROD01"));

		// A funded product (FUNDS_PROVIDED '1') with no account balance fails the account check
		// with a message about the account; once a balance of 100 is set, the check returns null,
		// which means it passed.
		jdbcTemplate.update("insert into T_CLAIM_INSURE_PRODUCT (ID, POLICY_CODE, PRODUCT_ID, FUNDS_PROVIDED) values (S_CLAIM_INSURE_PRODUCT.NEXTVAL, 'ACC00001', 7, '1')");
		assertTrue(claimProduceExecuteDao.verifyAccountData("ACC00001").contains("账户"));
		jdbcTemplate.update("update T_CLAIM_INSURE_PRODUCT set COMM_ACCOUNT_BALANCE = 100 where POLICY_CODE = 'ACC00001'");
		assertEquals(null, claimProduceExecuteDao.verifyAccountData("ACC00001"));
	}

	@Test
	public void endorsementCheckPassesOnlyForALiveBatch() {
		// The two batches differ only in state: A1 passes the endorsement check and A10 does not,
		// and id -1 matches no batch and also gives false.
		jdbcTemplate.update("insert into T_CLAIM_ACCEPT_INFO (ID, BATCH_CODE, STATE) values (900001, 'B900001', 'A1')");
		jdbcTemplate.update("insert into T_CLAIM_ACCEPT_INFO (ID, BATCH_CODE, STATE) values (900002, 'B900002', 'A10')");
		assertTrue(claimProduceExecuteDao.endorsementValidate(900001L));
		assertEquals(false, claimProduceExecuteDao.endorsementValidate(900002L));
		assertEquals(false, claimProduceExecuteDao.endorsementValidate(-1L));
	}

	@SuppressWarnings("unchecked")
	@Test
	public void acceptedBatchesAreListedForTheUsersOwnOrgan() throws Exception {
		// Both rows share batch code LB0001 but sit in organs 1000000 and 2000000; without a flag
		// only the user's own organ is listed, so the single row is 900011.
		jdbcTemplate.update("insert into T_CLAIM_ACCEPT_INFO (ID, BATCH_CODE, ORG_CODE, CLAIM_ACCEPT_DATE) values (900011, 'LB0001', '1000000', SYSDATE)");
		jdbcTemplate.update("insert into T_CLAIM_ACCEPT_INFO (ID, BATCH_CODE, ORG_CODE, CLAIM_ACCEPT_DATE) values (900012, 'LB0001', '2000000', SYSDATE)");
		Map<String, Object> page = call(post("/ybt/ClaimAcceptInfoAction/queryAcceptInfoList").param("rows", "10").param("page", "1")
				.param("batchCode", "LB0001"));
		assertEquals(1, page.get("total"));
		assertEquals(900011, ((List<Map<String, Object>>) page.get("rows")).get(0).get("id"));
		// the organ-rights list (flag 1): the user's own organ and every organ under it
		jdbcTemplate.update("insert into T_CLAIM_ACCEPT_INFO (ID, BATCH_CODE, ORG_CODE, CLAIM_ACCEPT_DATE) values (900013, 'LB0001', '1101010', SYSDATE)");
		// With flag 1 the total is 2, rows 900011 and 900013; row 900012 in organ 2000000 stays
		// out.
		assertEquals(2, call(post("/ybt/ClaimAcceptInfoAction/queryAcceptInfoList").param("rows", "10").param("page", "1")
				.param("batchCode", "LB0001").param("flag", "1")).get("total"));
	}

	@SuppressWarnings("unchecked")
	@Test
	public void insuredPersonIsFoundByTheCoresIdType() throws Exception {
		// The policy is looked up first; its answer is not checked.
		call(post("/ybt/ClaimAcceptInfoAction/queryPolicyInfoByPolicyCode").param("policyCode", "PDT0051"));
		// Each pair is an id type and the resultCode expected for it: type 1 gives "000" and type
		// 0 gives "002" for the same name and id number.
		for (String[] t : new String[][] { { "1", "000" }, { "0", "002" } }) { // 张三 is the core's id type 1
			Map<String, Object> data = (Map<String, Object>) call(post("/ybt/ClaimAccidentsInfoAction/querySingleInfoByHttp").param("policyCode", "PDT0051")
					.param("batchCode", "PDT51").param("name", "张三").param("idType", t[0]).param("idNumber", "110101199001011234")).get("data");
			assertEquals("idType " + t[0], t[1], data.get("resultCode"));
		}
	}

	@Test
	public void policySettingsTemplateIsDownloadedWithItsColumns() throws Exception {
		if (session == null) {
			session = signedIn();
		}
		// The template is read as raw bytes and opened as an HSSF workbook; its first header cell
		// must be the policy number column.
		byte[] xls = mockMvc.perform(post("/ybt/ClaimPolicyCfgAction/downloadTemplate").contextPath("/ybt").session(session))
				.andReturn().getResponse().getContentAsByteArray();
		assertEquals("保单号", new HSSFWorkbook(new ByteArrayInputStream(xls)).getSheetAt(0).getRow(0).getCell(0).getStringCellValue());
	}

	@SuppressWarnings("unchecked")
	@Test
	public void policySettingsImportChecksOrganOutsourcerUsersPostsAndThePolicysCases() throws Exception {
		// User 1 is put in the post group, and policy CFGI001 is given an open batch in state A2,
		// so that row passes every field check but still hits the existing-case rule.
		jdbcTemplate.update("insert into T_AU_GROUP (ID, GROUP_NAME, DEL_FLAG) values (918001, '理赔审核签批岗', '0')");
		jdbcTemplate.update("insert into T_AU_GROUP_USER (ID, GROUP_ID, USER_ID, DEL_FLAG) values (918001, 918001, 1, '0')");
		jdbcTemplate.update("insert into T_CLAIM_ACCEPT_INFO (ID, BATCH_CODE, POLICY_CODE, STATE, DEL_FLAG) values (918001, 'CFGIB1', 'CFGI001', 'A2', '0')");
		// After the header row, CFGI001 is valid but has a case, CFGI002 has an invalid organ,
		// outsourcer, auditor and signer, and 8800101 is valid and free.
		String[][] rows = { { "保单号" }, { "CFGI001", "1100000", "1", "协议", "1000", "500", "admin", "admin", "2" },
				{ "CFGI002", "9999999", "77", "协议", "1000", "500", "nobody", "nobody", "2" }, { "8800101", "1100000", "1", "协议", "1000", "500", "admin", "admin", "2" } };
		byte[] xls = ClaimImportJobTest.xls(rows);
		// ret "1" signals that at least one row was refused; the import that refuses nothing below
		// answers "0".
		assertEquals("1", call(fileUpload("/ybt/ClaimPolicyCfgAction/importDiseaseFromExcel")
				.file(new MockMultipartFile("file", "cfg.xls", "application/vnd.ms-excel", xls))).get("ret"));
		StringBuilder refused = new StringBuilder();
		// Refused rows come back in the session attribute listreturn, in file order, each with its
		// joined error text.
		for (ClaimPolicyCfg cfg : (List<ClaimPolicyCfg>) session.getAttribute("listreturn")) {
			refused.append(cfg.getPolicyCode()).append(':').append(cfg.getErrorStr()).append('|');
		}
		assertEquals("a valid row is refused only for the policy's cases in the claim system",
				"CFGI001:此保单在医保通系统中存在未结案/已结案的案件，不允许进行外包保单分配！|CFGI002:保单所属机构无效！外包商代码无效！默认审核人无效！默认签批人无效！|",
				refused.toString());
		assertEquals("the imported row is listed in its policy's organ", 1, call(post("/ybt/ClaimPolicyCfgAction/simpleQuery").param("rows", "10").param("page", "1")
				.param("policyCode", "8800101")).get("total"));
	}

	/** A flow-1 setting imported with blank audit and sign users is imported again: the stored setting has none, and the row is taken. */
	@Test
	public void flowOneSettingWithoutAuditAndSignUsersIsImportedAgain() throws Exception {
		// A flow 1 row with blank amounts, auditor and signer.
		String[][] rows = { { "保单号" }, { "8800815", "1100000", "1", "协议", "", "", "", "", "1" } };
		byte[] xls = ClaimImportJobTest.xls(rows);
		// The same workbook is imported twice, and neither import refuses the row.
		for (int i = 0; i < 2; i++) {
			assertEquals("import " + (i + 1) + " refuses no row (0)", "0", call(fileUpload("/ybt/ClaimPolicyCfgAction/importDiseaseFromExcel")
					.file(new MockMultipartFile("file", "cfg.xls", "application/vnd.ms-excel", xls))).get("ret"));
		}
		// After both imports exactly one setting exists for 8800815, still with null audit and
		// sign users.
		assertEquals(Integer.valueOf(1), jdbcTemplate.queryForObject("select count(*) from T_CLAIM_POLICY_CFG where POLICY_CODE = '8800815' and AUDIT_USER is null and SIGN_USER is null", Integer.class));
	}

	/** The workbook of the refused rows of an import comes back alone, with no JSON answer after it. */
	@Test
	public void refusedRowsWorkbookIsAnsweredAlone() throws Exception {
		if (session == null) {
			session = signedIn();
		}
		ClaimPolicyCfg cfg = new ClaimPolicyCfg();
		cfg.setPolicyCode("CFGR001");
		// The refused list is placed in the session as an earlier import would leave it, so
		// isHasCache 1 answers from it without a file.
		session.setAttribute("listreturn", Collections.singletonList(cfg));
		byte[] xls = perform(fileUpload("/ybt/ClaimPolicyCfgAction/importDiseaseFromExcel").param("isHasCache", "1")).getResponse()
				.getContentAsByteArray();
		// ISO-8859-1 maps each byte to one character, so the binary workbook decodes safely and
		// its tail can be checked for a trailing "{}".
		assertFalse("no JSON after the workbook", new String(xls, "ISO-8859-1").endsWith("{}"));
	}
}
