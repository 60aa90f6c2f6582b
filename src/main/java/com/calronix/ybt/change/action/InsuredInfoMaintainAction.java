/*
 * Spring MVC controller for insured-person change records under a policy: it opens entry pages,
 * adds, updates and deletes staff being added or reduced, serves paged lists and plan info, and
 * submits a change. Most handlers hand work to InsuredInfoMaintainService and return a map that
 * @ResponseBody serializes, with "ret" set to "0" plus "data", "prompt" or "rows"/"total". The
 * list handlers share one pattern. They build a SQL condition string from request parameters
 * through getQueryCondition, which reads them through escapeQuotes. They set page size and number,
 * and accept order only when isOrderType passes and sort only when isFieldName passes. Most of
 * them query only when a queryFlag parameter is present.
 */
package com.calronix.ybt.change.action;

import com.calronix.common.authrity.utils.UserSession;
import com.calronix.common.tools.base.action.BaseAction;
import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.utils.VoFieldToColumnName;
import com.calronix.common.tools.jdbc.QueryBuilder;
import com.calronix.ybt.basefeature.entity.CustomizationMain;
import com.calronix.ybt.basefeature.entity.ProductItem;
import com.calronix.ybt.basefeature.service.CustomizationMainService;
import com.calronix.ybt.change.entity.ChangeRecognizeeInfo;
import com.calronix.ybt.change.entity.InsureBasicInfo;
import com.calronix.ybt.change.service.InsuredInfoMaintainService;
import com.calronix.ybt.claim.service.ClaimRecognizeeInfoService;
import com.calronix.ybt.claim.until.OrgCodeString;
import com.calronix.ybt.contract.entity.InsureGroup;
import com.calronix.ybt.contract.entity.InsureInfo;
import com.calronix.ybt.contract.service.InsureGroupProductService;
import com.calronix.ybt.contract.service.InsureInfoService;
import com.calronix.ybt.contract.service.RecognizeeInfoService;

import java.io.IOException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletRequestWrapper;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.servlet.ModelAndView;

/**
 * Each handler path below is relative to /InsuredInfoMaintainAction; single instance, so the
 * mutable fields below are shared by concurrent requests.
 */
@Controller
@RequestMapping("/InsuredInfoMaintainAction")
public class InsuredInfoMaintainAction extends BaseAction{
	
	

	@Autowired(required=true)
	private InsureGroupProductService insureService;
	@Autowired(required=true)
	private ClaimRecognizeeInfoService claimRecognizeeInfoService;
	@Autowired(required=true)
	private CustomizationMainService customizationService;
	@Autowired(required=true)
	private InsuredInfoMaintainService insuredInfoMaintainService;
	@Autowired(required=true)
	private InsureInfoService insureInfoService;
	@Autowired(required=true)
	private RecognizeeInfoService recognizeeInfoService;
	
	
	private Log LOG = LogFactory.getLog(InsuredInfoMaintainAction.class);
	SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
	
	/**
	 * 进入员工信息页面（新增、修改、详细）
	 * @param session
	 * @param request
	 * @param response
	 * @param policyCode
	 * @param changeId
	 * @return
	 * @throws IOException
	 */
	@RequestMapping(value = "insuredStaffEntry")
	public Object queryCustomerMainRef(HttpSession session, HttpServletRequest request, HttpServletResponse response,
			String policyCode,String changeId) throws IOException {
		ModelAndView view = new ModelAndView();
		LOG.debug("根据保单号policyCode="+ policyCode+";查找对应的定制化模板");

		// The "id" parameter names the record being edited or viewed; when it is absent or empty,
		// recoId stays 0 for the template lookup, and a non-numeric value makes Long.parseLong
		// throw.
		String recognizeeInfoTempId = request.getParameter("id");
		//新增时传0
		long recoId = 0;
		if(recognizeeInfoTempId != null  && !"".equals(recognizeeInfoTempId)){
			recoId = Long.parseLong(recognizeeInfoTempId);
		}
		if (policyCode != null) {
			//先通过保单查询投保方案
			List<ProductItem> list = new ArrayList<ProductItem>();
			// The list holds the policy's product items; it replaces the empty ArrayList built on
			// the line before.
			list = insureService.findByPolicyCode(policyCode);
			// The key is the policy code followed by every product id concatenated in list order,
			// e.g. policy "P1" with product ids 11 and 12 gives "P11112".
			String keyStr = policyCode;
			for(int i = 0;i<list.size();i++){
				keyStr=keyStr+list.get(i).getProductId();
			}
			LOG.debug("根据保单号policyCode="+ policyCode+";查找对应的保单信息");
			// The policy must exist here, because insureInfo is dereferenced below without a null
			// check.
			InsureInfo insureInfo = insureInfoService.getByPolicyCode(policyCode);
			String hiPlanId = null;
			// hiPlanId stays null when the policy has no plan id; otherwise it is passed on in
			// string form.
			if(insureInfo.getHiPlanId()!=null){
				hiPlanId = insureInfo.getHiPlanId().toString();
			}
			// The template is chosen from the record id, the policy's send code, its products, the
			// fixed code "1201", the composed key and the plan id; a null result leads to the
			// error page.
			CustomizationMain customerzationMain = recognizeeInfoService.getCustomInfoByInsureInfoToAdd(recoId,insureInfo.getSendCode(),list,"1201",keyStr,hiPlanId);
			if (customerzationMain != null) {
				//修改信息
				if("1".equals(request.getParameter("isModify"))){
					view.setViewName("/ybt/change/insuredInfoMaintain/insuredUpdateStaff");
					view.addObject("entity", customerzationMain);
					view.addObject("changeId", changeId);
					view.addObject("id", request.getParameter("id"));
				}else if("0".equals(request.getParameter("isModify"))){ //新增信息
					view.setViewName("/ybt/change/insuredInfoMaintain/ChangeInfoAddStaff");
					view.addObject("entity", customerzationMain);
					view.addObject("changeId", changeId);
				}else{ //详细信息
					view.setViewName("/ybt/change/insuredInfoMaintain/insuredDetailStaff");
					view.addObject("entity", customerzationMain);
					view.addObject("changeId", changeId);
					view.addObject("id", request.getParameter("id"));
				}
			} else {
				view.setViewName("/ybt/contract/global/error");
				view.addObject("errorMsg", "根据保单号未找到对应的定制化模板信息，请联系医保通维护人员");
			}
		} else {
			// Only a missing policyCode reaches this branch; an empty string passes the null check
			// and goes on to the lookups.
			view.setViewName("/ybt/contract/global/error");
			view.addObject("errorMsg", "保单号不能为空!!");
		}
		return view;
	}
	
	/**
	 * 新增人员信息
	 * @param session
	 * @param request
	 * @param response
	 * @param entity
	 * @param policyCode
	 * @param changeId
	 * @return
	 * @throws IOException
	 */
	@SuppressWarnings({ "unused" })
	@RequestMapping(value = "changeInnfoAddStaff")
	@ResponseBody
	public Object changeInnfoAddStaff(HttpSession session, HttpServletRequest request, HttpServletResponse response,
			ChangeRecognizeeInfo entity,String policyCode,long changeId,String changeType) throws IOException {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		LOG.debug("新增信息"+entity);
		// The two timestamps come from separate clock reads, so they can differ by a millisecond.
		entity.setCreateDate(new Timestamp(System.currentTimeMillis()));
		entity.setModifyDate(new Timestamp(System.currentTimeMillis())); 
		// A new row is stamped as not deleted, data state "0", version 1 and change type 2,
		// whatever change type the request bound onto the entity.
		entity.setDelFlag("0");
		entity.setChangeId(changeId);
		entity.setDataState("0");
		entity.setDataVersion(1L);
		entity.setChangeType(2L);
		// The string birthday field is filled from the bound birthday before saving, as in
		// updateAddStaffById.
		entity.setBirthDayStr(entity.getBirthday());
		// changeId is a primitive long, so the request must supply it for binding to succeed. The
		// saved entity returned by the service replaces the local one and is sent back as "data".
		entity = insuredInfoMaintainService.addStaff(entity,changeId,policyCode);
		modelMap.put("ret", "0");
		modelMap.put("data", entity);
		return modelMap;
	}
	
	/**
	 * 根据id查询
	 * @param session
	 * @param request
	 * @param response
	 * @param id
	 * @return
	 * @throws IOException
	 */
	@RequestMapping(value = "findById")
	@ResponseBody
	public Object findById(HttpSession session, HttpServletRequest request, HttpServletResponse response,
			ChangeRecognizeeInfo entity,long id) throws IOException {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		LOG.debug("根据id查找信息"+entity);
		// The bound entity is only logged; it is replaced by the record loaded by primary key.
		entity = insuredInfoMaintainService.findByPrimaryKey(id);
		modelMap.put("ret", "0");
		modelMap.put("data", entity);
		return modelMap;
	}
	
	/**
	 * 实名制数据维护详细信息
	 * @param session
	 * @param request
	 * @param page
	 * @param rows
	 * @param entity
	 * @param order
	 * @param sort
	 * @return
	 */
	@RequestMapping(value = "simpleQuery")
	@ResponseBody
	public Object simpleQuery(HttpSession session, HttpServletRequest request, PageList<ChangeRecognizeeInfo> pageList,
			int rows, int page, ChangeRecognizeeInfo entity , String order, String sort,String policyCode) {
		// Without a queryFlag parameter the handler returns an empty page with total 0 and never
		// calls the service.
		String queryFlag = request.getParameter("queryFlag");
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		pageList.setCondtitonStr(getQueryCondition(request));
		pageList.setPageSize(rows);
		pageList.setCurrentPage(page);
		// Unlike the other list handlers, this one falls back to ascending order when order is
		// missing or invalid.
		if (isOrderType(order)) {
			pageList.setOrderType(order);
		} else {
			pageList.setOrderType("ASC");
		}
		if (isFieldName(sort)) {
			pageList.setOrderField(VoFieldToColumnName.getInstance().convertToColumnField(sort));
			// A serialNumber sort is overridden to order numerically, so serial "10" comes after
			// "9" instead of before "2" as in text order.
			if("serialNumber".equals(sort)){
				pageList.setOrderField("to_number(serial_number)");
			}
		} else {
			
			// With no valid sort field, rows default to numeric serial-number order.
			pageList.setOrderField("to_number(serial_number)");
		}
		if (queryFlag == null) {
			pageList.setItems(new ArrayList<ChangeRecognizeeInfo>());
			pageList.setTotalCount(0);
		} else {
			pageList = insuredInfoMaintainService.getByCondition(pageList,policyCode);
			
		}
		modelMap.put("rows", pageList.getItems());
		modelMap.put("total", pageList.getTotalCount());
		return modelMap;
	}
	
	/**
	 * 查询新增人员清单简单查询
	 * @param session
	 * @param request
	 * @param page
	 * @param rows
	 * @param entity
	 * @param order
	 * @param sort
	 * @param policyCode
	 * @return
	 */
	@RequestMapping(value = "getAddStaffListByCondition")
	@ResponseBody
	public Object getAddStaffListByCondition(HttpSession session, HttpServletRequest request,
			PageList<ChangeRecognizeeInfo> pageList, int rows, int page, ChangeRecognizeeInfo entity, String order,
			String sort,String policyCode,long changeId) {
		String queryFlag = request.getParameter("queryFlag");
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		pageList.setCondtitonStr(getQueryCondition(request));
		pageList.setPageSize(rows);
		pageList.setCurrentPage(page);
		// Without valid order or sort values, the PageList keeps whatever it had when bound.
		if (isOrderType(order)) {
			pageList.setOrderType(order);
		}
		if (isFieldName(sort)) {
			pageList.setOrderField(VoFieldToColumnName.getInstance().convertToColumnField(sort));
		}
		if (queryFlag == null) {
			pageList.setItems(new ArrayList<ChangeRecognizeeInfo>());
			pageList.setTotalCount(0);
		} else {
			// The change id limits the list to staff added under this change request.
			pageList = insuredInfoMaintainService.getAddStaffListByCondition(pageList,policyCode,changeId);
			
		}
		modelMap.put("rows", pageList.getItems());
		modelMap.put("total", pageList.getTotalCount());
		return modelMap;
	}
	
	/**
	 *查确认此次申报公司员工减少
	 * @param session
	 * @param request
	 * @param page
	 * @param rows
	 * @param entity
	 * @param order
	 * @param sort
	 * @param policyCode
	 * @param changeId
	 * @return
	 */
	@RequestMapping(value = "getNoPlanNumberStaffList")
	@ResponseBody
	public Object getNoPlanNumberStaffList(HttpSession session, HttpServletRequest request,
			PageList<ChangeRecognizeeInfo> pageList, int rows, int page, ChangeRecognizeeInfo entity, String order,
			String sort,String policyCode,long changeId) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		pageList.setCondtitonStr(getQueryCondition(request));
		pageList.setPageSize(rows);
		pageList.setCurrentPage(page);
		if (isOrderType(order)) {
			pageList.setOrderType(order);
		}
		if (isFieldName(sort)) {
			pageList.setOrderField(VoFieldToColumnName.getInstance().convertToColumnField(sort));
		}

		// This list has no queryFlag check, so the service is always called.
		pageList = insuredInfoMaintainService.getNoPlanNumberStaffList(pageList,policyCode,changeId);
			
		modelMap.put("rows", pageList.getItems());
		modelMap.put("total", pageList.getTotalCount());
		return modelMap;
	}
	/**
	 * 	查询减员员工清单简单查询
	 * @param session
	 * @param request
	 * @param page
	 * @param rows
	 * @param entity
	 * @param order
	 * @param sort
	 * @param policyCode
	 * @return
	 */
	@RequestMapping(value = "getLessStaffListByCondition")
	@ResponseBody
	public Object getLessStaffListByCondition(HttpSession session, HttpServletRequest request,
			PageList<ChangeRecognizeeInfo> pageList, int rows, int page, ChangeRecognizeeInfo entity, String order,
			String sort,String policyCode,long changeId) {
		String queryFlag = request.getParameter("queryFlag");
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		pageList.setCondtitonStr(getQueryCondition(request));
		pageList.setPageSize(rows);
		pageList.setCurrentPage(page);
		if (isOrderType(order)) {
			pageList.setOrderType(order);
		}
		if (isFieldName(sort)) {
			pageList.setOrderField(VoFieldToColumnName.getInstance().convertToColumnField(sort));
		}
		if (queryFlag == null) {
			pageList.setItems(new ArrayList<ChangeRecognizeeInfo>());
			pageList.setTotalCount(0);
		} else {
			// Same paging and condition rules as the added-staff list, but the service returns
			// staff marked for reduction under the change id.
			pageList = insuredInfoMaintainService.getLessStaffListByCondition(pageList,policyCode,changeId);
			
		}
		modelMap.put("rows", pageList.getItems());
		modelMap.put("total", pageList.getTotalCount());
		return modelMap;
	}
	
	/**
	 * 删除减员员工
	 * @param session
	 * @param request
	 * @param pageList
	 * @param entity
	 * @param policyCode
	 * @param list
	 * @param changeId
	 * @return
	 */
	@RequestMapping(value = "deleteByIds")
	@ResponseBody
	public Object deleteByIds(HttpSession session, HttpServletRequest request,
			PageList<ChangeRecognizeeInfo> pageList, ChangeRecognizeeInfo entity,String policyCode, Long[] list,long changeId){
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		String prompt="";
		// When no ids are given or the converted list is empty, nothing is deleted and the prompt
		// stays empty, but "ret" is still "0".
		List idList = OrgCodeString.asList(list);
		if(idList != null && idList.size() != 0){
			// The surrender date comes from the validateDateFromHX parameter and rides on the
			// entity into the service together with the ids.
			String validateDateFromHX = request.getParameter("validateDateFromHX");
			entity.setSurrenderDate(validateDateFromHX);
			insuredInfoMaintainService.deleteByIds(entity,policyCode,idList,changeId);
			LOG.debug("该投保单号下减人成功！");
			prompt="该投保单号下减人成功！";
		}
		
		
		modelMap.put("ret", "0");
		modelMap.put("prompt", prompt);
		return modelMap;
	}
	/**
	 * 修改退保日期
	 * @param session
	 * @param request
	 * @param id
	 * @param surrenderDate
	 * @return
	 */
	@RequestMapping(value = "updateSurrenderDate")
	@ResponseBody
	public Object updateSurrenderDateById(HttpSession session, HttpServletRequest request,
			long id, String surrenderDate,ChangeRecognizeeInfo entity) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		entity.setId(id);
		entity.setSurrenderDate(surrenderDate);
		// The string birthday is copied only when a birthday was bound, unlike the add and update
		// handlers, which copy it unconditionally.
		if(entity.getBirthday() != null){
			entity.setBirthDayStr(entity.getBirthday());
		}
		// Only a result of exactly 1 yields "ret" "0"; any other value, such as 0 or 2, yields
		// "1".
		int flagInt = insuredInfoMaintainService.updateSurrenderDate(entity);
		if(flagInt == 1){
			modelMap.put("ret", "0");
		}else{
			modelMap.put("ret", "1");
		}
		return modelMap;
	}
	/**
	 * 	删除全部员工信息 
	 * @param session
	 * @param request
	 * @param pageList
	 * @param entity
	 * @param order
	 * @param sort
	 * @param policyCode
	 * @return
	 */
	@RequestMapping(value = "deleteAllBypolicyCode")
	@ResponseBody
	public Object deleteAllBypolicyCode(HttpSession session, HttpServletRequest request,
			PageList<ChangeRecognizeeInfo> pageList, ChangeRecognizeeInfo entity, String order, String sort,String policyCode, String changeId, String validateDates) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		// The entity passed to the service carries data state "0" as part of its criteria.
		entity.setDataState("0");
		// A null, empty or literal "null" value becomes null; any other value passes through
		// unchanged, e.g. "2020-01-01" stays as is.
		String validateDate = validateDates != null && !"null".equals(validateDates) && !"".equals(validateDates) ? validateDates.toString() : null ;
		// The prompt text shown to the user comes back from the service.
		String prompt = insuredInfoMaintainService.deleteAllByPolicyCode(entity,policyCode,changeId,validateDate);
		modelMap.put("ret", "0");
		modelMap.put("prompt", prompt);
		return modelMap;
	}
	
	/**
	 * 根据保单号删除所有个人和投保明细信息
	 * 
	 * @param session
	 * @param request
	 * @param policyCode
	 * @return
	 */
	@RequestMapping(value = "deleteByPolicyCode")
	@ResponseBody
	public Object deleteAllByPolicyCode(HttpSession session, HttpServletRequest request, String policyCode) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		// This overload takes only the policy code, unlike the four-argument deleteAllByPolicyCode
		// used above.
		insuredInfoMaintainService.deleteAllByPolicyCode(policyCode);
		modelMap.put("ret", "0");
		return modelMap;
	}
	@RequestMapping(value = "deleteAddStaff")
	@ResponseBody
	public Object deleteAddStaffById(HttpSession session, HttpServletRequest request,
			Long[] list) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		// The list parameter must be present, because Arrays.asList throws NullPointerException on
		// a null array.
		insuredInfoMaintainService.deleteAddStaffByIds(Arrays.asList(list));
		modelMap.put("ret", "0");
		return modelMap;
	}
	
	@RequestMapping(value = "deleteLessStaff")
	@ResponseBody
	public Object deleteLessStaffById(HttpSession session, HttpServletRequest request,
			Long[] list) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		// Same requirement as deleteAddStaffById: a request without list fails before the service
		// is called.
		insuredInfoMaintainService.deleteLessStaffByIds(Arrays.asList(list));
		modelMap.put("ret", "0");
		return modelMap;
	}
	
	@RequestMapping(value = "delAllAddStaffByPolicyCode")
	@ResponseBody
	public Object delAllAddStaffBypolicyCode(HttpSession session, HttpServletRequest request,String policyCode) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		// Every added-staff record under the policy code is removed, with no change-id filter at
		// this level.
		insuredInfoMaintainService.delAllAddStaffByPolicyCode(policyCode);
		modelMap.put("ret", "0");
		return modelMap;
	}
	
	@RequestMapping(value = "deleteAllLessStaff")
	@ResponseBody
	public Object deleteAllLessStaff(HttpSession session, HttpServletRequest request,
			PageList<ChangeRecognizeeInfo> pageList, ChangeRecognizeeInfo entity, String order, String sort,String policyCode) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		// Data state "0" is set on the entity before it goes to the service as criteria.
		entity.setDataState("0");
		insuredInfoMaintainService.delAllLesStaffByPolicyCode(entity,policyCode);
		modelMap.put("ret", "0");
		return modelMap;
	}
	
	/**
	 * 查询投保方案信息
	 * @param session
	 * @param request
	 * @param order
	 * @param sort
	 * @param policyCode
	 * @return
	 */
	@RequestMapping(value = "queryPlanInfo")
	@ResponseBody
	public Object queryPlanInfoByPolicyCode(HttpSession session, HttpServletRequest request, String policyCode,int rows, int page, String order, String sort,PageList<InsureGroup> pageList) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		// Plan info is paged and sorted, but no request condition string or queryFlag check
		// applies.
		pageList.setPageSize(rows);
		pageList.setCurrentPage(page);
		if (isOrderType(order)) {
			pageList.setOrderType(order);
		}
		if (isFieldName(sort)) {
			pageList.setOrderField(VoFieldToColumnName.getInstance().convertToColumnField(sort));
		}
		pageList = insuredInfoMaintainService.queryPlanInfoByPolicyCode(pageList, policyCode);
		modelMap.put("rows", pageList.getItems());
		modelMap.put("total", pageList.getTotalCount());
		return modelMap;
	}
	
	@RequestMapping(value = "updateAddStaff")
	@ResponseBody
	public Object updateAddStaffById(HttpSession session, HttpServletRequest request,
			ChangeRecognizeeInfo entity ,long id) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		entity.setBirthDayStr(entity.getBirthday());
		// policyCode is read straight from the request parameters rather than bound as a method
		// argument.
		String policyCode = request.getParameter("policyCode");
		insuredInfoMaintainService.updateAddStaffById(entity,policyCode);
		modelMap.put("ret", "0");
		return modelMap;
	}
	
	@RequestMapping(value = "findBasicInfo")
	@ResponseBody
	public Object findBasicInfoByPolicyCode(HttpSession session, HttpServletRequest request, String policyCode) {
		// The basic info is returned as "data" even when the service finds nothing, and "ret" is
		// still "0".
		InsureBasicInfo entity = insuredInfoMaintainService.findBasicInfoByPolicyCode(policyCode);
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		modelMap.put("ret", "0");
		modelMap.put("data", entity);
		return modelMap;
	}
	/**
	 * 发起人员信息变更申请提交
	 * @param session
	 * @param request
	 * @param policyCode
	 * @return
	 */
	@RequestMapping(value = "submitInsuredInfo")
	@ResponseBody
	public Object submitInsuredInfo(HttpSession session, HttpServletRequest request,String policyCode,long changeId,String changeType){
		// The policy must exist, because its id is dereferenced on the next line.
		InsureInfo insureInfo = insureInfoService.getByPolicyCode(policyCode);
		// The real-name count call runs first with the policy id as a string, the change type and
		// "0". changeRealName then runs with the current user from the session.
		insuredInfoMaintainService.getRecoISRealNameCount(insureInfo.getId().toString(),changeType,"0");
		insuredInfoMaintainService.changeRealName(policyCode,changeId,UserSession.getUserInfo(request),changeType);
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		modelMap.put("ret", "0");
		return modelMap;
	}
	
	/**
	 * 保存新增人员归档信息和修改人员基本信息
	 * @param session
	 * @param request
	 * @param policyCode
	 * @param changeId
	 * @param changeType
	 * @return
	 */
	@RequestMapping(value = "submitAddOrReduceInfo")
	@ResponseBody
	public Object submitAddOrReduceInfo(HttpSession session, HttpServletRequest request,String policyCode,long changeId,String changeType){
		InsureInfo insureInfo = insureInfoService.getByPolicyCode(policyCode);
		// Same order as submitInsuredInfo, but the add-or-reduce count is called before
		// changeRealName.
		insuredInfoMaintainService.getRecoISAddOrReduceCount(insureInfo.getId().toString(),changeType,"0");
		insuredInfoMaintainService.changeRealName(policyCode,changeId,UserSession.getUserInfo(request),changeType);
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		modelMap.put("ret", "0");
		return modelMap;
	}
	
	/**
	 * 查寻条件的方法（基本信息和公司诚招员工新增人员列表和删除人员列表）
	 */
	private String getQueryCondition(final HttpServletRequest qca) {
		// 判断是查询还是返回查询列表
		if ("true".equals(qca.getParameter("backFlag"))) {
			// An empty condition string means no extra filter when the page returns to a list.
			return "";
		} else {
			// Single quotes in parameter values are doubled, e.g. O'Brien becomes O''Brien, so a
			// value keeps to one quoted SQL literal.
			final HttpServletRequest params = escapeQuotes(qca);
			return new QueryBuilder() {

				@Override
				public void andCondition() {
					// Each entry gives a parameter name, text placed before and after its value,
					// and a column. Text fields use like 'value%', the birthday uses an exact
					// match, and serialNumber1/serialNumber2 give a numeric lower and upper bound
					// on the serial number.
					this.conditions = new String[] {
							// 性别
							pushCondition(params, "gender", "like '", "%'", "GENDER"),
							// 证件类型
							pushCondition(params, "idType", "like '", "%'", "ID_TYPE"),
							// 证件号码
							pushCondition(params, "idNumber", "like '", "%'", "ID_NUMBER"),
							// 出生日期
							pushCondition(params, "birthDayStr", " = '", "'", "BIRTHDAY"),
							// 投保单号
							pushCondition(params, "insureInfoId", "like '", "%'", "INSURE_INFO_ID"),
							// 序号始
							pushCondition(params, "serialNumber1", ">='", "'", "to_number(SERIAL_NUMBER)"),
							// 序号终
							pushCondition(params, "serialNumber2", "<='", "'", "to_number(SERIAL_NUMBER)"),
							// 方案编号
							pushCondition(params, "planNumber", "like '", "%'", "PLAN_NUMBER"),
							// 被保险人姓名
							pushCondition(params, "personName", "like '", "%'", "PERSON_NAME") };

				}
			}.build();
		}
	}

	private static HttpServletRequest escapeQuotes(HttpServletRequest request) {
		// Only getParameter and getParameterValues are overridden, and those are the two calls
		// that return escaped values.
		return new HttpServletRequestWrapper(request) {
			@Override
			public String getParameter(String name) {
				String value = super.getParameter(name);
				// A missing parameter stays null rather than becoming an empty string.
				return value == null ? null : value.replace("'", "''");
			}

			@Override
			public String[] getParameterValues(String name) {
				String[] values = super.getParameterValues(name);
				if (values == null) {
					return null;
				}
				String[] escaped = new String[values.length];
				for (int i = 0; i < values.length; i++) {
					// Null array elements stay null, and every other element has each single quote
					// doubled.
					escaped[i] = values[i] == null ? null : values[i].replace("'", "''");
				}
				return escaped;
			}
		};
	}

	private static boolean isOrderType(String order) {
		// The match ignores case, so "desc" passes and is handed on in its original case; null is
		// rejected because equalsIgnoreCase(null) returns false.
		return "ASC".equalsIgnoreCase(order) || "DESC".equalsIgnoreCase(order);
	}

	private static boolean isFieldName(String sort) {
		// Only one or more letters, digits or underscores pass, so null, empty, "name desc" or
		// "a,b" are rejected and the default ordering stays.
		return sort != null && sort.matches("\\w+");
	}
}
