/*
 * Runs one stored-procedure check through an injected Spring JdbcTemplate and reports the outcome
 * as a Boolean. claimTempValidateMain binds three ids, registers an INTEGER status and a VARCHAR
 * message, executes the call, logs the message and returns true when the status is non-null;
 * setJdbcTemplate must run first.
 */
package com.calronix.ybt.claim.dao.impl;

import com.calronix.ybt.claim.dao.ProduceExecuteDao;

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
public class ProduceExecuteDaoImpl implements ProduceExecuteDao {

	/**
	 * Stays null until setJdbcTemplate is called; any earlier call throws NullPointerException.
	 */
	JdbcTemplate jdbcTemplate;
	DataSource dataSource;
	private Log LOG = LogFactory.getLog(ProduceExecuteDaoImpl.class);

    @Override
    public Boolean claimTempValidateMain(final Long claimid, final Long uploadid, final Long qtzlogid) {
        Boolean result = getJdbcTemplate().execute(new CallableStatementCreator() {
            @Override
            public CallableStatement createCallableStatement(Connection con) throws SQLException {
                // Five placeholders and no flag argument, whereas ClaimProduceExecuteDaoImpl calls
                // the same procedure with six, so the count must match the database's definition.
                String sql = "{call CLAIM_TEMP_VALIDATE_MAIN(?,?,?,?,?)}";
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
                // Any non-null status, 0 included, gives true; only a SQL NULL gives false.
                return b != null;
            }
        });
        return result;
    }


	public JdbcTemplate getJdbcTemplate() {
		return jdbcTemplate;
	}

	public void setJdbcTemplate(JdbcTemplate jdbcTemplate) {
		this.jdbcTemplate = jdbcTemplate;
	}



}
