/*
 * Spring MVC controller that creates, deletes, pages through, loads and updates investigation file
 * records, passing each operation to the injected InvestigationFileInfoService. The add, delete
 * and update endpoints return a JSON map with "ret" set to "0", and add and update also return the
 * entity. The grid query returns "rows" and "total". For the grid, getQueryCondition turns request
 * parameters into a condition string, and simpleQuery then appends a fixed investigation_info_id
 * clause. Ordering is applied only when the order and sort parameters pass their checks.
 */
package com.calronix.ybt.claim.action;

import com.calronix.common.tools.base.action.BaseAction;
import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.utils.VoFieldToColumnName;
import com.calronix.common.tools.jdbc.QueryBuilder;
import com.calronix.ybt.claim.entity.InvestigationFileInfo;
import com.calronix.ybt.claim.service.InvestigationFileInfoService;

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
@RequestMapping("/InvestigationFileInfoAction")
public class InvestigationFileInfoAction extends BaseAction {

	private Log LOG = LogFactory
			.getLog(InvestigationFileInfoAction.class);

	/**
	 * With required = true, the Spring context fails to start if no InvestigationFileInfoService
	 * bean can be injected.
	 */
	@Autowired(required = true) // 自动注入
	private InvestigationFileInfoService service;

	/**
	* 新增处理
	* @param entity 实体类
	* @return
	*/
	@RequestMapping(value ="add" )
	@ResponseBody
	public Object add(HttpSession session, HttpServletRequest request,
	        HttpServletResponse response, InvestigationFileInfo entity) {
	    Map<Object, Object> modelMap = new HashMap<Object, Object>();
		LOG.debug(new StringBuilder("新增信息").append(entity).toString());
		// Create and modify dates both get the current time at insert, and the delete flag starts
		// at "0".
		entity.setCreateDate(new Timestamp(System.currentTimeMillis()));		
		entity.setModifyDate(new Timestamp(System.currentTimeMillis()));						
		entity.setDelFlag("0");
		// The reference is replaced by what the service returns, so the response carries the
		// service's instance rather than the bound one.
		entity = service.add(entity);		 
		// "ret" is always "0" here; any exception from the service propagates instead of producing
		// another code.
		modelMap.put("ret", "0");
		modelMap.put("data", entity);
		return modelMap;
	}


	/**
	* 通过id(主键)删除
	* @param entity 实体类  
	* @return
	*/
	@RequestMapping(value ="deleteById" )
	@ResponseBody
	public Object deleteById(HttpSession session, HttpServletRequest request,
			InvestigationFileInfo entity) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();		 
		// The entity is bound from request parameters, so the service only sees the fields the
		// client sent.
		service.remove(entity);		
		modelMap.put("ret", "0");
		return modelMap;
	}

	/**
	* 简单查询
	* @param session
	* @param request
	* @param pageList 分页对象
	* @param rows 一页的数据行
	* @param page 当前页
	* @param entity 实体类
	* @param order 排序方式(ASC  DESC)
	* @param sort  排序字段(界面前台的字段  异步提交时要注意进行VoCOLUMNName转换)
	*/
	@RequestMapping(value = "simpleQuery")
	@ResponseBody
	public Object simpleQuery(HttpSession session,
			HttpServletRequest request,
			PageList<InvestigationFileInfo> pageList,
			int rows, int page, InvestigationFileInfo entity,
			String order, String sort,Long investigationInfoId) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		// The condition is the request-derived filters followed by the fixed clause. For example,
		// with investigationInfoId 42 and backFlag "true" it becomes " and
		// investigation_info_id=42". A missing Long concatenates as the text "null".
		pageList.setCondtitonStr(this.getQueryCondition(request) +" and investigation_info_id="+investigationInfoId);		
		pageList.setPageSize(rows);
		pageList.setCurrentPage(page);
		// The order is applied only for "asc" or "desc" in any letter case; otherwise pageList
		// keeps the order type it already had.
		if ("asc".equalsIgnoreCase(order) || "desc".equalsIgnoreCase(order)) {
			pageList.setOrderType(order);
		}
		// Sort must consist of word characters only, so "fileName" passes and is converted from a
		// VO field name to a column name, while "file name" is ignored.
		if (sort != null && sort.matches("\\w+")) {
			pageList.setOrderField(VoFieldToColumnName.getInstance().
				convertToColumnField(sort));
		}
		pageList = service.getByCondition(pageList);
		modelMap.put("rows", pageList.getItems());
		modelMap.put("total", pageList.getTotalCount());
		return modelMap;
	}


	/**
	* 通过主键查询信息
	* @param session
	* @param request
	* @param id 主键
	* @param isModify 是否修改标识 0:查询 1：可以修改
	* @return
	*/
	@RequestMapping(value = "findById")
	public Object findById(HttpSession session,
			HttpServletRequest request, long id, String isModify) {
		ModelAndView mv = new ModelAndView();
		// Only "0" selects the read-only detail view; any other value, including null, opens the
		// update view.
		if("0".equals(isModify)){
			mv.setViewName("ybt/claim/investigationFileInfo/InvestigationFileInfoDetail");
		}else {
			mv.setViewName("ybt/claim/investigationFileInfo/InvestigationFileInfoUpdate");
		}

		InvestigationFileInfo entity = service.findByPrimaryKey(id);
		mv.addObject("entity", entity);
		return mv;
	}

	/**
	* 修改处理
	*
	* @param entity 实体类
	* @return
	*/
	@RequestMapping(value = "update")
	@ResponseBody
	public Object update(HttpSession session, HttpServletRequest request,
			InvestigationFileInfo entity,Long id) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		// An id bound into the entity takes precedence; the separate id parameter fills in only
		// when the entity's id is null.
		if(null==entity.getId()){
			entity.setId(id);
		}
		// Only the modify date is refreshed; the create date is left as bound.
		entity.setModifyDate(new Timestamp(System.currentTimeMillis()));		
		service.update(entity);
		modelMap.put("ret", "0");
		modelMap.put("data", entity);		
		return modelMap;
	}

	/**
	 * 获得webgrid查询条件
	 *
	 * @param request
	 * @return
	 */
	private String getQueryCondition(HttpServletRequest request) {
		// Setting backFlag to "true" drops every request filter, leaving only the clauses the
		// caller appends.
		if ("true".equals(request.getParameter("backFlag"))) {
			return "";
		}
		return new QueryBuilder() {

			// Each entry maps a request parameter to a column, with an operator prefix and suffix
			// around the value. Text fields use a like '…%' prefix match. Each Start/End date pair
			// forms a range: >= to_date on the Start bound and < to_date through
			// pushConditionEndDate on the End bound, both in YYYY-MM-DD.
			@Override
			public void andCondition() {
				//这里的condition[0]字段表示前台传过来的字段，，如果类中的字段与该字段不同，则第四个参数为该条件的field
				conditions = new String[]{						
						this.pushCondition(request, "investigationInfoId","like '","%'", "INVESTIGATION_INFO_ID"),						
						this.pushCondition(request, "inspectId","like '","%'", "INSPECT_ID"),						
						this.pushCondition(request, "attach","like '","%'", "ATTACH"),						
						this.pushCondition(request, "fileName","like '","%'", "FILE_NAME"),						
						this.pushCondition(request, "orgCode","like '","%'", "ORG_CODE"),						
						this.pushCondition(request, "createUser","like '","%'", "CREATE_USER"),						
						this.pushCondition(request, "createDateStart",">=to_date('","','YYYY-MM-DD')", "CREATE_DATE"),						
						this.pushConditionEndDate(request, "createDateEnd","<to_date('","','YYYY-MM-DD')", "CREATE_DATE"),						
						this.pushCondition(request, "modifyUser","like '","%'", "MODIFY_USER"),						
						this.pushCondition(request, "modifyDateStart",">=to_date('","','YYYY-MM-DD')", "MODIFY_DATE"),						
						this.pushConditionEndDate(request, "modifyDateEnd","<to_date('","','YYYY-MM-DD')", "MODIFY_DATE"),						
						this.pushCondition(request, "delFlag","like '","%'", "DEL_FLAG"),						
						this.pushCondition(request, "dataVersion","like '","%'", "DATA_VERSION"),						
						this.pushCondition(request, "claimAccidentsInfoId","like '","%'", "CLAIM_ACCIDENTS_INFO_ID"),						
						this.pushCondition(request, "singleCode","like '","%'", "SINGLE_CODE")
				};
			}
		}.build();
	}
}
