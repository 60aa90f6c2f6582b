/*
 * Covers claim receipts end to end. People are either staged under a file upload id and turned
 * into a receipt, or typed straight into saveAll; the receipt is then listed, changed, read back
 * and removed. The login test builds a portal code from the configured KEY_BYTES and the current
 * time. It signs in on a fresh session, then assigns that session to the base class so the menu
 * calls after it run for the signed-in user. A second sign-in, as a user without menus, checks
 * that naming another user's id neither shows that user's menus nor changes who is signed in.
 */
package com.calronix.ybt.claim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import com.calronix.common.authrity.entity.User;
import com.calronix.stub.portal.PortalSignIn;
import com.calronix.test.WebTestBase;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.springframework.core.io.support.PropertiesLoaderUtils;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.web.servlet.MvcResult;

/** Claim receipts (ClaimInfoAction) saved with their accidents (typed or staged), listed, changed, removed; the claim system's sign-in and menus (ClaimLoginAction). */
public class ClaimInfoAndLoginTest extends WebTestBase {

	@SuppressWarnings("unchecked")
	@Test
	public void stagedPeopleAreCountedAndSavedWithTheReceipt() throws Exception {
		// Staged rows are summed. People are 2, bills 2+1 = 3, and data items 3+1 = 4, which gives
		// "2:3:4".
		Map<String, Object> sums = call(post("/ybt/AccidentsInfoAction/updateAccidentTemp").param("fileUploadId", "960077").param("updated",
				"[{\"name\":\"周五\",\"dataNum\":3,\"billNum\":2},{\"name\":\"吴六\",\"dataNum\":1,\"billNum\":1}]"));
		assertEquals("2:3:4", sums.get("sunUser") + ":" + sums.get("sumBillNum") + ":" + sums.get("sumBillDate"));
		// The staged people become a receipt whose id is answered. Their names are then stored in
		// staging order.
		long id = ((Number) ((Map<String, Object>) call(post("/ybt/AccidentsInfoAction/saveTempToAccidents").param("fileUploadId", "960077")
				.param("policyCode", "CIN0002")).get("data")).get("id")).longValue();
		assertEquals("周五,吴六", String.join(",", jdbcTemplate.queryForList("select NAME from T_ACCIDENTS_INFO where CLAIM_INFO_ID = ? order by ID",
				String.class, id)));
	}

	@SuppressWarnings("unchecked")
	@Test
	public void claimReceiptIsSavedListedChangedAndRemoved() throws Exception {
		// Two accidents are sent, but the second has a blank name and is not stored.
		Map<String, Object> saved = (Map<String, Object>) call(post("/ybt/ClaimInfoAction/saveAll").param("policyCode", "CIN0001")
				.param("insuredUnits", "ACME").param("claimPolicyInfoId", "960001").param("totalNumber", "2")
				.param("inserted", "[{\"name\":\"张三\",\"idNumber\":\"110101198001020011\"},{\"name\":\"\"}]")).get("data");
		long id = ((Number) saved.get("id")).longValue();
		assertEquals("00", saved.get("state"));
		assertEquals("only the named accident is kept", 1, jdbcTemplate.queryForObject(
				"select count(*) from T_ACCIDENTS_INFO where CLAIM_INFO_ID = ?", Integer.class, id).intValue());

		// the list of the user's saved receipts, also by an accident's id number
		Map<String, Object> page = call(post("/ybt/ClaimInfoAction/simpleQuery").param("rows", "10").param("page", "1")
				.param("accidentsInfoIdNumber", "110101198001020011"));
		assertEquals(1, page.get("total"));
		assertEquals("CIN0001", ((List<Map<String, Object>>) page.get("rows")).get(0).get("policyCode"));

		// The update with dataVersion 1 must keep exactly one policy link for the receipt.
		call(post("/ybt/ClaimInfoAction/update").param("id", String.valueOf(id)).param("operatorUser", "Li").param("claimPolicyInfoId", "960001")
				.param("dataVersion", "1"));
		assertEquals("one link to the policy, kept on change", 1, jdbcTemplate.queryForObject(
				"select count(*) from T_CLAIM_ACCEPT_POLICY where CLAIM_INFO_ID = ?", Integer.class, id).intValue());
		// findById with isModify answers a view, and the changed operator is read from its entity.
		assertEquals("Li", ((com.calronix.ybt.claim.entity.ClaimInfo) perform(post("/ybt/ClaimInfoAction/findById").param("id", String.valueOf(id))
				.param("isModify", "1")).getModelAndView().getModel().get("entity")).getOperatorUser());

		call(post("/ybt/ClaimInfoAction/deleteById").param("id", String.valueOf(id)));
		assertEquals(0, call(post("/ybt/ClaimInfoAction/simpleQuery").param("rows", "10").param("page", "1").param("policyCode", "CIN0001"))
				.get("total"));
	}

	/** The user's saved receipts are found by part of an accident's name. */
	@Test
	public void receiptIsFoundByPartOfAnAccidentsName() throws Exception {
		call(post("/ybt/ClaimInfoAction/saveAll").param("policyCode", "CIN0003").param("claimPolicyInfoId", "960003").param("totalNumber", "1")
				.param("inserted", "[{\"name\":\"Wang Dawei\",\"idNumber\":\"110101198001020033\"}]"));
		// A part of the name matches, so the search is not exact.
		assertEquals(1, call(post("/ybt/ClaimInfoAction/simpleQuery").param("rows", "10").param("page", "1").param("accidentsInfoName", "Dawei"))
				.get("total"));
	}

	@SuppressWarnings("unchecked")
	@Test
	public void portalHandsTheUserToTheClaimSystemWithItsMenus() throws Exception {
		// The code depends on the current time, so it is made just before the sign-in that checks
		// it.
		String code = PortalSignIn.validateCode(PropertiesLoaderUtils.loadAllProperties("config.properties").getProperty("KEY_BYTES"), new Date());
		MockHttpSession fresh = new MockHttpSession();
		// contextPath and servletPath are set so the request path splits as it would under /ybt.
		MvcResult main = mockMvc.perform(post("/ybt/ClaimLoginAction/claimLogin").contextPath("/ybt").servletPath("/ClaimLoginAction/claimLogin")
				.session(fresh).param("userId", "1").param("validateCode", code).param("moduleId", "2")).andReturn();
		assertEquals("ybt/claim/login/claimMain", main.getModelAndView().getViewName());
		assertEquals("系统管理员", main.getModelAndView().getModel().get("username"));

		session = fresh;
		List<Map<String, Object>> menus = (List<Map<String, Object>>) call(post("/ybt/ClaimLoginAction/getClaimMenusList").param("userId", "1")
				.param("moduleId", "2")).get("listMenus");
		// Two top-level menus. The second, 机构管理, is open and has three children.
		assertEquals(2, menus.size());
		assertEquals("机构管理:1:3", menus.get(1).get("menuname") + ":" + menus.get(1).get("isOpen") + ":" + ((List<?>) menus.get(1).get("menus")).size());
		assertEquals("the module's entry menu", "机构管理", ((Map<String, Object>) call(post("/ybt/ClaimLoginAction/getEntryClaimMenu")
				.param("userId", "1").param("moduleId", "2")).get("entryClaim")).get("nodeName"));

		// a user without menus who names another user's id sees no menus and stays himself
		jdbcTemplate.update("MERGE INTO T_EMPLOYEE (EMP_ID, REAL_NAME, USER_NAME, DEPT_ID, ORGAN_ID) KEY (EMP_ID) VALUES (960101, '理赔员', 'clerk', '1', '1000000')");
		// A user with no menus in module 2, signed in through the portal like the administrator.
		jdbcTemplate.update("MERGE INTO T_USER (USER_ID, USER_NAME, PASSWORD, REAL_NAME, ORGAN_ID) KEY (USER_ID) VALUES (960101, 'clerk', 'clerk', '理赔员', '1000000')");
		session = new MockHttpSession();
		mockMvc.perform(post("/ybt/ClaimLoginAction/claimLogin").contextPath("/ybt").servletPath("/ClaimLoginAction/claimLogin")
				.session(session).param("userId", "960101").param("validateCode", code).param("moduleId", "2"));
		// The request names user 1, yet no menus come back, because the session belongs to user
		// 960101.
		assertEquals(0, ((List<?>) call(post("/ybt/ClaimLoginAction/getClaimMenusList").param("userId", "1").param("moduleId", "2")).get("listMenus")).size());
		assertNull(call(post("/ybt/ClaimLoginAction/getEntryClaimMenu").param("userId", "1").param("moduleId", "2")).get("entryClaim"));
		// The session still holds user 960101, so naming another id did not switch users.
		assertEquals(960101L, ((User) session.getAttribute("USER_INFO_KEY")).getUserId().longValue());
	}
}
