/*
 * Runs stored procedures that group and validate insured-person records, and exports validated
 * records as paged JSON files. Each procedure method gives JdbcTemplate a creator that binds ids
 * and registers out parameters, plus a callback that executes the call and reads them back. The
 * Boolean methods report whether the status out parameter came back non-null and log the message
 * out parameter. The export method does not use JdbcTemplate: it fetches the "dataSource" bean
 * from the Spring context, waits until it has a connection, then queries page by page and writes
 * one file per page. setJdbcTemplate must run before any procedure method.
 */
package com.calronix.ybt.contract.dao.impl;

import com.calronix.common.tools.base.utils.SpringContextUtil;
import com.calronix.ybt.contract.dao.ProduceExecuteDao;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

import javax.sql.DataSource;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.dao.DataAccessException;
import org.springframework.jdbc.core.CallableStatementCallback;
import org.springframework.jdbc.core.CallableStatementCreator;
import org.springframework.jdbc.core.JdbcTemplate;

public class ProduceExecuteDaoImpl implements ProduceExecuteDao {
    /**
     * Read only through getJdbcTemplate, and assigned only by setJdbcTemplate, so it must be
     * injected before any procedure method runs.
     */
    JdbcTemplate jdbcTemplate;

    private Log LOG = LogFactory.getLog(ProduceExecuteDaoImpl.class);

    /**
     * Rows per exported file, held as text and parsed with Integer.parseInt for every page; a
     * value that is not an integer throws on the first page, and the export's catch block logs the
     * exception and ends the export.
     */
    @Value("${JSON_FILE_SIZE}")
    String JSON_FILE_SIZE;

    @Value("${UPLOAD_ROOT_PATH}")
    String	UPLOAD_ROOT_PATH;

    /**
     * Set from the Spring context on each connection attempt of the export; the procedure methods
     * go through jdbcTemplate instead.
     */
    DataSource dataSource;

    @Override
    public String autoGrouping(final Long insureId, final Long qtzLogId) {
        // AUTO_GROUPING takes the insure id and log id, and out parameter 3 is registered as
        // VARCHAR; the callback executes the call and returns that text as it comes, including
        // null.
        String result = getJdbcTemplate().execute(new CallableStatementCreator() {
            @Override
            public CallableStatement createCallableStatement(Connection con) throws SQLException {
                String sql = "{call AUTO_GROUPING(?,?,?)}";
                CallableStatement cs = con.prepareCall(sql);
                cs.setLong(1, insureId);
                cs.setLong(2, qtzLogId);
                cs.registerOutParameter(3, Types.VARCHAR);// 设置返回值类型
                return cs;
            }
        }, new CallableStatementCallback<String>() {
            public String doInCallableStatement(CallableStatement cs) throws SQLException, DataAccessException {

                cs.execute();
                return cs.getString(3);
            }
        });
        return result;
    }

    /**
     * Upload-wide call of Recognizeer_Temp_Validate: slot 2 gets -1 where a single record id would
     * go, and slots 3 and 4 carry the upload and log ids. The result is true whenever out
     * parameter 5 is non-null, whatever its value, so a status of 0 still gives true; only SQL
     * NULL gives false. The text in out parameter 6 is logged at warn level.
     */
    @Override
    public Boolean recognizeerTempValidate(final Long insureId, final Long qtzLogId, final Long uploadId) {
        Boolean result = getJdbcTemplate().execute(new CallableStatementCreator() {
            @Override
            public CallableStatement createCallableStatement(Connection con) throws SQLException {
                String sql = "{call Recognizeer_Temp_Validate(?,?,?,?,?,?)}";
                CallableStatement cs = con.prepareCall(sql);
                cs.setLong(1, insureId);
                cs.setLong(2, -1l);
                cs.setLong(3, uploadId);
                cs.setLong(4, qtzLogId);
                cs.registerOutParameter(5, Types.INTEGER);// 设置返回值类型
                cs.registerOutParameter(6, Types.VARCHAR);// 设置返回值类型
                return cs;
            }
        }, new CallableStatementCallback<Boolean>() {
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
     * Single-record call of the same procedure: the record id goes in slot 2 and -1 fills both the
     * upload and log slots; the result and logging follow the same non-null rule as
     * recognizeerTempValidate.
     */
    @Override
    public Boolean singleRecognizzerValidate(final Long insureId, final Long validateTempId) {
        Boolean result = getJdbcTemplate().execute(new CallableStatementCreator() {
            @Override
            public CallableStatement createCallableStatement(Connection con) throws SQLException {
                String sql = "{call Recognizeer_Temp_Validate(?,?,?,?,?,?)}";
                CallableStatement cs = con.prepareCall(sql);
                cs.setLong(1, insureId);
                cs.setLong(2, validateTempId);
                cs.setLong(3, -1l);
                cs.setLong(4, -1l);
                cs.registerOutParameter(5, Types.INTEGER);// 设置返回值类型
                cs.registerOutParameter(6, Types.VARCHAR);// 设置返回值类型
                return cs;
            }
        }, new CallableStatementCallback<Boolean>() {
            public Boolean doInCallableStatement(CallableStatement cs) throws SQLException, DataAccessException {

                cs.execute();
                Object b = cs.getObject(5);
                LOG.warn("自动校验执行结果：" + cs.getString(6));
                return b != null;
            }
        });
        return result;
    }

    public JdbcTemplate getJdbcTemplate() {
        return jdbcTemplate;
    }

    /**
     * Injection point for the template used by all the procedure methods.
     */
    public void setJdbcTemplate(JdbcTemplate jdbcTemplate) {
        this.jdbcTemplate = jdbcTemplate;
    }

    /**
     * Oracle query that builds one JSON object string per insured person. It keeps only rows with
     * VALIDATE_STATE '01' whose parent t_insure_info has the bound send code, numbers them with
     * rownum after ordering by TO_NUMBER(serial_number), and the outer select keeps rn in the
     * range (parameter 3, parameter 2]. retired maps '1' to N and '2' to Y, relaitonMain falls
     * back to '5' when null, and jobCode gets a leading 2 only when an occupation code exists.
     */
    static final String generateRegInfoJsonZipBySendCode =
            "select t.str\n" + "  from (select * from (select rownum rn,\n" + "               '{\"insuredNum\":\"' || t.serial_number || '\",\"customerNo\":\"' ||\n" + "               t.job_number || '\",\"dummyNum\":\"' || t.plan_number ||\n"
                    + "               '\",\"realName\":\"' || t.person_name || '\",\"gender\":\"' ||\n" + "               t.gender || '\",\"birthday\":\"' ||\n" + "               to_char(to_date_ignore(t.birthday, 'yyyy-mm-dd'),\n"
                    + "                       'yyyy-mm-dd') || '\",\"ceil\":\"' || t.MOBILE_NUMBER ||\n" + "               '\",\"email\":\"' || t.email_address || '\",\"certiType\":\"' ||\n"
                    + "               t.id_type || '\",\"certiCode\":\"' || t.id_number ||\n" + "               '\",\"organId\":\"' || t.org_code || '\",\"retired\":\"' ||\n" + "              case when t.is_retirement='1' then 'N'\n"
                    + "                   when t.is_retirement='2' then 'Y'\n" + "              end\n" + "                    || '\",\"jointInsured\":\"' || t.IS_DOUE_MPINS ||\n"
                    + "               '\",\"mainInsuredName\":\"' || t.main_insure_name ||\n" + "               '\",\"mainInsuredCertiCode\":\"' || t.main_insure_id_number ||\n"
                    + "               '\",\"mainInsuredName1\":\"' || t.second_insure_name ||\n" + "               '\",\"mainInsuredCertiCode2\":\"' || t.second_insure_id_number ||\n"
                    + "               '\",\"relaitonMain\":\"'||\n" + "               case when t.with_main_insure_relationship is null  then '5'                  else t.with_main_insure_relationship               end||\n"
                    + "               '\",\"mainInsuredNum\":\"' || t.main_insure_serial_number ||\n" + "               '\",\"jobCode\":\"'||\n"
                    // 职业代码前拼接 2
                    + "               case when t.curr_occupation_code is null then ''\n" + "                    when t.curr_occupation_code is not null then 2||t.curr_occupation_code\n" + "               end\n"
                    + "                     ||'\",\"legalBene\":\"' || t.is_statutory_benefit ||\n" + "               '\",\"beneName\":\"' || t.statutory_benefit_name ||\n"
                    + "               '\",\"beneRelation\":\"' || t.statutory_benefit_relationshi ||\n" + "               '\",\"bankCode\":\"' || t.bank_code || '\",\"bankAccount\":\"' ||\n"
                    + "               t.bank_account || '\",\"newbizBankCode\":\"' || t.bank_code2 ||\n" + "               '\",\"newbizBankAccount\":\"' || t.bank_account2 ||\n"
                    + "               '\",\"bankAccountName\":\"' || t.bank_person_name ||\n" + "               '\",\"bankCertiType\":\"' || t.account_id_type ||\n"
                    + "               '\",\"bankCertiCode\":\"' || t.account_id_number ||\n" + "               '\",\"hospital1\":\"' || t.hospital1 || '\",\"hospital2\":\"' ||\n"
                    + "               t.hospital2 || '\",\"hospital3\":\"' || t.hospital3 ||\n" + "               '\",\"hospital4\":\"' || t.hospital4 || '\",\"' || 'hospital5\":\"' ||\n"
                    + "               t.hospital5 ||'\",\"remark\":\"' || t.remark || '\"}' str\n" + "          from t_recognizee_info_temp t\n" + "          join t_insure_info t_i\n"
                    + "            on t.insure_info_id = t_i.id\n" + "         where 1 = 1\n" + "           and t.VALIDATE_STATE = '01'\n"
                    + "           and t_i.send_Code =?\n" + "   order by TO_NUMBER(t.serial_number) asc) where            rownum <= ?) t\n" + " where t.rn >?";

    @Override
    public int generateRegInfoJsonZipBySendCode(File files, String sendCode) {
        LOG.debug("开始根据条件进行查找该投保单号下的所有清单数据");
        Connection con = null;
        PreparedStatement pst = null;
        try {
            // Keeps trying to open a connection with no limit on attempts: each failure is logged
            // and followed by a 10-second sleep. The loop leaves only through the break, on the
            // pass after con becomes non-null.
            while (true) {
                try {
                    if (con == null) {
                        dataSource = (DataSource) SpringContextUtil.getBean("dataSource");
                        con = dataSource.getConnection();
                    } else {
                        break;
                    }
                } catch (Throwable e) {
                    LOG.warn("连接数据库出现异常,系统将自动连接", e);
                    Thread.sleep(10000);
                }
                continue;
            }

            con.setAutoCommit(false);
            pst = con.prepareStatement(generateRegInfoJsonZipBySendCode);
            // cycleTimes is the zero-based page index; count is the number of rows written for the
            // current page and starts at 1 only so the outer loop runs at least once.
            int cycleTimes = 0;
            int count = 0;
            FileOutputStream fos = null;
            OutputStreamWriter osw = null;
            BufferedWriter bw = null;
            File item = null;
            count = 1;
            while (count > 0) {
                count = 0;

                pst.setString(1, sendCode);
                // The upper bound goes in parameter 2 and the lower in parameter 3. With
                // JSON_FILE_SIZE 500, page 0 binds 500 and 0 and returns rows 1 to 500; page 1
                // binds 1000 and 500 and returns rows 501 to 1000.
                pst.setInt(2, (cycleTimes + 1) * Integer.parseInt(this.JSON_FILE_SIZE));
                pst.setInt(3, cycleTimes * Integer.parseInt(this.JSON_FILE_SIZE));
                ResultSet rs = pst.executeQuery();
                while (rs.next()) {

                    // The first row of a page creates the file sendCode_N.json in the given
                    // directory, N being the page index plus one, so the second page for code S01
                    // goes to S01_2.json. It opens a UTF-8 writer and starts the array with "[".
                    // Later rows are written after a comma separator, so each file holds a JSON
                    // array.
                    if (count == 0) {
                        item = new File(files, sendCode + '_' + (cycleTimes + 1) + ".json");
                        fos = new FileOutputStream(item);
                        osw = new OutputStreamWriter(fos, "UTF-8");
                        bw = new BufferedWriter(osw);
                        bw.write("[\t\n");
                        bw.write(rs.getString(1));
                    } else {
                        bw.write(",\t\n" + rs.getString(1));
                    }
                    count++;

                }
                // The index is advanced before the next query so that query reads the next page. A
                // page with no rows leaves count at 0, which ends the loop without creating a
                // file; a send code with no matching rows therefore produces no files.
                cycleTimes++;
                if (count > 0) {
                    // The writers are closed only when this page opened a file, after the closing
                    // bracket completes the array.
                    bw.write("]");
                    bw.close();
                    osw.close();
                    fos.close();
                }
            }
        } catch (Exception e) {
            LOG.warn(e.getMessage(), e);
        } finally {
            // The statement and connection come from the data source directly rather than through
            // jdbcTemplate, so they are closed here.
            try {
                pst.close();
                con.close();
            } catch (SQLException e) {
                LOG.error("关闭连接出现异常");
                LOG.error(e.getMessage(), e);
            }
        }
        // Returns 0 in every case; the written files are the only result.
        return 0;
    }

    /**
     * Upload-wide call of CHANGE_ADD_TEMP_VALIDATE: -1 fills the single-record slot 3, the upload
     * and log ids go in slots 4 and 5, and slot 8 gets an empty string. The result is true when
     * out parameter 6 is non-null, and the text in out parameter 7 is logged.
     */
    @Override
    public Boolean changeAddPersonValidate(final Long insureId, final Long changeId, final Long qtzLogId, final Long uploadId) {
        Boolean result = getJdbcTemplate().execute(new CallableStatementCreator() {
            @Override
            public CallableStatement createCallableStatement(Connection con) throws SQLException {
                String sql = "{call CHANGE_ADD_TEMP_VALIDATE(?,?,?,?,?,?,?,?)}";
                CallableStatement cs = con.prepareCall(sql);
                cs.setLong(1, insureId);
                cs.setLong(2, changeId);
                cs.setLong(3, -1l);
                cs.setLong(4, uploadId);
                cs.setLong(5, qtzLogId);
                cs.registerOutParameter(6, Types.INTEGER);// 设置返回值类型
                cs.registerOutParameter(7, Types.VARCHAR);// 设置返回值类型
                cs.setString(8, "");
                return cs;
            }
        }, new CallableStatementCallback<Boolean>() {
            public Boolean doInCallableStatement(CallableStatement cs) throws SQLException, DataAccessException {

                cs.execute();
                Object b = cs.getObject(6);
                LOG.warn("保全增人清单执行结果：" + cs.getString(7));
                return b != null;
            }
        });
        return result;
    }

    /**
     * Same slot layout as changeAddPersonValidate against CHANGE_SUB_TEMP_VALIDATE, which takes
     * seven parameters, so there is no flag slot; the result is true when out parameter 6 is
     * non-null.
     */
    @Override
    public Boolean changeSubPersonValidate(final Long insureId, final Long changeId, final Long qtzLogId, final Long uploadId) {
        Boolean result = getJdbcTemplate().execute(new CallableStatementCreator() {
            @Override
            public CallableStatement createCallableStatement(Connection con) throws SQLException {
                String sql = "{call CHANGE_SUB_TEMP_VALIDATE(?,?,?,?,?,?,?)}";
                CallableStatement cs = con.prepareCall(sql);
                cs.setLong(1, insureId);
                cs.setLong(2, changeId);
                cs.setLong(3, -1l);
                cs.setLong(4, uploadId);
                cs.setLong(5, qtzLogId);
                cs.registerOutParameter(6, Types.INTEGER);// 设置返回值类型
                cs.registerOutParameter(7, Types.VARCHAR);// 设置返回值类型
                return cs;
            }
        }, new CallableStatementCallback<Boolean>() {
            public Boolean doInCallableStatement(CallableStatement cs) throws SQLException, DataAccessException {

                cs.execute();
                Object b = cs.getObject(6);
                LOG.warn("保全减人清单执行结果：" + cs.getString(7));
                return b != null;
            }
        });
        return result;
    }

    /**
     * Upload-wide call of CHANGE_UPDATE_TEMP_VALIDATE with the same seven-slot layout as
     * changeSubPersonValidate, returning true when out parameter 6 is non-null.
     */
    @Override
    public Boolean changeUpdatePersonValidate(final Long insureId, final Long changeId, final Long qtzLogId, final Long uploadId) {
        Boolean result = getJdbcTemplate().execute(new CallableStatementCreator() {
            @Override
            public CallableStatement createCallableStatement(Connection con) throws SQLException {
                String sql = "{call CHANGE_UPDATE_TEMP_VALIDATE(?,?,?,?,?,?,?)}";
                CallableStatement cs = con.prepareCall(sql);
                cs.setLong(1, insureId);
                cs.setLong(2, changeId);
                cs.setLong(3, -1l);
                cs.setLong(4, uploadId);
                cs.setLong(5, qtzLogId);
                cs.registerOutParameter(6, Types.INTEGER);// 设置返回值类型
                cs.registerOutParameter(7, Types.VARCHAR);// 设置返回值类型
                return cs;
            }
        }, new CallableStatementCallback<Boolean>() {
            @Override
            public Boolean doInCallableStatement(CallableStatement cs) throws SQLException, DataAccessException {

                cs.execute();
                Object b = cs.getObject(6);
                LOG.warn("保全减人清单执行结果：" + cs.getString(7));
                return b != null;
            }
        });
        return result;
    }

    /**
     * Single-record call of CHANGE_ADD_TEMP_VALIDATE: the record id goes in slot 3, -1 fills both
     * the upload and log slots, and the caller's flag goes in slot 8, where
     * changeAddPersonValidate passes an empty string.
     */
    @Override
    public Boolean validateChangeAddStaff(final Long insureId, final Long changeId, final Long validateTempId, final String flag) {
        Boolean result = getJdbcTemplate().execute(new CallableStatementCreator() {
            @Override
            public CallableStatement createCallableStatement(Connection con) throws SQLException {
                String sql = "{call CHANGE_ADD_TEMP_VALIDATE(?,?,?,?,?,?,?,?)}";
                CallableStatement cs = con.prepareCall(sql);
                cs.setLong(1, insureId);
                cs.setLong(2, changeId);
                cs.setLong(3, validateTempId);
                cs.setLong(4, -1l);
                cs.setLong(5, -1l);
                cs.registerOutParameter(6, Types.INTEGER);// 设置返回值类型
                cs.registerOutParameter(7, Types.VARCHAR);// 设置返回值类型
                cs.setString(8, flag);
                return cs;
            }
        }, new CallableStatementCallback<Boolean>() {
            @Override
            public Boolean doInCallableStatement(CallableStatement cs) throws SQLException, DataAccessException {

                cs.execute();
                Object b = cs.getObject(6);
                LOG.warn("保全增人执行结果：" + cs.getString(7));
                return b != null;
            }
        });
        return result;
    }

    /**
     * Single-record call of CHANGE_UPDATE_TEMP_VALIDATE: the record id goes in slot 3 and -1 fills
     * the upload and log slots. The result is true when out parameter 6 is non-null, and the
     * message in out parameter 7 is logged.
     */
    @Override
    public Boolean validateChangeUpdateStaff(final Long insureId, final Long changeId, final Long validateTempId) {
        Boolean result = getJdbcTemplate().execute(new CallableStatementCreator() {
            @Override
            public CallableStatement createCallableStatement(Connection con) throws SQLException {
                String sql = "{call CHANGE_UPDATE_TEMP_VALIDATE(?,?,?,?,?,?,?)}";
                CallableStatement cs = con.prepareCall(sql);
                cs.setLong(1, insureId);
                cs.setLong(2, changeId);
                cs.setLong(3, validateTempId);
                cs.setLong(4, -1l);
                cs.setLong(5, -1l);
                cs.registerOutParameter(6, Types.INTEGER);// 设置返回值类型
                cs.registerOutParameter(7, Types.VARCHAR);// 设置返回值类型
                return cs;
            }
        }, new CallableStatementCallback<Boolean>() {
            @Override
            public Boolean doInCallableStatement(CallableStatement cs) throws SQLException, DataAccessException {

                cs.execute();
                Object b = cs.getObject(6);
                LOG.warn("保全变更校验执行结果：" + cs.getString(7));
                return b != null;
            }
        });
        return result;
    }
}
