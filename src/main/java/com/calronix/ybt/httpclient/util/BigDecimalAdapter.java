package com.calronix.ybt.httpclient.util;

import java.text.DecimalFormat;

import javax.xml.bind.annotation.adapters.XmlAdapter;

/** 转换BigDecimal与字符串*/
public class BigDecimalAdapter<T> extends XmlAdapter<String, T> {
	/**
	 * DecimalFormat is not thread-safe; one adapter instance must not be shared across threads.
	 */
	DecimalFormat df = new DecimalFormat("#0.0000");
	/**将xml内容(string)转换为内部数据类型(object)*/
	@Override
	public T unmarshal(String v) throws Exception {
	   // Parsing straight to BigDecimal keeps the exact decimal value, e.g. "0.1"
	   // stays 0.1.
	   df.setParseBigDecimal(true);
	   java.math.BigDecimal  dec = (java.math.BigDecimal) df.parse(v);
	   return (T)dec;
	}

	/**输入对象类型为BigDecimal*/
	@Override
	public String marshal(T v) throws Exception {
	    //保留小数点后四位
	    return df.format(v);
	}
}
