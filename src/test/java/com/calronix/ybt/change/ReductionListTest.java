/*
 * Checks how reductions from an uploaded list and from the staff screen share the staging table.
 * They are read back through reductions(), which lists serial and check state of every
 * change-type-3 row of a policy. The tests cover the open-claim check on submit for a list
 * reduction, refused list rows not blocking later reductions of the same staff, and the core's
 * real-name answer. That answer is fed straight to the receiver bean and must mark only rows of
 * the change it names.
 */
package com.calronix.ybt.change;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.calronix.common.tools.base.exception.ServiceException;

import javax.jms.MessageListener;

import org.apache.activemq.command.ActiveMQTextMessage;
import org.junit.Test;

/**
 * 减人：减人清单（CHANGE_SUB_TEMP_VALIDATE 校验）与页面减人（InsuredInfoMaintainAction）同在一张暂存表；
 * 提交时查在理赔案件，核心的实名化答复只标其保全的记录。
 */
public class ReductionListTest extends ChangeUploadTestBase {

	/**
	 * Rows are ordered by serial and then by state, for example 1:01,1:02 for one passed and one
	 * refused row of staff 1.
	 */
	private String reductions(long policy) {
		return jdbcTemplate.queryForObject("SELECT LISTAGG(SERIAL_NUMBER || ':' || VALIDATE_STATE, ',') WITHIN GROUP (ORDER BY SERIAL_NUMBER, VALIDATE_STATE)"
				+ " FROM T_RECOGNIZEE_INFO_TEMP WHERE INSURE_INFO_ID = ? AND CHANGE_TYPE = '3'", String.class, policy);
	}

	@Test
	public void personReducedByAListWithAnOpenClaimIsRefusedOnSubmit() throws Exception {
		policy(924001, "1");
		// the list gives only the serial; the open case matches on name, gender, birthday, id type and number
		call("/security/ChangeInfoAction/changeMain", "changeId", "924001", "policyCode", "PC924001");
		upload("uploadSubFile", 924001, "PC924001", new String[][] { { "1", "", "", "", "", "" } });
		finished("924001");
		assertEquals("1:01", reductions(924001));
		// The claim repeats staff 1's seeded identity: 员工1, gender 0, birthday 1980-01-01, id type
		// 0, number ID9240011.
		jdbcTemplate.update("INSERT INTO T_CLAIM_ACCIDENTS_INFO (ID, POLICY_CODE, NAME, GENDER, BIRTHDAY, ID_TYPE, ID_NUMBER, STATE, DEL_FLAG)"
				+ " VALUES (924001, 'PC924001', '员工1', '0', DATE '1980-01-01', '0', 'ID9240011', 'D3', '0')");
		try {
			json("/InsuredInfoMaintainAction/submitAddOrReduceInfo", "policyCode", "PC924001", "changeId", "924001", "changeType", "3");
			fail("reduced staff with an open claim accepted");
		} catch (ServiceException e) {
			assertEquals("分单员工1存在正在理赔的案件，不允许减人", e.getMessage());
		}
	}

	@Test
	public void refusedListRowsDoNotHoldThePersonInTheReductions() throws Exception {
		policy(924002, "1");
		jdbcTemplate.update("INSERT INTO T_RECOGNIZEE_INFO (ID, INSURE_INFO_ID, SERIAL_NUMBER, PERSON_NAME, DEL_FLAG, DATA_VERSION)"
				+ " VALUES (9240023, 924002, '3', '员工3', '0', 1)");
		call("/security/ChangeInfoAction/changeMain", "changeId", "924002", "policyCode", "PC924002");
		// Every row has a wrong name, so all three are refused (02).
		upload("uploadSubFile", 924002, "PC924002", new String[][] { { "1", "错名", "", "", "", "" }, { "2", "错名", "", "", "", "" },
				{ "3", "错名", "", "", "", "" } });
		finished("924002");
		assertEquals("1:02,2:02,3:02", reductions(924002));
		// a second list with staff 1 again: a refused row is no reduction
		upload("uploadSubFile", 924002, "PC924002", new String[][] { { "1", "", "", "", "", "" } });
		// Waits for four entries, since 1:01,1:02,2:02,3:02 is 19 characters long. finished()
		// would return at once here, because the first run's completion entry already counts for
		// the same task name.
		for (int i = 0; i < 100 && reductions(924002).length() < 19; i++) { // the first list's task has finished already
			Thread.sleep(100);
		}
		// The new passed row of staff 1 stands beside its earlier refused one.
		assertEquals("1:01,1:02,2:02,3:02", reductions(924002));
		// staff 2 reduced on the screen, then taken back: the end date goes with it
		assertEquals("该投保单号下减人成功！", json("/InsuredInfoMaintainAction/deleteByIds", "policyCode", "PC924002", "changeId", "924002",
				"list", "9240022", "validateDateFromHX", "2020-06-30").get("prompt"));
		// Staff 2's screen reduction is accepted despite the refused list row 2:02.
		assertEquals("1:01,1:02,2:01,2:02,3:02", reductions(924002));
		// Takes back only the passed screen reduction of staff 2, found by serial 2 and state 01.
		json("/InsuredInfoMaintainAction/deleteLessStaff", "list", String.valueOf(jdbcTemplate.queryForObject("SELECT ID FROM T_RECOGNIZEE_INFO_TEMP"
				+ " WHERE INSURE_INFO_ID = 924002 AND SERIAL_NUMBER = '2' AND VALIDATE_STATE = '01'", Long.class)));
		json("/InsuredInfoMaintainAction/simpleQuery", "policyCode", "PC924002", "rows", "10", "page", "1", "queryFlag", "1");
		assertNull(jdbcTemplate.queryForObject("SELECT HI_END_DATE FROM T_RECOGNIZEE_INFO WHERE ID = 9240022", Object.class));
		// everyone reduced on the screen: staff 3 too
		json("/InsuredInfoMaintainAction/deleteAllBypolicyCode", "policyCode", "PC924002", "changeId", "924002", "validateDates", "2020-09-30");
		// Staff 1 already holds a passed reduction and gets no second one, while staff 2 (taken
		// back above) and staff 3 each gain a 01 row.
		assertEquals("1:01,1:02,2:01,2:02,3:01,3:02", reductions(924002));
	}

	@Test
	public void coresRealNameAnswerMarksOnlyItsChange() throws Exception {
		policy(924003, "1");
		// staff 1 reduced in change 924031, staff 2 in change 924032; the core answers 924031
		json("/InsuredInfoMaintainAction/deleteByIds", "policyCode", "PC924003", "changeId", "924031", "list", "9240031", "validateDateFromHX", "2020-06-30");
		json("/InsuredInfoMaintainAction/deleteByIds", "policyCode", "PC924003", "changeId", "924032", "list", "9240032", "validateDateFromHX", "2020-06-30");
		// Seeds the query-message row for change 924031; it is re-keyed to 924032 before the
		// second answer.
		jdbcTemplate.update("INSERT INTO T_QUERY_MESSAGE (ID, KEY_MESSAGE, MESSAGE_TYPE, STATE, DATA_VERSION) VALUES (924031, '924031', '保全实名化', 'Y', 1)");
		ActiveMQTextMessage answer = new ActiveMQTextMessage();
		answer.setText("<insuredrealized><changeId>924031</changeId><serviceId>233</serviceId><policyCode>PC924003</policyCode>"
				+ "<resultCode>000</resultCode><resultInfo>成功</resultInfo></insuredrealized>");
		((MessageListener) wac.getBean("changeInsuredrealizedReceiver")).onMessage(answer);
		assertEquals("924031:1,924032:0", jdbcTemplate.queryForObject("SELECT LISTAGG(CHANGE_ID || ':' || NVL(IS_REAL_NAME, '0'), ',') WITHIN GROUP"
				+ " (ORDER BY CHANGE_ID) FROM T_RECOGNIZEE_INFO_TEMP WHERE INSURE_INFO_ID = 924003", String.class));
		// a data change (102) of each change; the core answers 924032
		jdbcTemplate.update("INSERT INTO T_RECOGNIZEE_INFO_TEMP (ID, INSURE_INFO_ID, CHANGE_ID, CHANGE_TYPE) VALUES (9240041, 924003, 924031, '4'), (9240042, 924003, 924032, '4')");
		// This is the same answer with change 924031 replaced by 924032 and service 233 by 102.
		answer.setText(answer.getText().replace("924031", "924032").replace("233", "102"));
		jdbcTemplate.update("UPDATE T_QUERY_MESSAGE SET KEY_MESSAGE = '924032' WHERE ID = 924031");
		((MessageListener) wac.getBean("changeInsuredrealizedReceiver")).onMessage(answer);
		// Reading only the type-4 rows leaves out the reductions marked by the first answer.
		assertEquals("924031:0,924032:1", jdbcTemplate.queryForObject("SELECT LISTAGG(CHANGE_ID || ':' || NVL(IS_REAL_NAME, '0'), ',') WITHIN GROUP"
				+ " (ORDER BY CHANGE_ID) FROM T_RECOGNIZEE_INFO_TEMP WHERE INSURE_INFO_ID = 924003 AND CHANGE_TYPE = '4'", String.class));
	}
}
