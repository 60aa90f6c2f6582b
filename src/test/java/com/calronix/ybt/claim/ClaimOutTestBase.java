package com.calronix.ybt.claim;

import com.calronix.test.WebTestBase;

import java.util.Map;

import org.codehaus.jackson.map.ObjectMapper;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.web.servlet.MvcResult;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/**
 * Helpers of the claim investigation/outsourcing/message-log tests: an action's answer, asked by
 * the signed-in administrator.
 */
public abstract class ClaimOutTestBase extends WebTestBase {

	/**
	 * Signed in on first use and reused by the later requests of the same test; JUnit makes a new
	 * instance per test, so each test signs in afresh.
	 */
	MockHttpSession session;

	/** the action's raw answer; an exception the action raised is thrown here */
	String body(MockHttpServletRequestBuilder request) throws Exception {
		if (session == null) {
			session = signedIn();
		}
		MvcResult result = mockMvc.perform(request.contextPath("/ybt").session(session)).andReturn();
		// Rethrowing puts the action's own exception in the test's trace instead of an error body
		// that fails a later, less telling assert.
		if (result.getResolvedException() != null) {
			throw result.getResolvedException();
		}
		return result.getResponse().getContentAsString();
	}

	@SuppressWarnings("unchecked")
	Map<String, Object> json(MockHttpServletRequestBuilder request) throws Exception {
		// Small JSON numbers come back as Integer, which is why callers can compare a total with
		// assertEquals(1, ...).
		return new ObjectMapper().readValue(body(request), Map.class);
	}

	/** waits (a few seconds at most) until the query counts at least one row */
	int waitFor(String countSql, Object... args) throws InterruptedException {
		// 100 tries 100 ms apart: about 10 seconds before it gives up with 0.
		for (int i = 0; i < 100; i++) {
			int n = jdbcTemplate.queryForObject(countSql, Integer.class, args);
			if (n > 0) {
				// The count itself is returned, so a caller asserting 1 also fails when more than
				// one row matches.
				return n;
			}
			Thread.sleep(100);
		}
		return 0;
	}
}
