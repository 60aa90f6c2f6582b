/*
 * Runs a Quartz job that imports one uploaded claim batch file, validates and stores its rows, and
 * records the outcome. It parses the file, then validates the temporary rows through one of two
 * chains chosen by a service flag, copies them into formal tables and tallies the per-detail
 * results into an execution log record. The job data map must carry the user, the claim accept
 * info, the upload main record and a flag. The log record is created first and its id is passed
 * into each service call so they can append progress. The finally block updates the declare state
 * and the detail modify date, and marks the run finished unless the early return already marked it
 * as an error.
 */
package com.calronix.ybt.claim.job;

import com.calronix.common.authrity.entity.User;
import com.calronix.common.taskquartz.entity.QrtzExecutionLog;
import com.calronix.common.taskquartz.service.QrtzExecutionLogService;
import com.calronix.common.tools.base.utils.SpringContextUtil;
import com.calronix.common.tools.base.utils.SystemUtils;
import com.calronix.ybt.basefeature.entity.FileUploadDetail;
import com.calronix.ybt.basefeature.entity.FileUploadMain;
import com.calronix.ybt.basefeature.service.FileUploadDetailService;
import com.calronix.ybt.change.service.InsuredInfoMaintainService;
import com.calronix.ybt.claim.dao.ClaimAccidentsBillTempDao;
import com.calronix.ybt.claim.dao.ClaimProduceExecuteDao;
import com.calronix.ybt.claim.entity.ClaimAcceptInfo;
import com.calronix.ybt.claim.service.ClaimAcceptInfoService;
import com.calronix.ybt.claim.service.QueryMessageService;
import com.calronix.ybt.explainfile.service.ExplainFileService;

import java.io.PrintWriter;
import java.io.Serializable;
import java.io.StringWriter;
import java.sql.Timestamp;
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
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 发票和清单明细清单导入定时任务
 * 
 */
public class ExplainExcelJob implements  Job, Serializable {
	private Log LOG = LogFactory.getLog(ExplainExcelJob.class);
	/**
	 * 版本号
	 */
	private static final long serialVersionUID = 4337462888024472011L;

	@Autowired(required=true)
	private InsuredInfoMaintainService insuredInfoMaintainService;
			
	/* (non-Javadoc)
	 * @see org.quartz.Job#execute(org.quartz.JobExecutionContext)
	 */
	public void execute(JobExecutionContext context) throws JobExecutionException {
		JobDetail jobDetail = context.getJobDetail();
		JobDataMap data = context.getJobDetail().getJobDataMap();
		LOG.debug(new StringBuilder("批次导入清单，任务执行,任务名称：").append(jobDetail.getName()).toString());
		// Collaborators are looked up by bean name from the Spring context on every run, and each
		// cast fails here if a bean has another type.
		QrtzExecutionLogService   qrtzExecutionLogService = (QrtzExecutionLogService)SpringContextUtil.getBean("qrtzExecutionLogService");
		ExplainFileService 		  explainFileService   = (ExplainFileService)SpringContextUtil.getBean("explainFileService");
		QueryMessageService       queryMessageService  = (QueryMessageService)SpringContextUtil.getBean("queryMessageService");
		FileUploadDetailService   fileUploadDetailService = (FileUploadDetailService)SpringContextUtil.getBean("fileUploadDetailService");
		ClaimAcceptInfoService   claimAcceptInfoService = (ClaimAcceptInfoService)SpringContextUtil.getBean("claimAcceptInfoService");
		ClaimAccidentsBillTempDao claimAccidentsBillTempDao = (ClaimAccidentsBillTempDao)SpringContextUtil.getBean("claimAccidentsBillTempDao");

		ClaimProduceExecuteDao   claimProduceExecuteDao = (ClaimProduceExecuteDao)SpringContextUtil.getBean("claimProduceExecuteDao");
		// The user entry is read with no null check, and the next statement calls it outside every
		// try block, so without it no execution log is ever created.
		User user=(User)data.get("USER_INFO_KEY");
		//获得当前任务的日志ID
		QrtzExecutionLog log = qrtzExecutionLogService.add(jobDetail, user.getUserId().toString());
		try {
			// A failure to record machine information is only logged, so the job still goes on to
			// the import.
			qrtzExecutionLogService.completedMark(log.getId(),SystemUtils.getSystemProperties()+"|"+SystemUtils.getNetWordInterface(), QrtzExecutionLog.STATUS_RUNNING);
		} catch (Exception e1) {
			LOG.debug(e1.getMessage());
			LOG.warn("插入和获得机器信息出现异常！");
		}
		// This object is used both inside the try and in the finally block, so it is needed on
		// every path that passes this point.
		ClaimAcceptInfo claimAcceptInfo        =(ClaimAcceptInfo)data.get("claimAcceptInfo");
		
		String functionType = (String)data.get("functionType");
		//获得上传文件主信息
		FileUploadMain uploadMain =(FileUploadMain)data.get("FileUploadMain");
		//获取医保通还是普通入直接暗转
		String flag = (String)data.get("flag");
		//基础模型返回的信息
		Long   uploadId=uploadMain.getId(); 
		// Only the early return sets this, and it keeps the finally block from overwriting
		// STATUS_ERROR with STATUS_FINISH.
		boolean failed = false;
		try {
			//获得需要执行的任务的详情
			if(uploadId==null){
				// The return still runs the finally block, which updates the declare state and the
				// detail modify date for a null upload id.
				qrtzExecutionLogService.completedMark(log.getId(),"未去到需要执行的任务详情，请联系系统运维人员",QrtzExecutionLog.STATUS_ERROR);
				qrtzExecutionLogService.updateProcessResult(log.getId(), "执行失败,未去到需要执行的任务");
				failed = true;
				return;
			}
			qrtzExecutionLogService.addDetail(log.getId(), new StringBuilder("开始进行上传文件处理,ID为：").append(uploadId).toString(),QrtzExecutionLog.STATUS_RUNNING);
			LOG.debug(new StringBuilder("文件解析开始，批次案件号为：").append(claimAcceptInfo.getBatchCode())
					.append(",文件ID：").append(uploadId).toString());
			//文件解析任务
			explainFileService.explainFiles(claimAcceptInfo.getId(), uploadId, ExplainFileService.CLAIM_FILE,new HashMap<String, Object>());
			/**
			 * 清单数据解析完成，开始调用数据校验
			 */
			LOG.debug(new StringBuilder("文件解析完成，开始调用数据校验任务，案件号为：").append(claimAcceptInfo.getBatchCode()).toString());
			Boolean returnBoolean = true;
			// A value of "1" selects the special enterprise chain and any other value selects the
			// normal chain, while a null value makes equals throw into the catch block below.
			String ysshFlag = claimAcceptInfoService.checkYssh(uploadMain.getId());
			if(!ysshFlag.equals("1")){//普通校验流程
					// The normal chain runs temp validation, core validation with yscore false,
					// coverage validation and then the copy to formal tables, passing the log id
					// to each step so it can write progress.
					claimAcceptInfoService.claimTempValidateMain(claimAcceptInfo.getId(), uploadId,log.getId(),user.getOrganId(),flag);
					
					LOG.debug("医保通校验完成");
					qrtzExecutionLogService.completedMark(log.getId(),new StringBuilder("医保通校验完成").toString(), QrtzExecutionLog.STATUS_RUNNING);
		
			
					//数据校验完成,开始调用核心系统校验
					qrtzExecutionLogService.completedMark(log.getId(), new StringBuilder("医保通校验完成，调核心系统校验").toString(), QrtzExecutionLog.STATUS_CORE);
					LOG.debug("医保通校验完成，调核心系统校验");
					boolean yscore=false;
					try {
						// A core validation failure is saved with the batch code under the given
						// error code and is not rethrown, so coverage validation and the copy
						// still run.
						claimAcceptInfoService.transferCoreValidate(claimAcceptInfo.getId(),uploadId,log.getId(),yscore);
					} catch (Exception e) {
						StringWriter sw = new StringWriter();  
			    	    e.printStackTrace(new PrintWriter(sw, true));
						queryMessageService.saveErrorInfo(sw.toString(), claimAcceptInfo.getBatchCode(), "C80000017");
						LOG.debug("解锁接口失败"+e);
					}
					/**
					 * 核心校验成功后，开始调用险种校验
					 */
					claimAcceptInfoService.claimPolCodeLibValidate(claimAcceptInfo.getId(),uploadId,log.getId());
					LOG.debug("险种责任校验校验完成,开始迁移临时数据到正式表中");
					//开始把导入的临时数据迁移到正式表中
					claimAcceptInfoService.copyTempDataForma(user.getUserId(), user.getOrganId(), claimAcceptInfo.getId(), uploadId,log.getId(),flag);
					LOG.debug("迁移临时数据到正式表中完成");	
				
			}else{//专项企业校验流程
				LOG.debug("文件解析完成，开始调用数据校验任务，进行的是示例企业校验！");
				// The elapsed time is logged twice below, once in milliseconds and once in
				// seconds, so for example 2500 ms is also shown as 2.5 seconds.
				long globalOldTimeMillis = System.currentTimeMillis();//获取当前时间毫米值，算法结束后，重新获取当前时间毫米值。用于计算算法用时
				if(LOG.isDebugEnabled()){
					LOG.debug(new StringBuilder("开始进行数据校验，批次案件ID为：").append(claimAcceptInfo.getId()).toString());
					LOG.debug(new StringBuilder("记录运行日志ID为：").append(log.getId()).toString());
				}
				// The special chain validates through the DAO, and its Boolean result is combined
				// with the copy result further down.
				Boolean validated=claimProduceExecuteDao.ysshTempValidateMain(claimAcceptInfo.getId(),uploadId,log.getId());
				
				if(LOG.isDebugEnabled()){
					LOG.debug("数据校验完成！");
				}
				LOG.debug(new StringBuilder("数据校验耗时：").append((System.currentTimeMillis()-globalOldTimeMillis)).append("毫秒").toString());
				LOG.debug(new StringBuilder("数据校验耗时：").append((System.currentTimeMillis()-globalOldTimeMillis)/1000.0).append("秒").toString());
				
				qrtzExecutionLogService.completedMark(log.getId(),new StringBuilder("医保通示例企业主校验完成，开始调用核心接口").toString(), QrtzExecutionLog.STATUS_RUNNING);
				if(LOG.isDebugEnabled()){
					LOG.debug("开始调用接口！");
				}
				// The true value marks this core call as part of the special enterprise chain,
				// while the normal chain passes false.
				boolean yscore=true;
				try {
					claimAcceptInfoService.transferCoreValidate(claimAcceptInfo.getId(),uploadId,log.getId(),yscore);
				} catch (Exception e) {
					StringWriter sw = new StringWriter();  
		    	    e.printStackTrace(new PrintWriter(sw, true));
					queryMessageService.saveErrorInfo(sw.toString(), claimAcceptInfo.getBatchCode(), "C80000017");
					LOG.debug("分单查询失败"+e);
				}
				if(LOG.isDebugEnabled()){
					LOG.debug("核心校验完成！");
				}
				
				LOG.debug("开始迁移示例企业临时数据到正式表中！");
				// The copy runs even when core validation failed, because that failure was caught
				// and only recorded.
				Boolean copied=claimAcceptInfoService.copyYsshDataForma(user.getUserId(),user.getOrganId(),claimAcceptInfo.getId(),uploadId,log.getId());
				LOG.debug("迁移示例企业临时数据到正式表中完成！");
				
				// Unboxing validated and copied throws NullPointerException if either DAO call returns null.
				// That jumps to the catch block and marks the run "全部失败". The returnBoolean value
				// itself is not read again.
				returnBoolean = validated && copied;
				LOG.debug("示例企业整体校验接口整理迁移完成！");
			}
			

			//更新上传文档的日志信息
			claimAccidentsBillTempDao.updateFileUploadDetail(uploadId);
			//更新上传文档主的状态信息
			claimAccidentsBillTempDao.updateProcessResult(uploadId);
			
			//根据上传id获取上传文档的详细信息
			List<FileUploadDetail>  file  = fileUploadDetailService.getByMainId(uploadId);
			// Each detail counts as a failure with "-2" and as partial with "-1", while null or
			// other values count as neither. With details ["-1","-2",null], errorCount 1 is not
			// equal to 3 and bCount is 1, so the result is 部分成功. An empty list gives 0 == 0, so
			// the result is 全部失败.
			String  result = "全部成功";
			int     errorCount = 0;
			int     bCount     = 0;
			for(int i =0 ;i<file.size();i++ ){
					FileUploadDetail fileUpload = file.get(i);
					if(fileUpload.getProcessResult()==null){
					}else{
						if(fileUpload.getProcessResult().equals("-1")){
							bCount = bCount+1;
						}
						if(fileUpload.getProcessResult().equals("-2")){
							errorCount = errorCount +1;
						}
					}
			}
			if(errorCount==file.size()){
				result = "全部失败";
			}else if(bCount!=0){
				result = "部分成功";
			}
			qrtzExecutionLogService.updateProcessResult(log.getId(), result);
			// The finally block marks the run again with "任务执行完成", so that message replaces this
			// one.
			qrtzExecutionLogService.completedMark(log.getId(), "校验完成", QrtzExecutionLog.STATUS_FINISH);
			LOG.debug("校验完成");

		} catch (Exception e) {
			LOG.debug(e.getMessage());
			StringWriter sw = new StringWriter();  
    	    e.printStackTrace(new PrintWriter(sw, true));  
			Map<String,Object> map =new HashMap<String,Object>(); 
			// The map keys errorDetails, uploadId and stackError are read by the three DAO updates
			// below, which write the fixed hint text and the stack trace against this upload. An
			// exception thrown by those updates leaves this block, but the finally block still
			// runs.
			String errorDetails="导入报错，请检查导入格式是否为文本格式；导入的原始文件中险种编码是否为7位的险种编码；时间、序号、编码等录入数字的是否有录入汉字；" +
					"是否按照模板提示信息进行录入等";
			//错误详情
			map.put("errorDetails", errorDetails);
			//更新的主表Id
			map.put("uploadId", uploadId);
			//堆栈异常
			map.put("stackError", sw.toString());
			
			//更新临时表信息字段
			claimAccidentsBillTempDao.updateTemoByUploadId(map) ;
			//更新错误信息
			claimAccidentsBillTempDao.updateErrorDetailByByUploadId(map);
			//更新错误详细
			claimAccidentsBillTempDao.updateErrorMainByUploadId(uploadId) ;
			
			// Any exception in the import marks the whole run as 全部失败, whatever the state of
			// individual detail rows.
			qrtzExecutionLogService.updateProcessResult(log.getId(), "全部失败");
			qrtzExecutionLogService.completedMark(log.getId(), "校验完成", QrtzExecutionLog.STATUS_FINISH);
			LOG.warn("执行出现异常详情为：", e);
		}finally{
			// This runs after success, after a caught failure and after the early return, so the
			// declare update and the modify date refresh happen for each upload that reaches the
			// main try.
			claimAcceptInfoService.updateDeclare(claimAcceptInfo.getId());
			FileUploadDetail entity=new FileUploadDetail();
			entity.setFileUploadMainId(uploadId);
			entity.setModifyDate(new Timestamp(System.currentTimeMillis()));
			fileUploadDetailService.updateModifDate(entity);
			// The run is marked finished unless the early return marked it STATUS_ERROR.
			if (!failed) {
				qrtzExecutionLogService.completedMark(log.getId(), "任务执行完成", QrtzExecutionLog.STATUS_FINISH);
			}
			LOG.debug("完成处理");
		}
		
		// Reached only when the try neither returned early nor let an exception out of the catch
		// block.
		LOG.debug(new StringBuilder("任务执行，获取spring 容器").append(qrtzExecutionLogService).toString());

	}


}
