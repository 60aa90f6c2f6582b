/*
 * Serves create, delete, paged search, view and update requests for ClaimInsureGroupPL records
 * under /ClaimInsureGroupPLAction through the injected ClaimInsureGroupPLService. The JSON methods
 * reply with a map holding "ret" = "0" and "data", or "rows" and "total" for a page, and findById
 * renders a view with the record as "entity". simpleQuery builds a filter string from request
 * parameters in getQueryCondition, then sets page size, page and optional ordering on the bound
 * PageList before the service runs it.
 */
package com.calronix.ybt.claim.action;

import com.calronix.common.tools.base.action.BaseAction;
import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.utils.VoFieldToColumnName;
import com.calronix.common.tools.jdbc.QueryBuilder;
import com.calronix.ybt.claim.entity.ClaimInsureGroupPL;
import com.calronix.ybt.claim.service.ClaimInsureGroupPLService;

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
@RequestMapping("/ClaimInsureGroupPLAction")
public class ClaimInsureGroupPLAction extends BaseAction {
	/**
	 * Only add logs through this logger, at debug level.
	 */
	private Log LOG = LogFactory.getLog(ClaimInsureGroupPLAction.class);

	/**
	 * Spring fails at startup if no ClaimInsureGroupPLService bean can be injected.
	 */
	@Autowired(required = true)
    private ClaimInsureGroupPLService service;
		
		/**
	 * 增加数据
	 */
	@RequestMapping(value={"add"})
	public @ResponseBody Object add(HttpSession session,
			HttpServletRequest request,
			HttpServletResponse response,
			ClaimInsureGroupPL entity) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		LOG.debug("新增信息" + entity);
		// The separate clock reads may give create and modify dates a millisecond apart; delFlag
		// starts at "0" for a live row.
		entity.setCreateDate(new Timestamp(System.currentTimeMillis()));
		entity.setModifyDate(new Timestamp(System.currentTimeMillis()));
		entity.setDelFlag("0");
		// "data" holds the entity that the service returns, not the one bound from the request.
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
			HttpServletRequest request, ClaimInsureGroupPL entity) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		// The full bound entity goes to remove; "ret" = "0" follows only if no exception is
		// thrown.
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
			PageList<ClaimInsureGroupPL> pageList, int rows, int page, ClaimInsureGroupPL entity, String order, String sort) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		// The condition is empty when backFlag=true; rows and page are primitive ints, so a
		// request missing either fails to bind.
		pageList.setCondtitonStr(this.getQueryCondition(request));
		pageList.setPageSize(rows);
		pageList.setCurrentPage(page);
		// Only "asc" or "desc" (any case) change the order type.
		if (isOrderType(order)){
			pageList.setOrderType(order);
		}
		// A sort such as "payRate" passes and is converted to a column name, while values with
		// spaces or punctuation are ignored.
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
							// isModify "0" shows the read-only view; any other value, null
							// included, shows the edit view.
							if("0".equals(isModify)){
					mv.setViewName("ybt/claim/claimInsureGroupPL/ClaimInsureGroupPLDetail");
				}else{
					mv.setViewName("ybt/claim/claimInsureGroupPL/ClaimInsureGroupPLUpdate");
				}
						ClaimInsureGroupPL entity = service.findByPrimaryKey(id);
					mv.addObject("entity", entity);
				return mv;
		}
	
		
		
		
		/**
	 * 更新对象信息
	 */
	@RequestMapping(value={"update"})
	public @ResponseBody Object update(HttpSession session, HttpServletRequest request, ClaimInsureGroupPL entity, Long id) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		// Falls back to the separate id parameter only when the bound entity has no id.
		if(entity.getId() == null){
			entity.setId(id);
		}
		// Only the modify date is refreshed; the other fields are saved as bound from the request.
		entity.setModifyDate(new Timestamp(System.currentTimeMillis()));
		service.update(entity);
		modelMap.put("ret","0");
		modelMap.put("data", entity);
		return modelMap;
	}

	private static boolean isOrderType(String order){
		// False for null and for any string other than asc or desc.
		return "asc".equalsIgnoreCase(order) || "desc".equalsIgnoreCase(order);
	}

	/**
	 * 查询条件
	 * @param request
	 * @return
	 */
	private String getQueryCondition(final HttpServletRequest request){
		// backFlag=true skips every filter by returning an empty condition.
		if("true".equals(request.getParameter("backFlag"))){
			return "";
		}
		return new QueryBuilder(){
			@Override
			public void andCondition(){
				// Each entry maps a request parameter to a column with an SQL prefix and suffix:
				// "like '" … "%'" for text, and to_date(…,'YYYY-MM-DD') with ">=" for Start dates
				// or "<" via pushConditionEndDate for End dates.
				this.conditions = new String [] {
					pushCondition(request, "claimInsureGroupProductId", "like '","%'","CLAIM_INSURE_GROUP_PRODUCT_ID"),
					pushCondition(request, "liabId", "like '","%'","LIAB_ID"),
					pushCondition(request, "liabName", "like '","%'","LIAB_NAME"),
					pushCondition(request, "exceptAmount", "like '","%'","EXCEPT_AMOUNT"),
					pushCondition(request, "payRate", "like '","%'","PAY_RATE"),
					pushCondition(request, "insuredAmount", "like '","%'","INSURED_AMOUNT"),
					pushCondition(request, "premium", "like '","%'","PREMIUM"),
					pushCondition(request, "basicAmount", "like '","%'","BASIC_AMOUNT"),
					pushCondition(request, "basicAmountNote", "like '","%'","BASIC_AMOUNT_NOTE"),
					pushCondition(request, "eliminationPeriod", "like '","%'","ELIMINATION_PERIOD"),
					pushCondition(request, "limitCommAmount", "like '","%'","LIMIT_COMM_AMOUNT"),
					pushCondition(request, "secAmount", "like '","%'","SEC_AMOUNT"),
					pushCondition(request, "secExcpetValue", "like '","%'","SEC_EXCPET_VALUE"),
					pushCondition(request, "remark", "like '","%'","REMARK"),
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
