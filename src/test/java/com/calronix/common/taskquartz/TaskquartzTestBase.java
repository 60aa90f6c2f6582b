package com.calronix.common.taskquartz;

import com.calronix.common.authrity.entity.User;
import com.calronix.common.authrity.utils.UserSession;
import com.calronix.test.WebTestBase;

import java.util.Map;

import org.codehaus.jackson.map.ObjectMapper;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.web.servlet.MvcResult;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/**
 * Helpers of the taskquartz tests: a session with a user, an action's JSON answer, waiting for a run's log.
 */
public abstract class TaskquartzTestBase extends WebTestBase {

	MockHttpSession session() {
		MockHttpSession session = new MockHttpSession();
		User user = new User();
		user.setUserId(1L);
		session.setAttribute(UserSession.USER_INFO_KEY, user);
		return session;
	}

	/** the action's JSON answer; an exception the action raised is thrown here */
	@SuppressWarnings("unchecked")
	Map<String, Object> call(MockHttpServletRequestBuilder request) throws Exception {
		MvcResult result = mockMvc.perform(request.session(session())).andReturn();
		if (result.getResolvedException() != null) {
			throw result.getResolvedException();
		}
		return new ObjectMapper().readValue(result.getResponse().getContentAsString(), Map.class);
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
}
