/*
 * Spring MVC controller under /InsureInfoAction that serves JSON create, read, update, delete and
 * paged-query endpoints for InsureInfo records through InsureInfoService, plan-number lookups
 * through RecognizeeInfoService, and two XML endpoints that receive group grouping data. The JSON
 * endpoints wrap results in a map holding "ret" "0" plus "data", or "rows" and "total" for the
 * paged query. Each XML endpoint takes a response header from XmlHandleUtils, reads the body,
 * unmarshals it into the group entities and picks InsureInfoService or ChangeInsureInfoService by
 * businessType. Once the header is obtained, an XML reply is written even when processing throws.
 */
package com.calronix.ybt.contract.action;

import com.calronix.common.tools.base.action.BaseAction;
import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.exception.ServiceException;
import com.calronix.common.tools.base.utils.VoFieldToColumnName;
import com.calronix.common.tools.jdbc.QueryBuilder;
import com.calronix.ybt.change.service.ChangeInsureInfoService;
import com.calronix.ybt.claim.entity.QueryMessage;
import com.calronix.ybt.claim.service.QueryMessageService;
import com.calronix.ybt.contract.entity.CommunicationGroupPolicyInfo;
import com.calronix.ybt.contract.entity.CommunicationGroupingInfo;
import com.calronix.ybt.contract.entity.InsureGroup;
import com.calronix.ybt.contract.entity.InsureGroupProduct;
import com.calronix.ybt.contract.entity.InsureGroupProductLiab;
import com.calronix.ybt.contract.entity.InsureInfo;
import com.calronix.ybt.contract.service.InsureInfoService;
import com.calronix.ybt.contract.service.RecognizeeInfoService;
import com.calronix.ybt.httpclient.entity.TXLifeResponse;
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

@Controller
@RequestMapping("/InsureInfoAction")
public class InsureInfoAction extends BaseAction {

	/**
	 * Instance logger, used for debug traces of request and reply XML and for error logging in the
	 * XML endpoints.
	 */
	private Log LOG = LogFactory.getLog(InsureInfoAction.class);

	/**
	 * With required = true, the Spring context fails to start if no matching bean exists; the same
	 * holds for the three services below.
	 */
	@Autowired(required = true)
	private InsureInfoService service;

	@Autowired(required = true)
	private RecognizeeInfoService recognizeeInfoService;
	
	@Autowired(required = true)
	private QueryMessageService queryMessageService; 
	
	@Autowired(required = true)
	private ChangeInsureInfoService changeInsureInfoService; 

	
	/**
	 *  添加信息
	 */
	@ResponseBody
	@RequestMapping("add")
	public Object add(HttpSession session, HttpServletRequest request,
			HttpServletResponse response, InsureInfo entity) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		LOG.debug("新增信息" + entity);
		// The two timestamps come from separate clock reads, so modifyDate can be a millisecond or
		// so later than createDate.
		entity.setCreateDate(new Timestamp(System.currentTimeMillis()));
		entity.setModifyDate(new Timestamp(System.currentTimeMillis()));
		// New rows start with delFlag "0"; simpleQuery can filter on this column through the
		// delFlag parameter.
		entity.setDelFlag("0");
		// The entity is replaced by what the service returns, so "data" carries the service's
		// result rather than the bound request object.
		entity = service.add(entity);
		modelMap.put("ret", "0");
		modelMap.put("data", entity);
		return modelMap;
	}
	
	/**
	 * 根据该投保单查找该投保单下的所有分组编号
	 * @param session
	 * @param request
	 * @param sendCode
	 * @return
	 */
	@ResponseBody
	@RequestMapping("queryPlanNumberList")
	public Object queryDataDic(HttpSession session, HttpServletRequest request,
			String sendCode) {
		LOG.debug("根据该投保单查找该投保单下的所有分组编号：sendCode="+sendCode);
		// The service result is returned as is, without the "ret"/"data" wrapper the other JSON
		// endpoints use.
		return recognizeeInfoService.getPlanNumberListBySendCode(sendCode);
	}
	
	/**
	 * 根据该保单查找该保单下的所有分组编号
	 * @param session
	 * @param request
	 * @param policyCode
	 * @return
	 */
	@ResponseBody
	@RequestMapping("getPlanListByPolicyCode")
	public Object getPlanListByPolicyCode(HttpSession session, HttpServletRequest request,
			String policyCode) {
		LOG.debug("根据该保单查找该保单下的所有分组编号：policyCode="+policyCode);
		return recognizeeInfoService.getPlanNumberListByPolicyCode(policyCode);
	}
	
	/**
	 * 根据id，删除
	 */
	@ResponseBody
	@RequestMapping("deleteById")
	public Object deleteById(HttpSession session, HttpServletRequest request,
			InsureInfo entity) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		// Only the fields Spring bound from request parameters are set on the entity; the reply is
		// "ret" "0" whenever remove returns without throwing.
		service.remove(entity);
		modelMap.put("ret", "0");
		return modelMap;
	}

	/**
	 * 查询，查询条件通过前台动态填充
	 */
	@ResponseBody
	@RequestMapping("simpleQuery")
	public Object simpleQuery(HttpSession session, HttpServletRequest request,
			PageList<InsureInfo> pageList, int rows, int page, InsureInfo entity, String order, String sort) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		// Filters are built from raw request parameters, not from the bound entity.
		pageList.setCondtitonStr(getQueryCondition(request));
		// rows and page are primitive ints, so Spring needs both parameters present to call this
		// method.
		pageList.setPageSize(rows);
		pageList.setCurrentPage(page);
		// Only asc or desc in any case is applied, so "DESC" is used and "up" is ignored, leaving
		// the page list's default order.
		if ("asc".equalsIgnoreCase(order) || "desc".equalsIgnoreCase(order))
			pageList.setOrderType(order);
		// The sort field must be letters, digits or underscores only, so "policyCode" passes and
		// "a,b" is dropped; a passing name is mapped from property name to column name before use.
		if (sort != null && sort.matches("\\w+"))
			pageList.setOrderField(VoFieldToColumnName.getInstance()
					.convertToColumnField(sort));
		pageList = service.getByCondition(pageList);

		// rows and total are the keys the front-end grid reads for one page and the overall count.
		modelMap.put("rows", pageList.getItems());
		modelMap.put("total", pageList.getTotalCount());
		return modelMap;
	}

	/**
	 * 根据id，查询信息，用于修改，查看
	 */
	@ResponseBody
	@RequestMapping("findById")
	public Object findById(HttpSession session, HttpServletRequest request,
			long id, String isModify) {
		InsureInfo entity = service.findByPrimaryKey(id);
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		modelMap.put("ret", "0");
		modelMap.put("data", entity);
		return modelMap;
	}

	/**
	 * 修改
	 */
	@ResponseBody
	@RequestMapping("update")
	public Object update(HttpSession session, HttpServletRequest request,
			InsureInfo entity,Long id) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		// An id bound into the entity wins; the separate id parameter is used only when the
		// entity's id is null.
		if(entity.getId() == null){
			entity.setId(id);
		}
		// Only modifyDate is refreshed here; createDate keeps whatever value was bound from the
		// request.
		entity.setModifyDate(new Timestamp(System.currentTimeMillis()));
		service.update(entity);
		modelMap.put("ret", "0");
		modelMap.put("data", entity);
		return modelMap;
	}
	
	/**
	 * 同步团单投保单分组信息
	 *
	 * @param response
	 */
	@RequestMapping("syncInsure")
	public void syncInsure(HttpServletRequest request,HttpServletResponse response,InsureInfo entity,Long id) {
		// A new XmlHandleUtils per call, so nothing in it is shared between requests.
		XmlHandleUtils xmlHandleUtils = new XmlHandleUtils();
		String result = "";
		// This runs before the try block, so anything it throws escapes without an XML reply being
		// written.
		TXLifeResponse txLifeResponse = xmlHandleUtils.validateAndSetHeader(request,response);
		try{
			LOG.debug("团单投保单分组信息推送开始！");
			String requestXML = xmlHandleUtils.preRequestXML(request);
			if (LOG.isDebugEnabled()){
				LOG.debug("请求参数为:" + requestXML);
			}
			// The root class and the nested group, product and liability classes are passed so the
			// whole tree can be unmarshalled; the result is then cast to the root type.
			Object obj = xmlHandleUtils.getRequestObj(requestXML, CommunicationGroupingInfo.class,
					InsureGroup.class,InsureGroupProduct.class,InsureGroupProductLiab.class);
			CommunicationGroupingInfo temp = ((CommunicationGroupingInfo)obj); 
			/*businessType为"2"时走保全变更同步，否则走投保同步*/
			if(temp.getBusinessType()==null||"".equals(temp.getBusinessType())||!"2".equals(temp.getBusinessType())){
				result = xmlHandleUtils.buildReturnXML(service.syncInsure(obj));
			}else{
				result = xmlHandleUtils.buildReturnXML(changeInsureInfoService.syncChangeInsure(obj));
			}
			// The body built above is wrapped together with the header taken before the try.
			result = xmlHandleUtils.buildResultXML(txLifeResponse,result);
		}catch(Throwable e){
			if (e instanceof ServiceException){
				result = xmlHandleUtils.buildReturnXML("096","系统运行异常，请联系系统运维人员,"+e.getMessage());
			}else{
				result = xmlHandleUtils.buildReturnXML("096","系统运行异常，请联系系统运维人员！");
			}
			result = xmlHandleUtils.buildResultXML(txLifeResponse, result);
			LOG.error("系统运行异常，请联系系统运维人员！", e);
		}
		try {
			if(LOG.isDebugEnabled()) {
				LOG.debug("返回数据为："+result);
			}
			// reset clears the buffer, status and any headers already set on the response before
			// the reply is written.
			response.reset();
			response.setContentType("UTF-8");
			response.getWriter().write(result);

			if (LOG.isDebugEnabled()){
				LOG.debug("团单投保单分组信息推送处理结束！");
				LOG.debug("发送的XML为："+result);
			}
		} catch (IOException e) {
			LOG.error("返回数据异常，请联系系统运维人员！", e);
			throw new ServiceException("返回数据异常，请联系系统运维人员！");
		}
	}
	/**
	 * 同步团单全量保单分组信息
	 * 
	 * @param response
	 */
	@RequestMapping("syncInsureFull")
	public void syncInsureFull(HttpServletRequest request,HttpServletResponse response,InsureInfo entity,Long id) {
		XmlHandleUtils xmlHandleUtils = new XmlHandleUtils();
		String result = "";
		TXLifeResponse txLifeResponse = xmlHandleUtils.validateAndSetHeader(request,response);
		try{
			LOG.debug("团单投保单全量信息推送开始！");
			String requestXML = xmlHandleUtils.preRequestXML(request);
			if (LOG.isDebugEnabled()){
				LOG.debug("请求参数为:" + requestXML);
			}
			
			// The raw request XML is stored before parsing, so it is recorded even when
			// unmarshalling later fails; the same QueryMessage is passed to the full change sync.
			QueryMessage queryMessage = new QueryMessage(); 
			queryMessage.setResponseMessage(requestXML); 
			queryMessage.setCreateDate(new Timestamp(System.currentTimeMillis()));
			queryMessageService.add(queryMessage);
			Object obj = xmlHandleUtils.getRequestObj(requestXML, CommunicationGroupPolicyInfo.class,
					InsureGroup.class,InsureGroupProduct.class,InsureGroupProductLiab.class);
			CommunicationGroupPolicyInfo temp = ((CommunicationGroupPolicyInfo)obj); 
			/*businessType为"2"时走保全变更同步，否则走投保同步*/
			if(temp.getBusinessType()==null||"".equals(temp.getBusinessType())||!"2".equals(temp.getBusinessType())){
				result = xmlHandleUtils.buildReturnXML(service.syncInsureFull(obj));
			}else{
				// The change path also needs a non-null serviceId and cSState exactly "Y";
				// otherwise the reply has code 096 and names the state, e.g. a state of N yields a
				// message ending in 【N】.
				if(temp.getServiceId()!=null && temp.getcSState()!=null && "Y".equals(temp.getcSState())){
					result = xmlHandleUtils.buildReturnXML(changeInsureInfoService.syncChangeInsureFull(obj,queryMessage));
				}else{
					result = xmlHandleUtils.buildReturnXML("096","保全状态不是生效状态【"+temp.getcSState()+"】");
				}
				
			}
			result = xmlHandleUtils.buildResultXML(txLifeResponse,result);
		}catch(Throwable e){
			if (e instanceof ServiceException){
				result = xmlHandleUtils.buildReturnXML("096","系统运行异常，请联系系统运维人员,"+e.getMessage());
			}else{
				result = xmlHandleUtils.buildReturnXML("096","系统运行异常，请联系系统运维人员！");
			}
			result = xmlHandleUtils.buildResultXML(txLifeResponse, result);
			LOG.error("系统运行异常，请联系系统运维人员！", e);
		}
		try {
			if(LOG.isDebugEnabled()) {
				LOG.debug("返回数据为："+result);
			}
			response.reset();
			response.setContentType("UTF-8");
			response.getWriter().write(result);
			
			if (LOG.isDebugEnabled()){
				LOG.debug("团单投保单全量信息推送处理结束！");
				LOG.debug("发送的XML为："+result);
			}
		} catch (IOException e) {
			LOG.error("返回数据异常，请联系系统运维人员！", e);
			throw new ServiceException("返回数据异常，请联系系统运维人员！");
		}
	}

	/**
	 * A backFlag of "true" returns an empty condition string, so the query runs without these
	 * filters.
	 */
	private String getQueryCondition(final HttpServletRequest request) {
		if ("true".equals(request.getParameter("backFlag")))
			return "";
		// An anonymous QueryBuilder whose andCondition fills the inherited conditions array;
		// build() then produces the condition string from it.
		return new QueryBuilder() {
			@Override
			public void andCondition() {
				// Each entry pairs a request parameter with an SQL prefix, suffix and column: text
				// fields become a like 'value%' prefix match, date starts use >= to_date with
				// YYYY-MM-DD, and date ends use pushConditionEndDate with <, so the range is
				// closed at its start and open at its end.
				conditions = new String[] {
						pushCondition(request, "sendCode", "like '", "%'",
								"SEND_CODE")
						, pushCondition(request, "policyId", "like '", "%'",
								"POLICY_ID")
						, pushCondition(request, "policyCode", "like '", "%'",
								"POLICY_CODE")
						, pushCondition(request, "holderDateStart", ">=to_date('",
								"','YYYY-MM-DD')", "HOLDER_DATE")
						, pushConditionEndDate(request, "holderDateEnd", "<to_date('",
								"','YYYY-MM-DD')", "HOLDER_DATE")
						, pushCondition(request, "validateDateStart", ">=to_date('",
								"','YYYY-MM-DD')", "VALIDATE_DATE")
						, pushConditionEndDate(request, "validateDateEnd", "<to_date('",
								"','YYYY-MM-DD')", "VALIDATE_DATE")
						, pushCondition(request, "insuredAmount", "like '", "%'",
								"INSURED_AMOUNT")
						, pushCondition(request, "planMode", "like '", "%'",
								"PLAN_MODE")
						, pushCondition(request, "hiPlanId", "like '", "%'",
								"HI_PLAN_ID")
						, pushCondition(request, "hiValidateDateStart", ">=to_date('",
								"','YYYY-MM-DD')", "HI_VALIDATE_DATE")
						, pushConditionEndDate(request, "hiValidateDateEnd", "<to_date('",
								"','YYYY-MM-DD')", "HI_VALIDATE_DATE")
						, pushCondition(request, "hiEndDateStart", ">=to_date('",
								"','YYYY-MM-DD')", "HI_END_DATE")
						, pushConditionEndDate(request, "hiEndDateEnd", "<to_date('",
								"','YYYY-MM-DD')", "HI_END_DATE")
						, pushCondition(request, "remark", "like '", "%'",
								"REMARK")
						, pushCondition(request, "orgCode", "like '", "%'",
								"ORG_CODE")
						, pushCondition(request, "createUser", "like '", "%'",
								"CREATE_USER")
						, pushCondition(request, "createDateStart", ">=to_date('",
								"','YYYY-MM-DD')", "CREATE_DATE")
						, pushConditionEndDate(request, "createDateEnd", "<to_date('",
								"','YYYY-MM-DD')", "CREATE_DATE")
						, pushCondition(request, "modifyUser", "like '", "%'",
								"MODIFY_USER")
						, pushCondition(request, "modifyDateStart", ">=to_date('",
								"','YYYY-MM-DD')", "MODIFY_DATE")
						, pushConditionEndDate(request, "modifyDateEnd", "<to_date('",
								"','YYYY-MM-DD')", "MODIFY_DATE")
						, pushCondition(request, "delFlag", "like '", "%'",
								"DEL_FLAG")
						, pushCondition(request, "dataVersion", "like '", "%'",
								"DATA_VERSION")

				};
			}
		}.build();
	}


}
