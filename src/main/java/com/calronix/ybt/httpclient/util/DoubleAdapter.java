/*
 * JAXB adapter between strings and Double. Marshalling always writes four decimals, so 1.5 becomes
 * "1.5000" and 2.123456 becomes "2.1235".
 */
package com.calronix.ybt.httpclient.util;

import java.text.DecimalFormat;

import javax.xml.bind.annotation.adapters.XmlAdapter;

/** 转换Double与字符串*/
public class DoubleAdapter<T> extends XmlAdapter<String, java.lang.Double> {
	DecimalFormat df = new DecimalFormat("#0.0000");
	/**将xml内容(string)转换为内部数据类型(object)*/
	@Override
	public java.lang.Double unmarshal(String v) throws Exception {
	    double d = df.parse(v).doubleValue();
	    return new java.lang.Double(d);
	}

	/**输入对象类型为Double*/
	@Override
	public String marshal(java.lang.Double v) throws Exception {
	    //保留小数点后四位
	    return df.format(v);
	}
}
