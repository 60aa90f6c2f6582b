/*
 * These tests insert a minimal case with jdbcTemplate, then read it back through
 * InterfaceEntityDao queries and through InterfaceEntityService.getSynchronousJson. The queries
 * that take an int are keyed by case or batch id. The others take a map that holds
 * claimAccidentsInfoId and productId. The second test follows one bill from its insert down to the
 * fee rows of the built structure.
 */
package com.calronix.ybt.claim;

import static org.junit.Assert.assertEquals;

import com.calronix.common.authrity.entity.User;
import com.calronix.ybt.claim.dao.InterfaceEntityDao;
import com.calronix.ybt.claim.service.InterfaceEntityService;
import com.calronix.ybt.claim.until.interfaceEntity.AccountDeduct;
import com.calronix.ybt.claim.until.interfaceEntity.ClaimProductTemp;
import com.calronix.ybt.claim.until.interfaceEntity.MedicalFee;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * The sign-off sync's message data (InterfaceEntityDao) read from a case's bill payments (what its adjustment writes).
 */
public class SyncMessageDataTest extends ClaimOutTestBase {

	@Autowired
	InterfaceEntityDao dao;

	@Autowired
	InterfaceEntityService service;

	@Test
	public void productsLiabilitiesAndAccountsComeFromTheCasePayments() {
		// Case 990001 belongs to batch 990000, which getSynchronousClaimBatch reads below.
		jdbcTemplate.update("insert into T_CLAIM_ACCIDENTS_INFO (ID, SINGLE_CODE, CLAIM_ACCEPT_INFO_ID, WHETHER_JOIN_INS) values (990001, 'SYNC1', 990000, 'Y')");
		// Two payments for the same product under liabilities 11 and 12: pay 80 and 20, person
		// account 50 and 20, public account 30 and 0.
		jdbcTemplate.update("insert into T_BILL_PAY (ID, CLAIM_ACCIDENTS_INFO_ID, PRODUCT_ID, LIAB_ID, APPLY_SUM, PAY_AMOUNT, CALCU_AMOUNT,"
				+ " PERSON_ACCOUNT_AMOUNT, PUBLIC_ACCOUNT_AMOUNT) values (990011, 990001, 60001, 11, 100, 80, 80, 50, 30)");
		jdbcTemplate.update("insert into T_BILL_PAY (ID, CLAIM_ACCIDENTS_INFO_ID, PRODUCT_ID, LIAB_ID, APPLY_SUM, PAY_AMOUNT, CALCU_AMOUNT,"
				+ " PERSON_ACCOUNT_AMOUNT, PUBLIC_ACCOUNT_AMOUNT) values (990012, 990001, 60001, 12, 20, 20, 20, 20, 0)");
		assertEquals("SYNC1", dao.getSynchronousClaimCase(990001).getCaseNo());
		// 100 is the sum of the pay amounts, 80 + 20; the apply sums would give 120.
		assertEquals(100.0, Double.parseDouble(dao.getClaimPay(990001).getFeeAmount()), 0.001);
		List<ClaimProductTemp> products = dao.getClaimProduct(990001);
		// Both payments have product 60001, so they collapse to one product row.
		assertEquals(1, products.size());
		assertEquals("60001", products.get(0).getProductId());

		Map<String, String> args = new HashMap<String, String>();
		args.put("claimAccidentsInfoId", "990001");
		args.put("productId", "60001");
		// One row per liability, 11 and 12.
		assertEquals(2, dao.getSynchronousLiabilityPay(args).size());
		List<AccountDeduct> accounts = dao.getAccountDeduct(args);
		// The person account comes first, at 50 + 20 = 70; the public account follows, at 30 + 0 =
		// 30.
		assertEquals(70.0, Double.parseDouble(accounts.get(0).getDeductAmount()), 0.001);
		assertEquals(30.0, Double.parseDouble(accounts.get(1).getDeductAmount()), 0.001);
		assertEquals("0", String.valueOf(dao.getFundsProvidedAndWhether(args).get("fundsProvided")));
		// the other reads run on an empty case
		args.put("claimAccidentsInfoId", "990002");
		// The map-keyed reads now point at case 990002, which has no rows; case 990001 has no
		// medical rows. So all six lists are empty.
		assertEquals(0, dao.getMedicalReceipt(990001).size() + dao.getMedical(990001).size() + dao.getMedicalFee(990001).size()
				+ dao.getMedicalItem(990001).size() + dao.getMidLiabilityPay(args).size() + dao.getOutSynchronousLiabilityPay(args).size());
		// These two are only required to run without throwing.
		dao.getArg9(990001);
		dao.getSynchronousClaimBatch(990000);
	}

	/** A Beijing (111) user's sync of a bill of product 63845: its fee rows carry the bill's own amounts. */
	@Test
	public void beijingFeeRowsCarryTheirOwnAmounts() {
		jdbcTemplate.update("insert into T_CLAIM_ACCEPT_INFO (ID, BATCH_CODE) values (990100, 'SYNC2')");
		jdbcTemplate.update("insert into T_CLAIM_ACCIDENTS_INFO (ID, SINGLE_CODE, CLAIM_ACCEPT_INFO_ID, WHETHER_JOIN_INS) values (990101, 'SYNC2', 990100, 'N')");
		// The bill's own fund and large-hospital amounts, 300 and 50, differ from the 500 paid on
		// it below.
		jdbcTemplate.update("insert into T_CLAIM_BILL_INFO (ID, CLAIM_ACCIDENTS_INFO_ID, PRODUCT_ID, HAPPEN_AMOUNT, FUND_PAYMENT_AMOUNT, LARGE_HOSPITAL_AMOUNT)"
				+ " values (990105, 990101, 63845, 1000, 300, 50)");
		jdbcTemplate.update("insert into T_BILL_PAY (ID, CLAIM_BILL_INFO_ID, CLAIM_ACCIDENTS_INFO_ID, PRODUCT_ID, LIAB_ID, APPLY_SUM, PAY_AMOUNT, CALCU_AMOUNT,"
				+ " PERSON_ACCOUNT_AMOUNT, PUBLIC_ACCOUNT_AMOUNT) values (990111, 990105, 990101, 63845, 11, 1000, 500, 500, 500, 0)");
		// Only the user id and organ id are set.
		User user = new User();
		user.setUserId(1L);
		user.setOrganId("1110000");
		Map<String, String> fees = new HashMap<String, String>();
		// The service takes the batch id 990100 and reaches the fee rows through the first case
		// and its first receipt. A repeated fee type would overwrite the earlier one in the map.
		for (MedicalFee fee : service.getSynchronousJson(990100, user, "U1").getClaimCase().get(0).getMedicalReceipt().get(0).getMedicalFee()) {
			fees.put(fee.getFeeType(), fee.getFeeAmount());
		}
		// 221 统筹基金支付金额, 223 大额医疗互助（住院）金额
		assertEquals("300.0", fees.get("221"));
		// Both values come from the bill's FUND_PAYMENT_AMOUNT and LARGE_HOSPITAL_AMOUNT, written
		// as doubles, not from the payment row.
		assertEquals("50.0", fees.get("223"));
	}
}
