/*
 * Quartz job that parses the files of one upload for an InsureInfo, validates the resulting
 * temporary insured records, and sums up per-file outcomes into the execution log's process
 * result. The job data must carry a User under USER_INFO_KEY, an InsureInfo under insureInfo and a
 * FileUploadMain under FileUploadMain; the user and the upload are dereferenced before any error
 * handling starts. The failed flag is shared by the try, catch and finally blocks: once the try is
 * entered, the finally block runs staticInsurPlanNu and sets the finished mark only while failed
 * is still false.
 */
package com.calronix.ybt.contract.job;

import com.calronix.common.authrity.entity.User;
import com.calronix.common.taskquartz.entity.QrtzExecutionLog;
import com.calronix.common.taskquartz.service.QrtzExecutionLogService;
import com.calronix.common.taskquartz.service.QrtzTriggersService;
import com.calronix.common.tools.base.exception.ServiceException;
import com.calronix.common.tools.base.utils.SpringContextUtil;
import com.calronix.common.tools.base.utils.SystemUtils;
import com.calronix.ybt.basefeature.entity.FileUploadDetail;
import com.calronix.ybt.basefeature.entity.FileUploadMain;
import com.calronix.ybt.basefeature.service.FileUploadDetailService;
import com.calronix.ybt.contract.entity.InsureInfo;
import com.calronix.ybt.contract.service.RecognizeeInfoTempService;
import com.calronix.ybt.explainfile.service.ExplainFileService;

import java.io.Serializable;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.quartz.Job;
import org.quartz.JobDataMap;
import org.quartz.JobDetail;
import org.quartz.JobExecutionContext;
import org.quartz.JobExecutionException;

/**
 * 解析Excel文件
 * 
 */
public class ExplainExcelJob implements Job, Serializable{

	// 日志
	private Log LOG = LogFactory.getLog(ExplainExcelJob.class);
	private static final long serialVersionUID = 4337462888024472076L;

	@Override
	public void execute(JobExecutionContext context) throws JobExecutionException {

		// 获取Job 详细属性
		JobDetail jobDetail = context.getJobDetail();
		
		//获取任务传递的参数
		JobDataMap data = context.getJobDetail().getJobDataMap();
		LOG.debug("任务执行,任务名称："+ jobDetail.getName());
		
		//获取spring
		QrtzExecutionLogService qrtzExecutionLogService = (QrtzExecutionLogService)SpringContextUtil.getBean("qrtzExecutionLogService");
		QrtzTriggersService qrtzTriggersService = (QrtzTriggersService)SpringContextUtil.getBean("qrtzTriggersService");
		ExplainFileService explainFileService = (ExplainFileService)SpringContextUtil.getBean("explainFileService");
		RecognizeeInfoTempService recognizeeInfoTempService = (RecognizeeInfoTempService)SpringContextUtil.getBean("recognizeeInfoTempService");
		FileUploadDetailService fileUploadDetailService = (FileUploadDetailService)SpringContextUtil.getBean("fileUploadDetailService");
		
		User user = (User)data.get("USER_INFO_KEY");
		// The log row is attributed to the submitting user's id.
		QrtzExecutionLog q = qrtzExecutionLogService.add(jobDetail,user.getUserId().toString());
		
		InsureInfo insureInfo = (InsureInfo)data.get("insureInfo");
		FileUploadMain main = (FileUploadMain)data.get("FileUploadMain");
		Long uploadId = main.getId();
		
		// 记录程序信息
		try {
			qrtzExecutionLogService.completedMark(q.getId(), SystemUtils.getSystemProperties() + "|"
					+ SystemUtils.getNetWordInterface(), QrtzExecutionLog.STATUS_RUNNING);
		} catch (Exception e1) {
			LOG.warn("插入和获得机器信息出现异常！");
		}
		
		// The guard avoids building these strings, including each object's toString, when debug
		// logging is off.
		if(LOG.isDebugEnabled()){
			LOG.debug("jobDetail:" + jobDetail);
			LOG.debug("data:" + data);
			LOG.debug("qrtzExecutionLogService:" + qrtzExecutionLogService);
			LOG.debug("qrtzTriggersService:" + qrtzTriggersService);
			LOG.debug("explainFileService:" + explainFileService);
			LOG.debug("recognizeeInfoTempService:" + recognizeeInfoTempService);
			LOG.debug("fileUploadDetailService:" + fileUploadDetailService);
			LOG.debug("user:" + user);
			LOG.debug("insureInfo:" + insureInfo);
			LOG.debug("main:" + main);
		}
		
		// Starts false and is set only on the error paths, so it tells the finally block whether
		// the finished mark may be written.
		boolean failed = false;
		try {
			// This early return still runs the finally block, so the statistics call happens even when
			// there is nothing to process; the error mark stays.
			if(uploadId == null){
				qrtzExecutionLogService.completedMark(q.getId(), "未去到需要执行的任务详情，请联系系统运维人员", QrtzExecutionLog.STATUS_ERROR);
				qrtzExecutionLogService.updateProcessResult(q.getId(), "执行失败,未去到需要执行的任务");
				failed = true;
				return;
			}
			qrtzExecutionLogService.addDetail(q.getId(), "开始进行上传文件处理,ID为："+uploadId, QrtzExecutionLog.STATUS_RUNNING);
			// 执行解析文件 
			LOG.debug("文件解析开始，投保单ID：" + insureInfo.getId()+",文件ID："+uploadId);
			// Any exception from parsing or validation jumps to the catch, which sets failed and
			// records 执行失败.
			explainFileService.explainFiles(insureInfo.getId(),uploadId);
			LOG.debug("文件解析完成，开始调用数据校验任务，sendCode："+insureInfo.getSendCode());
			// 校验
			Boolean b =recognizeeInfoTempService.recognizeerTempValidate(insureInfo,q.getId(),uploadId);
 			if(!b){
 				qrtzExecutionLogService.completedMark(q.getId(), "任务执行失败",QrtzExecutionLog.STATUS_ERROR);
                  throw new ServiceException("校验任务执行失败，请联系系统运维人员！");
 			}
 			LOG.debug("校验完成，开始调用清单统计");
 			// The finished mark is set before the counting, so an exception while counting is
 			// still turned into an error mark by the catch.
 			qrtzExecutionLogService.completedMark(q.getId(), "任务执行完成", QrtzExecutionLog.STATUS_FINISH);
            //获取文件处理详情
			List<FileUploadDetail> file = fileUploadDetailService.getByMainId(uploadId);
			// 按处理结果统计："-1" 与 "-2" 的文件数
			String result = "全部成功";
			int bCount = 0;
			int errorCount =0;
			// A detail whose process result is null throws here, which the catch records as a
			// failed run.
			for(int i=0;i<file.size();i++){
				FileUploadDetail detail = file.get(i);
				if(detail.getProcessResult().equals("-1")){
					bCount = bCount +1;
				}
				if(detail.getProcessResult().equals("-2")){
					errorCount = errorCount + 1;
				}
			}
			// Example: results -2, -2, -2 give errorCount 3 equal to the size, so 全部失败; -1, 0, -2
			// give bCount 1, so 部分成功; 0, -2 match neither branch and keep 全部成功; an empty list
			// gives 0 equal to 0, so 全部失败.
			if(errorCount == file.size()){
				result = "全部失败";
			}else if (bCount !=0){
				result = "部分成功";
			}
			qrtzExecutionLogService.updateProcessResult(q.getId(), result);
		} catch (Exception e) {
			failed = true;
			qrtzExecutionLogService.completedMark(q.getId(), "任务执行失败",QrtzExecutionLog.STATUS_ERROR);
			LOG.error("执行任务失败，"+e.getMessage(),e);
			qrtzExecutionLogService.updateProcessResult(q.getId(), "执行失败");
		}finally{
			 // This runs on every path out of the try, including the null-upload return and caught
			 // failures; an exception thrown from it is not caught and leaves execute.
			 recognizeeInfoTempService.staticInsurPlanNu(insureInfo.getSendCode(),insureInfo.getId());			
             // The run is marked finished unless an error mark was set above.
             if (!failed) {
                 qrtzExecutionLogService.completedMark(q.getId(), "任务执行完成",QrtzExecutionLog.STATUS_FINISH);
             }
             LOG.debug("完成调用清单统计");
		}
		LOG.debug("任务执行，获取spring 容器" + qrtzExecutionLogService);
	}

}
