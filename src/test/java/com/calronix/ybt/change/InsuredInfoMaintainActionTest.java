package com.calronix.ybt.change;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.calronix.common.tools.base.exception.ServiceException;

import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;

/**
 * 员工信息维护: adding staff (checked by CHANGE_ADD_TEMP_VALIDATE), reducing staff on the
 * policy, the lists of both, taking them back.
 */
public class InsuredInfoMaintainActionTest extends ChangeTestBase {

	private static long seq = 9100;
	private String policyCode;
	private long insureInfoId;

	/** a policy in force for 2020 with two insured staff, serial numbers 1 and 2 */
	@Before
	public void policy() {
		insureInfoId = ++seq;
		policyCode = "PC" + insureInfoId;
		jdbcTemplate.update("INSERT INTO T_INSURE_INFO (ID, SEND_CODE, POLICY_CODE, VALIDATE_DATE, END_DATE, PLAN_MODE, DEL_FLAG, DATA_VERSION)"
				+ " VALUES (?, ?, ?, DATE '2020-01-01', DATE '2020-12-31', '1', '0', 1)", insureInfoId, "SC" + insureInfoId, policyCode);
		for (int i = 1; i <= 2; i++) {
			jdbcTemplate.update("INSERT INTO T_RECOGNIZEE_INFO (ID, INSURE_INFO_ID, SERIAL_NUMBER, PERSON_NAME, GENDER, BIRTHDAY, ID_TYPE,"
					+ " ID_NUMBER, PLAN_NUMBER, DEL_FLAG, DATA_VERSION) VALUES (?, ?, ?, ?, '0', '1980-01-01', '0', ?, 'P1', '0', 1)",
					insureInfoId * 10 + i, insureInfoId, String.valueOf(i), "员工" + i, "ID" + insureInfoId + i);
		}
	}

	private Map<String, Object> addStaff(String name, String idNumber) throws Exception {
		return json("/InsuredInfoMaintainAction/changeInnfoAddStaff", "policyCode", policyCode, "changeId", "55",
				"personName", name, "gender", "1", "birthday", "1990-05-06", "idType", "0", "idNumber", idNumber);
	}

	@Test
	@SuppressWarnings("unchecked")
	public void staffAddedCheckedAndTakenBack() throws Exception {
		String id = id(addStaff("新人", "NEW" + insureInfoId));
		Map<String, Object> row = jdbcTemplate.queryForMap("SELECT * FROM T_RECOGNIZEE_INFO_TEMP WHERE ID = ?", Long.valueOf(id));
		assertEquals("01", row.get("VALIDATE_STATE"));
		assertEquals("3", row.get("SERIAL_NUMBER"));
		assertEquals("2", row.get("CHANGE_TYPE"));
		try {
			addStaff("重复", "ID" + insureInfoId + "1");
			fail("insured id number accepted twice");
		} catch (ServiceException e) {
			assertEquals("证件号码为ID" + insureInfoId + "1的被保险人已在保单中", e.getMessage());
		}

		Map<String, Object> list = json("/InsuredInfoMaintainAction/getAddStaffListByCondition", "policyCode", policyCode,
				"changeId", "55", "rows", "10", "page", "1", "queryFlag", "1");
		assertEquals(2, list.get("total"));
		assertEquals(2, ((List<Object>) json("/InsuredInfoMaintainAction/getNoPlanNumberStaffList", "policyCode", policyCode,
				"changeId", "55", "rows", "10", "page", "1").get("rows")).size());

		json("/InsuredInfoMaintainAction/updateAddStaff", "id", id, "policyCode", policyCode, "personName", "新人改");
		assertEquals("新人改", data(json("/InsuredInfoMaintainAction/findById", "id", id)).get("personName"));

		// never sent to the core: gone; sent already: kept as a deletion to send
		jdbcTemplate.update("UPDATE T_RECOGNIZEE_INFO_TEMP SET IS_REAL_NAME = '1' WHERE INSURE_INFO_ID = ? AND ID <> ?", insureInfoId, Long.valueOf(id));
		json("/InsuredInfoMaintainAction/delAllAddStaffByPolicyCode", "policyCode", policyCode);
		assertEquals(0, count("SELECT COUNT(*) FROM T_RECOGNIZEE_INFO_TEMP WHERE ID = ?", Long.valueOf(id)));
		assertEquals("2:0", jdbcTemplate.queryForObject("SELECT DATE_STATE || ':' || IS_REAL_NAME FROM T_RECOGNIZEE_INFO_TEMP"
				+ " WHERE INSURE_INFO_ID = ?", String.class, insureInfoId));
	}

	@Test
	@SuppressWarnings("unchecked")
	public void staffReducedListedAndRestored() throws Exception {
		Map<String, Object> staff = json("/InsuredInfoMaintainAction/simpleQuery", "policyCode", policyCode, "rows", "10",
				"page", "1", "queryFlag", "1");
		assertEquals(2, staff.get("total"));
		assertEquals("1", ((List<Map<String, Object>>) staff.get("rows")).get(0).get("serialNumber"));

		long first = insureInfoId * 10 + 1;
		assertEquals("该投保单号下减人成功！", json("/InsuredInfoMaintainAction/deleteByIds", "policyCode", policyCode, "changeId", "56",
				"list", String.valueOf(first), "validateDateFromHX", "2020-06-30").get("prompt"));
		assertNotNull(jdbcTemplate.queryForObject("SELECT HI_END_DATE FROM T_RECOGNIZEE_INFO WHERE ID = ?", Object.class, first));
		Map<String, Object> less = json("/InsuredInfoMaintainAction/getLessStaffListByCondition", "policyCode", policyCode,
				"changeId", "56", "rows", "10", "page", "1", "queryFlag", "1");
		assertEquals(1, less.get("total"));
		assertEquals("员工1", ((List<Map<String, Object>>) less.get("rows")).get(0).get("personName"));

		// the same staff twice is one reduction; the end date must lie in the policy's term
		json("/InsuredInfoMaintainAction/deleteByIds", "policyCode", policyCode, "changeId", "56", "list", String.valueOf(first),
				"validateDateFromHX", "2020-06-30");
		assertEquals(1, count("SELECT COUNT(*) FROM T_RECOGNIZEE_INFO_TEMP WHERE INSURE_INFO_ID = ? AND CHANGE_TYPE = '3'", insureInfoId));
		assertEquals("1", json("/InsuredInfoMaintainAction/updateSurrenderDate", "id", String.valueOf(first), "surrenderDate",
				"2021-03-01").get("ret"));
		assertEquals("0", json("/InsuredInfoMaintainAction/updateSurrenderDate", "id", String.valueOf(first), "surrenderDate",
				"2020-07-31").get("ret"));

		json("/InsuredInfoMaintainAction/deleteAllLessStaff", "policyCode", policyCode);
		json("/InsuredInfoMaintainAction/simpleQuery", "policyCode", policyCode, "rows", "10", "page", "1", "queryFlag", "1");
		assertNull(jdbcTemplate.queryForObject("SELECT HI_END_DATE FROM T_RECOGNIZEE_INFO WHERE ID = ?", Object.class, first));

		assertEquals("该投保单号下全部减人成功！", json("/InsuredInfoMaintainAction/deleteAllBypolicyCode", "policyCode", policyCode,
				"changeId", "57", "validateDates", "2020-09-30").get("prompt"));
		assertEquals(2, count("SELECT COUNT(*) FROM T_RECOGNIZEE_INFO_TEMP WHERE INSURE_INFO_ID = ? AND CHANGE_TYPE = '3'", insureInfoId));
		assertTrue(json("/InsuredInfoMaintainAction/findBasicInfo", "policyCode", policyCode).get("data").toString()
				.contains("policyCode=" + policyCode));
	}
}
