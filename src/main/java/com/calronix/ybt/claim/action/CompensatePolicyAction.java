/*
 * Serves the list, view, create, update and delete screens for CompensatePolicy records. The JSON
 * endpoints return a map with "ret" set to "0" whenever the service call returns normally. The
 * paged query joins request-parameter filters from getQueryCondition with a mandatory
 * claim_accidents_info_id filter. It accepts sort order and sort field only after checking them.
 * findById returns a page view rather than JSON and picks the detail or edit page from isModify.
 */
package com.calronix.ybt.claim.action;

import com.calronix.common.tools.base.action.BaseAction;
import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.utils.VoFieldToColumnName;
import com.calronix.common.tools.jdbc.QueryBuilder;
import com.calronix.ybt.claim.entity.CompensatePolicy;
import com.calronix.ybt.claim.service.CompensatePolicyService;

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

/**
 * (理赔->案件处理->出险保单) CompensatePolicyAction
 */
@Controller
@RequestMapping("/CompensatePolicyAction")
public class CompensatePolicyAction extends BaseAction {

	/**
	 * Used here only to trace the entity passed to add.
	 */
	private Log LOG = LogFactory.getLog(CompensatePolicyAction.class);

	@Autowired(required = true)
	private CompensatePolicyService service;

	/**
	 * 出险保单：新增
	 * 
	 * @name add
	 * @mapping add
	 */
	@RequestMapping(value = "add")
	@ResponseBody
	public Object add(HttpSession session, HttpServletRequest request, HttpServletResponse response, CompensatePolicy entity) {
		Map<Object, Object> modelMap = new HashMap<>();
		LOG.debug(new StringBuilder().append("新增信息").append(entity).toString());

		// Creation and modification times both start at the current time, and the delete flag
		// starts at "0".
		entity.setCreateDate(new Timestamp( System.currentTimeMillis()));
		entity.setModifyDate(new Timestamp( System.currentTimeMillis()));
		entity.setDelFlag("0");

		// The entity is replaced by what the service returns, so "data" carries the stored version
		// rather than the bound request object.
		entity = this.service.add(entity);
		modelMap.put("ret", "0");
		modelMap.put("data", entity);
		return modelMap;
	}

	/**
	 * 出险保单：删除
	 * 
	 * @name deleteById
	 * @mapping deleteById
	 */
	@RequestMapping(value = "deleteById")
	@ResponseBody
	public Object deleteById(HttpSession session, HttpServletRequest request, CompensatePolicy entity) {
		Map<Object, Object> modelMap = new HashMap<>();
		// The request-bound entity is handed to the service as-is; no "ret" other than "0" is ever
		// put here.
		this.service.remove(entity);
		modelMap.put("ret", "0");

		return modelMap;
	}

	/**
	 * 出险保单：简化查询
	 * 
	 * @name simpleQuery
	 * @mapping simpleQuery
	 */
	@RequestMapping(value = "simpleQuery")
	@ResponseBody
	public Object simpleQuery(HttpSession session, HttpServletRequest request, PageList<CompensatePolicy> pageList, int rows, int page, CompensatePolicy entity, String order, String sort, Long claimAccidentsInfoId) {
		Map<Object, Object> modelMap = new HashMap<>();
		// The claim filter is always appended after the parameter filters; for example, with
		// backFlag=true and claimAccidentsInfoId 5 the condition is " and
		// claim_accidents_info_id=5".
		pageList.setCondtitonStr(new StringBuilder().append(getQueryCondition(request)).append(" and claim_accidents_info_id=").append(claimAccidentsInfoId).toString());
		pageList.setPageSize(rows);
		pageList.setCurrentPage(page);
		// Any order value other than asc or desc, in any case, is ignored and the PageList default
		// stays.
		if ("asc".equalsIgnoreCase(order) || "desc".equalsIgnoreCase(order)) {
			pageList.setOrderType(order);
		}
		// Only field names made of word characters are accepted, and they are mapped from entity
		// field name to column name before use.
		if (sort != null && sort.matches("\\w+")) {
			pageList.setOrderField(VoFieldToColumnName.getInstance().convertToColumnField(sort));;
		}
		pageList = this.service.getByCondition(pageList);
		// The grid reads the page items from "rows" and the overall match count from "total".
		modelMap.put("rows", pageList.getItems());
		modelMap.put("total", pageList.getTotalCount());
		return modelMap;
	}

	/**
	 * 出险保单：跳转明细或修改页面
	 * 
	 * @name findById
	 * @mapping findById
	 */
	@RequestMapping(value = "findById")
	public Object findById(HttpSession session, HttpServletRequest request, long id, String isModify) {
		ModelAndView view = new ModelAndView();
		// 0-明细页
		if("0".equals(isModify)){
			view.setViewName("ybt/claim/compensatePolicy/CompensatePolicyDetail");
		}
		else{
			view.setViewName("ybt/claim/compensatePolicy/CompensatePolicyUpdate");
		}
		CompensatePolicy entity = service.findByPrimaryKey(id);
		view.addObject("entity", entity);
		return view;
	}

	/**
	 * 出险保单：修改
	 * 
	 * @name update
	 * @mapping update
	 */
	@RequestMapping(value = "update")
	@ResponseBody
	public Object update(HttpSession session, HttpServletRequest request, CompensatePolicy entity, Long id) {
		Map<Object, Object> modelMap = new HashMap<>();
		// The id request parameter is used only when binding left the entity's id empty.
		if (entity.getId() == null) {
			entity.setId(id);
		}

		// Only the modification time is refreshed; createDate keeps whatever value came from the
		// request.
		entity.setModifyDate(new Timestamp( System.currentTimeMillis()));

		this.service.update(entity);
		modelMap.put("ret", "0");
		modelMap.put("data", entity);
		return modelMap;
	}

	/**
	 * When backFlag is "true" the parameter filters are dropped and only the claim filter from
	 * simpleQuery applies.
	 */
	private String getQueryCondition(final HttpServletRequest request) {
		if ("true".equals(request.getParameter("backFlag"))) {
			return "";
		}
		return new QueryBuilder() {
			@Override
			public void andCondition() {
				// Each entry names a request parameter, the SQL text placed before and after its
				// value, and the column. Text columns use a prefix like match. Start dates use >=
				// to_date, and end dates go through pushConditionEndDate with <.
				this.conditions = new String[] { 
				pushCondition(request, "claimBillInfoId", "like '", "%'", "CLAIM_BILL_INFO_ID"), 
				pushCondition(request, "policyId", "like '", "%'", "POLICY_ID"), 
				pushCondition(request, "policyCode", "like '", "%'", "POLICY_CODE"), 
				pushCondition(request, "policyType", "like '", "%'", "POLICY_TYPE"), 
				pushCondition(request, "productId", "like '", "%'", "PRODUCT_ID"), 
				pushCondition(request, "keepValid", "like '", "%'", "KEEP_VALID"), 
				pushCondition(request, "registerConclusion", "like '", "%'", "REGISTER_CONCLUSION"), 
				pushCondition(request, "noregisterCause", "like '", "%'", "NOREGISTER_CAUSE"), 
				pushCondition(request, "auditConclusion", "like '", "%'", "AUDIT_CONCLUSION"), 
				pushCondition(request, "auditAccording", "like '", "%'", "AUDIT_ACCORDING"), 
				pushCondition(request, "auditUser", "like '", "%'", "AUDIT_USER"), 
				pushCondition(request, "auditDateStart", ">=to_date('", "','YYYY-MM-DD')", "AUDIT_DATE"), 
				pushConditionEndDate(request, "auditDateEnd", "<to_date('", "','YYYY-MM-DD')", "AUDIT_DATE"), 
				pushCondition(request, "applySum", "like '", "%'", "APPLY_SUM"), 
				pushCondition(request, "paySum", "like '", "%'", "PAY_SUM"), 
				pushCondition(request, "calcuSum", "like '", "%'", "CALCU_SUM"), 
				pushCondition(request, "compensateInformation", "like '", "%'", "COMPENSATE_INFORMATION"), 
				pushCondition(request, "compensateInformationDetail", "like '", "%'", "COMPENSATE_INFORMATION_DETAIL"), 
				pushCondition(request, "orgCode", "like '", "%'", "ORG_CODE"), 
				pushCondition(request, "createUser", "like '", "%'", "CREATE_USER"), 
				pushCondition(request, "createDateStart", ">=to_date('", "','YYYY-MM-DD')", "CREATE_DATE"), 
				pushConditionEndDate(request, "createDateEnd", "<to_date('", "','YYYY-MM-DD')", "CREATE_DATE"), 
				pushCondition(request, "modifyUser", "like '", "%'", "MODIFY_USER"), 
				pushCondition(request, "modifyDateStart", ">=to_date('", "','YYYY-MM-DD')", "MODIFY_DATE"), 
				pushConditionEndDate(request, "modifyDateEnd", "<to_date('", "','YYYY-MM-DD')", "MODIFY_DATE"), 
				pushCondition(request, "delFlag", "like '", "%'", "DEL_FLAG"), 
				pushCondition(request, "dataVersion", "like '", "%'", "DATA_VERSION") };
			}
		}.build();
	}

}
