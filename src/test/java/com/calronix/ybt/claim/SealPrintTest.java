/*
 * Requests PrintAction prints with a signed-in MockMvc session and checks that each answer is a
 * PDF by its first bytes and, with PDF compression off, by text found in its body. CoreStandIn is
 * started once before the class so the core's services answer. Each test inserts its own rows with
 * fixed ids through jdbcTemplate; the last test calls PrintService directly instead of the action.
 */
package com.calronix.ybt.claim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import com.calronix.stub.core.CoreStandIn;
import com.calronix.ybt.claim.entity.PrintAccidentsInfo;
import com.calronix.ybt.claim.service.PrintService;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockHttpServletResponse;

/**
 * The sealed prints: the PDF goes to the core's e-seal service (C80000024, the stand-in) and its
 * sealed file is answered; the paper delivery list reads the claim's accident rows.
 */
public class SealPrintTest extends ClaimOutTestBase {

	/**
	 * Used to read the paper delivery list's data source without going through the action.
	 */
	@Autowired
	PrintService printService;

	/**
	 * Runs once before any test; Document.compress is a static flag, so turning it off applies to
	 * every PDF produced later in the same JVM.
	 */
	@BeforeClass
	public static void startCore() throws Exception {
		CoreStandIn.start();
		// the PDFs' page text unpacked, so a test can read the data printed
		com.lowagie.text.Document.compress = false;
	}

	/**
	 * Signs in on first use and keeps the session in the inherited field, so later prints reuse
	 * it; answers the raw response so callers can read bytes and headers.
	 */
	private MockHttpServletResponse print(String path, String name, String value) throws Exception {
		if (session == null) {
			session = signedIn();
		}
		return mockMvc.perform(post("/ybt/PrintAction/" + path).contextPath("/ybt").session(session).param(name, value))
				.andReturn().getResponse();
	}

	@Test
	public void noticeAndDetailsAreSealedByTheCore() throws Exception {
		// Policy, accepted batch and one accident row, linked by ids 995000, 995001 and 995002 and
		// by policy code 99500001.
		jdbcTemplate.update("insert into T_CLAIM_POLICY_INFO (ID, POLICY_CODE, COMPANY_NAME) values (995000, '99500001', '盖章单位')");
		jdbcTemplate.update("insert into T_CLAIM_ACCEPT_INFO (ID, BATCH_CODE, POLICY_CODE, POLICY_ID, STATE, AUDIT_CONCLUSION, PAY_AMOUNT)"
				+ " values (995001, 'SEALB1', '99500001', 99500001, 'A3', '2', 80)");
		jdbcTemplate.update("insert into T_CLAIM_ACCIDENTS_INFO (ID, CLAIM_ACCEPT_INFO_ID, BATCH_CODE, SINGLE_CODE, POLICY_CODE, NAME, STATE)"
				+ " values (995002, 995001, 'SEALB1', 'SEALS1', '99500001', '张三', 'D5')");
		// Each entry is action path, parameter name and value; the notice and detailed list print
		// by the batch id, printDetailsByIds by the accident id.
		for (String[] call : new String[][] { { "printCompensateNoticeAgain", "claimAcceptInfoId", "995001" },
				{ "printCompensateDetailedListAgain", "claimAcceptInfoId", "995001" }, { "printDetailsByIds", "ids", "995002" } }) {
			MockHttpServletResponse response = print(call[0], call[1], call[2]);
			// the sealed file the core hands back is the program's PDF
			assertEquals(call[0], "%PDF", new String(response.getContentAsByteArray(), 0, 4, "ISO-8859-1"));
		}
		// The notice's answer carries the content type application/rxf even though its bytes begin
		// as a PDF.
		assertEquals("application/rxf", print("printCompensateNoticeAgain", "claimAcceptInfoId", "995001").getContentType());
	}

	/** A batch of two cases with two bills each (one out of cover) and their pays: each print-out carries the batch's data. */
	@Test
	public void printOutsOfABatchCarryItsCasesAndPays() throws Exception {
		jdbcTemplate.update("insert into T_CLAIM_POLICY_INFO (ID, POLICY_CODE, COMPANY_NAME) values (995200, '99520001', 'Unit P')");
		jdbcTemplate.update("insert into T_CLAIM_ACCEPT_INFO (ID, BATCH_CODE, POLICY_CODE, POLICY_ID, STATE) values (995201, 'PRB995201', '99520001', 99520001, 'A3')");
		// For c = 0 and 1 this gives accidents 995210 and 995211 with single codes PRS995210 and
		// PRS995211 and names Case0 and Case1.
		for (int c = 0; c < 2; c++) {
			long accident = 995210 + c;
			jdbcTemplate.update("insert into T_CLAIM_ACCIDENTS_INFO (ID, CLAIM_ACCEPT_INFO_ID, BATCH_CODE, SINGLE_CODE, POLICY_CODE, NAME, GENDER, STATE)"
					+ " values (?, 995201, 'PRB995201', ?, '99520001', ?, '1', 'D5')", accident, "PRS" + accident, "Case" + c);
			for (int b = 0; b < 2; b++) {
				// Bill ids are the accident id times ten plus b, e.g. 9952110 and 9952111 for
				// accident 995211.
				long bill = accident * 10 + b;
				// Bill b = 0 is accepted and pays 320; bill b = 1 is refused as out of cover and
				// pays 0, so the batch pays 2 × 320 = 640.
				jdbcTemplate.update("insert into T_CLAIM_BILL_INFO (ID, BILL_CODE, CLAIM_ACCIDENTS_INFO_ID, CLAIM_ACCEPT_INFO_ID, HAPPEN_AMOUNT, ACCEPT_FLAG, NO_ACCEPT_REASON)"
						+ " values (?, ?, ?, 995201, 500, ?, ?)", bill, "PRBILL" + bill, accident, b == 0 ? "1" : "0", b == 0 ? null : "out of cover");
				jdbcTemplate.update("insert into T_BILL_PAY (ID, CLAIM_BILL_INFO_ID, CLAIM_ACCIDENTS_INFO_ID, LIAB_NAME, PAY_AMOUNT, AUDIT_CONCLUSION) values (?, ?, ?, 'LiabX', ?, '2')",
						bill, bill, accident, b == 0 ? 320 : 0);
			}
		}
		// Each entry is path, parameter name, value, a string the PDF must contain and an optional
		// flag (default "accident"); e.g. the notice must show the total 640, and the details of
		// 995211 the code of its refused bill PRBILL9952111.
		String[][] calls = { { "printBarCodeByAccidentsId", "ids", "995210,995211", "PRS995211" }, { "printBarCodeByAccidentsId", "ids", "995201", "PRB995201", "accept" }, { "printAccidentCodeById", "ids", "995210,995211", "PRS995211" },
				{ "printCompensateNotice", "claimAcceptInfoId", "995201", "640" }, { "printCompensateDetailedList", "claimAcceptInfoId", "995201", "PRS995211" },
				{ "printDetailsByIds", "ids", "995211", "PRBILL9952111" } };
		for (String[] call : calls) {
			if (session == null) {
				session = signedIn();
			}
			MockHttpServletResponse response = mockMvc.perform(post("/ybt/PrintAction/" + call[0]).contextPath("/ybt").session(session)
					.param(call[1], call[2]).param("flag", call.length > 4 ? call[4] : "accident").param("queryPrerequisite", "")).andReturn().getResponse();
			// The whole body as ISO-8859-1 keeps byte-for-byte text, which the uncompressed page
			// streams make searchable.
			String pdf = new String(response.getContentAsByteArray(), "ISO-8859-1");
			// On failure the message shows the path and up to the first 300 characters of the
			// answer.
			assertTrue(call[0] + pdf.substring(0, Math.min(300, pdf.length())), pdf.startsWith("%PDF") && pdf.contains(call[3]));
		}
	}

	@Test
	@SuppressWarnings("unchecked")
	public void paperDeliveryListTakesTheClaimsAccidentRows() throws Exception {
		// One claim with one accident row; BILL_NUM 3 should come back through getBillNumString as
		// the string "3".
		jdbcTemplate.update("insert into T_CLAIM_INFO (ID, SERIAL_NUMBER, POLICY_CODE) values (995100, 'SN-995100', '99510001')");
		jdbcTemplate.update("insert into T_ACCIDENTS_INFO (ID, CLAIM_INFO_ID, NAME, ID_NUMBER, DATA_NUM, BILL_NUM, APPLY_MONEY) values (995101, 995100, '李四', '110', 2, 3, 45.5)");
		// With true, prePrintClaimList answers a map whose "dataSource" entry is the list of
		// PrintAccidentsInfo rows for the claim.
		List<PrintAccidentsInfo> rows = (List<PrintAccidentsInfo>) printService.prePrintClaimList(995100L, true).get("dataSource");
		assertEquals(1, rows.size());
		assertEquals("李四", rows.get(0).getName());
		assertEquals("3", rows.get(0).getBillNumString());
	}
}
