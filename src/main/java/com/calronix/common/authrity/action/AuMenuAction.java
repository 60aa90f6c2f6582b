/*
 * Serves the web pages and JSON for maintaining menu records and for loading the menu tree of the
 * user in the session. Create, update and delete requests stamp timestamps where needed, call
 * AuMenuService and then redirect to queryAll so that the list is loaded again. The list, detail
 * and edit requests return views filled from the service. simpleQuery builds a filter string from
 * request parameters with getQueryCondition and sets it on the PageList before querying.
 */
package com.calronix.common.authrity.action;

import com.calronix.common.tools.base.action.BaseAction;
import com.calronix.common.authrity.dao.UserDao;
import com.calronix.common.authrity.entity.AuMenu;
import com.calronix.common.authrity.entity.AuMenuItem;
import com.calronix.common.authrity.entity.User;
import com.calronix.common.authrity.service.AuMenuService;
import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.jdbc.QueryBuilder;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.servlet.ModelAndView;

@Controller
@RequestMapping("/AuMenuAction")
public class AuMenuAction extends BaseAction{
/**
 * Logger for the debug messages the request handlers write.
 */
private Log LOG = LogFactory.getLog(AuMenuAction.class);
	@Autowired(required = true)
	private AuMenuService  auMenuServiceImpl;
	@Autowired(required = true)
	private UserDao userDao;
	/**
	 * 新增实体
	 * @param session
	 * @param request
	 * @param auMenu
	 * @return
	 */
	@RequestMapping("add")
	public Object add(HttpSession session,HttpServletRequest request,AuMenu auMenu){
		LOG.debug("新增信息"+auMenu);
		// The two timestamps come from separate clock reads, so they can differ by a millisecond.
		auMenu.setCreateDate(new Timestamp(System.currentTimeMillis()));
		auMenu.setModifyDate(new Timestamp(System.currentTimeMillis()));
		auMenuServiceImpl.add(auMenu);
		// The "redirect:" prefix makes the browser send a new GET request to queryAll.
		return "redirect:/AuMenuAction/queryAll";
	}

	/**
	 * 查看所有实体
	 * @param session
	 * @param request
	 * @param pageList 查询分页集
	 */
	@RequestMapping("queryAll")
	public Object queryAll(HttpSession session,HttpServletRequest request,PageList<AuMenu> pageList, AuMenu auMenu){
		ModelAndView view = new ModelAndView();
		view.setViewName("/authrity/AuMenuList");
		// No condition string is set here, so the query uses whatever PageList holds after request
		// binding.
		pageList = auMenuServiceImpl.getByCondition(pageList);
		view.addObject("pageList", pageList);
		return view;
	}
	/**
	 * 条件查询
	 * @param session
	 * @param request
	 * @param pageList 查询分页集
	 * @param auMenu 模型实体
	 */
	@RequestMapping("simpleQuery")
	public Object simpleQuery(HttpSession session,HttpServletRequest request ,PageList<AuMenu> pageList, AuMenu auMenu){
		ModelAndView view = new ModelAndView();
		view.setViewName("/authrity/AuMenuList");
		// The filter must be set before getByCondition runs; when backFlag is "true" it is an
		// empty string.
		pageList.setCondtitonStr(getQueryCondition(request));
		pageList = auMenuServiceImpl.getByCondition(pageList);
		view.addObject("pageList", pageList);
		// The bound AuMenu is added so the view gets the values that were submitted.
		view.addObject("auMenu", auMenu);
		return view;
	}

	/**
	 * JSP页面查看实体详细
	 * @param session
	 * @param request
	 * @param id  详细实体pk
	 */
	@RequestMapping("findById")
	public Object findById(HttpSession session,HttpServletRequest request,long id){
		ModelAndView view = new ModelAndView();
		view.setViewName("/authrity/AuMenuDetail");
		AuMenu auMenu  =  auMenuServiceImpl.findByPrimaryKey(id);
		view.addObject("auMenu", auMenu);
		return view;
	}
	/**
	 * 根据ID删除实体
	 * @param session
	 * @param request
	 * @param auMenu  待删除实体
	 */
	@RequestMapping("deleteById")
	public Object deleteById(HttpSession session,HttpServletRequest request,AuMenu auMenu){
		// The whole bound entity is passed to remove, so its fields come from the request
		// parameters.
		auMenuServiceImpl.remove(auMenu);
		return "redirect:/AuMenuAction/queryAll";
	}
	/**
	 * 根据id查询实体用于update
	 * @param session
	 * @param request
	 * @param id  实体pk
	 */
	@RequestMapping("findByIdUseUpdate")
	public Object findByIdUseUpdate(HttpSession session,HttpServletRequest request,long id){
		ModelAndView view = new ModelAndView();
		view.setViewName("/authrity/AuMenuUpdate");
		AuMenu auMenu  =  auMenuServiceImpl.findByPrimaryKey(id);
		view.addObject("auMenu", auMenu);
		return view;		
	}
	/**
	 * 修改方法
	 * @param session
	 * @param request
	 * @param auMenu 修改模型实体
	 */
	@RequestMapping("update")
	public Object update(HttpSession session,HttpServletRequest request ,AuMenu auMenu){
		// Only modifyDate is refreshed here; createDate keeps whatever value the request binding
		// gave it.
		auMenu.setModifyDate(new Timestamp(System.currentTimeMillis()));
		auMenuServiceImpl.update(auMenu);
		return "redirect:/AuMenuAction/queryAll";
	}
	
	/**
	 * 根据userId查询一级菜单和二级菜单
	 * @param session
	 * @return
	 */
	@RequestMapping("getMenusList")
	@ResponseBody
	public Map<String,Object> getMenusList(HttpSession session){
		Map<String,Object> modelMap = new HashMap<String,Object>();
		List<AuMenuItem> listMenus = new ArrayList<AuMenuItem>();
		// Expects a User stored under this session attribute; the following line dereferences it
		// at once.
		User user = (User)session.getAttribute("USER_INFO_KEY");
		LOG.debug("收到的userid=" + user.getUserId() + ";username=" + user.getUserName());
		
		// If the DAO returns a matching user, that user gets the super-user menu list, keyed by
		// its own id as a string. Otherwise the menus come from the core list for the session
		// user's id.
		User item = userDao.getByYibtUserNameAndPassword(user);
		if (item != null) {
			LOG.debug("超级用户权限");
			listMenus = auMenuServiceImpl.getMenusList(item.getUserId().toString(), "");
		} else {
			LOG.debug("根据userId=" + user.getUserId() + "获取对应的权限菜单。");
			listMenus = auMenuServiceImpl.getCoreMenusList(user.getUserId(), "");
		}
		
		// @ResponseBody writes this map as the response body, with the menu items under
		// "listMenus".
		modelMap.put("listMenus",listMenus);
		return modelMap;
	}
	/**
	 * 获取查询条件
	 * @return 查询条件字符串
	 */
	private String  getQueryCondition(final HttpServletRequest req ){
		//增加返回标志
		if ("true".equals(req.getParameter("backFlag"))) {
			// The returned empty string clears any filter for this request.
			return "";
		}
		// The anonymous QueryBuilder fills its conditions array when andCondition is called.
		QueryBuilder builder = new QueryBuilder() {				
			@Override
			public void andCondition() {
				// Each of the fifteen calls passes a request parameter name, the fragments "like
				// '" and "%'", and a column name.
				conditions = new String[] 
						{
						
						pushCondition(req,"pid","like '","%'","PID"	)
,
						pushCondition(req,"nodeName","like '","%'","NODE_NAME"	)
,
						pushCondition(req,"gurl","like '","%'","GURL"	)
,
						pushCondition(req,"title","like '","%'","TITLE"	)
,
						pushCondition(req,"target","like '","%'","TARGET"	)
,
						pushCondition(req,"icon","like '","%'","ICON"	)
,
						pushCondition(req,"iconOpen","like '","%'","ICON_OPEN"	)
,
						pushCondition(req,"isopen","like '","%'","ISOPEN"	)
,
						pushCondition(req,"remark","like '","%'","REMARK"	)
,
						pushCondition(req,"createUser","like '","%'","CREATE_USER"	)
,
						pushCondition(req,"createDate","like '","%'","CREATE_DATE"	)
,
						pushCondition(req,"modifyUser","like '","%'","MODIFY_USER"	)
,
						pushCondition(req,"modifyDate","like '","%'","MODIFY_DATE"	)
,
						pushCondition(req,"delFlag","like '","%'","DEL_FLAG"	)
,
						pushCondition(req,"dataVersion","like '","%'","DATA_VERSION"	)

						};
			}
		};
		// The string built here is what simpleQuery sets on the PageList as its condition.
		return builder.build();
	}
}
