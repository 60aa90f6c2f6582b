/*
 * Drives the medical catalogue actions through MockMvc against the shared session. The first test
 * creates two catalogues, adds and imports items into them, and searches them by code and pinyin
 * initials. It then codes target items to origin items from a workbook, checks the linked and
 * still-unlinked lists, and deletes the imported items. The second test imports a workbook in
 * which every row is refused and checks that the answer is the refused-rows workbook alone. The
 * helpers build catalogue adds, multipart uploads and paged queries.
 */
package com.calronix.ybt.basefeature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.fileUpload;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import org.codehaus.jackson.JsonNode;
import org.junit.Test;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/** Medical catalogues, their items (upkeep, Excel import, pinyin search) and the coding links between two catalogues. */
public class MedicalTreatmentsTest extends BasefeatureTestBase {

	/**
	 * Adds a catalogue of type BF-T whose code and name are both the given code, and returns the
	 * new id read from data.id of the JSON answer.
	 */
	private long catalogue(String code) throws Exception {
		return json(as("/MedicalTreatmentMainAction/add").param("medicalCode", code).param("name", code).param("medicalType", "BF-T"))
				.get("data").get("id").getLongValue();
	}

	/**
	 * Builds a multipart POST that carries the workbook as part "file". The /ybt context path is
	 * put in the URI and also declared, so that the servlet path alone matches the action mapping.
	 */
	private MockHttpServletRequestBuilder upload(String path, byte[] xls) {
		return fileUpload("/ybt" + path).file(new MockMultipartFile("file", "list.xls", "application/vnd.ms-excel", xls))
				.contextPath("/ybt").servletPath(path).session(session);
	}

	/**
	 * Asks for the first page of ten rows. Extra params come as name, value pairs, so their count
	 * must be even.
	 */
	private JsonNode page(String path, String... params) throws Exception {
		MockHttpServletRequestBuilder request = as(path).param("rows", "10").param("page", "1");
		for (int i = 0; i < params.length; i += 2) {
			request.param(params[i], params[i + 1]);
		}
		return json(request);
	}

	@Test
	public void cataloguesItemsAndCodingLinks() throws Exception {
		String origin = String.valueOf(catalogue("BF-M1"));
		String target = String.valueOf(catalogue("BF-M2"));
		// Only the two catalogues added above have type BF-T, so the total is 2.
		assertEquals(2, page("/MedicalTreatmentMainAction/simpleQuery", "medicalType", "BF-T").get("total").getIntValue());
		// A second catalogue with the code BF-M1 is refused and the request ends with status 500.
		mockMvc.perform(as("/MedicalTreatmentMainAction/add").param("medicalCode", "BF-M1")).andExpect(status().isInternalServerError());

		json(as("/MedicalTreatmentsAction/add").param("medicalMainId", origin).param("listNumber", "BF-001").param("medicalName", "阿莫西林")
				.param("medicalSort", "西药"));
		// The listNumber BF-001 is already used in this catalogue, so this add fails with status
		// 500.
		mockMvc.perform(as("/MedicalTreatmentsAction/add").param("medicalMainId", origin).param("listNumber", "BF-001")
				.param("medicalName", "别名")).andExpect(status().isInternalServerError());

		// There is a header row and three data rows. The third row has an empty code, so only
		// BF-101 and BF-102 are stored, and the count below is 2.
		byte[] items = DiseaseImportTest.workbook(new String[] { "项目编码", "项目名称", "项目分类", "报销等级", "价格" },
				new String[] { "BF-101", "青霉素", "西药", "甲", "12.5" }, new String[] { "BF-102", "头孢", "西药", "乙", "30" },
				new String[] { "", "无编码" });
		mockMvc.perform(upload("/MedicalTreatmentsAction/importMedicalTreatmentsFromExcel", items).param("medicalMainId", target));
		assertEquals(2, count("SELECT COUNT(1) FROM T_MEDICAL_TREATMENTS WHERE MEDICAL_MAIN_ID = ?", Long.valueOf(target)));
		// The price cell text "12.5" comes back as a number.
		assertEquals(12.5, page("/MedicalTreatmentsAction/simpleQuery", "listNumber", "BF-101").get("rows").get(0).get("price")
				.getDoubleValue(), 0.001);
		// imported items are found by their pinyin initials within their catalogue
		JsonNode found = page("/MedicalTreatmentsAction/simpleQueryWBOrPYM", "q", "qm", "medicalMainId", target);
		// 青霉素 starts with the initials q, m, so "qm" matches it. 头孢 (t, b) does not match, which
		// leaves a total of 1.
		assertEquals("BF-101", found.get("rows").get(0).get("listNumber").getTextValue());
		assertEquals(1, found.get("total").getIntValue());

		// Before any link is made, both items of the target catalogue are offered for coding.
		assertEquals(2, page("/MedicalTreatmentLinkAction/getByIdFirstAndIdSecond", "targetMedicalMainIdFirst", target,
				"originMedicalMainId", origin).get("total").getIntValue());
		// Each row pairs a target item code with an origin (standard) code. The second row has no
		// target code, and the import still answers ret "1".
		byte[] links = DiseaseImportTest.workbook(new String[] { "对码项目编码", "标准项目编码" }, new String[] { "BF-101", "BF-001" },
				new String[] { "", "BF-001" });
		assertEquals("1", json(upload("/MedicalTreatmentLinkAction/importMedicalTreatmentLinkFromExcel", links)
				.param("targetMedicalMainIdFirst", target).param("originMedicalMainId", origin)).get("ret").getTextValue());

		// The filter 阿莫 matches the origin item 阿莫西林. The row shows the number, name and sort of
		// the target item linked to it.
		JsonNode linked = page("/MedicalTreatmentLinkAction/getAlreadyLink", "targetMedicalMainIdFirst", target, "originMedicalMainId",
				origin, "medicalNameFirst", "阿莫");
		assertEquals(1, linked.get("total").getIntValue());
		assertEquals("BF-101", linked.get("rows").get(0).get("targetMedicalTreatmentsNum2").getTextValue());
		assertEquals("青霉素", linked.get("rows").get(0).get("medicalNameSecond").getTextValue());
		assertEquals("西药", linked.get("rows").get(0).get("sort").getTextValue());
		// the linked target item is no longer offered, the origin item shows its link
		assertEquals(1, page("/MedicalTreatmentLinkAction/getByIdFirstAndIdSecond", "targetMedicalMainIdFirst", target,
				"originMedicalMainId", origin).get("total").getIntValue());
		// The origin list, filtered by the target number, returns the link made by the import.
		assertEquals("BF-101", page("/MedicalTreatmentLinkAction/getOriginListbyId", "originMedicalMainId", origin,
				"targetMedicalTreatmentsNum2", "BF-101").get("rows").get(0).get("targetMedicalTreatmentsNum2").getTextValue());

		// The ids are read as text with TO_CHAR so they can be posted as repeated "list" params.
		String[] ids = jdbcTemplate.queryForList("SELECT TO_CHAR(ID) FROM T_MEDICAL_TREATMENTS WHERE MEDICAL_MAIN_ID = ?", String.class,
				Long.valueOf(target)).toArray(new String[0]);
		json(as("/MedicalTreatmentsAction/deleteByIds").param("list", ids));
		assertEquals(0, count("SELECT COUNT(1) FROM T_MEDICAL_TREATMENTS WHERE MEDICAL_MAIN_ID = ?", Long.valueOf(target)));
	}

	@Test
	public void importAnswersTheRefusedRowsSheetAlone() throws Exception {
		// The only data row has no code, so every row is refused.
		byte[] items = DiseaseImportTest.workbook(new String[] { "项目编码", "项目名称" }, new String[] { "", "无编码" });
		byte[] answer = mockMvc.perform(upload("/MedicalTreatmentsAction/importMedicalTreatmentsFromExcel", items)
				.param("medicalMainId", String.valueOf(catalogue("BF-M3")))).andReturn().getResponse().getContentAsByteArray();
		// The answer parses as a workbook. Row 0 is the header, and row 1, cell 1 holds the name
		// of the refused row.
		assertEquals("无编码", DiseaseImportTest.sheetOf(answer).getRow(1).getCell(1).getStringCellValue());
		// the download is the sheet alone, no JSON answer written after it
		assertFalse(new String(answer, "ISO-8859-1").endsWith("}"));
	}
}
