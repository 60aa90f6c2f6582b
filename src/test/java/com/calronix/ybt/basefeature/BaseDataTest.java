/*
 * Drives the base-data actions through MockMvc as the user signed in by BasefeatureTestBase, and
 * checks the JSON answers, the forwarded views and the rows left in the tables. Seed rows are
 * written with MERGE ... KEY, so a rerun over the same keys updates them instead of failing. Test
 * codes carry a BF or 99 prefix, so that partial matches such as accidentId 9900 or surgeryCode
 * BF- pick up only the seeded rows. Each test adds, reads, changes and deletes through the
 * actions, then confirms the outcome with SQL through count.
 */
package com.calronix.ybt.basefeature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.forwardedUrl;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.calronix.ybt.basefeature.entity.Accident;

import org.codehaus.jackson.JsonNode;
import org.junit.Test;

/** Accident, surgery and area codes, the area tree, hospitals, parameters and product sorts. */
public class BaseDataTest extends BasefeatureTestBase {

	@Test
	public void accidentSurgeryAndAdminAreaCodes() throws Exception {
		// Values are given by position, so they must follow the table's column order. The fourth
		// value is the medical type: only 99001 has 2, which is why the unflagged query below
		// counts 1 and the flagged one counts 2.
		jdbcTemplate.update("MERGE INTO T_ACCIDENT KEY (ACCIDENT_ID) VALUES ('99001', '扭伤', '1', '2', '1'), ('99002', '骨折', '1', '1', '1')");
		jdbcTemplate.update("MERGE INTO T_SURGERY_CODE KEY (SURGERY_CODE) VALUES ('BF-1', '阑尾切除'), ('BF-2', '清创缝合')");
		// BF1101 has parent BF11, which the adminArea and findHospitalByAreaId look-ups at the end
		// rely on.
		jdbcTemplate.update("MERGE INTO T_ADMIN_AREA KEY (AREA_ID) VALUES ('BF11', '北京', '0', '1'), ('BF1101', '东城区', 'BF11', '3')");

		// without flag only medical type 2 is listed, with flag=1 every active code
		assertEquals(1, json(as("/AccidentAction/simpleQuery").param("rows", "10").param("page", "1").param("accidentId", "9900"))
				.get("total").getIntValue());
		assertEquals(2, json(as("/AccidentAction/simpleQuery").param("rows", "10").param("page", "1").param("accidentId", "9900")
				.param("flag", "1")).get("total").getIntValue());
		assertEquals("99001", json(as("/AccidentAction/findAccidentByAccidentId").param("accidentId", "99001"))
				.get("rows").get(0).get("accidentId").getTextValue());
		// findById forwards to a JSP instead of answering JSON, so the entity is read from the
		// model; isModify=0 picks the detail view.
		Accident shown = (Accident) mockMvc.perform(as("/AccidentAction/findById").param("id", "99001").param("isModify", "0"))
				.andExpect(forwardedUrl("/WEB-INF/view/ybt/ybt/accident/AccidentDetail.jsp")).andReturn().getModelAndView()
				.getModel().get("entity");
		assertEquals("99001", shown.getAccidentId());
		// an added code is listed with its name and found by it
		json(as("/AccidentAction/add").param("accidentId", "99003").param("accidentName", "烫伤").param("accidentType", "1")
				.param("medicalType", "2").param("status", "1"));
		// accidentName is matched by part of the name: 烫 finds the 99003 just added.
		assertEquals("99003", json(as("/AccidentAction/simpleQuery").param("rows", "10").param("page", "1").param("accidentName", "烫"))
				.get("rows").get(0).get("accidentId").getTextValue());
		json(as("/AccidentAction/deleteById").param("accidentId", "99002"));
		// The delete is confirmed in the table, not through another action.
		assertEquals(0, count("SELECT COUNT(1) FROM T_ACCIDENT WHERE ACCIDENT_ID = '99002'"));

		// The prefix BF- matches both seeded surgery codes.
		assertEquals(2, json(as("/AccidentAction/findAccidentBySurgeryCode").param("surgeryCode", "BF-")).get("rows").size());
		// the seeded surgery codes and districts are there for the look-ups
		assertEquals("阑尾切除术", json(as("/AccidentAction/findAccidentBySurgeryCode").param("surgeryCode", "47.09")).get("rows").get(0)
				.get("surgeryName").getTextValue());
		assertEquals(2, json(as("/AccidentAction/findHospitalByAreaId").param("AreaId", "110100")).get("rows").size());
		assertEquals(2, json(as("/AccidentAction/surgeryCode").param("rows", "10").param("page", "1").param("surgeryCode", "BF-"))
				.get("total").getIntValue());
		// parentId lists the children of BF11, here only BF1101 from the merge above.
		JsonNode districts = json(as("/AccidentAction/adminArea").param("rows", "10").param("page", "1").param("parentId", "BF11"));
		assertEquals("东城区", districts.get("rows").get(0).get("areaName").getTextValue());
		// Asked with the province BF11, the look-up answers with its district BF1101 as the first
		// row's areaId.
		assertEquals("BF1101", json(as("/AccidentAction/findHospitalByAreaId").param("AreaId", "BF11")).get("rows").get(0)
				.get("areaId").getTextValue());
	}

	@Test
	public void areaTreeIsReloadedAfterChanges() throws Exception {
		jdbcTemplate.update("MERGE INTO T_AREA_CODE (ID, AREA_NAME, PID, DEL_FLAG) KEY (ID) VALUES (9001, '华北', 0, '0')");
		// This first call fills the cached child list of 9001 with an empty list, so the check
		// after the add only passes if the add evicts that entry.
		assertEquals(0, json(as("/AreaCodeAction/getAreaCodeList").param("id", "9001")).size());
		// The new node's generated id comes back under data.id.
		long child = json(as("/AreaCodeAction/add").param("pid", "9001").param("areaName", "河北")).get("data").get("id").getLongValue();
		// the cached child list of 9001 is evicted by the add
		JsonNode nodes = json(as("/AreaCodeAction/getAreaCodeList").param("id", "9001"));
		// Tree nodes carry the id as text, so it is compared as a string.
		assertEquals(String.valueOf(child), nodes.get(0).get("id").getTextValue());
		assertEquals("open", nodes.get(0).get("state").getTextValue());
		assertEquals("河北", nodes.get(0).get("text").getTextValue());
		assertEquals(9001L, json(as("/AreaCodeAction/findById").param("id", String.valueOf(child))).get("pid").getLongValue());
		// The delete also gets pid, the parent whose child list must be empty again, as the last
		// check shows.
		json(as("/AreaCodeAction/deleteById").param("id", String.valueOf(child)).param("pid", "9001"));
		assertEquals(0, json(as("/AreaCodeAction/getAreaCodeList").param("id", "9001")).size());
	}

	@Test
	public void hospitals() throws Exception {
		json(as("/HospitalAction/add").param("hospitalCode", "880001").param("hospitalName", "协和医院BF").param("hospitalStatus", "1"));
		// The name is matched by a substring taken from its middle.
		assertEquals("880001", json(as("/HospitalAction/simpleQuery").param("rows", "10").param("page", "1").param("hospitalName", "和医院BF"))
				.get("rows").get(0).get("hospitalCode").getTextValue());
		// isModify=1 selects the update form instead of the detail view.
		mockMvc.perform(as("/HospitalAction/findById").param("id", "880001").param("isModify", "1"))
				.andExpect(forwardedUrl("/WEB-INF/view/ybt/ybt/hospital/HospitalUpdate.jsp"));
		json(as("/HospitalAction/deleteById").param("hospitalCode", "880001"));
		assertEquals(0, count("SELECT COUNT(1) FROM T_HOSPITAL WHERE HOSPITAL_CODE = '880001'"));

		long info = json(as("/HospitalInfoAction/add").param("hospitalNumber", "BF-H77").param("hospitalName", "友谊医院"))
				.get("data").get("id").getLongValue();
		assertEquals("友谊医院", json(as("/HospitalInfoAction/simpleQuery").param("rows", "10").param("page", "1")
				.param("hospitalNumber", "BF-H77")).get("rows").get(0).get("hospitalName").getTextValue());
		// This first update at version 1 is accepted and raises DATA_VERSION to 2, which makes the
		// repeat below stale.
		json(as("/HospitalInfoAction/update").param("id", String.valueOf(info)).param("dataVersion", "1"));
		// a stale version is refused
		mockMvc.perform(as("/HospitalInfoAction/update").param("id", String.valueOf(info)).param("dataVersion", "1"))
				.andExpect(status().isInternalServerError());
		// The refused update leaves the version at 2.
		assertEquals(2L, count("SELECT DATA_VERSION FROM T_HOSPITAL_INFO WHERE ID = ?", info));
	}

	@Test
	public void hospitalInfoCreatedTodayIsFoundUpToToday() throws Exception {
		json(as("/HospitalInfoAction/add").param("hospitalNumber", "BF-H78").param("hospitalName", "今日医院"));
		// The date is formatted in the JVM's default time zone, without a time of day. A record
		// created earlier today must still fall within createDateEnd, so the whole end day has to
		// count.
		String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
		assertEquals(1, json(as("/HospitalInfoAction/simpleQuery").param("rows", "10").param("page", "1").param("hospitalNumber", "BF-H78")
				.param("createDateEnd", today)).get("total").getIntValue());
	}

	@Test
	public void parametersAndProductSorts() throws Exception {
		long param = json(as("/ParamsAction/add").param("paramsCode", "BF_LIMIT").param("paramsName", "限额").param("paramsValue", "5"))
				.get("data").get("id").getLongValue();
		long sort = json(as("/ProductSortAction/add").param("productCode", "BF_PS1").param("productName", "补充医疗"))
				.get("data").get("id").getLongValue();
		// A second product sort with the code BF_PS1 is refused, even without a name.
		mockMvc.perform(as("/ProductSortAction/add").param("productCode", "BF_PS1")).andExpect(status().isInternalServerError());

		// The link carries its own value, 1.5, separate from the parameter's 5.
		json(as("/ParamsProductSortAction/add").param("productSortId", String.valueOf(sort)).param("paramsId", String.valueOf(param))
				.param("paramsValue", "1.5"));
		// the same parameter twice for one product sort is refused
		mockMvc.perform(as("/ParamsProductSortAction/add").param("productSortId", String.valueOf(sort))
				.param("paramsId", String.valueOf(param))).andExpect(status().isInternalServerError());
		JsonNode limits = json(as("/ParamsProductSortAction/simpleQuery").param("rows", "10").param("page", "1")
				.param("productSortId", String.valueOf(sort)));
		assertEquals(1, limits.get("total").getIntValue());
		// The listed link shows the parameter's code, joined from the parameter row.
		assertEquals("BF_LIMIT", limits.get("rows").get(0).get("paramsCode").getTextValue());

		json(as("/PersonHouseholdAttributeAction/add").param("attributeCode", "BF_H1").param("attributeMeaning", "城镇"));
		// The padded code " BF_H1 " is still refused, so the code is trimmed before the duplicate
		// check.
		mockMvc.perform(as("/PersonHouseholdAttributeAction/add").param("attributeCode", " BF_H1 "))
				.andExpect(status().isInternalServerError());

		// StatisticalResults ids come back as text, unlike the numeric ids of the other actions,
		// and are passed back as they are.
		String result = json(as("/StatisticalResultsAction/add").param("registerId", "BF-R1").param("applAmnt", "120.5"))
				.get("data").get("id").getTextValue();
		assertNotNull(result);
		assertEquals(1, json(as("/StatisticalResultsAction/simpleQuery").param("rows", "10").param("page", "1")
				.param("registerId", "BF-R1")).get("total").getIntValue());
		assertEquals("BF-R1", json(as("/StatisticalResultsAction/findById").param("id", result)).get("registerId").getTextValue());
		json(as("/StatisticalResultsAction/deleteById").param("id", result));
		assertEquals(0, count("SELECT COUNT(1) FROM T_STATISTICAL_RESULTS WHERE ID = ?", result));
	}
}
