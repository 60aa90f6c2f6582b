/*
 * Spring MVC controller for claim product liability records under /ClaimExpandProductLiabAction,
 * delegating to ClaimExpandProductLiabService. add sets creator and modifier from the session user
 * and stamps both dates, while update stamps only modifier and modify date. simpleQuery pages and
 * sorts results filtered by conditions that getQueryCondition builds from request parameters, and
 * findById chooses a detail or update view. Every JSON reply is a map with "ret" "0" or grid
 * "rows" and "total".
 */
package com.calronix.ybt.claim.action;

import com.calronix.common.authrity.entity.User;
import com.calronix.common.authrity.utils.UserSession;
import com.calronix.common.tools.base.action.BaseAction;
import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.utils.VoFieldToColumnName;
import com.calronix.common.tools.jdbc.QueryBuilder;
import com.calronix.ybt.claim.entity.ClaimExpandProductLiab;
import com.calronix.ybt.claim.service.ClaimExpandProductLiabService;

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
@RequestMapping("/ClaimExpandProductLiabAction")
public class ClaimExpandProductLiabAction extends BaseAction{
	
	/**
	 * Instance logger, used only for the debug message in add.
	 */
	private Log LOG = LogFactory.getLog(ClaimExpandProductLiabAction.class);
	

	/**
	 * Liability service behind every endpoint in this controller.
	 */
	@Autowired(required = true)
	private ClaimExpandProductLiabService service;

	
	/**
	 * 新增方法
	 */
	@RequestMapping(value = "add")
	@ResponseBody
	public Object add(HttpSession session, HttpServletRequest request,HttpServletResponse response, ClaimExpandProductLiab entity) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		LOG.debug("新增信息" + entity);
			// Creator and modifier are overwritten with the session user's id, so values sent in
			// the request for them are discarded.
			User user = UserSession.getUserInfo(request);
			entity.setCreateUser(user.getUserId().toString());
			entity.setModifyUser(user.getUserId().toString());
		// Separate clock reads give the two timestamps, which can differ by a millisecond; delFlag
		// "0" marks the row as not deleted.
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
	public Object deleteById(HttpSession session, HttpServletRequest request, ClaimExpandProductLiab entity) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		// The service result is not checked, so "0" is returned unless remove throws.
		service.remove(entity);
		modelMap.put("ret", "0");
		return modelMap;
	}
	
	/**
	 * 简单查询方法
	 */
	@RequestMapping(value = "simpleQuery")
	@ResponseBody
	public Object simpleQuery(HttpSession session, HttpServletRequest request, PageList<ClaimExpandProductLiab> pageList, int rows, int page,
			ClaimExpandProductLiab entity, String order, String sort) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		// The condition is only the parameter-built fragment; no org restriction is added here.
		pageList.setCondtitonStr(this.getQueryCondition(request));
		pageList.setPageSize(rows);
		pageList.setCurrentPage(page);
		// Without a default, an order or sort value that fails its check leaves the PageList's
		// existing order settings unchanged.
		if ("asc".equalsIgnoreCase(order) || "desc".equalsIgnoreCase(order)) {
			pageList.setOrderType(order);
		}
		if (sort != null && isFieldName(sort)) {
			pageList.setOrderField(VoFieldToColumnName.getInstance().convertToColumnField(sort) );
		}
		// The reply maps "rows" to the current page and "total" to the full match count.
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
        // isModify "0" opens the detail view; anything else, including a missing parameter, opens
        // the update view.
        if("0".equals(isModify)) {
        	view.setViewName("ybt/claim/claimExpandProductLiab/ClaimExpandProductLiabDetail");
        }else{
        	view.setViewName("ybt/claim/claimExpandProductLiab/ClaimExpandProductLiabUpdate");
		}
		ClaimExpandProductLiab entity = service.findByPrimaryKey(id);
		view.addObject("entity", entity);
		return view;
	}
	
	/**
	 * 修改方法
	 */
	@RequestMapping(value = "update")
	@ResponseBody
	public Object update(HttpSession session, HttpServletRequest request, ClaimExpandProductLiab entity, Long id) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		// The id parameter fills in only when binding left the entity's id null; creator and
		// create date stay as bound.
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
	 * True only for non-empty strings of letters, digits and underscores, e.g. "liabName" passes
	 * and "liab-name" fails on the hyphen.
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
		// backFlag "true" returns an empty fragment so no parameter filter is applied.
		String backFlag = request.getParameter("backFlag");
		String queryCondition = "";
		if ("true".equals(backFlag)) {
			return queryCondition;
		} 
		// Anonymous QueryBuilder whose andCondition fills the conditions array that build() turns
		// into the returned fragment.
		queryCondition = (new QueryBuilder() {
			public void andCondition() {                                   
				      // Create and modify dates get a >= start and a < end bound in YYYY-MM-DD
				      // form, the end through pushConditionEndDate; all other fields, policyCode
				      // included, use a like prefix match.
				      conditions = new String[] {
						  pushCondition(request, "claimPolicyInfoId","like '","%'","CLAIM_POLICY_INFO_ID"),
						  pushCondition(request, "policyId","like '","%'","POLICY_ID"),
						  pushCondition(request, "policyCode","like '","%'","POLICY_CODE"),
						  pushCondition(request, "dummynum","like '","%'","DUMMYNUM"),
						  pushCondition(request, "productId","like '","%'","PRODUCT_ID"),
						  pushCondition(request, "productName","like '","%'","PRODUCT_NAME"),
						  pushCondition(request, "liabId","like '","%'","LIAB_ID"),
						  pushCondition(request, "liabName","like '","%'","LIAB_NAME"),
						  pushCondition(request, "exceptAmount","like '","%'","EXCEPT_AMOUNT"),
						  pushCondition(request, "payRate","like '","%'","PAY_RATE"),
						  pushCondition(request, "amount","like '","%'","AMOUNT"),
						  pushCondition(request, "orgCode","like '","%'","ORG_CODE"),
						  pushCondition(request, "createUser","like '","%'","CREATE_USER"),
						  pushCondition(request, "createDateStart",">=to_date('","','YYYY-MM-DD')","CREATE_DATE"),
						  pushConditionEndDate(request, "createDateEnd","< to_date('","','YYYY-MM-DD')","CREATE_DATE"),
						  pushCondition(request, "modifyUser","like '","%'","MODIFY_USER"),
						  pushCondition(request, "modifyDateStart",">=to_date('","','YYYY-MM-DD')","MODIFY_DATE"),
						  pushConditionEndDate(request, "modifyDateEnd","< to_date('","','YYYY-MM-DD')","MODIFY_DATE"),
						  pushCondition(request, "delFlag","like '","%'","DEL_FLAG"),
						  pushCondition(request, "dataVersion","like '","%'","DATA_VERSION")
							};
			}
		}).build();
		return queryCondition;
	}
}
