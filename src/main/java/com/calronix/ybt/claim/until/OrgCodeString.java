/*
 * Builds a quoted SQL IN list from the organisations' ids, and copies a Long array into a
 * resizable list.
 */
package com.calronix.ybt.claim.until;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.calronix.common.authrity.entity.CompanyOrgan;

/**
 * 机构条件拼接
 */
public class OrgCodeString {

	/**
	 * 机构列表拼成 sql 的 in 条件: ('organId1','organId2',...)
	 */
	public static String getSqlString(List<CompanyOrgan> list) {
		StringBuilder sb = new StringBuilder("(");
		if (list != null) {
			for (CompanyOrgan organ : list) {
				if (sb.length() > 1) {
					sb.append(",");
				}
				// Each id is wrapped in single quotes as given, so ids 11 and 12 yield
				// ('11','12').
				sb.append("'").append(organ.getOrganId()).append("'");
			}
		}
		// 无机构时不匹配任何记录
		if (sb.length() == 1) {
			sb.append("''");
		}
		return sb.append(")").toString();
	}

	/**
	 * 数组转为 List, 数组为 null 时返回 null
	 */
	public static List<Long> asList(Long[] ids) {
		if (ids == null) {
			return null;
		}
		// Copied into an ArrayList because Arrays.asList on its own returns a fixed-size list.
		return new ArrayList<Long>(Arrays.asList(ids));
	}
}
