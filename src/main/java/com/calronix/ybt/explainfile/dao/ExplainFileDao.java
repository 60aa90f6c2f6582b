package com.calronix.ybt.explainfile.dao;

import java.util.List;

/**
 * <p>Excel批量导入操作类</p>
 */
public interface ExplainFileDao {

	/**
	 * 
	 * <b>功能：</b>批量插入数据<br>
	 * @param params 所有数据
	 * @Param sqlStr 批量插入SQL
	 */
	public void insertBatch(List<List<Object>> params,String sqlStr) ;
	
	/**
	 * 
	 * <p>功能：批量查询数据</p>
	 * @param sqlStr 执行SQL
	 * @param size 记录条数
	 * @param column 字段数量
	 */
	public List<List<String>> getBatch(String sqlStr,int size,int column) ;
}
