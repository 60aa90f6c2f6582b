package com.calronix.test;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import com.calronix.common.authrity.interceptor.AuthenticationFilter;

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
		// the sign-in gate, with the init parameters web.xml gives it
		MockFilterConfig filterConfig = new MockFilterConfig(wac.getServletContext(), "authenticationFilter");
		filterConfig.addInitParameter("filterPage", "AuUserAction/login");
		filterConfig.addInitParameter("defaultErrorPage", "/WEB-INF/view/common/error.jsp");
		AuthenticationFilter filter = new AuthenticationFilter();
		filter.init(filterConfig);
		mockMvc = MockMvcBuilders.webAppContextSetup(wac).addFilters(filter).build();
	}

	/** A session with the seeded administrator signed in through AuUserAction/login. */
	protected MockHttpSession signedIn() throws Exception {
		return (MockHttpSession) mockMvc.perform(post("/ybt/AuUserAction/login").contextPath("/ybt")
				.param("username", "admin").param("password", "admin123")).andReturn().getRequest().getSession();
	}
}
