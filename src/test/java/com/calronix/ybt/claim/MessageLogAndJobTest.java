/*
 * Sends a JSON message to the problem-case queue and checks that it leaves one message-log row,
 * which the message query endpoint then lists. It also runs AuthorizedRecordJob once through the
 * scheduler service and checks that it writes one authorisation row per case. The message test
 * sends a valid payload and then an invalid one, and expects only one logged entry.
 */
package com.calronix.ybt.claim;

import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import com.calronix.common.authrity.entity.User;
import com.calronix.common.taskquartz.entity.QrtzExecutionLog;
import com.calronix.common.taskquartz.service.QrtzTriggersService;
import com.calronix.ybt.claim.entity.ClaimAcceptInfo;
import com.calronix.ybt.claim.entity.ClaimAccidentsInfo;
import com.calronix.ybt.claim.job.AuthorizedRecordJob;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.jms.Destination;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.jms.core.JmsTemplate;

/**
 * The message log fed by a claim MQ receiver (a message through the embedded broker), its list,
 * and the authorisation-record job as the scheduler runs it.
 */
public class MessageLogAndJobTest extends ClaimOutTestBase {

	@Autowired
	JmsTemplate jmsTemplate;
	@Autowired
	@Qualifier("problemCaseQueue")
	Destination problemCaseQueue;
	@Autowired
	QrtzTriggersService qrtzTriggersService;

	@Test
	public void problemCaseMessageIsLoggedAndListed() throws Exception {
		// The payload carries only a serial number, and the receiver logs it under the message
		// type that the next assertion counts.
		jmsTemplate.convertAndSend(problemCaseQueue, "{\"serialNumber\":\"mq1\"}");
		assertEquals(1, waitFor("select count(*) from T_QUERY_MESSAGE where MESSAGE_TYPE = '问题件外包推送'"));
		// bad JSON is dropped without a log row
		jmsTemplate.convertAndSend(problemCaseQueue, "not json");
		// This gives the listener time to take the bad message before the list is read, so a total
		// of 1 below shows that it added no row.
		Thread.sleep(500);

		Map<String, Object> page = json(post("/ybt/QueryMessageAction/simpleQuery").param("rows", "10").param("page", "1")
				.param("messageType", "问题件外包"));
		assertEquals(1, page.get("total"));
	}

	@Test
	public void authorizedRecordJobRecordsEachCase() throws Exception {
		User user = new User();
		user.setUserId(1L);
		// The authorised user id 2 is the value the job should write as AUTH_TO, which is checked
		// on the second row.
		user.setAuthorizedUserId(2L);
		user.setOrganId("1000000");
		ClaimAcceptInfo ca = new ClaimAcceptInfo();
		ca.setId(4401L);
		ca.setBatchCode("AUTHB1");
		ca.setState("A9");
		List<ClaimAccidentsInfo> accidents = new ArrayList<ClaimAccidentsInfo>();
		// Builds two cases, 4401 and 4402 (codes AUTHS1 and AUTHS2), so two rows are expected,
		// read back in accident-id order.
		for (long i = 1; i <= 2; i++) {
			ClaimAccidentsInfo a = new ClaimAccidentsInfo();
			a.setId(4400L + i);
			a.setSingleCode("AUTHS" + i);
			a.setState("D5");
			accidents.add(a);
		}
		Map<Object, Object> data = new HashMap<Object, Object>();
		data.put("USER_INFO_KEY", user);
		data.put("claimAcceptInfo", ca);
		data.put("authAccidents", accidents);
		data.put("remark", "提交审核");
		// The task name "authjob" is what the execution-log query later matches on TASK_NAME.
		qrtzTriggersService.executeOnceTask("authjob", "g-auth", AuthorizedRecordJob.class.getName(), "转授权入库", data);

		// The rows are only read after this finished log entry is seen, so they reflect a
		// completed run.
		assertEquals(1, waitFor("select count(*) from T_QRTZ_EXECUTION_LOG where TASK_NAME = 'authjob' and STATUS = ? and REMARK = ?",
				QrtzExecutionLog.STATUS_FINISH, "任务执行完成"));
		List<Map<String, Object>> rows = jdbcTemplate.queryForList("select * from T_AUTH_HANDLE where BATCH_CODE = 'AUTHB1' order by ACCIDENT_ID");
		assertEquals(2, rows.size());
		assertEquals("AUTHS1", rows.get(0).get("SINGLE_CODE"));
		assertEquals(2, ((Number) rows.get(1).get("AUTH_TO")).intValue());
		assertEquals("提交审核", rows.get(1).get("REMARK"));
	}
}
