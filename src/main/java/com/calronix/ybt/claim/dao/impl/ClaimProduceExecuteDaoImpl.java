/*
 * Calls a set of claim stored procedures in the database, one call per public method, through an
 * injected Spring JdbcTemplate. Every method follows the same path: an anonymous
 * CallableStatementCreator builds a JDBC call escape, binds the inputs and registers any OUT
 * parameters, then a CallableStatementCallback executes it and turns the OUT values into the
 * return value. The JdbcTemplate is the only shared state, so setJdbcTemplate must run before any
 * call. Most Boolean methods report true whenever the INTEGER OUT status comes back non-null,
 * whatever its value. endorsementValidate instead requires that status to equal 0, and
 * syncUpdateRuleElementFormal returns true whenever execution does not throw.
 */
package com.calronix.ybt.claim.dao.impl;

import com.calronix.ybt.claim.dao.ClaimProduceExecuteDao;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Types;

import javax.sql.DataSource;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.DataAccessException;
import org.springframework.jdbc.core.CallableStatementCallback;
import org.springframework.jdbc.core.CallableStatementCreator;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * 调用存储过程Dao实现类
 */
public class ClaimProduceExecuteDaoImpl implements ClaimProduceExecuteDao {

	/**
	 * Connection source for every method. It stays null until setJdbcTemplate runs, so a call
	 * before injection throws NullPointerException at getJdbcTemplate().execute.
	 */
	JdbcTemplate jdbcTemplate;
	DataSource dataSource;
	/**
	 * Per-instance Commons Logging logger. Procedure results are written at WARN level, so they
	 * still appear when debug output is off.
	 */
	private Log LOG = LogFactory.getLog(ClaimProduceExecuteDaoImpl.class);

	/**
	 * 赔案 账户数据校验
	 */
	@Override
	public String verifyAccountData(final String policyCode) {
		// JdbcTemplate gets the connection, runs the creator and then the callback, closes the
		// statement, and rethrows any SQLException as Spring's DataAccessException.
		String result = getJdbcTemplate().execute(new CallableStatementCreator() {
			@Override
			public CallableStatement createCallableStatement(Connection con) throws SQLException {
				// Parameter 1 is the policy code; parameter 2 is a VARCHAR OUT value that becomes
				// the return value.
				String sql = "{call CLAIM_ACCOUNT_DATA_VALIDATE(?,?)}";
				CallableStatement cs = con.prepareCall(sql);
				cs.setString(1, policyCode);
				cs.registerOutParameter(2, Types.VARCHAR);
				return cs;
			}
		}, new CallableStatementCallback<String>() {
			@Override
			public String doInCallableStatement(CallableStatement cs) throws SQLException, DataAccessException {
				cs.execute();
				// The OUT text is returned unchanged, so a SQL NULL gives a null String; the log
				// line reads the same parameter a second time.
				String b = cs.getString(2);
				LOG.warn("自动校验执行结果：" + cs.getString(2));
				return b;
			}
		});
		return result;
	}

    /**
     * 赔案暂存区数据校验（通用校验）
     */
    @Override
    public Boolean claimTempValidateMain(final Long claimid, final Long uploadid, final Long qtzlogid, final String flag) {
        Boolean result = getJdbcTemplate().execute(new CallableStatementCreator() {
            @Override
            public CallableStatement createCallableStatement(Connection con) throws SQLException {
                String sql = "{call CLAIM_TEMP_VALIDATE_MAIN(?,?,?,?,?,?)}";
                CallableStatement cs = con.prepareCall(sql);
                // setLong takes a primitive, so a null Long argument throws NullPointerException
                // on unboxing before the procedure runs; the same holds for every setLong in this
                // class.
                cs.setLong(1, claimid);
                cs.setLong(2, uploadid);
                cs.setLong(3, qtzlogid);
                cs.setString(4, flag);
                // Slot 5 holds an INTEGER status and slot 6 a VARCHAR message; only the message is
                // logged.
                cs.registerOutParameter(5, Types.INTEGER);
                cs.registerOutParameter(6, Types.VARCHAR);
                return cs;
            }
        }, new CallableStatementCallback<Boolean>() {
            @Override
            public Boolean doInCallableStatement(CallableStatement cs) throws SQLException, DataAccessException {
                cs.execute();
                Object b = cs.getObject(5);
                LOG.warn("自动校验执行结果：" + cs.getString(6));
                // Any non-null status, 0 included, gives true; only a SQL NULL in slot 5 gives
                // false.
                return b != null;
            }
        });
        return result;
    }

	/**
	 * 赔案暂存区数据校验（自定义校验）
	 */
	@Override
	public Boolean claimCustomValidateMain(final Long claimid, final Long uploadid, final Long qtzlogid, final String organId) {
		Boolean result = getJdbcTemplate().execute(new CallableStatementCreator() {
			@Override
			public CallableStatement createCallableStatement(Connection con) throws SQLException {
				String sql = "{call CLAIM_CUSTOM_VALIDATE(?,?,?,?,?,?)}";
				CallableStatement cs = con.prepareCall(sql);
				cs.setLong(1, claimid);
				cs.setLong(2, uploadid);
				// Unlike the other calls, organId is bound third as a string and qtzlogid fourth,
				// so this order must match the procedure's own parameter list.
				cs.setString(3, organId);
				cs.setLong(4, qtzlogid);
				cs.registerOutParameter(5, Types.INTEGER);
				cs.registerOutParameter(6, Types.VARCHAR);
				return cs;
			}
		}, new CallableStatementCallback<Boolean>() {
			@Override
			public Boolean doInCallableStatement(CallableStatement cs) throws SQLException, DataAccessException {
				cs.execute();
				Object b = cs.getObject(5);
				LOG.warn("自动校验执行结果：" + cs.getString(6));
				return b != null;
			}
		});
		return result;
	}

    /**
     * 将暂存区正式数据拷贝到正式表
     */
    @Override
    public Boolean copyClaimTemp(final Long userId, final String organId, final Long claimid, final Long uploadid, final Long qtzlogid, final String flag) {
        Boolean result = getJdbcTemplate().execute(new CallableStatementCreator() {
            @Override
            public CallableStatement createCallableStatement(Connection con) throws SQLException {
                // The guard skips building the message string when debug logging is off.
                if (LOG.isDebugEnabled()) {
                    // The trailing 4 and 12 are the java.sql.Types codes for INTEGER and VARCHAR,
                    // matching the OUT registrations below; "flag" is literal text, not the
                    // argument's value.
                    LOG.debug("调用存储过程：call CLAIM_COPY_TEMP(" + userId + "," + organId + "," + claimid + "," + uploadid + "," + qtzlogid + ",flag" + ",4,12)");
                }
                String sql = "{call CLAIM_COPY_TEMP(?,?,?,?,?,?,?,?)}";
                CallableStatement cs = con.prepareCall(sql);
                cs.setLong(1, userId);
                // organId arrives as text but is bound as a number. Non-numeric or null text
                // throws NumberFormatException out of execute, so the procedure never runs.
                cs.setLong(2, Long.parseLong(organId));
                cs.setLong(3, claimid);
                cs.setLong(4, uploadid);
                cs.setLong(5, qtzlogid);
                cs.setString(6, flag);
                cs.registerOutParameter(7, Types.INTEGER);
                cs.registerOutParameter(8, Types.VARCHAR);
                return cs;
            }
        }, new CallableStatementCallback<Boolean>() {
            @Override
            public Boolean doInCallableStatement(CallableStatement cs) throws SQLException, DataAccessException {
                cs.execute();
                // Same rule as the validations: any non-null status in slot 7 gives true.
                Object b = cs.getObject(7);
                // Logged after execution, so a WARN entry with the slot-8 message exists for each
                // completed copy.
                LOG.warn("调用存储过程：call CLAIM_COPY_TEMP(" + userId + "," + organId + "," + claimid + "," + uploadid + "," + qtzlogid + ",flag" + ",4,12)");
                LOG.warn("执行结果：" + cs.getString(8));
                return b != null;
            }
        });
        return result;
    }

	/**
	 * 调用CLAIM_COPY_YSSH拷贝数据
	 */
	@Override
	public Boolean copyClaimYssh(final Long userId, final String organId, final Long claimid, final Long uploadid, final Long qtzlogid) {
		Boolean result = getJdbcTemplate().execute(new CallableStatementCreator() {
			@Override
			public CallableStatement createCallableStatement(Connection con) throws SQLException {
				if (LOG.isDebugEnabled()) {
					LOG.debug("调用存储过程：call CLAIM_COPY_YSSH(" + userId + "," + organId + "," + claimid + "," + uploadid + "," + qtzlogid + ",4,12)");
				}
				String sql = "{call CLAIM_COPY_YSSH(?,?,?,?,?,?,?)}";
				CallableStatement cs = con.prepareCall(sql);
				cs.setLong(1, userId);
				// Same numeric conversion of organId as in copyClaimTemp, with the same
				// NumberFormatException on bad text.
				cs.setLong(2, Long.parseLong(organId));
				cs.setLong(3, claimid);
				cs.setLong(4, uploadid);
				cs.setLong(5, qtzlogid);
				cs.registerOutParameter(6, Types.INTEGER);
				cs.registerOutParameter(7, Types.VARCHAR);
				return cs;
			}
		}, new CallableStatementCallback<Boolean>() {
			@Override
			public Boolean doInCallableStatement(CallableStatement cs) throws SQLException, DataAccessException {
				cs.execute();
				// The status sits in slot 6 here because there is no flag input; any non-null
				// status gives true.
				Object b = cs.getObject(6);
				LOG.warn("调用存储过程：call CLAIM_COPY_YSSH(" + userId + "," + organId + "," + claimid + "," + uploadid + "," + qtzlogid + ",4,12)");
				LOG.warn("执行结果：" + cs.getString(7));
				return b != null;
			}
		});
		return result;
	}

	/**
	 * 赔案险种责任校验
	 */
	@Override
	public Boolean claimPolCodeLibValidate(final Long claimid, final Long uploadid, final Long qtzlogid) {
		Boolean result = getJdbcTemplate().execute(new CallableStatementCreator() {
			@Override
			public CallableStatement createCallableStatement(Connection con) throws SQLException {
				// Three id inputs, then slot 4 as the INTEGER status and slot 5 as the VARCHAR
				// message.
				String sql = "{call CLAIM_POL_LIB_VALIDATE(?,?,?,?,?)}";
				CallableStatement cs = con.prepareCall(sql);
				cs.setLong(1, claimid);
				cs.setLong(2, uploadid);
				cs.setLong(3, qtzlogid);
				cs.registerOutParameter(4, Types.INTEGER);
				cs.registerOutParameter(5, Types.VARCHAR);
				return cs;
			}
		}, new CallableStatementCallback<Boolean>() {
			@Override
			public Boolean doInCallableStatement(CallableStatement cs) throws SQLException, DataAccessException {
				cs.execute();
				Object b = cs.getObject(4);
				// The 4 and 12 echo the Types codes of the two OUT slots; they are not values read
				// from them.
				LOG.warn("执行存储过程：CLAIM_POL_LIB_VALIDATE(" + claimid + "," + uploadid + "," + qtzlogid + "," + 4 + "," + 12 + ")");
				LOG.warn("险种责任校验执行结果：" + cs.getString(5));
				return b != null;
			}
		});
		return result;
	}

	/**
	 * 同步更新规则要素正式表
	 */
	@Override
	public Boolean syncUpdateRuleElementFormal(final Long insureGroupId, final Long productId, final Long groupInAlId) {
		Boolean result = getJdbcTemplate().execute(new CallableStatementCreator() {
			@Override
			public CallableStatement createCallableStatement(Connection con) throws SQLException {
				// Three inputs and no OUT parameters, so there is no status to inspect.
				String sql = "{call UPDATE_T_RULE_ELEMENT_FORMAL(?,?,?)}";
				CallableStatement cs = con.prepareCall(sql);
				cs.setLong(1, insureGroupId);
				cs.setLong(2, productId);
				cs.setLong(3, groupInAlId);
				return cs;
			}
		}, new CallableStatementCallback<Boolean>() {
			@Override
			public Boolean doInCallableStatement(CallableStatement cs) throws SQLException, DataAccessException {
				cs.execute();
				LOG.warn("存储过程执行完成");
				// Returns true whenever execute completes. A database error surfaces as
				// DataAccessException, never as false.
				return true;
			}
		});
		return result;
	}

	/**
	 * 赔案保单信息与保全校验
	 */
	@Override
	public Boolean endorsementValidate(final Long claimAcceptInfoId) {
		Boolean result = getJdbcTemplate().execute(new CallableStatementCreator() {
			@Override
			public CallableStatement createCallableStatement(Connection con) throws SQLException {
				String sql = "{call CLAIM_ENDORSEMENT_VALIDATE(?,?,?)}";
				CallableStatement cs = con.prepareCall(sql);
				cs.setLong(1, claimAcceptInfoId);
				cs.registerOutParameter(2, Types.INTEGER);
				cs.registerOutParameter(3, Types.VARCHAR);
				return cs;
			}
		}, new CallableStatementCallback<Boolean>() {
			@Override
			public Boolean doInCallableStatement(CallableStatement cs) throws SQLException, DataAccessException {
				cs.execute();
				// The status is converted to an int and compared: only 0 gives true, so a status
				// of 1 gives false. A SQL NULL makes toString throw NullPointerException. Slot 3
				// is registered but never read.
				int b = Integer.parseInt(cs.getObject(2).toString());
				return b == 0;
			}
		});
		return result;
	}

	/**
	 * Every method reaches the template through this getter.
	 */
	public JdbcTemplate getJdbcTemplate() {
		return jdbcTemplate;
	}

	/**
	 * Must be called before any DAO method, because the field has no other assignment.
	 */
	public void setJdbcTemplate(JdbcTemplate jdbcTemplate) {
		this.jdbcTemplate = jdbcTemplate;
	}

	@Override
	public Boolean ysshTempValidateMain(final Long claimid, final Long uploadid, final Long qtzlogid) {
		Boolean result = getJdbcTemplate().execute(new CallableStatementCreator() {
			@Override
			public CallableStatement createCallableStatement(Connection con) throws SQLException {
				// Same layout as the policy-library check: three ids, an INTEGER status in slot 4
				// and a VARCHAR message in slot 5.
				String sql = "{call CLAIM_TEMP_YSSH_MAIN(?,?,?,?,?)}";
				CallableStatement cs = con.prepareCall(sql);
				cs.setLong(1, claimid);
				cs.setLong(2, uploadid);
				cs.setLong(3, qtzlogid);
				cs.registerOutParameter(4, Types.INTEGER);
				cs.registerOutParameter(5, Types.VARCHAR);
				return cs;
			}
		}, new CallableStatementCallback<Boolean>() {
			@Override
			public Boolean doInCallableStatement(CallableStatement cs) throws SQLException, DataAccessException {
				cs.execute();
				Object b = cs.getObject(4);
				LOG.warn("自动校验执行结果：" + cs.getString(5));
				// Any non-null status gives true.
				return b != null;
			}
		});
		return result;
	}
	
	@Override
	public Boolean outTempValidateMain(final Long claimid, final Long uploadid, final Long qtzlogid) {
		Boolean result = getJdbcTemplate().execute(new CallableStatementCreator() {
			@Override
			public CallableStatement createCallableStatement(Connection con) throws SQLException {
				// Three ids, then an INTEGER status in slot 4 and a VARCHAR message in slot 5.
				String sql = "{call OUT_TEMP_VALIDATE_MAIN(?,?,?,?,?)}";
				CallableStatement cs = con.prepareCall(sql);
				cs.setLong(1, claimid);
				cs.setLong(2, uploadid);
				cs.setLong(3, qtzlogid);
				cs.registerOutParameter(4, Types.INTEGER);
				cs.registerOutParameter(5, Types.VARCHAR);
				return cs;
			}
		}, new CallableStatementCallback<Boolean>() {
			@Override
			public Boolean doInCallableStatement(CallableStatement cs) throws SQLException, DataAccessException {
				cs.execute();
				Object b = cs.getObject(4);
				LOG.warn("自动校验执行结果：" + cs.getString(5));
				// Only a SQL NULL status gives false.
				return b != null;
			}
		});
		return result;
	}

	@Override
	public Boolean outPolLibValidate(final Long claimid, final Long uploadid, final Long qtzlogid) {
		Boolean result = getJdbcTemplate().execute(new CallableStatementCreator() {
			@Override
			public CallableStatement createCallableStatement(Connection con) throws SQLException {
				// Same five-slot layout as the other three-id checks.
				String sql = "{call OUT_POL_LIB_VALIDATE(?,?,?,?,?)}";
				CallableStatement cs = con.prepareCall(sql);
				cs.setLong(1, claimid);
				cs.setLong(2, uploadid);
				cs.setLong(3, qtzlogid);
				cs.registerOutParameter(4, Types.INTEGER);
				cs.registerOutParameter(5, Types.VARCHAR);
				return cs;
			}
		}, new CallableStatementCallback<Boolean>() {
			@Override
			public Boolean doInCallableStatement(CallableStatement cs) throws SQLException, DataAccessException {
				cs.execute();
				Object b = cs.getObject(4);
				LOG.warn("自动校验执行结果：" + cs.getString(5));
				// Any non-null status in slot 4 gives true.
				return b != null;
			}
		});
		return result;
	}

	@Override
	public Boolean outCopyTemp(final Long userId, final String organId, final Long claimid, final Long uploadid, final Long qtzlogid, final Long cId) {
		Boolean result = getJdbcTemplate().execute(new CallableStatementCreator() {
			@Override
			public CallableStatement createCallableStatement(Connection con) throws SQLException {
				String sql = "{call OUT_COPY_TEMP(?,?,?,?,?,?,?,?)}";
				CallableStatement cs = con.prepareCall(sql);
				cs.setLong(1, userId);
				// Long.valueOf throws NumberFormatException on non-numeric text; the boxed result
				// is unboxed for setLong.
				cs.setLong(2, Long.valueOf(organId));
				cs.setLong(3, claimid);
				cs.setLong(4, uploadid);
				cs.setLong(5, qtzlogid);
				// cId occupies slot 6, so the status and message move to slots 7 and 8.
				cs.setLong(6, cId);
				cs.registerOutParameter(7, Types.INTEGER);
				cs.registerOutParameter(8, Types.VARCHAR);
				return cs;
			}
		}, new CallableStatementCallback<Boolean>() {
			@Override
			public Boolean doInCallableStatement(CallableStatement cs) throws SQLException, DataAccessException {
				cs.execute();
				Object b = cs.getObject(7);
				LOG.warn("自动校验执行结果：" + cs.getString(8));
				// Any non-null status in slot 7 gives true.
				return b != null;
			}
		});
		return result;
	}
	
	@Override
	public String signedTestBalance(final Long id, final String policyCode, final String flag) {
		String result = getJdbcTemplate().execute(new CallableStatementCreator() {
			@Override
			public CallableStatement createCallableStatement(Connection con) throws SQLException {
				// Three inputs and one VARCHAR OUT slot, whose content is the return value.
				String sql = "{call SING_TEST_BALANCE(?,?,?,?)}";
                CallableStatement cs = con.prepareCall(sql);
				cs.setLong(1, id);
				cs.setString(2, policyCode);
				cs.setString(3, flag);
				cs.registerOutParameter(4, Types.VARCHAR);
				return cs;
			}
		}, new CallableStatementCallback<String>() {
			@Override
			public String doInCallableStatement(CallableStatement cs) throws SQLException, DataAccessException {
				cs.execute();
				Object b = cs.getObject(4);
				// The cast relies on slot 4 being registered as VARCHAR; a SQL NULL comes back as
				// null.
				return (String) b;
			}
		});
		return result;
	}

}
