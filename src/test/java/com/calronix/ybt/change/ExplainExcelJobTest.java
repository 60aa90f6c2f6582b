/*
 * Uploads change lists through the upload helper, waits for the import task, and reads the outcome
 * back from the staging table, the upload detail and the task log. temp() flattens a change's
 * staging rows into one string of change type, serial, name, check state and error text, ordered
 * by id, so a whole import is checked with one comparison. The first test also downloads the
 * refused rows and submits both lists, expecting one real-name request on the queue per change.
 */
package com.calronix.ybt.change;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayInputStream;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;

import org.junit.Test;
import org.springframework.test.web.servlet.MvcResult;

/**
 * 保全清单导入：上传的减人、资料变更清单由 ExplainExcelJob（调度器执行）经 explainfile 按定制化模板写入暂存表，
 * 再由 CHANGE_SUB_TEMP_VALIDATE / CHANGE_UPDATE_TEMP_VALIDATE 校验；任务记下导入结果；导入的变更待提交核心。
 */
public class ExplainExcelJobTest extends ChangeUploadTestBase {

	private String temp(long changeId) {
		return jdbcTemplate.queryForObject("SELECT LISTAGG(CHANGE_TYPE || ':' || SERIAL_NUMBER || ':' || PERSON_NAME || ':' || VALIDATE_STATE"
				+ " || ':' || NVL(ERROR_DETAIL, '-'), ',') WITHIN GROUP (ORDER BY ID) FROM T_RECOGNIZEE_INFO_TEMP WHERE CHANGE_ID = ?",
				String.class, String.valueOf(changeId));
	}

	/**
	 * MAX reduces the result to one value even when the task name was logged more than once.
	 */
	private String result(long changeId) {
		return jdbcTemplate.queryForObject("SELECT MAX(PROCESS_RESULT) FROM T_QRTZ_EXECUTION_LOG WHERE TASK_NAME = ?", String.class,
				String.valueOf(changeId));
	}

	@Test
	public void reduceAndUpdateListsImportedAndChecked() throws Exception {
		policy(9601, "1");
		call("/security/ChangeInfoAction/changeMain", "changeId", "9601", "policyCode", "PC9601");
		upload("uploadSubFile", 9601, "PC9601", new String[][] { { "1", "", "", "", "", "" }, { "9", "无此人", "", "", "", "" } });
		finished("9601");
		// Serial 1 matches 员工1 and passes (01), while serial 9 matches no insured on the policy
		// and is refused (02) with its reason; both rows carry change type 3.
		assertEquals("3:1:员工1:01:-,3:9:无此人:02:被保险人在保单中不存在", temp(9601));
		assertEquals("-1", jdbcTemplate.queryForObject("SELECT D.PROCESS_RESULT FROM T_FILE_UPLOAD_DETAIL D JOIN T_FILE_UPLOAD_MAIN M"
				+ " ON M.ID = D.FILE_UPLOAD_MAIN_ID WHERE M.BUSINESS_KEY_ID = '9601'", String.class));
		// One accepted and one refused row log 部分成功; the second list, with every row accepted,
		// logs 全部成功.
		assertEquals("部分成功", result(9601));
		// the upload is done: its refused rows download with their reasons
		long main = jdbcTemplate.queryForObject("SELECT ID FROM T_FILE_UPLOAD_MAIN WHERE BUSINESS_KEY_ID = '9601'", Long.class);
		MvcResult errors = call("/security/RecognizeeInfoTempAction/downError", "id", String.valueOf(jdbcTemplate.queryForObject(
				"SELECT ID FROM T_FILE_UPLOAD_DETAIL WHERE FILE_UPLOAD_MAIN_ID = ?", Long.class, main)), "fileUploadMainId", String.valueOf(main)).andReturn();
		assertNull(errors.getResolvedException());
		// Row 1 is the first data row under the header, and the reason sits in the column right
		// after the template's seven fields.
		Row refused = new HSSFWorkbook(new ByteArrayInputStream(errors.getResponse().getContentAsByteArray())).getSheetAt(0).getRow(1);
		assertEquals("无此人:被保险人在保单中不存在", refused.getCell(1) + ":" + refused.getCell(FIELDS.length));
		// submitted for real-naming: the imported reductions (DATA_STATE 2 as explainfile marks them) are sent, not dropped
		json("/InsuredInfoMaintainAction/submitAddOrReduceInfo", "policyCode", "PC9601", "changeId", "9601", "changeType", "3");
		// receive blocks for up to ten seconds, and the timeout stays set for the second receive
		// below.
		jmsTemplate.setReceiveTimeout(10000);
		assertEquals(9601L, jmsTemplate.receive(realNameRequest).getLongProperty("ChangeId"));
		assertEquals(2, count("SELECT COUNT(*) FROM T_RECOGNIZEE_INFO_TEMP WHERE CHANGE_ID = '9601' AND CHANGE_TYPE = '3'"));

		call("/security/ChangeInfoAction/changeMain", "changeId", "9602", "policyCode", "PC9601");
		upload("uploadUpdateFile", 9602, "PC9601", new String[][] { { "2", "员工贰", "0", "1980-01-01", "0", "ID96012" } });
		finished("9602");
		assertEquals("4:2:员工贰:01:-", temp(9602));
		assertEquals("全部成功", result(9602));
		// the imported data change is still to be sent to the core
		json("/InsuredInfoMaintainAction/submitInsuredInfo", "policyCode", "PC9601", "changeId", "9602", "changeType", "4");
		assertEquals(9602L, jmsTemplate.receive(realNameRequest).getLongProperty("ChangeId"));
	}

	@Test
	public void addListRefusesBadBirthdayAndUnknownPlan() throws Exception {
		policy(958101, "1");
		jdbcTemplate.update("INSERT INTO T_INSURE_GROUP (ID, INSURE_INFO_ID, PLAN_NUMBER, DEL_FLAG) VALUES (958101, 958101, 'P1', '0')");
		// a refused reduction's serial number is no one's: the added staff still get the numbers after the policy's
		call("/security/ChangeInfoAction/changeMain", "changeId", "958102", "policyCode", "PC958101");
		upload("uploadSubFile", 958102, "PC958101", new String[][] { { "9", "无此人", "", "", "", "" } });
		finished("958102");
		call("/security/ChangeInfoAction/changeMain", "changeId", "958101", "policyCode", "PC958101");
		upload("uploadAddFile", 958101, "PC958101", new String[][] { { "", "甲", "1", "19900101", "0", "A958101", "P1" },
				{ "", "乙", "1", "1990-01-01", "0", "B958101", "C" }, { "", "丙", "1", "1990-01-01", "0", "C958101", "P1" } });
		finished("958101");
		// The add list gives no serials: 甲 is refused for a date without dashes and 乙 for plan C.
		// Only 丙 gets a number, 3, which follows the policy's two staff, so the refused
		// reduction's serial 9 is not counted.
		assertEquals("2::甲:02:出生日期格式应为yyyy-mm-dd,2::乙:02:保险计划C不存在,2:3:丙:01:-", temp(958101));
	}
}
