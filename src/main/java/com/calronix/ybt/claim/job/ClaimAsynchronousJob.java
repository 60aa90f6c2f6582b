/*
 * Runs the signing step for one claim acceptance record as a Quartz job, taking the user, the
 * claim, the trial opinion and two route flags from the job data map. The yssh route, checked
 * first, and the out route each recompute pay amounts and call a sync, marking the claim A12 if it
 * fails; the plain route prepares a batch adjustment task instead. Afterwards the claim is
 * reloaded and stamped with signer, date, state and opinion, and only then is the prepared
 * BatchAutomaticAdjustmentJob launched. An authorization record and the signer on the claim's
 * accident rows follow, with progress written to one execution log entry.
 */
package com.calronix.ybt.claim.job;

import com.calronix.common.authrity.entity.User;
import com.calronix.common.taskquartz.entity.QrtzExecutionLog;
import com.calronix.common.taskquartz.service.QrtzExecutionLogService;
import com.calronix.common.taskquartz.service.QrtzTriggersService;
import com.calronix.common.tools.base.utils.SpringContextUtil;
import com.calronix.common.tools.base.utils.SystemUtils;
import com.calronix.ybt.claim.dao.ClaimAcceptInfoDao;
import com.calronix.ybt.claim.entity.ClaimAcceptInfo;
import com.calronix.ybt.claim.entity.ClaimAccidentsInfo;
import com.calronix.ybt.claim.entity.ClaimAsynchronousTask;
import com.calronix.ybt.claim.entity.ClaimAuthorized;
import com.calronix.ybt.claim.service.ClaimAcceptInfoService;
import com.calronix.ybt.claim.service.ClaimAccidentsInfoService;
import com.calronix.ybt.claim.service.ClaimAsynchronousTaskService;
import com.calronix.ybt.claim.service.ClaimAuthorizedService;

import java.io.Serializable;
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

/**
 * Services are looked up from the Spring context by bean name on each run, so the job keeps no
 * state between runs besides its logger.
 */
public class ClaimAsynchronousJob implements Job, Serializable {

	private Log LOG = LogFactory.getLog(ClaimAsynchronousJob.class);

	private static final long serialVersionUID = 4337462888024472011L;

	@Override
	public void execute(JobExecutionContext context) throws JobExecutionException {

		JobDetail jobDetail = context.getJobDetail();

		JobDataMap data = context.getJobDetail().getJobDataMap();// 获取任务信息

		LOG.debug("提交签批异步任务：" + jobDetail.getName());

		QrtzExecutionLogService qrtzExecutionLogService = (QrtzExecutionLogService) SpringContextUtil.getBean("qrtzExecutionLogService");// 引入日志

		ClaimAcceptInfoService service = (ClaimAcceptInfoService) SpringContextUtil
				.getBean("claimAcceptInfoService");

		ClaimAcceptInfoDao dao = (ClaimAcceptInfoDao) SpringContextUtil
				.getBean("claimAcceptInfoDao");

		ClaimAccidentsInfoService claimAccidentsInfoService = (ClaimAccidentsInfoService) SpringContextUtil
				.getBean("claimAccidentsInfoService");

		ClaimAsynchronousTaskService claimAsynchronousTaskService = (ClaimAsynchronousTaskService) SpringContextUtil
				.getBean("claimAsynchronousTaskService");

		QrtzTriggersService qrtzTriggersService = (QrtzTriggersService) SpringContextUtil
				.getBean("qrtzTriggersService");

		ClaimAuthorizedService claimAuthorizedService = (ClaimAuthorizedService) SpringContextUtil
				.getBean("claimAuthorizedService");

		User user = (User) data.get("USER_INFO_KEY");

		// The user must be present, since its id keys this log entry, the signer stamp and the
		// authorization record; a missing USER_INFO_KEY throws here before any log entry exists.
		QrtzExecutionLog log = qrtzExecutionLogService.add(jobDetail, user
				.getUserId().toString());

		ClaimAcceptInfo entity = (ClaimAcceptInfo) data.get("entity");

		String signMaxAmount = (String) data.get("signMaxAmount");

		String trialIdea = (String) data.get("trialIdea");

		// Both flags are unboxed from the map, so a run scheduled without ysshFlag or isOut throws
		// here. When both are true, only the yssh route runs.
		boolean ysshFlag = (boolean) data.get("ysshFlag");

		boolean isOut = (boolean) data.get("isOut");
		
		// Machine details are only diagnostic, so a failure while collecting or writing them is
		// logged and the job goes on.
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

		// The plain branch's batch adjustment job, started once the claim is stamped below.
		Map<String, Object> map = null;

		String taskName = null;

		// Set when the yssh or isOut branch's sync fails: the claim then ends A12, not A9.
		boolean failed = false;

		// Only the plain route fills map and taskName, so only it queues an adjustment job below.
		if (ysshFlag) {

			qrtzExecutionLogService.completedMark(
					log.getId(),
					"示例企业签批同步开始",
					QrtzExecutionLog.STATUS_FINISH);
			
			try {

				LOG.debug("示例企业签批同步开始：" + entity.getBatchCode());

				claimAccidentsInfoService
						.updatePayAmountById(entity.getId());

				service.updatePayAmountById(entity.getId());

				service.synchronousInterfaceYSSH(entity.getId(), user);

				LOG.debug("示例企业签批同步结束：" + entity.getBatchCode());

			} catch (Exception e) {

				LOG.error("示例企业签批报错：" + entity.getBatchCode() + ":"
						+ e.toString());

				// On failure the claim is marked A12 with the exception text, which the stamp below
				// keeps; the exception is swallowed.
				failed = true;

				entity.setState("A12");

				entity.setReturnInfo(e.toString());

				// 签批页面在排定本任务后盖章（A9），批次仍是库中的版本（对象上的版本是盖章前读的）
				entity.setDataVersion(service.findByPrimaryKey(entity.getId()).getDataVersion());

				service.update(entity);

				LOG.error("示例企业更新报错信息：" + entity.getBatchCode());

			}
			
			qrtzExecutionLogService.completedMark(
					log.getId(),
					"示例企业签批同步结束",
					QrtzExecutionLog.STATUS_FINISH);
			
		} else if (isOut){
			
			qrtzExecutionLogService.completedMark(
					log.getId(),
					"外包商理赔数据签批同步开始",
					QrtzExecutionLog.STATUS_FINISH);

			try {

				LOG.debug("外包商理赔数据签批同步开始：" + entity.getBatchCode());

				claimAccidentsInfoService
						.updatePayAmountById(entity.getId());

				service.updatePayAmountById(entity.getId());

				// Sets judge to "1" on the user object taken from the job data, so it stays set
				// for the rest of this run.
				user.setJudge("1");

				service.synchronousInterface(entity.getId(), user);

				LOG.debug("外包商理赔数据签批同步结束：" + entity.getBatchCode());

			} catch (Exception e) {

				LOG.error("外包商理赔数据签批报错：" + entity.getBatchCode() + ":"
						+ e.toString());

				failed = true;

				entity.setState("A12");

				entity.setReturnInfo(e.toString());

				entity.setDataVersion(service.findByPrimaryKey(entity.getId()).getDataVersion());

				service.update(entity);

				LOG.error("外包商理赔数据更新报错信息：" + entity.getBatchCode());

			}

			qrtzExecutionLogService.completedMark(
					log.getId(),
					"外包商理赔数据签批同步结束",
					QrtzExecutionLog.STATUS_FINISH);
			
		} else {
			
			qrtzExecutionLogService.completedMark(
					log.getId(),
					"签批整理数据开始",
					QrtzExecutionLog.STATUS_FINISH);

			if (signMaxAmount == null) {
				signMaxAmount = "0";
			}

			// The returned map holds the batch's accident rows under "list" and the asynchronous
			// task under "entity". A failure here is not caught, so execute ends before the stamp,
			// and the log entry keeps its last mark.
			Map<Object, Object> resultMap = service.addClaimAsynchronousTask(
					entity, user, false);

			List<ClaimAccidentsInfo> list = (List<ClaimAccidentsInfo>) resultMap
					.get("list");

			ClaimAsynchronousTask claimAsynchronousTask = (ClaimAsynchronousTask) resultMap
					.get("entity");

			if (LOG.isDebugEnabled()) {
				LOG.debug("开始调用异步理算，批次号=" + entity.getBatchCode());
			}

			// falg is true in this hand-off, while ClaimbatchAsynchronousJob sets it false in the
			// map it gives AdjustmentTask.
			map = new HashMap<String, Object>();

			map.put("USER_INFO_KEY", user);

			map.put("claimAsynchronousTask", claimAsynchronousTask);

			map.put("batchList", list);

			map.put("falg", true);
			
			map.put("claimAcceptInfoId", entity.getId());

			// Joins the first row's batch code and the task id: batch code B100 and task id 42
			// give "B100-42". An empty list throws here.
			taskName = list.get(0).getBatchCode() + "-" + claimAsynchronousTask.getId();

			qrtzExecutionLogService.completedMark(
					log.getId(),
					"签批整理数据结束",
					QrtzExecutionLog.STATUS_FINISH);
		}

		// Reloaded rather than reusing entity, whose data version is older than the page's A9
		// stamp and, after a failed sync, older than the A12 update above.
		ClaimAcceptInfo claimAcceptInfo = service.findByPrimaryKey(entity
				.getId());

		claimAcceptInfo.setSignUser(user.getUserId().toString());

		claimAcceptInfo.setSignDate(new Timestamp(System.currentTimeMillis()));

		claimAcceptInfo.setState(failed ? "A12" : "A9");

		claimAcceptInfo.setTrialIdea(trialIdea);

		service.update(claimAcceptInfo);

		// Started after the stamp, so the job reads the claim as stamped and its own A12 on a
		// failure is not refused as changed by another user.
		if (map != null) {
			qrtzTriggersService.executeOnceTask(taskName, // 任务名称
					"理赔批次理算",
					"com.calronix.ybt.claim.job.BatchAutomaticAdjustmentJob", // 调用任务job
					"系统自动生成，理赔清单导入批处理，批次案件号为："
							+ entity.getBatchCode(), map);// 执行方法
		}

		// Written only when the user carries an authorized user id. It copies the state just
		// stamped, so a failed sync is recorded as A12 under the text 签批通过.
		if (user.getAuthorizedUserId() != null) {

			claimAuthorizedService.addAuth(new ClaimAuthorized(null,
					claimAcceptInfo.getId().toString(), claimAcceptInfo
							.getBatchCode(), null, null, claimAcceptInfo
							.getState(), null, user.getUserId(), user
							.getAuthorizedUserId(), user.getOrganId(), null,
					new Timestamp(System.currentTimeMillis()), 1L, "签批通过"));
		}

		// Only signer, sign time and claim id are set on this bare object, which is the parameter
		// for updateSingUser.
		ClaimAccidentsInfo claimAccidentsIndo = new ClaimAccidentsInfo();

		claimAccidentsIndo.setSignUser(user.getUserId().toString());

		claimAccidentsIndo.setSignDate(new Timestamp(System.currentTimeMillis()));

		claimAccidentsIndo.setClaimAcceptInfoId(entity.getId());

		claimAccidentsInfoService.updateSingUser(claimAccidentsIndo);

		qrtzExecutionLogService.completedMark(
				log.getId(),
				"任务执行完成",
				QrtzExecutionLog.STATUS_FINISH);
		
		LOG.debug("完成处理");
		LOG.debug("任务执行，获取spring 容器" + qrtzExecutionLogService);

	}

}
