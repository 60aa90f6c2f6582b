package com.calronix.ybt.claim.action;

import com.calronix.common.authrity.entity.User;
import com.calronix.common.authrity.utils.UserSession;
import com.calronix.common.tools.base.action.BaseAction;
import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.utils.VoFieldToColumnName;
import com.calronix.ybt.claim.dao.ClaimInfoDao;
import com.calronix.ybt.claim.entity.ClaimAcceptInfo;
import com.calronix.ybt.claim.entity.ClaimAuthorized;
import com.calronix.ybt.claim.entity.ClaimInsureProduct;
import com.calronix.ybt.claim.entity.ClaimPolicyInfo;
import com.calronix.ybt.claim.entity.ClaimProductMoney;
import com.calronix.ybt.claim.service.ClaimAcceptInfoService;
import com.calronix.ybt.claim.service.ClaimAuthorizedService;
import com.calronix.ybt.claim.service.ClaimPolicyCfgService;
import com.calronix.ybt.claim.service.ClaimPolicyInfoService;
import com.calronix.ybt.claim.service.ClaimProductMoneyService;
import com.calronix.ybt.claim.service.QueryMessageService;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import net.sf.json.JSONArray;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/ClaimAcceptInfoAction")
public class ClaimAcceptInfoAction extends BaseAction {

	private Log LOG = LogFactory.getLog(ClaimAcceptInfoAction.class);
	public Map<Object,Object> modelMap;
	
	@Autowired(required =true)
	private ClaimAcceptInfoService service;//受理信息服务接口
	@Autowired(required =true)
	private QueryMessageService queryMessageService;//外部接口查询异常信息服务接口
	@Autowired(required =true)
	private ClaimAuthorizedService claimAuthorizedService;//授权信息服务接口
	@Autowired(required =true)
	private ClaimInfoDao claimInfoDao;//案件信息持久层接口
	@Autowired(required =true)
	private ClaimProductMoneyService claimProductMoneyService;//持久层接口
	@Autowired(required =true)
	private ClaimPolicyInfoService claimPolicyInfoService;//保单信息服务接口
	@Autowired(required =true)
	private ClaimPolicyCfgService claimPolicyCfgService;//保单查询服务接口
	
	/**
	 * 排序方向，仅接受asc或desc
	 * @param order
	 * @return 排序方向，不合规时返回null
	 */
	private static String toSortDirection(String order){
		if("asc".equalsIgnoreCase(order)||"desc".equalsIgnoreCase(order)){
			return order;
		}
		return null;
	}
	
	/**
	 * 生成案件号
	 * @return unm
	 */
	public String getUnm(){
		String returnString = null;
		Long tempnum = claimInfoDao.getCoreNum();
		Long checkCode = (Long)(98L - (tempnum.longValue()*1000L+903L)*100L % 97L);
		LOG.debug(new StringBuilder("两位的校验码=").append(checkCode).toString());
		Long num = (tempnum.longValue()*100L+checkCode.longValue())*1000L+903L;
		LOG.debug(new StringBuilder("num=").append(num).toString());
		if(num.toString().length()!=15){
			String temp = "";
			for (int i = 0; i< 15 - num.toString().length(); i++) {
				temp +="0";
			}
			returnString = temp+num.toString();
		}else{
			returnString = num.toString();
		}
		
		LOG.debug(new StringBuilder("案件号=").append(returnString).toString());
		return returnString;
	}
	
	/**
	 * 删除受理信息
	 * @param entity
	 * @return
	 */
    @RequestMapping("deleteById")  
    @ResponseBody 
    public Object deleteById(HttpSession session,HttpServletRequest request,ClaimAcceptInfo entity) {
	    modelMap = new HashMap<Object,Object>();
	    entity.setState(null);
	    Long num = service.gatAccidentsNumByAcceptId(entity);
	    String flag = "";
	    if(num<=0){
	    	service.remove(entity);
	    }else{
	    	flag = "0";
	    }
		modelMap.put("ret", "0");
		modelMap.put("flag", flag);
		return modelMap;
    }
	/**
	 * 提交录入信息
	 * @param id
	 * @param policyInfoUpdated
	 * @return
	 */
    @RequestMapping("submitRecord")  
    @ResponseBody 
    public Object submitRecord(HttpSession session,HttpServletRequest request, 
    		long id, String policyInfoUpdated) {
    	modelMap = new HashMap<Object,Object>();
    	User user = UserSession.getUserInfo(request);
    	if((policyInfoUpdated != null) && (!(("").equals(policyInfoUpdated)))){
    		JSONArray policyInfoArray = toUpdateJson(policyInfoUpdated);
    		ClaimInsureProduct[] policyInfoRulesettings = (ClaimInsureProduct[]) JSONArray.toArray(policyInfoArray, ClaimInsureProduct.class);
    		for(ClaimInsureProduct element : policyInfoRulesettings){
    			LOG.debug(new StringBuilder("修改的险种数据").append(element.toString()).toString());
    			ClaimProductMoney claimProductMoney = new ClaimProductMoney();
    			claimProductMoney.setClaimAcceptInfoId(id);
    			claimProductMoney.setProductId(element.getProductId());
    			claimProductMoney = claimProductMoneyService.getEntityByAcceptInfoIdAndProductId(claimProductMoney);
    			if(claimProductMoney!=null){
    				claimProductMoney.setFundsProvided(element.getFundsProvided());
    				claimProductMoney.setModifyUser(user.getUserId().toString());
    				claimProductMoney.setModifyDate(new Timestamp(System.currentTimeMillis()));
    				claimProductMoneyService.update(claimProductMoney);
    			}
    		}
    	}
		ClaimAcceptInfo entity = service.findByPrimaryKey(id);
		if("A1".equals(entity.getState())||"A5".equals(entity.getState())){
	    	entity.setState("A2");
	    	service.update(entity);
	    	//模拟审批授权
	    	if(user.getAuthorizedUserId()!=null){
	    		claimAuthorizedService.addAuth(new ClaimAuthorized(null,entity.getId().toString(),entity.getBatchCode(),null,null,entity.getState()
						, null,user.getUserId(),user.getAuthorizedUserId(),user.getOrganId(),null,new Timestamp(System.currentTimeMillis()),null,"提交录入"));
	    	}
	    	modelMap.put("ret", "0");
		}else{
			modelMap.put("ret", "-1");
		}
		modelMap.put("data", entity);
		return modelMap;
    }
    /**
	 * 校验影像扫描标识
	 * @param id
	 * @return
	 */
    @RequestMapping("queryPresenceImage")  
    @ResponseBody 
    public Object queryPresenceImage(HttpSession session,HttpServletRequest request, long id) {
    	modelMap = new HashMap<Object,Object>();
		LOG.debug(new StringBuilder("校验影像扫描，整案id:").append(id).toString());
		ClaimAcceptInfo entity = service.findById(id);
		if("Y".equals(entity.getPresenceImage())){
			modelMap.put("ret", "0");
		}else{
			modelMap.put("ret", "-1");
		}
		return modelMap;
    }
	/**
	 * 查询保单基本信息
	 * @param policyCode
	 * @param flags
	 * @return
	 */
    @RequestMapping("queryPolicyInfoByPolicyCode")  
    @ResponseBody 
    public Object queryPolicyInfoByPolicyCode(HttpSession session,HttpServletRequest request, String policyCode,String flags) {
    	modelMap = new HashMap<Object,Object>();
    	LOG.debug(new StringBuilder("查询保单基本信息，保单号=").append(policyCode).toString());
    	ClaimPolicyInfo entity = null;
		boolean falg = false;
		String errorInfo = "";
		try{
			boolean b = claimPolicyCfgService.ifOutPolicyCode(policyCode);
			if(flags!=null){
				//保单查询分单限制
				if(!b&&flags.equals("1")){
					entity = service.queryPolicyInfoByPolicyCode(policyCode);
				}
				if(!b&&flags.equals("2")){
					modelMap.put("ret", "097");
					return modelMap;
				}
			
			}
			
			entity = service.queryPolicyInfoByPolicyCode(policyCode);  
		}catch (Exception e) {
			LOG.debug(e.getMessage());
			 StringWriter sw = new StringWriter();
			 e.printStackTrace(new PrintWriter(sw, true));
			 falg = true;
			 errorInfo = sw.toString();
			 LOG.debug(new StringBuilder("分单查询接口报错").append(sw.toString()).toString());
		} 
		if(falg){
			queryMessageService.saveErrorInfo(errorInfo,"policyCode","C80000012");
			entity = new ClaimPolicyInfo();
			entity.setErrorCode("096");
			entity.setErrorDesc("接口报文出错");
		}
		//单独返回险种个人账户代扣金额
		List<ClaimInsureProduct> cpList = entity.getPolicyProductInfo();
		
		List<Long> productIdList = new ArrayList<>();
		productIdList.add(60043L);
		productIdList.add(60390L);
		productIdList.add(62783L);
		productIdList.add(63566L);
		productIdList.add(64405L);
		productIdList.add(64423L);
		Double commAccountBalance = 0d;
		boolean flag = false;
		if (cpList != null) {
			for (ClaimInsureProduct claimInsureProduct : cpList) {
				if(productIdList.contains(claimInsureProduct.getProductId())){
					commAccountBalance = commAccountBalance + claimInsureProduct.getCommAccountBalance();
					flag = true; 
				}
			}
		}else {
			entity.setErrorCode("096");
		}
		
		request.setAttribute("policyCode", policyCode);
		modelMap.put("ret", entity.getErrorCode());
		modelMap.put("data", entity);
		if(flag){
			modelMap.put("commAccountBalance", commAccountBalance);
		}
		return modelMap;
    }
    
	/**
	 * 查询保单基本信息
	 * @param policyCode
	 * @return
	 */
    @RequestMapping("getPolicyInfoByPolicyCode")  
    @ResponseBody 
    public Object getPolicyInfoByPolicyCode(HttpSession session,HttpServletRequest request, String policyCode) {
    	modelMap = new HashMap<Object,Object>();
    	claimPolicyInfoService.getProductByPolicyCode(policyCode);
		ClaimPolicyInfo entity = claimPolicyInfoService.getPolicyInfoByPolicyCode(policyCode);  
		modelMap.put("ret", "0");
		modelMap.put("data", entity);
		return modelMap;
    }
	 
    /**
	 * 简单查询
	 * @param session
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
    public Object simpleQuery(HttpSession session,HttpServletRequest request,
							  PageList<ClaimAcceptInfo> pageList,
							  int rows, 
							  int page, 
							  ClaimAcceptInfo entity, 
							  String order, 
							  String sort) {
    	modelMap = new HashMap<Object,Object>();
    	User user = UserSession.getUserInfo(request);
    	String sql ="";
    	order = toSortDirection(order);
    	sql = new StringBuilder(" and org_code = '").append(user.getOrganId()).append("'").toString();
		pageList.setCondtitonStr(getQueryCondition(request)+sql);
		pageList.setPageSize(rows);					//每页行数
	    pageList.setCurrentPage(page);				//当前页
	    if(order!=null){							
	    	pageList.setOrderType(order);
	    }
	    if(sort!=null){								//排序字段
	    	pageList.setOrderField(VoFieldToColumnName.getInstance().convertToColumnField(sort));	
	    }
	    pageList = service.getByCondition(pageList);
	    modelMap.put("rows", pageList.getItems());	
        modelMap.put("total", pageList.getTotalCount());
        return modelMap;
	}
    /**
	 * 简单查询 撤件查询 默认显示当前人员机构下的数据，查询条件增加查询范围
	 * @param session
	 * @param request
	 * @param pageList
	 * @param rows
	 * @param page
	 * @param entity
	 * @param order
	 * @param sort
	 * @return
	 */
    @RequestMapping("queryCancelList") 
    @ResponseBody 
    public Object queryCancelList(HttpSession session,HttpServletRequest request,PageList<ClaimAcceptInfo> pageList,int rows, int page, ClaimAcceptInfo entity, 
			String order, String sort) {
    	modelMap = new HashMap<Object,Object>();
    	User user = UserSession.getUserInfo(request);
	    String sql = " ";
	    order = toSortDirection(order);
	    
	    if(request.getParameter("singleCode")!=null&&!("").equals(request.getParameter("singleCode"))){
	    	sql +=" and id in (select a.claim_accept_info_id  from t_claim_accidents_info a " +
		    		" where a.single_code ='"+request.getParameter("singleCode").replace("'", "''")+"')";
	    }
	    
	    
	    StringBuilder sb= new StringBuilder();
	    String orgCode= "";
	    if(!(entity.getProvince()==null||"000000".equals(entity.getProvince()))||
	    		!(entity.getCity()==null||"000000".equals(entity.getCity()))||
	    		!(entity.getCounty()==null||"000000".equals(entity.getCounty()))){
	    	//如果 省，市，县不为空
	    	if(!(entity.getProvince()==null||"000000".equals(entity.getProvince()))||
		    		!(entity.getCity()==null||"000000".equals(entity.getCity()))||
		    		!(entity.getCounty()==null||"000000".equals(entity.getCounty()))){
	    	if(!(entity.getCity()==null||"000000".equals(entity.getCity()))||
		    		!(entity.getCounty()==null||"000000".equals(entity.getCounty()))){
		    	if(!(entity.getCounty()==null||"000000".equals(entity.getCounty()))){
		    		orgCode = entity.getCounty();
		    	}else{
		    		orgCode = entity.getCity();
		    	}
		    }else{
		    	orgCode = entity.getProvince();
		    }
	    	}else{
	    		orgCode = "";
	    	}
	    }else{
		    sb.append(" and org_code ='"+user.getOrganId()+"'");
	    }
	    if(orgCode!=""){
	    	sb.append(" and org_code in "+service.getOrgCodeString(orgCode)); 
	    }
	    pageList.setCondtitonStr(sql+sb+getQueryCondition(request));
		pageList.setPageSize(rows);
	    pageList.setCurrentPage(page);
	    if(order!=null){
	    	pageList.setOrderType(order);
	    }
	    if(sort!=null){
	    	pageList.setOrderField(VoFieldToColumnName.getInstance().convertToColumnField(sort));	
	    }
	    pageList = service.queryCancelList(pageList);
	    modelMap.put("rows", pageList.getItems());	
        modelMap.put("total", pageList.getTotalCount());
        return modelMap;
	}
    
    /**
	 * 查询已审核案件（公共池）
	 * @param session
	 * @param request
	 * @param pageList
	 * @param rows
	 * @param page
	 * @param entity
	 * @param order
	 * @param sort
	 * @return
	 */
    @RequestMapping("queryAuditAcceptInfoPublicList") 
    @ResponseBody 
    public Object queryAuditAcceptInfoPublicList(HttpSession session,HttpServletRequest request, PageList<ClaimAcceptInfo> pageList,int rows, int page, ClaimAcceptInfo entity, 
			String order, String sort) {
    	User user = UserSession.getUserInfo(request);
		modelMap = new HashMap<Object,Object>();
		StringBuilder sb = new StringBuilder(" and i.id in (select distinct claim_accept_info_id from t_claim_accidents_info  where state in ('D2','E2') and audit_user is null) ");
		sb.append(" GROUP BY a.state, i.id,i.org_code,o.company_name, i.create_date,i.batch_code, i.policy_code, i.apply_num, i.apply_user, i.claim_accept_date, i.exp_fin_date, i.state,i.out_source, m.company_name, a.audit_user,u.real_name,I.SHUNTING) g ");
		sb.append(" group by id,org_code,org_name,create_date, batch_code, policy_code, apply_num, apply_user, claim_accept_date, exp_fin_date, state,out_source, company_name,accept_user,shunting) x) where auditing_num > 0 ");
		sb.append(getQueryCondition(request));
		
		String sql = " and org_code in "+service.getOrgCodeString(user.getOrganId()); 
		String queryCondition = ") group by real_people_num, id, org_code, org_name, create_date, batch_code, policy_code, apply_user, claim_accept_date, exp_fin_date, state,out_source, company_name, apply_num, accept_user, audit_num,shunting) where 1=1 ";
		order = toSortDirection(order);
		//设置附加条件
		pageList.setCondtitonStr(sb.toString()+sql+queryCondition);
		//设置页面data结构
		pageList.setPageSize(rows);					//每页行数
		pageList.setCurrentPage(page);				//当前页
		if(order!=null){							
			pageList.setOrderType(order);
		}
		if(sort!=null){								//排序字段
			pageList.setOrderField(VoFieldToColumnName.getInstance().convertToColumnField(sort));	
		}
		//状态保存
		entity.setState("D3");
		pageList.setParam(entity);
		
		//查询结果集
		pageList = service.queryAuditAcceptInfoList(pageList);
		modelMap.put("rows", pageList.getItems());	
		modelMap.put("total", pageList.getTotalCount());
		return modelMap;
    }
    /**
	 * 查询已审核案件（公共池） 回退到公共池
	 * @param session
	 * @param request
	 * @param pageList
	 * @param rows
	 * @param page
	 * @param entity
	 * @param order
	 * @param sort
	 * @return
	 */
    @RequestMapping("queryReturnAuditAcceptInfoPublicList") 
    @ResponseBody 
    public Object queryReturnAuditAcceptInfoPublicList(HttpSession session,HttpServletRequest request, PageList<ClaimAcceptInfo> pageList,int rows, int page, ClaimAcceptInfo entity, 
			String order, String sort) {
    	User user = UserSession.getUserInfo(request);
		modelMap = new HashMap<Object,Object>();
		StringBuilder sb = new StringBuilder(" and i.id in (select distinct claim_accept_info_id from t_claim_accidents_info  where state in ('D8','D4','D5') and audit_user is null and a.org_code = "+user.getOrganId()+")");
	    sb.append(" GROUP BY i.org_code,o.company_name, i.create_date,a.state,i.out_source, i.id, i.batch_code, i.policy_code, i.apply_num, i.apply_user, i.claim_accept_date, i.exp_fin_date, i.state, m.company_name, a.audit_user,u.real_name,a.is_sign,I.SHUNTING) g ");
	    sb.append(" group by org_code,org_name,create_date,id, batch_code, policy_code, apply_num, apply_user, claim_accept_date, exp_fin_date, state,out_source, company_name,accept_user,shunting) x) where auditing_num > 0 ");
	    sb.append(getQueryCondition(request));
	    sb.append(") group by real_people_num, id, org_code, org_name, create_date, batch_code, policy_code, apply_user, claim_accept_date, exp_fin_date, state,out_source, company_name, apply_num, accept_user, audit_num,shunting)");
	    order = toSortDirection(order);
		//设置附加条件
		pageList.setCondtitonStr(sb.toString());
		//设置页面data结构
		pageList.setPageSize(rows);					//每页行数
		pageList.setCurrentPage(page);				//当前页
		if(order!=null){							
			pageList.setOrderType(order);
		}
		if(sort!=null){								//排序字段
			pageList.setOrderField(VoFieldToColumnName.getInstance().convertToColumnField(sort));	
		}
		//状态保存
		entity.setState("D8");
		pageList.setParam(entity);
		
		//查询结果集
		pageList = service.queryReturnAuditAcceptInfoList(pageList);
		modelMap.put("rows", pageList.getItems());	
		modelMap.put("total", pageList.getTotalCount());
		return modelMap;
    }
    /**
	 * 查询已审核案件（个人池）
	 * @param session
	 * @param request
	 * @param pageList
	 * @param rows
	 * @param page
	 * @param entity
	 * @param order
	 * @param sort
	 * @return
	 */
    @RequestMapping("queryAuditAcceptInfoPersonalList") 
    @ResponseBody 
    public Object queryAuditAcceptInfoPersonalList(HttpSession session,HttpServletRequest request, PageList<ClaimAcceptInfo> pageList,int rows, int page, ClaimAcceptInfo entity, 
			String order, String sort) {
    	User user = UserSession.getUserInfo(request);
		modelMap = new HashMap<Object,Object>();
		StringBuilder sb = new StringBuilder(" AND A.STATE IN ('D3','E2') AND A.AUDIT_USER = '"+user.getUserId()+"' AND I.STATE = 'A2' ");
		sb.append(getQueryCondition(request));
		sb.append("HAVING SUM(DECODE(A.STATE,'D2',1,'D3',1,'E2',1,'D8',1,0)) > 0 GROUP BY I.ORG_CODE,O.COMPANY_NAME,I.CREATE_DATE,I.ID,I.BATCH_CODE,I.policy_code,i.out_source,I.APPLY_NUM,I.APPLY_USER,I.CLAIM_ACCEPT_DATE,I.EXP_FIN_DATE,I.STATE,M.COMPANY_NAME,U.REAL_NAME,A.AUDIT_USER,I.SHUNTING)");
		String sql = sb.toString();
		sql=sql.replaceAll("POLICY_CODE", "I.POLICY_CODE");
        sql=sql.replaceAll("company_name","m.company_name");
		pageList.setCondtitonStr(sql);
		pageList.setPageSize(rows);
		pageList.setCurrentPage(page);
		pageList.setOrderField("CLAIM_ACCEPT_DATE");
		order = toSortDirection(order);
		if(order!=null){						
			pageList.setOrderType(order);
		}
		if(sort!=null){							//设置排序字段
			pageList.setOrderField(VoFieldToColumnName.getInstance().convertToColumnField(sort));	
		}
		entity.setState("D3");
		pageList.setParam(entity);
		
		//查询结果集
		pageList = service.queryAuditAcceptInfoListForUser(pageList);
		modelMap.put("rows", pageList.getItems());	
		modelMap.put("total", pageList.getTotalCount());
		return modelMap;
    }
    /**
	 * 查询已审核案件（个人池） 回退到公共池
	 * @param session
	 * @param request
	 * @param pageList
	 * @param rows
	 * @param page
	 * @param entity
	 * @param order
	 * @param sort
	 * @return
	 */
    @RequestMapping("queryReturnAuditAcceptInfoPersonalList") 
    @ResponseBody 
    public Object queryReturnAuditAcceptInfoPersonalList(HttpSession session,HttpServletRequest request, PageList<ClaimAcceptInfo> pageList,int rows, int page, ClaimAcceptInfo entity, 
			String order, String sort) {
    	User user = UserSession.getUserInfo(request);
		modelMap = new HashMap<Object,Object>();
		StringBuilder sb = new StringBuilder(" and a.state in ('D8','D4','D5') and i.state = 'A2' and a.audit_user = '"+user.getUserId()+"'");
		sb.append("GROUP BY i.org_code,o.company_name, i.create_date, a.state,i.out_source,i.id,i.batch_code,i.policy_code,i.apply_num,i.apply_user,i.claim_accept_date,i.exp_fin_date,i.state, m.company_name,a.audit_user,u.real_name, a.is_sign,I.SHUNTING) g ");
	    sb.append(new StringBuilder("group by id,org_code,org_name,create_date,audit_user,batch_code, policy_code, apply_num,apply_user,claim_accept_date,exp_fin_date,state,out_source,company_name,accept_user,shunting) x) where auditing_num > 0 and audit_user = '")
	 		.append(user.getUserId()).append("' ").toString());
	    sb.append(") group by real_people_num, id, org_code, org_name, create_date, batch_code, policy_code, apply_user, claim_accept_date, exp_fin_date, state,out_source, company_name, apply_num, accept_user, audit_num,shunting)");
	    sb.append(getQueryCondition(request));
	    order = toSortDirection(order);
		//设置附加条件
		pageList.setCondtitonStr(sb.toString());
		//设置页面data结构
		pageList.setPageSize(rows);					//每页行数
		pageList.setCurrentPage(page);				//当前页
		if(order!=null){							
			pageList.setOrderType(order);
		}
		if(sort!=null){								//排序字段
			pageList.setOrderField(VoFieldToColumnName.getInstance().convertToColumnField(sort));	
		}
		//状态保存
		entity.setState("D8");
		entity.setUserId(String.valueOf(user.getUserId()));
		pageList.setParam(entity);
		
		//查询结果集
		pageList = service.queryReturnAuditAcceptInfoListForUser(pageList,user);
		modelMap.put("rows", pageList.getItems());	
		modelMap.put("total", pageList.getTotalCount());
		return modelMap;
    }
}
