/*
 * Spring MVC controller for the data dictionary: it looks up entries by parameter name (singly or
 * in batch), adds, deletes, finds and updates entries, and runs paged, filtered queries. Each
 * handler delegates to the injected service and returns a map that Spring writes as the response
 * body. Single-record calls answer with "ret" set to "0" plus "data", and paged calls answer with
 * "rows" and "total". The paged handlers build their SQL filter from request parameters through
 * getQueryCondition and accept a sort direction or field only after checking it.
 */
package com.calronix.common.authrity.action;

import com.calronix.common.authrity.entity.AuDataDic;
import com.calronix.common.authrity.service.AuDataDicService;
import com.calronix.common.tools.base.action.BaseAction;
import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.utils.VoFieldToColumnName;
import com.calronix.common.tools.jdbc.QueryBuilder;

import java.sql.Timestamp;
import java.util.HashMap;
import java.util.List;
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

/**
 * description:数据字典 Controller类
 */
@Controller
@RequestMapping("/AuDataDicAction")
public class AuDataDicAction extends BaseAction{
	/**
	 * Logs the incoming parameters of each lookup and add at debug level.
	 */
	private Log LOG = LogFactory.getLog(AuDataDicAction.class);
	/**
	 * With required set to true, the Spring context fails to start if no service bean can be
	 * injected.
	 */
	@Autowired(required = true)
	private AuDataDicService auDataDicServiceImpl;
	
	@RequestMapping(value="queryDataDic")
	@ResponseBody
	public Object queryDataDic(HttpSession session, HttpServletRequest request,String paramName){
		LOG.debug("查询的数据字典参数为："+"paramName="+paramName);
		List<AuDataDic> dataDicList = auDataDicServiceImpl.getDataDicList(paramName);
		return dataDicList;
	}
	
	@RequestMapping(value="queryDataDics")
	@ResponseBody
	public Object queryDataDics(HttpSession session, HttpServletRequest request,String json){
		LOG.debug("查询的数据字典参数为："+"paramName="+json);
		// The json parameter must be an array of objects; each element's text is the dictionary
		// parameter name and its id is the key in the result.
		JSONArray obj = JSONArray.fromObject(json); 
		AuDataDic[] boList = (AuDataDic[])JSONArray.toArray(obj, AuDataDic.class);   		
		Map<String, List<AuDataDic>> resultMap = new HashMap<String, List<AuDataDic>>();
		
		// For example, [{"id":1,"text":"sex"}] yields {"1": entries for "sex"}; a repeated id
		// overwrites the earlier list, because HashMap.put replaces the value.
		for(AuDataDic auDataDic : boList){
			List<AuDataDic> dataDicList = auDataDicServiceImpl.getDataDicList(auDataDic.getText());
			resultMap.put(String.valueOf(auDataDic.getId()), dataDicList);
		}
		
		return resultMap;
	}

	
	/**
	 * 新增信息
	 * @param session
	 * @param request
	 * @param response
	 * @param entity
	 * @return
	 */
	@RequestMapping(value = "add")
	@ResponseBody
	public Object add(HttpSession session, HttpServletRequest request,
			HttpServletResponse response,AuDataDic entity) {
		Map<Object,Object> modelMap = new HashMap<Object,Object>();
		
		LOG.debug("新增信息" + entity);
		// The two timestamps come from separate clock reads, so they can differ by a millisecond.
		entity.setCreateDate(new Timestamp(System.currentTimeMillis()));
		entity.setModifyDate(new Timestamp(System.currentTimeMillis()));
		
		entity.setDelFlag("0");
		// The response carries the object the service returns, not the object bound from the
		// request.
		entity = auDataDicServiceImpl.add(entity);
		modelMap.put("ret", "0");
		modelMap.put("data", entity);
		return modelMap;
	}
	
	/**
	 * 根据指定的ID删除信息
	 * @param session
	 * @param request
	 * @param entity
	 * @return
	 */
	@RequestMapping(value = "deleteById")
	@ResponseBody
	public Object deleteById(HttpSession session, HttpServletRequest request,AuDataDic entity) {
		Map<Object,Object> modelMap = new HashMap<Object,Object>();
		// The entity is bound from request parameters; the answer is "ret" "0" whenever remove
		// returns without throwing.
		auDataDicServiceImpl.remove(entity);
		modelMap.put("ret", "0");
		return modelMap;
	}
	
	/**
	 * 根据条件查询信息
	 * @param session
	 * @param request
	 * @param pageList
	 * @param entity
	 * @return
	 */
	@RequestMapping(value = "simpleQuery")
	@ResponseBody
	public Object simpleQuery(HttpSession session, HttpServletRequest request,PageList<AuDataDic> pageList,int rows,int page,AuDataDic entity,String order,String sort) {
		Map<Object,Object> modelMap = new HashMap<Object,Object>();
		// 获取当前系统的所有查询时参数
		pageList.setCondtitonStr(getQueryCondition(request));
		pageList.setPageSize(rows);
		pageList.setCurrentPage(page);
		// Only "asc" or "desc", in any case, is accepted; any other value leaves the PageList's
		// own order type in place.
		if("asc".equalsIgnoreCase(order) || "desc".equalsIgnoreCase(order)){
			pageList.setOrderType(order);
		}
		// The sort name must be word characters only, so "propertyTitle" passes while "a b" or
		// "x;y" is ignored; it is then mapped from a field name to a column name.
		if(sort != null && sort.matches("\\w+")){
			pageList.setOrderField(VoFieldToColumnName.getInstance().convertToColumnField(sort));
		}
		
		// The service returns the filled PageList, so the variable is reassigned before reading
		// items and total.
		pageList = auDataDicServiceImpl.getByCondition(pageList);

		modelMap.put("rows", pageList.getItems());
		modelMap.put("total", pageList.getTotalCount());
	
		return modelMap;
	}
	/**
	 * 根据条件查询信息
	 * @param session
	 * @param request
	 * @param pageList
	 * @param entity
	 * @return
	 */
	@RequestMapping(value = "simpleQueryShort")
	@ResponseBody
	public Object simpleQueryShort(HttpSession session, HttpServletRequest request,PageList<AuDataDic> pageList,int rows,int page,AuDataDic entity,String order,String sort) {
		Map<Object,Object> modelMap = new HashMap<Object,Object>();
				// 获取当前系统的所有查询时参数
				pageList.setCondtitonStr(getQueryCondition(request));
				pageList.setPageSize(rows);
				pageList.setCurrentPage(page);
				if("asc".equalsIgnoreCase(order) || "desc".equalsIgnoreCase(order)){
					pageList.setOrderType(order);
				}
				if(sort != null && sort.matches("\\w+")){
					pageList.setOrderField(VoFieldToColumnName.getInstance().convertToColumnField(sort));
				}else{
					// Unlike simpleQuery, a missing or rejected sort name falls back to ordering
					// by PROPERTY_TITLE.
					pageList.setOrderField("PROPERTY_TITLE");
				}
				// Same paging setup as simpleQuery, but the rows come from the service's
				// getShortByCondition.
				pageList = auDataDicServiceImpl.getShortByCondition(pageList);
		
				modelMap.put("rows", pageList.getItems());
				modelMap.put("total", pageList.getTotalCount());
				return modelMap;
	}
	
	/**
	 * 根据ID找到信息 进行修改信息
	 * @param session
	 * @param request
	 * @param idField
	 * @param isModify
	 * @return
	 */
	@RequestMapping(value = "findById")
	@ResponseBody
	public Object findById(HttpSession session, HttpServletRequest request,long idField,String isModify) {
		
		// idField is a primitive long, so the request must supply a value Spring can convert.
		AuDataDic entity = auDataDicServiceImpl.findByPrimaryKey(idField);
		Map<Object,Object> modelMap = new HashMap<Object,Object>();
		modelMap.put("ret", "0");
		modelMap.put("data", entity);
		return modelMap;
	}	
	/**
	 * 更新某信息
	 * @param session
	 * @param request
	 * @param entity
	 * @param idField
	 * @return
	 */
	@RequestMapping(value = "update")
	@ResponseBody
	public Object update(HttpSession session, HttpServletRequest request,
			AuDataDic entity, Long idField) {
		Map<Object,Object> modelMap = new HashMap<Object,Object>();
		// The separate idField parameter is used only when the bound entity carries no id of its
		// own.
		if(entity.getIdField() == null)
			entity.setIdField(idField);
		
		// Only the modify date is refreshed here; the create date stays as bound from the request.
		entity.setModifyDate(new Timestamp(System.currentTimeMillis()));
		auDataDicServiceImpl.update(entity);
		modelMap.put("ret", "0");
		modelMap.put("data", entity);
		return modelMap;
	}
	
	/**
	 * 获取查询条件
	 * @param request
	 * @return
	 */
	private String getQueryCondition(HttpServletRequest request) {

		// With backFlag equal to "true", no conditions are built from the request and an empty
		// string is returned.
		if ("true".equals(request.getParameter("backFlag"))) {
			return "";
		}
		
		QueryBuilder qb = new QueryBuilder(){
			@Override
			public void andCondition() {
				// Each entry pairs a request parameter with a column and the text placed before
				// and after its value: text fields get like with a trailing %, and date bounds use
				// to_date with YYYY-MM-DD, start with >= and end with < through the end-date
				// helper.
				conditions = new String[]{
						pushCondition(request, "propertyTitle", "like '", "%'", "PROPERTY_TITLE"),
						pushCondition(request, "propertyName", "like '", "%'", "PROPERTY_NAME"),
						pushCondition(request, "propertyValue", "like '", "%'", "PROPERTY_VALUE"),
						pushCondition(request, "paraName", "like '", "%'", "PARA_NAME"),
						pushCondition(request, "remark", "like '", "%'", "REMARK"),
						pushCondition(request, "createUser", "like '", "%'", "CREATE_USER"),
						pushCondition(request, "createDateStart", ">=to_date('", "','YYYY-MM-DD')", "CREATE_DATE"),
						pushConditionEndDate(request, "createDateEnd", "<to_date('", "','YYYY-MM-DD')", "CREATE_DATE"),
						pushCondition(request, "modifyUser", "like '", "%'", "MODIFY_USER"),
						pushCondition(request, "modifyDateStart", ">=to_date('", "','YYYY-MM-DD')", "MODIFY_DATE"),
						pushConditionEndDate(request, "modifyDateEnd", "<to_date('", "','YYYY-MM-DD')", "MODIFY_DATE"),
						pushCondition(request, "delFlag", "like '", "%'", "DEL_FLAG"),
						pushCondition(request, "dataVersion", "like '", "%'", "DATA_VERSION"),
				};
			}
		};

		// The built string is what the paged handlers pass to setCondtitonStr.
		return qb.build();
	}

}
