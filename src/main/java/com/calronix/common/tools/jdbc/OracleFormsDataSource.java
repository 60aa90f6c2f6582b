/*
 * Wraps a DataSource so that each connection whose JDBC URL starts with jdbc:h2 becomes a dynamic
 * proxy that rewrites the SQL argument of the listed methods before H2 receives it; other
 * connections come back as they are. Statements from createStatement are proxied too, so SQL
 * passed later to their execute calls is rewritten the same way. toH2 applies its rewrites in a
 * fixed order: drop the INSERT alias, turn the t_company_organ connect by into a recursive CTE,
 * then move a HAVING placed before GROUP BY behind it.
 */
package com.calronix.common.tools.jdbc;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.sql.DataSource;

import org.springframework.jdbc.datasource.DelegatingDataSource;

/**
 * 数据源包装：连接为H2（Oracle的替身）时，语句交给H2之前把H2不认的三种Oracle写法改成H2的写法：
 * HAVING写在GROUP BY之前、机构树（t_company_organ的start with ... connect by prior ...）、
 * INSERT INTO 表 别名(...)。其余语句原样交出。
 */
public class OracleFormsDataSource extends DelegatingDataSource {

	/** 以SQL为第一个参数的方法 */
	private static final List<String> SQL_METHODS = Arrays.asList("prepareStatement", "prepareCall", "nativeSQL",
			"execute", "executeQuery", "executeUpdate", "executeLargeUpdate", "addBatch");

	/**
	 * Group 1 keeps only the INSERT INTO table part, and the alias word must not be a keyword;
	 * e.g. "INSERT INTO t_a a (x) VALUES (1)" becomes "INSERT INTO t_a(x) VALUES (1)".
	 */
	private static final Pattern INSERT_ALIAS = Pattern.compile(
			"^(\\s*INSERT\\s+INTO\\s+[\\w.]+)\\s+(?!(?:VALUES|SELECT|DEFAULT|SET|WITH)\\b)\\w+\\s*\\(",
			Pattern.CASE_INSENSITIVE);

	private static final String ORGAN_COLUMN = "(?:\\w+\\.)?(organ_id|parent_id)";

	/**
	 * Groups: 1 an optional table alias, 2 the start-with column, 3 the start value (quoted or
	 * integer), 4 the prior column, 5 the other column; the column groups keep only organ_id or
	 * parent_id, with any table prefix dropped.
	 */
	private static final Pattern ORGAN_TREE = Pattern.compile("\\bfrom\\s+t_company_organ(\\s+(?!start\\b)\\w+)?"
			+ "\\s+start\\s+with\\s+" + ORGAN_COLUMN + "\\s*=\\s*('[^']*'|-?\\d+)\\s+connect\\s+by\\s+prior\\s+"
			+ ORGAN_COLUMN + "\\s*=\\s*" + ORGAN_COLUMN + "\\b", Pattern.CASE_INSENSITIVE);

	private static final Pattern HAVING = Pattern.compile("\\bHAVING\\b", Pattern.CASE_INSENSITIVE);

	private static final Pattern GROUP_BY = Pattern.compile("\\bGROUP\\s+BY\\b", Pattern.CASE_INSENSITIVE);

	/** 子句到此为止 */
	private static final Pattern CLAUSE_END = Pattern.compile("\\b(?:ORDER\\s+BY|UNION|INTERSECT|MINUS|EXCEPT)\\b",
			Pattern.CASE_INSENSITIVE);

	public OracleFormsDataSource(DataSource targetDataSource) {
		super(targetDataSource);
	}

	@Override
	public Connection getConnection() throws SQLException {
		return wrap(super.getConnection());
	}

	@Override
	public Connection getConnection(String username, String password) throws SQLException {
		return wrap(super.getConnection(username, password));
	}

	private Connection wrap(Connection connection) throws SQLException {
		return connection.getMetaData().getURL().startsWith("jdbc:h2") ? proxy(connection, Connection.class) : connection;
	}

	private static <T> T proxy(final Object target, Class<T> type) {
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, new InvocationHandler() {
			public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
				// Only a String first argument of a listed method is replaced; args is null for
				// methods without parameters, hence the null check.
				if (args != null && args.length > 0 && args[0] instanceof String && SQL_METHODS.contains(method.getName())) {
					args[0] = toH2((String) args[0]);
				}
				try {
					Object result = method.invoke(target, args);
					// A plain Statement receives its SQL later, in execute, so it is wrapped to
					// rewrite there; prepared statements were already built from rewritten SQL and
					// pass through.
					return "createStatement".equals(method.getName()) ? proxy(result, Statement.class) : result;
				} catch (InvocationTargetException e) {
					// Rethrowing the cause lets callers see the driver's own SQLException rather
					// than the reflection wrapper.
					throw e.getTargetException();
				}
			}
		}));
	}

	/** 把语句里H2不认的Oracle写法改成H2的写法 */
	static String toH2(String sql) {
		sql = INSERT_ALIAS.matcher(sql).replaceFirst("$1(");
		Matcher tree = ORGAN_TREE.matcher(sql);
		StringBuffer sb = new StringBuffer();
		// For "connect by prior organ_id = parent_id" the join becomes p_.organ_id = c_.parent_id,
		// so each round adds the children of rows already found.
		while (tree.find()) {
			// 自起点（start with）逐层连上 prior 一侧的值等于另一侧的机构
			tree.appendReplacement(sb, "from t_company_organ$1 where organ_id in (with recursive organ_tree_(organ_id, parent_id) as (select organ_id, parent_id"
					+ " from t_company_organ where $2 = $3 union all select c_.organ_id, c_.parent_id from t_company_organ c_"
					+ " join organ_tree_ p_ on p_.$4 = c_.$5) select organ_id from organ_tree_)");
		}
		tree.appendTail(sb);
		return groupByFirst(sb.toString());
	}

	/** HAVING 条件 GROUP BY 列 改成 GROUP BY 列 HAVING 条件：同一层括号内，列到本层结束、ORDER BY、UNION 或语句尾为止 */
	private static String groupByFirst(String sql) {
		Matcher having = HAVING.matcher(sql);
		int from = 0;
		// Each pass scans from just after one HAVING to the end of its clause level, skipping
		// quoted text, and records the first GROUP BY at that level.
		while (having.find(from)) {
			from = having.end();
			int groupBy = -1, end = sql.length(), depth = 0;
			for (int i = having.end(); i < end; i++) {
				char c = sql.charAt(i);
				if (c == '\'') {
					i = sql.indexOf('\'', i + 1);
					if (i < 0) {
						// An unterminated quote stops all reordering and returns the text as
						// changed so far.
						return sql;
					}
				} else if (c == '(') {
					depth++;
				} else if (c == ')' && depth-- == 0) {
					end = i;
				} else if (depth == 0 && groupBy < 0 && GROUP_BY.matcher(sql).region(i, end).useTransparentBounds(true).lookingAt()) {
					groupBy = i;
				} else if (depth == 0 && CLAUSE_END.matcher(sql).region(i, end).useTransparentBounds(true).lookingAt()) {
					end = i;
				}
			}
			// Example: "HAVING count(*)>1 GROUP BY a ORDER BY a" becomes "GROUP BY a HAVING
			// count(*)>1 ORDER BY a"; a HAVING with no GROUP BY at its level is left alone.
			if (groupBy > 0) {
				String columns = sql.substring(groupBy, end).trim();
				sql = sql.substring(0, having.start()) + columns + " " + sql.substring(having.start(), groupBy) + sql.substring(end);
				// The scan resumes where HAVING now ends (its start plus the moved columns, one
				// space and the six letters of HAVING), and the matcher is rebuilt for the new
				// string.
				from = having.start() + columns.length() + 1 + "HAVING".length();
				having = HAVING.matcher(sql);
			}
		}
		return sql;
	}
}
