/*
 * Writes execution logs directly through QrtzExecutionLogService, the way a running job would,
 * then reads and edits them through the log and log-detail actions. add opens a log row with a
 * remark and a creating user. completedMark closes it with a status, giving it an end time and a
 * second detail row. updateProcessResult sets the result text. The second test checks that a
 * policyCode filter works together with groupName rather than replacing it.
 */
package com.calronix.common.taskquartz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import com.calronix.common.taskquartz.entity.QrtzExecutionLog;
import com.calronix.common.taskquartz.job.SyncCoreDataJob;
import com.calronix.common.taskquartz.service.QrtzExecutionLogService;
import com.calronix.common.tools.base.exception.ServiceException;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.quartz.JobDetail;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Execution logs as jobs write them, queried and maintained through QrtzExecutionLogAction and
 * QrtzExecutionLogDetailAction.
 */
public class QrtzExecutionLogActionTest extends TaskquartzTestBase {

	@Autowired
	QrtzExecutionLogService qrtzExecutionLogService;

	@SuppressWarnings("unchecked")
	@Test
	public void logsAndTheirDetailsAreQueriedAndMaintained() throws Exception {
		// The Quartz JobDetail supplies the group stored as GROUP_NAME and the class name the list
		// shows as className.
		JobDetail job = new JobDetail("logjob", "g3", SyncCoreDataJob.class);
		// "7" is recorded as CREATE_USER, which the later concatenation shows as the last part,
		// "/g3/7".
		Long id = qrtzExecutionLogService.add(job, "开始", "7").getId();
		qrtzExecutionLogService.completedMark(id, "完成", QrtzExecutionLog.STATUS_FINISH);
		qrtzExecutionLogService.updateProcessResult(id, "全部成功");

		Map<String, Object> list = call(post("/QrtzExecutionLogAction/simpleQuery").param("rows", "10").param("page", "1")
				.param("taskName", "logjob").param("startTimeStart", "2000-01-01").param("sort", "startTime").param("order", "desc"));
		// Jackson reads JSON numbers as Integer, so the expected counts are int, not long.
		assertEquals(1, list.get("total"));
		Map<String, Object> row = ((List<Map<String, Object>>) list.get("rows")).get(0);
		// STATUS_FINISH comes back in the row as 2.
		assertEquals(2, row.get("status"));
		assertEquals("全部成功", row.get("processResult"));
		assertEquals(SyncCoreDataJob.class.getName(), row.get("className"));
		assertNotNull(row.get("endTime"));

		Map<String, Object> found = (Map<String, Object>) call(post("/QrtzExecutionLogAction/findById").param("id", id.toString())).get("data");
		assertEquals("完成", found.get("remark"));
		call(post("/QrtzExecutionLogAction/update").param("id", id.toString()).param("remark", "已核对"));
		// The update changes only the remark. The group g3 and user 7 that add wrote stay as they
		// were.
		assertEquals("已核对/g3/7", jdbcTemplate.queryForObject("select REMARK || '/' || GROUP_NAME || '/' || CREATE_USER"
				+ " from T_QRTZ_EXECUTION_LOG where ID = ?", String.class, id));
		try {
			// For id -1 there is no row, so the action raises ServiceException, and call rethrows
			// it here.
			call(post("/QrtzExecutionLogAction/update").param("id", "-1").param("remark", "x"));
			fail("a log row that is gone is not updated");
		} catch (ServiceException e) {
			assertEquals("该数据已经被其他用户更改，请重新载入数据后再修改！", e.getMessage());
		}

		// Two details exist: add wrote the first with its remark, and completedMark wrote the
		// second with status 2.
		list = call(post("/QrtzExecutionLogDetailAction/simpleQuery").param("rows", "10").param("page", "1")
				.param("qrtzExecutionLogId", id.toString()).param("sort", "id").param("order", "asc"));
		assertEquals(2, list.get("total"));
		List<Map<String, Object>> details = (List<Map<String, Object>>) list.get("rows");
		assertEquals("开始", details.get(0).get("detailInfo"));
		assertEquals(2, details.get(1).get("status"));
		Object detailId = details.get(1).get("id");
		found = (Map<String, Object>) call(post("/QrtzExecutionLogDetailAction/findById").param("id", detailId.toString())).get("data");
		assertEquals("完成", found.get("detailInfo"));
	}

	@Test
	public void aPolicyCodeQueryKeepsTheOtherFilters() throws Exception {
		jdbcTemplate.update("insert into T_CHANGE_INFO (ID, CHANGE_ID, POLICY_CODE) values (934001, 934001, 'P934001')");
		// The two logs differ only in their group.
		qrtzExecutionLogService.add(new JobDetail("934001", "changeA", SyncCoreDataJob.class), "开始", "7");
		qrtzExecutionLogService.add(new JobDetail("934001", "changeB", SyncCoreDataJob.class), "开始", "7");
		// Given policy code P934001 together with groupName changeA, exactly one log must remain,
		// which shows the group filter is kept when a policy code is given.
		Map<String, Object> list = call(post("/QrtzExecutionLogAction/simpleQuery").param("rows", "10").param("page", "1")
				.param("policyCode", "P934001").param("groupName", "changeA"));
		assertEquals(1, list.get("total"));
	}
}
