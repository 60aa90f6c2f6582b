/*
 * Spring MVC controller for claim beneficiary records under /ClaimBeneInfoAction, passing
 * form-bound ClaimBeneInfo objects to ClaimBeneInfoService. add and update stamp only the create
 * and modify dates, so creator and modifier come solely from request binding. simpleQuery builds
 * its WHERE fragment from request parameters in getQueryCondition, applies paging and validated
 * sort options, and returns grid rows with a total. findById picks a detail or update view from
 * isModify.
 */
package com.calronix.ybt.claim.action;

import com.calronix.common.tools.base.action.BaseAction;
import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.utils.VoFieldToColumnName;
import com.calronix.common.tools.jdbc.QueryBuilder;
import com.calronix.ybt.claim.entity.ClaimBeneInfo;
import com.calronix.ybt.claim.service.ClaimBeneInfoService;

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
@RequestMapping("/ClaimBeneInfoAction")
public class ClaimBeneInfoAction extends BaseAction{
	
	/**
	 * Instance logger, used only for the debug message in add.
	 */
	private Log LOG = LogFactory.getLog(ClaimBeneInfoAction.class);
	

	/**
	 * Beneficiary service behind every endpoint here; required, so the controller cannot be
	 * created without it.
	 */
	@Autowired(required = true)
	private ClaimBeneInfoService service;

	
	/**
	 * 新增方法
	 */
	@RequestMapping(value = "add")
	@ResponseBody
	public Object add(HttpSession session, HttpServletRequest request,HttpServletResponse response, ClaimBeneInfo entity) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		LOG.debug("新增信息" + entity);
		// The two timestamps come from separate clock reads and can differ by a millisecond;
		// delFlag "0" marks a new, undeleted row, and the entity returned by the service is what
		// the reply carries.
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
	public Object deleteById(HttpSession session, HttpServletRequest request, ClaimBeneInfo entity) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		// The result of remove is not checked, so the reply is "0" unless the service throws.
		service.remove(entity);
		modelMap.put("ret", "0");
		return modelMap;
	}
	
	/**
	 * 简单查询方法
	 */
	@RequestMapping(value = "simpleQuery")
	@ResponseBody
	public Object simpleQuery(HttpSession session, HttpServletRequest request, PageList<ClaimBeneInfo> pageList, int rows, int page,
			ClaimBeneInfo entity, String order, String sort) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		// No org filter is added here; the condition is only what getQueryCondition builds, empty
		// when backFlag is "true".
		pageList.setCondtitonStr(this.getQueryCondition(request));
		pageList.setPageSize(rows);
		pageList.setCurrentPage(page);
		// No default order is set first, so when order or sort fails its check, the PageList keeps
		// whatever order settings it already carries.
		if ("asc".equalsIgnoreCase(order) || "desc".equalsIgnoreCase(order)) {
			pageList.setOrderType(order);
		}
		if (sort != null && isFieldName(sort)) {
			pageList.setOrderField(VoFieldToColumnName.getInstance().convertToColumnField(sort) );
		}
		// The reply maps "rows" to the current page items and "total" to the full match count.
		pageList = service.getByCondition(pageList);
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
        // isModify "0" opens the detail view; any other value, null included, opens the update
        // view.
        if("0".equals(isModify)) {
        	view.setViewName("ybt/claim/claimBeneInfo/ClaimBeneInfoDetail");
        }else{
        	view.setViewName("ybt/claim/claimBeneInfo/ClaimBeneInfoUpdate");
		}
		ClaimBeneInfo entity = service.findByPrimaryKey(id);
		view.addObject("entity", entity);
		return view;
	}
	
	/**
	 * 修改方法
	 */
	@RequestMapping(value = "update")
	@ResponseBody
	public Object update(HttpSession session, HttpServletRequest request, ClaimBeneInfo entity, Long id) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		// Falls back to the separate id parameter only when binding left the entity's id null;
		// only the modify date is stamped before the update.
		if (entity.getId() == null) {
			entity.setId( id );
		}
		entity.setModifyDate(new Timestamp(System.currentTimeMillis()));
			service.update(entity);
			modelMap.put("ret", "0");
			modelMap.put("data", entity);
		return modelMap;
	}

	/**
	 * True only for non-empty strings of letters, digits and underscores, which keeps a sort value
	 * like "birthday" but rejects "birthday desc" before it reaches the ORDER BY.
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
		// backFlag "true" returns an empty fragment, so the query is unfiltered apart from paging
		// and sort.
		String backFlag = request.getParameter("backFlag");
		String queryCondition = "";
		if ("true".equals(backFlag)) {
			return queryCondition;
		} 
		// Anonymous QueryBuilder subclass whose andCondition fills the conditions array that
		// build() joins into the fragment.
		queryCondition = (new QueryBuilder() {
			public void andCondition() {                                   
				      // Birthday, create and modify dates each get a >= start and a < end bound in
				      // YYYY-MM-DD form, the end through pushConditionEndDate; every other field
				      // is matched with a like prefix.
				      conditions = new String[] {
						  pushCondition(request, "claimRecognizeeInfoId","like '","%'","CLAIM_RECOGNIZEE_INFO_ID"),
						  pushCondition(request, "beneType","like '","%'","BENE_TYPE"),
						  pushCondition(request, "beneOrder","like '","%'","BENE_ORDER"),
						  pushCondition(request, "realName","like '","%'","REAL_NAME"),
						  pushCondition(request, "gender","like '","%'","GENDER"),
						  pushCondition(request, "birthdayStart",">=to_date('","','YYYY-MM-DD')","BIRTHDAY"),
						  pushConditionEndDate(request, "birthdayEnd","<to_date('","','YYYY-MM-DD')","BIRTHDAY"),
						  pushCondition(request, "certiType","like '","%'","CERTI_TYPE"),
						  pushCondition(request, "certiCode","like '","%'","CERTI_CODE"),
						  pushCondition(request, "mobileTel","like '","%'","MOBILE_TEL"),
						  pushCondition(request, "beneRate","like '","%'","BENE_RATE"),
						  pushCondition(request, "relationId","like '","%'","RELATION_ID"),
						  pushCondition(request, "legalBene","like '","%'","LEGAL_BENE"),
						  pushCondition(request, "orgCode","like '","%'","ORG_CODE"),
						  pushCondition(request, "createUser","like '","%'","CREATE_USER"),
						  pushCondition(request, "createDateStart",">=to_date('","','YYYY-MM-DD')","CREATE_DATE"),
						  pushConditionEndDate(request, "createDateEnd","<to_date('","','YYYY-MM-DD')","CREATE_DATE"),
						  pushCondition(request, "modifyUser","like '","%'","MODIFY_USER"),
						  pushCondition(request, "modifyDateStart",">=to_date('","','YYYY-MM-DD')","MODIFY_DATE"),
						  pushConditionEndDate(request, "modifyDateEnd","<to_date('","','YYYY-MM-DD')","MODIFY_DATE"),
						  pushCondition(request, "delFlag","like '","%'","DEL_FLAG"),
						  pushCondition(request, "dataVersion","like '","%'","DATA_VERSION")
							};
			}
		}).build();
		return queryCondition;
	}
}
