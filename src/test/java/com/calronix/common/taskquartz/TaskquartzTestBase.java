package com.calronix.common.taskquartz;

import com.calronix.test.WebTestBase;

import java.util.Map;

import org.codehaus.jackson.map.ObjectMapper;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.web.servlet.MvcResult;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/**
 * Helpers of the taskquartz tests: an action's JSON answer, waiting for a run's log.
 */
public abstract class TaskquartzTestBase extends WebTestBase {

	/**
	 * This field hides WebTestBase.session, so call() here signs in and keeps a session of its
	 * own, apart from the one perform() uses.
	 */
	MockHttpSession session;

	/** the action's JSON answer, asked by the signed-in administrator; an exception the action raised is thrown here */
	@SuppressWarnings("unchecked")
	@Override
	protected Map<String, Object> call(MockHttpServletRequestBuilder request) throws Exception {
		if (session == null) {
			session = signedIn();
		}
		MvcResult result = mockMvc.perform(request.session(session)).andReturn();
		if (result.getResolvedException() != null) {
			throw result.getResolvedException();
		}
		return new ObjectMapper().readValue(result.getResponse().getContentAsString(), Map.class);
	}

	/** waits (a few seconds at most) until the task has a log row of the given status and remark */
	int waitForLog(String jobName, Integer status, String remark) throws InterruptedException {
		// A hundred polls 100 ms apart give about ten seconds before it gives up and answers 0.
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
}
