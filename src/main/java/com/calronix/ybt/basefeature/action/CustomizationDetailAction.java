/*
 * Serves HTTP endpoints under /CustomizationDetailAction that add, page-query, look up, delete and
 * update customization detail records through the injected service. It also renders one character
 * number's customization fields as a standalone HTML form page. The JSON handlers return a map
 * that the framework serializes as the body. simpleQuery turns request parameters into a condition
 * string through getQueryCondition before it hands a PageList to the service.
 * getCustomizationColumnList writes its page straight to the response writer.
 */
package com.calronix.ybt.basefeature.action;

import com.calronix.common.tools.base.action.BaseAction;
import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.utils.VoFieldToColumnName;
import com.calronix.common.tools.jdbc.QueryBuilder;
import com.calronix.ybt.basefeature.entity.CustomizationDetail;
import com.calronix.ybt.basefeature.service.CustomizationDetailService;

import java.io.IOException;
import java.io.PrintWriter;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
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
@RequestMapping("/CustomizationDetailAction")
public class CustomizationDetailAction extends BaseAction {
	private Log LOG = LogFactory.getLog(CustomizationDetailAction.class);
	@Autowired(required = true)
	private CustomizationDetailService customizationDetailServiceImpl;
	
	@RequestMapping(value = "add")
	public @ResponseBody Object add(HttpSession session, HttpServletRequest request, CustomizationDetail customizationDetail) {
		Map<Object, Object> modelMap = new HashMap<>();
		LOG.debug("新增信息" + customizationDetail);
		// The create and modify dates come from two separate clock reads, so they can differ by a
		// millisecond; dataVersion starts at 1 for a new record.
		customizationDetail.setCreateDate(new Timestamp(System.currentTimeMillis()));
		customizationDetail.setModifyDate(new Timestamp(System.currentTimeMillis()));
		customizationDetail.setDataVersion(1L);
		// The bound object is replaced by what the service returns, so the response data is the
		// service's copy.
		customizationDetail = customizationDetailServiceImpl.add(customizationDetail);
		modelMap.put("ret", "0");
		modelMap.put("data", customizationDetail);
		return modelMap;
	}
	
	@RequestMapping("getCustomizationColumnList")  //按字符编号查询个性化字段
	public void getCustomizationColumnList(HttpSession session, HttpServletRequest request, HttpServletResponse response, String characterNumber)
			throws IOException {
		
		LOG.debug("开始获取个性化参数");
		String path = request.getContextPath();
		// Base URL of the application (scheme, host, port, context path, trailing slash), put
		// before every stylesheet and script link in the head so they resolve from any page URL.
		String basePath = request.getScheme() + "://" + request.getServerName() + ":" + request.getServerPort() + path + "/";
		List<CustomizationDetail> list = new ArrayList<CustomizationDetail>();
		// An empty list leaves customDiv empty, giving a page whose body holds no form.
		list = customizationDetailServiceImpl.getCustomziationListByCN(characterNumber);
		response.setCharacterEncoding("UTF-8");
		response.setContentType("text/html;charset=UTF-8");
		PrintWriter out = response.getWriter();
		String customDiv = "";
		int n = 1;
		for (int j = 0; j < list.size(); j++) {
			// The first record opens the div, the table and the first row; n is always j + 1 and
			// decides where rows close.
			if (j == 0) {
				customDiv = "<div id='displayFrame' region='center'>" + "<table>" + "<tr><td><lable>" + list.get(j).getDisplayName()
						+ "</lable></td>" + "<td><input id=\"" + list.get(j).getEntityName() + "\" class='easyui-validatebox' name=\""
						+ list.get(j).getEntityName() + "\"" + "validType='numberValid[20]' maxLength=\""
						+ list.get(j).getDisplayLength() + "\"";
				// Only the exact value "Y" marks an input required; null or any other value leaves
				// it optional.
				if ("Y".equals(list.get(j).getIsRequired())) {
					customDiv += "data-options='required:true'/></td>";
				} else {
					customDiv += "/></td>";
				}
			} else {
				 // Fields per row come from the first record only, and default to 3 when that
				 // value is null; a stored zero would make the long remainder below throw
				 // ArithmeticException.
				 Long columnCount = 0L;
				 if(list.get(0).getColumnCounts() == null){
					 columnCount = 3L;
				 }else{
					 columnCount = list.get(0).getColumnCounts();
				 }
				// With 3 columns: j=0 (n=1) starts row one, j=1 (n=2) adds a cell, j=2 (n=3)
				// closes the row and opens the next, and j=5 (n=6) closes row two, so each row
				// holds three fields.
				if (n % columnCount == 0) {
					customDiv += "<td><lable>" + list.get(j).getDisplayName() + "</lable></td>" + "<td><input id=\""
							+ list.get(j).getEntityName() + "\" class='easyui-validatebox' name=\"" + list.get(j).getEntityName() + "\""
							+ "maxLength=\"" + list.get(j).getDisplayLength() + "\"";
					if ("Y".equals(list.get(j).getIsRequired())) {
						customDiv += "data-options='required:true'/></td></tr><tr>";
					} else {
						customDiv += "/></td></tr><tr>";
					}
				} else {
					customDiv += "<td><lable>" + list.get(j).getDisplayName() + "</lable></td>" + "<td><input id=\""
							+ list.get(j).getEntityName() + "\" class='easyui-validatebox' validType='numberValid[20]' name=\""
							+ list.get(j).getEntityName() + "\"" + "maxLength=\"" + list.get(j).getDisplayLength() + "\"";
					if ("Y".equals(list.get(j).getIsRequired())) {
						customDiv += "required='true'/></td>";
					} else {
						customDiv += "/></td>";
					}
				}
			}
			// After the final record, one more label/input pair is built from that same record,
			// then the row, table and div are closed; with a single record both this block and the
			// first-record block run.
			if (j == list.size() - 1) {
				customDiv += "<td><lable>" + list.get(j).getDisplayName() + "</lable></td>" + "<td><input id=\"" + list.get(j).getEntityName()
						+ "\" class='easyui-validatebox' name=\"" + list.get(j).getEntityName() + "\"" + "maxLength=\""
						+ list.get(j).getDisplayLength() + "\"";
				if ("Y".equals(list.get(j).getIsRequired())) {
					customDiv += "data-options='required:true'/><td></tr></table></div>";
				} else {
					customDiv += "/><td></tr></table></div>";
				}
			}
			n++;
		}
		String head = "<html><head>" + "<link href='" + basePath + "css/jquery-easyui/default.css' rel='stylesheet' type='text/css' />";
		head += "<link rel='stylesheet' type='text/css' href='" + basePath + "css/jquery-easyui/themes/metro/easyui.css'/>";
		head += "<link rel='stylesheet' type='text/css' href='" + basePath + "css/jquery-easyui/themes/icon.css'/>";
		head += "<link rel='stylesheet' type='text/css' href='" + basePath + "css/ekyb/main.css'>";
		head += "<script type='text/javascript' src='" + basePath + "js/jquery-easyui/jquery.min.js'></script>";
		head += "<script type='text/javascript' src='" + basePath + "js/jquery-easyui/jquery.easyui.min.js'></script>";
		head += "<script type='text/javascript' src='" + basePath + "js/jquery-easyui/easyui-lang-zh_CN.js'></script>";
		head += "<script type='text/javascript' src='" + basePath + "js/ekyb/tools.js'></script>" + "</head>";
		// Head, body and form go out in one println; the writer is then flushed and closed, so
		// nothing more can be written to this response.
		out.println(head + "<body class='easyui-layout'>" + customDiv + "</body>" + "</html>");
		out.flush();
		out.close();
	}

	@RequestMapping(value = "simpleQuery")
	public @ResponseBody Object simpleQuery(HttpSession session, HttpServletRequest request, int rows, int page,
		PageList<CustomizationDetail> pageList, CustomizationDetail customizationDetail, String order, String sort) {
		Map<Object, Object> modelMap = new HashMap<>();
		// A backFlag of "true" yields an empty condition string, so the page is fetched without
		// the filter fields.
		pageList.setCondtitonStr(getQueryCondition(request));
		pageList.setPageSize(rows);
		pageList.setCurrentPage(page);
		if (order != null) {
			pageList.setOrderType(order);
		}
		// Only sort names made of word characters are converted to a column and used; any other
		// value leaves the order field unset, while the order direction is passed on whenever
		// present.
		if (sort != null && sort.matches("\\w+")) {
			pageList.setOrderField(VoFieldToColumnName.getInstance().convertToColumnField(sort));
		}
		// The service returns the filled PageList; its items and total count become the "rows" and
		// "total" keys.
		pageList = customizationDetailServiceImpl.getByCondition(pageList);
		modelMap.put("rows", pageList.getItems());
		modelMap.put("total", pageList.getTotalCount());
		return modelMap;
	}

	@RequestMapping(value = "findById")
	public @ResponseBody Object findById(HttpSession session, HttpServletRequest request, long id) {
		// Returns the record itself, not wrapped in the ret/data map that the other handlers use.
		CustomizationDetail customizationDetail = customizationDetailServiceImpl.findByPrimaryKey(id);
		return customizationDetail;
	}

	@RequestMapping(value = "deleteById")
	public @ResponseBody Object deleteById(HttpSession session, HttpServletRequest request, CustomizationDetail customizationDetail) {
		customizationDetailServiceImpl.remove(customizationDetail);
		Map<Object, Object> modelMap = new HashMap<>();
		modelMap.put("ret", "0");
		return modelMap;
	}

	@RequestMapping(value = "update")
	public @ResponseBody Object update(HttpSession session, HttpServletRequest request, CustomizationDetail customizationDetail) {
		// Only the modify date is refreshed; the create date and dataVersion go to the service as
		// bound from the request.
		customizationDetail.setModifyDate(new Timestamp(System.currentTimeMillis()));
		customizationDetailServiceImpl.update(customizationDetail);
		Map<Object, Object> modelMap = new HashMap<>();
		modelMap.put("ret", "0");
		modelMap.put("data", customizationDetail);
		return modelMap;
	}

	private String getQueryCondition(final HttpServletRequest request) {
		// 判断是否点击后一页，如果是则不查询条件
		if ("true".equals(request.getParameter("backFlag"))) {
			return "";
		} else {
			return new QueryBuilder() {
				@Override
				public void andCondition() {
					// Each entry names a request parameter, the text placed before and after its
					// value, and the target column: "= '" with "'" for exact fields, and "like '"
					// with "%'" for prefix matches in SQL.
					conditions = new String[] {
						// customizationId处理
						pushCondition(request, "customizationId", "= '", "'", "CUSTOMIZATION_ID"),
						// customField处理
						pushCondition(request, "customField", "like '", "%'", "CUSTOM_FIELD"),
						// displayName处理
						pushCondition(request, "displayName", "like '", "%'", "DISPLAY_NAME"),
						// isRequired处理
						pushCondition(request, "isRequired", "= '", "'", "IS_REQUIRED"),
						// need处理
						pushCondition(request, "need", "= '", "'", "NEED"),
						// fieldType处理
						pushCondition(request, "fieldType", "= '", "'", "FIELD_TYPE"),
						// fieldRemark处理
						pushCondition(request, "fieldRemark", "like '", "%'", "FIELD_REMARK"),
						// delFlag处理
						pushCondition(request, "delFlag", "like '", "%'", "DEL_FLAG"),
						// dataVersion处理
						pushCondition(request, "dataVersion", "like '", "%'", "DATA_VERSION"), };
				}
			}.build();
		}
	}
}
