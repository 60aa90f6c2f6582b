/*
 * Spring MVC controller under /ClaimAccidentsPLAction that creates, deletes, pages, shows and
 * updates ClaimAccidentsPL records, passing each bound entity to ClaimAccidentsPLService. The add
 * and update handlers stamp dates before calling the service and answer with a map holding "ret" =
 * "0" and the entity. simpleQuery takes its filter text from getQueryCondition and checks the
 * client's sort input before paging. accidentsPLDic takes a JSON string from the service and, when
 * no liability is chosen, uses the injected accidentsProductMap to mark a default liability as
 * selected in that string.
 */
package com.calronix.ybt.claim.action;

import com.calronix.common.tools.base.action.BaseAction;
import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.utils.VoFieldToColumnName;
import com.calronix.common.tools.jdbc.QueryBuilder;
import com.calronix.ybt.claim.entity.ClaimAccidentsPL;
import com.calronix.ybt.claim.entity.ClaimAccidentsProduct;
import com.calronix.ybt.claim.service.ClaimAccidentsPLService;

import java.sql.Timestamp;
import java.util.HashMap;
import java.util.LinkedHashMap;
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
@RequestMapping("/ClaimAccidentsPLAction")
public class ClaimAccidentsPLAction extends BaseAction {

	private Log LOG = LogFactory.getLog(ClaimAccidentsPLAction.class);

	@Autowired(required = true)
	private ClaimAccidentsPLService service;
	/**
	 * Injected map from a product id's string form to the liability label that accidentsPLDic
	 * preselects when the client sends no liabId.
	 */
	@Autowired(required = true)
	private LinkedHashMap<String, String> accidentsProductMap;

	@RequestMapping("add")
	@ResponseBody
	public Object add(HttpSession session, HttpServletRequest request,
			HttpServletResponse response, ClaimAccidentsPL entity) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		LOG.debug("新增信息" + entity);
		// Each timestamp comes from its own currentTimeMillis call, so createDate and modifyDate
		// can differ by a millisecond; new rows start with delFlag "0".
		entity.setCreateDate(new Timestamp(System.currentTimeMillis()));
		entity.setModifyDate(new Timestamp(System.currentTimeMillis()));
		entity.setDelFlag("0");
		// The entity is replaced by the service's return value, so "data" carries what the service
		// handed back, not the bound request object.
		entity = service.add(entity);
		modelMap.put("ret", "0");
		modelMap.put("data", entity);
		return modelMap;
	}

	@RequestMapping("deleteById")
	@ResponseBody
	public Object deleteById(HttpSession session, HttpServletRequest request,
			ClaimAccidentsPL entity) {

		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		// The entity is bound from request parameters, so the fields the client sent decide what
		// the service removes; the reply is "0" whenever remove returns without throwing.
		service.remove(entity);
		modelMap.put("ret", "0");

		return modelMap;
	}

	@RequestMapping("simpleQuery")
	@ResponseBody
	public Object simpleQuery(HttpSession session, HttpServletRequest request,
			PageList<ClaimAccidentsPL> pageList, int rows, int page,
			ClaimAccidentsPL entity, String order, String sort) {

		Map<Object, Object> modelMap = new HashMap<Object, Object>();

		// The filter fragment is set on the PageList before the service runs; with backFlag=true
		// it is empty and no filters apply.
		pageList.setCondtitonStr(this.getQueryCondition(request));
		pageList.setPageSize(rows);
		pageList.setCurrentPage(page);
		// Only "asc" or "desc", in any case, is accepted; a null or other value leaves the
		// PageList's existing order type unchanged.
		if ("asc".equalsIgnoreCase(order) || "desc".equalsIgnoreCase(order)) {
			pageList.setOrderType(order);
		}
		// The sort name must be one or more word characters (letters, digits, underscore), e.g.
		// "liabName" passes and is mapped to a column name, while "liab name" is ignored.
		if (sort != null && sort.matches("\\w+")) {
			pageList.setOrderField(VoFieldToColumnName.getInstance()
					.convertToColumnField(sort));
		}

		// The service fills the same PageList with the current page's items and the total row
		// count, which the grid reads as "rows" and "total".
		pageList = this.service.getByCondition(pageList);

		modelMap.put("rows", pageList.getItems());
		modelMap.put("total", pageList.getTotalCount());

		return modelMap;
	}

	@RequestMapping("findById")
	public Object findById(HttpSession session, HttpServletRequest request,
			long id, String isModify) {

		ModelAndView view = new ModelAndView();
		// isModify "0" opens the read-only detail view; any other value, including a missing one,
		// opens the update form.
		if ("0".equals(isModify)) {
			view.setViewName("ybt/claim/claimAccidentsPL/ClaimAccidentsPLDetail");
		} else {
			view.setViewName("ybt/claim/claimAccidentsPL/ClaimAccidentsPLUpdate");
		}

		ClaimAccidentsPL entity = service.findByPrimaryKey(id);

		view.addObject("entity", entity);

		return view;
	}

	@RequestMapping("update")
	@ResponseBody
	public Object update(HttpSession session, HttpServletRequest request,
			ClaimAccidentsPL entity, Long id) {

		Map<Object, Object> modelMap = new HashMap<Object, Object>();

		// An id bound into the entity wins; the separate id parameter is used only when the
		// entity's id is null.
		if (entity.getId() == null) {
			entity.setId(id);
		}
		// Only modifyDate is refreshed here; createDate and delFlag are sent to the service as
		// bound from the request.
		entity.setModifyDate(new Timestamp(System.currentTimeMillis()));
		service.update(entity);
		modelMap.put("ret", "0");
		modelMap.put("data", entity);
		return modelMap;

	}

	/*** 构造查询条件 */
	private String getQueryCondition(HttpServletRequest request) {

		// backFlag=true skips every filter and returns an empty condition.
		if ("true".equals(request.getParameter("backFlag"))) {
			return "";
		}
		// The anonymous QueryBuilder fills its conditions array with one pushCondition or
		// pushConditionEndDate result per request parameter, each given the parameter name, the
		// SQL text to put before and after the value, and the column; build() then produces the
		// fragment.
		QueryBuilder queryBuilder = new QueryBuilder() {

			public void andCondition() {

				conditions = new String[] {
						pushCondition(request, "claimAccidentsProductId",
								"like '", "%'", "CLAIM_ACCIDENTS_PRODUCT_ID"),
						pushCondition(request, "liabId", "like '", "%'",
								"LIAB_ID"),
						pushCondition(request, "liabName", "like '", "%'",
								"LIAB_NAME"),
						pushCondition(request, "exceptAmount", "like '", "%'",
								"EXCEPT_AMOUNT"),
						pushCondition(request, "payRate", "like '", "%'",
								"PAY_RATE"),
						pushCondition(request, "eliminationPeriod", "like '",
								"%'", "ELIMINATION_PERIOD"),
						pushCondition(request, "limitCommAmount", "like '",
								"%'", "LIMIT_COMM_AMOUNT"),
						pushCondition(request, "secAmount", "like '", "%'",
								"SEC_AMOUNT"),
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
		return queryBuilder.build();
	}

	@RequestMapping("accidentsPLDic")
	@ResponseBody
	public Object accidentsPLDic(HttpSession session,
			HttpServletRequest request, ClaimAccidentsProduct entity, Long liabId) {

		LOG.debug("被保人清单-理赔：claimRecognizeeInfoId=" + entity.getClaimRecognizeeInfoId());
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		
		LOG.debug("默认的责任：" + accidentsProductMap);
		// tempKey stays null when the client sends a liabId, so the "liabId" entry in the reply is
		// null in that case.
		String tempKey=null;
		//如果没有选择责任，则按照产品编码设置默认选中的责任
		if(liabId==null) {
			// The lookup key is the product id as text, e.g. product id 1001 looks up "1001"; a
			// product with no entry leaves tempKey null.
			tempKey=accidentsProductMap.get(entity.getProductId().toString());
			LOG.debug("默认的责任key：" + entity.getProductId() + "  value:" + tempKey);
		}
		// liabId is passed through even when null; the service builds the dictionary JSON for this
		// recognizee and product.
		String json = service.accidentsPLDic(entity.getClaimRecognizeeInfoId(), entity.getProductId(), liabId);
		if(liabId==null) {
			// For tempKey "A" the first occurrence of label:'A' becomes selected:true,label:'A';
			// replaceFirst reads searchKey as a regular expression, and a null tempKey searches
			// for label:'null'.
			String searchKey = "label:'" + tempKey + "'";
			String selectedKey = "selected:true,label:'" + tempKey + "'";
			json = json.replaceFirst(searchKey, selectedKey);
		}
		
		modelMap.put("json", json);
		modelMap.put("liabId", tempKey);
		LOG.debug("险种类型：" + json);
		return modelMap;
	}
	/**
	 * Only the product id reaches the service here; liabId is unused and claimRecognizeeInfoId is
	 * only logged.
	 */
	@RequestMapping("accidentsBillTypeDic")
	@ResponseBody
	public Object accidentsBillTypeDic(HttpSession session,
			HttpServletRequest request, ClaimAccidentsProduct entity, Long liabId) {

		LOG.debug("被保人清单-理赔：claimRecognizeeInfoId=" + entity.getClaimRecognizeeInfoId());
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		
		String json = service.accidentsBillTypeDic( entity.getProductId());
		
		modelMap.put("json", json);
		LOG.debug("票据类型：" + json);
		return modelMap;
	}
}
