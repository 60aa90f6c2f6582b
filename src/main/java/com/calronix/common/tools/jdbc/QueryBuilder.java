/*
 * Builds the tail of a SQL WHERE clause from HTTP request parameters. A subclass implements
 * andCondition to fill the conditions array, usually by calling the pushCondition variants. Each
 * variant turns one non-empty parameter into a field, operator and value fragment, or returns
 * null. build runs andCondition and joins the non-null fragments, each prefixed with " and ". The
 * static issue and issued methods keep a per-session set of condition strings sent to the page,
 * and accept a returned string only if it is blank or in that set.
 */
package com.calronix.common.tools.jdbc;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.commons.lang.StringEscapeUtils;

import com.calronix.common.tools.base.exception.ServiceException;

public abstract class QueryBuilder {
	/** 会话中记下的、已随列表交给前台的查询条件 */
	private static final String ISSUED_CONDITIONS = "ISSUED_CONDITIONS";

	/**
	 * Filled by andCondition before build reads it; it must be non-null once andCondition returns,
	 * and null entries are skipped.
	 */
	protected String[] conditions;

	/**
	 * 记下随列表交给前台的查询条件，前台全选操作时会原样传回
	 */
	@SuppressWarnings("unchecked")
	public static void issue(HttpSession session, String condition) {
		// The set is stored in the session, so every request of that session shares it and it
		// keeps growing with each issued condition.
		Set<String> issued = (Set<String>) session.getAttribute(ISSUED_CONDITIONS);
		if (issued == null) {
			issued = new HashSet<String>();
			session.setAttribute(ISSUED_CONDITIONS, issued);
		}
		issued.add(condition);
	}

	/**
	 * 前台传回的查询条件须为空，或是本会话交给前台的条件之一，否则不作SQL使用
	 */
	@SuppressWarnings("unchecked")
	public static String issued(HttpSession session, String condition) {
		Set<String> issued = (Set<String>) session.getAttribute(ISSUED_CONDITIONS);
		// A null or blank condition passes unchanged; any other string is rejected when nothing
		// has been issued yet or when it is not in the set.
		if (condition == null || condition.trim().length() == 0 || (issued != null && issued.contains(condition))) {
			return condition;
		}
		throw new ServiceException("查询条件无效，请重新查询！");
	}
	/**
	 * 
	 * @param request
	 *            request
	 * @param pageRealValue
	 *            前台查询关键字
	 * @param operate1
	 *            SQL语法 如 not like ' 加一个空格 或 between ' 或 in( 后面要加 '
	 * @param operate2
	 *            拼接在查询值之后的SQL语法 如 %'
	 * @param thisField
	 *            数据库字段名
	 */
	public String pushCondition(HttpServletRequest request,
			String pageRealValue, String operate1, String operate2,String thisField) {
		StringBuffer sf = new StringBuffer();
		// With no operator the default is a substring match, so parameter name=abc gives " name
		// like '%abc%' ". Any operate2 the caller passed is replaced here too.
		if (operate1 == null) {
			operate1 = " like '%";
			operate2 = "%' ";
		} else if (operate2 == null) {
			operate2 = "";
		}
		if (thisField == null) {
			thisField = pageRealValue;
		}
		// The parameter must be present and non-empty; returning null makes build leave this
		// condition out.
		if (pageRealValue != null
				&& !"".equals(pageRealValue)
				&& !"".equals(request.getParameter(pageRealValue))
				&& request.getParameter(pageRealValue)!=null) {
			sf.append(" ").append(thisField).append(" ")
					.append(operate1)
					.append(StringEscapeUtils.escapeSql(request.getParameter(pageRealValue)))
					.append(operate2);
			return sf.toString();
		}
		return null;
	}
	
	
	/**
	 *处理查询结束时间，使结束时间能包含结束时间对应的整天
	 * @param request
	 *            request
	 * @param pageRealValue
	 *            前台查询关键字
	 * @param operate1
	 *            SQL语法 如 not like ' 加一个空格 或 between ' 或 in( 后面要加 '
	 * @param operate2
	 *            拼接在查询值之后的SQL语法 如 %'
	 * @param thisField
	 *            数据库字段名
	 */
	public String pushConditionEndDate(HttpServletRequest request,
			String pageRealValue, String operate1, String operate2,String thisField) {
		StringBuffer sf = new StringBuffer();
		if (operate1 == null) {
			operate1 = " like '%";
			operate2 = "%' ";
		} else if (operate2 == null) {
			operate2 = "";
		}
		if (thisField == null) {
			thisField = pageRealValue;
		}
		if (pageRealValue != null
				&& !"".equals(pageRealValue)
				&& !"".equals(request.getParameter(pageRealValue))
				&& request.getParameter(pageRealValue)!=null) {
			String date =request.getParameter(pageRealValue);
			SimpleDateFormat shortDate = new SimpleDateFormat("yyyy-MM-dd");
			try {
				Date d=shortDate.parse(date);
				Calendar calendar = new GregorianCalendar();     
				calendar.setTime(d);     
				// Moving the parsed date forward one day lets a "less than" operator cover the
				// whole end day, for example the last day of a month becomes the first of the
				// next.
				calendar.add(Calendar.DATE,1);//把日期往后增加一天,整数  往后推,负数往前移动     
				d=calendar.getTime();
				sf.append(" ").append(thisField).append(" ")
				.append(operate1)
				.append(StringEscapeUtils.escapeSql(shortDate.format(d)))
				.append(operate2);
			} catch (ParseException e) {
			} 
			// If the value does not parse as yyyy-MM-dd the buffer stays empty, so an empty string
			// rather than null is returned and build still appends it after " and ".
			return sf.toString();
		}
		return null;
	}

	/**
	 * 
	 * @param request
	 *            request
	 * @param pageRealValue
	 *            前台查询关键字
	 * @param operate1
	 *            SQL语法 如 not like ' 加一个空格 或 between ' 或 in( 后面要加 '
	 * @param operate2
	 *            拼接在查询值之后的SQL语法 如 %'
	 */
	public String pushCondition(HttpServletRequest request,
			String pageRealValue, String operate1, String operate2) {
		// Passing null for the field makes the parameter name double as the column name.
		return pushCondition(request, pageRealValue, operate1, operate2, null);
	}

	public String pushCondition(HttpServletRequest request, String pageRealValue) {
		return pushCondition(request, pageRealValue,null,null, null);
	}

	public abstract void andCondition();

	public String build() {
		StringBuffer queryCondition = new StringBuffer();
		boolean addFirstAnd = true;
		andCondition();
		// addFirstAnd is never set false, so every non-null entry, the first included, is preceded
		// by " and ".
		for (int i = 0; i < conditions.length; i++) {
			if (conditions[i] != null) {
				if (addFirstAnd) {
					queryCondition.append(" and ");
				}
				addFirstAnd = true;
				queryCondition.append(conditions[i]);
				queryCondition.append(" ");
			}
		}
		return queryCondition.toString();
	}
}
