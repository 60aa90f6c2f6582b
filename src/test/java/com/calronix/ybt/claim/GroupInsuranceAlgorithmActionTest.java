package com.calronix.ybt.claim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.calronix.common.arithmetic.ArithmeticTestBase;
import com.calronix.common.arithmetic.entity.ComputeParams;
import com.calronix.common.arithmetic.service.ComputationService;
import com.calronix.common.tools.base.exception.ServiceException;
import com.calronix.ybt.claim.entity.FixedAlgElement;
import com.calronix.ybt.claim.service.GroupInsuranceAlgorithmService;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * A policy's product is given an algorithm on the claim screen; its fixed elements are set for the
 * policy and the adjustment reads them back with the algorithm code (bill of 3000, nothing paid).
 */
public class GroupInsuranceAlgorithmActionTest extends ArithmeticTestBase {

	@Autowired
	private GroupInsuranceAlgorithmService service;

	@Autowired
	private ComputationService computationService;

	@SuppressWarnings("unchecked")
	@Test
	public void algorithmOfPolicyProductAndItsFixedElements() throws Exception {
		// The rule set's code is read from ids under "code". An element named 赔付比例G1 with value
		// 0.8 is expected from it below.
		Map<String, String> ids = buildArithmetic("G1", true);
		long policyId = 920001L, productId = 920002L, bill = 920003L;
		jdbcTemplate.update("INSERT INTO T_CLAIM_POLICY_INFO (ID, POLICY_ID, POLICY_CODE, VERIFY_FLAG) VALUES (?, ?, 'PG1', '1')", policyId, policyId);
		// HAPPEN_AMOUNT is stored on the bill that ComputeParams points to through billInfoId.
		jdbcTemplate.update("INSERT INTO T_CLAIM_BILL_INFO (ID, HAPPEN_AMOUNT) VALUES (?, 3000)", bill);

		// productId[] and groupInfoAlId[] pair up by index. An empty groupInfoAlId asks for a new
		// link for that product.
		Map<String, Object> saved = json("/GroupInsuranceAlgorithmAction/saveArithmeticSet", "policyId", String.valueOf(policyId),
				"productId[]", String.valueOf(productId), "groupInfoAlId[]", "", "arithmeticCode", ids.get("code"), "flag", "0");
		assertEquals("0", saved.get("ret"));
		// This id is the new link. Sending it back as groupInfoAlId with the same code makes the
		// repeat save below fail.
		String groupAlId = id(saved);

		// the algorithm's fixed elements with the rule's values, for this policy's product
		List<Map<String, Object>> rows = (List<Map<String, Object>>) json("/GroupInsuranceAlgorithmAction/queryFixedElements",
				"arithmeticCode", ids.get("code"), "groupInfoAlId", groupAlId, "rows", "10", "page", "1").get("rows");
		Map<String, Object> rate = null;
		// If several rows share the name, the last one wins.
		for (Map<String, Object> row : rows) {
			if ("赔付比例G1".equals(row.get("elementName"))) {
				rate = row;
			}
		}
		// elementValue may arrive as a string or as a number. Going through String.valueOf lets
		// parseDouble read either.
		assertEquals(0.8, Double.parseDouble(String.valueOf(rate.get("elementValue"))), 1e-6);

		// the same algorithm again is refused
		Exception refused = call("/GroupInsuranceAlgorithmAction/saveArithmeticSet", "policyId", String.valueOf(policyId), "productId[]",
				String.valueOf(productId), "groupInfoAlId[]", groupAlId, "arithmeticCode", ids.get("code"), "flag", "0").andReturn()
				.getResolvedException();
		// The refusal is matched only on the 一致 text in its message.
		assertTrue(refused.getMessage().contains("一致"));

		// 赔付比例 0.5 for this policy; numbers only
		FixedAlgElement e = new FixedAlgElement();
		// The id and ruleSetId from the queried row make the save update that element rather than
		// add one.
		e.setId(((Number) rate.get("id")).longValue());
		e.setRuleSetId(((Number) rate.get("ruleSetId")).longValue());
		// Under content type "0" a value must be numeric. "x" is refused with 数值, and "0.5" is
		// then accepted.
		e.setElementContentType("0");
		e.setElementValue("x");
		try {
			service.saveFixedAlgElement(e);
			fail("not a number");
		} catch (ServiceException ex) {
			assertTrue(ex.getMessage().contains("数值"));
		}
		e.setElementValue("0.5");
		service.saveFixedAlgElement(e);

		ComputeParams params = new ComputeParams();
		params.setBillInfoId(bill);
		params.setTotalPaymentFact(new BigDecimal("1000"));
		params.setOtherInsurancePaymentsSum(BigDecimal.ZERO);
		// the policy's extension settings are not approved yet
		try {
			// The call reads the policy row set up above, so its VERIFY_FLAG decides whether it
			// passes.
			service.getAlgorithmCode(null, productId, policyId, null, params);
			fail("not approved");
		} catch (ServiceException ex) {
			assertTrue(ex.getMessage().contains("审核"));
		}
		jdbcTemplate.update("UPDATE T_CLAIM_POLICY_INFO SET VERIFY_FLAG = '3' WHERE ID = ?", policyId);
		String code = service.getAlgorithmCode(null, productId, policyId, null, params);
		assertEquals(ids.get("code"), code);
		// (1000 - 100) * 0.5
		assertEquals(450.0, computationService.compute(code, params).getTotalPaymentByInsurance().doubleValue(), 1e-6);
	}

	/** Flag 1 links the first product and unlinks the second; a second product without a link leaves the first product's new link in place. */
	@Test
	public void secondProductWithoutLinkKeepsTheFirstProductsNewLink() throws Exception {
		Map<String, String> ids = buildArithmetic("G2", true);
		long policyId = 920101L;
		assertEquals("0", json("/GroupInsuranceAlgorithmAction/saveArithmeticSet", "policyId", String.valueOf(policyId), "productId[]", "920102",
				"productId[]", "920103", "groupInfoAlId[]", "", "groupInfoAlId[]", "", "arithmeticCode", ids.get("code"), "flag", "1").get("ret"));
		assertEquals(1, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM T_GROUP_INSURANCE_ALGORITHM WHERE POLICY_ID = ? AND PRODUCT_ID = 920102",
				Integer.class, policyId).intValue());
	}
}
