/*
 * Routes an outsourced claim batch after validation and exchanges outsourcing messages with
 * outside systems. judgeAuditOrSign sends a batch to audit or signing, and signs it directly when
 * amounts fit the policy quotas. In that direct case it may call OutBatchSigned, which syncs the
 * batch to the core system. The other public methods each build a request with a fresh UUID
 * transaction reference and a keyMessage/messageType map, then send it through ClaimHttpClient:
 * close, claim-accept, problem-case and veto messages. Most paths record a ClaimOutPutTrack row,
 * and the batch path reports progress through QrtzExecutionLog under the caller's logId;
 * pushClaimsData answers an inbound past-claims request and logs it as a QueryMessage.
 */
package com.calronix.ybt.claim.service.impl;

import com.calronix.common.authrity.dao.UserDao;
import com.calronix.common.authrity.entity.User;
import com.calronix.common.taskquartz.entity.QrtzExecutionLog;
import com.calronix.common.taskquartz.service.QrtzExecutionLogService;
import com.calronix.common.taskquartz.service.QrtzTriggersService;
import com.calronix.common.tools.base.exception.ServiceException;
import com.calronix.common.tools.base.utils.I18nSupport;
import com.calronix.ybt.claim.dao.AccidentsInfoDao;
import com.calronix.ybt.claim.dao.ClaimAcceptInfoDao;
import com.calronix.ybt.claim.dao.ClaimAccidentsBillTempDao;
import com.calronix.ybt.claim.dao.ClaimAccidentsInfoDao;
import com.calronix.ybt.claim.dao.ClaimAccidentsTempDao;
import com.calronix.ybt.claim.dao.ClaimInfoDao;
import com.calronix.ybt.claim.dao.ClaimOutProblemDao;
import com.calronix.ybt.claim.dao.ClaimOutPutTrackDao;
import com.calronix.ybt.claim.dao.ClaimPolicyCfgDao;
import com.calronix.ybt.claim.dao.ClaimProduceExecuteDao;
import com.calronix.ybt.claim.entity.ClaimAcceptInfo;
import com.calronix.ybt.claim.entity.ClaimOutPutTrack;
import com.calronix.ybt.claim.entity.ClaimPolicyCfg;
import com.calronix.ybt.claim.entity.QueryMessage;
import com.calronix.ybt.claim.service.ClaimAcceptInfoService;
import com.calronix.ybt.claim.service.ClaimAccidentsInfoService;
import com.calronix.ybt.claim.service.ClaimHttpClient;
import com.calronix.ybt.claim.service.ClaimOutProblemService;
import com.calronix.ybt.claim.service.ClaimRecognizeeInfoService;
import com.calronix.ybt.claim.service.ClaimVedioScanService;
import com.calronix.ybt.claim.service.OutSourceService;
import com.calronix.ybt.claim.service.QueryMessageService;
import com.calronix.ybt.claim.until.OutProblemJsonFilterBuilder;
import com.calronix.ybt.claim.until.interfaceEntity.OutTrackResponseJson;
import com.calronix.ybt.claim.until.interfaceEntity.TransJson;
import com.calronix.ybt.claim.until.interfaceEntity.out.JsonResult;
import com.calronix.ybt.claim.until.interfaceEntity.out.OutClaimAcceptJson;
import com.calronix.ybt.claim.until.interfaceEntity.out.OutClaimAcceptRequest;
import com.calronix.ybt.claim.until.interfaceEntity.out.OutClaimAcceptRequestJson;
import com.calronix.ybt.claim.until.interfaceEntity.out.OutClaimInfo;
import com.calronix.ybt.claim.until.interfaceEntity.out.OutCloseInterfaceRequest;
import com.calronix.ybt.claim.until.interfaceEntity.out.OutCloseRequest;
import com.calronix.ybt.claim.until.interfaceEntity.out.OutCloseRequestJson;
import com.calronix.ybt.claim.until.interfaceEntity.out.OutProblem;
import com.calronix.ybt.claim.until.interfaceEntity.out.OutVeto;
import com.calronix.ybt.claim.until.interfaceEntity.out.OutVetoPack;
import com.calronix.ybt.claim.until.interfaceEntity.out.OutVetoRequest;
import com.calronix.ybt.claim.until.interfaceEntity.out.OutVetoResponse;
import com.calronix.ybt.claim.until.interfaceEntity.out.ProblemRequest;
import com.calronix.ybt.claim.until.interfaceEntity.out.PushClaimsDataResponse;
import com.calronix.ybt.claim.until.interfaceEntity.out.PushClaimstTxLife;
import com.calronix.ybt.claim.until.interfaceEntity.out.PushSender;
import com.calronix.ybt.claim.until.interfaceEntity.out.RecognizeeList;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.sf.json.JSONObject;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("outSourceService")
public class OutSourceServiceImpl implements OutSourceService {

	private Log LOG = LogFactory.getLog(OutSourceServiceImpl.class);

	@Autowired
	I18nSupport i18nSupport;

	@Autowired
	private AccidentsInfoDao accidentsInfoDao;
	
	@Autowired
	private ClaimRecognizeeInfoService claimRecognizeeInfoService;

	@Autowired(required = true)
	private QrtzTriggersService qrtzTriggersService;
	@Autowired(required = true)
	ClaimHttpClient claimHttpClient;
	@Autowired(required = true)
	ClaimAcceptInfoService claimAcceptInfoService;
	@Autowired(required = true)
	private ClaimAcceptInfoDao claimAcceptInfoDao;
	@Autowired(required = true)
	private UserDao userDao;
	@Autowired(required = true)
	QrtzExecutionLogService qrtzExecutionLogService;
	@Autowired(required = true)
	ClaimAccidentsInfoService claimAccidentsInfoService;
	@Autowired(required = true)
	ClaimProduceExecuteDao claimProduceExecuteDao;
	@Autowired(required = true)
	QueryMessageService queryMessageService;
	
	@Autowired(required = true)
	ClaimAccidentsBillTempDao claimAccidentsBillTempDao;

	@Autowired(required = true)
	ClaimAccidentsInfoDao claimAccidentsInfoDao;

	@Autowired(required = true)
	private ClaimInfoDao claimInfoDao;
	@Autowired(required = true)
	private ClaimOutPutTrackDao claimOutPutTrackDao;
	
	@Autowired(required = true)
	private ClaimPolicyCfgDao claimPolicyCfgDao;
	
	@Autowired(required = true)
	private ClaimAccidentsTempDao claimAccidentsTempDao;
	
	@Autowired(required  = true)
	private ClaimOutProblemDao claimOutProblemDao;
	
	@Autowired(required  = true)
	private ClaimOutProblemService claimOutProblemService;
	
	@Autowired(required = true)
	private ClaimVedioScanService claimVedioScanService;
	
	/**
	 * Returns "1" when isSign is false and the batch goes to audit. Returns "3" when it is signed
	 * directly: batch amount and split amount are within the policy quotas and there is no veto
	 * user. Returns "2" otherwise, which leaves it for manual signing. bl decides whether the
	 * direct-sign path pushes to the core system.
	 */
	@Override
	public String judgeAuditOrSign(boolean isSign,ClaimAcceptInfo entity,User user,Boolean bl,Long detailId, Long logId) {
		
		LOG.debug("全流程或半流程校验完成,开始对案件做外包处理");
		qrtzExecutionLogService.completedMark(logId, "全流程或半流程校验完成,开始对案件做外包处理", QrtzExecutionLog.STATUS_RUNNING);
		// 判断是否需要签批
		//查询案件的默认审核人或签批人

		Map<String, Object> map = new HashMap<String, Object>();
		// This one map feeds every DAO update in the method: batch id, detailId, and the policy's
		// default audit and sign user ids.
		map.put("id", entity.getId());
		map.put("detailId", detailId);
		
		// Defaults are looked up by policy code and read back as BigDecimal columns. The sign user
		// loaded from SIGN_USER_ID, not the user parameter, is the one passed to OutBatchSigned.
		Map m = claimAcceptInfoDao.getDefaultPerson(entity.getPolicyCode());
		map.put("auditUserId", m.get("AUDIT_USER_ID"));
		map.put("signUserId", m.get("SIGN_USER_ID"));
		
		BigDecimal userId = (BigDecimal)m.get("SIGN_USER_ID");
		User userDefault = userDao.getByPrimaryKey(userId.longValue());
		LOG.debug("开始根据批次id更新签批退回的退回原因");
		// Runs before the branch, so the sign-return reason is written on the audit path and on
		// the sign path alike.
		claimAccidentsTempDao.updateSignReason(map);
		LOG.debug(new StringBuilder("成功根据批次id更新签批退回的退回原因,批次id为 :").append(entity.getId()).toString());
		
		
		// Audit path: only the audit state update is made; no track row, quota check or push
		// happens here.
		if (!isSign) {
			qrtzExecutionLogService.completedMark(logId, "审核公共状态", QrtzExecutionLog.STATUS_RUNNING);
			LOG.debug("开始更新状态至审核!");
			claimAcceptInfoDao.updateOutAudit(map);
			LOG.debug("更新状态至审核成功!");
			return "1";
		}
		// 判断在签批的时候能否直接完成
		// 根据批次与分单金额是否不超过保单配置的自动签批额度判断
		LOG.debug("开始判断是否能够直接签批通过");
		LOG.debug("进入judgeAuditOrSign方法,且全流程直接更新分单状态为D5开始");
		// Runs before the quota check, so every sign-path batch gets this state update, including
		// those that end up returning "2".
		claimAcceptInfoDao.updateOutSing(map);
		LOG.debug("进入judgeAuditOrSign方法,且全流程直接更新分单状态为D5结束");
		
		// PI is the batch amount and FEN the split amount. Both come back untyped and are parsed
		// from their string form.
		Map money = claimAcceptInfoDao.getAcceptMoney(entity);
		Double acc = Double.parseDouble(money.get("PI").toString());
		Double acci = Double.parseDouble(money.get("FEN").toString());
		
		ClaimPolicyCfg claimPolicyCfg = null;
		try{
			claimPolicyCfg = claimPolicyCfgDao.getClaimPolicyCfgByPolicyCode(entity.getPolicyCode());
		}catch(Exception e){
			LOG.debug(e.getMessage());;
			e.printStackTrace();
		}
		
		// Both quotas are stored as strings on the policy config and parsed here, so a non-numeric
		// value throws NumberFormatException.
		Double accCfg = Double.parseDouble(claimPolicyCfg.getBatchAutomaticQuota());
		Double acciCfg = Double.parseDouble(claimPolicyCfg.getAccidentsAutomaticQuota());
		
		//判断外包同保单理算结果
		boolean unfinish = claimAcceptInfoDao.getEarlyUnfinish(entity.getId());
		LOG.debug(new StringBuilder("外包同保单较早理算结果为:").append(unfinish).toString());
		
		boolean canSigned = false;
		// Example: PI 800 and FEN 300, batch quota 1000 and split quota 500, no veto user, gives
		// canSigned true and "3". With PI at 1200, or any veto user set, it falls to the else
		// branch and returns "2".
		if (acc <= accCfg && acci <= acciCfg && entity.getVetoUser() == null){
			canSigned = true;
		}
		if (canSigned) {
			// 直接已经签批完成
			qrtzExecutionLogService.completedMark(logId, "直接签批通过", QrtzExecutionLog.STATUS_RUNNING);
			LOG.debug("开始更新默认审核人");
			claimAcceptInfoDao.updateOutAuditPeople(map);
			LOG.debug("更新默认审核人成功");
			LOG.debug("开始更新默认签批人");
			claimAcceptInfoDao.updateOutSignPeople(map);
			claimAcceptInfoDao.updatedefaultperson(map);
			// An earlier unfinished adjustment result on the same policy overrides the caller's
			// bl. The batch is then not pushed, and the else branch marks that early result as
			// failed.
			if (unfinish){
				bl = false;
			}
			
			// First push: OutBatchSigned runs before the track row is written, and its own
			// failures are caught inside it, so the T4 track is still recorded.
			if (bl){
				qrtzExecutionLogService.completedMark(logId, "直接签批通过第一次推送", QrtzExecutionLog.STATUS_RUNNING);
				//理赔数据签批同步(外包)---第一次推送
				OutBatchSigned(entity, userDefault, "外包商直接签批通过判断", logId);
				
				//2.外包推送业务轨迹信息
				if(LOG.isDebugEnabled()){
					LOG.debug("添加业务轨迹信息,批次号: "+entity.getBatchCode());
				}
				Date sysDate = new Date();
				long time = sysDate.getTime();
				Timestamp timestamp = new Timestamp(time);
				
				ClaimOutPutTrack track = new ClaimOutPutTrack();
				track.setSerialNumber(entity.getReceivingUnitNumber());
				track.setPolicyCode(entity.getPolicyCode());
				track.setBatchCode(entity.getBatchCode());
				track.setState("T4");
				track.setCreateDate(timestamp);
				
				// Upsert on the T4 state. If the lookup returns a row already in T4, only its
				// timestamp is refreshed, so a rerun does not add a second T4 row; otherwise the
				// new track is inserted.
				ClaimOutPutTrack putTrack = claimOutPutTrackDao.queryTrackMsgForUpdate(track);
				if(putTrack!=null && "T4".equals(putTrack.getState())){
					putTrack.setCreateDate(timestamp);
					claimOutPutTrackDao.updateTrackMsg(putTrack);
				}else{
					claimOutPutTrackDao.create(track);
				}
				
				if(LOG.isDebugEnabled()){
					LOG.debug("添加业务轨迹信息结束！");
				}
			}else{
				// Records the failure of the earlier unfinished result that blocked the push.
				if (unfinish){
					claimAcceptInfoDao.updateEarlyFail(entity.getId());
				}
				qrtzExecutionLogService.completedMark(logId, "直接签批通过不是第一次推送", QrtzExecutionLog.STATUS_RUNNING);
				//2.外包推送业务轨迹信息
				if(LOG.isDebugEnabled()){
					LOG.debug("添加业务轨迹信息,批次号: "+entity.getBatchCode());
				}
				Date sysDate = new Date();
				long time = sysDate.getTime();
				Timestamp timestamp = new Timestamp(time);

				ClaimOutPutTrack track = new ClaimOutPutTrack();
				track.setSerialNumber(entity.getReceivingUnitNumber());
				track.setPolicyCode(entity.getPolicyCode());
				track.setBatchCode(entity.getBatchCode());
				track.setState("T4");
				track.setCreateDate(timestamp);
				
				LOG.debug("判断该批次签批轨迹是否已存在！");
				// Same T4 upsert as the first-push branch; only the core-system push is skipped
				// here.
				ClaimOutPutTrack putTrack = claimOutPutTrackDao.queryTrackMsgForUpdate(track);
				if(putTrack!=null && "T4".equals(putTrack.getState())){
					putTrack.setCreateDate(timestamp);
					claimOutPutTrackDao.updateTrackMsg(putTrack);
				}else{
					claimOutPutTrackDao.create(track);
				}
				
				if(LOG.isDebugEnabled()){
					LOG.debug("添加业务轨迹信息结束！");
				}
			}
			
			return "3";
		}else{
			qrtzExecutionLogService.completedMark(logId, "直接签批通过金额配置不满足", QrtzExecutionLog.STATUS_RUNNING);
			LOG.debug("开始更新默认审核人");
			claimAcceptInfoDao.updateOutAuditPeople(map);
			LOG.debug("更新默认审核人成功");
			
			// A vetoed batch always lands here, whatever its amounts, because canSigned requires a
			// null veto user. Its sign user is written again.
			if (entity.getVetoUser() != null) {
				LOG.debug("开始更新否决案件的默认签批人");
				// 签批退回的案件需要对默认签批人进行一次更新
				claimAcceptInfoDao.updateOutSignPeople(map);
				claimAcceptInfoDao.updatedefaultperson(map);
				LOG.debug("更新否决案件的默认签批人成功");
			} else {
				// A batch that only exceeded the quotas gets its split state updated instead of
				// having its sign user rewritten.
				claimAcceptInfoDao.updateOutAccidentState(map);
			}
			//2.外包推送业务轨迹信息
			if(LOG.isDebugEnabled()){
				LOG.debug("添加业务轨迹信息,批次号: "+entity.getBatchCode());
			}
			Date sysDate = new Date();
			long time = sysDate.getTime();
			Timestamp timestamp = new Timestamp(time);
			
			ClaimOutPutTrack track = new ClaimOutPutTrack();
			track.setSerialNumber(entity.getReceivingUnitNumber());
			track.setPolicyCode(entity.getPolicyCode());
			track.setBatchCode(entity.getBatchCode());
			track.setState("T4");
			track.setCreateDate(timestamp);
			
			// Same T4 upsert as the direct-sign branches, so all three sign-path outcomes leave
			// one T4 track for the batch.
			ClaimOutPutTrack putTrack = claimOutPutTrackDao.queryTrackMsgForUpdate(track);
			if(putTrack!=null && "T4".equals(putTrack.getState())){
				putTrack.setCreateDate(timestamp);
				claimOutPutTrackDao.updateTrackMsg(putTrack);
			}else{
				claimOutPutTrackDao.create(track);
			}
			
			if(LOG.isDebugEnabled()){
				LOG.debug("添加业务轨迹信息结束！");
			}
			
			LOG.debug("开始更新分单印象件");
			// Split image records are updated only in the manual-sign case, after the track row.
			claimVedioScanService.updateAccidentsVedioIfExists(entity.getId());
			
			return "2";
			
		}
	}
	
	
	/**
	 * Syncs a signed batch to the core system. Failures inside the try mark the batch A12 with the
	 * exception text in returnInfo and are not rethrown, so the caller cannot tell success from
	 * failure.
	 */
	public void OutBatchSigned(ClaimAcceptInfo entity, User user, String trialIdea ,Long logId) {
		// Reloads by batch code so the steps below work on the stored row, not the caller's copy.
		entity = claimAcceptInfoService.getByBatchCode(entity.getBatchCode());
		LOG.debug("外包商签批同步开始："+entity.getBatchCode());
		LOG.debug("开始同步消息给核心系统!");
		qrtzExecutionLogService.completedMark(logId, "开始同步数据给核心系统", QrtzExecutionLog.STATUS_RUNNING);
		// The asynchronous core-system task is queued before the state moves to A9, and it lies
		// outside the try, so an exception here propagates to the caller.
		claimAcceptInfoService.addClaimAsynchronousTask(entity, user, true);
		qrtzExecutionLogService.completedMark(logId, "外包商理赔数据签批同步开始", QrtzExecutionLog.STATUS_RUNNING);
		try {
			LOG.debug("外包数据异步返回核心!");
			entity.setState("A9");
			claimAcceptInfoService.update(entity);
			// Reloaded again after the A9 update so the pay-amount recalculation and sync see the
			// saved state.
			entity = claimAcceptInfoService.getByBatchCode(entity.getBatchCode());
			LOG.debug("外包商理赔数据签批同步开始："+entity.getBatchCode());
			// Split pay amounts are recalculated before the batch amount, in that order, before
			// the sync call uses them.
			claimAccidentsInfoService.updatePayAmountById(entity.getId());
			claimAcceptInfoService.updatePayAmountById(entity.getId());
			// 理赔数据签批同步
			user.setJudge("1");
			claimAcceptInfoService.synchronousInterface(entity.getId(), user);
			
			LOG.debug("外包商理赔数据签批同步结束："+entity.getBatchCode());
		} catch (Exception e) {
			LOG.error("外包商理赔数据签批报错："+entity.getBatchCode()+":"+e.toString());
			entity.setState("A12");
			entity.setReturnInfo(e.toString());
			claimAcceptInfoService.update(entity);
			LOG.error("外包商理赔数据更新报错信息："+entity.getBatchCode());
		}
		// Both FINISH marks are written whether the sync succeeded or fell into the catch.
		qrtzExecutionLogService.completedMark(logId, "外包商理赔数据签批同步结束", QrtzExecutionLog.STATUS_FINISH);
		qrtzExecutionLogService.completedMark(logId, "同步消息给核心系统成功", QrtzExecutionLog.STATUS_FINISH);
		LOG.debug("同步消息给核心系统成功!");
		
		
	}


	/**
	 * Updates the split source and the push record for the batch, in that order, and returns false
	 * in all cases.
	 */
	@Override
	public boolean updateOutAfterValidate(Long acceptId) {
		//更新分单来源
		LOG.debug("更新外包数据分单来源开始");
		claimAcceptInfoDao.updateOutAccidentsSource(acceptId);
		LOG.debug("更新外包数据分单来源结束");
		//设定推送记录
		LOG.debug("设定外包推送记录开始");
		claimAcceptInfoDao.updatePushRecorder(acceptId);
		LOG.debug("设定外包推送记录结束");
		return false;
	}


	/**
	 * Sends the close result for a batch and returns the remote result code. An empty or null info
	 * sends "Y" with no error text. Otherwise done true sends "T" and done false sends "N" with
	 * info as the error message.
	 */
	@Override
	public String OutInterfaceD7(String batchCode, String transType , String info,boolean done) {
		
		OutCloseRequest outCloseRequest = new OutCloseRequest();
		OutCloseRequestJson outCloseRequestJson = new OutCloseRequestJson();
		outCloseRequestJson.setTransRefGUID(UUID.randomUUID().toString());
		outCloseRequestJson.setTransType(transType);
		OutCloseInterfaceRequest outCloseInterfaceRequest = new OutCloseInterfaceRequest();
		
		outCloseInterfaceRequest.setBatchCode(batchCode);
		if (info==null || info.equals("")){
			
			outCloseInterfaceRequest.setResult("Y");
			
			// The local state update runs before the HTTP call, so it stays in place even if the
			// send fails.
			claimInfoDao.updateState(batchCode);
			
		}else{
			if (done){
				outCloseInterfaceRequest.setResult("T");
			}else{
				outCloseInterfaceRequest.setResult("N");
				// The error text is cut to 2000 characters; a 2500-character info sends only its
				// first 2000.
				if (info.length()>2000){
					info = info.substring(0, 2000);
				}
				outCloseInterfaceRequest.setErrorMsg(info);
			}
				
		}
		outCloseRequestJson.setObject(outCloseInterfaceRequest);
		
		outCloseRequest.setTxLifeRequestJson(outCloseRequestJson);
		if (LOG.isDebugEnabled()) {
			LOG.debug("外包商结案接口,批次号:"+batchCode);
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("keyMessage", batchCode);
		map.put("messageType", transType);
		// The map supplies the message key and type for ClaimHttpClient, and the response is read
		// back as TransJson.
		TransJson object = (TransJson) claimHttpClient.submit(outCloseRequest,transType,map, TransJson.class,null);
		if (LOG.isDebugEnabled()) {
			LOG.debug("外包商结案接口结束,批次批次号:"+batchCode);
		}
		
		//2.外包推送业务轨迹信息
		if (info==null || info.equals("")){
			if(LOG.isDebugEnabled()){
				LOG.debug("添加业务轨迹信息,批次批次号:"+batchCode);
			}
			Date sysDate = new Date();
			long time = sysDate.getTime();
			Timestamp timestamp = new Timestamp(time);
			
			// The latest track for the batch is loaded, switched to T5 and inserted as a new row,
			// so T5 is added alongside earlier tracks. No upsert check is made here.
			ClaimOutPutTrack track = claimOutPutTrackDao.queryCOPTrackMsg(batchCode);
			track.setState("T5");
			track.setCreateDate(timestamp);
			claimOutPutTrackDao.create(track);
			if(LOG.isDebugEnabled()){
				LOG.debug("添加业务轨迹信息结束！");
			}
		}
		
		return object.getTxLifeResponse().getTransResult().getResultCode();
	}

	/**
	 * Pushes claim-accept data. The outcome is saved locally, not returned: "000" sets hand status
	 * "0" and upserts a T10 track; any other code sets hand status "1", stores the remote result
	 * info as the fail reason and upserts a T12 track.
	 */
	@Override
	public String OutClaimAcceptInfo(OutClaimInfo outClaimInfo, String typeCode,String policyCode,String outCode) {
		
		//理赔号推送
		try {
			
			OutClaimAcceptRequest outClaimAcceptRequest = new OutClaimAcceptRequest();
			OutClaimAcceptRequestJson outClaimAcceptRequestJson = new OutClaimAcceptRequestJson();
			outClaimAcceptRequestJson.setTransRefGUID(UUID.randomUUID().toString());
			outClaimAcceptRequestJson.setTransType(typeCode);
			outClaimAcceptRequestJson.setObject(outClaimInfo);
			// Runs after the object is attached to the request but before submit, so the sent
			// receipt date keeps only its first 10 characters.
			outClaimInfo.setReceiptDate(outClaimInfo.getReceiptDate().substring(0, 10));
			
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("keyMessage", outClaimInfo.getSerialNumber());
			map.put("messageType", typeCode);
			
			
			outClaimAcceptRequest.setTxLifeRequestJson(outClaimAcceptRequestJson);
			if (LOG.isDebugEnabled()) {
				LOG.debug("医保通收单信息推送开始调用接口,推送信息为:"+outClaimAcceptRequest);
			}
			OutClaimAcceptJson object = (OutClaimAcceptJson) claimHttpClient.submit(outClaimAcceptRequest, typeCode,map, OutClaimAcceptJson.class,null);
			String handStatus = "";
			
			Map<Object, Object> map1 = new HashMap<Object, Object>();
			
			//2.外包推送业务轨迹信息
			ClaimOutPutTrack outPutTrack = new ClaimOutPutTrack();
			Date sysDate = new Date();
			long time = sysDate.getTime();
			Timestamp timestamp = new Timestamp(time);
			
			// Only result code "000" counts as success; any other code, or a null one, takes the
			// failure branch.
			if ("000".equals(object.getTxLifeResponse().getTransResult().getResultCode())) {
				handStatus = "0";
				map1.put("handStatus", handStatus);
				map1.put("outCode", outCode);
				map1.put("state", "01");
				map1.put("serialNumber", outClaimInfo.getSerialNumber());
				map1.put("pushDirection", "0");
				claimInfoDao.updateHandStatusAndOutSource(map1);
				
				
				outPutTrack.setPolicyCode(policyCode);
				outPutTrack.setSerialNumber(outClaimInfo.getSerialNumber());
				outPutTrack.setState("T10");
				outPutTrack.setCreateDate(timestamp);
				
				// Same upsert pattern as the T4 tracks: an existing T10 row only has its time
				// refreshed.
				ClaimOutPutTrack update = claimOutPutTrackDao.queryTrackMsgForUpdate(outPutTrack);
				if(update!=null && "T10".equals(update.getState())){
					update.setCreateDate(timestamp);
					claimOutPutTrackDao.updateTrackMsg(update);
				}else{
					claimOutPutTrackDao.create(outPutTrack);
				}
				
				
			} else {
				handStatus = "1";
				map1.put("handStatus", handStatus);
				map1.put("outCode", outCode);
				map1.put("state", "01");
				map1.put("serialNumber", outClaimInfo.getSerialNumber());
				map1.put("pushDirection", "0");
				map1.put("handFailReason", object.getTxLifeResponse().getTransResult().getResultInfo());
				claimInfoDao.updateHandFailReason(map1);
				
				outPutTrack.setPolicyCode(policyCode);
				outPutTrack.setSerialNumber(outClaimInfo.getSerialNumber());
				outPutTrack.setState("T12");
				outPutTrack.setCreateDate(timestamp);
				outPutTrack.setHandFailReason(object.getTxLifeResponse().getTransResult().getResultInfo());
				
				ClaimOutPutTrack update = claimOutPutTrackDao.queryTrackMsgForUpdate(outPutTrack);
				// T12 upsert: a retried failure refreshes the existing T12 row's timestamp, and
				// that row keeps its earlier fail reason.
				if(update!=null && "T12".equals(update.getState())){
					update.setCreateDate(timestamp);
					claimOutPutTrackDao.updateTrackMsg(update);
				}else{
					claimOutPutTrackDao.create(outPutTrack);
				}
				
				
			}
			if (LOG.isDebugEnabled()) {
				LOG.debug("医保通收单信息推送调用接口结束,输出信息为:"+object.toString());
			}
		} catch (Exception e) {
			// Every failure, including a failed database update after a successful send, is
			// rethrown as a RuntimeException that carries only the original's toString text.
			throw new RuntimeException(e.toString());
		}
		
		// Returns null on every path that does not throw.
		return null;
	}

	/**
	 * Queues a one-off OutBatchValidateJob for a fixed batch through the trigger service. The
	 * params keys entity, trialIdea, USER_INFO_KEY, uploadId and tpaId are what the scheduled job
	 * receives.
	 */
	@Override
	public void testJob() {
		User user = userDao.getByPrimaryKey(6793991L);
		Map<String, Object> params = new HashMap<String, Object>();
		ClaimAcceptInfo entity = claimAcceptInfoDao.getByBatchCode("500003475436903");
		
		params.put("entity", entity);
		params.put("trialIdea", "通过");
		params.put("USER_INFO_KEY", user);
		params.put("uploadId", 2236L);
		params.put("tpaId", "1");
		qrtzTriggersService.executeOnceTask(entity.getBatchCode(), "理赔清单上传", "com.calronix.ybt.claim.job.OutBatchValidateJob",
				"系统自动生成，外包数据校验批处理，批次案件ID为：" + entity.getId() + ",案件号为："+entity.getBatchCode(), params);
	}


	/**
	 * Sends a problem-case launch and returns the raw response. On any failure the error text is
	 * saved to the problem record before a ServiceException is thrown.
	 */
	@Override
	public OutTrackResponseJson meProPush(OutProblem op,String transCode) {
		try {
			
			ProblemRequest request = new ProblemRequest();
			PushSender sender = new PushSender();
			sender.setTransRefGUID(UUID.randomUUID().toString());
			sender.setTransType(transCode);
			sender.setObject(op);
			
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("keyMessage", op.getSerialNumber());
			map.put("messageType", transCode);
			
			
			request.setTxLifeRequestJson(sender);
			if (LOG.isDebugEnabled()) {
				LOG.debug("ybt 问题件推送接口,推送信息为:"+request);
			}
			// The launch filter is passed to the HTTP client; the deal and confirm methods differ
			// mainly in the filter they pass.
			OutTrackResponseJson object = (OutTrackResponseJson) claimHttpClient.submit(request, transCode,map, OutTrackResponseJson.class,OutProblemJsonFilterBuilder.questionLaunchRequestFilter());
			if (LOG.isDebugEnabled()) {
				LOG.debug("ybt 问题件推送接口结束,输出信息为:"+object.toString());
			}
			return object;
		} catch (Exception e) {
			LOG.debug(e);
			String err = null;
			// Saved error text is capped at 1000 characters; only the stored text is cut, not the
			// exception message rethrown.
			if (e.toString().length() > 1000) {
				err = e.toString().substring(0, 1000);
			} else {
				err = e.toString();
			}
			Map<Object,Object> map = new HashMap<Object,Object>();
			// Errors are saved against problemId here, while outDeaPush uses mId.
			map.put("id", op.getProblemId());
			map.put("errDesc", err);
			claimOutProblemDao.updateErrDesc(map);
			throw new ServiceException(e.getMessage());
		}
	}


	/**
	 * Same send-and-record flow as meProPush, but with the deal filter. A failure's error text is
	 * stored under the problem's mId.
	 */
	@Override
	public OutTrackResponseJson outDeaPush(OutProblem op,String transCode) {
		try {
			
			ProblemRequest request = new ProblemRequest();
			PushSender sender = new PushSender();
			sender.setTransRefGUID(UUID.randomUUID().toString());
			sender.setTransType(transCode);
			sender.setObject(op);
			
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("keyMessage", op.getSerialNumber());
			map.put("messageType", transCode);
			
			
			request.setTxLifeRequestJson(sender);
			if (LOG.isDebugEnabled()) {
				LOG.debug("out 问题件处理接口,推送信息为:"+request);
			}
			OutTrackResponseJson object = (OutTrackResponseJson) claimHttpClient.submit(request, transCode,map, OutTrackResponseJson.class,OutProblemJsonFilterBuilder.questionDealRequestFilter());
			if (LOG.isDebugEnabled()) {
				LOG.debug("out 问题件处理接口结束,输出信息为:"+object.toString());
			}
			return object;
		} catch (Exception e) {
			LOG.debug(e);
			String err = null;
			if (e.toString().length() > 1000) {
				err = e.toString().substring(0, 1000);
			} else {
				err = e.toString();
			}
			Map<Object,Object> map = new HashMap<Object,Object>();
			map.put("id", op.getmId());
			map.put("errDesc", err);
			claimOutProblemDao.updateErrDesc(map);
			throw new ServiceException(e.getMessage());
		}
	}


	/**
	 * Same send-and-record flow as meProPush, with the confirm filter, storing errors under
	 * problemId.
	 */
	@Override
	public OutTrackResponseJson meConPush(OutProblem op,String transCode) {
		try {
			
			ProblemRequest request = new ProblemRequest();
			PushSender sender = new PushSender();
			sender.setTransRefGUID(UUID.randomUUID().toString());
			sender.setTransType(transCode);
			sender.setObject(op);
			
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("keyMessage", op.getSerialNumber());
			map.put("messageType", transCode);
			
			
			request.setTxLifeRequestJson(sender);
			if (LOG.isDebugEnabled()) {
				LOG.debug("ybt 问题件确认接口,推送信息为:"+request);
			}
			OutTrackResponseJson object = (OutTrackResponseJson) claimHttpClient.submit(request, transCode,map, OutTrackResponseJson.class,OutProblemJsonFilterBuilder.questionConfirmRequestFilter());
			if (LOG.isDebugEnabled()) {
				LOG.debug("ybt 问题件确认接口结束,输出信息为:"+object.toString());
			}
			return object;
		} catch (Exception e) {
			LOG.debug(e);
			String err = null;
			if (e.toString().length() > 1000) {
				err = e.toString().substring(0, 1000);
			} else {
				err = e.toString();
			}
			Map<Object,Object> map = new HashMap<Object,Object>();
			map.put("id", op.getProblemId());
			map.put("errDesc", err);
			claimOutProblemDao.updateErrDesc(map);
			throw new ServiceException(e.getMessage());
		}
	}


	/**
	 * Sends a veto for a batch and returns the response. There is no catch, so send failures reach
	 * the caller and no track row is written.
	 */
	@Override
	public OutVetoResponse outVetoAll(OutVeto ov, String transType) {
		OutVetoRequest request = new OutVetoRequest();
		OutVetoPack pack = new OutVetoPack();
		pack.setObject(ov);
		pack.setTransRefGUID(UUID.randomUUID().toString());
		pack.setTransType(transType);
		
		request.setTxLifeRequestJson(pack);
		
		if (LOG.isDebugEnabled()) {
			LOG.debug("外包商首席否决接口,批次号:"+ov.getBatchNo());
		}
		
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("keyMessage", ov.getBatchNo());
		map.put("messageType", transType);
		OutVetoResponse object = (OutVetoResponse) claimHttpClient.submit(request,transType,map, OutVetoResponse.class,null);
		
		if (LOG.isDebugEnabled()) {
			LOG.debug("外包商首席否决调用接口结束,批次ID:"+ov.getBatchNo());
		}
		
		if (LOG.isDebugEnabled()) {
			LOG.debug("外包商首席否决调用接口成功");
		}
		
		
		//2.外包推送业务轨迹信息
		if(LOG.isDebugEnabled()){
			LOG.debug("添加业务轨迹信息,批次号: "+ov.getBatchNo());
		}
		// Only veto type "1" adds a track: the latest batch track is copied to state T6 and
		// inserted as a new row.
		if("1".equals(ov.getVetoType())){
			Date sysDate = new Date();
			long time = sysDate.getTime();
			Timestamp timestamp = new Timestamp(time);
			
			ClaimOutPutTrack track = claimOutPutTrackDao.queryCOPTrackMsg(ov.getBatchNo());
			track.setState("T6");
			track.setCreateDate(timestamp);
			claimOutPutTrackDao.create(track);
			if(LOG.isDebugEnabled()){
				LOG.debug("添加业务轨迹信息结束！");
			}
		}
		
		return object;
	}
	
	/**
	 * Answers an inbound past-claims request with a JSON string. The request and the response are
	 * both kept in a QueryMessage so the exchange can be traced.
	 */
	@Override
	public String pushClaimsData(String requestJson) {
		
		QueryMessage qm = new QueryMessage();
		qm.setCreateDate(new Timestamp(System.currentTimeMillis()));//记录开始处理时间
		
		qm.setCreateDate(new Timestamp(System.currentTimeMillis()));
		qm.setModifyUser("zt");
		qm.setCreateUserRealName("zt");
		// dataVersion starts at 7 and each later update adds one, so the record goes 7, 8, 9
		// across its two updates.
		qm.setDataVersion(7l);
		qm.setMessageType("C80000049");
		qm.setRequestMessage(requestJson);
		queryMessageService.add(qm);	
	
		String resultStr = "";
		if(LOG.isDebugEnabled()){
			LOG.debug("请求参数为pushClaimsData:"+requestJson);
		}
		// The policy code is read from txLifeRequestJson.object.policyCode. getString throws if
		// any level is missing, which aborts the request after the first save but before the
		// response is stored.
		String txLifeRequestJson = JSONObject.fromObject(requestJson).getString("txLifeRequestJson");
		String object = JSONObject.fromObject(txLifeRequestJson).getString("object");
		String policyCode = JSONObject.fromObject(object).getString("policyCode");
		qm.setKeyMessage(policyCode);
		qm.setDataVersion(qm.getDataVersion()+1);
		queryMessageService.update(qm);
		// pushClaimValidate returns false when the policy has an in-progress case here; that adds
		// the message text and switches the result to "001".
		if(!pushClaimValidate(policyCode)){
			resultStr += "该保单在医保通有在途案件！";
		}
		String transType = JSONObject.fromObject(txLifeRequestJson).getString("transType");
		String transRefGUID = JSONObject.fromObject(txLifeRequestJson).getString("transRefGUID");
		PushClaimsDataResponse pushClaimsDataResponse = new PushClaimsDataResponse();
		PushClaimstTxLife pushClaimstTxLife = new PushClaimstTxLife();
		pushClaimstTxLife.setTransType(transType);
		pushClaimstTxLife.setTransRefGUID(transRefGUID);
		JsonResult jsonResult = new JsonResult();
		jsonResult.setResultCode("000");
		jsonResult.setResultInfo("恭喜您，处理成功！");
		List<RecognizeeList> recognizeeList = new ArrayList<RecognizeeList>();
		// The insured list is fetched only when validation passed; a rejected request returns an
		// empty list with code "001".
		if("".equals(resultStr)){
			recognizeeList = claimRecognizeeInfoService.pushClaimsData(policyCode);
		}else{
			jsonResult.setResultCode("001");
			jsonResult.setResultInfo(resultStr);
		}
		pushClaimstTxLife.setRecognizeeList(recognizeeList);
		pushClaimstTxLife.setTransResult(jsonResult);
		pushClaimsDataResponse.setTxLifeResponse(pushClaimstTxLife);
		// transType and transRefGUID are echoed from the request so the caller can match the
		// response.
		String jsonStr = JSONObject.fromObject(pushClaimsDataResponse).toString();
		LOG.debug("既往理赔数据推送接口 返回:" +jsonStr);
		qm.setResponseMessage(jsonStr);
		qm.setDataVersion(qm.getDataVersion()+1);
		queryMessageService.update(qm);
		return jsonStr;
	}
	
	/**
	 * Delegates to the recognizee service; true means no in-progress case blocks the push.
	 */
	private boolean pushClaimValidate(String policyCode){
		return claimRecognizeeInfoService.pushClaimValidate(policyCode);
	}
	
}
