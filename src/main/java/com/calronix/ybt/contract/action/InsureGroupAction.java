/*
 * Serves the HTTP endpoints for insure group records: form-bound JSON handlers for add, delete,
 * paged query, lookups and update, each delegating to InsureGroupService and wrapping the result
 * in a map with ret "0", plus one XML endpoint that deletes groups. The XML endpoint parses the
 * request body into an InsureInfo and routes it to ChangeInsureGroupService when its business type
 * is "2", or to InsureGroupService otherwise. It then writes the reply XML straight to the servlet
 * response. simpleQuery builds its filter from request parameters through getQueryCondition and
 * its ordering from order and sort before asking the service for one page.
 */
package com.calronix.ybt.contract.action;

import com.calronix.common.tools.base.action.BaseAction;
import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.exception.ServiceException;
import com.calronix.common.tools.base.utils.VoFieldToColumnName;
import com.calronix.common.tools.jdbc.QueryBuilder;
import com.calronix.ybt.change.service.ChangeInsureGroupService;
import com.calronix.ybt.contract.entity.InsureGroup;
import com.calronix.ybt.contract.entity.InsureInfo;
import com.calronix.ybt.contract.service.InsureGroupService;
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
@RequestMapping("/InsureGroupAction")
public class InsureGroupAction extends BaseAction {
	/**
	 * Per-instance logger; at debug level it records whole entities and complete request and reply
	 * XML bodies.
	 */
	private Log LOG = LogFactory.getLog(InsureGroupAction.class);


	@Autowired(required = true)
	private InsureGroupService service;

	@Autowired(required = true)
	private ChangeInsureGroupService changeInsureGroupService;
	/**
	 * Stamps both dates from separate clock reads, so they can differ by a millisecond, and sets
	 * delete flag "0" before saving; the reply carries the entity returned by the service, not the
	 * bound input.
	 */
	@SuppressWarnings("unchecked")
	@RequestMapping("add")
	@ResponseBody
	public Object add(HttpSession session,HttpServletRequest request,HttpServletResponse response, InsureGroup entity) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		LOG.debug("新增信息" + entity);
		entity.setCreateDate(new Timestamp(System.currentTimeMillis()));
		entity.setModifyDate(new Timestamp(System.currentTimeMillis()));
		entity.setDelFlag("0");
		entity = service.add(entity);
		modelMap.put("ret", "0");
		modelMap.put("data", entity);
		return modelMap;
	}

	@SuppressWarnings("unchecked")
	@RequestMapping("deleteById")
	@ResponseBody
	public Object deleteById(HttpSession session,HttpServletRequest request, InsureGroup entity) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		// The bound entity is passed to the service as is; the reply is ret "0" with no data.
		service.remove(entity);
		modelMap.put("ret", "0");
		return modelMap;
	}
	
	/**
	 * Writes its reply itself instead of returning a body, so every path, failures included, has
	 * to reach the write at the end.
	 */
	@RequestMapping("deleteGroups")
	public void deleteGroups(HttpServletRequest request, HttpServletResponse response) {
		XmlHandleUtils xmlUtils = new XmlHandleUtils();
		// Called before the try block, so an exception here escapes without an XML error reply.
		TXLifeResponse responseHeader = xmlUtils.validateAndSetHeader(request, response);
		String responseBackXML = null;
		try {
			LOG.debug("删除分组开始！");
			String requestXML = xmlUtils.preRequestXML(request);
			if (this.LOG.isDebugEnabled()) {
				this.LOG.debug("请求参数为:" + requestXML);
			}
			Object object = xmlUtils.getRequestObj(requestXML, InsureInfo.class, InsureGroup.class);
			InsureInfo temp = (InsureInfo) object;
			// Only a business type of exactly "2" goes to the change-service deletion; null, empty
			// or any other value falls through to the regular group deletion.
			if(temp.getBusinessType() != null && !"".equals(temp.getBusinessType()) && "2".equals(temp.getBusinessType())){
				responseBackXML = xmlUtils.buildReturnXML(changeInsureGroupService.deleteChangeGroups(object));
			}else{
				responseBackXML = xmlUtils.buildReturnXML(service.deleteGroups(object));				
			}
			responseBackXML = xmlUtils.buildResultXML(responseHeader, responseBackXML);
		} catch (Throwable e) {
			if (e instanceof ServiceException) {
				responseBackXML = xmlUtils.buildReturnXML("096", "系统运行异常，请联系系统运维人员,"+ e.getMessage());
			}else {
				responseBackXML = xmlUtils.buildReturnXML("096", "系统运行异常，请联系系统运维人员！");
			}
			responseBackXML = xmlUtils.buildResultXML(responseHeader, responseBackXML);
			this.LOG.error("系统运行异常，请联系系统运维人员！", e);
		}
		if (this.LOG.isDebugEnabled()) {this.LOG.debug("返回数据为："+ responseBackXML);}
		// Clears anything already buffered so the XML is the only body content sent.
		response.reset();
		try {
			response.setContentType("UTF-8");
			response.getWriter().write(responseBackXML);
			if (this.LOG.isDebugEnabled()) {this.LOG.debug("删除分组处理结束！");this.LOG.debug("发送的XML为：" + responseBackXML);}
		} catch (IOException e) {
			this.LOG.error("返回数据异常，请联系系统运维人员！", e);
			// A failed write is logged and rethrown as ServiceException because this method has no
			// other way left to report it.
			throw new ServiceException("返回数据异常，请联系系统运维人员！");
		}
	}
	@SuppressWarnings("unchecked")
	@RequestMapping("simpleQuery")
	@ResponseBody
	public Object simpleQuery(HttpSession session,HttpServletRequest request,
			PageList<InsureGroup> pageList, int rows, int page, InsureGroup entity, String order, String sort) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		pageList.setCondtitonStr(this.getQueryCondition(request));
		pageList.setPageSize(rows);
		pageList.setCurrentPage(page);
		// Only asc or desc, in any letter case, is copied; any other value leaves the page's order
		// type as it was.
		if ("asc".equalsIgnoreCase(order) || "desc".equalsIgnoreCase(order)) {
			pageList.setOrderType(order);
		}
		// Only a name made of word characters is converted to a column, e.g. planNumber goes
		// through VoFieldToColumnName, while an empty name or one containing spaces or quotes
		// leaves the order field unset.
		if (sort != null && sort.matches("\\w+")) {
			pageList.setOrderField(VoFieldToColumnName.getInstance()
					.convertToColumnField(sort));
		}
		// The page returned by the service supplies the items and total count that become the rows
		// and total keys of the reply.
		pageList = service.getByCondition(pageList);
		modelMap.put("rows", pageList.getItems());
		modelMap.put("total", pageList.getTotalCount());
		return modelMap;
	}

	@SuppressWarnings("unchecked")
	@RequestMapping("findById")
	@ResponseBody
	public Object findById(HttpSession session,HttpServletRequest request,long id,String isModify) {
		// id is a primitive long, so the request has to supply it for Spring to bind the call at
		// all.
		InsureGroup entity = service.findByPrimaryKey(id);
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		modelMap.put("ret", "0");
		modelMap.put("data", entity);
		return modelMap;
	}


	@SuppressWarnings("unchecked")
	@RequestMapping("findByNmuberAndSendCode")
	@ResponseBody
	public Object findByNmuberAndSendCode(HttpSession session,HttpServletRequest request,
			String planNumber,long sendCode) {		
		InsureGroup entity = service.findByNmuberAndSendCode(planNumber, sendCode);
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		modelMap.put("ret", "0");
		modelMap.put("data", entity);
		return modelMap;
	}
	
	@SuppressWarnings("unchecked")
	@RequestMapping("findByNmuberAndPolicyCode")
	@ResponseBody
	public Object findByNmuberAndPolicyCode(HttpSession session,HttpServletRequest request,
			String planNumber,String policyCode) {		
		InsureGroup entity = service.findByNmuberAndPolicyCode(planNumber, policyCode);
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		modelMap.put("ret", "0");
		modelMap.put("data", entity);
		return modelMap;
	}

	@SuppressWarnings("unchecked")
	@RequestMapping("update")
	@ResponseBody
	public Object update(HttpSession session,HttpServletRequest request, InsureGroup entity, Long id) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		// Falls back to the separately bound id only when the entity's own id is null; only the
		// modify date is refreshed here, while the creation date stays as bound.
		if (entity.getId() == null) {
			entity.setId(id);
		}
		entity.setModifyDate(new Timestamp(System.currentTimeMillis()));
		service.update(entity);
		modelMap.put("ret", "0");
		modelMap.put("data", entity);
		return modelMap;
	}

	private String getQueryCondition(final HttpServletRequest qca) {
		// backFlag=true drops every request filter, so the query runs with an empty condition
		// string.
		if ("true".equals(qca.getParameter("backFlag"))) {
			return "";
		} else {
			return new QueryBuilder() {
				@Override
				public void andCondition() {
					// Each entry pairs a request parameter with its column and the SQL text placed
					// before and after its value: text fields get a prefix LIKE (planName=Gold
					// gives like 'Gold%' on PLAN_NAME), start dates a >= to_date bound, and end
					// dates go through pushConditionEndDate with a strict less-than bound.
					this.conditions = new String[] {

					pushCondition(qca, "insureInfoId", "like '", "%'", "INSURE_INFO_ID"),
					pushCondition(qca, "planNumber", "like '", "%'", "PLAN_NUMBER"),
					pushCondition(qca, "planName", "like '", "%'", "PLAN_NAME"),
					pushCondition(qca, "planInsuredAmount", "like '", "%'", "PLAN_INSURED_AMOUNT"),
					pushCondition(qca, "averagePremium", "like '", "%'", "AVERAGE_PREMIUM"),
					pushCondition(qca, "planRemark", "like '", "%'", "PLAN_REMARK"),
					pushCondition(qca, "orgCode", "like '", "%'", "ORG_CODE"),
					pushCondition(qca, "createUser", "like '", "%'", "CREATE_USER"),
					pushCondition(qca, "createDateStart", ">=to_date('", "','YYYY-MM-DD')", "CREATE_DATE"),
					pushConditionEndDate(qca, "createDateEnd", "<to_date('", "','YYYY-MM-DD')", "CREATE_DATE"),
					pushCondition(qca, "modifyUser", "like '", "%'", "MODIFY_USER"),
					pushCondition(qca, "modifyDateStart", ">=to_date('", "','YYYY-MM-DD')", "MODIFY_DATE"),
					pushConditionEndDate(qca, "modifyDateEnd", "<to_date('", "','YYYY-MM-DD')", "MODIFY_DATE"),
					pushCondition(qca, "delFlag", "like '", "%'", "DEL_FLAG"),
					pushCondition(qca, "dataVersion", "like '", "%'", "DATA_VERSION"),

					};
				}
			}.build();
		}
	}
	
}
