package com.calronix.ybt.change;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.fileUpload;

import com.calronix.stub.core.CoreStandIn;

import java.io.ByteArrayOutputStream;
import java.util.Map;

import javax.jms.Destination;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.codehaus.jackson.map.ObjectMapper;
import org.junit.Before;
import org.junit.BeforeClass;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.jms.core.JmsTemplate;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.MvcResult;

/**
 * Change lists as the screen uploads them: a policy with two insured staff, the customisation
 * template of the list (序号, 姓名, 性别, 出生日期, 证件类型, 证件号码, 保险计划).
 */
public abstract class ChangeUploadTestBase extends ChangeTestBase {

	/**
	 * This is the template id, and the detail rows take the ids right after it, 95001 to 95007,
	 * one per field.
	 */
	static final long TEMPLATE = 95000;
	/**
	 * The field order is also the column order of the uploaded sheet, and each detail's display
	 * name is the field name itself, which is what upload writes as the header row.
	 */
	static final String[] FIELDS = { "SERIAL_NUMBER", "PERSON_NAME", "GENDER", "BIRTHDAY", "ID_TYPE", "ID_NUMBER", "PLAN_NUMBER" };

	@Autowired
	JmsTemplate jmsTemplate;
	@Autowired
	@Qualifier("changeInsuredrealizedRequest")
	Destination realNameRequest;

	@BeforeClass
	public static void core() throws Exception {
		CoreStandIn.start();
	}

	@Before
	public void template() {
		// The count is checked first so the seed is inserted only once, even though @Before runs
		// before every test.
		if (count("SELECT COUNT(*) FROM T_CUSTOMIZATION_MAIN WHERE ID = ?", TEMPLATE) == 0) {
			jdbcTemplate.update("INSERT INTO T_CUSTOMIZATION_MAIN (ID, CHARACTER_NAME, CUSTOM_TYPE, STATE, DEL_FLAG) VALUES (?, '保全清单', '2', '1', '0')",
					TEMPLATE);
			for (int i = 0; i < FIELDS.length; i++) {
				jdbcTemplate.update("INSERT INTO T_CUSTOMIZATION_DETAIL (ID, CUSTOMIZATION_ID, CUSTOM_FIELD, DISPLAY_NAME, DEL_FLAG)"
						+ " VALUES (?, ?, ?, ?, '0')", TEMPLATE + 1 + i, TEMPLATE, FIELDS[i], FIELDS[i]);
			}
		}
	}

	/** a policy in force for 2020 with staff 1 (员工1) and 2 (员工2) */
	protected void policy(long id, String planMode) {
		// Ids follow the policy id: staff rows get id*10+1 and id*10+2 with id numbers "ID"+id+i.
		// For example, 9601 gives rows 96011 and 96012, numbered ID96011 and ID96012, on policy
		// PC9601 with send code SC9601.
		jdbcTemplate.update("INSERT INTO T_INSURE_INFO (ID, SEND_CODE, POLICY_CODE, VALIDATE_DATE, END_DATE, PLAN_MODE, DEL_FLAG, DATA_VERSION)"
				+ " VALUES (?, ?, ?, DATE '2020-01-01', DATE '2020-12-31', ?, '0', 1)", id, "SC" + id, "PC" + id, planMode);
		for (int i = 1; i <= 2; i++) {
			jdbcTemplate.update("INSERT INTO T_RECOGNIZEE_INFO (ID, INSURE_INFO_ID, SERIAL_NUMBER, PERSON_NAME, GENDER, BIRTHDAY, ID_TYPE,"
					+ " ID_NUMBER, PLAN_NUMBER, DEL_FLAG, DATA_VERSION) VALUES (?, ?, ?, ?, '0', '1980-01-01', '0', ?, 'P1', '0', 1)",
					id * 10 + i, id, String.valueOf(i), "员工" + i, "ID" + id + i);
		}
	}

	/** posts the list (rows under the template's header) to ChangeInfoAction/&lt;action&gt; */
	@SuppressWarnings("unchecked")
	protected Map<String, Object> upload(String action, long changeId, String policyCode, String[][] rows) throws Exception {
		HSSFWorkbook book = new HSSFWorkbook();
		Sheet sheet = book.createSheet("清单");
		// Row 0 is the header, so r runs one past the end of rows and sheet row r holds rows[r-1].
		for (int r = 0; r <= rows.length; r++) {
			Row row = sheet.createRow(r);
			for (int c = 0; c < (r == 0 ? FIELDS : rows[r - 1]).length; c++) {
				String value = r == 0 ? FIELDS[c] : rows[r - 1][c];
				// An empty string creates no cell at all, so the import sees a missing cell rather
				// than empty text.
				if (!value.isEmpty()) {
					row.createCell(c).setCellValue(value);
				}
			}
		}
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		book.write(bytes);
		// The file goes in part fileToUpload and the template id in customId, under
		// /security/ChangeInfoAction.
		MvcResult result = mockMvc.perform(fileUpload("/ybt/security/ChangeInfoAction/" + action)
				.file(new MockMultipartFile("fileToUpload", "list.xls", "application/vnd.ms-excel", bytes.toByteArray()))
				.param("changeId", String.valueOf(changeId)).param("customId", String.valueOf(TEMPLATE))
				.param("policyCode", policyCode)
				.contextPath("/ybt").session(session())).andReturn();
		if (result.getResolvedException() != null) {
			throw result.getResolvedException();
		}
		return new ObjectMapper().readValue(result.getResponse().getContentAsString(), Map.class);
	}

	/** waits until the one-shot task has run to its end: 任务执行完成 noted after the last step (the core told of the list) */
	protected void finished(String task) throws InterruptedException {
		// This counts completion entries logged after the latest status-update entry of the same
		// log. Tests pass the change id as the task name.
		String sql = "SELECT COUNT(*) FROM T_QRTZ_EXECUTION_LOG_DETAIL D JOIN T_QRTZ_EXECUTION_LOG L ON L.ID = D.QRTZ_EXECUTION_LOG_ID"
				+ " WHERE L.TASK_NAME = ? AND D.DETAIL_INFO = '任务执行完成' AND D.ID > (SELECT MAX(E.ID) FROM T_QRTZ_EXECUTION_LOG_DETAIL E"
				+ " WHERE E.QRTZ_EXECUTION_LOG_ID = L.ID AND E.DETAIL_INFO = '任务执行:投保单状态更新')";
		// Polls at most 100 times at 100 ms, about ten seconds, and returns quietly on timeout,
		// leaving the following asserts to fail.
		for (int i = 0; i < 100 && count(sql, task) == 0; i++) {
			Thread.sleep(100);
		}
	}
}
