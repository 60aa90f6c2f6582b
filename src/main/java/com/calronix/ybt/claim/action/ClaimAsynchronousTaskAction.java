/*
 * Spring MVC controller for asynchronous claim tasks, serving JSON checks, CRUD calls and page
 * jumps under /ClaimAsynchronousTaskAction. The toSign and audit checks first compare the session
 * user with the createUserId parameter. They then answer with a map whose "ret" key is "1" for
 * another user's batch, "0" with "data" when a matching record is found, and "-1" otherwise. Write
 * endpoints stamp the session user and current time before calling ClaimAsynchronousTaskService.
 * simpleQuery joins a parameter-built WHERE fragment from getQueryCondition with an optional org
 * filter from ClaimAcceptInfoService, then pages and sorts through PageList.
 */
package com.calronix.ybt.claim.action;

import com.calronix.common.authrity.entity.User;
import com.calronix.common.authrity.utils.UserSession;
import com.calronix.common.tools.base.action.BaseAction;
import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.utils.VoFieldToColumnName;
import com.calronix.common.tools.jdbc.QueryBuilder;
import com.calronix.ybt.claim.entity.ClaimAcceptInfo;
import com.calronix.ybt.claim.entity.ClaimAsynchronousTask;
import com.calronix.ybt.claim.service.ClaimAcceptInfoService;
import com.calronix.ybt.claim.service.ClaimAsynchronousTaskService;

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
import org.springframework.web.servlet.ModelAndView;

@Controller
@RequestMapping("/ClaimAsynchronousTaskAction")
public class ClaimAsynchronousTaskAction extends BaseAction{
	
	/**
	 * Instance logger; toSign and findAuditOrSign guard with isDebugEnabled so their message
	 * strings are only built when debug output is on.
	 */
	private Log LOG = LogFactory.getLog(ClaimAsynchronousTaskAction.class);
	

	/**
	 * Task service used for the audit count and for every add, remove, update, lookup and paged
	 * query in this controller.
	 */
	@Autowired(required = true)
	private ClaimAsynchronousTaskService service;

	
	/**
	 * Accept-info service used to fetch a batch's sign record or accept record, and to build the
	 * org code list that simpleQuery filters by.
	 */
	@Autowired(required = true)
	private ClaimAcceptInfoService claimAcceptInfoService;
	
	/**
	 *签批验证：验证签批人
	 */
	@RequestMapping(value = "toSign")
	@ResponseBody
	public Object toSign(HttpSession session, HttpServletRequest request,String batchCode,String createUserId) {
		if (LOG.isDebugEnabled()) {
			LOG.debug("验证签批人 ");
		}
		// Long.parseLong throws NumberFormatException when createUserId is null or not numeric, so
		// such a request fails before any map is returned.
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		User user = UserSession.getUserInfo(request);
		if(LOG.isDebugEnabled()){
			LOG.debug("session.userId="+user.getUserId()+"  createUserId="+createUserId);
		}
		if(user.getUserId()!=Long.parseLong(createUserId)){
			//判断批次是否该用户编制
			modelMap.put("ret", "1");
			return modelMap;
		}
		// The condition starts with " and " because it is appended to a WHERE clause;
		// String.valueOf turns a null batchCode into the text "null", and a value such as A'1 is
		// sent as 'A''1'.
		PageList<ClaimAcceptInfo> pageList = new PageList<ClaimAcceptInfo>();
		//单引号转义，防止SQL注入
		String sql=" and batch_code = '"+String.valueOf(batchCode).replace("'", "''")+"'";
		pageList.setCondtitonStr(sql);
		pageList = claimAcceptInfoService.querySignList(pageList);
		// Only the first row of the sign list is returned as "data"; an empty list gives "-1".
		if(pageList.getItems().size()!=0){
			modelMap.put("data", pageList.getItems().get(0));
			modelMap.put("ret", "0");
			return modelMap;
		}else {
			modelMap.put("ret", "-1");
			return modelMap;
		}		
	}
	
	/**
	 *理算验证：验证编制人
	 */
	@RequestMapping(value = "audit")
	@ResponseBody
	public Object audit(HttpSession session, HttpServletRequest request,String batchCode,String createUserId) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		User user = UserSession.getUserInfo(request);
		if(user.getUserId()!=Long.parseLong(createUserId)){
			//判断批次是否该用户编制
			modelMap.put("ret", "1");
			return modelMap;
		}
		// Any positive count of tasks for this creator and batch is enough; the returned "data" is
		// then looked up separately by batch code through the accept-info service.
		int count = service.auditCount(createUserId,batchCode);
		if(count>0){
			ClaimAcceptInfo entity=claimAcceptInfoService.getByBatchCode(batchCode);
			modelMap.put("data", entity);
			modelMap.put("ret", "0");
			return modelMap;
		}else {
			modelMap.put("ret", "-1");
			return modelMap;
		}
	}
	
	
	/**
	 * 跳转到页面方法
	 */
	@RequestMapping(value = "findAuditOrSign")
	public Object findAuditOrSign(HttpSession session, HttpServletRequest request, ClaimAsynchronousTask entity) {
		if (LOG.isDebugEnabled()) {
			LOG.debug("异步任务查询页面跳转  1-理算异步任务 2-签批异步任务"+entity.getTaskType());
		}
		// taskType "1" selects the audit task list; any other value, null included, selects the
		// sign task list, and the bound entity is handed back so the page keeps the values it was
		// called with.
		ModelAndView view = new ModelAndView();
        if("1".equals(entity.getTaskType())) {
        	view.setViewName("ybt/claim/claimAcceptInfo/AsynchronousTaskAuditList");
        }else{
        	view.setViewName("ybt/claim/claimAcceptInfo/AsynchronousTaskSignList");
        }
		view.addObject("entity", entity);
		return view;
	}
	
	/**
	 * 新增方法
	 */
	@RequestMapping(value = "add")
	@ResponseBody
	public Object add(HttpSession session, HttpServletRequest request,HttpServletResponse response, ClaimAsynchronousTask entity) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		LOG.debug("新增信息" + entity);
			// Creator and modifier are both overwritten with the session user's id, whatever the
			// request bound into them.
			User user = UserSession.getUserInfo(request);
			entity.setCreateUser(user.getUserId().toString());
			entity.setModifyUser(user.getUserId().toString());
		// The two timestamps come from separate clock reads, so they can differ by a millisecond;
		// delFlag "0" marks a new, undeleted row.
		entity.setCreateDate(new Timestamp(System.currentTimeMillis()));
		entity.setModifyDate(new Timestamp(System.currentTimeMillis()));
		entity.setDelFlag( "0" );
			entity = service.add(entity);
			modelMap.put("ret", "0");
			modelMap.put("data", entity);
		return modelMap;
	}
	
	/**
	 * 删除行
	 */
	@RequestMapping(value = "deleteById")
	@ResponseBody
	public Object deleteById(HttpSession session, HttpServletRequest request, ClaimAsynchronousTask entity) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		// The bound entity goes straight to the service and the result is not checked, so the
		// reply is "0" unless remove throws.
		service.remove(entity);
		modelMap.put("ret", "0");
		return modelMap;
	}
	
	/**
	 * 简单查询方法
	 */
	@RequestMapping(value = "simpleQuery")
	@ResponseBody
	public Object simpleQuery(HttpSession session, HttpServletRequest request, PageList<ClaimAsynchronousTask> pageList, int rows, int page,
			ClaimAsynchronousTask entity, String order, String sort) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		User user=UserSession.getUserInfo(request);
		// The org filter is added only when the request carries a non-empty createUser and the
		// user's organ id is not the literal "1000000"; the IN list text comes whole from
		// getOrgCodeString.
		String str="";
		if(entity.getCreateUser()!=null&&!"".equals(entity.getCreateUser())){//创建人不为空的时候查看全部任务时
			if(!"1000000".equals(user.getOrganId())){
				str=" and ORG_CODE in "+claimAcceptInfoService.getOrgCodeString(user.getOrganId());
			}
		}
		// Parameter conditions come first and the org filter is appended after them, so both apply
		// together.
		pageList.setCondtitonStr(this.getQueryCondition(request)+str);
		pageList.setPageSize(rows);
		pageList.setCurrentPage(page);
		// Defaults to newest first by create_date; order overrides only when it is asc or desc in
		// any case, and sort only when isFieldName accepts it, after VoFieldToColumnName maps it
		// to a column.
		pageList.setOrderType("desc");
		pageList.setOrderField("create_date");
		if ("asc".equalsIgnoreCase(order) || "desc".equalsIgnoreCase(order)) {
			pageList.setOrderType(order);
		}
		if (sort != null && isFieldName(sort)) {
			pageList.setOrderField(VoFieldToColumnName.getInstance().convertToColumnField(sort) );
		}
		pageList = service.getByCondition(pageList);
		// The reply uses the keys "rows" and "total" for the current page items and the full match
		// count.
		modelMap.put("rows", pageList.getItems());
		modelMap.put("total", pageList.getTotalCount());
		return modelMap;
	}
	
	/**
	 * 跳转到页面方法
	 */
	@RequestMapping(value = "findById")
	public Object findById(HttpSession session, HttpServletRequest request, long id, String isModify) {
		ModelAndView view = new ModelAndView();
        // isModify "0" opens the read-only detail view; any other value, including a missing one,
        // opens the update view.
        if("0".equals(isModify)) {
        	view.setViewName("ybt/sas/claimAsynchronousTask/ClaimAsynchronousTaskDetail");
        }else{
        	view.setViewName("ybt/sas/claimAsynchronousTask/ClaimAsynchronousTaskUpdate");
		}
		ClaimAsynchronousTask entity = service.findByPrimaryKey(id);
		view.addObject("entity", entity);
		return view;
	}
	
	/**
	 * 修改方法
	 */
	@RequestMapping(value = "update")
	@ResponseBody
	public Object update(HttpSession session, HttpServletRequest request, ClaimAsynchronousTask entity, Long id) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		// The separate id parameter is used only when binding left the entity's id null; creator
		// fields are left as bound and only modifier and modify date are stamped.
		if (entity.getId() == null) {
			entity.setId( id );
		}
			User user = UserSession.getUserInfo(request);
			entity.setModifyUser(user.getUserId().toString());
		entity.setModifyDate(new Timestamp(System.currentTimeMillis()));
			service.update(entity);
			modelMap.put("ret", "0");
			modelMap.put("data", entity);
		return modelMap;
	}

	/**
	 * Accepts only non-empty names made of letters, digits and underscores, e.g. "create_date"
	 * passes and "a desc" fails on the space; Unicode letters also pass, and callers check for
	 * null first.
	 */
	private static boolean isFieldName(String name) {
		if (name.length() == 0) {
			return false;
		}
		for (int i = 0; i < name.length(); i++) {
			char c = name.charAt(i);
			if (!Character.isLetterOrDigit(c) && c != '_') {
				return false;
			}
		}
		return true;
	}

	/**
	 * 读取条件内容
	 */
	private String getQueryCondition(final HttpServletRequest request) {
		// backFlag "true" skips every parameter condition and returns an empty string; the org
		// filter in simpleQuery still applies then.
		String backFlag = request.getParameter("backFlag");
		String queryCondition = "";
		if ("true".equals(backFlag)) {
			return queryCondition;
		} 
		// Anonymous QueryBuilder whose andCondition fills the conditions array that build() turns
		// into the returned fragment.
		queryCondition = (new QueryBuilder() {
			public void andCondition() {                                   
				      // Each entry pairs a request parameter with an operator prefix, a suffix and
				      // a column; start dates use >= and end dates use < through
				      // pushConditionEndDate, both as YYYY-MM-DD, while batchCode, policyCode,
				      // taskType and createUser match exactly and the rest use a like prefix.
				      conditions = new String[] {
						  pushCondition(request, "orgCode","like '","%'","ORG_CODE"),
						  pushCondition(request, "createUser","= '","'","CREATE_USER"),
						  pushCondition(request, "createDateStart",">=to_date('","','YYYY-MM-DD')","CREATE_DATE"),
						  pushConditionEndDate(request, "createDateEnd","< to_date('","','YYYY-MM-DD')","CREATE_DATE"),
						  pushCondition(request, "modifyUser","like '","%'","MODIFY_USER"),
						  pushCondition(request, "modifyDateStart",">=to_date('","','YYYY-MM-DD')","MODIFY_DATE"),
						  pushConditionEndDate(request, "modifyDateEnd","< to_date('","','YYYY-MM-DD')","MODIFY_DATE"),
						  pushCondition(request, "delFlag","like '","%'","DEL_FLAG"),
						  pushCondition(request, "dataVersion","like '","%'","DATA_VERSION"),
						  pushCondition(request, "claimAcceptInfoId","like '","%'","CLAIM_ACCEPT_INFO_ID"),
						  pushCondition(request, "batchCode","= '","'","BATCH_CODE"),
						  pushCondition(request, "policyCode","= '","'","POLICY_CODE"),
						  pushCondition(request, "taskType","= '","'","TASK_TYPE"),
						  pushCondition(request, "totalNumber","like '","%'","TOTAL_NUMBER"),
						  pushCondition(request, "endNumber","like '","%'","END_NUMBER"),
						  pushCondition(request, "notNumber","like '","%'","NOT_NUMBER"),
						  pushCondition(request, "claimAccidentsInfoId","like '","%'","CLAIM_ACCIDENTS_INFO_ID")
							};
			}
		}).build();
		return queryCondition;
	}
}
