/*
 * Exercises the contract side end to end with CoreStandIn answering the core's calls. Policies are
 * pushed through syncInsure with the plans in PLANS, list rows are inserted directly or through
 * the actions, and one-shot jobs are started through QrtzTriggersService or by the actions
 * themselves. run polls the execution log details of a task named after the send code until its
 * marks appear. State listeners are called directly with in-memory messages. Results are read back
 * with jdbcTemplate, state giving one list row's validation state, plan and error as one string.
 */
package com.calronix.ybt.contract;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.fileUpload;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.jms.MessageListener;

import org.apache.activemq.command.ActiveMQTextMessage;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.MvcResult;
import org.springframework.web.servlet.ModelAndView;

import com.calronix.common.authrity.entity.User;
import com.calronix.common.taskquartz.service.QrtzTriggersService;
import com.calronix.stub.core.CoreStandIn;
import com.calronix.test.WebTestBase;
import com.calronix.ybt.basefeature.entity.CustomizationMain;
import com.calronix.ybt.contract.dao.InsureInfoDao;
import com.calronix.ybt.contract.dao.ProduceExecuteDao;
import com.calronix.ybt.claim.entity.QueryMessage;
import com.calronix.ybt.contract.job.RecognizeerRealNameJob;
import com.calronix.ybt.contract.job.RecognizeerTempValidateJob;

/**
 * The contract jobs as the program runs them: the policy and change sync and auto-grouping requests
 * of the core system, the scheduled validation, grouping, import and real-name jobs, the list entry
 * and condition actions and the state and revoke listeners, with the core system's answers from
 * CoreStandIn.
 */
public class ContractTest extends WebTestBase {

	@Autowired
	QrtzTriggersService qrtzTriggersService;
	@Autowired
	InsureInfoDao insureInfoDao;
	@Autowired
	ProduceExecuteDao produceExecuteDao;

	/**
	 * Shared by call and the actions posted directly; call signs in on first use, and several
	 * tests reuse whatever session is already set.
	 */
	MockHttpSession session;

	@BeforeClass
	public static void core() throws Exception {
		// Started once before the class so the core's calls made by the jobs and actions are
		// answered.
		CoreStandIn.start();
	}

	/**
	 * Two plans: A (10000, product 11 with liability 101) and B (20000, product 12 with no
	 * liability); tests change a product by replacing its ProductId text.
	 */
	static final String PLANS = "<PlanInfo><PlanNumber>A</PlanNumber><PlanName>在职</PlanName><PlanInsuredAmount>10000</PlanInsuredAmount>"
			+ "<ProductInfo><ProductId>11</ProductId><ProductNum>P11</ProductNum><LiabInfo><LiabId>101</LiabId><LiabName>门诊</LiabName></LiabInfo></ProductInfo></PlanInfo>"
			+ "<PlanInfo><PlanNumber>B</PlanNumber><PlanName>退休</PlanName><PlanInsuredAmount>20000</PlanInsuredAmount>"
			+ "<ProductInfo><ProductId>12</ProductId><ProductNum>P12</ProductNum></ProductInfo></PlanInfo>";

	/**
	 * Wraps body in TXLife and TXLifeRequest with transType T, posts it under /ybt with the core's
	 * headers and answers the response text.
	 */
	String call(String path, String body) throws Exception {
		if (session == null) {
			session = signedIn();
		}
		return mockMvc.perform(post("/ybt/" + path).contextPath("/ybt").session(session).header("ServiceCode", "T").header("SystemCode", "CORE").header("MessageID", "M1")
				.content(("<TXLife><TXLifeRequest><transType>T</transType>" + body + "</TXLifeRequest></TXLife>").getBytes(StandardCharsets.UTF_8)))
				.andReturn().getResponse().getContentAsString();
	}

	/** the policy as the core system pushes it: groups A and B */
	long policy(String sendCode, String planMode) throws Exception {
		// The policy id is always 7; only the send code and plan mode vary. Asserts resultCode 000
		// and answers the stored record's id found by send code.
		String answer = call("InsureInfoAction/syncInsure", "<SendCode>" + sendCode + "</SendCode><PolicyId>7</PolicyId><PlanMode>" + planMode
				+ "</PlanMode>" + PLANS);
		assertTrue(answer, answer.contains("<resultCode>000</resultCode>"));
		return insureInfoDao.getBySendCode(sendCode).getId();
	}

	/**
	 * Inserts a list row with fixed gender, birthday and id type and VALIDATE_STATE '01'; name and
	 * plan may be null.
	 */
	void insured(long insureId, String serial, String name, String idNumber, String plan, String retired) {
		jdbcTemplate.update("insert into T_RECOGNIZEE_INFO_TEMP (ID, INSURE_INFO_ID, SERIAL_NUMBER, PERSON_NAME, GENDER, BIRTHDAY, ID_TYPE,"
				+ " ID_NUMBER, PLAN_NUMBER, IS_RETIREMENT, VALIDATE_STATE) values (S_RECOGNIZEE_INFO_TEMP.NEXTVAL, ?, ?, ?, '1', '1980-01-02', '0', ?, ?, ?, '01')",
				insureId, serial, name, idNumber, plan, retired);
	}

	/**
	 * Answers "state:plan:error", with "-" for a missing plan; Oracle treats '' as null and ||
	 * skips nulls, so a row without error reads e.g. "01:A:".
	 */
	String state(long insureId, String serial) {
		return jdbcTemplate.queryForObject("select VALIDATE_STATE || ':' || NVL(PLAN_NUMBER, '-') || ':' || NVL(ERROR_DETAIL, '') from T_RECOGNIZEE_INFO_TEMP"
				+ " where INSURE_INFO_ID = ? and SERIAL_NUMBER = ?", String.class, insureId, serial);
	}

	List<String> run(String task, String last) throws InterruptedException {
		// Waits for the mark to appear once.
		return run(task, last, 1);
	}

	/** waits until the one-shot task has written its last mark (so many times) or failed; returns its detail lines */
	List<String> run(String task, String last, int times) throws InterruptedException {
		// Polls up to 100 times, 100 ms apart, reading the task's detail lines in id order; stops
		// when last appears times times or the failure mark appears, and after a timeout answers
		// the last lines read, so the caller's assert reports them.
		List<String> detail = null;
		for (int i = 0; i < 100; i++, Thread.sleep(100)) {
			detail = jdbcTemplate.queryForList("select D.DETAIL_INFO from T_QRTZ_EXECUTION_LOG_DETAIL D join T_QRTZ_EXECUTION_LOG L"
					+ " on L.ID = D.QRTZ_EXECUTION_LOG_ID where L.TASK_NAME = ? order by D.ID", String.class, task);
			if (Collections.frequency(detail, last) >= times || detail.contains("任务执行失败")) {
				break;
			}
		}
		return detail;
	}

	@Test
	public void syncInsureStoresThePolicyAndReplacesAGroupsProducts() throws Exception {
		// Plan mode 2; the stored PLAN_MODE is checked right after.
		long id = policy("CT-S1", "2");
		assertEquals("2", jdbcTemplate.queryForObject("select PLAN_MODE from T_INSURE_INFO where ID = ?", String.class, id));
		// The left join keeps plan B's product, which has no liability, so it reads "B:12:" with
		// an empty liability id.
		assertEquals("A:11:101,B:12:", String.join(",", jdbcTemplate.queryForList("select G.PLAN_NUMBER || ':' || P.PRODUCT_ID || ':' || L.LIAB_ID"
				+ " from T_INSURE_GROUP G join T_INSURE_GROUP_PRODUCT P on P.INSURE_GROUP_ID = G.ID left join T_INSURE_GROUP_PRODUCT_LIAB L"
				+ " on L.INSURE_GROUP_PRODUCT_ID = P.ID where G.INSURE_INFO_ID = ? order by G.PLAN_NUMBER", String.class, id)));

		// pushed again with group A's product changed: the old one is disabled, the new one added
		call("InsureInfoAction/syncInsure", "<SendCode>CT-S1</SendCode><PolicyId>7</PolicyId><PlanMode>2</PlanMode>"
				+ PLANS.replace("<ProductId>11</ProductId>", "<ProductId>13</ProductId>"));
		// After the second push, group A holds product 11 with DEL_FLAG 1 and the new product 13
		// with DEL_FLAG 0.
		assertEquals("11:1,13:0", String.join(",", jdbcTemplate.queryForList("select P.PRODUCT_ID || ':' || P.DEL_FLAG from T_INSURE_GROUP_PRODUCT P"
				+ " join T_INSURE_GROUP G on G.ID = P.INSURE_GROUP_ID where G.INSURE_INFO_ID = ? and G.PLAN_NUMBER = 'A' order by P.PRODUCT_ID",
				String.class, id)));
		// Uses the session that call set up on the first push.
		String plans = mockMvc.perform(post("/ybt/InsureInfoAction/queryPlanNumberList").contextPath("/ybt").session(session)
				.param("sendCode", "CT-S1")).andReturn().getResponse().getContentAsString();
		// The regex requires plan A's entry with its name before plan B's.
		assertTrue(plans, plans.matches(".*\"id\":\"A\".*\"text\":\"在职\".*\"id\":\"B\".*"));
	}

	@Test
	public void staffEntryWithoutAnIdShowsTheTemplateOfThePolicysProduct() throws Exception {
		// Product 12 becomes 17312 so the template added next can serve it, and the policy gets
		// the code PC-E1 by which the entry looks it up.
		call("InsureInfoAction/syncInsure", "<SendCode>CT-E1</SendCode><PolicyId>7</PolicyId><policyCode>PC-E1</policyCode><PlanMode>1</PlanMode>"
				+ PLANS.replace("<ProductId>12</ProductId>", "<ProductId>17312</ProductId>"));
		// the add-staff template, sent with the product (sort) it serves
		mockMvc.perform(post("/ybt/CustomizationMainAction/add").contextPath("/ybt").session(session).param("characterNumber", "CT-E1")
				.param("characterName", "加人模板CT-E1").param("customType", "1201").param("productIds[0].productId", "17312"));
		// Looks the policy up by its code and answers the add-staff view with the template for the
		// policy's product as "entity".
		ModelAndView entry = mockMvc.perform(post("/ybt/InsuredInfoMaintainAction/insuredStaffEntry").contextPath("/ybt").session(session)
				.param("policyCode", "PC-E1").param("changeId", "1").param("isModify", "0")).andReturn().getModelAndView();
		assertEquals("/ybt/change/insuredInfoMaintain/ChangeInfoAddStaff", entry.getViewName());
		assertEquals("加人模板CT-E1", ((CustomizationMain) entry.getModel().get("entity")).getCharacterName());
	}

	@Test
	public void validationJobMarksEachInsuredOfTheList() throws Exception {
		long id = policy("CT-V1", "1");
		// Row 1 is valid; row 2 has no name and plan C, which the policy lacks; rows 3 and 4 share
		// an id number, and only row 3's refusal is checked.
		insured(id, "1", "张三", "110101198001020011", "A", "1");
		insured(id, "2", null, "110101198001020012", "C", "1");
		insured(id, "3", "李四", "110101198001020013", "B", "2");
		insured(id, "4", "周八", "110101198001020013", "B", "2");
		// Job data as the job reads it: the insure record under "insureInfo" and a user with id 1
		// under USER_INFO_KEY.
		Map<String, Object> data = new HashMap<String, Object>();
		data.put("insureInfo", insureInfoDao.getByPrimaryKey(id));
		User user = new User();
		user.setUserId(1L);
		data.put("USER_INFO_KEY", user);
		// The task is named after the send code, which is what run matches in the execution log.
		qrtzTriggersService.executeOnceTask("CT-V1", "契约清单校验", RecognizeerTempValidateJob.class.getName(), "清单校验", data);
		// validated, then the plan counts reported to the core system
		List<String> detail = run("CT-V1", "任务执行被保人数统计");
		assertTrue(detail.toString(), detail.contains("任务执行被保人数统计") && !detail.contains("任务执行失败"));

		assertEquals("01:A:", state(id, "1"));
		// A row with several errors lists them in one detail, joined by "；".
		assertEquals("02:C:姓名不能为空；保险计划C不存在", state(id, "2"));
		assertEquals("02:B:证件号码110101198001020013重复", state(id, "3"));
	}

	/**
	 * Finds the group id from the send code and plan number and sends the expression both as
	 * expressionEn and as attributeIds; the MvcResult lets callers read the resolved exception.
	 */
	MvcResult condition(String sendCode, String plan, String expression) throws Exception {
		return mockMvc.perform(post("/ybt/GroupCondtionAction/add").contextPath("/ybt").session(session).param("sendCode", sendCode)
				.param("insureGroupId", jdbcTemplate.queryForObject("select G.ID from T_INSURE_GROUP G join T_INSURE_INFO I on I.ID = G.INSURE_INFO_ID"
						+ " where I.SEND_CODE = ? and G.PLAN_NUMBER = ?", String.class, sendCode, plan)).param("expressionEn", expression).param("attributeIds", expression)).andReturn();
	}

	@Test
	public void autoGroupingAnswersEachCaseAndTheJobGroupsByTheConditions() throws Exception {
		// An unknown send code answers 003.
		assertTrue(call("security/RecognizeeInfoTempAction/autoGrouping", "<SendCode>CT-NONE</SendCode><PolicyId>1</PolicyId>")
				.contains("<resultCode>003</resultCode>"));
		long id = policy("CT-G1", "2");
		String ask = "<SendCode>CT-G1</SendCode><PolicyId>7</PolicyId>";
		// The pushed policy with no list rows yet answers 005.
		assertTrue(call("security/RecognizeeInfoTempAction/autoGrouping", ask).contains("<resultCode>005</resultCode>"));
		insured(id, "1", "张三", "110101198001020021", null, "1");
		insured(id, "2", "李四", "110101198001020022", null, "2");
		String answer = call("security/RecognizeeInfoTempAction/autoGrouping", ask);
		// With rows but no conditions the answer is 096, naming the groups without one, here A and
		// B.
		assertTrue(answer, answer.contains("<resultCode>096</resultCode>") && answer.contains("<resultInfo>A,B未选择自动分组条件"));

		// the conditions are added through the action, which reports the plan counts to the core system
		assertEquals(null, condition("CT-G1", "A", "IS_RETIREMENT = '1'").getResolvedException());
		assertEquals(null, condition("CT-G1", "B", "IS_RETIREMENT = '2'").getResolvedException());
		// a second condition with the same attributes is refused for the group
		assertEquals("改组下存在相同的入组条件，请重新选择！", condition("CT-G1", "A", "IS_RETIREMENT = '1'").getResolvedException().getMessage());
		// Once both groups have conditions the request answers 000 and starts the grouping job,
		// whose completion run waits for.
		assertTrue(call("security/RecognizeeInfoTempAction/autoGrouping", ask).contains("<resultCode>000</resultCode>"));
		assertTrue(run("CT-G1", "任务执行完成").contains("任务执行完成"));
		// IS_RETIREMENT '1' put row 1 in A and '2' put row 2 in B.
		assertEquals("01:A:", state(id, "1"));
		assertEquals("01:B:", state(id, "2"));
	}

	@Test
	public void listEntryRefusesAnInsuredThatFailsValidation() throws Exception {
		long policyId = policy("CT-E1", "1");
		session = session == null ? signedIn() : session;
		// Birthday 1980-13-40 fails the date format check, whose message is the resolved
		// exception.
		MvcResult r = mockMvc.perform(post("/ybt/security/RecognizeeInfoTempAction/add").contextPath("/ybt").session(session)
				.param("sendCode", "CT-E1").param("serialNumber", "1").param("personName", "王五").param("gender", "1")
				.param("birthday", "1980-13-40").param("idType", "0").param("idNumber", "X1").param("planNumber", "A")).andReturn();
		assertEquals("出生日期格式应为yyyy-mm-dd", r.getResolvedException().getMessage());

		// the refused row leaves nothing behind; a listed row's update page is the contract view
		assertEquals(0, jdbcTemplate.queryForObject("select count(*) from T_RECOGNIZEE_INFO_TEMP where PERSON_NAME = '王五'", Integer.class).intValue());
		// Inserted directly to get a row id for findByIdRef.
		insured(policyId, "1", "王五", "X1", "A", "1");
		long id = jdbcTemplate.queryForObject("select ID from T_RECOGNIZEE_INFO_TEMP where PERSON_NAME = '王五'", Long.class);
		String view = mockMvc.perform(post("/ybt/security/RecognizeeInfoTempAction/findByIdRef").contextPath("/ybt").session(session)
				.param("id", String.valueOf(id))).andReturn().getResponse().getForwardedUrl();
		assertEquals("/WEB-INF/view/ybt/contract/recognizeeInfoPeople/RecognizeeInfoUpdate.jsp", view);
		// The relative path resolves against the working directory, so the forwarded JSP must
		// exist in the project's webapp sources.
		assertTrue(new File("src/main/webapp" + view).isFile());
	}

	@Test
	public void listEntryAndRemovalReportThePlanCountsToTheCore() throws Exception {
		long id = policy("CT-E2", "1");
		// Two persons added through the action, one in plan A and one in plan B; each answer must
		// carry ret "0".
		for (String[] p : new String[][] { { "1", "110101198001020041", "A" }, { "2", "110101198001020042", "B" } }) {
			String added = mockMvc.perform(post("/ybt/security/RecognizeeInfoTempAction/add").contextPath("/ybt").session(session)
					.param("sendCode", "CT-E2").param("serialNumber", p[0]).param("personName", "孙" + p[0]).param("gender", "1")
					.param("birthday", "1980-01-02").param("idType", "0").param("idNumber", p[1]).param("planNumber", p[2]))
					.andReturn().getResponse().getContentAsString();
			assertTrue(added, added.contains("\"ret\":\"0\""));
		}
		// removing the first one answers the policy's plan totals as reported to the core system
		String removed = mockMvc.perform(post("/ybt/security/RecognizeeInfoTempAction/deleteById").contextPath("/ybt").session(session)
				.param("sendCode", "CT-E2").param("list[]", jdbcTemplate.queryForObject("select ID from T_RECOGNIZEE_INFO_TEMP where INSURE_INFO_ID = ?"
						+ " and SERIAL_NUMBER = '1'", String.class, id))).andReturn().getResponse().getContentAsString();
		// After removing serial 1, the answer reports planInsuredAmount 30000, which equals A's
		// 10000 plus B's 20000 in PLANS, and insuranceCount 1 for the one person left.
		assertTrue(removed, removed.matches(".*\"planInsuredAmount\":\"30000\".*") && removed.matches(".*\"insuranceCount\":\"1\".*"));
		assertEquals("01:B:", state(id, "2"));
	}

	@Test
	public void uploadedListIsReadByTheTemplateAndValidatedByTheImportJob() throws Exception {
		// The send code "17801" also serves as the upload's business key and the import task's
		// name, which the queries below use.
		long id = policy("17801", "1");
		// a contract list template as the screen creates it, with its default columns: the sheet's columns in order
		String template = mockMvc.perform(post("/ybt/CustomizationMainAction/add").contextPath("/ybt").session(session = signedIn())
				.param("characterNumber", "CT-K1").param("characterName", "CT-K1").param("customType", "1101")).andReturn().getResponse()
				.getContentAsString().replaceAll(".*?\"id\":(\\d+).*", "$1");
		// The template's default columns in order: the first sheet row holds these names, then two
		// data rows, the second with plan C.
		String[] columns = { "SERIAL_NUMBER", "PERSON_NAME", "GENDER", "BIRTHDAY", "ID_TYPE", "ID_NUMBER", "PLAN_NUMBER" };
		HSSFWorkbook book = new HSSFWorkbook();
		HSSFSheet sheet = book.createSheet("清单");
		String[][] rows = { columns, { "1", "周一", "1", "1980-01-02", "0", "110101198001020051", "A" },
				{ "2", "吴二", "2", "1981-03-04", "0", "110101198103040052", "C" } };
		for (int r = 0; r < rows.length; r++) {
			for (int c = 0; c < columns.length; c++) {
				(c == 0 ? sheet.createRow(r) : sheet.getRow(r)).createCell(c).setCellValue(rows[r][c]);
			}
		}
		ByteArrayOutputStream xls = new ByteArrayOutputStream();
		book.write(xls);

		// functionType "1" with the template id and send code; ret "0" only means the upload was
		// taken, with the checks done by the job.
		String answer = mockMvc.perform(fileUpload("/ybt/security/RecognizeeInfoTempAction/upload").file(new MockMultipartFile("fileToUpload",
				"list.xls", "application/vnd.ms-excel", xls.toByteArray())).contextPath("/ybt").session(session).param("sendCode", "17801")
				.param("customId", template).param("functionType", "1")).andReturn().getResponse().getContentAsString();
		assertTrue(answer, answer.contains("\"ret\":\"0\""));
		// marked done after the validation and again after the plan counts went to the core system
		List<String> detail = run("17801", "任务执行完成", 2);
		assertTrue(detail.toString(), !detail.contains("任务执行失败"));

		assertEquals("01:A:", state(id, "1"));
		assertEquals("02:C:保险计划C不存在", state(id, "2"));
		// Main status 3, detail result -1 and record count 2 for the two data rows.
		assertEquals("3:-1:2", jdbcTemplate.queryForObject("select M.PROCESS_STATUS || ':' || D.PROCESS_RESULT || ':' || D.RECORD_COUNT"
				+ " from T_FILE_UPLOAD_MAIN M join T_FILE_UPLOAD_DETAIL D on D.FILE_UPLOAD_MAIN_ID = M.ID where M.BUSINESS_KEY_ID = '17801'", String.class));
		// The execution log's result reads "partial success": one row accepted and one refused.
		assertEquals("部分成功", jdbcTemplate.queryForObject("select PROCESS_RESULT from T_QRTZ_EXECUTION_LOG where TASK_NAME = '17801'", String.class));
		// the policy's uploads as the screen lists them; the refused row downloads with its reason
		String uploads = mockMvc.perform(post("/ybt/security/RecognizeeInfoTempAction/queryFileUploadList").contextPath("/ybt").session(session)
				.param("sendCode", "17801").param("cateId", "41").param("rows", "10").param("page", "1")).andReturn().getResponse().getContentAsString();
		// The regex takes the id and fileUploadMainId of the list.xls entry in the upload list.
		String[] file = uploads.replaceAll(".*?\\[\\{\"id\":(\\d+),\"fileUploadMainId\":(\\d+),\"originalFileName\":\"list.xls\".*", "$1,$2").split(",");
		HSSFSheet errors = new HSSFWorkbook(new ByteArrayInputStream(mockMvc.perform(post("/ybt/security/RecognizeeInfoTempAction/downError")
				.contextPath("/ybt").session(session).param("id", file[0]).param("fileUploadMainId", file[1]))
				.andReturn().getResponse().getContentAsByteArray())).getSheetAt(0);
		// Row 1 is the refused data row: cell 1 holds its name, and the cell after the last
		// template column holds its reason.
		assertEquals("吴二:保险计划C不存在", errors.getRow(1).getCell(1) + ":" + errors.getRow(1).getCell(columns.length));
	}

	@Test
	public void policyStateMessageUpdatesThePolicy() throws Exception {
		long id = policy("CT-M1", "1");
		// Passed straight to the queue receiver bean, so no broker is involved.
		ActiveMQTextMessage m = new ActiveMQTextMessage();
		m.setText("<notifyBusiness><notify><groupPolicy><applyCode>CT-M1</applyCode><policyCode>PC-M1</policyCode><pStateId>84</pStateId>"
				+ "</groupPolicy></notify></notifyBusiness>");
		((MessageListener) wac.getBean("queueGrouppolicStatusReceiver")).onMessage(m);
		// The policy takes state 84 and the policy code from the message.
		assertEquals("84:PC-M1", jdbcTemplate.queryForObject("select STATE || ':' || POLICY_CODE from T_INSURE_INFO where ID = ?", String.class, id));
	}

	@Test
	public void policyStateOnTheTopicAlsoStartsTheRealNameJob() throws Exception {
		long id = policy("CT-T1", "1");
		insured(id, "1", "冯九", "110101198001020061", "A", "1");
		ActiveMQTextMessage m = new ActiveMQTextMessage();
		// This message carries no policy code; the policy is matched by applyCode alone.
		m.setText("<notifyBusiness><notify><groupPolicy><applyCode>CT-T1</applyCode><pStateId>84</pStateId></groupPolicy></notify></notifyBusiness>");
		((MessageListener) wac.getBean("topicGrouppolicStatusReceiver")).onMessage(m);
		assertEquals("84", jdbcTemplate.queryForObject("select STATE from T_INSURE_INFO where ID = ?", String.class, id));
		// unlike the queue, any state starts the real-name job (without a message log row of its own)
		assertTrue(run("CT-T1", "任务执行完成").contains("任务执行完成"));
		// The list row inserted above has moved to T_RECOGNIZEE_INFO under its serial number.
		assertEquals("1", jdbcTemplate.queryForObject("select SERIAL_NUMBER from T_RECOGNIZEE_INFO where INSURE_INFO_ID = ?", String.class, id));
	}

	@Test
	public void changeTakingEffectMovesTheImportedAdditionsByTheirFlag() throws Exception {
		long id = policy("CT-D1", "1");
		// The change id is drawn from the change sequence so it does not clash with other rows.
		long change = jdbcTemplate.queryForObject("select S_CHANGE_INFO.NEXTVAL from DUAL", Long.class);
		// an addition list as explainfile writes it (flag in DATA_STATE); serial 2 then deleted by the program (flag in DATE_STATE)
		for (String serial : new String[] { "1", "2" }) {
			// Two addition rows of the change, both with DATA_STATE '0'; the next update sets
			// DATE_STATE '2' on serial 2 only.
			jdbcTemplate.update("insert into T_RECOGNIZEE_INFO_TEMP (ID, INSURE_INFO_ID, SERIAL_NUMBER, PERSON_NAME, PLAN_NUMBER, CHANGE_ID, CHANGE_TYPE,"
					+ " BUSINESS_TYPE, DATA_STATE, VALIDATE_STATE) values (S_RECOGNIZEE_INFO_TEMP.NEXTVAL, ?, ?, '卫' || ?, 'A', ?, '2', '2', '0', '01')",
					id, serial, serial, change);
		}
		jdbcTemplate.update("update T_RECOGNIZEE_INFO_TEMP set DATE_STATE = '2' where CHANGE_ID = ? and SERIAL_NUMBER = '2'", change);

		// The full sync with business type 2, this change id and CSState Y makes the change take
		// effect.
		String answer = call("InsureInfoAction/syncInsureFull", "<SendCode>CT-D1</SendCode><BusinessType>2</BusinessType><ChangeId>" + change
				+ "</ChangeId><ServiceId>233</ServiceId><CSState>Y</CSState>" + PLANS);
		assertTrue(answer, answer.contains("<resultCode>000</resultCode>"));
		// Only serial 1 reaches T_RECOGNIZEE_INFO; serial 2, flagged in DATE_STATE, is not moved.
		assertEquals("1:卫1", String.join(",", jdbcTemplate.queryForList("select SERIAL_NUMBER || ':' || PERSON_NAME from T_RECOGNIZEE_INFO"
				+ " where INSURE_INFO_ID = ?", String.class, id)));
	}

	@Test
	public void revokeMessageUndoesTheChangesInsuredList() throws Exception {
		long id = policy("CT-R1", "1");
		long change = jdbcTemplate.queryForObject("select S_CHANGE_INFO.NEXTVAL from DUAL", Long.class);
		// the change added serial 1 and removed serial 2; its list still holds a row
		for (String[] p : new String[][] { { "1", "0", "2" }, { "2", "1", "3" } }) {
			jdbcTemplate.update("insert into T_RECOGNIZEE_INFO (ID, INSURE_INFO_ID, SERIAL_NUMBER, PERSON_NAME, DEL_FLAG) values"
					+ " (S_RECOGNIZEE_INFO.NEXTVAL, ?, ?, '郑' || ?, ?)", id, p[0], p[0], p[1]);
			jdbcTemplate.update("insert into T_CHANGE_RECOGNIZEE_INFO (ID, CHANGE_ID, CHANGE_TYPE, INSURE_INFO_ID, SERIAL_NUMBER) values"
					+ " (S_CHANGE_RECOGNIZEE_INFO.NEXTVAL, ?, ?, ?, ?)", change, p[2], id, p[0]);
		}
		jdbcTemplate.update("insert into T_RECOGNIZEE_INFO_TEMP (ID, INSURE_INFO_ID, SERIAL_NUMBER, CHANGE_ID, CHANGE_TYPE) values"
				+ " (S_RECOGNIZEE_INFO_TEMP.NEXTVAL, ?, '3', ?, '2')", id, change);

		ActiveMQTextMessage m = new ActiveMQTextMessage();
		// busiType 2 with the change id as busiId, retraceOperate 1 and the cause text.
		m.setText("<notifyBusiness><notify><busiType>2</busiType><busiId>" + change + "</busiId><policyChange><retraceOperate>1</retraceOperate>"
				+ "<causeCategory>客户撤销</causeCategory></policyChange></notify></notifyBusiness>");
		((MessageListener) wac.getBean("queueRevokeReceiver")).onMessage(m);
		// The flags are reversed: the added serial 1 is now deleted and the removed serial 2 is
		// live again.
		assertEquals("1:1,2:0", String.join(",", jdbcTemplate.queryForList("select SERIAL_NUMBER || ':' || DEL_FLAG from T_RECOGNIZEE_INFO"
				+ " where INSURE_INFO_ID = ? order by SERIAL_NUMBER", String.class, id)));
		// Every change row of the change takes undo type 1 and the message's cause; distinct makes
		// this a single value.
		assertEquals("1:客户撤销", jdbcTemplate.queryForObject("select distinct UNDO_TYPES || ':' || UNDO_REASON from T_CHANGE_RECOGNIZEE_INFO"
				+ " where CHANGE_ID = ?", String.class, change));
		// The change's pending list rows are deleted.
		assertEquals(0, (int) jdbcTemplate.queryForObject("select count(*) from T_RECOGNIZEE_INFO_TEMP where CHANGE_ID = ?", Integer.class, change));
		// The revoke is logged by change id with state Y.
		assertEquals("Y", jdbcTemplate.queryForObject("select STATE from T_QUERY_MESSAGE where KEY_MESSAGE = ? and MESSAGE_TYPE = '保全撤销'",
				String.class, String.valueOf(change)));
	}

	@Test
	public void realNameJobSendsTheListAndMovesItToThePolicy() throws Exception {
		long id = policy("CT-J1", "1");
		// Serial 10 has IS_RETIREMENT '2'; serial 9 has '1' and, below, the only occupation code.
		insured(id, "10", "赵六", "110101198001020031", "A", "2");
		insured(id, "9", "钱七", "110101198001020032", "A", "1");
		jdbcTemplate.update("update T_RECOGNIZEE_INFO_TEMP set CURR_OCCUPATION_CODE = '0101' where INSURE_INFO_ID = ? and SERIAL_NUMBER = '9'", id);
		// the JSON the real-name zip carries: validated rows in serial order
		File dir = Files.createTempDirectory("ct").toFile();
		// Writes the real-name files for the send code into dir; the JSON is read back from
		// CT-J1_1.json there.
		produceExecuteDao.generateRegInfoJsonZipBySendCode(dir, "CT-J1");
		String json = new String(Files.readAllBytes(new File(dir, "CT-J1_1.json").toPath()), StandardCharsets.UTF_8);
		// Serial 9 comes first though inserted second; its '1' shows as retired N and serial 10's
		// '2' as Y; only serial 9 has a job code, serial 10's being empty.
		assertTrue(json, json.matches("(?s)\\[\t\n\\{\"insuredNum\":\"9\".*\"birthday\":\"1980-01-02\".*\"retired\":\"N\".*\"relaitonMain\":\"5\""
				+ ".*\"jobCode\":\"20101\".*,\t\n\\{\"insuredNum\":\"10\".*\"retired\":\"Y\".*\"jobCode\":\"\".*\\]"));

		// Job data: the insure record and an empty QueryMessage under "queryMessage".
		Map<String, Object> data = new HashMap<String, Object>();
		data.put("insureInfo", insureInfoDao.getByPrimaryKey(id));
		data.put("queryMessage", new QueryMessage());
		qrtzTriggersService.executeOnceTask("CT-J1", "团险清单被保险人实名化", RecognizeerRealNameJob.class.getName(), "实名化", data);
		assertTrue(run("CT-J1", "任务执行完成").contains("任务执行完成"));
		// TO_NUMBER orders 9 before 10; a text sort would put "10" first. Both rows now carry the
		// send code.
		assertEquals("9:CT-J1,10:CT-J1", String.join(",", jdbcTemplate.queryForList("select SERIAL_NUMBER || ':' || SEND_CODE from T_RECOGNIZEE_INFO"
				+ " where INSURE_INFO_ID = ? order by TO_NUMBER(SERIAL_NUMBER)", String.class, id)));
		// The list rows have left the temp table for the policy's list.
		assertEquals(0, (int) jdbcTemplate.queryForObject("select count(*) from T_RECOGNIZEE_INFO_TEMP where INSURE_INFO_ID = ?", Integer.class, id));
		// The moved row is read through RecognizeeInfoAction/findById by its new id.
		String formal = mockMvc.perform(post("/ybt/security/RecognizeeInfoAction/findById").contextPath("/ybt").session(session).param("id",
				jdbcTemplate.queryForObject("select ID from T_RECOGNIZEE_INFO where INSURE_INFO_ID = ? and SERIAL_NUMBER = '9'", String.class, id)))
				.andReturn().getResponse().getContentAsString();
		assertTrue(formal, formal.contains("\"personName\":\"钱七\""));
		// The real-name exchange is logged under the send code with state Y.
		assertEquals("Y", jdbcTemplate.queryForObject("select STATE from T_QUERY_MESSAGE where KEY_MESSAGE = 'CT-J1' and MESSAGE_TYPE = '契约实名化'",
				String.class));
	}

	@Test
	public void policyFormDatesBindAndOccupationsAreLookedUp() throws Exception {
		long id = policy("CT-F1", "1");
		session = session == null ? signedIn() : session;
		// validateDate is sent as a yyyy-MM-dd string; the update must bind it to the date column,
		// read back with to_char in the same pattern.
		String updated = mockMvc.perform(post("/ybt/InsureInfoAction/update").contextPath("/ybt").session(session)
				.param("id", String.valueOf(id)).param("validateDate", "2026-03-01")).andReturn().getResponse().getContentAsString();
		assertTrue(updated, updated.contains("\"ret\":\"0\""));
		assertEquals("2026-03-01", jdbcTemplate.queryForObject("select to_char(VALIDATE_DATE, 'yyyy-mm-dd') from T_INSURE_INFO where ID = ?",
				String.class, id));
		// Looks up occupations by the code 0101001 and expects its description in the answer.
		String occupations = mockMvc.perform(post("/ybt/DicAction/findOccInfoByOccupCode").contextPath("/ybt").session(session)
				.param("occupationCode", "0101001")).andReturn().getResponse().getContentAsString();
		assertTrue(occupations, occupations.contains("机关内勤人员"));
	}
}
