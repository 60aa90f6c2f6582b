/*
 * Runs explain-file code against the test database from WebTestBase. It checks three things: the
 * authorisation records written for a claim batch, the workbook a batch's full download produces,
 * and that insertBatch leaves nothing behind when one row fails. Each test seeds its own rows
 * through jdbcTemplate under its own id range (77001, 77101, 77301, 77401). Tables and columns are
 * then read back with plain SQL or through the downloaded HSSF workbook.
 */
package com.calronix.ybt.explainfile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import com.calronix.common.authrity.entity.User;
import com.calronix.common.tools.base.exception.ServiceException;
import com.calronix.test.WebTestBase;
import com.calronix.ybt.claim.entity.ClaimAcceptInfo;
import com.calronix.ybt.claim.entity.ClaimAccidentsInfo;
import com.calronix.ybt.explainfile.dao.ExplainFileDao;
import com.calronix.ybt.explainfile.service.ExplainFileService;

import java.io.ByteArrayInputStream;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/** The batch writer of explainFileDao, as the claim submission records its authorisations. */
public class ExplainFileServiceTest extends WebTestBase {

	@Autowired
	private ExplainFileService explainFileService;
	@Autowired
	private ExplainFileDao explainFileDao;

	@Test
	public void authorisationsOfABatchAreWrittenInOneBatch() {
		ClaimAcceptInfo batch = new ClaimAcceptInfo();
		batch.setId(77001L);
		batch.setBatchCode("EXPL-77001");
		batch.setState("A2");
		ClaimAccidentsInfo first = new ClaimAccidentsInfo();
		first.setId(1L);
		first.setSingleCode("EXPL-77001-1");
		first.setState("D2");
		ClaimAccidentsInfo second = new ClaimAccidentsInfo();
		second.setId(2L);
		second.setSingleCode("EXPL-77001-2");
		second.setState("D3");
		User user = new User();
		user.setUserId(5L);
		user.setAuthorizedUserId(6L);
		user.setOrganId("8601");

		// Both accidents are written with the submitting user and the batch. The query below
		// checks their count, the highest state, the recipient, and how many distinct creation
		// times appear.
		explainFileService.authorizedBatchRecord(Arrays.asList(first, second), user, batch, "提交审核");

		Map<String, Object> row = jdbcTemplate.queryForMap("SELECT COUNT(*) N, MAX(ACCIDENT_STATE) S, MAX(AUTH_TO) T, "
				+ "COUNT(DISTINCT CREATE_DATE) D FROM T_AUTH_HANDLE WHERE BATCH_CODE = 'EXPL-77001' AND REMARK = '提交审核'");
		assertEquals(2, ((Number) row.get("N")).intValue());
		assertEquals("D3", row.get("S"));
		// AUTH_TO holds the authorised user id, 6, and not the user id 5.
		assertEquals(6, ((Number) row.get("T")).intValue());
		// One distinct CREATE_DATE across both rows means the whole batch shares a single
		// timestamp.
		assertEquals(1, ((Number) row.get("D")).intValue());
	}

	@Test
	public void batchDownloadsInFullWithItsFees() throws Exception {
		jdbcTemplate.update("INSERT INTO T_CLAIM_ACCEPT_INFO (ID, BATCH_CODE) VALUES (77101, 'EXPL-77101')");
		// Template of type 1301, whose detail rows set the columns and order of the download's
		// first sheet.
		jdbcTemplate.update("INSERT INTO T_CUSTOMIZATION_MAIN (ID, CHARACTER_NAME, CUSTOM_TYPE, DEL_FLAG) VALUES (77101, '理赔清单', '1301', '0')");
		String[] fields = { "IMPORT_NUMBER", "NAME", "ID_NUMBER" };
		for (int i = 0; i < fields.length; i++) {
			// Detail ids run 77101 to 77103, and each display name equals its field name.
			jdbcTemplate.update("INSERT INTO T_CUSTOMIZATION_DETAIL (ID, CUSTOMIZATION_ID, CUSTOM_FIELD, DISPLAY_NAME, DEL_FLAG) VALUES (?, 77101, ?, ?, '0')",
					77101 + i, fields[i], fields[i]);
		}
		// Links the template to the batch: BUSINESS_KEY_ID carries the accept info id 77101 as
		// text.
		jdbcTemplate.update("INSERT INTO T_FILE_UPLOAD_MAIN (ID, FUNCTION_TYPE, BUSINESS_KEY_ID, CUSTOMIZATION_MAIN_ID, PROCESS_STATUS) VALUES (77101, '5', '77101', 77101, '3')");
		jdbcTemplate.update("INSERT INTO T_FILE_UPLOAD_DETAIL (ID, FILE_UPLOAD_MAIN_ID, ORIGINAL_FILE_NAME) VALUES (77101, 77101, 'claim.xls')");
		// the batch's rows as the import wrote them, one of them refused by the checks
		for (String[] r : new String[][] { { "2", "乙", "02" }, { "1", "甲", "01" } }) {
			// Row ids are 77100 plus the import number (77102, then 77101), and the ID_NUMBER for
			// import number 2 becomes X2.
			jdbcTemplate.update("INSERT INTO T_CLAIM_ACCIDENTS_BILL_TEMP (ID, CLAIM_ACCEPT_INFO_ID, FILE_UPLOAD_DETAIL_ID, IMPORT_NUMBER, NAME, ID_NUMBER,"
					+ " VALIDATE_STATE) VALUES (?, '77101', '77101', ?, ?, 'X' || ?, ?)", 77100 + Integer.parseInt(r[0]), r[0], r[1], r[0], r[2]);
		}
		jdbcTemplate.update("INSERT INTO T_CLAIM_FEE_CLASS_TEMP (ID, CLAIM_ACCEPT_INFO_ID, IMPORT_NUMBER, BILL_CODE, SORT_TYPE, AMOUNT_MONEY) VALUES (77101, '77101', '1', 'B1', '西药', '12')");
		jdbcTemplate.update("INSERT INTO T_CLAIM_FEE_INFO_TEMP (ID, CLAIM_ACCEPT_INFO_ID, IMPORT_NUMBER, BILL_CODE, PROJECT_NAME, SORT_TYPE) VALUES (77101, '77101', '1', 'B1', '阿莫西林', '西药')");

		// The downFull response body is read as an .xls workbook: sheet 0 holds the claim rows,
		// sheet 1 the fee classes, and sheet 2 the fee items.
		HSSFWorkbook book = new HSSFWorkbook(new ByteArrayInputStream(perform(post("/ybt/security/RecognizeeInfoTempAction/downFull").param("id", "77101")
				.param("fileUploadMainId", "77101").param("batchCode", "EXPL-77101")).getResponse().getContentAsByteArray()));
		// Row 0 of each sheet is the header. Rows 1 and 2 follow the template's field order:
		// IMPORT_NUMBER, NAME, ID_NUMBER.
		assertEquals("1:甲:X1,2:乙:X2", book.getSheetAt(0).getRow(1).getCell(0) + ":" + book.getSheetAt(0).getRow(1).getCell(1) + ":"
				+ book.getSheetAt(0).getRow(1).getCell(2) + "," + book.getSheetAt(0).getRow(2).getCell(0) + ":" + book.getSheetAt(0).getRow(2).getCell(1)
				+ ":" + book.getSheetAt(0).getRow(2).getCell(2));
		// In the fee class sheet, column 1 holds the bill code and column 3 the sort type.
		assertEquals("B1:西药", book.getSheetAt(1).getRow(1).getCell(1) + ":" + book.getSheetAt(1).getRow(1).getCell(3));
		// In the fee item sheet, column 4 holds the project name and column 5 the sort type.
		assertEquals("阿莫西林:西药", book.getSheetAt(2).getRow(1).getCell(4) + ":" + book.getSheetAt(2).getRow(1).getCell(5));
	}

	@Test
	public void feeSheetsOfAFullDownloadKeepTheirLastColumn() throws Exception {
		jdbcTemplate.update("INSERT INTO T_CLAIM_ACCEPT_INFO (ID, BATCH_CODE) VALUES (77301, 'EXPL-77301')");
		jdbcTemplate.update("INSERT INTO T_CUSTOMIZATION_MAIN (ID, CHARACTER_NAME, CUSTOM_TYPE, DEL_FLAG) VALUES (77301, '理赔清单', '1301', '0')");
		jdbcTemplate.update("INSERT INTO T_CUSTOMIZATION_DETAIL (ID, CUSTOMIZATION_ID, CUSTOM_FIELD, DISPLAY_NAME, DEL_FLAG) VALUES (77301, 77301, 'IMPORT_NUMBER', 'IMPORT_NUMBER', '0')");
		jdbcTemplate.update("INSERT INTO T_FILE_UPLOAD_MAIN (ID, FUNCTION_TYPE, BUSINESS_KEY_ID, CUSTOMIZATION_MAIN_ID, PROCESS_STATUS) VALUES (77301, '5', '77301', 77301, '3')");
		jdbcTemplate.update("INSERT INTO T_FILE_UPLOAD_DETAIL (ID, FILE_UPLOAD_MAIN_ID, ORIGINAL_FILE_NAME) VALUES (77301, 77301, 'claim.xls')");
		// Only EGO_SUM is filled besides the keys, so the assertion reads only that value.
		jdbcTemplate.update("INSERT INTO T_CLAIM_FEE_CLASS_TEMP (ID, CLAIM_ACCEPT_INFO_ID, IMPORT_NUMBER, BILL_CODE, EGO_SUM) VALUES (77301, '77301', '1', 'B1', '7.5')");
		jdbcTemplate.update("INSERT INTO T_CLAIM_FEE_INFO_TEMP (ID, CLAIM_ACCEPT_INFO_ID, IMPORT_NUMBER, BILL_CODE, EGO_SUM) VALUES (77301, '77301', '1', 'B1', '2.5')");

		HSSFWorkbook book = new HSSFWorkbook(new ByteArrayInputStream(perform(post("/ybt/security/RecognizeeInfoTempAction/downFull").param("id", "77301")
				.param("fileUploadMainId", "77301").param("batchCode", "EXPL-77301")).getResponse().getContentAsByteArray()));
		// 自付金额, the last column of either fee sheet
		assertEquals("7.5:2.5", book.getSheetAt(1).getRow(1).getCell(8) + ":" + book.getSheetAt(2).getRow(1).getCell(14));
	}

	@Test
	public void aBatchThatFailsIsReportedAndLeavesNoRows() {
		// The first row fits the two placeholders; the second carries three values, so the batch
		// fails on it.
		List<List<Object>> rows = Arrays.asList(Arrays.<Object> asList(77401L, "1"), Arrays.<Object> asList(77402L, "2", "3"));
		try {
			explainFileDao.insertBatch(rows, "INSERT INTO T_CLAIM_FEE_CLASS_TEMP (ID, IMPORT_NUMBER) VALUES (?, ?)");
			fail("a row the insert cannot take went unreported");
		} catch (ServiceException expected) {
		}
		// A count of zero shows that the valid first row was not kept either, so the failed batch
		// is rolled back as a whole.
		assertEquals(0, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM T_CLAIM_FEE_CLASS_TEMP WHERE ID IN (77401, 77402)", Integer.class).intValue());
	}
}
