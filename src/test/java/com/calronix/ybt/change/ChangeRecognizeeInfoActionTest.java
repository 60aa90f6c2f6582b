package com.calronix.ybt.change;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.calronix.common.tools.base.exception.ServiceException;

import java.util.Map;

import org.junit.Test;

/**
 * 被保人资料变更: a change of an insured's data staged in the temp list and checked by
 * CHANGE_UPDATE_TEMP_VALIDATE, then withdrawn; the change mirror's list.
 */
public class ChangeRecognizeeInfoActionTest extends ChangeTestBase {

	@Test
	public void insuredDataChangeStagedCheckedAndTakenBack() throws Exception {
		long policy = 9301;
		jdbcTemplate.update("INSERT INTO T_INSURE_INFO (ID, SEND_CODE, POLICY_CODE, DEL_FLAG, DATA_VERSION) VALUES (?, 'SC9301', 'PC9301', '0', 1)", policy);
		jdbcTemplate.update("INSERT INTO T_RECOGNIZEE_INFO (ID, INSURE_INFO_ID, SERIAL_NUMBER, PERSON_NAME, GENDER, ID_TYPE, ID_NUMBER, DEL_FLAG,"
				+ " DATA_VERSION) VALUES (93011, ?, '1', '张三', '0', '0', 'X93011', '0', 1)", policy);

		json("/ChangeRecognizeeInfoAction/updateRecognizeeInfo", "id", "93011", "srcId", "1", "changeId", "61", "policyCode", "PC9301",
				"serialNumber", "1", "personName", "张叁", "idNumber", "X93011");
		Map<String, Object> temp = jdbcTemplate.queryForMap("SELECT * FROM T_RECOGNIZEE_INFO_TEMP WHERE INSURE_INFO_ID = ?", policy);
		assertEquals("张叁", temp.get("PERSON_NAME"));
		// the modify page of a staged (temp) row posts to the temp update, that of an insured to updateRecognizeeInfo
		jdbcTemplate.update("MERGE INTO T_CUSTOMIZATION_MAIN (ID, CHARACTER_NAME, CUSTOM_TYPE, DEL_FLAG) KEY (ID) VALUES (93012, '变更清单', '1202', '0')");
		for (String[] page : new String[][] { { "1", "ChangeRecognizeeInfoTempUpdate" }, { "0", "ChangeRecognizeeInfoUpdate" } }) {
			assertEquals("/ybt/change/changeRecognizeeInfo/" + page[1], call("/ChangeRecognizeeInfoAction/changeInsuredEntry", "policyCode", "PC9301",
					"id", String.valueOf(temp.get("ID")), "isTemp", page[0], "isModify", "1").andReturn().getModelAndView().getViewName());
		}
		assertEquals("4", temp.get("CHANGE_TYPE"));
		assertEquals("01", temp.get("VALIDATE_STATE"));

		try {
			// an insured the policy does not have
			json("/ChangeRecognizeeInfoAction/updateRecognizeeInfo", "id", String.valueOf(temp.get("ID")), "srcId", "2",
					"changeId", "61", "policyCode", "PC9301", "serialNumber", "9", "personName", "李四", "idNumber", "X93011");
			fail("change of an unknown insured accepted");
		} catch (ServiceException e) {
			assertEquals("序号为9的被保险人在保单中不存在", e.getMessage());
		}

		// already sent to the core (real-name state 1): kept, marked deleted, to be sent again (保留项)
		jdbcTemplate.update("UPDATE T_RECOGNIZEE_INFO_TEMP SET IS_REAL_NAME = '1' WHERE INSURE_INFO_ID = ?", policy);
		call("/ChangeRecognizeeInfoAction/deleteById", "id[]", String.valueOf(temp.get("ID")));
		assertEquals("2:0", jdbcTemplate.queryForObject("SELECT DATE_STATE || ':' || IS_REAL_NAME FROM T_RECOGNIZEE_INFO_TEMP WHERE INSURE_INFO_ID = ?",
				String.class, policy));
	}

	@Test
	public void changeMirrorListed() throws Exception {
		String id = id(json("/ChangeRecognizeeInfoAction/add", "changeId", "62", "changeType", "4", "personName", "王五", "serialNumber", "3"));
		assertEquals(1, json("/ChangeRecognizeeInfoAction/simpleQuery", "rows", "10", "page", "1", "changeId", "62").get("total"));
		json("/ChangeRecognizeeInfoAction/update", "id", id, "personName", "王伍");
		assertEquals("王伍", data(json("/ChangeRecognizeeInfoAction/findById", "id", id)).get("personName"));
	}
}
