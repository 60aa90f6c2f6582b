/*
 * Spring MVC controller under /WorkflowDefAction that manages workflow definitions through
 * WorkflowDefService. It creates a definition with its selected task ids, deletes, pages, loads by
 * id, and updates either the definition alone or together with task ids. It also lists the task
 * dictionary, the tasks for a flow and the task definitions for a flow. Write and single-record
 * handlers reply with a ret/data map, while the list handlers return the service list directly.
 * Paged search checks order and sort, then filters through getQueryCondition, which supports LIKE
 * matches and from/to date ranges.
 */
package com.calronix.ybt.basefeature.action;

import com.calronix.common.tools.base.action.BaseAction;
import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.utils.VoFieldToColumnName;
import com.calronix.common.tools.jdbc.QueryBuilder;
import com.calronix.ybt.basefeature.entity.TaskDic;
import com.calronix.ybt.basefeature.entity.WorkflowDef;
import com.calronix.ybt.basefeature.entity.comboxTaskNode;
import com.calronix.ybt.basefeature.service.WorkflowDefService;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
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

/**
 * 流程定义表 Action类
 */
@Controller
@RequestMapping(value = "/WorkflowDefAction")
public class WorkflowDefAction extends BaseAction {
	/* 记录日志 */
	private Log LOG = LogFactory.getLog(WorkflowDefAction.class);
	/**
	 * 流程定义表 Service
	 */
	@Autowired(required = true)
	private WorkflowDefService service;

	/**
	 *  新增
	 * @param session
	 * @param request
	 * @param response
	 * @param entity
	 * @param taskIds
	 * @return
	 */
	@RequestMapping(value = "add")
	public @ResponseBody
	Object add(HttpSession session, HttpServletRequest request,HttpServletResponse response,WorkflowDef entity,String[] taskIds){
		Map<Object, Object> modelMap = new HashMap<>();
		LOG.debug("新增信息"+entity);
		// Both timestamps and delFlag "0" are set before saveWorkFlow, so the service receives
		// them together with the posted taskIds. They come from two clock reads and can differ by
		// a millisecond.
		entity.setCreateDate(new Timestamp(System.currentTimeMillis()));
		entity.setModifyDate(new Timestamp(System.currentTimeMillis()));
		entity.setDelFlag("0");
		// The saved entity returned by saveWorkFlow replaces the bound one, so the response data
		// is what the service produced.
		entity = service.saveWorkFlow(entity,taskIds);
		modelMap.put("ret", "0");
		modelMap.put("data", entity);
		return modelMap;
	}
	
	/**
	 *  删除
	 * @param session
	 * @param request
	 * @param entity
	 * @return
	 */
	@RequestMapping(value = "deleteById")
	public @ResponseBody
	Object deleteById(HttpSession session, HttpServletRequest request,WorkflowDef entity) {
		Map<Object, Object> modelMap = new HashMap();
		// Removal uses the whole bound entity, and the reply carries only ret.
		service.remove(entity);
		modelMap.put("ret", "0");
		return modelMap;
	}
	
	/**
	 * 查询
	 * @param session
	 * @param request
	 * @param pageList
	 * @param rows
	 * @param page
	 * @param entity
	 * @param order
	 * @param sort
	 * @return
	 */
	@RequestMapping(value = "simpleQuery")
	public @ResponseBody
	Object simpleQuery(HttpSession session, HttpServletRequest request, PageList<WorkflowDef> pageList, int rows, int page, WorkflowDef entity, String order, String sort) {
		if (order != null && !isSortDirection(order)) {
			order = null;
		}
		if (sort != null && !isSortField(sort)) {
			sort = null;
		}
		Map<Object, Object> modelMap = new HashMap();		
		// Filters come from request parameters through getQueryCondition; the bound entity is not
		// consulted for conditions.
		pageList.setCondtitonStr(getQueryCondition(request));
		pageList.setPageSize(rows);
		pageList.setCurrentPage(page);
		if (order != null) {
			pageList.setOrderType(order);
		}
		if (sort != null) {
			pageList.setOrderField(VoFieldToColumnName.getInstance().convertToColumnField(sort));
		}
		// The service fills the page list, and its items and total count become the rows/total
		// reply.
		pageList = service.getByCondition(pageList);
		modelMap.put("rows", pageList.getItems());
		modelMap.put("total", pageList.getTotalCount());
		return modelMap;
	}
	
	
	/**
	 * 根据Id查询
	 * @param session
	 * @param request
	 * @param id
	 * @param isModify
	 * @return
	 */
	@RequestMapping(value = "findById")
	public @ResponseBody
	Object findById(HttpSession session, HttpServletRequest request,long id,String isModify) {
		// The loaded entity is wrapped in a ret/data map, unlike the bare entity returned by the
		// statistical results findById.
		WorkflowDef entity = service.findByPrimaryKey(id);
		Map<Object, Object> modelMap = new HashMap();		
		modelMap.put("ret", "0");
		modelMap.put("data", entity);
		return modelMap;
	}
	
	@RequestMapping(value = "update")
	public @ResponseBody
	Object update(HttpSession session, HttpServletRequest request, WorkflowDef entity,Long id,String dateflag,String[] upTaskids){
		Map<Object, Object> modelMap = new HashMap();
		// If the form did not bind an id into the entity, the separate id parameter supplies it,
		// so either parameter name can identify the row.
		if( entity.getId() == null){
			entity.setId(id);
		}
		// Only the modify time is refreshed here; creation fields keep whatever the request bound.
		entity.setModifyDate(new Timestamp(System.currentTimeMillis()));
		// dateflag "0" does a plain update of the definition. Any other value, including a missing
		// one, goes through updateWorkFlow and passes upTaskids along.
		if( "0".equals(dateflag)){
			service.update(entity);
		}else{
			service.updateWorkFlow(entity,upTaskids);
		}
		modelMap.put("ret", "0");
		modelMap.put("data", entity);
	
		return modelMap;
	}
	
	@RequestMapping(value = "getTaskDic")
	public @ResponseBody
	Object getTaskDic(HttpSession session, HttpServletRequest request, HttpServletResponse response){
		List<comboxTaskNode> list = new ArrayList<comboxTaskNode>();
		// The empty list created above is immediately replaced by the service result for the
		// literal key "2".
		list = service.queryFlowDic("2");
		LOG.debug("查询到的task字典为" + list);
		return list;
	}
	
	@RequestMapping(value = "queryTask")
	public @ResponseBody
	Object queryTask(HttpSession session, HttpServletRequest request, HttpServletResponse response,Long flowId){
		List<TaskDic> list = new ArrayList<TaskDic>();
		// flowId is a boxed Long, so a request without it passes null to queryTaskDic.
		list = service.queryTaskDic(flowId);
		LOG.debug("查询到的task字典为" + list);
		return list;
	}
	
	/**
	 * 新增时  新流程验证
	 * @param session
	 * @param request
	 * @param response
	 * @param orgNum
	 * @param type
	 * @param startDate
	 * @return
	 */
	@RequestMapping(value = "checkFlow")
	public @ResponseBody
	Object checkFlow(HttpSession session, HttpServletRequest request, HttpServletResponse response,String orgNum, int type, String startDate){
		Map<Object, Object> modelMap = new HashMap();
		// The reply holds only the raw count from the service for this organization number, type
		// and start date; what a nonzero count means is left to the caller.
		int count = service.queryWorkFlowByOrgIdAndType(orgNum, type, startDate);
		modelMap.put("count",count);
		LOG.debug("在该类型的流程\n或新流程的有效开始日期已存在着的流程有效日期重叠,校验不通过");
		return modelMap;
	}
	
	@RequestMapping(value = "queryTaskDef")
	public @ResponseBody
	Object queryTaskDef(HttpSession session, HttpServletRequest request, HttpServletResponse response,Long flowId){
		List result;
		// The service list is returned unwrapped, with no ret field, just like the two task
		// dictionary handlers.
		result = service.queryTaskDef(flowId);
		LOG.debug("根据流程id查询所选择的任务节点类型");
		return result;
	}

	
	/**
	 * Every comma-separated part, empty ones included, must trim to asc or desc ignoring case, or
	 * the order is dropped by simpleQuery.
	 */
	private static boolean isSortDirection(String order) {
		for (String part : order.split(",", -1)) {
			String p = part.trim();
			if (!"asc".equalsIgnoreCase(p) && !"desc".equalsIgnoreCase(p)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * The whole string must be comma-separated word-character names with optional spaces; an empty
	 * string fails.
	 */
	private static boolean isSortField(String sort) {
		return sort.matches("\\s*\\w+\\s*(,\\s*\\w+\\s*)*");
	}

	/**
	 * Returns an empty string when backFlag is "true". Text fields use LIKE patterns ending in %,
	 * and date fields come in pairs. The ...Start parameter goes through pushCondition with
	 * >=to_date and mask YYYY-MM-DD, and the ...End parameter goes through pushConditionEndDate
	 * with <to_date. For example, createDateStart and createDateEnd bound CREATE_DATE from below
	 * inclusively and from above exclusively.
	 */
	private String getQueryCondition(final HttpServletRequest  qca) {
		//backFlag=true 时不从 request 里读取查询条件
		if("true".equals(qca.getParameter("backFlag"))){
			return "";
		}	
		String sql = new QueryBuilder() {
			public void andCondition() {
				conditions = new String[] {
					pushCondition(qca, "delFlag", "like '", "%'", "DEL_FLAG"),
					pushCondition(qca, "flowname", "like '", "%'", "FLOWNAME"),
					pushCondition(qca, "orgname", "like '", "%'", "ORGNAME"),
					pushCondition(qca, "orgnum", "like '", "%'", "ORGNUM"),
					pushCondition(qca, "type", "like '", "%'", "TYPE"),
					pushCondition(qca, "enable", "like '", "%'", "ENABLE"),
					pushCondition(qca, "enablestartStart", ">=to_date('", "','YYYY-MM-DD')", "ENABLESTART"),
					pushConditionEndDate(qca, "enablestartEnd", "<to_date('", "','YYYY-MM-DD')", "ENABLESTART"),
					pushCondition(qca, "enableendStart", ">=to_date('", "','YYYY-MM-DD')", "ENABLEEND"),
					pushConditionEndDate(qca, "enableendEnd", "<to_date('", "','YYYY-MM-DD')", "ENABLEEND"),
					pushCondition(qca, "creator", "like '", "%'", "CREATOR"),
					pushCondition(qca, "createDateStart", ">=to_date('", "','YYYY-MM-DD')", "CREATE_DATE"),
					pushConditionEndDate(qca, "createDateEnd", "<to_date('", "','YYYY-MM-DD')", "CREATE_DATE"),
					pushCondition(qca, "modifier", "like '", "%'", "MODIFIER"),
					pushCondition(qca, "modifyDateStart", ">=to_date('", "','YYYY-MM-DD')", "MODIFY_DATE"),
					pushConditionEndDate(qca, "modifyDateEnd", "<to_date('", "','YYYY-MM-DD')", "MODIFY_DATE"),
					pushCondition(qca, "dataVersion", "like '", "%'", "DATA_VERSION"),
				 };
			}
		}.build();
		return sql;
	}
}
