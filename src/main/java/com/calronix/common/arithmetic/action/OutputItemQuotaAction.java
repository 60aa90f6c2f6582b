/*
 * Exposes HTTP endpoints that create, delete, update, look up and page through output-item quota
 * records, passing each request to OutputItemQuotaService and returning a map that the framework
 * writes as the response body. Write endpoints report success by putting "ret" set to "0" in the
 * map, and list endpoints return "rows". simpleQuery gets its filter from getQueryCondition, which
 * turns request parameters into conditions, and applies the client's ordering only when the order
 * and sort values pass their checks.
 */
package com.calronix.common.arithmetic.action;

import com.calronix.common.arithmetic.entity.OutputItemQuota;
import com.calronix.common.arithmetic.service.OutputItemQuotaService;
import com.calronix.common.tools.base.action.BaseAction;
import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.utils.VoFieldToColumnName;
import com.calronix.common.tools.jdbc.QueryBuilder;

import java.math.BigDecimal;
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
@RequestMapping("/OutputItemQuotaAction")
public class OutputItemQuotaAction extends BaseAction {
	private Log LOG = LogFactory.getLog(OutputItemQuotaAction.class);

	@Autowired(required = true)
	private OutputItemQuotaService service;

	@RequestMapping(value = "add")
	@ResponseBody
	public Object add(HttpSession session, HttpServletRequest request, HttpServletResponse response,
			OutputItemQuota entity) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		LOG.debug("新增信息" + entity);
		// The entity is reassigned so the response carries whatever the service hands back, not
		// just the submitted fields.
		entity = service.add(entity);
		modelMap.put("ret", "0");
		modelMap.put("data", entity);
		return modelMap;
	}

	@RequestMapping(value = "deleteById")
	@ResponseBody
	public Object deleteById(HttpSession session, HttpServletRequest request, OutputItemQuota entity) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		service.remove(entity);
		modelMap.put("ret", "0");
		return modelMap;
	}
	

	@RequestMapping(value = "saveDetail")
	@ResponseBody
	public Object saveDetail(HttpSession session, HttpServletRequest request, String id,String elementId, String elementName, String elementValue, String elementType) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		// Loading the stored row first means only the element fields below change. The id and
		// elementId must parse as longs, or Long.valueOf throws NumberFormatException.
		OutputItemQuota entity = service.findByPrimaryKey(Long.valueOf(id));
		entity.setElementId(Long.valueOf(elementId));
		entity.setElementName(elementName);
		entity.setElementType(elementType);
		// A numeric value is stored only for type "3" with a non-empty value; for example, type
		// "3" with "12.5" sets 12.5, while any other type keeps the previous elementValue.
		if (elementValue != null && !elementValue.equals("") && elementType != null && elementType.equals("3")) {
			entity.setElementValue(new BigDecimal(elementValue));
		}
		service.update(entity);
		modelMap.put("ret", "0");
		return modelMap;
	}

	@RequestMapping(value = "simpleQuery")
	@ResponseBody
	public Object simpleQuery(HttpSession session, HttpServletRequest request, PageList<OutputItemQuota> pageList,
			int rows, int page, OutputItemQuota entity, String order, String sort) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		pageList.setCondtitonStr(this.getQueryCondition(request));
		pageList.setPageSize(rows);
		pageList.setCurrentPage(page);
		// Only "asc" or "desc", in any case, is accepted; anything else leaves the PageList
		// default ordering.
		if ("asc".equalsIgnoreCase(order) || "desc".equalsIgnoreCase(order)) {
			pageList.setOrderType(order);
		}
		// The sort field must be word characters only, so "orgCode" passes and "org code" is
		// ignored, before it is mapped to a column name.
		if (sort != null && sort.matches("\\w+")) {
			pageList.setOrderField(VoFieldToColumnName.getInstance().convertToColumnField(sort));
		}
		// The service fills in the page items and the total count used for "total".
		pageList = service.getByCondition(pageList);
		modelMap.put("rows", pageList.getItems());
		modelMap.put("total", pageList.getTotalCount());
		return modelMap;
	}
	
	/**
	 * Lists all quota rows belonging to the given arithmetic.
	 * 
	 * @param session
	 * @param request
	 * @param entity
	 * @param arithmeticId
	 * @return
	 */
	@RequestMapping(value = "queryAllByArithmeticId")
	@ResponseBody
	public Object queryAllByArithmeticId(HttpSession session, HttpServletRequest request, OutputItemQuota entity,String arithmeticId) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		// arithmeticId must be numeric; a missing or malformed value makes Long.valueOf throw.
		modelMap.put("rows", service.queryAllByArithmeticId(Long.valueOf(arithmeticId)));
		return modelMap;
	}

	@RequestMapping(value = "findById")
	@ResponseBody
	public Object findById(HttpSession session, HttpServletRequest request, long id, String isModify) {
		// id is a primitive long, so the request must supply it for binding to succeed.
		OutputItemQuota entity = service.findByPrimaryKey(id);
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		modelMap.put("ret", "0");
		modelMap.put("data", entity);
		return modelMap;
	}

	@RequestMapping(value = "update")
	@ResponseBody
	public Object update(HttpSession session, HttpServletRequest request, OutputItemQuota entity, Long id) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		// If the bound entity has no id, the separate id parameter is used instead.
		if (entity.getId() == null) {
			entity.setId(id);
		}
		service.update(entity);
		modelMap.put("ret", "0");
		modelMap.put("data", entity);
		return modelMap;
	}

	final private String getQueryCondition(HttpServletRequest qca) {
		// A backFlag of "true" returns an empty condition, so the query has no filter.
		if ("true".equals(qca.getParameter("backFlag")))
			return "";
		/* 本方法是页面方法一次查询只能使用一个，如要可以添加页面查件 */
		QueryBuilder qb = new QueryBuilder() {
			// The third and fourth arguments open and close each comparison: equality for the
			// three id fields, and a like match with a trailing wildcard for elementValue and
			// orgCode.
			final public void andCondition() {
				/*
				 * 设置and条件 注意条件间分割一定是通过 SEPERATE常量，添加pushCondition时 也需要
				 * this.SEPERATE + 才能保证分割正确
				 */
				super.conditions = new String[] {
						pushCondition(qca, "arithmeticId", "= '", "'", "ARITHMETIC_ID"),
						pushCondition(qca, "outputItemId", "= '", "'", "OUTPUT_ITEM_ID"),
						pushCondition(qca, "elementId", "= '", "'", "ELEMENT_ID"),
						pushCondition(qca, "elementValue", "like '", "%'", "ELEMENT_VALUE"),
						pushCondition(qca, "orgCode", "like '", "%'", "ORG_CODE")};
			}
		};
		// build combines the conditions into the string that simpleQuery sets on the PageList.
		return qb.build();
	}
}
