package com.calronix.ybt.claim;

import static org.junit.Assert.assertEquals;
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

	@Autowired
	PrintService printService;

	@BeforeClass
	public static void startCore() throws Exception {
		CoreStandIn.start();
	}

	private MockHttpServletResponse print(String path, String name, String value) throws Exception {
		if (session == null) {
			session = signedIn();
		}
		return mockMvc.perform(post("/ybt/PrintAction/" + path).contextPath("/ybt").session(session).param(name, value))
				.andReturn().getResponse();
	}

	@Test
	public void noticeAndDetailsAreSealedByTheCore() throws Exception {
		jdbcTemplate.update("insert into T_CLAIM_POLICY_INFO (ID, POLICY_CODE, COMPANY_NAME) values (995000, '99500001', '盖章单位')");
		jdbcTemplate.update("insert into T_CLAIM_ACCEPT_INFO (ID, BATCH_CODE, POLICY_CODE, POLICY_ID, STATE, AUDIT_CONCLUSION, PAY_AMOUNT)"
				+ " values (995001, 'SEALB1', '99500001', 99500001, 'A3', '2', 80)");
		jdbcTemplate.update("insert into T_CLAIM_ACCIDENTS_INFO (ID, CLAIM_ACCEPT_INFO_ID, BATCH_CODE, SINGLE_CODE, POLICY_CODE, NAME, STATE)"
				+ " values (995002, 995001, 'SEALB1', 'SEALS1', '99500001', '张三', 'D5')");
		for (String[] call : new String[][] { { "printCompensateNoticeAgain", "claimAcceptInfoId", "995001" },
				{ "printCompensateDetailedListAgain", "claimAcceptInfoId", "995001" }, { "printDetailsByIds", "ids", "995002" } }) {
			MockHttpServletResponse response = print(call[0], call[1], call[2]);
			// the sealed file the core hands back is the program's PDF
			assertEquals(call[0], "%PDF", new String(response.getContentAsByteArray(), 0, 4, "ISO-8859-1"));
		}
		assertEquals("application/rxf", print("printCompensateNoticeAgain", "claimAcceptInfoId", "995001").getContentType());
	}

	@Test
	@SuppressWarnings("unchecked")
	public void paperDeliveryListTakesTheClaimsAccidentRows() throws Exception {
		jdbcTemplate.update("insert into T_CLAIM_INFO (ID, SERIAL_NUMBER, POLICY_CODE) values (995100, 'SN-995100', '99510001')");
		jdbcTemplate.update("insert into T_ACCIDENTS_INFO (ID, CLAIM_INFO_ID, NAME, ID_NUMBER, DATA_NUM, BILL_NUM, APPLY_MONEY) values (995101, 995100, '李四', '110', 2, 3, 45.5)");
		List<PrintAccidentsInfo> rows = (List<PrintAccidentsInfo>) printService.prePrintClaimList(995100L, true).get("dataSource");
		assertEquals(1, rows.size());
		assertEquals("李四", rows.get(0).getName());
		assertEquals("3", rows.get(0).getBillNumString());
	}
}
