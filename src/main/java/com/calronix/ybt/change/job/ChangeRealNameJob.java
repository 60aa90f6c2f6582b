/*
 * Quartz job that runs one real-name conversion for a policy change. It reads the user,
 * policyCode, changeType and changeId from the job data map. It then creates an execution log and
 * a QueryMessage record and writes machine information. Only if that write succeeds and both codes
 * are present does it call submitInsuredInfo. Each failure path sets the QueryMessage to state N
 * with an error text and marks the log with an error or finished status.
 */
package com.calronix.ybt.change.job;

import com.calronix.common.authrity.entity.User;
import com.calronix.common.taskquartz.entity.QrtzExecutionLog;
import com.calronix.common.taskquartz.service.QrtzExecutionLogService;
import com.calronix.common.tools.base.utils.SpringContextUtil;
import com.calronix.common.tools.base.utils.SystemUtils;
import com.calronix.ybt.change.service.InsuredInfoMaintainService;
import com.calronix.ybt.claim.entity.QueryMessage;
import com.calronix.ybt.claim.service.QueryMessageService;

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

public class ChangeRealNameJob implements Job, Serializable {
	private Log LOG = LogFactory.getLog(ChangeRealNameJob.class);
	private static final long serialVersionUID = 4337462888024472076L;
	public void execute(JobExecutionContext context)
			throws JobExecutionException {
		JobDetail jobDetail = context.getJobDetail();
		JobDataMap data = context.getJobDetail().getJobDataMap();
		LOG.debug("任务执行,任务名称：" + jobDetail.getName());
		//记录机器信息写入时出现的异常次数
		int num = 0;
		// Services are looked up by bean name on each run, so these names must match the Spring
		// bean definitions.
		QrtzExecutionLogService qrtzExecutionLogService = (QrtzExecutionLogService) SpringContextUtil
				.getBean("qrtzExecutionLogService");
		QueryMessageService queryMessageService = (QueryMessageService) SpringContextUtil
				.getBean("queryMessageService");
		InsuredInfoMaintainService insuredInfoMaintainService = (InsuredInfoMaintainService) SpringContextUtil
				.getBean("insuredInfoMaintainService");
		// If USER_INFO_KEY is missing, user is null and the next line throws before any log or
		// QueryMessage exists.
		User user = (User) data.get("USER_INFO_KEY");
		// 生成日志信息
		QrtzExecutionLog log = qrtzExecutionLogService.add(jobDetail, user.getUserId().toString());
		//取出修改的未实名数据
		String policyCode = (String)data.get("policyCode");
		String changeType = (String)data.get("changeType");
		// Unboxing a missing changeId throws here, after the log was created but before the
		// QueryMessage is written.
		long changeId = (Long)data.get("changeId");
		QueryMessage queryMessage = new QueryMessage();
		queryMessage.setMessageType("保全实名化");
		queryMessage.setKeyMessage(changeId+"");
		queryMessage.setModifyUser(user.getRealName());
		queryMessage.setCreateDate(new Timestamp(System.currentTimeMillis()));
		// The record is added before any step that can fail, because every failure path updates
		// this same object.
		queryMessageService.add(queryMessage);
		//插入和获得机器信息
		try {
			qrtzExecutionLogService.completedMark(log.getId(), SystemUtils.getSystemProperties()
					+ "|" + SystemUtils.getNetWordInterface(),QrtzExecutionLog.STATUS_RUNNING);
		} catch (Exception e1) {
			LOG.warn("插入和获得机器信息出现异常！" + e1);
			// A nonzero num skips the conversion entirely and goes to the else branch.
			num ++;
			StringWriter sw = new StringWriter();
			e1.printStackTrace(new PrintWriter(sw, true)); 
			queryMessage.setStackError(sw.toString());
			queryMessage.setState("N");
			queryMessage.setErrorMessage("插入和获得机器信息出现异常！");
			queryMessage.setModifyDate(new Timestamp(System.currentTimeMillis()));
			queryMessageService.update(queryMessage);
		}
		if(num==0){
			boolean failed = false;
			try {
					//判断data中是否存在数据，获得查询条件。如果没有则跳过
					if(policyCode==null||changeType==null){
						//提示无法执行
						qrtzExecutionLogService.completedMark(log.getId(),"未去到需要执行的任务详情，请联系系统运维人员",QrtzExecutionLog.STATUS_ERROR);
						qrtzExecutionLogService.updateProcessResult(log.getId(),"执行失败,未去到需要执行的任务");
						queryMessage.setState("N");
						queryMessage.setErrorMessage("policyCode为空或changeType 为空");
						// This is set before returning because finally still runs; without it,
						// finally would overwrite the error status with STATUS_FINISH.
						failed = true;
						queryMessage.setModifyDate(new Timestamp(System.currentTimeMillis()));
						queryMessageService.update(queryMessage);
						return;
					}
					//写入进度
					qrtzExecutionLogService.addDetail(log.getId(),"开始进行保全实名化处理,保单号policyCode=" + policyCode+";changeId="+changeId+";changeType="+changeType, QrtzExecutionLog.STATUS_RUNNING);
					//调用插入接口对指定数据进行处理。
					insuredInfoMaintainService.submitInsuredInfo(policyCode,changeId,changeType,queryMessage);
					LOG.debug("实名化完成！policyCode=" + policyCode+";changeId="+changeId+";changeType="+changeType);
					qrtzExecutionLogService.updateProcessResult(log.getId(),"全部成功");
					qrtzExecutionLogService.completedMark(log.getId(),"任务执行完成",QrtzExecutionLog.STATUS_FINISH);
				} 
			catch (Exception e) {
				StringWriter sw = new StringWriter();
				e.printStackTrace(new PrintWriter(sw, true)); 
				queryMessage.setStackError(sw.toString());
				queryMessage.setState("N");
				queryMessage.setErrorMessage("实名化失败");
				queryMessage.setModifyDate(new Timestamp(System.currentTimeMillis()));
				queryMessageService.update(queryMessage);
				LOG.error("执行出现异常详情为：",e);
				failed = true;
				qrtzExecutionLogService.completedMark(log.getId(),"实名化失败",QrtzExecutionLog.STATUS_ERROR);
			}finally{
				// This also runs on success, so a successful run calls completedMark with
				// STATUS_FINISH twice.
				if(!failed){
					qrtzExecutionLogService.completedMark(log.getId(),"任务执行完成",QrtzExecutionLog.STATUS_FINISH);
				}
				LOG.debug("完成处理");
			}
		}else{
			// When the machine information write fails, the log is still marked finished, while
			// the QueryMessage already carries state N; no conversion was attempted.
			qrtzExecutionLogService.completedMark(log.getId(),"任务执行完成",QrtzExecutionLog.STATUS_FINISH);
			LOG.debug("完成处理");
		}
		LOG.debug("任务执行，获取spring 容器" + qrtzExecutionLogService);
	}

}
