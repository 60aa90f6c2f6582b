package com.calronix.common.taskquartz.service;

import com.calronix.common.taskquartz.entity.QrtzTriggers;
import com.calronix.common.tools.base.service.BaseService;

import java.util.Map;

/**
 * Reads trigger rows and schedules one-shot runs of a job class given by name.
 */
public interface QrtzTriggersService extends BaseService<QrtzTriggers> {
	/**
	 * 启动临时任务，立刻触发，触发一次
	 * 
	 * @param jobName
	 * @param jobGroup
	 * @param className
	 * @param description
	 */
	public void executeOnceTask(String jobName, String jobGroup, String className, String description, Map map);
}
