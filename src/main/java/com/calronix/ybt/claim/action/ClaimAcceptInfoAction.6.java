package com.calronix.ybt.claim.action;
import com.calronix.common.authrity.entity.User;
import com.calronix.common.authrity.utils.UserSession;
import com.calronix.common.taskquartz.service.QrtzTriggersService;
import com.calronix.common.tools.base.action.BaseAction;
import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.exception.ServiceException;
import com.calronix.common.tools.base.utils.DateHelper;
import com.calronix.common.tools.base.utils.VoFieldToColumnName;
import com.calronix.ybt.claim.dao.ClaimAcceptInfoDao;
import com.calronix.ybt.claim.entity.AdjustmentMutexInfo;
import com.calronix.ybt.claim.entity.ClaimAcceptInfo;
import com.calronix.ybt.claim.entity.ClaimAccidentsInfo;
import com.calronix.ybt.claim.entity.ClaimLock;
import com.calronix.ybt.claim.entity.ClaimPolicyInfo;
import com.calronix.ybt.claim.entity.Insurant;
import com.calronix.ybt.claim.service.AdjustmentMutexInfoService;
import com.calronix.ybt.claim.service.ClaimAcceptInfoService;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/ClaimAcceptInfoAction")
public class ClaimAcceptInfoAction extends BaseAction {
	
	private	 Log LOG = LogFactory.getLog(ClaimAcceptInfoAction.class);
	public	 Map<Object,Object> modelMap; 
	
	/**
	 * 依赖注入service
	 */
	@Autowired(required = true)
	private ClaimAcceptInfoService service;
	
	@Autowired(required = true)
	private AdjustmentMutexInfoService adjustmentMutexInfoService;
	
	@Autowired(required = true)
	private QrtzTriggersService	qrtzTriggersService;
	
	@Autowired(required = true)
	private ClaimAcceptInfoDao dao;
	
	/**
	 *功能描述:首席否决列表
	 */
	@RequestMapping("chiefVetoAcceptInfoList")
	public @ResponseBody
	Object chiefVetoAcceptInfoList(HttpSession session, HttpServletRequest request,
			PageList<ClaimAcceptInfo> pageList, int rows, int page,
			ClaimAcceptInfo entity, String order, String sort, String flag) {
		modelMap = new HashMap<Object,Object>();
		User user = UserSession.getUserInfo(request);
		LOG.debug("查询条件实体"+entity);
		//查询条件机构
		StringBuilder sb = new StringBuilder();
		String orgCode = null;
		if((entity.getProvince() == null || "000000".equals(entity.getProvince()))&&(entity.getCity() == null || "000000".equals(entity.getCity())) && (entity.getCounty() == null || "000000".equals(entity.getCounty()))){
			if(!"1000000".equals(user.getOrganId())){
				sb.append(" and organ_id in "+service.getOrgCodeString(user.getOrganId()));	
			}
		}else if((entity.getProvince() == null || "000000".equals(entity.getProvince()))&&(entity.getCity() == null || "000000".equals(entity.getCity())) && (entity.getCounty() == null || "000000".equals(entity.getCounty()))){
			orgCode = "";	
		}else if((entity.getCity() == null || "000000".equals(entity.getCity())) && (entity.getCounty() == null || "000000".equals(entity.getCounty()))){
			orgCode = entity.getProvince();
		}else if(entity.getCounty() == null || "000000".equals(entity.getCounty())){
			orgCode = entity.getCity();
		}else{
			orgCode = entity.getCounty();
		}
		if(orgCode!=null && !"".equals(orgCode)){
			sb.append(" and organ_id in "+service.getOrgCodeString(orgCode));
		}
		LOG.debug("查询机构条件"+sb.toString());
		
		pageList.setCondtitonStr(getQueryCondition(request)+ sb.toString());
		pageList.setPageSize(rows);
		pageList.setCurrentPage(page);
		if (order != null) {
			pageList.setOrderType(order);
		}
		if (sort != null) {
			pageList.setOrderField(VoFieldToColumnName.getInstance()
					.convertToColumnField(sort));
		}
		pageList = service.chiefVetoAcceptInfoList(pageList);
		modelMap.put("rows", pageList.getItems());
		modelMap.put("total", pageList.getTotalCount());
		return modelMap;
	}
	
	/**
	 * 签批加锁
	 * @param list
	 * @param user
	 * @param caimAcceptInfo
	 */
	@SuppressWarnings("unchecked")
	public void signLock(List<ClaimAccidentsInfo> list, User user, ClaimAcceptInfo caimAcceptInfo) {
		if (LOG.isDebugEnabled()) {
			LOG.debug("签批加锁开始，批次案件号＝"+caimAcceptInfo.getBatchCode());
		}
		ClaimLock lock = new ClaimLock();
		lock.setLockType("1");// 1:加锁 2:解锁
		lock.setTpaCode(UUID.randomUUID().toString());
		lock.setOperator(user.getUserId());// 操作人员工号
		lock.setOutBatchNo(caimAcceptInfo.getBatchCode());// 系统外批次号
		lock.setPolicyCode(caimAcceptInfo.getPolicyCode());// 保单号
		lock.setTpaCode("5");// TPA代码
		Set<Insurant> insurantSet = new HashSet<Insurant>();
		for (int i = 0; i < list.size(); i++) {
			ClaimAccidentsInfo entity = list.get(i);// 事故人
			Insurant insurant = new Insurant();
			insurant.setBirthday(DateHelper.formatDateShort(entity.getBirthday()));
			insurant.setCertiCode(entity.getIdNumber());
			insurant.setCertiType(entity.getIdType());
			insurant.setGender(entity.getGender());
			insurant.setRealName(entity.getName());
			insurantSet.add(insurant);
		}
		lock.setList(new ArrayList<Insurant>(insurantSet));
		LOG.debug("签批加锁完成，批次案件号＝"+caimAcceptInfo.getBatchCode());
		service.claimLock(lock);
	}

	/**
	 * 签批解锁
	 * @param list
	 * @param user
	 * @param caimAcceptInfo
	 */
	@SuppressWarnings("unchecked")
	public void signUnlock(List<ClaimAccidentsInfo> list, User user, ClaimAcceptInfo caimAcceptInfo) {
		if (LOG.isDebugEnabled()) {
			LOG.debug("签批解锁开始，批次案件号＝"+caimAcceptInfo.getBatchCode());
		}
		ClaimLock lock = new ClaimLock();
		lock.setLockType("2");// 1:加锁 2:解锁
		lock.setTpaCode(UUID.randomUUID().toString());
		lock.setOperator(user.getUserId());// 操作人员工号
		lock.setOutBatchNo(caimAcceptInfo.getBatchCode());// 系统外批次号
		lock.setPolicyCode(caimAcceptInfo.getPolicyCode());// 保单号
		lock.setTpaCode("5");// TPA代码
		Set<Insurant> insurantSet = new HashSet<Insurant>();
		for (int i = 0; i < list.size(); i++) {
			ClaimAccidentsInfo entity = list.get(i);// 事故人
			Insurant insurant = new Insurant();
			insurant.setBirthday(DateHelper.formatDateShort(entity.getBirthday()));
			insurant.setCertiCode(entity.getIdNumber());
			insurant.setCertiType(entity.getIdType());
			insurant.setGender(entity.getGender());
			insurant.setRealName(entity.getName());
			insurantSet.add(insurant);
		}
		lock.setList(new ArrayList<Insurant>(insurantSet));
		LOG.debug("签批解锁完成，批次案件号＝"+caimAcceptInfo.getBatchCode());
		service.claimLock(lock);
	}

	@RequestMapping("isEqual")
	public @ResponseBody Object isEqual(HttpSession session,
			HttpServletRequest request,Long id){
		modelMap=new HashMap<Object,Object>();
		User user = UserSession.getUserInfo(request);
		if( !service.checkSignUserNumber(id) ){
			modelMap.put("ret", "-2");
		}else{
			modelMap.put("ret", "1");
		}
		boolean b = service.checkReportSign(id, user);
		if( !b ){
			modelMap.put("ret", "3");
		}
		return modelMap;	
	}
	
	@RequestMapping("signedTestBalanceCheck")
	public @ResponseBody Object signedTestBalanceCheck(HttpSession session,
			HttpServletRequest request,Long id,String policyCode){
		UserSession.getUserInfo(request);

		modelMap=new HashMap<Object,Object>();
		ClaimPolicyInfo policyInfo=service.queryPolicyInfoByPolicyCode(policyCode);
		policyInfo.getPolicyProductInfo();
		List<Long> productIdList = new ArrayList<Long>();
		productIdList.add(60043L);
		productIdList.add(60390L);
		productIdList.add(62783L);
		productIdList.add(63566L);
		productIdList.add(64405L);
		productIdList.add(64423L);
		String flag="" ;
		modelMap.put("ret", "0");
		return modelMap;	
	}
	
	@SuppressWarnings("unused")
	@RequestMapping("signedTest")
	public @ResponseBody Object signedTest(HttpSession session,
			HttpServletRequest request, ClaimAcceptInfo entity,Long id,
			String signMaxAmount,String policyCode,String trialIdea){
		
		User user = UserSession.getUserInfo(request);
		entity = service.findById( entity.getId());
		if( !"A9".equals(entity.getState()) && !"A3".equals(entity.getState())){
			
			//校验外包批次是否排在同保单的排在本批次之前且未理算完成的批次
			LOG.debug("校验外包是否有同保单的较早理算的批次");
			if(dao.checkLockForOutCaseSignVerify() && dao.getEarlyUnfinish( entity.getId() ) ) {
				modelMap.put("ret", "-3");
				modelMap.put("detail", "根据理算时间，请按如下案件顺序依次签批： \n "+dao.getEarlyUnfinishDetail( entity.getId() ));
				return modelMap;
			}
			
			
			
			//校验签批任务是否有实际人数
			LOG.debug("校验签批任务与实际人数是否一致,批次案件号"+entity.getBatchCode());
			if( !service.checkSignUserNumber(id) ){
				modelMap.put("ret", "-2");
				return modelMap;
			}
			
			//校验外包全流程案件： 
			//系统外包预付案件流程，增加签批时的判断：若为【外包】【全流程】案件，则在【内勤签批】或【首席签批】时系统校验本批次案件是否与其他批次有相同保单号，
			// 并且，有其他批次排列在本批次之前，并且其他批次未理算完成，若有以上这种情况，则提示签批人“根据理算时间，请按如下案件顺序依次签批”
			if( !"".equals(entity.getOutSource()) && entity.getOutSource() != null && "2".equals(entity.getShunting())){
				LOG.debug("校验外包全流程案件(流程标志：2)签批任务与实际人数是否一致,批次案件号"+entity.getBatchCode());
				//  校验签批人数
				int i=0;
				if( !service.checkSignUserNumber(id) ){
					modelMap.put("ret", "-4");
					i++;
				}
				LOG.debug("校验外包是否有同保单的较早理算的批次");
				
				if ( dao.getEarlyUnfinish( entity.getId() ) ) {
					modelMap.put("ret", "-3");
					modelMap.put("detail", "根据理算时间，请按如下案件顺序依次签批：\\n"+dao.getEarlyUnfinishDetail( entity.getId() ));
					i++;
				}
				
				if( i==1 ){
					return modelMap;
				}
				if( i==2 ){
					modelMap.put("ret", "-5");
					return modelMap;
				}
			}
			
			// 校验签批职级
			String validateStr = service.validateSignLimit(user, new BigDecimal(signMaxAmount) );
			
			validateStr=service.validateSignLimitForProduct(id,user,validateStr);
			if( validateStr == null ){
				if (LOG.isDebugEnabled()) {
					LOG.debug("开始校验保单是否有效,保单号="+policyCode);
				}
				ClaimPolicyInfo policyInfo=service.queryPolicyInfoByPolicyCode(policyCode);
				if("000".equals(policyInfo.getErrorCode())){
					boolean ysshFlag = false; //税优标志
					//保单效力终止不能签批
					if( ("3".equals(policyInfo.getLiabilityState())) && 1 != policyInfo.getEndCause().longValue() &&
							2 != policyInfo.getEndCause().longValue() && 
							8 != policyInfo.getEndCause().longValue() && 
							9 != policyInfo.getEndCause().longValue() &&
							10 != policyInfo.getEndCause().longValue() && 
							11 != policyInfo.getEndCause().longValue() 
							){
						modelMap.put("ret", "-1");
						modelMap.put("data", "保单效力已终止!");
					}else {
						//计算是否有税优产品
						ysshFlag = service.getYsshPolicyCount(Long.parseLong(policyCode)) != 0;
						boolean isOut =  dao.isAcceptOutSource(entity.getBatchCode()); 
						if( ysshFlag ){ //税优
							// 增加异步保存理算轨迹信息
							service.addClaimAsynchronousTask(entity,user,ysshFlag);
							
							Map<String, Object> map1 = new HashMap<String, Object>();
							map1.put("USER_INFO_KEY", user );
							map1.put("entity",entity);
							map1.put("ysshFlag",ysshFlag);
							map1.put("isOut", isOut);
							qrtzTriggersService.executeOnceTask(entity.getBatchCode()+"signed", "理赔批次签批", "com.calronix.ybt.claim.job.ClaimAsynchronousJob", "系统自动生成，理赔清单导入批处理，批次案件号为："+entity.getBatchCode()+"signed", map1);
						
						}else if(isOut){ //全流程外包标志
							//增加异步保存理算轨迹信息
							service.addClaimAsynchronousTask(entity,user, true);
							Map<String, Object> map1 = new HashMap<String, Object>();
							map1.put("USER_INFO_KEY", user );
							map1.put("entity",entity);
							map1.put("ysshFlag",ysshFlag);
							map1.put("isOut", isOut);
							
							qrtzTriggersService.executeOnceTask(entity.getBatchCode()+"signed", "理赔批次签批", "com.calronix.ybt.claim.job.ClaimAsynchronousJob", "系统自动生成，理赔清单导入批处理，批次案件号为："+entity.getBatchCode()+"signed", map1);
						}else{  //非全流程外包标志
							
							//校验保单是否有正在调整的批次
							int count = adjustmentMutexInfoService.getAdjustmentCount(policyCode);
							if(count > 0){
								try{
									//将签批任务信息添加到异步任务表中，
									//等待正在调整的批次审批后，在系统中完成批次异步签批
									service.addClaimAsynchronousTask(entity,user,ysshFlag);
								}catch (Exception e) {
									LOG.debug("签批添加异步任务信息异常，请联系运维人员："+entity.getBatchCode()+e);
									throw new ServiceException("签批添加异步任务信息异常，请联系运维人员");
								}
							}else{
								//添加调整互斥表记录
								AdjustmentMutexInfo adjustmentMutexInfo = new AdjustmentMutexInfo();
								adjustmentMutexInfo.setPolicyId(policyInfo.getPolicyId());
								adjustmentMutexInfo.setPolicyCode(policyInfo.getPolicyCode());
								adjustmentMutexInfo.setClaimAcceptInfoId(entity.getId());
								adjustmentMutexInfoService.add(adjustmentMutexInfo);
								
								//进入调用异步理算
								if (LOG.isDebugEnabled()) {
									LOG.debug("开始调用异步理算，批次号="+entity.getBatchCode());
								}
								
								Map<String,Object> map = new HashMap<String,Object>();
								map.put("USER_INFO_KEY", user );
								map.put("entity", entity);
								map.put("id", id);
								map.put("signMaxAmount", signMaxAmount);
								map.put("policyCode", policyCode);
								map.put("trialIdea", trialIdea);
								map.put("ysshFlag",ysshFlag);
								map.put("isOut", isOut);
								
								qrtzTriggersService.executeOnceTask(entity.getBatchCode()+"signed", "理赔批次签批", "com.calronix.ybt.claim.job.ClaimAsynchronousJob", "系统自动生成，理赔清单导入批处理，批次案件号为："+entity.getBatchCode()+"signed", map);
								
							}
						}
						
						if(user.getAuthorizedUserId() != null){
							entity.setAuthTo(user.getAuthorizedUserId().toString());
						}
						entity.setSignUser(user.getUserId().toString());
						entity.setSignDate(new Timestamp(System.currentTimeMillis()));
						entity.setState("A9");
						entity.setTrialIdea(trialIdea);
						service.update(entity);								
						if (LOG.isDebugEnabled()) {
							LOG.debug("更新批次信息为异步成功，批次号="+entity.getBatchCode());
						}
						
						modelMap.put("ret", "0");
					}
				}else{
					modelMap.put("ret", "-1");
					modelMap.put("data", "保单资料未找到，保单号无效！");
				}
				
			}else{
				LOG.debug("签批职级不够，需要高签批权限进行签批！");
				modelMap.put("ret", "-1");
				modelMap.put("data", validateStr);
			}
			return modelMap;
		}else{
			modelMap.put("ret", "0");
			return modelMap;
		}
	}
}
