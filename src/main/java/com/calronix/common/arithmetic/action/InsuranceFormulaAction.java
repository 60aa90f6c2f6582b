/*
 * Spring MVC controller for insurance formulas: approving and submitting, creating, deleting,
 * paged querying, detail lookup, updating, and a test run of a formula. Most endpoints take a
 * form-bound InsuranceFormula, stamp it with the session user from UserSession and the current
 * time, and pass it to InsuranceFormulaService. They reply with a map holding "ret" as "0" and,
 * where there is one, the entity under "data". The paged query joins conditions built from request
 * parameters with an optional state filter. testFormula turns three JSON arrays into element,
 * mid-output and formula lists, puts the formula under test last, runs
 * ComputationService.testCompute, and copies three named results into the reply.
 */
package com.calronix.common.arithmetic.action;

import com.calronix.common.arithmetic.entity.InsuranceFormula;
import com.calronix.common.arithmetic.entity.MidOutputItem;
import com.calronix.common.arithmetic.entity.RuleMidOutput;
import com.calronix.common.arithmetic.entity.Rulesetting;
import com.calronix.common.arithmetic.service.ComputationService;
import com.calronix.common.arithmetic.service.InsuranceFormulaService;
import com.calronix.common.arithmetic.service.RuleService;
import com.calronix.common.authrity.entity.User;
import com.calronix.common.authrity.utils.UserSession;
import com.calronix.common.tools.base.action.BaseAction;
import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.utils.VoFieldToColumnName;
import com.calronix.common.tools.jdbc.QueryBuilder;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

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
@RequestMapping("/InsuranceFormulaAction")
public class InsuranceFormulaAction extends BaseAction{

	private Log LOG = LogFactory.getLog(InsuranceFormulaAction.class);
	
	
	//公式已审批状态
	public static final String FORMLA_STATE = "3";
	
	/**
	 * These keys are used both to read the map returned by testCompute and to name the matching
	 * entries in the reply, so one value serves both sides.
	 */
	public static final String FORMULA_CONTENT_RESULT = "formula_content_result",
				FORMULA_CONTENT_FORMULAS_RESULT = "formula_content_formulas_result",
				RULE_MIDOUTPUT_RESULT = "rule_midoutput_result";
	
	/**
	 * testFormula compares element types only with the fixed and input codes; every other type,
	 * including ELEMENT_TYPE_FROM_SQL, falls into its last branch.
	 */
	public static final String ELEMENT_TYPE_FROM_SQL = "1",
			ELEMENT_TYPE_FROM_FIXED = "3",
			ELEMENT_TYPE_FROM_INPUT = "4";
	
	@Autowired(required = true)
	private InsuranceFormulaService service;
	@Autowired(required = true)
	private RuleService ruleService;
	@Autowired(required = true)
	private ComputationService computationService;
	
	/**
	 * 审批公式
	 * @param entity
	 * @return
	 */
	@ResponseBody
	@RequestMapping("aprove")
	public Object aprove(HttpSession session, HttpServletRequest request, 
			InsuranceFormula entity, String approveFlag){
		//将返回值放在modelMap中
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		
		// The session user must be present, because its id is written as the approver below.
		User user = UserSession.getUserInfo(request);
		
		//根据id，获取最新的实体
		InsuranceFormula tempEntity = service.findByPrimaryKey(entity.getId());
		
		// The stored entity is reloaded by id. Only the reason, state, approval time and approver
		// are copied onto it, so other fields posted by the client leave the stored row unchanged.
		tempEntity.setCompensateAproveReson(entity.getCompensateAproveReson());
		//设置公式审批状态
		tempEntity.setFormulaState(approveFlag);
		//审核时间
		tempEntity.setAproveTime(new Timestamp(System.currentTimeMillis()));
		//审核人
		tempEntity.setAproveUser(user.getUserId().toString());		

		// Persists through appove, the same service call that submitAppove uses.
		service.appove(tempEntity);
		
		//将执行信息放入modelMap
		modelMap.put("ret", "0");
		// The reply carries the reloaded entity with its new state and not the bound form object.
		modelMap.put("data", tempEntity);
		
		return modelMap;
		
	}
	
	
	/**
	 * 提交审批
	 * @param entity
	 * @return
	 */
	@ResponseBody
	@RequestMapping("submitAppove")
	public Object submitAppove(HttpSession session, HttpServletRequest request, 
			InsuranceFormula entity, long id, String approveFlag){
		//将返回值放在modelMap中
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		// Falls back to the separate id request parameter when form binding left the entity's id
		// empty.
		if(entity.getId() == null){
			entity.setId(id);
		}
		
		// As in aprove, the session user supplies the approver id.
		User user = UserSession.getUserInfo(request);
		//根据id，获取最新的实体
		InsuranceFormula tempentity = service.findByPrimaryKey(entity.getId());
		//将修改时间设为系统时间
		tempentity.setModifyDate(new Timestamp(System.currentTimeMillis()));
		//设置公式审批状态
		tempentity.setFormulaState(approveFlag);
		
		// Unlike aprove, no approval time or reason is set here; only the modify date, the state
		// and aproveUser change before saving.
		tempentity.setAproveUser(user.getUserId().toString());
		
		service.appove(tempentity);
		
		//将执行信息放入modelMap
		modelMap.put("ret", "0");
		// The reply returns the reloaded entity, so the client sees stored values rather than the
		// posted form.
		modelMap.put("data", tempentity);
		
		return modelMap;
		
	}
	

	/**
	 * 新增一个保险公式信息
	 * @param entity
	 * @return
	 */
	@ResponseBody
	@RequestMapping("add")
	public Object add(HttpSession session, HttpServletRequest request, HttpServletResponse response,
		InsuranceFormula entity){
		//将返回值放在modelMap中
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		// The entity as bound from the request is logged before any server-side stamping.
		LOG.debug("新增信息"+entity);
		User user = UserSession.getUserInfo(request);
		
		// The session user becomes both creator and modifier. The two dates come from separate
		// currentTimeMillis calls, so they can differ by a millisecond.
		entity.setCreateUser(user.getUserId().toString());
		entity.setModifyUser(user.getUserId().toString());
		entity.setCreateDate(new Timestamp(System.currentTimeMillis()));
		entity.setModifyDate(new Timestamp(System.currentTimeMillis()));
		// New rows always start with delFlag "0", whatever the client posted.
		entity.setDelFlag("0");
		// New formulas are saved directly in state "3", the approved state, so they do not pass
		// through submitAppove or aprove first.
		entity.setFormulaState(FORMLA_STATE);
		// The org code comes from the user's company organ and overrides any posted value.
		entity.setOrgCode(user.getCompanyOrgan().getOrganId().toString());
		
		// The object returned by the service replaces the local entity, so the reply shows what
		// the service hands back.
		entity = service.add(entity);
		
		//将新增是否成功等信息放入modelMap
		modelMap.put("ret", "0");
		modelMap.put("data", entity);
		
		return modelMap;
		
	}
		
	/**
	 * 根据Id删除一个保险公式信息
	 * @param entity
	 * @return
	 */
	@ResponseBody
	@RequestMapping("deleteById")
	public Object deleteById(HttpSession session, HttpServletRequest request, 
			InsuranceFormula entity){
		//将返回值放在modelMap中
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
			
		// The whole bound entity goes to remove; the service decides which of its fields select
		// the row. "ret" is "0" whenever remove returns without throwing.
		service.remove(entity);
			
		//将删除是否成功等信息放入modelMap
		modelMap.put("ret", "0");
			
		return modelMap;
		
	}
	
	
	/**
	 * 保险公式简单查询方法
	 * @param pageList
	 * @return
	 */
	@ResponseBody
	@RequestMapping("simpleQuery")
	public Object simpleQuery(HttpSession session, HttpServletRequest request, 
			PageList<InsuranceFormula> pageList, int rows, int page, 
			InsuranceFormula entity, String order, String sort, String approveFlag){
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		
		// The state filter starts empty, so with no usable approveFlag the query has no state
		// restriction.
		String sql = "";
		// "3" widens to states 3 and 2. Any other value must be comma-separated digits: "1,4"
		// gives " and formula_state in (1,4)", while null or "1;x" adds nothing.
		if("3".equals(approveFlag)){
			sql = " and formula_state in (3,2)";
		}else if(approveFlag != null && approveFlag.matches("\\d+(,\\d+)*")){
			//只接受以逗号分隔的数字状态，避免拼接任意SQL
			sql = " and formula_state in (" + approveFlag + ")";
		}
			
		// The final condition is the parameter-built conditions followed by the state filter. When
		// backFlag is "true" the first part is "", leaving only the state filter.
		pageList.setCondtitonStr(this.getQueryCondition(request) + sql);
		pageList.setPageSize(rows);
		pageList.setCurrentPage(page);
		// Only asc or desc in any case is accepted; otherwise the PageList keeps its own order
		// type.
		if ("asc".equalsIgnoreCase(order) || "desc".equalsIgnoreCase(order)) {
			pageList.setOrderType(order);
		}
		// The sort field must be word characters only, and it is mapped from a field name to a
		// column name before use.
		if (sort != null && sort.matches("\\w+")) {
			pageList.setOrderField(VoFieldToColumnName.getInstance().convertToColumnField(sort));
		}
		// The service returns the filled page, which replaces the bound PageList; its items and
		// total feed the grid.
		pageList = service.getByCondition(pageList);
		
		//将查询结果放入modelMap
		modelMap.put("rows", pageList.getItems());
		modelMap.put("total", pageList.getTotalCount());
		return modelMap;
		
	}
	
	/**
	 * 根据Id获取INSURANCE_FORMULA信息详情
	 * @param id
	 * @param isModify
	 * @return
	 */
	@RequestMapping("findById")
	public Object findById(HttpSession session, HttpServletRequest request, long id, String isModify){
		ModelAndView view = new ModelAndView();
		// isModify "0" opens the read-only detail view; any other value, null included, opens the
		// update form.
		if("0".equals(isModify)){
			view.setViewName("common/arithmetic/insuranceFormula/ElementDetail");
		}else{
			view.setViewName("common/arithmetic/insuranceFormula/InsuranceFormulaUpdate");
		}
		//根据Id查询实体
		InsuranceFormula entity = service.findByPrimaryKey(id);
		
		view.addObject("entity", entity);
		
		// This method has no @ResponseBody, so the ModelAndView is rendered as a page with the
		// entity under "entity".
		return view;
		
	}
	
	/**
	 * 根据Id获取INSURANCE_FORMULA信息详情
	 * @param id
	 * @param isModify
	 * @return
	 */
	@ResponseBody
	@RequestMapping("findDetailById")
	public Object findDetailById(HttpSession session, HttpServletRequest request, long id, String isModify){
		//根据Id查询实体
		InsuranceFormula entity = service.findByPrimaryKey(id);
			
		// This is the same lookup as findById, but it returns JSON data instead of a view.
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		//将查询是否成功等信息放入modelMap
		modelMap.put("ret", "0");
		modelMap.put("data", entity);
			
		return modelMap;
		
	}
	
	/**
	 * 根据公式内容查询所有用到元素
	 * @param session
	 * @param request
	 * @param formulaContent
	 * @return
	 */
	@ResponseBody
	@RequestMapping("getAllUseElements")
	public Object getAllUseElements(HttpSession session, HttpServletRequest request, String formulaContent) {
		// Empty working collections and a final argument of 0 go to the rule service; from them it
		// collects the element names used by the content.
		List<InsuranceFormula> sequenceFormulas = new ArrayList<InsuranceFormula>();
		//第三个参数为保险公式测试中使用，为空
		Set<MidOutputItem> midOutputItemVos = new HashSet<MidOutputItem>();
		
		Set<String> result = ruleService.getElementNameByInsuranceformulaContent(formulaContent, sequenceFormulas ,midOutputItemVos, 0);
		// The collected names are resolved into Rulesetting rows, which are returned under "rows"
		// for the element grid.
		List<Rulesetting> list = ruleService.recursionResolveElementTest(result);
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		modelMap.put("rows", list);
		return modelMap;
	}
	
	/**
	 * 使用测试按钮 
	 * @param session
	 * @param request
	 * @param jsonDg 规则元素
	 * @param jsonIns 保险公式
	 * @param formulaContent 公式内容
	 * @param jsonMid 元素中间变量
	 * @return
	 */
	@ResponseBody
	@RequestMapping("testFormula")
	public Object testFormula(HttpSession session, HttpServletRequest request, 
			String jsonDg, String formulaContent, String jsonMid, String jsonIns) {
		
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		
		// jsonDg is required and is parsed into one Rulesetting per array entry.
		JSONArray array = JSONArray.fromObject(jsonDg); 
		Rulesetting[] Rulesettings = (Rulesetting[]) JSONArray.toArray(array, Rulesetting.class); 
		List<Rulesetting> list = new ArrayList<Rulesetting>();
		for(Rulesetting element:Rulesettings){	
			if (LOG.isDebugEnabled()) {
				LOG.debug("接收到的消息为：" + element);
			}
			
			//判断取值类型
			if(element.getElementType().equals(ELEMENT_TYPE_FROM_FIXED)){//判断是否为固定值
				// Both branches assign the content as the value, so a fixed element always takes
				// its content, even when it is empty or null.
				if(element.getElementContent()!=null && !"".equals(element.getElementContent())){
					//若取值为固定值，则取公式内容，此时公式内容为界面传过来的值
					element.setElementValue(element.getElementContent());
				}else{
					element.setElementValue(element.getElementContent());
				}
			}else if(element.getElementType().equals(ELEMENT_TYPE_FROM_INPUT)){//判断是否为输入
				// An input element with empty content ends the whole test with "ret" "-1" and a
				// message. Elements already processed are dropped and nothing is computed.
				if(element.getElementContent()==null || "".equals(element.getElementContent())){
					//界面上未录入值，返回错误信息
					modelMap.put("ret", "-1");
					modelMap.put("data", "元素取值规则为“输入”的元素不能为空!");
					return modelMap;
				}else{//若界面上已经录入值，则可赋值，进行计算
					element.setElementValue(element.getElementContent());
				}
			}else {
				// For SQL and other types, non-empty content becomes the value. Otherwise the
				// content is replaced by tempElementContent and the value stays as received.
				if(element.getElementContent()!=null && !"".equals(element.getElementContent())){
					//若取值为SQL，则取公式内容，此时公式内容为界面传过来的值
					element.setElementValue(element.getElementContent());
				}else{
					//界面上的公式内容为空，则使用临时元素内容
					element.setElementContent(element.getTempElementContent());
				}
			}
			
			list.add(element);
		}
		
		//中间变量list
		List<RuleMidOutput> ruleMidVos = new ArrayList<RuleMidOutput>();
		// Mid-output values are optional; a null jsonMid leaves the list empty.
		if(jsonMid != null){
			JSONArray arrayMid = JSONArray.fromObject(jsonMid); 
			MidOutputItem[] midOutputItems = (MidOutputItem[]) JSONArray.toArray(arrayMid, MidOutputItem.class); 
			for(MidOutputItem vo:midOutputItems){
				if (LOG.isDebugEnabled()) {
					LOG.debug("接收到的消息为：" + vo);
				}
				RuleMidOutput ruleMidVo = new RuleMidOutput();
				ruleMidVo.setOutputCode(vo.getOutputCode());
				ruleMidVo.setOutputName(vo.getOutputName());
				// If reading the result value throws, 0 is used instead, so one bad value does not
				// stop the test.
				try{
					ruleMidVo.setResultValue(vo.getResultValue());					
				}catch(Exception e){
					ruleMidVo.setResultValue(new BigDecimal(0));
				}
				
				ruleMidVos.add(ruleMidVo);
			}
		}
		
		//保险公式list
		List<InsuranceFormula> sequenceFormulas = new ArrayList<InsuranceFormula>();
		//最终公式
		InsuranceFormula vo = new InsuranceFormula();
		// The formula under test gets a fixed name and an empty code.
		vo.setContent(formulaContent);
		vo.setFormulaName("最终公式");
		vo.setFormulaCode("");
		// Formulas from jsonIns keep their received order and the formula under test is appended
		// last. With no jsonIns, the list holds only that formula.
		if(jsonIns != null && !"".equals(jsonIns)){
			JSONArray arrayIns = JSONArray.fromObject(jsonIns); 
			InsuranceFormula[] insuranceFormulas = (InsuranceFormula[]) JSONArray.toArray(arrayIns, InsuranceFormula.class); 
			for(InsuranceFormula element:insuranceFormulas){	
				if (LOG.isDebugEnabled()) {
					LOG.debug("接收到的消息为：" + element);
				}
				
				sequenceFormulas.add(element);
			}
			
			//加上最终公式
			sequenceFormulas.add(vo);
		}else{
			sequenceFormulas.add(vo);
		}
		//串连测试方法
		Map result = computationService.testCompute(list, sequenceFormulas, ruleMidVos);

		ModelAndView view = new ModelAndView();
		view.setViewName("common/arithmetic/insuranceFormula/ContentResult");
		
		//将查询是否成功等信息放入modelMap，不处理exception
		modelMap.put("ret", "0");
		// Keys that are absent from the result map are copied as null values.
		modelMap.put(FORMULA_CONTENT_RESULT, result.get(FORMULA_CONTENT_RESULT));
		modelMap.put(FORMULA_CONTENT_FORMULAS_RESULT, result.get(FORMULA_CONTENT_FORMULAS_RESULT));
		modelMap.put(RULE_MIDOUTPUT_RESULT, result.get(RULE_MIDOUTPUT_RESULT));
				
		return modelMap;
	}
	
	
	/**
	 * 修改一个保险公式信息
	 * @param entity
	 * @return
	 */
	@ResponseBody
	@RequestMapping("update")
	public Object update(HttpSession session, HttpServletRequest request, 
			InsuranceFormula entity, Long id){
		//将返回值放在modelMap中
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		// Falls back to the separate id parameter, as submitAppove does.
		if(entity.getId() == null){
			entity.setId(id);
		}
			
		User user = UserSession.getUserInfo(request);
		// Only the modifier and modify date are stamped here. Creator, state and other fields are
		// saved as bound from the form.
		entity.setModifyUser(user.getUserId().toString());
		entity.setModifyDate(new Timestamp(System.currentTimeMillis()));
			
		service.update(entity);
			
		//将执行信息放入modelMap
		modelMap.put("ret", "0");
		modelMap.put("data", entity);
			
		return modelMap;
		
	}
	
	/**
	 * 根据实体属性查询条件
	 * @param qca
	 * @return
	 */
	private String getQueryCondition(HttpServletRequest qca){
		// backFlag "true" drops every parameter filter and returns an empty condition.
		if ("true".equals(qca.getParameter("backFlag"))) {
			return "";
		}
		// Each entry pairs a request parameter with the text placed before and after its value and
		// the target column. For example, formulaName with "like '" and "%'" gives a prefix match
		// on FORMULA_NAME.
		return new QueryBuilder() {
			public void andCondition() {
				// Start and End parameters bound a date column as a YYYY-MM-DD range. Start uses
				// >= with pushCondition, and End uses < with the separate pushConditionEndDate.
				conditions = new String[] { 
						pushCondition(qca, "formulaName", "like '", "%'", "FORMULA_NAME"),
						pushCondition(qca, "formulaCode", "like '", "%'", "FORMULA_CODE"),
						pushCondition(qca, "content", "like '", "%'", "CONTENT"),
						pushCondition(qca, "systemName", "like '", "%'", "SYSTEM_NAME"),
						pushCondition(qca, "formulaFlag", "like '", "%'", "FORMULA_FLAG"),
						pushCondition(qca, "remark", "like '", "%'", "REMARK"),
						pushCondition(qca, "orgCode", "like '", "%'", "ORG_CODE"),
						pushCondition(qca, "formulaState", "like '", "%'", "FORMULA_STATE"),
						pushCondition(qca, "createDateStart", ">=to_date('", "','YYYY-MM-DD')", "CREATE_DATE"),
						pushConditionEndDate(qca, "createDateEnd", "<to_date('", "','YYYY-MM-DD')", "CREATE_DATE"),
						pushCondition(qca, "modifyUser", "like '", "%'", "MODIFY_USER"),
						pushCondition(qca, "modifyDateStart", ">=to_date('", "','YYYY-MM-DD')", "MODIFY_DATE"),
						pushConditionEndDate(qca, "modifyDateEnd", "<to_date('", "','YYYY-MM-DD')", "MODIFY_DATE"),
						pushCondition(qca, "delFlag", "like '", "%'", "DEL_FLAG"),
						pushCondition(qca, "dataVersion", "like '", "%'", "DATA_VERSION"),
						pushCondition(qca, "aproveTimeStart", ">=to_date('", "','YYYY-MM-DD')", "APROVE_TIME"),
						pushConditionEndDate(qca, "aproveTimeEnd", "<to_date('", "','YYYY-MM-DD')", "APROVE_TIME"),
						pushCondition(qca, "compensateAproveReson", "like '", "%'", "COMPENSATE_APROVE_RESON"), 
						pushCondition(qca, "aproveUser", "like '", "%'", "APROVE_USER") };
			}
		}.build();
	}


}
