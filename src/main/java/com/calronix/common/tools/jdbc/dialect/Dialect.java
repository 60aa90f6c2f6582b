package com.calronix.common.tools.jdbc.dialect;

/**
 * 数据库方言：把查询语句改写为分页语句。
 */
public abstract class Dialect {

	/**
	 * 将SQL语句转换为分页SQL语句
	 *
	 * @param sql 原查询语句
	 * @param orderFiled 排序字段
	 * @param orderType 排序方向
	 * @param offset 跳过的条数
	 * @param limit 取的条数
	 */
	public abstract String getLimitString(String sql, String orderFiled, String orderType, int offset, int limit);
}
