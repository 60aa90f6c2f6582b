package com.calronix.test;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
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
	public void buildMockMvc() {
		mockMvc = MockMvcBuilders.webAppContextSetup(wac).build();
	}
}
