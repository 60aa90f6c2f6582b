/*
 * Tests the rule screens against an algorithm built by the base class. It covers the rule list's
 * filters, the rule's element, formula and mid-output grids, and a trial run of a formula from
 * posted JSON. It also covers an element's fixed value in a rule, copying and deleting rules,
 * moving a rule to another formula, and refusing a rule code already held by another rule. A last
 * test asks for the elements of a formula before any rule is saved.
 */
package com.calronix.common.arithmetic;

import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.request;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import com.calronix.common.tools.base.action.BaseAction;

import java.util.List;
import java.util.Map;

import org.junit.Test;

public class RuleActionTest extends ArithmeticTestBase {

	/**
	 * Counts rows with a single integer query; args fill the placeholders in order.
	 */
	private int count(String sql, Object... args) {
		return jdbcTemplate.queryForObject(sql, Integer.class, args).intValue();
	}

	@Test
	@SuppressWarnings("unchecked")
	public void ruleListsAndTestFormula() throws Exception {
		Map<String, String> ids = buildArithmetic("R1", false);
		String rule = ids.get("rule");
		// With backFlag true, the one built rule is still counted.
		assertEquals(1, json("/RuleAction/simpleQuery", "rows", "10", "page", "1", "arithmeticId", ids.get("arithmetic"),
				"backFlag", "true").get("total"));
		// the list filter takes the algorithm's id whole, not the ids that begin with it
		jdbcTemplate.update("INSERT INTO T_RULE (ID, ARITHMETIC_ID, RULE_CODE) VALUES (?, ?, 'RR1_OTHER')", 90001, ids.get("arithmetic") + "0");
		// The stray rule's algorithm id is this id followed by 0, so a prefix match would count it
		// too.
		assertEquals(1, json("/RuleAction/simpleQuery", "rows", "10", "page", "1", "arithmeticId", ids.get("arithmetic")).get("total"));
		// The stray row is removed before the grids below are read.
		jdbcTemplate.update("DELETE FROM T_RULE WHERE ID = 90001");
		// Three elements, as many as the trial run below posts.
		assertEquals(3, json("/RuleAction/getElementList", "rows", "10", "page", "1", "id", rule).get("total"));
		assertEquals(1, json("/RuleAction/getInsList", "rows", "10", "page", "1", "id", rule).get("total"));
		// One call returns both grids: Rulesettings for elements and midoutputTtemvos for mid
		// outputs.
		Map<String, Object> used = json("/RuleAction/getAllUseElements", "id", rule);
		assertEquals(3, ((Map<String, Object>) used.get("Rulesettings")).get("total"));
		assertEquals(1, ((Map<String, Object>) used.get("midoutputTtemvos")).get("total"));
		// The test lists give the three elements and one output that a trial run needs.
		assertEquals(3, ((List<?>) json("/RuleAction/getTestElementList", "id", rule).get("rows")).size());
		assertEquals(1, ((List<?>) json("/RuleAction/getTestOutputList", "id", rule).get("rows")).size());
		call("/RuleAction/findById", "id", rule, "isModify", "1").andExpect(view().name("common/arithmetic/rule/RuleUpdate"));

		// The deductible has no content of its own and is read through its SQL, giving 100. The
		// mid output then gives 1000 - 100 = 900 and the formula 900 * 0.8 = 720. The judgement
		// 1000 > 0 holds, and the compensation text has the formula's name replaced by its value.
		Map<String, Object> result = json("/RuleAction/testFormula", "formulaContent", "$赔付金额R1$",
				"jsonDg", "[{\"elementName\":\"赔付比例R1\",\"elementType\":\"3\",\"elementContent\":\"0.8\",\"elementContentType\":\"0\"},"
						+ "{\"elementName\":\"发生总费用\",\"elementType\":\"4\",\"elementContent\":\"1000\",\"elementContentType\":\"0\"},"
						+ "{\"elementName\":\"免赔额R1\",\"elementType\":\"1\",\"elementContent\":\"\",\"tempElementContent\":\"select 100 from dual\",\"elementContentType\":\"0\"}]",
				"jsonMid", "[{\"outputName\":\"合理费用R1\",\"formulaContent\":\"$发生总费用$-$免赔额R1$\"}]",
				"jsonIns", "[{\"formulaName\":\"赔付金额R1\",\"content\":\"$合理费用R1$*$赔付比例R1$\"}]",
				"judgeContent", "$发生总费用$>0", "compensateInformation", "赔付$赔付金额R1$");
		assertEquals(true, result.get("judge_content_result"));
		assertEquals(720.0, ((Number) result.get("formula_content_result")).doubleValue(), 1e-9);
		// 720 appears in the text without decimals.
		assertEquals("赔付720", result.get("compensate_information_result"));
	}

	@Test
	public void ruleMaintainCopyAndLinks() throws Exception {
		Map<String, String> ids = buildArithmetic("R2", false);
		String rule = ids.get("rule");
		// fixed value of 赔付比例 in this rule
		String link = String.valueOf(jdbcTemplate.queryForObject(
				"SELECT ID FROM T_RULE_ELEMENT WHERE RULE_SET_ID = ? AND ELEMENT_ID = ?", Long.class, rule, ids.get("rate")));
		// The save takes a JSON array of link rows; here one row gives the rate element 0.7 in
		// this rule.
		json("/RuleElementAction/save", "json", "[{\"id\":" + link + ",\"elementValue\":0.7}]");
		assertEquals(1, json("/RuleElementAction/simpleQuery", "rows", "10", "page", "1", "ruleSetId", rule,
				"elementId", ids.get("rate")).get("total"));
		// findById shows the saved 0.7 on the link row.
		assertEquals(0.7, ((Number) data(json("/RuleElementAction/findById", "id", link)).get("elementValue")).doubleValue(), 1e-9);
		// The rule has exactly one insurance formula link and one mid-output link.
		assertEquals(1, json("/RuleInsuranceFormulaAction/simpleQuery", "rows", "10", "page", "1", "ruleId", rule).get("total"));
		assertEquals(1, json("/RuleMidOutputAction/simpleQuery", "rows", "10", "page", "1", "ruleId", rule).get("total"));

		// The copy joins the same algorithm.
		json("/RuleAction/copyRule", "id", rule);
		// NVL counts rows with no DEL_FLAG as live, so the copy is counted with the original.
		assertEquals(2, count("SELECT COUNT(1) FROM T_RULE WHERE ARITHMETIC_ID = ? AND NVL(DEL_FLAG, '0') = '0'", ids.get("arithmetic")));
		String copy = String.valueOf(jdbcTemplate.queryForObject("SELECT ID FROM T_RULE WHERE RULE_CODE = 'RR2_C0'", Long.class));
		// The copy carries its own mid-output row with the original's formula.
		assertEquals("$发生总费用$-$免赔额R2$", jdbcTemplate.queryForObject(
				"SELECT FORMULA_CONTENT FROM T_RULE_MID_OUTPUT WHERE RULE_ID = ?", String.class, copy));
		json("/RuleAction/deleteById", "id", copy);
		// After deletion only the original is counted as live.
		assertEquals(1, count("SELECT COUNT(1) FROM T_RULE WHERE ARITHMETIC_ID = ? AND NVL(DEL_FLAG, '0') = '0'", ids.get("arithmetic")));

		// the rule moves to another formula: its formula links follow
		String other = id(json("/InsuranceFormulaAction/add", "formulaName", "赔付金额二R2", "formulaCode", "F2R2",
				"content", "$合理费用R2$*0.5"));
		// The update posts the full rule with the new formula id.
		json("/RuleAction/update", "id", rule, "arithmeticId", ids.get("arithmetic"), "insuranceFormulaId", other,
				"outputItemId", ids.get("output"), "sequence", "1", "ruleName", "住院规则R2", "ruleCode", "RR2",
				"judgeContent", "$发生总费用$>0");
		// queryForObject expects one link row for the rule, and that row now names the new
		// formula.
		assertEquals(other, String.valueOf(jdbcTemplate.queryForObject(
				"SELECT INSURANCE_FORMULA_ID FROM T_RULE_INSURANCE_FORMULA WHERE RULE_ID = ?", Long.class, rule)));
		// another rule's code is refused on change
		String second = id(json("/RuleAction/add", "arithmeticId", ids.get("arithmetic"), "insuranceFormulaId", other,
				"outputItemId", ids.get("output"), "sequence", "2", "ruleName", "规则二R2", "ruleCode", "RR2B", "judgeContent", "1>0"));
		// The second rule tries to take RR2, the first rule's code.
		call("/RuleAction/update", "id", second, "arithmeticId", ids.get("arithmetic"), "insuranceFormulaId", other,
				"outputItemId", ids.get("output"), "sequence", "2", "ruleName", "规则二R2", "ruleCode", "RR2", "judgeContent", "1>0")
				.andExpect(request().attribute(BaseAction.ERROR_KEY, "规则编码在系统已存在，请重新录入编码！"));
		// The refused update left the code as RR2B.
		assertEquals("RR2B", jdbcTemplate.queryForObject("SELECT RULE_CODE FROM T_RULE WHERE ID = ?", String.class, second));
	}

	@Test
	@SuppressWarnings("unchecked")
	public void usedElementsOfNewRuleWithoutJudgeContent() throws Exception {
		// With no rule id, the elements come from the posted formula alone.
		Map<String, Object> used = json("/RuleAction/getAllUseElements", "formulaContent", "$发生总费用$*0.8");
		assertEquals("0", used.get("ret"));
		// One element, 发生总费用, taken from "$发生总费用$*0.8".
		assertEquals(1, ((Map<String, Object>) used.get("Rulesettings")).get("total"));
		// With no judge content posted, it comes back as an empty string.
		assertEquals("", used.get("judgeContent"));
	}
}
