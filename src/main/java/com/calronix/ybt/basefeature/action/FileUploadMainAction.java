/*
 * Serves JSON endpoints for file upload main records: create, paged query, fetch by key, update
 * and batch file upload. Each endpoint delegates to the injected FileUploadMainService and answers
 * with a map. The add, findById, update and upload replies carry ret "0" and a data entry, while
 * simpleQuery answers with rows and total. The paged query gets its filter from getQueryCondition,
 * which builds an SQL condition string from request parameters before the service runs. upload
 * passes the current user's session info along so the service can save the files against a
 * business record.
 */
package com.calronix.ybt.basefeature.action;

import com.calronix.common.authrity.utils.UserSession;
import com.calronix.common.tools.base.action.BaseAction;
import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.utils.VoFieldToColumnName;
import com.calronix.common.tools.jdbc.QueryBuilder;
import com.calronix.ybt.basefeature.entity.FileUploadMain;
import com.calronix.ybt.basefeature.service.FileUploadMainService;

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
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.multipart.MultipartFile;

/**
 *@descption: 页面交互点
 */
@Controller
@RequestMapping("/FileUploadMainAction")
public class FileUploadMainAction extends BaseAction{
	private Log LOG = LogFactory.getLog(FileUploadMainAction.class);
	
	/**
	 * The injection is required, so the Spring context fails to start without a
	 * FileUploadMainService bean.
	 */
	@Autowired(required = true)
	private FileUploadMainService service;
	
	/*
	 * 功能(function) :添加<br>
	 */
	@RequestMapping("add")
	@ResponseBody
	public Object add(HttpSession session, HttpServletRequest request,HttpServletResponse response, FileUploadMain entity){
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		LOG.debug("新增信息" + entity);
		// The creation and modification stamps come from separate clock reads and can differ by a
		// millisecond; delFlag "0" is set on every new record.
		entity.setCreateDate(new Timestamp(System.currentTimeMillis()));
		entity.setModifyDate(new Timestamp(System.currentTimeMillis()));
		entity.setDelFlag("0");
		// The service's returned entity replaces the bound one before it is sent back.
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
	public Object simpleQuery(HttpSession session, HttpServletRequest request, PageList<FileUploadMain> pageList, int rows, int page, FileUploadMain entity,String order,String sort){
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		// The filter is attached first, then rows becomes the page size and page the page number;
		// for example rows=10, page=2 asks for records 11 to 20.
		pageList.setCondtitonStr(getQueryCondition(request));
		pageList.setPageSize(rows);
		pageList.setCurrentPage(page);
		// order is applied as sent if present; sort is used only when it consists of word
		// characters, and it is converted from a field name to a column name; otherwise no order
		// field is set here.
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
		// The reply always reports ret "0", even when the lookup finds nothing.
		FileUploadMain entity = service.findByPrimaryKey(id);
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
	public Object update(HttpSession session, HttpServletRequest request, FileUploadMain entity, Long id){
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		// An id bound onto the entity takes priority; the separate id parameter only fills it when
		// the entity has none.
		if( entity.getId() == null ) {
			entity.setId(id);
		}
		// Only the modification stamp changes here; the reply is the entity as received, not
		// reloaded from storage.
		entity.setModifyDate(new Timestamp(System.currentTimeMillis()));
		service.update(entity);
		modelMap.put("ret", "0");

		modelMap.put("data", entity);
		return modelMap;
	}
	
	/*
	 * 功能(function) :附件批量上传<br>
	 */
	@RequestMapping("upload")
	@ResponseBody
	public Object upload(HttpSession session, HttpServletRequest request, @RequestParam MultipartFile[] fileToUpload, String sendCode, Long customId, String functionType){
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		
		// All files bound from the fileToUpload request part go to saveFile in one call, together
		// with sendCode, customId, functionType and the user info read from the request.
		service.saveFile(fileToUpload, sendCode, customId, functionType, UserSession.getUserInfo(request));
		modelMap.put("ret", "0");

		// The success reply is fixed text, sent once saveFile returns.
		modelMap.put("data", "congratulations,upload success！");
		return modelMap;
	}
	
	/*
	 * 功能(function) :查询条件<br>
	 */
	private String getQueryCondition(HttpServletRequest request){
		// backFlag=true turns off filtering by returning an empty condition.
		if ("true".equals(request.getParameter("backFlag")))
		{
			return "";
		}
		
		return (new QueryBuilder(){
			@Override
			public void andCondition() {
    			// Each entry names a request parameter, the SQL text placed before and after its
    			// value, and the column. Here id is also filtered with a prefix like match. Date
    			// ranges use YYYY-MM-DD, with a >= start and a strict < end bound built by
    			// pushConditionEndDate.
    			conditions = new String[]{
			    	pushCondition(request, "id", "like '", "%'", "ID"),
			    	pushCondition(request, "functionType", "like '", "%'", "FUNCTION_TYPE"),
			    	pushCondition(request, "businessKeyId", "like '", "%'", "BUSINESS_KEY_ID"),
			    	pushCondition(request, "customizationMainId", "like '", "%'", "CUSTOMIZATION_MAIN_ID"),
			    	pushCondition(request, "fileCount", "like '", "%'", "FILE_COUNT"),
			    	pushCondition(request, "processStatus", "like '", "%'", "PROCESS_STATUS"),
			    	pushCondition(request, "processResult", "like '", "%'", "PROCESS_RESULT"),
			    	pushCondition(request, "remark", "like '", "%'", "REMARK"),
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
