/*
 * Runs as a Quartz job that validates one application's temporary insured-person data and records
 * each step in an execution log. Both services come from the Spring context by bean name. The
 * application and the user come from the job detail's data map. A log row is created first, and
 * its id is passed to every later status or detail call. Validation runs first, and the
 * insured-person count runs only after a successful validation.
 */
package com.calronix.ybt.contract.job;

import com.calronix.common.authrity.entity.User;
import com.calronix.common.taskquartz.entity.QrtzExecutionLog;
import com.calronix.common.taskquartz.service.QrtzExecutionLogService;
import com.calronix.common.tools.base.exception.ServiceException;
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

public class RecognizeerTempValidateJob implements Job, Serializable{
    private Log LOG = LogFactory.getLog(RecognizeerTempValidateJob.class);
	private static final long serialVersionUID = 4337462888024472076L;

	public void execute(JobExecutionContext context) throws JobExecutionException {
		JobDetail jobDetail = context.getJobDetail();
		JobDataMap data = context.getJobDetail().getJobDataMap();
		LOG.debug("任务执行,任务名称："+jobDetail.getName());
		// The job gets no injected fields, so both services are fetched by bean name on each run.
		QrtzExecutionLogService qrtzExecutionLogService = (QrtzExecutionLogService)SpringContextUtil.getBean("qrtzExecutionLogService");
		RecognizeeInfoTempService recognizeeInfoTempService = (RecognizeeInfoTempService)SpringContextUtil.getBean("recognizeeInfoTempService");
		// The scheduler must store the application under "insureInfo" and the user under
		// "USER_INFO_KEY", because these exact keys are read here.
		InsureInfo insureInfo = (InsureInfo)data.get("insureInfo");
		User user = (User)data.get("USER_INFO_KEY");
		// The user must be present, because its id is read at once to create the log row whose id
		// every later call reuses.
		QrtzExecutionLog log = qrtzExecutionLogService.add(jobDetail,user.getUserId().toString());
		// If machine info cannot be collected, only a warning is logged and the job goes on.
		try{
			qrtzExecutionLogService.completedMark(log.getId(), SystemUtils.getSystemProperties()+"|"+SystemUtils.getNetWordInterface(),QrtzExecutionLog.STATUS_RUNNING);
		}catch(Exception e){
			LOG.warn("插入和获得机器信息出现异常！");
		}
		// A missing application closes the log with error status before any validation runs.
		if(insureInfo == null){
			qrtzExecutionLogService.completedMark(log.getId(),"未去到需要执行的任务详情，请联系系统运维人员",QrtzExecutionLog.STATUS_ERROR);
			return;
		}
		qrtzExecutionLogService.addDetail(log.getId(), "开始进行数据校验处理,投保单号为："+insureInfo.getSendCode(), QrtzExecutionLog.STATUS_RUNNING);
		try{
			Boolean b = recognizeeInfoTempService.recognizeerTempValidate(insureInfo,log.getId(),-1L);
			// A false result marks the log as error and then throws, so the catch below logs the
			// exception and marks error again.
			if(!b){
				qrtzExecutionLogService.completedMark(log.getId(),"任务执行失败",QrtzExecutionLog.STATUS_ERROR);
				throw new ServiceException("任务执行失败，请联系系统运维人员！");
			}
			// Finish status is set before counting, so if counting throws, the catch replaces it
			// with error status.
			qrtzExecutionLogService.completedMark(log.getId(),"任务执行完成",QrtzExecutionLog.STATUS_FINISH);
			//统计被保人数
			recognizeeInfoTempService.staticInsurPlanNu(insureInfo.getSendCode(), insureInfo.getId());
			qrtzExecutionLogService.completedMark(log.getId(),"任务执行被保人数统计",QrtzExecutionLog.STATUS_FINISH);
		}catch(Exception e){
			qrtzExecutionLogService.completedMark(log.getId(),"任务执行失败",QrtzExecutionLog.STATUS_ERROR);
			LOG.error("执行任务失败，"+e.getMessage(),e);
		}
		LOG.debug("任务执行，获取spring 容器"+qrtzExecutionLogService);
	}
}
