package com.calronix.common.tools.base.action;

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

}
