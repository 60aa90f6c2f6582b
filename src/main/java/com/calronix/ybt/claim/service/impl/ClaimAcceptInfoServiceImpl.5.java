package com.calronix.ybt.claim.service.impl;
import com.calronix.common.tools.base.exception.ServiceException;
import com.calronix.ybt.claim.dao.BillPayDao;
import com.calronix.ybt.claim.dao.BillPayLiabDao;
import com.calronix.ybt.claim.dao.BillPayMidOutputInfoDao;
import com.calronix.ybt.claim.dao.ClaimAcceptInfoDao;
import com.calronix.ybt.claim.dao.ClaimAccidentsInfoDao;
import com.calronix.ybt.claim.dao.ClaimAuthorizedDao;
import com.calronix.ybt.claim.dao.ClaimBillInfoDao;
import com.calronix.ybt.claim.entity.ClaimAcceptInfo;
import com.calronix.ybt.claim.entity.ClaimAccidentsInfo;
import com.calronix.ybt.claim.entity.ClaimBatchVetoReturn;
import com.calronix.ybt.claim.entity.ClaimCaseRejects;
import com.calronix.ybt.claim.entity.ClaimPolicyInfo;
import com.calronix.ybt.claim.entity.ClaimPolicyInfoRequest;
import com.calronix.ybt.claim.entity.PolicyBody;
import com.calronix.ybt.claim.entity.QueryMessage;
import com.calronix.ybt.claim.service.ClaimAcceptInfoService;
import com.calronix.ybt.claim.service.ClaimOutPutTrackService;
import com.calronix.ybt.claim.service.OutSourceService;
import com.calronix.ybt.claim.service.QueryMessageService;
import com.calronix.ybt.claim.service.TpaService;
import com.calronix.ybt.claim.until.interfaceEntity.ClaimRejectReturn;
import com.calronix.ybt.claim.until.interfaceEntity.out.ClaimOutCaseReject;
import com.calronix.ybt.claim.until.interfaceEntity.out.OutVeto;
import com.calronix.ybt.claim.until.interfaceEntity.out.OutVetoResponse;
import com.calronix.ybt.httpclient.entity.TXLifeRequest;
import com.calronix.ybt.httpclient.entity.TransResult;
import com.calronix.ybt.httpclient.service.Communication;
import com.calronix.ybt.httpclient.util.XmlHandleUtils;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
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

@Service("claimAcceptInfoService")
public class ClaimAcceptInfoServiceImpl implements ClaimAcceptInfoService{
	private Log LOG = LogFactory.getLog(ClaimAcceptInfoServiceImpl.class);//日志对象
	@Autowired(required = true)//按类型注入
	private ClaimAcceptInfoDao dao;
	@Autowired(required = true)//按类型注入
	private ClaimAccidentsInfoDao claimAccidentsInfoDao;
	@Autowired(required = true)//按类型注入
	private Communication communicationHttpClient;
	@Autowired(required = true)//按类型注入
	private ClaimOutPutTrackService claimOutPutTrackService;
	@Autowired(required = true)//按类型注入
	private BillPayLiabDao billPayLiabDao;
	@Autowired(required = true)//按类型注入
	private ClaimBillInfoDao claimBillInfoDao;
	@Autowired(required = true)//按类型注入
	private ClaimAuthorizedDao caoDao;
	@Autowired(required = true)//按类型注入
	QueryMessageService queryMessageService;
	@Autowired(required = true)//按类型注入
	private BillPayDao billPayDao;
	@Autowired(required = true)//按类型注入
	private BillPayMidOutputInfoDao billPayMidOutputInfoDao;
	@Autowired(required = true)//按类型注入
	private TpaService tpaService;//外包服务类接口
	@Autowired(required = true)//按类型注入
	private OutSourceService outSourceService;//送外包服务类接口
	
	/** 
	 * <p>Description: 首席否决返回报文</p> 
	 * @param  ims
	 */
	@Override
	public void receiverClaimVeto(ClaimRejectReturn ims) {
		//批次否决信息---遇到vetoType=1时，claimCaseReject为null
		ClaimBatchVetoReturn cbv = ims.getClaimBatchReject();
		//打印首席否决
		LOG.debug("首席否决批次案件号="+cbv.getBatchNo());
		// The incoming veto message is recorded in full, as JSON keyed by batch number, before any
		// state is changed.
		QueryMessage   qm=new QueryMessage();
		qm.setKeyMessage(cbv.getBatchNo());
		qm.setMessageType("首席否决");
		qm.setResponseMessage(JSONObject.fromObject(ims).toString());
		qm.setState("Y");
		qm.setCreateDate(new Timestamp(System.currentTimeMillis()));
		queryMessageService.add(qm);
		//分批单否决
		if(!"1".equals(cbv.getVetoType())){
			//分案否决返回信息
			List<ClaimCaseRejects > list = new ArrayList<ClaimCaseRejects >(Arrays.asList(cbv.getClaimCaseReject()));
			LOG.debug("首席否决分案list="+list);
			// The batch is read once, before the loop, and is used afterwards only for its
			// outsource code and tracking fields, so changes the loop makes to the batch record
			// are not reflected in it.
			ClaimAcceptInfo temp = dao.getByBatchCode(cbv.getBatchNo());
			
			List<ClaimOutCaseReject> listReject=new ArrayList<ClaimOutCaseReject>();
			
			for (ClaimCaseRejects claimCaseReject : list) {
				//分案案件
				ClaimAccidentsInfo entity = claimAccidentsInfoDao.getBySingleCode(claimCaseReject.getClaimNo());
				LOG.debug("首席否决获取分案实体="+entity);
				ClaimAcceptInfo claimAcceptInfo = new ClaimAcceptInfo();
				// Only the id and veto fields are set on this object, so the batch update below
				// changes just those columns.
				claimAcceptInfo.setId(entity.getClaimAcceptInfoId());
				//查询核赔未结论的分案数量
				int count=claimAccidentsInfoDao.getStateToA3andA11Count(entity.getClaimAcceptInfoId());
				LOG.debug("首席否决分案未否决的数量="+count);
				//否决结论：0否决成功
				if ("0".equals(claimCaseReject.getVetoConslusion())) {
					LOG.debug("将外包案件否决成功的分案放入报文实体");
					ClaimOutCaseReject outCaseReject=new ClaimOutCaseReject(); 
					outCaseReject.setClaimNo(claimCaseReject.getClaimNo());
					outCaseReject.setVetoCause(claimCaseReject.getVetoCause());
					outCaseReject.setVetoDate(claimCaseReject.getVetoDate());
					outCaseReject.setVetoDesc(claimCaseReject.getVetoDesc());
					listReject.add(outCaseReject);
					//改变分案状态，否决原因结论
					entity.setState("D9");
					entity.setVetoConclusion(claimCaseReject.getVetoConslusion());
					//取消理由：5—核赔否决
					entity.setCancelUser(entity.getVetoUser());
					entity.setCancelDate(new Timestamp(System.currentTimeMillis()));
					entity.setCancelReason("5");
					entity.setCancelRemark("该分案已被否决");
					//取消转授权操作
					caoDao.updateAccidectState(entity);
					//修改案件状态为A3
					claimAcceptInfo.setState("A3");
					//作废核赔和理算结果
					billPayMidOutputInfoDao.deleteByClaimAccidentsInfoId(entity.getId());
					billPayDao.deleteByClaimAccidentsInfoId(entity.getId());
					//状态更新为D9
					claimAccidentsInfoDao.updateStateToD9(entity);
					claimAccidentsInfoDao.updateQrtz(entity.getId());
					//更改理算信息
					claimBillInfoDao.updateAdjustment(entity.getId());
					//重算批次信息
					ClaimAcceptInfo acceptTemp = dao.getByPrimaryKey(entity.getClaimAcceptInfoId());
					//申请件数减一
					acceptTemp.setApplyNum(acceptTemp.getApplyNum()-1);
					dao.update(acceptTemp);
					LOG.debug("分单否决成功,分单案件号="+claimCaseReject.getClaimNo());
					// Runs after the batch count update so it works from the reduced count.
					updateDeclare(entity.getClaimAcceptInfoId());
			   //2待赔款
			    }else if("2".equals(claimCaseReject.getVetoConslusion())){
			    	//否决结论
					entity.setVetoConclusion(claimCaseReject.getVetoConslusion());
					entity.setVetoErrorCode(claimCaseReject.getErrorCode());
					entity.setVetoErrorDesc(claimCaseReject.getErrorDesc());
					entity.setState("E6");
					claimAcceptInfo.setState("A3");
					claimAcceptInfo.setVetoErrorCode(claimCaseReject.getErrorCode());
					claimAcceptInfo.setVetoErrorDesc(claimCaseReject.getErrorDesc());
					claimAccidentsInfoDao.updateStateToE6(entity);
					LOG.debug("分单否决待赔款追回,分单案件号="+claimCaseReject.getClaimNo());
				//否决结论：1否决失败	
			    }else{
					LOG.debug("分单否决失败,分单案件号="+claimCaseReject.getClaimNo()+";失败信息="+claimCaseReject.getErrorDesc());
					entity.setVetoConclusion(claimCaseReject.getVetoConslusion());
					entity.setVetoErrorCode(claimCaseReject.getErrorCode());
					// Error descriptions longer than 250 characters are cut to their first 250
					// before being stored on the split case and the batch; a null description
					// would throw here.
					if(claimCaseReject.getErrorDesc().length()>250){
						claimCaseReject.setErrorDesc(claimCaseReject.getErrorDesc().substring(0, 250));
					}
					entity.setVetoErrorDesc(claimCaseReject.getErrorDesc());
					entity.setState("D7");
					claimAcceptInfo.setState("A3");
					claimAcceptInfo.setVetoErrorCode(claimCaseReject.getErrorCode());
					claimAcceptInfo.setVetoErrorDesc(claimCaseReject.getErrorDesc());
					claimAccidentsInfoDao.updateStateToD7(entity);
					LOG.debug("否决操作更新的分案信息实体="+entity);
				}
				LOG.debug("否决操作更新的批次信息实体="+claimAcceptInfo);
				// Runs for every split case whatever the conclusion, writing only the id, state A3
				// and any veto error fields set above.
				dao.updateBatch(claimAcceptInfo);	
			}
			LOG.debug("调用首席否决接口通知对应外包商,否决成功的分案数量为："+listReject.size()+
					",大于0 时调用接口");
			// The outsourcer is notified only when the batch has an outsource code and at least
			// one split case was vetoed successfully; split cases that failed or wait for payback
			// are never sent.
			if(temp.getOutSource()!=null && !"".equals(temp.getOutSource()) && listReject.size()>0 ){
				OutVeto veto=new OutVeto();
				ClaimOutCaseReject[] outVoteList = new ClaimOutCaseReject[listReject.size()];
				veto.setBatchNo(cbv.getBatchNo());
				veto.setVetoType(cbv.getVetoType());
				veto.setVetoCause(cbv.getVetoCause());
				veto.setVetoDesc(cbv.getVetoDesc());
				veto.setVetoDate(cbv.getVetoDate());
				veto.setOperateId(cbv.getOperateId());
				for(int i=0;i<listReject.size();i++){
					outVoteList[i]=listReject.get(i);
			     }
				veto.setClaimCaseReject(outVoteList);
				String transType = tpaService.seachOutCode(temp.getOutSource(),"外包商首席否决接口");
				OutVetoResponse response=outSourceService.outVetoAll(veto,transType);
				// A response without a transaction result would throw here, before the result code
				// is checked.
				LOG.debug("调用首席否决接口结束，返回信息为："+response.getTxLifeResponse().getTransResult().getResultInfo());
			     //判断外包商是否成功接收到信息
				if(!"000".equals(response.getTxLifeResponse().getTransResult().getResultCode())){
						//添加推送失败状态
						LOG.debug("分案否决失败添加外包推送失败状态,批次号:"+cbv.getBatchNo());
						// T12 records that pushing the split-case veto to the outsourcer failed.
						String trackState = "T12";
						String failReason="分案否决失败原因"+response.getTxLifeResponse().getTransResult().getResultInfo();
						claimOutPutTrackService.addTrackMsg(temp.getBatchCode(),temp.getReceivingUnitNumber(), temp.getPolicyCode(), trackState, failReason);
				}
			}
		}else{
			//整单否决
			//更改批次表状态
			ClaimAcceptInfo temp = dao.getByBatchCode(cbv.getBatchNo());
			//更新线上系统转任务状态
			temp.setIsElsUpdate(null);
			if ("0".equals(cbv.getVetoConslusion())) {
				//更新转授权操作表
				LOG.debug("更新转授权操作表！");
				// Authorization records are updated before the batch fields below are reset.
				caoDao.updateAllState(temp);
				if(temp.getOutSource()!=null && !"".equals(temp.getOutSource())){
				//调用接口
					LOG.debug("调用外包首席否决接口通知对应外包商");
					// In a whole-batch veto the outsourcer is told without a split-case list, and
					// its response is only logged, never checked.
					OutVeto veto=new OutVeto();
					veto.setBatchNo(cbv.getBatchNo());
					veto.setVetoType(cbv.getVetoType());
					veto.setVetoCause(cbv.getVetoCause());
					veto.setVetoDesc(cbv.getVetoDesc());
					veto.setVetoDate(cbv.getVetoDate());
					veto.setOperateId(cbv.getOperateId());
					String transType = tpaService.seachOutCode(temp.getOutSource(),"外包商首席否决接口");
					OutVetoResponse response=outSourceService.outVetoAll(veto,transType);
					LOG.debug("调用外包首席否决接口结束，返回信息为："+response.getTxLifeResponse().getTransResult().getResultInfo());
					}
				// 整单否决修改案件状态为A1
					temp.setState("A1");
				// 首次签收字段设置为null
					temp.setSignDate(null);
					temp.setSignUser(null);
					temp.setSignReturnReason(null);
					//清空结案及打印信息
					temp.setCloseCaseDate(null);
					temp.setPrintCount(null);
					temp.setPrintDetailCount(null);
					//清除转授权
					temp.setAuthTo(null);
					//整单否决线上系统扭转任务状态
					temp.setIsElsUpdate("1");
				//否决原因结论
					temp.setVetoConclusion(cbv.getVetoConslusion());
				// 更新分案状态
					claimAccidentsInfoDao.updateBatch(temp.getId());
					//作废核赔和理算结果
					billPayMidOutputInfoDao.deleteByClaimAcceptInfoId(temp.getId());
					billPayLiabDao.deleteByClaimAcceptInfoId(temp.getId());
					billPayDao.deleteByClaimAcceptInfoId(temp.getId());
				LOG.debug("整单否决成功,案件号="+cbv.getBatchNo());
				// 添加整单案件实时信息追踪表
				if (temp.getOutSource() == null) {
					String trackState = "T6";
					claimOutPutTrackService.addCaseTrack(temp.getBatchCode(), temp.getReceivingUnitNumber(), temp.getPolicyCode(), trackState);
				}
			}else if("2".equals(cbv.getVetoConslusion())){
				//否决结论
				temp.setVetoConclusion(cbv.getVetoConslusion());
				temp.setVetoErrorCode(cbv.getErrorCode());
				temp.setVetoErrorDesc(cbv.getErrorDesc());
				LOG.debug("整单否决待赔款追回,案件号="+cbv.getBatchNo());
			}else{
				// A failed whole-batch veto is tracked as T12 only for outsourced batches, then
				// the batch moves to A3 and its split cases to D7.
				if (temp.getOutSource() != null) {
					LOG.debug("整单否决失败添加外包推送失败状态,批次号:"+cbv.getBatchNo());
					String trackState = "T12";
					String failReason="整案否决失败"+cbv.getErrorDesc();
					claimOutPutTrackService.addTrackMsg(temp.getBatchCode(),temp.getReceivingUnitNumber(), temp.getPolicyCode(), trackState, failReason);
				}
				//否决结论
				temp.setVetoConclusion(cbv.getVetoConslusion());
				temp.setVetoErrorCode(cbv.getErrorCode());
				temp.setVetoErrorDesc(cbv.getErrorDesc());
				temp.setState("A3");
				//分案改成D7
				claimAccidentsInfoDao.updateBatchTOD7(temp.getId());
				LOG.debug("整单否决失败,分单案件号="+cbv.getBatchNo()+";失败信息="+cbv.getErrorDesc());
			}
			LOG.debug("否决操作更新的批次信息实体="+temp);
			// Every whole-batch path ends by saving the batch, including the "2" case.
			dao.updateBatch(temp);	
		}	
	}
	
	/** 
	 * <p>Description: 保单信息查询 </p> 
	 * @param cpi
	 * @return
	 */
	@Override
	public ClaimPolicyInfo queryPolicyInfo(ClaimPolicyInfoRequest cpi){
		Date date = new Date();
		TXLifeRequest req = new TXLifeRequest();
		req.setTransExeDate(date);
		req.setTransExeTime(date);
		// 谁调用接口谁生成流水号
		req.setTransRefGUID(UUID.randomUUID().toString());
		req.setTransType("C80000012");
		
		//生成业务xml报文
		XmlHandleUtils xmlHandleUtils = new XmlHandleUtils();
		String businessXML = xmlHandleUtils.marshal(cpi, ClaimPolicyInfoRequest.class);
        Map<String,Object> map=new HashMap<String,Object>();
		map.put("keyMessage",cpi.getPolicyCode());
		map.put("messageType","C80000012");
		// The result is either a policy body on success or a bare transaction result on failure;
		// anything else ends in the exception below.
		Object result = communicationHttpClient.submit(req, businessXML, map, PolicyBody.class, TransResult.class);
		LOG.debug(result);
		if(result instanceof TransResult){
			TransResult transResult = (TransResult) result;
			LOG.debug(transResult);
			ClaimPolicyInfo entity=new ClaimPolicyInfo();
				// A bare result with code "000" gives an empty policy info with no error fields
				// set.
				if(!transResult.getResultCode().equals("000")){
					entity.setErrorDesc(transResult.getResultInfo());
					entity.setErrorCode(transResult.getResultCode());
				}
			return entity;
		}else if(result instanceof PolicyBody){
			PolicyBody res = (PolicyBody) result;
			LOG.debug(res);
			// The result code and info are copied onto the returned policy info, so callers read
			// errors from it instead of from an exception.
			ClaimPolicyInfo temp = res.getPolicyInfo();
			temp.setErrorDesc(res.getTransResult().getResultInfo());
			temp.setErrorCode(res.getTransResult().getResultCode());
			return temp;
		}
		throw new ServiceException("调用核心服务错误，请联系系统运维人员！");
	}
	
}
