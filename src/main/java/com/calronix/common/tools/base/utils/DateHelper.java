/*
 * Date constants plus helpers that format and parse with two shared SimpleDateFormat instances,
 * short yyyy-MM-dd and long yyyy-MM-dd HH:mm:ss. Each helper locks the instance it uses because
 * SimpleDateFormat keeps mutable state; the locks cover only calls made through these methods, not
 * direct use of the public fields.
 */
package com.calronix.common.tools.base.utils;

import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 日期助手类
 * 
 */
public class DateHelper {

	/**
	 * 一天对应的毫秒数
	 */
	public static final long ONE_DAY_MILLIS = 24 * 60 * 60 * 1000;

	/**
	 * 默认的中国区的地区
	 */
	public static final Locale DEFAULT_CHINA_LOCALE = Locale.SIMPLIFIED_CHINESE;

	/**
	 * 默认的中国区的时区
	 */
	public static final TimeZone DEFAULT_CHINA_TIMEZONE = TimeZone.getTimeZone("GMT+8:00");

	/**
	 * 长时间日期格式化格式, ex: 1970-01-01 12:00:00
	 */
	public static final String LONG_DATE_FORMART_PATTERN = "yyyy-MM-dd HH:mm:ss";

	/**
	 * 日期格式化格式, ex: 1970-01-01
	 */
	public static final String SHORT_DATE_FORMART_PATTERN = "yyyy-MM-dd";

	public static SimpleDateFormat format = new SimpleDateFormat(
			SHORT_DATE_FORMART_PATTERN);// 日期格式对象

	/** The format long. */
	public static SimpleDateFormat formatLong = new SimpleDateFormat(
			LONG_DATE_FORMART_PATTERN);// 日期格式化格式

	/**
	 * 函数说明：获取系统时间
	 * 
	 * @return Timestamp
	 */
	public static Timestamp getSysTimestamp() {

		return new Timestamp(System.currentTimeMillis());
	}

	/**
	 * 函数说明 获取简单时间 (yyyy-MM-dd)
	 * 
	 * @param date
	 * @return
	 */
	public static String formatDateShort(Date date) {
		synchronized (format) {
			return format.format(date);
		}
	}

	/**
	 * 函数说明 格式化为长时间 (yyyy-MM-dd HH:mm:ss)
	 * 
	 * @param date
	 * @return
	 */
	public static String formatDateLong(Date date) {
		synchronized (formatLong) {
			return formatLong.format(date);
		}
	}

	public static Date formatStringToDate(String date) throws ParseException {
		// parse reads from the start and ignores trailing text, so a long-format string here
		// yields midnight of that day; text that does not begin with a date throws ParseException.
		synchronized (format) {
			return format.parse(date);
		}
	}

	public static Date formatStringToLongDate(String date) throws ParseException {
		synchronized (formatLong) {
			return formatLong.parse(date);
		}
	}
}
