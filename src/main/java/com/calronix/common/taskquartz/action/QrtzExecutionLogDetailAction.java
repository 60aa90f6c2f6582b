/*
 * A Spring MVC controller that exposes JSON endpoints for execution log detail records under
 * /QrtzExecutionLogDetailAction. It serves only paged queries and single lookups: add, deleteById
 * and update throw ServiceException. simpleQuery filters by the qrtzExecutionLogId request
 * parameter through getQueryCondition, applies paging and optional ordering to the bound PageList,
 * and passes it to the service. It returns a map with rows and total.
 */
package com.calronix.common.taskquartz.action;

import com.calronix.common.taskquartz.entity.QrtzExecutionLogDetail;
import com.calronix.common.taskquartz.service.QrtzExecutionLogDetailService;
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
@RequestMapping("/QrtzExecutionLogDetailAction")
public class QrtzExecutionLogDetailAction extends BaseAction
{
	private Log LOG = LogFactory.getLog(QrtzExecutionLogDetailAction.class);


	@Autowired(required = true)
	private QrtzExecutionLogDetailService service;

	@RequestMapping("add")
	@ResponseBody
	public Object add(HttpSession session, HttpServletRequest request, HttpServletResponse response, QrtzExecutionLogDetail entity)
	{
		throw new ServiceException("未实现的方法");
	}

	@RequestMapping("deleteById")
	@ResponseBody
	public Object deleteById(HttpSession session, HttpServletRequest request, QrtzExecutionLogDetail entity)
	{
		throw new ServiceException("未实现的方法");
	}

	@RequestMapping("simpleQuery")
	@ResponseBody
	public Object simpleQuery(HttpSession session, HttpServletRequest request, PageList<QrtzExecutionLogDetail> pageList, int rows, int page, QrtzExecutionLogDetail entity, String order, String sort)
	{
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		// The condition is set before the paging and order fields, and the service then reads all
		// of them from the same PageList.
		pageList.setCondtitonStr(getQueryCondition(request));
		pageList.setPageSize(rows);
		pageList.setCurrentPage(page);
		// Only asc or desc, in any case, is accepted, and the PageList default stays otherwise.
		if ("asc".equalsIgnoreCase(order) || "desc".equalsIgnoreCase(order))
		{
			pageList.setOrderType(order);
		}
		// The sort name must consist of word characters only, and it is converted to a column name
		// before use.
		if (sort != null && sort.matches("\\w+"))
		{
			pageList.setOrderField(VoFieldToColumnName.getInstance().convertToColumnField(sort));
		}
		// The returned PageList carries the page items and the total row count for the map.
		pageList = service.getByCondition(pageList);
		modelMap.put("rows", pageList.getItems());
		modelMap.put("total", pageList.getTotalCount());
		return modelMap;
	}

	@RequestMapping("findById")
	@ResponseBody
	public Object findById(HttpSession session, HttpServletRequest request, long id, String isModify)
	{
		// The result is returned as data with ret "0", whether or not a record was found.
		QrtzExecutionLogDetail entity = service.findByPrimaryKey(id);
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		modelMap.put("ret", "0");
		modelMap.put("data", entity);
		return modelMap;
	}

	@RequestMapping("update")
	@ResponseBody
	public Object update(HttpSession session, HttpServletRequest request, QrtzExecutionLogDetail entity, Long id)
	{
		// Detail records cannot be changed through this controller.
		throw new ServiceException("未实现的方法");
	}

	private String getQueryCondition(final HttpServletRequest qca)
	{
		// When backFlag is "true" the filter is dropped, so every detail row is returned.
		if ("true".equals(qca.getParameter("backFlag")))
		{
			return "";
		}
		return new QueryBuilder()
		{
			public void andCondition()
			{
				// The single filter compares QRTZ_EXECUTION_LOG_ID for equality against the quoted
				// qrtzExecutionLogId parameter.
				conditions = new String[]
				{
						pushCondition(qca, "qrtzExecutionLogId", "= '", "'", "QRTZ_EXECUTION_LOG_ID")
				};
			}
		}.build();
	}
}
