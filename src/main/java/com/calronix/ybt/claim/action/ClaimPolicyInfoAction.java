/*
 * Spring MVC controller for policy records (ClaimPolicyInfo), covering add, delete, view, update,
 * a paged search, approval and submission for approval, and single-value lookups. Replies are maps
 * whose "ret" code is "0" on success, "-1" on a failed check and "-2" when account data
 * verification returns a message. Submitting for approval runs in a set order:
 * service.verifyAccountData first, then a completeness check that depends on the plan mode, and
 * service.submitAudit only if both pass. The aprove handler writes the verification fields back
 * onto the stored record.
 */
package com.calronix.ybt.claim.action;

import com.calronix.common.authrity.entity.User;
import com.calronix.common.authrity.utils.UserSession;
import com.calronix.common.tools.base.action.BaseAction;
import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.utils.VoFieldToColumnName;
import com.calronix.common.tools.jdbc.QueryBuilder;
import com.calronix.ybt.claim.dao.ClaimPolicyInfoDao;
import com.calronix.ybt.claim.entity.ClaimPolicyInfo;
import com.calronix.ybt.claim.service.ClaimInfoService;
import com.calronix.ybt.claim.service.ClaimPolicyInfoService;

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
 *保单
 * 
 */
@Controller
@RequestMapping("/ClaimPolicyInfoAction")
public class ClaimPolicyInfoAction extends BaseAction {
	private Log LOG = LogFactory.getLog(ClaimPolicyInfoAction.class);
	
	
	@Autowired(required = true)
	private ClaimPolicyInfoService service;

	@Autowired(required = true)
	private ClaimInfoService claimInfoService;
	
	/**
	 * The DAO is injected directly and used only for the user-name lookup.
	 */
	@Autowired(required = true)
	private ClaimPolicyInfoDao dao;
	
	/**
	 * 添加
	 * 
	 */
	@RequestMapping("add")
	@ResponseBody
	public Object add(HttpSession session,
				HttpServletRequest request,
				HttpServletResponse response, ClaimPolicyInfo entity) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		LOG.debug( "新增信息" + entity);
		// Creation and modification times are both set to the moment of the request, and the
		// record starts with delFlag "0".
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
	 */
	@RequestMapping("deleteById")
	@ResponseBody
	public Object deleteById(HttpSession session,
			HttpServletRequest request, ClaimPolicyInfo entity) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		service.remove(entity);
		modelMap.put("ret", "0");
		return modelMap;
	}

	/**
	 * 查询是否是外部保单
	 */
	@RequestMapping("checkIfOutPolicy")
	@ResponseBody
	public Object checkIfOutPolicy(HttpSession session,
			HttpServletRequest request,String policyCode) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		// A null or empty TPA id for the policy code gives ret "-1", and any other value gives ret
		// "0".
		String otpa=claimInfoService.getTpaIdByPolicyCode(policyCode);
		//查询不到保单则根据保单号查询不是对应的保险公司
		if("".equals(otpa)||otpa==null)
		{
			modelMap.put("ret", "-1");
		}
		else
		{
			modelMap.put("ret", "0");
		}
		return modelMap;
	}

	
	/**
	 * 查询
	 */
	@RequestMapping("simpleQuery")
	@ResponseBody
	public Object simpleQuery(HttpSession session,
						HttpServletRequest request, 
						PageList<ClaimPolicyInfo> pageList, 
						int rows,int page, ClaimPolicyInfo entity, 
						String order,
						String sort) {
		String isVerifyFlag=request.getParameter("isVerifyFlag");//判断是审核通过的还是未审核的 0-未审核  1-审核通过
		String appendFlagStr="";
		String appendPlanModeStr="";
		String planMode=request.getParameter("planMode");//保单计划模式
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		// The request filters form the base condition, and the verify-flag and plan-mode clauses
		// are then appended, each starting with " and ".
		pageList.setCondtitonStr(getQueryCondition(request));
		if("0".equals(isVerifyFlag))
		//入口是未审核通过-->保单未复核，保单初始，保单已取消生效状态
		{
			// Verify flag '3' is in both lists, so those records appear under both the "0" and the
			// "1" entry. Any other isVerifyFlag, or none, adds no verify-flag clause.
			appendFlagStr=" and Verify_Flag in('0','2','3')";
			pageList.setCondtitonStr(pageList.getCondtitonStr()+appendFlagStr);
		}
		else if ("1".equals(isVerifyFlag))
		//入口是已审核通过
		{
			appendFlagStr=" and Verify_Flag in('1','3')";
			pageList.setCondtitonStr(pageList.getCondtitonStr()+appendFlagStr);
		}
		
		if ("3".equals(planMode))
		//入口是保单列表（可申请保全的）
		{
			// planMode "3" matches records with plan mode 0 or 3. Any value other than "1", "2" or
			// "3" adds no plan-mode clause.
			appendPlanModeStr=" and PLAN_MODE in('0','3')";
			pageList.setCondtitonStr(pageList.getCondtitonStr()+appendPlanModeStr);
		}
		else if ("1".equals(planMode)||"2".equals(planMode))
			//入口是个单列表
		{
			// Only "1" or "2" reach this line, so the concatenated value is always one of those
			// two literals.
			appendPlanModeStr=" and PLAN_MODE='"+planMode+"'";
			pageList.setCondtitonStr(pageList.getCondtitonStr()+appendPlanModeStr);
		}
		pageList.setPageSize(rows);
		pageList.setCurrentPage(page);
		// The order type is taken only when it is asc or desc, ignoring case; otherwise the
		// PageList keeps its own setting.
		if("asc".equalsIgnoreCase(order) || "desc".equalsIgnoreCase(order)){
			pageList.setOrderType(order);
		}
		// The sort field must consist only of word characters before it is converted from a field
		// name to a column name; otherwise no order field is set.
		if(sort!=null && sort.matches("\\w+")){
			pageList.setOrderField(VoFieldToColumnName.getInstance().convertToColumnField(sort));
		}
		pageList = service.getByCondition(pageList);
		modelMap.put("rows", pageList.getItems());
		modelMap.put("total", pageList.getTotalCount());
		
		return modelMap;
		
	}
	/**
	 * 查询
	 */
	@RequestMapping("queryUserName")
	@ResponseBody
	public Object queryUserName(HttpServletRequest request, 
				String userId) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		// "data" holds whatever the DAO returns for the id, which may be null when no user
		// matches.
		String userName=dao.getUserNameByUserId(userId);
		modelMap.put("data", userName);
		return modelMap;
	
	}
	
	/**
	 * 查询
	 */
	@RequestMapping("findPolicyInfoById")
	@ResponseBody
	public Object findPolicyInfoById(HttpSession session, HttpServletRequest request,
			long id, String order,String sort) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		// The order and sort parameters are unused, and ret is "0" even when no record is found
		// and data is null.
		ClaimPolicyInfo entity = service.findByPrimaryKey(id);
		 modelMap.put("ret", "0");
	     modelMap.put("data", entity);
		return modelMap;
	}
	
	/**
	 * 查询
	 */
	@RequestMapping("findById")
	public Object findById(HttpSession session, HttpServletRequest request,
			long id, String isModify) {
		ModelAndView view = new ModelAndView();
		// Only isModify "0" opens the read-only detail view. Any other value, including a missing
		// one, opens the update view.
		if("0".equals(isModify)){
			view.setViewName("ybt/claim/claimPolicyInfo/ClaimPolicyInfoDetail");
		}else{
			view.setViewName("ybt/claim/claimPolicyInfo/ClaimPolicyInfoUpdate");
		}
		ClaimPolicyInfo entity = service.findByPrimaryKey(id);
		view.addObject("entity", entity);

		return view;
	}

	/**
	 * 更新
	 */
	@RequestMapping("update")
	@ResponseBody
	public Object update(HttpSession session, HttpServletRequest request,
			ClaimPolicyInfo entity, Long id) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		// An id bound into the entity takes precedence, and the separate id parameter is used only
		// when the entity has none.
		if (entity.getId() == null) {
			entity.setId(id);
		}
		entity.setModifyDate(new Timestamp(System.currentTimeMillis()));
		service.update(entity);
		modelMap.put("ret", "0");
		modelMap.put("data",entity);
		return modelMap;
	}
	
	/**
	 * 审核
	 */
	@RequestMapping("aprove")
	@ResponseBody
	public Object aprove(HttpSession session, HttpServletRequest request,String Id,String approveFlag,String aproveOpinion) {
		User user=UserSession.getUserInfo(request);
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		// Id arrives as a string and is parsed here, so a missing or non-numeric value throws
		// NumberFormatException before anything is updated.
		ClaimPolicyInfo claimPolicyInfo=service.findByPrimaryKey(Long.parseLong(Id));
		claimPolicyInfo.setVerifyComment(aproveOpinion);
		claimPolicyInfo.setVerifyFlag(approveFlag);
		claimPolicyInfo.setVerifyTime(new Timestamp(System.currentTimeMillis()));
		// The verifier is recorded as the current user's id converted to a string, and the verify
		// time is taken at the moment of approval.
		claimPolicyInfo.setVerifyName(user.getUserId().toString());
		service.update(claimPolicyInfo);
		modelMap.put("ret", "0");
		modelMap.put("data",claimPolicyInfo);
		return modelMap;
	}
	
	/**
	 * 提交审批
	 */
	@RequestMapping("submitAppove")
	@ResponseBody
	public Object submitAppove(HttpSession session, HttpServletRequest request,String planMode,String policyCode,String policyId,long id) {
		User user=UserSession.getUserInfo(request);
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		String result=service.verifyAccountData(policyCode);
		// Any non-empty message from account verification stops the submission: ret becomes "-2",
		// the message goes in "data", and the completeness checks are skipped.
		if(!"".equals(result)&&result!=null)
		{
			modelMap.put("data", result);
			modelMap.put("ret", "-2");
			return modelMap;
		}
		boolean flag;
		
		//如果是个单
		if("1".equals(planMode)||"2".equals(planMode))
		{
			flag=service.checkIsAllsetAriForGroup(policyCode);
		}
		else
		//团单调用这个
			flag=service.checkIsAllsetAri(policyCode);
			
		if(flag)
		{
			// The audit is submitted by record id with the current user, and only after both
			// checks pass.
			service.submitAudit(id,user);
			modelMap.put("ret", "0");//提交审批成功
			return modelMap;
		}
		else
		{
			modelMap.put("ret", "-1");//提交审批失败
			return modelMap;
		}
		
	}
	
	
	/**
	 * 根据保单信息查询保单系统
	 */
	@RequestMapping("queryPolicyInfoByPolicyCode")
	@ResponseBody
	public Object queryPolicyInfoByPolicyCode(HttpSession session, HttpServletRequest request,
			String policyCode) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		LOG.debug("查询保单基本信息，保单号="+policyCode);
		// Looks the policy up by its code; "data" carries the service result as returned, with no
		// ret code.
		ClaimPolicyInfo entity = service.getPolicyInfoByPolicyCode(policyCode);
	    modelMap.put("data", entity);
		return modelMap;
	}
	
	private String getQueryCondition(final HttpServletRequest qca) {
		// With backFlag "true" no request filters are applied at all, so only the verify-flag and
		// plan-mode clauses from simpleQuery remain.
		if ("true".equals(qca.getParameter("backFlag"))) {
			return ""; 
		}
		QueryBuilder qb = new QueryBuilder() {
			public void andCondition() {
				// Each start date uses >= to_date(value,'YYYY-MM-DD'), and each end date goes
				// through pushConditionEndDate with a strict <, giving a half-open range per date
				// column. verifyFlag is matched exactly with =, and the other fields use a prefix
				// match with like 'value%'.
				String[] condition = { pushCondition(qca, "policyType", "like '", "%'", "POLICY_TYPE"), pushCondition(qca, "policyState", "like '", "%'", "POLICY_STATE"), pushCondition(qca, "validateDateStart", ">=to_date('", "','YYYY-MM-DD')", "VALIDATE_DATE"), pushConditionEndDate(qca, "validateDateEnd", "<to_date('", "','YYYY-MM-DD')", "VALIDATE_DATE"), pushCondition(qca, "endTimeStart", ">=to_date('", "','YYYY-MM-DD')", "END_TIME"), pushConditionEndDate(qca, "endTimeEnd", "<to_date('", "','YYYY-MM-DD')", "END_TIME"), pushCondition(qca, "insuredAmount", "like '", "%'", "INSURED_AMOUNT"), pushCondition(qca, "agentCode", "like '", "%'", "AGENT_CODE"), pushCondition(qca, "agentName", "like '", "%'", "AGENT_NAME"), pushCondition(qca, "agentTel", "like '", "%'", "AGENT_TEL"), pushCondition(qca, "agentEmail", "like '", "%'", "AGENT_EMAIL"), pushCondition(qca, "companyId", "like '", "%'", "COMPANY_ID"), pushCondition(qca, "companyName", "like '", "%'", "COMPANY_NAME"), pushCondition(qca, "staffAmount", "like '", "%'", "STAFF_AMOUNT"), pushCondition(qca, "onDutyStaff", "like '", "%'", "ON_DUTY_STAFF"), pushCondition(qca, "retiredStaff", "like '", "%'", "RETIRED_STAFF"), pushCondition(qca, "endCause", "like '", "%'", "END_CAUSE"), pushCondition(qca, "orgCode", "like '", "%'", "ORG_CODE"), pushCondition(qca, "createUser", "like '", "%'", "CREATE_USER"), pushCondition(qca, "createDateStart", ">=to_date('", "','YYYY-MM-DD')", "CREATE_DATE"), pushConditionEndDate(qca, "createDateEnd", "<to_date('", "','YYYY-MM-DD')", "CREATE_DATE"), pushCondition(qca, "modifyUser", "like '", "%'", "MODIFY_USER"), pushCondition(qca, "modifyDateStart", ">=to_date('", "','YYYY-MM-DD')", "MODIFY_DATE"), pushConditionEndDate(qca, "modifyDateEnd", "<to_date('", "','YYYY-MM-DD')", "MODIFY_DATE"), pushCondition(qca, "delFlag", "like '", "%'", "DEL_FLAG"), pushCondition(qca, "dataVersion", "like '", "%'", "DATA_VERSION"), pushCondition(qca, "sendCode", "like '", "%'", "SEND_CODE"), pushCondition(qca, "policyId", "like '", "%'", "POLICY_ID"), pushCondition(qca, "policyCode", "like '", "%'", "POLICY_CODE"), pushCondition(qca, "verifyFlag", " = '", "'", "VERIFY_FLAG"),

				};
				this.conditions = condition;
			}
		};
		return qb.build();
	}

}
