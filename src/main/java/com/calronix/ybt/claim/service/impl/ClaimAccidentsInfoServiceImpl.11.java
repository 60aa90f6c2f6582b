package com.calronix.ybt.claim.service.impl;
import com.calronix.common.authrity.entity.User;
import com.calronix.ybt.claim.dao.ClaimAcceptInfoDao;
import com.calronix.ybt.claim.dao.ClaimAccidentsInfoDao;
import com.calronix.ybt.claim.dao.ClaimBillInfoDao;
import com.calronix.ybt.claim.entity.ClaimAcceptInfo;
import com.calronix.ybt.claim.entity.ClaimAccidentsInfo;
import com.calronix.ybt.claim.entity.ClaimBillInfo;
import com.calronix.ybt.claim.service.ClaimAcceptInfoService;
import com.calronix.ybt.claim.service.ClaimAccidentsInfoService;
import com.calronix.ybt.claim.service.ClaimOutPutTrackService;
import com.calronix.ybt.explainfile.service.ExplainFileService;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("claimAccidentsInfoService")
public class ClaimAccidentsInfoServiceImpl implements ClaimAccidentsInfoService {
	private	Log	LOG = LogFactory.getLog(ClaimAccidentsInfoServiceImpl.class);
	
 	@Autowired(required = true)
	private ClaimAccidentsInfoDao	dao;
	
	@Autowired(required = true)
	private ClaimBillInfoDao cbidao;
	
	@Autowired(required = true)
	private ClaimAcceptInfoDao claimAcceptInfoDao;
	
	@Autowired(required = true)
	private ClaimAcceptInfoService claimAcceptInfoService;

	@Autowired(required = true)
	private ExplainFileService explainFileService;
	@Autowired(required = true)
	private ClaimOutPutTrackService claimOutPutTrackService;
	
	@Override
	public Map<Object, Object> submitBatchApproval(Long[] changeIds, Long[] cacelIds, String queryPrerequisite, boolean flagAll, User user, Long batchId,String policyCode,String[] listId) {
  		Map<Object, Object> modelMap = null;

		if (cacelIds == null || cacelIds.length == 0) {
			cacelIds = new Long[1];
			cacelIds[0] = 0L;
		}
		StringBuffer	str = new	StringBuffer();
		if (flagAll) {
			str.append(" and t.id not in (");
			for (int	i = 0; i < cacelIds.length; i++) {
				if (i == cacelIds.length - 1) {
					str.append(cacelIds[i] + ")");
				} else {
					str.append(cacelIds[i] + ",");
				}
			}
			if(listId!=null){
			for(int j=0;j<listId.length;j++){
				//插入到" and t.id not in ("之后
				str.insert(18,listId[j]+",");
			}
		   }
			str.append(" " + queryPrerequisite);
		} else {
			str.append(" and t.id in (");
			for (int i = 0; i < changeIds.length; i++) {
				if (i == changeIds.length - 1) {
					str.append(changeIds[i] + ")");
				} else {
					str.append(changeIds[i] + ",");
				}
			}
			if(listId!=null){
			str.append(" and t.id not in (");
			for(int j=0;j<listId.length;j++){
				if (j==listId.length - 1) {
					str.append(listId[j]+")");
				} else {
				str.append(listId[j]+",");
				}
			 }
		   }
		}
		Map<Object, Object> modelMap2 = new HashMap<Object, Object>();
		Map<Object, Object> mapAll = new HashMap<Object, Object>();
		mapAll.put("userId", user.getUserId().toString());
		mapAll.put("value", str);
		String str1 = dao.getStateE2All(mapAll);
		str1 = str1 == null ? "" : str1;
		if (!"".equals(str1)) {
			str1 += "存在未完成的调查件，请先完成调查件！";
			modelMap2 = new HashMap<Object, Object>();
			modelMap2.put("msg", str1);
			modelMap2.put("ret", "1");
			if (LOG.isDebugEnabled()) {
				LOG.debug("直接审核通过的批次案件存在" + str1 + "未完成的调查件，请先完成调查件！");
			}
			return modelMap2;
		}
		String s = dao.isComputeAll(mapAll);
		s = s == null ? "" : s;
		if (!"".equals(s)) {
			s += "存在未理算的票据，或者异步处理中数据，请理算完成后再提交！";
			modelMap2 = new HashMap<Object, Object>();
			modelMap2.put("msg", s);
			modelMap2.put("ret", "1");
			if (LOG.isDebugEnabled()) {
				LOG.debug("直接审核通过的批次案件存在" + s + "存在未理算的票据，或者异步处理中数据");
			}
			return modelMap2;
		}
		String flag = "check";
		Map<Object, Object> modelMap3 = checkBillAmount(changeIds,  cacelIds,  queryPrerequisite,  flagAll,  user,  batchId,  policyCode, flag);
		if(modelMap3.containsKey("msg")){
			return modelMap3;
		}
		Boolean bz = true;
		if(!flagAll){
		    String[] splitStr = str.toString().split(",");
			int num = splitStr.length;
			int num1 = num;
			modelMap=new HashMap<Object, Object>();
			modelMap.put("IDSTR",str);
			modelMap.put("NUMBER", num1);
			}else{
				String straid = dao.queryAccidentsIdStr(mapAll);//主动型获取符合条件的案件id
				modelMap=new HashMap<Object, Object>();
				modelMap.put("IDSTR",straid);
			}
		
			
		int stateD4AndD5 = dao.getStateD4AndD5(batchId);
			
			modelMap.put("ret", "0");
			if(stateD4AndD5!=0){
			if (bz) {
				dao.updateAcceptFlag(mapAll);
				dao.updateByClaimAcceptInfoIds(mapAll);
				dao.updateByAll(mapAll);
				//签名转授权批量记录操作
				if (user.getAuthorizedUserId() != null) {
					LOG.debug("开始转授权批量记录操作");
					List<ClaimAccidentsInfo> authAccidents= dao.getAuthAccidents1(mapAll);
					Map<Object, Object> imgMap = new HashMap<Object, Object>();
					ClaimAcceptInfo ca=claimAcceptInfoDao.findById(authAccidents.get(0).getClaimAcceptInfoId());
					Timestamp insertTime =explainFileService.authorizedBatchRecord(authAccidents, user, ca, "直接审核通过提交签批");
					LOG.debug("转授权批量记录操作结束,耗时:"+insertTime.getTime()/1000.0+"秒");
				}
			}
			}else{
				if (bz) {
					dao.updateAcceptFlag(mapAll);
					dao.updateByClaimAcceptInfoIds(mapAll);
					dao.updateByAllSign(mapAll);
					ClaimAcceptInfo claimAcceptInfo=new ClaimAcceptInfo();
					claimAcceptInfo.setId(batchId);
					claimAcceptInfo.setSignUser(null);
					claimAcceptInfo.setSignDate(null);
					claimAcceptInfoDao.updateSign(claimAcceptInfo);	
					//签名转授权批量记录操作
					if (user.getAuthorizedUserId() != null) {
						LOG.debug("开始转授权批量记录操作");
						List<ClaimAccidentsInfo> authAccidents= dao.getAuthAccidents1(mapAll);
						Map<Object, Object> imgMap = new HashMap<Object, Object>();
						ClaimAcceptInfo ca=claimAcceptInfoDao.findById(authAccidents.get(0).getClaimAcceptInfoId());
						Timestamp insertTime =explainFileService.authorizedBatchRecord(authAccidents, user, ca, "直接审核通过提交签批");
						LOG.debug("转授权批量记录操作结束,耗时:"+insertTime.getTime()/1000.0+"秒");
					}
				}
			}
		ClaimAcceptInfo findByPrimaryKey = claimAcceptInfoService.findByPrimaryKey(batchId);
		String mark="提交签批";
		boolean ifAllReturn = claimAcceptInfoService.ifAllReturn(findByPrimaryKey.getBatchCode(),mark);
		if(ifAllReturn){
			String state="T4";
			claimOutPutTrackService.addCaseTrack(findByPrimaryKey.getBatchCode(),findByPrimaryKey.getReceivingUnitNumber(), findByPrimaryKey.getPolicyCode(), state);
		}
			return modelMap;
	}

	@Override
	public Map<Object, Object> checkBillAmount(Long[] changeIds, Long[] cacelIds, String queryPrerequisite, boolean flagAll,
			User user, Long batchId,String policyCode,String flag) {
		LOG.debug("checkBillAmount方法参数:"
				+ "changeIds:"+changeIds
				+ "cacelIds:"+cacelIds
				+ "queryPrerequisite:"+queryPrerequisite
				+ "flagAll:"+flagAll
				+ "batchId:"+batchId
				+ "policyCode:"+policyCode
				+ "flag:"+flag);
		StringBuffer	strIdsSec = new	StringBuffer();
		Map<Object, Object> modelMap3 =new HashMap<Object, Object>();
		Map<Object, Object> mapSec = new HashMap<Object, Object>();
		if (flagAll) {
			if(flag!="signPass"){
				strIdsSec.append(" and t.id not in (");
			}
			for (int	i = 0; i < cacelIds.length; i++) {
				if (i == cacelIds.length - 1) {
					strIdsSec.append(cacelIds[i] + ")");
				} else {
					strIdsSec.append(cacelIds[i] + ",");
				}
			}
			if(flag!="signPass"){
				strIdsSec.append(" and  t.CLAIM_ACCEPT_INFO_ID = "+batchId+" and t.state in ('D3','E2') and audit_user = "+user.getUserId());
			}else{
				strIdsSec.append(" and  t.CLAIM_ACCEPT_INFO_ID = "+batchId+" and t.state in ('D4','D5')");
			}
		}else {
			strIdsSec.append(" and t.id in (");
			for (int i = 0; i < changeIds.length; i++) {
				if (i == changeIds.length - 1) {
					strIdsSec.append(changeIds[i] + ")");
				} else {
					strIdsSec.append(changeIds[i] + ",");
				}
			}
		}
		mapSec.put("valueSec", strIdsSec);//全选拼接sql(选中的)

		Map<Object,Object>  mapC=new HashMap<>();
		mapC.put("batchId", batchId);
		mapC.put("policyCode", policyCode);
		mapC.put("valueSec", strIdsSec);
		LOG.debug("全选拼接sql(选中的)"+strIdsSec);
		List<ClaimBillInfo> claimBillInfo = cbidao.getBillS(mapSec);
		StringBuffer sb=new StringBuffer();
		int k=0;
		if(claimBillInfo.size()!=0){
			StringBuffer	values = new	StringBuffer();
			if (!flagAll) {
				values.append(" and t.id not in (");
				for (int i = 0; i < changeIds.length; i++) {
					if (i == changeIds.length - 1) {
						values.append(changeIds[i] + ")");
					} else {
						values.append(changeIds[i] + ",");
					}
				}
			}else {
				values.append("and t.id not in (0)  and  (t.CLAIM_ACCEPT_INFO_ID ="+batchId+"and t.audit_user !="+user.getUserId()+")"+"or t.CLAIM_ACCEPT_INFO_ID !="+batchId);
			}
			LOG.debug("全选拼接sql(未选中)"+values);
			List<ClaimAccidentsInfo> cnct=new ArrayList<ClaimAccidentsInfo>(); 
			for (ClaimBillInfo claimBillInfo2 : claimBillInfo) {
				mapC.put("billCode",claimBillInfo2.getBillCode());
				mapC.put("hospital",claimBillInfo2.getHospital());
			    Double	amount = cbidao.getPayAmount(mapC);
				if(amount>claimBillInfo2.getHappenAmount().doubleValue()){
					k=k+1;
					 dao.getAccidentCodeInfo(mapC);
					 mapC.put("values", values);
					 cnct = dao.getBatchAndAccidentCodeInfo(mapC);

					if(k==1){
					if("".equals(flag)){

					}else{
						if(k!=claimBillInfo.size()-1){
							sb.append(claimBillInfo2.getBillCode());
						 }else{
					    	sb.append(claimBillInfo2.getBillCode()+"、");
					     }
					}
					}else{
						if(flag!="save"){
							if(k!=claimBillInfo.size()-1){
						    	sb.append(claimBillInfo2.getBillCode());
						    }else{
						    	sb.append(claimBillInfo2.getBillCode()+"、");
						    }
						}else{
							if(flag!="signPass"){
								if(k!=claimBillInfo.size()-1){
							    	sb.append(claimBillInfo2.getBillCode());
							    }else{
							    	sb.append(claimBillInfo2.getBillCode()+"、");
							    }
							}else{
								if(k!=claimBillInfo.size()-1){
							    	sb.append(claimBillInfo2.getBillCode());
							    }else{
							    	sb.append(claimBillInfo2.getBillCode()+"、");
							    	}
					        }
				         }
				    }
				}
			}
			 if(flag.equals("sign")){
				 sb.append("票据为拆分票据,其总的赔付金额大于发生金额,无法提交签批!");
			   }else if(flag.equals("save")){
				   sb.append("票据为拆分票据,其总的赔付金额大于发生金额,无法保存成功!");
			    }else if(flag.equals("signPass")){
			    	sb.append("票据为拆分票据,其总的赔付金额大于发生金额,无法签批通过!");
			    }else{
			    	sb.append("票据为拆分票据,其总的赔付金额大于发生金额,无法直接审核通过!");
			    }
			if(LOG.isDebugEnabled()){
				LOG.debug(sb);
			}
			if(k > 0) {
			   modelMap3 =new HashMap<Object, Object>();
			   modelMap3.put("msg", sb);
			   modelMap3.put("ret", "1");
		    }
		    return modelMap3;
	    }
		return modelMap3;
	}

	@Override
	public Long queryCancelValidateIdLength(Long[] changeIds, Long[] cacelIds, String queryPrerequisite,
			boolean markFlag, Long claimAcceptInfoId) {
		LOG.debug("into-queryCancelValidateIdLength");
		if (cacelIds == null || cacelIds.length == 0) {
			cacelIds = new Long[1];
			cacelIds[0] = 0L;
		}
		StringBuffer	str = new	StringBuffer();
		if (markFlag) {
			str.append(" and t.id not in (");
			for (int	i = 0; i < cacelIds.length; i++) {
				if (i == cacelIds.length - 1) {
					str.append(cacelIds[i] + ")");
				} else {
					str.append(cacelIds[i] + ",");
				}
			}
			str.append(" " + queryPrerequisite);
		} else {
			str.append(" and t.id in (");
			for (int i = 0; i < changeIds.length; i++) {
				if (i == changeIds.length - 1) {
					str.append(changeIds[i] + ")");
				} else {
					str.append(changeIds[i] + ",");
				}
			}
		}
		Map map = new HashMap<>();
		map.put("acceptId", claimAcceptInfoId);
		map.put("value", str);
		LOG.debug(str);
		Long total = dao.getCancelValidate(map);
		if (LOG.isDebugEnabled()) {
			LOG.debug("out-updateBatchAsynchronousState,查询得到的总条数为" + total);
		}
		return total;
	}
	

	@Override
	public Map<Object, Object> signReturn2(Long[] ids, String signReturnReason,
			User user, String falg,String auditUser, Long[] cacelIds,
			String queryPrerequisite, boolean markAll, String isSign) {
		int ret;
		String	idstr;
		LOG.debug("签批退回开始  "+falg);
		if (cacelIds == null || cacelIds.length == 0) {
			cacelIds = new Long[1];
			cacelIds[0] = 0L;
		}
		queryPrerequisite = queryPrerequisite.toString().replaceAll("CLAIM_ACCEPT_INFO_ID", "c.CLAIM_ACCEPT_INFO_ID");
		queryPrerequisite = queryPrerequisite.toString().replaceAll("state", "c.state");
		StringBuffer	str = new	StringBuffer();
		if (markAll) {
			str.append(" and c.id not in (");
			for (int	i = 0; i < cacelIds.length; i++) {
				if (i == cacelIds.length - 1) {
					str.append(cacelIds[i] + ")");
				} else {
					str.append(cacelIds[i] + ",");
				}
			}
			str.append(" " + queryPrerequisite);
		} else {
			str.append(" and c.id in (");
			for (int i = 0; i < ids.length; i++) {
				if (i == ids.length - 1) {
					str.append(ids[i] + ")");
				} else {
					str.append(ids[i] + ",");
				}
			}
		}
		
		if("2".equals(isSign)||"0".equals(isSign)||"".equals(isSign)){
			isSign = null;
		}
		Map<Object, Object> map = new HashMap<Object, Object>();
		map.put("userId", user.getUserId());
		map.put("value", str);
		map.put("auditUser", auditUser);
		map.put("isSign", isSign);
		map.put("signReturnReason",signReturnReason);
		map.put("falg", falg);
		claimAcceptInfoDao.updateStateByBatchCode1(map);
		 ret = dao.updateToD8A(map);

		 idstr = dao.queryAccidentsId(str.toString());
		 map = new HashMap<Object, Object>();
		 map.put("NUMBER",ret);
		 map.put("IDSTR", idstr);
		 LOG.debug("签批退回结束");
		 return map;
			}
			
}
