/*
 * Spring MVC controller for mid-output items: add, delete, paged query, detail lookup and update.
 * Create and update stamp the entity with the session user and the current time, call
 * MidOutputItemService, and reply with "ret" "0" and the entity under "data". The paged query
 * builds its condition only from request parameters, without the state filter the formula query
 * adds.
 */
package com.calronix.common.arithmetic.action;

import com.calronix.common.arithmetic.entity.MidOutputItem;
import com.calronix.common.arithmetic.service.MidOutputItemService;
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

@Controller
@RequestMapping("/MidOutputItemAction")
public class MidOutputItemAction extends BaseAction{

	private Log LOG = LogFactory.getLog(MidOutputItemAction.class);
	
	//定义“使用”状态
	public static final String DS_RS_USE_FLAG = "T";
	
	
	@Autowired(required = true)
	private MidOutputItemService service;

	/**
	 * 新增一个中间产出项信息
	 * @param entity
	 * @return
	 */
	@ResponseBody
	@RequestMapping("add")
	public Object add(HttpSession session, HttpServletRequest request, HttpServletResponse response,
		MidOutputItem entity){
		//将返回值放在modelMap中
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		LOG.debug("新增信息"+entity);
		// New items are always marked as in use with "T", whatever useFlag was posted.
		entity.setUseFlag(DS_RS_USE_FLAG);
		
		User user = UserSession.getUserInfo(request);
		// The session user becomes creator and modifier, and the org code comes from the user's
		// company organ.
		entity.setCreateUser(user.getUserId().toString());
		entity.setModifyUser(user.getUserId().toString());
		entity.setOrgCode(user.getCompanyOrgan().getOrganId().toString());
		entity.setCreateDate(new Timestamp(System.currentTimeMillis()));
		entity.setModifyDate(new Timestamp(System.currentTimeMillis()));
		// New rows always start with delFlag "0".
		entity.setDelFlag("0");
		
		// The service's return value replaces the bound entity in the reply.
		entity = service.add(entity);
		
		//将新增是否成功等信息放入modelMap
		modelMap.put("ret", "0");
		modelMap.put("data", entity);
		
		return modelMap;
		
	}
		
	/**
	 * 根据Id删除一个中间产出项信息
	 * @param entity
	 * @return
	 */
	@ResponseBody
	@RequestMapping("deleteById")
	public Object deleteById(HttpSession session, HttpServletRequest request, 
			MidOutputItem entity){
		//将返回值放在modelMap中
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
			
		// The bound entity is passed to remove as is. "ret" is "0" whenever remove returns without
		// throwing.
		service.remove(entity);
			
		//将删除是否成功等信息放入modelMap
		modelMap.put("ret", "0");
			
		return modelMap;
		
	}
	
	/**
	 * 中间产出项简单查询方法
	 * @param pageList
	 * @return
	 */
	@ResponseBody
	@RequestMapping("simpleQuery")
	public Object simpleQuery(HttpSession session, HttpServletRequest request, 
			PageList<MidOutputItem> pageList, int rows, int page, 
			MidOutputItem entity, String order, String sort){
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
			
		// The condition comes only from request parameters, or is empty when backFlag is "true".
		pageList.setCondtitonStr(this.getQueryCondition(request));
		pageList.setPageSize(rows);
		pageList.setCurrentPage(page);
		// Only asc or desc in any case is accepted; otherwise the PageList keeps its own order
		// type.
		if ("asc".equalsIgnoreCase(order) || "desc".equalsIgnoreCase(order)) {
			pageList.setOrderType(order);
		}
		// The sort field must be word characters and is mapped to a column name before use.
		if (sort != null && sort.matches("\\w+")) {
			pageList.setOrderField(VoFieldToColumnName.getInstance().convertToColumnField(sort));
		}
		pageList = service.getByCondition(pageList);
		
		//将查询结果放入modelMap
		modelMap.put("rows", pageList.getItems());
		modelMap.put("total", pageList.getTotalCount());
		return modelMap;
		
	}
	
	/**
	 * 根据Id获取OUTPUT_ITEM信息详情
	 * @param id
	 * @param isModify
	 * @return
	 */
	@ResponseBody
	@RequestMapping("findById")
	public Object findById(HttpSession session, HttpServletRequest request, long id, String isModify){
		//根据Id查询实体
		MidOutputItem entity = service.findByPrimaryKey(id);
		
		// Unlike the formula findById, this one returns JSON and ignores no view choice because it
		// has none.
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		
		modelMap.put("ret", "0");
		modelMap.put("data", entity);
		
		return modelMap;
		
	}
	
	/**
	 * 修改一个中间产出项信息
	 * @param entity
	 * @return
	 */
	@ResponseBody
	@RequestMapping("update")
	public Object update(HttpSession session, HttpServletRequest request, 
			MidOutputItem entity, Long id){
		//将返回值放在modelMap中
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		// Falls back to the separate id parameter when form binding left the entity's id empty.
		if(entity.getId() == null){
			entity.setId(id);
		}
			
		User user = UserSession.getUserInfo(request);
		// Only the modifier and modify date are stamped; the other fields are saved as bound.
		entity.setModifyUser(user.getUserId().toString());
		entity.setModifyDate(new Timestamp(System.currentTimeMillis()));
			
		service.update(entity);
			
		//将执行信息放入modelMap
		modelMap.put("ret", "0");
		modelMap.put("data", entity);
			
		return modelMap;
		
	}
	/**
	 * 根据实体属性查询条件
	 * @param qca
	 * @return
	 */
	private String getQueryCondition(HttpServletRequest qca){
		// backFlag "true" disables all parameter filters.
		if ("true".equals(qca.getParameter("backFlag"))) {
			return "";
		}
		return new QueryBuilder() {
			public void andCondition() {
				// Each entry maps a request parameter to a column with the text placed around its
				// value. Date Start and End pairs form a >= and < YYYY-MM-DD range on one column.
				conditions = new String[] { 
						pushCondition(qca, "outputCode", "like '", "%'", "OUTPUT_CODE"),
						pushCondition(qca, "outputName", "like '", "%'", "OUTPUT_NAME"),
						pushCondition(qca, "systemName", "like '", "%'", "SYSTEM_NAME"),
						pushCondition(qca, "useFlag", "like '", "%'", "USE_FLAG"),
						pushCondition(qca, "summaryType", "like '", "%'", "SUMMARY_TYPE"),
						pushCondition(qca, "remark", "like '", "%'", "REMARK"),
						pushCondition(qca, "orgCode", "like '", "%'", "ORG_CODE"),
						pushCondition(qca, "createUser", "like '", "%'", "CREATE_USER"),
						pushCondition(qca, "createDateStart", ">=to_date('", "','YYYY-MM-DD')", "CREATE_DATE"),
						pushConditionEndDate(qca, "createDateEnd", "<to_date('", "','YYYY-MM-DD')", "CREATE_DATE"),
						pushCondition(qca, "modifyUser", "like '", "%'", "MODIFY_USER"),
						pushCondition(qca, "modifyDateStart", ">=to_date('", "','YYYY-MM-DD')", "MODIFY_DATE"),
						pushConditionEndDate(qca, "modifyDateEnd", "<to_date('", "','YYYY-MM-DD')", "MODIFY_DATE"),
						pushCondition(qca, "delFlag", "like '", "%'", "DEL_FLAG"), 
						pushCondition(qca, "dataVersion", "like '", "%'", "DATA_VERSION") };
			}
		}.build();
	}

}
