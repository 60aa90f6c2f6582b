/*
 * Schedules SyncCoreDataJob once through QrtzTriggersService.executeOnceTask and waits for its
 * finished log. It then checks the log's end time and the three detail rows the run writes, in ID
 * order: the description, an os.name line and the completion. Last, it calls
 * CommonJobService.syncCoreData directly with the log's id and checks the message that names it.
 */
package com.calronix.common.taskquartz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.calronix.common.taskquartz.entity.QrtzExecutionLog;
import com.calronix.common.taskquartz.job.SyncCoreDataJob;
import com.calronix.common.taskquartz.service.CommonJobService;
import com.calronix.common.taskquartz.service.QrtzTriggersService;

import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * SyncCoreDataJob as the scheduler runs it (a one-shot task through QrtzTriggersService), with
 * CommonJobService's sync and the log the run leaves.
 */
public class SyncCoreDataJobTest extends TaskquartzTestBase {

	@Autowired
	QrtzTriggersService qrtzTriggersService;
	@Autowired
	CommonJobService commonJobService;

	@Test
	public void syncCoreDataJobRunsAndRecordsItsLog() throws Exception {
		// An empty map is passed as the job's parameters.
		qrtzTriggersService.executeOnceTask("syncjob", "g4", SyncCoreDataJob.class.getName(), "同步主数据", new HashMap<Object, Object>());
		assertEquals(1, waitForLog("syncjob", QrtzExecutionLog.STATUS_FINISH, "任务执行完成"));

		// queryForObject needs exactly one log row named syncjob and fails on none or on several.
		Long id = jdbcTemplate.queryForObject("select ID from T_QRTZ_EXECUTION_LOG where TASK_NAME = 'syncjob'", Long.class);
		assertNotNull(jdbcTemplate.queryForObject("select END_TIME from T_QRTZ_EXECUTION_LOG where ID = ?", Object.class, id));
		List<String> details = jdbcTemplate.queryForList("select STATUS || ':' || DETAIL_INFO from T_QRTZ_EXECUTION_LOG_DETAIL"
				+ " where QRTZ_EXECUTION_LOG_ID = ? order by ID", String.class, id);
		assertEquals(3, details.size());
		assertEquals("1:同步主数据", details.get(0));
		// The os.name value depends on the machine, so only the prefix is checked.
		assertTrue(details.get(1), details.get(1).startsWith("1:os.name:"));
		assertEquals("2:任务执行完成", details.get(2));
		assertEquals("同步主数据完成，执行记录ID：" + id, commonJobService.syncCoreData(id));
	}
}
