/*
 * Maps camelCase field names from pages to upper-case underscore column names through one shared
 * instance returned by getInstance.
 */
package com.calronix.common.tools.base.utils;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Vo字段转化为数据库字段 工具类
 * 
 */
public class VoFieldToColumnName {

	private Log LOG = LogFactory.getLog(VoFieldToColumnName.class);
	//数据库字段转换工具类 单例模式
	private static final  VoFieldToColumnName transCloumnName = new VoFieldToColumnName();
	
	
	/**
	 * 将页面传过来的名称转换成数据库的字段
	 * 
	 * @param voName
	 * @return
	 */
	public String convertToColumnField(String voName) {
		String columnField = "";
		// 输出日志
		LOG.debug("接收到的页面名称为：" + voName);
		// Each upper-case letter gets an underscore before it: userName becomes USER_NAME, a
		// leading capital gives a leading underscore, and userID becomes USER_I_D. A null name
		// throws NullPointerException here.
		for (int i = 0; i < voName.length(); i++) {
			char ch = voName.charAt(i);
			// 判断数据是否是大写（数据库列为大写格式）
			if (Character.isUpperCase(ch)) {
				columnField += "_" + ch;
			} else {
				columnField += ch;
			}
		}
		// 全部转换为大写
		columnField = columnField.toUpperCase();
		// 输出日志
		LOG.debug("转换后数据库的名称为：" + columnField);
		return columnField;

	}
	/**获得当前类示例
	 * @return 本类示例
	 */
	public static VoFieldToColumnName getInstance(){
		return transCloumnName;
	}
}
