/*
 * Exposes Spring MVC endpoints under /ChangeInsureGroupPLAction that add, delete, page through,
 * show and update ChangeInsureGroupPL records, handing all persistence to the injected
 * ChangeInsureGroupPLService. The JSON endpoints build a HashMap that Spring serializes: add,
 * deleteById and update answer with ret "0" (add and update also return the entity as data), while
 * simpleQuery answers with rows and total. findById instead returns a ModelAndView that renders
 * either a detail page or an edit page. The filter text for simpleQuery comes from
 * getQueryCondition, which maps request parameters onto columns through an anonymous QueryBuilder.
 */
package com.calronix.ybt.change.action;

import com.calronix.common.tools.base.action.BaseAction;
import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.utils.VoFieldToColumnName;
import com.calronix.common.tools.jdbc.QueryBuilder;
import com.calronix.ybt.change.entity.ChangeInsureGroupPL;
import com.calronix.ybt.change.service.ChangeInsureGroupPLService;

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
@RequestMapping("/ChangeInsureGroupPLAction")
public class ChangeInsureGroupPLAction extends BaseAction {

	/**
	 * Only add uses this logger, to debug-log the entity as bound from the request.
	 */
	private Log LOG = LogFactory.getLog(ChangeInsureGroupPLAction.class);

	/**
	 * With required = true, the Spring context fails to start if no ChangeInsureGroupPLService
	 * bean can be injected.
	 */
	@Autowired(required = true)
	private ChangeInsureGroupPLService service;

	@RequestMapping("add")
	@ResponseBody
	public Object add(HttpSession session, HttpServletRequest request, HttpServletResponse response, ChangeInsureGroupPL entity) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		LOG.debug("新增信息" + entity);
		// Both stamps overwrite any dates the client sent; they come from two separate clock
		// reads, so they can differ by a millisecond.
		entity.setCreateDate(new Timestamp(System.currentTimeMillis()));
		entity.setModifyDate(new Timestamp(System.currentTimeMillis()));
		// Every new record starts with delFlag "0", which the query can later match through the
		// delFlag parameter.
		entity.setDelFlag("0");
		// The service's return value replaces the bound object, so the data in the response is
		// whatever the service hands back.
		entity = service.add(entity);
		// ret is set to "0" without any check; if the service throws, the exception propagates and
		// this map is never returned.
		modelMap.put("ret", "0");
		modelMap.put("data", entity);
		return modelMap;
    }

	@RequestMapping("deleteById")
	@ResponseBody
	public Object deleteById(HttpSession session, HttpServletRequest request, ChangeInsureGroupPL entity) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		// The entity is bound from request parameters and passed to remove unchanged; no field is
		// checked before the call.
		service.remove(entity);
		modelMap.put("ret", "0");
		return modelMap;
    }

	@RequestMapping("simpleQuery")
	@ResponseBody
	public Object simpleQuery(HttpSession session, HttpServletRequest request, PageList<ChangeInsureGroupPL> pageList, int rows, int page, ChangeInsureGroupPL entity, String order, String sort) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		// rows and page are primitive ints, so the request must carry both; the filter, page size
		// and page number are all set before the service runs the query.
		pageList.setCondtitonStr(this.getQueryCondition(request));
		pageList.setPageSize(rows);
		pageList.setCurrentPage(page);
		// Only asc or desc is accepted, in any case, so "DESC" passes unchanged; any other value
		// leaves PageList's default order type.
		if ("asc".equalsIgnoreCase(order) || "desc".equalsIgnoreCase(order)) {
			pageList.setOrderType(order);
		}
		// sort must contain only word characters, so "createDate" is converted to a column name
		// and used, while "a b" or "x;y" is ignored.
		if (null != sort && sort.matches("\\w+")) {
			pageList.setOrderField(VoFieldToColumnName.getInstance().convertToColumnField(sort));
		}
		// The PageList returned by the service supplies the items and total count that become the
		// rows and total keys.
		pageList = service.getByCondition(pageList);
		modelMap.put("rows", pageList.getItems());
		modelMap.put("total", pageList.getTotalCount());
		return modelMap;
    }

	@RequestMapping("findById")
	public Object findById(HttpSession session, HttpServletRequest request, long id, String isModify) {
		ModelAndView model = new ModelAndView();
		// Only the exact string "0" selects the read-only detail view; null or any other value
		// opens the update view.
		if ("0".equals(isModify)) {
			model.setViewName("ybt/change/changeInsureGroupPL/ChangeInsureGroupPLDetail");
		}
		else {
			model.setViewName("ybt/change/changeInsureGroupPL/ChangeInsureGroupPLUpdate");
		}
		// id is a primitive long, so the request must carry it; the service result is exposed to
		// the view as "entity".
		ChangeInsureGroupPL entity = service.findByPrimaryKey(id);
		model.addObject("entity", entity);
		return model;
    }

	@RequestMapping("update")
	@ResponseBody
	public Object update(HttpSession session, HttpServletRequest request, ChangeInsureGroupPL entity, Long id) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		// An id bound into the entity takes precedence; the separate id parameter is used only
		// when the entity's id is null.
		if (null == entity.getId()) {
			entity.setId(id);
		}
		// Only modifyDate is refreshed here; createDate and delFlag stay as the request bound
		// them.
		entity.setModifyDate(new Timestamp(System.currentTimeMillis()));
		service.update(entity);
		modelMap.put("ret", "0");
		modelMap.put("data", entity);
		return modelMap;
    }

	// Builds the SQL filter from the request parameters; empty when backFlag is "true"
	private String getQueryCondition(final HttpServletRequest request) {
		if ("true".equals(request.getParameter("backFlag"))) {
			return "";
		}
		else {
			return new QueryBuilder() {
				@Override
				public void andCondition() {
					// Each entry gives a request parameter name, the SQL text written before and
					// after its value, and the target column. Text fields use like ' … %', which
					// makes a prefix match; *Start parameters use >= to_date with the YYYY-MM-DD
					// format, and *End parameters go through pushConditionEndDate with <. The
					// array is assigned to the inherited conditions field.
					conditions = new String[] { 
							this.pushCondition(request, "operateUser", "like '", "%'", "OPERATE_USER"), 
							this.pushCondition(request, "operateTimeStart", ">=to_date('", "','YYYY-MM-DD')", "OPERATE_TIME"), 
							this.pushConditionEndDate(request, "operateTimeEnd", "<to_date('", "','YYYY-MM-DD')", "OPERATE_TIME"), 
							this.pushCondition(request, "changeId", "like '", "%'", "CHANGE_ID"), 
							this.pushCondition(request, "changeType", "like '", "%'", "CHANGE_TYPE"), 
							this.pushCondition(request, "undoTypes", "like '", "%'", "UNDO_TYPES"), 
							this.pushCondition(request, "undoReason", "like '", "%'", "UNDO_REASON"), 
							this.pushCondition(request, "dataState", "like '", "%'", "DATA_STATE"), 
							this.pushCondition(request, "insureGroupPLId", "like '", "%'", "INSURE_GROUP_P_L_ID"), 
							this.pushCondition(request, "insureGroupProductId", "like '", "%'", "INSURE_GROUP_PRODUCT_ID"), 
							this.pushCondition(request, "liabId", "like '", "%'", "LIAB_ID"), 
							this.pushCondition(request, "liabName", "like '", "%'", "LIAB_NAME"), 
							this.pushCondition(request, "exceptAmount", "like '", "%'", "EXCEPT_AMOUNT"), 
							this.pushCondition(request, "payRate", "like '", "%'", "PAY_RATE"), 
							this.pushCondition(request, "insuredAmount", "like '", "%'", "INSURED_AMOUNT"), 
							this.pushCondition(request, "premium", "like '", "%'", "PREMIUM"), 
							this.pushCondition(request, "basicAmount", "like '", "%'", "BASIC_AMOUNT"), 
							this.pushCondition(request, "basicAmountNote", "like '", "%'", "BASIC_AMOUNT_NOTE"), 
							this.pushCondition(request, "eliminationPeriod", "like '", "%'", "ELIMINATION_PERIOD"), 
							this.pushCondition(request, "limitCommAmount", "like '", "%'", "LIMIT_COMM_AMOUNT"), 
							this.pushCondition(request, "secAmount", "like '", "%'", "SEC_AMOUNT"), 
							this.pushCondition(request, "secExcpetValue", "like '", "%'", "SEC_EXCPET_VALUE"), 
							this.pushCondition(request, "remark", "like '", "%'", "REMARK"), 
							this.pushCondition(request, "orgCode", "like '", "%'", "ORG_CODE"), 
							this.pushCondition(request, "createUser", "like '", "%'", "CREATE_USER"), 
							this.pushCondition(request, "createDateStart", ">=to_date('", "','YYYY-MM-DD')", "CREATE_DATE"), 
							this.pushConditionEndDate(request, "createDateEnd", "<to_date('", "','YYYY-MM-DD')", "CREATE_DATE"), 
							this.pushCondition(request, "modifyUser", "like '", "%'", "MODIFY_USER"), 
							this.pushCondition(request, "modifyDateStart", ">=to_date('", "','YYYY-MM-DD')", "MODIFY_DATE"), 
							this.pushConditionEndDate(request, "modifyDateEnd", "<to_date('", "','YYYY-MM-DD')", "MODIFY_DATE"), 
							this.pushCondition(request, "delFlag", "like '", "%'", "DEL_FLAG"), 
							this.pushCondition(request, "dataVersion", "like '", "%'", "DATA_VERSION") 
					};
				}
			}.build();
		}
	}
}
