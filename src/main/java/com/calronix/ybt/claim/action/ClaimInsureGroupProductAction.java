/*
 * Spring MVC controller that adds, deletes, updates, shows and pages group-product records. The
 * JSON endpoints return a map: writes put "ret" as "0" and, for add and update, the entity under
 * "data"; queries put "rows" and "total". Paged queries build a condition string from request
 * parameters in getQueryCondition, set page size, page number and an optional checked sort on the
 * bound PageList, and pass it to ClaimInsureGroupProductService. When flag is "is",
 * simpleQueryByGroupId first walks the requested page, writes a default GroupInsuranceAlgorithm
 * link for each row without an arithmetic name, and then queries again.
 */
package com.calronix.ybt.claim.action;

import com.calronix.common.authrity.entity.User;
import com.calronix.common.authrity.utils.UserSession;
import com.calronix.common.tools.base.action.BaseAction;
import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.utils.VoFieldToColumnName;
import com.calronix.common.tools.jdbc.QueryBuilder;
import com.calronix.ybt.claim.entity.ClaimInsureGroupProduct;
import com.calronix.ybt.claim.entity.GroupInsuranceAlgorithm;
import com.calronix.ybt.claim.service.ClaimInsureGroupProductService;
import com.calronix.ybt.claim.service.GroupInsuranceAlgorithmService;

import java.sql.Timestamp;
import java.util.HashMap;
import java.util.List;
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
@RequestMapping("/ClaimInsureGroupProductAction")
public class ClaimInsureGroupProductAction extends BaseAction {

	private Log LOG = LogFactory.getLog(ClaimInsureGroupProductAction.class);

	/**
	 * Backs every CRUD call and paged lookup in this controller.
	 */
	@Autowired(required = true)
	private ClaimInsureGroupProductService service;
	
	/**
	 * Used only by simpleQueryByGroupId to write default algorithm links.
	 */
	@Autowired(required = true)
	private GroupInsuranceAlgorithmService groupInsuranceAlgorithmService;
			
	/**	  
	 * 新增方法  
	 * @param request
	 * @param response
	 * @param entity
	 * @return
	 */ 
	@RequestMapping("add")	 
	@ResponseBody
	public Object add(HttpSession session, HttpServletRequest request,HttpServletResponse response, ClaimInsureGroupProduct entity) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		
		LOG.debug("新增信息"+entity);  
		// Both timestamps come from separate clock reads, so they can differ by a millisecond;
		// delFlag "0" marks the row live, which the nvl(DEL_FLAG,0)=0 filter in
		// simpleQueryByGroupId matches.
		entity.setCreateDate(new Timestamp(System.currentTimeMillis()));
		entity.setModifyDate(new Timestamp(System.currentTimeMillis()));
		entity.setDelFlag("0");
		// Reassigned so the response carries the entity that service.add returns rather than the
		// request-bound object.
		entity = service.add(entity);
		
		// No catch is present, so a failing add propagates as an exception and "ret" is only ever
		// "0" here.
		modelMap.put("ret", "0");
		modelMap.put("data", entity);		 
		return modelMap;
	}

	/**
	 * 根据主键删除  
	 * @param request
	 * @param entity
	 * @return
	 */
	@RequestMapping("deleteById")
	@ResponseBody
	public Object deleteById(HttpSession session, HttpServletRequest request,ClaimInsureGroupProduct entity) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		service.remove(entity);
		modelMap.put("ret", "0");
		return modelMap;
	}

	/** 
	 * 分页查询 
	 * @param request
	 * @param pageList
	 * @param rows
	 * @param page
	 * @param entity 
	 * @param order
	 * @param sort
	 * @return
	 */  
	@RequestMapping("simpleQuery")
	@ResponseBody
	public Object simpleQuery(HttpSession session, HttpServletRequest request, PageList<ClaimInsureGroupProduct> pageList ,int rows,int page,
		ClaimInsureGroupProduct entity, String order, String sort) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		
		// The condition is empty when backFlag is "true", leaving only paging and sorting.
		pageList.setCondtitonStr(getQueryCondition(request));//设置查询条件
		pageList.setPageSize(rows);
		pageList.setCurrentPage(page);
		// Only an exact asc or desc in any case is accepted; e.g. "DESC" is set, "descending" or
		// null leaves the PageList's own order type.
		if ("asc".equalsIgnoreCase(order) || "desc".equalsIgnoreCase(order)) {
			pageList.setOrderType(order);
		}
		// The sort field must be one or more word characters before conversion; e.g. "productNum"
		// passes, "productNum desc" fails on the space and no order field is set.
		if (sort != null && sort.matches("\\w+")) {
			pageList.setOrderField(VoFieldToColumnName.getInstance().convertToColumnField(sort));
		}
		// The returned PageList supplies both the page items and the total count.
		pageList = service.getByCondition(pageList);
		modelMap.put("rows", pageList.getItems());
		modelMap.put("total", pageList.getTotalCount());
		
		return modelMap;
	}

	/** 
	 * 分页查询 
	 * @param request
	 * @param pageList
	 * @param rows
	 * @param page
	 * @param entity 
	 * @param order
	 * @param sort
	 * @return
	 */  
	@RequestMapping("simpleQueryByGroupId")
	@ResponseBody
	public Object simpleQueryByGroupId(HttpSession session, HttpServletRequest request, PageList<ClaimInsureGroupProduct> pageList ,int rows,int page,
		ClaimInsureGroupProduct entity, String order, String sort,long insureGroupId, String flag,long policyId) {
		// A fresh instance is created for each row that needs a link; this variable only holds the
		// latest one.
		GroupInsuranceAlgorithm entityAlgorithm = null;
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		
		String str = getQueryCondition(request);
		// Group and live-row filters follow the request filters; e.g. insureGroupId 42 adds " and
		// CLAIM_INSURE_GROUP_ID=42 and nvl(DEL_FLAG,0)=0", so a null DEL_FLAG counts as live.
		pageList.setCondtitonStr(str+" and CLAIM_INSURE_GROUP_ID="+insureGroupId+" and nvl(DEL_FLAG,0)=0");//设置查询条件
		pageList.setPageSize(rows);
		pageList.setCurrentPage(page);
		if ("asc".equalsIgnoreCase(order) || "desc".equalsIgnoreCase(order)) {
			pageList.setOrderType(order);
		}
		if (sort != null && sort.matches("\\w+")) {
			pageList.setOrderField(VoFieldToColumnName.getInstance().convertToColumnField(sort));
		}
		// Any flag other than "is", including null, skips the link pass and goes straight to the
		// final query.
		if("is".equals(flag)){
			// This first query reads the same page the caller asked for, so only rows on that page
			// are examined.
			pageList = service.getByCondition(pageList);
		
			List<ClaimInsureGroupProduct> list = pageList.getItems();	
			for(ClaimInsureGroupProduct lt : list){
			
				// A null arithmetic name marks a product with no algorithm linked yet.
				if(lt.getArithmeticName() == null){
					entityAlgorithm = new GroupInsuranceAlgorithm();
					LOG.debug("组与险种算法关联新增信息"+entity);  
					User user = UserSession.getUserInfo(request);			
					entityAlgorithm.setCreateUser(user.getUserId().toString());
					entityAlgorithm.setModifyUser(user.getUserId().toString());	
					entityAlgorithm.setCreateDate(new Timestamp(System.currentTimeMillis()));
					entityAlgorithm.setModifyDate(new Timestamp(System.currentTimeMillis()));
					entityAlgorithm.setDelFlag("0");
					entityAlgorithm.setArithmeticCode("out_arithmetic");//默认定额			
					entity.setOrgCode(user.getOrganId());			
					entityAlgorithm.setInsureGroupId(insureGroupId);
					entityAlgorithm.setPolicyId(policyId);
					entityAlgorithm.setProductId(lt.getProductId());
					// A non-null, non-zero groupInfoAlId means a link row already exists, so its
					// id is passed to the service; null or 0 leaves the id unset.
					Long	 groupInfoAlId = lt.getGroupInfoAlId();		
					if(groupInfoAlId!=null && groupInfoAlId!=0 ){
						entityAlgorithm.setId(groupInfoAlId);//设置ID	
						LOG.debug("险种组算法已关联id="+groupInfoAlId);
					}	
					groupInsuranceAlgorithmService.addOrUpdateForOut(entityAlgorithm);

				}
			}
		
	
		}
		// Runs after any link writes, so the returned rows are read after them; when flag is not
		// "is" this is the only query.
		pageList = service.getByCondition(pageList);		
		modelMap.put("rows", pageList.getItems());
		modelMap.put("total", pageList.getTotalCount());
		
		return modelMap;
	}
		
	/**
	 * 根据主键查询
	 * @param request
	 * @param id
	 * @return
	 */
	@RequestMapping("findById")
	public Object findById(HttpSession session, HttpServletRequest request,long id,String isModify) {
		ModelAndView view = new ModelAndView();
		// "0" selects the read-only detail view; any other value, null included, selects the
		// update form.
		if("0".equals(isModify)){
			view.setViewName("ybt/claim/claimInsureGroupProduct/ClaimInsureGroupProductDetail");
		}else{
			view.setViewName("ybt/claim/claimInsureGroupProduct/ClaimInsureGroupProductUpdate");
		}
		ClaimInsureGroupProduct entity = service.findByPrimaryKey(id);  
		view.addObject("entity", entity); // 返回表单需要用到的之前的实体
		return view;
	}

	/**
	 * 更新
	 * @param request
	 * @param entity 
	 * @return
	 */
	@RequestMapping("update")
	@ResponseBody
	public Object update(HttpSession session, HttpServletRequest request,ClaimInsureGroupProduct entity,Long id) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		// The separate id parameter is used only when binding left the entity id null; a bound id
		// wins.
		if (entity.getId() == null){ 
			entity.setId(id);
		}
		// Only the modify date is refreshed; create date and delFlag stay as bound from the
		// request.
		entity.setModifyDate(new Timestamp(System.currentTimeMillis()));
		service.update(entity);
		modelMap.put("ret", "0");
		modelMap.put("data", entity);
		return modelMap;
	}
	
	/**
	 * @param request
	 * @return String 查询条件
	 */
	private String getQueryCondition(HttpServletRequest request) {
		// backFlag "true" drops every request-parameter filter, so callers that append fixed " and
		// ..." clauses still get a well-formed condition.
		if ("true".equals(request.getParameter("backFlag"))) {
			return "";
		}
		// Each pushCondition pairs a request parameter with a prefix, suffix and column; Start and
		// End parameters form a date range, with >= on the start and a strict < on the end.
		QueryBuilder builder = new QueryBuilder() {
			@Override
			public void andCondition() {
				String[] conditions = {
						//保单分组表id
						pushCondition(request, "claimInsureGroupId", "like '", "%'", "CLAIM_INSURE_GROUP_ID"),
						//险种编码
						pushCondition(request, "productId", "like '", "%'", "PRODUCT_ID"),
						//险种序号
						pushCondition(request, "productNum", "like '", "%'", "PRODUCT_NUM"),
						//保额
						pushCondition(request, "amount", "like '", "%'", "AMOUNT"),
						//提成保费
						pushCondition(request, "discountPrem", "like '", "%'", "DISCOUNT_PREM"),
						//除外责任
						pushCondition(request, "exceptValue", "like '", "%'", "EXCEPT_VALUE"),
						//受益比例
						pushCondition(request, "payRate", "like '", "%'", "PAY_RATE"),
						//资金提供方
						pushCondition(request, "fundsProvided", "like '", "%'", "FUNDS_PROVIDED"),
						//险种生效日期
						pushCondition(request, "insurValidateDateStart", ">=to_date('", "','YYYY-MM-DD')", "INSUR_VALIDATE_DATE"),
						pushConditionEndDate(request, "insurValidateDateEnd", "<to_date('", "','YYYY-MM-DD')", "INSUR_VALIDATE_DATE"),
						//险种终止日期
						pushCondition(request, "insurEndDateStart", ">=to_date('", "','YYYY-MM-DD')", "INSUR_END_DATE"),
						pushConditionEndDate(request, "insurEndDateEnd", "<to_date('", "','YYYY-MM-DD')", "INSUR_END_DATE"),
						//备注
						pushCondition(request, "remark", "like '", "%'", "REMARK"),
						//机构编码
						pushCondition(request, "orgCode", "like '", "%'", "ORG_CODE"),
						//创建人id
						pushCondition(request, "createUser", "like '", "%'", "CREATE_USER"),
						//创建日期
						pushCondition(request, "createDateStart", ">=to_date('", "','YYYY-MM-DD')", "CREATE_DATE"),
						pushConditionEndDate(request, "createDateEnd", "<to_date('", "','YYYY-MM-DD')", "CREATE_DATE"),
						//最后修改人
						pushCondition(request, "modifyUser", "like '", "%'", "MODIFY_USER"),
						//最后修改日期
						pushCondition(request, "modifyDateStart", ">=to_date('", "','YYYY-MM-DD')", "MODIFY_DATE"),
						pushConditionEndDate(request, "modifyDateEnd", "<to_date('", "','YYYY-MM-DD')", "MODIFY_DATE"),
						//有效标识
						pushCondition(request, "delFlag", "like '", "%'", "DEL_FLAG"),
						//版本号
						pushCondition(request, "dataVersion", "like '", "%'", "DATA_VERSION")						
				} ;
				// andCondition must store the array in super.conditions, because that field is
				// what the builder works from.
				super.conditions = conditions;
			}
		};
		// The built string is what the query endpoints pass to setCondtitonStr.
		return builder.build();
	}
}
