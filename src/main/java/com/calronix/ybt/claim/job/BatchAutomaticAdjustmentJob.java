/*
 * Runs one batch claim adjustment as a Quartz job, using the user, case list and task records
 * placed in the job's data map. It locks the batch's insured persons, clears earlier results,
 * adjusts each case in turn and, for an already-authorized batch, updates pay amounts, checks bill
 * amounts and syncs the batch. It then unlocks the batch. The flags locked and exceptionFalg and
 * the reassignable claimAsynchronousTask are shared by the main path, the catch blocks and
 * finally. Finally decides whether startBatchAutomaticAdjustmentJob is called for the task.
 */
package com.calronix.ybt.claim.job;

import com.calronix.common.authrity.entity.User;
import com.calronix.common.authrity.service.UserService;
import com.calronix.common.taskquartz.entity.QrtzExecutionLog;
import com.calronix.common.taskquartz.service.QrtzExecutionLogService;
import com.calronix.common.taskquartz.service.QrtzTriggersService;
import com.calronix.common.tools.base.exception.ServiceException;
import com.calronix.common.tools.base.utils.DateHelper;
import com.calronix.common.tools.base.utils.SpringContextUtil;
import com.calronix.common.tools.base.utils.SystemUtils;
import com.calronix.ybt.claim.entity.AdjustmentMutexInfo;
import com.calronix.ybt.claim.entity.ClaimAcceptInfo;
import com.calronix.ybt.claim.entity.ClaimAccidentsInfo;
import com.calronix.ybt.claim.entity.ClaimAsynchronousTask;
import com.calronix.ybt.claim.entity.ClaimAuthorized;
import com.calronix.ybt.claim.entity.ClaimLock;
import com.calronix.ybt.claim.entity.Insurant;
import com.calronix.ybt.claim.service.AdjustmentMutexInfoService;
import com.calronix.ybt.claim.service.BillPayMidOutputInfoService;
import com.calronix.ybt.claim.service.BillPayService;
import com.calronix.ybt.claim.service.ClaimAcceptInfoService;
import com.calronix.ybt.claim.service.ClaimAccidentsInfoService;
import com.calronix.ybt.claim.service.ClaimAsyncInfoService;
import com.calronix.ybt.claim.service.ClaimAsynchronousTaskService;
import com.calronix.ybt.claim.service.ClaimAuthorizedService;
import com.calronix.ybt.claim.service.QueryMessageService;

import java.io.PrintWriter;
import java.io.Serializable;
import java.io.StringWriter;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.quartz.Job;
import org.quartz.JobDataMap;
import org.quartz.JobDetail;
import org.quartz.JobExecutionContext;
import org.quartz.JobExecutionException;

/**
 * 批次理算Job 1.锁定加锁 2.解析保单号码计算赔付 3.同步数据
 */
public class BatchAutomaticAdjustmentJob implements Job,Serializable {
	private Log LOG = LogFactory.getLog(BatchAutomaticAdjustmentJob.class);
	private static final long serialVersionUID = 4337462888024472011L;

	@Override
	public void execute(JobExecutionContext context) throws JobExecutionException {
		boolean locked = false;
		JobDetail jobDetail = context.getJobDetail();
		JobDataMap data = context.getJobDetail().getJobDataMap();
		LOG.debug("批次理算，任务执行,任务名称："+jobDetail.getName());
		QrtzExecutionLogService qrtzExecutionLogService=(QrtzExecutionLogService)SpringContextUtil.getBean("qrtzExecutionLogService");
		ClaimAcceptInfoService claimAcceptInfoService=(ClaimAcceptInfoService)SpringContextUtil.getBean("claimAcceptInfoService");
		QueryMessageService queryMessageService =(QueryMessageService)SpringContextUtil.getBean("queryMessageService");
		AdjustmentMutexInfoService adjustmentMutexInfoService=(AdjustmentMutexInfoService)SpringContextUtil.getBean("adjustmentMutexInfoService");
		BillPayMidOutputInfoService billPayMidOutputInfoService = (BillPayMidOutputInfoService)SpringContextUtil.getBean("billPayMidOutputInfoService");
		ClaimAccidentsInfoService claimAccidentsInfoService = (ClaimAccidentsInfoService)SpringContextUtil.getBean("claimAccidentsInfoService");
		BillPayService billPayService = (BillPayService)SpringContextUtil.getBean("billPayService");
		ClaimAsynchronousTaskService claimAsynchronousTaskService=(ClaimAsynchronousTaskService)SpringContextUtil.getBean("claimAsynchronousTaskService");
		ClaimAsyncInfoService claimAsyncInfoService = (ClaimAsyncInfoService)SpringContextUtil.getBean("claimAsyncInfoService");
		UserService userService=(UserService)SpringContextUtil.getBean("userService");
		QrtzTriggersService qrtzTriggersService=(QrtzTriggersService)SpringContextUtil.getBean("qrtzTriggersService");
		ClaimAuthorizedService claimAuthorizedService=(ClaimAuthorizedService)SpringContextUtil.getBean("claimAuthorizedService");
		// USER_INFO_KEY must hold a User; a missing one fails at the next line before any
		// execution log exists.
		User user = (User)data.get("USER_INFO_KEY");
		//插入执行log
		QrtzExecutionLog log = qrtzExecutionLogService.add(jobDetail, user.getUserId().toString());
		try{
			// A failure to record machine information is only logged, so the run continues with
			// the log entry already created.
			qrtzExecutionLogService.completedMark(log.getId(), SystemUtils.getSystemProperties()+"|"+SystemUtils.getNetWordInterface(), QrtzExecutionLog.STATUS_RUNNING);
		}catch(Exception e){
			LOG.warn("插入和获得机器信息出现异常！");
			LOG.debug(e.getMessage());
		}
		List<ClaimAccidentsInfo> list = (List)data.get("batchList");//分单信息list
		// Unboxed directly, so a missing falg entry fails here, outside every try.
		boolean falg = (Boolean)data.get("falg");//是否已转授权
		boolean exceptionFalg = false;//是否有异常状态跳转
		Long claimAcceptInfoId =  (Long)data.get("claimAcceptInfoId");//批次信息id
		ClaimAsynchronousTask claimAsynchronousTask =  (ClaimAsynchronousTask)data.get("claimAsynchronousTask");//异步状态修改实体对象
		AdjustmentMutexInfo adjustmentMutexInfo  =  (AdjustmentMutexInfo)data.get("adjustmentMutexInfo");//作业状态信息
		ClaimLock lock = new ClaimLock();
		ClaimAcceptInfo caimAcceptInfo = claimAcceptInfoService.findById(claimAcceptInfoId);
		try{
			// list.get(0) needs a non-empty case list; an empty one throws here and goes to the
			// outer catch with locked still false.
			qrtzExecutionLogService.addDetail(log.getId(), "开始进行批次理算,批次案件号为："+list.get(0).getBatchCode(), QrtzExecutionLog.STATUS_RUNNING);
			LOG.debug("进行批次理算开始，批次案件号为："+list.get(0).getBatchCode());
			// Lock type 1 locks; the same lock object is switched to type 2 later to unlock, so
			// both calls carry the same batch, policy and insurant list.
			lock.setLockType("1");
			lock.setTpaCode(UUID.randomUUID().toString());
			lock.setOperator(user.getUserId());
			lock.setOutBatchNo(caimAcceptInfo.getBatchCode());
			lock.setPolicyCode(caimAcceptInfo.getPolicyCode());
			lock.setTpaCode("5");
			// Builds one Insurant per case from its birthday, ID and name fields, and collects
			// them in a set that becomes the lock's list.
			Set<Insurant> insurantSet = new HashSet<Insurant>();
			for(int i=0;i<list.size();i++){
				ClaimAccidentsInfo entity = list.get(i);
				Insurant insurant = new Insurant();
				insurant.setBirthday(DateHelper.formatDateShort(entity.getBirthday()));
				insurant.setCertiCode(entity.getIdNumber());
				insurant.setCertiType(entity.getIdType());
				insurant.setGender(entity.getGender());
				insurant.setRealName(entity.getName());
				insurantSet.add(insurant);
			}
			lock.setList(new ArrayList<Insurant>(insurantSet));
			LOG.debug("加锁，批次案件号＝"+caimAcceptInfo.getBatchCode());
			try{
				// locked is set only after claimLock returns, so a failed lock is never unlocked
				// by the outer catch.
				claimAcceptInfoService.claimLock(lock);
				locked = true;
			}catch(Exception e){
				exceptionFalg = true;
				StringWriter sw = new StringWriter();
				e.printStackTrace(new PrintWriter(sw,true));
				LOG.debug(e.toString());
				queryMessageService.saveErrorInfo(sw.toString(),caimAcceptInfo.getBatchCode(), "C80000013");
				claimAsynchronousTaskService.handException(claimAsynchronousTask,e.toString(),"3",list);
				// This exact message tells the outer catch that handException has already recorded
				// the failure, so the batch status update there is skipped.
				throw new ServiceException("加解锁失败");
			}
			LOG.debug("加锁完成");
			// Defaults to true so a batch that is not yet authorized always goes on to adjustment;
			// only the authorized branch can turn it off.
			boolean tempfalg = true;
			if(!falg){//没转授权
				// Not-authorized path: each case's outputs and pay amounts are cleared one case id
				// at a time.
				for(ClaimAccidentsInfo entity :list){
		        	billPayMidOutputInfoService.deleteByClaimAccidentsInfoId(entity.getId());//清空COSTTASK和EXPENSE表
		        	billPayService.clearPayAmount(entity.getId());//清除更新理算表
		            claimAccidentsInfoService.updateQrtz(entity.getId());
		        }
			}else{//已转授权
				//1、校验险种责任	
				if (LOG.isDebugEnabled()){
					LOG.debug("开始校验险种责任,开始批量调用分单查询接口");
     			}
				try{
					claimAcceptInfoService.queryBatchClaimAccidentsInfo(list,claimAcceptInfoId);
				}catch(Exception e){
					exceptionFalg = true;
					StringWriter sw = new StringWriter();
					e.printStackTrace(new PrintWriter(sw,true));
					LOG.debug(e.toString());
					queryMessageService.saveErrorInfo(sw.toString(),caimAcceptInfo.getBatchCode(), "C80000017");
					// This message is not one the outer catch filters, so that catch marks the
					// batch or task as failed after the error info is saved under C80000017.
					throw new ServiceException("分单查询接口失败");
				}
				if (LOG.isDebugEnabled()){
					LOG.debug("批量调用分单查询接口结束");
     			}
		        // A false result skips adjustment; execution then reaches the else at the end of
		        // this block, which sets exceptionFalg, and the unlock still runs.
		        tempfalg = claimAcceptInfoService.endorsementValidate(claimAcceptInfoId);//对后续数据是否进入理算进行控制
		        if (LOG.isDebugEnabled()){
					LOG.debug("校验险种责任结束"+tempfalg+"");
     			}
		        if(tempfalg){//险种责任通过
		        	// Batch-wide clearing by claimAcceptInfoId, done only after validation passes
		        	// so a rejected batch keeps its earlier results.
		        	billPayMidOutputInfoService.deleteNoDishonor(claimAcceptInfoId);//清空COSTTASK和EXPENSE表，不包括DISHONOR表
		        	billPayService.clearPayAmountByClaimAcceptInfoId(claimAcceptInfoId);//清空理算内容
		        }
			}
	        //2、进入理算
	        
	        ClaimAsynchronousTask tempclaimAsynchronousTask = new ClaimAsynchronousTask();
	        // Only id, state and start time are set, so the update carries just these fields of
	        // the async task.
	        tempclaimAsynchronousTask.setId(claimAsynchronousTask.getId());
	        tempclaimAsynchronousTask.setState("1");
	        tempclaimAsynchronousTask.setStartComputerDate(new Timestamp(System.currentTimeMillis()));
	        claimAsynchronousTaskService.update(tempclaimAsynchronousTask);
	        if(tempfalg){//险种责任通过
	        	//进行理算后自动化处理
	        	LOG.debug("批量分别理算开始");
	   			// Cases are processed strictly one at a time; the first failure throws out of the
	   			// loop, and later cases keep their earlier state.
	   			for(ClaimAccidentsInfo tempEntity:list){
	   				try{
		   				List<ClaimAccidentsInfo> tempList=new ArrayList();
		   				tempList.add(tempEntity);
		   				//2.重新组织数据
		   				LOG.debug("保额查询"+tempEntity.getSingleCode());
		   				try{
		   					qrtzExecutionLogService.completedMark(log.getId(), "批量理算循环开始调用保额接口"+tempEntity.getSingleCode(), QrtzExecutionLog.STATUS_FINISH);
		   					claimAcceptInfoService.queryCoverage(tempList,user,falg,claimAcceptInfoId);
		   				}catch(Exception e){
		   					exceptionFalg = true;
		   					LOG.debug(e.getMessage());
		   					StringWriter sw = new StringWriter();
							e.printStackTrace(new PrintWriter(sw,true));
		   					queryMessageService.saveErrorInfo(sw.toString(),caimAcceptInfo.getBatchCode(), "C80000016");
		   					// This throw is caught by the loop's own catch below, not by the outer
		   					// one, so a coverage failure gets the same per-case handling as an
		   					// adjustment failure.
		   					throw new ServiceException("保额查询接口报错:"+e.getMessage());
		   				}
		   				//4,修改分单状态为待理算
		   				LOG.debug("理算开始更新状态，分单案件号"+tempEntity.getSingleCode());
		   				// Qrtz state 2 marks the case as being adjusted; 4 after success, and 3
		   				// after failure on the not-authorized path.
		   				tempEntity.setQrtzState("2");
		   				claimAccidentsInfoService.update(tempEntity);
		   				//5,修改分单状态为完成理算
		   				qrtzExecutionLogService.completedMark(log.getId(), "批量理算循环开始理算调用batchAutomaticAdjustment"+tempEntity.getSingleCode(), QrtzExecutionLog.STATUS_FINISH);
		   				claimAcceptInfoService.batchAutomaticAdjustment(tempList,user,falg,claimAcceptInfoId);
		   				qrtzExecutionLogService.completedMark(log.getId(), "批量理算循环理算结束调用batchAutomaticAdjustment"+tempEntity.getSingleCode(), QrtzExecutionLog.STATUS_FINISH);
		   				//更新异步的条数，本次案件完成的话，条数增加
		   				LOG.debug("异步理算条数同步"+claimAsynchronousTask.getId());
		   				// Advanced once per completed case, so the count equals the number of
		   				// cases finished before any failure.
		   				claimAsynchronousTaskService.updateAsynchronousNumber(claimAsynchronousTask.getId());//对ClaimAsynchronousTask表中的asynchronousNumber进行更新，统计异步线程理算条数
		   				LOG.debug("理算完成更新状态，分单案件号"+tempEntity.getSingleCode());
		   				tempEntity.setQrtzState("4");
		   				claimAccidentsInfoService.update(tempEntity);
	   				}catch(Exception e){
	   					exceptionFalg = true;
	   					LOG.debug(e.toString());
	   					// Authorized batches record the failure at batch level (A12 on the batch
	   					// and the authorization record); otherwise only this case and the async
	   					// task are marked.
	   					if(falg){//批次执行状态更新
	   						caimAcceptInfo.setState("A12");
	   						caimAcceptInfo.setReturnInfo(e.getMessage());
	   						claimAcceptInfoService.update(caimAcceptInfo);
	   						//更新转授权操作表
	   						LOG.debug("更新转授权操作表");
	   						ClaimAuthorized ca = new ClaimAuthorized();
	 	    	    		ca.setAcceptState("A12");
	 	    	    		ca.setBatchCode(caimAcceptInfo.getBatchCode());
	 	    	    		ca.setRemark("医保通签批失败");
	 	    	    		claimAuthorizedService.updateAuth(ca);
	 	    	    		LOG.error("医保通执行出现异常详情为：", e); 
	   	     	    		//更新异步任务信息
	 	    	    		LOG.error("更新异步任务信息");
	   						// The returned task replaces the local one, so finally and later steps
	   						// read its id, task type and batch id from what updateQrtzState
	   						// returns.
	   						claimAsynchronousTask = claimAsynchronousTaskService.updateQrtzState(claimAsynchronousTask.getId(),"2",e.getMessage());
	   					}else{
	   						LOG.debug("更新异步任务状态"+caimAcceptInfo.getBatchCode());
	   						tempEntity.setQrtzState("3");
	   						tempEntity.setQrtzError(e.toString());
	   						// 失败的理算随其事务回滚，案件仍是库中的版本（对象上的版本是回滚掉的那次写入的）
	   						tempEntity.setDataVersion(claimAccidentsInfoService.findByPrimaryKey(tempEntity.getId()).getDataVersion());
	   						claimAccidentsInfoService.update(tempEntity);
	   						LOG.error("医保通执行出现异常详情为：", e); 
	   	     	    		//更新异步任务信息
	   	     	    		LOG.error("更新异步任务信息");
	   						claimAsynchronousTask = claimAsynchronousTaskService.updateQrtzState(claimAsynchronousTask.getId(),e.getMessage());
	   					}
	   					// Thrown with the message the outer catch filters, so the failure recorded
	   					// just above is not recorded a second time there.
	   					throw new ServiceException("理算报错");
	   				}
	   			}
	   			//更新利息的记录,并计算每个分单的利息
	   			claimAccidentsInfoService.updateInterest(list);
	   			qrtzExecutionLogService.completedMark(log.getId(), "批次理算完成", QrtzExecutionLog.STATUS_FINISH);
	   			LOG.debug("批次理算完成");
	   			claimAsynchronousTaskService.endAsynchronous(claimAsynchronousTask.getId());//完成异步状态更新
	        	LOG.debug("异步理算完成更新状态"+claimAsynchronousTask.getId());
				if (LOG.isDebugEnabled()){
					LOG.debug("开始调接口同步数据给核心系统,批次id="+claimAcceptInfoId+"");
	 			}
				
				if(falg){//理算后同步理算数据到核心系统
					Map<Object,Object> modelMap= new HashMap<Object,Object>();
					//更新实付金额
		     		claimAccidentsInfoService.updatePayAmountById(claimAcceptInfoId);//对分单进行更新
		     		claimAcceptInfoService.updatePayAmountById(claimAcceptInfoId);//对批次进行更新
		     		//调用金额校验接口
		     		try{
		     			// Empty id arrays are passed with the sign-pass mode; any failure is
		     			// rethrown with a message the outer catch does not filter, so the batch is
		     			// marked A12 there.
		     			modelMap = claimAccidentsInfoService.checkBillAmount(new Long[0], new Long[0], null, true, user, claimAcceptInfoId,caimAcceptInfo.getPolicyCode(),"signPass");
	     			}catch(Exception e){
		     			throw new ServiceException("赔付金额大于发生金额报错信息:"+e.getMessage());
		     		}

					//3.同步数据票据数据
		     		if(modelMap.size()==0){
		     			claimAcceptInfoService.synchronousInterface(claimAcceptInfoId,user);
		     		}else{
		     			if("1"==modelMap.get("ret")){
		     				exceptionFalg = true;
			     			//批次执行状态更新
		     				caimAcceptInfo.setState("A12");
		     				caimAcceptInfo.setReturnInfo(modelMap.get("msg").toString());
			    			claimAcceptInfoService.update(caimAcceptInfo);
		     				//更新异步任务信息
			    			claimAsynchronousTask = claimAsynchronousTaskService.updateQrtzState(claimAsynchronousTask.getId(),"2",modelMap.get("msg").toString());
		     			}
		     		}
		     		if (LOG.isDebugEnabled()){
						 LOG.debug("调接口同步数据给核心系统完成");
		 			}
				}
			}else{
				// Failed validation counts as an exception so that finally calls
				// startBatchAutomaticAdjustmentJob for the task.
				exceptionFalg = true;
			}
			try{
				// Cleared before the unlock call so that a failing unlock is not tried again by
				// the outer catch; an unlock failure here is recorded through handException and
				// not rethrown.
				locked = false;
				lock.setLockType("2");
				LOG.debug("解锁，批次案件号＝"+caimAcceptInfo.getBatchCode());
				claimAcceptInfoService.claimLock(lock);
			}catch(Exception e){
				exceptionFalg = true;
				LOG.debug(e.getMessage());
				claimAsynchronousTaskService.handException(claimAsynchronousTask,e.toString(),"3",list);
			}
		}catch(Exception e){
			// locked is true only between a successful lock and the start of the normal unlock. The
			// outer catch therefore unlocks only a batch that is still locked, and never one whose
			// unlock was already attempted.
			if(locked){
				try{
					lock.setLockType("2");
					LOG.debug("解锁，批次案件号＝"+caimAcceptInfo.getBatchCode());
					claimAcceptInfoService.claimLock(lock);
				}catch(Exception e1){
					exceptionFalg = true;
					LOG.debug(e1.getMessage());
					claimAsynchronousTaskService.handException(claimAsynchronousTask,e1.toString(),"3",list);
				}
			}
			//如果异步任务报错，则需要重新新建任务，重新执行报错的任务
			exceptionFalg = true;
			LOG.debug(e.getMessage());
			LOG.error("医保通执行出现异常详情为：", e); 
			// Lock failures and per-case failures were already recorded where they were thrown;
			// every other failure, such as the query, bill check or sync, is recorded here.
			if(!"加解锁失败".equals(e.getMessage()) && !"理算报错".equals(e.getMessage())){
				if(falg){//批次执行状态更新
					caimAcceptInfo.setState("A12");
					caimAcceptInfo.setReturnInfo(e.getMessage());
					claimAcceptInfoService.update(caimAcceptInfo);
		    		//更新转授权操作表
					LOG.debug("更新转授权操作表");
					ClaimAuthorized ca = new ClaimAuthorized();
		    		ca.setAcceptState("A12");
		    		ca.setBatchCode(caimAcceptInfo.getBatchCode());
		    		ca.setRemark("医保通签批失败");
		    		claimAuthorizedService.updateAuth(ca);
		    		//更新异步任务信息
		    		LOG.error("更新异步任务信息");
					claimAsynchronousTask = claimAsynchronousTaskService.updateQrtzState(claimAsynchronousTask.getId(),"2",e.getMessage());
				}else{//更新异步任务信息
					LOG.error("更新异步任务信息");
					claimAsynchronousTask = claimAsynchronousTaskService.updateQrtzState(claimAsynchronousTask.getId(),e.getMessage());
				}
			}
		}finally{
			// claimAsynchronousTask may be the object returned by updateQrtzState rather than the
			// one from the data map, so its task type is read from whichever is current.
			qrtzExecutionLogService.addDetail(log.getId(), "finally：TaskType"+claimAsynchronousTask.getTaskType()+"::"+exceptionFalg, QrtzExecutionLog.STATUS_RUNNING);
			//当根据理算标志完成理算或者捕捉到异常才能删除掉执行路径，否则需要继续等待
			if(!"2".equals(claimAsynchronousTask.getTaskType()) || exceptionFalg){
				LOG.debug("BatchAutomaticAdjustmentJob-finally-delete:"+claimAsynchronousTask.getId());
				qrtzExecutionLogService.addDetail(log.getId(), "finally-restartTask:"+claimAsynchronousTask.getId(), QrtzExecutionLog.STATUS_RUNNING);
	     		claimAccidentsInfoService.startBatchAutomaticAdjustmentJob(claimAsynchronousTask,log.getId());
	     		qrtzExecutionLogService.addDetail(log.getId(), "finally-restartTask:"+claimAsynchronousTask.getId(), QrtzExecutionLog.STATUS_FINISH);
			}
			qrtzExecutionLogService.addDetail(log.getId(), "finally：TaskType"+claimAsynchronousTask.getTaskType()+"::"+exceptionFalg, QrtzExecutionLog.STATUS_FINISH);
		}
		//更新理算表中补E,补F,定额给付的申报金额
		LOG.debug("开始更新补E,补F,定额给付申报金额");
		// Runs after finally whenever no exception escapes it, including after a handled failure;
		// it uses the batch id stored on the current async task.
		claimAcceptInfoService.updateDeclareSpecial(claimAsynchronousTask.getClaimAcceptInfoId());
		qrtzExecutionLogService.completedMark(log.getId(), "任务执行完成", QrtzExecutionLog.STATUS_FINISH);
		LOG.debug("完成处理");
		LOG.debug("任务执行，获取spring 容器"+qrtzExecutionLogService);
	}

}
