/*
 * A Spring MVC controller that exposes JSON endpoints for execution log records under
 * /QrtzExecutionLogAction. Of its endpoints, only simpleQuery, findById and update do work, and
 * add and deleteById throw ServiceException. simpleQuery builds an SQL condition string from
 * request parameters through getQueryCondition. It sets paging and ordering on the bound PageList,
 * passes it to the service, and returns a map with rows and total. findById and update wrap the
 * entity in a map with ret "0".
 */
package com.calronix.common.taskquartz.action;

import com.calronix.common.taskquartz.entity.QrtzExecutionLog;
import com.calronix.common.taskquartz.service.QrtzExecutionLogService;
import com.calronix.common.tools.base.action.BaseAction;
import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.exception.ServiceException;
import com.calronix.common.tools.base.utils.VoFieldToColumnName;
import com.calronix.common.tools.jdbc.QueryBuilder;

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
@RequestMapping("/QrtzExecutionLogAction")
public class QrtzExecutionLogAction extends BaseAction
{
	private Log LOG = LogFactory.getLog(QrtzExecutionLogAction.class);


	@Autowired(required = true)
	private QrtzExecutionLogService service;

	@RequestMapping("add")
	@ResponseBody
	public Object add(HttpSession session, HttpServletRequest request, HttpServletResponse response, QrtzExecutionLog entity)
	{
		throw new ServiceException("未实现的方法");
	}

	@RequestMapping("deleteById")
	@ResponseBody
	public Object deleteById(HttpSession session, HttpServletRequest request, QrtzExecutionLog entity)
	{
		throw new ServiceException("未实现的方法");
	}

	@RequestMapping("simpleQuery")
	@ResponseBody
	public Object simpleQuery(HttpSession session, HttpServletRequest request, PageList<QrtzExecutionLog> pageList, int rows, int page, QrtzExecutionLog entity, String order, String sort)
	{
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		// This condition may be replaced below when a policyCode filter applies.
		pageList.setCondtitonStr(getQueryCondition(request));
		pageList.setPageSize(rows);
		pageList.setCurrentPage(page);
		// Only asc or desc, in any case, is accepted. Otherwise the PageList keeps its own order
		// type.
		if ("asc".equalsIgnoreCase(order) || "desc".equalsIgnoreCase(order))
		{
			pageList.setOrderType(order);
		}
		// Only a name made of word characters is accepted, and it is converted from a field name
		// to a column name before use.
		if (sort != null && sort.matches("\\w+"))
		{
			pageList.setOrderField(VoFieldToColumnName.getInstance().convertToColumnField(sort));
		}
		String taskName = request.getParameter("taskName");
		String policyCode = request.getParameter("policyCode");
		// The policyCode filter applies only when taskName is missing, empty or the literal
		// "null". For example, with taskName "" and policyCode "P1", the condition gets " and
		// TASK_NAME in (select ... where policy_code='P1')" appended.
		if (taskName == null || "".equals(taskName) || "null".equals(taskName))
		{
			if (policyCode != null && !policyCode.equals("") && !policyCode.equals("null"))
			{
				// quotes doubled so the value stays inside the SQL literal
				String condtitonStr = getQueryCondition(request) + " and TASK_NAME in (select distinct to_char(t_change_info.change_id) from t_change_info where t_change_info.policy_code='" + policyCode.replace("'", "''") + "')";
				pageList.setCondtitonStr(condtitonStr);
			}
		}
		
		// The service returns the PageList filled with the page items and the total row count.
		pageList = service.getByCondition(pageList);
		modelMap.put("rows", pageList.getItems());
		modelMap.put("total", pageList.getTotalCount());
		return modelMap;
	}

	@RequestMapping("findById")
	@ResponseBody
	public Object findById(HttpSession session, HttpServletRequest request, long id, String isModify)
	{
		QrtzExecutionLog entity = service.findByPrimaryKey(id);
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		modelMap.put("ret", "0");
		modelMap.put("data", entity);
		return modelMap;
	}

	@RequestMapping("update")
	@ResponseBody
	public Object update(HttpSession session, HttpServletRequest request, QrtzExecutionLog entity, Long id)
	{
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		// An id bound into the entity takes precedence. The separate id request parameter is used
		// only when the entity has none.
		if (entity.getId() == null)
		{
			entity.setId(id);
		}
		service.update(entity);
		modelMap.put("ret", "0");
		modelMap.put("data", entity);
		return modelMap;
	}

	/**
	 * Returns "" when backFlag is "true", which drops all filters. Otherwise an anonymous
	 * QueryBuilder lists one entry per filter, each naming a request parameter, the SQL text
	 * placed before and after its value, and the column. The date ranges are inclusive at the
	 * start (>=) and exclusive at the end (<).
	 */
	private String getQueryCondition(final HttpServletRequest qca)
	{
		if ("true".equals(qca.getParameter("backFlag")))
		{
			return "";
		}
		return new QueryBuilder()
		{
			public void andCondition()
			{
				conditions = new String[]
				{
						pushCondition(qca, "groupName", "like '", "%'", "GROUP_NAME"), pushCondition(qca, "taskName", "like '", "%'", "TASK_NAME"),pushCondition(qca, "startTimeStart", ">=to_date('", "','YYYY-MM-DD')", "START_TIME"),
						pushConditionEndDate(qca, "startTimeEnd", "<to_date('", "','YYYY-MM-DD')", "START_TIME"),
						pushCondition(qca, "endTimeStart", ">=to_date('", "','YYYY-MM-DD')", "END_TIME"),
						pushConditionEndDate(qca, "endTimeEnd", "<to_date('", "','YYYY-MM-DD')", "END_TIME"),
						pushCondition(qca, "status", "like '", "%'", "STATUS"),
						pushCondition(qca, "className", "like '", "%'", "CLASS_NAME"), pushCondition(qca, "remark", "like '", "%'", "REMARK")
				};
			}
		}.build();
	}
}
