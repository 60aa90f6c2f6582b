/*
 * Handles HTTP requests for claim-accept-policy records under /ClaimAcceptPolicyAction: add,
 * delete, paged query, detail or edit page lookup, and update. Each handler passes the work to the
 * autowired service. Add and update stamp timestamps before saving. The JSON endpoints reply with
 * a map whose "ret" is "0" once the service call returns. A paged query turns request parameters
 * into a condition string in getQueryCondition, then sends that string, the sort order and the
 * paging settings to the service in one PageList.
 */
package com.calronix.ybt.claim.action;

import com.calronix.common.tools.base.action.BaseAction;
import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.utils.VoFieldToColumnName;
import com.calronix.common.tools.jdbc.QueryBuilder;
import com.calronix.ybt.claim.entity.ClaimAcceptPolicy;
import com.calronix.ybt.claim.service.ClaimAcceptPolicyService;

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
@RequestMapping("/ClaimAcceptPolicyAction")
public class ClaimAcceptPolicyAction extends BaseAction {
	private Log LOG=LogFactory.getLog(ClaimAcceptPolicyAction.class);
	@Autowired(required=true)
    private ClaimAcceptPolicyService service;
   
	@RequestMapping("add")
	@ResponseBody
	public Object add(HttpSession session, HttpServletRequest request,
			HttpServletResponse response, ClaimAcceptPolicy entity) {
        Map<Object,Object> modelMap=new HashMap<Object,Object>();
        LOG.debug("新增信息"+entity);
        // Create and modify dates come from two separate clock reads, so they can differ by a few
        // milliseconds. delFlag "0" is written on every new record, whatever the request sent.
        entity.setCreateDate(new Timestamp(System.currentTimeMillis()));
        entity.setModifyDate(new Timestamp(System.currentTimeMillis()));
        entity.setDelFlag("0");
        // The entity returned by the service replaces the bound one, so the response carries
        // whatever the service hands back.
        entity=service.add(entity);
        modelMap.put("ret", "0");
        modelMap.put("data", entity);
        return modelMap;
	}
	
	@RequestMapping("deleteById")
	@ResponseBody
	public Object deleteById(HttpSession session, HttpServletRequest request,
			ClaimAcceptPolicy entity) {
        Map<Object,Object> modelMap=new HashMap<Object,Object>();

        service.remove(entity);
        modelMap.put("ret", "0");

        return modelMap;

	}
	
	@RequestMapping("simpleQuery")
	@ResponseBody
    public Object simpleQuery(HttpSession session, HttpServletRequest request, 
    		PageList<ClaimAcceptPolicy> pageList,int rows,int page,ClaimAcceptPolicy entity,
                              String order,String sort){
		Map<Object,Object> modelMap=new HashMap<Object,Object>();

		// The condition string is set first; it is empty when backFlag is "true".
		pageList.setCondtitonStr(getQueryCondition(request));
		pageList.setPageSize(rows);
		pageList.setCurrentPage(page);
		// Order direction is accepted only as asc or desc, in any letter case; any other value,
		// including null, leaves orderType unchanged.
		if("asc".equalsIgnoreCase(order) || "desc".equalsIgnoreCase(order)){
			pageList.setOrderType(order);
		}
		// Sort must be one or more word characters, such as createDate, before it is converted to
		// a column name; null or any other value leaves orderField unchanged.
		if(sort !=null && sort.matches("\\w+")){
			pageList.setOrderField(VoFieldToColumnName.getInstance().convertToColumnField(sort));
		}
		// The service returns the filled PageList, whose items and total count become the rows and
		// total entries of the reply.
		pageList = service.getByCondition(pageList);
		modelMap.put("rows", pageList.getItems());
		modelMap.put("total", pageList.getTotalCount());
		return modelMap;

	}
	@RequestMapping("findById")
	public Object findById(
			HttpSession session, HttpServletRequest request, long id,String isModify){
		ModelAndView v = new ModelAndView();
		// isModify "0" selects the read-only detail view; any other value, including null, selects
		// the update view.
		if("0".equals(isModify)) {
			v.setViewName("ybt/claim/claimAcceptPolicy/ClaimAcceptPolicyDetail");
		}else {
			v.setViewName("ybt/claim/claimAcceptPolicy/ClaimAcceptPolicyUpdate");
		}
		ClaimAcceptPolicy entity = service.findByPrimaryKey(id);
		v.addObject("entity", entity);
		return v;
	}
	
	@RequestMapping("update")
	@ResponseBody
	public Object update(HttpSession session, HttpServletRequest request,
			ClaimAcceptPolicy entity,Long id) {
        Map<Object,Object> modelMap=new HashMap<Object,Object>();

		// The separate id parameter is used only when binding left the entity's id null.
		if(entity.getId()==null){
			entity.setId(id);
		}
        // Only the modify date is refreshed here; createDate keeps whatever value the request
        // bound.
        entity.setModifyDate(new Timestamp(System.currentTimeMillis()));
        service.update(entity);
        modelMap.put("ret", "0");
        modelMap.put("data", entity);
        return modelMap;

	}
	
	/**
	 * Returns a SQL condition fragment, or an empty string when backFlag is "true".
	 */
	private String getQueryCondition(HttpServletRequest request){
        if(!"true".equals(request.getParameter("backFlag"))){
		return new QueryBuilder(){
			public void andCondition()
	        {
				  // Each pushCondition maps a request parameter to a column, placing the given
				  // prefix and suffix around its value. Text fields use like with a trailing %,
				  // which gives prefix matches. Start dates use >= to_date with YYYY-MM-DD, and
				  // end dates go through pushConditionEndDate with <.
				  conditions = new String[]{
              		      		     pushCondition(request, "claimAcceptInfoId", "like '", "%'", "CLAIM_ACCEPT_INFO_ID"),
  		      		     pushCondition(request, "claimInfoId", "like '", "%'", "CLAIM_INFO_ID"),
  		      		     pushCondition(request, "claimPolicyInfoId", "like '", "%'", "CLAIM_POLICY_INFO_ID"),
  		      		     pushCondition(request, "orgCode", "like '", "%'", "ORG_CODE"),
  		      		     pushCondition(request, "createUser", "like '", "%'", "CREATE_USER"),
  		      		     pushCondition(request, "createDateStart", ">=to_date('", "','YYYY-MM-DD')", "CREATE_DATE"),
  		      		     pushConditionEndDate(request, "createDateEnd", "<to_date('", "','YYYY-MM-DD')", "CREATE_DATE"),
  		      		     pushCondition(request, "modifyUser", "like '", "%'", "MODIFY_USER"),
  		      		     pushCondition(request, "modifyDateStart", ">=to_date('", "','YYYY-MM-DD')", "MODIFY_DATE"),
  		      		     pushConditionEndDate(request, "modifyDateEnd", "<to_date('", "','YYYY-MM-DD')", "MODIFY_DATE"),
  		      		     pushCondition(request, "delFlag", "like '", "%'", "DEL_FLAG"),
  		      		     pushCondition(request, "dataVersion", "like '", "%'", "DATA_VERSION"),
  		      		     pushCondition(request, "planMode", "like '", "%'", "PLAN_MODE"),
				};
	        }
	    }.build();
        }
        return "";
   }
}
