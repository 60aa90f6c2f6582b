/*
 * Spring MVC controller under /ClaimAccidentsProductAction that creates, deletes, pages, shows and
 * updates ClaimAccidentsProduct records, with ClaimAccidentsProductService doing all data access.
 * The add and update handlers set dates on the bound entity before calling the service and reply
 * with "ret" = "0" and the entity. simpleQuery combines a request-driven filter from
 * getQueryCondition with a checked sort order and page settings in one PageList. productCodeDic
 * returns the service's product dictionary JSON for a recognizee and product.
 */
package com.calronix.ybt.claim.action;

import com.calronix.common.tools.base.action.BaseAction;
import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.utils.VoFieldToColumnName;
import com.calronix.common.tools.jdbc.QueryBuilder;
import com.calronix.ybt.claim.entity.ClaimAccidentsProduct;
import com.calronix.ybt.claim.service.ClaimAccidentsProductService;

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
@RequestMapping("/ClaimAccidentsProductAction")
public class ClaimAccidentsProductAction extends BaseAction {

	private Log LOG = LogFactory.getLog(ClaimAccidentsProductAction.class);

	/**
	 * The service is required, so the controller cannot be created without a
	 * ClaimAccidentsProductService bean.
	 */
	@Autowired(required = true)
	private ClaimAccidentsProductService service;

	@RequestMapping("add")
	@ResponseBody
	public Object add(HttpSession session, HttpServletRequest request,
			HttpServletResponse response, ClaimAccidentsProduct entity) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		LOG.debug("新增信息" + entity);
		// createDate and modifyDate are taken from two separate clock reads, and delFlag starts as
		// "0" for every new row.
		entity.setCreateDate(new Timestamp(System.currentTimeMillis()));
		entity.setModifyDate(new Timestamp(System.currentTimeMillis()));
		entity.setDelFlag("0");
		// The reply's "data" is whatever the service returns, not the object bound from the
		// request.
		entity = service.add(entity);
		modelMap.put("ret", "0");
		modelMap.put("data", entity);
		return modelMap;
	}

	@RequestMapping("deleteById")
	@ResponseBody
	public Object deleteById(HttpSession session, HttpServletRequest request,
			ClaimAccidentsProduct entity) {

		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		// Which rows are removed depends entirely on the fields bound from the request into the
		// entity; the reply does not report how many were affected.
		service.remove(entity);
		modelMap.put("ret", "0");

		return modelMap;
	}

	@RequestMapping("simpleQuery")
	@ResponseBody
	public Object simpleQuery(HttpSession session, HttpServletRequest request,
			PageList<ClaimAccidentsProduct> pageList, int rows, int page,
			ClaimAccidentsProduct entity, String order, String sort) {

		Map<Object, Object> modelMap = new HashMap<Object, Object>();

		// The filter fragment must be on the PageList before getByCondition runs; backFlag=true
		// yields an empty fragment and an unfiltered page.
		pageList.setCondtitonStr(this.getQueryCondition(request));
		pageList.setPageSize(rows);
		pageList.setCurrentPage(page);
		// Order type changes only for "asc" or "desc" in any letter case; a null order fails both
		// equalsIgnoreCase calls and is skipped.
		if ("asc".equalsIgnoreCase(order) || "desc".equalsIgnoreCase(order)) {
			pageList.setOrderType(order);
		}
		// A sort name such as "productNum" passes the word-character check and is converted to its
		// column name; one with spaces or punctuation is dropped and the default order stands.
		if (sort != null && sort.matches("\\w+")) {
			pageList.setOrderField(VoFieldToColumnName.getInstance()
					.convertToColumnField(sort));
		}

		// The PageList returned by the service supplies both the page's items and the total count
		// across all pages.
		pageList = this.service.getByCondition(pageList);

		modelMap.put("rows", pageList.getItems());
		modelMap.put("total", pageList.getTotalCount());

		return modelMap;
	}

	@RequestMapping("findById")
	public Object findById(HttpSession session, HttpServletRequest request,
			long id, String isModify) {

		ModelAndView view = new ModelAndView();
		// Only isModify "0" selects the detail page; anything else, null included, renders the
		// update page with the same entity.
		if ("0".equals(isModify)) {
			view.setViewName("ybt/claim/claimAccidentsProduct/ClaimAccidentsProductDetail");
		} else {
			view.setViewName("ybt/claim/claimAccidentsProduct/ClaimAccidentsProductUpdate");
		}

		ClaimAccidentsProduct entity = service.findByPrimaryKey(id);

		view.addObject("entity", entity);

		return view;
	}

	@RequestMapping("update")
	@ResponseBody
	public Object update(HttpSession session, HttpServletRequest request,
			ClaimAccidentsProduct entity, Long id) {

		Map<Object, Object> modelMap = new HashMap<Object, Object>();

		// The bound entity's own id takes priority, and the id parameter only fills it in when it
		// is null.
		if (entity.getId() == null) {
			entity.setId(id);
		}
		// modifyDate is reset on every update, while createDate is left as the request bound it.
		entity.setModifyDate(new Timestamp(System.currentTimeMillis()));
		service.update(entity);
		modelMap.put("ret", "0");
		modelMap.put("data", entity);
		return modelMap;

	}

	/*** 构造查询条件 */
	private String getQueryCondition(HttpServletRequest request) {

		// A request with backFlag=true returns an empty condition so the grid reloads without
		// filters.
		if ("true".equals(request.getParameter("backFlag"))) {
			return "";
		}
		// Each array entry pairs one request parameter with a column: text fields get "like '"
		// before and "%'" after, a "...Start" date gets ">=to_date('" with a 'YYYY-MM-DD' format
		// and a "...End" date goes through pushConditionEndDate with "<to_date('".
		QueryBuilder queryBuilder = new QueryBuilder() {

			public void andCondition() {

				conditions = new String[] {
						pushCondition(request, "claimRecognizeeInfoId",
								"like '", "%'", "CLAIM_RECOGNIZEE_INFO_ID"),
						pushCondition(request, "productId", "like '", "%'",
								"PRODUCT_ID"),
						pushCondition(request, "productNum", "like '", "%'",
								"PRODUCT_NUM"),
						pushCondition(request, "amount", "like '", "%'",
								"AMOUNT"),
						pushCondition(request, "insurValidateDateStart",
								">=to_date('", "','YYYY-MM-DD')",
								"INSUR_VALIDATE_DATE"),
						pushConditionEndDate(request, "insurValidateDateEnd",
								"<to_date('", "','YYYY-MM-DD')",
								"INSUR_VALIDATE_DATE"),
						pushCondition(request, "insurEndDateStart",
								">=to_date('", "','YYYY-MM-DD')",
								"INSUR_END_DATE"),
						pushConditionEndDate(request, "insurEndDateEnd",
								"<to_date('", "','YYYY-MM-DD')",
								"INSUR_END_DATE"),
						pushCondition(request, "liabilityState", "like '", "%'",
								"LIABILITY_STATE"),
						pushCondition(request, "discountPrem", "like '", "%'",
								"DISCOUNT_PREM"),
						pushCondition(request, "exceptValue", "like '", "%'",
								"EXCEPT_VALUE"),
						pushCondition(request, "payRate", "like '", "%'",
								"PAY_RATE"),
						pushCondition(request, "eliminationPeriod", "like '",
								"%'", "ELIMINATION_PERIOD"),
						pushCondition(request, "limitCommAmount", "like '",
								"%'", "LIMIT_COMM_AMOUNT"),
						pushCondition(request, "secAmount", "like '", "%'",
								"SEC_AMOUNT"),
						pushCondition(request, "secExcpetValue", "like '",
								"%'", "SEC_EXCPET_VALUE"),
						pushCondition(request, "suspendState", "like '", "%'",
								"SUSPEND_STATE"),
						pushCondition(request, "suspendCause", "like '", "%'",
								"SUSPEND_CAUSE"),
						pushCondition(request, "remark", "like '", "%'",
								"REMARK"),
						pushCondition(request, "orgCode", "like '", "%'",
								"ORG_CODE"),
						pushCondition(request, "createUser", "like '", "%'",
								"CREATE_USER"),
						pushCondition(request, "createDateStart",
								">=to_date('", "','YYYY-MM-DD')", "CREATE_DATE"),
						pushConditionEndDate(request, "createDateEnd", "<to_date('",
								"','YYYY-MM-DD')", "CREATE_DATE"),
						pushCondition(request, "modifyUser", "like '", "%'",
								"MODIFY_USER"),
						pushCondition(request, "modifyDateStart",
								">=to_date('", "','YYYY-MM-DD')", "MODIFY_DATE"),
						pushConditionEndDate(request, "modifyDateEnd", "<to_date('",
								"','YYYY-MM-DD')", "MODIFY_DATE"),
						pushCondition(request, "delFlag", "like '", "%'",
								"DEL_FLAG"),
						pushCondition(request, "dataVersion", "like '", "%'",
								"DATA_VERSION") };
			}

		};
		// build() combines the entries set by andCondition into the string given to the PageList.
		return queryBuilder.build();
	}

	/**
	 * Returns the service's product-code dictionary as a JSON string under "json", built from the
	 * entity's claimRecognizeeInfoId and productId.
	 */
	@RequestMapping("productCodeDic")
	@ResponseBody
	public Object productCodeDic(HttpSession session,
			HttpServletRequest request, ClaimAccidentsProduct entity) {
		LOG.debug("被保人清单-理赔：claimRecognizeeInfoId=" + entity.getClaimRecognizeeInfoId());
		LOG.debug("productId"+entity.getProductId());

		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		String json = service.productCodeDic(entity.getClaimRecognizeeInfoId(),entity.getProductId());

		modelMap.put("json", json);

		LOG.debug("险种类型：" + json);

		return modelMap;
	}
}
