/*
 * JAXB adapter for "HH:mm:ss" times. Unmarshalling gives a java.util.Date on the epoch day cast to
 * T, so T must be a Date type.
 */
package com.calronix.ybt.httpclient.util;

import java.text.SimpleDateFormat;

import javax.xml.bind.annotation.adapters.XmlAdapter;

/** 转换时间(HH:mm:ss)与字符串*/
public class TimeAdapter<T> extends XmlAdapter<String, T> {

	 private SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");

		/**将xml内容(string)转换为内部数据类型(object)*/
		@SuppressWarnings("unchecked")
		@Override
		public T unmarshal(String v) throws Exception {
			
			return (T) dateFormat.parse(v);
		}

		/**输入对象类型为Date*/
		@Override
		public String marshal(T v) throws Exception {
		    return dateFormat.format(v);
		}
}
