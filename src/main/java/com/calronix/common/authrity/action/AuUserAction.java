/*
 * Serves the user-administration endpoints under /AuUserAction: login, create, paged search, view
 * or edit page, single and batch delete, and update, each delegating persistence to the injected
 * AuUserService. Login puts the returned User into the HTTP session under "USER_INFO_KEY". The
 * JSON endpoints answer with a map holding "ret" set to "0" after the service call returns, plus
 * "data" or "rows"/"total" where there is a result. simpleQuery builds its filter from raw request
 * parameters through getQueryCondition and pages through a PageList that the service fills in.
 */
package com.calronix.common.authrity.action;

import com.calronix.common.authrity.entity.AuUser;
import com.calronix.common.authrity.entity.User;
import com.calronix.common.authrity.service.AuUserService;
import com.calronix.common.tools.base.action.BaseAction;
import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.utils.VoFieldToColumnName;
import com.calronix.common.tools.jdbc.QueryBuilder;

import java.sql.Timestamp;
import java.util.Arrays;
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
import org.springframework.web.servlet.ModelAndView;

@Controller
@RequestMapping("/AuUserAction")
public class AuUserAction  extends BaseAction{
private Log LOG = LogFactory.getLog(AuUserAction.class);
	/**
	 * With required set to true, the application context fails to start if no AuUserService bean
	 * can be injected here.
	 */
	@Autowired(required = true)
	private AuUserService  auUserServiceImpl;
	/**
	 * 用户登录后台接口
	 * @param session
	 * @param request
	 * @param username 用户名
	 * @param password 密码
	 * @return 登录返回结果
	 */
	@RequestMapping("login")
	@ResponseBody
	public Map<String,Object> login(HttpSession session,HttpServletRequest request,String username,String password){
		// On a failed login the map stays empty, so callers tell success from failure only by the
		// presence of "logined" with value 0.
		Map<String,Object> modelMap = new HashMap<String,Object>();
		LOG.debug("登录信息操作，从前台页面传入后台的数据为：username="+username);
		User user  = auUserServiceImpl.login(username,password);
		if(user != null) {
			session.setAttribute("USER_INFO_KEY", user);
			modelMap.put("logined", 0);
		}
		return modelMap;
	}
	
	/**
	 * 新增实体
	 * @param session
	 * @param request
	 * @param response
	 * @param auUser
	 * @return
	 */
	@RequestMapping("add")
	@ResponseBody
	public Object add(HttpSession session,HttpServletRequest request,HttpServletResponse response,AuUser auUser){

		Map<Object,Object> modelMap=new HashMap<Object, Object>();
		LOG.debug("新增信息"+auUser);
		// Timestamps sent by the client are kept; only missing ones are filled with the current
		// time.
		if(auUser.getCreateDate()==null){
			auUser.setCreateDate(new Timestamp(System.currentTimeMillis()));
		}
		if(auUser.getModifyDate()==null){
			auUser.setModifyDate(new Timestamp(System.currentTimeMillis()));
		}
		// Every new record starts at data version 1, overriding any version bound from the
		// request.
		auUser.setDataVersion(new Long(1));
		// The response carries the entity the service returns, not the one bound from the request.
		auUser = auUserServiceImpl.add(auUser);
		modelMap.put("ret", "0");
		modelMap.put("data", auUser);
		return modelMap;
	}

	/**
	 * 条件查询
	 * @param session
	 * @param request
	 * @param pageList 查询分页集
	 * @param auUser 模型实体
	 */
	@RequestMapping("simpleQuery")
	@ResponseBody()
	public Object simpleQuery(HttpSession session,HttpServletRequest request ,
			PageList<AuUser> pageList, int rows, int page, AuUser auUser,
					String order, String sort){
		Map<Object,Object> modelMap=new HashMap<Object, Object>();
		pageList.setCondtitonStr(getQueryCondition(request));
		pageList.setPageSize(rows);
		pageList.setCurrentPage(page);
		// Only "asc" or "desc", in any letter case, reaches setOrderType; any other value,
		// including null, leaves the page list's order type untouched.
		if ("asc".equalsIgnoreCase(order) || "desc".equalsIgnoreCase(order)) {
			pageList.setOrderType(order);
		}
		// The sort field must be one or more word characters (letters, digits, underscore), so
		// "userName" is converted to a column name while "user name" or an empty string is
		// skipped.
		if (sort != null && sort.matches("\\w+")) {
			pageList.setOrderField(VoFieldToColumnName.getInstance().convertToColumnField(sort));
		}

		// The service returns the filled page list; its items and total count become the "rows"
		// and "total" keys of the reply.
		pageList = auUserServiceImpl.getByCondition(pageList);
		modelMap.put("rows", pageList.getItems());
		modelMap.put("total", pageList.getTotalCount());

		return modelMap;
	}

	/**
	 * JSP页面查看实体详细
	 * @param session
	 * @param request
	 * @param id  详细实体pk
	 * @param isModify 为"0"时查看详细，否则进入修改页面
	 */
	@RequestMapping("findById")
	public Object findById(HttpSession session,HttpServletRequest request,long id,String isModify){
		ModelAndView view = new ModelAndView();
		// Only the exact string "0" opens the detail view; any other value, including a missing
		// parameter, opens the update view.
		if ("0".equals(isModify)){
			view.setViewName("common/authrity/auUser/AuUserDetail");
		}else{
			view.setViewName("common/authrity/auUser/AuUserUpdate");
		}
		
		AuUser auUser  =  auUserServiceImpl.findByPrimaryKey(id);
		view.addObject("auUser", auUser);
		return view;
	}
	/**
	 * 根据ID删除实体
	 * @param session
	 * @param request
	 * @param auUser  待删除实体
	 * @return 
	 */
	@RequestMapping("deleteById")
	@ResponseBody()
	public Object deleteById(HttpSession session,HttpServletRequest request,AuUser auUser){
		Map<String,Object> modelMap = new HashMap<String,Object>();
		auUserServiceImpl.remove(auUser);
		modelMap.put("ret", "0");
		return modelMap;
	}
	/**
	 * @param session
	 * @param request
	 * @param list
	 * @return
	 */
	@RequestMapping("deleteByIds")
	@ResponseBody
	public Object deleteByIds(HttpSession session, HttpServletRequest request,Long[] list){
		Map<Object,Object> modelMap = new HashMap<Object, Object>();
		auUserServiceImpl.batchDeleteByIds(Arrays.asList(list));
		modelMap.put("ret", "0");
		return modelMap;	
	}
	
	/**
	 * 修改方法
	 * @param session
	 * @param request
	 * @param auUser 修改模型实体
	 * @param id
	 */
	@RequestMapping("update")
	@ResponseBody()
	public Object update(HttpSession session,HttpServletRequest request ,AuUser auUser,Long id){
		// Unlike add, the modify date is always overwritten with the current time, even if the
		// client sent one.
		auUser.setModifyDate(new Timestamp(System.currentTimeMillis()));
		Map<Object,Object> modelMap=new HashMap<Object, Object>();
		// The separate id parameter is used only when the entity bound from the form has no id of
		// its own.
		if(auUser.getId()==null){
			auUser.setId(id);
		}
		auUser = auUserServiceImpl.update(auUser);
		modelMap.put("ret", "0");
		modelMap.put("data", auUser);
		return modelMap;
	}
	/**
	 * 获取查询条件
	 * @return 查询条件字符串
	 */
	private String  getQueryCondition(final HttpServletRequest req ){
		//增加返回标志
		if ("true".equals(req.getParameter("backFlag"))) {
			// When backFlag is "true" the query runs with an empty condition string, so no request
			// parameter filters the result.
			return "";
		}
		// The anonymous subclass fills the inherited conditions array in andCondition, and build()
		// then turns that array into the returned condition string.
		QueryBuilder builder = new QueryBuilder() {				
			@Override
			public void andCondition() {
				// Each entry names a request parameter, the SQL text placed before and after its
				// value, and the target column. startDate and endDate both target MODIFY_DATE,
				// with >= and < giving a range that includes the start day and excludes the end
				// day.
				conditions = new String[] 
						{
						
						pushCondition(req,"userName","like '","%'","USER_NAME"	)
,
						pushCondition(req,"password","like '","%'","PASSWORD"	)
,
						pushCondition(req,"forbiddenFlag","like '","%'","FORBIDDEN_FLAG"	)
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
						pushCondition(req,"employeeId","like '","%'","EMPLOYEE_ID"	)
,
						pushCondition(req,"userType","like '","%'","USER_TYPE"	)
,
						pushCondition(req,"delFlag","like '","%'","DEL_FLAG"	)
,
						pushCondition(req,"dataVersion","like '","%'","DATA_VERSION"	)
,
						pushCondition(req,"startDate",">=to_date('","','YYYY-MM-DD')","MODIFY_DATE"	)
,
						pushConditionEndDate(req,"endDate","<to_date('","','YYYY-MM-DD')","MODIFY_DATE"	)
						
						};
			}
		};
		return builder.build();
	}
}
