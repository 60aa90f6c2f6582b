/*
 * Drives ClaimOutProblemAction through the json helper of ClaimOutTestBase and checks each outcome
 * twice: in the answer map and in T_CLAIM_OUT_PROBLEM and T_CLAIM_OUT_PROBLEM_SUBLIST through
 * jdbcTemplate. The insured persons travel as a JSON array in the "updated" parameter. The id and
 * dataVersion that add answers are what the later query, update and delete calls key on.
 */
package com.calronix.ybt.claim;

import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import java.util.List;
import java.util.Map;

import org.junit.Test;

/**
 * Problem cases raised in ybt (ClaimOutProblemAction): a case with its insured persons, the list,
 * the refusal of an incomplete person, removal.
 */
public class ProblemCaseActionTest extends ClaimOutTestBase {

	/**
	 * Two complete persons, each with name, id type, id number, detail and serial code; the save
	 * test expects both to become sublist rows in this order.
	 */
	private static final String PERSONS = "[{\"name\":\"张三\",\"idType\":\"1\",\"idNumber\":\"110101\",\"perDetail\":\"缺发票\",\"serialCode\":\"PS1\"},"
			+ "{\"name\":\"李四\",\"idType\":\"1\",\"idNumber\":\"110102\",\"perDetail\":\"缺病历\",\"serialCode\":\"PS2\"}]";

	@Test
	@SuppressWarnings("unchecked")
	public void caseWithPersonsIsSavedListedAndRemoved() throws Exception {
		// A successful add answers ret "0" and a data map whose id is the new problem row's key,
		// used below to find its persons.
		Map<String, Object> saved = json(post("/ybt/ClaimOutProblemAction/add").param("allOrApart", "1").param("belongId", "1")
				.param("companyName", "问题单位甲").param("proDetaill", "总问题").param("updated", PERSONS));
		assertEquals("0", saved.get("ret"));
		Number id = (Number) ((Map<String, Object>) saved.get("data")).get("id");
		// Ordered by ID so index 1 is the second entry of PERSONS; each new person starts with
		// STATE "0".
		List<Map<String, Object>> persons = jdbcTemplate.queryForList(
				"select NAME, STATE, DATA_VERSION from T_CLAIM_OUT_PROBLEM_SUBLIST where OUT_PROBLEM_ID = ? order by ID", id);
		assertEquals(2, persons.size());
		assertEquals("李四", persons.get(1).get("NAME"));
		assertEquals("0", persons.get(1).get("STATE"));

		// simpleQuery filters on the company name, so a total of exactly 1 relies on no other row
		// carrying this name.
		Map<String, Object> page = json(post("/ybt/ClaimOutProblemAction/simpleQuery").param("rows", "10").param("page", "1")
				.param("companyName", "问题单位甲"));
		assertEquals(1, page.get("total"));

		// a person without an id number is refused
		try {
			// Here json is expected to throw with the action's refusal text rather than answer a
			// ret; AssertionError extends Error, so if the person were saved it would not be
			// caught below and would fail the test.
			json(post("/ybt/ClaimOutProblemAction/add").param("allOrApart", "1").param("belongId", "1")
					.param("updated", "[{\"name\":\"王五\",\"idType\":\"1\",\"idNumber\":\"\",\"perDetail\":\"x\",\"serialCode\":\"PS3\"}]"));
			throw new AssertionError("refused person saved");
		} catch (Exception expected) {
			assertEquals("事故者信息不能为空！", expected.getMessage());
		}

		// Deleting the problem by id also removes its sublist rows, so both counts below fall to
		// 0.
		assertEquals("0", json(post("/ybt/ClaimOutProblemAction/deleteById").param("id", id.toString()).param("allOrApart", "1")).get("ret"));
		assertEquals(0, jdbcTemplate.queryForObject("select count(*) from T_CLAIM_OUT_PROBLEM_SUBLIST where OUT_PROBLEM_ID = ?", Integer.class, id).intValue());
		assertEquals(0, jdbcTemplate.queryForObject("select count(*) from T_CLAIM_OUT_PROBLEM where ID = ?", Integer.class, id).intValue());
	}

	@Test
	@SuppressWarnings("unchecked")
	public void editBeforeSendingSavesTheLastPersonOrNothing() throws Exception {
		// The data map of the add answer carries dataVersion as well as id; update needs both.
		Map<String, Object> problem = (Map<String, Object>) json(post("/ybt/ClaimOutProblemAction/add").param("allOrApart", "1")
				.param("belongId", "1").param("companyName", "问题单位乙").param("proDetaill", "总问题").param("updated",
						"[{\"name\":\"赵六\",\"idType\":\"1\",\"idNumber\":\"110103\",\"perDetail\":\"缺发票\",\"serialCode\":\"PS4\"}]")).get("data");
		String id = problem.get("id").toString();
		String version = problem.get("dataVersion").toString();
		// Only one person was added, so queryForObject finds exactly one ID; it would throw on
		// zero or several rows.
		Long person = jdbcTemplate.queryForObject("select ID from T_CLAIM_OUT_PROBLEM_SUBLIST where OUT_PROBLEM_ID = " + id, Long.class);
		// Carries the existing row id so update changes that person instead of adding one; only
		// perDetail differs from what add stored.
		String edited = "{\"id\":" + person + ",\"name\":\"赵六\",\"idType\":\"1\",\"idNumber\":\"110103\",\"perDetail\":\"补病历\",\"serialCode\":\"PS4\"}";

		// a later person without a name refuses the edit and keeps the earlier person as it was
		assertEquals("-1", json(post("/ybt/ClaimOutProblemAction/update").param("id", id).param("dataVersion", version)
				.param("updated", "[" + edited + ",{\"name\":\"\",\"idType\":\"1\",\"idNumber\":\"110104\",\"perDetail\":\"x\"}]")).get("ret"));
		// After the refused update (ret -1), PER_DETAIL still holds the value from add, so the
		// valid first person of that request was not written either.
		assertEquals("缺发票", jdbcTemplate.queryForObject("select PER_DETAIL from T_CLAIM_OUT_PROBLEM_SUBLIST where ID = " + person, String.class));

		// the only person edited is saved
		assertEquals("0", json(post("/ybt/ClaimOutProblemAction/update").param("id", id).param("dataVersion", version)
				.param("updated", "[" + edited + "]")).get("ret"));
		// The update with the same dataVersion as the refused one is accepted and its new detail
		// is stored.
		assertEquals("补病历", jdbcTemplate.queryForObject("select PER_DETAIL from T_CLAIM_OUT_PROBLEM_SUBLIST where ID = " + person, String.class));
	}
}
