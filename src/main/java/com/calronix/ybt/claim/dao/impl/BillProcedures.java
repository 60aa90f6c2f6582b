/*
 * Provides two static methods that run as database procedures over a JDBC connection: one reports
 * whether a batch's payout exceeds a policy balance, the other copies rule-element values onto a
 * new algorithm's formal rows. Both bind parameters through PreparedStatement and close each
 * statement in a finally block, and the balance check reads both of its sums through the shared
 * one helper.
 */
package com.calronix.ybt.claim.dao.impl;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

import org.h2.tools.SimpleResultSet;

/**
 * 存储过程替身（H2 CREATE ALIAS，见 db/claim_bills.sql）：SING_TEST_BALANCE、UPDATE_T_RULE_ELEMENT_FORMAL。
 */
public class BillProcedures {

	/**
	 * 签批通过金额余额校验：批次（T_CLAIM_ACCEPT_INFO.ID）的给付金额不超过保单余额时 OUT 4 为 "0"，否则为 "1"。
	 * 账户型（flag "1"）比较公共账户给付与保单公共账户余额，其余比较给付总额与保单各险种保额之和。
	 */
	public static ResultSet singTestBalance(Connection conn, Long id, String policyCode, String flag, String out)
			throws SQLException {
		// Only the exact string "1" selects the account comparison; null or any other flag
		// compares total payout with the summed product amounts.
		boolean account = "1".equals(flag);
		BigDecimal paid = one(conn, account
				? "SELECT SUM(PUBLIC_ACCOUNT_AMOUNT) FROM T_BILL_PAY WHERE CLAIM_ACCEPT_INFO_ID = ?"
				: "SELECT SUM(PAY_AMOUNT) FROM T_BILL_PAY WHERE CLAIM_ACCEPT_INFO_ID = ?", id);
		BigDecimal balance = one(conn, account
				? "SELECT SUM(COMM_ACCOUNT_BALANCE) FROM T_CLAIM_INSURE_PRODUCT WHERE POLICY_CODE = ?"
				: "SELECT SUM(p.AMOUNT) FROM T_CLAIM_ACCIDENTS_PRODUCT p JOIN T_CLAIM_RECOGNIZEE_INFO r ON r.ID = p.CLAIM_RECOGNIZEE_INFO_ID WHERE r.POLICY_CODE = ?",
				policyCode);
		SimpleResultSet rs = new SimpleResultSet();
		for (int i = 1; i <= 4; i++) {
			rs.addColumn("P" + i, Types.VARCHAR, 4000, 0);
		}
		// P1 to P3 echo id, policy code and flag and P4 holds the verdict: paid 1200 against
		// balance 1000 gives "1", while equal sums give "0" because only a strictly greater payout
		// fails.
		rs.addRow(String.valueOf(id), policyCode, flag, paid.compareTo(balance) > 0 ? "1" : "0");
		return rs;
	}

	/**
	 * 同步规则要素正式表：新分组算法（groupInAlId）的固定因子取同一被保险人组、险种、算法下最近一次设置的值。
	 */
	public static void updateRuleElementFormal(Connection conn, Long insureGroupId, Long productId, Long groupInAlId)
			throws SQLException {
		// Join n reads the new algorithm's arithmetic code; for each of its formal rows the
		// subquery takes the newest value (highest o.ID) for the same rule set and element from
		// another algorithm of the same insure group and product, and COALESCE keeps the current
		// value when none exists.
		PreparedStatement ps = conn.prepareStatement("UPDATE T_RULE_ELEMENT_FORMAL f SET ELEMENT_VALUE = COALESCE((SELECT o.ELEMENT_VALUE"
				+ " FROM T_RULE_ELEMENT_FORMAL o JOIN T_GROUP_INSURANCE_ALGORITHM g ON g.ID = o.KEY_ID JOIN T_GROUP_INSURANCE_ALGORITHM n ON n.ID = f.KEY_ID"
				+ " WHERE g.INSURE_GROUP_ID = ? AND g.PRODUCT_ID = ? AND g.ID <> f.KEY_ID AND g.ARITHMETIC_CODE = n.ARITHMETIC_CODE"
				+ " AND o.RULE_SET_ID = f.RULE_SET_ID AND o.ELEMENT_ID = f.ELEMENT_ID ORDER BY o.ID DESC FETCH FIRST 1 ROWS ONLY), f.ELEMENT_VALUE)"
				+ " WHERE f.KEY_ID = ?");
		try {
			ps.setLong(1, insureGroupId);
			ps.setLong(2, productId);
			ps.setLong(3, groupInAlId);
			ps.executeUpdate();
		} finally {
			ps.close();
		}
	}

	private static BigDecimal one(Connection conn, String sql, Object param) throws SQLException {
		PreparedStatement ps = conn.prepareStatement(sql);
		try {
			ps.setObject(1, param);
			ResultSet rs = ps.executeQuery();
			// A SUM over no rows returns SQL NULL, and a missing row gives null as well; both
			// become zero, so a batch with no payments counts as paid 0.
			BigDecimal v = rs.next() ? rs.getBigDecimal(1) : null;
			return v == null ? BigDecimal.ZERO : v;
		} finally {
			ps.close();
		}
	}
}
