/*
 * Implements the claim list import procedures as static methods over a JDBC connection: validation
 * steps flag temp rows, and copy steps turn passed rows into cases, bills and payouts. Each method
 * issues SQL through the exec and count helpers and answers with a one-row SimpleResultSet,
 * usually built by result, so an OUT value is read from the column its position names. The steps
 * share state only through the database: claimTempValidateMain attaches accident rows to the batch
 * before claimCustomValidate looks them up by batch, and claimCopyTemp takes only rows still
 * marked '01'.
 */
package com.calronix.ybt.claim.dao.impl;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

import org.h2.tools.SimpleResultSet;

/**
 * 存储过程替身（H2 CREATE ALIAS，见 db/claim.sql）：理赔清单导入的校验与迁移 CLAIM_*。
 * 临时表行按上传主表（T_FILE_UPLOAD_MAIN.ID）下的明细 FILE_UPLOAD_DETAIL_ID 取；VALIDATE_STATE '01' 通过、'02' 有误（ERROR_DETAIL）。
 * 返回一行结果集，OUT 参数 N 在第 N 列。
 */
public class ClaimProcedures {

	/**
	 * Limits a statement to one upload's temp rows, comparing detail ids as text through TO_CHAR.
	 * The leading space lets it follow WHERE or AND directly, replaceFirst(" FILE", ...) prefixes
	 * the column with a table alias, and trim() allows a "t." prefix.
	 */
	private static final String OF_UPLOAD = " FILE_UPLOAD_DETAIL_ID IN (SELECT TO_CHAR(ID) FROM T_FILE_UPLOAD_DETAIL WHERE FILE_UPLOAD_MAIN_ID = ?)";

	/** 出险人清单主校验：五要素（姓名、性别、出生日期、证件类型、证件号码）与单证号必录，挂到批次上。OUT 5 错误行数，OUT 6 说明。 */
	public static ResultSet claimTempValidateMain(Connection conn, Long claimId, Long uploadId, Long logId, String flag,
			Integer outCode, String outMsg) throws SQLException {
		// Attaching rows to the batch comes before any check, so even failing rows carry the batch
		// id that claimCustomValidate and claimCopyTemp later look them up by.
		exec(conn, "UPDATE T_CLAIM_ACCIDENTS_BILL_TEMP SET CLAIM_ACCEPT_INFO_ID = ? WHERE" + OF_UPLOAD, claimId, uploadId);
		// Failures are marked before passes: the next statement sets '01' only where the state is
		// still null, so a row flagged here, or in an earlier run, keeps '02'.
		exec(conn, "UPDATE T_CLAIM_ACCIDENTS_BILL_TEMP SET VALIDATE_STATE = '02', ERROR_DETAIL = '姓名、性别、出生日期、证件类型、证件号码、单证号不能为空'"
				+ " WHERE (NAME IS NULL OR GENDER IS NULL OR BIRTHDAY IS NULL OR ID_TYPE IS NULL OR ID_NUMBER IS NULL OR SINGLE_CODE IS NULL) AND" + OF_UPLOAD, uploadId);
		exec(conn, "UPDATE T_CLAIM_ACCIDENTS_BILL_TEMP SET VALIDATE_STATE = '01' WHERE VALIDATE_STATE IS NULL AND" + OF_UPLOAD, uploadId);
		// With three rows missing a required value, the returned row has P5 = 3 and P6 = the
		// completion message, all earlier columns null.
		return result(6, errors(conn, "T_CLAIM_ACCIDENTS_BILL_TEMP", uploadId), "数据校验完成");
	}

	/** 五参数形式（claim ProduceExecuteDaoImpl：无 flag）：同一校验。OUT 4 错误行数，OUT 5 说明。 */
	public static ResultSet claimTempValidateMain(Connection conn, Long claimId, Long uploadId, Long logId, Integer outCode,
			String outMsg) throws SQLException {
		// The six-parameter call does the marking; its six-column answer is dropped and the errors
		// recounted so the result fits five columns, with the count in P4.
		claimTempValidateMain(conn, claimId, uploadId, logId, null, null, null);
		return result(5, errors(conn, "T_CLAIM_ACCIDENTS_BILL_TEMP", uploadId), "数据校验完成");
	}

	/** 示例企业（医保通）清单主校验：与普通清单同一校验。 */
	public static ResultSet claimTempYsshMain(Connection conn, Long claimId, Long uploadId, Long logId, Integer outCode,
			String outMsg) throws SQLException {
		// Shares the marking and five-column answer of the overload above, so changing that
		// validation changes this list's validation too.
		claimTempValidateMain(conn, claimId, uploadId, logId, null, null, null);
		return result(5, errors(conn, "T_CLAIM_ACCIDENTS_BILL_TEMP", uploadId), "数据校验完成");
	}

	/** 模板校验：费用分类、费用明细须挂在本次上传的某张账单（BILL_CODE）上。OUT 5 错误行数，OUT 6 说明。 */
	public static ResultSet claimCustomValidate(Connection conn, Long claimId, Long uploadId, String organId, Long logId,
			Integer outCode, String outMsg) throws SQLException {
		// bad adds up the error rows of both tables, so one bad fee class and two bad fee details
		// return 3.
		int bad = 0;
		for (String t : new String[] { "T_CLAIM_FEE_CLASS_TEMP", "T_CLAIM_FEE_INFO_TEMP" }) {
			exec(conn, "UPDATE " + t + " SET CLAIM_ACCEPT_INFO_ID = ? WHERE" + OF_UPLOAD, claimId, uploadId);
			// A fee row fails unless an accident row already attached to this batch has the same
			// bill code, which is why claimTempValidateMain must run on the upload first; the
			// batch id is bound here in its string form.
			exec(conn, "UPDATE " + t + " f SET VALIDATE_STATE = '02', ERROR_DETAIL = '账单号在出险人清单中不存在' WHERE (f.BILL_CODE IS NULL OR NOT EXISTS"
					+ " (SELECT 1 FROM T_CLAIM_ACCIDENTS_BILL_TEMP b WHERE b.BILL_CODE = f.BILL_CODE AND b.CLAIM_ACCEPT_INFO_ID = ?)) AND" + OF_UPLOAD.replaceFirst(" FILE", " f.FILE"),
					String.valueOf(claimId), uploadId);
			exec(conn, "UPDATE " + t + " SET VALIDATE_STATE = '01' WHERE VALIDATE_STATE IS NULL AND" + OF_UPLOAD, uploadId);
			bad += errors(conn, t, uploadId);
		}
		return result(6, bad, "模板校验完成");
	}

	/** 险种责任校验：清单的险种须是批次保单已准备理赔的险种。OUT 4 错误行数，OUT 5 说明。 */
	public static ResultSet claimPolLibValidate(Connection conn, Long claimId, Long uploadId, Long logId, Integer outCode,
			String outMsg) throws SQLException {
		// Rows without a product id are not checked, and a product matches either by its numeric
		// id as text or by its product code. This check never sets '01', so the returned count
		// also includes '02' rows left by earlier checks on the same upload.
		exec(conn, "UPDATE T_CLAIM_ACCIDENTS_BILL_TEMP b SET VALIDATE_STATE = '02', ERROR_DETAIL = '险种不在保单承保险种内'"
				+ " WHERE b.PRODUCT_ID IS NOT NULL AND NOT EXISTS (SELECT 1 FROM T_CLAIM_INSURE_PRODUCT p JOIN T_CLAIM_ACCEPT_INFO a ON a.POLICY_CODE = p.POLICY_CODE"
				+ " WHERE a.ID = ? AND (TO_CHAR(p.PRODUCT_ID) = b.PRODUCT_ID OR p.PRODUCT_CODE = b.PRODUCT_ID)) AND" + OF_UPLOAD.replaceFirst(" FILE", " b.FILE"), claimId, uploadId);
		return result(5, errors(conn, "T_CLAIM_ACCIDENTS_BILL_TEMP", uploadId), "险种责任校验完成");
	}

	/**
	 * 迁移：校验通过的清单行按单证号生成分单案件（T_CLAIM_ACCIDENTS_INFO，状态 D1 录入中，同手工新增的分单，带批次保单与核心查询存下的被保险人及其险种最早生效、最晚终止日期），账单（金额、出险日期、就诊信息、险种）入 T_CLAIM_BILL_INFO；
	 * 各明细的处理结果记在 T_FILE_UPLOAD_DETAIL（见 ClaimAccidentsBillTempDao.updateFileUploadDetail）。OUT 7 迁移的分单数，OUT 8 说明。
	 */
	public static ResultSet claimCopyTemp(Connection conn, Long userId, Long organId, Long claimId, Long uploadId, Long logId,
			String flag, Integer outCode, String outMsg) throws SQLException {
		// Without this early return the inserts below would also run during H2's column probe; the
		// empty eight-column row matches the shape of the real answer.
		if ("jdbc:columnlist:connection".equals(conn.getMetaData().getURL())) { // H2 asks once for the columns only
			return result(8, 0, null);
		}
		String u = String.valueOf(userId), org = String.valueOf(organId);
		// One case per distinct single code among passed rows; when rows of one single code
		// differ, MIN picks each field independently, so name and ID number may come from
		// different rows. NOT EXISTS skips single codes already holding a case in the batch, so n
		// counts only newly created cases.
		int n = exec(conn, "INSERT INTO T_CLAIM_ACCIDENTS_INFO (ID, CLAIM_ACCEPT_INFO_ID, SINGLE_CODE, POLICY_CODE, NAME, GENDER, BIRTHDAY, ID_TYPE, ID_NUMBER,"
				+ " BATCH_CODE, STATE, ORG_CODE, CREATE_USER, CREATE_DATE, DEL_FLAG, DATA_VERSION, POLICY_ID, CLAIM_RECOGNIZEE_INFO_ID, CUSTOMER_ID, INSURED_NUM, DUMMY_NUM, VALIDATE_DATE, END_DATE)"
				+ " SELECT S_CLAIM_ACCIDENTS_INFO.NEXTVAL, ?, t.SINGLE_CODE, a.POLICY_CODE, t.NAME, t.GENDER, TO_DATE(t.BIRTHDAY, 'YYYY-MM-DD'), t.ID_TYPE, t.ID_NUMBER,"
				+ " a.BATCH_CODE, 'D1', ?, ?, SYSDATE, '0', 1, a.POLICY_ID, r.ID, r.CUSTOMER_ID, r.INSURED_NUM, r.DUMMYNUM, (SELECT MIN(p.VALIDATE_DATE) FROM T_CLAIM_ACCIDENTS_PRODUCT p"
				+ " WHERE p.CLAIM_RECOGNIZEE_INFO_ID = r.ID), (SELECT MAX(p.END_DATE) FROM T_CLAIM_ACCIDENTS_PRODUCT p WHERE p.CLAIM_RECOGNIZEE_INFO_ID = r.ID) FROM (SELECT SINGLE_CODE, MIN(NAME) NAME,"
				+ " MIN(GENDER) GENDER, MIN(BIRTHDAY) BIRTHDAY, MIN(ID_TYPE) ID_TYPE,"
				+ " MIN(ID_NUMBER) ID_NUMBER FROM T_CLAIM_ACCIDENTS_BILL_TEMP WHERE VALIDATE_STATE = '01' AND" + OF_UPLOAD + " GROUP BY SINGLE_CODE) t"
				+ " JOIN T_CLAIM_ACCEPT_INFO a ON a.ID = ? LEFT JOIN T_CLAIM_RECOGNIZEE_INFO r ON r.ID = (SELECT MAX(q.ID) FROM T_CLAIM_RECOGNIZEE_INFO q" // 核心查询存下的被保险人
				+ " WHERE q.POLICY_CODE = a.POLICY_CODE AND q.CERTI_CODE = t.ID_NUMBER AND q.REAL_NAME = t.NAME) WHERE NOT EXISTS (SELECT 1 FROM T_CLAIM_ACCIDENTS_INFO c WHERE c.CLAIM_ACCEPT_INFO_ID = ? AND c.SINGLE_CODE = t.SINGLE_CODE)",
				claimId, org, u, uploadId, claimId, claimId);
		// Each passed row with a bill code becomes one bill linked to its single code's case,
		// whether that case was created now or before; the product is the lowest matching product
		// id on the case's policy, or null when none matches.
		exec(conn, "INSERT INTO T_CLAIM_BILL_INFO (ID, CLAIM_ACCEPT_INFO_ID, CLAIM_ACCIDENTS_INFO_ID, BILL_CODE, HAPPEN_AMOUNT, ACCIDENT_DATE, ACCIDENT_REASON,"
				+ " HOSPITAL, VIS_TPYE, VIS_START_DATE, VIS_END_DATE, BILL_TYPE, ORG_CODE, CREATE_USER, CREATE_DATE, DEL_FLAG, DATA_VERSION, PRODUCT_ID, FILE_UPLOAD_DETAIL_ID)"
				+ " SELECT S_CLAIM_BILL_INFO.NEXTVAL, ?, c.ID, t.BILL_CODE, TO_NUMBER(t.HAPPEN_AMOUNT), TO_DATE_IGNORE(t.ACCIDENT_DATE, 'yyyy-mm-dd'), t.ACCIDENT_REASON,"
				+ " t.HOSPITAL, t.VIS_TPYE, TO_DATE_IGNORE(t.VIS_START_DATE, 'yyyy-mm-dd'), TO_DATE_IGNORE(t.VIS_END_DATE, 'yyyy-mm-dd'), t.BILL_TYPE,"
				+ " ?, ?, SYSDATE, '0', 1, (SELECT MIN(p.PRODUCT_ID) FROM T_CLAIM_INSURE_PRODUCT p WHERE p.POLICY_CODE = c.POLICY_CODE"
				+ " AND (TO_CHAR(p.PRODUCT_ID) = t.PRODUCT_ID OR p.PRODUCT_CODE = t.PRODUCT_ID)), TO_NUMBER(t.FILE_UPLOAD_DETAIL_ID) FROM T_CLAIM_ACCIDENTS_BILL_TEMP t"
				+ " JOIN T_CLAIM_ACCIDENTS_INFO c ON c.CLAIM_ACCEPT_INFO_ID = ? AND c.SINGLE_CODE = t.SINGLE_CODE"
				+ " WHERE t.VALIDATE_STATE = '01' AND t.BILL_CODE IS NOT NULL AND t." + OF_UPLOAD.trim(), claimId, org, u, claimId, uploadId);
		// Both totals are recounted from the tables rather than incremented, so they cover every
		// bill and case of the batch, not only this upload's.
		exec(conn, "UPDATE T_CLAIM_ACCEPT_INFO a SET BILL_NUM = (SELECT COUNT(*) FROM T_CLAIM_BILL_INFO b WHERE b.CLAIM_ACCEPT_INFO_ID = a.ID),"
				+ " APPLY_NUM = (SELECT COUNT(*) FROM T_CLAIM_ACCIDENTS_INFO c WHERE c.CLAIM_ACCEPT_INFO_ID = a.ID), MODIFY_DATE = SYSDATE WHERE a.ID = ?", claimId);
		// P7 holds n, the count of new cases only; bills are not included.
		return result(8, n, "迁移完成");
	}

	/**
	 * 外包迁移（OUT_COPY_TEMP，db/claim_out.sql）：同一迁移，另将推送的分案责任赔付（T_LIABILITY_CLAIM_TEMP，按单证号）记入迁移后分案的
	 * T_LIABILITY_PAY（签批报文的分案、险种赔付与扣账）与 T_BILL_PAY（外包签批报文的责任赔付及其审核结论）。
	 */
	public static ResultSet outCopyTemp(Connection conn, Long userId, Long organId, Long claimId, Long uploadId, Long logId,
			Long cId, Integer outCode, String outMsg) throws SQLException {
		// Cases must exist before payout rows, which join to them by single code; during H2's
		// column probe the copy returns its empty row and this method returns that row unchanged.
		ResultSet rs = claimCopyTemp(conn, userId, organId, claimId, uploadId, logId, null, null, null);
		if ("jdbc:columnlist:connection".equals(conn.getMetaData().getURL())) { // H2 asks once for the columns only
			return rs;
		}
		// Payouts come from every liability temp row of the upload regardless of validation state,
		// but a row is inserted only when its single code has a case in the batch; PAY_AMOUNT
		// fills both the pay and calculated amounts.
		exec(conn, "INSERT INTO T_LIABILITY_PAY (ID, CLAIM_ACCIDENTS_INFO_ID, POLICY_CODE, PRODUCT_ID, LIAB_ID, PAY_AMOUNT, CALCU_AMOUNT, COMPENSATE_INFORMATION,"
				+ " ORG_CODE, CREATE_USER, CREATE_DATE, DEL_FLAG, DATA_VERSION) SELECT S_LIABILITY_PAY.NEXTVAL, c.ID, c.POLICY_CODE, t.PRODUCT_ID, t.LIAB_ID,"
				+ " TO_NUMBER(t.PAY_AMOUNT), TO_NUMBER(t.PAY_AMOUNT), t.AUDIT_ACCORDING, ?, ?, SYSDATE, '0', 1 FROM T_LIABILITY_CLAIM_TEMP t"
				+ " JOIN T_CLAIM_ACCIDENTS_INFO c ON c.CLAIM_ACCEPT_INFO_ID = ? AND c.SINGLE_CODE = t.SINGLE_CODE WHERE t." + OF_UPLOAD.trim(),
				String.valueOf(organId), String.valueOf(userId), claimId, uploadId);
		// Uses the same join as above, so each matching liability row yields one T_LIABILITY_PAY
		// and one T_BILL_PAY row; here the batch id is bound first and the organ and user ids as
		// strings.
		exec(conn, "INSERT INTO T_BILL_PAY (ID, CLAIM_ACCEPT_INFO_ID, CLAIM_ACCIDENTS_INFO_ID, POLICY_CODE, PRODUCT_ID, LIAB_ID, PAY_AMOUNT, CALCU_AMOUNT, HAPPEN_AMOUNT,"
				+ " AUDIT_CONCLUSION, AUDIT_ACCORDING, ORG_CODE, CREATE_USER, CREATE_DATE, DEL_FLAG, DATA_VERSION) SELECT S_BILL_PAY.NEXTVAL, ?, c.ID, c.POLICY_CODE,"
				+ " t.PRODUCT_ID, t.LIAB_ID, TO_NUMBER(t.PAY_AMOUNT), TO_NUMBER(t.PAY_AMOUNT), t.HAPPEN_AMOUNT, t.AUDIT_CONCLUSION, t.AUDIT_ACCORDING, ?, ?, SYSDATE, '0', 1"
				+ " FROM T_LIABILITY_CLAIM_TEMP t JOIN T_CLAIM_ACCIDENTS_INFO c ON c.CLAIM_ACCEPT_INFO_ID = ? AND c.SINGLE_CODE = t.SINGLE_CODE WHERE t." + OF_UPLOAD.trim(),
				claimId, String.valueOf(organId), String.valueOf(userId), claimId, uploadId);
		return rs;
	}

	/** 示例企业（医保通）迁移：与普通清单同一迁移。 */
	public static ResultSet claimCopyYssh(Connection conn, Long userId, Long organId, Long claimId, Long uploadId, Long logId,
			Integer outCode, String outMsg) throws SQLException {
		// Reads the copy's eight-column row and moves its P7 case count into a seven-column
		// answer, where result places it in P6.
		ResultSet rs = claimCopyTemp(conn, userId, organId, claimId, uploadId, logId, null, null, null);
		rs.next();
		return result(7, rs.getInt(7), "迁移完成");
	}

	/** 保单账户数据校验：保单未准备理赔险种，或账户型险种无账户余额时，OUT 2 为说明；通过为 null。 */
	public static ResultSet claimAccountDataValidate(Connection conn, String policyCode, String outMsg) throws SQLException {
		String msg = null;
		// The checks are ordered: a policy with no products reports that and skips the balance
		// check, and passing both leaves msg null, which is the success answer in P2.
		if (count(conn, "SELECT COUNT(*) FROM T_CLAIM_INSURE_PRODUCT WHERE POLICY_CODE = ?", policyCode) == 0) {
			msg = "保单" + policyCode + "未准备理赔险种信息";
		} else if (count(conn, "SELECT COUNT(*) FROM T_CLAIM_INSURE_PRODUCT WHERE POLICY_CODE = ? AND FUNDS_PROVIDED = '1' AND COMM_ACCOUNT_BALANCE IS NULL", policyCode) > 0) {
			msg = "保单" + policyCode + "账户型险种缺少账户余额";
		}
		SimpleResultSet rs = new SimpleResultSet();
		rs.addColumn("P1", Types.VARCHAR, 4000, 0);
		rs.addColumn("P2", Types.VARCHAR, 4000, 0);
		rs.addRow(policyCode, msg);
		return rs;
	}

	/** 保全校验：批次存在且未撤销（状态非 A10）时 OUT 2 为 0（通过），否则 1。 */
	public static ResultSet claimEndorsementValidate(Connection conn, Long claimAcceptInfoId, Integer outCode, String outMsg)
			throws SQLException {
		// NVL makes a null state count as not revoked, so such a batch passes; an unknown id gives
		// a count of 0 and the answer 1.
		int ok = count(conn, "SELECT COUNT(*) FROM T_CLAIM_ACCEPT_INFO WHERE ID = ? AND NVL(STATE, ' ') <> 'A10'", claimAcceptInfoId);
		SimpleResultSet rs = new SimpleResultSet();
		rs.addColumn("P1", Types.BIGINT, 19, 0);
		rs.addColumn("P2", Types.INTEGER, 10, 0);
		rs.addColumn("P3", Types.VARCHAR, 4000, 0);
		rs.addRow(claimAcceptInfoId, ok > 0 ? 0 : 1, ok > 0 ? "校验通过" : "批次不存在或已撤销");
		return rs;
	}

	/**
	 * Counts every '02' row of the upload in the given table, including rows flagged by earlier
	 * checks.
	 */
	private static int errors(Connection conn, String table, Long uploadId) throws SQLException {
		return count(conn, "SELECT COUNT(*) FROM " + table + " WHERE VALIDATE_STATE = '02' AND" + OF_UPLOAD, uploadId);
	}

	/** 一行结果集：共 n 列，倒数第二列为整数结果，最后一列为说明。 */
	private static ResultSet result(int n, int code, String msg) {
		// Columns P1 to Pn-1 are INTEGER and Pn is VARCHAR, and only the last two cells are
		// filled, the rest null; for n = 8 the code lands in P7 and the message in P8.
		SimpleResultSet rs = new SimpleResultSet();
		Object[] row = new Object[n];
		for (int i = 1; i <= n; i++) {
			rs.addColumn("P" + i, i == n ? Types.VARCHAR : Types.INTEGER, i == n ? 4000 : 10, 0);
		}
		row[n - 2] = code;
		row[n - 1] = msg;
		rs.addRow(row);
		return rs;
	}

	/**
	 * Binds params to placeholders 1, 2, and so on in order and returns the update count, so each
	 * caller's argument order must match the order of ? in its SQL exactly.
	 */
	private static int exec(Connection conn, String sql, Object... params) throws SQLException {
		PreparedStatement ps = conn.prepareStatement(sql);
		try {
			for (int i = 0; i < params.length; i++) {
				ps.setObject(i + 1, params[i]);
			}
			return ps.executeUpdate();
		} finally {
			ps.close();
		}
	}

	private static int count(Connection conn, String sql, Object param) throws SQLException {
		PreparedStatement ps = conn.prepareStatement(sql);
		try {
			ps.setObject(1, param);
			ResultSet rs = ps.executeQuery();
			// An empty result yields 0, which callers treat the same as a count of none.
			return rs.next() ? rs.getInt(1) : 0;
		} finally {
			ps.close();
		}
	}
}
