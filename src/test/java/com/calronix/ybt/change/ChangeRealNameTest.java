/*
 * Stages three temp rows for change 71 of policy 9401 and runs ChangeRealNameJob through the
 * Quartz service. It expects a zipped request with the ChangeId property on the request queue and
 * the query message marked Y. It then posts the core's answer and polls until the listener has
 * marked every row real-named. The second test runs the job directly, without a change type, and
 * expects an error status in the execution log.
 */
package com.calronix.ybt.change;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.calronix.common.authrity.entity.User;
import com.calronix.common.taskquartz.service.QrtzTriggersService;
import com.calronix.ybt.change.job.ChangeRealNameJob;

import java.util.HashMap;
import java.util.Map;

import javax.jms.BytesMessage;
import javax.jms.Destination;

import org.junit.Test;
import org.quartz.JobDataMap;
import org.quartz.JobDetail;
import org.quartz.JobExecutionContext;
import org.quartz.SimpleTrigger;
import org.quartz.spi.TriggerFiredBundle;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.jms.core.JmsTemplate;

/**
 * 保全实名化: ChangeRealNameJob as the scheduler runs it sends the pending additions and
 * reductions to the core (zip over the request queue); the core's answer on the response queue,
 * taken by ChangeInsuredrealizedReceiver in its listener container, marks them real-named.
 */
public class ChangeRealNameTest extends ChangeTestBase {

	@Autowired
	QrtzTriggersService qrtzTriggersService;
	@Autowired
	JmsTemplate jmsTemplate;
	@Autowired
	@Qualifier("changeInsuredrealizedRequest")
	Destination request;
	@Autowired
	@Qualifier("changeInsuredrealizedResponse")
	Destination response;

	/**
	 * Lists CHANGE_TYPE:IS_REAL_NAME for each temp row of the policy in id order, with '-' for
	 * null. Before the job the value is "2:-,3:-,2:1".
	 */
	private String pending(long policy) {
		return jdbcTemplate.queryForObject("SELECT LISTAGG(CHANGE_TYPE || ':' || NVL(IS_REAL_NAME, '-'), ',') WITHIN GROUP (ORDER BY ID)"
				+ " FROM T_RECOGNIZEE_INFO_TEMP WHERE INSURE_INFO_ID = ?", String.class, policy);
	}

	@Test
	public void pendingChangesSentAndMarkedOnTheCoresAnswer() throws Exception {
		long policy = 9401;
		jdbcTemplate.update("INSERT INTO T_INSURE_INFO (ID, SEND_CODE, POLICY_CODE, VALIDATE_DATE, END_DATE, DEL_FLAG, DATA_VERSION)"
				+ " VALUES (?, 'SC9401', 'PC9401', DATE '2020-01-01', DATE '2020-12-31', '0', 1)", policy);
		jdbcTemplate.update("INSERT INTO T_RECOGNIZEE_INFO (ID, INSURE_INFO_ID, SERIAL_NUMBER, PERSON_NAME, ID_NUMBER, HI_END_DATE, DEL_FLAG)"
				+ " VALUES (94011, ?, '1', '赵一', 'Z1', DATE '2020-05-31', '0')", policy);
		// Each row holds id, change type, name, serial and real-name state. The first is an
		// addition not yet sent, the second reduces the existing insured 赵一, and the third is an
		// addition already marked 1.
		for (String[] r : new String[][] { { "94012", "2", "钱二", "2", null }, { "94013", "3", "赵一", "1", null }, { "94014", "2", "孙三", "3", "1" } }) {
			jdbcTemplate.update("INSERT INTO T_RECOGNIZEE_INFO_TEMP (ID, INSURE_INFO_ID, CHANGE_ID, CHANGE_TYPE, PERSON_NAME, SERIAL_NUMBER,"
					+ " IS_REAL_NAME, VALIDATE_STATE) VALUES (?, ?, '71', ?, ?, ?, ?, '01')", r[0], policy, r[1], r[2], r[3], r[4]);
		}

		// The job reads the user under USER_INFO_KEY, the policy code, the change type and the
		// change id, which is given as a Long.
		Map<String, Object> data = new HashMap<String, Object>();
		User user = new User();
		user.setUserId(1L);
		data.put("USER_INFO_KEY", user);
		data.put("policyCode", "PC9401");
		data.put("changeType", "2");
		data.put("changeId", 71L);
		// The timeout is set before the job is scheduled, so the receive below waits up to 10 s
		// for the sent message.
		jmsTemplate.setReceiveTimeout(10000);
		qrtzTriggersService.executeOnceTask("CHG-RN-71", "保全实名化", ChangeRealNameJob.class.getName(), "保全实名化", data);
		BytesMessage sent = (BytesMessage) jmsTemplate.receive(request);
		assertEquals(71L, sent.getLongProperty("ChangeId"));
		assertTrue(sent.getBodyLength() > 0);
		// The query message keyed by change id 71 is marked Y once the request is sent.
		assertEquals("Y", jdbcTemplate.queryForObject("SELECT STATE FROM T_QUERY_MESSAGE WHERE KEY_MESSAGE = '71'", String.class));

		jmsTemplate.convertAndSend(response, "<insuredrealized><changeId>71</changeId><serviceId>233</serviceId>"
				+ "<policyCode>PC9401</policyCode><resultCode>000</resultCode><resultInfo>成功</resultInfo></insuredrealized>");
		// The listener applies the answer asynchronously, so the test polls up to 100 times at 100
		// ms, about 10 s in all.
		for (int i = 0; i < 100 && !"2:1,3:1,2:1".equals(pending(policy)); i++) {
			Thread.sleep(100);
		}
		assertEquals("2:1,3:1,2:1", pending(policy));
		// The core's answer is stored as the response of that query message.
		assertTrue(jdbcTemplate.queryForObject("SELECT RESPONSE_MESSAGE FROM T_QUERY_MESSAGE WHERE KEY_MESSAGE = '71'", String.class)
				.contains("<resultCode>000</resultCode>"));
	}

	@Test
	public void runWithoutChangeTypeEndsInError() throws Exception {
		Map<String, Object> data = new HashMap<String, Object>();
		User user = new User();
		user.setUserId(1L);
		data.put("USER_INFO_KEY", user);
		data.put("policyCode", "PC9401");
		data.put("changeId", 72L);
		// The job is built by hand from this data, which has no changeType, and is run in this
		// thread with a context that has no scheduler.
		JobDetail job = new JobDetail("CHG-RN-72", "保全实名化", ChangeRealNameJob.class);
		job.setJobDataMap(new JobDataMap(data));
		new ChangeRealNameJob().execute(new JobExecutionContext(null, new TriggerFiredBundle(job, new SimpleTrigger("CHG-RN-72", "保全实名化"),
				null, false, null, null, null, null), null));
		// QrtzExecutionLog.STATUS_ERROR, not overwritten by the finished mark
		assertEquals(3, count("SELECT STATUS FROM T_QRTZ_EXECUTION_LOG WHERE TASK_NAME = 'CHG-RN-72'"));
	}
}
