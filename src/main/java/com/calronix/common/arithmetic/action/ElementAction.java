/*
 * Spring MVC controller for Element records: adding, deleting, editing, finding, listing and
 * moving a record through its approval states by way of ElementService. Write handlers fill in
 * audit fields from the session user and answer with a map whose "ret" is "0". The submit and
 * approve handlers reload the stored record and change only a few fields, whereas update saves the
 * bound form object whole. List queries join request-parameter filters to a state filter chosen by
 * approveFlag, and add a page, an order direction and a sort column.
 */
package com.calronix.common.arithmetic.action;

import com.calronix.common.arithmetic.entity.Element;
import com.calronix.common.arithmetic.service.ElementService;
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
import org.springframework.web.servlet.ModelAndView;

@SuppressWarnings("rawtypes")
@Controller
@RequestMapping(value="/ElementAction")
public class ElementAction extends BaseAction{

	private Log LOG=LogFactory.getLog(ElementAction.class);


	@Autowired(required=true)
	private ElementService service;

	/**
	 * Sets the organisation, both timestamps, both user fields, the delete flag and state "3" on
	 * the new entity. If UserSession.getUserInfo returns null, this throws a NullPointerException
	 * before anything is saved.
	 */
	@RequestMapping("add")
	@ResponseBody
	public Object add( HttpSession session, HttpServletRequest request, HttpServletResponse response, Element entity){
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		LOG.debug("新增信息"+entity);
		User user = UserSession.getUserInfo(request);
		entity.setOrgCode(user.getCompanyOrgan().getOrganId().toString());
		entity.setCreateDate(new Timestamp(System.currentTimeMillis()));
		entity.setModifyDate(new Timestamp(System.currentTimeMillis()));
		entity.setCreateUser(user.getUserId().toString());
		entity.setModifyUser(user.getUserId().toString());
		entity.setDelFlag("0");
		entity.setElementState("3");//待提交
		// The entity returned by the service is the one sent back, so the response shows whatever
		// the service filled in on saving.
		entity = service.add(entity);
		modelMap.put("ret", "0");
		modelMap.put("data", entity);
		return modelMap;
	}

	@RequestMapping("deleteById")
	@ResponseBody
	public Object deleteById( HttpSession session, HttpServletRequest request, Element entity){
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		service.remove(entity);
		modelMap.put("ret", "0");
		return modelMap;
	}

	@RequestMapping("submitAppove")
	@ResponseBody
	public Object submitAppove( HttpSession session,
    		HttpServletRequest request, Element entity, long id){
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		// Falls back to the separate id parameter when the form did not bind an id onto the
		// entity.
		if(entity.getId() == null){
			entity.setId(id);
		}
		// Reloads the stored record so that only the modify date and the state change; other
		// fields bound from the request are ignored.
		Element tempentity = service.findByPrimaryKey(entity.getId());
		tempentity.setModifyDate(new Timestamp (System.currentTimeMillis()));
		tempentity.setElementState("0");//待审批
		service.update(tempentity);
		modelMap.put("ret", "0");
		modelMap.put("data", tempentity);
		return modelMap;
	}

	@RequestMapping("init")
	public Object init( HttpSession session, HttpServletRequest request,String approveFlag){
		ModelAndView view = new ModelAndView();
		// Any approveFlag other than "3" or "0", null included, leaves the view name unset, though
		// the flag is still added to the model.
		if("3".equals(approveFlag)){
			view.setViewName("common/arithmetic/element/ElementList");
		}else if("0".equals(approveFlag)){
			view.setViewName("common/arithmetic/element/ElementAproveList");
		}
		view.addObject("approveFlag",approveFlag);
		return view;
	}


	@RequestMapping(value = "simpleQuery")
	@ResponseBody
	public Object simpleQuery( HttpSession session, HttpServletRequest request, 
			PageList<Element> pageList, int rows, int page, Element entity, String order, String sort,String approveFlag){
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		String sql = "";
		// Flag "3" lists states 3 and 2. Any other non-empty flag is read as a comma list, so
		// "0,1" gives " and element_state in ('0','1')". A null or empty flag adds no state
		// filter.
		if("3".equals(approveFlag)){
			sql = " and element_state in (3,2)";
		}else{
			if(approveFlag!=null && !approveFlag.isEmpty()){
				sql = " and element_state in (" + toInList(approveFlag) + ")";
			}
		}
		pageList.setCondtitonStr(getQueryCondition(request)+sql);
		pageList.setPageSize(rows);
		pageList.setCurrentPage(page);

		// Order is applied only when it is asc or desc. Sort must be word characters only and is
		// mapped from a field name to a column name.
		if("asc".equalsIgnoreCase(order) || "desc".equalsIgnoreCase(order)) pageList.setOrderType(order);
		if(sort!=null && sort.matches("\\w+")) pageList.setOrderField(VoFieldToColumnName.getInstance().
				convertToColumnField(sort));

		pageList = service.getByCondition(pageList);

		modelMap.put("rows", pageList.getItems());
		modelMap.put("total", pageList.getTotalCount());
		return modelMap;
		}

	@RequestMapping("findById")
    public Object findById( HttpSession session, HttpServletRequest request,long id, String isModify){
		ModelAndView view = new ModelAndView();
		// Only "0" opens the read-only detail view; any other value, null included, opens the edit
		// view.
		if("0".equals(isModify)){
			view.setViewName("common/arithmetic/element/ElementDetail");
		}else{
			view.setViewName("common/arithmetic/element/ElementUpdate");
		}
		Element entity = service.findByPrimaryKey(id);
		view.addObject("entity", entity);
		return view;
	}

	@RequestMapping("update")
	@ResponseBody
	public Object update( HttpSession session, HttpServletRequest request, Element entity, Long id){
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		if(entity.getId() == null){
			entity.setId(id);
		}
		User user = UserSession.getUserInfo(request);
		entity.setModifyDate(new Timestamp (System.currentTimeMillis()));
		entity.setModifyUser(user.getUserId().toString());
		service.update(entity);
		modelMap.put("ret", "0");
		modelMap.put("data", entity);
		return modelMap;
	}

	@RequestMapping("aprove")
	@ResponseBody
	public Object aprove( HttpSession session, HttpServletRequest request,Element entity,String approveFlag){
		User user = UserSession.getUserInfo(request);
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		// Copies only the opinion from the request onto the stored record. The new state is
		// approveFlag as given, and the approver is recorded by user id.
		Element tempEntity = service.findByPrimaryKey(entity.getId());
		tempEntity.setAproveOpinion(entity.getAproveOpinion());
		tempEntity.setElementState(approveFlag);
		tempEntity.setAproveTime(new Timestamp(System.currentTimeMillis()));
		tempEntity.setAppoveName(user.getUserId().toString());
		service.update(tempEntity);
		modelMap.put("ret", "0");
		modelMap.put("data", tempEntity);
		return modelMap;
	}

	/**
	 * Quotes each comma-separated value and doubles any single quotes inside it. For example "a,
	 * b'c" becomes 'a','b''c'. An empty string gives ''.
	 */
	private String toInList(String values){
		StringBuilder sb = new StringBuilder();
		for(String value : values.split(",")){
			if(sb.length() > 0){
				sb.append(",");
			}
			sb.append("'").append(value.trim().replace("'", "''")).append("'");
		}
		return sb.toString();
	}

	private String getQueryCondition(final HttpServletRequest qca){
		// A backFlag of "true" drops every request filter and returns an empty condition.
		if("true".equals(qca.getParameter("backFlag"))){
			return "";
		}else{
			// Each pushCondition entry pairs a request parameter with a column and a
			// prefix/suffix. The like entries add a trailing % for prefix matching, and the =
			// entries need an exact match. elementState is handled by hand so that it can hold a
			// comma list.
			return new QueryBuilder() {
				@Override
				public void andCondition()
				{
					conditions=new String[]{
			        	this.pushCondition(qca, "elementName", "like '","%'", "ELEMENT_NAME"),
			        	this.pushCondition(qca, "elementCode", "like '","%'", "ELEMENT_CODE"),


			        	this.pushCondition(qca, "elementType", "= '","'", "ELEMENT_TYPE"),

			        	this.pushCondition(qca, "elementContent", "like '","%'", "ELEMENT_CONTENT"),

			        	this.pushCondition(qca, "elementContentType", "= '","'", "ELEMENT_CONTENT_TYPE"),

			        	this.pushCondition(qca, "systemName", "like '","%'", "SYSTEM_NAME"),

			        	this.pushCondition(qca, "elementFlag", "= '","'", "ELEMENT_FLAG"),
			        	qca.getParameter("elementState") == null || qca.getParameter("elementState").isEmpty() ? null
			        			: " ELEMENT_STATE in (" + toInList(qca.getParameter("elementState")) + ")",



			        	this.pushCondition(qca, "orgCode", "= '","'", "ORG_CODE"),

			 			};
				}
			}.build();
		}
	}



	}
