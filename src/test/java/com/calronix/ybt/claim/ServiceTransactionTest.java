package com.calronix.ybt.claim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import com.calronix.stub.core.CoreStandIn;
import com.calronix.test.WebTestBase;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Service methods run in the transactions of the root context: a refused request leaves nothing behind.
 */
public class ServiceTransactionTest extends WebTestBase {

	@BeforeClass
	public static void core() throws Exception {
		CoreStandIn.start();
	}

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

	@Test
	public void adjustmentRefusedInItsTransactionIsRecordedOnTheCase() throws Exception {
		// a case of a policy the core doesn't hold: its cover query records the failure on the case and throws, which rolls that record back
		jdbcTemplate.update("INSERT INTO T_CLAIM_POLICY_INFO (ID, POLICY_ID, POLICY_CODE, VERIFY_FLAG) VALUES (926001, 926001, '926009', '3')");
		jdbcTemplate.update("INSERT INTO T_CLAIM_ACCEPT_INFO (ID, BATCH_CODE, POLICY_ID, POLICY_CODE, STATE, RECEIVING_UNIT_NUMBER) VALUES (926003, 'BTX1', 926001, '926009', 'A2', 'RU')");
		jdbcTemplate.update("INSERT INTO T_CLAIM_ACCIDENTS_INFO (ID, CLAIM_ACCEPT_INFO_ID, BATCH_CODE, POLICY_ID, POLICY_CODE, SINGLE_CODE, NAME, ID_TYPE, ID_NUMBER,"
				+ " GENDER, BIRTHDAY, CLAIM_RECOGNIZEE_INFO_ID, CUSTOMER_ID, STATE, DATA_VERSION) VALUES (926004, 926003, 'BTX1', 926001, '926009', 'STX1', '张三', '1',"
				+ " '110101199001011234', '1', DATE '1990-01-01', 926006, 926007, 'D3', 1)");
		jdbcTemplate.update("INSERT INTO T_CLAIM_BILL_INFO (ID, BILL_CODE, CLAIM_ACCIDENTS_INFO_ID, CLAIM_ACCEPT_INFO_ID, PRODUCT_ID, PRODUCT_NAME, LIAB_ID,"
				+ " HAPPEN_AMOUNT, ACCEPT_FLAG) VALUES (926005, 'BILLTX1', 926004, 926003, 926002, '医疗险', 11, 1000, '1')");
		assertEquals("0", call(post("/ybt/ClaimAccidentsInfoAction/batchAdjustment").param("changeIds", "926004").param("flagAll", "false")
				.param("claimAcceptInfoId", "926003")).get("ret"));
		// the job records the failure on the case (not left as being adjusted)
		String state = null;
		for (int i = 0; i < 100 && !"3".equals(state); i++, Thread.sleep(100)) {
			state = jdbcTemplate.queryForObject("SELECT QRTZ_STATE FROM T_CLAIM_ACCIDENTS_INFO WHERE ID = 926004", String.class);
		}
		assertEquals("3", state);
		assertTrue(jdbcTemplate.queryForObject("SELECT QRTZ_ERROR FROM T_CLAIM_ACCIDENTS_INFO WHERE ID = 926004", String.class)
				.contains("批量查询保额失败，失败代码003"));
		// the message log of the refused cover query and the task's error record stay (NOT_SUPPORTED: outside the rolled-back transaction)
		assertEquals(1, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM T_QUERY_MESSAGE WHERE KEY_MESSAGE = 'BTX1' AND MESSAGE_TYPE = 'C80000016'"
				+ " AND REQUEST_MESSAGE IS NOT NULL", Integer.class).intValue());
		assertEquals(1, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM T_QUERY_MESSAGE WHERE KEY_MESSAGE = 'BTX1' AND MESSAGE_TYPE = 'C80000016'"
				+ " AND REQUEST_MESSAGE IS NULL AND STATE = 'N' AND STACK_ERROR LIKE '%失败代码003%'", Integer.class).intValue());
	}
}
