/*
 * A Spring MVC controller under /RuleElementAction offers add, delete, paged query, lookup by key
 * and update for RuleElement records through RuleElementService, with no audit stamping. It also
 * has a batch save that parses a JSON array of elements and passes them to the service in one
 * call. simpleQuery filters by exact rule set, element id and element type taken from request
 * parameters, and only accepts safe ordering values before the service fills the PageList.
 */
package com.calronix.common.arithmetic.action;

import com.calronix.common.arithmetic.entity.RuleElement;
import com.calronix.common.arithmetic.service.RuleElementService;
import com.calronix.common.tools.base.action.BaseAction;
import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.utils.VoFieldToColumnName;
import com.calronix.common.tools.jdbc.QueryBuilder;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import net.sf.json.JSONArray;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/RuleElementAction")
public class RuleElementAction extends BaseAction {
	private Log LOG = LogFactory.getLog(RuleElementAction.class);

	@Autowired(required = true)
	private RuleElementService service;

	@RequestMapping(value = "add")
	@ResponseBody
	public Object add(HttpSession session, HttpServletRequest request, HttpServletResponse response,
			RuleElement entity) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		LOG.debug("新增信息" + entity);
		// The entity is stored as bound from the request, with no dates, flags or user fields set
		// here.
		entity = service.add(entity);
		modelMap.put("ret", "0");
		modelMap.put("data", entity);
		return modelMap;
	}

	@RequestMapping(value = "deleteById")
	@ResponseBody
	public Object deleteById(HttpSession session, HttpServletRequest request, RuleElement entity) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		service.remove(entity);
		modelMap.put("ret", "0");
		return modelMap;
	}

	@RequestMapping(value = "simpleQuery")
	@ResponseBody
	public Object simpleQuery(HttpSession session, HttpServletRequest request, PageList<RuleElement> pageList,
			int rows, int page, RuleElement entity, String order, String sort) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		// An empty condition string is used when backFlag=true; otherwise the three exact-match
		// filters from getQueryCondition apply.
		pageList.setCondtitonStr(this.getQueryCondition(request));
		pageList.setPageSize(rows);
		pageList.setCurrentPage(page);
		if ("asc".equalsIgnoreCase(order) || "desc".equalsIgnoreCase(order)) {
			pageList.setOrderType(order);
		}
		// Only word-character sort keys reach the column-name conversion; anything with spaces or
		// punctuation keeps the bound order field.
		if (sort != null && sort.matches("\\w+")) {
			pageList.setOrderField(VoFieldToColumnName.getInstance().convertToColumnField(sort));			
		}
		pageList = service.getByCondition(pageList);
		modelMap.put("rows", pageList.getItems());
		modelMap.put("total", pageList.getTotalCount());
		return modelMap;
	}

	@RequestMapping(value = "findById")
	@ResponseBody
	public Object findById(HttpSession session, HttpServletRequest request, long id, String isModify) {
		RuleElement entity = service.findByPrimaryKey(id);
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		modelMap.put("ret", "0");
		modelMap.put("data", entity);
		return modelMap;
	}

	@RequestMapping(value = "update")
	@ResponseBody
	public Object update(HttpSession session, HttpServletRequest request, RuleElement entity, Long id) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		// A null entity id falls back to the separate id argument, so a client can send the key
		// either way.
		if (entity.getId() == null) {
			entity.setId(id);
		}
		// No modify date or user is stamped on update, unlike the OutputItem controller.
		service.update(entity);
		modelMap.put("ret", "0");
		modelMap.put("data", entity);
		return modelMap;
	}

	@RequestMapping(value = "save")
	@ResponseBody
	public Object save(HttpSession session, HttpServletRequest request, RuleElement entity, Long id, String json) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		if (entity.getId() == null) {
			entity.setId(id);
		}
		// json must be a JSON array whose objects have keys matching RuleElement properties; a
		// string that is not an array makes parsing fail before the service is called.
		JSONArray array = JSONArray.fromObject(json);
        RuleElement[] ruleElements = (RuleElement[]) JSONArray.toArray(array, RuleElement.class);
        // The whole array is saved in one service call. The bound entity is not part of the batch
        // and is only echoed back in the reply data.
        service.save(ruleElements);
		modelMap.put("ret", "0");
		modelMap.put("data", entity);
		return modelMap;
	}

	final private String getQueryCondition(HttpServletRequest qca) {
		if ("true".equals(qca.getParameter("backFlag")))
			return "";
		// An explicitly final copy of the request for the anonymous QueryBuilder to capture; the
		// conditions read byRequest rather than qca.
		final HttpServletRequest byRequest = qca;
		/* 本方法是页面方法一次查询只能使用一个，如要可以添加页面查件 */
		QueryBuilder qb = new QueryBuilder() {
			// All three filters use "= '" and "'" fragments, so each column is matched on the
			// exact value sent, not by prefix.
			final public void andCondition() {
				/*
				 * 设置and条件 注意条件间分割一定是通过 SEPERATE常量，添加pushCondition时 也需要
				 * this.SEPERATE + 才能保证分割正确
				 */
				super.conditions = new String[] { pushCondition(byRequest, "ruleSetId", "= '", "'", "RULE_SET_ID"),
						pushCondition(byRequest, "elementId", "= '", "'", "ELEMENT_ID"),
						pushCondition(byRequest, "elementType", "= '", "'", "ELEMENT_TYPE") };
			}
		};
		return qb.build();
	}
}
