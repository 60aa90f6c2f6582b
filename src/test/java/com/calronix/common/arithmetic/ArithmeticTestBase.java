/*
 * Gives the algorithm tests a way to post form fields to the actions in one signed-in session and
 * read back the JSON answer. It also builds a complete algorithm from elements, a mid output, a
 * formula, an output item, a rule and a quota. call is the only place requests are made; json adds
 * the 200 check and parsing, and data and id pick fields out of the answer.
 */
package com.calronix.common.arithmetic;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.calronix.test.WebTestBase;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.codehaus.jackson.map.ObjectMapper;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/**
 * Calls the rule engine's actions as the screens do: posted form fields, a signed-in session,
 * the JSON answer read back.
 */
public abstract class ArithmeticTestBase extends WebTestBase {

	/**
	 * Signed in lazily by the first call; JUnit makes a new instance for each test method, so each
	 * test gets its own session.
	 */
	private MockHttpSession session;

	protected ResultActions call(String url, String... params) throws Exception {
		if (session == null) {
			session = signedIn();
		}
		MockHttpServletRequestBuilder request = post("/ybt" + url).contextPath("/ybt").session(session);
		// Params alternate name and value; an odd count throws ArrayIndexOutOfBoundsException on
		// the last name.
		for (int i = 0; i < params.length; i += 2) {
			request.param(params[i], params[i + 1]);
		}
		return mockMvc.perform(request);
	}

	/** Posts to a JSON action and returns its answer. */
	@SuppressWarnings("unchecked")
	protected Map<String, Object> json(String url, String... params) throws Exception {
		// Any status other than 200 fails the test here before parsing, so calls that are expected
		// to be refused must go through call instead.
		String body = call(url, params).andExpect(status().isOk()).andReturn().getResponse().getContentAsString();
		return new ObjectMapper().readValue(body, Map.class);
	}

	@SuppressWarnings("unchecked")
	protected Map<String, Object> data(Map<String, Object> answer) {
		return (Map<String, Object>) answer.get("data");
	}

	protected String id(Map<String, Object> answer) {
		// If data has no id the result is the string "null", not null; a missing data member
		// throws NullPointerException.
		return String.valueOf(data(answer).get("id"));
	}

	/**
	 * Sets up an algorithm through the screens' actions: one rule "发生总费用 > 0" paying
	 * (发生总费用 - 免赔额) * 赔付比例 through the mid output 合理费用 into one output item whose quota
	 * is the fixed element 责任限额 (5000); 免赔额 is read by SQL (100), 赔付比例 is fixed (0.8).
	 * Returns the ids and the algorithm code; names end in sfx.
	 */
	@SuppressWarnings("unchecked")
	protected Map<String, String> buildArithmetic(String sfx, boolean approve) throws Exception {
		Map<String, String> ids = new HashMap<String, String>();
		ids.put("rate", id(json("/ElementAction/add", "elementName", "赔付比例" + sfx, "elementType", "3", "elementContent", "0.8",
				"elementContentType", "0")));
		ids.put("deductible", id(json("/ElementAction/add", "elementName", "免赔额" + sfx, "elementType", "1",
				"elementContent", "select 100 from dual", "elementContentType", "0")));
		ids.put("limit", id(json("/ElementAction/add", "elementName", "责任限额" + sfx, "elementType", "3", "elementContent", "10000",
				"elementContentType", "0")));
		// Worked through: with 发生总费用 1000 the mid output is 1000 - 100 = 900, and the formula
		// gives 900 * 0.8 = 720, under the 5000 quota.
		json("/MidOutputItemAction/add", "outputCode", "M" + sfx, "outputName", "合理费用" + sfx, "summaryType", "1",
				"formulaContent", "$发生总费用$-$免赔额" + sfx + "$");
		ids.put("formula", id(json("/InsuranceFormulaAction/add", "formulaName", "赔付金额" + sfx, "formulaCode", "F" + sfx,
				"content", "$合理费用" + sfx + "$*$赔付比例" + sfx + "$")));
		ids.put("output", id(json("/OutputItemAction/add", "outputCode", "O" + sfx, "outputName", "住院责任" + sfx,
				"includedTotalCostFlag", "0")));
		ids.put("code", "A" + sfx);
		ids.put("arithmetic", id(json("/ArithmeticAction/add", "arithmeticName", "住院算法" + sfx, "arithmeticCode", "A" + sfx)));
		ids.put("rule", id(json("/RuleAction/add", "arithmeticId", ids.get("arithmetic"), "insuranceFormulaId", ids.get("formula"),
				"outputItemId", ids.get("output"), "sequence", "1", "ruleName", "住院规则" + sfx, "ruleCode", "R" + sfx,
				"judgeContent", "$发生总费用$>0")));
		// No mid-output row is added here, so at least one must exist once the rule is added,
		// otherwise get(0) throws; the first row receives the 合理费用 formula.
		List<Map<String, Object>> mids = (List<Map<String, Object>>) json("/RuleAction/getMidList", "rows", "10", "page", "1",
				"id", ids.get("rule")).get("rows");
		ids.put("ruleMid", String.valueOf(mids.get(0).get("id")));
		json("/RuleMidOutputAction/update", "id", ids.get("ruleMid"), "ruleId", ids.get("rule"),
				"formulaContent", "$发生总费用$-$免赔额" + sfx + "$");
		// Likewise the first quota row of the algorithm must already exist; it is bound to the
		// limit element with value 5000.
		List<Map<String, Object>> quotas = (List<Map<String, Object>>) json("/OutputItemQuotaAction/queryAllByArithmeticId",
				"arithmeticId", ids.get("arithmetic")).get("rows");
		json("/OutputItemQuotaAction/saveDetail", "id", String.valueOf(quotas.get(0).get("id")), "elementId", ids.get("limit"),
				"elementName", "责任限额" + sfx, "elementValue", "5000", "elementType", "3");
		// Submits and approves only when asked, so by default the algorithm is left unsubmitted.
		if (approve) {
			json("/ArithmeticAction/submitAppove", "id", ids.get("arithmetic"));
			json("/ArithmeticAction/appove", "id", ids.get("arithmetic"), "falg", "1");
		}
		return ids;
	}
}
