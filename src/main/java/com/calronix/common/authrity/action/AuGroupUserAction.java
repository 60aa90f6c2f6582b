/*
 * Spring MVC controller under /AuGroupUserAction that manages AuGroupUser records, which link
 * groups to users, by passing each request to the injected AuGroupUserService. add, update and
 * deleteById call the service and return a redirect to queryAll, so every change lands back on the
 * list. The read handlers put a PageList or a single AuGroupUser into a ModelAndView with a view
 * under /authrity. For filtered listing, simpleQuery gets a condition string from
 * getQueryCondition, stores it on the PageList, and only then calls getByCondition.
 */
package com.calronix.common.authrity.action;

import com.calronix.common.tools.base.action.BaseAction;
import com.calronix.common.authrity.entity.AuGroupUser;
import com.calronix.common.authrity.service.AuGroupUserService;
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
 * description:用户组 关联用户 Controller类
 */
@Controller
@RequestMapping("/AuGroupUserAction")
public class AuGroupUserAction extends BaseAction {
	/**
	 * Debug logger, written only from add.
	 */
	private Log LOG = LogFactory.getLog(AuGroupUserAction.class);
	/**
	 * required = true fails context startup if no AuGroupUserService bean can be injected.
	 */
	@Autowired(required = true)
	private AuGroupUserService auGroupUserServiceImpl;

	
	/**
	 * 新增用户组 关联用户 信息
	 * @param session
	 * @param request
	 * @param auGroupUser
	 * @return
	 */
	@RequestMapping(value = "add")
	public Object add(HttpSession session, HttpServletRequest request,
			AuGroupUser auGroupUser) {
		
		LOG.debug("新增信息" + auGroupUser);
		// Create and modify stamps are taken here and override bound values. They come from two
		// separate clock reads, e.g. 1000 and 1001 ms.
		auGroupUser.setCreateDate(new Timestamp(System.currentTimeMillis()));
		auGroupUser.setModifyDate(new Timestamp(System.currentTimeMillis()));
		
		auGroupUserServiceImpl.add(auGroupUser);
		// Spring treats the "redirect:" prefix as a browser redirect to queryAll, not as a view
		// name.
		return "redirect:/AuGroupUserAction/queryAll";
	}
	
	/**
	 * 显示全部用户组 关联用户 信息
	 * @param session
	 * @param request
	 * @param pageList
	 * @return
	 */
	@RequestMapping(value = "queryAll")
	public Object queryAll(HttpSession session, HttpServletRequest request,PageList<AuGroupUser> pageList) {
		
		ModelAndView modelAndView = new ModelAndView();	
		// No condition is set on the bound PageList here, so the service works from what binding
		// filled in. The PageList it returns replaces the bound one.
		pageList = auGroupUserServiceImpl.getByCondition(pageList);
		
		modelAndView.setViewName("/authrity/AuGroupUserList");
		modelAndView.addObject("pageList", pageList);
		
		return modelAndView;
	}
	
	
	/**
	 * 根据条件查询用户组 关联用户 信息
	 * @param session
	 * @param request
	 * @param pageList
	 * @param auGroupUser
	 * @return
	 */
	@RequestMapping(value = "simpleQuery")
	public Object simpleQuery(HttpSession session, HttpServletRequest request,PageList<AuGroupUser> pageList,AuGroupUser auGroupUser) {
		
		ModelAndView modelAndView = new ModelAndView();
		modelAndView.setViewName("/authrity/AuGroupUserList");
		
		// 获取当前系统的所有查询时参数
		pageList.setCondtitonStr(getQueryCondition(request));
		// getByCondition relies on the condition set just before it, so that call must stay first.
		// An empty string results when backFlag=true.
		pageList = auGroupUserServiceImpl.getByCondition(pageList);
		modelAndView.addObject("pageList", pageList);
		// The request-bound AuGroupUser is handed back to the list view together with the results.
		modelAndView.addObject("auGroupUser", auGroupUser);
		return modelAndView;
	}
	
	/**
	 * 根据ID找到用户组 关联用户 信息
	 * @param session
	 * @param request
	 * @param id
	 * @return
	 */
	@RequestMapping(value = "findById")
	public Object findById(HttpSession session, HttpServletRequest request,long id) {
		ModelAndView modelAndView = new ModelAndView();
		modelAndView.setViewName("/authrity/AuGroupUserDetail");
		// id is a primitive long and cannot be null. The looked-up record goes into the model
		// exactly as returned.
		AuGroupUser auGroupUser = auGroupUserServiceImpl.findByPrimaryKey(id);
		
		modelAndView.addObject("auGroupUser", auGroupUser);
		return modelAndView;
	}
	
	/**
	 * 根据指定的ID删除用户组 关联用户 信息
	 * @param session
	 * @param request
	 * @param auGroupUser
	 * @return
	 */
	@RequestMapping(value = "deleteById")
	public Object deleteById(HttpSession session, HttpServletRequest request,
			AuGroupUser auGroupUser) {
		
		// The entire bound AuGroupUser is passed to remove; which fields select the row is up to
		// the service.
		auGroupUserServiceImpl.remove(auGroupUser);

		return "redirect:/AuGroupUserAction/queryAll";
	}
	
	/**
	 * 根据ID找到用户组 关联用户 进行设计修改信息
	 * @param session
	 * @param request
	 * @param id
	 * @return
	 */
	@RequestMapping(value = "findByIdUseUpdate")
	public Object findByIdUseUpdate(HttpSession session, HttpServletRequest request,long id) {
		
		ModelAndView modelAndView = new ModelAndView();
		modelAndView.setViewName("/authrity/AuGroupUserUpdate");		
		// Identical lookup to findById; only the view differs (the update form).
		AuGroupUser auGroupUser = auGroupUserServiceImpl.findByPrimaryKey(id);
		
		modelAndView.addObject("auGroupUser", auGroupUser);
		return modelAndView;
	}
	
	
	/**
	 * 更新某用户组 关联用户 信息
	 * @param session
	 * @param request
	 * @param auGroupUser
	 * @return
	 */
	@RequestMapping(value = "update")
	public Object update(HttpSession session, HttpServletRequest request,
			AuGroupUser auGroupUser) {
		
		// Only the modification time is set; createDate is left as request binding provided it.
		auGroupUser.setModifyDate(new Timestamp(System.currentTimeMillis()));
		auGroupUserServiceImpl.update(auGroupUser);
		
		return "redirect:/AuGroupUserAction/queryAll";
	}



	/**
	 * 获取查询条件
	 * @param request
	 * @return
	 */
	private String getQueryCondition(HttpServletRequest request) {

		// A backFlag of "true" returns "" and ignores the other request parameters.
		if ("true".equals(request.getParameter("backFlag"))) {
			return "";
		}
		
		// Anonymous QueryBuilder that fills the inherited conditions array in andCondition from
		// the captured request.
		QueryBuilder qb = new QueryBuilder(){
			@Override
			public void andCondition() {
				// Ten entries, groupId through dataVersion. Each passes the request, a parameter
				// name, "like '" and "%'", and the upper-case column name. There is no id entry,
				// unlike the company-user list.
				conditions = new String[]{
						pushCondition(request, "groupId", "like '", "%'", "GROUP_ID"),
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
		
		// The built string is returned unchanged to simpleQuery.
		return qb.build();
	}
}
