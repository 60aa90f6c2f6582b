/*
 * Spring MVC controller under /PersonHouseholdAttributeAction that adds, deletes, pages through,
 * loads and updates PersonHouseholdAttribute records through the injected service. This entity
 * uses createDate, modifyDate and delFlag rather than prefixed names. New records start with
 * delFlag "0". Paged queries accept only asc or desc as the order direction, and only
 * identifier-shaped sort names.
 */
package com.calronix.ybt.basefeature.action;

import com.calronix.common.tools.base.action.BaseAction;
import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.utils.VoFieldToColumnName;
import com.calronix.common.tools.jdbc.QueryBuilder;
import com.calronix.ybt.basefeature.entity.PersonHouseholdAttribute;
import com.calronix.ybt.basefeature.service.PersonHouseholdAttributeService;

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
@RequestMapping("/PersonHouseholdAttributeAction")
public class PersonHouseholdAttributeAction extends BaseAction {
	/**
	 * Logger for this controller; only add writes to it, at debug level.
	 */
	private Log LOG = LogFactory.getLog(PersonHouseholdAttributeAction.class);

	/**
	 * With required = true, startup fails if no PersonHouseholdAttributeService bean is available.
	 */
	@Autowired(required = true)
	private PersonHouseholdAttributeService service;

	/**
	 * Stamps the create and modify times, sets delFlag to "0", saves, and returns the service's
	 * result under "data" with "ret" "0".
	 */
	@RequestMapping(value = "add")
	@ResponseBody
	public Object add(HttpSession session, HttpServletRequest request,
			HttpServletResponse response, PersonHouseholdAttribute entity) {

		Map<Object, Object> modelMap = new HashMap<Object, Object>();

		LOG.debug("新增信息" + entity);

		entity.setCreateDate(new Timestamp(System.currentTimeMillis()));
		entity.setModifyDate(new Timestamp(System.currentTimeMillis()));
		entity.setDelFlag("0");

		// The reference is replaced by what the service returns, so the reply reflects the saved
		// object.
		entity = service.add(entity);

		modelMap.put("ret", "0");
		modelMap.put("data", entity);

		return modelMap;
	}

	/**
	 * Removes the record described by the bound entity; the reply carries only "ret" "0".
	 */
	@RequestMapping(value = "deleteById")
	@ResponseBody
	public Object deleteById(HttpSession session, HttpServletRequest request,
			PersonHouseholdAttribute entity) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();

		service.remove(entity);

		modelMap.put("ret", "0");
		return modelMap;

	}

	/**
	 * rows sets the page size and page the page number. Both are primitive ints, so each must be
	 * present in the request.
	 */
	@RequestMapping(value = "simpleQuery")
	@ResponseBody
	public Object simpleQuery(HttpSession session, HttpServletRequest request,
			PageList<PersonHouseholdAttribute> pageList, int rows, int page,
			PersonHouseholdAttribute entity, String order, String sort) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		pageList.setCondtitonStr(getQueryCondition(request));
		pageList.setPageSize(rows);
		pageList.setCurrentPage(page);
		// equalsIgnoreCase is null-safe, so a missing order is skipped. "DESC" passes and is
		// stored as given, while a value such as "random" is ignored and leaves the bound order
		// type.
		if ("asc".equalsIgnoreCase(order) || "desc".equalsIgnoreCase(order)) {
			pageList.setOrderType(order);
		}
		// The sort must start with a letter or underscore followed by letters, digits or
		// underscores. "createDate" is accepted, while "1col", "a.b" and an empty string are
		// ignored.
		if (sort != null && sort.matches("[A-Za-z_][A-Za-z0-9_]*")) {
			pageList.setOrderField(VoFieldToColumnName.getInstance()
					.convertToColumnField(sort));
		}

		// The filled page list supplies "rows" (the items) and "total" (the full count).
		pageList = service.getByCondition(pageList);

		modelMap.put("rows", pageList.getItems());
		modelMap.put("total", pageList.getTotalCount());

		return modelMap;
	}

	/**
	 * Loads one record by primary key; the result goes under "data" as returned.
	 */
	@RequestMapping(value = "findById")
	@ResponseBody
	public Object findById(HttpSession session, HttpServletRequest request,
			long id, String isModify) {

		PersonHouseholdAttribute entity = service.findByPrimaryKey(id);

		Map<Object, Object> modelMap = new HashMap<Object, Object>();

		modelMap.put("ret", "0");
		modelMap.put("data", entity);

		return modelMap;
	}

	@RequestMapping(value = "update")
	@ResponseBody
	public Object update(HttpSession session, HttpServletRequest request,
			PersonHouseholdAttribute entity, Long id) {

		Map<Object, Object> modelMap = new HashMap<Object, Object>();

		// The bound entity's id takes priority; the separate id parameter is used only if the
		// entity has none.
		if (entity.getId() == null) {
			entity.setId(id);
		}

		// Only modifyDate is refreshed on update; createDate keeps whatever was bound.
		entity.setModifyDate(new Timestamp(System.currentTimeMillis()));

		service.update(entity);

		modelMap.put("ret", "0");
		modelMap.put("data", entity);

		return modelMap;
	}

	/**
	 * Returns an empty condition when backFlag is exactly "true". Otherwise it builds filters from
	 * the request parameters listed below.
	 */
	private String getQueryCondition(HttpServletRequest request) {
		String backFlagStr = request.getParameter("backFlag");
		if ("true".equals(backFlagStr)) {
			return "";
		} else {
			return new QueryBuilder() {
				public void andCondition() {
					// Text fields are like tests ending in %. Each date pair uses to_date in
					// YYYY-MM-DD form, with an inclusive start (>=) and a strict end (<), on
					// CREATE_DATE and MODIFY_DATE.
					conditions = new String[] {
							pushCondition(request, "attributeCode", "like '",
									"%'", "ATTRIBUTE_CODE"),
							pushCondition(request, "attributeMeaning", "like '",
									"%'", "ATTRIBUTE_MEANING"),
							pushCondition(request, "attributeType", "like '",
									"%'", "ATTRIBUTE_TYPE"),
							pushCondition(request, "columnName", "like '",
									"%'", "COLUMN_NAME"),
							pushCondition(request, "columnValue", "like '",
									"%'", "COLUMN_VALUE"),
							pushCondition(request, "createUser", "like '",
									"%'", "CREATE_USER"),
							pushCondition(request, "createDateStart",
									">=to_date('", "','YYYY-MM-DD')",
									"CREATE_DATE"),
							pushConditionEndDate(request, "createDateEnd",
									"<to_date('", "','YYYY-MM-DD')",
									"CREATE_DATE"),
							pushCondition(request, "modifyUser", "like '",
									"%'", "MODIFY_USER"),
							pushCondition(request, "modifyDateStart",
									">=to_date('", "','YYYY-MM-DD')",
									"MODIFY_DATE"),
							pushConditionEndDate(request, "modifyDateEnd",
									"<to_date('", "','YYYY-MM-DD')",
									"MODIFY_DATE"),
							pushCondition(request, "delFlag", "like '", "%'",
									"DEL_FLAG"),
							pushCondition(request, "dataVersion", "like '",
									"%'", "DATA_VERSION") };
				}
			}.build();
		}
	}

}
