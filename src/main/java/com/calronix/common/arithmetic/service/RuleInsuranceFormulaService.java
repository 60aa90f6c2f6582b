/*
 * Binds BaseService to RuleInsuranceFormula and declares nothing more.
 */
package com.calronix.common.arithmetic.service;

import com.calronix.common.arithmetic.entity.RuleInsuranceFormula;
import com.calronix.common.tools.base.service.BaseService;

public interface RuleInsuranceFormulaService extends BaseService<RuleInsuranceFormula> {

}
