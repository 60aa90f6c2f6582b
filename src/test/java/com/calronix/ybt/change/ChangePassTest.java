/*
 * Covers several change flows against the policy helpers of the base class. It checks which temp
 * rows a real-name submit sends, which calls a reduce-list upload makes, and which insured the
 * data-change screen lists. It also feeds the effect and revoke messages straight into their
 * listener beans and checks the plan before and after.
 */
package com.calronix.ybt.change;

import static org.junit.Assert.assertEquals;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;

import javax.jms.MessageListener;

import org.apache.activemq.command.ActiveMQTextMessage;
import org.junit.Test;

/**
 * 减人清单上传如增人清单，通知核心保单处理中（18）；保全提交实名化只送本次保全的清单；保全生效与撤销：核心的生效推送（ChangeSyncInsureFullReceiver）改了方案，
 * 撤销（QueueRevokeReceiver）把方案改回原样并记下撤销原因。
 */
public class ChangePassTest extends ChangeUploadTestBase {

	/** the names in the real-name list submitted for the change */
	private String submitted(String action, String changeId, String changeType) throws Exception {
		// The submit action runs first. Its message is then taken off the real-name request queue,
		// and the list it sent is read back from disk.
		json("/InsuredInfoMaintainAction/" + action, "policyCode", "PC998102", "changeId", changeId, "changeType", changeType);
		jmsTemplate.setReceiveTimeout(10000);
		// The selector picks this change's message, so messages from other changes stay on the
		// queue.
		jmsTemplate.receiveSelected(realNameRequest, "ChangeId = " + changeId);
		// REQUEST_MESSAGE holds the directory of the sent files, and SC998102.json in it is read
		// as UTF-8.
		String json = new String(Files.readAllBytes(Paths.get(jdbcTemplate.queryForObject("SELECT REQUEST_MESSAGE FROM T_QUERY_MESSAGE"
				+ " WHERE KEY_MESSAGE = ?", String.class, changeId), "SC998102.json")), StandardCharsets.UTF_8);
		// Each match either captures one realName value or, with .+, takes the rest of the line
		// and yields nothing. The values are therefore joined in order, so
		// {"realName":"减乙"},{"realName":"增甲"} becomes 减乙增甲.
		return json.replaceAll(".*?\"realName\":\"([^\"]*)\"|.+", "$1");
	}

	@Test
	public void submitSendsOnlyTheChangesOwnList() throws Exception {
		policy(998102, "1");
		// change 998104, not submitted, holds an addition, a reduction and a data change too
		for (String[] r : new String[][] { { "998102", "2", "增甲" }, { "998102", "3", "减乙" }, { "998103", "4", "改丙" }, { "998104", "2", "增丁" },
				{ "998104", "3", "减戊" }, { "998104", "4", "改己" } }) {
			// The cast passes the row as separate varargs values rather than as one argument.
			jdbcTemplate.update("INSERT INTO T_RECOGNIZEE_INFO_TEMP (ID, INSURE_INFO_ID, CHANGE_ID, CHANGE_TYPE, SERIAL_NUMBER, PERSON_NAME,"
					+ " VALIDATE_STATE) VALUES (S_RECOGNIZEE_INFO_TEMP.NEXTVAL, 998102, ?, ?, '1', ?, '01')", (Object[]) r);
		}
		// a data change the validation refused (an upload's row) is not sent
		jdbcTemplate.update("INSERT INTO T_RECOGNIZEE_INFO_TEMP (ID, INSURE_INFO_ID, CHANGE_ID, CHANGE_TYPE, SERIAL_NUMBER, PERSON_NAME,"
				+ " VALIDATE_STATE) VALUES (S_RECOGNIZEE_INFO_TEMP.NEXTVAL, 998102, 998103, '4', '9', '无此人', '02')");
		// Only change 998102's addition and reduction are sent, not those of change 998104.
		assertEquals("减乙增甲", submitted("submitAddOrReduceInfo", "998102", "2"));
		// Only the passed data change of 998103 is sent. The row refused with state 02 is left
		// out.
		assertEquals("改丙", submitted("submitInsuredInfo", "998103", "4"));
	}

	@Test
	public void reduceListLocksThePolicyAsTheOtherListsDo() throws Exception {
		policy(998105, "1");
		call("/security/ChangeInfoAction/changeMain", "changeId", "998105", "policyCode", "PC998105");
		long last = jdbcTemplate.queryForObject("SELECT S_QUERY_MESSAGE.NEXTVAL FROM DUAL", Long.class); // other tests' rows carry ids of their own
		// This reduce list has one row, for serial 1.
		upload("uploadSubFile", 998105, "PC998105", new String[][] { { "1", "", "", "", "", "" } });
		finished("998105");
		// the core's policy state calls (C80000001, kept unkeyed): 18 at the upload, 0 when the list is read
		assertEquals(2, count("SELECT COUNT(*) FROM T_QUERY_MESSAGE WHERE ID > ? AND KEY_MESSAGE IS NULL", last));
	}

	@Test
	public void dataChangeScreenListsTheInsuredOnThePolicy() throws Exception {
		policy(998106, "1");
		jdbcTemplate.update("UPDATE T_RECOGNIZEE_INFO SET DEL_FLAG = '1' WHERE ID = 9981062"); // reduced, or its addition revoked
		// queryFlag 1 lists the insured on the policy. The one just deleted is left out, so one
		// remains.
		Map<String, Object> list = json("/ChangeRecognizeeInfoAction/queryChangeListByPolicyId", "queryFlag", "1", "rows", "20", "page", "1",
				"policyCode", "PC998106");
		assertEquals(1, list.get("total"));
		assertEquals("员工1", ((Map<?, ?>) ((List<?>) list.get("rows")).get(0)).get("personName"));
	}

	/**
	 * The message is handed straight to the listener bean's onMessage, with no broker, so its
	 * effects can be read as soon as the call returns.
	 */
	private void send(String listener, String text) throws Exception {
		ActiveMQTextMessage m = new ActiveMQTextMessage();
		m.setText(text);
		((MessageListener) wac.getBean(listener)).onMessage(m);
	}

	@Test
	public void revokeRestoresTheChangedPlan() throws Exception {
		policy(998101, "1");
		// The original plan P1 is 在职 with an amount of 10000, and it holds one product.
		jdbcTemplate.update("INSERT INTO T_INSURE_GROUP (ID, INSURE_INFO_ID, PLAN_NUMBER, PLAN_NAME, PLAN_INSURED_AMOUNT, DEL_FLAG, DATA_VERSION)"
				+ " VALUES (998101, 998101, 'P1', '在职', 10000, '0', 1)");
		jdbcTemplate.update("INSERT INTO T_INSURE_GROUP_PRODUCT (ID, INSURE_GROUP_ID, PRODUCT_ID, PRODUCT_NUM, DEL_FLAG, DATA_VERSION)"
				+ " VALUES (998101, 998101, 60043, '60043', '0', 1)");
		// The effect push renames plan P1 to 在职员工 and raises its amount to 20000.
		send("changeSyncInsureFullReceiver", "<TXLife><TXLifeRequest><transType>C80000008</transType><SendCode>SC998101</SendCode>"
				+ "<BusinessType>2</BusinessType><ChangeId>998101</ChangeId><ServiceId>233</ServiceId><PlanInfo><PlanNumber>P1</PlanNumber>"
				+ "<PlanName>在职员工</PlanName><PlanInsuredAmount>20000</PlanInsuredAmount><ProductInfo><ProductId>60043</ProductId>"
				+ "<ProductNum>60043</ProductNum></ProductInfo></PlanInfo></TXLifeRequest></TXLife>");
		String plan = "SELECT PLAN_NAME || ':' || PLAN_INSURED_AMOUNT FROM T_INSURE_GROUP WHERE ID = 998101";
		assertEquals("在职员工:20000", jdbcTemplate.queryForObject(plan, String.class));

		// The revoke notice for change 998101 carries retraceOperate 1 and the cause 客户撤销.
		send("queueRevokeReceiver", "<notifyBusiness><notify><busiType>2</busiType><busiId>998101</busiId><policyChange>"
				+ "<retraceOperate>1</retraceOperate><causeCategory>客户撤销</causeCategory></policyChange></notify></notifyBusiness>");
		// After the revoke the plan's name and amount are back to the values written before the
		// push.
		assertEquals("在职:10000", jdbcTemplate.queryForObject(plan, String.class));
		// The change's plan record stores the revoke type and the reason from the notice.
		assertEquals("1:客户撤销", jdbcTemplate.queryForObject("SELECT UNDO_TYPES || ':' || UNDO_REASON FROM T_CHANGE_INSURE_GROUP"
				+ " WHERE CHANGE_ID = 998101", String.class));
	}
}
