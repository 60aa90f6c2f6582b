/*
 * Quartz job that runs real-name processing for one group InsureInfo and reports failures both to
 * the execution log row created at the start and to a QueryMessage taken from the job data under
 * queryMessage. The QueryMessage is updated, with state "0", an error text and the modify time,
 * only when recording host details fails or when no InsureInfo was supplied. Outcomes of the
 * real-name call itself go to the execution log alone.
 */
package com.calronix.ybt.contract.job;

import com.calronix.common.taskquartz.entity.QrtzExecutionLog;
import com.calronix.common.taskquartz.service.QrtzExecutionLogService;
import com.calronix.common.tools.base.exception.ServiceException;
import com.calronix.common.tools.base.utils.SpringContextUtil;
import com.calronix.common.tools.base.utils.SystemUtils;
import com.calronix.ybt.claim.entity.QueryMessage;
import com.calronix.ybt.claim.service.QueryMessageService;
import com.calronix.ybt.contract.entity.InsureInfo;
import com.calronix.ybt.contract.service.RecognizeeInfoTempService;

import java.io.PrintWriter;
import java.io.Serializable;
import java.io.StringWriter;
import java.sql.Timestamp;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.quartz.Job;
import org.quartz.JobDataMap;
import org.quartz.JobDetail;
import org.quartz.JobExecutionContext;
import org.quartz.JobExecutionException;

/**
 * 团险投保单实名化
 *
 */
public class RecognizeerRealNameJob implements Job, Serializable {

	private static final long serialVersionUID = 1L;
	// 日志
	private Log LOG = LogFactory.getLog(RecognizeerRealNameJob.class);

	@Override
	public void execute(JobExecutionContext context) throws JobExecutionException {
		
		// 获取Job 详细属性
		JobDetail jobDetail = context.getJobDetail();
		//获取任务传递的参数
		JobDataMap data = context.getJobDetail().getJobDataMap();
		
		LOG.debug("任务执行,任务名称："+ jobDetail.getName());
		
		
		//获取spring 容器
		QrtzExecutionLogService qrtzExecutionLogService = (QrtzExecutionLogService)SpringContextUtil.getBean("qrtzExecutionLogService");
		QueryMessageService queryMessageService = (QueryMessageService) SpringContextUtil.getBean("queryMessageService");
		RecognizeeInfoTempService recognizeeInfoTempService = (RecognizeeInfoTempService) SpringContextUtil.getBean("recognizeeInfoTempService");
		// 插入操作日志
		QrtzExecutionLog q = qrtzExecutionLogService.add(jobDetail,null);
		//获得传递的参数
		InsureInfo insureInfo = (InsureInfo)data.get("insureInfo");
		QueryMessage qM = (QueryMessage)data.get("queryMessage");
		// 记录程序信息
		try {
			qrtzExecutionLogService.completedMark(q.getId(), SystemUtils.getSystemProperties() + "|"
					+ SystemUtils.getNetWordInterface(), QrtzExecutionLog.STATUS_RUNNING);
		} catch (Exception e1) {
			// The stack trace is rendered to a string through a StringWriter so it can be stored
			// on the QueryMessage; qM must be present for this path.
			StringWriter sw = new StringWriter();
			PrintWriter pw = new PrintWriter(sw, true);
			e1.printStackTrace(pw);
			qM.setStackError(sw.toString());
			qM.setState("0");
			qM.setModifyDate(new Timestamp(System.currentTimeMillis()));
			qM.setErrorMessage("插入和获得机器信息出现异常！"); 
			queryMessageService.update(qM);
			LOG.warn("插入和获得机器信息出现异常！");
		}
		// A missing InsureInfo ends the run with an error mark but no process result.
		if(insureInfo == null){
			qM.setState("0");
			qM.setModifyDate(new Timestamp(System.currentTimeMillis()));
			qM.setErrorMessage("未在医保通契约表中找到此投保单号对应的数据信息"); 
			queryMessageService.update(qM);
			qrtzExecutionLogService.completedMark(q.getId(), "未去到需要执行的任务详情，请联系系统运维人员", QrtzExecutionLog.STATUS_ERROR);
			return;
		}
		qrtzExecutionLogService.addDetail(q.getId(), "开始进行团险投保单实名化接口,投保单号为："+insureInfo.getSendCode(), QrtzExecutionLog.STATUS_RUNNING);
		try {
			// 开始执行
            int ret = recognizeeInfoTempService.recognizeerRealName(insureInfo,q.getId());
            if(ret!=0){
               qrtzExecutionLogService.completedMark(q.getId(), "任务执行失败",QrtzExecutionLog.STATUS_ERROR);
                 throw new ServiceException("任务执行失败，请联系系统运维人员！");
            }
            // The process result 全部成功 is written only on this success path; failures leave it
            // unset.
            qrtzExecutionLogService.updateProcessResult(q.getId(), "全部成功");
            qrtzExecutionLogService.completedMark(q.getId(), "任务执行完成",QrtzExecutionLog.STATUS_FINISH);
		} catch (Exception e) {
			// 记录执行异常
			qrtzExecutionLogService.completedMark(q.getId(), "任务执行失败",QrtzExecutionLog.STATUS_ERROR);
			// The exception is logged and swallowed, so the QueryMessage is not updated here and
			// Quartz sees a normal completion.
			LOG.error("执行任务失败，" + e.getMessage(),e);
		} 
		LOG.debug("任务执行，获取spring 容器" + qrtzExecutionLogService);
	}

}
