package com.calronix.ybt.claim.service.impl;
import com.calronix.common.authrity.entity.User;
import com.calronix.common.tools.base.utils.DateHelper;
import com.calronix.ybt.claim.dao.ClaimAcceptInfoDao;
import com.calronix.ybt.claim.dao.ClaimAccidentsInfoDao;
import com.calronix.ybt.claim.dao.ClaimInsureGroupProductDao;
import com.calronix.ybt.claim.dao.ClaimPolicyInfoDao;
import com.calronix.ybt.claim.dao.ClaimProduceExecuteDao;
import com.calronix.ybt.claim.dao.GroupInsuranceAlgorithmDao;
import com.calronix.ybt.claim.entity.ClaimAcceptInfo;
import com.calronix.ybt.claim.entity.ClaimAccidentsInfo;
import com.calronix.ybt.claim.entity.ClaimAsynchronousTask;
import com.calronix.ybt.claim.entity.ClaimInsureGroupProduct;
import com.calronix.ybt.claim.entity.ClaimInsureProduct;
import com.calronix.ybt.claim.entity.ClaimLock;
import com.calronix.ybt.claim.entity.ClaimPolicyInfo;
import com.calronix.ybt.claim.entity.ClaimProductMoney;
import com.calronix.ybt.claim.entity.GroupInsuranceAlgorithm;
import com.calronix.ybt.claim.entity.Insurant;
import com.calronix.ybt.claim.service.ClaimAcceptInfoService;
import com.calronix.ybt.claim.service.ClaimAccidentsInfoService;
import com.calronix.ybt.claim.service.ClaimAsyncInfoService;
import com.calronix.ybt.claim.service.ClaimAsynchronousTaskService;
import com.calronix.ybt.claim.service.ClaimHttpClient;
import com.calronix.ybt.claim.service.ClaimInsureProductService;
import com.calronix.ybt.claim.service.ClaimOutPutTrackService;
import com.calronix.ybt.claim.service.ClaimPolicyInfoService;
import com.calronix.ybt.claim.service.ClaimProductMoneyService;
import com.calronix.ybt.claim.until.interfaceEntity.out.ClaimAccident;
import com.calronix.ybt.claim.until.interfaceEntity.out.OutVetoResponse;
import com.calronix.ybt.claim.until.interfaceEntity.out.SignBack;
import com.calronix.ybt.claim.until.interfaceEntity.out.SignBackRequest;
import com.calronix.ybt.claim.until.interfaceEntity.out.SignBatchInfo;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("claimAcceptInfoService")
public class ClaimAcceptInfoServiceImpl implements ClaimAcceptInfoService{
	private Log LOG = LogFactory.getLog(ClaimAcceptInfoServiceImpl.class);
	@Autowired(required=true)
	private ClaimAcceptInfoDao dao;
	@Autowired(required=true)
	private ClaimAccidentsInfoDao claimAccidentsInfoDao;
	@Autowired(required=true)
	private ClaimPolicyInfoDao claimPolicyInfoDao;
	@Autowired(required=true)
	private ClaimProduceExecuteDao claimProduceExecuteDao;
	@Autowired(required=true)
	private ClaimAccidentsInfoService claimAccidentsInfoService;
	@Autowired(required=true)
	private ClaimAsyncInfoService claimAsyncInfoService;
	@Autowired(required=true)
	private ClaimPolicyInfoService claimPolicyInfoService;

	@Autowired(required=true)
	private ClaimInsureProductService claimInsureProductService;

	@Autowired(required=true)
	private ClaimOutPutTrackService claimOutPutTrackService;
	@Autowired(required=true)
	private ClaimInsureGroupProductDao claimInsureGroupProductDao;
	@Autowired(required=true)
	ClaimHttpClient claimHttpClient;

	@Autowired(required=true)
	private ClaimProductMoneyService claimProductMoneyService;
	@Autowired(required=true)
	private GroupInsuranceAlgorithmDao groupInsuranceAlgorithmDao;
	@Autowired(required=true)
	private ClaimAsynchronousTaskService claimAsynchronousTaskService;
	@Override
	public Map<Object, Object> addClaimAsynchronousTask(ClaimAcceptInfo entity,
			User user, boolean ysshFlag) {
		/**
		 * 签批添加异步任务使用
		 */
		LOG.debug(new StringBuilder("签批添加异步任务，签批异步任务排序插入数据").append(entity.getBatchCode()).toString());
		Map<Object,Object> resultMap = new HashMap<Object, Object>();
		List<ClaimAccidentsInfo> list = null;
		//判断是否公共账户
		ClaimProductMoney claimProductMoney = claimProductMoneyService.getEntityByAcceptInfoId(entity.getId());
		if(claimProductMoney!=null&&claimProductMoney.getFundsProvided()!=null&&("00".equals(claimProductMoney.getFundsProvided()) ||"01".equals(claimProductMoney.getFundsProvided())) ){
			//公共账户  需要去排除被全码部分
			//用于查询不在医社保账户全码案件   且为结案案件
			list = claimAccidentsInfoService.batchAdjustmentSigned(entity.getId());
		}else{
			//查询数据是否 理算状态 为结案案件
			list = claimAccidentsInfoService.querySigned(entity.getId());
		}

		ClaimAsynchronousTask taskEntity = new ClaimAsynchronousTask();
		taskEntity.setBatchCode(entity.getBatchCode());
		taskEntity.setOrgCode(user.getOrganId());
		taskEntity.setPolicyCode(entity.getPolicyCode());
		taskEntity.setTotalNumber(Long.parseLong(new StringBuilder().append(list.size()).toString()));
		taskEntity.setTaskType("2");
		taskEntity.setCreateUser(user.getRealName());
		taskEntity.setCreateDate(new Timestamp(System.currentTimeMillis()));
		taskEntity.setState("5");
		taskEntity.setQrtzState("1");
		taskEntity.setDataVersion(1L);
		taskEntity.setClaimAcceptInfoId(entity.getId());
		taskEntity.setEndNumber(0L);
		taskEntity.setCreateUserId(user.getUserId());
		taskEntity.setNotNumber(Long.parseLong(new StringBuilder().append(list.size()).toString()));
		if (LOG.isDebugEnabled()) {
			LOG.debug("添加理算异步任务信息");
		}
		ClaimAsynchronousTask claimAsynchronousTask =  claimAsynchronousTaskService.add(taskEntity);
		//添加批次异步任务
		String  strIds = new StringBuilder("and t.claim_accept_info_id = ").append(entity.getId()).append(" and t.state in ('D4','D5')").toString();
		Map map =  new HashMap();
		map.put("userId", user.getUserId());
		map.put("value", strIds);
		map.put("claimAsynchronousTask", claimAsynchronousTask.getId());
		map.put("taskType", claimAsynchronousTask.getTaskType());
		if(!ysshFlag){
		 claimAsyncInfoService.addBatchAsync(map);
		}
		resultMap.put("list", list);
		resultMap.put("entity",claimAsynchronousTask);
		return resultMap;
	}
	@Override
	public String isPayInYbt(String policyCode) {
		ClaimPolicyInfo temp = claimPolicyInfoService.getPolicyInfoByPolicyCode(policyCode);
		String flag = "1";
		List<ClaimInsureProduct> claimList = claimInsureProductService.queryProductByPolicyCode(policyCode);
		for (ClaimInsureProduct claim : claimList) {
			if(claim.getProductId().longValue()==61168)
			{
				int num = dao.getProductDate(temp.getValidateDate());
				if(num>0){
					flag = "0";
					temp.setErrorCode("096");
					temp.setErrorDesc("该保单不支持在医保通理赔！");	
					break;
				}

			}
		}
		return flag;
	}
	@Override
	public List<ClaimAcceptInfo> getBatchCodeByIdsAll(String[] ids,String[] cacelIds,boolean flagAll,String queryPrerequisite){
		if(cacelIds != null && cacelIds.length > 0){
			LOG.debug(new StringBuilder("取消的ID长度为 : ").append(cacelIds.length).append("取消的ID内容为 :").append(cacelIds[0]).toString());
		}
		if(cacelIds == null || cacelIds.length == 0 || cacelIds[0].equals("")){
			cacelIds = new String[1];
			cacelIds[0] = "0";
			LOG.debug(new StringBuilder("全选并且没有取消的ID那么拼接的cacelIds为 : ").append(cacelIds[0]).toString());
		}
		StringBuffer strIds = new StringBuffer();
		if(flagAll){
			strIds.append(" and t.id not in (");
			for(int i=0;i<cacelIds.length;i++){
				if(i == (cacelIds.length - 1)){
					strIds.append(new StringBuilder(String.valueOf(cacelIds[i])).append(")").toString());
				}else{
					strIds.append(new StringBuilder(String.valueOf(cacelIds[i])).append(",").toString());
				}
			}
			strIds.append(new StringBuilder(" ").append(queryPrerequisite).toString());
			LOG.debug(new StringBuilder("flagAll为true拼接后的sql: ").append(strIds).toString());
		}else{
			strIds.append(" and t.id in (");
			for(int i=0;i<ids.length;i++){
				if(i==(ids.length-1)){
					strIds.append(new StringBuilder(String.valueOf(ids[i])).append(")").toString());
				}else{
					strIds.append(new StringBuilder(String.valueOf(ids[i])).append(",").toString());
				}
			}
			strIds.append(new StringBuilder(" ").append(queryPrerequisite).toString());
		}
		LOG.debug(new StringBuilder("传入的拼接sql为 : ").append(strIds).toString());
		Map map = new HashMap();
		map.put("value", strIds);
		return dao.getBatchCodeByIdsAll(map);
	}
	@Override
	public Double getPublicAccountAmount(long id) {
		return dao.getPublicAccountAmount(id);
	}
	@Override
	/**
	 * 查询出来一个批次中是否存在预算算法未关联算法
	 * 
	 */
	public String checkYssh(long id) {
		return dao.checkYssh(id);
	}
	/**
	 * 自动填充默认算法
	 * */
	@Override
	public void setYsshDefaultArithmetic(Long policyId,User user) {
		LOG.debug(new StringBuilder("设置默认算法policyId:").append(policyId).toString());
		ClaimPolicyInfo claimPolicyInfo = claimPolicyInfoDao.getPolicyByPolicyId(policyId);
		boolean flag = false;
		String planMode = claimPolicyInfo.getPlanMode();
		String policyCode = claimPolicyInfo.getPolicyCode();
		if("1".equals(planMode) || "2".equals(planMode)){
			claimPolicyInfoDao.deleteAlgorithm(policyCode);
			Long countB = claimPolicyInfoDao.getAlgorithmCountBypolicyCode(policyCode);
			if(countB.longValue()==0){//为B表没有算法
				flag = true;
			}
		}else{
			Long countB = claimPolicyInfoDao.getAlgCountBypolicyCode(policyCode);
			if(countB.longValue()==0){//为B表没有算法
				flag = true;
			}
		}
		int protypeCount = claimInsureGroupProductDao.getArithmeticCount(policyId);
		if(protypeCount==0){
			//获取这个保单下产品及组信息
			List<ClaimInsureGroupProduct> groupList = claimInsureGroupProductDao.getDefaultArithmetic(policyId);
			for (ClaimInsureGroupProduct group : groupList) {
				Map map = new HashMap();
				map.put("policyId", policyId);
				String defauleYsshArithmetic = claimInsureGroupProductDao.getDefauleYsshArithmetic(map);
				LOG.debug(new StringBuilder("默认算法:").append(defauleYsshArithmetic).append("  productCode:").append(group.getProductCode()).toString());
				if(!"".equals(defauleYsshArithmetic) && defauleYsshArithmetic != null){
					GroupInsuranceAlgorithm entity = new GroupInsuranceAlgorithm();
					LOG.debug(new StringBuilder("组与险种算法关联新增信息").append(entity).toString());
					entity.setCreateUser(user.getUserId().toString());
					entity.setModifyUser(user.getUserId().toString());
					entity.setCreateDate(new Timestamp(System.currentTimeMillis()));
					entity.setModifyDate(new Timestamp(System.currentTimeMillis()));
					entity.setDelFlag("0");
					entity.setArithmeticCode(defauleYsshArithmetic);
					entity.setOrgCode(user.getOrganId());
					if(group.getClaimInsureGroupId()!=null && !"".equals(group.getClaimInsureGroupId())){
						entity.setInsureGroupId(group.getClaimInsureGroupId());
					}
					entity.setPolicyId(policyId);
					entity.setProductId(group.getProductId());
					//未关联过算法的件,ClaimInsureGroupId和GroupInfoAlId为空,注意区分
					if(group.getGroupInfoAlId()!=0 && !"".equals(group.getGroupInfoAlId())){
						entity.setId(group.getGroupInfoAlId());
						LOG.debug(new StringBuilder("险种组算法已关联id=").append(group.getGroupInfoAlId()).toString());
					}
					groupInsuranceAlgorithmDao.create(entity);
					groupInsuranceAlgorithmDao.insertFixedElement(entity);
					if (entity.getInsureGroupId() != null && entity.getInsureGroupId()>0) {
						claimProduceExecuteDao.syncUpdateRuleElementFormal(entity.getInsureGroupId(), entity.getProductId(), 
								entity.getId());
					}
				}
			}
		}
		//整个保单计算判断完成后算法都设置成功后更新政策保单表的审核标志和审核时间
		if(flag){
			if("1".equals(planMode) || "2".equals(planMode)){
				flag = claimPolicyInfoService.checkIsAllsetAriForGroup(policyCode);
			}else{
				flag = claimPolicyInfoService.checkIsAllsetAri(policyCode);
			}
		}
		if(flag){
			claimPolicyInfo.setVerifyFlag("3");
			claimPolicyInfo.setVerifyTime(new Timestamp(System.currentTimeMillis()));
			claimPolicyInfo.setVerifyName(user.getUserId().toString());
			claimPolicyInfoDao.update(claimPolicyInfo);
			LOG.debug(new StringBuilder("设置默认算法完成policyId:").append(policyId).toString());
		}
	}
	@Override
	public Long getYsshPolicyCount(Long policyCode) {
		return dao.getYsshPolicyCount(policyCode);
	}

	@Override
	public int isAllPublic(Long id){
		return claimAccidentsInfoDao.getCount(id);
	}

	@Override
	public ClaimAcceptInfo isVeto(Long id){
		return dao.getClaimAcceptById(id);	
	}
	@Override
	public boolean existClaimasync(Long claimAcceptInfoId) {
		LOG.debug(new StringBuilder("existClaimasync:").append(claimAcceptInfoId).toString());
		int count =  claimAccidentsInfoDao.existClaimasync(claimAcceptInfoId);
		if(count == 0){
			return true;
		}else{
			return false;
		}
	}
	/**
	 * 判断时单证还是批量
	 */
	@Override
	public String QueryBatchOrSingle(String code){
		String str="";
		if(code == null || "".equals(code) || "null".equals(code)){
			return str;
		}
		if (LOG.isDebugEnabled()) {
			LOG.debug(new StringBuilder("判断开始,界面输入案件号：").append(code).toString());
		}
		str = dao.queryBatchOrSingle(code);
		return str;
	}

	@Override
	public int isUpload(Long id){
		return claimAccidentsInfoDao.getIsUpload(id);	
	}

	@Override
	public int isEnd(Long id){
		return claimAccidentsInfoDao.getIsEnd(id);	
	}

	@Override
	public int getAcceptIsVeto(String batchcode) {
		return dao.getAcceptIsVeto(batchcode);
	}
	@Override
	public void releaseToPublic(Map<String, Object> map) {
		//修改批次信息
		dao.updateAccept(map);
		claimAccidentsInfoDao.updateAccidents(map);
	}
	//==================================签批管理========================================================
	@Override
	public void signLock(List<ClaimAccidentsInfo> list,User user,String batchCode,String policyCode) {

		if (LOG.isDebugEnabled()) {
			LOG.debug(new StringBuilder("加锁开始，批次案件号＝").append(batchCode).toString());
		}

		ClaimLock lock = new ClaimLock();
		lock.setLockType("1");
		lock.setTpaCode(UUID.randomUUID().toString());
		lock.setOperator(user.getUserId());
		lock.setOutBatchNo(batchCode);
		lock.setPolicyCode(policyCode);
		lock.setTpaCode("5");

		Set<Insurant> insurantSet = new HashSet<Insurant>();
		for(int i=0;i<list.size();i++){
			ClaimAccidentsInfo entity =list.get(i);
			Insurant insurant = new Insurant();
			insurant.setBirthday(DateHelper.formatDateShort(entity.getBirthday()));
			insurant.setCertiCode(entity.getIdNumber());
			insurant.setCertiType(entity.getIdType());
			insurant.setGender(entity.getGender());
			insurant.setRealName(entity.getName());
			insurantSet.add(insurant);
		}
		lock.setList(new ArrayList<Insurant>(insurantSet));
		claimLock(lock);

		LOG.debug(new StringBuilder("加锁完成，批次案件号＝").append(batchCode).toString());
	}
	
	@Override
	public void signUnlock(List<ClaimAccidentsInfo> list,User user,String batchCode,String policyCode) {

		if (LOG.isDebugEnabled()) {
			LOG.debug(new StringBuilder("解锁开始，批次案件号＝").append(batchCode).toString());

		}

		ClaimLock lock = new ClaimLock();
		lock.setLockType("2");
		lock.setTpaCode(UUID.randomUUID().toString());
		lock.setOperator(user.getUserId());
		lock.setOutBatchNo(batchCode);
		lock.setPolicyCode(policyCode);
		lock.setTpaCode("5");

		Set<Insurant> insurantSet = new HashSet<Insurant>();
		for(int i=0;i<list.size();i++){
			ClaimAccidentsInfo entity =list.get(i);
			Insurant insurant = new Insurant();
			insurant.setBirthday(DateHelper.formatDateShort(entity.getBirthday()));
			insurant.setCertiCode(entity.getIdNumber());
			insurant.setCertiType(entity.getIdType());
			insurant.setGender(entity.getGender());
			insurant.setRealName(entity.getName());
			insurantSet.add(insurant);
		}
		lock.setList(new ArrayList<Insurant>(insurantSet));
		claimLock(lock);

		LOG.debug(new StringBuilder("解锁完成，批次案件号＝").append(batchCode).toString());
	}

	@Override
	public ClaimAcceptInfo getBacthTpaId(String batchNum) {
		return dao.getBacthTpaId(batchNum);
	}
	//外包商退回
	@Override
	public OutVetoResponse outSignBack(SignBatchInfo signBatchInfo,ClaimAccident[] claimAccidentArr,String httpCode) {
		SignBackRequest backRequest = new SignBackRequest();
		SignBack txLifeRequestJson = new SignBack();
		txLifeRequestJson.setTransRefGUID(UUID.randomUUID().toString());
		txLifeRequestJson.setTransType(httpCode);
		signBatchInfo.setClaimList(claimAccidentArr);
		txLifeRequestJson.setObject(signBatchInfo);
		backRequest.setTxLifeRequestJson(txLifeRequestJson);
		if (LOG.isDebugEnabled()) {
			LOG.debug(new StringBuilder("外包商签批退回开始调用接口,批次号:").append(signBatchInfo.getBatchNo()).toString());
		}
		Map<String,Object> map = new HashMap();
		map.put("keyMessage",signBatchInfo.getBatchNo());
		map.put("messageType", httpCode);
		OutVetoResponse object = (OutVetoResponse)claimHttpClient.submit(backRequest, httpCode,map,OutVetoResponse.class, null);
		if (LOG.isDebugEnabled()) {
			LOG.debug(new StringBuilder("外包商签批退回调用接口结束,批次号:").append(signBatchInfo.getBatchNo()).toString());
		}
		if(!"000".equals(object.getTxLifeResponse().getTransResult().getResultCode())){
			//插入轨迹表 
			ClaimAcceptInfo claimAcceptInfo = dao.getBatchCode(signBatchInfo.getBatchNo());
			String trackState = "T12";
			String failReason = object.getTxLifeResponse().getTransResult().getResultInfo();
			claimOutPutTrackService.addTrackMsg(claimAcceptInfo.getBatchCode(), claimAcceptInfo.getReceivingUnitNumber(), claimAcceptInfo.getPolicyCode(), trackState, failReason);
		}
		return object;
	}



}
