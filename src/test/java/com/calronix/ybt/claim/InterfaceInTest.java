/*
 * Posts XML bodies to three endpoints the way the core system calls them: core sets the caller's
 * headers, and txLife wraps each payload in the TXLife request envelope. Each test reads the
 * resultCode out of the reply text returned by body, then queries the rows the endpoint wrote. The
 * sub-licence tests rely on transRefGUID. A guid already taken is answered 006. A revocation whose
 * times lack a clock time is answered 004, and the same guid can then be sent again with full
 * times.
 */
package com.calronix.ybt.claim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import com.calronix.stub.core.CoreStandIn;

import java.util.Map;

import org.junit.Test;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/**
 * XML interfaces the core system calls: investigation feedback, the sub-licence (authorisation)
 * sync and the image-scan notice, each logged in T_QUERY_MESSAGE where the code logs it.
 */
public class InterfaceInTest extends ClaimOutTestBase {

	/** a call as the core system makes it: its headers and an XML body */
	private static MockHttpServletRequestBuilder core(String path, String serviceCode) {
		// MessageID is built from the service code, so every call to one endpoint carries the same
		// MessageID.
		return post(path).header("ServiceCode", serviceCode).header("SystemCode", "CORE").header("MessageID", "m-" + serviceCode);
	}

	/**
	 * transRefGUID is the key the sub-licence sync logs under KEY_MESSAGE, and the key whose
	 * repetition the tests show refused.
	 */
	private static String txLife(String guid, String payload) {
		return "<TXLife><TXLifeRequest><transRefGUID>" + guid + "</transRefGUID><transType>T</transType>" + payload
				+ "</TXLifeRequest></TXLife>";
	}

	@Test
	public void investigationFeedbackUpdatesTheTaskItsFilesAndBackInfo() throws Exception {
		// Task 880001 for inspection 5501 of case SC5501 starts at status 1; the feedback names
		// the same case and inspection.
		jdbcTemplate.update("insert into T_INVESTIGATION_INFO (ID, INSPECT_ID, SINGLE_CODE, CLAIM_ACCIDENTS_INFO_ID, STATUS)"
				+ " values (880001, 5501, 'SC5501', 66, 1)");
		String xml = txLife("inv1", "<InspectInfo><caseNo>SC5501</caseNo><inspectId>5501</inspectId><status>3</status>"
				+ "<report>已查</report><evidenceGotDate>2024-01-02</evidenceGotDate>"
				+ "<backInfo><backUser>u1</backUser><backDesc>补材料</backDesc><backTime>2024-01-03 10:00:00</backTime></backInfo>"
				+ "<filePathList><attach>&lt;![CDATA[/files/a.pdf]]&gt;</attach><fileName>a.pdf</fileName></filePathList>"
				+ "</InspectInfo>");
		String answer = body(core("/ybt/InvestigationInfoAction/returnInvestigationInfo", "C80000022").content(xml.getBytes("UTF-8")));
		assertTrue(answer, answer.contains("<resultCode>000</resultCode>"));
		Map<String, Object> row = jdbcTemplate.queryForMap("select * from T_INVESTIGATION_INFO where ID = 880001");
		assertEquals(3, ((Number) row.get("STATUS")).intValue());
		assertEquals("已查", row.get("REPORT"));
		assertTrue(((Number) row.get("CANCEL_DATE_NUM")).intValue() > 1);
		assertEquals("u1", jdbcTemplate.queryForObject("select BACK_USER from T_INVESTIGATION_RETURN_INFO where INVESTIGATION_INFO_ID = 880001", String.class));
		assertEquals("http://127.0.0.1:" + CoreStandIn.configuredPort() + "/files/a.pdf", jdbcTemplate.queryForObject(
				"select ATTACH from T_INVESTIGATION_FILE_INFO where INVESTIGATION_INFO_ID = 880001 and SINGLE_CODE = 'SC5501'", String.class));

		// an unknown task is answered 096 and nothing is written
		answer = body(core("/ybt/InvestigationInfoAction/returnInvestigationInfo", "C80000022").content(
				txLife("inv2", "<InspectInfo><caseNo>NONE</caseNo><inspectId>5501</inspectId><status>9</status></InspectInfo>").getBytes("UTF-8")));
		// An unknown case is answered 096, and task 880001 keeps the status 3 set by the first
		// feedback.
		assertTrue(answer, answer.contains("<resultCode>096</resultCode>"));
		assertEquals(3, jdbcTemplate.queryForObject("select STATUS from T_INVESTIGATION_INFO where ID = 880001", Integer.class).intValue());
	}

	/**
	 * BusinessType 1 grants and 2 revokes, as the tests show by AUTH_STATUS. UpdateTime is also
	 * sent as CancelTime, and the two group elements give two T_AUTH_USER_GROUP rows.
	 */
	private static String auth(String guid, int type, String updateTime) {
		return txLife(guid, "<AuthInfo><BusinessType>" + type + "</BusinessType><AuthId>7701</AuthId><AuthFrom>1</AuthFrom><AuthTo>2</AuthTo>"
				+ "<AuthStartDate>2024-01-01</AuthStartDate><AuthEndDate>2024-12-31</AuthEndDate><AuthStatus>1</AuthStatus>"
				+ "<UpdateTime>" + updateTime + "</UpdateTime><InsertTime>2024-01-01</InsertTime><CancleId>0</CancleId>"
				+ "<CancelTime>" + updateTime + "</CancelTime><AuthUserGroupInfo><GroupId>31</GroupId></AuthUserGroupInfo>"
				+ "<AuthUserGroupInfo><GroupId>32</GroupId></AuthUserGroupInfo></AuthInfo>");
	}

	@Test
	public void subLicenceGrantRevokeAndRepeat() throws Exception {
		String answer = body(core("/ybt/ClaimSublicenseMessageAction/sublicenseMessage", "C80000032").content(auth("lic1", 1, "2024-01-01").getBytes("UTF-8")));
		assertTrue(answer, answer.contains("<resultCode>000</resultCode>"));
		assertEquals(1, jdbcTemplate.queryForObject("select AUTH_STATUS from T_AUTH_INFO where AUTH_ID = 7701", Integer.class).intValue());
		assertEquals(2, jdbcTemplate.queryForObject("select count(*) from T_AUTH_USER_GROUP where AUTH_ID = 7701", Integer.class).intValue());
		assertEquals(1, jdbcTemplate.queryForObject("select count(*) from T_QUERY_MESSAGE where KEY_MESSAGE = 'lic1'"
				+ " and STATE = 'Y' and MESSAGE_TYPE = 'C80000032'", Integer.class).intValue());

		// the same transaction again is refused
		answer = body(core("/ybt/ClaimSublicenseMessageAction/sublicenseMessage", "C80000032").content(auth("lic1", 1, "2024-01-01").getBytes("UTF-8")));
		assertTrue(answer, answer.contains("<resultCode>006</resultCode>"));

		// revocation needs full times; then the grant is marked revoked
		answer = body(core("/ybt/ClaimSublicenseMessageAction/sublicenseMessage", "C80000032").content(auth("lic2", 2, "2024-02-01 10:00:00").getBytes("UTF-8")));
		assertTrue(answer, answer.contains("<resultCode>000</resultCode>"));
		assertEquals(2, jdbcTemplate.queryForObject("select AUTH_STATUS from T_AUTH_INFO where AUTH_ID = 7701", Integer.class).intValue());
	}

	@Test
	public void subLicenceRevocationSentAgainIsRefused() throws Exception {
		// a revocation refused for its time can be sent again corrected; once taken, the same transaction is refused
		String answer = body(core("/ybt/ClaimSublicenseMessageAction/sublicenseMessage", "C80000032").content(auth("lic3", 2, "2024-03-01").getBytes("UTF-8")));
		assertTrue(answer, answer.contains("<resultCode>004</resultCode>"));
		answer = body(core("/ybt/ClaimSublicenseMessageAction/sublicenseMessage", "C80000032").content(auth("lic3", 2, "2024-03-01 10:00:00").getBytes("UTF-8")));
		assertTrue(answer, answer.contains("<resultCode>000</resultCode>"));
		answer = body(core("/ybt/ClaimSublicenseMessageAction/sublicenseMessage", "C80000032").content(auth("lic3", 2, "2024-03-01 10:00:00").getBytes("UTF-8")));
		assertTrue(answer, answer.contains("<resultCode>006</resultCode>"));
	}

	@Test
	public void imageNoticeThatIsNoXmlGetsTheErrorReply() throws Exception {
		// A body cut off inside TXLifeRequest cannot be parsed, and the reply carries resultCode
		// 096.
		String answer = body(core("/ybt/ClaimAcceptInfoAction/videoSuccess", "C80000028").content("<TXLife><TXLifeRequest>".getBytes("UTF-8")));
		assertTrue(answer, answer.contains("<resultCode>096</resultCode>"));
	}
}
