/*
 * Serves HTTP endpoints under /DiseaseAction for disease records: add, delete, paged query, lookup
 * and update through the injected DiseaseService, plus an Excel template download and a two-step
 * Excel import. Add and update derive the pym and wbm codes from icdName before saving, so both
 * stay in step with the name. The import first parses an uploaded file and keeps the service's
 * result list in the HTTP session. A later request with isHasCache set renders that list into a
 * return workbook. getQueryCondition reads the filter fields from request parameters.
 */
package com.calronix.ybt.basefeature.action;

import com.calronix.common.tools.base.action.BaseAction;
import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.exception.ServiceException;
import com.calronix.common.tools.base.utils.I18nSupport;
import com.calronix.common.tools.base.utils.VoFieldToColumnName;
import com.calronix.common.tools.base.utils.ZhConvertPYorWB;
import com.calronix.common.tools.jdbc.QueryBuilder;
import com.calronix.ybt.basefeature.entity.Disease;
import com.calronix.ybt.basefeature.service.DiseaseService;

import java.io.InputStream;
import java.io.OutputStream;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import net.sf.jxls.transformer.XLSTransformer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.multipart.MultipartFile;

@Controller
@RequestMapping("/DiseaseAction")
public class DiseaseAction extends BaseAction{
	private Log LOG = LogFactory.getLog(DiseaseAction.class);
	@Autowired(required = true)
	private DiseaseService service;
	/**
	 * Used only to resolve the message of the ServiceException thrown when the template download
	 * fails.
	 */
	@Autowired
	I18nSupport i18nSupport;
	
	@RequestMapping(value = "add")
	public @ResponseBody Object add(HttpSession session, HttpServletRequest request, HttpServletResponse response, Disease entity) {
		Map<Object, Object> modelMap = new HashMap<>();
		LOG.debug("新增信息" + entity);
		entity.setCreateDate(new Timestamp(System.currentTimeMillis()));
		entity.setModifyDate(new Timestamp(System.currentTimeMillis()));
		// New records start with delFlag "0" and dataVersion 1.
		entity.setDelFlag("0");
		entity.setDataVersion(new Long("1"));
		// pym and wbm both come from icdName, with modes 3 and 4 respectively; update repeats this
		// so edits to the name carry over.
		entity.setPym(ZhConvertPYorWB.get_hz_pywb(entity.getIcdName(), 3));
		entity.setWbm(ZhConvertPYorWB.get_hz_pywb(entity.getIcdName(), 4));
		entity = service.add(entity);
		modelMap.put("ret", "0");
		modelMap.put("data", entity);
		return modelMap;
	}
	
	@RequestMapping(value = "deleteById")
	public @ResponseBody Object deleteById(HttpSession session, HttpServletRequest request, Disease entity) {
		Map<Object, Object> modelMap = new HashMap<>();
		service.remove(entity);
		modelMap.put("ret", "0");
		return modelMap;
	}

	@RequestMapping(value = "simpleQuery")
	public @ResponseBody Object simpleQuery(HttpSession session, HttpServletRequest request,
		PageList<Disease> pageList, int rows, int page, Disease entity, String order, String sort) {
		Map<Object, Object> modelMap = new HashMap<>();
		pageList.setCondtitonStr(getQueryCondition(request));
		pageList.setPageSize(rows);
		pageList.setCurrentPage(page);
		if (order != null) {
			pageList.setOrderType(order);
		}
		// Sort names are limited to word characters before they are converted to a column name.
		if (sort != null && sort.matches("\\w+")) {
			pageList.setOrderField(VoFieldToColumnName.getInstance().convertToColumnField(sort));
		}
		pageList = service.getByCondition(pageList);
		modelMap.put("rows", pageList.getItems());
		modelMap.put("total", pageList.getTotalCount());
		return modelMap;
	}

	@RequestMapping(value = "findById")
	public @ResponseBody Object findById(HttpSession session, HttpServletRequest request, long id, String isModify) {
		// Unlike the customization lookup, the record is wrapped in a map with ret "0".
		Disease entity = service.findByPrimaryKey(id);
		Map<Object, Object> modelMap = new HashMap<>();
		modelMap.put("ret", "0");
		modelMap.put("data", entity);
		return modelMap;
	}

	@RequestMapping(value = "update")
	public @ResponseBody Object update(HttpSession session, HttpServletRequest request, Disease entity, Long id) {
		Map<Object, Object> modelMap = new HashMap<>();
		// When the bound entity carries no id, the separate id parameter fills it, so the update
		// targets the record either way.
		if (entity.getId() == null) {
			entity.setId(id);
		}
		entity.setModifyDate(new Timestamp(System.currentTimeMillis()));
		entity.setPym(ZhConvertPYorWB.get_hz_pywb(entity.getIcdName(), 3));
		entity.setWbm(ZhConvertPYorWB.get_hz_pywb(entity.getIcdName(), 4));
		service.update(entity);
		modelMap.put("ret", "0");
		modelMap.put("data", entity);
		return modelMap;
	}
	
	@SuppressWarnings("deprecation")
	@RequestMapping(value = "downloadTemplate")
	public void downloadTemplate(HttpSession session, HttpServletRequest request, HttpServletResponse response) {
		String templateFileName = "/view/ybt/basefeature/disease/diseaImportTemplate.xls";
		// The template is read from the web application's resources and passed through
		// XLSTransformer with an empty bean map before it is written out.
		InputStream inputstream = request.getSession().getServletContext().getResourceAsStream(templateFileName);
		Map<String, List<Disease>> map = new HashMap<String, List<Disease>>();
		XLSTransformer transformer = new XLSTransformer();
		try {
			HSSFWorkbook hssfworkbook = (HSSFWorkbook) transformer.transformXLS(inputstream, map);
			// reset clears any buffered output and headers before the attachment headers are set.
			response.reset();
			response.setHeader("Content-Disposition",
					"attachment;filename=" + new String(("疾病导入模板.xls").getBytes("GBK"), "ISO8859_1"));
			response.setContentType("application/msexcel");
			OutputStream os = response.getOutputStream();
			hssfworkbook.write(os);
		} catch (Exception e) {
			e.printStackTrace();
			LOG.error(e.getMessage());
			throw new ServiceException(i18nSupport.getMessage("获取模板下载失败！"));
		}
	}
	
	@SuppressWarnings("unchecked")
	@RequestMapping(value = "importDiseaseFromExcel")
	public @ResponseBody Object importDiseaseFromExcel(HttpSession session, HttpServletRequest request, HttpServletResponse response,
			@RequestParam(value = "file", required = false) MultipartFile file, String isHasCache) {
		Map<Object, Object> modelMap = new HashMap<>();
		List<Disease> listreturn = new ArrayList<Disease>();
		// A non-empty isHasCache selects the second step: the list saved in the session by an
		// earlier import call is rendered into the return template under the key DiseaseList.
		if (!"".equals(isHasCache) && isHasCache != null) {//判断是否已缓存了，是则直接返回文件，否重新解析
			listreturn = (List<Disease>) request.getSession().getAttribute("listreturn");
			isHasCache = "";
			Map<String, List<Disease>> map = new HashMap<String, List<Disease>>();
			map.put("DiseaseList", listreturn);
			String templateFileName = "/view/ybt/basefeature/disease/diseaseImportReturn.xls";
			XLSTransformer transformer = new XLSTransformer();
			InputStream inputstream = request.getSession().getServletContext().getResourceAsStream(templateFileName);
			try {
				HSSFWorkbook hssfworkbook = (HSSFWorkbook) transformer.transformXLS(inputstream, map);
				response.reset();
				response.setHeader("Content-Disposition", "attachment;filename=" + "DiseaeImportReturn.xls");
				response.setContentType("application/msexcel");
				OutputStream os = response.getOutputStream();
				hssfworkbook.write(os);
				// Returning null after writing the workbook means no JSON body follows the file.
				return null;
			} catch (Exception e) {
				e.printStackTrace();
				LOG.error(e.getMessage());
			}
		} else {
			// First step: the service parses the upload; a non-empty result is kept in the session
			// and reported as ret "1", while an empty or null result gives ret "0".
			listreturn = service.importDiseaseFromExcel("", file);

			if (listreturn != null && listreturn.size() > 0) {
				request.getSession().setAttribute("listreturn", listreturn);
				modelMap.put("ret", "1");
			} else {
				modelMap.put("ret", "0");
			}
		}
		return modelMap;
	}

	/**
	 * 根据请求参数生成查询条件
	 * 
	 * @return 条件
	 */
	private String getQueryCondition(final HttpServletRequest request) {
		// 判断是否点击后一页，如果是则不查询条件
		if ("true".equals(request.getParameter("backFlag"))) {
			// A backFlag of "true" drops all filters, so the query runs without conditions.
			return "";
		} else {
			return new QueryBuilder() {
				@Override
				public void andCondition() {
					// Text fields use "like '" with "%'", a prefix match in SQL. Date filters wrap
					// the value in to_date with format YYYY-MM-DD: the start bound is inclusive
					// through >=, and the end bound is a strict < built by pushConditionEndDate.
					conditions = new String[] {
						pushCondition(request, "icd", "like '", "%'", "ICD"),
						pushCondition(request, "icdName", "like '", "%'", "ICD_NAME"),
						pushCondition(request, "pym", "like '", "%'", "PYM"),
						pushCondition(request, "wbm", "like '", "%'", "WBM"),
						pushCondition(request, "remark", "like '", "%'", "REMARK"),
						pushCondition(request, "orgCode", "like '", "%'", "ORG_CODE"),
						pushCondition(request, "createUser", "like '", "%'", "CREATE_USER"),
						pushCondition(request, "createDateStart", ">=to_date('", "','YYYY-MM-DD')", "CREATE_DATE"),
						pushConditionEndDate(request, "createDateEnd", "<to_date('", "','YYYY-MM-DD')", "CREATE_DATE"),
						pushCondition(request, "modifyUser", "like '", "%'", "MODIFY_USER"),
						pushCondition(request, "modifyDateStart", ">=to_date('", "','YYYY-MM-DD')", "MODIFY_DATE"),
						pushConditionEndDate(request, "modifyDateEnd", "<to_date('", "','YYYY-MM-DD')", "MODIFY_DATE"),
						pushCondition(request, "delFlag", "like '", "%'", "DEL_FLAG"),
						pushCondition(request, "dataVersion", "like '", "%'", "DATA_VERSION"), };
				}
			}.build();
		}
	}

}
