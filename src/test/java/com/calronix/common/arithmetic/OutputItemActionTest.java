/*
 * Exercises the maintenance endpoints of mid outputs, outputs and output quotas through JSON
 * calls, checking each change with a later query. The quota part ties a quota to an output item
 * and an algorithm id, adds an element detail, and reads the joined rows back. It also checks that
 * id filters match whole values only. The last test checks that a mid output may not take a
 * formula's name.
 */
package com.calronix.common.arithmetic;

import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.request;

import com.calronix.common.tools.base.action.BaseAction;

import java.util.List;
import java.util.Map;

import org.junit.Test;

/** Mid outputs, outputs and output quotas with their details. */
public class OutputItemActionTest extends ArithmeticTestBase {

	@Test
	public void midOutputMaintain() throws Exception {
		// summaryType is 1 at creation and changed to 2 below.
		String id = id(json("/MidOutputItemAction/add", "outputCode", "M_T1", "outputName", "测试中间项", "summaryType", "1"));
		assertEquals(1, json("/MidOutputItemAction/simpleQuery", "rows", "10", "page", "1", "outputCode", "M_T1").get("total"));
		json("/MidOutputItemAction/update", "id", id, "summaryType", "2");
		// findById answers the summary type as the string "2".
		assertEquals("2", data(json("/MidOutputItemAction/findById", "id", id)).get("summaryType"));
		json("/MidOutputItemAction/deleteById", "id", id);
		assertEquals(0, json("/MidOutputItemAction/simpleQuery", "rows", "10", "page", "1", "outputCode", "M_T1").get("total"));
	}

	@Test
	@SuppressWarnings("unchecked")
	public void outputAndQuotaMaintain() throws Exception {
		// A new output with includedTotalCostFlag 0.
		String id = id(json("/OutputItemAction/add", "outputCode", "O_T1", "outputName", "测试责任", "includedTotalCostFlag", "0"));
		assertEquals(1, json("/OutputItemAction/simpleQuery", "rows", "10", "page", "1", "outputCode", "O_T1").get("total"));
		json("/OutputItemAction/update", "id", id, "outputName", "测试责任2");
		assertEquals("测试责任2", data(json("/OutputItemAction/findById", "id", id)).get("outputName"));

		// The quota joins algorithm 77 to the new output item.
		String quota = id(json("/OutputItemQuotaAction/add", "arithmeticId", "77", "outputItemId", id));
		// The detail gives the quota the element 发生总费用 with value 5000.
		json("/OutputItemQuotaAction/saveDetail", "id", quota, "elementId", "1", "elementName", "发生总费用",
				"elementValue", "5000", "elementType", "3");
		List<Map<String, Object>> rows = (List<Map<String, Object>>) json("/OutputItemQuotaAction/queryAllByArithmeticId",
				"arithmeticId", "77").get("rows");
		// The joined row brings the output's updated name, the element's name and the value, which
		// is read as a number.
		assertEquals("测试责任2|发生总费用|5000", rows.get(0).get("outputName") + "|" + rows.get(0).get("elementName") + "|"
				+ ((Number) rows.get(0).get("elementValue")).intValue());
		// ids filter whole: 77 is not 770, the output item is not id + "0", element 1 is not 10
		String other = id(json("/OutputItemQuotaAction/add", "arithmeticId", "770", "outputItemId", id + "0", "elementId", "10"));
		// Algorithm 77 finds only its own quota, not the one of algorithm 770.
		assertEquals(1, json("/OutputItemQuotaAction/simpleQuery", "rows", "10", "page", "1", "arithmeticId", "77").get("total"));
		// Filtering by output item id skips the quota whose output id is this id followed by 0.
		assertEquals(1, json("/OutputItemQuotaAction/simpleQuery", "rows", "10", "page", "1", "outputItemId", id).get("total"));
		// Algorithm 770's only quota has element 10, so element 1 finds nothing.
		assertEquals(0, json("/OutputItemQuotaAction/simpleQuery", "rows", "10", "page", "1", "arithmeticId", "770",
				"elementId", "1").get("total"));
		// Both quotas are removed before the output item they refer to.
		json("/OutputItemQuotaAction/deleteById", "id", other);
		json("/OutputItemQuotaAction/deleteById", "id", quota);
		json("/OutputItemAction/deleteById", "id", id);
		assertEquals(0, json("/OutputItemAction/simpleQuery", "rows", "10", "page", "1", "outputCode", "O_T1").get("total"));
	}

	@Test
	public void midOutputNameTakenByFormulaIsRefused() throws Exception {
		json("/InsuranceFormulaAction/add", "formulaName", "占名公式M", "formulaCode", "F_TAKEN_M", "content", "1");
		call("/MidOutputItemAction/add", "outputCode", "M_T2", "outputName", "占名公式M", "summaryType", "1")
				.andExpect(request().attribute(BaseAction.ERROR_KEY, "此名称已被计算公式占用,请更换名称!"));
		// The refused mid output was not saved.
		assertEquals(0, json("/MidOutputItemAction/simpleQuery", "rows", "10", "page", "1", "outputCode", "M_T2").get("total"));
	}
}
