package com.calronix.ybt.claim.action;

import com.calronix.common.authrity.entity.AuDataDic;
import com.calronix.common.authrity.entity.User;
import com.calronix.common.authrity.utils.UserSession;
import com.calronix.common.taskquartz.entity.QrtzExecutionLog;
import com.calronix.common.taskquartz.service.QrtzExecutionLogService;
import com.calronix.common.tools.base.action.BaseAction;
import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.exception.ServiceException;
import com.calronix.common.tools.base.utils.VoFieldToColumnName;
import com.calronix.ybt.claim.dao.ClaimAcceptInfoDao;
import com.calronix.ybt.claim.entity.ClaimAcceptInfo;
import com.calronix.ybt.claim.entity.ClaimInsureProduct;
import com.calronix.ybt.claim.entity.ClaimNoRegister;
import com.calronix.ybt.claim.entity.ClaimPolicyInfo;
import com.calronix.ybt.claim.entity.ClaimProductMoney;
import com.calronix.ybt.claim.service.ClaimAcceptInfoService;
import com.calronix.ybt.claim.service.ClaimAcceptPolicyService;
import com.calronix.ybt.claim.service.ClaimAccidentsInfoService;
import com.calronix.ybt.claim.service.ClaimOutPutTrackService;
import com.calronix.ybt.claim.service.ClaimProductMoneyService;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import net.sf.json.JSONArray;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.quartz.JobDetail;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.multipart.MultipartFile;

@Controller
@RequestMapping("/ClaimAcceptInfoAction")
public class ClaimAcceptInfoAction extends BaseAction {
	private Log LOG = LogFactory.getLog(ClaimAcceptInfoAction.class);
	
	public Map<Object, Object> modelMap;

	@Autowired(required = true)
	private ClaimAcceptInfoService service;

	@Autowired(required = true)
	private ClaimAcceptPolicyService claimAcceptPolicyService;
	
	@Autowired(required = true)
	private ClaimAccidentsInfoService ClaimAccidentsInfoService;
	
	@Autowired(required = true)
	private ClaimProductMoneyService claimProductMoneyService;
	
	@Autowired(required = true)
	private ClaimAcceptInfoDao dao;
	
 @Autowired(required = true)
 QrtzExecutionLogService qrtzExecutionLogService;

 @Autowired(required = true)
 private ClaimOutPutTrackService claimOutPutTrackService;
 
 	/**
	 * 
	 * @param session
	 * @param request
	 * @param id  接案信息主键id
	 * @return 接案信息实体对象
	 */
	@RequestMapping("findByIdReadOnly")
	@ResponseBody
	public Object findByIdReadOnly(HttpSession session, HttpServletRequest request, long id,String isModify) {
		User user = UserSession.getUserInfo(request);
		ClaimAcceptInfo temp = service.findByPrimaryKey(id);
		ClaimAcceptInfo entity = service.skipToSign(id, null, user, temp.getBatchCode(), "0");
		ClaimPolicyInfo claimAcceptPolicyEntity = claimAcceptPolicyService.getClaimAcceptPolicyByCAId(id,entity.getPolicyCode());
		Double publicAccount = service.getPublicAccountAmount(id);
		modelMap = new HashMap<>();
		modelMap.put("ret", "0");
		modelMap.put("data", entity);
		modelMap.put("cAPEntity", claimAcceptPolicyEntity);
		modelMap.put("publicAccount", publicAccount);
		return modelMap;
	}
	
	/**
	 * 
	 * @Title: update 
	 * @Description: 案件修改及结论登记时编辑接案信息和理赔保单信息
	 * @param session
	 * @param request
	 * @param entity  接案信息实体对象
	 * @return modelMap
	 */
	@RequestMapping("update")
	@ResponseBody
	public Object update(HttpSession session, HttpServletRequest request, ClaimAcceptInfo entity, long id, int flag,
			String policyInfoUpdated,String batchNo ,String str) {
		User user = UserSession.getUserInfo(request);
		modelMap = new HashMap<>();
		//修改保存理赔保单资金支付信息表
		if(policyInfoUpdated != null && !"".equals(policyInfoUpdated)){
			JSONArray policyInfoArray = toUpdateJson(policyInfoUpdated);
			ClaimInsureProduct[] policyInfoRulesettings = (ClaimInsureProduct[]) JSONArray.toArray(policyInfoArray,
					ClaimInsureProduct.class);
			for (ClaimInsureProduct element : policyInfoRulesettings) {
				LOG.debug("修改的险种数据" + element.toString());
				ClaimProductMoney claimProductMoney = new ClaimProductMoney();
				claimProductMoney.setClaimAcceptInfoId(entity.getId());
				claimProductMoney.setProductId(element.getProductId());
				claimProductMoney.setProductName(element.getProductName());
				claimProductMoney.setProductNum(element.getProductNum());
				claimProductMoney.setFundsProvided(element.getFundsProvided());
				claimProductMoney.setOrgCode(user.getOrganId());
				claimProductMoney.setDelFlag("0");
				
				ClaimProductMoney productMoney = claimProductMoneyService.getEntityByAcceptInfoIdAndProductId(claimProductMoney);
				
				if(productMoney == null){
					claimProductMoney.setCreateUser(user.getUserId().toString());
					claimProductMoney.setCreateDate(new Timestamp(System.currentTimeMillis()));
					claimProductMoneyService.add(claimProductMoney);
				}else{
					productMoney.setFundsProvided(element.getFundsProvided());
					productMoney.setModifyUser(user.getUserId().toString());
					productMoney.setModifyDate(new Timestamp(System.currentTimeMillis()));
					claimProductMoneyService.update(productMoney);
				}
			}
		}
		
		
		int num = service.getAcceptIsVeto(batchNo);
		if (num > 0 && flag == 2) {
			entity.setBatchCode(batchNo);
			//注册结论时校验
			ClaimNoRegister cpi = service.registerConclusion(entity);
			if (!"000".equals(cpi.getErrorCode())) {
				modelMap.put("ret", "-1");
				return  modelMap;
			}
		}

		if (entity.getId() == null) {
			entity.setId(id);
		}
		
		entity.setModifyDate(new Timestamp(System.currentTimeMillis()));
		entity.setModifyUser(user.getUserId().toString());
		entity.setAcceptAmount(entity.getAcceptAmount());
		if("2".equals(entity.getClaimResult()))
		{
			entity.setState("A10");
			service.updateClaimInfoState(entity, null);
			ClaimAccidentsInfoService.updateClaimAccidentsInfoState(entity);
		}else
		{
			entity.setState("A1");
			service.updateClaimInfoState(entity, null);
		}
		service.update(entity);
		
		if("1".equals(entity.getClaimResult()))
		{
			service.updateClaimAcceptInfoNull(entity.getId());
		}
		
		entity = service.findByPrimaryKey(entity.getId());
		if ("is".equals(str)) {
			String trackState = "T8";// 通知公司已结案
			claimOutPutTrackService.addCaseTrack(entity.getBatchCode(), entity.getReceivingUnitNumber(),
					entity.getPolicyCode(), trackState);
		}
		modelMap.put("ret", "0");
		modelMap.put("data", entity);
		return modelMap;
	}
	
	/**
	 * 
	 * @Title: updateFounds
	 * @Description: 案件修改及结论登记时编辑接案信息和理赔保单信息
	 * @param session
	 * @param request
	 * @param entity  接案信息实体对象
	 * @return modelMap
	 */
	@RequestMapping("updateFounds")
	@ResponseBody
	public Object updateFounds(HttpSession session, HttpServletRequest request, ClaimAcceptInfo entity, Long id,
			String policyInfoUpdated) {
		User user = UserSession.getUserInfo(request);
		modelMap = new HashMap<>();
		String flag = "1";
		//判断事故人数信息是否定过
		Boolean updateFlag = ClaimAccidentsInfoService.getUpdateFlag(id);
		if( updateFlag ){
			//修改保存理赔保单资金支付信息表
			if(policyInfoUpdated != null && !"".equals(policyInfoUpdated)){
				JSONArray policyInfoArray = toUpdateJson(policyInfoUpdated);
				ClaimInsureProduct[] policyInfoRulesettings = (ClaimInsureProduct[]) JSONArray.toArray(policyInfoArray,
						ClaimInsureProduct.class);
				for (ClaimInsureProduct element : policyInfoRulesettings) {
					LOG.debug("修改的险种数据" + element.toString());
					ClaimProductMoney claimProductMoney = new ClaimProductMoney();
					claimProductMoney.setClaimAcceptInfoId(entity.getId());
					claimProductMoney.setProductId(element.getProductId());
					claimProductMoney.setProductName(element.getProductName());
					claimProductMoney.setProductNum(element.getProductNum());
					claimProductMoney.setFundsProvided(element.getFundsProvided());
					claimProductMoney.setOrgCode(user.getOrganId());
					claimProductMoney.setDelFlag("0");
					
					ClaimProductMoney productMoney = claimProductMoneyService.getEntityByAcceptInfoIdAndProductId(claimProductMoney);
					
					if(productMoney == null){
						claimProductMoney.setCreateUser(user.getUserId().toString());
						claimProductMoney.setCreateDate(new Timestamp(System.currentTimeMillis()));
						claimProductMoneyService.add(claimProductMoney);
					}else{
						productMoney.setFundsProvided(element.getFundsProvided());
						productMoney.setModifyUser(user.getUserId().toString());
						productMoney.setModifyDate(new Timestamp(System.currentTimeMillis()));
						claimProductMoneyService.update(productMoney);
					}
				}
			}

			if (entity.getId() == null) {
				entity.setId(id);
			}
			
			entity.setModifyDate(new Timestamp(System.currentTimeMillis()));
			entity.setModifyUser(user.getUserId().toString());
			service.update(entity);
			entity = service.findByPrimaryKey(entity.getId());
		}else{
			flag = "0";
		}
		modelMap.put("ret", "0");
		modelMap.put("data", entity);
		modelMap.put("flag", flag);
		return modelMap;
	}
	
	/*个险签批级别添加*/
	@RequestMapping("getSignLevel")
	@ResponseBody
	public Object getSignLevel(HttpSession session, HttpServletRequest request, String policyCode) {


		LOG.debug("根据该保单查找该保单下的所有分组编号：policyCode=" + policyCode);
		List<AuDataDic>  list= service.getSignLevel();
		return list;
	}

	/*
	 * ----------------------
	 * 函数 : batchCancel
	 * @description:理赔批次登记撤销功能
	 * @param session 
	 * @param request
	 * @param id 接案信息主键ID
	 * @param cancelReason 撤销原因ID
	 * @param cancelRemark 撤销具体原因
	 * @return Object
	 * ----------------------
	 */
	@RequestMapping("batchCancel")
	@ResponseBody
	public Object batchCancel(HttpSession session, HttpServletRequest request, Long id, String cancelReason,
			String cancelRemark) {
		modelMap = new HashMap<>();
		User user = UserSession.getUserInfo(request);
		
		try {
			service.batchCancel(id, user, cancelReason, cancelRemark);
		} catch (Exception e) {
			LOG.debug(e);
			e.printStackTrace();
			ClaimAcceptInfo claimAcceptInfo = service.findByPrimaryKey(id);
			if(claimAcceptInfo.getOutSource() != null) {
				String trackState = "T12";//案件撤销失败
				String failReason = "案件撤销失败原因" + e.getMessage();
				claimOutPutTrackService.addTrackMsg(claimAcceptInfo.getBatchCode(), claimAcceptInfo.getReceivingUnitNumber(),claimAcceptInfo.getPolicyCode(),
					trackState,failReason);
			}
			throw new ServiceException("案件撤销失败,请联系运维人员:" + e.getMessage());
		}

		modelMap.put("ret", "0");
		return modelMap;
	}

	/**
	 * 
	 * @Title: isAllPublic
	 * @Description: 判断该批次下有无案件没有付完公共账户
	 * @param session
	 * @param request
	 * @param id
	 * 
	 * @return Object
	 * 
	 */

	@RequestMapping("isAllPublic")
	@ResponseBody
	public Object isAllPublic(HttpSession session, HttpServletRequest request, Long id) {
		modelMap = new HashMap<>();
		int countIsPublic = service.isAllPublic(id);// 真：有未交完之案件
		int countIsUpload = service.isUpload(id);
		int countIsEnd= service.isEnd(id);

		if (LOG.isDebugEnabled()) {
			LOG.debug("该批次下不在索赔公共池下个数" + countIsPublic + "批次Id ：" + id);
		}
		String flag = "";
		String isUploadandEnd = "";
		if (countIsPublic > 0) {
			flag = "1";
		}
		if(countIsUpload==0||countIsEnd>0) {
			isUploadandEnd = "1";
		}

		
		modelMap.put("flag", flag);
		modelMap.put("isUploadandEnd", isUploadandEnd);
		return modelMap;
	}

	/**
	 * 
	 * @Title: isVeto
	 * @Description: 判断是否有一件否决为是
	 * @param session
	 * @param request
	 * @param id
	 * 
	 * @return Object
	 * 
	 */

	@RequestMapping("isVeto")
	@ResponseBody
	public Object isVeto(HttpSession session, HttpServletRequest request, Long id) {

		if (LOG.isDebugEnabled()) {
			LOG.debug("该批次ID数" + id);
		}
		modelMap = new HashMap<>();
		ClaimAcceptInfo claimAcceptInfo  = service.isVeto(id);
		String flag = "";
			if (claimAcceptInfo.getVetoUser() != null) {
				flag = "1";//否决为“是”
			}
		modelMap.put("flag", flag);
		return modelMap;
	}

	/**
	 * 上传文件
	 * 
	 * @param session
	 * @param request
	 * @param fileToUpload
	 * @param id
	 * @return Object
	 */

	@RequestMapping(value = "uploadAddFile")
	@ResponseBody
	public Object uploadAddFile(HttpSession session, HttpServletRequest request,
			@RequestParam MultipartFile[] fileToUpload, Long id, String flag, Long customId) {
		try {

			if (LOG.isDebugEnabled()) {
				LOG.debug("uploadAddFile方法开始批次id" + id + "模板Id:" + customId + "是否是修改导入标识" + flag);
			}
			ClaimAcceptInfo claimAcceptInfo = dao.getByPrimaryKey(id);
			new ClaimAcceptInfoAction();
			User user = UserSession.getUserInfo(request);
			QrtzExecutionLog log = null;
			JobDetail jobDetail = new JobDetail();
			jobDetail.setName(claimAcceptInfo.getBatchCode());
			jobDetail.setGroup("理赔清单上传");
			jobDetail.setDescription("启动理赔上传文件任务时间");
			try {
				log = qrtzExecutionLogService.add(jobDetail, user.getUserId().toString());
			} catch (Exception e) {
				if (LOG.isDebugEnabled()) {
					LOG.debug("qrtzExecutionLogService.add 失败!");
				}
				e.printStackTrace();
			}
			java.sql.Timestamp startTime = new java.sql.Timestamp(System.currentTimeMillis());
			if (LOG.isDebugEnabled()) {
				LOG.debug("文件上传开始时间"  + startTime);
			}
			if (LOG.isDebugEnabled()) {
				LOG.debug("理赔清单上传开始");
			}
			
			modelMap = new HashMap<>();

			service.uploadAddFile(fileToUpload, id, flag, customId, UserSession.getUserInfo(request));
			modelMap.put("ret", "0");
			modelMap.put("data", "congratulations,upload success！");
			if (LOG.isDebugEnabled()) {
				LOG.debug("上传数据完成");
			}
			try {
				qrtzExecutionLogService.completedMark(log.getId(),"启动理赔上传文件任务时间",QrtzExecutionLog.STATUS_FINISH);

			} catch (Exception e) {
				LOG.debug(e.getMessage());
				e.printStackTrace();
			}
			
		} catch (Exception e) {
			modelMap.put("ret", "-1");
			modelMap.put("data", "保存文件上传失败!");
			return modelMap;
		}
		return modelMap;
	}
	
	/**
	 * 
	 * @Title: queryAcceptInfoImageList 
	 * @Description: 理赔查询保单
	 * @param session
	 * @param request
	 * @param pageList
	 * @param rows
	 * @param page
	 * @param entity 查询条件实体（保单、保单持有人、被保险人）
	 * @param order
	 * @param sort
	 * @return Object
	 */
	@RequestMapping("queryAcceptInfoImageList")
	@ResponseBody
	public Object queryAcceptInfoImageList(  HttpSession session
			, HttpServletRequest request
			, PageList<ClaimAcceptInfo> pageList
			, int rows
			, int page
			, ClaimAcceptInfo entity
			, String order
			, String  flag
			, String sort
			, String queryFlag ) {
		
		User user = UserSession.getUserInfo(request);
		modelMap = new HashMap<>();
		LOG.debug("查询条件实体" + entity);
		StringBuilder sb = new StringBuilder();
		/*标号为1代表跨机构查询，取所选机构中最下一级的机构号作为查询机构*/
		
		if("1".equals(flag) && !"".equals(queryFlag) && queryFlag != null){
			String orgCode = user.getOrganId();
			if (!"".equals(entity.getProvince()) && !"000000".equals(entity.getProvince())
					&& (entity.getProvince() != null)) {
				orgCode = entity.getProvince();
			}
			if (!"".equals(entity.getCity()) && !"000000".equals(entity.getCity()) && (entity.getCity() != null)) {
				orgCode = entity.getCity();
			}
			if (!"".equals(entity.getCounty()) && !"000000".equals(entity.getCounty()) && (entity.getCounty() != null)) {
				orgCode = entity.getCounty();
			}
			//查询当前机构条件
			if(!"000000".equals(orgCode)){
				LOG.debug("查询机构条件" + orgCode);
				sb.append(" and org_code in "+service.getOrgCodeString(orgCode));
			}
		}else{
			sb.append(" and org_code='"+ user.getOrganId()+"'");
		}
		
		LOG.debug("查询机构条件" + sb.toString());
			if(!"".equals(queryFlag) && queryFlag != null){
				pageList.setCondtitonStr(sb.toString() + getQueryCondition(request));
			}else{
				  //查询七天内的未导入影像案件
				  Date dateEnd = new Date();
				  SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
				  Calendar c = Calendar.getInstance();  
				  //过去七天  
				  c.add(Calendar.DATE, - 7);    
				  Date dateStart = c.getTime(); 
				pageList.setCondtitonStr(sb.append(" and nvl(PRESENCE_IMAGE,'N') = 'N' " + " and "
						+ " to_date(to_char(CLAIM_ACCEPT_DATE,'YYYY-MM-DD'),'YYYY-MM-DD') >=" + "to_date('"
						+ sdf.format(dateStart).toString() + "','YYYY-MM-DD')"
						+ "  and  " + " to_date(to_char(CLAIM_ACCEPT_DATE,'YYYY-MM-DD'),'YYYY-MM-DD') <=" + "to_date('"
						+ sdf.format(dateEnd).toString() + "','YYYY-MM-DD')").toString());
			}
		
		pageList.setPageSize(rows);
		pageList.setCurrentPage(page);
		if ("asc".equalsIgnoreCase(order) || "desc".equalsIgnoreCase(order)) {
			pageList.setOrderType(order);
		} else {
			pageList.setOrderType("desc");
		}
		if (sort != null) {
			pageList.setOrderField(VoFieldToColumnName.getInstance().convertToColumnField(sort));
		} else {
			pageList.setOrderField("claim_accept_date");
		}
		pageList = service.queryAcceptInfoImangeList(pageList);

		modelMap.put("rows", pageList.getItems());
		modelMap.put("total", pageList.getTotalCount());
		return modelMap;
	}
	
}
