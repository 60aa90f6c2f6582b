/*
 * Manages insurance application records (InsureInfo) and keeps them in step with data from
 * incoming communication objects. add, update and remove fill in audit fields and turn DAO
 * failures into ServiceException. syncInsure creates or updates a record by sendCode, while
 * syncInsureFull needs an existing record and first checks its groups and products against the
 * stored ones. insureStateUpdate sends a state message over HTTP, and updatStateBySendCode updates
 * state and may also create a claim policy record. Group sync is delegated to insureGroupService
 * in both sync paths.
 */
package com.calronix.ybt.contract.service.impl;

import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.exception.ServiceException;
import com.calronix.common.tools.base.utils.I18nSupport;
import com.calronix.ybt.claim.dao.ClaimPolicyInfoDao;
import com.calronix.ybt.claim.entity.ClaimPolicyInfo;
import com.calronix.ybt.contract.dao.InsureGroupDao;
import com.calronix.ybt.contract.dao.InsureGroupProductDao;
import com.calronix.ybt.contract.dao.InsureGroupProductLiabDao;
import com.calronix.ybt.contract.dao.InsureInfoDao;
import com.calronix.ybt.contract.dao.RecognizeeInfoDao;
import com.calronix.ybt.contract.entity.CommunicationGroupPolicy;
import com.calronix.ybt.contract.entity.CommunicationGroupPolicyInfo;
import com.calronix.ybt.contract.entity.CommunicationGroupingInfo;
import com.calronix.ybt.contract.entity.InsureGroup;
import com.calronix.ybt.contract.entity.InsureGroupProduct;
import com.calronix.ybt.contract.entity.InsureInfo;
import com.calronix.ybt.contract.service.InsureGroupService;
import com.calronix.ybt.contract.service.InsureInfoService;
import com.calronix.ybt.httpclient.entity.TXLifeRequest;
import com.calronix.ybt.httpclient.entity.TransResult;
import com.calronix.ybt.httpclient.service.Communication;
import com.calronix.ybt.httpclient.util.XmlHandleUtils;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.stereotype.Service;

@Service("insureInfoService")
public class InsureInfoServiceImpl implements InsureInfoService {

	private Log LOG = LogFactory.getLog(InsureInfoServiceImpl.class);
	@Autowired
	I18nSupport i18nSupport;
	@Autowired(required=true)
	private InsureInfoDao dao;
	@Autowired(required=true)
	private RecognizeeInfoDao recognizeeInfoDao;
	@Autowired(required=true)
	private ClaimPolicyInfoDao claimPolicyInfoDao;
	@Autowired(required=true)
	private InsureGroupService insureGroupService;
	@Autowired(required=true)
	private InsureGroupDao insureGroupDao;
	@Autowired(required=true)
	private InsureGroupProductLiabDao insureGroupProductLiabDao;
	@Autowired(required=true)
	private InsureGroupProductDao insureGroupProductDao;
	@Autowired(required=true)
	private Communication communicationHttpClient;
	
	/**
	 * Sets delFlag "0", a creation timestamp, a matching modify date and dataVersion 1 before
	 * create, then returns the same entity object it was given.
	 */
	@Override
	public InsureInfo add(InsureInfo entity) {
		if(LOG.isDebugEnabled()){
			LOG.debug("开始添加");				
		}
		entity.setDelFlag("0");
		entity.setCreateDate(new Timestamp(System.currentTimeMillis()));
		// The modify date reuses the creation Timestamp, so both fields hold the same instant on a
		// new record.
		entity.setModifyDate(entity.getCreateDate());
		entity.setDataVersion(new Long(1));
		dao.create(entity);
		if(LOG.isDebugEnabled()){
			LOG.debug("添加成功");
		}
		return entity;
	}

	@Override
	public InsureInfo update(InsureInfo entity) {
		entity.setModifyDate(new Timestamp(System.currentTimeMillis()));
		// A count below 1 means no row matched, which is reported as a change by another user. The
		// ServiceException also stops callers such as syncInsureFull partway through.
		int count=dao.update(entity);
		if(count<1){
			LOG.warn(new StringBuilder("该数据已经被其他用户更改，请重新载入数据后再修改！").append(entity.toString()).toString());
			throw new ServiceException("该数据已经被其他用户更改，请重新载入数据后再修改！");
		}
		return entity;
	}

	@Override
	public void remove(InsureInfo entity) {
			// Only DataIntegrityViolationException is mapped to the localized
			// "common.delete.record.error" message. Any other exception from the delete propagates
			// unchanged.
			try {
				dao.deleteByPrimaryKey(entity.getId());
			} catch (DataIntegrityViolationException e) {
				LOG.warn("删除信息出错！记录存在后续业务，不能删除。");
				throw new ServiceException(i18nSupport.getMessage("common.delete.record.error"));
			}
	}

	@Override
	public InsureInfo findByPrimaryKey(long id) {
		return dao.getByPrimaryKey(id);
	}

	@Override
	public PageList<InsureInfo> getByCondition(PageList<InsureInfo> pageList) {
		if (LOG.isDebugEnabled()) {
			LOG.debug(new StringBuilder("分页查询结果集，输入条件为：").append(pageList).toString());				
		}		
		// The results go into the caller's own pageList, and that same object is returned.
		List<InsureInfo> record = dao.getByCondition(pageList);
		pageList.setItems(record);
		if(LOG.isDebugEnabled()){
			LOG.debug("查詢完成");
		}
		return pageList;
	}

	@Override
	public TransResult syncInsureFull(Object obj) {
		if (LOG.isDebugEnabled()) {
			LOG.debug(new StringBuilder("请求对象为：").append(obj).toString());				
		}
		
		TransResult transResult = TransResult.build("000", "恭喜您，处理成功！");
		String errorMsg="";
		if(obj instanceof CommunicationGroupPolicyInfo) {
			CommunicationGroupPolicyInfo groupPoicy = (CommunicationGroupPolicyInfo)obj;
			InsureInfo info = new InsureInfo();
			this.copyProperties(info, groupPoicy);
			InsureInfo tempInfo = dao.getBySendCode(info.getSendCode());
			if(tempInfo==null){
				errorMsg = "投保单信息未找到，请联系系统运维人员！";
				transResult.setResultCode("096");
				transResult.setResultInfo(errorMsg);
				return transResult;		
			}else{
				if (LOG.isDebugEnabled()) {
					LOG.debug("得到投保单下所有可用组");				
				}
				List<InsureGroup> oldGroupList =insureGroupDao.getByInsureId(tempInfo.getId());  // 得到旧组信息，进行数量标注
				// A null incoming group list becomes an empty list, so validation and syncGroup
				// never receive null.
				info.setInsureGroups(info.getInsureGroups()==null?new ArrayList<InsureGroup>():info.getInsureGroups());
				oldGroupList = oldGroupList==null?new ArrayList<InsureGroup>():oldGroupList;
				// Stored groups are keyed by planNumber. If two stored groups share a planNumber,
				// the later one replaces the earlier one in the map.
				Map<String,InsureGroup> map = new HashMap<String,InsureGroup>(oldGroupList.size());
				for(InsureGroup o:oldGroupList) {
					map.put(o.getPlanNumber(), o);
				}
				// validateGroupCount removes matched entries from this map, so the map must not be
				// reused after this call.
				errorMsg = this.validateGroupCount(info.getInsureGroups(),map);	
				if(!StringUtils.isEmpty(errorMsg)) {
					transResult.setResultCode("096");
					transResult.setResultInfo(errorMsg);
					return transResult;
				}		
				// Groups are synced only after validation returns an empty string.
				insureGroupService.syncGroup(tempInfo.getId(), info.getInsureGroups());	
				if (LOG.isDebugEnabled()) {
					LOG.debug("信息同步成功");				
				}
				info.setDelFlag("0");
				info.setId(tempInfo.getId());
				// The header update runs after syncGroup has already run. If update throws because
				// no row matched, the exception propagates instead of producing a "096" result.
				this.update(info);	
			}	
			
		}else{
			errorMsg = "系统异常，请联系系统管理员！";
			transResult.setResultCode("096");
			transResult.setResultInfo(errorMsg);
			return transResult;
		}
		return transResult;
	}

	/**
	 * The full variant copies the shared fields plus agent, company and end-date fields, which the
	 * CommunicationGroupingInfo variant leaves unset.
	 */
	private void copyProperties(InsureInfo info,CommunicationGroupPolicyInfo groupPoicy) {
		//PUBLIC
		info.setSendCode(groupPoicy.getSendCode());
		info.setPolicyId(groupPoicy.getPolicyId());
		info.setPolicyCode(groupPoicy.getPolicyCode());
		info.setHolderDate(groupPoicy.getHolderDate());
		info.setValidateDate(groupPoicy.getValidateDate());
		info.setInsuredAmount(groupPoicy.getInsuredAmount());
		info.setPlanMode(groupPoicy.getPlanMode());
		info.setHiPlanId(groupPoicy.getHiPlanId());
		info.setHiValidateDate(groupPoicy.getHiValidateDate());
		info.setHiEndDate(groupPoicy.getHiEndDate());
		info.setOrgCode(groupPoicy.getOrgCode());
		info.setInsureGroups(groupPoicy.getInsureGroups());
		
		//FULL
		info.setAgentCode(groupPoicy.getAgentCode());
		info.setAgentName(groupPoicy.getAgentName());
		info.setEndDate(groupPoicy.getEndDate());
		info.setCompanyName(groupPoicy.getCompanyName());
		info.setCompanyId(groupPoicy.getCompanyId());
	}
	/**
	 * Copies only the shared fields, so the agent, company and end-date fields of info stay unset
	 * for syncInsure.
	 */
	private void copyProperties(InsureInfo info,CommunicationGroupingInfo groupPoicy) {
		//PUBLIC
		info.setSendCode(groupPoicy.getSendCode());
		info.setPolicyId(groupPoicy.getPolicyId());
		info.setPolicyCode(groupPoicy.getPolicyCode());
		info.setHolderDate(groupPoicy.getHolderDate());
		info.setValidateDate(groupPoicy.getValidateDate());
		info.setInsuredAmount(groupPoicy.getInsuredAmount());
		info.setPlanMode(groupPoicy.getPlanMode());
		info.setHiPlanId(groupPoicy.getHiPlanId());
		info.setHiValidateDate(groupPoicy.getHiValidateDate());
		info.setHiEndDate(groupPoicy.getHiEndDate());
		info.setOrgCode(groupPoicy.getOrgCode());
		info.setInsureGroups(groupPoicy.getInsureGroups());
	}

	/**
	 * 投保单组信息校验，比对更新中的组信息与已经存在的组信息，并校验各组下的产品
	 * @param newGroupList 更新中的组信息
	 * @param map 存储全部已经存在组的内容，key为组编号
	 * @return 校验错误信息，无错误时为空串
	 */
	
	private String validateGroupCount(List<InsureGroup> newGroupList, Map<String,InsureGroup> map){	
		if (LOG.isDebugEnabled()) {
			LOG.debug("投保单下组信息校验");				
		}
		// The message is built in three parts: incoming groups with no stored match, then stored
		// groups left unmatched, then product errors. For example, incoming plans A,B against
		// stored A,C gives "以下组信息在医保通系统不存在【B】以下组信息在核心不存在【C】" followed by any product errors for A.
		StringBuilder errorGroups = new StringBuilder();	
		StringBuilder errorProdoct = new StringBuilder();
		InsureGroup tm = null;		
		// i counts the entries in the current section, so the first entry writes the section
		// heading and later ones write a comma. It is reset before the second section.
		int i=0;
		for(InsureGroup o:newGroupList) {
			// If an incoming list repeats a planNumber, the second occurrence finds nothing
			// because the first match removed it, and it is reported as missing.
			tm = map.get(o.getPlanNumber());
			if(tm==null) {
				if(i==0) {
					errorGroups.append("以下组信息在医保通系统不存在【");
				}else{
					errorGroups.append(",");
				}
				
				i++;
				errorGroups.append(o.getPlanNumber());
			}else{
				errorProdoct.append(this.validateGroupProduct(o.getInsureGroupProducts(),tm.getId(),tm.getPlanNumber()));
				// Removing matched groups leaves only stored groups that are absent from the
				// incoming list, and the loop below reports those.
				map.remove(o.getPlanNumber());				
			}
		}
		if(i>0) {
			errorGroups.append("】");
		}
		i=0;
		Iterator<InsureGroup> it = map.values().iterator();
		while(it.hasNext()) {
			if(i==0) {
				errorGroups.append("以下组信息在核心不存在【");
			}else{
				errorGroups.append(",");
			}
			
			i++;
			InsureGroup t = it.next();
			errorGroups.append(t.getPlanNumber());
			
		}
		if(i>0) {
			errorGroups.append("】");
		}
		// The product section is appended only when at least one matched group produced product
		// errors.
		if(!StringUtils.isEmpty(errorProdoct.toString())) {
			errorGroups.append("产品校验结果为：");
			errorGroups.append(errorProdoct.toString());
		}
		if (LOG.isDebugEnabled()) {
			LOG.debug(new StringBuilder("构造的详细为：").append(errorGroups.toString()).toString());
		}
		return errorGroups.toString();
		
	}
	
	// 验证单组下的产品是否合法
	private String validateGroupProduct(List<InsureGroupProduct> insureGroupProducts, Long groupID ,String groupCode){
		// Returns an empty string when the incoming and stored product sets match by productId.
		StringBuilder errorGroups = new StringBuilder();	
		if (LOG.isDebugEnabled()) {
			LOG.debug(new StringBuilder("根据组ID提取其所有产品信息,groupCode:").append(groupCode).append(" groupID:").append(groupID).toString());
		}
		List<InsureGroupProduct> prods = insureGroupProductDao.getByGroupId(groupID);
		// Stored products are keyed by productId. Duplicate productIds collapse to the last one
		// read.
		Map<Long,InsureGroupProduct> map = new HashMap<Long,InsureGroupProduct>(prods.size());
		for(InsureGroupProduct p : prods) {
			map.put(p.getProductId(), p);
		}
		int i=0;
		// For example, incoming products 1,2 against stored 1,3 for group G gives
		// "组编号为G的组以下产品在医保通不存在【(2,num)】" and then "组编号为G的组以下产品在核心系统不存在【(3,num)】".
		for(InsureGroupProduct p : insureGroupProducts) {
			if(map.get(p.getProductId())==null) {
				if(i==0) {
					errorGroups.append("组编号为");
					errorGroups.append(groupCode);
					errorGroups.append("的组以下产品在医保通不存在【");
				}else{
					errorGroups.append(",");
				}
				
				i++;
				errorGroups.append("(");
				errorGroups.append(p.getProductId());
				errorGroups.append(",");
				errorGroups.append(p.getProductNum());
				errorGroups.append(")");
			}else{
				// A matched product is removed so that the leftover map holds stored products
				// missing from the incoming list.
				map.remove(p.getProductId());
			}
		}
		if(i>0) {
			errorGroups.append("】");
			// Resetting i lets the second section write its own heading.
			i=0;
		}
		
		Iterator<InsureGroupProduct> it =map.values().iterator();
		while(it.hasNext()) {
			InsureGroupProduct o = it.next();
			if(i==0) {
				errorGroups.append("组编号为");
				errorGroups.append(groupCode);
				errorGroups.append("的组以下产品在核心系统不存在【");
			}else{
				errorGroups.append(",");
			}
			
			i++;
			errorGroups.append("(");
			errorGroups.append(o.getProductId());
			errorGroups.append(",");
			errorGroups.append(o.getProductNum());
			errorGroups.append(")");
		}
		
		if(i>0) {
			errorGroups.append("】");
			i=0;
		}
		if (LOG.isDebugEnabled()) {
			LOG.debug(new StringBuilder("校验结果为：").append(errorGroups.toString()).toString());
		}
		return errorGroups.toString();
		
	}
	
	
	@Override
	public TransResult syncInsure(Object obj)
	{
		InsureInfo tempInfo=null;
		TransResult transResult = TransResult.build("000", "恭喜您，处理成功！");
		if (LOG.isDebugEnabled()) {
			LOG.debug(new StringBuilder("请求对象为：").append(obj).toString());				
		}

		if(obj instanceof CommunicationGroupingInfo) {
			CommunicationGroupingInfo groupPoicy = (CommunicationGroupingInfo)obj;
			InsureInfo info = new InsureInfo();
			this.copyProperties(info, groupPoicy);

			tempInfo = dao.getBySendCode(info.getSendCode());
			if(tempInfo==null){
				// The id of the entity returned by add is used next for syncGroup.
				tempInfo = this.add(info);
				if(LOG.isDebugEnabled()){
					LOG.debug("投保单信息想新增成功，开始同步组、险种等信息");				
				}
			}else{	
				info.setDelFlag("0");
				info.setId(tempInfo.getId());				
				// The existing id and delFlag "0" are set so update targets the stored row and
				// marks it not deleted.
				this.update(info);
				if(LOG.isDebugEnabled()){
					LOG.debug("投保单信息修改成功，开始同步组、险种等信息");				
				}
			}
			
			insureGroupService.syncGroup(tempInfo.getId(), info.getInsureGroups());		
			if (LOG.isDebugEnabled()) {
				LOG.debug("信息同步成功");				
			}
		}else{
			throw new ServiceException("系统异常，请联系系统管理员！");
		}
		return transResult;
	}
	
	
	
	@Override
	public void insureStateUpdate(InsureInfo info)
	{
		// Execution date and time both come from the same Date instance. Each request gets a fresh
		// random GUID and the fixed transaction type "C80000001".
		Date date = new Date();
		TXLifeRequest req = new TXLifeRequest();
		req.setTransExeDate(date);
		req.setTransExeTime(date);
		req.setTransRefGUID(UUID.randomUUID().toString());
		req.setTransType("C80000001");
	    
		// Only policyId and sendCode come from info. Policy type "2" and state "84" are fixed
		// values.
		CommunicationGroupPolicy pro = new CommunicationGroupPolicy();

		pro.setPolicyId(info.getPolicyId());
		pro.setSendCode(info.getSendCode());
		pro.setPolicyType("2");
		pro.setPolicyState("84");
		
		XmlHandleUtils xmlHandleUtils = new XmlHandleUtils();

		String businessXML = xmlHandleUtils.marshal(pro,CommunicationGroupPolicy.class);
		
		// The response must be a TransResult with result code "000". A null or other response
		// type, or any other code, raises ServiceException, and the core's resultInfo is included
		// when it is available.
		Object o = communicationHttpClient.submit(req, businessXML, new HashMap<String,Object>(), TransResult.class);
		if(o instanceof TransResult){
			TransResult res = (TransResult)o;	
			if(!res.getResultCode().equals("000")){
				throw new ServiceException(new StringBuilder("调用核心服务错误，请联系系统运维人员！核心反馈：").append(res.getResultInfo()).toString());
			}
		}else{
			throw new ServiceException("调用核心服务错误，请联系系统运维人员！");
		}
	}
	
	/**
	 * @see com.calronix.ybt.contract.service.InsureInfoService#updatStateBySendCode(com.calronix.ybt.contract.entity.InsureInfo)
	 */
	@Override
	public int updatStateBySendCode(InsureInfo insureInfo) {
		// The state update always runs first, and its row count is returned whether or not a claim
		// record is created.
		InsureInfo entity;
		int count = dao.updatStateBySendCode(insureInfo);
		// A claim policy record is created only when the new state is "103" and none exists yet
		// for the policy code, so repeated calls do not add a second record.
		if("103".equals(insureInfo.getState()) && null == claimPolicyInfoDao.getPolicyInfoByPolicyCode(insureInfo.getPolicyCode())){
			// Fields are read from the stored record found by policyCode, except the end time,
			// which comes from the argument's endDate.
			entity = dao.getByPolicyCode(insureInfo.getPolicyCode());
			//同步投保单数据至理赔
			ClaimPolicyInfo claimPolicyInfo = new ClaimPolicyInfo();
			claimPolicyInfo.setSendCode(entity.getSendCode());
			claimPolicyInfo.setPolicyId(entity.getPolicyId());
			claimPolicyInfo.setPolicyCode(entity.getPolicyCode());
			claimPolicyInfo.setPlanMode("1");
			// The insured amount comes from recognizeeInfoDao for the stored record's id, not from
			// the application itself.
			claimPolicyInfo.setInsuredAmount(recognizeeInfoDao.getInsuredAmount(entity.getId()));
			claimPolicyInfo.setValidateDate(entity.getValidateDate());
			claimPolicyInfo.setEndTime(insureInfo.getEndDate());
			claimPolicyInfo.setAgentCode(entity.getAgentCode());
			claimPolicyInfo.setAgentName(entity.getAgentName());
			// companyId is stored as a String and parsed to Long here. Null stays null, and a
			// non-numeric value throws NumberFormatException.
			claimPolicyInfo.setCompanyId(entity.getCompanyId()==null?null:Long.parseLong(entity.getCompanyId()));
			claimPolicyInfo.setCompanyName(entity.getCompanyName());
			// A new claim record starts with verifyFlag "0", dataVersion 1 and planMode "1",
			// whatever the application's own plan mode is.
			claimPolicyInfo.setVerifyFlag("0");
			claimPolicyInfo.setDataVersion(1L);
			claimPolicyInfoDao.create(claimPolicyInfo);
			LOG.debug(new StringBuilder("投保单更新到医保通理赔,更新条数：").append(count).toString());
			LOG.debug(new StringBuilder("投保单更新到医保通理赔成功：").append(insureInfo).toString());
		}
		if(LOG.isDebugEnabled()){
			LOG.debug(new StringBuilder("投保单状态更新成功,更新条数：").append(count).toString());
			LOG.debug(new StringBuilder("投保单状态更新成功：").append(insureInfo).toString());			
		}
		return count;
	}

	@Override
	public InsureInfo getByPolicyCode(String policyCode) {
		
		return dao.getByPolicyCode(policyCode);
	}

}
