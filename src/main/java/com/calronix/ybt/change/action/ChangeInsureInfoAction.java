/*
 * Spring MVC controller under /ChangeInsureInfoAction for change-insure records.
 * judgeInsuredrealized reads an XML request and asks ChangeRecognizeeInfoService for a count. It
 * writes back XML that carries a Y/N flag and a result block. The other handlers delegate to
 * ChangeInsureInfoService, and most return a map whose "ret" is "0". The paged query first turns
 * request parameters into a filter string through getQueryCondition and hands it to the service
 * with page, size and ordering.
 */
package com.calronix.ybt.change.action;

import com.calronix.common.tools.base.action.BaseAction;
import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.exception.ServiceException;
import com.calronix.common.tools.base.utils.VoFieldToColumnName;
import com.calronix.common.tools.jdbc.QueryBuilder;
import com.calronix.ybt.change.entity.ChangeInsureInfo;
import com.calronix.ybt.change.service.ChangeInsureInfoService;
import com.calronix.ybt.change.service.ChangeRecognizeeInfoService;
import com.calronix.ybt.contract.entity.InsureInfo;
import com.calronix.ybt.httpclient.entity.TXLifeResponse;
import com.calronix.ybt.httpclient.entity.TransResult;
import com.calronix.ybt.httpclient.util.XmlHandleUtils;

import java.io.IOException;
import java.sql.Timestamp;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.servlet.ModelAndView;

@Controller
@RequestMapping("/ChangeInsureInfoAction")
public class ChangeInsureInfoAction extends BaseAction {

	/**
	 * Debug output is wrapped in isDebugEnabled checks so the request and response XML strings are
	 * only concatenated when debug logging is on.
	 */
	private Log LOG = LogFactory.getLog(ChangeInsureInfoAction.class);


	/**
	 * required = true makes the application context fail to start if no matching service bean
	 * exists.
	 */
	@Autowired(required = true)
	private ChangeInsureInfoService service;
	
	@Autowired(required = true)
	private ChangeRecognizeeInfoService changeRecognizeeInfoService;

	//保全被保险人实名化判断
	@RequestMapping(value = "judgeInsuredrealized")
	public void judgeInsuredrealized(HttpServletRequest request,HttpServletResponse response, InsureInfo entity, Long id) {
		XmlHandleUtils xmlHandleUtils = new XmlHandleUtils();
		String result="";
		String resultBody="";
		// The header is built before any parsing so that the success path and the error path both
		// wrap their output with the same txLifeResponse.
		TXLifeResponse txLifeResponse = xmlHandleUtils.validateAndSetHeader(request, response);
		String errorMsg="";
		// Preset to code "000" and used only on the success path; the catch block builds its own
		// "096" result instead.
		TransResult transResult = TransResult.build("000", "恭喜您，处理成功！");
		try {
			LOG.debug("保全被保险人实名化判断接口信息推送开始！");
			String requestXML = xmlHandleUtils.preRequestXML(request);
			if (LOG.isDebugEnabled()) {
				LOG.debug(new StringBuilder("请求参数为:").append(requestXML)
						.toString());
			}
			// A failed parse, or an object that is not an InsureInfo at the cast below, is caught
			// by the Throwable handler and answered with code 096.
			Object obj=xmlHandleUtils.getRequestObj(requestXML, InsureInfo.class);
			InsureInfo temp = (InsureInfo)obj;
			int count =0;
			// Only business type "2" triggers the lookup; any other value, including null or
			// empty, echoes the parsed object back without setting the Y/N flag.
			if(temp.getBusinessType()!=null&&!"".equals(temp.getBusinessType())){
				if("2".equals(temp.getBusinessType())){
					count = changeRecognizeeInfoService.judgeInsuredrealized(temp.getBusinessId());
					// The type is cleared before marshalling, so the echoed object no longer
					// carries it.
					temp.setBusinessType(null);
					// A count of 0 gives "N"; a count of 1 or 3 gives "Y".
					if(count<1){
						temp.setReturnYOrN("N");
					}else{
						temp.setReturnYOrN("Y");
					}
				}
			}
			resultBody =xmlHandleUtils.marshal(temp, InsureInfo.class);
			result=xmlHandleUtils.buildReturnXML(transResult);	
			// The marshalled body comes before the return block, and both are wrapped together
			// with the header.
			result = xmlHandleUtils.buildResultXML(txLifeResponse,resultBody+result);
		} catch (Throwable e) {
			if(e instanceof ServiceException){
				result = xmlHandleUtils.buildReturnXML("096", "系统运行异常，请联系系统运维人员,"+e.getMessage());
			} else {
				result = xmlHandleUtils.buildReturnXML("096", "系统运行异常，请联系系统运维人员！");
			}
			result = xmlHandleUtils.buildResultXML(txLifeResponse,result);
			LOG.error("系统运行异常，请联系系统运维人员！", e);
		}
		try {
			if (LOG.isDebugEnabled())  {
				LOG.debug(new StringBuilder("返回数据为：").append(result)
						.toString());
			}
			// reset discards any buffered headers and content before the XML is written.
			response.reset();
			response.setContentType("UTF-8");
			response.getWriter().write(
					result);
			if (LOG.isDebugEnabled()) {
				LOG.debug("团单投保单分组信息推送处理结束！");
				LOG.debug(new StringBuilder("发送的XML为：").append(result).toString());
			}
		} catch (IOException e) {
			LOG.error("返回数据异常，请联系系统运维人员！", e);
			throw new ServiceException("返回数据异常，请联系系统运维人员！");
		}
	}	

	@RequestMapping(value = "add")
	@ResponseBody
	public Object add(HttpSession session, HttpServletRequest request,
			HttpServletResponse response, ChangeInsureInfo entity) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		LOG.debug(new StringBuilder("新增信息").append(entity).toString());
		// Created and modified stamps come from two separate clock reads, so they can differ by a
		// millisecond.
		entity.setCreateDate(new Timestamp(System.currentTimeMillis()));
		entity.setModifyDate(new Timestamp(System.currentTimeMillis()));
		entity.setDelFlag("0");
		// The response carries whatever object the service returns, not the form-bound instance.
		entity = service.add(entity);
		modelMap.put("ret", "0"); //"0"代表正常，其他看情况
		modelMap.put("data", entity);
		return modelMap;
	}
	
	@RequestMapping(value = "deleteById")
	@ResponseBody
	public Object deleteById(HttpSession session, HttpServletRequest request,ChangeInsureInfo entity) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();

		// The bound entity is passed as is; this handler does not check that an id was bound.
		service.remove(entity);
		
		modelMap.put("ret", "0"); //"0"代表正常，其他看情况
		return modelMap;
	}
	
	@RequestMapping(value = "simpleQuery")
	@ResponseBody
	public Object simpleQuery(HttpSession session, HttpServletRequest request,PageList<ChangeInsureInfo> pageList, int rows,
			int page, ChangeInsureInfo entity, String order, String sort) {
		Map<Object, Object> modelMap;
		modelMap = new HashMap<Object, Object>();		
		// When backFlag is "true" the condition string is empty, so no filter is applied.
		pageList.setCondtitonStr(getQueryCondition(request));
		pageList.setPageSize(rows);
		pageList.setCurrentPage(page);
		// order is accepted case-insensitively, so "DESC" is used while "random" is ignored and
		// pageList keeps its own setting.
		if ("asc".equalsIgnoreCase(order) || "desc".equalsIgnoreCase(order)) {
			pageList.setOrderType(order);
		}
		// Only word characters pass: "createDate" is converted to a column name, while "a b" or
		// "x;y" is ignored.
		if (sort != null && sort.matches("\\w+")) {
			pageList.setOrderField(VoFieldToColumnName.getInstance().convertToColumnField(sort));
		}
		pageList = service.getByCondition(pageList);
		modelMap.put("rows", pageList.getItems());
		modelMap.put("total", pageList.getTotalCount());
		return modelMap;
	}
	
	@RequestMapping(value = "findById") 
   	public Object findById(HttpSession session, HttpServletRequest request,long id,String isModify) {
   		ModelAndView view = new ModelAndView();
   		if("0".equals(isModify)){
   			view.setViewName("ybt/change/changeInsureInfo/ChangeInsureInfoDetail");
   		}else{
   			view.setViewName("ybt/change/changeInsureInfo/ChangeInsureInfoUpdate");
   		}

   		ChangeInsureInfo entity=service.findByPrimaryKey(id);
   		view.addObject("entity", entity);
		return view;
   	}

	
	@RequestMapping(value = "update")
	@ResponseBody
	public Object update(HttpSession session, HttpServletRequest request,
			ChangeInsureInfo entity, Long id ) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		// An id bound onto the entity wins; the separate id parameter is only a fallback.
		if(entity.getId()==null){
			entity.setId(id);
		}

		// Only the modify date is refreshed; the create date stays as bound from the request.
		entity.setModifyDate(new Timestamp(System.currentTimeMillis()));
		service.update(entity);
		modelMap.put("ret", "0"); //"0"代表正常，其他看情况
		modelMap.put("data", entity);
		return modelMap;
	}
	
	private String getQueryCondition(final HttpServletRequest request) {
		if ("true".equals(request.getParameter("backFlag"))) {
			return "";
		} else {
			// Each entry passes a request parameter name, the text placed before and after its
			// value, and a column. Text fields use like with a trailing %. A ...Start parameter
			// uses >= to_date with YYYY-MM-DD, and the matching ...End parameter goes through
			// pushConditionEndDate with <, e.g. operateTimeStart and operateTimeEnd both on
			// OPERATE_TIME.
			QueryBuilder qb = new QueryBuilder() {
				public void andCondition() {
					conditions = new String[]{pushCondition(request, "operateUser", "like '", "%'", "OPERATE_USER"),pushCondition(request, "operateTimeStart", ">=to_date('", "','YYYY-MM-DD')", "OPERATE_TIME"),pushConditionEndDate(request, "operateTimeEnd", "<to_date('", "','YYYY-MM-DD')", "OPERATE_TIME"),pushCondition(request, "changeId", "like '", "%'", "CHANGE_ID"),pushCondition(request, "changeType", "like '", "%'", "CHANGE_TYPE"),pushCondition(request, "undoTypes", "like '", "%'", "UNDO_TYPES"),pushCondition(request, "undoReason", "like '", "%'", "UNDO_REASON"),pushCondition(request, "dataState", "like '", "%'", "DATA_STATE"),pushCondition(request, "insureInfoId", "like '", "%'", "INSURE_INFO_ID"),pushCondition(request, "sendCode", "like '", "%'", "SEND_CODE"),pushCondition(request, "policyId", "like '", "%'", "POLICY_ID"),pushCondition(request, "policyCode", "like '", "%'", "POLICY_CODE"),pushCondition(request, "state", "like '", "%'", "STATE"),pushCondition(request, "holderDateStart", ">=to_date('", "','YYYY-MM-DD')", "HOLDER_DATE"),pushConditionEndDate(request, "holderDateEnd", "<to_date('", "','YYYY-MM-DD')", "HOLDER_DATE"),pushCondition(request, "validateDateStart", ">=to_date('", "','YYYY-MM-DD')", "VALIDATE_DATE"),pushConditionEndDate(request, "validateDateEnd", "<to_date('", "','YYYY-MM-DD')", "VALIDATE_DATE"),pushCondition(request, "insuredAmount", "like '", "%'", "INSURED_AMOUNT"),pushCondition(request, "planMode", "like '", "%'", "PLAN_MODE"),pushCondition(request, "hiPlanId", "like '", "%'", "HI_PLAN_ID"),pushCondition(request, "hiValidateDateStart", ">=to_date('", "','YYYY-MM-DD')", "HI_VALIDATE_DATE"),pushConditionEndDate(request, "hiValidateDateEnd", "<to_date('", "','YYYY-MM-DD')", "HI_VALIDATE_DATE"),pushCondition(request, "hiEndDateStart", ">=to_date('", "','YYYY-MM-DD')", "HI_END_DATE"),pushConditionEndDate(request, "hiEndDateEnd", "<to_date('", "','YYYY-MM-DD')", "HI_END_DATE"),pushCondition(request, "remark", "like '", "%'", "REMARK"),pushCondition(request, "orgCode", "like '", "%'", "ORG_CODE"),pushCondition(request, "createUser", "like '", "%'", "CREATE_USER"),pushCondition(request, "createDateStart", ">=to_date('", "','YYYY-MM-DD')", "CREATE_DATE"),pushConditionEndDate(request, "createDateEnd", "<to_date('", "','YYYY-MM-DD')", "CREATE_DATE"),pushCondition(request, "modifyUser", "like '", "%'", "MODIFY_USER"),pushCondition(request, "modifyDateStart", ">=to_date('", "','YYYY-MM-DD')", "MODIFY_DATE"),pushConditionEndDate(request, "modifyDateEnd", "<to_date('", "','YYYY-MM-DD')", "MODIFY_DATE"),pushCondition(request, "delFlag", "like '", "%'", "DEL_FLAG"),pushCondition(request, "dataVersion", "like '", "%'", "DATA_VERSION")};
				}
			};
			// The string built here from the collected conditions is what simpleQuery stores on
			// the page list.
			return qb.build();
		}
	}
}
