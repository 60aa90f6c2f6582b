/*
 * JAXB adapter between "yyyy-MM-dd HH:mm:ss" strings and Timestamps. Marshalling keeps whole
 * seconds only, so milliseconds and nanos are dropped when a value is written.
 */
package com.calronix.ybt.httpclient.util;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.xml.bind.annotation.adapters.XmlAdapter;

/** 转换Timestamp与字符串*/
public class DateTimeAdapter<T> extends XmlAdapter<String, java.sql.Timestamp> {

	 private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

		/**将xml内容(string)转换为内部数据类型(object)*/
		@Override
		public java.sql.Timestamp unmarshal(String v) throws Exception {
			Date d = dateFormat.parse(v);
			 return new java.sql.Timestamp(d.getTime());
		}

		/**输入对象类型为Timestamp*/
		@Override
		public String marshal(java.sql.Timestamp v) throws Exception {
		    return dateFormat.format(v);
		}
		
}
