package com.calronix.common.taskquartz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import com.calronix.common.authrity.entity.User;
import com.calronix.common.authrity.utils.UserSession;
import com.calronix.common.taskquartz.entity.QrtzExecutionLog;
import com.calronix.common.taskquartz.job.SyncCoreDataJob;
import com.calronix.test.WebTestBase;

import java.sql.Timestamp;
import java.util.List;
import java.util.Map;

import org.codehaus.jackson.map.ObjectMapper;
import org.junit.Test;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.web.servlet.MvcResult;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/**
 * Tasks through QrtzTriggersAction on the started scheduler: add (fires and logs), list, run now,
 * pause, resume, stop, remove.
 */
public class QrtzTriggersActionTest extends WebTestBase {

	static final String JOB = SyncCoreDataJob.class.getName();

	MockHttpSession session() {
		MockHttpSession session = new MockHttpSession();
		User user = new User();
		user.setUserId(1L);
		session.setAttribute(UserSession.USER_INFO_KEY, user);
		return session;
	}

	MockHttpServletRequestBuilder task(String op, String jobName, String group) {
		return post("/QrtzTriggersAction/" + op).session(session()).param("jobName", jobName).param("groupName", group);
	}

	/** the action's JSON answer */
	@SuppressWarnings("unchecked")
	Map<String, Object> call(MockHttpServletRequestBuilder request) throws Exception {
		MvcResult result = mockMvc.perform(request).andReturn();
		if (result.getResolvedException() != null) {
			throw result.getResolvedException();
		}
		String body = result.getResponse().getContentAsString();
		return new ObjectMapper().readValue(body, Map.class);
	}

	/** waits (a few seconds at most) until the task has a log row of the given status and remark */
	int waitForLog(String jobName, Integer status, String remark) throws InterruptedException {
		for (int i = 0; i < 100; i++) {
			int n = jdbcTemplate.queryForObject("select count(*) from T_QRTZ_EXECUTION_LOG where TASK_NAME = ? and STATUS = ?"
					+ " and REMARK = ?", Integer.class, jobName, status, remark);
			if (n > 0) {
				return n;
			}
			Thread.sleep(100);
		}
		return 0;
	}

	String state(String jobName) {
		List<String> s = jdbcTemplate.queryForList("select TRIGGER_STATE from QRTZ_TRIGGERS where JOB_NAME = ?", String.class, jobName);
		return s.isEmpty() ? null : s.get(0);
	}

	@Test
	public void addedTaskFiresAndLeavesItsLog() throws Exception {
		String now = new Timestamp(System.currentTimeMillis()).toString().substring(0, 19);
		assertEquals("0", call(post("/QrtzTriggersAction/addTask").session(session()).param("jobName", "once").param("jobGroup", "g1")
				.param("className", JOB).param("description", "同步主数据").param("plan", "1").param("startTime", now)
				.param("paramsJson", "{\"k\":\"v\"}")).get("ret"));
		assertEquals(1, waitForLog("once", QrtzExecutionLog.STATUS_FINISH, "任务执行完成"));
		// the one-shot trigger is done and gone; the run left its details (opened, host, finished)
		assertEquals(null, state("once"));
		assertEquals(3, (int) jdbcTemplate.queryForObject("select count(*) from T_QRTZ_EXECUTION_LOG_DETAIL d join T_QRTZ_EXECUTION_LOG l"
				+ " on l.ID = d.QRTZ_EXECUTION_LOG_ID where l.TASK_NAME = 'once'", Integer.class));

		Map<String, Object> answer = call(post("/QrtzTriggersAction/addTask").session(session()).param("jobName", "nojob")
				.param("jobGroup", "g1").param("className", "com.calronix.NoSuchJob").param("plan", "1").param("startTime", now));
		assertEquals("-1", answer.get("ret"));
		assertEquals("未找到任务类，请联系系统运维人员！", answer.get("data"));
	}

	@SuppressWarnings("unchecked")
	@Test
	public void operatorControlsTasksAndEachStepIsLogged() throws Exception {
		String later = new Timestamp(System.currentTimeMillis() + 3600000L).toString().substring(0, 19);
		assertEquals("0", call(post("/QrtzTriggersAction/addTask").session(session()).param("jobName", "daily").param("jobGroup", "g2")
				.param("className", JOB).param("plan", "2").param("dayPlan", "1").param("startTimeOfDay", later)).get("ret"));
		assertEquals("0", call(post("/QrtzTriggersAction/addTask").session(session()).param("jobName", "weekly").param("jobGroup", "g2")
				.param("className", JOB).param("plan", "3").param("startTimeOfWeek", later).param("weekDay", "2", "4")).get("ret"));

		Map<String, Object> list = call(post("/QrtzTriggersAction/simpleQuery").session(session()).param("rows", "10").param("page", "1")
				.param("jobGroup", "g2").param("sort", "jobName").param("order", "asc"));
		assertEquals(2, list.get("total"));
		List<Map<String, Object>> rows = (List<Map<String, Object>>) list.get("rows");
		assertEquals("daily", rows.get(0).get("jobName"));
		assertEquals(JOB, rows.get(0).get("className"));
		assertEquals("CRON", rows.get(1).get("triggerType"));

		assertEquals("0", call(task("pauseTask", "daily", "g2")).get("ret"));
		assertEquals("PAUSED", state("daily"));
		assertEquals("0", call(task("resumeTask", "daily", "g2")).get("ret"));
		assertEquals("WAITING", state("daily"));
		assertEquals("0", call(task("startTask", "daily", "g2")).get("ret"));
		assertEquals(1, waitForLog("daily", QrtzExecutionLog.STATUS_FINISH, "任务执行完成"));
		assertEquals("0", call(task("stopTask", "daily", "g2").param("triggerName", "daily").param("tiggerGroup", "g2")).get("ret"));
		assertEquals(null, state("daily"));
		assertEquals("0", call(task("removeTask", "weekly", "g2")).get("ret"));
		assertEquals(0, (int) jdbcTemplate.queryForObject("select count(*) from QRTZ_JOB_DETAILS where JOB_GROUP = 'g2'", Integer.class));

		List<String> ops = jdbcTemplate.queryForList("select REMARK from T_QRTZ_EXECUTION_LOG where GROUP_NAME = 'g2' and STATUS = ?"
				+ " order by ID", String.class, QrtzExecutionLog.STATUS_OPT);
		assertEquals("[操作员暂停任务, 操作员恢复任务, 操作员运行任务, 操作员停止任务, 操作员删除任务]", ops.toString());
		assertTrue(jdbcTemplate.queryForObject("select CREATE_USER from T_QRTZ_EXECUTION_LOG where REMARK = '操作员删除任务'", String.class).equals("1"));
	}
}
