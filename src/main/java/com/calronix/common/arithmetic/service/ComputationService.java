package com.calronix.common.arithmetic.service;

import com.calronix.common.arithmetic.entity.Arithmetic;
import com.calronix.common.arithmetic.entity.CalculResult;
import com.calronix.common.arithmetic.entity.ComputeParams;
import com.calronix.common.arithmetic.entity.InsuranceFormula;
import com.calronix.common.arithmetic.entity.RuleMidOutput;
import com.calronix.common.arithmetic.entity.Rulesetting;

import java.util.List;
import java.util.Map;

/**
 * 算法计算模块主要接口
 */
public interface ComputationService {

	/**
	 * 通过算法编号和算法输入传参来进行计算
	 * 
	 * @param arithmeticCode
	 * @param computeParams
	 */
	
	public CalculResult compute(String arithmeticCode,ComputeParams computeParams);

	/**
	 * Takes an arithmetic code as a String, as compute does.
	 */
	public Arithmetic getAvailableArithmetic(String arithmeticCode);

	/**
	 * 测试算法（手续费算法、理赔算法等算法）
	 * 
	 * @param totalComputeElements
	 *            非子规则中的所有要素列表（环境变量）
	 * @param totalComputeFormulas
	 *            非子规则中所有的公式列表
	 * @param totalRulrMidOutputs
	 *            非子规则中的所有中间项合计
	 */
	public Map testCompute(List<Rulesetting> totalComputeElements,
			List<InsuranceFormula> totalComputeFormulas, List<RuleMidOutput> totalRulrMidOutputs);

	/**
	 * 测规则集
	 * 
	 * @param totalComputeElements
	 *            非子规则中所有要素列表（环境变量）
	 * @param totalRulrMidOutputs
	 *            非子规则中中间项合计列表
	 * @param totalComputeFormulas
	 *            非子规则中所有公式列表
	 * @param judgeContent
	 * @param compensate_information
	 */
	public Map testCompute(List<Rulesetting> totalComputeElements, List<RuleMidOutput> totalRulrMidOutputs,
			List<InsuranceFormula> totalComputeFormulas, String judgeContent, String compensate_information);
}
