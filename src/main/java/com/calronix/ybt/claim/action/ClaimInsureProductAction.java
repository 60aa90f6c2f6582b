/*
 * Spring MVC controller for a policy's insured-product records: add, delete, update, a detail or
 * edit view, and several paged queries. Most queries combine a fixed clause with the
 * request-parameter filters from getQueryCondition. The fixed clause is a policy-code equality
 * whose single quotes escapeSql doubles, or in one query only an acceptance-info id. Each query
 * then sets paging, and in most of them an optional checked sort, before calling its own
 * ClaimInsureProductService method. productQuery also looks up a policy code through
 * ClaimInsureProductDao and returns it with the page. When flag is "is", simpleQueryLimt writes
 * default GroupInsuranceAlgorithm links for products on the page that have none, then queries
 * again.
 */
package com.calronix.ybt.claim.action;

import com.calronix.common.authrity.entity.User;
import com.calronix.common.authrity.utils.UserSession;
import com.calronix.common.tools.base.action.BaseAction;
import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.utils.VoFieldToColumnName;
import com.calronix.common.tools.jdbc.QueryBuilder;
import com.calronix.ybt.claim.dao.ClaimInsureProductDao;
import com.calronix.ybt.claim.entity.ClaimInsureProduct;
import com.calronix.ybt.claim.entity.GroupInsuranceAlgorithm;
import com.calronix.ybt.claim.service.ClaimInsureProductService;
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
@RequestMapping("/ClaimInsureProductAction")    
public class ClaimInsureProductAction extends BaseAction {

	private Log LOG = LogFactory.getLog(ClaimInsureProductAction.class);

	/**
	 * Handles add, remove, update, lookup and every paged query here.
	 */
	@Autowired(required = true)
	private ClaimInsureProductService service;
	
	/**
	 * Used only by productQuery for queryPolicyCode.
	 */
	@Autowired(required = true)
	private ClaimInsureProductDao dao;
	
	/**
	 * Used only by simpleQueryLimt to write default algorithm links.
	 */
	@Autowired(required = true)
	private GroupInsuranceAlgorithmService groupInsuranceAlgorithmService;
	
	/**
	 * 新增方法
	 * 
	 * @param request
	 * @param response
	 * @param entity
	 * @return
	 */
	@RequestMapping("add")
	@ResponseBody
	public Object add(HttpSession session, HttpServletRequest request,HttpServletResponse response, ClaimInsureProduct entity) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		
		LOG.debug("新增信息" + entity);
		// Same setup as a new live row: two clock reads for the dates and delFlag "0".
		entity.setCreateDate(new Timestamp(System.currentTimeMillis()));
		entity.setModifyDate(new Timestamp(System.currentTimeMillis()));
		entity.setDelFlag("0");
		// The response carries what service.add returns, not the request-bound object.
		entity = service.add(entity);
		
		modelMap.put("ret", "0");
		modelMap.put("data", entity);
		return modelMap;
	}

	/**
	 * 根据主键删除
	 * 
	 * @param request
	 * @param entity
	 * @return
	 */
	@RequestMapping("deleteById")
	@ResponseBody
	public Object deleteById(HttpSession session, HttpServletRequest request,ClaimInsureProduct entity) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		// The request-bound entity is passed straight to the service; "ret" is "0" unless the call
		// throws.
		service.remove(entity);
		modelMap.put("ret", "0");
		return modelMap;
	}

	/**
	 * 分页查询
	 * 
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
	public Object simpleQuery(HttpSession session, HttpServletRequest request,PageList<ClaimInsureProduct> pageList, int rows, int page,
		ClaimInsureProduct entity, String order, String sort, String policyCode) {
		// The condition opens with a table-qualified policy_code equality, then appends the
		// request filters; escapeSql doubles quotes, so policyCode "A'B" is written as 'A''B'.
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		
		//分页查询保单ID
		pageList.setCondtitonStr(new StringBuilder(" and t_claim_insure_product.policy_code='").append(escapeSql(policyCode)).append("'").append(getQueryCondition(request)).toString());
		pageList.setPageSize(rows);
		pageList.setCurrentPage(page);
		// Only asc or desc, in any case, replace the PageList's order type.
		if ("asc".equalsIgnoreCase(order) || "desc".equalsIgnoreCase(order)) {
			pageList.setOrderType(order);
		}
		// The sort field must match \w+; e.g. "amount desc" is rejected and no order field is set.
		if (sort != null && sort.matches("\\w+")) {
			pageList.setOrderField(VoFieldToColumnName.getInstance().convertToColumnField(sort));
		}
		// The returned PageList supplies the items and total put into the response.
		pageList = service.getByCondition(pageList);
		modelMap.put("rows", pageList.getItems());
		modelMap.put("total", pageList.getTotalCount());

		return modelMap;
	}
	
	/**
	 * 分页查询
	 * 
	 * @param request
	 * @param pageList
	 * @param rows
	 * @param page
	 * @param entity
	 * @param order
	 * @param sort
	 * @return
	 */
	@RequestMapping("productQuery")
	@ResponseBody
	public Object productQuery(HttpSession session,HttpServletRequest request,PageList<ClaimInsureProduct> pageList,int rows,int page,
			ClaimInsureProduct entity,String order,String sort,String policyCode,Long claimAcceptInfoId) {
		// Same shape as simpleQuery, but the policy code column here is unqualified POLICY_CODE.
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		
		//分页查询保单ID
		pageList.setCondtitonStr(new StringBuilder(" and POLICY_CODE='").append(escapeSql(policyCode)).append("'").append(getQueryCondition(request)).toString());
		pageList.setPageSize(rows);
		pageList.setCurrentPage(page);
		if ("asc".equalsIgnoreCase(order) || "desc".equalsIgnoreCase(order)) {
			pageList.setOrderType(order);
		}
		if (sort != null && sort.matches("\\w+")) {
			pageList.setOrderField(VoFieldToColumnName.getInstance().convertToColumnField(sort));
		}
		
		// The dao is given the raw, unescaped policyCode; its result is returned to the client as
		// "ysshPolicyCode".
		String ysshPolicyCode=dao.queryPolicyCode(policyCode);
		if(policyCode.equals(ysshPolicyCode)){
			// productQuery receives claimAcceptInfoId alongside the prepared PageList.
			pageList = service.productQuery(pageList,claimAcceptInfoId);
		}else{
			pageList = service.productQuery(pageList,claimAcceptInfoId);
			
		}

		modelMap.put("rows", pageList.getItems());
		modelMap.put("total", pageList.getTotalCount());
		// Added next to rows and total so the client also gets the code the dao returned.
		modelMap.put("ysshPolicyCode", ysshPolicyCode); 

		return modelMap;
	}
	
	/**
	 * 分页查询
	 * 
	 * @param request
	 * @param pageList
	 * @param rows
	 * @param page
	 * @param entity
	 * @param order
	 * @param sort
	 * @return
	 */
	@RequestMapping("queryProductInfo")
	@ResponseBody
	public Object queryProductInfo(HttpSession session,HttpServletRequest request,PageList<ClaimInsureProduct> pageList, int rows, int page,
		ClaimInsureProduct entity,String order,String sort,Long claimAcceptInfoId) {
		
		LOG.debug("显示页面展示险种信息,claimAcceptInfoId="+claimAcceptInfoId);
		// Only the acceptance-info id filters this query: getQueryCondition is not used, so
		// request filters have no effect; e.g. id 7 gives " and t.id=7".
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		//按受理信息ID查询
		pageList.setCondtitonStr(
				new StringBuilder(" and t.id=").append(claimAcceptInfoId).toString()
		);
		// Paging and the checked order and sort work the same way as in the other queries.
		pageList.setPageSize(rows);
		pageList.setCurrentPage(page);
		if ("asc".equalsIgnoreCase(order) || "desc".equalsIgnoreCase(order)) {
			pageList.setOrderType(order);
		}
		if (sort != null && sort.matches("\\w+")) {
			pageList.setOrderField(VoFieldToColumnName.getInstance().convertToColumnField(sort));
		}
		// Uses its own service query, queryProductInfo, rather than getByCondition.
		pageList = service.queryProductInfo(pageList);
		modelMap.put("rows", pageList.getItems());
		modelMap.put("total", pageList.getTotalCount());

		return modelMap;
	}
	
	/**
	 * 分页查询
	 * 
	 * @param request
	 * @param pageList
	 * @param rows
	 * @param page
	 * @param policyCode
	 * @param claimInsureGroupId
	 * @return
	 */
	@RequestMapping("productQueryForGroup")
	@ResponseBody
	public Object productQueryForGroup(HttpSession session,HttpServletRequest request,PageList<ClaimInsureProduct> pageList,int rows,
			int page,String policyCode,Long claimInsureGroupId) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		
		
		// Stays empty when no group id is sent, so only the policy and request filters apply; e.g.
		// group 3 and policy P1 give " and INSURE_GROUP_ID=3 and POLICY_CODE='P1'" plus request
		// filters.
		String sql="";
		//处理保险组的逻辑
		if(claimInsureGroupId!=null){
			sql=new StringBuilder(" and INSURE_GROUP_ID=").append(claimInsureGroupId).toString();
		}		
		
		pageList.setCondtitonStr(sql+" and POLICY_CODE='"+escapeSql(policyCode)+"'"+getQueryCondition(request));
		// This query sets no order type or order field, whatever the request holds.
		pageList.setPageSize(rows);
		pageList.setCurrentPage(page);
		
		pageList = service.productQueryForGroup(pageList);
		modelMap.put("rows", pageList.getItems());
		modelMap.put("total", pageList.getTotalCount());

		return modelMap;
	}

	/**
	 * 分页查询值限表
	 * 
	 * @param request
	 * @param pageList
	 * @param rows
	 * @param page
	 * @param entity
	 * @param order
	 * @param sort
	 * @return
	 */
	@RequestMapping("simpleQueryLimt")
	@ResponseBody
	public Object simpleQueryLimt(HttpSession session, HttpServletRequest request,PageList<ClaimInsureProduct> pageList, int rows, int page,
		ClaimInsureProduct entity, String order, String sort, String policyCode,String flag,String policyId) {
		// A fresh instance is created for each product that needs a link; this variable keeps only
		// the latest.
		GroupInsuranceAlgorithm entityAlgorithm = null;
		LOG.debug("进入simpleQueryLimt方法参数policyCode"+policyCode+"flag" +flag+"policyId" +policyId);
		Map<Object, Object> modelMap = new HashMap<Object, Object>();

		// Request filters come first here, then the escaped policy-code equality.
		pageList.setCondtitonStr(getQueryCondition(request)+" and POLICY_CODE='"+escapeSql(policyCode)+"'");
		pageList.setPageSize(rows);
		pageList.setCurrentPage(page);
		if ("asc".equalsIgnoreCase(order) || "desc".equalsIgnoreCase(order)) {
			pageList.setOrderType(order);
		}
		if (sort != null && sort.matches("\\w+")) {
			pageList.setOrderField(VoFieldToColumnName.getInstance()
					.convertToColumnField(sort));
		}
		// Any flag other than "is" skips the link pass and runs only the final query.
		if("is".equals(flag)){
			// The policy code goes to the service a second time, separately from the condition
			// string.
			pageList = service.simpleQueryLimt(pageList,policyCode);
			List<ClaimInsureProduct> list = pageList.getItems();
			for(ClaimInsureProduct lt : list){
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
					// policyId must be a decimal number string, since Long.parseLong throws
					// NumberFormatException otherwise; unlike the group variant, no insure-group
					// id is set on the link.
					entityAlgorithm.setPolicyId(Long.parseLong(policyId));
					entityAlgorithm.setProductId(lt.getProductId());
					
					// A non-null, non-zero groupInfoAlId means an existing link row, so its id is
					// passed on; null or 0 leaves the id unset.
					Long	 groupInfoAlId = lt.getGroupInfoAlId();		
					if(groupInfoAlId!=null && groupInfoAlId!=0 ){
						entityAlgorithm.setId(groupInfoAlId);//设置ID	
						LOG.debug("险种组算法已关联id="+groupInfoAlId);
					}			
					// Runs once per unlinked product on the current page.
					groupInsuranceAlgorithmService.addOrUpdateForOut(entityAlgorithm);
				}
				
			}
		
		
		}
		// Re-reads the page after any link writes; when flag is not "is" this is the only query.
		pageList = service.simpleQueryLimt(pageList,policyCode);	
		modelMap.put("rows", pageList.getItems());
		modelMap.put("total", pageList.getTotalCount());

		return modelMap;
	}
	
	/**
	 * 根据主键查询
	 * 
	 * @param request
	 * @param id
	 * @return
	 */
	@RequestMapping("findById")
	public Object findById(HttpSession session, HttpServletRequest request,long id, String isModify) {
		ModelAndView view = new ModelAndView();
		// "0" selects the detail view; any other value, null included, selects the update form.
		if ("0".equals(isModify)) {
			view.setViewName("ybt/claim/claimInsureProduct/ClaimInsureProductDetail");
		} else {
			view.setViewName("ybt/claim/claimInsureProduct/ClaimInsureProductUpdate");
		}
		// The loaded record is given to whichever view was chosen.
		ClaimInsureProduct entity = service.findByPrimaryKey(id);
		view.addObject("entity",entity); // 返回表单需要用到的之前的实体
		return view;
	}

	/**
	 * 更新
	 * 
	 * @param request
	 * @param entity
	 * @return
	 */
	@RequestMapping("update")
	@ResponseBody
	public Object update(HttpSession session, HttpServletRequest request,ClaimInsureProduct entity, Long id) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		// The separate id parameter fills in only when the bound entity has no id.
		if (entity.getId() == null) {entity.setId(id);}
		// Only the modify date is refreshed; the other fields are saved as bound.
		entity.setModifyDate(new Timestamp(System.currentTimeMillis()));
		service.update(entity);
		modelMap.put("ret", "0");
		modelMap.put("data", entity);
		return modelMap;
	}

	/**
	 * 转义SQL字符串字面量中的单引号
	 * @param value
	 * @return 转义后的值，null 原样返回
	 */
	private String escapeSql(String value) {
		// Each single quote is doubled, e.g. "O'Hara" becomes "O''Hara"; null is returned as null.
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * @param request
	 * @return String 查询条件
	 */
	private String getQueryCondition(HttpServletRequest request) {
		// backFlag "true" drops all request-parameter filters, leaving only the fixed clauses the
		// callers add.
		if ("true".equals(request.getParameter("backFlag"))) {
			return "";
		}
		// Each pushCondition pairs a request parameter with a prefix, suffix and column; date
		// ranges use >= for the Start value and a strict < for the End value.
		QueryBuilder builder = new QueryBuilder() {
			@Override
			public void andCondition() {
				String[] conditions = {
						// 理赔保单基础信息表id
						pushCondition(request, "claimPolicyInfoId","like '", "%'", "CLAIM_POLICY_INFO_ID"),
						// 保单信息
						pushCondition(request, "policyCode", "like '","%'", "POLICY_CODE"),
						// 产品信息
						pushCondition(request, "productId", "like '","%'", "PRODUCT_ID"),
						// 险种名称
						pushCondition(request, "productName", "like '","%'", "PRODUCT_NAME"),
						// 产品序号
						pushCondition(request, "productNum", "like '","%'", "PRODUCT_NUM"),
	//除外责任
	pushCondition(request, "excepType", "like '", "%'", "EXCEP_TYPE"),
	// 免赔金额
	pushCondition(request, "commAmount", "like '","%'", "COMM_AMOUNT"),
	// 险种免赔金额余额
	pushCondition(request, "commBalance", "like '","%'", "COMM_BALANCE"),
	// 限额免赔账户金额
	pushCondition(request, "limitCommAmount","like '", "%'", "LIMIT_COMM_AMOUNT"),
	// 资金提供方
	pushCondition(request, "fundsProvided", "like '","%'", "FUNDS_PROVIDED"),
	// 账户代码
	pushCondition(request, "accountCode", "like '","%'", "ACCOUNT_CODE"),
	// 保额
	pushCondition(request, "amount", "like '", "%'","AMOUNT"),
	// 备注
	pushCondition(request, "remark", "like '", "%'","REMARK"),
	// 机构编码
	pushCondition(request, "orgCode", "like '", "%'","ORG_CODE"),
	// 创建人id
	pushCondition(request, "createUser", "like '","%'", "CREATE_USER"),
	// 创建日期
	pushCondition(request, "createDateStart",">=to_date('", "','YYYY-MM-DD')", "CREATE_DATE"),
	pushConditionEndDate(request, "createDateEnd", "<to_date('","','YYYY-MM-DD')", "CREATE_DATE"),
	// 最后修改人
	pushCondition(request, "modifyUser", "like '","%'", "MODIFY_USER"),
	// 最后修改日期
	pushCondition(request, "modifyDateStart", ">=to_date('","','YYYY-MM-DD')", "MODIFY_DATE"),
	pushConditionEndDate(request, "modifyDateEnd", "<to_date('","','YYYY-MM-DD')", "MODIFY_DATE"),
	// 有效标识
	pushCondition(request, "delFlag", "like '", "%'","DEL_FLAG"),
	// 版本号
	pushCondition(request, "dataVersion", "like '","%'", "DATA_VERSION") };
// The array must be stored in super.conditions, because that field is what the builder works from.
super.conditions = conditions;
			}
		};
		// The built string is appended to the fixed clauses by each query endpoint.
		return builder.build();
	}
}
