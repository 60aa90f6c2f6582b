/*
 * Spring MVC controller for claim problem records, mapped under /ClaimOutProblemAction. Add and
 * update pass the bound ClaimOutProblem straight to the service. Delete removes the record, and
 * first its sublist rows when allOrApart is "1". The two paging queries build an SQL condition
 * string from either the chosen region or the user's organ, plus request-parameter filters, and
 * return a rows/total map. The view handlers load one record and pick a page from allOrApart and
 * sponsorId. The class keeps no per-request state: its only fields are the logger and the four
 * injected services, so handlers share nothing but those.
 */
package com.calronix.ybt.claim.action;

import com.calronix.common.authrity.entity.User;
import com.calronix.common.authrity.utils.UserSession;
import com.calronix.common.tools.base.action.BaseAction;
import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.utils.VoFieldToColumnName;
import com.calronix.common.tools.jdbc.QueryBuilder;
import com.calronix.ybt.claim.entity.ClaimOutProblem;
import com.calronix.ybt.claim.entity.ClaimOutProblemMessage;
import com.calronix.ybt.claim.entity.ClaimOutProblemSublist;
import com.calronix.ybt.claim.service.ClaimAcceptInfoService;
import com.calronix.ybt.claim.service.ClaimOutProblemMessageService;
import com.calronix.ybt.claim.service.ClaimOutProblemService;
import com.calronix.ybt.claim.service.ClaimOutProblemSublistService;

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
@RequestMapping("/ClaimOutProblemAction")
public class ClaimOutProblemAction extends BaseAction {

	/**
	 * Used only for the debug lines in deleteById.
	 */
	private Log LOG = LogFactory.getLog(ClaimOutProblemAction.class);

	/**
	 * Every service is required, so Spring refuses to create this controller when any bean is
	 * missing.
	 */
	@Autowired(required=true)
	private ClaimOutProblemService service;
	@Autowired(required=true)
	private ClaimOutProblemSublistService sublistService;
	@Autowired(required=true)
	private ClaimOutProblemMessageService messageService;
	@Autowired(required=true)
	private ClaimAcceptInfoService claimAcceptInfoService;
	
	/**
	 * 新建问题件
	 * @param session
	 * @param request
	 * @param response
	 * @param entity
	 * @param updated
	 * @return
	 */
	@RequestMapping({ "add" })
	@ResponseBody
	public Object add(HttpSession session, HttpServletRequest request,
			HttpServletResponse response, ClaimOutProblem entity, String updated) {
		// The service's return value is serialized as the response body unchanged.
		return this.service.newProblem(request, entity,updated);
	}
	
	/**
	 * 单条问题件或总单删除
	 * @param session
	 * @param request
	 * @param entity
	 * @return
	 */
	@RequestMapping({ "deleteById" })
	@ResponseBody
	public Object deleteById(HttpSession session, HttpServletRequest request, ClaimOutProblem entity) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		LOG.debug("删除数据"+entity);
		// Only when allOrApart is "1" are sublist rows found by the master id removed, one call
		// per row, before the master record. For any other value, including null, only the master
		// record is removed.
		if("1".equals(entity.getAllOrApart())){
			LOG.debug("根据总单id，查询分单数据列表"+entity);
			List<ClaimOutProblemSublist> list =this.sublistService.seachOutProblemId(entity.getId());
			for(ClaimOutProblemSublist sublist:list){
				this.sublistService.remove(sublist);
			}
		}
		this.service.remove(entity);
		// The reply is always ret "0" once the removals return; an exception from a service call
		// escapes instead of producing this map.
		modelMap.put("ret", "0");
		return modelMap;
	}
	
	/**
	 * 根据条件查询问题件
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
	@RequestMapping({ "simpleQuery" })
	@ResponseBody
	public Object simpleQuery(HttpSession session, HttpServletRequest request,
			PageList<ClaimOutProblem> pageList, int rows, int page, ClaimOutProblem entity, String order, String sort) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		String orgCode =null;
		StringBuilder sb = new StringBuilder();
		// The user is looked up on every call, but getOrganId is only read when no region was
		// chosen.
		User user = UserSession.getUserInfo(request);
		
		// A region level counts as chosen when it is non-null and not "000000". For example,
		// province "000000", city null and county "000000" counts as nothing chosen, so the organ
		// filter below applies.
		if(((entity.getProvince()!=null&&!"000000".equals(entity.getProvince()))
				||(entity.getCity()!=null&&!"000000".equals(entity.getCity()))
				||(entity.getCounty()!=null&&!"000000".equals(entity.getCounty())))){//有一个不为000000，就是至少选择一个条件
			if((entity.getProvince()!=null&&!"000000".equals(entity.getProvince()))
					||(entity.getCity()!=null&&!"000000".equals(entity.getCity()))
					||(entity.getCounty()!=null&&!"000000".equals(entity.getCounty()))){//查询条件有值，拼接条件				
			
				// The most specific chosen level wins: county over city, city over province.
				// Example: province "P1", city "C1", county "000000" gives orgCode "C1". Adding
				// county "K1" gives "K1". With only province "P1" chosen, the result is "P1".
				if((entity.getCity()!=null&&!"000000".equals(entity.getCity()))
						|| (entity.getCounty()!=null&&!"000000".equals(entity.getCounty()))){//有一个不为000000，就是至少选择一个条件
					if(entity.getCounty()!=null&&!"000000".equals(entity.getCounty())){
						orgCode = entity.getCounty();
					}else{
						orgCode = entity.getCity();
					}
				}else{
					orgCode = entity.getProvince();
				}
			}else{
				orgCode="";
			}
		}else if(!"1000000".equals(user.getOrganId())){//按用户所属机构过滤
			sb.append(" and org_code in "+this.claimAcceptInfoService.getOrgCodeString(user.getOrganId()));
		}
		// orgCode stays null on the organ-filter path, so at most one org_code clause is ever
		// appended.
		if(orgCode!=null&&!"".equals(orgCode)){
			sb.append(" and org_code in "+this.claimAcceptInfoService.getOrgCodeString(orgCode));
		}
		// The condition string is the org clause, a space, then the parameter clauses from
		// getQueryCondition. The pageList carries it to the service together with paging, the
		// bound entity and ordering.
		pageList.setCondtitonStr(sb+" "+getQueryCondition(request));
		pageList.setPageSize(rows);
		pageList.setCurrentPage(page);
		pageList.setParam(entity);
		// Only "asc" or "desc", in any case, is copied into the pageList. Anything else, including
		// null, leaves the pageList's own order type.
		if("asc".equalsIgnoreCase(order) || "desc".equalsIgnoreCase(order)){
			pageList.setOrderType(order);
		}
		// The sort name must consist solely of word characters ([A-Za-z0-9_]). It is then mapped
		// from a field name to a column name; otherwise the order field is left unset.
		if(sort !=null && sort.matches("\\w+")){
			pageList.setOrderField(VoFieldToColumnName.getInstance().convertToColumnField(sort));
		}
		
		// The service returns the page that supplies the items and total count for the grid reply.
		pageList = service.getByCondition(pageList);
		
		modelMap.put("rows", pageList.getItems());
		modelMap.put("total", pageList.getTotalCount());
		
		return modelMap;
	}
	
	
	/**
	 * This does the same work as simpleQuery step for step; only the final service call differs.
	 */
	@RequestMapping({ "simpleQueryStar" })
	@ResponseBody
	public Object simpleQueryStar(HttpSession session, HttpServletRequest request,
			PageList<ClaimOutProblem> pageList, int rows, int page, ClaimOutProblem entity, String order, String sort) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		String orgCode =null;
		StringBuilder sb = new StringBuilder();
		User user = UserSession.getUserInfo(request);
		
		if(((entity.getProvince()!=null&&!"000000".equals(entity.getProvince()))
				||(entity.getCity()!=null&&!"000000".equals(entity.getCity()))
				||(entity.getCounty()!=null&&!"000000".equals(entity.getCounty())))){//有一个不为000000，就是至少选择一个条件
			if((entity.getProvince()!=null&&!"000000".equals(entity.getProvince()))
					||(entity.getCity()!=null&&!"000000".equals(entity.getCity()))
					||(entity.getCounty()!=null&&!"000000".equals(entity.getCounty()))){//查询条件有值，拼接条件				
			
				if((entity.getCity()!=null&&!"000000".equals(entity.getCity()))
						|| (entity.getCounty()!=null&&!"000000".equals(entity.getCounty()))){//有一个不为000000，就是至少选择一个条件
					if(entity.getCounty()!=null&&!"000000".equals(entity.getCounty())){
						orgCode = entity.getCounty();
					}else{
						orgCode = entity.getCity();
					}
				}else{
					orgCode = entity.getProvince();
				}
			}else{
				orgCode="";
			}
		}else if(!"1000000".equals(user.getOrganId())){//按用户所属机构过滤
			sb.append(" and org_code in "+this.claimAcceptInfoService.getOrgCodeString(user.getOrganId()));
		}
		if(orgCode!=null&&!"".equals(orgCode)){
			sb.append(" and org_code in "+this.claimAcceptInfoService.getOrgCodeString(orgCode));
		}
		pageList.setCondtitonStr(sb+" "+getQueryCondition(request));
		pageList.setPageSize(rows);
		pageList.setCurrentPage(page);
		pageList.setParam(entity);
		if("asc".equalsIgnoreCase(order) || "desc".equalsIgnoreCase(order)){
			pageList.setOrderType(order);
		}
		if(sort !=null && sort.matches("\\w+")){
			pageList.setOrderField(VoFieldToColumnName.getInstance().convertToColumnField(sort));
		}
		
		// This is the only line that differs from simpleQuery: it calls getByConditionStar instead
		// of getByCondition.
		pageList = service.getByConditionStar(pageList);
		
		modelMap.put("rows", pageList.getItems());
		modelMap.put("total", pageList.getTotalCount());
		
		return modelMap;
	}
	
	
	
	/**
	 * 跳转到修改问题件页面
	 * @param session
	 * @param request
	 * @param id
	 * @param querySql
	 * @return
	 */
	@RequestMapping({ "QueryAllToPath" })
	public Object queryAllToPath(HttpSession session, HttpServletRequest request, long id, String querySql) {
		// Every "s." in querySql is stripped before the service call. A missing querySql parameter
		// therefore throws NullPointerException at replace.
		ModelAndView view = new ModelAndView();
		//查询总单数据列表
		ClaimOutProblem entity =service.queryClaimOutProblemList(id,querySql.replace("s.", ""));
		// These two entries are the criteria for the message lookup: the master id, and a null
		// sublist id.
		Map<Object,Object> map = new HashMap();
		map.put("outProblemId", id);
		map.put("outProblemSubliteId", null);
		// For allOrApart "0" the master update page is shown. For any other value, sponsorId 0
		// shows the sublist update page and a non-zero sponsorId shows the pending page. A null
		// entity from the service throws NullPointerException here.
		if("0".equals(entity.getAllOrApart())){
			view.setViewName("ybt/claim/claimOutProblem/ClaimOutProblemUpdate");
		}else{
			
			if(entity.getSponsorId()==0){
				view.setViewName("ybt/claim/claimOutProblemSublist/ClaimOutProblemSublistUpdate");
			}else {
				view.setViewName("ybt/claim/claimOutProblemSublist/ClaimOutProblemSublistPending");
			}
		}
		//查询意见信息
		List<ClaimOutProblemMessage> message = messageService.seachMessageInfo(map);
		
		// The page receives both the record and its message list under these keys.
		view.addObject("entity", entity);
		view.addObject("message", message);
		return view;
	}
	
	@RequestMapping({ "queryInfo" })
	public Object queryInfo(HttpSession session, HttpServletRequest request, long id) {
		// This loads the record by primary key and chooses a read-only page. allOrApart "0" shows
		// the master page; any other value shows the sublist page.
		ModelAndView view = new ModelAndView();
		//查询总单数据
		ClaimOutProblem entity = service.findByPrimaryKey(id);
		Map<Object,Object> map = new HashMap();
		map.put("outProblemId", id);
		if("0".equals(entity.getAllOrApart())){
			map.put("outProblemSubliteId", null);
			view.setViewName("ybt/claim/claimOutProblem/ClaimOutProblem");
		}else{
			map.put("outProblemSubliteId", 0);
			view.setViewName("ybt/claim/claimOutProblemSublist/ClaimOutProblemSublist");
		}
		
		view.addObject("entity", entity);
		return view;
	}
	
	@RequestMapping({ "editInfo" })
	public Object editInfo(HttpSession session, HttpServletRequest request, long id) {
		// This mirrors queryInfo but opens the edit pages. Only "entity" is added to the view.
		ModelAndView view = new ModelAndView();
		//查询总单数据
		ClaimOutProblem entity = service.findByPrimaryKey(id);
		Map<Object,Object> map = new HashMap();
		map.put("outProblemId", id);
		if("0".equals(entity.getAllOrApart())){
			map.put("outProblemSubliteId", null);
			view.setViewName("ybt/claim/claimOutProblem/ClaimOutProblemEdit");
		}else{
			map.put("outProblemSubliteId", 0);
			view.setViewName("ybt/claim/claimOutProblemSublist/ClaimOutProblemSublistEdit");
		}
		
		view.addObject("entity", entity);
		return view;
	}

	
	/**
	 * 发送到省之前或更新的方法
	 * @param session
	 * @param request
	 * @param entity
	 * @param id
	 * @param updated
	 * @return
	 */
	@RequestMapping({ "update" })
	@ResponseBody
	public Object update(HttpSession session, HttpServletRequest request,
			ClaimOutProblem entity,Long id, String updated) {
		// id is a boxed Long, so it arrives as null when the request omits it; the service
		// receives it as is.
		return this.service.beforeSendUpdate(request, entity,id,updated);
	}
	
	
	/**
	 * 暂未实现，始终返回空
	 * @param session
	 * @param request
	 * @param submit
	 * @return
	 */
	@RequestMapping({ "outPromInterface" })
	@ResponseBody
	public Object outPromInterface(HttpSession session, HttpServletRequest request,
			long submit) {
		
		return null;
	}
	
	/**
	 * 获得查询条件
	 */
	private String getQueryCondition(final HttpServletRequest qca) {
		// When backFlag is "true", no parameter filters are built. The query then keeps only the
		// org_code clause from the caller.
		if("true".equals(qca.getParameter("backFlag"))){
			return "";
		}
		// The anonymous QueryBuilder fills conditions in andCondition, and build turns that array
		// into the clause string. Each entry names a request parameter, an operator prefix, a
		// suffix and the target column.
		return new QueryBuilder() {
			@Override
			public void andCondition() {
				// The shown strings set the match type for each column. Codes such as STATE
				// compare with equality. Text columns use like with a trailing %, which is a
				// prefix match. Each date column is a pair: the start parameter is compared with
				// >= via to_date in YYYY-MM-DD format, and the end parameter uses < through
				// pushConditionEndDate.
				conditions = new String[] {
						pushCondition(qca, "dataVersion", "= '", "'", "DATA_VERSION"),
						pushCondition(qca, "remark", "like '", "%'", "REMARK"),
						pushCondition(qca, "belongId", "= '", "'", "BELONG_ID"),
						pushCondition(qca, "serialNumber", "= '", "'", "SERIAL_NUMBER"),
						pushCondition(qca, "batchCode", "= '", "'", "BATCH_CODE"),
						pushCondition(qca, "policyCode", "= '", "'", "POLICY_CODE"),
						pushCondition(qca, "companyName", "like '", "%'", "COMPANY_NAME"),
						pushCondition(qca, "sponsorId", "= '", "'", "SPONSOR_ID"),
						pushCondition(qca, "allOrApart", "like '", "%'", "ALL_OR_APART"),
						pushCondition(qca, "proDetaill", "like '", "%'", "PRO_DETAILL"),
						pushCondition(qca, "state", "= '", "'", "STATE"),
						pushCondition(qca, "dealPerson", "like '", "%'", "DEAL_PERSON"),
						pushCondition(qca, "dealDateStart", ">=to_date('", "','YYYY-MM-DD')", "DEAL_DATE"),
						pushConditionEndDate(qca, "dealDateEnd", "< to_date('", "','YYYY-MM-DD')", "DEAL_DATE"),
						pushCondition(qca, "dealVerdict", "= '", "'", "DEAL_VERDICT"),
						pushCondition(qca, "claimInfoId", "like '", "%'", "CLAIM_INFO_ID"),
						pushCondition(qca, "orgCode", "like '", "%'", "ORG_CODE"),
						pushCondition(qca, "createUser", "like '", "%'", "CREATE_USER"),
						pushCondition(qca, "createDateStart", ">=to_date('", "','YYYY-MM-DD')", "CREATE_DATE"),
						pushConditionEndDate(qca, "createDateEnd", "< to_date('", "','YYYY-MM-DD')", "CREATE_DATE"),
						pushCondition(qca, "modifyUser", "like '", "%'", "MODIFY_USER"),
						pushCondition(qca, "modifyDateStart", ">=to_date('", "','YYYY-MM-DD')", "MODIFY_DATE"),
						pushConditionEndDate(qca, "modifyDateEnd", "< to_date('", "','YYYY-MM-DD')", "MODIFY_DATE"),
						pushCondition(qca, "delFlag", "like '", "%'", "DEL_FLAG"),
						pushCondition(qca, "notokVerdict", "= '", "'", "NOTOK_VERDICT")
						 };
			}
		}.build();
	}
}
