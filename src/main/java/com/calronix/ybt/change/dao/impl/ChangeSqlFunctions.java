package com.calronix.ybt.change.dao.impl;

import java.math.BigDecimal;

/**
 * SQL函数在H2替身中的实现（db/change.sql 以 CREATE ALIAS 注册）：Oracle 的 TO_NUMBER。
 */
public final class ChangeSqlFunctions {

	private ChangeSqlFunctions() {
	}

	/** 空串与null得null，非数字与Oracle一样报错 */
	public static BigDecimal toNumber(String value) {
		return value == null || value.trim().isEmpty() ? null : new BigDecimal(value.trim());
	}
}
