/*
 * Handles web requests for claim fee class records and leaves all persistence to the injected
 * service. The write endpoints (add, saveInfo, update) stamp timestamps, call the service, and
 * reply with a map whose "ret" is "0" plus the entity; deleteById replies with "ret" only.
 * simpleQuery builds a condition string from request parameters, limits it to one bill, applies
 * paging and sorting, and returns "rows" and "total" for a grid. findById picks a detail or edit
 * view from isModify and attaches the record looked up by primary key.
 */
package com.calronix.ybt.claim.action;

import com.calronix.common.tools.base.action.BaseAction;
import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.utils.VoFieldToColumnName;
import com.calronix.common.tools.jdbc.QueryBuilder;
import com.calronix.ybt.claim.entity.ClaimFeeClassInfo;
import com.calronix.ybt.claim.service.ClaimFeeClassInfoService;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.servlet.ModelAndView;

/**
 * <b>ClaimFeeClassInfoAction</b>
 * <p>
 * 理赔费用分类信息的请求处理类
 * </p>
 */
@Controller
@RequestMapping("/ClaimFeeClassInfoAction")
public class ClaimFeeClassInfoAction extends BaseAction {
	private Log LOG = LogFactory.getLog(ClaimFeeClassInfoAction.class);

	/**
	 * Required injection, so the controller cannot be created without a ClaimFeeClassInfoService
	 * bean, and every endpoint depends on it.
	 */
	@Autowired(required = true)
	private ClaimFeeClassInfoService service;

	/**
	 * 新增记录
	 * 
	 * @param session
	 * @param request
	 * @param entity
	 * @return
	 */
	@ResponseBody
	@RequestMapping("add")
	public Object add(HttpSession session, HttpServletRequest request,
			HttpServletResponse response, ClaimFeeClassInfo entity) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		LOG.debug("新增信息" + entity);
		// Create and modify dates come from two separate clock reads, so they can differ by a
		// millisecond.
		entity.setCreateDate(new Timestamp(System.currentTimeMillis()));
		entity.setModifyDate(new Timestamp(System.currentTimeMillis()));
		// 数据有效
		entity.setDelFlag("0");
		// The returned entity replaces the submitted one, so the reply carries whatever the
		// service hands back.
		entity = service.add(entity);
		modelMap.put("ret", "0");
		modelMap.put("data", entity);
		return modelMap;
	}
	
	/**
	 * 保存/更新 记录
	 * 
	 * @param session
	 * @param request
	 * @param entity
	 * @return
	 */
	@ResponseBody
	@RequestMapping("saveInfo")
	public Object saveInfo(HttpSession session, HttpServletRequest request,
			HttpServletResponse response,String id,String type,String amountMoney,String paySelf,
			String otherDeductedAmount,String reason,String egoSum,Long claimBillInfoId) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		ClaimFeeClassInfo entity = new ClaimFeeClassInfo();
		// A non-empty id selects an update; a null or empty id inserts a new row tied to
		// claimBillInfoId. The update branch sets no bill id, create date or delete flag.
		if(!"".equals(id)&&id!=null){
			// A non-numeric id throws NumberFormatException here, before the service is reached.
			entity.setId(Long.parseLong(id));
			entity.setType(type);
			// Each amount goes through amount(): for example "12.5" becomes 12.5, while null, ""
			// or "  " become null.
			entity.setAmountMoney(amount(amountMoney));
			entity.setPaySelf(amount(paySelf));
			entity.setOtherDeductedAmount(amount(otherDeductedAmount));
			entity.setReason(reason);
			entity.setEgoSum(amount(egoSum));
			entity.setModifyDate(new Timestamp(System.currentTimeMillis()));
			entity = service.update(entity);
		}else{
			entity.setBillInfoId(claimBillInfoId);
			entity.setType(type);
			entity.setAmountMoney(amount(amountMoney));
			entity.setPaySelf(amount(paySelf));
			entity.setOtherDeductedAmount(amount(otherDeductedAmount));
			entity.setReason(reason);
			entity.setEgoSum(amount(egoSum));
			entity.setCreateDate(new Timestamp(System.currentTimeMillis()));
			entity.setModifyDate(new Timestamp(System.currentTimeMillis()));
			// 数据有效
			entity.setDelFlag("0");
			entity = service.add(entity);
		}
		modelMap.put("ret", "0");
		modelMap.put("data", entity);
		return modelMap;
	}
	
	/**
	 * 金额：未填为空，否则按数字读
	 */
	private static Double amount(String value) {
		// StringUtils.isBlank treats null, empty and whitespace-only text as blank; other text
		// that is not a number, such as "abc", makes Double.valueOf throw NumberFormatException.
		return StringUtils.isBlank(value) ? null : Double.valueOf(value);
	}
	
	/**
	 * 删除记录
	 * 
	 * @param session
	 * @param request
	 * @param entity
	 * @return
	 */
	@ResponseBody
	@RequestMapping("deleteById")
	public Object deleteById(HttpSession session, HttpServletRequest request,
			ClaimFeeClassInfo entity) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		// Only the bound entity is passed on; this method does not check which of its fields are
		// filled.
		service.remove(entity);
		modelMap.put("ret", "0");
		return modelMap;
	}

	/**
	 * 根据查询条件分页查询
	 * 
	 * @param session
	 * @param request
	 * @param pageList
	 *            前端传递的分页查询的分页相关参数
	 * @param rows
	 *            分页查询的页面显示行数
	 * @param page
	 *            当前页
	 * @param entity
	 *            检索条件
	 * @param order
	 *            排序方式(比如：DESC(逆序)/ASC(顺序))
	 * @param sort
	 *            排序的字段
	 * @return
	 */
	@SuppressWarnings("unchecked")
	@ResponseBody
	@RequestMapping("simpleQuery")
	public Object simpleQuery(HttpSession session, HttpServletRequest request,
			PageList<ClaimFeeClassInfo> pageList, int rows, int page,
			ClaimFeeClassInfo entity, String order, String sort,Long claimBillInfoId) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		// 根据查询条件构造查询语句
		pageList
				.setCondtitonStr(getQueryCondition(request) + " and bill_info_id=" + claimBillInfoId);
		// 设置分页定义信息
		pageList.setPageSize(rows);
		// Order is applied only when it is asc or desc, ignoring case; any other value leaves the
		// order type unset.
		pageList.setCurrentPage(page);
		// 设置排序方式
		if ("asc".equalsIgnoreCase(order) || "desc".equalsIgnoreCase(order))
			pageList.setOrderType(order);
		// A sort name must consist of word characters only before it is converted to a column
		// name; otherwise no order field is set.
		if (sort != null && sort.matches("\\w+")) {
			pageList.setOrderField(VoFieldToColumnName.getInstance()
					.convertToColumnField(sort));
		}
		// 查询结果为空时补一条空记录
		ClaimFeeClassInfo claimFeeClassInfo = new ClaimFeeClassInfo();
		// A one-item list holding an empty record is prepared before the query, as a fallback.
		List<ClaimFeeClassInfo> list = new ArrayList<ClaimFeeClassInfo>();
		list.add(claimFeeClassInfo);
		pageList = service.getByCondition(pageList);
		// When the query finds nothing, the grid gets that single blank record and a total of 1.
		// Its rows array is therefore never empty.
		if(pageList.getItems().size() == 0 ){
			pageList.setItems(list);
			pageList.setTotalCount(1);
		}

		// The keys "rows" and "total" give the paged result to the grid.
		modelMap.put("rows", pageList.getItems());
		modelMap.put("total", pageList.getTotalCount());
		return modelMap;
	}

	/**
	 * 根据主键查询记录，为查看、修改提供数据
	 * 
	 * @param session
	 * @param request
	 * @param id
	 *            主键
	 * @return
	 */
	@RequestMapping("findById")
	public Object findById(HttpSession session, HttpServletRequest request,
			long id, String isModify) {
		ModelAndView view = new ModelAndView();
		// 查看模式
		if ("0".equals(isModify)) {
			// isModify "0" shows the read-only detail page. Any other value, including null, shows
			// the edit page.
			view.setViewName("ybt/claim/claimFeeClassInfo/ClaimFeeClassInfoDetail");
		}
		// 修改模式
		else {
			view.setViewName("ybt/claim/claimFeeClassInfo/ClaimFeeClassInfoUpdate");
		}
		ClaimFeeClassInfo ClaimFeeClassInfo = service.findByPrimaryKey(id);
		view.addObject("entity", ClaimFeeClassInfo);
		return view;
	}

	/**
	 * 更新记录
	 * 
	 * @param session
	 * @param request
	 * @param entity
	 *            封装的记录，主要是页面参数
	 * @param id
	 *            待更新记录主键（备用）
	 * @return 信息集合，包含错误提示信息，正确信息等
	 */
	@RequestMapping("update")
	@ResponseBody
	public Object update(HttpSession session, HttpServletRequest request,
			ClaimFeeClassInfo entity, Long id) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		// 更新记录主键
		if (entity.getId() == null) {
			// An id bound into the entity takes precedence. The separate id parameter fills it
			// only when the entity has none.
			entity.setId(id);
		}
		// 更新更新信息的变更时间
		entity.setModifyDate(new Timestamp(System.currentTimeMillis()));
		// 更新操作
		service.update(entity);

		modelMap.put("ret", "0");
		modelMap.put("data", entity);
		return modelMap;
	}

	/**
	 * 构造后台查询所需查询字符串
	 * 
	 * @param qca
	 * @return 查询语句
	 */
	private String getQueryCondition(final HttpServletRequest qca) {
		// backFlag "true" drops every request-based filter, so simpleQuery keeps only its bill
		// restriction.
		if ("true".equals(qca.getParameter("backFlag"))) {
			return "";
		} else {
			QueryBuilder queryBuilder = new QueryBuilder() {
				@Override
				public void andCondition() {
					// One entry per request parameter, each giving the parameter name, the text
					// put before and after its value, and the target column. Text fields get a
					// like match ending in %. Dates use to_date with YYYY-MM-DD, with start dates
					// compared by >= and end dates by < through pushConditionEndDate.
					conditions = new String[] {
							pushCondition(qca, "billInfoId", "like '", "%'",
									"BILL_INFO_ID"),
							pushCondition(qca, "productId", "like '", "%'",
									"PRODUCT_ID"),
							pushCondition(qca, "liabId", "like '", "%'",
									"LIAB_ID"),
							pushCondition(qca, "type", "like '", "%'", "TYPE"),
							pushCondition(qca, "amountMoney", "like '", "%'",
									"AMOUNT_MONEY"),
							pushCondition(qca, "paySelf", "like '", "%'",
									"PAY_SELF"),
							pushCondition(qca, "deductedAmount", "like '",
									"%'", "DEDUCTED_AMOUNT"),
							pushCondition(qca, "otherDeductedAmount",
									"like '", "%'", "OTHER_DEDUCTED_AMOUNT"),
							pushCondition(qca, "reason", "like '", "%'",
									"REASON"),
							pushCondition(qca, "orgCode", "like '", "%'",
									"ORG_CODE"),
							pushCondition(qca, "createUser", "like '", "%'",
									"CREATE_USER"),
							pushCondition(qca, "createDateStart",
									">=to_date('", "','YYYY-MM-DD')",
									"CREATE_DATE"),
							pushConditionEndDate(qca, "createDateEnd",
									"<to_date('", "','YYYY-MM-DD')",
									"CREATE_DATE"),
							pushCondition(qca, "modifyUser", "like '", "%'",
									"MODIFY_USER"),
							pushCondition(qca, "modifyDateStart",
									">=to_date('", "','YYYY-MM-DD')",
									"MODIFY_DATE"),
							pushConditionEndDate(qca, "modifyDateEnd", "<to_date('",
									"','YYYY-MM-DD')", "MODIFY_DATE"),
							pushCondition(qca, "delFlag", "like '", "%'",
									"DEL_FLAG"),
							pushCondition(qca, "dataVersion", "like '", "%'",
									"DATA_VERSION") };

				}
			};
			// The built string is what simpleQuery extends with " and bill_info_id=" and the bill
			// id.
			return queryBuilder.build();
		}
	}

}
