/*
 * Checks two paths of the claim module. One renders the pay detail view for a bill pay and a
 * liability pay, reading the values as the JSP would show them. The other sends an elastic case
 * push in the core's XML format. It then follows the new batch into the case listing.
 */
package com.calronix.ybt.claim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import com.calronix.stub.core.CoreStandIn;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.jsp.el.ExpressionEvaluator;

import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.mock.web.MockPageContext;
import org.springframework.web.servlet.ModelAndView;

/**
 * The pay detail view of its two callers (a bill pay, a liability pay) and the elastic terrace's push of a case
 * (ElasticAction/elasticTerrace, as the core system calls it).
 */
public class ClaimPayDetailAndElasticTest extends ClaimOutTestBase {

	@BeforeClass
	public static void core() throws Exception {
		// Started once for the class, before any test runs.
		CoreStandIn.start();
	}

	/** the detail view's rows as its c:if and c:out tags evaluate them (JSTL's expression evaluator) on the action's entity */
	private Map<String, String> detail(String action, String id) throws Exception {
		// The session is created only when first needed, because this helper calls mockMvc
		// directly and not through the shared call helpers.
		if (session == null) {
			session = signedIn();
		}
		// The context path is set so the request URI matches the app's mapping; only the model and
		// view name are used from the result.
		ModelAndView view = mockMvc.perform(post("/ybt/" + action + "/findById").param("id", id).param("isModify", "0").contextPath("/ybt")
				.session(session)).andReturn().getModelAndView();
		MockPageContext page = new MockPageContext();
		page.setAttribute("entity", view.getModel().get("entity"));
		ExpressionEvaluator el = page.getExpressionEvaluator();
		Map<String, String> rows = new HashMap<String, String>();
		// Reads the view's JSP source by view name and matches each row: group 1 is the optional
		// c:if test, group 2 the th label used as key, group 3 the c:out expression.
		Matcher row = Pattern.compile("(?:<c:if test=\"([^\"]*)\">)?<tr><th>(\\w+)</th><td><c:out value=\"([^\"]*)\"/>").matcher(new String(
				Files.readAllBytes(Paths.get("src/main/webapp/WEB-INF/view/" + view.getViewName() + ".jsp")), "UTF-8"));
		while (row.find()) {
			// A row behind a c:if is kept only when its test, evaluated against the page holding
			// entity, is true; rows with no c:if are always kept.
			if (row.group(1) == null || (Boolean) el.evaluate(row.group(1), Boolean.class, null, null)) {
				// String.valueOf turns a null result into the text "null", so a missing value
				// shows up in the map and does not fail here.
				rows.put(row.group(2), String.valueOf(el.evaluate(row.group(3), Object.class, null, null)));
			}
		}
		return rows;
	}

	@Test
	public void payDetailViewShowsABillPayAndALiabilityPay() throws Exception {
		// Bill pay 925201 and liability pay 925203 share case 925202, product 60001 and liability
		// 600012, but pay 720 and 320, so each view must show its own amount.
		jdbcTemplate.update("INSERT INTO T_CLAIM_BILL_INFO (ID, BILL_CODE, CLAIM_ACCIDENTS_INFO_ID, HAPPEN_AMOUNT) VALUES (925201, 'BILL925201', 925202, 1000)");
		jdbcTemplate.update("INSERT INTO T_BILL_PAY (ID, CLAIM_BILL_INFO_ID, CLAIM_ACCIDENTS_INFO_ID, PRODUCT_ID, LIAB_ID, PAY_AMOUNT) VALUES (925201, 925201, 925202, 60001, 600012, 720)");
		jdbcTemplate.update("INSERT INTO T_LIABILITY_PAY (ID, COMPENSATE_POLICY_ID, CLAIM_ACCIDENTS_INFO_ID, POLICY_TYPE, PRODUCT_ID, LIAB_ID, PAY_AMOUNT)"
				+ " VALUES (925203, 925204, 925202, 1, 60001, 600012, 320)");
		Map<String, String> bill = detail("BillPayAction", "925201");
		// The amount is parsed as a double with a small tolerance, so a rendering such as "720.0"
		// still matches 720.
		assertEquals(720, Double.parseDouble(bill.get("payAmount")), 1e-6);
		assertEquals("600012", bill.get("liabId"));
		Map<String, String> liability = detail("LiabilityPayAction", "925203");
		assertEquals(320, Double.parseDouble(liability.get("payAmount")), 1e-6);
		assertEquals("925204", liability.get("compensatePolicyId"));
	}

	@SuppressWarnings("unchecked")
	@Test
	public void elasticTerracesCaseIsListedUnderItsBatch() throws Exception {
		// The transType T in the body matches the ServiceCode header sent below; the claimant name
		// and id data become the case's insured.
		String push = "<TXLife><TXLifeRequest><transRefGUID>el925</transRefGUID><transType>T</transType><reportCase><organId>1000000</organId>"
				+ "<policyCode>925509</policyCode><relationId>1</relationId><applyName>张三</applyName><receiptNum>2</receiptNum>"
				+ "<relationWithBene>00</relationWithBene><claimername>张三</claimername><claimerGender>1</claimerGender><certiType>1</certiType>"
				+ "<certiCode>110101199001011234</certiCode><accidentTime>2026-03-05</accidentTime><payMode>2</payMode></reportCase></TXLifeRequest></TXLife>";
		String answer = body(post("/ybt/ElasticAction/elasticTerrace").header("ServiceCode", "T").header("SystemCode", "CORE").header("MessageID", "m-el925")
				.content(push.getBytes("UTF-8")));
		// The new batch's code is read from the XML answer; the answer is the failure message if
		// no batchNo is found.
		Matcher batchNo = Pattern.compile("<batchNo>(\\w+)</batchNo>").matcher(answer);
		assertTrue(answer, batchNo.find());
		Map<String, Object> batch = jdbcTemplate.queryForMap("SELECT ID, STATE, IS_ELASTIC FROM T_CLAIM_ACCEPT_INFO WHERE BATCH_CODE = ?", batchNo.group(1));
		// A freshly pushed batch is expected in state A1 and flagged Y as elastic.
		assertEquals("A1:Y", batch.get("STATE") + ":" + batch.get("IS_ELASTIC"));
		Map<String, Object> cases = json(post("/ybt/ClaimAccidentsInfoAction/simpleQueryByCAId").param("claimAcceptInfoId", String.valueOf(batch.get("ID")))
				.param("rows", "10").param("page", "1"));
		// Exactly one case is listed, and it carries the claimant name and the opening state D1.
		assertEquals(1, cases.get("total"));
		assertEquals("张三:D1", ((List<Map<String, Object>>) cases.get("rows")).get(0).get("name") + ":" + ((List<Map<String, Object>>) cases.get("rows")).get(0).get("state"));
	}
}
