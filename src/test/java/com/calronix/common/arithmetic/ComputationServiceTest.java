/*
 * Runs ComputationService.compute against a real algorithm that each test builds through the base
 * class's helpers and the admin endpoints. It checks the insurer's total and the per-output,
 * per-rule and mid-output figures. A bill row is inserted before each test and deleted after it,
 * and it supplies the remaining quota, so the 3000 cap applies in every test. The tests cover a
 * plain computation, the refusal of an unapproved algorithm, a per-rule fixed element value, and
 * two rules sharing one bill.
 */
package com.calronix.common.arithmetic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.calronix.common.arithmetic.entity.CalculResult;
import com.calronix.common.arithmetic.entity.ComputeParams;
import com.calronix.common.arithmetic.service.ComputationService;
import com.calronix.common.tools.base.exception.ServiceException;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * The engine as the claim services call it: an algorithm code and the ComputeParams of a bill.
 * The bill's remaining quota comes from ybt's BillPayDao: a bill of 3000 with nothing paid yet.
 */
public class ComputationServiceTest extends ArithmeticTestBase {

	@Autowired
	private ComputationService computationService;

	/**
	 * Id shared by the setup row, its removal and every ComputeParams that params builds.
	 */
	private static final long BILL = 910001L;

	@Before
	public void bill() {
		// Its HAPPEN_AMOUNT of 3000 is the ceiling that the 5000 inputs run into.
		jdbcTemplate.update("INSERT INTO T_CLAIM_BILL_INFO (ID, HAPPEN_AMOUNT) VALUES (?, 3000)", BILL);
	}

	@After
	public void removeBill() {
		// Removing the row lets the next test's insert start again from a single bill with this
		// id.
		jdbcTemplate.update("DELETE FROM T_CLAIM_BILL_INFO WHERE ID = ?", BILL);
	}

	/**
	 * Only the fact total changes between calls: other-insurance payments are fixed at zero, and
	 * the fixed-element map starts empty, ready for per-rule entries.
	 */
	private ComputeParams params(String totalFee) {
		ComputeParams params = new ComputeParams();
		params.setBillInfoId(BILL);
		params.setTotalPaymentFact(new BigDecimal(totalFee));
		params.setOtherInsurancePaymentsSum(new BigDecimal(0));
		// Keyed by rule id; each inner map gives element names their fixed values for that rule.
		params.setFiexElements(new HashMap<Long, Map<String, Object>>());
		return params;
	}

	@Test
	public void computesRuleFromInput() throws Exception {
		// With true, the algorithm is computed without the submit-and-approve calls that C2, built
		// with false, needs.
		Map<String, String> ids = buildArithmetic("C1", true);
		CalculResult result = computationService.compute(ids.get("code"), params("1000"));
		// (1000 - 100) * 0.8
		assertEquals(720.0, result.getTotalPaymentByInsurance().doubleValue(), 1e-6);
		// The single output item carries the whole 720.
		assertEquals(720.0, result.getOutputItemResults().get(0).getCompeuteResult().doubleValue(), 1e-6);
		// The first mid output holds 1000 - 100 = 900, the amount the 0.8 rate is then applied to.
		assertEquals(900.0, result.getMidOutputResults().get(0).getResultValue().doubleValue(), 1e-6);
		// paid no more than the bill's remaining quota
		assertEquals(3000.0, computationService.compute(ids.get("code"), params("5000")).getTotalPaymentByInsurance()
				.doubleValue(), 1e-6);
		// judged false: nothing paid
		CalculResult none = computationService.compute(ids.get("code"), params("0"));
		assertEquals(0.0, none.getTotalPaymentByInsurance().doubleValue(), 1e-6);
		// A refused judgement still leaves its mark (不满足) in the full compensation detail.
		assertTrue(none.getFullCompensateDetailInformation().contains("不满足"));
	}

	@Test
	public void fixedValueOfRuleAndUnapprovedAlgorithm() throws Exception {
		Map<String, String> ids = buildArithmetic("C2", false);
		try {
			// Computing before approval must throw; reaching fail means the approval check let it
			// through.
			computationService.compute(ids.get("code"), params("1000"));
			fail("not approved");
		} catch (ServiceException e) {
			// The refusal's message names the approval (审核).
			assertTrue(e.getMessage().contains("审核"));
		}
		// Submission comes before approval, and falg 1 approves.
		json("/ArithmeticAction/submitAppove", "id", ids.get("arithmetic"));
		json("/ArithmeticAction/appove", "id", ids.get("arithmetic"), "falg", "1");
		// the claim side gives 赔付比例 0.5 for this rule
		ComputeParams params = params("1000");
		Map<String, Object> fixed = new HashMap<String, Object>();
		// Keyed by the element's name with the test's suffix, as the rule knows it.
		fixed.put("赔付比例C2", "0.5");
		// The rule id arrives as a String and is turned into a Long to match the map's key type.
		params.getFiexElements().put(Long.valueOf(ids.get("rule")), fixed);
		// The fixed 0.5 takes the place of the rule's 0.8: (1000 - 100) * 0.5 = 450.
		assertEquals(450.0, computationService.compute(ids.get("code"), params).getTotalPaymentByInsurance().doubleValue(), 1e-6);
	}

	@Test
	public void twoRulesShareTheBillAndRemovedRuleStopsPaying() throws Exception {
		Map<String, String> ids = approvedWithRuleCopy("C3");
		// each rule pays 3920: both together get no more than the bill's 3000
		assertEquals(3000.0, computationService.compute(ids.get("code"), params("5000")).getTotalPaymentByInsurance()
				.doubleValue(), 1e-6);
		// copyRule gives the copy the original's code plus _C0, so the built RC3 yields RC3_C0.
		String copy = String.valueOf(jdbcTemplate.queryForObject("SELECT ID FROM T_RULE WHERE RULE_CODE = 'RC3_C0'", Long.class));
		json("/RuleAction/deleteById", "id", copy);
		// With one rule left, 1000 gives 720, below the cap, which shows the deleted copy is no
		// longer computed.
		assertEquals(720.0, computationService.compute(ids.get("code"), params("1000")).getTotalPaymentByInsurance()
				.doubleValue(), 1e-6);
	}

	@Test
	public void rulesSharingSummedMidKeepTheirOwnValues() throws Exception {
		Map<String, String> ids = approvedWithRuleCopy("C4");
		// each rule shows its own 合理费用C4, the algorithm their sum
		CalculResult result = computationService.compute(ids.get("code"), params("1000"));
		// Each rule computes its own 1000 - 100 = 900, even though the mid output is summed.
		assertEquals(900.0, result.getRuleCalculResults().get(0).getMidOutputResults().get(0).getResultValue().doubleValue(), 1e-6);
		assertEquals(900.0, result.getRuleCalculResults().get(1).getMidOutputResults().get(0).getResultValue().doubleValue(), 1e-6);
		// The algorithm-level mid output adds both rules: 900 + 900 = 1800.
		assertEquals(1800.0, result.getMidOutputResults().get(0).getResultValue().doubleValue(), 1e-6);
	}

	/** An approved algorithm of two rules: the built one and its copy. */
	private Map<String, String> approvedWithRuleCopy(String code) throws Exception {
		// The algorithm is built unapproved so the copy joins before submission and the approved
		// algorithm holds both rules.
		Map<String, String> ids = buildArithmetic(code, false);
		json("/RuleAction/copyRule", "id", ids.get("rule"));
		json("/ArithmeticAction/submitAppove", "id", ids.get("arithmetic"));
		json("/ArithmeticAction/appove", "id", ids.get("arithmetic"), "falg", "1");
		return ids;
	}
}
