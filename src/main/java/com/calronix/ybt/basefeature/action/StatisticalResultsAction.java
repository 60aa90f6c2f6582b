/*
 * Spring MVC controller that exposes JSON endpoints under /StatisticalResultsAction to add, page
 * through, load, delete and update statistical result records via the injected
 * StatisticalResultsService. Each handler binds request parameters into a StatisticalResults
 * entity or a PageList and passes it to the service. Write handlers reply with a map holding ret
 * "0", and paged search replies with rows and total. Before querying, simpleQuery checks order
 * with isSortDirection and sort with isSortField and drops either value if it fails. It then
 * builds a WHERE fragment from request parameters with getQueryCondition and hands that to the
 * service as the page list's condition string.
 */
package com.calronix.ybt.basefeature.action;

import com.calronix.common.tools.base.action.BaseAction;
import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.utils.VoFieldToColumnName;
import com.calronix.common.tools.jdbc.QueryBuilder;
import com.calronix.ybt.basefeature.entity.StatisticalResults;
import com.calronix.ybt.basefeature.service.StatisticalResultsService;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 统计结果表 Action类
 */
@Controller
@RequestMapping(value = "/StatisticalResultsAction")
public class StatisticalResultsAction extends BaseAction {
	/* 记录日志 */
	private Log LOG = LogFactory.getLog(StatisticalResultsAction.class);
	/**
	 * 统计结果表 Service
	 */
	@Autowired(required = true)
	private StatisticalResultsService statisticalResultsServiceImpl;

	/**
	 * 统计结果表添加
	 * @param session
	 * @param request
	 * @param statisticalResults
	 * @return
	 */
	@RequestMapping(value = "add")
	public @ResponseBody
	Object add(HttpSession session, HttpServletRequest request, StatisticalResults statisticalResults) {
		Map<Object, Object> modelMap = new HashMap();
		LOG.debug("新增信息"+statisticalResults);
		// The object the service returns replaces the request-bound entity, so the data in the
		// response is what add gave back, not the raw form input.
		statisticalResults = statisticalResultsServiceImpl.add(statisticalResults);
		
		// ret is set to "0" unconditionally, and nothing here catches errors, so an exception from
		// the service propagates instead of producing another ret value.
		modelMap.put("ret", "0");
		modelMap.put("data",statisticalResults);
		
		return modelMap;
	}
	
	
	/**
	 * 普通查询
	 * 
	 * @param Integer
	 *            rows
	 * @param Integer
	 *            page
	 * @param PageList
	 *            <StatisticalResults> pageList
	 * @param StatisticalResults
	 *            statisticalResults
	 * @param String
	 *            order
	 * @param String
	 *            sort
	 * @return
	 */
	@RequestMapping(value = "simpleQuery")
	public @ResponseBody
	Object simpleQuery(HttpSession session, HttpServletRequest request, int rows, int page, PageList<StatisticalResults> pageList, StatisticalResults statisticalResults, String order, String sort) {
		// An order that fails the check is set to null rather than rejected, so setOrderType is
		// never called for it; for example "asc, DESC" passes but "asc;x" is dropped.
		if (order != null && !isSortDirection(order)) {
			order = null;
		}
		// sort must be one or more word-character names separated by commas, spaces allowed, such
		// as "hospitalName, id"; a value like "a.b" is nulled and no order field is set.
		if (sort != null && !isSortField(sort)) {
			sort = null;
		}
		
		Map<Object, Object> modelMap = new HashMap();
		
		// The filter comes only from request parameters; the bound statisticalResults entity is
		// not read by this method.
		pageList.setCondtitonStr(getQueryCondition(request));
		pageList.setPageSize(rows);
		pageList.setCurrentPage(page);
		if (order != null) {
			pageList.setOrderType(order);
		}
		if (sort != null) {
			pageList.setOrderField(VoFieldToColumnName.getInstance().convertToColumnField(sort));
		}
		
		
		// The service returns the filled page list, and its items and total count become the
		// rows/total pair that a paged grid reads.
		pageList = statisticalResultsServiceImpl.getByCondition(pageList);
		
		modelMap.put("rows", pageList.getItems());
		modelMap.put("total", pageList.getTotalCount());
		
		return modelMap;
	}
	
	@RequestMapping(value = "findById")
	public @ResponseBody
	Object findById(HttpSession session, HttpServletRequest request, long id) {
		// The entity is returned bare, not wrapped in a ret/data map like the other handlers here.
		StatisticalResults statisticalResults = statisticalResultsServiceImpl.findByPrimaryKey(id);
		return statisticalResults;
	}
	
	@RequestMapping(value = "deleteById")
	public @ResponseBody
	Object deleteById(HttpSession session, HttpServletRequest request,StatisticalResults statisticalResults) {
		// remove receives the whole bound entity, so which bound fields pick the row is up to the
		// service; the reply carries only ret.
		statisticalResultsServiceImpl.remove(statisticalResults);
		
		Map<Object, Object> modelMap = new HashMap();
		
		modelMap.put("ret", "0");
		
		return modelMap;
	}
	
	
	@RequestMapping(value = "update")
	public @ResponseBody
	Object update(HttpSession session, HttpServletRequest request, StatisticalResults statisticalResults) {
		// Any return value from update is not captured, so the response echoes the entity exactly
		// as it was bound from the request.
		statisticalResultsServiceImpl.update(statisticalResults);
		Map<Object, Object> modelMap = new HashMap();
		modelMap.put("ret", "0");
		modelMap.put("data", statisticalResults);
		
		return modelMap;
	}
	/**
	 * split with limit -1 keeps empty trailing parts, so every comma-separated part must trim to
	 * asc or desc, ignoring case; "asc," yields an empty last part and fails. Callers only invoke
	 * this when order is non-null.
	 */
	private static boolean isSortDirection(String order) {
		for (String part : order.split(",", -1)) {
			String p = part.trim();
			if (!"asc".equalsIgnoreCase(p) && !"desc".equalsIgnoreCase(p)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * matches tests the whole string: each name is word characters only (letters, digits,
	 * underscore), names are separated by commas, and whitespace is allowed around them. An empty
	 * string fails because at least one name is required.
	 */
	private static boolean isSortField(String sort) {
		return sort.matches("\\s*\\w+\\s*(,\\s*\\w+\\s*)*");
	}

	/**
	 * When backFlag is "true" no filters are read and the result is an empty string. Otherwise the
	 * anonymous QueryBuilder fills conditions with one pushCondition entry per searchable
	 * parameter. Each entry pairs a request parameter name with its column and wraps the value in
	 * a LIKE pattern that ends in %, and build() turns the set into the fragment that simpleQuery
	 * stores.
	 */
	private String getQueryCondition(final HttpServletRequest  qca) {
		//backFlag=true 时不从 request 里读取查询条件
		if("true".equals(qca.getParameter("backFlag"))){
			return "";
		}	
		String sql = new QueryBuilder() {
			public void andCondition() {
				conditions = new String[] {
					pushCondition(qca, "id", "like '", "%'", "ID"),
					pushCondition(qca, "registerId", "like '", "%'", "REGISTER_ID"),
					pushCondition(qca, "unCpnstNo", "like '", "%'", "UN_CPNST_NO"),
					pushCondition(qca, "rcptId", "like '", "%'", "RCPT_ID"),
					pushCondition(qca, "rcptNum", "like '", "%'", "RCPT_NUM"),
					pushCondition(qca, "cntrId", "like '", "%'", "CNTR_ID"),
					pushCondition(qca, "icd10DiseaseCode", "like '", "%'", "ICD10_DISEASE_CODE"),
					pushCondition(qca, "hospitalCode", "like '", "%'", "HOSPITAL_CODE"),
					pushCondition(qca, "hospitalName", "like '", "%'", "HOSPITAL_NAME"),
					pushCondition(qca, "medNum", "like '", "%'", "MED_NUM"),
					pushCondition(qca, "expenMode", "like '", "%'", "EXPEN_MODE"),
					pushCondition(qca, "expenType", "like '", "%'", "EXPEN_TYPE"),
					pushCondition(qca, "expenBegin", "like '", "%'", "EXPEN_BEGIN"),
					pushCondition(qca, "expenEnd", "like '", "%'", "EXPEN_END"),
					pushCondition(qca, "applAmnt", "like '", "%'", "APPL_AMNT"),
					pushCondition(qca, "deductAmnt", "like '", "%'", "DEDUCT_AMNT"),
					pushCondition(qca, "socialPayAmnt", "like '", "%'", "SOCIAL_PAY_AMNT"),
					pushCondition(qca, "otherPayAmnt", "like '", "%'", "OTHER_PAY_AMNT"),
					pushCondition(qca, "vcCreateUser", "like '", "%'", "VC_CREATE_USER"),
					pushCondition(qca, "dtCreateDate", "like '", "%'", "DT_CREATE_DATE"),
					pushCondition(qca, "vcModifyUser", "like '", "%'", "VC_MODIFY_USER"),
					pushCondition(qca, "dtModifyDate", "like '", "%'", "DT_MODIFY_DATE"),
					pushCondition(qca, "cIsDeleted", "like '", "%'", "C_IS_DELETED"),
					pushCondition(qca, "vcCreateOrg", "like '", "%'", "VC_CREATE_ORG"),
					pushCondition(qca, "orgCode", "like '", "%'", "ORG_CODE"),
					pushCondition(qca, "medicalSeq", "like '", "%'", "MEDICAL_SEQ"),
					pushCondition(qca, "deductedCause", "like '", "%'", "DEDUCTED_CAUSE"),
					pushCondition(qca, "remark", "like '", "%'", "REMARK"),
					pushCondition(qca, "pushFlag", "like '", "%'", "PUSH_FLAG"),
					pushCondition(qca, "ruleCodeValue", "like '", "%'", "RULE_CODE_VALUE"),
					pushCondition(qca, "ruleCode", "like '", "%'", "RULE_CODE"),
					pushCondition(qca, "arg1", "like '", "%'", "ARG1"),
					pushCondition(qca, "arg2", "like '", "%'", "ARG2"),
					pushCondition(qca, "arg3", "like '", "%'", "ARG3"),
					pushCondition(qca, "arg4", "like '", "%'", "ARG4"),
					pushCondition(qca, "arg5", "like '", "%'", "ARG5"),
					pushCondition(qca, "arg6", "like '", "%'", "ARG6"),
					pushCondition(qca, "arg7", "like '", "%'", "ARG7"),
					pushCondition(qca, "arg8", "like '", "%'", "ARG8"),
					pushCondition(qca, "arg9", "like '", "%'", "ARG9"),
					pushCondition(qca, "arg10", "like '", "%'", "ARG10"),
				 };
			}
		}.build();
		return sql;
	}
}
