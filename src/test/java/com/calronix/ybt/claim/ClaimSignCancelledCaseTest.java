package com.calronix.ybt.claim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.calronix.common.arithmetic.ArithmeticTestBase;
import com.calronix.stub.core.CoreStandIn;

import java.util.Map;

import javax.jms.ConnectionFactory;
import javax.jms.Destination;

import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.jms.core.JmsTemplate;

/**
 * The sign job (ClaimAcceptInfoAction/signedTest) of a batch whose cancelled case (D9) was never entered: the job locks,
 * queries and adjusts the cases signed for, not the cancelled one, and the core's answer closes the batch (A3) with its paid
 * case's pay and that case (D7), the cancelled one left cancelled.
 */
public class ClaimSignCancelledCaseTest extends ArithmeticTestBase {

	@Autowired
	@Qualifier("jmsConnectionFactory")
	ConnectionFactory connectionFactory;
	@Autowired
	@Qualifier("synchronousRequest")
	Destination synchronousRequest;
	@Autowired
	@Qualifier("synchronousResponse")
	Destination synchronousResponse;

	@BeforeClass
	public static void startCore() throws Exception {
		CoreStandIn.start();
	}

	@Test
	public void batchWithACaseCancelledBeforeEntryIsSignedAndClosed() throws Exception {
		Map<String, String> ids = buildArithmetic("SCC", true);
		jdbcTemplate.update("INSERT INTO T_CLAIM_POLICY_INFO (ID, POLICY_ID, POLICY_CODE, VERIFY_FLAG) VALUES (927001, 927001, '927009', '3')");
		assertEquals("0", json("/GroupInsuranceAlgorithmAction/saveArithmeticSet", "policyId", "927001", "productId[]", "927002", "groupInfoAlId[]", "",
				"arithmeticCode", ids.get("code"), "flag", "0").get("ret"));
		jdbcTemplate.update("INSERT INTO T_CLAIM_ACCEPT_INFO (ID, BATCH_CODE, POLICY_ID, POLICY_CODE, STATE, RECEIVING_UNIT_NUMBER, APPLY_NUM, DATA_VERSION)"
				+ " VALUES (927003, '927003', 927001, '927009', 'A2', 'RU927', 1, 1)");
		jdbcTemplate.update("INSERT INTO T_CLAIM_ACCIDENTS_INFO (ID, CLAIM_ACCEPT_INFO_ID, BATCH_CODE, POLICY_ID, POLICY_CODE, SINGLE_CODE, NAME, ID_TYPE, ID_NUMBER,"
				+ " GENDER, BIRTHDAY, CLAIM_RECOGNIZEE_INFO_ID, CUSTOMER_ID, STATE, DATA_VERSION) VALUES (927004, 927003, '927003', 927001, '927009', '927004', '张三', '1',"
				+ " '110101199001011234', '1', DATE '1990-01-01', 927005, 927006, 'D4', 1)");
		// cancelled as the case list cancels it, before its entry: no policy of its own
		jdbcTemplate.update("INSERT INTO T_CLAIM_ACCIDENTS_INFO (ID, CLAIM_ACCEPT_INFO_ID, SINGLE_CODE, NAME, ID_TYPE, ID_NUMBER, GENDER, BIRTHDAY, STATE, DATA_VERSION)"
				+ " VALUES (927014, 927003, '927014', '钱七', '1', '110101197001017777', '1', DATE '1970-01-01', 'D9', 2)");
		jdbcTemplate.update("INSERT INTO T_CLAIM_BILL_INFO (ID, BILL_CODE, CLAIM_ACCIDENTS_INFO_ID, CLAIM_ACCEPT_INFO_ID, PRODUCT_ID, PRODUCT_NAME, LIAB_ID,"
				+ " HAPPEN_AMOUNT, ACCEPT_FLAG) VALUES (927005, 'BILL927005', 927004, 927003, 927002, '医疗险', 11, 1000, '1')");
		assertEquals("0", json("/ClaimAcceptInfoAction/signedTest", "id", "927003", "signMaxAmount", "0", "policyCode", "927009", "trialIdea", "同意").get("ret"));
		JmsTemplate core = new JmsTemplate(connectionFactory);
		core.setReceiveTimeout(20000);
		String end = "SELECT STATE || ':' || TO_CHAR(PAY_AMOUNT, 'FM99990.00') || ':' || NVL(RETURN_INFO, '-') FROM T_CLAIM_ACCEPT_INFO WHERE ID = 927003";
		assertNotNull(jdbcTemplate.queryForObject(end, String.class), core.receiveSelected(synchronousRequest, "BatchNo = '927003'"));
		core.convertAndSend(synchronousResponse, "{\"batchNo\":\"927003\",\"result\":\"Y\"}");
		String value = null;
		for (int i = 0; i < 200 && !"A3:720.00:-".equals(value); i++, Thread.sleep(100)) {
			value = jdbcTemplate.queryForObject(end, String.class);
		}
		assertEquals("A3:720.00:-", value);
		// the core's answer closes the signed case, the cancelled one stays cancelled
		assertEquals("D7:D9", jdbcTemplate.queryForObject("SELECT LISTAGG(STATE, ':') WITHIN GROUP (ORDER BY ID) FROM T_CLAIM_ACCIDENTS_INFO"
				+ " WHERE CLAIM_ACCEPT_INFO_ID = 927003", String.class));
	}
}
