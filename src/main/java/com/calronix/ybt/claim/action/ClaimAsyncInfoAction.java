/*
 * Spring MVC controller under /ClaimAsyncInfoAction that creates, deletes, pages, shows and
 * updates ClaimAsyncInfo records through ClaimAsyncInfoService. Unlike plain date stamping, add
 * and update also record the logged-in user's id, read from UserSession, as create or modify user.
 * simpleQuery builds its filter from request parameters in getQueryCondition and accepts an order
 * direction and a sort field only after checking them. findById chooses the detail or update view
 * from isModify.
 */
package com.calronix.ybt.claim.action;

import com.calronix.common.authrity.entity.User;
import com.calronix.common.authrity.utils.UserSession;
import com.calronix.common.tools.base.action.BaseAction;
import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.utils.VoFieldToColumnName;
import com.calronix.common.tools.jdbc.QueryBuilder;
import com.calronix.ybt.claim.entity.ClaimAsyncInfo;
import com.calronix.ybt.claim.service.ClaimAsyncInfoService;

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
@RequestMapping("/ClaimAsyncInfoAction")
public class ClaimAsyncInfoAction extends BaseAction {

	private Log LOG = LogFactory.getLog(ClaimAsyncInfoAction.class);

	@Autowired(required = true)
	private ClaimAsyncInfoService service;

	@RequestMapping("add")
	@ResponseBody
	public Object add(HttpSession session, HttpServletRequest request,
			HttpServletResponse response, ClaimAsyncInfo entity) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		LOG.debug("新增信息" + entity);
		// The session user supplies the id stored as text in both createUser and modifyUser, so
		// add relies on a logged-in user being present.
		User user = UserSession.getUserInfo(request);
		entity.setCreateUser(user.getUserId().toString());
		entity.setModifyUser(user.getUserId().toString());
		// Both timestamps come from separate clock reads, and delFlag starts as "0".
		entity.setCreateDate(new Timestamp(System.currentTimeMillis()));
		entity.setModifyDate(new Timestamp(System.currentTimeMillis()));
		entity.setDelFlag("0");
		// "data" holds the object returned by the service rather than the bound entity.
		entity = service.add(entity);
		modelMap.put("ret", "0");
		modelMap.put("data", entity);
		return modelMap;
	}

	@RequestMapping("deleteById")
	@ResponseBody
	public Object deleteById(HttpSession session, HttpServletRequest request,
			ClaimAsyncInfo entity) {

		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		// The request-bound entity decides what is removed, and "ret" is "0" whenever remove
		// returns normally.
		service.remove(entity);
		modelMap.put("ret", "0");

		return modelMap;
	}

	@RequestMapping("simpleQuery")
	@ResponseBody
	public Object simpleQuery(HttpSession session, HttpServletRequest request,
			PageList<ClaimAsyncInfo> pageList, int rows, int page,
			ClaimAsyncInfo entity, String order, String sort) {

		Map<Object, Object> modelMap = new HashMap<Object, Object>();

		// The condition string is set before paging; with backFlag=true it is empty.
		pageList.setCondtitonStr(this.getQueryCondition(request));
		pageList.setPageSize(rows);
		pageList.setCurrentPage(page);
		// Only "asc" or "desc", ignoring case, changes the order type; any other value keeps the
		// PageList's default.
		if (order != null && ("asc".equalsIgnoreCase(order)
				|| "desc".equalsIgnoreCase(order))) {
			pageList.setOrderType(order);
		}
		// The sort name must start with a letter or underscore and continue with letters, digits
		// or underscores, so "policyCode" passes but "1policy" or "policy code" is ignored.
		if (sort != null && sort.matches("[A-Za-z_][A-Za-z0-9_]*")) {
			pageList.setOrderField(VoFieldToColumnName.getInstance()
					.convertToColumnField(sort));
		}

		pageList = this.service.getByCondition(pageList);

		modelMap.put("rows", pageList.getItems());
		modelMap.put("total", pageList.getTotalCount());

		return modelMap;
	}

	@RequestMapping("findById")
	public Object findById(HttpSession session, HttpServletRequest request,
			long id, String isModify) {

		ModelAndView view = new ModelAndView();
		// isModify "0" selects the detail view; every other value selects the update view.
		if ("0".equals(isModify)) {
			view.setViewName("ybt/claim/claimAsyncInfo/ClaimAsyncInfoDetail");
		} else {
			view.setViewName("ybt/claim/claimAsyncInfo/ClaimAsyncInfoUpdate");
		}

		ClaimAsyncInfo entity = service.findByPrimaryKey(id);

		view.addObject("entity", entity);

		return view;
	}

	@RequestMapping("update")
	@ResponseBody
	public Object update(HttpSession session, HttpServletRequest request,
			ClaimAsyncInfo entity, Long id) {

		Map<Object, Object> modelMap = new HashMap<Object, Object>();

		// The id parameter is used only when no id was bound into the entity.
		if (entity.getId() == null) {
			entity.setId(id);
		}
		// Only modifyUser and modifyDate are overwritten; createUser and createDate keep whatever
		// the request bound.
		User user = UserSession.getUserInfo(request);
		entity.setModifyUser(user.getUserId().toString());
		entity.setModifyDate(new Timestamp(System.currentTimeMillis()));
		service.update(entity);
		modelMap.put("ret", "0");
		modelMap.put("data", entity);
		return modelMap;

	}

	/*** 构造查询条件 */
	private String getQueryCondition(HttpServletRequest request) {

		// backFlag=true bypasses all filters.
		if ("true".equals(request.getParameter("backFlag"))) {
			return "";
		}
		// Each entry names a request parameter, the SQL text around its value and the column, e.g.
		// createDateStart uses ">=to_date('" and "','YYYY-MM-DD')" on CREATE_DATE while
		// createDateEnd goes through pushConditionEndDate with "< to_date('".
		QueryBuilder queryBuilder = new QueryBuilder() {

			public void andCondition() {

				conditions = new String[] {
						pushCondition(request, "claimAsynchronousTaskId",
								"like '", "%'", "CLAIM_ASYNCHRONOUS_TASK_ID"),
						pushCondition(request, "policyId", "like '", "%'",
								"POLICY_ID"),
						pushCondition(request, "policyCode", "like '", "%'",
								"POLICY_CODE"),
						pushCondition(request, "claimAcceptInfoId", "like '",
								"%'", "CLAIM_ACCEPT_INFO_ID"),
						pushCondition(request, "batchCode", "like '", "%'",
								"BATCH_CODE"),
						pushCondition(request, "claimAccidentsInfoId",
								"like '", "%'", "CLAIM_ACCIDENTS_INFO_ID"),
						pushCondition(request, "singleCode", "like '", "%'",
								"SINGLE_CODE"),
						pushCondition(request, "createUser", "like '", "%'",
								"CREATE_USER"),
						pushCondition(request, "createDateStart",
								">=to_date('", "','YYYY-MM-DD')", "CREATE_DATE"),
						pushConditionEndDate(request, "createDateEnd",
								"< to_date('", "','YYYY-MM-DD')", "CREATE_DATE"),
						pushCondition(request, "modifyUser", "like '", "%'",
								"MODIFY_USER"),
						pushCondition(request, "modifyDateStart",
								">=to_date('", "','YYYY-MM-DD')", "MODIFY_DATE"),
						pushConditionEndDate(request, "modifyDateEnd",
								"< to_date('", "','YYYY-MM-DD')", "MODIFY_DATE"),
						pushCondition(request, "delFlag", "like '", "%'",
								"DEL_FLAG"),
						pushCondition(request, "dataVersion", "like '", "%'",
								"DATA_VERSION") };
			}

		};
		return queryBuilder.build();
	}
}
