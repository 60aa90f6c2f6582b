/*
 * Serves CRUD and paged listing under /BillPayMidOutputInfoAction for mid-output info rows tied to
 * a bill-pay record. Every handler hands work to BillPayMidOutputInfoService and answers with a
 * ret/data map, a {rows, total} page or a ModelAndView. simpleQuery depends on getQueryCondition,
 * which builds a condition from the request parameters, and on checks of the order and sort values
 * before they go into the PageList.
 */
package com.calronix.ybt.claim.action;

import com.calronix.common.tools.base.action.BaseAction;
import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.utils.VoFieldToColumnName;
import com.calronix.common.tools.jdbc.QueryBuilder;
import com.calronix.ybt.claim.entity.BillPayMidOutputInfo;
import com.calronix.ybt.claim.service.BillPayMidOutputInfoService;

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
@RequestMapping("/BillPayMidOutputInfoAction")
public class BillPayMidOutputInfoAction extends BaseAction{

	/**
	 * Used only to log the entity that add receives.
	 */
	private Log LOG = LogFactory.getLog(BillPayMidOutputInfoAction.class);

	@Autowired(required = true)
	private BillPayMidOutputInfoService service;

	/**
	 * Stamps create and modify dates with the current time and sets delFlag "0" before saving. The
	 * reply echoes the entity that the service returns.
	 */
	@RequestMapping("add")
	public @ResponseBody Object add(HttpSession session,HttpServletRequest request,HttpServletResponse response, BillPayMidOutputInfo entity){
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		LOG.debug("新增信息"+entity);
		entity.setCreateDate(new Timestamp(System.currentTimeMillis()));
		entity.setModifyDate(new Timestamp(System.currentTimeMillis()));
		entity.setDelFlag("0");
		entity = service.add(entity);
		modelMap.put("ret", "0");
		modelMap.put("data", entity);
		return modelMap;
	}

	/**
	 * Passes the bound entity to the service for removal, and always replies ret "0".
	 */
	@RequestMapping("deleteById")
	public @ResponseBody Object deleteById(HttpSession session,HttpServletRequest request ,BillPayMidOutputInfo entity){
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		service.remove(entity);
		modelMap.put("ret", "0");
		return modelMap;
	}

	/**
	 * Sorting follows the same checks as elsewhere. Only asc or desc, in any case, is taken as the
	 * order, and only a word-character sort name is mapped to a column. Otherwise the PageList
	 * defaults stay.
	 */
	@RequestMapping("simpleQuery")
	public @ResponseBody Object simpleQuery(HttpSession session,HttpServletRequest request,PageList<BillPayMidOutputInfo> pageList,int rows, int page,BillPayMidOutputInfo entity,String order,String sort){
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		pageList.setCondtitonStr(getQueryCondition(request));
		pageList.setPageSize(rows);
		pageList.setCurrentPage(page);
		if("asc".equalsIgnoreCase(order) || "desc".equalsIgnoreCase(order)){
			pageList.setOrderType(order);
		}
		if(sort!= null && sort.matches("\\w+")){
			pageList.setOrderField(VoFieldToColumnName.getInstance().convertToColumnField(sort));
		}
		pageList = service.getByCondition(pageList);
		modelMap.put("rows", pageList.getItems());
		modelMap.put("total",pageList.getTotalCount());
		return modelMap;
	}

	/**
	 * Loads one row by id. isModify "0" opens the detail page, and any other value, null included,
	 * opens the update page.
	 */
	@RequestMapping("findById")
	public Object findById(HttpSession session, HttpServletRequest request, long id, String isModify){
		ModelAndView view = new ModelAndView();
		if("0".equals(isModify))
			view.setViewName("ybt/claim/billPayMidOutputInfo/BillPayMidOutputInfoDetail");
		else 
			view.setViewName("ybt/claim/billPayMidOutputInfo/BillPayMidOutputInfoUpdate");
		BillPayMidOutputInfo entity = service.findByPrimaryKey(id);
		view.addObject("entity",entity);
		return view;
	}

	/**
	 * The id parameter fills in only when the bound entity has no id. The modify date is then
	 * stamped before saving.
	 */
	@RequestMapping("update")
	public @ResponseBody Object update(HttpSession session, HttpServletRequest request, BillPayMidOutputInfo entity, Long id){
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		if(entity.getId() == null){
			entity.setId(id);
		}
		entity.setModifyDate(new Timestamp(System.currentTimeMillis()));
		service.update(entity);
		modelMap.put("ret", "0");
		modelMap.put("data", entity);
		return modelMap;
	}
	/**
	 * backFlag "true" gives an empty condition. Otherwise each entry pairs a request parameter
	 * with a column: like with a trailing % for text, and to_date with YYYY-MM-DD for the Start
	 * and End date bounds.
	 */
	private String getQueryCondition(HttpServletRequest qca){
		if("true".equals(qca.getParameter("backFlag"))) return "";
		return new QueryBuilder(){
			public void andCondition(){
				conditions = new String[] {
						this.pushCondition(qca,"billPayId","like '","%'","BILL_PAY_ID"),
						this.pushCondition(qca,"claimBillInfoId","like '","%'","CLAIM_BILL_INFO_ID"),
						this.pushCondition(qca,"claimAccidentsInfoId","like '","%'","CLAIM_ACCIDENTS_INFO_ID"),
						this.pushCondition(qca,"ruleMidOutputId","like '","%'","RULE_MID_OUTPUT_ID"),
						this.pushCondition(qca,"midOutputItemId","like '","%'","MID_OUTPUT_ITEM_ID"),
						this.pushCondition(qca,"ruleId","like '","%'","RULE_ID"),
						this.pushCondition(qca,"resultValue","like '","%'","RESULT_VALUE"),
						this.pushCondition(qca,"orgCode","like '","%'","ORG_CODE"),
						this.pushCondition(qca,"createUser","like '","%'","CREATE_USER"),
						this.pushCondition(qca,"createDateStart",">=to_date('","','YYYY-MM-DD')","CREATE_DATE"),
						this.pushConditionEndDate(qca,"createDateEnd","<to_date('","','YYYY-MM-DD')","CREATE_DATE"),
						this.pushCondition(qca,"modifyUser","like '","%'","MODIFY_USER"),
						this.pushCondition(qca,"modifyDateStart",">=to_date('","','YYYY-MM-DD')","MODIFY_DATE"),
						this.pushConditionEndDate(qca,"modifyDateEnd","<to_date('","','YYYY-MM-DD')","MODIFY_DATE"),
						this.pushCondition(qca,"delFlag","like '","%'","DEL_FLAG"),
						this.pushCondition(qca,"dataVersion","like '","%'","DATA_VERSION"),
						this.pushCondition(qca,"outputCode","like '","%'","OUTPUT_CODE"),
						this.pushCondition(qca,"outputName","like '","%'","OUTPUT_NAME") 
				};
			}
		}.build();
	}

}
