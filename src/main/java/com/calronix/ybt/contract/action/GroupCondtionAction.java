/*
 * Spring MVC controller under /GroupCondtionAction for GroupCondtion records. add, update and
 * delete pass an extra sendCode parameter along with the entity to GroupCondtionService, while
 * simpleQuery and findById only read. Audit fields are stamped here before the service is called.
 * On add this means both dates plus a delete flag of "0"; on update it means only the modify date.
 * Listing uses the same paging and sort screening as DicAction, with insureGroupId as its only
 * filter.
 */
package com.calronix.ybt.contract.action;

import com.calronix.common.tools.base.action.BaseAction;
import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.utils.VoFieldToColumnName;
import com.calronix.common.tools.jdbc.QueryBuilder;
import com.calronix.ybt.contract.entity.GroupCondtion;
import com.calronix.ybt.contract.service.GroupCondtionService;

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
@RequestMapping("/GroupCondtionAction")
public class GroupCondtionAction extends BaseAction{
	
	private Log LOG = LogFactory.getLog(GroupCondtionAction.class);
	@Autowired(required=true)
	private GroupCondtionService service;
	

	
	
	@RequestMapping("add")
	@ResponseBody
	public Object add(HttpSession session, HttpServletRequest request,
			HttpServletResponse response, GroupCondtion entity,String sendCode){
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		LOG.debug("新增信息"+entity);	
		// Create and modify dates each read the clock separately, so on a new record they can
		// differ slightly.
		entity.setCreateDate(new Timestamp(System.currentTimeMillis()));
		entity.setModifyDate(new Timestamp(System.currentTimeMillis()));
		// New records always start with delFlag "0" no matter what the request sent.
		entity.setDelFlag("0");
		entity = service.addGroupConditon(entity,sendCode);
		modelMap.put("ret", "0");
		modelMap.put("data", entity);
		return modelMap;
	}
	
	
	/**
	 * Forwards sendCode together with the bound entity to delGroupConditon. The reply carries only
	 * ret.
	 */
	@RequestMapping("deleteById")
	@ResponseBody
	public Object deleteById(HttpSession session, HttpServletRequest request,
			GroupCondtion entity,String sendCode){
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
	    service.delGroupConditon(entity,sendCode);
		modelMap.put("ret", "0");
		return modelMap;
	}
	
	
		/**
		 * Same paging flow as DicAction.simpleQuery: rows is the page size, page is the current
		 * page, and order and sort are screened before use.
		 */
		@RequestMapping("simpleQuery")
	@ResponseBody
	public Object simpleQuery(HttpSession session, HttpServletRequest request,
                                          PageList<GroupCondtion> pageList, int rows, int page,GroupCondtion entity, String order, String sort) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		pageList.setCondtitonStr(getQueryCondition(request));		
		pageList.setPageSize(rows);
		pageList.setCurrentPage(page);		
		if("asc".equalsIgnoreCase(order) || "desc".equalsIgnoreCase(order)) pageList.setOrderType(order);
		// Only word-character sort names are converted to a column and set as the order field;
		// anything else leaves it unset.
		if(sort!=null && sort.matches("\\w+")) pageList.setOrderField(VoFieldToColumnName.getInstance().convertToColumnField(sort));
		pageList= service.getByCondition(pageList);
		modelMap.put("rows", pageList.getItems());
		modelMap.put("total", pageList.getTotalCount());
		return modelMap;
	}
	
	/**
	 * Returns whatever findByPrimaryKey yields for the id under data, with ret "0".
	 */
	@RequestMapping("findById")
	@ResponseBody
	public Object findById(HttpSession session, HttpServletRequest request,
			long id, String isModify){
		GroupCondtion entity = service.findByPrimaryKey(id);
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		modelMap.put("ret", "0");
		modelMap.put("data", entity);
		return modelMap;
	}
	
	
	@RequestMapping("update")
	@ResponseBody
	public Object update(HttpSession session, HttpServletRequest request,
			GroupCondtion entity,Long id,String sendCode){
		Map<Object, Object> modelMap=new HashMap<Object, Object>();
		// A bound entity id takes precedence over the separate id parameter.
		if(entity.getId() == null) entity.setId(id);
		// Only modifyDate is refreshed here. createDate and delFlag stay as bound from the
		// request.
		entity.setModifyDate(new Timestamp(System.currentTimeMillis()));
		service.updateGroupConditon(entity,sendCode);
		modelMap.put("ret", "0");
		modelMap.put("data", entity);
		return modelMap;
	}
	
	// Builds the where-clause from request parameters; no filter when backFlag is "true".
	private String getQueryCondition(final HttpServletRequest qca) {
		if("true".equals(qca.getParameter("backFlag"))){
			return "";
		}
		QueryBuilder qb = new QueryBuilder() {
			@Override
			public void andCondition() {
// insureGroupId is the only filter, applied as an exact match (= 'value') on INSURE_GROUP_ID.
conditions = new String[] {
pushCondition(qca, "insureGroupId", "= '", "'", "INSURE_GROUP_ID")
};
			}			
		};
		return qb.build();
	}
	
	
}
