package com.calronix.common.authrity;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;

import com.calronix.test.WebTestBase;

import com.calronix.stub.portal.PortalSignIn;

import java.util.Date;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.map.ObjectMapper;
import org.springframework.core.io.support.PropertiesLoaderUtils;
import org.springframework.test.web.servlet.RequestBuilder;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/** Requests as the deployed application receives them (context /ybt), JSON answers read back. */
public abstract class AuthrityTestBase extends WebTestBase {

	protected static final String ERROR_PAGE = "/WEB-INF/view/common/error.jsp";

	/**
	 * MockMvc needs the URI to begin with the context path. The servlet path is set to the bare
	 * action path, so code that reads it sees the URL without /ybt.
	 */
	protected MockHttpServletRequestBuilder at(String path) {
		return get("/ybt" + path).contextPath("/ybt").servletPath(path);
	}

	/** A portal hand-over code for the given moment, as the portal stand-in issues it. */
	protected String validateCode(Date time) throws Exception {
		// The key is read from config.properties on the classpath on every call. The time is part
		// of the code, so a test can build an already expired one.
		return PortalSignIn.validateCode(PropertiesLoaderUtils.loadAllProperties("config.properties").getProperty("KEY_BYTES"), time);
	}

	/**
	 * The request runs with no expectations, so a 500 or a forward still returns whatever body was
	 * written.
	 */
	protected JsonNode json(RequestBuilder request) throws Exception {
		return new ObjectMapper().readTree(mockMvc.perform(request).andReturn().getResponse().getContentAsString());
	}
}
