/*
 * Drives the ElementAction endpoints through the base class's request helpers and checks the table
 * behind them. It covers an element's add, search, edit, submission, approval, views and deletion.
 * It also covers refusing a name already used by a formula, answered as an error attribute or, for
 * ajax requests, as JSON, and parsing the state filter.
 */
package com.calronix.common.arithmetic;

import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.request;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import com.calronix.common.tools.base.action.BaseAction;

import java.util.Map;

import org.codehaus.jackson.map.ObjectMapper;

import org.junit.Test;

public class ElementActionTest extends ArithmeticTestBase {

	@Test
	public void elementMaintainSubmitApproveInit() throws Exception {
		// Type 3 with content 0.5 and content type 0; id pulls the new row's id from the JSON
		// answer.
		String id = id(json("/ElementAction/add", "elementName", "测试比例", "elementCode", "T_RATE", "elementType", "3",
				"elementContent", "0.5", "elementContentType", "0"));
		// The name filter matches on part of the name: "测试" finds "测试比例".
		Map<String, Object> page = json("/ElementAction/simpleQuery", "rows", "10", "page", "1", "approveFlag", "3",
				"elementName", "测试");
		assertEquals(1, page.get("total"));
		// a new element (state 3) saved under its own name
		json("/ElementAction/update", "id", id, "elementName", "测试比例", "elementContent", "0.6", "elementState", "3");
		json("/ElementAction/submitAppove", "id", id);
		// Submission puts the element in state 0, awaiting approval.
		assertEquals("0", jdbcTemplate.queryForObject("SELECT ELEMENT_STATE FROM T_ELEMENT WHERE ID = ?", String.class, id));
		// Approval with flag 1 moves the element to state 1 and stores the opinion, while the
		// content keeps the 0.6 from the update.
		json("/ElementAction/aprove", "id", id, "approveFlag", "1", "aproveOpinion", "ok");
		// One concatenated column lets content, state and opinion be checked in a single
		// comparison.
		assertEquals("0.6|1|ok", jdbcTemplate.queryForObject(
				"SELECT ELEMENT_CONTENT || '|' || ELEMENT_STATE || '|' || APROVE_OPINION FROM T_ELEMENT WHERE ID = ?", String.class, id));
		// isModify 1 opens the edit page.
		call("/ElementAction/findById", "id", id, "isModify", "1").andExpect(view().name("common/arithmetic/element/ElementUpdate"));
		// approveFlag 0 opens the approval list.
		call("/ElementAction/init", "approveFlag", "0").andExpect(view().name("common/arithmetic/element/ElementAproveList"));
		json("/ElementAction/deleteById", "id", id);
		// The row is gone, not merely flagged.
		assertEquals(0, jdbcTemplate.queryForObject("SELECT COUNT(1) FROM T_ELEMENT WHERE ID = ?", Integer.class, id).intValue());
	}

	@Test
	public void nameTakenByFormulaIsRefused() throws Exception {
		// A formula takes the name first, so the element's add below must fail.
		json("/InsuranceFormulaAction/add", "formulaName", "占名公式", "formulaCode", "F_TAKEN", "content", "1");
		call("/ElementAction/add", "elementName", "占名公式", "elementType", "3", "elementContent", "1")
				.andExpect(status().isInternalServerError())
				.andExpect(request().attribute(BaseAction.ERROR_KEY, "此名称已被计算公式占用,请更换名称!"));
		// the screens' ajax request: the exception resolver answers JSON
		String body = mockMvc.perform(post("/ybt/ElementAction/add").contextPath("/ybt").session(signedIn())
				.header("X-Requested-With", "XMLHttpRequest").param("elementName", "占名公式")).andReturn().getResponse().getContentAsString();
		// The ajax answer is parsed as a plain map.
		Map<?, ?> answer = new ObjectMapper().readValue(body, Map.class);
		// ret -1 marks the failure, and data carries the same message as the error attribute.
		assertEquals("-1", answer.get("ret"));
		assertEquals("此名称已被计算公式占用,请更换名称!", answer.get("data"));
	}

	@Test
	public void stateListIsReadAsValues() throws Exception {
		json("/ElementAction/add", "elementName", "状态元素", "elementType", "3", "elementContent", "1");
		// The comma list is split into state values, and the new element's state is among 3 and 2.
		assertEquals(1, json("/ElementAction/simpleQuery", "rows", "10", "page", "1", "elementName", "状态元素", "elementState", "3,2").get("total"));
		// a state that is no number is a value matching nothing, not SQL
		assertEquals(0, json("/ElementAction/simpleQuery", "rows", "10", "page", "1", "elementName", "状态元素", "elementState", "a").get("total"));
	}
}
