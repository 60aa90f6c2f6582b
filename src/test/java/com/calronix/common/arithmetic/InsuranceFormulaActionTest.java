/*
 * Takes one formula through add, update, submit and approve. It then checks which names a content
 * refers to and evaluates a content against test values.
 */
package com.calronix.common.arithmetic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.Map;

import org.junit.Test;

public class InsuranceFormulaActionTest extends ArithmeticTestBase {

	@Test
	@SuppressWarnings("unchecked")
	public void formulaMaintainSubmitApproveElementsAndTest() throws Exception {
		String id = id(json("/InsuranceFormulaAction/add", "formulaName", "测试公式A", "formulaCode", "F_A",
				"content", "$发生总费用$*0.8"));
		assertEquals(1, json("/InsuranceFormulaAction/simpleQuery", "rows", "10", "page", "1", "approveFlag", "3",
				"formulaName", "测试公式A").get("total"));
		// saved under its own name: not a clash with itself
		json("/InsuranceFormulaAction/update", "id", id, "formulaName", "测试公式A", "content", "$发生总费用$*0.9");
		json("/InsuranceFormulaAction/submitAppove", "id", id, "approveFlag", "0");
		json("/InsuranceFormulaAction/aprove", "id", id, "approveFlag", "1", "compensateAproveReson", "ok");
		// Content and state are read as one string joined by '|', so a single assertion checks
		// both the updated content and state "1" after approval.
		assertEquals("$发生总费用$*0.9|1", jdbcTemplate.queryForObject(
				"SELECT CONTENT || '|' || FORMULA_STATE FROM T_INSURANCE_FORMULA WHERE ID = ?", String.class, id));

		List<Map<String, Object>> rows = (List<Map<String, Object>>) json("/InsuranceFormulaAction/getAllUseElements",
				"formulaContent", "$测试公式A$-$客户其它保险赔付金额$").get("rows");
		// Both $-delimited names count: the nested formula's name as well as the element.
		assertEquals(2, rows.size());
		// A content with no $-delimited names yields no rows.
		assertEquals(0, ((List<?>) json("/InsuranceFormulaAction/getAllUseElements", "formulaContent", "1+2").get("rows")).size());

		Map<String, Object> result = json("/InsuranceFormulaAction/testFormula",
				"jsonDg", "[{\"elementName\":\"发生总费用\",\"elementType\":\"4\",\"elementContent\":\"1000\",\"elementContentType\":\"0\"},"
						+ "{\"elementName\":\"客户其它保险赔付金额\",\"elementType\":\"4\",\"elementContent\":\"100\",\"elementContentType\":\"0\"}]",
				"jsonIns", "[{\"formulaName\":\"测试公式A\",\"content\":\"$发生总费用$*0.9\"}]",
				"formulaContent", "$测试公式A$-$客户其它保险赔付金额$");
		// Worked through: 测试公式A is 1000 * 0.9 = 900, and subtracting 100 for 客户其它保险赔付金额 gives 800.
		assertEquals(800.0, ((Number) result.get("formula_content_result")).doubleValue(), 1e-9);
		List<Map<String, Object>> steps = (List<Map<String, Object>>) result.get("formula_content_formulas_result");
		// The second step's resolved text shows the nested formula replaced by its value, 900.
		assertTrue(String.valueOf(steps.get(1).get("contentResolve")).contains("测试公式A(900)"));
	}
}
