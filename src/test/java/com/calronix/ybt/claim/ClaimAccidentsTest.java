package com.calronix.ybt.claim;

import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import com.calronix.test.WebTestBase;

import java.util.List;
import java.util.Map;

import org.junit.Test;

/**
 * Accidents of a batch (ClaimAccidentsInfoAction) and received-documents rows (AccidentsInfoAction):
 * add, list, update, delete.
 */
public class ClaimAccidentsTest extends WebTestBase {

	@SuppressWarnings("unchecked")
	@Test
	public void accidentIsAddedListedMarkedRiskyAndRemoved() throws Exception {
		Map<String, Object> added = (Map<String, Object>) call(post("/ybt/ClaimAccidentsInfoAction/add").param("claimAcceptInfoId", "920001")
				.param("name", "Zhao").param("idType", "0").param("idNumber", "ID920001")).get("data");
		Number id = (Number) added.get("id");
		assertEquals("D1", added.get("state"));
		assertEquals(15, ((String) added.get("singleCode")).length());

		Map<String, Object> page = call(post("/ybt/ClaimAccidentsInfoAction/simpleQueryByCAId").param("rows", "10").param("page", "1")
				.param("claimAcceptInfoId", "920001"));
		assertEquals(1, page.get("total"));
		assertEquals("Zhao", ((List<Map<String, Object>>) page.get("rows")).get(0).get("name"));

		call(post("/ybt/ClaimAccidentsInfoAction/markersRisk").param("id", id.toString()).param("markersRiskRemark", "fraud suspected"));
		Map<String, Object> again = (Map<String, Object>) call(post("/ybt/ClaimAccidentsInfoAction/add").param("claimAcceptInfoId", "920001")
				.param("name", "Zhao").param("idType", "0").param("idNumber", "ID920001")).get("data");
		assertEquals("the person's earlier risk mark is carried over", "1", again.get("markersRisk"));
		assertEquals("fraud suspected", again.get("markersRiskRemark"));

		call(post("/ybt/ClaimAccidentsInfoAction/deleteById").param("id", id.toString()));
		assertEquals(1, jdbcTemplate.queryForObject("select count(*) from T_CLAIM_ACCIDENTS_INFO where CLAIM_ACCEPT_INFO_ID = 920001", Integer.class).intValue());
	}

	@SuppressWarnings("unchecked")
	@Test
	public void receivedDocumentsRowIsAddedListedUpdatedAndDeleted() throws Exception {
		Map<String, Object> added = (Map<String, Object>) call(post("/ybt/AccidentsInfoAction/add").param("claimInfoId", "920002")
				.param("name", "Qian").param("idNumber", "ID920002").param("billNum", "2")).get("data");
		Number id = (Number) added.get("id");

		call(post("/ybt/AccidentsInfoAction/update").param("id", id.toString()).param("billNum", "3"));
		Map<String, Object> page = call(post("/ybt/AccidentsInfoAction/simpleQuery2").param("rows", "10").param("page", "1")
				.param("claimInfoId", "920002").param("mark", "01"));
		assertEquals(1, page.get("total"));
		assertEquals(3, ((List<Map<String, Object>>) page.get("rows")).get(0).get("billNum"));

		call(post("/ybt/AccidentsInfoAction/deleteById").param("id", id.toString()));
		assertEquals(0, call(post("/ybt/AccidentsInfoAction/simpleQuery2").param("rows", "10").param("page", "1")
				.param("claimInfoId", "920002").param("mark", "01")).get("total"));
	}
}
