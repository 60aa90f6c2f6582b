/*
 * Runs as a Quartz job that takes a user, a claim-acceptance record, a list of claim accidents and
 * a remark from the job's data map and passes them to ExplainFileService.authorizedBatchRecord,
 * which returns an insert timestamp. Both services are looked up by bean name from the Spring
 * context on every run. Progress goes to one QrtzExecutionLog row in a fixed order: the row is
 * added, host details are marked running, detail and core-status marks surround the batch call,
 * and a last mark sets the finish status. Only the host-details step catches its exception, so a
 * failure anywhere else leaves the row short of finish.
 */
package com.calronix.ybt.claim.job;

import com.calronix.common.authrity.entity.User;
import com.calronix.common.taskquartz.entity.QrtzExecutionLog;
import com.calronix.common.taskquartz.service.QrtzExecutionLogService;
import com.calronix.common.tools.base.utils.SpringContextUtil;
import com.calronix.common.tools.base.utils.SystemUtils;
import com.calronix.ybt.claim.entity.ClaimAcceptInfo;
import com.calronix.ybt.claim.entity.ClaimAccidentsInfo;
import com.calronix.ybt.explainfile.service.ExplainFileService;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.Date;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.quartz.Job;
import org.quartz.JobDataMap;
import org.quartz.JobDetail;
import org.quartz.JobExecutionContext;
import org.quartz.JobExecutionException;

public class AuthorizedRecordJob implements Job,Serializable  {

	private Log LOG = LogFactory.getLog(AuthorizedRecordJob.class);
	
	private static final long serialVersionUID = 4337462888024472011L;

	/**
     * 执行批量入库任务
     * 
     * @param context
     * @throws JobExecutionException
     */
	public void execute(JobExecutionContext context) throws JobExecutionException {
		
		JobDetail jobDetail = context.getJobDetail(); // 任务详情
        JobDataMap data = context.getJobDetail().getJobDataMap();

        LOG.debug("\u6279\u91cf\u63d2\u5165\u8f6c\u6388\u6743\u64cd\u4f5c\u8be6\u60c5,\u4efb\u52a1\u6267\u884c,\u4efb\u52a1\u540d\u79f0\uff1a"+ jobDetail.getName());        

        //初始化参数
        ExplainFileService explainFileService = (ExplainFileService) SpringContextUtil.getBean("explainFileService"); 
        QrtzExecutionLogService qrtzExecutionLogService = (QrtzExecutionLogService) SpringContextUtil.getBean("qrtzExecutionLogService");
        
        //获取参数值
        User user = (User)data.get("USER_INFO_KEY");
        // The four data-map keys are read with unchecked casts and no null checks, and user and ca
        // are dereferenced below, so the scheduler must store both under these exact keys.
        ClaimAcceptInfo ca = (ClaimAcceptInfo)data.get("claimAcceptInfo");
		List<ClaimAccidentsInfo> authAccidents = (List<ClaimAccidentsInfo>)data.get("authAccidents");
		String remark = (String)data.get("remark");
	
		// 插入执行日志        
		QrtzExecutionLog log = qrtzExecutionLogService.add(jobDetail, user.getUserId().toString());
		
		// A failure here is only logged, so missing host details do not stop the job.
		try {
			// 插入当前主机信息
			qrtzExecutionLogService.completedMark(log.getId()
        			, SystemUtils.getSystemProperties()+"|"+SystemUtils.getNetWordInterface()
        			, QrtzExecutionLog.STATUS_RUNNING);
		} catch (Exception e1) {
			LOG.debug(e1.getMessage());
        	LOG.warn("\u63d2\u5165\u548c\u83b7\u5f97\u673a\u5668\u4fe1\u606f\u51fa\u73b0\u5f02\u5e38\uff01");
		}
        qrtzExecutionLogService.addDetail(log.getId(), "\u5f00\u59cb\u8fdb\u884c\u8f6c\u6388\u6743\u6279\u91cf\u5165\u5e93\u64cd\u4f5c,\u6279\u6b21\u4e3a:"+ca.getSingleCode(), QrtzExecutionLog.STATUS_RUNNING);
        
        // Timing starts here, after setup and the first log writes, so the measured time covers
        // the batch call and the marks around it.
        long mOldTimeMillis = System.currentTimeMillis();
        
        qrtzExecutionLogService.completedMark(log.getId(), 
		    "\u5165\u5e93\u51c6\u5907\u5f00\u59cb,\u6388\u6743\u7528\u6237\u4e3a:"
			+user.getUserId()
			+"\u88ab\u6388\u6743\u7528\u6237\u4e3a:"
			+user.getAuthorizedUserId()
			+"\u6279\u6b21\u6848\u4ef6\u53f7\u4e3a:"
			+ca.getBatchCode(),
	    	QrtzExecutionLog.STATUS_CORE);
	    
	    //特殊操作
	    Timestamp insertTime = explainFileService.authorizedBatchRecord(authAccidents, user, ca, remark);
		
	    // authorizedBatchRecord must return a non-null Timestamp, because getTime() is called on
	    // it here.
	    qrtzExecutionLogService.completedMark(log.getId(), 
    			"\u5165\u5e93\u7ed3\u675f,\u63d2\u5165\u65f6\u95f4\u4e3a"+new Date(insertTime.getTime()), 
		    	QrtzExecutionLog.STATUS_CORE);
		// Elapsed time reaches the execution log only when debug logging is on. Each line reads
		// the clock again, so 2345 ms on one line may show as 2.346 s on the next.
		if(LOG.isDebugEnabled()){
			LOG.debug("\u6279\u91cf\u63d2\u5165\u8f6c\u6388\u6743\u64cd\u4f5c\u5904\u7406\u5b8c\u6210");		    
    		LOG.debug("\u8017\u65f6\uff1a"+(System.currentTimeMillis()-mOldTimeMillis)+"\u6beb\u79d2");
    		LOG.debug("\u8017\u65f6\uff1a"+((System.currentTimeMillis()-mOldTimeMillis)/1000.0)+"\u79d2");
    		qrtzExecutionLogService.completedMark(log.getId(), 
    			"\u7528\u65f6"+((System.currentTimeMillis()-mOldTimeMillis)/1000.0)+"\u79d2", 
		    	QrtzExecutionLog.STATUS_CORE);			    		
		}
		// 更新执行日志状态
		qrtzExecutionLogService.completedMark(log.getId(), "\u4efb\u52a1\u6267\u884c\u5b8c\u6210", QrtzExecutionLog.STATUS_FINISH);        
		LOG.debug("\u5b8c\u6210\u5904\u7406");
	}
}
