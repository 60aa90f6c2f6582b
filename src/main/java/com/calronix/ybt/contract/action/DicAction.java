/*
 * Spring MVC controller under /DicAction that serves JSON for Bank records and for code lookups of
 * banks, occupations and hospitals. Every handler delegates to DicService and builds a fresh map
 * for its answer. Write endpoints reply with ret set to "0", and add and update also return the
 * entity under data. Lookup and list endpoints reply with rows and total taken from the PageList
 * that the service returns. simpleQuery alone turns arbitrary request parameters into a condition
 * string through getQueryCondition, and it screens the sort direction and sort field before they
 * reach the PageList.
 */
package com.calronix.ybt.contract.action;

import com.calronix.common.tools.base.action.BaseAction;
import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.utils.VoFieldToColumnName;
import com.calronix.common.tools.jdbc.QueryBuilder;
import com.calronix.ybt.basefeature.entity.Hospital;
import com.calronix.ybt.contract.entity.Bank;
import com.calronix.ybt.contract.entity.CurrOccupation;
import com.calronix.ybt.contract.service.DicService;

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

@Controller
@RequestMapping("/DicAction")
public class DicAction extends BaseAction{
	
	private Log LOG = LogFactory.getLog(DicAction.class);
	/**
	 * required=true makes Spring fail at context start-up if no DicService bean can be injected,
	 * so handlers can use service without a null check.
	 */
	@Autowired(required=true)
	private DicService service;
	

	
	
	/**
	 * Binds request parameters onto a Bank by property name, saves it through the service, and
	 * returns the object that service.add gives back rather than the bound one.
	 */
	@RequestMapping("add")
	@ResponseBody
	public Object add(HttpSession session, HttpServletRequest request,
			HttpServletResponse response, Bank entity){
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		LOG.debug("新增信息"+entity);	
		entity = service.add(entity);
		modelMap.put("ret", "0");
		modelMap.put("data", entity);
		return modelMap;
	}
	
	
	/**
	 * Passes the whole bound Bank to service.remove, so which of its fields pick the row is
	 * decided there. The reply holds only ret.
	 */
	@RequestMapping("deleteById")
	@ResponseBody
	public Object deleteById(HttpSession session, HttpServletRequest request,
			Bank entity){
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
	    service.remove(entity);
		modelMap.put("ret", "0");
		return modelMap;
	}
	
	
		/**
		 * Paged, filtered grid listing: rows becomes the page size and page the current page, and
		 * the reply uses the rows/total keys.
		 */
		@RequestMapping("simpleQuery")
	@ResponseBody
	public Object simpleQuery(HttpSession session,	HttpServletRequest request,
			PageList<Bank> pageList, int rows, int page, Bank entity,
			String order, String sort) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		pageList.setCondtitonStr(getQueryCondition(request));		
		pageList.setPageSize(rows);
		pageList.setCurrentPage(page);		
		// Only asc or desc, in any letter case, is accepted as the sort direction. Any other value
		// leaves the PageList's order type untouched.
		if("asc".equalsIgnoreCase(order) || "desc".equalsIgnoreCase(order)) pageList.setOrderType(order);
		// The sort field must be word characters only (letters, digits, underscore) before
		// VoFieldToColumnName converts it. For example, "bankName" passes, while "bankName desc"
		// or "x;y" fails the match and no order field is set.
		if(sort!=null && sort.matches("\\w+")) pageList.setOrderField(VoFieldToColumnName.getInstance().convertToColumnField(sort));
		// The PageList returned by the service replaces the local one, and rows and total are read
		// from that returned object.
		pageList= service.getByCondition(pageList);
		modelMap.put("rows", pageList.getItems());
		modelMap.put("total", pageList.getTotalCount());
		return modelMap;
	}
	
	@RequestMapping("findBankInfoByBankCode")
	@ResponseBody
	public Object findBankInfoByBankCode(HttpSession session, HttpServletRequest request,
			PageList<Bank> pageList,String bankCode){
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		// The bound pageList is overwritten by the service result before it is read, so paging
		// parameters in the request have no effect on this lookup.
		pageList = service.getBankInfoByBankCode(bankCode);
		modelMap.put("rows", pageList.getItems());
		modelMap.put("total", pageList.getTotalCount());
		return modelMap;
	}
	
	@RequestMapping("findOccInfoByOccupCode")
	@ResponseBody
	public Object findByCurrOccupation(HttpSession session, HttpServletRequest request,
			PageList<CurrOccupation> pageList,String occupationCode){
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		// The occupation code is looked up with a literal "2" in front of it. For example,
		// occupationCode "0301" is queried as "20301".
		pageList = service.getOccupationInfoByOccupationCode("2"+occupationCode);
		modelMap.put("rows", pageList.getItems());
		modelMap.put("total", pageList.getTotalCount());
		return modelMap;
	}
	
	@RequestMapping("findHospitalByHospitalCode")
	@ResponseBody
	public Object findHospitalByHospitalCode(HttpSession session, HttpServletRequest request,
			PageList<Hospital> pageList,String hospitalCode){
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		pageList = service.getHospitalByHospitalCode(hospitalCode);
		modelMap.put("rows", pageList.getItems());
		modelMap.put("total", pageList.getTotalCount());
		return modelMap;
	}
	
	@RequestMapping("update")
	@ResponseBody
	public Object update(HttpSession session, HttpServletRequest request,
			Bank entity,Long id){
		Map<Object, Object> modelMap=new HashMap<Object, Object>();
		// An id already bound inside the Bank wins. The separate id parameter only fills it when
		// the entity arrived without one.
		if(entity.getId() == null) entity.setId(id);
		service.update(entity);
		modelMap.put("ret", "0");
		modelMap.put("data", entity);
		return modelMap;
	}
	
	// Builds the where-clause from request parameters; no filter when backFlag is "true".
	private String getQueryCondition(final HttpServletRequest qca) {
		if("true".equals(qca.getParameter("backFlag"))){
			return "";
		}
		// Anonymous QueryBuilder whose andCondition override fills the inherited conditions array
		// that build() then works from on this same instance.
		QueryBuilder qb = new QueryBuilder() {
			@Override
			public void andCondition() {
conditions = new String[] {
pushCondition(qca, "recallDateStart", ">=to_date('", "','YYYY-MM-DD')", "RECALL_DATE"),
 pushConditionEndDate(qca, "recallDateEnd", "<to_date('", "','YYYY-MM-DD')", "RECALL_DATE"),
 pushCondition(qca, "comebackDateStart", ">=to_date('", "','YYYY-MM-DD')", "COMEBACK_DATE"),
 pushConditionEndDate(qca, "comebackDateEnd", "<to_date('", "','YYYY-MM-DD')", "COMEBACK_DATE"),
 pushCondition(qca, "insertTimeStart", ">=to_date('", "','YYYY-MM-DD')", "INSERT_TIME"),
 pushConditionEndDate(qca, "insertTimeEnd", "<to_date('", "','YYYY-MM-DD')", "INSERT_TIME"),
 pushCondition(qca, "updateTimeStart", ">=to_date('", "','YYYY-MM-DD')", "UPDATE_TIME"),
 pushConditionEndDate(qca, "updateTimeEnd", "<to_date('", "','YYYY-MM-DD')", "UPDATE_TIME"),
 pushCondition(qca, "bankType", "like '", "%'", "BANK_TYPE"),
 pushCondition(qca, "isBasic", "like '", "%'", "IS_BASIC"),
 pushCondition(qca, "transferType", "like '", "%'", "TRANSFER_TYPE"),
 pushCondition(qca, "abbrName", "like '", "%'", "ABBR_NAME"),
 pushCondition(qca, "address2", "like '", "%'", "ADDRESS_2"),
 pushCondition(qca, "address3", "like '", "%'", "ADDRESS_3"),
 pushCondition(qca, "address4", "like '", "%'", "ADDRESS_4"),
 pushCondition(qca, "managerPayMode", "like '", "%'", "MANAGER_PAY_MODE"),
 pushCondition(qca, "financingPayMode", "like '", "%'", "FINANCING_PAY_MODE"),
 pushCondition(qca, "counterNumber", "like '", "%'", "COUNTER_NUMBER"),
 pushCondition(qca, "personalDepoitBalance", "like '", "%'", "PERSONAL_DEPOIT_BALANCE"),
 pushCondition(qca, "channelType", "like '", "%'", "CHANNEL_TYPE"),
 pushCondition(qca, "businessCate", "like '", "%'", "BUSINESS_CATE"),
 pushCondition(qca, "updaterId", "like '", "%'", "UPDATER_ID"),
 pushCondition(qca, "parentBank", "like '", "%'", "PARENT_BANK"),
 pushCondition(qca, "groupAddress", "like '", "%'", "GROUP_ADDRESS"),
 pushCondition(qca, "groupPhone", "like '", "%'", "GROUP_PHONE"),
 pushCondition(qca, "groupLeaderId", "like '", "%'", "GROUP_LEADER_ID"),
 pushCondition(qca, "groupCreateDateStart", ">=to_date('", "','YYYY-MM-DD')", "GROUP_CREATE_DATE"),
 pushConditionEndDate(qca, "groupCreateDateEnd", "<to_date('", "','YYYY-MM-DD')", "GROUP_CREATE_DATE"),
 pushCondition(qca, "groupRecallDateStart", ">=to_date('", "','YYYY-MM-DD')", "GROUP_RECALL_DATE"),
 pushConditionEndDate(qca, "groupRecallDateEnd", "<to_date('", "','YYYY-MM-DD')", "GROUP_RECALL_DATE"),
 pushCondition(qca, "groupComebackDateStart", ">=to_date('", "','YYYY-MM-DD')", "GROUP_COMEBACK_DATE"),
 pushConditionEndDate(qca, "groupComebackDateEnd", "<to_date('", "','YYYY-MM-DD')", "GROUP_COMEBACK_DATE"),
 pushCondition(qca, "groupStatus", "like '", "%'", "GROUP_STATUS"),
 pushCondition(qca, "adjustRate", "like '", "%'", "ADJUST_RATE"),
 pushCondition(qca, "sellWay", "like '", "%'", "SELL_WAY"),
 pushCondition(qca, "realName", "like '", "%'", "REAL_NAME"),
 pushCondition(qca, "agentCode", "like '", "%'", "AGENT_CODE"),
 pushCondition(qca, "licenceCode", "like '", "%'", "LICENCE_CODE"),
 pushCondition(qca, "licenceDaealineStart", ">=to_date('", "','YYYY-MM-DD')", "LICENCE_DAEALINE"),
 pushConditionEndDate(qca, "licenceDaealineEnd", "<to_date('", "','YYYY-MM-DD')", "LICENCE_DAEALINE"),
 pushCondition(qca, "delivererCode", "like '", "%'", "DELIVERER_CODE"),
 pushCondition(qca, "delivererName", "like '", "%'", "DELIVERER_NAME"),
 pushCondition(qca, "areaCategoryCode", "like '", "%'", "AREA_CATEGORY_CODE"),
 pushCondition(qca, "bankCode", "like '", "%'", "BANK_CODE"),
 pushCondition(qca, "internalCode", "like '", "%'", "INTERNAL_CODE"),
 pushCondition(qca, "branchBank", "like '", "%'", "BRANCH_BANK"),
 pushCondition(qca, "bankName", "like '", "%'", "BANK_NAME"),
 pushCondition(qca, "bankClass", "like '", "%'", "BANK_CLASS"),
 pushCondition(qca, "agencyType", "like '", "%'", "AGENCY_TYPE"),
 pushCondition(qca, "address", "like '", "%'", "ADDRESS"),
 pushCondition(qca, "telephone", "like '", "%'", "TELEPHONE"),
 pushCondition(qca, "zip", "like '", "%'", "ZIP"),
 pushCondition(qca, "leaderId", "like '", "%'", "LEADER_ID"),
 pushCondition(qca, "organId", "like '", "%'", "ORGAN_ID"),
 pushCondition(qca, "headId", "like '", "%'", "HEAD_ID"),
 pushCondition(qca, "branchId", "like '", "%'", "BRANCH_ID"),
 pushCondition(qca, "managerId", "like '", "%'", "MANAGER_ID"),
 pushCondition(qca, "deptId", "like '", "%'", "DEPT_ID"),
 pushCondition(qca, "status", "like '", "%'", "STATUS"),
 pushCondition(qca, "createDateStart", ">=to_date('", "','YYYY-MM-DD')", "CREATE_DATE"),
 pushConditionEndDate(qca, "createDateEnd", "<to_date('", "','YYYY-MM-DD')", "CREATE_DATE")
};
			}			
		};
		return qb.build();
	}
	
	
}
