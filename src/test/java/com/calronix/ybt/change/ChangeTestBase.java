/*
 * Supplies the request helpers the change tests share. Every call is a POST under the /ybt context
 * path carrying one lazily created signed-in session. json() turns the response body into a map,
 * or rethrows the exception the controller raised so tests can catch the action's own exception
 * type and message.
 */
package com.calronix.ybt.change;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import com.calronix.test.WebTestBase;

import java.util.Map;

import org.codehaus.jackson.map.ObjectMapper;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.web.servlet.MvcResult;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/**
 * Calls the change actions as the screens do: posted form fields, the signed-in administrator,
 * the JSON answer read back (an exception the action raised is thrown).
 */
public abstract class ChangeTestBase extends WebTestBase {

	private MockHttpSession session;

	protected MockHttpSession session() throws Exception {
		// The session is created on first use and then reused, so all calls of one test instance
		// share the same sign-in.
		if (session == null) {
			session = signedIn();
		}
		return session;
	}

	protected ResultActions call(String url, String... params) throws Exception {
		MockHttpServletRequestBuilder request = post("/ybt" + url).contextPath("/ybt").session(session());
		// params are name/value pairs read two at a time, and an odd count fails with an index
		// error on the last name.
		for (int i = 0; i < params.length; i += 2) {
			request.param(params[i], params[i + 1]);
		}
		return mockMvc.perform(request);
	}

	@SuppressWarnings("unchecked")
	protected Map<String, Object> json(String url, String... params) throws Exception {
		MvcResult result = call(url, params).andReturn();
		// Rethrowing lets a test assert on the action's exception and message instead of parsing
		// an error response.
		if (result.getResolvedException() != null) {
			throw result.getResolvedException();
		}
		return new ObjectMapper().readValue(result.getResponse().getContentAsString(), Map.class);
	}

	@SuppressWarnings("unchecked")
	protected Map<String, Object> data(Map<String, Object> answer) {
		return (Map<String, Object>) answer.get("data");
	}

	protected String id(Map<String, Object> answer) {
		return String.valueOf(data(answer).get("id"));
	}

	protected int count(String sql, Object... args) {
		return jdbcTemplate.queryForObject(sql, Integer.class, args).intValue();
	}
}
