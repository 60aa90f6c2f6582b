/*
 * Wraps a query in two nested rownum selects so only rows offset+1 to offset+limit come back,
 * sorting first when an order field is given. For example, offset 20 and limit 10 keep rownum <=
 * 30, then rownum_ > 20, giving rows 21 to 30.
 */
package com.calronix.common.tools.jdbc.dialect;

/**
 * Oracle（rownum）方言。
 */
public class OracleDialect extends Dialect {

	/**
	 * 将SQL语句转换为分页SQL语句
	 */
	@Override
	public String getLimitString(String sql, String orderFiled, String orderType, int offset, int limit) {
		sql = sql.trim();
		StringBuffer pagingSelect = new StringBuffer(sql.length() + 100);
		pagingSelect.append("select * from ( select row_.*, rownum rownum_ from ( ");
		if (orderFiled != null && orderFiled.trim().length() > 0) {
			pagingSelect.append("select * from ( ").append(sql).append(" ) inner_ order by ").append(orderFiled);
			if (orderType != null && orderType.trim().length() > 0) {
				// Any order type other than DESC, in any letter case, is written as ASC; a blank
				// type adds no direction.
				pagingSelect.append(" DESC".equalsIgnoreCase(" " + orderType.trim()) ? " DESC" : " ASC");
			}
		} else {
			pagingSelect.append(sql);
		}
		pagingSelect.append(" ) row_ where rownum <= ").append(offset + limit);
		pagingSelect.append(" ) where rownum_ > ").append(offset);
		return pagingSelect.toString();
	}

}
