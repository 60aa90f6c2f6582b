/*
 * Pages MyBatis queries by intercepting Executor.query. When the parameter is a PageList with a
 * positive page size, it counts the rows of the original SQL on the executor's connection and
 * stores that in totalCount. It then swaps in a copied MappedStatement whose SQL the Dialect has
 * turned into a page query. Other queries proceed untouched, and setDialect must be called before
 * any paged query runs.
 */
package com.calronix.common.tools.jdbc;

import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.jdbc.dialect.Dialect;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Properties;

import org.apache.ibatis.executor.Executor;
import org.apache.ibatis.mapping.BoundSql;
import org.apache.ibatis.mapping.MappedStatement;
import org.apache.ibatis.mapping.ParameterMapping;
import org.apache.ibatis.mapping.SqlSource;
import org.apache.ibatis.plugin.Interceptor;
import org.apache.ibatis.plugin.Intercepts;
import org.apache.ibatis.plugin.Invocation;
import org.apache.ibatis.plugin.Plugin;
import org.apache.ibatis.plugin.Signature;
import org.apache.ibatis.scripting.defaults.DefaultParameterHandler;
import org.apache.ibatis.session.ResultHandler;
import org.apache.ibatis.session.RowBounds;

/**
 * MyBatis分页拦截器：参数为PageList且pageSize大于0的查询，先按原语句统计总条数写入totalCount，
 * 再经方言改写为当页查询。
 */
@Intercepts({ @Signature(type = Executor.class, method = "query", args = { MappedStatement.class, Object.class,
		RowBounds.class, ResultHandler.class }) })
public class PagingInterceptor implements Interceptor {

	private Dialect dialect;

	@Override
	public Object intercept(Invocation invocation) throws Throwable {
		Object[] args = invocation.getArgs();
		Object parameter = args[1];
		// A page size of 0 or less means no paging, so the query runs whole.
		if (!(parameter instanceof PageList) || ((PageList<?>) parameter).getPageSize() <= 0) {
			return invocation.proceed();
		}
		PageList<?> pageList = (PageList<?>) parameter;
		MappedStatement ms = (MappedStatement) args[0];
		BoundSql boundSql = ms.getBoundSql(parameter);
		Executor executor = (Executor) invocation.getTarget();

		// The count runs before the page query, on the same transaction's connection and with the
		// same parameters.
		pageList.setTotalCount(count(executor.getTransaction().getConnection(), ms, boundSql, parameter));

		String pageSql = dialect.getLimitString(boundSql.getSql(), pageList.getOrderField(), pageList.getOrderType(),
				pageList.getOffset(), pageList.getPageSize());
		// The arguments are replaced in place so proceed runs the page SQL; RowBounds goes back to
		// default so MyBatis does not skip rows in memory on top of the SQL offset.
		args[0] = copy(ms, copy(ms, boundSql, pageSql));
		args[2] = RowBounds.DEFAULT;
		return invocation.proceed();
	}

	private int count(Connection connection, MappedStatement ms, BoundSql boundSql, Object parameter)
			throws Exception {
		// Wrapping the query as a derived table counts any query shape; e.g. "select a from t"
		// becomes "select count(1) from ( select a from t ) count_".
		BoundSql countSql = copy(ms, boundSql, "select count(1) from ( " + boundSql.getSql() + " ) count_");
		PreparedStatement ps = connection.prepareStatement(countSql.getSql());
		try {
			new DefaultParameterHandler(ms, parameter, countSql).setParameters(ps);
			ResultSet rs = ps.executeQuery();
			// No row gives 0; closing the statement in finally also closes its result set.
			return rs.next() ? rs.getInt(1) : 0;
		} finally {
			ps.close();
		}
	}

	// Additional parameters, such as those that dynamic SQL adds for foreach items, are copied so
	// the new SQL binds exactly as the original did.
	private BoundSql copy(MappedStatement ms, BoundSql boundSql, String sql) {
		BoundSql result = new BoundSql(ms.getConfiguration(), sql, boundSql.getParameterMappings(),
				boundSql.getParameterObject());
		for (ParameterMapping mapping : boundSql.getParameterMappings()) {
			String property = mapping.getProperty();
			if (boundSql.hasAdditionalParameter(property)) {
				result.setAdditionalParameter(property, boundSql.getAdditionalParameter(property));
			}
		}
		return result;
	}

	// The SqlSource returns the fixed BoundSql whatever parameter it receives; the copy takes a
	// "_page" suffix on its id and does not use the cache.
	private MappedStatement copy(MappedStatement ms, final BoundSql boundSql) {
		MappedStatement.Builder builder = new MappedStatement.Builder(ms.getConfiguration(), ms.getId() + "_page",
				new SqlSource() {
					public BoundSql getBoundSql(Object parameterObject) {
						return boundSql;
					}
				}, ms.getSqlCommandType());
		builder.resource(ms.getResource()).fetchSize(ms.getFetchSize()).statementType(ms.getStatementType())
				.timeout(ms.getTimeout()).parameterMap(ms.getParameterMap()).resultMaps(ms.getResultMaps())
				.resultSetType(ms.getResultSetType()).cache(ms.getCache()).flushCacheRequired(ms.isFlushCacheRequired())
				.useCache(false);
		return builder.build();
	}

	@Override
	public Object plugin(Object target) {
		return Plugin.wrap(target, this);
	}

	@Override
	public void setProperties(Properties properties) {
	}

	public void setDialect(Dialect dialect) {
		this.dialect = dialect;
	}
}
