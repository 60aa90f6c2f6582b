package com.calronix.ybt.contract.dao.impl;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.h2.tools.SimpleResultSet;

/**
 * H2 stand-in for the Oracle functions and the contract stored procedures that the contract SQL
 * and ProduceExecuteDaoImpl call (db/contract.sql: CREATE ALIAS). A procedure hands OUT parameter N back as
 * column N of the one-row result set it returns.
 */
public class ContractProcedures {

	/**
	 * The first column is the id. validate reads the other seven by index: 0 serial, 1 name, 2
	 * gender, 3 birthday, 4 id type, 5 id number, 6 plan.
	 */
	private static final String TEMP_SELECT = "SELECT ID, SERIAL_NUMBER, PERSON_NAME, GENDER, BIRTHDAY, ID_TYPE, ID_NUMBER, PLAN_NUMBER"
			+ " FROM T_RECOGNIZEE_INFO_TEMP WHERE INSURE_INFO_ID = ?";

	/** Oracle TO_NUMBER. */
	public static BigDecimal toNumber(String s) {
		// Blank gives null; text that is not a number throws NumberFormatException.
		return s == null || s.trim().isEmpty() ? null : new BigDecimal(s.trim());
	}

	/** to_date_ignore: the date of the text in the Oracle format, null where it is no such date. */
	public static Timestamp toDateIgnore(String s, String format) {
		if (s == null || format == null) {
			return null;
		}
		// "mm" must become months before "mi" becomes minutes, so "yyyy-mm-dd hh24:mi:ss" turns
		// into "yyyy-MM-dd HH:mm:ss".
		SimpleDateFormat f = new SimpleDateFormat(format.replace("mm", "MM").replace("hh24", "HH").replace("mi", "mm"));
		// Strict parsing returns null for impossible days such as day 30 of February. Text after a
		// valid date is not rejected, because parse reads only from the start.
		f.setLenient(false);
		try {
			return new Timestamp(f.parse(s.trim()).getTime());
		} catch (ParseException e) {
			return null;
		}
	}

	/**
	 * AUTO_GROUPING(insureId, qtzLogId, OUT result): each validated insured of the policy's list
	 * goes to the first group (by id) whose entry condition (EXPRESSION_EN, a condition on the list
	 * columns) it meets; the others keep their plan number.
	 */
	public static ResultSet autoGrouping(Connection con, Long insureId, Long qtzLogId, String result) throws SQLException {
		// One row: policy id, log id, summary message.
		SimpleResultSet rs = out(Types.BIGINT, Types.BIGINT, Types.VARCHAR);
		if (isColumnList(con)) {
			return rs;
		}
		List<String[]> conds = new ArrayList<String[]>();
		// Ordered by group id and then condition id, which sets the priority when a person meets
		// several groups.
		PreparedStatement ps = con.prepareStatement("SELECT G.PLAN_NUMBER, C.EXPRESSION_EN FROM T_INSURE_GROUP G"
				+ " JOIN T_GROUP_CONDTION C ON C.INSURE_GROUP_ID = G.ID WHERE G.INSURE_INFO_ID = ? AND G.DEL_FLAG = '0'"
				+ " AND C.EXPRESSION_EN IS NOT NULL ORDER BY G.ID, C.ID");
		ps.setLong(1, insureId);
		ResultSet r = ps.executeQuery();
		while (r.next()) {
			conds.add(new String[] { r.getString(1), r.getString(2) });
		}
		ps.close();
		// Only main-list rows (no change id) that passed validation take part.
		String base = " FROM T_RECOGNIZEE_INFO_TEMP WHERE INSURE_INFO_ID = ? AND CHANGE_ID IS NULL AND VALIDATE_STATE = '01'";
		int total = count(con, "SELECT COUNT(*)" + base, insureId);
		Set<Long> grouped = new HashSet<Long>();
		PreparedStatement upd = con.prepareStatement("UPDATE T_RECOGNIZEE_INFO_TEMP SET PLAN_NUMBER = ? WHERE ID = ?");
		for (String[] c : conds) {
			// The condition text becomes part of the WHERE clause as is, so it must be valid SQL
			// over the list table's columns.
			ps = con.prepareStatement("SELECT ID" + base + " AND (" + c[1] + ")");
			ps.setLong(1, insureId);
			r = ps.executeQuery();
			while (r.next()) {
				// The first condition to claim a person wins. Each condition is tried on its own,
				// so a group with several conditions takes anyone meeting any one of them.
				if (grouped.add(r.getLong(1))) {
					upd.setString(1, c[0]);
					upd.setLong(2, r.getLong(1));
					upd.executeUpdate();
				}
			}
			ps.close();
		}
		upd.close();
		// total is counted before any update; with 10 people and 7 grouped, 3 are reported
		// ungrouped.
		rs.addRow(insureId, qtzLogId, "自动分组完成：共" + total + "人，已分组" + grouped.size() + "人，未分组" + (total - grouped.size()) + "人");
		return rs;
	}

	/**
	 * Recognizeer_Temp_Validate(insureId, tempId, uploadId, qtzLogId, OUT errorCount, OUT message):
	 * validates one row (tempId), the rows of one upload (uploadId, a FileUploadMain id) or the
	 * whole list of the policy; for an upload it also writes each file's result and ends the upload.
	 */
	public static ResultSet recognizeerTempValidate(Connection con, Long insureId, Long tempId, Long uploadId, Long qtzLogId,
			Integer errorCount, String message) throws SQLException {
		SimpleResultSet rs = out(Types.BIGINT, Types.BIGINT, Types.BIGINT, Types.BIGINT, Types.INTEGER, Types.VARCHAR);
		if (isColumnList(con)) {
			return rs;
		}
		int[] n = validate(con, insureId, tempId, uploadId);
		if (uploadId != null && uploadId != -1) {
			finishUpload(con, uploadId);
		}
		rs.addRow(insureId, tempId, uploadId, qtzLogId, n[1], summary(n));
		return rs;
	}

	/**
	 * Checks the chosen rows of the policy's contract list and writes VALIDATE_STATE ('01' passed,
	 * '02' not), ERROR_NUMBER and ERROR_DETAIL on each. Returns {rows checked, rows failed}.
	 */
	private static int[] validate(Connection con, Long insureId, Long tempId, Long uploadId) throws SQLException {
		// Only plans of groups that are not deleted are valid.
		Set<String> plans = strings(con, "SELECT PLAN_NUMBER FROM T_INSURE_GROUP WHERE INSURE_INFO_ID = ? AND DEL_FLAG = '0'", insureId);
		// every row of the same list, for the duplicate checks
		Map<Long, String[]> all = new LinkedHashMap<Long, String[]>();
		// Loads the whole main list even when one row or one upload is checked, so duplicates are
		// found across all rows.
		PreparedStatement ps = con.prepareStatement(TEMP_SELECT + " AND CHANGE_ID IS NULL");
		ps.setLong(1, insureId);
		ResultSet r = ps.executeQuery();
		while (r.next()) {
			String[] row = new String[7];
			for (int i = 0; i < 7; i++) {
				row[i] = r.getString(i + 2);
			}
			all.put(r.getLong(1), row);
		}
		ps.close();
		Set<Long> chosen = new HashSet<Long>(all.keySet());
		// A tempId outside the main list leaves nothing to check, giving 0 and 0.
		if (tempId != null && tempId != -1) {
			chosen.retainAll(java.util.Collections.singleton(tempId));
		} else if (uploadId != null && uploadId != -1) {
			Set<String> ids = strings(con, "SELECT T.ID FROM T_RECOGNIZEE_INFO_TEMP T JOIN T_FILE_UPLOAD_DETAIL D ON D.ID = T.FILE_UPLOAD_DETAIL_ID"
					+ " WHERE D.FILE_UPLOAD_MAIN_ID = ?", uploadId);
			for (Long id : all.keySet()) {
				// Ids from the upload query come back as strings, hence the String.valueOf
				// comparison.
				if (!ids.contains(String.valueOf(id))) {
					chosen.remove(id);
				}
			}
		}
		Map<String, Integer> serials = new HashMap<String, Integer>();
		Map<String, Integer> certs = new HashMap<String, Integer>();
		for (String[] row : all.values()) {
			inc(serials, row[0]);
			// Duplicates are keyed on type and number together; a missing number is not counted,
			// and a missing type gives the key "null|number".
			inc(certs, row[5] == null ? null : row[4] + "|" + row[5]);
		}
		PreparedStatement upd = con.prepareStatement(
				"UPDATE T_RECOGNIZEE_INFO_TEMP SET VALIDATE_STATE = ?, ERROR_NUMBER = ?, ERROR_DETAIL = ? WHERE ID = ?");
		int failed = 0;
		for (Long id : chosen) {
			String[] row = all.get(id);
			List<String> errors = new ArrayList<String>();
			required(errors, row[0], "序号");
			required(errors, row[1], "姓名");
			required(errors, row[2], "性别");
			required(errors, row[4], "证件类型");
			required(errors, row[5], "证件号码");
			required(errors, row[3], "出生日期");
			if (row[3] != null && toDateIgnore(row[3], "yyyy-mm-dd") == null) {
				errors.add("出生日期格式应为yyyy-mm-dd");
			}
			if (row[6] != null && !plans.contains(row[6])) {
				errors.add("保险计划" + row[6] + "不存在");
			}
			// Both rows that share a serial are marked, including rows not chosen in this call.
			if (row[0] != null && serials.get(row[0]) > 1) {
				errors.add("序号" + row[0] + "重复");
			}
			if (row[5] != null && certs.get(row[4] + "|" + row[5]) > 1) {
				errors.add("证件号码" + row[5] + "重复");
			}
			upd.setString(1, errors.isEmpty() ? "01" : "02");
			upd.setInt(2, errors.size());
			// Errors are joined with a full-width semicolon.
			upd.setString(3, errors.isEmpty() ? null : String.join("；", errors));
			upd.setLong(4, id);
			upd.executeUpdate();
			if (!errors.isEmpty()) {
				failed++;
			}
		}
		upd.close();
		return new int[] { chosen.size(), failed };
	}

	/** Each file of the upload gets its result ("-2" all rows failed, "-1" some, "0" none); the upload is done ('3'). */
	private static void finishUpload(Connection con, Long uploadId) throws SQLException {
		// Any state other than '01', including null, counts as failed. A file with no rows gets
		// "0", because its SUM is null.
		PreparedStatement ps = con.prepareStatement("UPDATE T_FILE_UPLOAD_DETAIL D SET PROCESS_RESULT = (SELECT CASE"
				+ " WHEN COUNT(T.ID) > 0 AND SUM(CASE WHEN T.VALIDATE_STATE = '01' THEN 0 ELSE 1 END) = COUNT(T.ID) THEN '-2'"
				+ " WHEN SUM(CASE WHEN T.VALIDATE_STATE = '01' THEN 0 ELSE 1 END) > 0 THEN '-1' ELSE '0' END"
				+ " FROM T_RECOGNIZEE_INFO_TEMP T WHERE T.FILE_UPLOAD_DETAIL_ID = D.ID) WHERE D.FILE_UPLOAD_MAIN_ID = ?");
		ps.setLong(1, uploadId);
		ps.executeUpdate();
		ps.close();
		// Marks the upload finished ('3') whatever the file results are.
		ps = con.prepareStatement("UPDATE T_FILE_UPLOAD_MAIN SET PROCESS_STATUS = '3', MODIFY_DATE = SYSDATE WHERE ID = ?");
		ps.setLong(1, uploadId);
		ps.executeUpdate();
		ps.close();
	}

	private static String summary(int[] n) {
		return "校验完成：共" + n[0] + "条，通过" + (n[0] - n[1]) + "条，未通过" + n[1] + "条";
	}

	private static void required(List<String> errors, String value, String name) {
		if (value == null || value.trim().isEmpty()) {
			errors.add(name + "不能为空");
		}
	}

	private static void inc(Map<String, Integer> m, String key) {
		if (key != null) {
			m.put(key, m.containsKey(key) ? m.get(key) + 1 : 1);
		}
	}

	private static Set<String> strings(Connection con, String sql, Long param) throws SQLException {
		Set<String> s = new HashSet<String>();
		PreparedStatement ps = con.prepareStatement(sql);
		ps.setLong(1, param);
		ResultSet r = ps.executeQuery();
		while (r.next()) {
			s.add(r.getString(1));
		}
		ps.close();
		return s;
	}

	private static int count(Connection con, String sql, Long param) throws SQLException {
		PreparedStatement ps = con.prepareStatement(sql);
		ps.setLong(1, param);
		ResultSet r = ps.executeQuery();
		r.next();
		int n = r.getInt(1);
		ps.close();
		return n;
	}

	private static SimpleResultSet out(int... types) {
		SimpleResultSet rs = new SimpleResultSet();
		for (int i = 0; i < types.length; i++) {
			// Text columns are 4000 wide and all others 19.
			rs.addColumn("P" + (i + 1), types[i], types[i] == Types.VARCHAR ? 4000 : 19, 0);
		}
		return rs;
	}

	/** H2 calls the method once at prepare time with this URL to learn the result columns. */
	private static boolean isColumnList(Connection con) throws SQLException {
		return "jdbc:columnlist:connection".equals(con.getMetaData().getURL());
	}
}
