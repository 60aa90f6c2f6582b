/*
 * Spring MVC controller under /AuCompanyUserAction that lists, filters, shows, creates, edits and
 * deletes AuCompanyUser records, handing each step to the injected AuCompanyUserService. The write
 * handlers (add, update, deleteById) call the service and then return a redirect to queryAll, so
 * every change ends on the list page. The read handlers build a ModelAndView that names a view
 * under /authrity and holds either one loaded record or a PageList. Filtering goes through
 * getQueryCondition, which turns request parameters into a condition string; simpleQuery stores
 * that string on the PageList before asking the service for a page.
 */
package com.calronix.common.authrity.action;

import com.calronix.common.tools.base.action.BaseAction;
import com.calronix.common.authrity.entity.AuCompanyUser;
import com.calronix.common.authrity.service.AuCompanyUserService;
import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.jdbc.QueryBuilder;

import java.sql.Timestamp;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.servlet.ModelAndView;

/**
 * description:公司用户关联 Controller类
 */
@Controller
@RequestMapping("/AuCompanyUserAction")
public class AuCompanyUserAction extends BaseAction {
	/**
	 * Debug logger; only add writes to it.
	 */
	private Log LOG = LogFactory.getLog(AuCompanyUserAction.class);
	/**
	 * With required = true, context startup fails if no AuCompanyUserService bean can be injected,
	 * so the handlers never run with a null service.
	 */
	@Autowired(required = true)
	private AuCompanyUserService auCompanyUserServiceImpl;

	
	/**
	 * 新增公司用户关联 信息
	 * @param session
	 * @param request
	 * @param auCompanyUser
	 * @return
	 */
	@RequestMapping(value = "add")
	public Object add(HttpSession session, HttpServletRequest request,
			AuCompanyUser auCompanyUser) {
		
		// The string concatenation calls the entity's toString before the call, even when debug
		// logging is off.
		LOG.debug("新增信息" + auCompanyUser);
		// The two stamps come from separate clock reads, so they can differ by a millisecond, e.g.
		// 1000 and 1001. Both overwrite any createDate or modifyDate that request binding put on
		// the entity.
		auCompanyUser.setCreateDate(new Timestamp(System.currentTimeMillis()));
		auCompanyUser.setModifyDate(new Timestamp(System.currentTimeMillis()));
		
		auCompanyUserServiceImpl.add(auCompanyUser);
		// A "redirect:" return makes Spring send the browser to queryAll instead of rendering a
		// view.
		return "redirect:/AuCompanyUserAction/queryAll";
	}
	
	/**
	 * 显示全部公司用户关联 信息
	 * @param session
	 * @param request
	 * @param pageList
	 * @return
	 */
	@RequestMapping(value = "queryAll")
	public Object queryAll(HttpSession session, HttpServletRequest request,PageList<AuCompanyUser> pageList) {
		
		ModelAndView modelAndView = new ModelAndView();	
		// The PageList is bound from request parameters, and no condition string is set here. The
		// service gets only what binding filled in, and the PageList it returns replaces the bound
		// one.
		pageList = auCompanyUserServiceImpl.getByCondition(pageList);
		
		modelAndView.setViewName("/authrity/AuCompanyUserList");
		modelAndView.addObject("pageList", pageList);
		
		return modelAndView;
	}
	
	
	/**
	 * 根据条件查询公司用户关联 信息
	 * @param session
	 * @param request
	 * @param pageList
	 * @param auCompanyUser
	 * @return
	 */
	@RequestMapping(value = "simpleQuery")
	public Object simpleQuery(HttpSession session, HttpServletRequest request,PageList<AuCompanyUser> pageList,AuCompanyUser auCompanyUser) {
		
		ModelAndView modelAndView = new ModelAndView();
		modelAndView.setViewName("/authrity/AuCompanyUserList");
		
		// 获取当前系统的所有查询时参数
		pageList.setCondtitonStr(getQueryCondition(request));
		// getByCondition reads the condition string set just above, so the two steps must stay in
		// this order. With backFlag=true that string is empty.
		pageList = auCompanyUserServiceImpl.getByCondition(pageList);
		modelAndView.addObject("pageList", pageList);
		// The bound search entity is put in the model next to the results and rendered with the
		// same list view as queryAll.
		modelAndView.addObject("auCompanyUser", auCompanyUser);
		return modelAndView;
	}
	
	/**
	 * 根据ID找到公司用户关联 信息
	 * @param session
	 * @param request
	 * @param id
	 * @return
	 */
	@RequestMapping(value = "findById")
	public Object findById(HttpSession session, HttpServletRequest request,long id) {
		ModelAndView modelAndView = new ModelAndView();
		modelAndView.setViewName("/authrity/AuCompanyUserDetail");
		// id is a primitive long and cannot be null. The service's result goes into the model
		// unchanged.
		AuCompanyUser auCompanyUser = auCompanyUserServiceImpl.findByPrimaryKey(id);
		
		modelAndView.addObject("auCompanyUser", auCompanyUser);
		return modelAndView;
	}
	
	/**
	 * 根据指定的ID删除公司用户关联 信息
	 * @param session
	 * @param request
	 * @param auCompanyUser
	 * @return
	 */
	@RequestMapping(value = "deleteById")
	public Object deleteById(HttpSession session, HttpServletRequest request,
			AuCompanyUser auCompanyUser) {
		
		// The whole request-bound entity is handed to remove, not only an id; the service decides
		// which fields identify the row.
		auCompanyUserServiceImpl.remove(auCompanyUser);

		return "redirect:/AuCompanyUserAction/queryAll";
	}
	
	/**
	 * 根据ID找到公司用户关联 进行设计修改信息
	 * @param session
	 * @param request
	 * @param id
	 * @return
	 */
	@RequestMapping(value = "findByIdUseUpdate")
	public Object findByIdUseUpdate(HttpSession session, HttpServletRequest request,long id) {
		
		ModelAndView modelAndView = new ModelAndView();
		modelAndView.setViewName("/authrity/AuCompanyUserUpdate");		
		// This is the same lookup as findById, but the result goes to the update view.
		AuCompanyUser auCompanyUser = auCompanyUserServiceImpl.findByPrimaryKey(id);
		
		modelAndView.addObject("auCompanyUser", auCompanyUser);
		return modelAndView;
	}
	
	
	/**
	 * 更新某公司用户关联 信息
	 * @param session
	 * @param request
	 * @param auCompanyUser
	 * @return
	 */
	@RequestMapping(value = "update")
	public Object update(HttpSession session, HttpServletRequest request,
			AuCompanyUser auCompanyUser) {
		
		// Only modifyDate is refreshed; createDate stays as request binding left it.
		auCompanyUser.setModifyDate(new Timestamp(System.currentTimeMillis()));
		auCompanyUserServiceImpl.update(auCompanyUser);
		
		return "redirect:/AuCompanyUserAction/queryAll";
	}



	/**
	 * 获取查询条件
	 * @param request
	 * @return
	 */
	private String getQueryCondition(HttpServletRequest request) {

		// When backFlag is "true", the method returns "" and skips rebuilding the condition from
		// the other parameters.
		if ("true".equals(request.getParameter("backFlag"))) {
			return "";
		}
		
		// Anonymous QueryBuilder whose andCondition fills the inherited conditions array, using
		// the request captured from this method.
		QueryBuilder qb = new QueryBuilder(){
			@Override
			public void andCondition() {
				// Each entry passes the request, a request parameter name, the strings "like '"
				// and "%'", and the matching upper-case column name. Eleven entries run from id to
				// dataVersion.
				conditions = new String[]{
						pushCondition(request, "id", "like '", "%'", "ID"),
						pushCondition(request, "companyId", "like '", "%'", "COMPANY_ID"),
						pushCondition(request, "userId", "like '", "%'", "USER_ID"),
						pushCondition(request, "remark", "like '", "%'", "REMARK"),
						pushCondition(request, "createUser", "like '", "%'", "CREATE_USER"),
						pushCondition(request, "createDate", "like '", "%'", "CREATE_DATE"),
						pushCondition(request, "modifyUser", "like '", "%'", "MODIFY_USER"),
						pushCondition(request, "modifyDate", "like '", "%'", "MODIFY_DATE"),
						pushCondition(request, "redFlag", "like '", "%'", "RED_FLAG"),
						pushCondition(request, "delFlag", "like '", "%'", "DEL_FLAG"),
						pushCondition(request, "dataVersion", "like '", "%'", "DATA_VERSION"),
				};
			}
		};
		
		// The build result is returned as the condition string without change.
		return qb.build();
	}
}
