/*
 * Renders the JSP pages that recognizee-info actions forward to, through Tomcat's Jasper servlet
 * over a mock context rooted at src/main/webapp, and checks fragments of the HTML they produce.
 * Each action runs through perform or call from WebTestBase. render then copies that result's
 * request parameters and model into a fresh request and has the JspServlet compile and run the
 * forwarded page. The test's steps depend on order: the synced insure message, the list template
 * and its detail field must exist before the entry screen renders, and the policy code update must
 * come before the query.
 */
package com.calronix.ybt.contract;

import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import java.nio.file.Files;
import java.util.Map;

import javax.servlet.descriptor.JspConfigDescriptor;

import org.apache.jasper.servlet.JasperInitializer;
import org.apache.jasper.servlet.JspServlet;
import org.apache.tomcat.InstanceManager;
import org.apache.tomcat.SimpleInstanceManager;
import org.junit.Test;
import org.springframework.core.io.FileSystemResourceLoader;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockServletConfig;
import org.springframework.mock.web.MockServletContext;
import org.springframework.test.web.servlet.MvcResult;

import com.calronix.test.WebTestBase;

/**
 * The insured person's views of recognizeeInfoPeople rendered as jetty:run renders them (Jasper), with the model
 * their actions hand them.
 */
public class RecognizeeInfoViewsTest extends WebTestBase {

	/** the page the result forwards to, rendered with the result's model */
	String render(MvcResult result) throws Exception {
		// FileSystemResourceLoader resolves page paths against src/main/webapp on disk, so the
		// JSPs the application ships are the ones compiled.
		MockServletContext context = new MockServletContext("src/main/webapp", new FileSystemResourceLoader()) {
			@Override
			public JspConfigDescriptor getJspConfigDescriptor() {
				return null; // web.xml has no jsp-config
			}
		};
		// Jasper's servlet obtains its instance manager from this context attribute;
		// SimpleInstanceManager creates tag handlers by plain reflection.
		context.setAttribute(InstanceManager.class.getName(), new SimpleInstanceManager());
		// Sets up Jasper's context-wide state, which has to exist before jsp.init below; a null
		// class set is passed because nothing is scanned by type.
		new JasperInitializer().onStartup(null, context);
		MockServletConfig config = new MockServletConfig(context, "jsp");
		// Jasper writes generated sources and classes into the scratch directory, and each render
		// call gets a fresh one.
		config.addInitParameter("scratchdir", Files.createTempDirectory("jsp").toString());
		JspServlet jsp = new JspServlet();
		jsp.init(config);
		// Collapses doubled slashes in the forwarded URL, so a path such as "/WEB-INF//page.jsp"
		// becomes "/WEB-INF/page.jsp".
		String url = result.getResponse().getForwardedUrl().replace("//", "/");
		MockHttpServletRequest request = new MockHttpServletRequest(context, "GET", url);
		// When no include attributes are set, JspServlet picks the page from the servlet path, so
		// the forwarded URL goes there.
		request.setServletPath(url);
		// Links that pages build from the context path come out as /ybt/..., which the
		// action="/ybt/..." assertions rely on.
		request.setContextPath("/ybt");
		request.setParameters(result.getRequest().getParameterMap());
		// Model entries become request attributes, the way a real forward would expose them to the
		// page.
		for (Map.Entry<String, Object> e : result.getModelAndView().getModel().entrySet()) {
			request.setAttribute(e.getKey(), e.getValue());
		}
		MockHttpServletResponse response = new MockHttpServletResponse();
		jsp.service(request, response);
		return response.getContentAsString();
	}

	@Test
	public void viewsServeTheListRowTheStaffEntryAndThePolicyQuery() throws Exception {
		// The id comes from the table's sequence, so the inserted row does not collide with rows
		// already present.
		long id = jdbcTemplate.queryForObject("select S_RECOGNIZEE_INFO_TEMP.NEXTVAL from DUAL", Long.class);
		jdbcTemplate.update("insert into T_RECOGNIZEE_INFO_TEMP (ID, SERIAL_NUMBER, PERSON_NAME) values (?, '7', '周七')", id);
		String row = render(perform(post("/ybt/security/RecognizeeInfoTempAction/findByIdRef").param("id", String.valueOf(id)).param("sendCode", "RV-0")));
		// the row's form posts the send code its update reads
		assertTrue(row, row.contains("value=\"周七\"") && row.contains("<input type=\"hidden\" name=\"sendCode\" value=\"RV-0\"/>"));

		// the staff entry's change screen: the list template (1102) of the policy's product, the row by its id
		perform(post("/ybt/InsureInfoAction/syncInsure").header("ServiceCode", "T").header("SystemCode", "CORE").header("MessageID", "M1")
				.content(("<TXLife><TXLifeRequest><transType>T</transType><SendCode>RV-1</SendCode><PolicyId>7</PolicyId><PlanMode>1</PlanMode>"
						+ "<PlanInfo><PlanNumber>A</PlanNumber><PlanName>在职</PlanName><PlanInsuredAmount>10000</PlanInsuredAmount>"
						+ "<ProductInfo><ProductId>17412</ProductId><ProductNum>17412</ProductNum></ProductInfo></PlanInfo></TXLifeRequest></TXLife>")
						.getBytes("UTF-8")));
		// call returns the parsed response body; the new template's id is read from its data map.
		Object template = ((Map<?, ?>) call(post("/ybt/CustomizationMainAction/add").param("characterNumber", "RV-1").param("characterName", "清单模板RV-1")
				.param("customType", "1102").param("productIds[0].productId", "17412")).get("data")).get("id");
		// Gives the template a single field, so the entry screen is expected to show exactly one
		// labelled personName input.
		perform(post("/ybt/CustomizationDetailAction/add").param("customizationId", String.valueOf(template)).param("customField", "PERSON_NAME")
				.param("entityName", "personName").param("displayName", "姓名"));
		String entry = render(perform(post("/ybt/security/RecognizeeInfoAction/insuredEntry").param("sendCode", "RV-1")
				.param("id", String.valueOf(id)).param("isModify", "1")));
		assertTrue(entry, entry.contains("<input type=\"hidden\" name=\"id\" value=\"" + id + "\"/>")
				&& entry.contains("<input type=\"hidden\" name=\"sendCode\" value=\"RV-1\"/>")
				&& entry.contains("<tr><th>姓名</th><td><input name=\"personName\"/></td></tr>"));
		// the policy list row's detail (srcId 1) saves the policy list row, a list row's detail the list row
		String detail = render(perform(post("/ybt/security/RecognizeeInfoAction/insuredEntryDetail").param("sendCode", "RV-1")
				.param("id", String.valueOf(id)).param("isModify", "1").param("srcId", "1")));
		// Same row and send code as the detail above, but through the list row's action, so the
		// two form actions can be compared.
		String listDetail = render(perform(post("/ybt/security/RecognizeeInfoTempAction/queryDetail").param("sendCode", "RV-1").param("id", String.valueOf(id))));
		assertTrue(detail + listDetail, detail.contains("action=\"/ybt/security/RecognizeeInfoAction/update\"")
				&& listDetail.contains("action=\"/ybt/security/RecognizeeInfoTempAction/update\""));

		// the insured query opened by policy code lists the policy the action found
		perform(post("/ybt/InsureInfoAction/update").param("id", jdbcTemplate.queryForObject("select ID from T_INSURE_INFO where SEND_CODE = 'RV-1'",
				String.class)).param("policyCode", "PC-RV1"));
		// A second template, of type 1103, for the same product; the query entry needs it, but its
		// id is never used.
		call(post("/ybt/CustomizationMainAction/add").param("characterNumber", "RV-2").param("characterName", "清单查询RV-2")
				.param("customType", "1103").param("productIds[0].productId", "17412"));
		String query = render(perform(post("/ybt/security/RecognizeeInfoAction/queryInsuredListEntry").param("policyCode", "PC-RV1")));
		// The & in the link is rendered as &amp; because the page escapes it.
		assertTrue(query, query.contains("投保单号 RV-1 ") && query.contains("queryRecognizeeInfoList?sendCode=RV-1&amp;"));
	}
}
