/*
 * Declares rule handling on top of BaseService. It covers finding, inserting and copying rules,
 * and resolving the elements that formulas refer to, recursively through sub-rules, for tests or
 * for quotas. It also covers enabling or disabling a rule.
 */
package com.calronix.common.arithmetic.service;

import com.calronix.common.arithmetic.entity.InsuranceFormula;
import com.calronix.common.arithmetic.entity.MidOutputItem;
import com.calronix.common.arithmetic.entity.Rule;
import com.calronix.common.arithmetic.entity.Rulesetting;
import com.calronix.common.tools.base.service.BaseService;

import java.util.List;
import java.util.Set;

public interface RuleService extends BaseService<Rule> {

	/**
	 * Takes a primitive long, unlike recursionResolveElement's ruleId, which as a boxed Long can
	 * hold null.
	 */
	public Rule find(long id);

	public long insert(Rule rule);

	/**
	 * Takes the arithmetic id first and the rule id second. Both are long, so swapping them still
	 * compiles without any error.
	 */
	public void copyRule(long arithmeticId, long ruleId, String operateEmployeeId, String orgCode);

	/**
	 * 若recursion为true，则递归解析其关联规则，并返回列表
	 * 
	 * 若recursion为false，
	 * 则仅解析规则本身（若有别的子规则则不解析）
	 * **/
	public Rule getElementListAndFormulaListByVo(Rule rule,boolean recursion);

	/**
	 * 递归解析公式含有的要素 返回数据为非子规则中所有要素列表
	 * 
	 * @param set
	 * @param ruleId
	 */
	public List<Rulesetting> recursionResolveElement(Set<String> set, Long ruleId);

	public void updateRuleElmentByContent(Long ruleId, String content);
	
	/**
	 * 递归解析公式含有的要素 返回数据为非子规则中所有要素列表
	 * 
	 * @param arithmeticElementName
	 */
	public List<Rulesetting> recursionResolveElementTest(Set<String> arithmeticElementName);

	/**
	 * 通过子规则公式的解析结果来获取其中的要素（递归），以供主规则再进一步处理
	 * 
	 * @param queryContent
	 * @param insuranceFormulasList
	 * @param midOutputItemVos
	 * @param num
	 * @return 非子规则中的所有elementName集合
	 */
	public Set<String> getElementNameByInsuranceformulaContent(String queryContent,
			List<InsuranceFormula> insuranceFormulasList, Set<MidOutputItem> midOutputItemVos, int num);

	/**
	 * 递归解析限额相关要素
	 * 
	 * @param elementNameSet
	 * @param arithmeticId
	 */
	public List<Rulesetting> recursionResolveElementQuota(Set<String> elementNameSet, String arithmeticId);

	
	/**
	 * 若禁用,则需要将需要删除的规则(即主规则和其所有字规则)解析，将其对应的公式删除
	 * 若启用，则需要重新解析公式包含的所有要素，对其进行重新设置
	 * **/
	public void update(Long id,boolean oper);
}
