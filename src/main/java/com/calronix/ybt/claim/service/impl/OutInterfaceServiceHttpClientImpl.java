/*
 * Handles two inbound requests and records each one's outcome on the caller's QueryMessage.
 * outIssuingPush stores a receipt header and its list of accident entries. OutCaseFeedBack checks
 * a case-status feedback against the stored receipt for its serial number, then adds or refreshes
 * a track record. Both methods mark the QueryMessage "Y" or "N", stamp its modify date and save it
 * through queryMessageService. Each returns a JsonResult that starts as code "000" and is switched
 * to "001" with error text when the request is rejected.
 */
package com.calronix.ybt.claim.service.impl;

import com.calronix.ybt.claim.dao.AccidentsInfoDao;
import com.calronix.ybt.claim.dao.ClaimInfoDao;
import com.calronix.ybt.claim.dao.ClaimOutPutTrackDao;
import com.calronix.ybt.claim.entity.AccidentsInfoList;
import com.calronix.ybt.claim.entity.ClaimOutPutTrack;
import com.calronix.ybt.claim.entity.OutIssuingPush;
import com.calronix.ybt.claim.entity.QueryMessage;
import com.calronix.ybt.claim.service.OutInterfaceServiceHttpClient;
import com.calronix.ybt.claim.service.QueryMessageService;
import com.calronix.ybt.claim.until.interfaceEntity.CaseFeedBack;
import com.calronix.ybt.claim.until.interfaceEntity.OutCaseFeedBackRequest;
import com.calronix.ybt.claim.until.interfaceEntity.OutIssuingPushRequest;
import com.calronix.ybt.claim.until.interfaceEntity.out.JsonResult;

import java.sql.Timestamp;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("OutIssuingPushHttpClientImpl")
public class OutInterfaceServiceHttpClientImpl implements OutInterfaceServiceHttpClient{
	/**
	 * Used only by the debug lines in OutCaseFeedBack.
	 */
	private Log LOG = LogFactory.getLog(OutInterfaceServiceHttpClientImpl.class);
	@Autowired(required=true)
	private QueryMessageService queryMessageService;
	@Autowired(required = true)
	private ClaimInfoDao claimInfoDao;
	@Autowired(required = true)
	private AccidentsInfoDao accidentsInfoDao;
	@Autowired(required = true)
	private ClaimOutPutTrackDao claimOutPutTrackDao;

	@Override
	public JsonResult outIssuingPush(Object cbv, QueryMessage queryMessage) {
		JsonResult transResult = JsonResult.build("000", "恭喜您，处理成功！");
		String errorMsg = "";
		OutIssuingPushRequest oipr = (OutIssuingPushRequest) cbv;
		OutIssuingPush temp = oipr.getTxLifeRequestJson().getObject();
		
		// The key and type are set before validation, so a rejected push is still saved under its
		// serial number and type "C80000034".
		queryMessage.setKeyMessage(temp.getSerialNumber());
		queryMessage.setMessageType("C80000034");
		
		// The push passes if any one of the listed fields is non-null and non-empty; serialNumber
		// and policyCode are not checked here. For example, a push with only receiptDate set is
		// accepted. A non-null accident list counts as present even when it is empty, because a
		// list never equals the empty string.
		if ((temp.getInsuredUnits() != null && !"".equals(temp.getInsuredUnits())) || (temp.getTotalNumber() != null && !"".equals(temp.getTotalNumber())) 
				|| (temp.getTotalNumBill() != null && !"".equals(temp.getTotalNumBill())) || (temp.getAcquiringUser() != null && !"".equals(temp.getAcquiringUser())) 
				|| (temp.getTotalNumber() != null && !"".equals(temp.getTotalNumber())) || (temp.getReceiptDate() != null && !"".equals(temp.getReceiptDate())) 
				|| (temp.getAccidentsInfoList() != null && !"".equals(temp.getAccidentsInfoList()))) {
			
			// Fields are copied into a fresh entity instead of saving temp itself; null fields are
			// copied as null.
			OutIssuingPush outIssuingPush = new OutIssuingPush();
			outIssuingPush.setSerialNumber(temp.getSerialNumber());//设置寿险公司的流水号
			outIssuingPush.setPolicyCode(temp.getPolicyCode());//保单号
			outIssuingPush.setInsuredUnits(temp.getInsuredUnits());//被保险机构
			outIssuingPush.setOperatorUser(temp.getOperatorUser());//操作人
			outIssuingPush.setOperatorPhone(temp.getOperatorPhone());//操作人电话
			outIssuingPush.setTotalNumber(temp.getTotalNumber());//总人数
			outIssuingPush.setTotalNumBill(temp.getTotalNumBill());//收单人数
			outIssuingPush.setTotalNumData(temp.getTotalNumData());//收料人数
			outIssuingPush.setAcquiringUser(temp.getAcquiringUser());//收单人
			outIssuingPush.setReceiptDate(temp.getReceiptDate());//收单日期
			outIssuingPush.setAcquiringUserPhone(temp.getAcquiringUserPhone());//收单人电话
			outIssuingPush.setAcquiringUserEmail(temp.getAcquiringUserEmail());//收单人邮箱
			outIssuingPush.setRemark(temp.getRemark());//备注
			// The header row is written before any accident rows.
			claimInfoDao.outCreate(outIssuingPush);
			//出险人列表
			for (int i = 0; temp.getAccidentsInfoList() != null && i < temp.getAccidentsInfoList().size(); i++) {
				AccidentsInfoList accidentsInfoList = temp.getAccidentsInfoList().get(i);
				accidentsInfoList.setName(accidentsInfoList.getName());
				accidentsInfoList.setIdNumber(accidentsInfoList.getIdNumber());
				accidentsInfoList.setDataNum(accidentsInfoList.getDataNum());
				accidentsInfoList.setBillNum(accidentsInfoList.getBillNum());
				accidentsInfoList.setApplyMoney(accidentsInfoList.getApplyMoney());
				accidentsInfoDao.createOutAccidents(accidentsInfoList);
			}
			
			// Reached only if every DAO call above returned normally; an exception propagates and
			// skips this "Y" save.
			queryMessage.setState("Y");
			queryMessage.setModifyDate(new Timestamp(System.currentTimeMillis()));
			queryMessageService.update(queryMessage);
			
		}else {	
			queryMessage.setState("N");
			queryMessage.setErrorMessage("收单信息不能为空");
			queryMessage.setModifyDate(new Timestamp(System.currentTimeMillis()));
			queryMessageService.update(queryMessage);
			errorMsg = "不能为空";
			transResult.setResultCode("001");
			transResult.setResultInfo(errorMsg);
			return transResult;
		}
		return transResult;
	}

	@Override
	public JsonResult OutCaseFeedBack(Object object, QueryMessage queryMessage) {
		JsonResult transResult = JsonResult.build("000", "恭喜您，处理成功！");
		String errorMsg = "";
		String handStatus = "";
		OutCaseFeedBackRequest cfr = (OutCaseFeedBackRequest) object;
		CaseFeedBack temp = cfr.getTxLifeRequestJson().getObject();
		queryMessage.setKeyMessage(temp.getSerialNumber());
		queryMessage.setMessageType(cfr.getTxLifeRequestJson().getTransType());
		
		// This negated any-of check rejects only when serialNumber, batchNo and state are all null
		// or empty.
		if (!(((temp.getSerialNumber() != null && !"".equals(temp.getSerialNumber())) || ((temp.getBatchNo() != null
				&& !"".equals(temp.getBatchNo())) || ((temp.getState() != null && !"".equals(temp.getState())))))) 
				) {
			queryMessage.setState("N");
			queryMessage.setErrorMessage("案件状态反馈信息不能为空");
			queryMessage.setModifyDate(new Timestamp(System.currentTimeMillis()));
			queryMessageService.update(queryMessage);
			errorMsg = "不能为空";
			transResult.setResultCode("001");
			transResult.setResultInfo(errorMsg);
			return transResult;
		}else {
			Map<Object, Object> map = new HashMap<>();
			// For state "T1" the hand-status update runs before the serial and policy checks
			// below. It is therefore already issued even if the request is later rejected, for
			// example a T1 request with an unknown serial number.
			if ("T1".equals(temp.getState())) {
				handStatus = "2";//待审核
				map.put("handStatus", handStatus);
				map.put("state", "01");
				map.put("serialNumber", temp.getSerialNumber());
				claimInfoDao.updateHandStatus(map);
			}
			//校验流水号必须存在
			if ((temp.getSerialNumber() != null && !"".equals(temp.getSerialNumber())) && (temp.getState() != null && !"".equals(temp.getState()))) {
				// 校验流水号对应的收单数据是否存在
				String policyCode = claimInfoDao.getPolicyCodeBySerialNum(temp.getSerialNumber());
				// A null or empty policy code means no receipt exists for this serial number,
				// which sends the request to the rejection branch further down.
				if (!"".equals(policyCode) && policyCode != null) {
					LOG.debug("立案审核状态  检查案件状态反馈信息 ");
					// Serial number and state are already known to be non-empty here, so in
					// practice this rejects only "T2" or "T3" requests with an empty batchNo. A
					// "T1" request with an empty batchNo goes on to the track logic.
					if ((("T2".equals(temp.getState()) || ("T3".equals(temp.getState()))) && ((temp.getSerialNumber() == null || "".equals(temp.getSerialNumber())) || (temp.getBatchNo() == null
							|| "".equals(temp.getBatchNo())) || temp.getState() == null || "".equals(temp.getState())))) {
						LOG.debug("立案审核   案件状态反馈信息存在空值，返回错误信息");
						queryMessage.setState("N");
						queryMessage.setErrorMessage("案件状态反馈信息不能为空");
						queryMessage.setModifyDate(new Timestamp(System.currentTimeMillis()));
						queryMessageService.update(queryMessage);
						errorMsg = "不能为空";
						transResult.setResultCode("001");
						transResult.setResultInfo(errorMsg);
						
						return transResult;
					} else {
						//添加轨迹信息
						queryMessage.setState("Y");
						queryMessage.setModifyDate(new Timestamp(System.currentTimeMillis()));
						queryMessageService.update(queryMessage);
						
						LOG.debug("开始添加轨迹信息！");
						// The new track carries batchNo, serial number, state and the current
						// time, and is used as the lookup key before any insert.
						ClaimOutPutTrack track = new ClaimOutPutTrack();
						track.setBatchCode(temp.getBatchNo());
						track.setSerialNumber(temp.getSerialNumber());
						track.setState(temp.getState());
						track.setCreateDate(new Timestamp(System.currentTimeMillis()));
						LOG.debug("查询是否是重复推送的数据，流水号：　" + temp.getSerialNumber());
						ClaimOutPutTrack putTrack = null;
						// 判断案件状态是否是接收案件数据
						if ("T1".equals(temp.getState())) {
							// 查询接收到的数据中是有否重复的批次号，流水号
							putTrack = claimOutPutTrackDao.queryAcceptMsgForUpdate(track);
						} else {
							// States other than "T1" are looked up with queryTrackMsgForUpdate;
							// "T1" uses queryAcceptMsgForUpdate instead.
							putTrack = claimOutPutTrackDao.queryTrackMsgForUpdate(track);
						}

						// When the lookup returns a track with the same state as the request, only
						// its createDate is refreshed, so a repeated push adds no row. For
						// example, the first "T2" push creates a row and a second one updates it.
						// Any other result inserts the new track.
						if (putTrack != null && temp.getState().equals(putTrack.getState())) {
							putTrack.setCreateDate(new Timestamp(System.currentTimeMillis()));// 修改轨迹信息时，保存当前时间
							claimOutPutTrackDao.updateTrackMsg(putTrack);
						} else {
							claimOutPutTrackDao.create(track);
						}
						LOG.debug("添加轨迹信息结束！");
						// The QueryMessage is saved as "Y" a second time, with a fresh modify date
						// taken after the track write.
						queryMessage.setState("Y");
						queryMessage.setModifyDate(new Timestamp(System.currentTimeMillis()));
						queryMessageService.update(queryMessage);
						return transResult;
					}
				} else {
					// Reached when serial number and state are present but no receipt is stored
					// for that serial number.
					LOG.debug("无该流水号的收单信息！");
					queryMessage.setState("N");
					queryMessage.setErrorMessage("无该流水号的收单信息");
					queryMessage.setModifyDate(new Timestamp(System.currentTimeMillis()));
					queryMessageService.update(queryMessage);
					errorMsg = "无该流水号的收单信息";
					transResult.setResultCode("001");
					transResult.setResultInfo(errorMsg);
					return transResult;
				}

			} else {
				// Reached when batchNo alone passed the first check but serial number or state is
				// empty. For example, a request with only batchNo set ends here.
				LOG.debug("案件状态反馈信息存在空值，返回错误信息");
				queryMessage.setState("N");
				queryMessage.setErrorMessage("案件状态反馈信息不能为空");
				queryMessage.setModifyDate(new Timestamp(System.currentTimeMillis()));
				queryMessageService.update(queryMessage);
				errorMsg = "不能为空";
				transResult.setResultCode("001");
				transResult.setResultInfo(errorMsg);
				return transResult;
			}
		}
	}
}
