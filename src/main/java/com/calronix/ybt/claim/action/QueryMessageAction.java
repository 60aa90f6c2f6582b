/*
 * Serves stored query messages as a Spring MVC controller under /QueryMessageAction, with add,
 * delete, paged query, single-record view and update. add and update both read the logged-in user
 * from the request and record that user's id as modifyUser. They also stamp the current time
 * before calling the injected service, and answer with a map whose "ret" is "0". The paged query
 * applies client ordering only after checking it, and findById chooses a detail or update page.
 */
package com.calronix.ybt.claim.action;

import com.calronix.common.authrity.entity.User;
import com.calronix.common.authrity.utils.UserSession;
import com.calronix.common.tools.base.action.BaseAction;
import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.utils.VoFieldToColumnName;
import com.calronix.common.tools.jdbc.QueryBuilder;
import com.calronix.ybt.claim.entity.QueryMessage;
import com.calronix.ybt.claim.service.QueryMessageService;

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

/**
 * <p>Title: QueryMessage</p>
 * <p>Description: action</p>
 */
@Controller
@RequestMapping(value = "/QueryMessageAction")
public class QueryMessageAction extends BaseAction {
	@SuppressWarnings("unused")
	private Log LOG = LogFactory.getLog(QueryMessageAction.class);

	@Autowired(required = true)
	private QueryMessageService service;
	
	/**
	 * 增加
	 * @param entity
	 */
	@RequestMapping(value = "add")
	public @ResponseBody
	Object add(HttpSession session, HttpServletRequest request,
			HttpServletResponse response, QueryMessage entity) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		LOG.debug("新增信息" + entity);
		// The current user's numeric id is stored as text in modifyUser. No create user is set by
		// this handler, so it comes from the request if at all.
		User user = UserSession.getUserInfo(request);
		entity.setModifyUser(user.getUserId().toString());
		// Both timestamps come from the clock at insert time, and delFlag starts as "0",
		// overriding any client values.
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
	 * @param entity
	 */
	@RequestMapping(value = "deleteById")
	public @ResponseBody
	Object deleteById(HttpSession session, HttpServletRequest request, QueryMessage entity) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		service.remove(entity);
		modelMap.put("ret", "0");
		return modelMap;
	}
	
	/**
	 * 简单查询
	 * @param entity
	 */
	@RequestMapping(value = "simpleQuery")
	public @ResponseBody
	Object simpleQuery(HttpSession session, HttpServletRequest request,
			PageList<QueryMessage> pageList, int rows, int page,
			QueryMessage entity, String order, String sort) {
		
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		pageList.setCondtitonStr(getQueryCondition(request));
		pageList.setPageSize(rows);
		pageList.setCurrentPage(page);
		// Order is taken only as asc or desc in any case. sort must be a single \w+ word before it
		// is converted to a column name; anything else leaves the PageList defaults.
		if ("asc".equalsIgnoreCase(order) || "desc".equalsIgnoreCase(order)) {
			pageList.setOrderType(order);
		}
		if (sort != null && sort.matches("\\w+")) {
			pageList.setOrderField(VoFieldToColumnName.getInstance()
					.convertToColumnField(sort));
		}
		pageList = service.getByCondition(pageList);
		modelMap.put("rows", pageList.getItems());
		modelMap.put("total", pageList.getTotalCount());
		return modelMap;
	}
	
	/**
	 * 单条查询
	 */
	@RequestMapping(value = "findById")
	public Object findById(HttpSession session, HttpServletRequest request, long id,
			String isModify) {
		ModelAndView view = new ModelAndView();
		// isModify "0" selects the detail page. Every other value, including none, selects the
		// update page.
		if ("0".equals(isModify)) {
			view
					.setViewName("ybt/T_QUERY_MESSAGE/queryMessage/QueryMessageDetail");
		} else {
			view
					.setViewName("ybt/T_QUERY_MESSAGE/queryMessage/QueryMessageUpdate");
		}
		QueryMessage entity = service.findByPrimaryKey(id);
		view.addObject("entity", entity);
		return view;
	}

	
	/**
	 * 修改
	 * @param entity
	 */
	@RequestMapping(value = "update")
	public @ResponseBody
	Object update(HttpSession session, HttpServletRequest request, QueryMessage entity, Long id) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		// An id bound into the entity wins. The id parameter fills it only when the entity has
		// none.
		if (entity.getId() == null) {
			entity.setId(id);
		}
		// Each update rewrites modifyUser with the current user and refreshes the modify date. The
		// create date is not touched by this handler.
		User user = UserSession.getUserInfo(request);
		entity.setModifyUser(user.getUserId().toString());
		entity.setModifyDate(new Timestamp(System.currentTimeMillis()));
		service.update(entity);
		modelMap.put("ret", "0");
		modelMap.put("data", entity);
		return modelMap;
	}
	
	/**
	 * backFlag=true yields an empty condition, so no request filter applies. Otherwise each entry
	 * maps a request parameter to a column. Text fields are matched with a like prefix and a %
	 * suffix, and date ranges run from an inclusive Start (>=) to a strict End (<) in YYYY-MM-DD
	 * form.
	 */
	private String getQueryCondition(final HttpServletRequest qca) {
		String backFlag = qca.getParameter("backFlag");
		if ("true".equals(backFlag)) {
			return "";
		}
		QueryBuilder builder = new QueryBuilder() {
			@Override
			public void andCondition() {
				this.conditions = new String[] {
									pushCondition(qca, "messageType", "like '", "%'","MESSAGE_TYPE"),
									pushCondition(qca, "state", "like '", "%'","STATE"),
									pushCondition(qca, "errorMessage", "like '", "%'","ERROR_MESSAGE"),
									pushCondition(qca, "requestMessage", "like '", "%'","REQUEST_MESSAGE"),
									pushCondition(qca, "responseMessage", "like '", "%'","RESPONSE_MESSAGE"),
									pushCondition(qca, "createDateStart", ">=to_date('", "','YYYY-MM-DD')","CREATE_DATE"),
									pushConditionEndDate(qca, "createDateEnd", "< to_date('", "','YYYY-MM-DD')","CREATE_DATE"),
									pushCondition(qca, "modifyUser", "like '", "%'","MODIFY_USER"),
									pushCondition(qca, "modifyDateStart", ">=to_date('", "','YYYY-MM-DD')","MODIFY_DATE"),
									pushConditionEndDate(qca, "modifyDateEnd", "< to_date('", "','YYYY-MM-DD')","MODIFY_DATE"),
									pushCondition(qca, "delFlag", "like '", "%'","DEL_FLAG"),
									pushCondition(qca, "dataVersion", "like '", "%'","DATA_VERSION"),
									pushCondition(qca, "keyMessage", "like '", "%'","KEY_MESSAGE")
								};
				 }
		};
		return builder.build();
	}
}
