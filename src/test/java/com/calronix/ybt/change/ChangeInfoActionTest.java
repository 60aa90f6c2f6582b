/*
 * Walks one change of policy 9501 through the change actions. It enters the change, opens the
 * insured maintenance page, uploads an addition list and waits for that list to be checked. It
 * then submits the additions and reductions, which sends a real-name request, and it expects the
 * data-change submit to be refused because nothing is pending.
 */
package com.calronix.ybt.change;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.model;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import com.calronix.common.tools.base.exception.ServiceException;

import java.util.Map;

import javax.jms.BytesMessage;

import org.junit.Test;

/**
 * 保全申请：进入保全（changeMain、insuredInfoMaintain），上传增人清单（保单状态经核心替身 C80000001 置为处理中，
 * 清单由 ExplainExcelJob 解析校验），提交增减员实名化；无待提交资料变更时不提交。
 */
public class ChangeInfoActionTest extends ChangeUploadTestBase {

	@Test
	public void changeEnteredListUploadedAndSubmitted() throws Exception {
		policy(9501, "1");
		call("/security/ChangeInfoAction/changeMain", "changeId", "9501", "policyCode", "PC9501")
				.andExpect(view().name("ybt/change/changeInfo/FileUploadAddPeople"));
		// Entering the change records it with the send code SC9501 and the change type 221.
		assertEquals("SC9501:221", jdbcTemplate.queryForObject("SELECT SEND_CODE || ':' || CHANGE_TYPE FROM T_CHANGE_INFO WHERE CHANGE_ID = 9501",
				String.class));
		call("/security/ChangeInfoAction/insuredInfoMaintain", "changeId", "9501", "policyCode", "PC9501")
				.andExpect(view().name("ybt/change/insuredInfoMaintain/InsuredInfoMaintain")).andExpect(model().attribute("authStr", "1"));

		// Each row holds serial, name, gender, birthday, id type and id number. The second row has
		// an empty birthday.
		Map<String, Object> answer = upload("uploadAddFile", 9501, "PC9501", new String[][] { { "", "新人甲", "1", "1990-01-01", "0", "A9501" },
				{ "", "新人乙", "0", "", "0", "B9501" } });
		assertEquals("0", answer.get("ret"));
		assertEquals("2", jdbcTemplate.queryForObject("SELECT FUNCTION_TYPE FROM T_FILE_UPLOAD_MAIN WHERE BUSINESS_KEY_ID = '9501'", String.class));
		finished("9501");
		// The first row passes (01) and gets serial 3. The second row is refused (02) and gets no
		// serial.
		assertEquals("01:3,02:", jdbcTemplate.queryForObject("SELECT LISTAGG(VALIDATE_STATE || ':' || SERIAL_NUMBER, ',') WITHIN GROUP (ORDER BY ID)"
				+ " FROM T_RECOGNIZEE_INFO_TEMP WHERE INSURE_INFO_ID = 9501", String.class));

		assertEquals("0", json("/InsuredInfoMaintainAction/submitAddOrReduceInfo", "policyCode", "PC9501", "changeId", "9501",
				"changeType", "2").get("ret"));
		jmsTemplate.setReceiveTimeout(10000);
		// The submit puts a BytesMessage on the real-name request queue, with the change id in its
		// ChangeId property.
		assertEquals(9501L, ((BytesMessage) jmsTemplate.receive(realNameRequest)).getLongProperty("ChangeId"));
		try {
			// No data change is staged, so the action's ServiceException reaches the test.
			json("/InsuredInfoMaintainAction/submitInsuredInfo", "policyCode", "PC9501", "changeId", "9501", "changeType", "4");
			fail("nothing to submit accepted");
		} catch (ServiceException e) {
			assertEquals("无未实名化数据，无需提交！", e.getMessage());
		}
	}
}
