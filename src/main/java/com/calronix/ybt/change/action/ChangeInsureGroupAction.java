/*
 * Spring MVC controller at /ChangeInsureGroupAction for adding, deleting, updating, viewing and
 * searching ChangeInsureGroup records through ChangeInsureGroupService. The write endpoints stamp
 * dates and reply with a map whose ret is "0", plus the entity where one applies. simpleQuery
 * turns request parameters into an SQL condition string through getQueryCondition, then pages and
 * sorts through PageList. findById uses one lookup for both a read-only page and an edit page.
 */
package com.calronix.ybt.change.action;

import com.calronix.common.tools.base.action.BaseAction;
import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.utils.VoFieldToColumnName;
import com.calronix.common.tools.jdbc.QueryBuilder;
import com.calronix.ybt.change.entity.ChangeInsureGroup;
import com.calronix.ybt.change.service.ChangeInsureGroupService;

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
@RequestMapping("/ChangeInsureGroupAction")
public class ChangeInsureGroupAction extends BaseAction {

	/**
	 * Only add writes to it, logging the bound entity at debug level.
	 */
	private Log LOG = LogFactory.getLog(ChangeInsureGroupAction.class);
	
	@Autowired(required = true)
	private ChangeInsureGroupService service;
	
	
	@RequestMapping("add")
	@ResponseBody
	public Object add(HttpSession session, HttpServletRequest request,
			HttpServletResponse response, ChangeInsureGroup entity) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		LOG.debug("新增信息" + entity);
		// Create and modify dates come from separate clock reads, and delFlag "0" marks a new
		// record as not deleted.
		entity.setCreateDate(new Timestamp(System.currentTimeMillis()));
		entity.setModifyDate(new Timestamp(System.currentTimeMillis()));
		entity.setDelFlag("0"); 
		// The entity is replaced by what the service returns, so the reply's data reflects the
		// stored record.
		entity = service.add(entity);
		modelMap.put("ret", "0");
		modelMap.put("data", entity);
		return modelMap;
	}

	@RequestMapping("deleteById")
	@ResponseBody
	public Object deleteById(HttpSession session, HttpServletRequest request,
			ChangeInsureGroup entity) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		// The record to remove is identified only by what request binding put into the entity; ret
		// "0" is sent once remove returns.
		service.remove(entity);
		modelMap.put("ret", "0");
		return modelMap;
	}

	@RequestMapping("simpleQuery")
	@ResponseBody
	public Object simpleQuery(HttpSession session, HttpServletRequest request,
			PageList<ChangeInsureGroup> pageList, int rows, int page,
			ChangeInsureGroup entity, String order, String sort) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		// The condition string is built from the raw request parameters, not from the bound
		// entity.
		String condtitonStr = getQueryCondition(request);
		pageList.setCondtitonStr(condtitonStr);
		pageList.setPageSize(rows);
		pageList.setCurrentPage(page);
		// Only asc or desc is accepted as the order; a sort name must be word characters before it
		// is mapped to a column.
		if ("asc".equalsIgnoreCase(order) || "desc".equalsIgnoreCase(order)) {
			pageList.setOrderType(order);
		}
		if (sort != null && sort.matches("\\w+")) {
			pageList.setOrderField(VoFieldToColumnName.getInstance()
					.convertToColumnField(sort));
		}
		pageList = service.getByCondition(pageList);

		modelMap.put("rows", pageList.getItems());
		modelMap.put("total", pageList.getTotalCount());

		return modelMap;
	}

	@RequestMapping("findById")
	public Object findById(HttpSession session, HttpServletRequest request,
			long id, String isModify) {
		ModelAndView mav = new ModelAndView();
		// isModify "0" opens the detail view; any other value, including a missing one, opens the
		// update view.
		if ("0".equals(isModify))
			mav.setViewName("ybt/change/changeInsureGroup/ChangeInsureGroupDetail");
		else
			mav.setViewName("ybt/change/changeInsureGroup/ChangeInsureGroupUpdate");
		ChangeInsureGroup entity = service.findByPrimaryKey(id);
		mav.addObject("entity", entity);
		return mav;
	}

	@RequestMapping("update")
	@ResponseBody
	public Object update(HttpSession session, HttpServletRequest request,
			ChangeInsureGroup entity, Long id) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		// The id request parameter is used only when binding left the entity's id null.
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
	 * 生成条件检索子句
	 */
	private String getQueryCondition(final HttpServletRequest qca) {
		String backFlag = qca.getParameter("backFlag");
		// backFlag "true" returns an empty condition, so the query adds no filters.
		if ("true".equals(backFlag)){
			return "";
		}else{
		 return new QueryBuilder() {
				@Override
				public void andCondition() {
					// Each entry pairs a request parameter with an SQL prefix, suffix and column.
					// Text fields get like ' and %', start dates >= to_date(' and end dates,
					// through pushConditionEndDate, < to_date(', both with the 'YYYY-MM-DD'
					// format.
					conditions = new String[] {
					pushCondition(qca,"operateUser","like '","%'","OPERATE_USER"),
					pushCondition(qca,"operateTimeStart",">=to_date('","','YYYY-MM-DD')","OPERATE_TIME"),					pushConditionEndDate(qca,"operateTimeEnd","<to_date('","','YYYY-MM-DD')","OPERATE_TIME"),	
					pushCondition(qca,"insureInfoId","like '","%'","INSURE_INFO_ID"),					pushCondition(qca,"planNumber","like '","%'","PLAN_NUMBER"),					pushCondition(qca,"planName","like '","%'","PLAN_NAME"),					pushCondition(qca,"planInsuredAmount","like '","%'","PLAN_INSURED_AMOUNT"),					pushCondition(qca,"averagePremium","like '","%'","AVERAGE_PREMIUM"),					pushCondition(qca,"planRemark","like '","%'","PLAN_REMARK"),					pushCondition(qca,"orgCode","like '","%'","ORG_CODE"),					pushCondition(qca,"createUser","like '","%'","CREATE_USER"),
					pushCondition(qca,"createDateStart",">=to_date('","','YYYY-MM-DD')","CREATE_DATE"),					pushConditionEndDate(qca,"createDateEnd","<to_date('","','YYYY-MM-DD')","CREATE_DATE"),	
					pushCondition(qca,"modifyUser","like '","%'","MODIFY_USER"),
					pushCondition(qca,"modifyDateStart",">=to_date('","','YYYY-MM-DD')","MODIFY_DATE"),					pushConditionEndDate(qca,"modifyDateEnd","<to_date('","','YYYY-MM-DD')","MODIFY_DATE"),	
					pushCondition(qca,"delFlag","like '","%'","DEL_FLAG"),					pushCondition(qca,"dataVersion","like '","%'","DATA_VERSION"),					pushCondition(qca,"changeId","like '","%'","CHANGE_ID"),					pushCondition(qca,"changeType","like '","%'","CHANGE_TYPE"),					pushCondition(qca,"undoTypes","like '","%'","UNDO_TYPES"),					pushCondition(qca,"undoReason","like '","%'","UNDO_REASON"),					pushCondition(qca,"dataState","like '","%'","DATA_STATE"),					pushCondition(qca,"insureGroupId","like '","%'","INSURE_GROUP_ID")					};
				}
			}.build();
		}
	}

}
