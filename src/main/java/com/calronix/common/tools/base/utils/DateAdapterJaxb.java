/*
 * JAXB adapter that writes Date values as yyyy-MM-dd text and reads such text back, with one
 * SimpleDateFormat per adapter instance.
 */
package com.calronix.common.tools.base.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.xml.bind.annotation.adapters.XmlAdapter;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 用于统一JAXB序列化时对Date类型数据的格式显示(XmlAdapter接口实现类)
 *
 */
public class DateAdapterJaxb extends XmlAdapter<String, Date> {

	/** yyyy-MM-dd */
	private SimpleDateFormat dateFormat = new SimpleDateFormat(DateHelper.SHORT_DATE_FORMART_PATTERN);

	/* 日志句柄 */
	private Log LOG = LogFactory.getLog(DateAdapterJaxb.class);

	@Override
	public Date unmarshal(String value) throws Exception {
		LOG.info("unmarshal:" + value);
		return dateFormat.parse(value);
	}

	@Override
	public String marshal(Date value) throws Exception {
		LOG.info("marshal:" + value);

		String result = null;

		// A null date becomes an empty string; the time of day is dropped because the pattern has
		// no time fields.
		if (value == null || "".equals(value)) { // 如果时间为空则直接返回空字符串
			result = "";
		} else {
			result = dateFormat.format(value);
		}

		return result;
	}
}
