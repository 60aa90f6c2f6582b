/*
 * Quartz job that runs the core-data sync and tracks each run in the execution log. It opens a log
 * record, writes machine details into it, passes the record's id to the sync service, then marks
 * the record finished or errored. Both services are looked up from the Spring context by bean name
 * rather than injected.
 */
package com.calronix.common.taskquartz.job;

import com.calronix.common.taskquartz.entity.QrtzExecutionLog;
import com.calronix.common.taskquartz.service.CommonJobService;
import com.calronix.common.taskquartz.service.QrtzExecutionLogService;
import com.calronix.common.tools.base.utils.SpringContextUtil;
import com.calronix.common.tools.base.utils.SystemUtils;

import java.io.Serializable;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.quartz.Job;
import org.quartz.JobDetail;
import org.quartz.JobExecutionContext;
import org.quartz.JobExecutionException;

public class SyncCoreDataJob implements Job,Serializable{
	private static final long serialVersionUID = 8753911546457300433L;
	private Log LOG = LogFactory.getLog(SyncCoreDataJob.class);
	@Override
	public void execute(JobExecutionContext context) throws JobExecutionException {
		JobDetail jobDetail = context.getJobDetail();
		context.getJobDetail().getJobDataMap();
		LOG.debug("任务执行,任务名称："+jobDetail.getName());
		// The bean name must match the @Service name on QrtzExecutionLogServiceImpl.
		QrtzExecutionLogService qrtzExecutionLogService = (QrtzExecutionLogService) SpringContextUtil
				.getBean("qrtzExecutionLogService");
		// Opens a record with running status, the job description as remark, the current time as
		// start and a null user; a first detail row is written with it.
		QrtzExecutionLog qrtzExecutionLog = qrtzExecutionLogService.add(jobDetail, null);
		try {
			// Overwrites the remark with system properties and network interface text and appends
			// a detail row, while the status stays running.
			qrtzExecutionLogService.completedMark(qrtzExecutionLog.getId(), SystemUtils.getSystemProperties()+"|"+SystemUtils.getNetWordInterface(), QrtzExecutionLog.STATUS_RUNNING);
		} catch (Exception e) {
			// A failure while gathering or writing machine details is only logged, so the sync
			// still runs.
			LOG.warn("插入和获得机器信息出现异常！");
		}
		CommonJobService commonJobService = (CommonJobService) SpringContextUtil
				.getBean("commonJobService");
		try {
			commonJobService.syncCoreData(qrtzExecutionLog.getId());
		} catch (RuntimeException e) {
			// The exception message goes into the record with error status, and the rethrow lets
			// Quartz see the failed run.
			qrtzExecutionLogService.completedMark(qrtzExecutionLog.getId(), "任务执行异常：" + e.getMessage(), QrtzExecutionLog.STATUS_ERROR);
			throw e;
		}
		// Reached only when the sync returns normally; an exception from it is recorded above and
		// rethrown.
		qrtzExecutionLogService.completedMark(qrtzExecutionLog.getId(), "任务执行完成", QrtzExecutionLog.STATUS_FINISH);
		LOG.debug("任务执行，获取spring 容器" + qrtzExecutionLogService);
	}
}
