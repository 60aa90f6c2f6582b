/*
 * Spring MVC controller for policy allocation configuration records (ClaimPolicyCfg), covering an
 * Excel template download, a two-step Excel import, add, delete, view, update and paged search.
 * The import is split across two calls that share the session attribute "listreturn". The first
 * call, without isHasCache, runs the service import and caches any non-empty returned list in the
 * session. The second call, with isHasCache set, reads that cached list and streams it to the
 * client through a second jXLS template. Search results combine the user's organisation condition
 * from the service with filters built from request parameters.
 */
package com.calronix.ybt.claim.action;

import com.calronix.common.authrity.entity.User;
import com.calronix.common.authrity.utils.UserSession;
import com.calronix.common.tools.base.action.BaseAction;
import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.exception.ServiceException;
import com.calronix.common.tools.base.utils.I18nSupport;
import com.calronix.common.tools.jdbc.QueryBuilder;
import com.calronix.ybt.basefeature.entity.Disease;
import com.calronix.ybt.claim.entity.ClaimPolicyCfg;
import com.calronix.ybt.claim.service.ClaimPolicyCfgService;

import java.io.InputStream;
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
import org.springframework.web.servlet.ModelAndView;

/**
 * <p>
 * 说明：外部保单分配配置
 *
 */
@Controller
@RequestMapping("/ClaimPolicyCfgAction")
public class ClaimPolicyCfgAction extends BaseAction {
	/**
	 * Logger for the debug and error messages of every handler in this controller.
	 */
	private Log LOG = LogFactory.getLog(ClaimPolicyCfgAction.class);
	

	@Autowired(required = true)
	private ClaimPolicyCfgService service;

	@Autowired
	I18nSupport i18nSupport; 
	
	/**
	 * 
	 * Excel模板下载
	 * @param session
	 * @param request
	 * @param response
	 */
	@RequestMapping("downloadTemplate")
	public void downloadTemplate(HttpSession session, HttpServletRequest request, HttpServletResponse response) {
		LOG.debug("模板下载开始");
		String templateFileName="/view/ybt/claim/claimPolicyCfg/policyCfgTemplate.xls";
		// The template is read from the web application context. If the resource is absent, the
		// stream is null and the transform fails inside the try, which ends in the
		// ServiceException below.
		InputStream inputstream=request.getSession().getServletContext().getResourceAsStream(templateFileName);
		// The bean map is empty, so the download is the template transformed with no data.
		Map<String,List<Disease>> map=new HashMap<String,List<Disease>>();
		XLSTransformer transformer=new XLSTransformer();
		try {
			
			HSSFWorkbook hssfworkbook=(HSSFWorkbook) transformer.transformXLS(inputstream, map);
			// Clears any buffered output and headers so that only the workbook bytes and the
			// headers below are sent.
			response.reset();
			// The Chinese file name is encoded as GBK bytes and re-read as ISO8859_1, so the
			// header carries the raw GBK bytes; clients that decode the header as GBK then show
			// the original name.
			response.setHeader("Content-Disposition", "attachment;filename="+new String("外部保单分配导入模板.xls".getBytes("GBK"), "ISO8859_1"));
			response.setContentType( "application/msexcel");
			hssfworkbook.write(response.getOutputStream());
		} catch (Exception e) {
			e.printStackTrace();
			LOG.error(e.getMessage());
			// Any failure, including I/O while writing, reaches the caller as a ServiceException
			// with the localized message.
			throw new ServiceException(i18nSupport.getMessage("获取模板下载失败！"));
		}
		
	}
	
	/**
	 * 
	 * Excel导入
	 * @param session
	 * @param request
	 * @param response
	 * @param file Excel文件对象
	 * @param isHasCache 是否有返回数据
	 */
	@RequestMapping("importDiseaseFromExcel")
	@ResponseBody
	public Object importDiseaseFromExcel(HttpSession session, HttpServletRequest request,
			HttpServletResponse response,@RequestParam(value = "file", required = false) MultipartFile file,String isHasCache) {
		LOG.debug("导入开始");
		// 读取当前用户
		User user=UserSession.getUserInfo(request);
		// JSON reply for the first import step; "ret" tells the page whether the second step has
		// data to fetch.
		Map<Object, Object> modelMap=new HashMap<>();
		List<ClaimPolicyCfg> listreturn=new ArrayList<>();
		
		//没内容，就是走到导入
		if("".equals(isHasCache)||isHasCache==null)
			//执行导入
			listreturn=service.importClaimPolicyCfgExcel(user.getUserId().toString(),file);
		else
		{
			//获取缓存里的值
			listreturn=(List<ClaimPolicyCfg>)request.getSession().getAttribute("listreturn");
			// Second step: the list is whatever the previous first-step call left in the session,
			// and it is null if no such call cached one.
			isHasCache="";
			// The key "ClaimPolicyCfgList" is the bean name that the return template uses to reach
			// the list.
			Map<String,List<ClaimPolicyCfg>> map=new HashMap<>();
			map.put("ClaimPolicyCfgList", listreturn);
			String templateFileName="/view/ybt/claim/claimPolicyCfg/policyCfgTemplateReturn.xls";
			XLSTransformer transformer=new XLSTransformer();
			InputStream inputstream=request.getSession().getServletContext().getResourceAsStream(templateFileName);
			try {
			// Unlike the template download, failures here are only logged and the handler still
			// returns null.
			HSSFWorkbook hssfworkbook=(HSSFWorkbook) transformer.transformXLS(inputstream, map);
				response.reset();
				response.setHeader("Content-Disposition", "attachment;filename=policyCfgTemplateReturn.xls");
				response.setContentType( "application/msexcel");
				hssfworkbook.write(response.getOutputStream());
			} catch (Exception e) {
				e.printStackTrace();
				LOG.error(e.getMessage());
			}
			// Returns null because the workbook, when it succeeds, is already written straight to
			// the response.
			return null;	
		}
		
		// Caching happens only for a non-empty list and replaces any earlier "listreturn". A null
		// or empty result caches nothing and answers ret "0".
		if(listreturn!=null&&listreturn.size()>0)
		{
			request.getSession().setAttribute("listreturn", listreturn);
			modelMap.put("ret", "1");// 标示缓存里有返回数据
			return modelMap;
		}
		else
			modelMap.put("ret", "0");// 标示缓存里无返回数据
        return modelMap;	
		
		
	}
	
	/**
	 * 添加
	 * 
	 */
	@RequestMapping("add")
	@ResponseBody
	public Object add(HttpSession session,
				HttpServletRequest request,
				HttpServletResponse response, ClaimPolicyCfg entity) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		LOG.debug( "新增信息" + entity);
		// Creation and modification times are both set to the moment of the request, and the
		// record starts with delFlag "0".
		entity.setCreateDate(new Timestamp(System.currentTimeMillis()));
		entity.setModifyDate(new Timestamp(System.currentTimeMillis()));
		entity.setDelFlag("0");
		entity = service.add(entity);
        modelMap.put("ret", "0");
        modelMap.put("data", entity);
		return modelMap;
	}

	/**
	 * 删除
	 */
	@RequestMapping("deleteById")
	@ResponseBody
	public Object deleteById(HttpSession session,
			HttpServletRequest request, ClaimPolicyCfg entity) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		// The entity is bound from request parameters, so the service receives whatever
		// identifying fields the page sent.
		service.remove(entity);
		modelMap.put("ret", "0");
		return modelMap;
	}


	/**
	 * 查询
	 */
	@RequestMapping("simpleQuery")
	@ResponseBody
	public Object simpleQuery(HttpSession session,
						HttpServletRequest request, 
						PageList<ClaimPolicyCfg> pageList, 
						int rows,int page, ClaimPolicyCfg entity, String order, String sort) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		
		User user = UserSession.getUserInfo(request);
		// The organisation condition comes from the logged-in user's organ id and is always
		// applied, even when backFlag drops the page filters.
		String organQuery = service.getOrganQueryConditionForOut(user.getOrganId());
		
		//机构权限条件在前，页面查询条件在后
		pageList.setCondtitonStr(organQuery+getQueryCondition(request));
		pageList.setPageSize(rows);
		pageList.setCurrentPage(page);
		// The sort is fixed to MODIFY_DATE; the order and sort parameters are not applied here.
		pageList.setOrderField("MODIFY_DATE");
		pageList = service.getByCondition(pageList);
		modelMap.put("rows", pageList.getItems());
		modelMap.put("total", pageList.getTotalCount());
		
		return modelMap;
		
	}

	/**
	 * 查询
	 */
	@RequestMapping("findById")
	public Object findById(HttpSession session, HttpServletRequest request,
			long id, String isModify) {
		ModelAndView view = new ModelAndView();
		// Only isModify "0" opens the read-only detail view. Any other value, including a missing
		// one, opens the update view.
		if("0".equals(isModify)){
			view.setViewName("ybt/claim/claimPolicyCfg/ClaimPolicyCfgDetail");
		}else{
			view.setViewName("ybt/claim/claimPolicyCfg/ClaimPolicyCfgUpdate");
		}
		ClaimPolicyCfg entity = service.findByPrimaryKey(id);
		view.addObject("entity", entity);

		return view;
	}

	/**
	 * 更新
	 */
	@RequestMapping("update")
	@ResponseBody
	public Object update(HttpSession session, HttpServletRequest request,
			ClaimPolicyCfg entity, Long id) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		// An id bound into the entity takes precedence, and the separate id parameter is used only
		// when the entity has none.
		if (entity.getId() == null) {
			entity.setId(id);
		}
		entity.setModifyDate(new Timestamp(System.currentTimeMillis()));
		service.update(entity);
		modelMap.put("ret", "0");
		modelMap.put("data",entity);
		return modelMap;
	}
	
	
	private String getQueryCondition(final HttpServletRequest qca) {
		// With backFlag "true" no page filters are added, so the search relies on the organisation
		// condition alone.
		if ("true".equals(qca.getParameter("backFlag"))) {
			return ""; 
		}
		QueryBuilder qb = new QueryBuilder() {
			public void andCondition() {
				// Each entry pairs a request parameter with an SQL prefix, suffix and column. The
				// Start and End pairs on the same quota column give an inclusive range with >= and
				// <=, and the text fields use a prefix match with like 'value%'.
				String[] condition = { pushCondition(qca, "policyCode", "like '", "%'", "POLICY_CODE"), 
									   pushCondition(qca, "policyOrg", "like '", "%'", "POLICY_ORG"), 
									   pushCondition(qca, "tpaId", "like '", "%'", "TPA_ID"), 
									   pushCondition(qca, "batchAutomaticQuotaStart", ">= '", "'", "BATCH_AUTOMATIC_QUOTA"), 
									   pushCondition(qca, "batchAutomaticQuotaEnd", "<= '", "'", "BATCH_AUTOMATIC_QUOTA"), 
									   pushCondition(qca, "accidentsAutomaticQuotaStart", ">= '", "'", "ACCIDENTS_AUTOMATIC_QUOTA"), 
									   pushCondition(qca, "accidentsAutomaticQuotaEnd", "<= '", "'", "ACCIDENTS_AUTOMATIC_QUOTA"), 
									   pushCondition(qca, "auditUser", "like '", "%'", "AUDIT_USER"), 
									   pushCondition(qca, "signUser", "like '", "%'", "SIGN_USER"), 
									   pushCondition(qca, "orgCode", "like '", "%'", "ORG_CODE"),
				};
				this.conditions = condition;
			}
		};
		return qb.build();
	}



}
