/*
 * Computes a claim payout by running each rule of a cached arithmetic through one Jep expression
 * evaluator. compute loads and checks the arithmetic and builds quotas for each output item from
 * the arithmetic's own elements. For each sorted rule it then extracts judge elements and
 * evaluates the judge expression. When that holds, it extracts calculation elements, evaluates
 * intermediate outputs and formulas, caps the last formula's result by the remaining quota and
 * rolls it into per-item and overall totals. Element values come from fixed settings, call
 * parameters or SQL run through a DAO, with SQL results kept by statement text in elementValues
 * for one call; testCompute runs the same extraction and evaluation for one ad hoc rule and
 * returns a map.
 */
package com.calronix.common.arithmetic.service.impl;

import com.calronix.common.arithmetic.dao.ExtractingElementsDao;
import com.calronix.common.arithmetic.dao.RuleMidOutputDao;
import com.calronix.common.arithmetic.entity.Arithmetic;
import com.calronix.common.arithmetic.entity.CalculResult;
import com.calronix.common.arithmetic.entity.ComputeParams;
import com.calronix.common.arithmetic.entity.ElementsResult;
import com.calronix.common.arithmetic.entity.FormulaComputeResult;
import com.calronix.common.arithmetic.entity.InsuranceFormula;
import com.calronix.common.arithmetic.entity.MidOutputResult;
import com.calronix.common.arithmetic.entity.OutputItemQuota;
import com.calronix.common.arithmetic.entity.OutputItemResult;
import com.calronix.common.arithmetic.entity.Rule;
import com.calronix.common.arithmetic.entity.RuleCalculResult;
import com.calronix.common.arithmetic.entity.RuleMidOutput;
import com.calronix.common.arithmetic.entity.Rulesetting;
import com.calronix.common.arithmetic.service.ArithmeticService;
import com.calronix.common.arithmetic.service.ComputationService;
import com.calronix.common.arithmetic.service.ComputeConstants;
import com.calronix.common.arithmetic.service.RuleService;
import com.calronix.common.arithmetic.utils.StringTransfer;
import com.calronix.common.tools.base.exception.ServiceException;
import com.calronix.common.tools.base.utils.I18nSupport;
import com.calronix.ybt.claim.dao.BillPayDao;
import com.singularsys.jep.Jep;
import com.singularsys.jep.JepException;

import java.math.BigDecimal;
import java.math.MathContext;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import net.sf.ehcache.Cache;
import net.sf.ehcache.Element;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * *计算引擎,负责调用实体来完成相关元素的提取和计算
 * 
 */
@Service("computationService")
public class ComputationServiceImpl implements ComputationService,ComputeConstants {
	
	@Autowired
	I18nSupport i18nSupport;
	/**
	 * 元素提取dao
	 */
	@Autowired(required=true)
	private ExtractingElementsDao extractingElementsDao;
	
	/**
	 * Used to read an arithmetic's current modify date for cache validation and to load an
	 * arithmetic with its rules and elements by code.
	 */
	@Autowired(required=true)
	private ArithmeticService arithmeticService;
	
	@Autowired(required=true)
	private RuleService ruleService;
	/**
	 * Supplies each rule's intermediate outputs in the order used when writing them into the
	 * rule's detail text.
	 */
	@Autowired(required=true)
	private RuleMidOutputDao ruleMidOutputDao;
	/**
	 * Gives the remaining payable amount for a bill, the starting point of each rule's surplus
	 * quota.
	 */
	@Autowired(required=true)
	private BillPayDao billPayDao;
	
	
	
	/**
	 * Ehcache keyed by arithmetic code, holding loaded Arithmetic objects; getAvailableArithmetic
	 * reads it and reloadArithmetic fills it.
	 */
	@Autowired(required=true)
	private Cache cache;
	
	
	
	/**
	 * Maps each fully substituted SQL statement to the value the DAO returned for it, so the same
	 * statement runs once per computation. compute and testCompute replace it with a new map on
	 * entry, and both are synchronized, so one call's entries do not mix with another's on this
	 * single service instance.
	 */
	private Map<String,Object> elementValues;
	
	
	
	private Log LOG = LogFactory.getLog(ComputationServiceImpl.class);
	
	/**
	 * 取元素值优先级 1.描述为数据库或者2.单独设置的元素值 2。比如实时元素，数据库为动态 元素值是实时获取最新值。
	 */
	public static final String OBJECT_ELEMENT_VALUE_PRIORITY = "2";

	/**
	 * 元素类型： 1.sql提取元素
	 */
	public static final String ELEMENT_TYPE_FROM_SQL = "1";

	/**
	 * 元素类型：   3.固定值
	 */
	public static final String ELEMENT_TYPE_FROM_FIXED = "3";

	/**
	 * 元素类型：   4.输入参数
	 */
	public static final String ELEMENT_TYPE_FROM_INPUT = "4";

	/**
	 * 元素内容类型:0.BigDecimal型
	 */
	public static final String ELEMENT_CONTENT_TYPE_BIGDECIMAL = "0";
	
	/**
	 * Pattern for every number shown in resolve and detail text: at most five fraction digits with
	 * trailing zeros dropped, so 2.0 prints as 2 and 1.234567 as 1.23457.
	 */
	private static final String decimalFormat = "#.#####";
	
	/**
	 * These two wrap a value after its name in resolve text, giving name(value).
	 */
	private static final String LeftParenthesis = "(";
	
	private static final String rightParenthesis = ")";
	/**
	 * Shared DecimalFormat, which is not thread-safe; every use in this class is reached from the
	 * synchronized compute or testCompute.
	 */
	private static final DecimalFormat formatter = new DecimalFormat(decimalFormat);
	/**
	 * 审核标志：3.新增未提审
	 */
	public static final String APPROVE_FLAG_NEW = "3";

	/**
	 * 审核标志：2.审核不通过
	 */
	public static final String APPROVE_FLAG_NOT_PASS = "2";
	
	/**
	 * 审核标志：1.审核通过
	 */
	public static final String APPROVE_FLAG_PASS = "1";
	
	/**
	 * 审核标志：0.提审
	 */
	public static final String APPROVE_FLAG_SUBMIT = "0";
	
	/**
	 * 使用标志：F.停用
	 */
	public static final String USE_FLAG_F = "F";
	
	/**
	 * 使用标志：T.启用
	 */
	public static final String USE_FLAG_T = "T";
	
	
	/**
	 * 汇总类型,1为取累加值的
	 */
	public static final String DS_RS_SUMMARY_TYPE_1 = "1";

	/**
	 * 汇总类型,2为取最大值的
	 */
	public static final String DS_RS_SUMMARY_TYPE_2 = "2";

	/**
	 * 汇总类型,3为取最小值的
	 */
	public static final String DS_RS_SUMMARY_TYPE_3 = "3";

	/**
	 * 汇总类型,4为取第一条记录的
	 */
	public static final String DS_RS_SUMMARY_TYPE_4 = "4";
	/**
	 * 汇总类型,5为取最后一条记录的
	 */
	public static final String DS_RS_SUMMARY_TYPE_5 = "5";
	/**
	 * 汇总类型,6为取平均值的
	 */
	public static final String DS_RS_SUMMARY_TYPE_6 = "6";
	
	/**
	 * 元素内容类型:1.String型
	 */
	public static final String ELEMENT_CONTENT_TYPE_STRING = "1";
	/**
	 * 元素内容类型:2.boolean型
	 */
	public static final String ELEMENT_CONTENT_TYPE_BOOLEAN = "2";
	
	/**
	 * 元素内容类型:true
	 */
	public static final String ELEMENT_CONTENT_TYPE_BOOLEAN_TRUE = "true";

	
	
	/**
	 * 元素内容类型:false
	 */
	public static final String ELEMENT_CONTENT_TYPE_BOOLEAN_FALSE = "false";
	
	/**
	 * An output item whose included-total-cost flag equals this value adds its rule results to the
	 * overall payment and claim totals in compute; other items are reported only in their own
	 * output item result.
	 */
	public static final String INCLUDED_TOTAL_COST_FLAG_TRUE = "0";
	

	
	/**
	 * 规则计算流程
	 * 
	 *  算法计算请求 
	 *  		|
	 *  		|
	 *  		|
	 *  查询需要执行的算法详情 ---------------------> 找不到算法或算法停用或未审核通过。
	 *  		|
	 *  		|
	 *  		|
	 *  循环算法中的各个规则<-------获取输出项目及对应的限额，并按照序号升序排列
	 *  		|
	 *  		|
	 *  		|
	 *  取规则对应的限额
	 *  		|
	 *  		|
	 *  		|
	 *  提取所有判定元素值，以Map<String,ElementsResult>返回
	 *  		|
	 *  		|
	 *  		|
	 *  将提取出的所有判定元素使用jep解析值，使用原始元素名称解析jep
	 *  		|
	 *  		|
	 *  		|
	 *  根据解析内容判定是否满足此规则，如果满足则继续，如果不满足跳过此规则重新循环
	 *  		|
	 *  		|
	 *  		|
	 *  提取规则计算所需的元素值
	 *  		|
	 *  		|
	 *  		|
	 *  将提取出的所有计算元素使用jep解析值，使用原始元素名称解析jep
	 *  		|
	 *  		|
	 *  		|
	 *  处理中间变量
	 *  		|
	 *  		|
	 *  		|
	 *  处理计算公式和过程
	 *  		|
	 *  		|
	 *  		|
	 *  处理输出项目（责任）
	 *  		|
	 *  		|
	 *  		|
	 *  规则计算结束
	 *  		|
	 *  		|
	 *  		|
	 *  循环结束，算法计算结束<----------------------------循环继续
	 *  		|
	 *  		|
	 *  构建返回对象准备相应客户端
	 *  		|
	 *  		|
	 *  		|
	 *  算法结束<--------------------返回计算结果				
	 * @category 计算引擎实现类
	 * @see com.calronix.common.arithmetic.service.ComputationService#compute(java.lang.String,com.calronix.common.arithmetic.entity.ComputeParams)
	 */
	@Override
	public synchronized CalculResult compute(String arithmeticCode,ComputeParams params){
		// A fresh SQL map per call means SQL values are shared between the rules of this
		// computation but never carried into the next one; the size logged next is therefore
		// always zero.
		elementValues = new HashMap<String,Object>();
		this.LOG.warn("元素缓存大小："+elementValues.size());
		elementValues.clear();
		
		// Start time for the stage timings logged at warn level; mCurTimeMillis is reset after
		// each stage so each figure covers one step.
		long mOldTimeMillis = System.currentTimeMillis();
		long mCurTimeMillis = mOldTimeMillis;
		
		//结算结果
		CalculResult result = new CalculResult();
		result.setCaseId(params.getCaseId());
		result.setCaseNo(params.getCaseNo());
		
		//规则计算结果
		List<RuleCalculResult> ruleComputeResults = new ArrayList<RuleCalculResult>();
		if (this.LOG.isDebugEnabled()) {
			this.LOG.debug("首先获取算法详情");
		}
		
		//首先查询算法的详情
		Arithmetic arithmeticVo = null;
		try {
			// Any failure while fetching, including the ServiceException reloadArithmetic raises
			// for a missing or disabled arithmetic, is replaced by one ServiceException naming the
			// code.
			arithmeticVo = getAvailableArithmetic(arithmeticCode);
		} catch (Exception e) {
			throw new ServiceException("从缓存对象中取算法失败，算法代码："+arithmeticCode);
		}
		// Only an arithmetic whose approve flag is "1" may be computed; new ("3"), submitted ("0")
		// or rejected ("2") ones stop here.
		if(!arithmeticVo.getApproveFlag().equals(APPROVE_FLAG_PASS)){
			if (this.LOG.isDebugEnabled()) {
				this.LOG.debug("算法未审核通过，请先审核再理算！算法名为："+arithmeticVo.getArithmeticName());
			}
			throw new ServiceException("算法未审核通过，请先审核再理算！算法名为："+arithmeticVo.getArithmeticName());
		}
		if (this.LOG.isDebugEnabled()) {
			this.LOG.debug("获取算法详情成功，开始循环处理每个规则！");
			this.LOG.debug("本次处理的算法代码为："+arithmeticVo.getArithmeticCode());
			this.LOG.debug("本次处理的算法名称为："+arithmeticVo.getArithmeticName());
			this.LOG.debug("传入参数为："+params);
		}

		mCurTimeMillis = System.currentTimeMillis();
		this.LOG.warn("算法准备耗时："+(mCurTimeMillis-mOldTimeMillis)+"毫秒");
		this.LOG.warn("算法准备耗时："+(((mCurTimeMillis-mOldTimeMillis)/1000.0))+"秒");
		//总赔付金额
		BigDecimal totalPaymentByInsurance = new BigDecimal(0).setScale(4, BigDecimal.ROUND_HALF_UP);
		//总理算金额
		BigDecimal totalClaimPaymentByInsurance = new BigDecimal(0).setScale(4, BigDecimal.ROUND_HALF_UP);
		//算法理算情结
		StringBuilder compensateDetailInformation = new StringBuilder();
		//算法理算情结
		StringBuilder fullCompensateDetailInformation = new StringBuilder();
		
		// Rules run in the order Collections.sort gives by Rule's compareTo. Order matters because
		// later rules see the reduced quotas, the payment total and the Jep variables left by
		// earlier ones.
		List<Rule> rules = arithmeticVo.getRuleList();
		//排序
		Collections.sort(rules);
		// One evaluator serves the whole computation: elements, intermediate outputs and formula
		// results added for one rule stay defined for every later rule, and a later rule adding
		// the same name replaces the value.
		Jep jep = new Jep();
		
		// Quota per output item, keyed by output item id as a string; compute lowers these values
		// as rules pay out.
		Map<String, OutputItemQuota> outputItems = initOutputItem(arithmeticVo,params);
		this.LOG.warn("解析限额相关信息："+(System.currentTimeMillis()-mCurTimeMillis)+"毫秒");
		this.LOG.warn("解析限额相关信息："+(((System.currentTimeMillis()-mCurTimeMillis)/1000.0))+"秒");
		mCurTimeMillis = System.currentTimeMillis();
		//输出项目汇总，随着规则的计算调整和变化
		Map<String, OutputItemResult> returnOutputItemes = new HashMap<String, OutputItemResult>();
		returnOutputItemes.clear();
		List<RuleMidOutput> orderRuleMidOutputList = new ArrayList<RuleMidOutput>();
		//添加责任中心中间变量
		Map<String,Map<String, MidOutputResult>> finalRuleMidResult = new LinkedHashMap<String, Map<String,MidOutputResult>>();
		finalRuleMidResult.clear();
		
		//算法中间变量汇总
		Map<String,RuleMidOutput> resultRuleMid = new HashMap<String, RuleMidOutput>();
		// Arithmetic-wide summary of intermediate outputs keyed by output name, merged by
		// resolveMidOutputValue according to each output's summary type.
		resultRuleMid.clear();
		// The full detail text starts with the arithmetic header and then receives only the rules
		// whose judgment failed; satisfied rules go to compensateDetailInformation instead.
		fullCompensateDetailInformation.append("本次处理的算法代码为:"+arithmeticVo.getArithmeticCode());
		fullCompensateDetailInformation.append("<br/>");
		fullCompensateDetailInformation.append("本次处理的算法名称为:"+arithmeticVo.getArithmeticName());
		fullCompensateDetailInformation.append("<br/>");
		for(Rule ruleVo:rules){
			// Reloaded for each rule; its order is the order in which intermediate outputs are
			// written into the rule's detail text below.
			orderRuleMidOutputList = this.ruleMidOutputDao.findByRuleId(ruleVo.getId());
			StringBuilder ruleCompensateDetailInformation = new StringBuilder();
			this.LOG.warn("本次处理的规则为："+ruleVo.getRuleName());
			if (this.LOG.isDebugEnabled()) {
				this.LOG.debug("本次处理的规则为："+ruleVo.getRuleName());
				this.LOG.debug("本次处理的规则代码为："+ruleVo.getRuleCode());
				this.LOG.debug("先提取所有元素值");
			}
			
			//取规则对应的限额
			OutputItemQuota outputItemQuotaVo = outputItems.get(
					ruleVo.getOutputItemId().toString());
			
			if (this.LOG.isDebugEnabled()) {
				this.LOG.debug("获取限额："+outputItemQuotaVo.getElementValue());
				this.LOG.debug("获取限额outputItems=："+outputItems);
				this.LOG.debug("获取限额ruleVo"+ruleVo.getOutputItemId().toString());
			}
			
			// initOutputItem gives every output item it knows a non-null value, so this fails when
			// the rule's output item id is not among the arithmetic's output items.
			if(outputItemQuotaVo==null||outputItemQuotaVo.getElementValue()==null){
				throw new ServiceException("规则对应的限额未找到，请设置限额！算法名为："+arithmeticVo.getArithmeticName()+"，规则名为:"+ruleVo.getRuleName());
			}
			// Surplus is what the bill can still pay, minus what earlier rules already paid,
			// capped by this item's remaining quota. Example: bill surplus 1000, paid 300 and
			// quota 500 give min(700, 500) = 500.
			BigDecimal surplusQuota = billPayDao.getSurplusQuota(params.getBillInfoId()).subtract(totalPaymentByInsurance).min(outputItemQuotaVo.getElementValue());
			
			this.LOG.warn("限额解析耗时："+(System.currentTimeMillis()-mCurTimeMillis)+"毫秒");
			this.LOG.warn("限额解析耗时："+((System.currentTimeMillis()-mCurTimeMillis)/1000.0)+"秒");
			mCurTimeMillis = System.currentTimeMillis();
			//根据规则
			ConcurrentHashMap<String,ElementsResult> ruleElementsResult = extractingElements(
					ruleVo.getJudgeUseElementList(),params,ruleVo);
			// Filled by computeFromula for this rule; its last entry is the rule's payout.
			List<FormulaComputeResult> formulaComputeResults = new ArrayList<FormulaComputeResult>();
			//解析元素到jep
			try {
				// Judge elements were extracted through the rule-aware overload, so fixed-value
				// overrides from params for this rule id apply; failures while adding them to Jep
				// are rethrown with the rule name.
				parseElementsUseJep(ruleElementsResult, jep);
			} catch (Exception e) {
				this.LOG.error(e.getMessage(),e);
				throw new ServiceException("将判定设置进jep出现异常，规则为："+ruleVo.getRuleName()+",||"+e.getMessage());
			}
			
			this.LOG.warn("解析判定所需元素耗时"+(System.currentTimeMillis()-mCurTimeMillis)+"毫秒");
			this.LOG.warn("解析判定所需元素耗时："+((System.currentTimeMillis()-mCurTimeMillis)/1000.0)+"秒");
			mCurTimeMillis = System.currentTimeMillis();

	        //判定是否满足规则，如果满足则继续，不足满足则直接跳出，continue 继续下条循环
			if(!judgment(ruleVo.getJudgeContent(), jep)){
				if (this.LOG.isDebugEnabled()) {
					this.LOG.debug("根据判定条件得到判定结果是false 不需要处理此规则");
				}
				
				RuleCalculResult ruleComputeResult = new RuleCalculResult();
				ruleComputeResult.setJudgeResult(false);
				ruleComputeResult.setRuleCode(ruleVo.getRuleCode());
				ruleComputeResult.setRuleName(ruleVo.getRuleName());
				ruleComputeResult.setSequence(ruleVo.getSequence());
				ruleComputeResult.setJudgeContent(ruleVo.getJudgeContent());
				ruleComputeResult.setJudgeContentResolve(buildResolve(ruleVo.getJudgeContent(), jep));
				ruleComputeResults.add(ruleComputeResult);
				StringBuilder fullRuleCompensateDetailInformation = new StringBuilder();
				fullRuleCompensateDetailInformation.append("<br/>规则名称(编号):");
				fullRuleCompensateDetailInformation.append(ruleVo.getRuleName());
				fullRuleCompensateDetailInformation.append("(");
				fullRuleCompensateDetailInformation.append(ruleVo.getRuleCode());
				fullRuleCompensateDetailInformation.append(")");
				fullRuleCompensateDetailInformation.append("<br/>判定结果：");
				fullRuleCompensateDetailInformation.append("不满足<br/>");
				fullRuleCompensateDetailInformation.append("规则判定详情：");
				fullRuleCompensateDetailInformation.append(ruleComputeResult.getJudgeContentResolve());
				fullRuleCompensateDetailInformation.append("<br/>---------------------------------------------------------------");
				fullRuleCompensateDetailInformation.append("<br/>");
				fullCompensateDetailInformation.append(fullRuleCompensateDetailInformation);
				continue;
			}
			
			// The arithmetic header is appended once for each satisfied rule, ahead of that rule's
			// block.
			compensateDetailInformation.append("本次处理的算法代码为:"+arithmeticVo.getArithmeticCode());
			compensateDetailInformation.append("<br/>");
			compensateDetailInformation.append("本次处理的算法名称为:"+arithmeticVo.getArithmeticName());
			compensateDetailInformation.append("<br/>");
			ruleCompensateDetailInformation.append("<br/>规则名称(编号):");
			ruleCompensateDetailInformation.append(ruleVo.getRuleName());
			ruleCompensateDetailInformation.append("(");
			ruleCompensateDetailInformation.append(ruleVo.getRuleCode());
			ruleCompensateDetailInformation.append(")");
			
			ruleCompensateDetailInformation.append("<br/>判定结果：");
			ruleCompensateDetailInformation.append("<font color=red>满足</font><br/>");
			ruleCompensateDetailInformation.append("规则判定详情：");
			ruleCompensateDetailInformation.append(buildResolve(ruleVo.getJudgeContent(), jep));
			ruleCompensateDetailInformation.append("<br/>");

			this.LOG.warn("规则判定解析耗时："+(System.currentTimeMillis()-mCurTimeMillis)+"毫秒");
			this.LOG.warn("规则判定解析耗时："+((System.currentTimeMillis()-mCurTimeMillis)/1000.0)+"秒");
			mCurTimeMillis = System.currentTimeMillis();
			
			//满足条件，继续
			ruleElementsResult = extractingElements(ruleVo, params);
			try {
				// Calculation elements from the rule's rulesettingList replace ruleElementsResult
				// and are added to the same Jep, overwriting judge elements of the same name.
				parseElementsUseJep(ruleElementsResult, jep);
			} catch (Exception e) {
				this.LOG.error(e.getMessage(),e);
				throw new ServiceException("将计算公式设置进jep出现异常，规则为："+ruleVo.getRuleName()+",|"+e.getMessage());
			}

			this.LOG.warn("解析规则所用其他元素耗时："+(System.currentTimeMillis()-mCurTimeMillis)+"毫秒");
			this.LOG.warn("解析规则所用其他元素耗时："+((System.currentTimeMillis()-mCurTimeMillis)/1000.0)+"秒");
			mCurTimeMillis = System.currentTimeMillis();
			
			//中间变量计算结果
			Map<String,RuleMidOutput> ruleMidResult = midFormula(ruleVo.getRuleMidOutputVos(),jep);
			// Intermediate outputs are evaluated in list order and written back into the rule's
			// RuleMidOutput objects. This list follows HashMap order, and resolveMidOutputValue
			// merges it into the arithmetic-wide summary.
			List<RuleMidOutput> list = new ArrayList<RuleMidOutput>(ruleMidResult.values());
			
			//处理中间变量结果
			resolveMidOutputValue(resultRuleMid, list);
			
			this.LOG.warn("处理中间结果耗时："+(System.currentTimeMillis()-mCurTimeMillis)+"毫秒");
			this.LOG.warn("处理中间结果耗时："+((System.currentTimeMillis()-mCurTimeMillis)/1000.0)+"秒");
			mCurTimeMillis = System.currentTimeMillis();
			
			//处理计算公式和过程
			RuleCalculResult ruleComputeResult = computeFormula(formulaComputeResults, 
					jep, ruleVo, ruleElementsResult);
			
			// The rule's payout is the result of its last formula; earlier formulas serve as steps
			// toward it.
			BigDecimal rulePayoutSum = formulaComputeResults.get(formulaComputeResults.size()-1).getCompeuteResult();
			// The claim result is the uncapped payout rounded half-up to four places. new
			// BigDecimal(double) first takes the exact binary value, so a formula result of 0.1
			// becomes 0.1000.
			ruleComputeResult.setClaimResult(new BigDecimal(rulePayoutSum.doubleValue()).setScale(4, BigDecimal.ROUND_HALF_UP));
			
			if(ruleComputeResult.getCompensateInformation() == null){
				ruleComputeResult.setCompensateInformation("");
			}
			ruleComputeResult.setCompensateInformation(ruleComputeResult.getCompensateInformation()+"");

			// A payout at or above the surplus is cut to the surplus, while the claim result above
			// keeps the uncapped figure. Example: a payout of 800 against a surplus of 500 pays
			// 500 and keeps a claim of 800.
			if(rulePayoutSum.doubleValue()>=surplusQuota.doubleValue()){
				if (this.LOG.isDebugEnabled()) {
					this.LOG.debug("剩余限额小于赔付金额,"+rulePayoutSum.doubleValue()+"/"+surplusQuota.doubleValue());
				}
				rulePayoutSum = surplusQuota;
			}
			// The item's quota drops by what was actually paid, so a later rule on the same output
			// item starts lower: a quota of 500 after paying 200 leaves 300.
			outputItemQuotaVo.setElementValue(outputItemQuotaVo.getElementValue().subtract(rulePayoutSum));
			
			// The compute result is the possibly capped payout at scale 4.
			ruleComputeResult.setCompeuteResult(new BigDecimal(rulePayoutSum.doubleValue()).setScale(4, BigDecimal.ROUND_HALF_UP));
			ruleComputeResult.setMidOutputResults(list);
			ruleComputeResult.setFormulaCalculResults(formulaComputeResults);
			ruleComputeResult.setJudgeContent(ruleVo.getJudgeContent());
			ruleComputeResult.setJudgeContentResolve(buildResolve(ruleVo.getJudgeContent(), jep));
			// Intermediate outputs are printed in the DAO's order and matched by output code;
			// results whose code is absent from that list are not printed.
			if(ruleComputeResult.getMidOutputResults()!=null&&ruleComputeResult.getMidOutputResults().size()>0){
				ruleCompensateDetailInformation.append("<br/>中间变量计算结果：");
				ruleCompensateDetailInformation.append("<br/>");
				for(RuleMidOutput orderRuleMidOutput:orderRuleMidOutputList){
					for(RuleMidOutput ruleMidRes:ruleComputeResult.getMidOutputResults()){
						if(orderRuleMidOutput.getOutputCode().equals(ruleMidRes.getOutputCode())){
							ruleCompensateDetailInformation.append("<br/>名称（值）：");
							ruleCompensateDetailInformation.append(ruleMidRes.getOutputName());
							ruleCompensateDetailInformation.append("(");
							ruleCompensateDetailInformation.append(formatter.format(ruleMidRes.getResultValue()));
							ruleCompensateDetailInformation.append(")");
							ruleCompensateDetailInformation.append("<br/>解析详情：");
							ruleCompensateDetailInformation.append(ruleMidRes.getContentResolve());
							ruleCompensateDetailInformation.append("<br/>");
						}
					}
				}
			}
			ruleCompensateDetailInformation.append("<br/>计算公式解析详情：");
			for(FormulaComputeResult vo:ruleComputeResult.getFormulaCalculResults()){
				ruleCompensateDetailInformation.append("<br/>名称（值）：");
				ruleCompensateDetailInformation.append(vo.getFormulaName());
				ruleCompensateDetailInformation.append("(");
				ruleCompensateDetailInformation.append(formatter.format(vo.getCompeuteResult()));
				ruleCompensateDetailInformation.append(")");
				ruleCompensateDetailInformation.append("<br/>解析详情：");
				ruleCompensateDetailInformation.append(vo.getContentResolve());
				ruleCompensateDetailInformation.append("<br/>");
			}
			// Custom calculation text is resolved with onlyValue true, so each $name$ becomes just
			// its current Jep value. It replaces the empty compensate information set above.
			if(ruleVo.getCompensateInformation()!=null&&!ruleVo.getCompensateInformation().equals("")){
				ruleComputeResult.setCompensateInformation(buildResolve(ruleVo.getCompensateInformation(), jep, true));
				ruleCompensateDetailInformation.append("<br/>自定义计算过程：");
				ruleCompensateDetailInformation.append("<br/>");
				ruleCompensateDetailInformation.append(ruleComputeResult.getCompensateInformation());
				ruleCompensateDetailInformation.append("<br/>");
			}
			
			ruleComputeResults.add(ruleComputeResult);
			
			// Totals grow only for output items whose flag is "0"; other items still appear in
			// their own output item results.
			if(outputItemQuotaVo.getIncludedTotalCostFlag().equals(INCLUDED_TOTAL_COST_FLAG_TRUE)){
				totalPaymentByInsurance = totalPaymentByInsurance.add(ruleComputeResult.getCompeuteResult());
				totalClaimPaymentByInsurance = totalClaimPaymentByInsurance.add(ruleComputeResult.getClaimResult());
			}
			
			this.LOG.warn("处理计算公式和过程耗时："+(System.currentTimeMillis()-mCurTimeMillis)+"毫秒");
			this.LOG.warn("处理计算公式和过程耗时："+((System.currentTimeMillis()-mCurTimeMillis)/1000.0)+"秒");
			mCurTimeMillis = System.currentTimeMillis();
			
			if (this.LOG.isDebugEnabled()) {
				this.LOG.debug("规则计算完成，计算结果为:"+ruleComputeResult.getCompeuteResult());
				this.LOG.debug("累计理算金额为"+totalClaimPaymentByInsurance);
				this.LOG.debug("累计赔付金额为"+totalPaymentByInsurance);
			}


			ruleCompensateDetailInformation.append("<br/>输出项目(责任)：");
			ruleCompensateDetailInformation.append("<br/>项目(责任)名称为：");
			ruleCompensateDetailInformation.append(outputItems.get(ruleVo.getOutputItemId().toString()).getOutputName());
			ruleCompensateDetailInformation.append("<br/>");
			ruleCompensateDetailInformation.append("<br/>计算汇总：");
			ruleCompensateDetailInformation.append("<br/>理算金额为：");
			ruleCompensateDetailInformation.append(formatter.format(ruleComputeResult.getClaimResult()));
			ruleCompensateDetailInformation.append("<br/>赔付金额为：");
			ruleCompensateDetailInformation.append(formatter.format(ruleComputeResult.getCompeuteResult()));
			ruleCompensateDetailInformation.append("<br/>");
			ruleCompensateDetailInformation.append("---------------------------------------------------------------");
			ruleCompensateDetailInformation.append("<br/>");
			compensateDetailInformation.append(ruleCompensateDetailInformation);
			// The rule keeps its own block so transOutputItem can join the blocks of rules that
			// share an output item.
			ruleComputeResult.setCompensateDetailInformation(ruleCompensateDetailInformation.toString());
			
			this.LOG.warn("处理输出项目："+(System.currentTimeMillis()-mCurTimeMillis)+"毫秒");
			this.LOG.warn("处理输出项目："+((System.currentTimeMillis()-mCurTimeMillis)/1000.0)+"秒");
			mCurTimeMillis = System.currentTimeMillis();
			
			// transOutputItem runs after every amount and text is set on the rule result, because
			// it copies or adds them into the per-item summary.
			this.LOG.warn("规则里算完成！");
			/**
			 * 处理输出项目
			 */
			returnOutputItemes = transOutputItem(outputItems,returnOutputItemes,ruleComputeResult,ruleVo);
		}
		
		// Output item and intermediate summaries come from HashMap values, so their list order is
		// not the rule order.
		result.setRuleCalculResults(ruleComputeResults);
		result.setTotalPaymentByInsurance(totalPaymentByInsurance);
		result.setOutputItemResults(new ArrayList<OutputItemResult>(returnOutputItemes.values()));
		result.setMidOutputResults(new ArrayList<RuleMidOutput>(resultRuleMid.values()));
		result.setTotalClaimPaymentByInsurance(totalClaimPaymentByInsurance);
		result.setCompensateDetailInformation(compensateDetailInformation.toString());
		result.setFullCompensateDetailInformation(fullCompensateDetailInformation.toString());
		
		if (this.LOG.isDebugEnabled()) {
			this.LOG.debug("算法理算完成，累计理算金额为"+totalPaymentByInsurance);
		}
		mCurTimeMillis = System.currentTimeMillis(); 
		this.LOG.warn("元素缓存大小："+elementValues.size());
		
		this.LOG.warn("本次计算耗时："+((mCurTimeMillis-mOldTimeMillis)/1000.0)+"秒");
		this.LOG.warn("本次计算耗时："+(mCurTimeMillis-mOldTimeMillis)+"毫秒");
		return result;
	}
	
	
	

	
	
	/**
	 * 从缓存中取可用的算法对象，缓存中没有或算法已更新时从数据库中重新加载
	 *
	 */
	@Override
	public Arithmetic getAvailableArithmetic(String arithmeticCode){
		// A cached entry is used only if its value is an Arithmetic whose modify date still equals
		// the stored one; otherwise the entry is evicted. Exceptions in the try are only logged.
		// The finally block reloads from the service whenever arithmeticVo is still null, which
		// covers a cache miss, a non-Arithmetic value and a changed modify date.
		Arithmetic arithmeticVo = null;
		try{
			Element element = this.cache.get(arithmeticCode);
			if(element != null){
				if(element.getValue() instanceof Arithmetic){
					if (this.LOG.isDebugEnabled()) {
						this.LOG.debug("从缓存对象中取到算法类");
					}
					arithmeticVo = (Arithmetic)element.getValue();
				}
			}
			//查询当前算法的最新更新的时间
			Arithmetic arithmeticTemp = this.arithmeticService.findByPrimaryKey(arithmeticVo.getId());
			// When the stored record has no modify date, the cached object is kept as is.
			if(arithmeticTemp!=null&&arithmeticTemp.getModifyDate()!=null){
				if(arithmeticTemp.getModifyDate().getTime()!=arithmeticVo.getModifyDate().getTime()){
					//达到此处并且arithmetic的对象有值说明更新过算法，需要清除对应该算法的对象
					arithmeticVo = null;
					// Evicting and clearing the reference leaves the reload to the finally block.
					this.cache.remove(arithmeticCode);
				}
			}
			
		}catch(Exception e){
			this.LOG.warn("从算法中提取对象出现异常");
			this.LOG.warn(e.getMessage(),e);
		}finally{
			if(arithmeticVo == null){
				if (this.LOG.isDebugEnabled()) {
					this.LOG.debug("未从缓存对象中取得结果，需要重载缓存");
				}
				arithmeticVo = this.reloadArithmetic(arithmeticCode);
			}
		}
		return arithmeticVo;
	}
	/**
	 * Delegates to the full overload with no judge content and no custom calculation text, so the
	 * returned map has neither of those entries.
	 */
	@Override
	public synchronized Map testCompute(List<Rulesetting> elements,
			List<InsuranceFormula> sequenceFormulas,
			List<RuleMidOutput> ruleMidOutputVos) {
		elementValues = new HashMap<String, Object>();
		elementValues.clear();
		return testCompute(elements, ruleMidOutputVos, sequenceFormulas, null, null);
	}
	/**
	 * Evaluates one rule outside a claim. With no params, input elements use their own stored
	 * values. Priority "2" lets SQL elements and intermediate outputs that already carry a value
	 * use it instead of querying or recalculating. Any failure comes back as a ServiceException
	 * wrapping the original.
	 */
	@Override
	public synchronized Map testCompute(List<Rulesetting> elements,
			List<RuleMidOutput> ruleMidOutputVos,
			List<InsuranceFormula> sequenceFormulas, String judgeContent, String compensate_information) {
		elementValues = new HashMap<String, Object>();
		elementValues.clear();
		Jep jep = new Jep();
		//获取元素结果
		Map<String,ElementsResult> elementResult = extractingElements(elements,null,
				ComputationServiceImpl.OBJECT_ELEMENT_VALUE_PRIORITY);
		try {
			//将元素设置进入jep类中
			parseElementsUseJep(elementResult, jep);
			//计算中间变量结果
			Map<String,RuleMidOutput> midResult = this.midFormula(ruleMidOutputVos, jep,OBJECT_ELEMENT_VALUE_PRIORITY);
			//判定
			Map map = new HashMap();
			// Without judge content no judgment runs and the map gets no judge entries; b stays
			// true but is not returned.
			boolean b = true;
			
			if(judgeContent!=null&&!judgeContent.equals("")){
				b = this.judgment(judgeContent, jep);
				map.put(JUDGE_CONTENT_RESULT, b);
				map.put(JUDGE_CONTENT_RESULT_STRING, this.buildResolve(judgeContent, jep));
			}
			List<FormulaComputeResult> formulaComputeResults = new ArrayList<FormulaComputeResult>();
			//公式计算
			BigDecimal result = this.computeFromula(formulaComputeResults, jep, sequenceFormulas);
			//自定义计算
			if (compensate_information != null) {
				// Custom calculation text is resolved only when given, and its values replace the
				// $name$ markers without the name prefix.
				map.put(COMPENSATE_INFORMATION_RESULT, this.buildResolve(
						compensate_information, jep, true));
			}
			this.LOG.debug(result);
			map.put(FORMULA_CONTENT_FORMULAS_RESULT, formulaComputeResults);
			map.put(FORMULA_CONTENT_RESULT, result);
			map.put(RULE_MIDOUTPUT_RESULT, new ArrayList<RuleMidOutput>(midResult.values()));
			return map;
		} catch (Exception e) {
			this.LOG.warn(e.getMessage(),e);
			throw new ServiceException(e.getMessage(),e);
		}
		
		
	}
	
	/**
	 * 提取元素值，不区分规则和优先级。
	 * @param elements   传入的elements对象实体
	 * @param params 计算参数
	 * @return
	 */
	private Map<String,ElementsResult> extractingElements(
			List<Rulesetting> elements,ComputeParams params){
		return extractingElements(elements,params,null,null);
	}
	/**
	 * 提取元素值，固定值类型的元素可按规则使用传入的值。
	 * @param elements   传入的elements对象实体
	 * @param params 计算参数
	 * @param rule 当前规则
	 * @return
	 */
	private ConcurrentHashMap<String,ElementsResult> extractingElements(
			List<Rulesetting> elements,ComputeParams params,Rule rule){
		// Used for a rule's judge and calculation elements. The rule lets fixed elements take
		// per-rule values from params.getFiexElements(), so params must not be null when rule is
		// set.
		return extractingElements(elements,params,rule,null);
	}
	
	/**
	 * 提取规则计算所需的元素值
	 * @param ruleVo 当前规则
	 * @param params 计算参数
	 * @return
	 */
	private ConcurrentHashMap<String,ElementsResult> extractingElements(Rule ruleVo,ComputeParams params){
		// A rule's calculation elements are its rulesettingList, separate from its judge element
		// list.
		return extractingElements(ruleVo.getRulesettingList(),params,ruleVo);
	}
	
	/**
	 * 提取元素值。
	 * <b>元素提取逻辑
	 * 1.首先提取固定值和输入参数类型的元素<br>
	 * 	1.1 固定值元素如果在参数中为当前规则单独设置了值，使用设置的值<br>
	 * 2.根据已经提取到的元素内容进行对sql元素的解析<br>
	 * 3.根据解析后的sql在元素缓存中进行查询，如果缓存中存在此元素的值，直接进行使用，否则从数据库提取并放入缓存<br>
	 * @param elements   传入的elements对象实体
	 * @param params 计算参数
	 * @param rule 当前规则
	 * @param priority 取元素值优先级
	 * @return
	 */
	private ConcurrentHashMap<String,ElementsResult> extractingElements(
			List<Rulesetting> elements,ComputeParams params,Rule rule,String priority){
		// Fixed and input elements are resolved in a first pass and SQL elements in a second, so
		// each SQL statement can reference any non-SQL element of the list. A SQL element can
		// reference another SQL element only if that one comes earlier. Results are keyed by
		// element name, later duplicates replacing earlier ones, and ConcurrentHashMap rejects a
		// null name.
		ConcurrentHashMap<String,ElementsResult> ruleElementsResult = new ConcurrentHashMap<String,ElementsResult>();
		ElementsResult result = null;
		
		List<Rulesetting> notextElement = new ArrayList<Rulesetting>();
		
		// A null list is treated as empty and yields an empty map.
		if(elements==null){
			elements = new ArrayList<Rulesetting>();
		}
		for(Rulesetting vo:elements){
			if(vo.getElementType().equals(ComputationServiceImpl.ELEMENT_TYPE_FROM_SQL)){
				notextElement.add(vo);
			}else if(vo.getElementType().equals(ComputationServiceImpl.ELEMENT_TYPE_FROM_FIXED)){
				ElementsResult fixedResult = null;
				// A per-rule override applies only when params has an entry for this rule id
				// holding a non-null value under this element's name; otherwise the element's own
				// fixed value is used.
				if(rule != null){
					if(params.getFiexElements().containsKey(rule.getId())){
						Map ruleFixValue = params.getFiexElements().get(rule.getId());
						if(ruleFixValue.containsKey(vo.getElementName())){
							if(ruleFixValue.get(vo.getElementName())!=null){
								ElementsResult result1 = new ElementsResult();
								result1.setElementCode(vo.getElementCode());
								result1.setElementContent(vo.getElementContent());
								result1.setElementFlag(vo.getElementFlag());
								result1.setElementName(vo.getElementName());
								result1.setElementType(vo.getElementType());
								result1.setElementContentType(vo.getElementContentType());
								result1.setExtractingValue(ruleFixValue.get(vo.getElementName()));
								fixedResult = result1;
							}
						}
					}
				}
				if(fixedResult != null){
					result = fixedResult;
				}else{
					result = getElementsResultByFixed(vo);
				}
				ruleElementsResult.put(result.getElementName(), result);
			}else if(vo.getElementType().equals(ComputationServiceImpl.ELEMENT_TYPE_FROM_INPUT)){
				// Without params, as in testCompute, the element's stored value is used; with
				// params the value comes from the call.
				if(params==null){
					result = getElementsResultByIntput(vo);
				}else{
					result = getElementsResultByIntput(vo,params);
				}
				ruleElementsResult.put(result.getElementName(), result);
			}else{
				// Only types "1", "3" and "4" are handled; any other type aborts extraction.
				this.LOG.debug("其它元素类型暂时不支持！");
				throw new ServiceException("其它元素类型暂时不支持！");
			}
		}
		
		//根据之前的map 校验 求出相关的值。
		for(Rulesetting vo:notextElement){
			// Each SQL result is put back into the map before the next one, which is what lets a
			// later SQL element read an earlier one.
			result = getElementsResultBySql(vo, ruleElementsResult,priority);
			ruleElementsResult.put(result.getElementName(), result);
		}
		return ruleElementsResult;
	}
	/**
	 * 按指定的优先级提取元素值，不区分规则。
	 * @param elements   传入的elements对象实体
	 * @param params 计算参数
	 * @param priority 取元素值优先级
	 * @return
	 */
	private Map<String,ElementsResult> extractingElements(
			List<Rulesetting> elements,ComputeParams params,String priority){
		// Used by testCompute with priority "2"; no rule means no per-rule fixed overrides.
		return extractingElements(elements,params,null,priority);
	}
	
	/**
	 * 
	 * description: 通过固定参数获取元素结果
	 * @param vo
	 * @return
	 */
	private ElementsResult getElementsResultByFixed(Rulesetting vo){
		// The element's value wins over its content; if both are null, a ServiceException stops
		// the computation.
		ElementsResult result;
		if(this.LOG.isDebugEnabled()){
			this.LOG.debug("本次处理的元素编码为："+vo.getElementCode());
			this.LOG.debug("本次处理的元素名称为："+vo.getElementName());
			this.LOG.debug("元素类型："+"3固定值");
		}
		result = new ElementsResult();
		result.setElementCode(vo.getElementCode());
		result.setElementContent(vo.getElementContent());
		result.setElementFlag(vo.getElementFlag());
		result.setElementName(vo.getElementName());
		result.setElementType(vo.getElementType());
		result.setElementContentType(vo.getElementContentType());
		if(vo.getElementValue()==null){
			result.setExtractingValue(vo.getElementContent());
		}else{
			result.setExtractingValue(vo.getElementValue());
		}
		if(result.getExtractingValue()==null){
			if(this.LOG.isDebugEnabled()){
				this.LOG.debug("解析固定参数出现问题，请再次核实算法设置是否正确！");
			}
			throw new ServiceException("解析固定参数出现问题，请再次核实算法设置是否正确！");
		}
		if(this.LOG.isDebugEnabled()){
			this.LOG.debug("本次处理的元素值为："+result.getExtractingValue());
		}
		
		return result;
	}
	/**
	 * 
	 * description: 通过传入参数确定元素的结果（单独传参）
	 * @param vo
	 * @return
	 */
	private ElementsResult getElementsResultByIntput(Rulesetting vo){
		// Used when there are no call parameters: the value is whatever the element itself
		// carries, possibly null.
		ElementsResult result;
		if(this.LOG.isDebugEnabled()){
			this.LOG.debug("本次处理的元素编码为："+vo.getElementCode());
			this.LOG.debug("本次处理的元素名称为："+vo.getElementName());
			this.LOG.debug("元素类型："+"4 输入参数");
		}
		result = new ElementsResult();
		result.setElementCode(vo.getElementCode());
		result.setElementContent(vo.getElementContent());
		result.setElementFlag(vo.getElementFlag());
		result.setElementName(vo.getElementName());
		result.setElementType(vo.getElementType());
		result.setElementContentType(vo.getElementContentType());
		result.setExtractingValue(vo.getElementValue());
		return result;
	}
	/**
	 * 
	 * description: 通过传入参数确定元素的结果
	 * @param vo
	 * @return
	 */
	private ElementsResult getElementsResultByIntput(Rulesetting vo,ComputeParams params){
		// Values in params.getExtendsParams() under the element name take precedence. Otherwise
		// the element name must be one of a fixed set of names, each read from its own params
		// getter, and any other name throws.
		ElementsResult result;
		if(this.LOG.isDebugEnabled()){
			this.LOG.debug("本次处理的元素编码为："+vo.getElementCode());
			this.LOG.debug("本次处理的元素名称为："+vo.getElementName());
			this.LOG.debug("元素类型："+"4 输入参数");
		}
		result = new ElementsResult();
		result.setElementCode(vo.getElementCode());
		result.setElementContent(vo.getElementContent());
		result.setElementFlag(vo.getElementFlag());
		result.setElementName(vo.getElementName());
		result.setElementType(vo.getElementType());
		result.setElementContentType(vo.getElementContentType());
		
		//将参数进行设置
		if(params.getExtendsParams()!=null&&params.getExtendsParams().containsKey(vo.getElementName())){
			//添加外传元素值
			result.setExtractingValue(params.getExtendsParams().get(vo.getElementName()));
		}else if(vo.getElementName().equals("立案号")){
			result.setExtractingValue(params.getCaseNo());
		}else if(vo.getElementName().equals("立案ID")){
			result.setExtractingValue(params.getCaseId());
		}else if(vo.getElementName().equals("分案号")){
			result.setExtractingValue(params.getSubCaseNo());
		}else if(vo.getElementName().equals("分案ID")){
			result.setExtractingValue(params.getSubCaseId());
		}else if(vo.getElementName().equals("客户号")){
			result.setExtractingValue(params.getCustomerNumber());
		}else if(vo.getElementName().equals("客户ID")){
			result.setExtractingValue(params.getCustomerId());
		}else if(vo.getElementName().equals("保单号")){
			result.setExtractingValue(params.getInsurancePolicyNumber());
		}else if(vo.getElementName().equals("分单号")){
			result.setExtractingValue(params.getSubInsurancePolicyNumber());
		}else if(vo.getElementName().equals("保单ID")){
			result.setExtractingValue(params.getInsurancePolicyId());
		}else if(vo.getElementName().equals("分单ID")){
			result.setExtractingValue(params.getSubInsurancePolicyId());
		}else if(vo.getElementName().equals("发生总费用")){
			result.setExtractingValue(params.getTotalPaymentFact());
		}else if(vo.getElementName().equals("客户其它保险赔付金额")){
			result.setExtractingValue(params.getOtherInsurancePaymentsSum());
		}else if(vo.getElementName().equals("客户姓名")){
			result.setExtractingValue(params.getPersonName());
		}else if(vo.getElementName().equals("客户性别")){
			result.setExtractingValue(params.getGender());
		}else if(vo.getElementName().equals("证件类别")){
			result.setExtractingValue(params.getIdType());
		}else if(vo.getElementName().equals("证件号")){
			result.setExtractingValue(params.getIdNumber());
		}else if(vo.getElementName().equals("出生日期")){
			result.setExtractingValue(params.getBirthday());
		}else if(vo.getElementName().equals("组ID")){
			result.setExtractingValue(params.getGroupID());
		}else if(vo.getElementName().equals("机构ID")){
			result.setExtractingValue(params.getOrgID());
		}else if(vo.getElementName().equals("基本医疗赔付金额")){
			result.setExtractingValue(params.getBasicMedicalPayment());
		}else if(vo.getElementName().equals("社保自费金额")){
			result.setExtractingValue(params.getSelfPayment());
		}else if(vo.getElementName().equals("险种ID")){
			result.setExtractingValue(params.getProductId());
		}else if(vo.getElementName().equals("险种名称")){
			result.setExtractingValue(params.getProductName());
		}else if(vo.getElementName().equals("票据ID")){
			result.setExtractingValue(params.getBillInfoId());
		}else if(vo.getElementName().equals("票据编号")){
			result.setExtractingValue(params.getBillInfoCode());
		}else{
			this.LOG.warn("传入的参数不是合法的输入参数，请检查元素");
			throw new ServiceException("解析输入参数出现问题，传入的参数不是合法的输入参数，请检查元素，元素名为："+vo.getElementName());
		}
		if(this.LOG.isDebugEnabled()){
			this.LOG.debug("元素名称为："+vo.getElementName()+",本次处理的元素值为："+result.getExtractingValue());
		}
		return result;
	}
	
	
	/**
	 * 
	 * @param vo 元素实体
	 * @param existValues 已经解析的元素值
	 * @return
	 */
	private ElementsResult getElementsResultBySql(Rulesetting vo,
			Map<String,ElementsResult> existValues){
		// Used by initOutputItem. Without a priority, every SQL element is queried or served from
		// elementValues, ignoring any value stored on the element.
		return getElementsResultBySql(vo, existValues, null);
	}
	private ElementsResult getElementsResultBySql(Rulesetting vo,
			Map<String,ElementsResult> existValues,String priority){
		if(this.LOG.isDebugEnabled()){
			this.LOG.debug("本次处理的元素编码为："+vo.getElementCode());
			this.LOG.debug("本次处理的元素名称为："+vo.getElementName());
			this.LOG.debug("元素类型："+"通sql从数据库提取");
			this.LOG.debug("sql为："+vo.getElementContent());
		}
		// The raw content is a SQL template; parseSqlElement substitutes known element values
		// before the text is used as the map key and run.
		String element_content =vo.getElementContent();
		ElementsResult result = null;
		Object extrValue = null;
		if(this.LOG.isDebugEnabled()){
			this.LOG.debug("在元素缓存中未找到相关的记录，需要从数据库中提取！");
		}
		//将已提取的元素值代入sql
		element_content = parseSqlElement(element_content,existValues);
		
		// Priority "2" with a non-empty stored value skips SQL entirely; anything else goes
		// through elementValues.
		if(priority != null){
			//做特殊判定
			if(priority.equals(ComputationServiceImpl.OBJECT_ELEMENT_VALUE_PRIORITY)
					&&vo.getElementValue()!=null&&!vo.getElementValue().equals("")){
				extrValue = vo.getElementValue();
			}else{
				//查询缓存
				if(elementValues.get(element_content)==null){
					if(this.LOG.isDebugEnabled()){
						this.LOG.debug("未在Map对象中找到此sql对应数据，将从数据库中获取。");
					}
					// A stored null result reads the same as no entry, so a statement that
					// returned null runs again each time it is needed.
					extrValue = this.extractingElementsDao.
							extractingElements(element_content);
					
					elementValues.put(element_content, extrValue);
				}else{
					if(this.LOG.isDebugEnabled()){
						this.LOG.debug("在Map对象中找到此sql对应数据，将直接在Map对象中获取。");
					}
					extrValue = elementValues.get(element_content);
				}
			}
		}else{
			//查询缓存
			if(elementValues.get(element_content)==null){
				if(this.LOG.isDebugEnabled()){
					this.LOG.debug("未在Map对象中找到此sql对应数据，将从数据库中获取。");
				}
				extrValue = this.extractingElementsDao.
						extractingElements(element_content);
				
				elementValues.put(element_content, extrValue);
			}else{
				if(this.LOG.isDebugEnabled()){
					this.LOG.debug("在Map对象中找到此sql对应数据，将直接在Map对象中获取。");
				}
				extrValue = elementValues.get(element_content);
			}
		}
		if(this.LOG.isDebugEnabled()){
			this.LOG.debug("最终获取的值为："+extrValue);
		}
		
		result = new ElementsResult();
		result.setElementCode(vo.getElementCode());
		result.setElementContent(vo.getElementContent());
		result.setElementFlag(vo.getElementFlag());
		result.setElementName(vo.getElementName());
		result.setExtractingValue(extrValue);
		result.setElementType(vo.getElementType());
		result.setElementContentType(vo.getElementContentType());
		if(extrValue!=null){
			result.setExtractingValue(extrValue);
			if(this.LOG.isDebugEnabled()){
				this.LOG.debug("本次处理的元素值为："+result.getExtractingValue());
			}
		}else{
			/**为未设置元素提供默认值*/
			this.LOG.warn("通过sql未在系统中提取到元素值，或者获取到的值不正确，请仔细核对！");
			// A null value is replaced by a default for its content type: false for "2", an empty
			// string for "1" and zero for "0". Other content types keep null.
			if(result.getElementContentType().equals(
					ComputationServiceImpl.ELEMENT_CONTENT_TYPE_BOOLEAN)){
				result.setExtractingValue(new Boolean(false));
			}else if(result.getElementContentType().equals(
					ComputationServiceImpl.ELEMENT_CONTENT_TYPE_STRING)){
				result.setExtractingValue("");
			}else if(result.getElementContentType().equals(
					ComputationServiceImpl.ELEMENT_CONTENT_TYPE_BIGDECIMAL)){
				result.setExtractingValue(new BigDecimal(0));
			}
		}
		return result;
	}
	
	/**
	 * 
	 * @param element_content sq内容
	 * @param existValues 已经存在的元素值
	 * @return 解析后的元素sql语句
	 */
	private String parseSqlElement(String element_content,Map<String,
			ElementsResult> existValues){
		// Names come from StringTransfer.stringSubset. Every $ is then removed, and each name is
		// replaced as plain text anywhere in the statement by its value in single quotes, inner
		// quotes doubled. Example: a value it's becomes 'it''s'.
		Set<String> elementsResult = StringTransfer.stringSubset(element_content);
		String repStr = element_content.replace("$", "");
		
		//加单引号处理，值中的单引号转义
		ElementsResult o = null;
		for(String s:elementsResult){
			o = existValues.get(s);
			if(o==null){
				this.LOG.warn("根据元素名称未提取到元素值，请检查元素值设置是否正确");
				// A name with no extracted value becomes an empty SQL string literal.
				repStr = repStr.replace(s,"''");
			}else{
				repStr = repStr.replace(s,"'"+String.valueOf(o.getExtractingValue()).replace("'", "''")+"'");
			}
		}
		if(this.LOG.isDebugEnabled()){
			this.LOG.debug("元素SQL语句为："+repStr);
		}
		
		return repStr;
	}
	
	/**
	 * 解析元素值
	 * @param ruleElementsResult
	 * @param jep 
	 */
	private void parseElementsUseJep(Map<String,ElementsResult> ruleElementsResult,Jep jep) throws JepException{
		// Each element becomes a Jep variable of its content type: booleans from the text true or
		// false ignoring case, numbers as BigDecimal parsed from the value's text, and everything
		// else as the value's text. A failure on one element aborts the whole loop with a
		// ServiceException naming the element and its value.
		Iterator<String> it = ruleElementsResult.keySet().iterator();
		ElementsResult element = null;
		String elementKey = null;
		while(it.hasNext()){
			try{
				elementKey = it.next();
				element = ruleElementsResult.get(elementKey);
				if(element.getElementContentType().equals(
							ComputationServiceImpl.ELEMENT_CONTENT_TYPE_BOOLEAN)){
					Boolean booleanValue = new Boolean(false);
					// Any other text stays false and is only logged.
					if(element.getExtractingValue().toString().toLowerCase().equals(ELEMENT_CONTENT_TYPE_BOOLEAN_TRUE)){
						booleanValue = new Boolean(true);
					}else if(element.getExtractingValue().toString().toLowerCase().equals(ELEMENT_CONTENT_TYPE_BOOLEAN_FALSE)){
						booleanValue = new Boolean(false);
					}else{
						this.LOG.warn("处理boolean类型的值出现问题，请检查sql是否正确");
					}
					jep.addVariable(element.getElementName(), booleanValue);
				}else if(element.getElementContentType().equals(
							ComputationServiceImpl.ELEMENT_CONTENT_TYPE_BIGDECIMAL)){
					// A null or empty numeric value becomes zero; non-numeric text makes the
					// BigDecimal constructor throw, which the catch below reports.
					if(element.getExtractingValue() == null || element.getExtractingValue().equals("")){
						jep.addVariable(element.getElementName(), new BigDecimal(0));
					}else{
						jep.addVariable(element.getElementName(),new BigDecimal(element.getExtractingValue().toString()));
					}
				}else{
					// A null value for a string element fails here and is reported by the catch.
					jep.addVariable(element.getElementName(), element.getExtractingValue().toString());
				}
				if(this.LOG.isDebugEnabled()){
					this.LOG.debug("加入到jep中的内容："+jep.getVariable(element.getElementName()));
				}
			}catch(Exception e){
				String exStr ="" ;
				if(element != null&&element.getExtractingValue()!=null){
					exStr = element.getExtractingValue().toString();
				}
				throw new ServiceException("将元素加入jep出现异常，元素为:"+elementKey+",值为："+exStr);
			}
		}
	}
	
	/**
	 * 
	 * @param vos
	 * @param jep
	 * @return
	 */
	private Map<String,RuleMidOutput> midFormula(List<RuleMidOutput> vos,Jep jep){
		// Used by compute; without a priority, stored result values are used only when the formula
		// is empty.
		return midFormula(vos, jep,null);
	}
	/**
	 * 
	 * @param vos
	 * @param jep
	 * @return
	 */
	private Map<String,RuleMidOutput> midFormula(List<RuleMidOutput> vos,Jep jep,String priority){
		// Intermediate outputs are evaluated in list order, and each result becomes a Jep variable
		// under its output name, so a later output or formula can use an earlier one. The returned
		// map is keyed by output name, so a repeated name keeps the last object. Each
		// RuleMidOutput object is updated with its result and resolve text.
		Map<String,RuleMidOutput> result = new HashMap<String,RuleMidOutput>();
		for (RuleMidOutput tmp : vos) {
			try {
				if (this.LOG.isDebugEnabled()) {
					this.LOG.debug("开始进行中间变量的计算，公式为:"+ tmp.getFormulaContent());
				}
				// In test runs with priority "2", an output that already has a result is taken as
				// is without evaluating its formula.
				if(tmp.getResultValue()!=null&&priority!=null&&priority.equals(OBJECT_ELEMENT_VALUE_PRIORITY)){
					jep.addVariable(tmp.getOutputName(), tmp.getResultValue());
				}else{
					// An empty formula keeps a preset result, or else defaults to 0 both in Jep
					// and on the object.
					if(tmp.getFormulaContent()==null||tmp.getFormulaContent().equals("")){
						if (this.LOG.isDebugEnabled()) {
							this.LOG.debug("中间变量没有设置计算公式，直接解析为0");
						}
						//即使没有设置公式，也将值放入jep中
						if(tmp.getResultValue() != null){
							jep.addVariable(tmp.getOutputName(), tmp.getResultValue());
						}else{
							jep.addVariable(tmp.getOutputName(), 0.0);
							tmp.setResultValue(new BigDecimal(0));
						}
					}else{
						// Markers are stripped before parsing, so $a$+$b$ is evaluated as a+b.
						// evaluateD gives a double, stored exactly as a BigDecimal on the object
						// and as a Double variable in Jep.
						jep.parse(tmp.getFormulaContent().replace("$", ""));
						Double d = jep.evaluateD();
						tmp.setResultValue(new BigDecimal(d));
						jep.addVariable(tmp.getOutputName(), d);
						if (this.LOG.isDebugEnabled()) {
							this.LOG.debug("中间变量名称:"+ tmp.getOutputName());
							this.LOG.debug("计算结果为:"+ d);
						}
						tmp.setContentResolve(buildResolve(tmp.getFormulaContent(), jep));
					}
				}
				result.put(tmp.getOutputName(), tmp);
			} catch (Exception e) {
				// Any failure, including an undefined variable, stops with a ServiceException
				// carrying the formula text.
				throw new ServiceException("解析和计算中间变量出现异常，请检查！"+tmp.getFormulaContent(),e);
			}
		}
		return result;
	}
	
	/**
	 * 
	 * @param content
	 * @param jep
	 * @return
	 */
	private String buildResolve(String content,Jep jep){
		// Resolve text with name prefixes, in the form name(value).
		return buildResolve(content, jep, false);
	}
	/**
	 * 
	 * @param content
	 * @param jep
	 * @return
	 */
	private String buildResolve(String content,Jep jep,boolean onlyValue){
		// Each name found by StringTransfer.stringSubset has its $name$ markers replaced by its
		// current Jep value, as name(value), or the value alone with onlyValue. Stray $ signs are
		// removed at the end. Example: $A$+$B$ with A = BigDecimal 10.5 and B = Double 2.0 gives
		// A(10.5)+B(2).
		Set<String> elementNames = StringTransfer.stringSubset(content);
		Map<String,String> replaceStr = resolveElement(elementNames, jep,onlyValue);
		Iterator<String> iter = elementNames.iterator();
		while(iter.hasNext()){
			String key = iter.next();
			String value = replaceStr.get(key);
			// The name is placed into a regular expression and the value is used as a replacement
			// string, so both are read with regex and replacement syntax.
			content = content.replaceAll("\\$("+key+")\\$",value);
		}
		
		
		return content.replace("$", "");
	}
	
	/**
	 * Formats each named Jep variable for resolve text by its runtime type; numbers go through the
	 * five-decimal formatter, with Double passing through BigDecimal first. Values of other types
	 * are shown by toString without the name, and a variable whose value is null gets a fixed
	 * placeholder text.
	 */
	private Map<String,String> resolveElement(Set<String> arg,Jep jep,boolean onlyValue){
		Iterator<String> it = arg.iterator();
		Map<String,String> map = new HashMap<String,String>();
		while(it.hasNext()){
			String paramsName = it.next();
			this.LOG.debug(paramsName);
			Object s = jep.getVariable(paramsName).getValue();
			if(s != null&&s instanceof String){
				if(onlyValue){
					map.put(paramsName,(String)s);
				}else{
					map.put(paramsName,paramsName+LeftParenthesis+(String)s+rightParenthesis);
				}
			}else if(s != null&&s instanceof BigDecimal){
				if(onlyValue){
					map.put(paramsName,this.formatter.format((BigDecimal)s));
				}else{
					map.put(paramsName,paramsName+LeftParenthesis+(this.formatter.format((BigDecimal)s))+rightParenthesis);
				}
			}else if(s != null&&s instanceof Double){
				if(onlyValue){
					map.put(paramsName,this.formatter.format(new BigDecimal(((Double)s).doubleValue())));
				}else{
					map.put(paramsName, paramsName+LeftParenthesis+(this.formatter.format(new BigDecimal(((Double)s).doubleValue())))+rightParenthesis);
				}
			}else if(s != null&&s instanceof Boolean){
				if(onlyValue){
					map.put(paramsName,s.toString());
				}else{
					map.put(paramsName, paramsName+LeftParenthesis+s.toString()+rightParenthesis);
				}
			}else if(s != null){
				map.put(paramsName,s.toString());
			}else{
				map.put(paramsName, "未知");
			}
			
			
		}
		return map;
	}
	
	/**
	 * 
	 * @param judgeContent
	 * @param jep
	 * @return
	 * 判定条件成立返回true，不成立返回false，解析失败或结果不是布尔值时抛出异常
	 */
	private boolean judgment(String judgeContent,Jep jep){
		// The judge text is evaluated against whatever variables the shared Jep holds. Only a
		// Boolean result is accepted; any other result or a parse or evaluation error becomes a
		// ServiceException, so a bad expression never counts as simply true or false.
		try {
			jep.parse(judgeContent.replace("$", ""));
			Object result = jep.evaluate();
			if(!(result instanceof Boolean)){
				this.LOG.warn("根据内容解析到值不正确");
				this.LOG.warn("判定内容为："+judgeContent);
				throw new ServiceException("解析判定条件出现异常,判定内容为："+judgeContent);
			}
			
			if((Boolean)result){
				if(this.LOG.isDebugEnabled()){
					this.LOG.debug("析执行出来的结果为true，要进行理算");
				}
				return true;
			}else{
				if(this.LOG.isDebugEnabled()){
					this.LOG.warn("析执行出来的结果为false，不需要进行理算");
				}
				return false;
			}
		} catch (JepException e) {
			this.LOG.warn("根据值和公式，解析出现异常！");
			this.LOG.warn(e.getMessage(),e);
			this.LOG.warn("判定内容为："+judgeContent);
			throw new ServiceException("解析判定条件出现异常,判定内容为："+judgeContent);
		}
		
	}
	/**
	 * 
	 * 
	 * @param formulaComputeResults
	 * @param jep
	 * @param formulas
	 * @return
	 */
	private BigDecimal computeFromula(List<FormulaComputeResult> formulaComputeResults,Jep jep,List<InsuranceFormula> formulas) {
		// Formulas run in list order. Each result is added to Jep under the formula name so later
		// formulas can use it, and a FormulaComputeResult with its resolve text is appended to the
		// caller's list. The return value is the last entry of that list, so at least one formula
		// must be present.
		for (InsuranceFormula tmp : formulas) {
			try {
				if (this.LOG.isDebugEnabled()) {
					this.LOG.debug("开始进行公式的计算，公式为:"+ tmp.getContent());
				}
				jep.parse(tmp.getContent().replace("$", ""));
				Double d = jep.evaluateD();
				jep.addVariable(tmp.getFormulaName(), d);
				if (this.LOG.isDebugEnabled()) {
					this.LOG.debug("算法名称:"+ tmp.getFormulaName());
					this.LOG.debug("计算结果为:"+ d);
				}
				
				FormulaComputeResult formulaComputeResult = new FormulaComputeResult();
				formulaComputeResult.setCompeuteResult(new BigDecimal(d.doubleValue()));
				formulaComputeResult.setContent(tmp.getContent());
				formulaComputeResult.setFormulaName(tmp.getFormulaName());
				formulaComputeResult.setFormulaCode(tmp.getFormulaCode());
				formulaComputeResult.setContentResolve(buildResolve(tmp.getContent(), jep));
				formulaComputeResults.add(formulaComputeResult);
				
			} catch (Exception e) {
				// The exception names the formula text and includes the underlying message.
				throw new ServiceException("解析和计算公式出现异常，请检查！"+tmp.getContent()+e.getMessage(),e);
			}
		}
		return formulaComputeResults.get(formulaComputeResults.size()-1).getCompeuteResult();
	}
	/**
	 * 重新加载算法对象，规则、元素等
	 * @description <b>类型：</b>加载算法，对象添加算法<br/>
	 * @param arithmeticCode 算法编码
	 * @return 算法对象
	 */
	public Arithmetic reloadArithmetic(String arithmeticCode){
		// Loads the arithmetic by code and caches it under its code. One that is absent, or whose
		// use flag is not "T", raises a ServiceException and is not cached. The approve flag is
		// not checked here; compute does that.
		if (this.LOG.isDebugEnabled()) {
			this.LOG.debug("从缓存对象中清除算法");
		}
		Arithmetic arithmeticVo = this.arithmeticService.
				getElementByArithmeticCode(arithmeticCode);
		if (this.LOG.isDebugEnabled()) {
			this.LOG.debug("将算法对象加入到缓存中");
		}
		if(arithmeticVo == null||!arithmeticVo.getUseFlag().equals(ComputationServiceImpl.USE_FLAG_T)){
			this.LOG.warn("未找到有效算法，不能进行理算!");
			throw new ServiceException("未找到有效算法，算法编码为："+arithmeticCode);
		}else{
			Element element = new Element(arithmeticVo.getArithmeticCode(), arithmeticVo);
			this.cache.put(element);
			
			if (this.LOG.isDebugEnabled()) {
				this.LOG.debug("将算法对象加入到缓存中成功！");
			}
		}
		return arithmeticVo;
	}

	
	/**
	 * Builds each output item's quota from the arithmetic's own element list, independent of any
	 * rule. Elements are resolved in list order with no priority, so a SQL element sees only
	 * earlier ones. Each OutputItemQuota from arithmeticVo.getOutputItems() takes the value of the
	 * element named by its element name at scale 4, or zero when there is no such element. The map
	 * is keyed by output item id as a string, and these values are rewritten on every call.
	 */
	private Map<String, OutputItemQuota> initOutputItem(Arithmetic arithmeticVo,ComputeParams
			params) {
		long mOldTimeMillis = System.currentTimeMillis();
		long mCurTimeMillis = mOldTimeMillis;
		Map<String,ElementsResult> ruleElementsResult = new HashMap<String,ElementsResult>();
		Map<String, OutputItemQuota> outputs = new HashMap<String,OutputItemQuota>();
		ElementsResult result;
		for(Rulesetting vo:arithmeticVo.getElements()){
			if(vo.getElementType().equals(ComputationServiceImpl.ELEMENT_TYPE_FROM_FIXED)){
				//获取固定值，无需与前一个有关系的元素进行批较
				if(vo.getElementValue()!=null){
					vo.setElementValue( vo.getElementValue());
				}
				result = getElementsResultByFixed(vo);
				ruleElementsResult.put(result.getElementName(), result);
			}else if(vo.getElementType().equals(ComputationServiceImpl.ELEMENT_TYPE_FROM_INPUT)){
				result = getElementsResultByIntput(vo,params);
				ruleElementsResult.put(result.getElementName(), result);
			}else if(vo.getElementType().equals(ComputationServiceImpl.ELEMENT_TYPE_FROM_SQL)){
				result = getElementsResultBySql(vo, ruleElementsResult);
				ruleElementsResult.put(result.getElementName(), result);
			}else{
				throw new ServiceException("选择的元素类型不正确，暂不支持元素类型");
			}
		}
		for(OutputItemQuota vo:arithmeticVo.getOutputItems()){
			if(ruleElementsResult.get(vo.getElementName())!=null){
				// The element value's text must parse as a number; rounding is half-up, so
				// 1234.56789 becomes 1234.5679.
				vo.setElementValue(new BigDecimal(ruleElementsResult
					.get(vo.getElementName()).getExtractingValue().toString())
					.setScale(4, BigDecimal.ROUND_HALF_UP));
			}else{
				vo.setElementValue(new BigDecimal(0).setScale(4, BigDecimal.ROUND_HALF_UP));
			}
			if (this.LOG.isDebugEnabled()) {
				this.LOG.debug("添加限额值，限额编码为："+vo.getOutputCode());
				this.LOG.debug("添加限额值，限额名称为："+vo.getOutputName());
				this.LOG.debug("解析的值为："+vo.getElementValue());
			}
			outputs.put(vo.getOutputItemId().toString(), vo);
		}
		this.LOG.warn("--解析限额值："+(System.currentTimeMillis()-mCurTimeMillis)+"毫秒");
		this.LOG.warn("--解析限额值："+(((System.currentTimeMillis()-mCurTimeMillis)/1000.0))+"秒");
		mCurTimeMillis = System.currentTimeMillis(); 
		return outputs;
	}
	
	/**
	 * Merges one rule's result into the summary for its output item. The first rule for an item
	 * creates the entry with the item's code, name and flag plus the rule's amounts and texts.
	 * Each later rule adds its compute and claim amounts and appends its texts after a CRLF line
	 * break. The same map is returned.
	 */
	private Map<String, OutputItemResult> transOutputItem(
			Map<String, OutputItemQuota> outputItems,
			Map<String, OutputItemResult> returnOutputItemes,
			RuleCalculResult ruleComputeResult, Rule ruleVo) {
		OutputItemResult outputItemResult = returnOutputItemes.get(ruleVo.getOutputItemId().toString());
		if(outputItemResult==null){
			OutputItemQuota tempOutputItemVo = outputItems.get(ruleVo.getOutputItemId().toString());
			if(tempOutputItemVo == null ){
				throw new ServiceException("根据输出项目ID查找具体输出项目失败！");
			}
			outputItemResult = new OutputItemResult();
			outputItemResult.setOutputCode(tempOutputItemVo.getOutputCode());
			outputItemResult.setOutputName(tempOutputItemVo.getOutputName());
			outputItemResult.setIncludedTotalCostFlag(tempOutputItemVo.getIncludedTotalCostFlag());
			outputItemResult.setCompeuteResult(ruleComputeResult.getCompeuteResult());
			outputItemResult.setClaimResult(ruleComputeResult.getClaimResult());
			returnOutputItemes.put(ruleVo.getOutputItemId().toString(), outputItemResult);
			outputItemResult.setCompensateInformation(ruleComputeResult.getCompensateInformation());
			outputItemResult.setCompensateDetailInformation(ruleComputeResult.getCompensateDetailInformation());
		}else{
			
			outputItemResult = returnOutputItemes.get(ruleVo.getOutputItemId().toString());
			outputItemResult.setCompeuteResult(outputItemResult.getCompeuteResult().add(ruleComputeResult.getCompeuteResult()));
			outputItemResult.setClaimResult(outputItemResult.getClaimResult().add(ruleComputeResult.getClaimResult()));
			outputItemResult.setCompensateInformation(outputItemResult.getCompensateInformation()+"\r\n"+ruleComputeResult.getCompensateInformation());
			outputItemResult.setCompensateDetailInformation(outputItemResult.getCompensateDetailInformation()+"\r\n"+ruleComputeResult.getCompensateDetailInformation());
		}
		return returnOutputItemes;
	}
	
	/**
	 * 处理中间变量
	 * DS_RS_SUMMARY_TYPE_1 1累加
	 * DS_RS_SUMMARY_TYPE_2 2取最大
	 * DS_RS_SUMMARY_TYPE_3 3取最小
	 * DS_RS_SUMMARY_TYPE_4 4取第一个
	 * DS_RS_SUMMARY_TYPE_5 5取最后一个
	 * DS_RS_SUMMARY_TYPE_6 6取平均数
	 * @param resultRuleMid
	 * @param list
	 */
	private Map<String, RuleMidOutput> resolveMidOutputValue(Map<String,RuleMidOutput> resultRuleMid,List<RuleMidOutput> list){
		// Merges this rule's intermediate results into the arithmetic-wide map by output name, by
		// each output's summary type: 1 sums, 2 keeps the larger, 3 the smaller, 4 the first seen,
		// 5 the last seen and 6 a running mean. An output whose summary type is none of these is
		// left out of the summary.
		for(RuleMidOutput vo1:list){
			if(vo1.getSummaryType().equals(DS_RS_SUMMARY_TYPE_1)){
				RuleMidOutput tempMidOutVo = resultRuleMid.get(vo1.getOutputName());
				if(tempMidOutVo == null){
					// Types 1 and 6 store clone() results because the stored entry is then updated
					// in place; the other types store the rule's own object and replace it whole.
					resultRuleMid.put(vo1.getOutputName(), (RuleMidOutput)vo1.clone());
				}else{
					tempMidOutVo.setResultValue(vo1.getResultValue().add(tempMidOutVo.getResultValue()));
				}
			}else if(vo1.getSummaryType().equals(DS_RS_SUMMARY_TYPE_2)){
				RuleMidOutput tempMidOutVo = resultRuleMid.get(vo1.getOutputName());
				// A tie keeps the earlier entry, and BigDecimal.compareTo ignores scale, so 2.0
				// and 2.00 tie.
				if(tempMidOutVo == null||(vo1.getResultValue().compareTo(tempMidOutVo.getResultValue())==1)){
					resultRuleMid.put(vo1.getOutputName(), vo1);
				}
			}else if(vo1.getSummaryType().equals(DS_RS_SUMMARY_TYPE_3)){
				RuleMidOutput tempMidOutVo = resultRuleMid.get(vo1.getOutputName());
				if(tempMidOutVo == null||(vo1.getResultValue().compareTo(tempMidOutVo.getResultValue())==-1)){
					resultRuleMid.put(vo1.getOutputName(), vo1);
				}
			}else if(vo1.getSummaryType().equals(DS_RS_SUMMARY_TYPE_4)){
				RuleMidOutput tempMidOutVo = resultRuleMid.get(vo1.getOutputName());
				if(tempMidOutVo == null){
					resultRuleMid.put(vo1.getOutputName(), vo1);
				}
			}else if(vo1.getSummaryType().equals(DS_RS_SUMMARY_TYPE_5)){
				resultRuleMid.put(vo1.getOutputName(), vo1);
			}else if(vo1.getSummaryType().equals(DS_RS_SUMMARY_TYPE_6)){
				RuleMidOutput tempMidOutVo = resultRuleMid.get(vo1.getOutputName());
				// Mean example: results 10, 20 and 30 give count 3, sum 60 and result 20. Division
				// uses DECIMAL128, so 10 / 3 keeps 34 significant digits instead of throwing on a
				// non-terminating expansion.
				if(tempMidOutVo == null){
					vo1.setCount(1);
					vo1.setSummaryValue(vo1.getResultValue());
					resultRuleMid.put(vo1.getOutputName(), (RuleMidOutput)vo1.clone());
				}else{
					tempMidOutVo.setCount(tempMidOutVo.getCount()+1);
					tempMidOutVo.setSummaryValue(tempMidOutVo.getSummaryValue().add(vo1.getResultValue()));
					tempMidOutVo.setResultValue(tempMidOutVo.getSummaryValue().divide(new BigDecimal(tempMidOutVo.getCount()), MathContext.DECIMAL128));
				}
			}
		}
		return resultRuleMid;
	}

	/**
	 * Builds the rule's result header with a snapshot of its calculation elements and runs its
	 * formulas. The formula results land in the caller's list, from which compute takes the
	 * payout; the value computeFromula returns is not used here.
	 */
	private RuleCalculResult computeFormula(
			List<FormulaComputeResult> formulaComputeResults, Jep jep,
			Rule ruleVo, Map<String, ElementsResult> ruleElementsResult) {
		RuleCalculResult ruleComputeResult = new RuleCalculResult();
		
		ruleComputeResult.setElementsCalculResults(new ArrayList<ElementsResult>(ruleElementsResult.values()));
		ruleComputeResult.setRuleCode(ruleVo.getRuleCode());
		ruleComputeResult.setRuleName(ruleVo.getRuleName());
		ruleComputeResult.setSequence(ruleVo.getSequence());
		
		computeFromula(formulaComputeResults, jep, ruleVo.getInsuranceFormulas());
		return ruleComputeResult;
	
	}
	
	
}
