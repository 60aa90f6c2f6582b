/*
 * Exercises the customised list templates through their actions. A template's main row gets detail
 * rows for its fields, computed values, a generated Excel sheet and a state. addClaimTemplate
 * creates a claim template of custom type 1301 and returns its id, which later calls pass as
 * mainId, customizationId or id. Results are checked both in the JSON answers and directly in
 * T_CUSTOMIZATION_MAIN, _DETAIL and _VAL.
 */
package com.calronix.ybt.basefeature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import java.io.ByteArrayInputStream;

import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.codehaus.jackson.JsonNode;
import org.junit.Test;

/** Customised list templates: creation with the default columns, field set-up, computed values, Excel template, states. */
public class CustomizationTest extends BasefeatureTestBase {

	/**
	 * Template numbers stay unique until a template is deleted, so each test uses its own BF-C
	 * number.
	 */
	private long addClaimTemplate(String number, String name) throws Exception {
		return json(as("/CustomizationMainAction/addClaim").param("characterNumber", number).param("characterName", name)
				.param("customType", "1301")).get("data").get("id").getLongValue();
	}

	@Test
	public void claimTemplateFieldsValuesAndExcel() throws Exception {
		long main = addClaimTemplate("BF-C1", "理赔模板BF1");
		String id = String.valueOf(main);
		// the default claim columns are copied into the new template
		assertEquals(2, count("SELECT COUNT(1) FROM T_CUSTOMIZATION_DETAIL WHERE CUSTOMIZATION_ID = ?", main));
		// a contract list template gets the insured list columns its import lands and validates, and is offered those of its table
		long contract = json(as("/CustomizationMainAction/add").param("characterNumber", "BF-K1").param("characterName", "清单模板BF1")
				.param("customType", "1101")).get("data").get("id").getLongValue();
		// LISTAGG ordered by ID gives the columns in insertion order, so this also fixes the order
		// in which the defaults are copied.
		assertEquals("SERIAL_NUMBER,PERSON_NAME,GENDER,BIRTHDAY,ID_TYPE,ID_NUMBER,PLAN_NUMBER", jdbcTemplate.queryForObject(
				"SELECT LISTAGG(CUSTOM_FIELD, ',') WITHIN GROUP (ORDER BY ID) FROM T_CUSTOMIZATION_DETAIL WHERE CUSTOMIZATION_ID = ?", String.class, contract));
		JsonNode grid = json(as("/TableStructureAction/getFields").param("rows", "20").param("page", "1").param("mainId", String.valueOf(contract)));
		// Seven fields, including PERSON_NAME but not the claim column NAME, show that the fields
		// offered come from the contract list's table and not the claim one.
		assertEquals(7, grid.get("total").getIntValue());
		assertTrue(grid.toString(), grid.toString().contains("\"PERSON_NAME\"") && !grid.toString().contains("\"NAME\""));
		// BF-C1 already belongs to the claim template, so the number is refused even for another
		// type.
		mockMvc.perform(as("/CustomizationMainAction/add").param("characterNumber", "BF-C1").param("characterName", "另一个"))
				.andExpect(status().isInternalServerError());

		JsonNode columns = json(as("/TableStructureAction/simpleQuery").param("rows", "10").param("page", "1").param("mainId", id));
		// The full list counts 3, while the read-only view below counts only the 2 stored detail
		// rows.
		assertEquals(3, columns.get("total").getIntValue());
		// count() reads this single ID as a long; it is the NAME row's id, sent below as detailId
		// so that row is updated in place.
		long nameDetail = count("SELECT ID FROM T_CUSTOMIZATION_DETAIL WHERE CUSTOMIZATION_ID = ? AND CUSTOM_FIELD = 'NAME'", main);
		// read-only view: only the columns a template needs, also without other conditions
		assertEquals(2, json(as("/TableStructureAction/simpleQueryReadOnly").param("rows", "10").param("page", "1").param("mainId", id))
				.get("total").getIntValue());

		// The first entry has a detailId, so it updates the NAME row. The second has none and is
		// inserted as a new BIRTHDAY row, and its empty displayName falls back to the remark, as
		// the next checks show.
		String fields = "[{\"detailId\":" + nameDetail + ",\"name\":\"NAME\",\"type\":\"VARCHAR2\",\"dataLength\":50,\"remark\":\"姓名\","
				+ "\"displayName\":\"被保险人\",\"displayLength\":60,\"fieldType\":\"VARCHAR2\",\"isRequired\":\"Y\",\"fieldRemark\":\"\"},"
				+ "{\"name\":\"BIRTHDAY\",\"type\":\"DATE\",\"dataLength\":7,\"remark\":\"出生日期\",\"displayName\":\"\","
				+ "\"fieldType\":\"\",\"isRequired\":\"N\",\"fieldRemark\":\"\"}]";
		// ret "0" is the success answer of saveDetail.
		assertEquals("0", json(as("/CustomizationMainAction/saveDetail").param("json", fields).param("mainId", id)).get("ret").getTextValue());
		assertEquals("被保险人", jdbcTemplate.queryForObject("SELECT DISPLAY_NAME FROM T_CUSTOMIZATION_DETAIL WHERE ID = ?", String.class, nameDetail));
		assertEquals("出生日期", jdbcTemplate.queryForObject(
				"SELECT DISPLAY_NAME FROM T_CUSTOMIZATION_DETAIL WHERE CUSTOMIZATION_ID = ? AND CUSTOM_FIELD = 'BIRTHDAY'", String.class, main));
		// The column list is rendered as markup with the entity name in lower camel case: birthday
		// for BIRTHDAY.
		assertTrue(mockMvc.perform(as("/CustomizationDetailAction/getCustomizationColumnList").param("characterNumber", "BF-C1"))
				.andReturn().getResponse().getContentAsString().contains("name=\"birthday\""));

		// a computed value names the fields by their display names
		json(as("/TableStructureAction/addVal").param("customizationId", id).param("content", "$被保险人$+1"));
		JsonNode values = json(as("/TableStructureAction/getValList").param("rows", "10").param("page", "1").param("mainId", id));
		// The display name is resolved to the column NAME, wrapped in the SQL shown, and to the
		// entity name in contentNntityName.
		assertEquals("NVL(TO_NUMBER_IGNORE_NOFORMAT(NAME),0)+1", values.get("rows").get(0).get("contentDbName").getTextValue());
		assertEquals("$name$+1", values.get("rows").get(0).get("contentNntityName").getTextValue());
		// The value's id is a JSON number, so toString() gives its digits.
		json(as("/TableStructureAction/deleteValById").param("id", values.get("rows").get(0).get("id").toString()).param("customizationId", id));
		assertEquals(0, count("SELECT COUNT(1) FROM T_CUSTOMIZATION_VAL WHERE CUSTOMIZATION_ID = ?", main));

		byte[] xls = mockMvc.perform(as("/CustomizationMainAction/generatedExcelTemp").param("customizationId", id))
				.andReturn().getResponse().getContentAsByteArray();
		HSSFSheet sheet = new HSSFWorkbook(new ByteArrayInputStream(xls)).getSheet("事故者清单");
		StringBuilder heads = new StringBuilder();
		// Each header gets a trailing comma, so that contains("被保险人,") matches a whole cell and
		// not part of a longer one.
		for (int c = 0; c < sheet.getRow(0).getLastCellNum(); c++) {
			heads.append(sheet.getRow(0).getCell(c)).append(',');
		}
		assertTrue(heads.toString(), heads.toString().contains("被保险人,"));
	}

	/** a field added alone starts at version 1, as saveDetail's do, so its update form (dataVersion=1) is taken */
	@Test
	public void fieldAddedAloneIsUpdatedAtVersionOne() throws Exception {
		String main = String.valueOf(addClaimTemplate("BF-C4", "理赔模板BF4"));
		// The id is a JSON number, turned into its digits for the update form.
		String id = json(as("/CustomizationDetailAction/add").param("customizationId", main).param("customField", "HOSPITAL")
				.param("entityName", "hospital").param("displayName", "医院")).get("data").get("id").toString();
		assertEquals("0", json(as("/CustomizationDetailAction/update").param("id", id).param("customizationId", main)
				.param("displayName", "就诊医院").param("dataVersion", "1")).get("ret").getTextValue());
	}

	/** a computed value naming two fields, one display name inside the other, translates each name whole */
	@Test
	public void valueWithOverlappingDisplayNames() throws Exception {
		String main = String.valueOf(addClaimTemplate("BF-C5", "理赔模板BF5"));
		json(as("/CustomizationDetailAction/add").param("customizationId", main).param("customField", "HOSPITAL").param("displayName", "医院"));
		json(as("/CustomizationDetailAction/add").param("customizationId", main).param("customField", "VISIT_HOSPITAL").param("displayName", "就诊医院"));
		// The adds gave no entityName, yet the expected contentNntityName shows visitHospital and
		// hospital, so the entity name is derived from customField in lower camel case.
		json(as("/TableStructureAction/addVal").param("customizationId", main).param("content", "$就诊医院$+$医院$"));
		JsonNode val = json(as("/TableStructureAction/getValList").param("rows", "10").param("page", "1").param("mainId", main)).get("rows").get(0);
		assertEquals("$visitHospital$+$hospital$", val.get("contentNntityName").getTextValue());
		assertEquals("NVL(TO_NUMBER_IGNORE_NOFORMAT(VISIT_HOSPITAL),0)+NVL(TO_NUMBER_IGNORE_NOFORMAT(HOSPITAL),0)", val.get("contentDbName").getTextValue());
	}

	/** an update to the display name of another field of the template is refused, as the add is */
	@Test
	public void fieldUpdateToATakenDisplayNameIsRefused() throws Exception {
		String main = String.valueOf(addClaimTemplate("BF-C6", "理赔模板BF6"));
		json(as("/CustomizationDetailAction/add").param("customizationId", main).param("customField", "HOSPITAL").param("displayName", "医院"));
		String id = json(as("/CustomizationDetailAction/add").param("customizationId", main).param("customField", "DOCTOR")
				.param("displayName", "医生")).get("data").get("id").toString();
		// The answer is not checked; the unchanged display name is what proves the update was
		// refused.
		mockMvc.perform(as("/CustomizationDetailAction/update").param("id", id).param("customizationId", main).param("displayName", "医院"));
		assertEquals("医生", jdbcTemplate.queryForObject("SELECT DISPLAY_NAME FROM T_CUSTOMIZATION_DETAIL WHERE ID = ?", String.class, Long.valueOf(id)));
	}

	@Test
	public void onlyOneActiveClaimTemplatePerOrganAndSoftDelete() throws Exception {
		long first = addClaimTemplate("BF-C2", "理赔模板BF2");
		long second = addClaimTemplate("BF-C3", "理赔模板BF3");
		json(as("/CustomizationMainAction/updateState").param("id", String.valueOf(first)).param("dataVersion", "1").param("state", "1"));
		JsonNode refused = json(as("/CustomizationMainAction/updateState").param("id", String.valueOf(second)).param("dataVersion", "1")
				.param("state", "1"));
		// The refusal comes back as a normal answer whose ret is the text "ret", not as an error
		// status, and the second template stays at state 0.
		assertEquals("ret", refused.get("ret").getTextValue());
		assertEquals("0", jdbcTemplate.queryForObject("SELECT STATE FROM T_CUSTOMIZATION_MAIN WHERE ID = ?", String.class, second));

		assertEquals(1, json(as("/CustomizationMainAction/claimSimpleQuery").param("rows", "10").param("page", "1")
				.param("characterNumber", "BF-C3")).get("total").getIntValue());
		// The delete is soft: the template drops out of claimSimpleQuery, and its number becomes
		// free again.
		json(as("/CustomizationMainAction/deleteById").param("id", String.valueOf(second)));
		assertEquals(0, json(as("/CustomizationMainAction/claimSimpleQuery").param("rows", "10").param("page", "1")
				.param("characterNumber", "BF-C3")).get("total").getIntValue());
		// a deleted template's number may be used again
		addClaimTemplate("BF-C3", "理赔模板BF3");
	}
}
