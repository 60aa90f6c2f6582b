/*
 * Runs an algorithm through its life cycle on the actions (query, update, copy, submit, approve
 * and delete), checking rows directly in the database. It also checks that an algorithm without a
 * rule, or without a quota element, cannot be submitted.
 */
package com.calronix.common.arithmetic;

import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import java.util.Map;

import org.junit.Test;

public class ArithmeticActionTest extends ArithmeticTestBase {

	/**
	 * Reads the approval flag of one algorithm straight from T_ARITHMETIC, bypassing the actions.
	 */
	private String flag(String id) {
		return jdbcTemplate.queryForObject("SELECT APPROVE_FLAG FROM T_ARITHMETIC WHERE ID = ?", String.class, id);
	}

	@Test
	public void arithmeticMaintainCopySubmitApprove() throws Exception {
		Map<String, String> ids = buildArithmetic("A1", false);
		String id = ids.get("arithmetic");
		assertEquals(1, json("/ArithmeticAction/simpleQuery", "rows", "10", "page", "1", "arithmeticCode", "AA1").get("total"));
		json("/ArithmeticAction/update", "id", id, "arithmeticCode", "AA1", "remark", "住院");
		assertEquals("住院", data(json("/ArithmeticAction/findById", "id", id)).get("remark"));
		call("/ArithmeticAction/findDetailById", "id", id, "isModify", "0")
				.andExpect(view().name("common/arithmetic/arithmetic/ArithmeticDetail"));

		json("/ArithmeticAction/copyRule", "id", id);
		// The copy is found by the code the copy action gives it: the original code AA1 with _C0
		// appended.
		String copy = String.valueOf(jdbcTemplate.queryForObject("SELECT ID FROM T_ARITHMETIC WHERE ARITHMETIC_CODE = 'AA1_C0'", Long.class));
		// The copy carries its own rule and its own quota row, and that quota row still points at
		// the limit element of the original.
		assertEquals(1, jdbcTemplate.queryForObject("SELECT COUNT(1) FROM T_RULE WHERE ARITHMETIC_ID = ?", Integer.class, copy).intValue());
		assertEquals(1, jdbcTemplate.queryForObject("SELECT COUNT(1) FROM T_OUTPUT_ITEM_QUOTA WHERE ARITHMETIC_ID = ? AND ELEMENT_ID = ?",
				Integer.class, copy, ids.get("limit")).intValue());

		json("/ArithmeticAction/submitAppove", "id", id);
		// Submitting sets the flag to "0"; approving with falg "1" then sets it to "1".
		assertEquals("0", flag(id));
		assertEquals(1, json("/ArithmeticAction/simpleAproveQuery", "rows", "10", "page", "1", "arithmeticCode", "AA1").get("total"));
		json("/ArithmeticAction/appove", "id", id, "falg", "1");
		assertEquals("1", flag(id));
		// submitted or approved: no second submission
		call("/ArithmeticAction/submitAppove", "id", id).andExpect(status().isInternalServerError());
		json("/ArithmeticAction/deleteById", "id", copy);
		assertEquals(0, json("/ArithmeticAction/simpleQuery", "rows", "10", "page", "1", "arithmeticCode", "AA1_C0").get("total"));
	}

	@Test
	public void submitRefusedWithoutRulesOrQuotaElement() throws Exception {
		String bare = id(json("/ArithmeticAction/add", "arithmeticName", "空算法", "arithmeticCode", "A_EMPTY"));
		// An algorithm added with no rules is refused at submission.
		call("/ArithmeticAction/submitAppove", "id", bare).andExpect(status().isInternalServerError());
		Map<String, String> ids = buildArithmetic("A2", false);
		// Clearing the quota's element leaves the rule in place but removes the quota element, and
		// submission is refused for that too.
		jdbcTemplate.update("UPDATE T_OUTPUT_ITEM_QUOTA SET ELEMENT_ID = NULL WHERE ARITHMETIC_ID = ?", ids.get("arithmetic"));
		call("/ArithmeticAction/submitAppove", "id", ids.get("arithmetic")).andExpect(status().isInternalServerError());
		// The refused submission leaves the flag at "3", not the "0" that a successful submission
		// writes.
		assertEquals("3", flag(ids.get("arithmetic")));
	}
}
