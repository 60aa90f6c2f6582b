/*
 * Handles group-policy change records. It notifies the core system of a change over HTTP, and it
 * applies change messages from the core to the local policy, group and member data. The main path
 * is syncChangeInsureFull. It finds the local policy by send code, then either checks that the
 * group and product sets match and syncs the groups (service id "233"), or syncs customer info.
 * After that it moves the staged member data into the formal tables, records the outcome on the
 * QueryMessage and sends a success message. Most failures in that path come back as result code
 * "096" rather than as exceptions. A plain CRUD layer for ChangeInsureInfo delegates to its DAO.
 */
package com.calronix.ybt.change.service.impl;

import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.exception.ServiceException;
import com.calronix.common.tools.base.utils.I18nSupport;
import com.calronix.ybt.change.dao.ChangeInsureInfoDao;
import com.calronix.ybt.change.dao.ChangeRecognizeeInfoDao;
import com.calronix.ybt.change.entity.ChangeInsureInfo;
import com.calronix.ybt.change.entity.CommunicationChangeGroupPolicy;
import com.calronix.ybt.change.mq.sender.ChangeSyncInsureFullSender;
import com.calronix.ybt.change.service.ChangeInsureGroupService;
import com.calronix.ybt.change.service.ChangeInsureInfoService;
import com.calronix.ybt.claim.entity.QueryMessage;
import com.calronix.ybt.claim.service.QueryMessageService;
import com.calronix.ybt.contract.dao.InsureGroupDao;
import com.calronix.ybt.contract.dao.InsureGroupProductDao;
import com.calronix.ybt.contract.dao.InsureInfoDao;
import com.calronix.ybt.contract.dao.ProduceExecuteDao;
import com.calronix.ybt.contract.dao.RecognizeeInfoDao;
import com.calronix.ybt.contract.dao.RecognizeeInfoTempDao;
import com.calronix.ybt.contract.entity.CommunicationGroupPolicyInfo;
import com.calronix.ybt.contract.entity.CommunicationGroupingInfo;
import com.calronix.ybt.contract.entity.InsureGroup;
import com.calronix.ybt.contract.entity.InsureGroupProduct;
import com.calronix.ybt.contract.entity.InsureInfo;
import com.calronix.ybt.contract.entity.RecognizeeInfoTemp;
import com.calronix.ybt.httpclient.entity.TXLifeRequest;
import com.calronix.ybt.httpclient.entity.TransResult;
import com.calronix.ybt.httpclient.service.Communication;
import com.calronix.ybt.httpclient.util.XmlHandleUtils;

import java.io.PrintWriter;
import java.io.StringWriter;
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

@Service("changeInsureInfoService")
public class ChangeInsureInfoServiceImpl implements ChangeInsureInfoService {
	private Log LOG = LogFactory.getLog(ChangeInsureInfoServiceImpl.class);
	/**
	 * Used only by remove, to build the localized message when a delete breaks a data-integrity
	 * constraint.
	 */
	@Autowired
	I18nSupport i18nSupport;
	@Autowired(required =true)
	private ChangeInsureInfoDao dao;
	@Autowired(required =true)
	private InsureInfoDao insureInfoDao;
	@Autowired(required =true)
	private ChangeInsureGroupService changeInsureGroupService;
	@Autowired(required =true)
	private QueryMessageService queryMessageService;
	@Autowired(required =true)
	private InsureGroupDao insureGroupDao;
	@Autowired(required =true)
	private InsureGroupProductDao insureGroupProductDao;
	/**
	 * Carries the outbound call in changeInsureStateUpdate; no other method here uses it.
	 */
	@Autowired(required = true)
	private Communication communicationHttpClient;
	
	@Autowired(required =true)
	private RecognizeeInfoTempDao recognizeeInfoTempDao;
	@Autowired(required =true)
	private ChangeRecognizeeInfoDao changeRecognizeeInfoDao;
	@Autowired(required =true)
	private RecognizeeInfoDao recognizeeInfoDao;
	
	/**
	 * Used once, to send the success message at the end of syncChangeInsureFull.
	 */
	@Autowired(required = true)
	ChangeSyncInsureFullSender changeSyncInsureFullSender;
	
	@Autowired(required = true)
	private ProduceExecuteDao produceExecuteDao;

	/**
	 * Sends a change-state request of type "C80000008" to the core and returns normally only when
	 * the core answers with a TransResult whose code is "000". Any other code, and any reply that
	 * is not a TransResult (null included), ends in a ServiceException. info.getChangeId() must
	 * not be null, because it is converted with toString().
	 */
	public void changeInsureStateUpdate(ChangeInsureInfo info){
		Date date = new Date();
		TXLifeRequest req = new TXLifeRequest();
		req.setTransExeDate(date);
		req.setTransExeTime(date);
		// A fresh random GUID is made on each call, so two calls for the same change are sent as
		// separate transactions.
		req.setTransRefGUID(UUID.randomUUID().toString());
		req.setTransType("C80000008");
		
		CommunicationChangeGroupPolicy pro = new CommunicationChangeGroupPolicy();
		pro.setChangeId(info.getChangeId().toString());
		//业务类型,1-增人，2-减人及增减人
		pro.setBusinessType("2");
		// The change state is sent as an empty string, not as null.
		pro.setChangeState("");
		XmlHandleUtils xmlHandleUtils = new XmlHandleUtils();
		String businessXML = xmlHandleUtils.marshal(pro, CommunicationChangeGroupPolicy.class);
		// The header map passed here is empty. Only the marshalled business XML carries the change
		// id and the business type.
		Object o = communicationHttpClient.submit(req, businessXML, new HashMap(),
				TransResult.class);
		if (o instanceof TransResult) {
			TransResult res = (TransResult) o;
			// The core's own resultInfo is added to the exception message, so the operator sees
			// why the core refused.
			if (!res.getResultCode().equals("000")) {
				throw new ServiceException("调用核心服务错误，请联系系统运维人员！核心反馈："+res.getResultInfo());
			}
		} else {
			throw new ServiceException("调用核心服务错误，请联系系统运维人员！");
		}
	}

	/**
	 * 业务同步
	 */
	@Override
	public TransResult syncChangeInsure(Object obj) {
		// The result starts as success, and only the not-found branch changes it; other failures
		// leave by exception.
		TransResult transResult = TransResult.build("000", "恭喜您，处理成功！");
		XmlHandleUtils xmlHandleUtils = new XmlHandleUtils();
		if (LOG.isDebugEnabled()) {
			LOG.debug("请求对象为：" + obj);
		}
		String errorMsg = "";
		// Only CommunicationGroupingInfo is accepted here. Any other type, or null, throws,
		// whereas syncChangeInsureFull returns "096" in that case.
		if(obj instanceof CommunicationGroupingInfo){
			CommunicationGroupingInfo groupPoicy = (CommunicationGroupingInfo)obj;
			InsureInfo info = new InsureInfo();
			// The static type picks the CommunicationGroupingInfo overload. It copies
			// cSValidateDate but no agent or company fields.
			copyProperties(info , groupPoicy);
			// The mapped info is only a carrier for the incoming values. The row loaded here
			// (tempInfo) is the one that gets saved.
			InsureInfo tempInfo = insureInfoDao.getBySendCode(info.getSendCode());
			
			if (tempInfo == null) {
				errorMsg = "保单信息未找到，请联系系统运维人员！";
				if (LOG.isDebugEnabled()) {
					LOG.debug(info.getSendCode() + errorMsg);
				}
				transResult.setResultCode("096");
				transResult.setResultInfo(errorMsg);
				return transResult;
			}
			if (LOG.isDebugEnabled()) {
				LOG.debug("获得的保全日期="+info.getcSValidateDate());
			}
			// A missing date keeps the stored one. A non-null date overwrites it.
			if (info.getcSValidateDate() != null) {
				if (LOG.isDebugEnabled()) {
					LOG.debug("保全日期=info.getcSValidateDate()"+info.getcSValidateDate()+"不为空，开始更新保全生效日期");
				}
				tempInfo.setcSValidateDate(info.getcSValidateDate());
			}
			// The update throws when no row is affected, so the group sync below is skipped in
			// that case.
			update(tempInfo);
			
			if (LOG.isDebugEnabled()) {
				LOG.debug("更新保全日期成功，开始更新组信息!");
			}
			// The incoming group list is synced against the local policy id under the message's
			// change id.
			changeInsureGroupService.syncChangeGroup(tempInfo.getId(),info.getInsureGroups(),groupPoicy.getChangeId());

			if (LOG.isDebugEnabled()) {
				LOG.debug("信息同步成功");
			}
			
			return transResult;
		}else{
			throw new ServiceException("系统异常，请联系系统管理员！");
		}
	}
	/**
	 * 业务同步
	 */
	@Override
	public TransResult syncChangeInsureFull(Object obj,QueryMessage queryMessage) {
		if (LOG.isDebugEnabled()) {
			LOG.debug("请求对象为：" + obj);
		}
		TransResult transResult = TransResult.build("000", "恭喜您，处理成功！");
		String errorMsg = "";
		if(obj instanceof CommunicationGroupPolicyInfo){
			CommunicationGroupPolicyInfo groupPoicy = (CommunicationGroupPolicyInfo)obj;
			InsureInfo info = new InsureInfo();
			copyProperties(info , groupPoicy);
			InsureInfo tempInfo = insureInfoDao.getBySendCode(info.getSendCode());
			// The key and type are set before the lookup, so even the not-found record is tied to
			// the change id. queryMessage must be non-null on every path, the else branch
			// included.
			queryMessage.setKeyMessage(groupPoicy.getChangeId());
			queryMessage.setMessageType("保全生效");
			if (tempInfo == null) {
				queryMessage.setState("N");
				queryMessage.setErrorMessage("保单信息未找到" + " ,投保单号为：" + info.getSendCode() );
				queryMessage.setModifyDate(new Timestamp(System.currentTimeMillis()));
				queryMessageService.update(queryMessage);
				
				errorMsg = "保单信息未找到，请联系系统运维人员！";
				transResult.setResultCode("096");
				transResult.setResultInfo(errorMsg);
				return transResult;
			}
			
			// A failure in this block is logged and recorded on queryMessage with state "N", and
			// the call returns "096" without running the steps below.
			try {
				// The constant is compared first, so a null service id takes the customer-info
				// branch instead of failing.
				if ("233".equals(groupPoicy.getServiceId())) {
					if (LOG.isDebugEnabled()) {
						LOG.debug("得到投保单下所有可用组");
					}
					List<InsureGroup> oldGroupList = insureGroupDao.getByInsureId(tempInfo.getId());
					// Null lists become empty lists, so the validation loops run without null
					// checks. For example, no local groups plus two incoming groups reports both
					// as missing locally.
					info.setInsureGroups(info.getInsureGroups()==null?new ArrayList():info.getInsureGroups());
					oldGroupList = oldGroupList==null?new ArrayList():oldGroupList;
					// Local groups are keyed by plan number; if two local groups share a plan
					// number, the later one replaces the earlier. validateGroupCount removes
					// matched entries from this map as it goes.
					Map<String, InsureGroup> map = new HashMap<String, InsureGroup>(oldGroupList.size());
					for (InsureGroup o : oldGroupList) {
						map.put(o.getPlanNumber(),o);
					}
					//组信息验证
					errorMsg = validateGroupCount(info.getInsureGroups() , map);
					// A non-empty message means a mismatch. The call returns "096" here without
					// writing any state to queryMessage.
					if(!StringUtils.isEmpty(errorMsg)){
						transResult.setResultCode("096");
						transResult.setResultInfo(errorMsg);
						return transResult;
					}
					changeInsureGroupService.syncChangeGroup(tempInfo.getId(),info.getInsureGroups(),groupPoicy.getChangeId());
				} else {
					// Whatever syncChangeCustomerInfo returns becomes this method's result.
					// Execution goes on to the data-forcing step whatever code it carries.
					transResult = changeInsureGroupService.syncChangeCustomerInfo(groupPoicy,tempInfo.getId());
				}
			}catch (Exception e1) {
				// The full stack trace is saved as text on the message record, so it can be read
				// without the server log.
				StringWriter sw = new StringWriter();
				e1.printStackTrace(new PrintWriter(sw, true));
				queryMessage.setStackError(sw.toString());
				queryMessage.setState("N");
				queryMessage.setErrorMessage("保存核心全量推送信息失败");
				queryMessage.setModifyDate(new Timestamp(System.currentTimeMillis()));
				queryMessageService.update(queryMessage);
				LOG.error("执行出现异常详情为：", e1);
				transResult.setResultCode("096");
				transResult.setResultInfo("保存核心全量推送信息失败");
				return transResult;
			}

			if (LOG.isDebugEnabled()) {
				LOG.debug("to:根据changeId="+groupPoicy.getChangeId()+"生效医保通中数据");
			}
			try {
				// Moves the staged member data into the formal tables; it runs whichever branch
				// above was taken, once that branch has succeeded.
				ybtChangeDataForceByChangId(groupPoicy.getChangeId());
				// "Y" is recorded only after the staged data has been forced without an exception.
				queryMessage.setState("Y");
				queryMessage.setModifyDate(new Timestamp(System.currentTimeMillis()));
				queryMessageService.update(queryMessage);
			} catch (Exception e) {
				StringWriter sw = new StringWriter();
				e.printStackTrace(new PrintWriter(sw, true));
				queryMessage.setStackError(sw.toString());
				queryMessage.setState("N");
				queryMessage.setErrorMessage("同步生效医保通数据报错");
				queryMessage.setModifyDate(new Timestamp(System.currentTimeMillis()));
				queryMessageService.update(queryMessage);
				LOG.error("执行出现异常详情为：", e);
				transResult.setResultCode("096");
				transResult.setResultInfo("同步生效医保通数据报错");
				return transResult;
			}
			
			LOG.debug("医保通保全生效完成/全量信息推送完成！");
	        
			// The success message is sent only when no earlier step recorded "N". Long.parseLong
			// throws NumberFormatException for a non-numeric change id, after the data has already
			// been forced.
			changeSyncInsureFullSender.sendMessage("<resultCode>000</resultCode><resultDesc>生效成功</resultDesc>", Long.parseLong(groupPoicy.getChangeId()));
			
			LOG.debug("保全生效信息返回成功！");
						
			if (LOG.isDebugEnabled()) {
				LOG.debug("保全生效完成/全量信息推送完成！");
			}
			// The message-built info, with the local id and delete flag "0", overwrites the stored
			// policy with the incoming fields. This runs after the success message has been sent,
			// so a failed update here throws after success was reported.
			info.setDelFlag("0");
			info.setId(tempInfo.getId());
			update(info);
			return transResult;
		}else{
			queryMessage.setState("N");
			queryMessage.setErrorMessage("请求报文转换为 CommunicationGroupPolicyInfo 时报错");
			queryMessage.setModifyDate(new Timestamp(System.currentTimeMillis()));
			queryMessageService.update(queryMessage);
			
			errorMsg = "系统异常，请联系系统管理员！";
			transResult.setResultCode("096");
			transResult.setResultInfo(errorMsg);
			return transResult;
		}
	}
	
	/**
	 * Applies one change in a fixed order. Added members go from the temp table to the mirror
	 * table and then to the formal table. Removed members are copied to the mirror and the formal
	 * rows are updated. Customer-info changes are applied one record at a time. The temp rows are
	 * deleted last, because every earlier step reads them. changId must parse as a long; a
	 * non-numeric id fails at the first parse, before any DAO call.
	 */
	public void ybtChangeDataForceByChangId(String changId) {
		if (LOG.isDebugEnabled()) {
			LOG.debug("to:根据changeId生效医保通中数据开始，保全id=" + changId);
		}
		if (LOG.isDebugEnabled()) {
			LOG.debug("从临时表拷贝保全增人数据到镜像表，保全id=" + changId + ",changeType=2"
					+ "操作标志data_state=0");
		}
		recognizeeInfoTempDao.copyTempRecognizeeInfoToChange(Long
				.parseLong(changId));
		if (LOG.isDebugEnabled()) {
			LOG.debug("从镜像表拷贝保全增人数据到正式表，保全id=" + changId + ",changeType=2"
					+ "操作标志data_state=0");
		}
		recognizeeInfoTempDao.copyMirRecognizeeInfo(Long
				.parseLong(changId));

		if (LOG.isDebugEnabled()) {
			LOG.debug("拷贝保全减人数据到保全镜像表，保全id=" + changId + ",changeType=3"
					+ "操作标志data_state=0");
		}
		recognizeeInfoTempDao.copyRecognizeeInfoToChange(Long
				.parseLong(changId));
		if (LOG.isDebugEnabled()) {
			LOG.debug("更新正式表中的数据，保全id=" + changId + ",changeType=3"
					+ "操作标志data_state=0");
		}
		recognizeeInfoTempDao.updateRecognizeeInfoByChangeId(Long
				.parseLong(changId));
		if (LOG.isDebugEnabled()) {
			LOG.debug("拷贝客户资料变更数据到保全镜像表，保全id=" + changId + ",changeType=4"
					+ "操作标志data_state=0");
		}
		// This query takes the change id as a string, while the other DAO calls take the parsed
		// long.
		List<RecognizeeInfoTemp> tempList = recognizeeInfoTempDao
				.queryTempListByChangId(changId);
		if (tempList.size() > 0) {
			for (RecognizeeInfoTemp entity : tempList) {
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("insureInfoId", tempList.get(0).getInsureInfoId());
				map.put("changeId", changId);
				map.put("serialNumber", entity.getSerialNumber());
				// For each temp entry, this runs before updateByTemp and is keyed by the change id
				// and that entry's serial number.
				recognizeeInfoTempDao.copyOldRecognizeeToChange(
						map);
				recognizeeInfoDao.updateByTemp(entity);
			}
		}

		if (LOG.isDebugEnabled()) {
			LOG.debug("拷贝客户资料变更完成！");
		}

		if (LOG.isDebugEnabled()) {
			LOG.debug("清除临时表中数据，保全id=" + changId + ",changeType=4"
					+ "操作标志data_state=0");
		}
		// Deleting the temp rows must stay last; if it ran earlier, the copies and updates above
		// would have nothing to read.
		recognizeeInfoTempDao.delChangeInfo(Long
				.parseLong(changId));
		if (LOG.isDebugEnabled()) {
			LOG.debug("清除临时表中数据成功，保全生效完成");
		}
	}
	

	/**
	 * 更新
	 * 
	 * @param entity
	 * @return
	 */
	public InsureInfo update(InsureInfo entity) {
		// The modify date is stamped before the write. A result of zero affected rows is treated
		// as a conflicting change and raises a ServiceException.
		entity.setModifyDate(new Timestamp(System.currentTimeMillis()));
		int count = insureInfoDao.update(entity);
		if (count < 1) {
			LOG.warn("该数据已经被其他用户更改，请重新载入数据后再修改！" + entity.toString());
			throw new ServiceException("该数据已经被其他用户更改，请重新载入数据后再修改！");
		}
		return entity;
	} 
	
	/**
	 * 验证投保单下组信息是否一致
	 * @param newGroupList
	 * @param map
	 * @return
	 */
	private String validateGroupCount(List<InsureGroup> newGroupList , Map<String, InsureGroup> map){
		if (LOG.isDebugEnabled()) {
			LOG.debug("投保单下组信息校验");
		}
		// Returns an empty string when both sides match. Example: incoming groups A and B against
		// local A and C gives "…医保通系统不存在【B】…核心不存在【C】". A's product check result is appended at the
		// end.
		StringBuilder errorGroups = new StringBuilder();
		StringBuilder errorProdoct = new StringBuilder();
		// i counts the reported entries, so the opening text is written once and commas go only
		// between items.
		int i =0;
		for(InsureGroup o :newGroupList){
			InsureGroup tm = map.get(o.getPlanNumber());
			if(tm == null){
				if(i == 0){
					errorGroups.append("以下组信息在医保通系统不存在【");
				}else{
					errorGroups.append(",");
				}
				i++;
				errorGroups.append(o.getPlanNumber());
			}else{
				//投保单下组信息存在时，对组下产品信息进行校验
				errorProdoct.append(validateGroupProduct(o.getInsureGroupProducts(),tm.getId() , tm.getPlanNumber()));
				//从map中抛出
				map.remove(o.getPlanNumber());
			}
		}
		if(i > 0){
			errorGroups.append("】");
		}
		// The counter is reset so the second list gets its own opening text and bracket.
		i =0;
		for(Iterator<InsureGroup> it=map.values().iterator();it.hasNext();){
			if(i == 0){
				errorGroups.append("以下组信息在核心不存在【");
			}else{
				errorGroups.append(",");
			}
			i++;
			InsureGroup t = it.next();
			errorGroups.append(t.getPlanNumber());
		}
		if(i > 0){
			errorGroups.append("】");
		}
		// Product mismatches are added after all group mismatches, under a single label.
		if(!StringUtils.isEmpty(errorProdoct.toString())){
			errorGroups.append("产品校验结果为：");
			errorGroups.append(errorProdoct.toString());
		}
		if (LOG.isDebugEnabled()) {
			LOG.debug("构造的详细为："+errorGroups.toString());
		}
		return errorGroups.toString();
	}	
	
	/**
	 * 验证组下产品信息是否一致
	 * @param insureGroupProducts
	 * @param groupID
	 * @param groupCode
	 * @return
	 */
	private String validateGroupProduct(List<InsureGroupProduct> insureGroupProducts , Long groupID,String groupCode){
		// Matches products by productId only. Example: incoming products 1 and 2 against local 2
		// and 3 reports (1,num) as missing locally and (3,num) as missing in the core, each under
		// the group code.
		StringBuilder errorGroups = new StringBuilder();
		if (LOG.isDebugEnabled()) {
			LOG.debug("根据组ID提取其所有产品信息,groupCode:"+groupCode+" groupID:"+groupID);
		}
		List<InsureGroupProduct>  prods = insureGroupProductDao.getByGroupId(groupID);
		// If two local products share a productId, the later one replaces the earlier.
		Map<Long,InsureGroupProduct> map = new HashMap<Long,InsureGroupProduct>(prods.size());
		for(InsureGroupProduct p : prods){
			map.put(p.getProductId() , p);
		}
		int i=0;
		for(InsureGroupProduct p : insureGroupProducts){
			InsureGroupProduct tm = map.get(p.getProductId());
			if(tm == null){
				if(i == 0){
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
				map.remove(p.getProductId());
			}
		}
		if(i > 0){
			errorGroups.append("】");
			// The counter is reset so the second list writes its own opening text. When nothing
			// was missing, i is already 0.
			i=0;
		}
		for(Iterator<InsureGroupProduct> it = map.values().iterator() ; it.hasNext();){
			InsureGroupProduct o = it.next();
			if(i == 0){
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
		if(i > 0){
			errorGroups.append("】");
			i=0;
		}
		if (LOG.isDebugEnabled()) {
			LOG.debug("校验结果为："+errorGroups.toString());
		}
		return errorGroups.toString();
	}
	
	/**
	 * Used for the full-policy message. It copies the agent, end-date and company fields but not
	 * cSValidateDate.
	 */
	private void copyProperties(InsureInfo info ,CommunicationGroupPolicyInfo groupPoicy){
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
		info.setAgentCode(groupPoicy.getAgentCode());
		info.setAgentName(groupPoicy.getAgentName());
		info.setEndDate(groupPoicy.getEndDate());
		info.setCompanyName(groupPoicy.getCompanyName());
		info.setCompanyId(groupPoicy.getCompanyId());
	}
	
	/**
	 * Used for the grouping message. It copies cSValidateDate but none of the agent, end-date or
	 * company fields.
	 */
	private void copyProperties(InsureInfo info ,CommunicationGroupingInfo groupPoicy){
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
		info.setcSValidateDate(groupPoicy.getcSValidateDate());
	}
	
	/**
	 * 增加
	 * 
	 * @param entity
	 * @return
	 */
	@Override
	public ChangeInsureInfo add(ChangeInsureInfo entity) {
		if (LOG.isDebugEnabled()) {
			LOG.debug("开始添加");
		}
		// New records always start at data version 1.
		entity.setDataVersion(new Long(1));
		int result = dao.create(entity);
		if (LOG.isDebugEnabled()) {
			LOG.debug("添加成功");
		}
		return entity;
	}

	/**
	 * 更新
	 * 
	 * @param entity
	 * @return
	 */
	@Override
	public ChangeInsureInfo update(ChangeInsureInfo entity) {
		// Unlike the InsureInfo update, no modify date is stamped here. Zero affected rows is
		// treated as a conflicting change.
		int count = dao.update(entity);
		if (count < 1) {
			LOG.warn("该数据已经被其他用户更改，请重新载入数据后再修改！" + entity.toString());
			throw new ServiceException("该数据已经被其他用户更改，请重新载入数据后再修改！");
		}
		return entity;
	}

	
	/**
	 * 删除
	 * 
	 * @param entity
	 */
	@Override
	public void remove(ChangeInsureInfo entity) {
		// Only an integrity violation, such as rows that still reference this record, becomes a
		// localized ServiceException. Other exceptions pass through as they are.
		try{
			dao.deleteByPrimaryKey(entity.getId());
		}catch (DataIntegrityViolationException e) {
			LOG.warn("删除信息出错！记录存在后续业务，不能删除。");
			throw new ServiceException(i18nSupport.getMessage("common.delete.record.error"));
		}
	}
	
	/**
	 * 简单查询
	 * 按照id查找
	 * 
	 * @param id
	 * @return
	 */
	@Override
	public ChangeInsureInfo findByPrimaryKey(long id) {
		return dao.getByPrimaryKey(id);
	}

	/**
	 * 分页查询
	 * 
	 * @param pageList
	 * @return
	 */
	@Override
	public PageList<ChangeInsureInfo> getByCondition(
			PageList<ChangeInsureInfo> pageList) {
		if (LOG.isDebugEnabled()) {
			LOG.debug("分页查询结果集，输入条件为：" + pageList);
		}
		// The same pageList is used as both the query condition and the container returned, with
		// its items replaced by the DAO result.
		List<ChangeInsureInfo> record = dao.getByCondition(pageList);
		pageList.setItems(record);
		if (LOG.isDebugEnabled()) {
			LOG.debug("查詢完成");
		}
		return pageList;
	}
}
