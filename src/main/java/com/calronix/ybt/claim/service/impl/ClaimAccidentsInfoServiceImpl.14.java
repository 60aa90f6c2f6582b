package com.calronix.ybt.claim.service.impl;

import com.calronix.common.authrity.entity.User;
import com.calronix.common.tools.base.exception.ServiceException;
import com.calronix.ybt.claim.dao.ClaimAcceptInfoDao;
import com.calronix.ybt.claim.dao.ClaimAccidentsInfoDao;
import com.calronix.ybt.claim.entity.ClaimAcceptInfo;
import com.calronix.ybt.claim.entity.ClaimAccidentsInfo;
import com.calronix.ybt.claim.entity.ClaimSingReturnInfo;
import com.calronix.ybt.claim.service.ClaimAcceptInfoService;
import com.calronix.ybt.claim.service.ClaimAccidentsInfoService;
import com.calronix.ybt.claim.service.ClaimSingReturnInfoService;
import com.calronix.ybt.claim.until.interfaceEntity.out.ClaimAccident;
import com.calronix.ybt.claim.until.interfaceEntity.out.OutVetoResponse;
import com.calronix.ybt.claim.until.interfaceEntity.out.SignBatchInfo;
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
	//日志记录
	private Log LOG = LogFactory.getLog(ClaimAccidentsInfoServiceImpl.class);

	@Autowired(required = true)
	private ClaimAccidentsInfoDao dao;
	@Autowired(required = true)
	private ClaimAcceptInfoDao claimAcceptInfoDao;
	@Autowired(required = true)
	private ClaimAcceptInfoService claimAcceptInfoService;
	@Autowired(required = true)
	private ClaimSingReturnInfoService signInfoService;

	@Override
	public Map<Object, Object> checkSignReturn(Long[] ids,
			String signReturnReason, User user, String falg,
			String auditUser, Long[] cacelIds, String queryPrerequisite,
			boolean markAll, String isSign, String id, String batchNum, String policyCode) {
		Map<Object, Object> map = new HashMap<Object, Object>();	
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		int i = dao.ifExitProduct(policyCode);
		map.put("policyCode", policyCode);
		map.put("id", id);
		StringBuffer strIds = new StringBuffer();
		StringBuffer info = new StringBuffer();
		
		if(markAll){
			strIds.append(" and t.id not in (");
			for (int j = 0; j < cacelIds.length; j++) {
				if (j == (cacelIds.length - 1)) {
					strIds.append(cacelIds[j] + ")");
				} else {
					strIds.append(cacelIds[j] + ",");
				}
			}
			strIds.append(" " + queryPrerequisite + "");
		} else{
			strIds.append(" and t.id in (");
			for (int j = 0; j < ids.length; j++) {
				if (j == (ids.length - 1)) {
					strIds.append(ids[j] + ")");
				} else {
					strIds.append(ids[j] + ",");
				}
			}
		}
		map.put("value", strIds);
		
		
		if (i > 0) {
			List<ClaimAcceptInfo> list = claimAcceptInfoDao.getAfterAccept(map);
			if(list == null || list.size() == 0){
				modelMap.put("ret", "0");
			}else{
				
				//当前批次拆件数
				long d = dao.getCountNum(map);
				//总批次单件数
				long e = dao.queryCount(batchNum);
				List<ClaimAcceptInfo> list2 = new ArrayList<ClaimAcceptInfo>();
				if(d == e){//整批
					String ifAll = "all";
					String ifpolicy = "is";
					info.append("因理算顺序,退回当前批次时,");
					for(int h=0; h<list.size(); h++){
						if(h == (list.size()-1)){
							info.append(list.get(h).getBatchCode() + "批次会自动退回至外包商系统!");
						}else{
							info.append(list.get(h).getBatchCode() + "/");
						}
					}
					modelMap.put("ret", "-1");
					modelMap.put("info", info);
					modelMap.put("ifAll", ifAll);
					modelMap.put("ifpolicy", ifpolicy);
					return modelMap;
				}else{//单件分案
					String ifAll = "single";
					String ifpolicy = "is";
					List<ClaimAcceptInfo> list3 = claimAcceptInfoDao.getAfterBatchCode(map);
					if(list3 == null || list3.size() == 0){
						modelMap.put("ret", "0");
					}else{
						info.append("因理算顺序,退回当前分案时,");
						for(int h=0; h<list3.size(); h++){
							if(h == (list3.size()-1)){
								info.append(list3.get(h).getBatchCode() + "批次中所有相同事故者分案会自动退回至外包商系统!");
							}else{
								info.append(list3.get(h).getBatchCode() + "/");
							}
						}
						modelMap.put("ret", "-2");
						modelMap.put("info", info);
						modelMap.put("ifAll", ifAll);
						modelMap.put("ifpolicy", ifpolicy);
						return modelMap;
					}
					
				}
			}
		}else{
			long d = dao.getCountNum(map);
			//总批次单件数
			long e = dao.queryCount(batchNum);
			String ifAll;
			if(d == e){//整批
				ifAll = "all";
			}else{//单件分案
				ifAll = "single";
				
			}
			String ifpolicy = "no";
			List<ClaimAcceptInfo> list = claimAcceptInfoDao.getAfterAccept(map);
			if(list == null || list.size() <= 0 ){
				modelMap.put("ret", "0");
			}else{
				List<ClaimAcceptInfo> list2 = claimAcceptInfoDao.getAfterBatchCode(map);
				if(list2 == null || list2.size() == 0){
					modelMap.put("ret", "0");
				}else{
					info.append("因理算顺序,退回当前批次/分案时,");
					for(int h=0; h<list2.size(); h++){
						if(h == (list2.size()-1)){
							info.append(list2.get(h).getBatchCode() + "批次中所有相同事故者分案会自动退回至外包商系统!");
						}else{
							info.append(list2.get(h).getBatchCode() + "/");
						}
					}
					modelMap.put("ret", "-3");
					modelMap.put("info", info);
					modelMap.put("ifAll", ifAll);
					modelMap.put("ifpolicy", ifpolicy);
					return modelMap;
				}
			}
			
		}
		
		return modelMap;
	}
	
	@Override
	public Map<Object, Object> signReturnOut(String httpCode, Long[] ids,
			String signReturnReason, String ifAll, String ifpolicy, String ret, Long[] cacelIds,
			String queryPrerequisite, boolean markAll, ClaimAcceptInfo claimAcceptInfo,
			User user) {
		LOG.debug("外包商ID:" + claimAcceptInfo.getOutSource()+ "接口编码:" + httpCode);
		SignBatchInfo signBatchInfo = new SignBatchInfo();
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
 
		// 组合签报退回单件数据
		if (cacelIds == null || cacelIds.length == 0) {
			cacelIds = new Long[1];
			cacelIds[0] = 0L;
		}
		StringBuffer strIds = new StringBuffer();
		Map<Object, Object> map = new HashMap<Object, Object>();
		List<ClaimAccident> claimAccidentList = new ArrayList<ClaimAccident>();
		ClaimAccident[] claimAccidentArr;
		StringBuffer bf = new StringBuffer();
		if (markAll) {
			strIds.append(" and t.id not in (");
			for (int i = 0; i < cacelIds.length; i++) {
				if (i == (cacelIds.length - 1)) {
					strIds.append(cacelIds[i] + ")");
				} else {
					strIds.append(cacelIds[i] + ",");
				}
			}
			strIds.append(" " + queryPrerequisite + "");
		} else {
			strIds.append(" and t.id in (");
			for (int i = 0; i < ids.length; i++) {
				if (i == (ids.length - 1)) {
					strIds.append(ids[i] + ")");
				} else {
					strIds.append(ids[i] + ",");
				}
			}
		}
		map.put("value", strIds);
		map.put("id", claimAcceptInfo.getId());
		map.put("policyCode", claimAcceptInfo.getPolicyCode());
		//查询被退回签报批次下所有被选中单件数
		List<ClaimAccidentsInfo> list = selectSingleCode(map);
		
		//查询被退回签报批次下所有未被选中单件数
		List<ClaimAccidentsInfo> list2 = dao.getNowSame(map);
		if(list2 == null || list2.size() == 0){
			
		}else{
			list.addAll(list2);
		}
		
		
		
		ClaimAccident claimAccident = null;
		for (ClaimAccidentsInfo cai : list) {
			claimAccident = new ClaimAccident();
			claimAccident.setClaimNo(cai.getSingleCode());
			claimAccident.setReturnCause(signReturnReason);
			claimAccidentList.add(claimAccident);
		}
		claimAccidentArr = claimAccidentList
				.toArray(new ClaimAccident[claimAccidentList.size()]);
		// 组合签报退回批次数据，调用外包商方法
		signBatchInfo.setBatchNo(claimAcceptInfo.getBatchCode());
		signBatchInfo.setOperateId(user.getUserId());
		signBatchInfo.setReturnCause(signReturnReason);
		//签批退回
		signBatchInfo.setReturnType(2L);
		signBatchInfo.setShunting(claimAcceptInfo.getShunting());
		String fa = "";
		List<ClaimAcceptInfo> listAs = null;
		if("0".equals(ret)){
			
		}else{
			if("is".equals(ifpolicy)){
				if("all".equals(ifAll)){
					fa = "all";
					listAs = claimAcceptInfoDao.getAcceptAndSingle(map);
				}else{
					listAs = claimAcceptInfoDao.getAcceptAndSingleNoAll(map);
				}
			}else{
				listAs = claimAcceptInfoDao.getAcceptAndSingleNoAll(map);
			}
		}
		
		// 要求外包商实现签批退回接口
		OutVetoResponse outVerto = claimAcceptInfoService
				.outSignBack(signBatchInfo, claimAccidentArr, httpCode);
		if (outVerto.getTxLifeResponse().getTransResult().getResultCode()
				.equals("000")) {
			// 删除已退回的单件
			String s = map.get("value").toString();
			s = s.replace("CLAIM_ACCEPT_INFO_ID", "t.CLAIM_ACCEPT_INFO_ID");
			LOG.debug("签批退回map参数替换后值:" + s);
			map.put("value", s);
			deleteAccidents(map, claimAccidentArr);
			map = new HashMap<Object , Object>();
			map.put("NUMBER", claimAccidentList.size());
			map.put("IDSTR", strIds);
			addClaimSignReturn(claimAcceptInfo.getBatchCode(), signReturnReason, map, user, "0");
			if(listAs == null || listAs.size() == 0){
				modelMap.put("ret", "0");
			}else{
				claimAccidentList.clear();
				//待退回单件多批次签批退回
				for(int h=0; h<listAs.size(); h++){
					if(h == 0){
						claimAccident = new ClaimAccident();
						claimAccident.setClaimNo(listAs.get(h).getSingleCode());
						claimAccident.setReturnCause(signReturnReason);
						claimAccidentList.add(claimAccident);
					}else{

						if(listAs.get(h).getBatchCode().equals(listAs.get(h-1).getBatchCode())){
							claimAccident = new ClaimAccident();
							claimAccident.setClaimNo(listAs.get(h).getSingleCode());
							claimAccident.setReturnCause(signReturnReason);
							claimAccidentList.add(claimAccident);
							if(h == (listAs.size()-1)){
								modelMap = signReturnFina(listAs.get(h).getBatchCode(), user, signReturnReason, claimAccidentList, fa, httpCode);
							}
						}else{
							SignBatchInfo signBatch = new SignBatchInfo();
							signBatch.setBatchNo(listAs.get(h-1).getBatchCode());
							signBatch.setOperateId(user.getUserId());
							signBatch.setReturnCause(signReturnReason);
							//签批退回
							signBatch.setReturnType(2L);
							signBatch.setShunting(claimAcceptInfo.getShunting());
							ClaimAccident[] cas = claimAccidentList
									.toArray(new ClaimAccident[claimAccidentList.size()]); 
							claimAccidentList.clear();
							claimAccident = new ClaimAccident();
							claimAccident.setClaimNo(listAs.get(h).getSingleCode());
							claimAccident.setReturnCause(signReturnReason);
							claimAccidentList.add(claimAccident);
							OutVetoResponse outVerto2 = claimAcceptInfoService
									.outSignBack(signBatch, cas, httpCode);
							if(!outVerto2.getTxLifeResponse().getTransResult().getResultCode()
									.equals("000")){
								modelMap.put("ret", "-1");
								modelMap.put("data", "该批次" + signBatch.getBatchNo() + "签批退回失败,原因" + outVerto2.getTxLifeResponse().getTransResult().getResultInfo());
								return modelMap;
							}else{
								if(!fa.equals("all")){
									for (int m = 0; m < cas.length; m++) {
										if (m == (cas.length - 1)) {
											bf.append(cas[m].getClaimNo() + ")");
										} else {
											bf.append("(" + cas[m].getClaimNo() + ",");
										}
									}
									String ss = "and t.id in (SELECT a.id FROM t_claim_accidents_info a where a.single_code in" + bf + ")";
									map.put("valueIds", bf);
									bf.delete(0, bf.length());
									map.put("value", ss);
								}else{
									String ss = "and t.id in (" + "SELECT a.id FROM t_claim_accidents_info a "
											+ "join t_claim_accept_info b on a.claim_accept_info_id = b.id "
											+ "and b.batch_code =" + signBatch.getBatchNo() + "and t.state!='D9'" + ")";
									map.put("value", ss);
									String sf = "(SELECT a.single_code  FROM t_claim_accidents_info a "
											+ "join t_claim_accept_info b on a.claim_accept_info_id = b.id "
											+ "and b.batch_code =" + signBatch.getBatchNo() + "and t.state!='D9'" + ")";
									map.put("valueIds", sf);
								}
								deleteAccidents(map, cas);
								map.put("NUMBER", cas.length);
								String strIdss = dao.getAccidentsIds(map);
								map.put("IDSTR", strIdss);
								addClaimSignReturn(signBatch.getBatchNo(), signReturnReason, map, user, "0");
								modelMap.put("ret", "0");
							}
						}
					}
				}
			}
		} else {
			modelMap.put("ret", "-1");
			modelMap.put("data", outVerto.getTxLifeResponse()
					.getTransResult().getResultInfo());
		}		

		return modelMap;
	}
	
	//退回被退回批次后，再退回其它相关批次
	private Map<Object, Object> signReturnFina(String batchCode, User user, String signReturnReason, List<ClaimAccident> claimAccidentList, String fa, String httpCode){
		SignBatchInfo signBatch = new SignBatchInfo();
		Map<Object , Object> map = new HashMap<Object , Object>();
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		StringBuffer bf = new StringBuffer();
		signBatch.setBatchNo(batchCode);
		signBatch.setOperateId(user.getUserId());
		signBatch.setReturnCause(signReturnReason);
		//签批退回
		signBatch.setReturnType(2L);
		signBatch.setShunting("2");
		ClaimAccident[] cas = claimAccidentList
				.toArray(new ClaimAccident[claimAccidentList.size()]); 
		OutVetoResponse outVerto3 = claimAcceptInfoService
				.outSignBack(signBatch, cas, httpCode);
		if(outVerto3.getTxLifeResponse().getTransResult().getResultCode()
				.equals("000")){
			if(!fa.equals("all")){
				for (int m = 0; m < cas.length; m++) {
					if (m == (cas.length - 1)) {
						bf.append(cas[m].getClaimNo() + ")");
					} else {
						bf.append("(" + cas[m].getClaimNo() + ",");
					}
				}
				String ss = "and t.id in (SELECT a.id FROM t_claim_accidents_info a where a.single_code in" + bf + ")";
				map.put("valueIds", bf);
				map.put("value", ss);
			}else{
				String ss = "and t.id in (" + "SELECT a.id FROM t_claim_accidents_info a "
						+ "join t_claim_accept_info b on a.claim_accept_info_id = b.id "
						+ "and b.batch_code =" + signBatch.getBatchNo() + "and t.state!='D9'" + ")";
				map.put("value", ss);
				String sf = "(SELECT a.single_code  FROM t_claim_accidents_info a "
						+ "join t_claim_accept_info b on a.claim_accept_info_id = b.id "
						+ "and b.batch_code =" + signBatch.getBatchNo() + "and a.state!='D9'" + ")";
				map.put("valueIds", sf);
			}
			deleteAccidents(map, cas);
			map.put("NUMBER", cas.length);
			String strIdss = dao.getAccidentsIds(map);
			map.put("IDSTR", strIdss);
			addClaimSignReturn(signBatch.getBatchNo(), signReturnReason, map, user, "0");
			modelMap.put("ret", "0");
		}else{
			modelMap.put("ret", "0");
			modelMap.put("data", outVerto3.getTxLifeResponse()
					.getTransResult().getResultInfo());
		}
		return modelMap;
	}
	
	
	
	//保存签批退回信息
	public void addClaimSignReturn(String batchNum,String signReturnReason,Map<Object, Object> map,User user,String flag){
		long num = queryCount(batchNum);
        try {
        	if(Long.valueOf(map.get("NUMBER").toString()) == num){
        		ClaimSingReturnInfo info = new ClaimSingReturnInfo();
                info.setBatchCode(batchNum);
                info.setSignReturnReason(signReturnReason);
                info.setCreateUser(user.getRealName());
                info.setModifyUser(user.getRealName());
                info.setCreateDate(new Timestamp(System.currentTimeMillis()));
                info.setModifyDate(new Timestamp(System.currentTimeMillis()));
                info.setDelFlag(flag);
          	    signInfoService.add(info);
        	}else{
        		String[] idStr = (map.get("IDSTR").toString()).replace("and t.id in (",	"").replace(")", "").split(",");
        		for(int i=0; i<idStr.length; i++){
        			ClaimSingReturnInfo info = new ClaimSingReturnInfo();
                    info.setBatchCode(batchNum);
                    info.setClaimAccidentsInfoId(idStr[i].trim());
                    info.setSignReturnReason(signReturnReason);
                    info.setCreateUser(user.getRealName());
                    info.setModifyUser(user.getRealName());
                    info.setCreateDate(new Timestamp(System.currentTimeMillis()));
                    info.setModifyDate(new Timestamp(System.currentTimeMillis()));
                    info.setDelFlag(flag);
              	    signInfoService.add(info);
        		}
        	}
        } catch (Exception e) {
            LOG.debug("保存签批退回信息:" + e.getMessage());
            e.printStackTrace();
            throw new ServiceException("保存签批退回信息,请联系运维人员:"
                            + e.getMessage());
    
        } 
	}

}
