/*
 * Exposes JSON endpoints that add, delete, page through, look up and update insure group product
 * records through InsureGroupProductService. Each handler builds a reply map with ret "0" and the
 * affected entity, or rows and total for the paged query. That query's filter comes from
 * getQueryCondition and its ordering from the order and sort parameters.
 */
package com.calronix.ybt.contract.action;

import com.calronix.common.tools.base.action.BaseAction;
import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.utils.VoFieldToColumnName;
import com.calronix.common.tools.jdbc.QueryBuilder;
import com.calronix.ybt.contract.entity.InsureGroupProduct;
import com.calronix.ybt.contract.service.InsureGroupProductService;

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
@RequestMapping("/InsureGroupProductAction")
public class InsureGroupProductAction extends BaseAction {
	private Log LOG = LogFactory.getLog(InsureGroupProductAction.class);


	@Autowired(required = true)
	private InsureGroupProductService service;

	/**
	 * New records get both timestamps from separate clock reads and delete flag "0"; the reply
	 * holds the entity the service returns, not the bound input.
	 */
	@SuppressWarnings("unchecked")
	@RequestMapping("add")
	@ResponseBody
	public Object add(HttpSession session,HttpServletRequest request,HttpServletResponse response, InsureGroupProduct entity) {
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
	public Object deleteById(HttpSession session,HttpServletRequest request, InsureGroupProduct entity) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		service.remove(entity);
		modelMap.put("ret", "0");
		return modelMap;
	}

	@SuppressWarnings("unchecked")
	@RequestMapping("simpleQuery")
	@ResponseBody
	public Object simpleQuery(HttpSession session,HttpServletRequest request,
			PageList<InsureGroupProduct> pageList, int rows, int page, InsureGroupProduct entity, String order, String sort) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		pageList.setCondtitonStr(this.getQueryCondition(request));
		pageList.setPageSize(rows);
		pageList.setCurrentPage(page);
		// Order types other than asc or desc, in any case, are ignored.
		if ("asc".equalsIgnoreCase(order) || "desc".equalsIgnoreCase(order)) {
			pageList.setOrderType(order);
		}
		// Sort names with characters outside letters, digits and underscore are ignored rather
		// than converted to a column.
		if (sort != null && sort.matches("\\w+")) {
			pageList.setOrderField(VoFieldToColumnName.getInstance()
					.convertToColumnField(sort));
		}
		pageList = service.getByCondition(pageList);
		modelMap.put("rows", pageList.getItems());
		modelMap.put("total", pageList.getTotalCount());
		return modelMap;
	}

	@SuppressWarnings("unchecked")
	@RequestMapping("findById")
	@ResponseBody
	public Object findById(HttpSession session,HttpServletRequest request,long id,String isModify) {
		InsureGroupProduct entity = service.findByPrimaryKey(id);
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		modelMap.put("ret", "0");
		modelMap.put("data", entity);
		return modelMap;
	}

	@SuppressWarnings("unchecked")
	@RequestMapping("update")
	@ResponseBody
	public Object update(HttpSession session,HttpServletRequest request, InsureGroupProduct entity, Long id) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		// The entity's own id takes precedence; the standalone id parameter fills it only when it
		// is null.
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
		// backFlag=true skips filtering entirely and queries with an empty condition.
		if ("true".equals(qca.getParameter("backFlag"))) {
			return "";
		} else {
			return new QueryBuilder() {
				@Override
				public void andCondition() {
					// Unlike the other query builders here, these three filters test for equality,
					// so planNumber=AB matches only AB and not AB1; the quotes frame sendCode and
					// insureGroupId as text values too.
					this.conditions = new String[] {
							pushCondition(qca, "planNumber", "= '", "'", "PLAN_NUMBER"),
							pushCondition(qca, "sendCode", "= '", "'", "SEND_CODE"),
							pushCondition(qca, "insureGroupId", "= '", "'", "INSURE_GROUP_ID"),
					};
				}
			}.build();
		}
	}
}
