package com.calronix.common.taskquartz.service;

import com.calronix.common.taskquartz.entity.QrtzExecutionLogDetail;
import com.calronix.common.tools.base.service.BaseService;

/**
 * 定时任务执行详情记录日志
 */
public interface QrtzExecutionLogDetailService extends BaseService<QrtzExecutionLogDetail> {
}
