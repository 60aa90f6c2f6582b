/*
 * Adjusts one slice of an asynchronous batch's accident records on a worker thread. Each record is
 * marked in progress, submitted for adjustment, then marked done; on error the failure is written
 * to both the record and the batch task. After each record, under a class-wide lock, the batch's
 * counts are updated and the batch task is re-read. If the last re-read shows no pending records,
 * this thread runs the wrap-up: amount update, optional back computation, unlock of the whole
 * batch, ending the task and starting the automatic adjustment job.
 */
package com.calronix.ybt.claim.task;

import com.calronix.common.authrity.entity.User;
import com.calronix.common.tools.base.utils.SpringContextUtil;
import com.calronix.ybt.claim.dao.ClaimInsureProductDao;
import com.calronix.ybt.claim.entity.ClaimAccidentsInfo;
import com.calronix.ybt.claim.entity.ClaimAsynchronousTask;
import com.calronix.ybt.claim.entity.ClaimProductMoney;
import com.calronix.ybt.claim.service.ClaimAcceptInfoService;
import com.calronix.ybt.claim.service.ClaimAccidentsInfoService;
import com.calronix.ybt.claim.service.ClaimAsynchronousTaskService;
import com.calronix.ybt.claim.service.ClaimProductMoneyService;
import com.calronix.ybt.claim.service.QueryMessageService;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class BatchAdjustmentTask implements Runnable {

	private Log LOG =LogFactory.getLog( BatchAdjustmentTask.class );

	/**
	 * These are field initializers, so each bean lookup runs when a task is constructed, and the
	 * Spring context must already be available then.
	 */
	ClaimAsynchronousTaskService claimAsynchronousTaskService = (ClaimAsynchronousTaskService)SpringContextUtil.getBean( "claimAsynchronousTaskService" );
	ClaimAccidentsInfoService claimAccidentsInfoService = (ClaimAccidentsInfoService)SpringContextUtil.getBean( "claimAccidentsInfoService" );
	ClaimAcceptInfoService claimAcceptInfoService=(ClaimAcceptInfoService)SpringContextUtil.getBean("claimAcceptInfoService");
	ClaimProductMoneyService claimProductMoneyService=(ClaimProductMoneyService)SpringContextUtil.getBean("claimProductMoneyService");
	QueryMessageService queryMessageService=(QueryMessageService)SpringContextUtil.getBean("queryMessageService");
	ClaimInsureProductDao claimInsureProductDao = (ClaimInsureProductDao)SpringContextUtil.getBean( "claimInsureProductDao" );

	private String taskName;
	private User user;
	private ClaimAsynchronousTask claimAsynchronousTask;
	/**
	 * Only the records this task adjusts in its loop.
	 */
	private List<ClaimAccidentsInfo> claimAccidentsInfoList;
	/**
	 * The whole batch; used for the size log, the final unlock and error handling.
	 */
	private List<ClaimAccidentsInfo> allList;
	/**
	 * Used only when starting the automatic adjustment job at the end.
	 */
	private Long logId;
	public BatchAdjustmentTask(String taskName, User user, ClaimAsynchronousTask claimAsynchronousTask, List<ClaimAccidentsInfo> claimAccidentsInfoList, List<ClaimAccidentsInfo> allList, Long logId){
		this.taskName = taskName;
		this.user = user;
		this.claimAsynchronousTask = claimAsynchronousTask;
		this.claimAccidentsInfoList = claimAccidentsInfoList;
		this.allList = allList;
		this.logId = logId;
	}

	@Override
	public void run() {

		LOG.debug( "into-AdjustmentTask:"+taskName );
		LOG.debug( Thread.currentThread().getName()+"开始..." );

		LOG.debug("批量分别理算开始,批次号="+claimAsynchronousTask.getBatchCode());
		ClaimAsynchronousTask reloadedTask =null;
		// Records are handled one at a time, and a failure on one is caught so the loop goes on to
		// the next.
		for (ClaimAccidentsInfo tempEntity : claimAccidentsInfoList){
			LOG.debug( "开始理算分单：" +tempEntity.getSingleCode()+"/"+tempEntity.getName());
			try {
				LOG.debug( "理算开始更新状态，分单案件号"+tempEntity.getSingleCode() );
				tempEntity.setQrtzState( "2" );//理算中
				// The in-progress state is saved before submitAdjustment is called.
				claimAccidentsInfoService.update( tempEntity );

				claimAccidentsInfoService.submitAdjustment( tempEntity,user,true,null );

				LOG.debug("理算完成更新状态，分单案件号"+tempEntity.getSingleCode());
				tempEntity.setQrtzState( "4" );//完成
				claimAccidentsInfoService.update(tempEntity);
				LOG.debug(tempEntity.getSingleCode()+"分案理算处理完成");
			} catch (Exception e) {
				// Failure handling has its own catch, so an error while recording the failure is
				// only logged and the count update in finally still runs.
				try {
				LOG.error( "并发理算报错：" + e.toString() );

				LOG.debug( "更新异步任务状态"+claimAsynchronousTask.getBatchCode() );
				tempEntity.setQrtzState( "3" );//失败
				tempEntity.setQrtzError(e.toString());
				// 失败的理算随其事务回滚，案件仍是库中的版本（对象上的版本是回滚掉的那次写入的）
				tempEntity.setDataVersion(claimAccidentsInfoService.findByPrimaryKey(tempEntity.getId()).getDataVersion());
				claimAccidentsInfoService.update( tempEntity );

				LOG.error("医保通执行出现异常详情为：",e);
				//更新异步任务信息
				LOG.error("更新异步任务信息");
				// The batch task reference is replaced by the returned task, so later state checks
				// and ids use it.
				claimAsynchronousTask = claimAsynchronousTaskService.updateQrtzState( claimAsynchronousTask.getId(),e.toString() );
				} catch (Exception ex) {
					LOG.error("更新异步任务信息失败", ex);
				}

			} finally {
				// This locks on the class, so it serializes against other tasks working on the
				// same batch.
				synchronized(BatchAdjustmentTask.class){
					LOG.debug( "异步理算条数同步"+claimAsynchronousTask.getId() );
					//更新主表总条数 并返回信息
					claimAsynchronousTaskService.updateAsynchronousNumber( claimAsynchronousTask.getId() );

					LOG.debug( "理算完成更新状态，分单案件号"+tempEntity.getSingleCode() );
					// Re-read inside the lock right after the count update; after the loop it
					// holds the last record's view, which decides whether the wrap-up runs.
					reloadedTask = claimAsynchronousTaskService.findByPrimaryKey( claimAsynchronousTask.getId() );
				}
			}
		}
		LOG.debug("理算完成后 总条数："+allList.size()+" ClaimAsynchronousTask："+ String.valueOf(reloadedTask));
		// Only the thread whose final re-read shows a pending count of 0 runs the wrap-up; an
		// empty list leaves reloadedTask null and skips it.
		if(null!=reloadedTask && reloadedTask.getNotNumber()==0){
			try{
				claimInsureProductDao.updateAmountToTempamount(reloadedTask.getPolicyCode());
				ClaimProductMoney claimProductMoney=claimProductMoneyService.getEntityByAcceptInfoId(reloadedTask.getClaimAcceptInfoId());
				// Back computation runs only when product money exists for the accept info and
				// fundsProvided is "01".
				if(null!=claimProductMoney && null!=claimProductMoney.getFundsProvided() && "01".equals(claimProductMoney.getFundsProvided())){
					claimAccidentsInfoService.backCompute(reloadedTask);
				}
			}catch(Exception e){
				LOG.error("批次理算收尾出现异常详情为：",e);
				// A wrap-up failure is written to the batch task, but the finally block still
				// unlocks and ends the batch.
				claimAsynchronousTask = claimAsynchronousTaskService.updateQrtzState( claimAsynchronousTask.getId(),e.toString() );
			}finally{
				try{
					// Unlocks allList, the whole batch, not just this task's records.
					claimAcceptInfoService.signUnlock(allList, user,reloadedTask.getBatchCode(),reloadedTask.getPolicyCode());
				}catch(Exception e){
					// The full stack trace is kept as text so it can be saved with the batch code
					// and error code.
					StringWriter sw = new StringWriter();
				    e.printStackTrace(new PrintWriter(sw, true));
					LOG.debug(e.getMessage());
					queryMessageService.saveErrorInfo(sw.toString(),claimAsynchronousTask.getBatchCode(),"C80000013");
					claimAsynchronousTaskService.handException(reloadedTask,e.getMessage(),"3",allList);
					LOG.error( "更新异步任务信息" );
					claimAsynchronousTask = claimAsynchronousTaskService.updateQrtzState( claimAsynchronousTask.getId(),e.getMessage());
				}
				LOG.debug("批次理算完成");
				// The state read here comes from the latest updateQrtzState result if one was
				// made, otherwise from the task passed in; state "2" skips ending the task.
				if(!"2".equals(claimAsynchronousTask.getQrtzState())){
					claimAsynchronousTaskService.endAsynchronous(claimAsynchronousTask.getId());
				}
				// Reached after the unlock attempt whether it succeeded or failed.
				claimAccidentsInfoService.startBatchAutomaticAdjustmentJob(reloadedTask,logId);
				LOG.debug( Thread.currentThread().getName()+"结束..." );
			}
		}
	}
}
