/*
 * Exercises the staff maintenance actions on a fresh policy per test: adding staff to the staging
 * table, reducing existing staff, listing each kind per change, taking changes back and submitting
 * them to the core. Each test's policy takes the next id from a static counter, so ids differ
 * between the tests of one run. The submit test reads the JMS request and the message file it
 * points to, checking which staging rows are sent and when an open claim blocks a reduction.
 */
package com.calronix.ybt.change;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.calronix.common.tools.base.exception.ServiceException;
import com.calronix.stub.core.CoreStandIn;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;

import javax.jms.Destination;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.jms.core.JmsTemplate;

/**
 * 员工信息维护: adding staff (checked by CHANGE_ADD_TEMP_VALIDATE), reducing staff on the
 * policy, the lists of both, taking them back.
 */
public class InsuredInfoMaintainActionTest extends ChangeTestBase {

	/**
	 * The counter is static so it keeps counting across the instances JUnit creates per test;
	 * starting at 9100, the first policy is 9101.
	 */
	private static long seq = 9100;
	@Autowired
	JmsTemplate jmsTemplate;
	@Autowired
	@Qualifier("changeInsuredrealizedRequest")
	Destination request;

	@BeforeClass
	public static void core() throws Exception {
		CoreStandIn.start();
	}
	private String policyCode;
	private long insureInfoId;

	/** a policy in force for 2020 with two insured staff, serial numbers 1 and 2 */
	@Before
	public void policy() {
		// Staff row ids are the policy id times ten plus 1 or 2, for example 91011 and 91012 for
		// policy 9101, and tests address staff by these ids.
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
		// Every add uses change 55, and the id number decides whether the person already counts as
		// insured on the policy.
		return json("/InsuredInfoMaintainAction/changeInnfoAddStaff", "policyCode", policyCode, "changeId", "55",
				"personName", name, "gender", "1", "birthday", "1990-05-06", "idType", "0", "idNumber", idNumber);
	}

	@Test
	@SuppressWarnings("unchecked")
	public void staffAddedCheckedAndTakenBack() throws Exception {
		String id = id(addStaff("新人", "NEW" + insureInfoId));
		Map<String, Object> row = jdbcTemplate.queryForMap("SELECT * FROM T_RECOGNIZEE_INFO_TEMP WHERE ID = ?", Long.valueOf(id));
		assertEquals("01", row.get("VALIDATE_STATE"));
		// Serial 3 follows the policy's staff 1 and 2, change type 2 marks an addition, and 01 a
		// passed check.
		assertEquals("3", row.get("SERIAL_NUMBER"));
		assertEquals("2", row.get("CHANGE_TYPE"));
		try {
			// This is the same id number as staff 1, so the add throws with that number in its
			// message.
			addStaff("重复", "ID" + insureInfoId + "1");
			fail("insured id number accepted twice");
		} catch (ServiceException e) {
			assertEquals("证件号码为ID" + insureInfoId + "1的被保险人已在保单中", e.getMessage());
		}

		// the refused one leaves nothing behind
		Map<String, Object> list = json("/InsuredInfoMaintainAction/getAddStaffListByCondition", "policyCode", policyCode,
				"changeId", "55", "rows", "10", "page", "1", "queryFlag", "1");
		assertEquals(1, list.get("total"));
		// The add posts no plan number, so the new staff member also appears on the no-plan list.
		assertEquals(1, ((List<Object>) json("/InsuredInfoMaintainAction/getNoPlanNumberStaffList", "policyCode", policyCode,
				"changeId", "55", "rows", "10", "page", "1").get("rows")).size());

		json("/InsuredInfoMaintainAction/updateAddStaff", "id", id, "policyCode", policyCode, "personName", "新人改");
		assertEquals("新人改", data(json("/InsuredInfoMaintainAction/findById", "id", id)).get("personName"));

		// never sent to the core: gone; sent already: kept as a deletion to send
		addStaff("已送", "SENT" + insureInfoId);
		// Marks every staging row of the policy except the first as already sent to the core,
		// which leaves only 已送 marked.
		jdbcTemplate.update("UPDATE T_RECOGNIZEE_INFO_TEMP SET IS_REAL_NAME = '1' WHERE INSURE_INFO_ID = ? AND ID <> ?", insureInfoId, Long.valueOf(id));
		json("/InsuredInfoMaintainAction/delAllAddStaffByPolicyCode", "policyCode", policyCode);
		assertEquals(0, count("SELECT COUNT(*) FROM T_RECOGNIZEE_INFO_TEMP WHERE ID = ?", Long.valueOf(id)));
		// The sent row survives with state 2 and its sent flag reset to 0, while the unsent row is
		// deleted.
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
		// Reduces staff 1 in change 56 with an end date of 2020-06-30, inside the 2020 term, and
		// the staff row on the policy gets HI_END_DATE set.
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
		// 2021-03-01 lies after the term ends on 2020-12-31 and is refused (ret 1), while
		// 2020-07-31 lies inside the term and is accepted (ret 0).
		assertEquals("1", json("/InsuredInfoMaintainAction/updateSurrenderDate", "id", String.valueOf(first), "surrenderDate",
				"2021-03-01").get("ret"));
		assertEquals("0", json("/InsuredInfoMaintainAction/updateSurrenderDate", "id", String.valueOf(first), "surrenderDate",
				"2020-07-31").get("ret"));

		json("/InsuredInfoMaintainAction/deleteAllLessStaff", "policyCode", policyCode);
		// The end date is read only after a list query on the policy, and the test expects it to
		// be cleared by then.
		json("/InsuredInfoMaintainAction/simpleQuery", "policyCode", policyCode, "rows", "10", "page", "1", "queryFlag", "1");
		assertNull(jdbcTemplate.queryForObject("SELECT HI_END_DATE FROM T_RECOGNIZEE_INFO WHERE ID = ?", Object.class, first));

		// Reduces every staff member of the policy in change 57, so both now count as reductions.
		assertEquals("该投保单号下全部减人成功！", json("/InsuredInfoMaintainAction/deleteAllBypolicyCode", "policyCode", policyCode,
				"changeId", "57", "validateDates", "2020-09-30").get("prompt"));
		assertEquals(2, count("SELECT COUNT(*) FROM T_RECOGNIZEE_INFO_TEMP WHERE INSURE_INFO_ID = ? AND CHANGE_TYPE = '3'", insureInfoId));
		assertTrue(json("/InsuredInfoMaintainAction/findBasicInfo", "policyCode", policyCode).get("data").toString()
				.contains("policyCode=" + policyCode));
	}

	@Test
	@SuppressWarnings("unchecked")
	public void listsShowOnlyTheChangesOwnRows() throws Exception {
		// Two additions and two reductions, one each for changes 61 and 62; every list asked for
		// change 61 must show only 变更61.
		for (String[] r : new String[][] { { "61", "2" }, { "62", "2" }, { "61", "3" }, { "62", "3" } }) {
			jdbcTemplate.update("INSERT INTO T_RECOGNIZEE_INFO_TEMP (ID, INSURE_INFO_ID, CHANGE_ID, CHANGE_TYPE, SERIAL_NUMBER, PERSON_NAME)"
					+ " VALUES (S_RECOGNIZEE_INFO_TEMP.NEXTVAL, ?, ?, ?, '5', ?)", insureInfoId, r[0], r[1], "变更" + r[0]);
		}
		// These rows carry no plan number, so the no-plan list is checked along with the other
		// two.
		for (String list : new String[] { "getAddStaffListByCondition", "getNoPlanNumberStaffList", "getLessStaffListByCondition" }) {
			List<Map<String, Object>> rows = (List<Map<String, Object>>) json("/InsuredInfoMaintainAction/" + list, "policyCode", policyCode,
					"changeId", "61", "rows", "10", "page", "1", "queryFlag", "1").get("rows");
			assertEquals(list, 1, rows.size());
			assertEquals(list, "变更61", rows.get(0).get("personName"));
		}
	}

	@Test
	public void submitRefusesOnlyReducedStaffWithOpenClaimsAndSendsOnlyCheckedRows() throws Exception {
		// Both staff members are reduced in change 64.
		json("/InsuredInfoMaintainAction/deleteByIds", "policyCode", policyCode, "changeId", "64", "list", String.valueOf(insureInfoId * 10 + 1),
				"list", String.valueOf(insureInfoId * 10 + 2), "validateDateFromHX", "2020-06-30");
		long reduced2 = jdbcTemplate.queryForObject("SELECT ID FROM T_RECOGNIZEE_INFO_TEMP WHERE INSURE_INFO_ID = ? AND PERSON_NAME = '员工2'",
				Long.class, insureInfoId);
		// a case of someone else with the temp row's id, and a cancelled (D9) case of 员工1: no claims of the reduced staff
		String claim = "INSERT INTO T_CLAIM_ACCIDENTS_INFO (ID, POLICY_CODE, NAME, GENDER, BIRTHDAY, ID_TYPE, ID_NUMBER, STATE, DEL_FLAG)"
				+ " VALUES (?, ?, ?, '0', DATE '1980-01-01', '0', ?, ?, '0')";
		// This claim borrows the staging row's id as its own id but belongs to another person on
		// another policy, so submit must not match claims by id.
		jdbcTemplate.update(claim, reduced2, "PC0", "别人", "X", "D1");
		// A D9 claim of 员工1 does not block the reduction, even with matching identity.
		jdbcTemplate.update(claim, reduced2 + 1000000, policyCode, "员工1", "ID" + insureInfoId + "1", "D9");
		// These are change 64 rows with serial 3: a passed addition (01), a failed addition (02)
		// and a failed reduction (02). The names containing 未 mark the two failed rows.
		for (String[] r : new String[][] { { "2", "过", "01" }, { "2", "未过", "02" }, { "3", "未减", "02" } }) {
			jdbcTemplate.update("INSERT INTO T_RECOGNIZEE_INFO_TEMP (ID, INSURE_INFO_ID, CHANGE_ID, CHANGE_TYPE, SERIAL_NUMBER, PERSON_NAME, VALIDATE_STATE)"
					+ " VALUES (S_RECOGNIZEE_INFO_TEMP.NEXTVAL, ?, 64, ?, '3', ?, ?)", insureInfoId, r[0], r[1], r[2]);
		}
		// ret 0 here: no reduced staff has an open claim yet.
		assertEquals("0", json("/InsuredInfoMaintainAction/submitAddOrReduceInfo", "policyCode", policyCode, "changeId", "64",
				"changeType", "2").get("ret"));
		jmsTemplate.setReceiveTimeout(10000);
		// Takes change 64's request off the queue. The message file is then found through the
		// query-message row keyed by the change id: the folder it names plus the send code and
		// .json.
		jmsTemplate.receiveSelected(request, "ChangeId = 64");
		String json = new String(Files.readAllBytes(Paths.get(jdbcTemplate.queryForObject("SELECT REQUEST_MESSAGE FROM T_QUERY_MESSAGE"
				+ " WHERE KEY_MESSAGE = '64'", String.class), "SC" + insureInfoId + ".json")), StandardCharsets.UTF_8);
		// The request must hold the passed addition and the reduced 员工2, and no name containing 未.
		assertTrue(json, json.contains("\"realName\":\"过\"") && json.contains("\"realName\":\"员工2\"") && !json.contains("未"));

		// Clears the sent flags so the staging rows count as unsent for the second submit.
		jdbcTemplate.update("UPDATE T_RECOGNIZEE_INFO_TEMP SET IS_REAL_NAME = '0' WHERE INSURE_INFO_ID = ?", insureInfoId);
		// A D3 claim of 员工1 with matching identity is open and makes the submit throw.
		jdbcTemplate.update(claim, reduced2 + 1000001, policyCode, "员工1", "ID" + insureInfoId + "1", "D3");
		try {
			json("/InsuredInfoMaintainAction/submitAddOrReduceInfo", "policyCode", policyCode, "changeId", "64", "changeType", "2");
			fail("reduced staff with an open claim accepted");
		} catch (ServiceException e) {
			assertEquals("分单员工1存在正在理赔的案件，不允许减人", e.getMessage());
		}
	}
}
