/*
 * Builds a SQL Server paging query by nesting three SELECTs around the caller's SQL, because TOP
 * only limits row counts and has no offset. The innermost query keeps the first `offset` rows in
 * the requested order. The middle query reverses that order and keeps the last `limit` of them.
 * The outer query puts them back in the requested order.
 */
package com.calronix.common.tools.jdbc.dialect;

public class MsSqlDialect extends Dialect {

	/**
	 * 将SQL语句转换为分页SQL语句
	 */
	@Override
	public String getLimitString(String sql, String orderFiled, String orderType, int offset, int limit) {
		sql = sql.trim();
		// Any value other than DESC, in any case, becomes ASC; a null orderType throws
		// NullPointerException at trim().
		orderType = "DESC".equalsIgnoreCase(orderType.trim()) ? "DESC" : "ASC";
		StringBuffer pagingSelect = new StringBuffer(sql.length() + 100);
		pagingSelect.append("select * from (  ");
		pagingSelect.append("select top  ");
		pagingSelect.append(limit);
		pagingSelect.append("  * from (select top "); 
		pagingSelect.append(offset); 
		pagingSelect.append(" * from (");
		pagingSelect.append(sql);
		pagingSelect.append(" ) as inner_ ");
		pagingSelect.append(" order by inner_." );
		pagingSelect.append(orderFiled);
		pagingSelect.append("  ");
		pagingSelect.append(orderType);
		pagingSelect.append(") as t ");
		pagingSelect.append(" order by t." );
		pagingSelect.append(orderFiled);
		pagingSelect.append("  ");
		// The reversed direction makes the middle TOP take rows from the tail of the inner set;
		// with offset 30 and limit 10, it keeps rows 21–30.
		pagingSelect.append( orderType.trim().toUpperCase().equals("ASC")?" DESC ":" ASC");
		pagingSelect.append(" ) as inner_ order by ");
		pagingSelect.append(orderFiled);
		pagingSelect.append("  ");
		pagingSelect.append(orderType);
		return pagingSelect.toString();
	}

}
