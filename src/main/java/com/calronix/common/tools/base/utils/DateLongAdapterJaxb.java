/*
 * A JAXB adapter that maps a Date to and from its millisecond count written as decimal text.
 */
package com.calronix.common.tools.base.utils;

import java.util.Date;

import javax.xml.bind.annotation.adapters.XmlAdapter;

/**
 * JAXB序列化时Date与毫秒数（long文本）互转。
 */
public class DateLongAdapterJaxb extends XmlAdapter<String, Date> {

	@Override
	public Date unmarshal(String value) throws Exception {
		// Null or blank text gives null, and "1000" gives one second past the epoch; text that is
		// not a number throws NumberFormatException.
		return value == null || "".equals(value.trim()) ? null : new Date(Long.parseLong(value.trim()));
	}

	@Override
	public String marshal(Date value) throws Exception {
		return value == null ? "" : String.valueOf(value.getTime());
	}
}
