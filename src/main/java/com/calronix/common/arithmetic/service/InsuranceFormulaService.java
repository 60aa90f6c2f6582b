/*
 * Adds formula lookup by criteria, creation and approval to the generic BaseService operations for
 * InsuranceFormula.
 */
package com.calronix.common.arithmetic.service;

import com.calronix.common.arithmetic.entity.InsuranceFormula;
import com.calronix.common.tools.base.service.BaseService;

import java.util.List;
import java.util.Map;

/**
 * 赔付公式
 * 
 * @see com.calronix.common.arithmetic.entity.InsuranceFormula
 * 
 */
public interface InsuranceFormulaService extends BaseService<InsuranceFormula> {

	/**
	 * Criteria arrive as a Map<String, String>, and the matches come back as a list.
	 */
	public List<InsuranceFormula> findFormulaName(Map<String, String> map);

	/**
	 * 新增信息
	 * 
	 */
	public InsuranceFormula add(InsuranceFormula insuranceFormula);
	
	public InsuranceFormula appove(InsuranceFormula insuranceFormula);
	
	
}
