/*
 * Validates the temporary insured-list rows of one change type for a policy, as procedures that H2
 * invokes with an open connection. Each public entry returns only the empty column shape when H2
 * probes it. Otherwise it runs validate with its change type and echoes its inputs back as one
 * row, with the failed count and a summary in columns 6 and 7. validate loads the scoped temp rows
 * and the policy's active insured once, checks and marks each row, then recounts each file when an
 * upload is given. All SQL runs through the query, count and update helpers on the caller's
 * connection, and nothing here commits.
 */
package com.calronix.ybt.contract.dao.impl;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

import org.h2.tools.SimpleResultSet;

/**
 * 保全清单校验存储过程 CHANGE_ADD_TEMP_VALIDATE / CHANGE_SUB_TEMP_VALIDATE / CHANGE_UPDATE_TEMP_VALIDATE
 * 在H2替身中的实现（db/change.sql 以 CREATE ALIAS 注册，ProduceExecuteDaoImpl 调用）。
 * 参数：保单ID、保全ID、单条校验的临时表ID（-1为不限）、上传ID（-1为不限）、任务日志ID、出参结果码、出参结果说明[、标志]。
 * 校验 T_RECOGNIZEE_INFO_TEMP 中对应变更类型（2增人、3减人、4资料变更）的记录：通过置 VALIDATE_STATE='01'、
 * ERROR_NUMBER=0，不通过置 '02' 并写错误数与错误详情；按上传校验时同时回写上传明细的记录数与处理结果
 * （0全部成功、-1部分成功、-2全部失败），上传置为处理完成（3）。出参6为不通过的条数。
 */
public final class ChangeTempValidate {

	/**
	 * Each filter is disabled by passing -1, so tempId and uploadId are each bound twice. For
	 * example, tempId -1 keeps every row of the type, while tempId 42 keeps only row 42. A null id
	 * makes both sides of the OR unknown, so it matches no rows.
	 */
	private static final String SCOPE = " FROM T_RECOGNIZEE_INFO_TEMP WHERE INSURE_INFO_ID = ? AND CHANGE_TYPE = ?"
			+ " AND (? = -1 OR ID = ?) AND (? = -1 OR FILE_UPLOAD_DETAIL_ID IN (SELECT ID FROM T_FILE_UPLOAD_DETAIL WHERE FILE_UPLOAD_MAIN_ID = ?))";

	/**
	 * Column order matters: callers read index 1 as the serial, 2 as the name and 3 as the ID
	 * number, and the reduce branch copies indexes 1 to 7. A null DEL_FLAG counts as active.
	 */
	private static final String ACTIVE_INSURED = "SELECT ID, SERIAL_NUMBER, PERSON_NAME, ID_NUMBER, CUSTOM_ID, GENDER, BIRTHDAY, ID_TYPE FROM T_RECOGNIZEE_INFO"
			+ " WHERE INSURE_INFO_ID = ? AND NVL(DEL_FLAG, '0') = '0'";

	private ChangeTempValidate() {
	}

	/** 增人清单校验；flag 为 N 时（修改已录入的增人）不再分配被保人顺序号 */
	public static ResultSet changeAddTempValidate(Connection conn, Long insureId, Long changeId, Long validateTempId,
			Long uploadId, Long qtzLogId, Integer resultCode, String resultInfo, String flag) throws SQLException {
		// Eight columns because the add procedure also echoes flag. The probe check must come
		// before any SQL, so that preparing the call never writes.
		SimpleResultSet rs = result(8);
		if (isColumnList(conn)) {
			return rs;
		}
		// Serials are assigned unless flag is exactly "N", so a null flag still assigns them.
		int[] counts = validate(conn, "2", insureId, validateTempId, uploadId, !"N".equals(flag));
		// The resultCode and resultInfo inputs are not read; their slots carry the failed count
		// and the summary instead.
		rs.addRow(insureId, changeId, validateTempId, uploadId, qtzLogId, counts[1], message("增人", counts), flag);
		return rs;
	}

	/** 减人清单校验 */
	public static ResultSet changeSubTempValidate(Connection conn, Long insureId, Long changeId, Long validateTempId,
			Long uploadId, Long qtzLogId, Integer resultCode, String resultInfo) throws SQLException {
		SimpleResultSet rs = result(7);
		if (isColumnList(conn)) {
			return rs;
		}
		int[] counts = validate(conn, "3", insureId, validateTempId, uploadId, false);
		rs.addRow(insureId, changeId, validateTempId, uploadId, qtzLogId, counts[1], message("减人", counts));
		return rs;
	}

	/** 客户资料变更清单校验 */
	public static ResultSet changeUpdateTempValidate(Connection conn, Long insureId, Long changeId, Long validateTempId,
			Long uploadId, Long qtzLogId, Integer resultCode, String resultInfo) throws SQLException {
		SimpleResultSet rs = result(7);
		if (isColumnList(conn)) {
			return rs;
		}
		int[] counts = validate(conn, "4", insureId, validateTempId, uploadId, false);
		rs.addRow(insureId, changeId, validateTempId, uploadId, qtzLogId, counts[1], message("资料变更", counts));
		return rs;
	}

	/** 返回 {校验条数, 不通过条数} */
	private static int[] validate(Connection conn, String changeType, Long insureId, Long tempId, Long uploadId,
			boolean assignSerial) throws SQLException {
		// Ordered by ID so that serials are assigned in ID order. Each assignment then sees the
		// earlier ones, because the MAX also scans temp rows. Positions: 3 is gender, 4 is
		// birthday, 6 is plan.
		List<Object[]> rows = query(conn, "SELECT ID, PERSON_NAME, ID_NUMBER, GENDER, BIRTHDAY, SERIAL_NUMBER, PLAN_NUMBER" + SCOPE
				+ " ORDER BY ID", insureId, changeType, tempId, tempId, uploadId, uploadId);
		// Loaded once; the loop only writes temp rows, so this snapshot stays current.
		List<Object[]> insured = query(conn, ACTIVE_INSURED, insureId);
		int failed = 0;
		for (Object[] row : rows) {
			Object id = row[0];
			// str trims, and a blank value becomes null, so whitespace-only cells count as
			// missing.
			String name = str(row[1]), idNumber = str(row[2]), serial = str(row[5]);
			List<String> errors = new ArrayList<String>();
			if ("3".equals(changeType)) {
				Object[] match = null;
				for (Object[] i : insured) {
					// Matched by serial when one is given, otherwise by ID number. There is no
					// break, so the last matching insured wins.
					if (serial != null ? serial.equals(str(i[1])) : idNumber != null && idNumber.equals(str(i[3]))) {
						match = i;
					}
				}
				// This is an else-if chain, so a reduce row records at most one error.
				if (match == null) {
					errors.add("被保险人在保单中不存在");
				} else if (name != null && !name.equals(str(match[2]))) {
					errors.add("被保险人姓名与保单中不一致");
				} else if (count(conn, "SELECT COUNT(*) FROM T_RECOGNIZEE_INFO_TEMP WHERE INSURE_INFO_ID = ? AND CHANGE_TYPE = '3'"
						+ " AND SERIAL_NUMBER = ? AND ID <> ? AND NVL(VALIDATE_STATE, '0') <> '02'", insureId, str(match[1]), id) > 0) {
					errors.add("被保险人已在减人清单中");
				} else {
					// On a pass, the policy's own values overwrite the uploaded ones, so later
					// steps see the policy's serial, name and IDs.
					update(conn, "UPDATE T_RECOGNIZEE_INFO_TEMP SET SERIAL_NUMBER = ?, PERSON_NAME = ?, ID_NUMBER = ?, CUSTOM_ID = ?,"
							+ " GENDER = ?, BIRTHDAY = ?, ID_TYPE = ? WHERE ID = ?", match[1], match[2], match[3], match[4], match[5], match[6], match[7], id);
				}
			} else {
				// These are independent ifs, so one row can gather several errors.
				if (name == null) {
					errors.add("被保险人姓名不能为空");
				}
				if (idNumber == null) {
					errors.add("证件号码不能为空");
				}
				if ("2".equals(changeType)) {
					if (str(row[3]) == null) {
						errors.add("性别不能为空");
					}
					if (str(row[4]) == null) {
						errors.add("出生日期不能为空");
					} else if (ContractProcedures.toDateIgnore(str(row[4]), "yyyy-mm-dd") == null) {
						errors.add("出生日期格式应为yyyy-mm-dd");
					}
					// A plan passes if it exists undeleted among the policy's groups or the groups
					// of this row's change. A blank plan is not checked.
					if (str(row[6]) != null && count(conn, "SELECT COUNT(*) FROM (SELECT PLAN_NUMBER, DEL_FLAG FROM T_INSURE_GROUP WHERE INSURE_INFO_ID = ?"
							+ " UNION ALL SELECT PLAN_NUMBER, DEL_FLAG FROM T_CHANGE_INSURE_GROUP WHERE CHANGE_ID IN (SELECT CHANGE_ID FROM T_RECOGNIZEE_INFO_TEMP WHERE ID = ?)) WHERE PLAN_NUMBER = ?"
							+ " AND NVL(DEL_FLAG, '0') = '0'", insureId, id, str(row[6])) == 0) {
						errors.add("保险计划" + row[6] + "不存在");
					}
					// There is no break, so each policy insured with the same ID number adds one
					// more error.
					for (Object[] i : insured) {
						if (idNumber != null && idNumber.equals(str(i[3]))) {
							errors.add("证件号码为" + idNumber + "的被保险人已在保单中");
						}
					}
					// Any other add row of the policy with this ID number fails this row, whatever
					// that row's change or state, so both rows of a pair fail.
					if (idNumber != null && count(conn, "SELECT COUNT(*) FROM T_RECOGNIZEE_INFO_TEMP WHERE INSURE_INFO_ID = ?"
							+ " AND CHANGE_TYPE = '2' AND ID_NUMBER = ? AND ID <> ?", insureId, idNumber, id) > 0) {
						errors.add("证件号码在增人清单中重复");
					}
					// Only clean rows without a serial get one: the highest numeric serial among
					// the policy's insured and its add rows (an untyped row counts as an add),
					// plus one. For example, a highest serial of 12 gives "13".
					if (errors.isEmpty() && serial == null && assignSerial) {
						update(conn, "UPDATE T_RECOGNIZEE_INFO_TEMP SET SERIAL_NUMBER = (SELECT TO_CHAR(NVL(MAX(N), 0) + 1) FROM ("
								+ "SELECT CAST(SERIAL_NUMBER AS DECIMAL) N FROM T_RECOGNIZEE_INFO WHERE INSURE_INFO_ID = ?"
								+ " UNION ALL SELECT CAST(SERIAL_NUMBER AS DECIMAL) FROM T_RECOGNIZEE_INFO_TEMP WHERE INSURE_INFO_ID = ?"
								+ " AND NVL(CHANGE_TYPE, '2') = '2'))"
								+ " WHERE ID = ?", insureId, insureId, id);
					}
				} else {
					// Reached for type "4". The serial must exist in the policy, and a missing
					// serial never matches.
					boolean found = false;
					for (Object[] i : insured) {
						found |= serial != null && serial.equals(str(i[1]));
					}
					if (!found) {
						errors.add("序号为" + serial + "的被保险人在保单中不存在");
					}
				}
			}
			if (!errors.isEmpty()) {
				failed++;
			}
			String detail = errors.isEmpty() ? null : join(errors);
			// ERROR_NUMBER is the number of messages; ERROR_DETAIL is null for passing rows.
			update(conn, "UPDATE T_RECOGNIZEE_INFO_TEMP SET VALIDATE_STATE = ?, ERROR_NUMBER = ?, ERROR_DETAIL = ? WHERE ID = ?",
					errors.isEmpty() ? "01" : "02", errors.size(), detail, id);
		}
		// The per-file counts cover every temp row of the file, not only this change type. For
		// example, all 10 and bad 3 give "-1"; a file with no rows gives "0", because bad equals 0
		// before the all-failed test.
		if (uploadId != null && uploadId != -1) {
			for (Object[] d : query(conn, "SELECT ID FROM T_FILE_UPLOAD_DETAIL WHERE FILE_UPLOAD_MAIN_ID = ?", uploadId)) {
				int all = count(conn, "SELECT COUNT(*) FROM T_RECOGNIZEE_INFO_TEMP WHERE FILE_UPLOAD_DETAIL_ID = ?", d[0]);
				int bad = count(conn, "SELECT COUNT(*) FROM T_RECOGNIZEE_INFO_TEMP WHERE FILE_UPLOAD_DETAIL_ID = ?"
						+ " AND VALIDATE_STATE = '02'", d[0]);
				update(conn, "UPDATE T_FILE_UPLOAD_DETAIL SET RECORD_COUNT = ?, PROCESS_RESULT = ? WHERE ID = ?", all,
						bad == 0 ? "0" : bad == all ? "-2" : "-1", d[0]);
			}
			update(conn, "UPDATE T_FILE_UPLOAD_MAIN SET PROCESS_STATUS = '3', MODIFY_DATE = SYSDATE WHERE ID = ?", uploadId);
		}
		// Element 0 counts every scoped row, including ones that passed.
		return new int[] { rows.size(), failed };
	}

	private static String message(String kind, int[] counts) {
		// For example, kind 增人 with counts {5, 2} yields 增人清单校验完成，共5条，不通过2条.
		return kind + "清单校验完成，共" + counts[0] + "条，不通过" + counts[1] + "条";
	}

	/**
	 * Joined with a full-width semicolon, then cut to the first 500 characters.
	 */
	private static String join(List<String> errors) {
		StringBuilder sb = new StringBuilder();
		for (String e : errors) {
			sb.append(sb.length() == 0 ? "" : "；").append(e);
		}
		return sb.length() > 500 ? sb.substring(0, 500) : sb.toString();
	}

	private static String str(Object o) {
		return o == null || o.toString().trim().isEmpty() ? null : o.toString().trim();
	}

	/**
	 * H2 calls each procedure once at prepare time with this URL, to learn the result columns.
	 */
	private static boolean isColumnList(Connection conn) throws SQLException {
		return "jdbc:columnlist:connection".equals(conn.getMetaData().getURL());
	}

	/**
	 * P6 is INTEGER, P7 and P8 are VARCHAR(500), and the rest are BIGINT. With n = 7 the flag
	 * column is left out.
	 */
	private static SimpleResultSet result(int n) {
		SimpleResultSet rs = new SimpleResultSet();
		for (int i = 1; i <= n; i++) {
			if (i == 6) {
				rs.addColumn("P6", Types.INTEGER, 10, 0);
			} else if (i == 7 || i == 8) {
				rs.addColumn("P" + i, Types.VARCHAR, 500, 0);
			} else {
				rs.addColumn("P" + i, Types.BIGINT, 19, 0);
			}
		}
		return rs;
	}

	private static PreparedStatement prepare(Connection conn, String sql, Object... args) throws SQLException {
		PreparedStatement ps = conn.prepareStatement(sql);
		for (int i = 0; i < args.length; i++) {
			ps.setObject(i + 1, args[i]);
		}
		return ps;
	}

	/**
	 * Each row is copied out as Objects before the result set and statement close, so callers can
	 * run more SQL while iterating.
	 */
	private static List<Object[]> query(Connection conn, String sql, Object... args) throws SQLException {
		List<Object[]> rows = new ArrayList<Object[]>();
		try (PreparedStatement ps = prepare(conn, sql, args); ResultSet rs = ps.executeQuery()) {
			int n = rs.getMetaData().getColumnCount();
			while (rs.next()) {
				Object[] row = new Object[n];
				for (int i = 0; i < n; i++) {
					row[i] = rs.getObject(i + 1);
				}
				rows.add(row);
			}
		}
		return rows;
	}

	private static int count(Connection conn, String sql, Object... args) throws SQLException {
		// Expects a first row with a numeric first column, as COUNT(*) always returns.
		return ((Number) query(conn, sql, args).get(0)[0]).intValue();
	}

	private static void update(Connection conn, String sql, Object... args) throws SQLException {
		try (PreparedStatement ps = prepare(conn, sql, args)) {
			ps.executeUpdate();
		}
	}
}
