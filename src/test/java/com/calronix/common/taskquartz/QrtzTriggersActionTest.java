/*
 * Drives tasks through the QrtzTriggersAction endpoints on a started Quartz scheduler and checks
 * the results in QRTZ_TRIGGERS, QRTZ_JOB_DETAILS and T_QRTZ_EXECUTION_LOG. A one-shot plan fires
 * once, leaves a finished log and loses its trigger. Daily and weekly plans are listed, then
 * paused, resumed, run at once, stopped and removed, and each operator step writes a log row with
 * STATUS_OPT. task builds the request shared by those steps, and state reads the trigger state of
 * a job.
 */
package com.calronix.common.taskquartz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import com.calronix.common.taskquartz.entity.QrtzExecutionLog;
import com.calronix.common.taskquartz.job.SyncCoreDataJob;

import java.sql.Timestamp;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/**
 * Tasks through QrtzTriggersAction on the started scheduler: add (fires and logs), list, run now,
 * pause, resume, stop, remove.
 */
public class QrtzTriggersActionTest extends TaskquartzTestBase {

	/**
	 * The class name of a real job, sent as className when a task is added.
	 */
	static final String JOB = SyncCoreDataJob.class.getName();

	/**
	 * The control endpoints take jobName and groupName, whereas addTask takes jobGroup instead.
	 */
	MockHttpServletRequestBuilder task(String op, String jobName, String group) {
		return post("/QrtzTriggersAction/" + op).param("jobName", jobName).param("groupName", group);
	}

	/**
	 * Returns null when the job has no trigger row, and the first state if it has several.
	 */
	String state(String jobName) {
		List<String> s = jdbcTemplate.queryForList("select TRIGGER_STATE from QRTZ_TRIGGERS where JOB_NAME = ?", String.class, jobName);
		return s.isEmpty() ? null : s.get(0);
	}

	@Test
	public void addedTaskFiresAndLeavesItsLog() throws Exception {
		// Timestamp.toString ends with fractional seconds; keeping the first 19 characters leaves
		// the date and time to the second for startTime.
		String now = new Timestamp(System.currentTimeMillis()).toString().substring(0, 19);
		// Plan 1 with a start time of now is a one-shot run. paramsJson carries the job's data.
		assertEquals("0", call(post("/QrtzTriggersAction/addTask").param("jobName", "once").param("jobGroup", "g1")
				.param("className", JOB).param("description", "同步主数据").param("plan", "1").param("startTime", now)
				.param("paramsJson", "{\"k\":\"v\"}")).get("ret"));
		// waitForLog polls up to 100 times, 100 ms apart.
		assertEquals(1, waitForLog("once", QrtzExecutionLog.STATUS_FINISH, "任务执行完成"));
		// This waits at most 50 × 100 ms, five seconds, for the trigger row to disappear.
		for (int i = 0; i < 50 && state("once") != null; i++) {
			Thread.sleep(100); // Quartz removes the trigger just after the job's own log is written
		}
		assertNull("the one-shot trigger is done and gone", state("once"));

		// An unknown class is not an exception: the action answers ret "-1" with its message in
		// data.
		Map<String, Object> answer = call(post("/QrtzTriggersAction/addTask").param("jobName", "nojob").param("jobGroup", "g1")
				.param("className", "com.calronix.NoSuchJob").param("plan", "1").param("startTime", now));
		assertEquals("-1", answer.get("ret"));
		assertEquals("未找到任务类，请联系系统运维人员！", answer.get("data"));
	}

	@SuppressWarnings("unchecked")
	@Test
	public void operatorControlsTasksAndEachStepIsLogged() throws Exception {
		// One hour ahead keeps the daily and weekly triggers from firing on their own during the
		// test.
		String later = new Timestamp(System.currentTimeMillis() + 3600000L).toString().substring(0, 19);
		// Plan 2 is the daily plan, using dayPlan and startTimeOfDay. Plan 3 is weekly, on week
		// days 2 and 4.
		assertEquals("0", call(post("/QrtzTriggersAction/addTask").param("jobName", "daily").param("jobGroup", "g2")
				.param("className", JOB).param("plan", "2").param("dayPlan", "1").param("startTimeOfDay", later)).get("ret"));
		assertEquals("0", call(post("/QrtzTriggersAction/addTask").param("jobName", "weekly").param("jobGroup", "g2")
				.param("className", JOB).param("plan", "3").param("startTimeOfWeek", later).param("weekDay", "2", "4")).get("ret"));

		Map<String, Object> list = call(post("/QrtzTriggersAction/simpleQuery").param("rows", "10").param("page", "1")
				.param("jobGroup", "g2").param("sort", "jobName").param("order", "asc"));
		assertEquals(2, list.get("total"));
		List<Map<String, Object>> rows = (List<Map<String, Object>>) list.get("rows");
		assertEquals("daily", rows.get(0).get("jobName"));
		assertEquals(JOB, rows.get(0).get("className"));
		// Sorted by jobName ascending, weekly comes second, and its trigger is a cron trigger.
		assertEquals("CRON", rows.get(1).get("triggerType"));

		// Each step is checked against the TRIGGER_STATE that Quartz leaves: PAUSED, then WAITING
		// again.
		assertEquals("0", call(task("pauseTask", "daily", "g2")).get("ret"));
		assertEquals("PAUSED", state("daily"));
		assertEquals("0", call(task("resumeTask", "daily", "g2")).get("ret"));
		assertEquals("WAITING", state("daily"));
		// startTask runs the job at once instead of waiting for its schedule, so a finished log
		// appears.
		assertEquals("0", call(task("startTask", "daily", "g2")).get("ret"));
		assertEquals(1, waitForLog("daily", QrtzExecutionLog.STATUS_FINISH, "任务执行完成"));
		// Stopping needs the trigger as well; its group parameter is named tiggerGroup. Afterwards
		// the trigger row is gone.
		assertEquals("0", call(task("stopTask", "daily", "g2").param("triggerName", "daily").param("tiggerGroup", "g2")).get("ret"));
		assertNull(state("daily"));
		assertEquals("0", call(task("removeTask", "weekly", "g2")).get("ret"));
		// A count of zero shows that stopping daily also removed its job, and removing weekly
		// removed the other one.
		assertEquals(0, (int) jdbcTemplate.queryForObject("select count(*) from QRTZ_JOB_DETAILS where JOB_GROUP = 'g2'", Integer.class));

		// Ordering by ID puts the operator rows in step order. The run step records no user, so
		// nothing follows its slash.
		List<String> ops = jdbcTemplate.queryForList("select REMARK || '/' || CREATE_USER from T_QRTZ_EXECUTION_LOG where GROUP_NAME = 'g2'"
				+ " and STATUS = ? order by ID", String.class, QrtzExecutionLog.STATUS_OPT);
		assertEquals("[操作员暂停任务/1, 操作员恢复任务/1, 操作员运行任务/, 操作员停止任务/1, 操作员删除任务/1]", ops.toString());
	}
}
