/*
 * Runs batch adjustment for one asynchronous claim task as a Quartz job, reading the task, the
 * user and shihuaFlag from the job data map. A per-policy mutex decides flag: if any row is
 * already counted for the task's policy code, flag is false; otherwise this run adds a row. With
 * shihuaFlag, the batch and flag go to updateBatchState, and a failure there is recorded and a
 * follow-up adjustment started. Without it, the accident rows are cleared and AdjustmentTask
 * processes them, but only when flag is true. Each run that gets through then updates declared
 * special amounts and closes its log entry.
 */
package com.calronix.ybt.claim.job;

import com.calronix.common.authrity.entity.User;
import com.calronix.common.taskquartz.entity.QrtzExecutionLog;
import com.calronix.common.taskquartz.service.QrtzExecutionLogService;
import com.calronix.common.taskquartz.service.QrtzTriggersService;
import com.calronix.common.tools.base.utils.SpringContextUtil;
import com.calronix.common.tools.base.utils.SystemUtils;
import com.calronix.ybt.claim.entity.AdjustmentMutexInfo;
import com.calronix.ybt.claim.entity.ClaimAcceptInfo;
import com.calronix.ybt.claim.entity.ClaimAccidentsInfo;
import com.calronix.ybt.claim.entity.ClaimAsynchronousTask;
import com.calronix.ybt.claim.service.AdjustmentMutexInfoService;
import com.calronix.ybt.claim.service.BillPayMidOutputInfoService;
import com.calronix.ybt.claim.service.BillPayService;
import com.calronix.ybt.claim.service.ClaimAcceptInfoService;
import com.calronix.ybt.claim.service.ClaimAccidentsInfoService;
import com.calronix.ybt.claim.service.ClaimAsyncInfoService;
import com.calronix.ybt.claim.service.ClaimAsynchronousTaskService;
import com.calronix.ybt.claim.task.AdjustmentTask;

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

@SuppressWarnings("deprecation")
public class ClaimbatchAsynchronousJob implements Job, Serializable {

	private Log LOG = LogFactory.getLog(ClaimbatchAsynchronousJob.class);

	private static final long serialVersionUID = 4337462888024472011L;

	@Override
	public void execute(JobExecutionContext context)
			throws JobExecutionException {

		JobDetail jobDetail = context.getJobDetail();

		JobDataMap data = context.getJobDetail().getJobDataMap();// 获取任务信息

		LOG.debug("提交审核异步任务：" + jobDetail.getName());

		QrtzExecutionLogService qrtzExecutionLogService = (QrtzExecutionLogService) SpringContextUtil
				.getBean("qrtzExecutionLogService");// 引入日志

		// The same bean name is looked up again below as claimAccidentsInfoService, so both
		// variables come from the one lookup name.
		ClaimAccidentsInfoService service = (ClaimAccidentsInfoService) SpringContextUtil
				.getBean("claimAccidentsInfoService");

		QrtzTriggersService qrtzTriggersService = (QrtzTriggersService) SpringContextUtil
				.getBean("qrtzTriggersService");

		ClaimAsyncInfoService claimAsyncInfoService = (ClaimAsyncInfoService) SpringContextUtil
				.getBean("claimAsyncInfoService");

		ClaimAcceptInfoService claimAcceptInfoService = (ClaimAcceptInfoService) SpringContextUtil
				.getBean("claimAcceptInfoService");

		AdjustmentTask adjustmentTask = (AdjustmentTask) SpringContextUtil
				.getBean("adjustmentTask");

		BillPayMidOutputInfoService billPayMidOutputInfoService = (BillPayMidOutputInfoService) SpringContextUtil
				.getBean("billPayMidOutputInfoService");

		BillPayService billPayService = (BillPayService) SpringContextUtil
				.getBean("billPayService");

		ClaimAccidentsInfoService claimAccidentsInfoService = (ClaimAccidentsInfoService) SpringContextUtil
				.getBean("claimAccidentsInfoService");

		ClaimAsynchronousTaskService claimAsynchronousTaskService = (ClaimAsynchronousTaskService) SpringContextUtil
				.getBean("claimAsynchronousTaskService");

		AdjustmentMutexInfoService adjustmentMutexInfoService = (AdjustmentMutexInfoService) SpringContextUtil
				.getBean("adjustmentMutexInfoService");

		User user = (User) data.get("USER_INFO_KEY");

		// As in the signing job, the user must be present, because its id keys this log entry.
		QrtzExecutionLog log = qrtzExecutionLogService.add(jobDetail, user
				.getUserId().toString());

		try{
			qrtzExecutionLogService.completedMark(
					log.getId(),
					SystemUtils.getSystemProperties()+"|"
							+ SystemUtils.getNetWordInterface(),
					QrtzExecutionLog.STATUS_RUNNING);
		} catch (Exception e1){
			LOG.warn("插入和获得机器信息出现异常！");
			LOG.debug(e1.getMessage());
		}

		ClaimAsynchronousTask claimAsynchronousTask = (ClaimAsynchronousTask) data
				.get("claimAsynchronousTask");

		boolean flag = true;

		// The count check and the add run together under a class-wide lock, so two concurrent runs
		// on the same policy in this process cannot both see zero.
		synchronized (ClaimbatchAsynchronousJob.class) {
		// Only zero counts as free, so any existing mutex row for this policy code makes the run
		// skip the add and carry flag false.
		int count = adjustmentMutexInfoService
				.getAdjustmentCount(claimAsynchronousTask.getPolicyCode());

		if (count > 0) {
			flag = false;
		} else {

			AdjustmentMutexInfo adjustmentMutexInfo = new AdjustmentMutexInfo();

			// The policy id comes from the claim acceptance record the task points at, while
			// policy code and claim id come from the task itself.
			adjustmentMutexInfo
					.setPolicyId(
							claimAcceptInfoService.findById(
									claimAsynchronousTask
											.getClaimAcceptInfoId())
									.getPolicyId());

			adjustmentMutexInfo.setPolicyCode(claimAsynchronousTask
					.getPolicyCode());

			adjustmentMutexInfo
					.setClaimAcceptInfoId(claimAsynchronousTask
							.getClaimAcceptInfoId());

			adjustmentMutexInfoService.add(adjustmentMutexInfo);
		}
		}

		// Unboxed, so shihuaFlag must be in the job data. A mutex row added above already exists
		// when this runs.
		boolean shihuaFlag = (boolean) data.get("shihuaFlag");

		qrtzExecutionLogService.addDetail(
				log.getId(),
				"开始进行批次理算,批次案件号为："
						+ claimAsynchronousTask.getBatchCode(),
				QrtzExecutionLog.STATUS_RUNNING);

		if (shihuaFlag) {

			try {

				// flag is passed through, so on this route the service decides how a policy that
				// is already held is treated.
				service.updateBatchState(claimAsynchronousTask, user, flag,
						log.getId());

				qrtzExecutionLogService.completedMark(
						log.getId(),
						"进入常规理算环节",
						QrtzExecutionLog.STATUS_FINISH);
			} catch (Exception e) {

				qrtzExecutionLogService.completedMark(
						log.getId(),
						"批次理算异常处理",
						QrtzExecutionLog.STATUS_FINISH);

				List<ClaimAccidentsInfo> list = claimAsyncInfoService
						.getBatchAccidentsInfoList(claimAsynchronousTask
								.getId());

				// The exception text is stored on the task with code "3" and its rows, then
				// written to its trigger state before startBatchAutomaticAdjustmentJob runs.
				// Nothing is rethrown, so the job continues to the declare update.
				claimAsynchronousTaskService.handException(
						claimAsynchronousTask, e.toString(), "3", list);

				claimAsynchronousTaskService.updateQrtzState(
						claimAsynchronousTask.getId(), e.toString());

				service.startBatchAutomaticAdjustmentJob(
						claimAsynchronousTask, log.getId());

				qrtzExecutionLogService.completedMark(
						log.getId(),
						"批次理算异常处理",
						QrtzExecutionLog.STATUS_ERROR);
			}

		} else if (flag) {

			// Reached only without shihuaFlag and with the mutex row added by this run. With flag
			// false, this route processes no rows.
			List<ClaimAccidentsInfo> list = claimAsyncInfoService
					.getBatchAccidentsInfoList(claimAsynchronousTask.getId());

			// Each row's mid output rows and pay amount are cleared and updateQrtz is called
			// before AdjustmentTask receives the list.
			for (ClaimAccidentsInfo entity : list) {

				billPayMidOutputInfoService
						.deleteByClaimAccidentsInfoId(entity.getId());

				billPayService.clearPayAmount(entity.getId());

				claimAccidentsInfoService.updateQrtz(entity.getId());
			}

			ClaimAcceptInfo caimAcceptInfo = claimAcceptInfoService
					.findById(claimAsynchronousTask.getClaimAcceptInfoId());

			Map tempMap = new HashMap();

			tempMap.put("claimAcceptInfo", caimAcceptInfo);
			tempMap.put("user", user);
			// falg is false here, while the signing job's hand-off to BatchAutomaticAdjustmentJob
			// sets it true.
			tempMap.put("falg", false);
			tempMap.put("claimAsynchronousTask", claimAsynchronousTask);
			tempMap.put("claimAccidentsInfoList", list);

			// setPara on a shared Spring bean: the two calls run under the bean's lock, so an
			// overlapping job cannot overwrite the parameters before concurrentProcessing reads them.
			synchronized (adjustmentTask) {
			adjustmentTask.setPara(tempMap);

			adjustmentTask.concurrentProcessing();
			}

			qrtzExecutionLogService.completedMark(
					log.getId(),
					"示例企业进入理算环节",
					QrtzExecutionLog.STATUS_FINISH);
		}
		
		LOG.debug("开始更新补E,补F,定额给付申报金额");
		
		// Runs on every route that gets this far, including a held policy and a handled shihuaFlag
		// failure.
		claimAcceptInfoService.updateDeclareSpecial(claimAsynchronousTask.getClaimAcceptInfoId());

		qrtzExecutionLogService.completedMark(
				log.getId(),
				"任务执行完成",
				QrtzExecutionLog.STATUS_FINISH);
		LOG.debug("完成处理");
		LOG.debug("任务执行，获取spring 容器" + qrtzExecutionLogService);

	}

}
