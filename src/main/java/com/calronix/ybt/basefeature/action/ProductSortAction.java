/*
 * Spring MVC controller under /ProductSortAction that adds, deletes, pages through, loads and
 * updates ProductSort records through the injected ProductSortService. Saves stamp the create and
 * modify times, and updates refresh only the modify time. Paged queries filter by code, name and
 * four date ranges. The order direction applies only when it is asc or desc, and the sort name
 * only when made of word characters.
 */
package com.calronix.ybt.basefeature.action;

import com.calronix.common.tools.base.action.BaseAction;
import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.utils.VoFieldToColumnName;
import com.calronix.common.tools.jdbc.QueryBuilder;
import com.calronix.ybt.basefeature.entity.ProductSort;
import com.calronix.ybt.basefeature.service.ProductSortService;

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
@RequestMapping("/ProductSortAction")
public class ProductSortAction extends BaseAction {
	/**
	 * Logger for this controller; only add writes to it, at debug level.
	 */
	private Log LOG = LogFactory.getLog(ProductSortAction.class);

	/**
	 * With required = true, startup fails if no ProductSortService bean is available.
	 */
	@Autowired(required = true)
	private ProductSortService service;

	/**
	 * Sets the create and modify times before saving, with no flag fields, and returns the
	 * service's result under "data" with "ret" "0".
	 */
	@RequestMapping(value = "add")
	@ResponseBody
	public Object add(HttpSession session, HttpServletRequest request,
			HttpServletResponse response, ProductSort entity) {

		Map<Object, Object> modelMap = new HashMap<Object, Object>();

		LOG.debug("新增信息" + entity);

		entity.setDtCreateDate(new Timestamp(System.currentTimeMillis()));
		entity.setDtModifyDate(new Timestamp(System.currentTimeMillis()));

		entity = service.add(entity);

		modelMap.put("ret", "0");
		modelMap.put("data", entity);

		return modelMap;
	}

	/**
	 * Hands the bound entity to the service for removal; the reply holds only "ret" "0".
	 */
	@RequestMapping(value = "deleteById")
	@ResponseBody
	public Object deleteById(HttpSession session, HttpServletRequest request,
			ProductSort entity) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();

		service.remove(entity);

		modelMap.put("ret", "0");
		return modelMap;

	}

	/**
	 * rows is the page size and page the page number, both required primitives. For example,
	 * rows=15 and page=2 asks for items 16 to 30.
	 */
	@RequestMapping(value = "simpleQuery")
	@ResponseBody
	public Object simpleQuery(HttpSession session, HttpServletRequest request,
			PageList<ProductSort> pageList, int rows, int page,
			ProductSort entity, String order, String sort) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		pageList.setCondtitonStr(getQueryCondition(request));
		pageList.setPageSize(rows);
		pageList.setCurrentPage(page);
		// The order type is set only for asc or desc in any case, such as "Asc". A null or other
		// value leaves the bound order type unchanged.
		if (order != null && ("asc".equalsIgnoreCase(order)
				|| "desc".equalsIgnoreCase(order))) {
			pageList.setOrderType(order);
		}
		// A sort of one or more word characters, such as "productName", is converted to a column
		// name; any other value is ignored.
		if (sort != null && sort.matches("\\w+")) {
			pageList.setOrderField(VoFieldToColumnName.getInstance()
					.convertToColumnField(sort));
		}

		// The service fills items and total count, returned as "rows" and "total".
		pageList = service.getByCondition(pageList);

		modelMap.put("rows", pageList.getItems());
		modelMap.put("total", pageList.getTotalCount());

		return modelMap;
	}

	/**
	 * Fetches one record by primary key and places the service's result under "data".
	 */
	@RequestMapping(value = "findById")
	@ResponseBody
	public Object findById(HttpSession session, HttpServletRequest request,
			long id, String isModify) {

		ProductSort entity = service.findByPrimaryKey(id);

		Map<Object, Object> modelMap = new HashMap<Object, Object>();

		modelMap.put("ret", "0");
		modelMap.put("data", entity);

		return modelMap;
	}

	@RequestMapping(value = "update")
	@ResponseBody
	public Object update(HttpSession session, HttpServletRequest request,
			ProductSort entity, Long id) {

		Map<Object, Object> modelMap = new HashMap<Object, Object>();

		// The separate id parameter fills in only when the bound entity has no id; if both are
		// missing the id stays null.
		if (entity.getId() == null) {
			entity.setId(id);
		}

		// Only the modify time is refreshed; the create time is saved as bound.
		entity.setDtModifyDate(new Timestamp(System.currentTimeMillis()));

		service.update(entity);

		modelMap.put("ret", "0");
		modelMap.put("data", entity);

		return modelMap;
	}

	/**
	 * A backFlag of exactly "true" gives an empty condition, so the query runs unfiltered by
	 * request parameters. Any other value builds the filters below.
	 */
	private String getQueryCondition(HttpServletRequest request) {
		String backFlagStr = request.getParameter("backFlag");
		if ("true".equals(backFlagStr)) {
			return "";
		} else {
			return new QueryBuilder() {
				public void andCondition() {
					// Code, name, user, deleted-flag and version fields are like tests ending in
					// %. START_DATE, FORBID_DATE, DT_CREATE_DATE and DT_MODIFY_DATE each have a
					// Start and an End parameter. These compare with to_date in YYYY-MM-DD form,
					// inclusive with >= at the start and strict with < at the end.
					conditions = new String[] {
							pushCondition(request, "productCode", "like '",
									"%'", "PRODUCT_CODE"),
							pushCondition(request, "productName", "like '",
									"%'", "PRODUCT_NAME"),
							pushCondition(request, "startDateStart",
									">=to_date('", "','YYYY-MM-DD')",
									"START_DATE"),
							pushConditionEndDate(request, "startDateEnd",
									"<to_date('", "','YYYY-MM-DD')",
									"START_DATE"),
							pushCondition(request, "forbidDateStart",
									">=to_date('", "','YYYY-MM-DD')",
									"FORBID_DATE"),
							pushConditionEndDate(request, "forbidDateEnd",
									"<to_date('", "','YYYY-MM-DD')",
									"FORBID_DATE"),
							pushCondition(request, "vcCreateUser", "like '",
									"%'", "VC_CREATE_USER"),
							pushCondition(request, "dtCreateDateStart",
									">=to_date('", "','YYYY-MM-DD')",
									"DT_CREATE_DATE"),
							pushConditionEndDate(request, "dtCreateDateEnd",
									"<to_date('", "','YYYY-MM-DD')",
									"DT_CREATE_DATE"),
							pushCondition(request, "vcModifyUser", "like '",
									"%'", "VC_MODIFY_USER"),
							pushCondition(request, "dtModifyDateStart",
									">=to_date('", "','YYYY-MM-DD')",
									"DT_MODIFY_DATE"),
							pushConditionEndDate(request, "dtModifyDateEnd",
									"<to_date('", "','YYYY-MM-DD')",
									"DT_MODIFY_DATE"),
							pushCondition(request, "cIsDeleted", "like '", "%'",
									"C_IS_DELETED"),
							pushCondition(request, "dataVersion", "like '",
									"%'", "DATA_VERSION") };
				}
			}.build();
		}
	}

}
