/*
 * Spring MVC controller under /AuGroupAction that lets pages create, list, filter, view, edit and
 * delete AuGroup records through the injected AuGroupService. add, update and deleteById change
 * data and then redirect to queryAll, so the list is shown again after each write. queryAll,
 * simpleQuery, findById and findByIdUseUpdate fill a ModelAndView with a PageList or a single
 * AuGroup and pick a view under /authrity. simpleQuery first asks getQueryCondition for a
 * condition string built from request parameters and stores it on the PageList, and only then
 * queries the service.
 */
package com.calronix.common.authrity.action;

import com.calronix.common.tools.base.action.BaseAction;
import com.calronix.common.authrity.entity.AuGroup;
import com.calronix.common.authrity.service.AuGroupService;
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
 * description:用户组 Controller类
 */
@Controller
@RequestMapping("/AuGroupAction")
public class AuGroupAction extends BaseAction {
	/**
	 * Logger used only by add, at debug level.
	 */
	private Log LOG = LogFactory.getLog(AuGroupAction.class);
	/**
	 * required = true makes startup fail when no AuGroupService bean exists, instead of leaving
	 * the field null.
	 */
	@Autowired(required = true)
	private AuGroupService auGroupServiceImpl;

	
	/**
	 * 新增用户组 信息
	 * @param session
	 * @param request
	 * @param auGroup
	 * @return
	 */
	@RequestMapping(value = "add")
	public Object add(HttpSession session, HttpServletRequest request,
			AuGroup auGroup) {
		
		LOG.debug("新增信息" + auGroup);
		// Server-side stamps replace whatever dates the form bound. They come from two clock reads
		// and may differ by a millisecond.
		auGroup.setCreateDate(new Timestamp(System.currentTimeMillis()));
		auGroup.setModifyDate(new Timestamp(System.currentTimeMillis()));
		
		auGroupServiceImpl.add(auGroup);
		// The redirect string sends the browser to queryAll after the insert rather than rendering
		// a page.
		return "redirect:/AuGroupAction/queryAll";
	}
	
	/**
	 * 显示全部用户组 信息
	 * @param session
	 * @param request
	 * @param pageList
	 * @return
	 */
	@RequestMapping(value = "queryAll")
	public Object queryAll(HttpSession session, HttpServletRequest request,PageList<AuGroup> pageList) {
		
		ModelAndView modelAndView = new ModelAndView();	
		// The service receives the PageList exactly as Spring bound it from the request, with no
		// condition set here, and its returned PageList is what the view receives.
		pageList = auGroupServiceImpl.getByCondition(pageList);
		
		modelAndView.setViewName("/authrity/AuGroupList");
		modelAndView.addObject("pageList", pageList);
		
		return modelAndView;
	}
	
	
	/**
	 * 根据条件查询用户组 信息
	 * @param session
	 * @param request
	 * @param pageList
	 * @param auGroup
	 * @return
	 */
	@RequestMapping(value = "simpleQuery")
	public Object simpleQuery(HttpSession session, HttpServletRequest request,PageList<AuGroup> pageList,AuGroup auGroup) {
		
		ModelAndView modelAndView = new ModelAndView();
		modelAndView.setViewName("/authrity/AuGroupList");
		
		// 获取当前系统的所有查询时参数
		pageList.setCondtitonStr(getQueryCondition(request));
		// The condition is stored on pageList just before this call, which depends on it.
		// backFlag=true yields an empty condition.
		pageList = auGroupServiceImpl.getByCondition(pageList);
		modelAndView.addObject("pageList", pageList);
		// The bound AuGroup from the search form is returned to the list view alongside the page
		// of results.
		modelAndView.addObject("auGroup", auGroup);
		return modelAndView;
	}
	
	/**
	 * 根据ID找到用户组 信息
	 * @param session
	 * @param request
	 * @param id
	 * @return
	 */
	@RequestMapping(value = "findById")
	public Object findById(HttpSession session, HttpServletRequest request,long id) {
		ModelAndView modelAndView = new ModelAndView();
		modelAndView.setViewName("/authrity/AuGroupDetail");
		// The primitive long id cannot be null. The found group is placed in the model as the
		// service returns it.
		AuGroup auGroup = auGroupServiceImpl.findByPrimaryKey(id);
		
		modelAndView.addObject("auGroup", auGroup);
		return modelAndView;
	}
	
	/**
	 * 根据指定的ID删除用户组 信息
	 * @param session
	 * @param request
	 * @param auGroup
	 * @return
	 */
	@RequestMapping(value = "deleteById")
	public Object deleteById(HttpSession session, HttpServletRequest request,
			AuGroup auGroup) {
		
		// remove gets the request-bound AuGroup as a whole; the service decides which fields pick
		// the row to delete.
		auGroupServiceImpl.remove(auGroup);

		return "redirect:/AuGroupAction/queryAll";
	}
	
	/**
	 * 根据ID找到用户组 进行设计修改信息
	 * @param session
	 * @param request
	 * @param id
	 * @return
	 */
	@RequestMapping(value = "findByIdUseUpdate")
	public Object findByIdUseUpdate(HttpSession session, HttpServletRequest request,long id) {
		
		ModelAndView modelAndView = new ModelAndView();
		modelAndView.setViewName("/authrity/AuGroupUpdate");		
		// Same primary-key lookup as findById, rendered by the update view instead of the detail
		// view.
		AuGroup auGroup = auGroupServiceImpl.findByPrimaryKey(id);
		
		modelAndView.addObject("auGroup", auGroup);
		return modelAndView;
	}
	
	
	/**
	 * 更新某用户组 信息
	 * @param session
	 * @param request
	 * @param auGroup
	 * @return
	 */
	@RequestMapping(value = "update")
	public Object update(HttpSession session, HttpServletRequest request,
			AuGroup auGroup) {
		
		// Only modifyDate is reset here. createDate comes from the request as bound.
		auGroup.setModifyDate(new Timestamp(System.currentTimeMillis()));
		auGroupServiceImpl.update(auGroup);
		
		return "redirect:/AuGroupAction/queryAll";
	}



	/**
	 * 获取查询条件
	 * @param request
	 * @return
	 */
	private String getQueryCondition(HttpServletRequest request) {

		// backFlag "true" short-circuits to "", so no filter is derived from the request's other
		// parameters.
		if ("true".equals(request.getParameter("backFlag"))) {
			return "";
		}
		
		// The anonymous subclass reads request from the enclosing method and sets the inherited
		// conditions array in andCondition.
		QueryBuilder qb = new QueryBuilder(){
			@Override
			public void andCondition() {
				// Ten entries, from groupName to companyId. Each pairs a request parameter name
				// with its upper-case column and passes the strings "like '" and "%'". Unlike the
				// company-user list, there is no id or redFlag entry.
				conditions = new String[]{
						pushCondition(request, "groupName", "like '", "%'", "GROUP_NAME"),
						pushCondition(request, "specification", "like '", "%'", "SPECIFICATION"),
						pushCondition(request, "remark", "like '", "%'", "REMARK"),
						pushCondition(request, "createUser", "like '", "%'", "CREATE_USER"),
						pushCondition(request, "createDate", "like '", "%'", "CREATE_DATE"),
						pushCondition(request, "modifyUser", "like '", "%'", "MODIFY_USER"),
						pushCondition(request, "modifyDate", "like '", "%'", "MODIFY_DATE"),
						pushCondition(request, "delFlag", "like '", "%'", "DEL_FLAG"),
						pushCondition(request, "dataVersion", "like '", "%'", "DATA_VERSION"),
						pushCondition(request, "companyId", "like '", "%'", "COMPANY_ID"),
				};
			}
		};
		
		// Whatever build returns becomes the condition string.
		return qb.build();
	}
}
