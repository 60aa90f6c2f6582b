/*
 * Handles two inbound claim requests. outIssuingPush checks an issuing record and stores it
 * through claimInfoDao, adding one accident row per list entry. It then marks the push direction
 * for the serial number and creates or refreshes a T1 output track, and it saves any failure on
 * the given QueryMessage through queryMessageService. notAcceptRemoveCase finds an accept case by
 * batch code and requires it to be in state A1. It passes the conclusion to
 * ClaimAcceptInfoService.registerConclusion and, on code 000, moves the case to A10 and its
 * accident rows to D10, returning the QueryMessage in a RecePack rather than saving it.
 */
package com.calronix.ybt.claim.service.impl;

import com.calronix.ybt.claim.dao.AccidentsInfoDao;
import com.calronix.ybt.claim.dao.ClaimAcceptInfoDao;
import com.calronix.ybt.claim.dao.ClaimAccidentsInfoDao;
import com.calronix.ybt.claim.dao.ClaimInfoDao;
import com.calronix.ybt.claim.dao.ClaimOutPutTrackDao;
import com.calronix.ybt.claim.entity.AccidentsInfoList;
import com.calronix.ybt.claim.entity.ClaimAcceptInfo;
import com.calronix.ybt.claim.entity.ClaimAccidentsInfo;
import com.calronix.ybt.claim.entity.ClaimNoRegister;
import com.calronix.ybt.claim.entity.ClaimOutPutTrack;
import com.calronix.ybt.claim.entity.ClaimPolicyCfg;
import com.calronix.ybt.claim.entity.NotClaimAcceptRemoveCase;
import com.calronix.ybt.claim.entity.OutIssuingPush;
import com.calronix.ybt.claim.entity.QueryMessage;
import com.calronix.ybt.claim.service.ClaimAcceptInfoService;
import com.calronix.ybt.claim.service.ClaimInfoService;
import com.calronix.ybt.claim.service.ClaimPolicyCfgService;
import com.calronix.ybt.claim.service.OutInfoServiceHttpClient;
import com.calronix.ybt.claim.service.QueryMessageService;
import com.calronix.ybt.claim.until.interfaceEntity.NotClaimAcceptRemoveCaseRequest;
import com.calronix.ybt.claim.until.interfaceEntity.OutIssuingPushRequest;
import com.calronix.ybt.claim.until.interfaceEntity.out.JsonResult;
import com.calronix.ybt.claim.until.interfaceEntity.out.RecePack;

import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * The bean is registered under this explicit name, so any injection by name must use this exact
 * string.
 */
@Service("OutInfoServiceHttpClientImpl")
public class OutInfoServiceHttpClientImpl implements OutInfoServiceHttpClient {
	private Log LOG = LogFactory.getLog(OutInfoServiceHttpClientImpl.class);
	@Autowired(required = true)
	private QueryMessageService queryMessageService;
	@Autowired(required = true)
	private ClaimInfoDao claimInfoDao;
	@Autowired(required = true)
	private AccidentsInfoDao accidentsInfoDao;
	/**
	 * Accept-info DAO: it supplies the tpaId lookup by transaction type, the batch-code lookup and
	 * the not-accept state update.
	 */
	@Autowired(required = true)
	private ClaimAcceptInfoDao dao;
	@Autowired(required = true)
	private ClaimAcceptInfoService service;
	@Autowired(required = true)
	private ClaimAccidentsInfoDao claimAccidentsInfoDao;
	@Autowired(required = true)
	private ClaimOutPutTrackDao claimOutPutTrackDao;
	@Autowired(required = true)
	private ClaimInfoService claimInfoService;
	@Autowired(required = true)
	private ClaimPolicyCfgService claimPolicyCfgService;

	/**
	 * 出单信息接口
	 */
	@Override
	public JsonResult outIssuingPush(OutIssuingPushRequest oipr, QueryMessage queryMessage, String serialNumber) {
		// The result starts as code 000 and is overwritten only on the two failure exits, so the
		// success path returns it unchanged.
		JsonResult transResult = JsonResult.build("000", "恭喜您，处理成功！");
		// tpaId is looked up from the transaction type before any validation, so this query also
		// runs for requests rejected below.
		String tpaId = dao.getTpaId(oipr.getTxLifeRequestJson().getTransType());
		String errorMsg = "";
		OutIssuingPush temp = oipr.getTxLifeRequestJson().getObject();
		// The record is accepted when at least one of these fields is non-null and non-empty.
		// Policy code, organ id and operator fields alone do not qualify, and a request with none
		// of the listed fields falls through to the 001 response at the end.
		if ((temp.getInsuredUnits() != null && !"".equals(temp.getInsuredUnits()))
				|| (temp.getTotalNumber() != null && !"".equals(temp.getTotalNumber()))
				|| (temp.getTotalNumBill() != null && !"".equals(temp.getTotalNumBill()))
				|| (temp.getTotalNumber() != null && !"".equals(temp.getTotalNumber()))
				|| (temp.getReceiptDate() != null && !"".equals(temp.getReceiptDate()))
				|| (temp.getAccidentsInfoList() != null && !"".equals(temp.getAccidentsInfoList()))
				|| (temp.getSalesman() != null && !"".equals(temp.getSalesman()))
				|| (temp.getBusinessPhone() != null && !"".equals(temp.getBusinessPhone()))
				|| (temp.getBusinessEmail() != null && !"".equals(temp.getBusinessEmail()))) {
			OutIssuingPush outIssuingPush = new OutIssuingPush();
			// The serial number comes from the caller, not from the payload; later steps use it as
			// the key for the push direction and the track.
			outIssuingPush.setSerialNumber(serialNumber);
			outIssuingPush.setPolicyCode(temp.getPolicyCode());
			outIssuingPush.setInsuredUnits(temp.getInsuredUnits());
			outIssuingPush.setOperatorUser(temp.getOperatorUser());
			outIssuingPush.setOperatorPhone(temp.getOperatorPhone());
			outIssuingPush.setTotalNumber(temp.getTotalNumber());
			outIssuingPush.setTotalNumBill(temp.getTotalNumBill());
			outIssuingPush.setTotalNumData(temp.getTotalNumData());
			outIssuingPush.setAcquiringUser(temp.getAcquiringUser());
			outIssuingPush.setAcquiringUserPhone(temp.getAcquiringUserPhone());
			outIssuingPush.setSalesman(temp.getSalesman());
			outIssuingPush.setBusinessPhone(temp.getBusinessPhone());
			outIssuingPush.setBusinessEmail(temp.getBusinessEmail());
			// A missing receipt date, or one that fails strict yyyy-MM-dd parsing in isValidDate,
			// ends processing with code 004 before anything is written. The query message is set
			// to N and saved so the failure is recorded.
			if (temp.getReceiptDate() == null || !isValidDate(temp.getReceiptDate())) {
				queryMessage.setState("N");
				queryMessage.setErrorMessage("时间格式不正确");
				queryMessage.setModifyDate(new Timestamp(System.currentTimeMillis()));
				queryMessageService.update(queryMessage);
				errorMsg = "时间格式不正确";
				transResult.setResultCode("004");
				transResult.setResultInfo(errorMsg);
				return transResult;
			}
			outIssuingPush.setReceiptDate(temp.getReceiptDate());
			outIssuingPush.setAcquiringUserPhone(temp.getAcquiringUserPhone());
			outIssuingPush.setAcquiringUserEmail(temp.getAcquiringUserEmail());
			outIssuingPush.setRemark(temp.getRemark());
			// Shunting is copied from the policy configuration only when a policy code is present;
			// otherwise it stays unset.
			if (temp.getPolicyCode() != null) {
				ClaimPolicyCfg policyCfg = claimPolicyCfgService.getAllDate(temp.getPolicyCode());
				outIssuingPush.setShunting(policyCfg.getShunting());
			}
			outIssuingPush.setOrganId(temp.getOrganId());
			outIssuingPush.setTpaId(tpaId);
			// The claim row is inserted before the loop because each accident row is linked
			// through outIssuingPush.getId() after this insert.
			claimInfoDao.outCreate(outIssuingPush);
			// The null check in the loop condition lets a request without an accident list still
			// finish. Entries are inserted one at a time, each tied to the new claim id.
			for (int i = 0; temp.getAccidentsInfoList() != null && i < temp.getAccidentsInfoList().size(); i++) {
				AccidentsInfoList accidentsInfoList = temp.getAccidentsInfoList().get(i);
				// 出险人信息
				accidentsInfoList.setClaimInfoId(outIssuingPush.getId());

				accidentsInfoList.setName(accidentsInfoList.getName());
				accidentsInfoList.setIdNumber(accidentsInfoList.getIdNumber());
				accidentsInfoList.setDataNum(accidentsInfoList.getDataNum());
				accidentsInfoList.setBillNum(accidentsInfoList.getBillNum());
				accidentsInfoList.setApplyMoney(accidentsInfoList.getApplyMoney());
				accidentsInfoDao.createOutAccidents(accidentsInfoList);
			}
			// This runs only after every accident row is inserted and is keyed by the serial
			// number.
			claimInfoDao.updatePushDirection(serialNumber);

			// 更新接收upi出单信息接口轨迹为T1
			ClaimOutPutTrack track = new ClaimOutPutTrack();
			track.setSerialNumber(serialNumber);
			track.setPolicyCode(temp.getPolicyCode());
			track.setState("T1");
			track.setCreateDate(new Timestamp(System.currentTimeMillis()));
			// The track is looked up with the serial number, policy code and state T1 set on
			// track. If a T1 record is found, only its create date is refreshed; if none is found,
			// or the found one has another state, a new T1 row is inserted.
			ClaimOutPutTrack update = claimOutPutTrackDao.queryTrackMsgForUpdate(track);
			if ((update != null && "T1".equals(update.getState()))) {
				update.setCreateDate(new Timestamp(System.currentTimeMillis()));
				claimOutPutTrackDao.updateTrackMsg(update);
			} else {
				claimOutPutTrackDao.create(track);
			}
			return transResult;
		}
		// Reached only when every field in the acceptance check is null or empty: the message is
		// marked N and saved, and code 001 is returned.
		queryMessage.setState("N");
		queryMessage.setErrorMessage("收单信息不能为空");
		queryMessage.setModifyDate(new Timestamp(System.currentTimeMillis()));
		queryMessageService.update(queryMessage);
		errorMsg = "不能为空";
		transResult.setResultCode("001");
		transResult.setResultInfo(errorMsg);
		return transResult;
	}
	
	@Override
	public RecePack notAcceptRemoveCase(Object request, QueryMessage queryMessage) {
		// Unlike outIssuingPush, this method never calls queryMessageService. It sets the state
		// and dates on queryMessage and returns it in the RecePack with the JsonResult, leaving
		// persistence to the caller.
		JsonResult transResult = JsonResult.build("000", "恭喜您，处理成功！");
		RecePack recPa = new RecePack();
		String errorMsg = "";
		// The request must be a NotClaimAcceptRemoveCaseRequest; any other type throws
		// ClassCastException here.
		NotClaimAcceptRemoveCaseRequest oipr = (NotClaimAcceptRemoveCaseRequest) request;
		NotClaimAcceptRemoveCase temp = oipr.getTxLifeRequestJson().getObject();
		queryMessage.setKeyMessage(temp.getBatchCode());// 批次号,当前类型为非立案时的
		queryMessage.setMessageType(oipr.getTxLifeRequestJson().getTransType());
		// Batch code and register conclusion are both required, while the no-register cause may be
		// empty. Missing either one returns 003 with the message marked N.
		if ((temp.getBatchCode() == null || "".equals(temp.getBatchCode()))
				|| (temp.getRegisterConclusion() == null || "".equals(temp.getRegisterConclusion()))) {
			queryMessage.setState("N");
			queryMessage.setErrorMessage("不予立案信息不能为空!");
			queryMessage.setModifyDate(new Timestamp(System.currentTimeMillis()));

			errorMsg = "不能为空";
			transResult.setResultCode("003");
			transResult.setResultInfo(errorMsg);
			recPa.setJs(transResult);
			recPa.setPa(queryMessage);
			return recPa;
		}
		String batchCode = temp.getBatchCode();
		ClaimAcceptInfo acceptInfo = dao.getByBatchCode(batchCode);
		// An unknown batch code counts as success: state Y and code 000 are returned and no
		// records change.
		if (acceptInfo == null) {
			queryMessage.setState("Y");
			queryMessage.setModifyDate(new Timestamp(System.currentTimeMillis()));
			transResult.setResultCode("000");
			transResult.setResultInfo("恭喜您，处理成功！");
			recPa.setJs(transResult);
			recPa.setPa(queryMessage);
			return recPa;
		} else {
			// Only cases in state A1 are processed. Any other state returns 096 with the message
			// marked N.
			if (!"A1".equals(acceptInfo.getState())) {
				queryMessage.setState("N");
				queryMessage.setErrorMessage("不属于医保通处理范围!");
				queryMessage.setModifyDate(new Timestamp(System.currentTimeMillis()));
				errorMsg = "不属于医保通处理范围！";
				transResult.setResultCode("096");
				transResult.setResultInfo(errorMsg);
				recPa.setJs(transResult);
				recPa.setPa(queryMessage);
				return recPa;
			}
			ClaimAcceptInfo entity = new ClaimAcceptInfo();
			entity.setBatchCode(temp.getBatchCode());
			entity.setNoAcceptReason(temp.getNoregisterCause());
			entity.setClaimResult(temp.getRegisterConclusion());
			// registerConclusion receives the batch code, the no-accept reason and the conclusion,
			// and its error code and description become the response on both branches.
			ClaimNoRegister cpi = service.registerConclusion(entity);
			// Local updates happen only when the register call returns 000. The accept case moves
			// to A10, and its accident records move to D10.
			if ("000".equals(cpi.getErrorCode())) {
				NotClaimAcceptRemoveCase notClaimAcceptRemoveCase = new NotClaimAcceptRemoveCase();
				notClaimAcceptRemoveCase.setBatchCode(temp.getBatchCode());
				notClaimAcceptRemoveCase.setRegisterConclusion(temp.getRegisterConclusion());
				notClaimAcceptRemoveCase.setNoregisterCause(temp.getNoregisterCause());
				notClaimAcceptRemoveCase.setState("A10");
				dao.updateNotAcceptCase(notClaimAcceptRemoveCase);

				ClaimAccidentsInfo accidentsInfo = new ClaimAccidentsInfo();
				accidentsInfo.setClaimAcceptInfoId(acceptInfo.getId());
				accidentsInfo.setState("D10");
				claimAccidentsInfoDao.updateByClaimAcceptInfoId(accidentsInfo);
				queryMessage.setState("Y");
				queryMessage.setModifyDate(new Timestamp(System.currentTimeMillis()));

				transResult.setResultCode(cpi.getErrorCode());
				transResult.setResultInfo(cpi.getErrorDesc());
				recPa.setJs(transResult);
				recPa.setPa(queryMessage);
				return recPa;
			} else {
				// On a non-000 result nothing local is updated, and queryMessage keeps the state
				// it arrived with; only its key and type were changed above.
				transResult.setResultCode(cpi.getErrorCode());
				transResult.setResultInfo(cpi.getErrorDesc());
				recPa.setJs(transResult);
				recPa.setPa(queryMessage);
				return recPa;
			}
		}
	}

	/**
	 * Strict parsing: setLenient(false) rejects out-of-range fields such as month 13, which
	 * lenient mode would roll over. Trailing text after a valid date is still accepted. A null
	 * argument is not caught here, so the caller checks for null first. A new formatter per call
	 * keeps this static method free of shared state.
	 */
	public static boolean isValidDate(String dateStr) {
		boolean convertSuccess = true;
		// 指定日期格式为四位年-两位月份-两位日期，注意yyyy-MM-dd区分大小写；
		Date date = null;
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		try {
			format.setLenient(false);
			date = format.parse(dateStr);
		} catch (ParseException e) {
			// 如果throw java.text.ParseException，就说明格式不对
			convertSuccess = false;
		}
		return convertSuccess;
	}
}
