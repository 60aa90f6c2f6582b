package com.calronix.test;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import com.calronix.common.authrity.interceptor.AuthenticationFilter;
import com.calronix.common.authrity.interceptor.ResponseCharsetFilter;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.codehaus.jackson.map.ObjectMapper;
import org.springframework.test.web.servlet.MvcResult;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mock.web.MockFilterConfig;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.ContextHierarchy;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.test.context.web.WebAppConfiguration;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.setup.MockMvcBuilders;
import org.springframework.web.context.WebApplicationContext;

/**
 * The application's own contexts as web.xml starts them (root and MVC), on the H2 stand-in.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@WebAppConfiguration
@ContextHierarchy({
		// classpath* loads every matching applicationContext-*.xml on the classpath; the root
		// context is the parent of the mvc context.
		@ContextConfiguration(name = "root", locations = "classpath*:spring/applicationContext-*.xml"),
		@ContextConfiguration(name = "mvc", locations = "classpath:spring/mvc/spring-mvc.xml") })
public abstract class WebTestBase {

	@Autowired
	protected WebApplicationContext wac;

	@Autowired
	protected JdbcTemplate jdbcTemplate;

	protected MockMvc mockMvc;

	@Before
	public void buildMockMvc() throws Exception {
		// the answers' charset and the sign-in gate, with the init parameters web.xml gives it
		MockFilterConfig filterConfig = new MockFilterConfig(wac.getServletContext(), "authenticationFilter");
		// Every param-name/param-value pair in web.xml is taken, not only the authentication
		// filter's; a value stops at the first '<'.
		Matcher param = Pattern.compile("<param-name>(\\w+)</param-name>\\s*<param-value>([^<]*)</param-value>")
				.matcher(new String(Files.readAllBytes(Paths.get("src/main/webapp/WEB-INF/web.xml")), "UTF-8"));
		while (param.find()) {
			filterConfig.addInitParameter(param.group(1), param.group(2));
		}
		AuthenticationFilter filter = new AuthenticationFilter();
		filter.init(filterConfig);
		// The charset filter runs first, then the sign-in gate.
		mockMvc = MockMvcBuilders.webAppContextSetup(wac).addFilters(new ResponseCharsetFilter(), filter).build();
	}

	/** A session with the seeded administrator signed in through AuUserAction/login. */
	protected MockHttpSession signedIn() throws Exception {
		// The login request's session is returned whether or not the sign-in succeeded.
		return (MockHttpSession) mockMvc.perform(post("/ybt/AuUserAction/login").contextPath("/ybt")
				.param("username", "admin").param("password", "admin123")).andReturn().getRequest().getSession();
	}

	/** The seeded administrator's session, signed in at the first request of a test. */
	protected MockHttpSession session;

	/** A request under the context path in that session; an exception the handler raised is thrown here. */
	protected MvcResult perform(MockHttpServletRequestBuilder request) throws Exception {
		// JUnit makes a new instance for each test method, so this signs in once per test.
		if (session == null) {
			session = signedIn();
		}
		// The request URIs start with /ybt; setting that as the context path leaves the rest as
		// the path the handlers map.
		MvcResult result = mockMvc.perform(request.contextPath("/ybt").session(session)).andReturn();
		// Exceptions handled by a resolver are rethrown, so a test fails on the handler's own
		// error rather than on the response.
		if (result.getResolvedException() != null) {
			throw result.getResolvedException();
		}
		return result;
	}

	/** The JSON answer of such a request. */
	@SuppressWarnings("unchecked")
	protected Map<String, Object> call(MockHttpServletRequestBuilder request) throws Exception {
		// The body must be a JSON object; an array or an empty body fails here.
		return new ObjectMapper().readValue(perform(request).getResponse().getContentAsString(), Map.class);
	}
}
