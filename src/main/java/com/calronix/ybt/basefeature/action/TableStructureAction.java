/*
 * Spring MVC controller under /TableStructureAction that serves paged JSON lists of
 * table-structure fields and of customization values, and adds or deletes values, through
 * TableStructureService. Every list is scoped to one customization by the mainId request
 * parameter. Each query handler builds a SQL condition string and passes it to the service in a
 * PageList along with page size and number. The string is made of optional LIKE filters from
 * getQueryCondition (not used by getFields or getValList) plus a CUSTOMIZATION_ID equality quoted
 * by escapeSql. The two field queries also check order and sort, fall back to ordering by
 * NULLABLE, DATA_LENGTH, FIELD_DISPLAY_SEQ, and pass mainId separately to getByConditionAndCache.
 */
package com.calronix.ybt.basefeature.action;

import com.calronix.common.tools.base.action.BaseAction;
import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.utils.VoFieldToColumnName;
import com.calronix.common.tools.jdbc.QueryBuilder;
import com.calronix.ybt.basefeature.entity.CustomizationVal;
import com.calronix.ybt.basefeature.entity.TableStructure;
import com.calronix.ybt.basefeature.service.TableStructureService;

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

/**
 * 表结构 Action类
 */
@Controller
@RequestMapping(value = "/TableStructureAction")
public class TableStructureAction extends BaseAction {
	/* 记录日志 */
	private Log LOG = LogFactory.getLog(TableStructureAction.class);
	/**
	 * 表结构 Service
	 */
	@Autowired(required = true)
	private TableStructureService tableStructureServiceImpl;

	/**
	 * 普通查询
	 * 
	 * @param Integer
	 *            rows
	 * @param Integer
	 *            page
	 * @param PageList
	 *            <TableStructure> pageList
	 * @param TableStructure
	 *            tableStructure
	 * @param String
	 *            order
	 * @param String
	 *            sort
	 * @return
	 */
	@RequestMapping(value = "simpleQuery")
	public @ResponseBody
	Object simpleQuery(HttpSession session, HttpServletRequest request, int rows, int page, PageList<TableStructure> pageList, TableStructure tableStructure, String order, String sort) {
		if (order != null && !isSortDirection(order)) {
			order = null;
		}
		if (sort != null && !isSortField(sort)) {
			sort = null;
		}
		
		Map<Object, Object> modelMap = new HashMap();
		
		String	sql=getQueryCondition(request);
		// The customization clause is appended with a leading AND whether or not any filters were
		// built. escapeSql turns O'x into O''x, and a missing mainId becomes the text null inside
		// the quotes through string concatenation.
		sql=sql+" AND CUSTOMIZATION_ID='"+escapeSql(request.getParameter("mainId"))+"'";
		pageList.setCondtitonStr(sql);
		pageList.setPageSize(rows);
		pageList.setCurrentPage(page);
		if (order != null) {
			pageList.setOrderType(order);
		}
		if (sort != null) {
			pageList.setOrderField(VoFieldToColumnName.getInstance().convertToColumnField(sort));
		}else{
			// Without a valid sort, rows are ordered by NULLABLE, then DATA_LENGTH, then
			// FIELD_DISPLAY_SEQ; the order type is still set only if order passed its check.
			pageList.setOrderField("NULLABLE,DATA_LENGTH,FIELD_DISPLAY_SEQ");
		}
		// The bound tableStructure travels with the page list as its param, next to the condition
		// string.
		pageList.setParam(tableStructure);
		// The unescaped mainId is passed as a second argument, so the service gets the
		// customization key apart from the condition string.
		pageList = tableStructureServiceImpl.getByConditionAndCache(pageList,request.getParameter("mainId"));
		
		modelMap.put("rows", pageList.getItems());
		modelMap.put("total", pageList.getTotalCount());
		
		return modelMap;
	}
	
	/**
	 * 获取基本字段列表
	 * @param session
	 * @param request
	 * @param rows
	 * @param page
	 * @param pageList
	 * @return
	 */
	@RequestMapping(value = "getFields")
	public @ResponseBody
	Object getFields(HttpSession session, HttpServletRequest request, int rows, int page, PageList<TableStructure> pageList) {
		Map<Object, Object> modelMap = new HashMap();
		
		// Only the customization filter is applied here: no request-driven LIKE filters and no
		// ordering are set, and the service receives mainId again as its own argument.
		String	sql="  and  CUSTOMIZATION_ID='"+escapeSql(request.getParameter("mainId"))+"'";
		pageList.setCondtitonStr(sql);
		pageList.setPageSize(rows);
		pageList.setCurrentPage(page);
		pageList = tableStructureServiceImpl.getFieldsList(pageList,request.getParameter("mainId"));
		modelMap.put("rows", pageList.getItems());
		modelMap.put("total", pageList.getTotalCount());
		
		return modelMap;
	}
	
	/**
	 * 获取值列表
	 * @param session
	 * @param request
	 * @param rows
	 * @param page
	 * @param pageList
	 * @return
	 */
	@RequestMapping(value = "getValList")
	public @ResponseBody
	Object getValList(HttpSession session, HttpServletRequest request, int rows, int page, PageList<CustomizationVal> pageList) {
		
		Map<Object, Object> modelMap = new HashMap();
		String sql =getQueryCondition(request);
		sql=" and CUSTOMIZATION_ID='"+escapeSql(request.getParameter("mainId"))+"'";
		// The condition given to getValList is the customization clause alone, and no sort or
		// order type is set for this list.
		pageList.setCondtitonStr(sql);
		pageList.setPageSize(rows);
		pageList.setCurrentPage(page);
		pageList = tableStructureServiceImpl.getValList(pageList);
		
		modelMap.put("rows", pageList.getItems());
		modelMap.put("total", pageList.getTotalCount());
		
		return modelMap;
	}
	
	@RequestMapping(value = "deleteValById")
	public @ResponseBody
	Object deleteValById(HttpSession session, HttpServletRequest request,CustomizationVal entity,long customizationId) {
		Map<Object, Object> modelMap = new HashMap();
		// Of the bound value, only its id is used; customizationId is bound straight from the
		// request and passed along with it.
		tableStructureServiceImpl.deleteValById(entity.getId(),customizationId);
		modelMap.put("ret", "0");
		return modelMap;
	}

	/**
	 * 新增值
	 * @param session
	 * @param request
	 * @param response
	 * @param entity
	 * @return
	 */
	@RequestMapping(value = "addVal")
	public @ResponseBody
	Object addVal(HttpSession session, HttpServletRequest request,HttpServletResponse response,CustomizationVal entity){
		Map<Object, Object> modelMap = new HashMap<>();
		LOG.debug("新增信息"+entity);
		// The create and modify times come from two separate clock reads, so they can differ by a
		// millisecond. Each new value is stored with delFlag "0" before the service saves it.
		entity.setCreateDate(new Timestamp(System.currentTimeMillis()));
		entity.setModifyDate(new Timestamp(System.currentTimeMillis()));
		entity.setDelFlag("0");
		// The result of addVal replaces entity, so the response data is the object the service
		// returned.
		entity = tableStructureServiceImpl.addVal(entity);
		modelMap.put("ret", "0");
		modelMap.put("data", entity);
		return modelMap;
	}
	
	/**
	 * 普通查询只读表格
	 * 
	 * @param Integer
	 *            rows
	 * @param Integer
	 *            page
	 * @param PageList
	 *            <TableStructure> pageList
	 * @param TableStructure
	 *            tableStructure
	 * @param String
	 *            order
	 * @param String
	 *            sort
	 * @return
	 */
	@RequestMapping(value = "simpleQueryReadOnly")
	public @ResponseBody
	Object simpleQueryReadOnly(HttpSession session, HttpServletRequest request, int rows, int page, PageList<TableStructure> pageList, TableStructure tableStructure, String order, String sort) {
		if (order != null && !isSortDirection(order)) {
			order = null;
		}
		if (sort != null && !isSortField(sort)) {
			sort = null;
		}
		
		Map<Object, Object> modelMap = new HashMap();
		
		String	sql=getQueryCondition(request);
		// Both branches append the same NEED='Y' and CUSTOMIZATION_ID conditions and differ only
		// in spacing. The read-only list therefore adds a NEED='Y' restriction on top of whatever
		// LIKE filters the request supplied.
		if(sql.isEmpty()){
		 sql=" AND "+"NEED='Y' and CUSTOMIZATION_ID='"+escapeSql(request.getParameter("mainId"))+"'";
		}else{
		 sql= sql+" AND "+" NEED='Y' and  CUSTOMIZATION_ID='"+escapeSql(request.getParameter("mainId"))+"'";
		}
		
		pageList.setCondtitonStr(sql);
		pageList.setPageSize(rows);
		pageList.setCurrentPage(page);
		if (order != null) {
			pageList.setOrderType(order);
		}
		if (sort != null) {
			pageList.setOrderField(VoFieldToColumnName.getInstance().convertToColumnField(sort));
		}else{
			pageList.setOrderField("NULLABLE,DATA_LENGTH,FIELD_DISPLAY_SEQ");
		}
		
		pageList.setParam(tableStructure);
		
		pageList = tableStructureServiceImpl.getByConditionAndCache(pageList,request.getParameter("mainId"));
		
		
		modelMap.put("rows", pageList.getItems());
		modelMap.put("total", pageList.getTotalCount());
		
		return modelMap;
	}

	/**
	 * 转义 SQL 字符串字面量中的单引号
	 */
	private static String escapeSql(String value) {
		// Each single quote is doubled, so a'b becomes a''b, ready for embedding inside a quoted
		// literal; null is returned as null.
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * The same rule as the other controllers: every comma-separated part, empty ones included,
	 * must trim to asc or desc, ignoring case.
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
	 * The whole-string match accepts comma-separated word-character names with optional
	 * surrounding spaces; an empty string fails.
	 */
	private static boolean isSortField(String sort) {
		return sort.matches("\\s*\\w+\\s*(,\\s*\\w+\\s*)*");
	}

	/**
	 * Returns an empty string when backFlag is "true". Otherwise remark, name, type, nullAble and
	 * dataLength each map to their column with a LIKE pattern ending in %, and build() produces
	 * the fragment that the field queries then extend with the customization clause.
	 */
	private String getQueryCondition(final HttpServletRequest  qca) {
		//backFlag=true 时不从 request 里读取查询条件
		if("true".equals(qca.getParameter("backFlag"))){
			return "";
		}	
		String sql = new QueryBuilder() {
			public void andCondition() {
				conditions = new String[] {
					pushCondition(qca, "remark", "like '", "%'", "REMARK"),
					pushCondition(qca, "name", "like '", "%'", "NAME"),
					pushCondition(qca, "type", "like '", "%'", "TYPE"),
					pushCondition(qca, "nullAble", "like '", "%'", "NULL_ABLE"),
					pushCondition(qca, "dataLength", "like '", "%'", "DATA_LENGTH"),
				 };
			}
		}.build();
		return sql;
	}
}
