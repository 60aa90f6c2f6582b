/*
 * Serves investigation return records as a Spring MVC controller under
 * /InvestigationReturnInfoAction, with add, delete, paged query, single-record view and update.
 * Spring binds request parameters into an InvestigationReturnInfo. Each JSON handler stamps
 * bookkeeping fields, calls the injected service and replies with a map whose "ret" is "0". The
 * paged query joins a filter string, built from request parameters by getQueryCondition, with a
 * fixed investigation_info_id clause. findById returns a page view instead, chosen by its isModify
 * flag.
 */
package com.calronix.ybt.claim.action;

import com.calronix.common.tools.base.action.BaseAction;
import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.jdbc.QueryBuilder;
import com.calronix.ybt.claim.entity.InvestigationReturnInfo;
import com.calronix.ybt.claim.service.InvestigationReturnInfoService;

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
 * <p>Title: InvestigationReturnInfo</p>
 * <p>Description: action</p>
 */
@Controller
@RequestMapping(value = "/InvestigationReturnInfoAction")
public class InvestigationReturnInfoAction extends BaseAction {
	@SuppressWarnings("unused")
	private Log LOG = LogFactory.getLog(InvestigationReturnInfoAction.class);

	/**
	 * With required set to true, the Spring context does not start unless an
	 * InvestigationReturnInfoService bean can be injected here.
	 */
	@Autowired(required = true)
	private InvestigationReturnInfoService service;
	
	/**
	 * 增加
	 * @param entity
	 */
	@RequestMapping(value = "add")
	public @ResponseBody
	Object add(HttpSession session, HttpServletRequest request,
			HttpServletResponse response, InvestigationReturnInfo entity) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		LOG.debug("新增信息" + entity);
		// Both dates are taken from the clock at insert time, and delFlag starts as "0". Any
		// values the client sent for these fields are overwritten.
		entity.setCreateDate(new Timestamp(System.currentTimeMillis()));
		entity.setModifyDate(new Timestamp(System.currentTimeMillis()));
		entity.setDelFlag("0");
		// The reply carries the object returned by service.add, not the object bound from the
		// request.
		entity = service.add(entity);
		modelMap.put("ret", "0");
		modelMap.put("data", entity);
		return modelMap;
	}

	
	/**
	 * 删除
	 * @param entity
	 */
	@RequestMapping(value = "deleteById")
	public @ResponseBody
	Object deleteById(HttpSession session, HttpServletRequest request, InvestigationReturnInfo entity) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		// Which fields of the bound entity identify the row to remove is left to the service.
		// "ret" is "0" whenever remove returns without throwing.
		service.remove(entity);
		modelMap.put("ret", "0");
		return modelMap;
	}
	
	/**
	 * 简单查询
	 * @param entity
	 */
	@RequestMapping(value = "simpleQuery")
	public @ResponseBody
	Object simpleQuery(HttpSession session, HttpServletRequest request,
			PageList<InvestigationReturnInfo> pageList, int rows, int page,
			InvestigationReturnInfo entity, String order, String sort, Long investigationInfoId) {
		
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		// The id clause is appended after whatever getQueryCondition returns. With backFlag=true
		// and investigationInfoId=42 the condition is just " and investigation_info_id=42". A
		// missing investigationInfoId is concatenated as the text "null".
		pageList.setCondtitonStr(getQueryCondition(request) +
				" and investigation_info_id=" + investigationInfoId);
		pageList.setPageSize(rows);
		pageList.setCurrentPage(page);
		// Ordering here is fixed to BACK_TIME ascending, so the oldest return comes first on every
		// page.
		pageList.setOrderType("ASC") ;
		pageList.setOrderField("BACK_TIME");
		// The service fills the page it is given. Its items become "rows" and its total count
		// becomes "total", the shape the paging grid reads.
		pageList = service.getByCondition(pageList);
		modelMap.put("rows", pageList.getItems());
		modelMap.put("total", pageList.getTotalCount());
		return modelMap;
	}
	
	
	/**
	 * 单条查询
	 */
	@RequestMapping(value = "findById")
	public Object findById(HttpSession session, HttpServletRequest request, long id,
			String isModify) {
		ModelAndView view = new ModelAndView();
		// Only isModify "0" opens the read-only detail page. Any other value, including a missing
		// parameter, opens the update page.
		if ("0".equals(isModify)) {
			view
					.setViewName("ybt/claim/investigationReturnInfo/InvestigationReturnInfoDetail");
		} else {
			view
					.setViewName("ybt/claim/investigationReturnInfo/InvestigationReturnInfoUpdate");
		}
		InvestigationReturnInfo entity = service.findByPrimaryKey(id);
		view.addObject("entity", entity);
		return view;
	}

	
	/**
	 * 修改
	 * @param entity
	 */
	@RequestMapping(value = "update")
	public @ResponseBody
	Object update(HttpSession session, HttpServletRequest request, InvestigationReturnInfo entity, Long id) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		// An id bound into the entity takes precedence. The separate id parameter is used only
		// when the entity arrived without one. Only the modify date is refreshed here, so the
		// create date comes from the request.
		if (entity.getId() == null) {
			entity.setId(id);
		}
		entity.setModifyDate(new Timestamp(System.currentTimeMillis()));
		service.update(entity);
		modelMap.put("ret", "0");
		modelMap.put("data", entity);
		return modelMap;
	}
	

	/**
	 * A request with backFlag=true gets an empty condition, so none of the request filters apply.
	 * Otherwise an anonymous QueryBuilder lists one condition per filterable column, and build()
	 * turns them into the returned string.
	 */
	private String getQueryCondition(final HttpServletRequest qca) {
		String backFlag = qca.getParameter("backFlag");
		if ("true".equals(backFlag)) {
			return "";
		}
		QueryBuilder builder = new QueryBuilder() {
			@Override
			public void andCondition() {
				// Each entry names a request parameter, the text placed before and after its
				// value, and the column. Text columns use a like prefix with a % suffix. Each date
				// column has a Start parameter compared inclusively with >= to_date and an End
				// parameter compared strictly with < through pushConditionEndDate, both in
				// YYYY-MM-DD form.
				this.conditions = new String[] {
									pushCondition(qca, "investigationInfoId", "like '", "%'","INVESTIGATION_INFO_ID"),
									pushCondition(qca, "claimAccidentsInfoId", "like '", "%'","CLAIM_ACCIDENTS_INFO_ID"),
									pushCondition(qca, "singleCode", "like '", "%'","SINGLE_CODE"),
									pushCondition(qca, "inspectId", "like '", "%'","INSPECT_ID"),
									pushCondition(qca, "backUser", "like '", "%'","BACK_USER"),
									pushCondition(qca, "backTimeStart", ">=to_date('", "','YYYY-MM-DD')","BACK_TIME"),
									pushConditionEndDate(qca, "backTimeEnd", "<to_date('", "','YYYY-MM-DD')","BACK_TIME"),
									pushCondition(qca, "backDesc", "like '", "%'","BACK_DESC"),
									pushCondition(qca, "orgCode", "like '", "%'","ORG_CODE"),
									pushCondition(qca, "createUser", "like '", "%'","CREATE_USER"),
									pushCondition(qca, "createDateStart", ">=to_date('", "','YYYY-MM-DD')","CREATE_DATE"),
									pushConditionEndDate(qca, "createDateEnd", "<to_date('", "','YYYY-MM-DD')","CREATE_DATE"),
									pushCondition(qca, "modifyUser", "like '", "%'","MODIFY_USER"),
									pushCondition(qca, "modifyDateStart", ">=to_date('", "','YYYY-MM-DD')","MODIFY_DATE"),
									pushConditionEndDate(qca, "modifyDateEnd", "<to_date('", "','YYYY-MM-DD')","MODIFY_DATE"),
									pushCondition(qca, "delFlag", "like '", "%'","DEL_FLAG"),
									pushCondition(qca, "dataVersion", "like '", "%'","DATA_VERSION")
									 };
				 }
		};
		return builder.build();
	}

}
