/*
 * Exposes JSON endpoints that add, delete, page through, look up and update liability rows of
 * insure group products through InsureGroupProductLiabService. Each handler replies with a map
 * holding ret "0" and the affected entity, or rows and total for the paged query. That query
 * combines a filter from getQueryCondition with ordering taken from the order and sort parameters.
 */
package com.calronix.ybt.contract.action;

import com.calronix.common.tools.base.action.BaseAction;
import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.utils.VoFieldToColumnName;
import com.calronix.common.tools.jdbc.QueryBuilder;
import com.calronix.ybt.contract.entity.InsureGroupProductLiab;
import com.calronix.ybt.contract.service.InsureGroupProductLiabService;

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
@RequestMapping("/InsureGroupProductLiabAction")
public class InsureGroupProductLiabAction extends BaseAction {
	/**
	 * Per-instance logger; only add writes to it, at debug level.
	 */
	private Log LOG = LogFactory.getLog(InsureGroupProductLiabAction.class);


	@Autowired(required = true)
	private InsureGroupProductLiabService service;

	/**
	 * Both timestamps come from separate clock reads and may differ by a millisecond; delete flag
	 * "0" marks the new row, and the reply carries what the service returns.
	 */
	@SuppressWarnings("unchecked")
	@RequestMapping("add")
	@ResponseBody
	public Object add(HttpSession session,HttpServletRequest request,HttpServletResponse response, InsureGroupProductLiab entity) {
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
	public Object deleteById(HttpSession session,HttpServletRequest request, InsureGroupProductLiab entity) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		// The bound entity goes to the service unchanged; the reply has ret "0" and no data.
		service.remove(entity);
		modelMap.put("ret", "0");
		return modelMap;
	}

	@SuppressWarnings("unchecked")
	@RequestMapping("simpleQuery")
	@ResponseBody
	public Object simpleQuery(HttpSession session,HttpServletRequest request,
			PageList<InsureGroupProductLiab> pageList, int rows, int page, InsureGroupProductLiab entity, String order, String sort) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		pageList.setCondtitonStr(this.getQueryCondition(request));
		pageList.setPageSize(rows);
		pageList.setCurrentPage(page);
		// Accepts only asc or desc, ignoring letter case; anything else leaves the page's order
		// type untouched.
		if ("asc".equalsIgnoreCase(order) || "desc".equalsIgnoreCase(order)) {
			pageList.setOrderType(order);
		}
		// Only word-character names reach VoFieldToColumnName; e.g. liabName is converted, while a
		// null sort or one with punctuation leaves the order field unset.
		if (sort != null && sort.matches("\\w+")) {
			pageList.setOrderField(VoFieldToColumnName.getInstance()
					.convertToColumnField(sort));
		}
		// The page returned by the service supplies the items and total count placed under rows
		// and total.
		pageList = service.getByCondition(pageList);
		modelMap.put("rows", pageList.getItems());
		modelMap.put("total", pageList.getTotalCount());
		return modelMap;
	}

	@SuppressWarnings("unchecked")
	@RequestMapping("findById")
	@ResponseBody
	public Object findById(HttpSession session,HttpServletRequest request,long id,String isModify) {
		InsureGroupProductLiab entity = service.findByPrimaryKey(id);
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		modelMap.put("ret", "0");
		modelMap.put("data", entity);
		return modelMap;
	}

	@SuppressWarnings("unchecked")
	@RequestMapping("update")
	@ResponseBody
	public Object update(HttpSession session,HttpServletRequest request, InsureGroupProductLiab entity, Long id) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		// Uses the separate id parameter only when the bound entity has no id; only the modify
		// date is refreshed, and the creation date is kept as bound.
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
		// backFlag=true ignores every filter parameter and returns an empty condition.
		if ("true".equals(qca.getParameter("backFlag"))) {
			return "";
		} else {
			return new QueryBuilder() {
				@Override
				public void andCondition() {
					// Each entry maps a request parameter to its column with the SQL text set
					// before and after the value. Text and numeric fields alike use a prefix LIKE,
					// so premium=12 gives like '12%' on PREMIUM. Start dates get a >= to_date
					// bound, and end dates go through pushConditionEndDate with a strict less-than
					// bound.
					this.conditions = new String[] {

					pushCondition(qca, "insureGroupProductId", "like '", "%'", "INSURE_GROUP_PRODUCT_ID"),
					pushCondition(qca, "liabId", "like '", "%'", "LIAB_ID"),
					pushCondition(qca, "liabName", "like '", "%'", "LIAB_NAME"),
					pushCondition(qca, "exceptAmount", "like '", "%'", "EXCEPT_AMOUNT"),
					pushCondition(qca, "payRate", "like '", "%'", "PAY_RATE"),
					pushCondition(qca, "insuredAmount", "like '", "%'", "INSURED_AMOUNT"),
					pushCondition(qca, "premium", "like '", "%'", "PREMIUM"),
					pushCondition(qca, "basicAmount", "like '", "%'", "BASIC_AMOUNT"),
					pushCondition(qca, "basicAmountNote", "like '", "%'", "BASIC_AMOUNT_NOTE"),
					pushCondition(qca, "eliminationPeriod", "like '", "%'", "ELIMINATION_PERIOD"),
					pushCondition(qca, "limitCommAmount", "like '", "%'", "LIMIT_COMM_AMOUNT"),
					pushCondition(qca, "secAmount", "like '", "%'", "SEC_AMOUNT"),
					pushCondition(qca, "secExcpetValue", "like '", "%'", "SEC_EXCPET_VALUE"),
					pushCondition(qca, "remark", "like '", "%'", "REMARK"),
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
