/*
 * Base for the base-data tests: each test signs in first, then posts to the /ybt actions in that
 * session and reads the JSON answer or counts rows with SQL.
 */
package com.calronix.ybt.basefeature;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import com.calronix.test.WebTestBase;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.map.ObjectMapper;
import org.junit.Before;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.web.servlet.RequestBuilder;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/** Requests of the signed-in administrator to the base-data actions, JSON answers read back. */
public abstract class BasefeatureTestBase extends WebTestBase {

	protected MockHttpSession session;

	@Before
	public void signIn() throws Exception {
		session = signedIn();
	}

	/**
	 * Both contextPath and servletPath must be set so that /ybt + path splits into them; for
	 * example, /ybt/HospitalAction/add splits into /ybt and /HospitalAction/add.
	 */
	protected MockHttpServletRequestBuilder as(String path) {
		return post("/ybt" + path).contextPath("/ybt").servletPath(path).session(session);
	}

	protected JsonNode json(RequestBuilder request) throws Exception {
		// Parses the body whatever the status; tests that expect a refusal use mockMvc with
		// status() instead.
		return new ObjectMapper().readTree(mockMvc.perform(request).andReturn().getResponse().getContentAsString());
	}

	protected long count(String sql, Object... args) {
		return jdbcTemplate.queryForObject(sql, Long.class, args);
	}
}
