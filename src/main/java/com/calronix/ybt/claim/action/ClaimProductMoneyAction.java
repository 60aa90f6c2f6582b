/*
 * Spring MVC controller for ClaimProductMoney records: add, delete, paged query, single-record
 * page and update, each passing the bound entity or PageList to the injected
 * ClaimProductMoneyService. JSON endpoints return a map serialized by @ResponseBody, with "ret"
 * set to "0" once the service call returns, plus either the entity or "rows"/"total". findById
 * instead returns a ModelAndView naming a detail or edit page. simpleQuery is the only caller of
 * getQueryCondition, which turns request parameters into the condition string the service filters
 * by. Dates and the delete flag are set here after binding, overriding any values the client sent.
 */
package com.calronix.ybt.claim.action;

import com.calronix.common.tools.base.action.BaseAction;
import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.utils.VoFieldToColumnName;
import com.calronix.common.tools.jdbc.QueryBuilder;
import com.calronix.ybt.claim.entity.ClaimProductMoney;
import com.calronix.ybt.claim.service.ClaimProductMoneyService;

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
@RequestMapping("/ClaimProductMoneyAction")
public class ClaimProductMoneyAction extends BaseAction  {
	private Log LOG = LogFactory.getLog(ClaimProductMoneyAction.class);//日志
	/**
	 * With required = true, the Spring context fails to start if no ClaimProductMoneyService bean
	 * exists.
	 */
	@Autowired(required = true)
	private ClaimProductMoneyService service;
	/**
     *新增实体.
     */
	@RequestMapping("add")
	@ResponseBody
	public Object add(HttpSession httpSession,HttpServletRequest request,HttpServletResponse response,ClaimProductMoney entity) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		LOG.debug("新增信息"+entity);
        // Both dates come from separate currentTimeMillis calls, so they can differ by a
        // millisecond.
        entity.setCreateDate(new java.sql.Timestamp(System.currentTimeMillis()));
        entity.setModifyDate(new java.sql.Timestamp(System.currentTimeMillis()));                                                
		// New records start with delFlag "0"; simpleQuery can filter on it through the delFlag
		// parameter.
		entity.setDelFlag("0");
		// entity is replaced by the service's return value, so the response carries what the
		// service returned, not the bound request object.
		entity = service.add(entity);
		// "ret" is set only after the service returns normally; an exception propagates and no map
		// is returned.
		modelMap.put("ret", "0");
		modelMap.put("data", entity);
		return modelMap;
	}
	/**
     *删除实体.
     */
	@RequestMapping("deleteById")
	@ResponseBody
	public Object deleteById(HttpSession httpSession,HttpServletRequest request,ClaimProductMoney entity){
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		// The entity is bound from request parameters; the service decides which of its fields
		// select the row to remove.
		service.remove(entity);
		modelMap.put("ret", "0");
		return modelMap;
	}
	/**
     *查询实体.
     */
	@RequestMapping("simpleQuery")
	@ResponseBody
	public Object simpleQuery(HttpSession httpSession,HttpServletRequest request,
			PageList<ClaimProductMoney> pageList, int rows, int page,
			ClaimProductMoney entity,String order, String sort) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		// The filter comes only from request parameters; the bound entity argument is not used.
		pageList.setCondtitonStr(getQueryCondition(request));
		pageList.setPageSize(rows);
		pageList.setCurrentPage(page);
		// Only "asc" or "desc" in any case is accepted, so "DESC" is applied while "desc;" or null
		// leaves the PageList's own order type.
		if("asc".equalsIgnoreCase(order) || "desc".equalsIgnoreCase(order))
			pageList.setOrderType(order);
		// sort must be one or more letters, digits or underscores, e.g. "productName", before
		// VoFieldToColumnName maps it to a column.
		if(sort!=null && sort.matches("\\w+"))
			pageList.setOrderField(VoFieldToColumnName.getInstance()
					.convertToColumnField(sort));
		pageList = service.getByCondition(pageList);
		modelMap.put("rows", pageList.getItems());
		modelMap.put("total",pageList.getTotalCount());
		return modelMap;
	}
	@RequestMapping("findById")
	public Object findById(HttpSession httpSession,HttpServletRequest request,
			long id,String isModify) {
		ModelAndView mv = new ModelAndView();
		if("0".equals(isModify)){
			mv.setViewName("ybt/claim/claimProductMoney/ClaimProductMoneyDetail");
		} else {
			mv.setViewName("ybt/claim/claimProductMoney/ClaimProductMoneyUpdate");
		}
		// id is a primitive long, so a request without it cannot bind and fails before this
		// lookup.
		ClaimProductMoney entity = service.findByPrimaryKey(id);
		mv.addObject("entity",entity);
		return mv;
	}
	/**
     *更新实体.
     */
	@RequestMapping("update")
	@ResponseBody
	public Object update(HttpSession httpSession,HttpServletRequest request,ClaimProductMoney entity,Long id) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		// The id may arrive as the entity's own field or as a separate id parameter; the entity's
		// field wins when both are present.
		if(entity.getId() ==null){
			entity.setId(id);
		}
		// Only modifyDate is stamped; createDate and delFlag stay as bound from the request.
		entity.setModifyDate(new java.sql.Timestamp(System.currentTimeMillis()));
		service.update(entity);
		modelMap.put("ret", "0");
		modelMap.put("data", entity);
		return modelMap;
	}
	/**
     *查询条件生成.
     */
	@SuppressWarnings("serial")
	private String getQueryCondition(final HttpServletRequest qca){
		// backFlag "true" returns an empty condition, so simpleQuery applies no filter from the
		// other parameters.
		if("true".equals(qca.getParameter("backFlag")))
			return "";
		// An anonymous QueryBuilder fills its inherited conditions array in andCondition, then
		// build() turns it into the string; each entry names a request parameter, the SQL text
		// placed before and after its value, and the column. Text fields use a like prefix match,
		// and dates form a range: the ...Start parameter with >= and the ...End parameter, via
		// pushConditionEndDate, with <.
		return new QueryBuilder(){
			@Override
			public void andCondition() {
	              conditions = new String[]{
	            pushCondition(qca,"claimAcceptInfoId","like '", "%'","CLAIM_ACCEPT_INFO_ID"),
	            pushCondition(qca,"productId","like '", "%'","PRODUCT_ID"),
	            pushCondition(qca,"productName","like '", "%'","PRODUCT_NAME"),
	            pushCondition(qca,"productNum","like '", "%'","PRODUCT_NUM"),
	            pushCondition(qca,"fundsProvided","like '", "%'","FUNDS_PROVIDED"),
	            pushCondition(qca,"remark","like '", "%'","REMARK"),
	            pushCondition(qca,"orgCode","like '", "%'","ORG_CODE"),
	            pushCondition(qca,"createUser","like '", "%'","CREATE_USER"),
	            pushCondition(qca,"createDateStart",">=to_date('", "','YYYY-MM-DD')","CREATE_DATE"),
	            pushConditionEndDate(qca,"createDateEnd","<to_date('", "','YYYY-MM-DD')","CREATE_DATE"),
	            pushCondition(qca,"modifyUser","like '", "%'","MODIFY_USER"),
	            pushCondition(qca,"modifyDateStart",">=to_date('", "','YYYY-MM-DD')","MODIFY_DATE"),
	            pushConditionEndDate(qca,"modifyDateEnd","<to_date('", "','YYYY-MM-DD')","MODIFY_DATE"),
	            pushCondition(qca,"delFlag","like '", "%'","DEL_FLAG"),
	            pushCondition(qca,"dataVersion","like '", "%'","DATA_VERSION")};
		}}.build();
	}
}
