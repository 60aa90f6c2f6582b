/*
 * Runs claim adjustment for a batch of accident records on a TaskExecutor by cutting the record
 * list into chunks and submitting one runnable per chunk. multithreadAdjustment first locks the
 * records and refreshes coverage and interest, marks the asynchronous task as running, and hands
 * chunks to BatchAdjustmentTask. concurrentProcessing reads its inputs from the para map, which
 * setPara must fill first, checks that the policy's algorithms can be loaded, and hands chunks to
 * AdjustmentThread. The threads of one run share a registration list, and whichever thread leaves
 * it empty closes the task, then either schedules the policy's next task through Quartz or removes
 * the policy's mutex.
 */
package com.calronix.ybt.claim.task;

import com.calronix.common.arithmetic.service.ComputationService;
import com.calronix.common.authrity.entity.AuDataDic;
import com.calronix.common.authrity.entity.User;
import com.calronix.common.authrity.service.AuDataDicService;
import com.calronix.common.taskquartz.service.QrtzTriggersService;
import com.calronix.common.tools.base.exception.ServiceException;
import com.calronix.ybt.claim.dao.BillPayDao;
import com.calronix.ybt.claim.dao.ClaimInsureProductDao;
import com.calronix.ybt.claim.entity.ClaimAcceptInfo;
import com.calronix.ybt.claim.entity.ClaimAccidentsInfo;
import com.calronix.ybt.claim.entity.ClaimAsynchronousTask;
import com.calronix.ybt.claim.entity.ClaimProductMoney;
import com.calronix.ybt.claim.service.AdjustmentMutexInfoService;
import com.calronix.ybt.claim.service.ClaimAcceptInfoService;
import com.calronix.ybt.claim.service.ClaimAccidentsInfoService;
import com.calronix.ybt.claim.service.ClaimAsyncInfoService;
import com.calronix.ybt.claim.service.ClaimAsynchronousTaskService;
import com.calronix.ybt.claim.service.ClaimProductMoneyService;
import com.calronix.ybt.claim.service.GroupInsuranceAlgorithmService;
import com.calronix.ybt.claim.service.QueryMessageService;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.task.TaskExecutor;

/**
 * 提供异步处理理赔
 */
public class AdjustmentTask {
	
	private Log LOG = LogFactory.getLog(AdjustmentTask.class);
	/**
	 * 多任务处理器
	 */
	private TaskExecutor taskExecutor;
	@Autowired(required=true)
	private ClaimAcceptInfoService claimAcceptInfoService;
	@Autowired(required=true)
	private QrtzTriggersService qrtzTriggersService;
	@Autowired(required=true)
	private QueryMessageService queryMessageService;
	@Autowired(required=true)
	private ClaimAccidentsInfoService claimAccidentsInfoService;
	@Autowired(required=true)
	private ClaimAsynchronousTaskService claimAsynchronousTaskService;
	@Autowired(required=true)
	private ClaimProductMoneyService claimProductMoneyService;
	@Autowired(required=true)
	private AuDataDicService auDataDicService;
	@Autowired(required=true)
	private ClaimInsureProductDao claimInsureProductDao;
	@Autowired(required=true)
	private BillPayDao billPayDao;
	@Autowired(required=true)
	private GroupInsuranceAlgorithmService groupInsuranceAlgorithmService;
	@Autowired(required=true)
	private ComputationService computationService;
	@Autowired(required=true)
	private ClaimAsyncInfoService claimAsyncInfoService;
	@Autowired(required=true)
	private AdjustmentMutexInfoService adjustmentMutexInfoService;
	
	/**
	 * Read by concurrentProcessing under the keys claimAccidentsInfoList and claimAcceptInfo, and
	 * passed by reference to every AdjustmentThread, which also reads user and
	 * claimAsynchronousTask from it.
	 */
	private Map para;
	
	/**
	 * Every chunk submitted by either method runs on this executor; the services are injected into
	 * fields separately.
	 */
	public AdjustmentTask(TaskExecutor taskExecutor){
		this.taskExecutor = taskExecutor;
		
	}

	/**
	 * @param para the para to set
	 */
	public void setPara(Map para) {
		this.para = para;
	}

	/**
	 * @param list
	 * @param user
	 * @param claimAsynchronousTask
	 * @param logId 
	 */
	public void multithreadAdjustment(List<ClaimAccidentsInfo> list, User user, ClaimAsynchronousTask claimAsynchronousTask, Long logId) {
			
		// Steps run in a fixed order: lock, coverage refresh, task marked running, amounts reset,
		// then chunking, so a failure in either early step throws before any record is submitted.
		List<ClaimAccidentsInfo> allList = new ArrayList<ClaimAccidentsInfo>();
		// The copy is taken before the chunking loop empties list, so every BatchAdjustmentTask
		// receives the full batch as allList.
		allList.addAll(list);
		
	try {
		// When locking fails, the stack trace is stored against the batch code with code C80000013
		// and no unlock is attempted.
		claimAcceptInfoService.signLock(allList, user,claimAsynchronousTask.getBatchCode(), claimAsynchronousTask.getPolicyCode());
	} catch (Exception e) {
		//记录报错
		StringWriter sw= new StringWriter();
		e.printStackTrace(new PrintWriter(sw, true));
		LOG.debug(e.toString());
		queryMessageService.saveErrorInfo(sw.toString(), claimAsynchronousTask.getBatchCode(), "C80000013");
    	throw new ServiceException("加解锁失败");
	}
	
	try {
		// When either this call or the interest update fails, the trace is stored with code
		// C80000016 and the records are unlocked before the ServiceException is thrown.
		claimAcceptInfoService.queryCoverage(allList, user, false,claimAsynchronousTask.getClaimAcceptInfoId());//最新参数
		claimAccidentsInfoService.updateInterest(allList);
	} catch (Exception e) {
		LOG.error("更新异步任务信息");
    	//记录报错
		StringWriter sw= new StringWriter();
		e.printStackTrace(new PrintWriter(sw, true));
		queryMessageService.saveErrorInfo(sw.toString(), claimAsynchronousTask.getBatchCode(), "C80000016");
		LOG.debug("保额查询接口报错"+e);
		// list is still complete here because records are only removed from it later, during
		// chunking.
		claimAcceptInfoService.signUnlock(list, user,claimAsynchronousTask.getBatchCode(), claimAsynchronousTask.getPolicyCode());
		throw new ServiceException("保额查询失败");
	}
	
		// Only id, state and start time are set, so the update writes just those values onto the
		// stored task.
		ClaimAsynchronousTask tempclaimAsynchronousTask = new ClaimAsynchronousTask();
		tempclaimAsynchronousTask.setId(claimAsynchronousTask.getId());
		tempclaimAsynchronousTask.setState("1");
		tempclaimAsynchronousTask.setStartComputerDate(new Timestamp(System.currentTimeMillis()));
		//异步任务状体修复为执行中
		claimAsynchronousTaskService.update(tempclaimAsynchronousTask);
		
		//补偿金额等于本金
		claimInsureProductDao.updateTempamountToAmount(claimAsynchronousTask.getPolicyCode());
		
		// Takes the first entry of AUDIT_TASK_LENGTH as the chunk size; an empty result throws at
		// get(0), and a value of zero throws ArithmeticException at the modulo below.
		AuDataDic auDataDic = auDataDicService.getDataDicList("AUDIT_TASK_LENGTH").get(0);
		int THERD_TASK_LENGTH = Integer.parseInt(auDataDic.getPropertyValue());
		// Chunk count rounded up: 25 records with a size of 10 give 25%10=5, so 25/10+1=3 chunks.
		int taskNumber = list.size()%THERD_TASK_LENGTH==0?list.size()/THERD_TASK_LENGTH:list.size()/THERD_TASK_LENGTH+1;
		
		for (int i = 0; i < taskNumber; i++) {
			List<ClaimAccidentsInfo> taskList = new ArrayList<ClaimAccidentsInfo>();      
			// Chunks can grow past the size, so the list may run out before taskNumber is reached;
			// this exits early instead of submitting empty chunks.
			if(list.size()==0) break;
		      for (int j = 0; j < THERD_TASK_LENGTH &&  list.size()!=0; j++){
		    	  taskList.add(list.get(0));
		    	  list.remove(0);
		    	  
                  // Once a chunk holds its full size, it keeps taking the following records while
                  // their getClaimRecognizeeInfoId matches the last one taken, so one customer's
                  // consecutive records stay in a single chunk.
                  if (j == THERD_TASK_LENGTH - 1) { 
                      // 把该客户的纪录繁衍上来（剩下的纪录） 
                      int k = 0;
                      while (list.size()>0 && list.get(0).getClaimRecognizeeInfoId() == taskList.get(taskList.size()-1).getClaimRecognizeeInfoId()) { 
                    	  taskList.add(list.get(0));
                    	  list.remove(0);
                          k++;
                      }
                  }
		      }
			LOG.debug("提交异步理算，第" + i + "次");
			taskExecutor.execute(new BatchAdjustmentTask(tempclaimAsynchronousTask.getBatchCode()+"-thread-"+i, user, claimAsynchronousTask, taskList, allList, logId));
		}
		
	}
	
	/**
	 * 多分案并发异步处理保单
	 */
	public void concurrentProcessing() {
		// Unlike multithreadAdjustment, this path neither locks records nor refreshes coverage,
		// and it sizes chunks from the THERD_TASK_LENGTH dictionary entry.
		LOG.debug("进入并发异步任务");
		AuDataDic threadDic = auDataDicService.getDataDicList("THERD_TASK_LENGTH").get(0);
		int THERD_TASK_LENGTH = Integer.parseInt(threadDic.getPropertyValue());
		// Chunking below removes records from the head of this list, so the list held in para is
		// consumed unless the master-insured branch reassigns it first.
		List<ClaimAccidentsInfo> list = (List<ClaimAccidentsInfo>) para.get("claimAccidentsInfoList");
		ClaimAcceptInfo claimAcceptInfo = (ClaimAcceptInfo) para.get("claimAcceptInfo");
		LOG.debug("并发数据准备开始，批次号=" + claimAcceptInfo.getBatchCode());
		//根据上级信息，取出订单金额信息
		ClaimProductMoney productMoney = claimProductMoneyService.getEntityByAcceptInfoId(claimAcceptInfo.getId());
		List<String> algorithmCodeList = new ArrayList<String>();
		//根据组编码，查询与之匹配的理赔算法编码
		if(LOG.isDebugEnabled()) {
			LOG.debug("根据组编码PolicyId="+claimAcceptInfo.getPolicyId()+"查找算法编码");
		}
		
		algorithmCodeList = groupInsuranceAlgorithmService.getAlgorithmCodeByPolicyID
			(claimAcceptInfo.getPolicyId());
		//尝试从cache中取出算法，保证算法缓存正确，如果算法不存在抛出异常
		for (String tempAlgorithmCode: algorithmCodeList) {
			try {
				// A failure for any one algorithm code aborts the whole run before a thread is
				// submitted.
				computationService.getAvailableArithmetic(tempAlgorithmCode);
			} catch(Exception e) {
				throw new ServiceException("从缓存对象中取算法失败，算法代码："+tempAlgorithmCode);
			}
		}
		List<ClaimAccidentsInfo> taskList;
		LOG.debug("并发数据分组，批次号=" + claimAcceptInfo.getBatchCode());
		// When funds are "00", the master-insured records run in their own thread and are removed
		// from list, so they are never adjusted twice.
		// Each run has its own list (this bean is a singleton), so only this run's threads count toward hasThreadRunning.
		List<AdjustmentThread> runningThreads = new ArrayList<AdjustmentThread>();
		// Every thread is created and registered while this lock is held, and each worker's final
		// unregister-and-check block needs the same lock, so no worker can see an empty list and
		// close the task before all chunks are submitted.
		synchronized (runningThreads) {
		// With funds provided "00", the master-insured records get a dedicated thread, which also
		// registers in runningThreads even when that sublist is empty.
		if (productMoney != null && "00".equals(productMoney.getFundsProvided())) {
			//当时包含主话保人则方案信息
			List<ClaimAccidentsInfo> whetherMasterBatch = claimAccidentsInfoService.queryWhetherMasterBatch(list);
			taskExecutor.execute(new AdjustmentThread("Message附带被保人存在主被保人", para, whetherMasterBatch, runningThreads));
			list = claimAccidentsInfoService.exceptWhetherMasterBatch(list, whetherMasterBatch);
		}
		
		//根据客户排序
		ComparatorClaimAccidentsInfo comparator = new ComparatorClaimAccidentsInfo();
		// The extension step below only gathers records that sit next to each other after this
		// sort.
		Collections.sort(list,comparator);
		int taskNumber = list.size()%THERD_TASK_LENGTH==0?list.size()/THERD_TASK_LENGTH:list.size()/THERD_TASK_LENGTH+1;
		for (int i = 0; i < taskNumber; i++) {
			taskList = new ArrayList<ClaimAccidentsInfo>();      
			if(list.size()==0) break;
		      for (int j = 0; j < THERD_TASK_LENGTH &&  list.size()!=0; j++){
		    	  taskList.add(list.get(0));
		    	  list.remove(0);
		    	  
                  if (j == THERD_TASK_LENGTH - 1) { 
                      // 把该客户的纪录繁衍上来（剩下的纪录） 
                      int k = 0;
                      while (list.size()>0 && list.get(0).getClaimRecognizeeInfoId() == taskList.get(taskList.size()-1).getClaimRecognizeeInfoId()) { 
                    	  taskList.add(list.get(0));
                    	  list.remove(0);
                          k++;
                      }
                  }
		      }
			LOG.debug("提交异步理算，第" + i + "次");
			// The constructor registers the thread before execute, so it counts as running even if
			// the executor queues it.
			taskExecutor.execute(new AdjustmentThread("Message"+i, para, taskList, runningThreads));
		}
		}
		
	}
	
	
	/**
	 * Adjusts each record of its chunk in turn; a failure on one record is recorded on that record
	 * and does not stop the rest.
	 */
	private class AdjustmentThread implements Runnable { 
		
		private String taskName;
		/**
		 * The constructor replaces this map with the shared para map, so all threads of a run read
		 * the same entries.
		 */
		private Map<String,Object> tempPara = new ConcurrentHashMap<String, Object>();
		private List<ClaimAccidentsInfo> claimAccidentsInfoList;
		private List<AdjustmentThread> runningThreads;
		
		/**
		 * Registration happens here, on the submitting thread, so the list already holds the
		 * thread before run starts.
		 */
		public AdjustmentThread(String taskName, Map tempMapPara, List<ClaimAccidentsInfo> list, List<AdjustmentThread> runningThreads) { 
			LOG.debug("taskName=" + taskName);
			this.taskName = taskName; 
			this.tempPara = tempMapPara;
			this.claimAccidentsInfoList = list;
			this.runningThreads = runningThreads;
			//加入到线程队列
			this.regist(this);
		}
		
		public void run() {
			LOG.debug(Thread.currentThread().getName()+"开始..."); 
			LOG.debug("into-AdjustmentTask:"+taskName);
			ClaimAcceptInfo claimAcceptInfo = (ClaimAcceptInfo) tempPara.get("claimAcceptInfo");
			User user = (User) tempPara.get("user");
			ClaimAsynchronousTask claimAsynchronousTask = (ClaimAsynchronousTask) tempPara.get("claimAsynchronousTask");
			/**
			 * 执行异步处理
			 */
			LOG.debug("批量分别理算开始,批次号="+claimAcceptInfo.getBatchCode());
			//分别处理每个分单
			for (ClaimAccidentsInfo tempEntity : claimAccidentsInfoList) {
				LOG.debug("开始理算分单："+tempEntity.getSingleCode()+"/"+tempEntity.getName());
				 try {
					 
					List<ClaimAccidentsInfo> tempList = new ArrayList<ClaimAccidentsInfo>();
					tempList.add(tempEntity);
					LOG.debug("理算开始更新状态，分单案件号"+tempEntity.getSingleCode());
					// State 2 is saved before adjustment and 4 after it; a failure sets 3 instead.
					tempEntity.setQrtzState("2");
					claimAccidentsInfoService.update(tempEntity);
					//调理算方法
					claimAccidentsInfoService.submitAdjustment(tempEntity, user, true, null);
					LOG.debug("理算完成更新状态，分单案件号"+tempEntity.getSingleCode());
					tempEntity.setQrtzState("4");
					claimAccidentsInfoService.update(tempEntity);
					LOG.debug(tempEntity.getSingleCode()+"分案理算处理完成");
				} catch (Exception e) {
					// Errors while recording the failure are logged and swallowed so the loop
					// moves on to the next record.
					try {
					LOG.error("并发理算报错："+e.toString());
					//更新异步任务信息
	    			LOG.debug("更新异步任务状态"+claimAcceptInfo.getBatchCode());
	    			tempEntity.setQrtzState("3");
	    			tempEntity.setQrtzError(e.toString());
	    			// 失败的理算随其事务回滚，案件仍是库中的版本（对象上的版本是回滚掉的那次写入的）
	    			tempEntity.setDataVersion(claimAccidentsInfoService.findByPrimaryKey(tempEntity.getId()).getDataVersion());
	    			claimAccidentsInfoService.update(tempEntity);
	    			
	    			LOG.error("医保通执行出现异常详情为：", e);
					LOG.error("更新异步任务信息");
					// The task returned here replaces the local one and is the object later passed
					// to updateAdjustmentTask and the next job's map.
					claimAsynchronousTask = claimAsynchronousTaskService.updateQrtzState(claimAsynchronousTask.getId(), e.toString());
					} catch (Exception ex) {
						LOG.error("更新异步任务信息失败", ex);
					}
				}
			}

			boolean lastThread;
			 //从正在执行线程队列中清除 
			synchronized(runningThreads){
				this.unRegist(this); 
				lastThread = !hasThreadRunning();
			}
			LOG.debug(Thread.currentThread().getName()+"结束."); 
			//如果所有线程都处理完成，则进行下一个任务 
			//判断队列中是否还存在运行线程，若没有，则说明所有线程已经完成任务
			//如果没有正在运行的线程，则表示并发任务完成
			if(lastThread){
				//更新异步任务状态为理算结束
				claimAsynchronousTaskService.updateAdjustmentTask(claimAsynchronousTask);
				// Runs only in the last thread: after the task is marked finished, its async count
				// is deleted and the next task for the same policy code is looked up.
				claimAsyncInfoService.delAsyncCount(claimAsynchronousTask.getId());
				ClaimAsynchronousTask claimAsync = claimAsynchronousTaskService.findNextTask(claimAsynchronousTask.getPolicyCode());
				if(claimAsync != null){
					LOG.debug("yanshanshihua_AdjustmentTask" + claimAsync.getId());
					//通过任务调度器执行下一个任务
					Map<String, Object> map =new HashMap<String,Object>();
					map.put("USER_INFO_KEY", user);
					map.put("flag", true);
					map.put("claimAsynchronousTask", claimAsynchronousTask);
					map.put("shihuaFlag", false);
					// Schedules a one-off Quartz job for the next task; its map carries the
					// finished task under claimAsynchronousTask, not the next one.
					qrtzTriggersService.executeOnceTask(claimAsync.getBatchCode()+"batch"+claimAsynchronousTask.getId(),"理赔批次理算","com.calronix.ybt.claim.job.ClaimbatchAsynchronousJob",
							"系统自动生成，理赔清单导入批处理，批次案件号为："+claimAsync.getBatchCode(),map);
				}else{
					// With no next task for the policy, its mutex entry is removed so the policy
					// can be adjusted again.
					adjustmentMutexInfoService.removeByPolicyCode(claimAcceptInfo.getPolicyCode());
				}
			}
			LOG.debug("out-AdjustmentTask:"+taskName);
		}
		

		/**
		 * Locks the shared list because threads register and unregister from different threads.
		 */
		public void regist(AdjustmentThread t){ 
			synchronized(runningThreads){ //lock it
				runningThreads.add(t); 
			} 
		} 
		
		public void unRegist(AdjustmentThread t){ 
			synchronized(runningThreads){ //lock it 
				runningThreads.remove(t); 
			} 
		} 
		
		/**
		 * Not locked itself; run calls it inside its synchronized block so that the check matches
		 * the preceding removal.
		 */
		public boolean hasThreadRunning(){ 
		 
			if(runningThreads.size()>0) return true; 
			return false; 
		} 
	}
	
	
}
