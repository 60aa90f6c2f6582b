/*
 * Tests the disease catalogue actions: add and update with their duplicate checks, then the Excel
 * round trip. workbook builds an .xls in memory from string rows to upload, with the first row as
 * the header. sheetOf reads the first sheet of a returned .xls. The import test posts the upload,
 * then posts again with isHasCache=1 to fetch the refused rows as a sheet.
 */
package com.calronix.ybt.basefeature;

import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.fileUpload;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.Test;
import org.springframework.mock.web.MockMultipartFile;

/** The disease catalogue: upkeep with its duplicate checks, Excel template, import and its result sheet. */
public class DiseaseImportTest extends BasefeatureTestBase {

	/**
	 * Every cell is written as a string, codes included; rows may differ in length.
	 */
	static byte[] workbook(String[]... rows) throws Exception {
		HSSFWorkbook wb = new HSSFWorkbook();
		HSSFSheet sheet = wb.createSheet();
		for (int r = 0; r < rows.length; r++) {
			HSSFRow row = sheet.createRow(r);
			for (int c = 0; c < rows[r].length; c++) {
				row.createCell(c).setCellValue(rows[r][c]);
			}
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		wb.write(out);
		return out.toByteArray();
	}

	static HSSFSheet sheetOf(byte[] xls) throws Exception {
		return new HSSFWorkbook(new ByteArrayInputStream(xls)).getSheetAt(0);
	}

	@Test
	public void upkeepRefusesDuplicateCodesAndNames() throws Exception {
		long id = json(as("/DiseaseAction/add").param("icd", "BF-A00").param("icdName", "霍乱")).get("data").get("id").getLongValue();
		mockMvc.perform(as("/DiseaseAction/add").param("icd", "BF-A00").param("icdName", "其他")).andExpect(status().isInternalServerError());
		json(as("/DiseaseAction/add").param("icd", "BF-A01").param("icdName", "伤寒"));
		// renaming onto another disease's name is refused, keeping its own name is not
		mockMvc.perform(as("/DiseaseAction/update").param("id", String.valueOf(id)).param("icdName", "伤寒"))
				.andExpect(status().isInternalServerError());
		// Keeping its own name at dataVersion 1 is accepted, so the name check leaves out the
		// disease being updated.
		assertEquals("0", json(as("/DiseaseAction/update").param("id", String.valueOf(id)).param("icdName", "霍乱")
				.param("remark", "甲类").param("dataVersion", "1")).get("ret").getTextValue());
		// The prefix BF-A0 matches both BF-A00 and BF-A01.
		assertEquals(2, json(as("/DiseaseAction/simpleQuery").param("rows", "10").param("page", "1").param("icd", "BF-A0"))
				.get("total").getIntValue());
	}

	@Test
	public void importFromExcelReportsTheRefusedRows() throws Exception {
		HSSFSheet template = sheetOf(mockMvc.perform(as("/DiseaseAction/downloadTemplate")).andReturn().getResponse().getContentAsByteArray());
		assertEquals("疾病名称", template.getRow(0).getCell(1).getStringCellValue());

		// BF-B01 exists before the upload, so its row in the sheet counts as a duplicate.
		jdbcTemplate.update("INSERT INTO T_DISEASE (ID, ICD, ICD_NAME) VALUES (S_DISEASE.NEXTVAL, 'BF-B01', '疟疾')");
		byte[] upload = workbook(new String[] { "疾病编码", "疾病名称", "备注" }, new String[] { "BF-B02", "登革热", "新" },
				new String[] { "BF-B01", "疟疾", "" }, new String[] { "", "无编码", "" });
		MockMultipartFile file = new MockMultipartFile("file", "diseases.xls", "application/vnd.ms-excel", upload);
		// The answer's ret is "1", although only one of the three data rows, BF-B02, is saved.
		assertEquals("1", json(fileUpload("/ybt/DiseaseAction/importDiseaseFromExcel").file(file).contextPath("/ybt")
				.servletPath("/DiseaseAction/importDiseaseFromExcel").session(session)).get("ret").getTextValue());
		assertEquals(1, count("SELECT COUNT(1) FROM T_DISEASE WHERE ICD = 'BF-B02'"));

		// the refused rows come back in the result sheet (the page posts its upload form again)
		HSSFSheet result = sheetOf(mockMvc.perform(fileUpload("/ybt/DiseaseAction/importDiseaseFromExcel").param("isHasCache", "1")
				.contextPath("/ybt").servletPath("/DiseaseAction/importDiseaseFromExcel").session(session))
				.andReturn().getResponse().getContentAsByteArray());
		// getLastRowNum is zero-based, so 2 means a header plus the two refused rows: the
		// duplicate BF-B01 first, then the empty-code row, with its reason in cell index 4.
		assertEquals(2, result.getLastRowNum());
		assertEquals("BF-B01", result.getRow(1).getCell(0).getStringCellValue());
		assertEquals("疾病编码不能为空！", result.getRow(2).getCell(4).getStringCellValue());
	}
}
