/*
 * Spring MVC controller for the sublist rows of an external problem case, each row tied to a
 * parent case through OUT_PROBLEM_ID. Paged list endpoints build a SQL condition string from
 * request parameters, plus a parent id where given, set page size, page and checked ordering on
 * the bound PageList, and return its rows and total as JSON. Write endpoints stamp the session
 * user and timestamps before handing off to the service. The confirm and push endpoints first load
 * the parent case, whose allOrApart and sponsorId values decide which sublist rows are loaded and
 * which service call runs. Exceptions in their service work come back as a ServiceException with a
 * fixed message.
 */
package com.calronix.ybt.claim.action;

import com.calronix.common.authrity.entity.User;
import com.calronix.common.authrity.utils.UserSession;
import com.calronix.common.tools.base.action.BaseAction;
import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.exception.ServiceException;
import com.calronix.common.tools.base.utils.VoFieldToColumnName;
import com.calronix.common.tools.jdbc.QueryBuilder;
import com.calronix.ybt.claim.dao.ClaimOutProblemSublistDao;
import com.calronix.ybt.claim.entity.ClaimOutProblem;
import com.calronix.ybt.claim.entity.ClaimOutProblemMessage;
import com.calronix.ybt.claim.entity.ClaimOutProblemSublist;
import com.calronix.ybt.claim.service.ClaimOutProblemMessageService;
import com.calronix.ybt.claim.service.ClaimOutProblemService;
import com.calronix.ybt.claim.service.ClaimOutProblemSublistService;

import java.sql.Timestamp;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import net.sf.json.JSONArray;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.servlet.ModelAndView;

@Controller
@RequestMapping("/ClaimOutProblemSublistAction")
public class ClaimOutProblemSublistAction extends BaseAction {

    private Log LOG = LogFactory.getLog(ClaimOutProblemSublistAction.class);

    @Autowired(required=true)
    private ClaimOutProblemSublistService service;

    /**
     * Used directly only by outPromInterface, to fetch the child ids of a parent case when markAll
     * is set.
     */
    @Autowired(required=true)
    private ClaimOutProblemSublistDao dao;
    @Autowired(required=true)
    private ClaimOutProblemService outProblemService;
    
    @Autowired(required=true)
    private ClaimOutProblemMessageService messageService;//外部问题件反馈信息

    @RequestMapping("add")
    @ResponseBody
    public Object add(HttpSession session, HttpServletRequest request, HttpServletResponse response, ClaimOutProblemSublist entity) {
        Map<Object, Object> modelMap = new HashMap<Object, Object>();
        LOG.debug(new StringBuilder("新增信息").append(entity).toString());
        User user = UserSession.getUserInfo(request);
        // Both audit users come from the logged-in session user, stored as its id in string form.
        entity.setCreateUser(user.getUserId().toString());
        entity.setModifyUser(user.getUserId().toString());
        // Each timestamp reads the clock separately, so create and modify dates can differ by a
        // millisecond.
        entity.setCreateDate(new Timestamp(System.currentTimeMillis()));
        entity.setModifyDate(new Timestamp(System.currentTimeMillis()));
        // New rows always start with delFlag "0" and state "0", replacing whatever the request
        // bound.
        entity.setDelFlag("0");
        entity.setState("0");
        // The entity returned by the service replaces the bound one, so the response data is what
        // service.add gave back.
        entity = service.add(entity);

        // 加载返回信息
        modelMap.put("ret", "0");
        modelMap.put("data", entity);
        return modelMap;
    }

    @RequestMapping("deleteById")
    @ResponseBody
    public Object deleteById(HttpSession session, HttpServletRequest request, ClaimOutProblemSublist entity) {
        Map<Object, Object> modelMap = new HashMap<Object, Object>();
        // Removal uses the entity exactly as bound from request parameters; ret "0" is sent once
        // remove returns.
        service.remove(entity);
        modelMap.put("ret", "0");
        return modelMap;
    }

    @RequestMapping("simpleQuery")
    @ResponseBody
    public Object simpleQuery(HttpSession session, HttpServletRequest request, PageList<ClaimOutProblemSublist> pageList, int rows, int page, ClaimOutProblemSublist entity, String order, String sort) {
        Map<Object, Object> modelMap = new HashMap<Object, Object>();
        // The whole condition comes from getQueryCondition; with backFlag=true it is empty and no
        // filter applies.
        pageList.setCondtitonStr(this.getQueryCondition(request));
        pageList.setPageSize(rows);
        pageList.setCurrentPage(page);
        // Only asc or desc, in any letter case, is taken as the sort direction; anything else
        // leaves the PageList default.
        if ("asc".equalsIgnoreCase(order) || "desc".equalsIgnoreCase(order))
            pageList.setOrderType(order);
        // The sort field must be one or more word characters before it is converted to a column
        // name, so a value such as "name desc" is ignored.
        if (sort != null && sort.matches("\\w+")) {
            pageList.setOrderField(VoFieldToColumnName.getInstance().convertToColumnField(sort));
        }
        pageList = service.getByCondition(pageList);
        modelMap.put("rows", pageList.getItems());
        modelMap.put("total", pageList.getTotalCount());
        return modelMap;
    }

    @RequestMapping("findById")
    public Object findById(HttpSession session, HttpServletRequest request, long id, String isModify) {
        ModelAndView view = new ModelAndView();
        // Only isModify "0" opens the detail page; any other value, including a missing one, opens
        // the update page.
        if("0".equals(isModify)) {
            view.setViewName("ybt/outProblem/claimOutProblemSublist/ClaimOutProblemSublistDetail");
        } else {
            view.setViewName("ybt/outProblem/claimOutProblemSublist/ClaimOutProblemSublistUpdate");
        }
        ClaimOutProblemSublist entity = service.findByPrimaryKey(id);
        view.addObject("entity", entity);

        return view;
    }
    
    /**
	 * 根据外部抽档问题件主表ID查询对应的事故者信息
	 */
	@RequestMapping("seachProblemSublist")
	@ResponseBody
	public Object seachProblemSublist(HttpSession session, HttpServletRequest request, PageList<ClaimOutProblemSublist> pageList,
							 int rows, int page, ClaimOutProblemSublist entity, String order, String sort, String outPId) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();				
		// Example: with outPId "15" the condition ends with " and t.OUT_PROBLEM_ID=15"; a missing
		// or non-numeric outPId gives "=null", which SQL never treats as true, so no rows come
		// back.
		pageList.setCondtitonStr(getQueryCondition(request)
				+" and t.OUT_PROBLEM_ID="+toSqlNumber(outPId));
		pageList.setPageSize(rows);
		pageList.setCurrentPage(page);
		if ("asc".equalsIgnoreCase(order) || "desc".equalsIgnoreCase(order)) {
			pageList.setOrderType(order);
		}
		if (sort != null && sort.matches("\\w+")) {
			 pageList.setOrderField(VoFieldToColumnName.getInstance().convertToColumnField(sort));
		}
		pageList = service.getByCondition(pageList);
		modelMap.put("rows", pageList.getItems());
		modelMap.put("total", pageList.getTotalCount());
		return modelMap;
	}
	    
	/**
	 * 外部响应根据问题件主表ID查询对应的事故者信息
	 */
	@RequestMapping("seachDealProblemSublist")
	@ResponseBody
	public Object seachDealProblemSublist(HttpSession session, HttpServletRequest request, PageList<ClaimOutProblemSublist> pageList,
							 int rows, int page, ClaimOutProblemSublist entity, String order, String sort, String outPId) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();				
		// Same condition, paging and ordering as seachProblemSublist: request filters plus the
		// parent id passed through toSqlNumber.
		pageList.setCondtitonStr(getQueryCondition(request)
				+" and t.OUT_PROBLEM_ID="+toSqlNumber(outPId));
		pageList.setPageSize(rows);
		pageList.setCurrentPage(page);
		if ("asc".equalsIgnoreCase(order) || "desc".equalsIgnoreCase(order)) {
			pageList.setOrderType(order);
		}
		if (sort != null && sort.matches("\\w+")) {
			 pageList.setOrderField(VoFieldToColumnName.getInstance().convertToColumnField(sort));
		}
		pageList = service.getByCondition(pageList);
		modelMap.put("rows", pageList.getItems());
		modelMap.put("total", pageList.getTotalCount());
		return modelMap;
	}  
	    
    /**
	 * 外部问题件明细查询逻辑层更新
	 */
	@RequestMapping("update")
	@ResponseBody
	public Object update(HttpSession session, HttpServletRequest request, String jsonInfo) {
		if(LOG.isDebugEnabled()){
			LOG.debug("保存问题件通过action");
		}
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		ClaimOutProblemSublist[] copsList = null;
		// A null or empty jsonInfo skips parsing and the service call, yet still answers ret "0".
		if(jsonInfo != null && !"".equals(jsonInfo)){
			JSONArray array = JSONArray.fromObject(jsonInfo);
			// Each JSON array element is mapped onto a ClaimOutProblemSublist bean; parsing here
			// and on the line above runs outside the try, so its exceptions reach the caller
			// unwrapped.
			copsList = (ClaimOutProblemSublist[])JSONArray.toArray(array, ClaimOutProblemSublist.class);
			try{
				LOG.debug(new StringBuilder("更新问题件描述:").append(jsonInfo).toString());
				User user = UserSession.getUserInfo(request);				
				// The whole parsed batch and the current user go to the service in one call.
				service.updateProDetaill(copsList,user);
			}catch(Exception e){
				LOG.debug(e.getMessage());
				throw new ServiceException("事故者问题件保存失败，请联系系统运维人员！");
			}
		}			
		modelMap.put("ret", "0");
		return modelMap;
	}
    
    /**
	 * 外部确认问题件处理逻辑层保存
	 */
	@RequestMapping("outPromInterface")
	@ResponseBody
	public Object outPromInterface(HttpSession session, HttpServletRequest request, Long[] changeIds, Long  outProblemId, boolean markAll) {
		// Declared outside the try but assigned inside; every exception leaves through the
		// ServiceException, so it is set whenever the put below runs.
		Map<Object, Object> modelMap;
		if(LOG.isDebugEnabled()){
			LOG.debug("事故者问题件通过action");
		}
		try{
			modelMap = new HashMap<Object, Object>();
			LOG.debug(new StringBuilder("确认接口Action传入待确认ID:").append(changeIds).toString());
			LOG.debug(new StringBuilder("确认接口Action获取页面主问题件ID:").append(outProblemId).toString());
			User user = UserSession.getUserInfo(request);
			// The parent case drives the rest: its id is used for markAll and its allOrApart flag
			// for loading rows.
			ClaimOutProblem coutProm = outProblemService.findByPrimaryKey(outProblemId);
			List<ClaimOutProblemSublist> copromSub = null;
			// With markAll the posted ids are discarded and the ids dao.getChilds returns for the
			// parent are used instead.
			if(markAll){
				changeIds=dao.getChilds(coutProm.getId());
			}
			// Full sublist records are loaded only when allOrApart is "1"; otherwise copromSub
			// stays null and the service gets ids only.
			if("1".equals(coutProm.getAllOrApart())){
				copromSub = service.searchSublistInfo(changeIds);
			}
			// markAll is passed on too, so the service knows whether the ids came from the request
			// or from the parent.
			service.upateState(changeIds,coutProm,copromSub,user,markAll);
		}catch(Exception e){
			LOG.debug(e.getMessage());
			throw new ServiceException("事故者问题件通过失败，请联系系统运维人员！");
		}
		modelMap.put("ret", "0");		
		return modelMap;
	}
	
	/**
	 * 外部处理问题件逻辑层保存
	 */
	@RequestMapping("pushSublistInfo")
	@ResponseBody
	public Object pushSublistInfo(HttpSession session, HttpServletRequest request, Long[] changeIds, Long  outProblemId) {
		Map<Object, Object> modelMap;
		if(LOG.isDebugEnabled()){
			LOG.debug("事故者问题件处理通过action");
		}
		try{
			modelMap = new HashMap<Object, Object>();
			LOG.debug(new StringBuilder("处理接口Action传入待确认ID:").append(changeIds).toString());
			LOG.debug(new StringBuilder("处理接口Action获取页面主问题件ID:").append(outProblemId).toString());
			User user = UserSession.getUserInfo(request);
			ClaimOutProblem coutProm = outProblemService.findByPrimaryKey(outProblemId);
			List<ClaimOutProblemSublist> copromSub = null;
			// Unlike outPromInterface, rows are loaded only when changeIds is non-null as well as
			// allOrApart being "1".
			if("1".equals(coutProm.getAllOrApart()) && changeIds!=null){
				copromSub = service.searchSublistInfo(changeIds);
			}
			// A sponsorId of 0 selects meProPush and any other value outDeaPush; a null sponsorId
			// fails in longValue() and surfaces as the ServiceException.
			if(coutProm.getSponsorId().longValue()==0L){
				service.meProPush(changeIds,coutProm,copromSub,user);
			}else{
				service.outDeaPush(changeIds,coutProm,copromSub,user);
			}
		}catch(Exception e){
			LOG.debug(e.getMessage());
			throw new ServiceException("事故者问题件通过失败，请联系系统运维人员！");
		}
		modelMap.put("ret", "0");		
		return modelMap;
	}
	
	/**
	 * 外部处理时查询事故者反馈信息
	 */
	@RequestMapping("seachSublistMessage")
	@ResponseBody
	public Object seachSublistMessage(HttpSession session, HttpServletRequest request, ClaimOutProblemSublist entity, Long  id,Long  sid) {
		UserSession.getUserInfo(request);		
		Map<Object, Object> map = new HashMap<Object, Object>();
		// id picks the parent case and sid the sublist row; either may be null, and the map goes
		// to seachMessageInfo as is.
		map.put("outProblemId", id);
		map.put("outProblemSubliteId", sid);
		List<ClaimOutProblemMessage> message = messageService.seachMessageInfo(map);
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		modelMap.put("message", message);
		return modelMap;
	}
    
	/**
	 * 删除事故者问题件主表和明细信息
	 */
	@RequestMapping("deleteOutProblemById")
	@ResponseBody
	public Object deleteOutProblemById(HttpSession session, HttpServletRequest request, long id) {		
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		// Any exception from the service propagates unwrapped, unlike in the update and push
		// endpoints.
		service.deleteOutProblemById(id);		
        modelMap.put("ret", "0");
        return modelMap;
    }

    /**
     * 拼接到SQL的ID只允许数字，其他值按null处理
     */
    private static String toSqlNumber(String value) {
        // Accepts an optional leading minus and digits only: "-7" passes through, while "7 or 1=1"
        // and "" become the text null.
        if (value != null && value.matches("-?\\d+")) {
            return value;
        }
        return "null";
    }
    
    /**
     * 按请求参数构建查询条件，backFlag为true时不加条件
     */
    private String getQueryCondition(final HttpServletRequest qca) {
        // backFlag=true returns an empty string, so a caller that appends text gets a condition
        // made of only that text.
        String back = qca.getParameter("backFlag");
        if ("true".equals(back)) {
            return "";
        }
        // The anonymous QueryBuilder fills conditions with one entry per filterable field; each
        // call names the request parameter, the SQL text placed before and after its value, and
        // the column.
        return new QueryBuilder() {
			public void andCondition() {
				// Most fields get a like 'value%' prefix match; state uses in (...), so it takes a
				// list, outProblemId is an exact quoted match, and each date range starts
				// inclusive and ends with a strict less-than on a YYYY-MM-DD day.
				conditions = new String[] {
					/* model condition */
					pushCondition(qca, "serialCode", "like '", "%'", "SERIAL_CODE"),
					pushCondition(qca, "name", "like '", "%'", "NAME"),
					pushCondition(qca, "idType", "like '", "%'", "ID_TYPE"),
					pushCondition(qca, "idNumber", "like '", "%'", "ID_NUMBER"),
					pushCondition(qca, "perDetail", "like '", "%'", "PER_DETAIL"),
					pushCondition(qca, "dealOpinion", "like '", "%'", "DEAL_OPINION"),
					pushCondition(qca, "dealVerdict", "like '", "%'", "DEAL_VERDICT"),
					pushCondition(qca, "state", "in (", ")", "STATE"),
					pushCondition(qca, "createUser", "like '", "%'", "CREATE_USER"),
					pushCondition(qca, "createDateStart", ">=to_date('", "','YYYY-MM-DD')", "CREATE_DATE"),
					pushConditionEndDate(qca, "createDateEnd", "< to_date('", "','YYYY-MM-DD')", "CREATE_DATE"),
					pushCondition(qca, "modifyUser", "like '", "%'", "MODIFY_USER"),
					pushCondition(qca, "modifyDateStart", ">=to_date('", "','YYYY-MM-DD')", "MODIFY_DATE"),
					pushConditionEndDate(qca, "modifyDateEnd", "< to_date('", "','YYYY-MM-DD')", "MODIFY_DATE"),
					pushCondition(qca, "outProblemId", "= '", "'", "OUT_PROBLEM_ID"),
					pushCondition(qca, "remark", "like '", "%'", "REMARK"),
					pushCondition(qca, "dealPerson", "like '", "%'", "DEAL_PERSON"),
					pushCondition(qca, "dealDateStart", ">=to_date('", "','YYYY-MM-DD')", "DEAL_DATE"),
					pushConditionEndDate(qca, "dealDateEnd", "< to_date('", "','YYYY-MM-DD')", "DEAL_DATE"),
					pushCondition(qca, "orgCode", "like '", "%'", "ORG_CODE"),
					pushCondition(qca, "delFlag", "like '", "%'", "DEL_FLAG"),
					pushCondition(qca, "dataVersion", "like '", "%'", "DATA_VERSION"),
					};
			}
        }.build();
    }
}
