/*
 * Quartz job that runs automatic grouping for one InsureInfo passed in the job data under
 * "insureInfo", then writes the static insured-plan counts back through the same service. Services
 * are looked up by bean name from the Spring context on each run. Each step is recorded against
 * one execution log row created first, and its id ties the later marks, details and result
 * together.
 */
package com.calronix.ybt.contract.job;

import com.calronix.common.taskquartz.entity.QrtzExecutionLog;
import com.calronix.common.taskquartz.service.QrtzExecutionLogService;
import com.calronix.common.tools.base.utils.SpringContextUtil;
import com.calronix.common.tools.base.utils.SystemUtils;
import com.calronix.ybt.contract.entity.InsureInfo;
import com.calronix.ybt.contract.service.RecognizeeInfoTempService;

import java.io.Serializable;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.quartz.Job;
import org.quartz.JobDataMap;
import org.quartz.JobDetail;
import org.quartz.JobExecutionContext;
import org.quartz.JobExecutionException;

/**
 * 自动分组任务
 * 
 */
public class AutoGroupingJob implements Job, Serializable {
	
	private static final long serialVersionUID = -2628481290659517508L;
	
	// 日志
	private Log LOG = LogFactory.getLog(AutoGroupingJob.class);

	/**
	 * 自动分组任务
	 */
	@Override
	public void execute(JobExecutionContext context) throws JobExecutionException {
		// 获取Job 详细属性
		JobDetail jobDetail = context.getJobDetail();
		//获取任务传递的参数
		JobDataMap data = context.getJobDetail().getJobDataMap();
		
		LOG.debug("任务执行,任务名称："+ jobDetail.getName());
		
		
		//获取spring 容器
		QrtzExecutionLogService qrtzExecutionLogService = (QrtzExecutionLogService)SpringContextUtil.getBean("qrtzExecutionLogService");
		RecognizeeInfoTempService recognizeeInfoTempService = (RecognizeeInfoTempService) SpringContextUtil.getBean("recognizeeInfoTempService");
		// 插入操作日志
		QrtzExecutionLog q = qrtzExecutionLogService.add(jobDetail,null);
		//获得传递的参数
		InsureInfo insureInfo = (InsureInfo)data.get("insureInfo");

		// 记录程序信息
		try {
			// Recording host details is best effort: a failure here only logs a warning and the
			// job carries on.
			qrtzExecutionLogService.completedMark(q.getId(), SystemUtils.getSystemProperties() + "|"
					+ SystemUtils.getNetWordInterface(), QrtzExecutionLog.STATUS_RUNNING);
		} catch (Exception e1) {
			LOG.warn("插入和获得机器信息出现异常！");
		}
		// Without a payload the run ends with finished status and a 失败 process result, skipping
		// both grouping and write-back.
		if(insureInfo == null){
			qrtzExecutionLogService.completedMark(q.getId(), "未去到需要执行的任务详情，请联系系统运维人员", QrtzExecutionLog.STATUS_FINISH);
			qrtzExecutionLogService.updateProcessResult(q.getId(), "失败");
			return;
		}
		qrtzExecutionLogService.addDetail(q.getId(), "开始进行自动分组处理,投保单号为："+insureInfo.getSendCode(), QrtzExecutionLog.STATUS_RUNNING);
		try {
			//执行任务 - 自动分组
			recognizeeInfoTempService.autoGrouping(insureInfo,q.getId());
			// The finished mark is written before the write-back, so if staticInsurPlanNu throws,
			// the catch below replaces it with the error status.
			qrtzExecutionLogService.completedMark(q.getId(), "任务执行完成",
					QrtzExecutionLog.STATUS_FINISH);
			// 增减员回写POS
			recognizeeInfoTempService.staticInsurPlanNu(insureInfo.getSendCode(),insureInfo.getId());
		} catch (Exception e) {
			qrtzExecutionLogService.completedMark(q.getId(), "任务执行失败",
					QrtzExecutionLog.STATUS_ERROR);
			qrtzExecutionLogService.updateProcessResult(q.getId(), "失败");
			// The exception is logged and not rethrown, so Quartz sees this run as completed
			// normally.
			LOG.error("执行任务失败，" + e.getMessage(),e);
		}
		LOG.debug("任务执行，获取spring 容器" + qrtzExecutionLogService);
	}

}
