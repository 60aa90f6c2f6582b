package com.calronix.ybt.claim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import com.calronix.test.WebTestBase;

import org.junit.Test;

/**
 * Service methods run in the transactions of the root context: a refused request leaves nothing behind.
 */
public class ServiceTransactionTest extends WebTestBase {

	@Test
	public void refusedProblemLeavesNoProblemBehind() throws Exception {
		// as the problem screen sends it: the problem is inserted first, then its person without an id number is refused
		session = signedIn();
		String answer = mockMvc.perform(post("/ybt/ClaimOutProblemAction/add").contextPath("/ybt").session(session)
				.header("X-Requested-With", "XMLHttpRequest").param("allOrApart", "1").param("belongId", "1")
				.param("companyName", "事务问题单位").param("proDetaill", "总问题")
				.param("updated", "[{\"name\":\"王五\",\"idType\":\"1\",\"idNumber\":\"\",\"perDetail\":\"x\",\"serialCode\":\"TX1\"}]"))
				.andReturn().getResponse().getContentAsString();
		assertTrue(answer, answer.contains("\"ret\":\"-1\"") && answer.contains("事故者信息不能为空！"));
		assertEquals(0, jdbcTemplate.queryForObject("select count(*) from T_CLAIM_OUT_PROBLEM where COMPANY_NAME = '事务问题单位'",
				Integer.class).intValue());
		// and the problem list has none of it
		assertEquals(0, call(post("/ybt/ClaimOutProblemAction/simpleQuery").param("rows", "10").param("page", "1")
				.param("companyName", "事务问题单位")).get("total"));
	}
}
