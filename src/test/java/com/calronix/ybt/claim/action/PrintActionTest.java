/*
 * Requests two PrintAction prints through MockMvc, each with a fresh signedIn session, and checks
 * that each answer is a PDF by its first four bytes; the delivery list also needs its file name in
 * the Content-Disposition header.
 */
package com.calronix.ybt.claim.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import com.calronix.test.WebTestBase;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletResponse;

/** PrintAction fills the compiled Jasper reports under /view/ybt/flt and answers the PDF. */
public class PrintActionTest extends WebTestBase {

	@Test
	public void noAcceptReasonNoticeIsAPdf() throws Exception {
		// The notice is filled from request parameters only; this test inserts no row for
		// claimAcceptInfoId 1.
		MockHttpServletResponse response = mockMvc.perform(post("/ybt/PrintAction/printNoAcceptReason").contextPath("/ybt")
				.session(signedIn()).param("claimAcceptInfoId", "1").param("acceptUserName", "admin")
				.param("insuredUnits", "Unit A").param("noAcceptReason", "missing papers").param("noAcceptRemark", "bill 3"))
				.andReturn().getResponse();
		assertEquals("application/pdf", response.getContentType());
		assertEquals("%PDF", new String(response.getContentAsByteArray(), 0, 4, "ISO-8859-1"));
	}

	@Test
	public void paperDeliveryListWithAndWithoutDetailIsAPdf() throws Exception {
		// One claim row, printed twice below, once with detail and once without.
		jdbcTemplate.update("INSERT INTO T_CLAIM_INFO (ID, SERIAL_NUMBER, POLICY_CODE, INSURED_UNITS, TOTAL_NUMBER) VALUES (?, ?, ?, ?, ?)",
				880001L, "SN-880001", "GP-88", "Unit B", 2L);
		for (String detail : new String[] { "true", "false" }) {
			MockHttpServletResponse response = mockMvc.perform(post("/ybt/PrintAction/printClaimList").contextPath("/ybt")
					.session(signedIn()).param("id", "880001").param("printDetailFlag", detail)).andReturn().getResponse();
			assertEquals("%PDF", new String(response.getContentAsByteArray(), 0, 4, "ISO-8859-1"));
			// The download's file name carries the claim's serial number.
			assertTrue(response.getHeader("Content-Disposition").contains("SN-880001"));
		}
	}
}
