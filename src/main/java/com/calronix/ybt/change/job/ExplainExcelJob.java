/*
 * Runs as a Quartz job that imports an uploaded Excel file for a policy change and records each
 * stage in an execution log. It reads the user, change, change type and upload record from the job
 * data map and creates a log entry whose id every later status call uses. It then parses the file,
 * runs the validation that matches the change type, and tallies the per-row results into a
 * summary. Last, it may start automatic grouping and updates the policy state. A failure flag
 * decides whether the finally block marks the log finished or leaves the error status in place.
 */
package com.calronix.ybt.change.job;

import com.calronix.common.authrity.entity.User;
import com.calronix.common.taskquartz.entity.QrtzExecutionLog;
import com.calronix.common.taskquartz.service.QrtzExecutionLogService;
import com.calronix.common.tools.base.utils.SpringContextUtil;
import com.calronix.common.tools.base.utils.SystemUtils;
import com.calronix.ybt.basefeature.entity.FileUploadDetail;
import com.calronix.ybt.basefeature.entity.FileUploadMain;
import com.calronix.ybt.basefeature.service.FileUploadDetailService;
import com.calronix.ybt.change.entity.ChangeInfo;
import com.calronix.ybt.change.service.ChangeInfoService;
import com.calronix.ybt.change.service.InsuredInfoMaintainService;
import com.calronix.ybt.contract.entity.InsureInfo;
import com.calronix.ybt.contract.service.RecognizeeInfoTempService;
import com.calronix.ybt.explainfile.service.ExplainFileService;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.quartz.Job;
import org.quartz.JobDataMap;
import org.quartz.JobDetail;
import org.quartz.JobExecutionContext;
import org.quartz.JobExecutionException;

/**
 * 解析excel任务
 *
 */
public class ExplainExcelJob implements Job,Serializable {
	private Log LOG = LogFactory.getLog(ExplainExcelJob.class);
	
	private static final long serialVersionUID = 4337462888024472076L;

	@Override
	public void execute(JobExecutionContext context) throws JobExecutionException {
		
		JobDetail jobDetail = context.getJobDetail();
		JobDataMap data = context.getJobDetail().getJobDataMap();
		LOG.debug("任务执行,任务名称："+jobDetail.getName());
		// The job has no injected fields, so each run looks up its services by bean name from the
		// Spring context.
		QrtzExecutionLogService qrtzExecutionLogService = (QrtzExecutionLogService) SpringContextUtil.getBean("qrtzExecutionLogService");
		ExplainFileService explainFileService = (ExplainFileService) SpringContextUtil.getBean("explainFileService");
		ChangeInfoService changeInfoService = (ChangeInfoService) SpringContextUtil.getBean("changeInfoService");
		FileUploadDetailService fileUploadDetailService = (FileUploadDetailService) SpringContextUtil.getBean("fileUploadDetailService");
		RecognizeeInfoTempService recognizeeInfoTempService = (RecognizeeInfoTempService) SpringContextUtil.getBean("recognizeeInfoTempService");
		InsuredInfoMaintainService insuredInfoMaintainService =(InsuredInfoMaintainService) SpringContextUtil.getBean("insuredInfoMaintainService");
		// The job data map must hold the keys USER_INFO_KEY, ChangeInfo, changeType and
		// FileUploadMain; the scheduling code has to put them there.
		User user=(User)data.get("USER_INFO_KEY");
		// The log record is created first because every later status and detail call needs its id.
		QrtzExecutionLog log = qrtzExecutionLogService.add(jobDetail,user.getUserId().toString());
		
		ChangeInfo changeInfo = (ChangeInfo) data.get("ChangeInfo");
		String changeType = (String) data.get("changeType");
		FileUploadMain main = (FileUploadMain)data.get("FileUploadMain");
		try {
			// This marks the log as running and stores the machine's properties and network
			// interfaces; a failure here is only warned about, and the job goes on.
			qrtzExecutionLogService.completedMark(
					log.getId(),
					SystemUtils.getSystemProperties()
							+ "|"
							+ SystemUtils.getNetWordInterface(),
					QrtzExecutionLog.STATUS_RUNNING);
		} catch (Exception e1) {
			LOG.warn("插入和获得机器信息出现异常！");
		}
		Long uploadId = main.getId();
		boolean failed = false;
		try{
			// A null upload id ends the job with an error status, which the finally block keeps.
			if (uploadId==null) {
				qrtzExecutionLogService.completedMark(log.getId(),
						"未去到需要执行的任务详情，请联系系统运维人员", QrtzExecutionLog.STATUS_ERROR);
				qrtzExecutionLogService.updateProcessResult(log.getId(),
						"执行失败,未去到需要执行的任务");
				failed = true;
				return;
			}
			qrtzExecutionLogService.addDetail(log.getId(), "开始进行上传文件处理,ID为：" + uploadId,
					QrtzExecutionLog.STATUS_RUNNING);
			
		    //解析excel文件
			LOG.debug("文件解析开始，保单号为："+changeInfo.getPolicyCode()+",文件ID："+uploadId);
			// The change id and change type go to the parser as extra parameters, next to the
			// insure-info id and upload id.
			Map<String, Object> extParams = new HashMap<String, Object>();
			extParams.put("ChangeId", changeInfo.getChangeId());
			extParams.put("ChangeType", changeType);
			explainFileService.explainFiles(changeInfo.getInsureInfoId(),uploadId,extParams);
			LOG.debug("文件解析完成，开始调用数据校验任务，sendCode："+changeInfo.getSendCode());

			Boolean flag=false;
			//确定更改的类型
			if (changeType.equals("2"))
				//增员批单
			{
				changeInfoService.changeAddPersonValidate(changeInfo.getInsureInfoId(), changeInfo.getChangeId(), log.getId(),uploadId);
			}
			else if (changeType.equals("3"))
				//减员批单
			{
				changeInfoService.changeSubPersonValidate(changeInfo.getInsureInfoId(), changeInfo.getChangeId(), log.getId(),uploadId);
			}
			else if (changeType.equals("4"))
				//信息修改批单
			{
				changeInfoService.changeUpdatePersonValidate(changeInfo.getInsureInfoId(), changeInfo.getChangeId(), log.getId(),uploadId);
				// Only for information changes are the temporary insured-person records also
				// refreshed from this upload.
				recognizeeInfoTempService.updateRecognizeeInfoTemp(changeInfo.getInsureInfoId(), changeInfo.getChangeId().toString(), uploadId);
			}
			
			LOG.debug("校验完成");
			// The log is marked finished here and again further down; each completedMark call
			// carries the current stage's text.
			qrtzExecutionLogService.completedMark(log.getId(), "任务执行完成", QrtzExecutionLog.STATUS_FINISH);
			//统计解析结果
			
			List<FileUploadDetail> file = fileUploadDetailService.getByMainId(uploadId);
			
			String result = "全部成功"; //默认是全部成功
			int errorCount = 0;
			int bCount=0;
			// Rows with result "-1" are counted in bCount and rows with "-2" in errorCount, and
			// the summary is picked from these counts.
			for(int i=0;i<file.size();i++){
				FileUploadDetail detail = file.get(i);
				if(detail.getProcessResult().equals("-1")){
					bCount++;
				}
				if(detail.getProcessResult().equals("-2")){ //校验有问题
					errorCount++;
				}
				
			}
			// With 5 rows where 2 are "-1" and 3 are "-2", errorCount 3 is not 5 and bCount is 2,
			// so the result is "部分成功". An empty list gives 0 == 0 and so "全部失败".
			if(errorCount==file.size()){
				result = "全部失败";
			}else if(bCount!=0){
				result = "部分成功";
			}
   	    	qrtzExecutionLogService.updateProcessResult(log.getId(), result);
			
			qrtzExecutionLogService.completedMark(log.getId(), "任务执行完成", QrtzExecutionLog.STATUS_FINISH);
			// 自动分组的保单走自动分组逻辑
			InsureInfo insureInfo = changeInfoService.findInfoByPolicyCode(changeInfo.getPolicyCode());
			qrtzExecutionLogService.completedMark(log.getId(), "任务执行:"+insureInfo.getPlanMode(), QrtzExecutionLog.STATUS_FINISH);
			// The constant comes first in the comparison, so a null plan mode skips grouping
			// instead of throwing.
			if("2".equals(insureInfo.getPlanMode())){
				LOG.debug("该保单是自动分组，将进行自动分组处理！参数信息为="+insureInfo);
				recognizeeInfoTempService.autoGroupingJob(insureInfo);
			}
			if (LOG.isDebugEnabled()) {
				LOG.debug("调用核心系统保单状态更新接口！文件导入完成，解锁保单参数为insureInfo="+insureInfo+";policyType=2;policyState=0;changeInfo="+changeInfo);
			}
			qrtzExecutionLogService.completedMark(log.getId(), "任务执行:投保单状态更新", QrtzExecutionLog.STATUS_FINISH);
			// The debug line above describes these arguments as policy state 0 and policy type 2
			// for this change id.
			insuredInfoMaintainService.updatePolicyState(String.valueOf(changeInfo.getChangeId()), "0","2") ;
		}catch(Exception e){
			LOG.error("执行出现异常详情为：", e);
			failed = true;
			qrtzExecutionLogService.completedMark(log.getId(), "任务执行失败", QrtzExecutionLog.STATUS_ERROR);
		} finally {
			// The log is marked finished unless an error status was written above.
			if (!failed) {
				qrtzExecutionLogService.completedMark(log.getId(), "任务执行完成",
						QrtzExecutionLog.STATUS_FINISH);
			}
			LOG.debug("完成处理");
		}
		
		LOG.debug("任务执行，获取spring 容器"+qrtzExecutionLogService);
	}
	
}
