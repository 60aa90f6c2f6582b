/*
 * Runs raw SQL over plain JDBC against the Spring bean named "dataSource". insertBatch sends many
 * parameter rows as one batch in a single transaction, and getBatch reads a query's rows back as
 * lists of strings. Each call looks the bean up again and keeps retrying the connection until one
 * is obtained. Both methods close the statement and connection in finally, then log any failure
 * and turn it into a ServiceException with a fixed message.
 */
package com.calronix.ybt.explainfile.dao.impl;

import com.calronix.common.tools.base.exception.ServiceException;
import com.calronix.common.tools.base.utils.SpringContextUtil;
import com.calronix.ybt.explainfile.dao.ExplainFileDao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.sql.DataSource;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * <p>Excel批量导入操作类</p>
 */
public class ExplainFileDaoImpl implements ExplainFileDao {

	/**
	 * Reassigned from the Spring context on every connection attempt, so it only ever holds the
	 * last bean looked up.
	 */
	DataSource dataSource;

	private Log	LOG	= LogFactory.getLog(ExplainFileDaoImpl.class);

	/**
	 * 
	 * <b>功能：</b>批量插入数据<br>
	 * @param params 所有数据
	 * @Param sqlStr 批量插入SQL
	 */
	@Override
	public void insertBatch(List<List<Object>> params,String sqlStr) {
		LOG.warn("开始批量插入数据");
		long mOldTimeMillis = System.currentTimeMillis();
		Connection con = null;
		PreparedStatement pst = null;
		
		try {
			
			//获取连接
			while(con == null){
				// The retry has no attempt limit: any Throwable from the lookup or connect is
				// logged, and the thread sleeps 10 s before trying again. An interrupt during the
				// sleep leaves the loop by InterruptedException, which the outer catch handles.
				try {
					dataSource = (DataSource) SpringContextUtil.getBean("dataSource");
					con = dataSource.getConnection();
				} catch (Throwable e) {
					LOG.warn("连接数据库出现异常,系统将自动连接", e);
					Thread.sleep(10000);// 10s后重连
				}
			}

			// Auto-commit is off, so all queued rows commit together below or are rolled back
			// together in the catch block.
			con.setAutoCommit(false);
			pst = con.prepareStatement(sqlStr);
			int index = 0;
			
			for (List<?> vo : params) {
				// The index is reset for each row so binding restarts at parameter 1; a row [a, b,
				// c] sets parameters 1, 2 and 3.
				index =0;
				// 注入参数
				for(Object o : vo){

					index ++;
					pst.setObject(index, o);
				}
				// Only queues the row; nothing reaches the database until executeBatch.
				pst.addBatch();
			}
			pst.executeBatch();
			con.commit();
			LOG.warn("批量插入数据耗时："+(System.currentTimeMillis() - mOldTimeMillis)+"毫秒");
			LOG.warn("批量插入数据耗时："+((System.currentTimeMillis() - mOldTimeMillis)/1000.0)+"秒");
		} catch (Exception e) {
			LOG.error("批量插入出现异常");
			LOG.error(e.getMessage(), e);
			// con is still null here only when the sleep in the connect loop was interrupted, so
			// there is nothing to roll back.
			if (con != null) {
				try {
					con.rollback();
				} catch (SQLException ex) {
					LOG.error(ex.getMessage(), ex);
				}
			}
			// The caller gets a ServiceException built from a fixed message; the details exist
			// only in the log.
			throw new ServiceException("数据库操作异常");
		} finally {
			try {
				if (pst != null) {
					pst.close();
				}
				if (con != null) {
					con.close();
				}
			} catch (SQLException e) {
				LOG.error("关闭连接出现异常");
				LOG.error(e.getMessage(), e);
			}
		}
		
	}
	
	/**
	 * 
	 * <p>功能：批量查询数据</p>
	 * @param sqlStr 执行SQL
	 * @param size 记录条数
	 * @param column 字段数量
	 */
	@Override
	public List<List<String>> getBatch(String sqlStr,int size,int column) {
		LOG.warn("开始批量插入数据");
		long mOldTimeMillis = System.currentTimeMillis();
		Connection con = null;
		PreparedStatement pst = null;
		// Stays null until the first row arrives, so a query with no rows returns null rather than
		// an empty list; size only sets the initial capacity.
		List<List<String>> result = null;
		
		try {
			
			//获取连接
			while(con == null){
				try {
					dataSource = (DataSource) SpringContextUtil.getBean("dataSource");
					con = dataSource.getConnection();
				} catch (Throwable e) {
					LOG.warn("连接数据库出现异常,系统将自动连接", e);
					Thread.sleep(10000);// 10s后重连
				}
			}

			pst = con.prepareStatement(sqlStr);
			ResultSet rs = pst.executeQuery();
			int c = 0;
			while(rs.next()){
				if(c==0){
					result = new ArrayList<List<String>>(size);
				}
				
				c++;
				List<String> record = new ArrayList<String>(column);
				// Reads the first column columns by 1-based index, so with column = 3 it reads 1,
				// 2 and 3. A count above the query's own column count makes getString throw
				// SQLException.
				for(int i=0;i<column;i++){
					record.add(rs.getString(i+1));
				}
				result.add(record);
			}
			LOG.warn("批量查询数据耗时："+(System.currentTimeMillis() - mOldTimeMillis)+"毫秒");
			LOG.warn("批量查询数据耗时："+((System.currentTimeMillis() - mOldTimeMillis)/1000.0)+"秒");
			return result;
		} catch (InterruptedException e) {
			LOG.error("线程暂停异常，请联系系统运维人员！", e);
			throw new ServiceException("数据库操作异常");
		}catch (SQLException e) {
			LOG.error("数据库操作异常", e);
			throw new ServiceException("数据库操作异常");
		}finally {
			try {
				if (pst != null) {
					pst.close();
				}
				if (con != null) {
					con.close();
				}
			} catch (SQLException e) {
				LOG.error("关闭连接出现异常");
				LOG.error(e.getMessage(), e);
			}
		}
		
	}

}
