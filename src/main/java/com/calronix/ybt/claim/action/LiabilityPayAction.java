/*
 * Serves liability pay records under /LiabilityPayAction with add, delete, two paged queries, a
 * single-record view and update. updateAll saves a batch: it takes two JSON array strings, one of
 * liability pay rows and one of claim bill rows. It cleans and parses both through toUpdateJson,
 * converts them into entity arrays and clears their compensate-information fields. It then passes
 * both lists, the accident id and the session user to service.updateAll in a single call. The
 * paged queries apply client ordering only after checking it, and findById picks a detail or
 * update view.
 */
package com.calronix.ybt.claim.action;

import com.calronix.common.authrity.entity.User;
import com.calronix.common.authrity.utils.UserSession;
import com.calronix.common.tools.base.action.BaseAction;
import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.utils.VoFieldToColumnName;
import com.calronix.common.tools.jdbc.QueryBuilder;
import com.calronix.ybt.claim.entity.ClaimBillInfo;
import com.calronix.ybt.claim.entity.LiabilityPay;
import com.calronix.ybt.claim.service.LiabilityPayService;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import net.sf.json.JSONArray;
import net.sf.json.JsonConfig;
import net.sf.json.processors.JsonValueProcessor;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.servlet.ModelAndView;

/**
 * <p>Title: LiabilityPay</p>
 * <p>Description: action</p>
 */
@Controller
@RequestMapping(value = "/LiabilityPayAction")
public class LiabilityPayAction extends BaseAction {
	@SuppressWarnings("unused")
	private Log LOG = LogFactory.getLog(LiabilityPayAction.class);
	/**
	 * This pattern is shared by every call of the value processor in toUpdateJson, which uses it
	 * to render java.sql.Date values as text such as 2020-01-31.
	 */
	private static String format = "yyyy-MM-dd";

	@Autowired(required = true)
	private LiabilityPayService service;
	/**
	 * The bill-info string is parsed before the liability string. Both are required, because
	 * toUpdateJson calls replace on its argument first. An empty array "[]" adds no rows, but
	 * service.updateAll is still called with an empty list.
	 */
	@RequestMapping(value = "updateAll")
	public @ResponseBody
	Object updateAll(HttpSession session, HttpServletRequest request, String updated, long accidentsInfoId, String billInfoUpdated) {
		List<LiabilityPay> list = new ArrayList<LiabilityPay>();
		List<ClaimBillInfo> billInfoList = new ArrayList<ClaimBillInfo>();
		JSONArray billInfoArray = toUpdateJson(billInfoUpdated);
		JSONArray array = toUpdateJson(updated);
		// json-lib's JSONArray.toArray builds one bean of the given class per array element and
		// returns it as Object, hence the casts.
		ClaimBillInfo[] billInfoRulesettings = (ClaimBillInfo[]) JSONArray.toArray(billInfoArray, ClaimBillInfo.class);
		LiabilityPay[] Rulesettings = (LiabilityPay[]) JSONArray.toArray(array, LiabilityPay.class);
		for(ClaimBillInfo element: billInfoRulesettings){
			// Every parsed row has its compensate-information field set to null before it is
			// listed. The service therefore never receives that field from the client in this
			// batch.
			element.setCompensateInfomation(null);
			LOG.debug("需要修改的数据"+ element.toString());
			billInfoList.add(element);
		}
		for(LiabilityPay element: Rulesettings){
			element.setCompensateInformation(null);
			LOG.debug("需要修改的数据"+ element.toString());
			list.add(element);
		}
		// The user is read from the request and handed to the service together with the accident
		// id. "ret" is "0" once service.updateAll returns.
		User user = UserSession.getUserInfo(request);
		service.updateAll(accidentsInfoId, user, list, billInfoList);
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		modelMap.put("ret", "0");
		return modelMap;
	}
	/**
	 * 增加
	 * @param entity
	 */
	@RequestMapping(value = "add")
	public @ResponseBody
	Object add(HttpSession session, HttpServletRequest request,
			HttpServletResponse response, LiabilityPay entity) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		LOG.debug("新增信息" + entity);
		// Only delFlag is preset to "0" on insert; no dates are stamped by this handler.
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
	Object deleteById(HttpSession session, HttpServletRequest request, LiabilityPay entity) {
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
			PageList<LiabilityPay> pageList, int rows, int page,
			LiabilityPay entity, String order, String sort) {
		
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		pageList.setCondtitonStr(getQueryCondition(request));
		pageList.setPageSize(rows);
		pageList.setCurrentPage(page);
		// Order is accepted only as asc or desc in any letter case, otherwise the PageList default
		// stays. A sort must match \w+ (letters, digits, underscore) before it is converted to a
		// column name. For example, "pay_amount desc" fails because of the space, so no order
		// field is set.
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
	 * Runs the same filter, paging and ordering checks as simpleQuery and returns the same rows
	 * and total map.
	 */
	@RequestMapping(value = "auditSmpleQuery")
	public @ResponseBody
	Object auditSmpleQuery(HttpSession session, HttpServletRequest request,
			PageList<LiabilityPay> pageList, int rows, int page,
			LiabilityPay entity, String order, String sort) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		pageList.setCondtitonStr(getQueryCondition(request));
		pageList.setPageSize(rows);
		pageList.setCurrentPage(page);
		if ("asc".equalsIgnoreCase(order) || "desc".equalsIgnoreCase(order)) {
			pageList.setOrderType(order);
		}
		if (sort != null && sort.matches("\\w+")) {
			pageList.setOrderField(VoFieldToColumnName.getInstance()
					.convertToColumnField(sort));
		}
		pageList = service.getByCondition(pageList);
		for (Object object : pageList.getItems()) {
		}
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
		// Only isModify "0" shows the detail page. Any other value, or none, shows the update
		// page.
		if ("0".equals(isModify)) {
			view
					.setViewName("ybt/claim/liabilityPay/LiabilityPayDetail");
		} else {
			view
					.setViewName("ybt/claim/liabilityPay/LiabilityPayUpdate");
		}
		LiabilityPay entity = service.findByPrimaryKey(id);
		view.addObject("entity", entity);
		return view;
	}

	
	/**
	 * 修改
	 * @param entity
	 */
	@RequestMapping(value = "update")
	public @ResponseBody
	Object update(HttpSession session, HttpServletRequest request, LiabilityPay entity, Long id) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		// The entity reaches the service exactly as bound. The separate id parameter is not copied
		// into it, so the record id must arrive as an entity field.
		service.update(entity);
		modelMap.put("ret", "0");
		modelMap.put("data", entity);
		return modelMap;
	}
	

	/**
	 * Returns an empty condition when backFlag=true. Otherwise it builds one condition per column,
	 * and amount columns are also matched with a like prefix. Each date range has an inclusive
	 * start (>=) and a strict end (<) in YYYY-MM-DD form.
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
									pushCondition(qca, "claimAccidentsInfoId", "like '", "%'","CLAIM_ACCIDENTS_INFO_ID"),
									pushCondition(qca, "policyId", "like '", "%'","POLICY_ID"),
									pushCondition(qca, "policyCode", "like '", "%'","POLICY_CODE"),
									pushCondition(qca, "policyType", "like '", "%'","POLICY_TYPE"),
									pushCondition(qca, "productId", "like '", "%'","PRODUCT_ID"),
									pushCondition(qca, "liabId", "like '", "%'","LIAB_ID"),
									pushCondition(qca, "applySum", "like '", "%'","APPLY_SUM"),
									pushCondition(qca, "payAmount", "like '", "%'","PAY_AMOUNT"),
									pushCondition(qca, "calcuAmount", "like '", "%'","CALCU_AMOUNT"),
									pushCondition(qca, "personAccountAmount", "like '", "%'","PERSON_ACCOUNT_AMOUNT"),
									pushCondition(qca, "publicAccountAmount", "like '", "%'","PUBLIC_ACCOUNT_AMOUNT"),
									pushCondition(qca, "jointAccountAmount", "like '", "%'","JOINT_ACCOUNT_AMOUNT"),
									pushCondition(qca, "diffValue", "like '", "%'","DIFF_VALUE"),
									pushCondition(qca, "compensateInformation", "like '", "%'","COMPENSATE_INFORMATION"),
									pushCondition(qca, "orgCode", "like '", "%'","ORG_CODE"),
									pushCondition(qca, "createUser", "like '", "%'","CREATE_USER"),
									pushCondition(qca, "createDateStart", ">=to_date('", "','YYYY-MM-DD')","CREATE_DATE"),
									pushConditionEndDate(qca, "createDateEnd", "<to_date('", "','YYYY-MM-DD')","CREATE_DATE"),
									pushCondition(qca, "modifyUser", "like '", "%'","MODIFY_USER"),
									pushCondition(qca, "modifyDateStart", ">=to_date('", "','YYYY-MM-DD')","MODIFY_DATE"),
									pushConditionEndDate(qca, "modifyDateEnd", "<to_date('", "','YYYY-MM-DD')","MODIFY_DATE"),
									pushCondition(qca, "delFlag", "like '", "%'","DEL_FLAG"),
									pushCondition(qca, "dataVersion", "like '", "%'","DATA_VERSION")
									 };
				 }
		};
		return builder.build();
	}
	
	/**
	 * Removes each backslash that is directly followed by a literal tab, newline or carriage
	 * return, together with that character, then parses the text as a JSON array. For example, a
	 * backslash followed by a tab between a and b becomes "ab".
	 */
	private JSONArray toUpdateJson(String updated) {
		LOG.debug("需要修改的数据"+ updated);
		updated = updated.replace("\\\t", "");
		updated = updated.replace("\\\n", "");
		updated = updated.replace("\\\r", "");
		LOG.debug("需要修改的数据"+ updated);
		JSONArray array = null;
		
		if (updated != null) {
			JsonConfig jsonConfig = new JsonConfig();
			// The processor is registered under the class of updated, that is String. It formats a
			// java.sql.Date with the yyyy-MM-dd pattern, turns null into an empty string and
			// otherwise uses toString.
			jsonConfig.registerJsonValueProcessor(updated.getClass(),
					new JsonValueProcessor() {
						@Override
						public Object processArrayValue(Object value,
								JsonConfig jsonConfig) {
							if (value instanceof Date) {
								// A new SimpleDateFormat is made on each call because that class
								// is not thread-safe, and requests may run concurrently.
								SimpleDateFormat sdf = new SimpleDateFormat(
										format);
								return sdf.format(value);
							}
							return value == null ? "" : value.toString(); // 有值返回，null返回""
						}

						public Object processObjectValue(String key,
								Object value, JsonConfig jsonConfig) {
							if (value instanceof Date) {
								SimpleDateFormat sdf = new SimpleDateFormat(
										format);
								return sdf.format(value);
							}
							return value == null ? "" : value.toString(); // 有值返回，null返回""
						}
					});
			// json-lib parses the cleaned text using the config above, and the resulting array is
			// what updateAll converts into beans.
			array = JSONArray.fromObject(updated, jsonConfig);
			return array;
		}
		return null;
	}
}
