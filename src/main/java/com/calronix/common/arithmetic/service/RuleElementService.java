/*
 * Handles rule elements: saving element values for a rule of an arithmetic, listing by rule id,
 * deleting by an array of ids, and saving an array of elements.
 */
package com.calronix.common.arithmetic.service;

import com.calronix.common.arithmetic.entity.Arithmetic;
import com.calronix.common.arithmetic.entity.RuleElement;
import com.calronix.common.tools.base.service.BaseService;

import java.util.List;
import java.util.Map;

public interface RuleElementService extends BaseService<RuleElement> {

	/**
	 * elements is a raw List, so the compiler does not check its item type.
	 */
	public void saveElementsValue(Arithmetic arithmetic, long ruleId, List elements, Map<String,String> fixedValueMap,String operator);

	public List<RuleElement> findByRuleId(long ruleId);

	
	int delete(String[] ids);
	
	public void save(RuleElement[] vos) ;
}
