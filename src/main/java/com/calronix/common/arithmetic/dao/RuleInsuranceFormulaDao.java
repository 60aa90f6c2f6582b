/*
 * Declares a list lookup and a bulk delete of RuleInsuranceFormula rows, both by rule id.
 */
package com.calronix.common.arithmetic.dao;

import com.calronix.common.arithmetic.entity.RuleInsuranceFormula;
import com.calronix.common.tools.base.dao.BaseDao;

import java.util.List;

public interface RuleInsuranceFormulaDao extends BaseDao<RuleInsuranceFormula>{


	List<RuleInsuranceFormula> findByRuleId(long id);

	public void deleteByRuleId(long id);
    
}
