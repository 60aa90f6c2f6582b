/*
 * Exercises sign-in and the request gate through MockMvc, using the json, at and ERROR_PAGE
 * helpers of AuthrityTestBase. A password login stores a User in the session under USER_INFO_KEY.
 * A portal hand-over sends userId with a validateCode built by validateCode(Date); the gate
 * accepts only a fresh code made with the right key and forwards every other request to
 * ERROR_PAGE. After a hand-over, a URL tied in T_AU_URL to a group is refused, while one with no
 * entry there passes.
 */
package com.calronix.common.authrity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.forwardedUrl;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.cookie;

import com.calronix.common.authrity.entity.User;
import com.calronix.common.authrity.utils.ThreeDes;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.servlet.http.Cookie;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockHttpSession;

/** Sign-in by password and by portal hand-over, the gate and the per-URL permission check. */
public class SignInTest extends AuthrityTestBase {

	@Test
	public void signInByPasswordAndWrongPasswordRefused() throws Exception {
		// A fresh session lets the test prove that the refused attempt stored no user in it.
		MockHttpSession session = new MockHttpSession();
		// A wrong password still gets a JSON answer, but it has no logined field, so get returns
		// null.
		assertNull(json(post("/ybt/AuUserAction/login").contextPath("/ybt").session(session)
				.param("username", "admin").param("password", "wrong")).get("logined"));
		assertNull(session.getAttribute("USER_INFO_KEY"));

		// signedIn logs in as admin/admin123. The stored User arrives with its department and
		// company organ already filled in.
		User user = (User) signedIn().getAttribute("USER_INFO_KEY");
		assertEquals("admin", user.getUserName());
		assertEquals("系统管理部", user.getDept().getDeptName());
		assertEquals(Long.valueOf(1), user.getCompanyOrgan().getClassId());
	}

	@Test
	public void requestWithoutSessionTurnedAway() throws Exception {
		// With no session and no hand-over parameters, the gate forwards to ERROR_PAGE before the
		// action runs.
		mockMvc.perform(at("/AuMenuAction/getMenusList")).andExpect(forwardedUrl(ERROR_PAGE));
	}

	@Test
	public void outsideSystemCallsItsInterfaceWithoutSessionAndReadsUtf8() throws Exception {
		// With the ServiceCode, SystemCode and MessageID headers the request passes the gate
		// without a session. The XML body is sent as UTF-8 bytes.
		MockHttpServletResponse answer = mockMvc.perform(post("/ybt/InsureGroupAction/deleteGroups").contextPath("/ybt")
				.header("ServiceCode", "T").header("SystemCode", "CORE").header("MessageID", "M1").content("<TXLife/>".getBytes("UTF-8"))).andReturn().getResponse();
		// The answer must declare UTF-8 so that the Chinese resultInfo text reads back intact.
		assertEquals("text/xml;charset=UTF-8", answer.getContentType());
		// An empty TXLife makes the interface fail. The failure text is returned inside
		// resultInfo, and the whole answer is shown if the check fails.
		assertTrue(answer.getContentAsString(), answer.getContentAsString().contains("<resultInfo>系统运行异常"));
	}

	@Test
	public void portalHandOverAcceptsFreshCodeOnly() throws Exception {
		MockHttpSession session = new MockHttpSession();
		// One request with a fresh code does two things: it signs user 1 into the session and it
		// serves the menu list.
		assertEquals("系统管理", json(at("/AuMenuAction/getMenusList").session(session).param("userId", "1")
				.param("validateCode", validateCode(new Date())))
				.get("listMenus").get(0).get("menuname").getTextValue());
		assertEquals(Long.valueOf(1), ((User) session.getAttribute("USER_INFO_KEY")).getUserId());

		// 301000 ms is five minutes and one second before now, and the gate must refuse a code
		// that old.
		Date expired = new Date(System.currentTimeMillis() - 301000L);
		mockMvc.perform(at("/AuMenuAction/getMenusList").param("userId", "1")
				.param("validateCode", validateCode(expired))).andExpect(forwardedUrl(ERROR_PAGE));
		// The timestamp is in the right format but encrypted with a different 3DES key, so the
		// code is well formed yet must not be accepted.
		String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
		String forged = ThreeDes.bytesToHexString(ThreeDes.encryptMode(now.getBytes(), "not-the-portal-key-at-all"));
		mockMvc.perform(at("/AuMenuAction/getMenusList").param("userId", "1").param("validateCode", forged))
				.andExpect(forwardedUrl(ERROR_PAGE));
		// A code that is not hex at all also ends at ERROR_PAGE rather than in an error.
		mockMvc.perform(at("/AuMenuAction/getMenusList").param("userId", "1").param("validateCode", "XYZ"))
				.andExpect(forwardedUrl(ERROR_PAGE));
	}

	@Test
	public void handOverChecksUrlPermission() throws Exception {
		// Registering the URL under group 99 makes it a checked URL, and user 1 is then refused.
		jdbcTemplate.update("INSERT INTO T_AU_URL (ID, VIEW_URL, GROUP_ID) VALUES (S_AU_URL.NEXTVAL, '/AuDataDicAction/deleteById', 99)");
		try {
			String code = validateCode(new Date());
			mockMvc.perform(at("/AuDataDicAction/deleteById").param("userId", "1").param("validateCode", code)
					.param("idField", "0")).andExpect(forwardedUrl(ERROR_PAGE));
			// AuUserAction/deleteById has no T_AU_URL entry, so the same code reaches the action,
			// which answers ret "0".
			assertEquals("0", json(at("/AuUserAction/deleteById").param("userId", "1").param("validateCode", code)
					.param("id", "0")).get("ret").getTextValue());
		} finally {
			// The finally block removes the entry so that later tests see the URL table as it was.
			jdbcTemplate.update("DELETE FROM T_AU_URL WHERE GROUP_ID = 99");
		}
	}

	@Test
	public void verifyDesAndCookies() throws Exception {
		MockHttpSession session = signedIn();
		// verifyDes answers a hex string in data.
		String hex = json(at("/AuthrityVerifyAction/verifyDes").session(session)).get("data").getTextValue();
		assertNotNull(hex);
		// addCookie sets a cookie named by cookieType to "1".
		mockMvc.perform(at("/AuthrityVerifyAction/addCookie").session(session).param("cookieType", "tip"))
				.andExpect(cookie().value("tip", "1"));
		// MockMvc does not carry cookies between requests, so the cookie is attached by hand for
		// queryCookie to read back.
		assertEquals("1", json(at("/AuthrityVerifyAction/queryCookie").session(session).param("cookieType", "tip")
				.cookie(new Cookie("tip", "1"))).get("data").getTextValue());
	}
}
