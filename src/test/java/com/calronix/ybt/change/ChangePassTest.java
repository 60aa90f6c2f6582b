package com.calronix.ybt.change;

import static org.junit.Assert.assertEquals;

import javax.jms.MessageListener;

import org.apache.activemq.command.ActiveMQTextMessage;
import org.junit.Test;

/**
 * 保全生效与撤销：核心的生效推送（ChangeSyncInsureFullReceiver）改了方案，撤销（QueueRevokeReceiver）把方案改回原样并记下撤销原因。
 */
public class ChangePassTest extends ChangeUploadTestBase {

	private void send(String listener, String text) throws Exception {
		ActiveMQTextMessage m = new ActiveMQTextMessage();
		m.setText(text);
		((MessageListener) wac.getBean(listener)).onMessage(m);
	}

	@Test
	public void revokeRestoresTheChangedPlan() throws Exception {
		policy(9801, "1");
		jdbcTemplate.update("INSERT INTO T_INSURE_GROUP (ID, INSURE_INFO_ID, PLAN_NUMBER, PLAN_NAME, PLAN_INSURED_AMOUNT, DEL_FLAG, DATA_VERSION)"
				+ " VALUES (9801, 9801, 'P1', '在职', 10000, '0', 1)");
		jdbcTemplate.update("INSERT INTO T_INSURE_GROUP_PRODUCT (ID, INSURE_GROUP_ID, PRODUCT_ID, PRODUCT_NUM, DEL_FLAG, DATA_VERSION)"
				+ " VALUES (9801, 9801, 60043, '60043', '0', 1)");
		send("changeSyncInsureFullReceiver", "<TXLife><TXLifeRequest><transType>C80000008</transType><SendCode>SC9801</SendCode>"
				+ "<BusinessType>2</BusinessType><ChangeId>9801</ChangeId><ServiceId>233</ServiceId><PlanInfo><PlanNumber>P1</PlanNumber>"
				+ "<PlanName>在职员工</PlanName><PlanInsuredAmount>20000</PlanInsuredAmount><ProductInfo><ProductId>60043</ProductId>"
				+ "<ProductNum>60043</ProductNum></ProductInfo></PlanInfo></TXLifeRequest></TXLife>");
		String plan = "SELECT PLAN_NAME || ':' || PLAN_INSURED_AMOUNT FROM T_INSURE_GROUP WHERE ID = 9801";
		assertEquals("在职员工:20000", jdbcTemplate.queryForObject(plan, String.class));

		send("queueRevokeReceiver", "<notifyBusiness><notify><busiType>2</busiType><busiId>9801</busiId><policyChange>"
				+ "<retraceOperate>1</retraceOperate><causeCategory>客户撤销</causeCategory></policyChange></notify></notifyBusiness>");
		assertEquals("在职:10000", jdbcTemplate.queryForObject(plan, String.class));
		assertEquals("1:客户撤销", jdbcTemplate.queryForObject("SELECT UNDO_TYPES || ':' || UNDO_REASON FROM T_CHANGE_INSURE_GROUP"
				+ " WHERE CHANGE_ID = 9801", String.class));
	}
}
