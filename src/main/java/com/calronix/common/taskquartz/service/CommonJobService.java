package com.calronix.common.taskquartz.service;

/**
 * Service entry points invoked by scheduled jobs.
 */
public interface CommonJobService {
	/**
	 * 同步主数据
	 * @param qrtzExecutionLogId
	 * @return 返回执行信息，无论是否成功需要返回详细信息，方便记录日志。
	 */
	public String syncCoreData(Long qrtzExecutionLogId);


}
