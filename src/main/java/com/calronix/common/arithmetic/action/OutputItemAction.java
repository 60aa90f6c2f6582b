/*
 * A Spring MVC controller under /OutputItemAction exposes add, delete, paged query, lookup by key
 * and update for OutputItem records, and hands every persistence step to the injected
 * OutputItemService. Before calling the service, the write paths stamp audit fields from the
 * session user. add fills the creator, modifier, both dates, the org code and the use and delete
 * flags, while update refreshes only the modifier and modify date. simpleQuery builds a condition
 * string from request parameters through getQueryCondition, puts paging and optional ordering on
 * the bound PageList, and returns its items and total count. add, deleteById, findById and update
 * reply with ret set to "0".
 */
package com.calronix.common.arithmetic.action;

import com.calronix.common.arithmetic.entity.OutputItem;
import com.calronix.common.arithmetic.service.OutputItemService;
import com.calronix.common.authrity.entity.User;
import com.calronix.common.authrity.utils.UserSession;
import com.calronix.common.tools.base.action.BaseAction;
import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.utils.VoFieldToColumnName;
import com.calronix.common.tools.jdbc.QueryBuilder;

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
@RequestMapping("/OutputItemAction")
public class OutputItemAction extends BaseAction {
	private Log LOG = LogFactory.getLog(OutputItemAction.class);

	/**
	 * With required set to true, Spring fails to create this controller if no OutputItemService
	 * bean can be injected.
	 */
	@Autowired(required = true)
	private OutputItemService service;

	@RequestMapping(value = "add")
	@ResponseBody
	public Object add(HttpSession session, HttpServletRequest request, HttpServletResponse response,
			OutputItem entity) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		LOG.debug("新增信息" + entity);
		// The creator and the modifier start out as the same session user id, stored as a string.
		User user = UserSession.getUserInfo(request);
		entity.setCreateUser(user.getUserId().toString());
		entity.setModifyUser(user.getUserId().toString());
		//逻辑字段设置
		entity.setUseFlag("T");
		// The create and modify dates come from two separate clock reads, so they can differ by a
		// millisecond.
		entity.setCreateDate(new Timestamp(System.currentTimeMillis()));
		entity.setModifyDate(new Timestamp(System.currentTimeMillis()));
		// Whatever the client posted, a new row always starts with useFlag "T" and delFlag "0".
		entity.setDelFlag("0");
		// The org code is overwritten with the session user's company organ id, so a submitted
		// orgCode never survives.
		entity.setOrgCode(user.getCompanyOrgan().getOrganId().toString());;
		// The reply carries the object the service returns, not the request-bound instance.
		entity = service.add(entity);
		modelMap.put("ret", "0");
		modelMap.put("data", entity);
		return modelMap;
	}

	@RequestMapping(value = "deleteById")
	@ResponseBody
	public Object deleteById(HttpSession session, HttpServletRequest request, OutputItem entity) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		// The whole request-bound entity goes to the service, which decides how the row is
		// identified; no audit fields are touched on delete.
		service.remove(entity);
		modelMap.put("ret", "0");
		return modelMap;
	}

	@RequestMapping(value = "simpleQuery")
	@ResponseBody
	public Object simpleQuery(HttpSession session, HttpServletRequest request, PageList<OutputItem> pageList,
			int rows, int page, OutputItem entity, String order, String sort) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		// Filters come from raw request parameters rather than the bound entity; with
		// backFlag=true the condition string is empty.
		pageList.setCondtitonStr(this.getQueryCondition(request));
		pageList.setPageSize(rows);
		pageList.setCurrentPage(page);
		// Only asc or desc, in any case, is accepted; any other value, including null, leaves the
		// order type as PageList was bound.
		if ("asc".equalsIgnoreCase(order) || "desc".equalsIgnoreCase(order)) {
			pageList.setOrderType(order);
		}
		// The sort key must be one or more word characters. For example, "modifyDate" passes and
		// is mapped to a column name, while "modifyDate desc" fails on the space and leaves the
		// order field unchanged.
		if (sort != null && sort.matches("\\w+")) {
			pageList.setOrderField(VoFieldToColumnName.getInstance().convertToColumnField(sort));
		}
		// The service returns the PageList filled in, and its items and total become the rows and
		// total keys of the reply.
		pageList = service.getByCondition(pageList);
		modelMap.put("rows", pageList.getItems());
		modelMap.put("total", pageList.getTotalCount());
		return modelMap;
	}

	@RequestMapping(value = "findById")
	@ResponseBody
	public Object findById(HttpSession session, HttpServletRequest request, long id, String isModify) {
		OutputItem entity = service.findByPrimaryKey(id);
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		modelMap.put("ret", "0");
		modelMap.put("data", entity);
		return modelMap;
	}

	@RequestMapping(value = "update")
	@ResponseBody
	public Object update(HttpSession session, HttpServletRequest request, OutputItem entity, Long id) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		// A null entity id falls back to the separate id argument; a non-null entity id always
		// wins.
		if (entity.getId() == null) {
			entity.setId(id);
		}
		// Only the modifier and modify date are refreshed, so the create fields keep whatever
		// values the client posted.
		User user = UserSession.getUserInfo(request);
		entity.setModifyUser(user.getUserId().toString());
		entity.setModifyDate(new Timestamp(System.currentTimeMillis()));
		service.update(entity);
		modelMap.put("ret", "0");
		modelMap.put("data", entity);
		return modelMap;
	}

	/**
	 * Builds the filter for simpleQuery: backFlag=true returns an empty string at once, otherwise
	 * an anonymous QueryBuilder lists one pushCondition per searchable column and build() yields
	 * the string.
	 */
	final private String getQueryCondition(HttpServletRequest qca) {
		if ("true".equals(qca.getParameter("backFlag")))
			return "";
		/* 本方法是页面方法一次查询只能使用一个，如要可以添加页面查件 */
		QueryBuilder qb = new QueryBuilder() {
			// Text columns pair "like '" with a trailing "%'" fragment. Each date column has a
			// start bound with >= and an end bound through pushConditionEndDate with <, both read
			// with the YYYY-MM-DD format.
			final public void andCondition() {
				/*
				 * 设置and条件 注意条件间分割一定是通过 SEPERATE常量，添加pushCondition时 也需要
				 * this.SEPERATE + 才能保证分割正确
				 */
				super.conditions = new String[] { pushCondition(qca, "outputCode", "like '", "%'", "OUTPUT_CODE"),
						pushCondition(qca, "outputName", "like '", "%'", "OUTPUT_NAME"),
						pushCondition(qca, "systemName", "like '", "%'", "SYSTEM_NAME"),
						pushCondition(qca, "remark", "like '", "%'", "REMARK"),
						pushCondition(qca, "useFlag", "like '", "%'", "USE_FLAG"),
						pushCondition(qca, "includedTotalCostFlag", "like '", "%'", "INCLUDED_TOTAL_COST_FLAG"),
						pushCondition(qca, "orgCode", "like '", "%'", "ORG_CODE"),
						pushCondition(qca, "createUser", "like '", "%'", "CREATE_USER"),
						pushCondition(qca, "createDateStart", ">=to_date('", "','YYYY-MM-DD')", "CREATE_DATE"),
						pushConditionEndDate(qca, "createDateEnd", "<to_date('", "','YYYY-MM-DD')", "CREATE_DATE"),
						pushCondition(qca, "modifyUser", "like '", "%'", "MODIFY_USER"),
						pushCondition(qca, "modifyDateStart", ">=to_date('", "','YYYY-MM-DD')", "MODIFY_DATE"),
						pushConditionEndDate(qca, "modifyDateEnd", "<to_date('", "','YYYY-MM-DD')", "MODIFY_DATE"),
						pushCondition(qca, "delFlag", "like '", "%'", "DEL_FLAG"),
						pushCondition(qca, "dataVersion", "like '", "%'", "DATA_VERSION") };
			}
		};
		return qb.build();
	}
}
