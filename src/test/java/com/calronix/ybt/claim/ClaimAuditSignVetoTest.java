/*
 * Takes batches through audit, sign-off and veto via ClaimAcceptInfoAction and
 * ClaimAccidentsInfoAction, with CoreStandIn started once for the class. Helpers read one case's
 * state, build a batch's state joined with its cases' states, seed a case, and take the veto
 * message off the claimVetoRequest queue. The first test asserts state codes after each step, so
 * its calls must run in order: a case reaches D4 only after submitAudit and submitApproval. The
 * batch is then vetoed as a whole, registered as not accepted, and cancelled. The failure tests
 * point a service URL or the veto sender's JmsTemplate at an unreachable address and restore the
 * original in finally.
 */
package com.calronix.ybt.claim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import com.calronix.common.tools.base.exception.ServiceException;
import com.calronix.stub.core.CoreStandIn;
import com.calronix.test.WebTestBase;
import com.calronix.ybt.claim.entity.ClaimAcceptInfo;
import com.calronix.ybt.claim.mq.sender.ClaimVetoSender;

import java.util.List;
import java.util.Map;

import javax.jms.Destination;
import javax.jms.Message;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.jms.core.JmsTemplate;
import org.springframework.test.util.ReflectionTestUtils;
import org.springframework.test.web.servlet.MvcResult;

/** Audit, sign-off (签批) and veto (拒赔) of a batch's accidents as the screens call them, the core system answered by CoreStandIn. */
public class ClaimAuditSignVetoTest extends WebTestBase {

	@BeforeClass
	public static void core() throws Exception {
		// This runs once before any test in the class, so every test can reach the core system.
		CoreStandIn.start();
	}

	String state(long accident) {
		// queryForObject throws when no case has the given id.
		return jdbcTemplate.queryForObject("select STATE from T_CLAIM_ACCIDENTS_INFO where ID = ?", String.class, accident);
	}

	/** the batch's state and its accidents' */
	String states(long batch) {
		// Gives a string such as A11:E6:E6: the batch's state followed by its cases' states,
		// ordered by ID and joined with colons.
		return jdbcTemplate.queryForObject("select a.STATE || ':' || (select LISTAGG(c.STATE, ':') WITHIN GROUP (ORDER BY c.ID)"
				+ " from T_CLAIM_ACCIDENTS_INFO c where c.CLAIM_ACCEPT_INFO_ID = a.ID) from T_CLAIM_ACCEPT_INFO a where a.ID = ?", String.class, batch);
	}

	void accident(long id, long batch, String batchCode, String single, String state) {
		// Every seeded case uses policy code AUD0001, DEL_FLAG 0 and DATA_VERSION 1. ID_NUMBER is
		// a fixed prefix with the single code appended, so each case's number differs.
		jdbcTemplate.update("insert into T_CLAIM_ACCIDENTS_INFO (ID, CLAIM_ACCEPT_INFO_ID, BATCH_CODE, SINGLE_CODE, POLICY_CODE, NAME, BIRTHDAY, GENDER, ID_TYPE, ID_NUMBER, STATE, IMPORT_NUMBER,"
				+ " CREATE_DATE, DEL_FLAG, DATA_VERSION) values (?, ?, ?, ?, 'AUD0001', '张三', DATE '1980-01-02', '1', '0', ?, ?, '1', SYSDATE, '0', 1)", id, batch, batchCode, single, "11010119800102" + single, state);
	}

	/** takes the veto message sent to the core system's queue off it; its batch number */
	String vetoSent() throws Exception {
		// The JMS template and the queue are beans of the parent context.
		JmsTemplate jms = wac.getParent().getBean(JmsTemplate.class);
		// receive waits up to 5000 ms and returns null if no message arrived.
		jms.setReceiveTimeout(5000);
		Message sent = jms.receive(wac.getParent().getBean("claimVetoRequest", Destination.class));
		// The BatchNo property is compared with the batch code.
		return sent == null ? null : sent.getStringProperty("BatchNo");
	}

	/**
	 * A single batch runs through audit, approval, a single-case veto, a whole-batch veto,
	 * registration as not accepted, and cancellation. Each step is checked through the state
	 * codes.
	 */
	@SuppressWarnings("unchecked")
	@Test
	public void accidentsAreAuditedSignedVetoedAndTheBatchCancelled() throws Exception {
		jdbcTemplate.update("insert into T_CLAIM_POLICY_INFO (ID, POLICY_ID, POLICY_CODE, PLAN_MODE, COMPANY_NAME) values (980001, 980001, 'AUD0001', '0', 'ACME')");
		jdbcTemplate.update("insert into T_CLAIM_INSURE_PRODUCT (ID, POLICY_ID, POLICY_CODE, PRODUCT_ID) values (980001, 980001, 'AUD0001', 980001)");
		// The batch is registered through the screen so that it gets its batch code and policy
		// link.
		Map<String, Object> batch = (Map<String, Object>) call(post("/ybt/ClaimAcceptInfoAction/add").param("claimPolicyId", "980001")
				.param("claimResult", "1").param("applyUser", "Wang").param("receivingUnitNumber", "R950001").param("commAccountBalance", "")
				.param("str", "no")).get("data");
		long id = ((Number) batch.get("id")).longValue();
		String batchCode = (String) batch.get("batchCode");
		// There are two cases in D1: the first goes through audit and sign-off, the second is
		// vetoed.
		accident(980001, id, batchCode, "AUDS1", "D1");
		accident(980002, id, batchCode, "AUDS2", "D1");
		String acc = String.valueOf(id);

		// The first case has one bill of 100 with a pay of 80, so the audit view counts exactly
		// one bill.
		jdbcTemplate.update("insert into T_CLAIM_BILL_INFO (ID, CLAIM_ACCEPT_INFO_ID, CLAIM_ACCIDENTS_INFO_ID, BILL_CODE, HAPPEN_AMOUNT, DEL_FLAG, DATA_VERSION)"
				+ " values (980001, ?, 980001, 'AUDB1', 100, '0', 1)", id);
		jdbcTemplate.update("insert into T_BILL_PAY (ID, CLAIM_BILL_INFO_ID, CLAIM_ACCIDENTS_INFO_ID, PRODUCT_ID, LIAB_ID, AUDIT_CONCLUSION, PAY_AMOUNT)"
				+ " values (980001, 980001, 980001, 980001, 1, '1', 80)");
		MvcResult audit = perform(post("/ybt/ClaimAcceptInfoAction/skipToAudit").param("id", acc));
		assertEquals("ybt/claim/claimAcceptInfo/ObtainAuditInfo", audit.getModelAndView().getViewName());
		assertEquals("the batch's bills", 1L, ((ClaimAcceptInfo) audit.getModelAndView().getModel().get("entity")).getBillNum().longValue());

		// audit: submitted, listed as pending audit, approved to sign-off
		call(post("/ybt/ClaimAccidentsInfoAction/submitAudit").param("id", "980001"));
		assertEquals("D2", state(980001));
		jdbcTemplate.update("update T_CLAIM_ACCEPT_INFO set ORG_CODE = '1100000' where ID = ?", id); // a branch's batch, seen by the head office
		Map<String, Object> pool = call(post("/ybt/ClaimAcceptInfoAction/queryAuditAcceptInfoPublicList").param("rows", "10").param("page", "1")
				.param("batchCode", batchCode));
		// The pool returns one batch, with auditingNum 1 (the submitted case) and realPeopleNum 2.
		assertEquals("the batch in the audit pool, one of its two waiting", "1:1:2", pool.get("total") + ":"
				+ ((List<Map<String, Object>>) pool.get("rows")).get(0).get("auditingNum") + ":" + ((List<Map<String, Object>>) pool.get("rows")).get(0).get("realPeopleNum"));
		Map<String, Object> pending = call(post("/ybt/ClaimAccidentsInfoAction/queryPendingAuditList").param("rows", "10").param("page", "1")
				.param("falg", "3").param("orderField", "ID").param("claimAcceptInfoId", acc));
		assertEquals(1, pending.get("total"));
		// Approval answers ret 0 and moves the case from D2 to D4.
		assertEquals("0", call(post("/ybt/ClaimAccidentsInfoAction/submitApproval").param("id", "980001").param("claimAcceptInfoId", acc)
				.param("policyCode", "AUD0001")).get("ret"));
		assertEquals("D4", state(980001));
		assertEquals(1, call(post("/ybt/ClaimAccidentsInfoAction/queryPendingSignList").param("rows", "10").param("orderField", "ID").param("page", "1")
				.param("claimAcceptInfoId", acc)).get("total"));

		// veto of the other accident, told to the core system
		assertEquals("0", call(post("/ybt/ClaimAccidentsInfoAction/accidentsInfoVeto").param("id", "980002").param("state", "E6")
				.param("vetoReason", "1").param("vetoRemark", "不在保障范围")).get("ret"));
		assertEquals("E6", state(980002));
		// vetoSent removes the message from the queue, so the next call sees only the message sent
		// by vetoAll.
		assertEquals("veto for the core system", batchCode, vetoSent());

		// the closed batch vetoed as a whole (every accident with it)
		jdbcTemplate.update("update T_CLAIM_ACCEPT_INFO set STATE = 'A3' where ID = ?", id);
		// vetoAll runs on the batch once it is set to A3.
		call(post("/ybt/ClaimAcceptInfoAction/vetoAll").param("id", acc).param("vetoReason", "2").param("vetoRemark", "整案否决"));
		assertEquals(batchCode, vetoSent());
		// The batch is now A11, and both cases are E6.
		assertEquals("A11:E6:E6", states(id));
		// the vetoed batch registered as not accepted: the conclusion goes to the core system (C80000031)
		assertEquals("0", call(post("/ybt/ClaimAcceptInfoAction/update").param("id", acc).param("flag", "2").param("batchNo", batchCode)
				.param("claimResult", "2").param("noAcceptReason", "1").param("dataVersion", jdbcTemplate.queryForObject(
						"select DATA_VERSION from T_CLAIM_ACCEPT_INFO where ID = ?", String.class, id))).get("ret"));
		// Registration as not accepted puts the batch in A10 and both cases in D10.
		assertEquals("A10:D10:D10", states(id));
		// then cancelled: a vetoed batch is cancelled in the core system (C80000019)
		assertEquals("0", call(post("/ybt/ClaimAcceptInfoAction/batchCancel").param("id", acc).param("cancelReason", "1")
				.param("cancelRemark", "撤销")).get("ret"));
		// Cancelling puts the batch in A4 and both cases in D9.
		assertEquals("A4:D9:D9", states(id));
	}

	/**
	 * Sign-off refuses with -2 while one case is still in D3 and APPLY_NUM is 2. Once both cases
	 * are in D4 it moves the batch to A9 with the trial idea, rewrites the policy's company name
	 * from the core system's answer, and stamps both cases with the signer.
	 */
	@SuppressWarnings("unchecked")
	@Test
	public void signOffLocksTheInsuredAndChecksThePolicyInTheCore() throws Exception {
		jdbcTemplate.update("insert into T_CLAIM_POLICY_INFO (ID, POLICY_ID, POLICY_CODE, PLAN_MODE, COMPANY_NAME) values (980011, 980011, 'SGN0001', '0', 'ACME')");
		jdbcTemplate.update("insert into T_CLAIM_INSURE_PRODUCT (ID, POLICY_ID, POLICY_CODE, PRODUCT_ID) values (980011, 980011, 'SGN0001', 980011)");
		Map<String, Object> batch = (Map<String, Object>) call(post("/ybt/ClaimAcceptInfoAction/add").param("claimPolicyId", "980011")
				.param("claimResult", "1").param("applyUser", "Wang").param("receivingUnitNumber", "R950011").param("commAccountBalance", "")
				.param("str", "no")).get("data");
		long id = ((Number) batch.get("id")).longValue();
		String acc = String.valueOf(id);
		accident(980011, id, (String) batch.get("batchCode"), "SGNS1", "D4");
		accident(980012, id, (String) batch.get("batchCode"), "SGNS2", "D3");
		// APPLY_NUM 2 matches the two seeded cases, and sign-off compares the two.
		jdbcTemplate.update("update T_CLAIM_ACCEPT_INFO set APPLY_NUM = 2 where ID = ?", id);

		// one accident not yet through audit: the people in sign-off don't match the batch
		assertEquals("-2", call(post("/ybt/ClaimAcceptInfoAction/signed").param("id", acc).param("policyCode", "SGN0001")).get("ret"));
		// Moving the second case to D4 leaves both cases in sign-off.
		jdbcTemplate.update("update T_CLAIM_ACCIDENTS_INFO set STATE = 'D4' where ID = 980012");
		assertEquals("0", call(post("/ybt/ClaimAcceptInfoAction/signed").param("id", acc).param("policyCode", "SGN0001")
				.param("trialIdea", "同意")).get("ret"));
		assertEquals("A9:同意", jdbcTemplate.queryForObject("select STATE || ':' || TRIAL_IDEA from T_CLAIM_ACCEPT_INFO where ID = ?", String.class, id));
		// The company name stored at setup is replaced by what CoreStandIn answers for SGN0001.
		assertEquals("the policy as the core system answered", "投保单位SGN0001", jdbcTemplate.queryForObject(
				"select COMPANY_NAME from T_CLAIM_POLICY_INFO where POLICY_CODE = 'SGN0001'", String.class));
		assertEquals("both accidents carry the signer", 2, jdbcTemplate.queryForObject(
				"select count(*) from T_CLAIM_ACCIDENTS_INFO where CLAIM_ACCEPT_INFO_ID = ? and SIGN_USER is not null", Integer.class, id).intValue());
	}

	/**
	 * Opening the sign screen for an amount the user's sign level doesn't cover must throw
	 * ServiceException and leave the batch unsigned.
	 */
	@Test
	public void aSignerBelowTheCasesAmountIsRefusedTheBatch() throws Exception {
		// The batch is seeded without SIGN_USER.
		jdbcTemplate.update("insert into T_CLAIM_ACCEPT_INFO (ID, BATCH_CODE, STATE, DATA_VERSION) values (980021, 'SGN980021', 'A2', 1)");
		try {
			// above the highest sign level's amount (99999999)
			perform(post("/ybt/ClaimAcceptInfoAction/skipToSign").param("id", "980021").param("falg", "0").param("pendingSignNum", "1")
					.param("payAmount", "100000000"));
			// Reaching this line means the sign screen opened.
			fail("the sign screen opened");
		} catch (ServiceException refused) {
			// The exception's message is compared word for word.
			assertEquals("用户签批职级不能签批此案件，请换一高签批权限进行签批!", refused.getMessage());
		}
		// SIGN_USER is still null, so the refusal wrote nothing.
		assertNull(jdbcTemplate.queryForObject("select SIGN_USER from T_CLAIM_ACCEPT_INFO where ID = 980021", String.class));
	}

	/**
	 * When the core system's policy query fails during sign-off, the call throws and a lock
	 * message for the batch is still logged.
	 */
	@SuppressWarnings("unchecked")
	@Test
	public void signOffUnlocksTheInsuredWhenThePolicyQueryFails() throws Exception {
		// The batch and its one D4 case make APPLY_NUM match, so sign-off gets as far as the
		// policy query.
		jdbcTemplate.update("insert into T_CLAIM_ACCEPT_INFO (ID, BATCH_CODE, POLICY_CODE, STATE, APPLY_NUM, DATA_VERSION) values (980031, 'SGN980031', 'SGN0001', 'A2', 1, 1)");
		accident(980031, 980031, "SGN980031", "SGNS3", "D4");
		// serviceUrlsMap maps message codes to URLs. put returns the previous URL, which is kept
		// so it can be restored.
		Map<String, String> urls = wac.getParent().getBean("serviceUrlsMap", Map.class);
		String query = urls.put("C80000012", "http://localhost:1/service/C80000012"); // the core's policy query out of reach
		try {
			// This sign-off must throw ServiceException, because the policy query cannot be
			// reached.
			perform(post("/ybt/ClaimAcceptInfoAction/signed").param("id", "980031").param("policyCode", "SGN0001"));
			fail("signed without the policy");
		} catch (ServiceException expected) {
		} finally {
			// Restoring the URL in finally keeps later tests pointed at the real service.
			urls.put("C80000012", query);
		}
		// Exactly one C80000013 message for the batch code, with lockType 2 in its request, must
		// be logged in T_QUERY_MESSAGE.
		assertEquals("the lock taken for the sign-off released", 1, jdbcTemplate.queryForObject("select count(*) from T_QUERY_MESSAGE"
				+ " where MESSAGE_TYPE = 'C80000013' and KEY_MESSAGE = 'SGN980031' and REQUEST_MESSAGE like '%<lockType>2</lockType>%'", Integer.class).intValue());
	}

	@Test
	public void aWholeCaseVetoThatFailsIsAnsweredAsFailed() throws Exception {
		// The batch is in A3, the state in which the earlier test ran vetoAll.
		jdbcTemplate.update("insert into T_CLAIM_ACCEPT_INFO (ID, BATCH_CODE, STATE, DATA_VERSION) values (980041, 'VET980041', 'A3', 1)");
		ClaimVetoSender sender = wac.getParent().getBean(ClaimVetoSender.class);
		// The sender's own JmsTemplate is kept so that finally can put it back.
		Object jms = ReflectionTestUtils.getField(sender, "jmsTemplate");
		ReflectionTestUtils.setField(sender, "jmsTemplate", new JmsTemplate(new ActiveMQConnectionFactory("tcp://localhost:1"))); // the broker out of reach
		try {
			// vetoAll answers ret -1 when the message cannot be sent.
			assertEquals("-1", call(post("/ybt/ClaimAcceptInfoAction/vetoAll").param("id", "980041").param("vetoReason", "2")
					.param("vetoRemark", "整案否决")).get("ret"));
		} finally {
			// Putting the template back lets later tests send veto messages again.
			ReflectionTestUtils.setField(sender, "jmsTemplate", jms);
		}
		// The batch stays in A3, so the failed veto changed nothing.
		assertEquals("A3", jdbcTemplate.queryForObject("select STATE from T_CLAIM_ACCEPT_INFO where ID = 980041", String.class));
	}
}
