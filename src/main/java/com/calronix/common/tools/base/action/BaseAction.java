package com.calronix.common.tools.base.action;

import javax.servlet.http.HttpServletRequest;

import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.ResponseStatus;
import org.springframework.web.servlet.ModelAndView;

public class BaseAction {

	/**
	 * These are the values stored under RESULT_FLAG. The exception resolver always sends
	 * ERROR_FLAG.
	 */
	public static final String SUCCESS_FLAG = "0";

	public static final String ERROR_FLAG = "-1";

	public static final String RESULT_FLAG = "ret";

	public static final String RESULT_OBJECT = "data";

	public static final String RESULT_ROWS = "rows";

	public static final String RESULT_TOTAL = "total";

	/** The Constant ERROR_KEY. */
	public static final String ERROR_KEY = "PROCESS_EXCEPTION_MESSAGE_TITLE";

	/**
	 * Catches any exception from a subclass handler method and answers with status 500. The model
	 * holds only a fixed "error" text, never the exception details.
	 */
	@ExceptionHandler(Exception.class)
	@ResponseStatus(value = HttpStatus.INTERNAL_SERVER_ERROR)
	public ModelAndView handleException(Exception ex, HttpServletRequest request) {
		return new ModelAndView().addObject("error", "错误信息");
	}

}
