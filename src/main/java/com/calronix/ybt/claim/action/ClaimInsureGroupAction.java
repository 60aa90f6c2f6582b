/*
 * Serves create, delete, paged search, view and update requests for ClaimInsureGroup records under
 * /ClaimInsureGroupAction and hands each to the injected ClaimInsureGroupService. The
 * @ResponseBody methods return a map: "ret" = "0" plus "data" for single records, or "rows" and
 * "total" for paged lists. findById and findByDummyNum instead return a ModelAndView that names a
 * view and carries the record as "entity". Both paged queries build a SQL condition string from
 * request parameters through getQueryCondition. They then set the page size, the page and an
 * optional ordering on the bound PageList before the service runs it.
 */
package com.calronix.ybt.claim.action;

import com.calronix.common.tools.base.action.BaseAction;
import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.utils.VoFieldToColumnName;
import com.calronix.common.tools.jdbc.QueryBuilder;
import com.calronix.ybt.claim.entity.ClaimInsureGroup;
import com.calronix.ybt.claim.service.ClaimInsureGroupService;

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
@RequestMapping("/ClaimInsureGroupAction")
public class ClaimInsureGroupAction extends BaseAction {
	/**
	 * Only add writes to this logger, at debug level, to trace the incoming entity.
	 */
	private Log LOG = LogFactory.getLog(ClaimInsureGroupAction.class);

	/**
	 * With required = true, Spring refuses to create this controller if no ClaimInsureGroupService
	 * bean exists.
	 */
	@Autowired(required = true)
    private ClaimInsureGroupService service;
		
		/**
	 * 增加数据
	 */
	@RequestMapping(value={"add"})
	public @ResponseBody Object add(HttpSession session,
			HttpServletRequest request,
			HttpServletResponse response,
			ClaimInsureGroup entity) {
		// Because of @ResponseBody, Spring serializes this map as the response body, not a view
		// name.
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		LOG.debug("新增信息" + entity);
		// The two timestamps come from separate clock reads, so create and modify dates can differ
		// by a millisecond.
		entity.setCreateDate(new Timestamp(System.currentTimeMillis()));
		entity.setModifyDate(new Timestamp(System.currentTimeMillis()));
		// New rows start undeleted, so the DEL_FLAG filter in simpleQueryByInsureId includes them.
		entity.setDelFlag("0");
		// The service's return value replaces the bound entity, so "data" carries whatever add
		// returns.
		entity = service.add(entity);
		modelMap.put("ret","0");
		modelMap.put("data", entity);
		return modelMap;
	}
	
	/**
	 * 根据Id删除信息
	 * @param session
	 * @param request
	 * @return
	 */
	@RequestMapping(value={"deleteById"})
	public @ResponseBody Object deleteById(HttpSession session,
			HttpServletRequest request, ClaimInsureGroup entity) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		// The whole request-bound entity goes to the service, not just an id; "ret" is set only if
		// remove returns without throwing.
		service.remove(entity);
		modelMap.put("ret","0");
		return modelMap;
	}
	
	/**
	 * 按条件分页查询信息
	 * @param session
	 * @param request
	 * @return
	 */
	@RequestMapping(value={"simpleQuery"})
	public @ResponseBody Object simpleQuery(HttpSession session, HttpServletRequest request, 
			PageList<ClaimInsureGroup> pageList, int rows, int page, ClaimInsureGroup entity, String order, String sort) {
		Map<Object, Object> modelMap= new HashMap<Object, Object>();
		// An empty condition results when backFlag=true, so no request filters apply.
		pageList.setCondtitonStr(this.getQueryCondition(request));
		// rows and page are primitive ints, so Spring cannot bind a missing value to them and the
		// request fails.
		pageList.setPageSize(rows);
		pageList.setCurrentPage(page);
		// Only "asc" or "desc" (any case) are copied; anything else, including null, keeps
		// PageList's own order type.
		if (isOrderType(order)){
			pageList.setOrderType(order);
		}
		// Only letters, digits and underscores pass as a sort field: "createDate" is mapped to a
		// column name, while "createDate desc" is ignored because of the space.
		if(sort != null && sort.matches("\\w+")){
			pageList.setOrderField(VoFieldToColumnName.getInstance().convertToColumnField(sort));
		}
		
		// The service returns the PageList holding the page's items and the total match count used
		// below.
		pageList = service.getByCondition(pageList);
		modelMap.put("rows",pageList.getItems());
		modelMap.put("total",pageList.getTotalCount());
		return modelMap;
	}

	// Paged query restricted to one claim policy and to rows not marked deleted
	@RequestMapping(value={"simpleQueryByInsureId"})
	public @ResponseBody Object simpleQueryByInsureId(HttpSession session, HttpServletRequest request,
											 PageList<ClaimInsureGroup> pageList, int rows, int page, ClaimInsureGroup entity,long claimPolicyInfoId, String order, String sort) {
		Map<Object, Object> modelMap= new HashMap<Object, Object>();
		// Example: claimPolicyInfoId 15 appends " and CLAIM_POLICY_INFO_ID=15 and
		// nvl(DEL_FLAG,0)=0"; a null DEL_FLAG counts as 0. The parameter is a long, so only digits
		// can be concatenated here, and a request without it fails to bind.
		pageList.setCondtitonStr(this.getQueryCondition(request) + " and CLAIM_POLICY_INFO_ID=" +claimPolicyInfoId+" and nvl(DEL_FLAG,0)=0");
		pageList.setPageSize(rows);
		pageList.setCurrentPage(page);
		if (isOrderType(order)){
			pageList.setOrderType(order);
		}
		if(sort != null && sort.matches("\\w+")){
			pageList.setOrderField(VoFieldToColumnName.getInstance().convertToColumnField(sort));
		}
		pageList = service.getByCondition(pageList);
		modelMap.put("rows",pageList.getItems());
		modelMap.put("total",pageList.getTotalCount());
		return modelMap;
	}

			/**
		 * 查询页面
		 */
		@RequestMapping(value={"findById"})
		public Object findById(HttpSession session, HttpServletRequest request,  long id,String isModify) {
			ModelAndView mv = new ModelAndView();
							// "0" picks the read-only detail view; any other value, null included,
							// picks the edit view.
							if("0".equals(isModify)){
					mv.setViewName("ybt/claim/claimInsureGroup/ClaimInsureGroupDetail");
				}else{
					mv.setViewName("ybt/claim/claimInsureGroup/ClaimInsureGroupUpdate");
				}
						ClaimInsureGroup entity = service.findByPrimaryKey(id);
					mv.addObject("entity", entity);
				return mv;
		}
	
		
		
	@RequestMapping(value={"findDummyInfoByGroupId"})
	public @ResponseBody Object findDummyInfoByGroupId(HttpSession session, HttpServletRequest request,  long groupId,String isModify) {
		Map<Object, Object> modelMap= new HashMap<Object, Object>();
		// Same primary-key lookup as findById, but the record is returned as JSON with "ret" = "0"
		// rather than rendered into a view.
		ClaimInsureGroup entity = service.findByPrimaryKey(groupId);
		modelMap.put("ret","0");
		modelMap.put("data", entity);
		return modelMap;
	}
	
	
		/**
	 * 更新对象信息
	 */
	@RequestMapping(value={"update"})
	public @ResponseBody Object update(HttpSession session, HttpServletRequest request, ClaimInsureGroup entity, Long id) {
		Map<Object, Object> modelMap= new HashMap<Object, Object>();
		// The separate id parameter is used only when binding left the entity's id null.
		if(entity.getId() == null){
			entity.setId(id);
		}
		// Only the modify date is stamped here; create date and delFlag stay as bound from the
		// request.
		entity.setModifyDate(new Timestamp(System.currentTimeMillis()));
		service.update(entity);
		modelMap.put("ret","0");
		modelMap.put("data", entity);
		return modelMap;
	}

	@RequestMapping(value={"findByDummyNum"})
	public Object findByDummyNum(HttpSession session, HttpServletRequest request,  long policyId,String policyCode, String dummyNum) {
		ModelAndView mv = new ModelAndView();
		mv.setViewName("ybt/claim/claimInsureGroup/ClaimInsureGroupDetailForPolicyId");
		// Looks up the group by dummy number within the given policy.
		ClaimInsureGroup entity = service.findByDummyNum(dummyNum,policyId);
		// No group yet: show an empty one tied to the given policy
		if(entity == null){
			entity = new ClaimInsureGroup();
			entity.setPolicyCode(policyCode);
			entity.setPolicyId(policyId);
		}
		mv.addObject("entity", entity);
		return mv;
	}

	/**
	 * Returns false for null, since equalsIgnoreCase(null) is false.
	 */
	private static boolean isOrderType(String order){
		return "asc".equalsIgnoreCase(order) || "desc".equalsIgnoreCase(order);
	}

	/**
	 * 查询条件
	 * @param request
	 * @return
	 */
	private String getQueryCondition(final HttpServletRequest request){
		// backFlag=true returns an empty string, dropping every filter below.
		if("true".equals(request.getParameter("backFlag"))){
			return "";
		}
		// The anonymous QueryBuilder fills conditions in andCondition, and build() turns them into
		// the returned string.
		return new QueryBuilder(){
			@Override
			public void andCondition(){
				// Each entry pairs a request parameter with an SQL prefix, a suffix and a column.
				// Text fields use "like '" … "%'"; date ranges wrap the value in to_date with
				// YYYY-MM-DD, using ">=" for Start and "<" through pushConditionEndDate for End.
				this.conditions = new String [] {
					pushCondition(request, "claimPolicyInfoId", "like '","%'","CLAIM_POLICY_INFO_ID"),
					pushCondition(request, "policyId", "like '","%'","POLICY_ID"),
					pushCondition(request, "policyCode", "like '","%'","POLICY_CODE"),
					pushCondition(request, "dummyNum", "like '","%'","DUMMY_NUM"),
					pushCondition(request, "dummyName", "like '","%'","DUMMY_NAME"),
					pushCondition(request, "insuredAmount", "like '","%'","INSURED_AMOUNT"),
					pushCondition(request, "premium", "like '","%'","PREMIUM"),
					pushCondition(request, "planRemark", "like '","%'","PLAN_REMARK"),
					pushCondition(request, "orgCode", "like '","%'","ORG_CODE"),
					pushCondition(request, "createUser", "like '","%'","CREATE_USER"),
					pushCondition(request,"createDateStart",">=to_date('","','YYYY-MM-DD')","CREATE_DATE"),
					pushConditionEndDate(request,"createDateEnd","<to_date('","','YYYY-MM-DD')","CREATE_DATE"),
					pushCondition(request, "modifyUser", "like '","%'","MODIFY_USER"),
					pushCondition(request,"modifyDateStart",">=to_date('","','YYYY-MM-DD')","MODIFY_DATE"),
					pushConditionEndDate(request,"modifyDateEnd","<to_date('","','YYYY-MM-DD')","MODIFY_DATE"),
					pushCondition(request, "delFlag", "like '","%'","DEL_FLAG"),
					pushCondition(request, "dataVersion", "like '","%'","DATA_VERSION")
				
				};
			}
		}.build();
	}
}
