/*
 * Drives the change-record actions end to end through posted requests and checks each effect in
 * the JSON answer and directly in the tables. The insure-group test takes one record through add,
 * paged query, the update view, a versioned update, a refused stale update and delete. The second
 * test runs the same add, query, view and update cycle over three more screens. Each of those
 * screens is described by one row: action name, view path stem, one field and its table.
 */
package com.calronix.ybt.change;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.model;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import com.calronix.common.tools.base.exception.ServiceException;

import java.util.Map;

import org.junit.Test;

/**
 * The maintenance screens of the change records (groups, group products, group liabilities,
 * policies): add, list, view, update, delete through the actions.
 */
public class ChangeRecordActionsTest extends ChangeTestBase {

	@Test
	public void changeInsureGroupMaintained() throws Exception {
		// The add answer carries the new row's id under data.id, and every later step addresses
		// the record by it.
		String id = id(json("/ChangeInsureGroupAction/add", "changeId", "7001", "planNumber", "P1", "planName", "方案一",
				"dataState", "0", "averagePremium", "12.5"));
		Map<String, Object> list = json("/ChangeInsureGroupAction/simpleQuery", "rows", "10", "page", "1", "changeId", "7001");
		// The total must be exactly one, so change 7001 must hold no other groups in the test
		// database.
		assertEquals(1, list.get("total"));
		call("/ChangeInsureGroupAction/findById", "id", id, "isModify", "1")
				.andExpect(view().name("ybt/change/changeInsureGroup/ChangeInsureGroupUpdate"))
				.andExpect(model().attributeExists("entity"));

		// Only planName is posted, yet PLAN_NUMBER must stay P1 (checked below), so the update
		// keeps fields it is not sent. Version 1 is accepted here, and the second call with the
		// same version depends on this save having moved the stored version on.
		json("/ChangeInsureGroupAction/update", "id", id, "dataVersion", "1", "planName", "方案二");
		assertEquals("方案二", jdbcTemplate.queryForObject("SELECT PLAN_NAME FROM T_CHANGE_INSURE_GROUP WHERE ID = ?", String.class, id));
		assertEquals("P1", jdbcTemplate.queryForObject("SELECT PLAN_NUMBER FROM T_CHANGE_INSURE_GROUP WHERE ID = ?", String.class, id));
		try {
			// the version read before the first save is stale now
			json("/ChangeInsureGroupAction/update", "id", id, "dataVersion", "1", "planName", "方案三");
			fail("stale version saved");
		} catch (ServiceException e) {
			assertEquals("该数据已经被其他用户更改，请重新载入数据后再修改！", e.getMessage());
		}

		json("/ChangeInsureGroupAction/deleteById", "id", id);
		assertEquals(0, count("SELECT COUNT(*) FROM T_CHANGE_INSURE_GROUP WHERE ID = ?", id));
	}

	@Test
	public void otherChangeRecordsMaintained() throws Exception {
		// Each row holds the action name, the view path stem (Detail is appended), the field to
		// change and the table that stores it.
		String[][] screens = { { "ChangeInsureGroupProductAction", "changeInsureGroupProduct/ChangeInsureGroupProduct", "productNum", "T_CHANGE_INSURE_GROUP_PRODUCT" },
				{ "ChangeInsureGroupPLAction", "changeInsureGroupPL/ChangeInsureGroupPL", "liabName", "T_CHANGE_INSURE_GROUP_PL" },
				{ "ChangeInsureInfoAction", "changeInsureInfo/ChangeInsureInfo", "policyCode", "T_CHANGE_INSURE_INFO" } };
		for (String[] s : screens) {
			String id = id(json("/" + s[0] + "/add", "changeId", "7002", s[2], "A1"));
			assertEquals(s[0], 1, json("/" + s[0] + "/simpleQuery", "rows", "10", "page", "1", "changeId", "7002").get("total"));
			call("/" + s[0] + "/findById", "id", id, "isModify", "0").andExpect(view().name("ybt/change/" + s[1] + "Detail"));
			json("/" + s[0] + "/update", "id", id, s[2], "B2");
			// The column is picked from the field name, so a new screen row also needs a branch
			// here.
			assertEquals(s[0], "B2", jdbcTemplate.queryForObject("SELECT " + (s[2].equals("productNum") ? "PRODUCT_NUM"
					: s[2].equals("liabName") ? "LIAB_NAME" : "POLICY_CODE") + " FROM " + s[3] + " WHERE ID = ?", String.class, id));
		}
	}
}
