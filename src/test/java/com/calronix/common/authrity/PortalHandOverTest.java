/*
 * Signs a user in through the portal hand-over instead of a password. It checks that the session
 * user carries employee, department and organ, that organ lookups narrow to the user's branch, and
 * that rules record the user's organ and id. MERGE ... KEY inserts or replaces by key, so the seed
 * rows can be written again on each run.
 */
package com.calronix.common.authrity;

import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import com.calronix.common.authrity.entity.User;

import java.util.Date;

import org.codehaus.jackson.JsonNode;
import org.junit.Test;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/** A user handed over by the portal carries the employee, department and organ the password sign-in gives. */
public class PortalHandOverTest extends AuthrityTestBase {

	private MockHttpServletRequestBuilder as(MockHttpSession session, String path) {
		return post("/ybt" + path).contextPath("/ybt").servletPath(path).session(session);
	}

	@Test
	public void handedOverUserOpensOrganLookupsAndAddsRules() throws Exception {
		// a user of the Shanghai city branch, with his employee and department
		jdbcTemplate.update("MERGE INTO T_DEPT (DEPT_ID, ORGAN_ID, DEPT_NAME, STATUS) KEY (DEPT_ID) VALUES (923001, '3101000', '上海理赔部', '1')");
		jdbcTemplate.update("MERGE INTO T_EMPLOYEE (EMP_ID, REAL_NAME, USER_NAME, DEPT_ID, ORGAN_ID, CLAIM_LEVEL) KEY (EMP_ID) VALUES (923001, '沪审核', 'hu', '923001', '3101000', 1)");
		jdbcTemplate.update("MERGE INTO T_USER (USER_ID, USER_NAME, PASSWORD, REAL_NAME, ORGAN_ID) KEY (USER_ID) VALUES (923001, 'hu', 'hu123', '沪审核', '3101000')");
		// A fresh session with no sign-in, so only the hand-over can put a user into it.
		MockHttpSession session = new MockHttpSession();
		// userId plus a validateCode for the current moment sign the user in on this first
		// request; the menu answer itself is not checked.
		mockMvc.perform(as(session, "/AuMenuAction/getMenusList").param("userId", "923001").param("validateCode", validateCode(new Date())));
		User user = (User) session.getAttribute("USER_INFO_KEY");
		assertEquals("沪审核:上海理赔部:上海市分公司", user.getEmployee().getRealName() + ":" + user.getDept().getDeptName()
				+ ":" + user.getCompanyOrgan().getCompanyName());
		JsonNode cities = json(as(session, "/CompanyOrganAction/findCity").param("organId", "3100000"));
		// Falg is "1", with the Shanghai branch first, as for a city-level user.
		assertEquals("1:上海市分公司", cities.get("Falg").getTextValue() + ":" + cities.get("data").get(0).get("companyName").getTextValue());
		// Each add answers with its new id under data; the three ids are linked by the rule below.
		String arithmetic = json(as(session, "/ArithmeticAction/add").param("arithmeticName", "沪门诊算法").param("arithmeticCode", "AH923"))
				.get("data").get("id").asText();
		String formula = json(as(session, "/InsuranceFormulaAction/add").param("formulaName", "沪门诊赔付").param("formulaCode", "FH923")
				.param("content", "$发生总费用$*0.9")).get("data").get("id").asText();
		String output = json(as(session, "/OutputItemAction/add").param("outputCode", "OH923").param("outputName", "沪门诊责任")
				.param("includedTotalCostFlag", "0")).get("data").get("id").asText();
		JsonNode rule = json(as(session, "/RuleAction/add").param("arithmeticId", arithmetic).param("insuranceFormulaId", formula)
				.param("outputItemId", output).param("ruleName", "沪门诊规则").param("ruleCode", "RH923")
				.param("sequence", "1").param("judgeContent", "$发生总费用$>0")).get("data");
		// The rule takes its orgCode and createUser from the handed-over user: 3101000 and 923001.
		assertEquals("3101000:923001", rule.get("orgCode").getTextValue() + ":" + rule.get("createUser").getTextValue());

		// The administrator, id 1, handed over in another session, gets Falg "0", as after a
		// password sign-in.
		MockHttpSession admin = new MockHttpSession();
		assertEquals("0", json(as(admin, "/CompanyOrganAction/findCity").param("organId", "1100000").param("userId", "1")
				.param("validateCode", validateCode(new Date()))).get("Falg").getTextValue());
	}
}
