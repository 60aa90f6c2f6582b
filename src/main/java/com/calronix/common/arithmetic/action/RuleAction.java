/*
 * Serves the rule screens under /RuleAction: it creates, copies, deletes, pages, loads and updates
 * Rule records through RuleService, and lists the elements, formulas and intermediate outputs that
 * a rule's text refers to. The listing endpoints share one pattern.
 * getElementNameByInsuranceformulaContent parses the formula content, returns the names it finds
 * and fills the caller's sequenceFormulas list and midOutputItemVos set. Names from the judge
 * content, the compensate information and the intermediate formulas are then added, and the set is
 * resolved into Rulesetting rows. testFormula rebuilds settings, intermediate outputs and the
 * formula sequence from posted JSON, runs ComputationService.testCompute, and copies each result
 * back under the same key. The controller keeps no request state of its own beyond the injected
 * services and the logger.
 */
package com.calronix.common.arithmetic.action;

import com.calronix.common.arithmetic.entity.Element;
import com.calronix.common.arithmetic.entity.InsuranceFormula;
import com.calronix.common.arithmetic.entity.MidOutputItem;
import com.calronix.common.arithmetic.entity.Rule;
import com.calronix.common.arithmetic.entity.RuleMidOutput;
import com.calronix.common.arithmetic.entity.Rulesetting;
import com.calronix.common.arithmetic.service.ComputationService;
import com.calronix.common.arithmetic.service.RuleMidOutputService;
import com.calronix.common.arithmetic.service.RuleService;
import com.calronix.common.arithmetic.utils.StringTransfer;
import com.calronix.common.authrity.entity.User;
import com.calronix.common.authrity.utils.UserSession;
import com.calronix.common.tools.base.action.BaseAction;
import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.utils.VoFieldToColumnName;
import com.calronix.common.tools.jdbc.QueryBuilder;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLEncoder;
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
@RequestMapping("/RuleAction")
public class RuleAction extends BaseAction {

	/**
	 * Instance logger; its debug calls print posted entities and each JSON item that testFormula
	 * receives.
	 */
	private Log LOG = LogFactory.getLog(RuleAction.class);


	/** 逻辑不通过 **/
	public static final String RULE_STATE_NOT_PASS = "0";
	/** 元素值取自数据库 **/
	public static final String ELEMENT_TYPE_FROM_SQL = "1";
	/** 元素值取自固定值 **/
	public static final String ELEMENT_TYPE_FROM_FIXED = "3";
	/** 元素值取自输入 **/
	public static final String ELEMENT_TYPE_FROM_INPUT = "4";

	/**
	 * testFormula reads these keys from the map that testCompute returns and writes each value
	 * back under the same key, so the names here must match the ones the computation side uses.
	 */
	public static final String FORMULA_CONTENT_RESULT = "formula_content_result"; // 公式计算的最终结果
	public static final String JUDGE_CONTENT_RESULT = "judge_content_result"; // 判断公式的计算结果
	public static final String FORMULA_CONTENT_FORMULAS_RESULT = "formula_content_formulas_result"; // 公式的计算结果
	// rule_midoutput_result
	public static final String RULE_MIDOUTPUT_RESULT = "rule_midoutput_result"; // 中间项的计算结果
	// judge_content_result_string
	public static final String JUDGE_CONTENT_RESULT_STRING = "judge_content_result_string"; // 判断公式的计算结果
	// （字符串）
	public static final String COMPENSATE_INFORMATION = "compensate_information"; // 赔偿信息
	/**
	 * A null compensate result is sent as an empty string rather than null.
	 */
	public static final String COMPENSATE_INFORMATION_RESULT = "compensate_information_result"; // 赔偿信息计算结果

	/**
	 * With required = true the application context fails to start if no matching bean exists.
	 */
	@Autowired(required = true)
	private RuleService service;

	@Autowired(required = true)
	private RuleMidOutputService ruleMidOutputService;

	@Autowired(required = true)
	private ComputationService computationService;

	/**
	 * 方法描述：添加信息
	 * 
	 * @param session
	 * @param response
	 * @param entity
	 * @return
	 */
	@RequestMapping("add")
	public @ResponseBody Object add(HttpSession session, HttpServletRequest request, HttpServletResponse response, Rule entity) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		LOG.debug(new StringBuilder("新增信息").append(entity).toString());

		// Organisation and audit users come from the logged-in user and replace any values posted
		// in entity.
		User user = UserSession.getUserInfo(request);
		entity.setOrgCode(user.getCompanyOrgan().getOrganId().toString());

		entity.setCreateUser(user.getUserId().toString());
		entity.setModifyUser(user.getUserId().toString());
		// The two timestamps come from separate clock reads, so create and modify dates can differ
		// by a millisecond.
		entity.setCreateDate(new Timestamp(System.currentTimeMillis()));
		entity.setModifyDate(new Timestamp(System.currentTimeMillis()));
		entity.setDelFlag("0"); // 删除标志:0	未删除；

		entity.setDataVersion(new Long(1)); // 数据版本号:1

		// Each new rule starts undeleted, at data version 1, in RULE_STATE_NOT_PASS ("0").
		entity.setRuleState(RULE_STATE_NOT_PASS);	     //公式状态默认为未验证

		service.insert(entity);
		modelMap.put("ret", "0");
		modelMap.put("data", entity);
		return modelMap;
	}
	
	@RequestMapping("copyRule")
	public @ResponseBody Object copyRule(HttpSession session, HttpServletRequest request,  Rule entity) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();		

		User user = UserSession.getUserInfo(request);
		// Only the id of the posted entity is read; the copy is stamped with the current user's id
		// and organisation, and 0L is passed as the first argument as it stands.
		service.copyRule(0L,entity.getId(),user.getUserId().toString(),user.getCompanyOrgan().getOrganId().toString());
		
		modelMap.put("ret", "0");
		return modelMap;
	}

	@RequestMapping("deleteById")
	public @ResponseBody Object deleteById(HttpSession session, HttpServletRequest request, Rule entity) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();

		// The bound entity goes to remove as posted; ret "0" is returned whenever remove completes
		// without throwing.
		service.remove(entity);
		modelMap.put("ret", "0");
		return modelMap;
	}

	@RequestMapping("simpleQuery")
	public @ResponseBody Object simpleQuery(HttpSession session, HttpServletRequest request, PageList<Rule> pageList, int rows, int page, Rule entity,
			String order, String sort, String arithmeticId, boolean backFlag) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();

		// Long.valueOf throws NumberFormatException when arithmeticId is missing or not numeric,
		// even if backFlag is false and the value is then not used.
		pageList.setCondtitonStr(getQueryCondition(request, backFlag, Long.valueOf(arithmeticId)));
		pageList.setPageSize(rows);
		pageList.setCurrentPage(page);
		// Only "asc" or "desc", in any case, reach the page; any other order value keeps the
		// PageList default.
		if ("asc".equalsIgnoreCase(order) || "desc".equalsIgnoreCase(order)) {
			pageList.setOrderType(order);
		}
		// The sort field must be one or more word characters before it is mapped to a column name;
		// for example, "ruleName" is accepted and "ruleName desc" is ignored.
		if (sort != null && sort.matches("\\w+")) {
			pageList.setOrderField(VoFieldToColumnName.getInstance().convertToColumnField(sort));
		}
		pageList = service.getByCondition(pageList);

		// rows holds the items of the requested page and total the count that getByCondition
		// reports.
		modelMap.put("rows", pageList.getItems());
		modelMap.put("total", pageList.getTotalCount());
		return modelMap;
	}

	@RequestMapping("getElementList")
	public @ResponseBody Object getElementList(HttpSession session, HttpServletRequest request, PageList<Element> pageList, int rows, int page, String id) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		pageList.setPageSize(rows);
		pageList.setCurrentPage(page);

		// A missing or empty id answers rows null and total 0 without touching the database.
		if (id == null || id.equals("")) {
			modelMap.put("rows", null);
			modelMap.put("total", 0);
		} else {
			Rule bean = service.find(Long.parseLong(id));
			// With the false flag, getElementListAndFormulaListByVo fills the rule's settings
			// list; total is that list's size, so rows and total always agree.
			bean = service.getElementListAndFormulaListByVo(bean, false);
			List<Rulesetting> temp = bean.getRulesettingList();

			modelMap.put("rows", temp);
			modelMap.put("total", temp.size());
		}

		return modelMap;
	}

	@RequestMapping("getAllUseElements")
	public @ResponseBody Object getAllUseElements(HttpSession session, HttpServletRequest request, String id, String formulaContent, String judgeContent,
			String compensateInformation) throws UnsupportedEncodingException {
		if (id != null && !id.equals("")) {
			Rule r = this.service.findByPrimaryKey(Long.parseLong(id));
			// When an id is given, each blank parameter falls back to the stored rule's text, so
			// unsaved edits from the client win over the saved values.
			if (compensateInformation == null || compensateInformation.equals("")) {
				compensateInformation = r.getCompensateInformation();
			}
			if (formulaContent == null || formulaContent.equals("")) {
				formulaContent = r.getFormulaContent();
			}
			if (judgeContent == null || judgeContent.equals("")) {
				judgeContent = r.getJudgeContent();
			}
		}
		// Formula and judge content are set to "" when null so the parsing and URL encoding below
		// get non-null text; compensateInformation stays nullable and is checked where used.
		formulaContent = (formulaContent == null ? "" : formulaContent);
		judgeContent = (judgeContent == null ? "" : judgeContent);
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		List<InsuranceFormula> sequenceFormulas = new ArrayList<InsuranceFormula>();
		Set<MidOutputItem> midOutputItemVos = new HashSet<MidOutputItem>();
		// The returned set holds element names; sequenceFormulas and midOutputItemVos are passed
		// in empty and filled by the call.
		Set<String> result = this.service.getElementNameByInsuranceformulaContent(formulaContent, sequenceFormulas, midOutputItemVos, 0);
		Map<String, MidOutputItem> midMap = new HashMap<String, MidOutputItem>();

		// Names from every source go into one set, so a name used in both the formula and the
		// judge content appears once.
		Set<String> insuranceformulaAndElementNames = StringTransfer.stringSubset(judgeContent);
		result.addAll(insuranceformulaAndElementNames);
		if (compensateInformation != null) {
			result.addAll(StringTransfer.stringSubset(compensateInformation));
		}
		List<Rulesetting> list;
		List<RuleMidOutput> ruleMids;
		// With an id, names from the saved intermediate formulas are added and resolved against
		// that rule; without one, names come from the intermediate items parsed above, those items
		// are keyed by output name, and the Test resolver is used.
		if (id != null && !id.equals("")) {
			ruleMids = this.ruleMidOutputService.findByRuleId(Long.parseLong(id));

			 for(RuleMidOutput ruleMidOutputVo : ruleMids){
				 result.addAll(StringTransfer.stringSubset(ruleMidOutputVo.getFormulaContent()));
			 }
			 
			 list = this.service.recursionResolveElement(result, Long.parseLong(id));

			modelMap.put("id", id);
		} else {
			for (MidOutputItem vo : midOutputItemVos) {
				if (vo.getFormulaContent() != null && (!vo.getFormulaContent().equals(""))) {
					result.addAll(StringTransfer.stringSubset(vo.getFormulaContent()));
				}
				midMap.put(vo.getOutputName(), vo);
			}

			list = this.service.recursionResolveElementTest(result);
		}
		
		// For a saved rule midMap is still empty here, so every stored intermediate output becomes
		// a new item; without an id the list is empty and midMap keeps the parsed items.
		if(id != null && !id.equals("")){
			ruleMids = this.ruleMidOutputService.findByRuleId(Long.parseLong(id));
		}else {
			ruleMids = new ArrayList<RuleMidOutput>();
		}
		
		for (RuleMidOutput vo : ruleMids) {
			// Items are matched by output name; a match takes the stored formula content, and two
			// stored outputs with the same name leave only the later one in the map.
			MidOutputItem midVo = midMap.get(vo.getOutputName());
			if (midVo != null) {
				midVo.setFormulaContent(vo.getFormulaContent());
			} else {
				midVo = new MidOutputItem();
				midVo.setOutputCode(vo.getOutputCode());
				midVo.setOutputName(vo.getOutputName());
				midVo.setFormulaContent(vo.getFormulaContent());
				midVo.setSummaryType(vo.getSummaryType());
				midMap.put(midVo.getOutputName(), midVo);
			}
		}

		// These raw judgeContent and compensateInformation entries are replaced further down by
		// URL-encoded forms under the same keys.
		modelMap.put("judgeContent", judgeContent);
		modelMap.put("compensateInformation", (compensateInformation == null ? "" : compensateInformation));
		modelMap.put("ret", "0");
		// Each list is wrapped as a grid-shaped map with total and rows; the mid-output key is
		// spelled midoutputTtemvos and is kept as it stands.
		Map formulas = new HashMap();
		formulas.put("total", sequenceFormulas.size());
		formulas.put("rows", sequenceFormulas);
		modelMap.put("sequenceFormulas", formulas);
		Map rulesettings = new HashMap();
		rulesettings.put("total", list.size());
		rulesettings.put("rows", list);
		modelMap.put("Rulesettings", rulesettings);
		Map midoutputs = new HashMap();
		midoutputs.put("total", midMap.values().size());
		midoutputs.put("rows", midMap.values());
		modelMap.put("midoutputTtemvos", midoutputs);
		// URLEncoder turns a space into '+', so '+' is swapped for %20; for example, "a b" becomes
		// "a%20b". A literal '+' is encoded as %2B first, so the swap does not touch it, and
		// decodeURIComponent restores the original text.
		modelMap.put("formulaContent", URLEncoder.encode(formulaContent, "utf-8").replaceAll("\\+", "%20"));
		modelMap.put("judgeContent", URLEncoder.encode(judgeContent, "utf-8").replaceAll("\\+", "%20"));
		modelMap.put("compensateInformation", URLEncoder.encode(compensateInformation == null ? "" : compensateInformation, "utf-8").replaceAll("\\+", "%20"));

		return modelMap;
	}

	@RequestMapping("getTestElementList")
	public @ResponseBody Object getTestElementList(HttpSession session, HttpServletRequest request, String id) {
		// Same gathering as the no-id branch of getAllUseElements, but always from the stored
		// rule; Long.parseLong throws if id is missing.
		Rule rule = this.service.find(Long.parseLong(id));

		List<InsuranceFormula> sequenceFormulas = new ArrayList<InsuranceFormula>();
		Set<MidOutputItem> midOutputItemVos = new HashSet<MidOutputItem>();
		Set<String> result = this.service.getElementNameByInsuranceformulaContent(rule.getFormulaContent(), sequenceFormulas, midOutputItemVos, 0);
		Map<String, MidOutputItem> midMap = new HashMap<String, MidOutputItem>();

		Set<String> insuranceformulaAndElementNames = StringTransfer.stringSubset(rule.getJudgeContent());
		result.addAll(insuranceformulaAndElementNames);
		if (rule.getCompensateInformation() != null) {
			result.addAll(StringTransfer.stringSubset(rule.getCompensateInformation()));
		}

		for (MidOutputItem vo : midOutputItemVos) {
			result.addAll(StringTransfer.stringSubset(vo.getFormulaContent()));
			midMap.put(vo.getOutputName(), vo);
		}

		List<Rulesetting> list = this.service.recursionResolveElementTest(result);

		Map<Object, Object> modelMap = new HashMap<Object, Object>();

		// Only rows is returned, with no total.
		modelMap.put("rows", list);
		return modelMap;
	}

	@RequestMapping("getTestFormulaList")
	public @ResponseBody Object getTestFormulaList(HttpSession session, HttpServletRequest request, String id) {
		Rule rule = this.service.find(Long.parseLong(id));

		List<InsuranceFormula> sequenceFormulas = new ArrayList<InsuranceFormula>();
		Set<MidOutputItem> midOutputItemVos = new HashSet<MidOutputItem>();
		// The returned name set is not kept; only the formula sequence filled by the call is sent
		// back.
		this.service.getElementNameByInsuranceformulaContent(rule.getFormulaContent(), sequenceFormulas, midOutputItemVos, 0);

		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		modelMap.put("rows", sequenceFormulas);

		return modelMap;
	}

	@RequestMapping("getTestOutputList")
	public @ResponseBody Object getTestOutputList(HttpSession session, HttpServletRequest request, String id) {
		Rule rule = this.service.find(Long.parseLong(id));

		List<InsuranceFormula> sequenceFormulas = new ArrayList<InsuranceFormula>();
		Set<MidOutputItem> midOutputItemVos = new HashSet<MidOutputItem>();
		Set<String> result = this.service.getElementNameByInsuranceformulaContent(rule.getFormulaContent(), sequenceFormulas, midOutputItemVos, 0);
		Map<String, MidOutputItem> midMap = new HashMap<String, MidOutputItem>();

		Set<String> insuranceformulaAndElementNames = StringTransfer.stringSubset(rule.getJudgeContent());
		result.addAll(insuranceformulaAndElementNames);
		if (rule.getCompensateInformation() != null) {
			result.addAll(StringTransfer.stringSubset(rule.getCompensateInformation()));
		}
		for (MidOutputItem vo : midOutputItemVos) {
			result.addAll(StringTransfer.stringSubset(vo.getFormulaContent()));
			midMap.put(vo.getOutputName(), vo);
		}

		this.service.recursionResolveElementTest(result);

		List<RuleMidOutput> ruleMids = this.ruleMidOutputService.findByRuleId(Long.valueOf(id));
		// Stored intermediate outputs are merged onto the parsed ones by output name: a stored
		// formula replaces the parsed one, and stored names with no parsed match are added as new
		// items.
		for (RuleMidOutput vo : ruleMids) {
			MidOutputItem midVo = midMap.get(vo.getOutputName());
			if (midVo != null) {
				midVo.setFormulaContent(vo.getFormulaContent());
			} else {
				midVo = new MidOutputItem();
				midVo.setOutputCode(vo.getOutputCode());
				midVo.setOutputName(vo.getOutputName());
				midVo.setFormulaContent(vo.getFormulaContent());
				midMap.put(midVo.getOutputName(), midVo);
			}
		}

		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		modelMap.put("rows", midMap.values());

		return modelMap;
	}

	@RequestMapping("testFormula")
	public @ResponseBody Object testFormula(HttpSession session, HttpServletRequest request, String formulaContent, String jsonDg, String jsonMid, String jsonIns, String compensateInformation, String judgeContent) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		String returnInfo = "";
		
		// jsonDg is the posted grid of element settings, turned into Rulesetting beans by
		// json-lib.
		JSONArray array = JSONArray.fromObject(jsonDg);
		Rulesetting[] declares = (Rulesetting[]) JSONArray.toArray(array, Rulesetting.class);

		List<Rulesetting> list = new ArrayList<>();

		for (Rulesetting element : declares) {
			if (LOG.isDebugEnabled()) {
				LOG.debug("接收到的消息为：" + element);
			}

			// The element type picks the value. Fixed ("3") copies content into value even when it
			// is empty. Input ("4") needs non-empty content, or the whole request stops with ret
			// "-1" before anything is computed. Any other type, such as "1" for database values,
			// copies non-empty content and otherwise takes tempElementContent as content. A null
			// element type throws NullPointerException here.
			if (element.getElementType().equals(ELEMENT_TYPE_FROM_FIXED)) // 取自固定值
			{
				if (element.getElementContent() == null || "".equals(element.getElementContent())) {
					element.setElementValue(element.getElementContent());
				} else {
					element.setElementValue(element.getElementContent());
				}
			} else if (element.getElementType().equals(ELEMENT_TYPE_FROM_INPUT)) { // 取自输入

				if (element.getElementContent() == null || "".equals(element.getElementContent())) {
					modelMap.put("ret", "-1");
					modelMap.put("data", "元素取值规则为“输入”的元素不能为空!");
					return modelMap;
				}
				element.setElementValue(element.getElementContent());
			} else { // 其他情况

				if (element.getElementContent() != null && !"".equals(element.getElementContent()))
					element.setElementValue(element.getElementContent());
				else
					element.setElementContent(element.getTempElementContent());
			}

			list.add(element);
		}

		List<RuleMidOutput> ruleMidVos = new ArrayList<RuleMidOutput>();
		// jsonMid is optional. Each item becomes a fresh RuleMidOutput with code, formula, name
		// and result value, and a result value that throws when read is replaced by 0.
		if (jsonMid != null) {
			JSONArray arrayMid = JSONArray.fromObject(jsonMid);
			MidOutputItem[] midoutputItems = (MidOutputItem[]) JSONArray.toArray(arrayMid, MidOutputItem.class);
			for (MidOutputItem vo : midoutputItems) {
				if (LOG.isDebugEnabled()) {
					LOG.debug("接收到的消息为：" + vo);
				}
				RuleMidOutput ruleMidVo = new RuleMidOutput();
				ruleMidVo.setOutputCode(vo.getOutputCode());
				ruleMidVo.setFormulaContent(vo.getFormulaContent());
				ruleMidVo.setOutputName(vo.getOutputName());
				try {
					ruleMidVo.setResultValue(vo.getResultValue());
				} catch (Exception e) {
					ruleMidVo.setResultValue(new BigDecimal(0));
				}
				ruleMidVos.add(ruleMidVo);
			}
		}

		List<InsuranceFormula> sequenceFormulas = new ArrayList<>();
		// Only id, name, flag and content of each posted formula are copied into fresh
		// InsuranceFormula objects; all other posted fields are dropped.
		if (jsonIns != null) {
			JSONArray arrayMid = JSONArray.fromObject(jsonIns);
			InsuranceFormula[] insuranceFormulas = (InsuranceFormula[]) JSONArray.toArray(arrayMid, InsuranceFormula.class);
			for (InsuranceFormula vo : insuranceFormulas) {
				if (LOG.isDebugEnabled()) {
					LOG.debug("接收到的消息为：" + vo);
				}
				InsuranceFormula temp = new InsuranceFormula();
				temp.setId(vo.getId());
				temp.setFormulaName(vo.getFormulaName());
				temp.setFormulaFlag(vo.getFormulaFlag());
				temp.setContent(vo.getContent());
				sequenceFormulas.add(temp);
			}
		}

		// The formula under test is wrapped as a formula with an empty code and appended after all
		// posted formulas, so it is the last entry in the sequence.
		InsuranceFormula vo = new InsuranceFormula();
		vo.setContent(formulaContent);
		vo.setFormulaName("最终公式");
		vo.setFormulaCode("");

		if (sequenceFormulas != null) {
			sequenceFormulas.add(vo);
		} else {
			sequenceFormulas = new ArrayList<>();
			sequenceFormulas.add(vo);
		}
		// testCompute gets the prepared settings, intermediate outputs and formula sequence plus
		// the raw judge and compensate text, and returns an untyped map read by the keys above.
		Map result = this.computationService.testCompute(list, ruleMidVos, sequenceFormulas, judgeContent, compensateInformation);

		ModelAndView view = new ModelAndView();
		view.setViewName("common/arithmetic/insuranceFormula/ContentResult");
		// A fresh map is built so that an earlier error entry cannot leak in; data is always the
		// empty returnInfo, and the results are copied under the same keys.
		modelMap = new HashMap<Object, Object>();
		modelMap.put("ret", "0");
		modelMap.put("data", returnInfo);
		modelMap.put(JUDGE_CONTENT_RESULT, result.get(JUDGE_CONTENT_RESULT));
		modelMap.put(FORMULA_CONTENT_RESULT, result.get(FORMULA_CONTENT_RESULT));
		modelMap.put(FORMULA_CONTENT_FORMULAS_RESULT, result.get(FORMULA_CONTENT_FORMULAS_RESULT));
		modelMap.put(RULE_MIDOUTPUT_RESULT, result.get(RULE_MIDOUTPUT_RESULT));
		modelMap.put(JUDGE_CONTENT_RESULT_STRING, result.get(JUDGE_CONTENT_RESULT_STRING));
		modelMap.put(COMPENSATE_INFORMATION_RESULT, (result.get(COMPENSATE_INFORMATION_RESULT) == null ? "" : result.get(COMPENSATE_INFORMATION_RESULT)));
		modelMap.put(COMPENSATE_INFORMATION, (compensateInformation == null ? "" : compensateInformation));

		return modelMap;
	}

	@RequestMapping("getInsList")
	public @ResponseBody Object getInsList(HttpSession session, HttpServletRequest request, PageList<Element> pageList, int rows, int page, String id) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		pageList.setPageSize(rows);
		pageList.setCurrentPage(page);

		// Loads the rule the same way as getElementList but returns its formula list; id is
		// required, and Long.parseLong throws without it.
		Rule bean = service.find(Long.parseLong(id));
		bean = service.getElementListAndFormulaListByVo(bean, false);
		List<InsuranceFormula> temp = bean.getInsuranceFormulas();

		modelMap.put("rows", temp);
		modelMap.put("total", temp.size());

		return modelMap;
	}

	@RequestMapping("getMidList")
	public @ResponseBody Object getMidList(HttpSession session, HttpServletRequest request, PageList<Element> pageList, int rows, int page, String id) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();
		pageList.setPageSize(rows);
		pageList.setCurrentPage(page);

		// Lists the intermediate outputs stored for the rule; total is the list size.
		List<RuleMidOutput> list = this.ruleMidOutputService.findByRuleId(Long.valueOf(id));

		modelMap.put("rows", list);
		modelMap.put("total", list.size());

		return modelMap;
	}

	@RequestMapping("findById")
	public Object findById(HttpSession session, HttpServletRequest request, long id, String isModify) {
		ModelAndView view = new ModelAndView();
		view.setViewName("");
		// isModify "0" opens the detail page; any other value, null included, opens the update
		// page.
		if ("0".equals(isModify))
			view.setViewName("common/arithmetic/rule/RuleDetail");
		else
			view.setViewName("common/arithmetic/rule/RuleUpdate");

		Rule entity = service.find(id);
		view.addObject("entity", entity);
		return view;

	}

	@RequestMapping("findDetailById")
	public @ResponseBody Object findDetailById(HttpSession session, HttpServletRequest request, long id, String isModify) {

		// isModify is not read here; the entity is always returned under data with ret "0".
		Rule entity = service.find(id);
		Map<Object, Object> modelMap = new HashMap<Object, Object>();

		modelMap.put("ret", "0");
		modelMap.put("data", entity);

		return modelMap;

	}

	@RequestMapping("update")
	public @ResponseBody Object update(HttpSession session, HttpServletRequest request, Rule entity, Long id) {
		Map<Object, Object> modelMap = new HashMap<Object, Object>();

		// An id bound into entity takes precedence; the separate id parameter is used only when
		// entity carries none.
		if (entity.getId() == null)
			entity.setId(id);

		User user = UserSession.getUserInfo(request);

		// Only modifier and modify date are stamped; create fields are left as posted.
		entity.setModifyUser(user.getUserId().toString());
		entity.setModifyDate(new Timestamp(System.currentTimeMillis()));

		service.update(entity);

		modelMap.put("ret", "0");
		modelMap.put("data", entity);

		return modelMap;

	}

	/*******************************************************************************
	 * 描 述 ：获取查询条件，默认的组装查询条件
	 * 
	 * @param : HttpServletRequest qca
	 *******************************************************************************/
	private String getQueryCondition(HttpServletRequest qca, boolean backFlag, long arithmeticId) {
		// With backFlag set, the only filter is the arithmetic id, and other request parameters
		// are ignored; for example, 12 gives " and ARITHMETIC_ID= 12".
		if (backFlag) {
			return new StringBuilder(" and ARITHMETIC_ID= ").append(arithmeticId).toString();
		}

		// Otherwise an anonymous QueryBuilder lists, in andCondition, each request parameter with
		// the text around it and the column it filters, and build() assembles the condition
		// string.
		return new QueryBuilder() {
			public void andCondition() {
				// Most fields use like '...%'; arithmeticId uses an exact '=' match, start dates
				// use >= to_date with YYYY-MM-DD, and end dates use pushConditionEndDate with < on
				// the same column.
				conditions = new String[] { pushCondition(qca, "createUser", "like '", "%'", "CREATE_USER"), pushCondition(qca, "ruleState", "like '", "%'", "RULE_STATE"),
						pushCondition(qca, "orgCode", "like '", "%'", "ORG_CODE"), pushCondition(qca, "compensateInformation", "like '", "%'", "COMPENSATE_INFORMATION"),
						pushCondition(qca, "remark", "like '", "%'", "REMARK"), pushCondition(qca, "createDateStart", ">=to_date('", "','YYYY-MM-DD')", "CREATE_DATE"),
						pushConditionEndDate(qca, "createDateEnd", "<to_date('", "','YYYY-MM-DD')", "CREATE_DATE"), pushCondition(qca, "modifyUser", "like '", "%'", "MODIFY_USER"),
						pushCondition(qca, "modifyDateStart", ">=to_date('", "','YYYY-MM-DD')", "MODIFY_DATE"),
						pushConditionEndDate(qca, "modifyDateEnd", "<to_date('", "','YYYY-MM-DD')", "MODIFY_DATE"), pushCondition(qca, "delFlag", "like '", "%'", "DEL_FLAG"),
						pushCondition(qca, "dataVersion", "like '", "%'", "DATA_VERSION"), pushCondition(qca, "arithmeticId", "= '", "'", "ARITHMETIC_ID"),
						pushCondition(qca, "insuranceFormulaId", "like '", "%'", "INSURANCE_FORMULA_ID"), pushCondition(qca, "outputItemId", "like '", "%'", "OUTPUT_ITEM_ID"),
						pushCondition(qca, "sequence", "like '", "%'", "SEQUENCE"), pushCondition(qca, "ruleName", "like '", "%'", "RULE_NAME"),
						pushCondition(qca, "ruleCode", "like '", "%'", "RULE_CODE"), pushCondition(qca, "judgeContent", "like '", "%'", "JUDGE_CONTENT"),
						pushCondition(qca, "ruleContent", "like '", "%'", "RULE_CONTENT"), pushCondition(qca, "systemName", "like '", "%'", "SYSTEM_NAME") };
			};
		}.build();
	}
}
