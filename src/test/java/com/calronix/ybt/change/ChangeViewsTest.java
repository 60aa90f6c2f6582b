/*
 * Checks that views named by the change actions exist as files under src/main/webapp, by mapping
 * each response's forwarded URL to a path. The plan view's model is also checked for the policy's
 * send code.
 */
package com.calronix.ybt.change;

import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;
import org.springframework.test.web.servlet.MvcResult;

/** The views the change actions name from contract's screens: the plan view and the error page. */
public class ChangeViewsTest extends ChangeUploadTestBase {

	private void rendered(MvcResult result) {
		String url = result.getResponse().getForwardedUrl();
		// A forwarded URL may contain a doubled slash, which is collapsed before the file path is
		// formed.
		assertTrue(url, new File("src/main/webapp" + url.replace("//", "/")).isFile());
	}

	@Test
	public void planViewAndErrorPageExist() throws Exception {
		policy(9801, "1");
		MvcResult plan = call("/security/ChangeInfoAction/changePlanInfoExpan", "policyCode", "PC9801", "changeId", "9801", "planNumber", "P1")
				.andReturn();
		assertTrue(plan.getModelAndView().getModel().get("sendCode").equals("SC9801"));
		rendered(plan);
		rendered(call("/InsuredInfoMaintainAction/insuredStaffEntry").andReturn());
	}
}
