/*
 * Serves JSON endpoints that create, page through, fetch and update file upload detail records.
 * Each endpoint hands the work to the injected FileUploadDetailService and wraps the result in a
 * map. The add, findById and update replies carry ret "0" and the entity under data, while
 * simpleQuery replies with rows and total. simpleQuery builds its filter through
 * getQueryCondition, which turns request parameters into an SQL condition string. That string is
 * set on the PageList before the service runs the query.
 */
package com.calronix.ybt.basefeature.action;

import com.calronix.common.tools.base.action.BaseAction;
import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.utils.VoFieldToColumnName;
import com.calronix.common.tools.jdbc.QueryBuilder;
import com.calronix.ybt.basefeature.entity.FileUploadDetail;
import com.calronix.ybt.basefeature.service.FileUploadDetailService;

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
@RequestMapping("/FileUploadDetailAction")
public class FileUploadDetailAction extends BaseAction{
	private Log LOG = LogFactory.getLog(FileUploadDetailAction.class);
	
	/**
	 * The injection is required, so the Spring context fails to start if no
	 * FileUploadDetailService bean exists.
	 */
	@Autowired(required = true)
	private FileUploadDetailService service;
	
	/*
	 * 功能(function) :添加<br>
	 */
	@RequestMapping("add")
	@ResponseBody
	public Object add(HttpSession session, HttpServletRequest request,HttpServletResponse response, FileUploadDetail entity){
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		LOG.debug("新增信息" + entity);
		// The creation and modification stamps come from two separate clock reads, so they can
		// differ by a millisecond; every new record starts with delFlag "0".
		entity.setCreateDate(new Timestamp(System.currentTimeMillis()));
		entity.setModifyDate(new Timestamp(System.currentTimeMillis()));
		entity.setDelFlag("0");
		// The entity the service returns replaces the bound one, so the reply carries what the add
		// yields rather than the raw request values.
		entity = service.add(entity);
		modelMap.put("ret", "0");
		
		modelMap.put("data", entity);
		return modelMap;
	}
	
	/*
	 * 功能(function) :查询<br>
	 */
	@RequestMapping("simpleQuery")
	@ResponseBody
	public Object simpleQuery(HttpSession session, HttpServletRequest request, PageList<FileUploadDetail> pageList, int rows, int page, FileUploadDetail entity,String order,String sort){
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		// The condition is set before paging so the service filters first; rows is the page size
		// and page the page number, so rows=20, page=3 asks for the third page of 20.
		pageList.setCondtitonStr(getQueryCondition(request));
		pageList.setPageSize(rows);
		pageList.setCurrentPage(page);
		// order is passed through as sent when present; sort is used only when it is made of word
		// characters (letters, digits, underscore), and it is mapped from a field name to a column
		// name; otherwise no order field is set here.
		if(order != null)
			pageList.setOrderType(order);
		if(sort != null && sort.matches("\\w+"))
			pageList.setOrderField(VoFieldToColumnName.getInstance().convertToColumnField(sort));
		pageList = service.getByCondition(pageList);
		modelMap.put("rows", pageList.getItems());
		modelMap.put("total", pageList.getTotalCount());
		return modelMap;
	}

	/*
	 * 功能(function) :查询信息<br>
	 */
	@RequestMapping("findById")
	@ResponseBody
	public Object findById(HttpSession session, HttpServletRequest request, long id, String isModify){
		// ret is "0" whatever the lookup returns, including no record.
		FileUploadDetail entity = service.findByPrimaryKey(id);
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		modelMap.put("ret", "0");
		modelMap.put("data", entity);
		return modelMap;
	}
	
	/*
	 * 功能(function) :更新<br>
	 */
	@RequestMapping("update")
	@ResponseBody
	public Object update(HttpSession session, HttpServletRequest request, FileUploadDetail entity, Long id){
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		// The key may come on the bound entity or as a separate id parameter; the entity's own id
		// wins when both are present.
		if( entity.getId() == null ) {
			entity.setId(id);
		}
		// Only the modification stamp is refreshed, and the reply echoes the entity as received
		// rather than a reloaded copy.
		entity.setModifyDate(new Timestamp(System.currentTimeMillis()));
		service.update(entity);
		modelMap.put("ret", "0");

		modelMap.put("data", entity);
		return modelMap;
	}
	
	/*
	 * 功能(function) :查询条件<br>
	 */
	private String getQueryCondition(HttpServletRequest request){
		// backFlag=true drops every filter by returning an empty condition.
		if ("true".equals(request.getParameter("backFlag")))
		{
			return "";
		}
		
		return (new QueryBuilder(){
			@Override
			public void andCondition() {
    			// Each entry pairs a request parameter with the SQL text placed before and after
    			// its value and the target column. Text fields end in % for a prefix match. Date
    			// ranges parse YYYY-MM-DD, with the start bound using >= and the end bound a
    			// strict < through pushConditionEndDate.
    			conditions = new String[]{
			    	pushCondition(request, "fileUploadMainId", "like '", "%'", "FILE_UPLOAD_MAIN_ID"),
			    	pushCondition(request, "relativePath", "like '", "%'", "RELATIVE_PATH"),
			    	pushCondition(request, "storageFileName", "like '", "%'", "STORAGE_FILE_NAME"),
			    	pushCondition(request, "originalFileName", "like '", "%'", "ORIGINAL_FILE_NAME"),
			    	pushCondition(request, "recordCount", "like '", "%'", "RECORD_COUNT"),
			    	pushCondition(request, "failureCount", "like '", "%'", "FAILURE_COUNT"),
			    	pushCondition(request, "orgCode", "like '", "%'", "ORG_CODE"),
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
		}).build();
	}
}
