package com.calronix.ybt.claim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import com.calronix.ybt.claim.dao.ClaimProduceExecuteDao;
import com.calronix.test.WebTestBase;

import java.io.ByteArrayInputStream;
import java.util.List;
import java.util.Map;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * The claim's policy data: claim policy settings kept through ClaimPolicyCfgAction, and the checks a
 * policy goes through before approval (CLAIM_ACCOUNT_DATA_VALIDATE, CLAIM_ENDORSEMENT_VALIDATE).
 */
public class ClaimPolicyDataTest extends WebTestBase {

	@Autowired
	ClaimProduceExecuteDao claimProduceExecuteDao;

	@SuppressWarnings("unchecked")
	@Test
	public void policySettingsAreAddedQueriedWithinTheUsersOrganAndUpdated() throws Exception {
		Map<String, Object> added = call(post("/ybt/ClaimPolicyCfgAction/add").param("policyCode", "CFG0001")
				.param("tpaId", "T1").param("orgCode", "1010000"));
		Number id = (Number) ((Map<String, Object>) added.get("data")).get("id");
		call(post("/ybt/ClaimPolicyCfgAction/add").param("policyCode", "CFG0001X").param("orgCode", "2000000"));

		Map<String, Object> page = call(post("/ybt/ClaimPolicyCfgAction/simpleQuery").param("rows", "10").param("page", "1")
				.param("policyCode", "CFG0001"));
		List<Map<String, Object>> rows = (List<Map<String, Object>>) page.get("rows");
		assertEquals("only the row of the signed-in user's organ (1000000)", 1, page.get("total"));
		assertEquals("T1", rows.get(0).get("tpaId"));

		call(post("/ybt/ClaimPolicyCfgAction/update").param("id", id.toString()).param("tpaId", "T2").param("dataVersion", "1"));
		assertEquals("T2/2", jdbcTemplate.queryForObject("select TPA_ID || '/' || DATA_VERSION from T_CLAIM_POLICY_CFG where ID = ?",
				String.class, id.longValue()));
	}

	@Test
	public void approvalIsRefusedWhileThePolicyHasNoClaimProducts() throws Exception {
		Map<String, Object> answer = call(post("/ybt/ClaimPolicyInfoAction/submitAppove").param("policyCode", "NOPROD01")
				.param("planMode", "1").param("id", "1"));
		assertEquals("-2", answer.get("ret"));
		assertTrue(String.valueOf(answer.get("data")).contains("NOPROD01"));

		jdbcTemplate.update("insert into T_CLAIM_INSURE_PRODUCT (ID, POLICY_CODE, PRODUCT_ID, FUNDS_PROVIDED) values (S_CLAIM_INSURE_PRODUCT.NEXTVAL, 'ACC00001', 7, '1')");
		assertTrue(claimProduceExecuteDao.verifyAccountData("ACC00001").contains("账户"));
		jdbcTemplate.update("update T_CLAIM_INSURE_PRODUCT set COMM_ACCOUNT_BALANCE = 100 where POLICY_CODE = 'ACC00001'");
		assertEquals(null, claimProduceExecuteDao.verifyAccountData("ACC00001"));
	}

	@Test
	public void endorsementCheckPassesOnlyForALiveBatch() {
		jdbcTemplate.update("insert into T_CLAIM_ACCEPT_INFO (ID, BATCH_CODE, STATE) values (900001, 'B900001', 'A1')");
		jdbcTemplate.update("insert into T_CLAIM_ACCEPT_INFO (ID, BATCH_CODE, STATE) values (900002, 'B900002', 'A10')");
		assertTrue(claimProduceExecuteDao.endorsementValidate(900001L));
		assertEquals(false, claimProduceExecuteDao.endorsementValidate(900002L));
		assertEquals(false, claimProduceExecuteDao.endorsementValidate(-1L));
	}

	@SuppressWarnings("unchecked")
	@Test
	public void acceptedBatchesAreListedForTheUsersOwnOrgan() throws Exception {
		jdbcTemplate.update("insert into T_CLAIM_ACCEPT_INFO (ID, BATCH_CODE, ORG_CODE, CLAIM_ACCEPT_DATE) values (900011, 'LB0001', '1000000', SYSDATE)");
		jdbcTemplate.update("insert into T_CLAIM_ACCEPT_INFO (ID, BATCH_CODE, ORG_CODE, CLAIM_ACCEPT_DATE) values (900012, 'LB0001', '2000000', SYSDATE)");
		Map<String, Object> page = call(post("/ybt/ClaimAcceptInfoAction/queryAcceptInfoList").param("rows", "10").param("page", "1")
				.param("batchCode", "LB0001"));
		assertEquals(1, page.get("total"));
		assertEquals(900011, ((List<Map<String, Object>>) page.get("rows")).get(0).get("id"));
		// the organ-rights list (flag 1): the user's own organ and every organ under it
		jdbcTemplate.update("insert into T_CLAIM_ACCEPT_INFO (ID, BATCH_CODE, ORG_CODE, CLAIM_ACCEPT_DATE) values (900013, 'LB0001', '1101010', SYSDATE)");
		assertEquals(2, call(post("/ybt/ClaimAcceptInfoAction/queryAcceptInfoList").param("rows", "10").param("page", "1")
				.param("batchCode", "LB0001").param("flag", "1")).get("total"));
	}

	@Test
	public void policySettingsTemplateIsDownloadedWithItsColumns() throws Exception {
		if (session == null) {
			session = signedIn();
		}
		byte[] xls = mockMvc.perform(post("/ybt/ClaimPolicyCfgAction/downloadTemplate").contextPath("/ybt").session(session))
				.andReturn().getResponse().getContentAsByteArray();
		assertEquals("保单号", new HSSFWorkbook(new ByteArrayInputStream(xls)).getSheetAt(0).getRow(0).getCell(0).getStringCellValue());
	}
}
