/*
 * Base for controllers. Its binder hooks turn form text into Date, Timestamp and a single-word
 * orderField before request parameters bind. Its constants name the result keys, flags and request
 * attribute that AnnotationExceptionResolver uses to build error responses.
 */
package com.calronix.common.tools.base.action;

import java.beans.PropertyEditorSupport;
import java.sql.Timestamp;
import java.text.ParseException;
import java.util.Date;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.time.DateUtils;
import org.springframework.web.bind.WebDataBinder;
import org.springframework.web.bind.annotation.InitBinder;

public class BaseAction {

	/**
	 * 表单上的日期（yyyy-MM-dd或yyyy/MM/dd，可带时分秒；修改页回显的时间带毫秒）绑定到实体的Date、Timestamp字段
	 */
	@InitBinder
	public void initDateBinder(WebDataBinder binder) {
		binder.registerCustomEditor(Date.class, new DateEditor(false));
		binder.registerCustomEditor(Timestamp.class, new DateEditor(true));
	}

	/**
	 * 请求带来的分页排序字段（orderField）拼入order by，只取一个字段名，不作SQL片段
	 */
	@InitBinder
	public void initOrderFieldBinder(WebDataBinder binder) {
		binder.registerCustomEditor(String.class, "orderField", new PropertyEditorSupport() {
			@Override
			public void setAsText(String text) {
				// Only one trimmed word of letters, digits or underscores survives; text such as
				// "name desc", or anything with commas or quotes, binds as null.
				setValue(text != null && text.trim().matches("\\w+") ? text.trim() : null);
			}
		});
	}

	private static class DateEditor extends PropertyEditorSupport {

		private final boolean timestamp;

		DateEditor(boolean timestamp) {
			this.timestamp = timestamp;
		}

		@Override
		public void setAsText(String text) {
			try {
				// DateUtils tries the patterns in order and needs the whole text to match one, so
				// a time with milliseconds such as 12:30:05.7 fails the first pattern and matches
				// the .S one. Blank text binds null, and no match throws, which the binder reports
				// as a field error.
				Date date = StringUtils.isBlank(text) ? null : DateUtils.parseDate(text.trim(), new String[] {
						"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm:ss.S", "yyyy-MM-dd", "yyyy/MM/dd HH:mm:ss", "yyyy/MM/dd" });
				setValue(date != null && timestamp ? new Timestamp(date.getTime()) : date);
			} catch (ParseException e) {
				throw new IllegalArgumentException(e.getMessage(), e);
			}
		}
	}

	public static final String SUCCESS_FLAG = "0";

	public static final String ERROR_FLAG = "-1";

	public static final String RESULT_FLAG = "ret";

	public static final String RESULT_OBJECT = "data";

	public static final String RESULT_ROWS = "rows";

	public static final String RESULT_TOTAL = "total";

	/** The Constant ERROR_KEY. */
	public static final String ERROR_KEY = "PROCESS_EXCEPTION_MESSAGE_TITLE";

}
