package com.calronix.common.arithmetic;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.calronix.common.authrity.entity.CompanyOrgan;
import com.calronix.common.authrity.entity.User;
import com.calronix.common.authrity.utils.UserSession;
import com.calronix.test.WebTestBase;

import java.util.Map;

import org.codehaus.jackson.map.ObjectMapper;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/**
 * Calls the rule engine's actions as the screens do: posted form fields, a signed-in session,
 * the JSON answer read back.
 */
public abstract class ArithmeticTestBase extends WebTestBase {

	protected MockHttpSession session() {
		User user = new User();
		user.setUserId(1L);
		user.setOrganId("1000000");
		CompanyOrgan organ = new CompanyOrgan();
		organ.setOrganId(1000000L);
		user.setCompanyOrgan(organ);
		MockHttpSession session = new MockHttpSession();
		session.setAttribute(UserSession.USER_INFO_KEY, user);
		return session;
	}

	protected ResultActions call(String url, String... params) throws Exception {
		MockHttpServletRequestBuilder request = post(url).session(session());
		for (int i = 0; i < params.length; i += 2) {
			request.param(params[i], params[i + 1]);
		}
		return mockMvc.perform(request);
	}

	/** Posts to a JSON action and returns its answer. */
	@SuppressWarnings("unchecked")
	protected Map<String, Object> json(String url, String... params) throws Exception {
		String body = call(url, params).andExpect(status().isOk()).andReturn().getResponse().getContentAsString();
		return new ObjectMapper().readValue(body, Map.class);
	}

	@SuppressWarnings("unchecked")
	protected Map<String, Object> data(Map<String, Object> answer) {
		return (Map<String, Object>) answer.get("data");
	}

	protected String id(Map<String, Object> answer) {
		return String.valueOf(data(answer).get("id"));
	}
}
