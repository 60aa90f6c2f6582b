/*
 * Declares InsuranceFormula lookups on top of BaseDao: by name, by numeric id, and a list query
 * whose criteria come in an untyped Map.
 */
package com.calronix.common.arithmetic.dao;

import com.calronix.common.arithmetic.entity.InsuranceFormula;
import com.calronix.common.tools.base.dao.BaseDao;

import java.util.List;
import java.util.Map;

public interface InsuranceFormulaDao extends BaseDao<InsuranceFormula>{

	InsuranceFormula findByName(String name);

	List<InsuranceFormula> findFormulaName(Map map);

	InsuranceFormula find(long id);

}
