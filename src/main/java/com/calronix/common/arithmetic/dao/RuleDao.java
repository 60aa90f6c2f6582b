/*
 * Declares Rule queries scoped to an arithmetic id, lookups by code, by id, and by name together
 * with an arithmetic id, and a list and a count that use a Rule as the filter.
 */
package com.calronix.common.arithmetic.dao;

import com.calronix.common.arithmetic.entity.Rule;
import com.calronix.common.tools.base.dao.BaseDao;

import java.util.List;
import java.util.Map;

public interface RuleDao extends BaseDao<Rule>{

	Rule getRuleByRuleNameAndArithmeticId(Map map);

	List<Rule> queryByArithmeticId(long id);

	Rule findByCode(String code);
 
	/**
	 * @Title: getMaxSequence
	 * @Description: (获取规则的最高排序)
	 * @param id
	 * @return int
	 */
	public int  getMaxSequence(long id);

	Rule find(long ruleId);

	List<Rule> findList(Rule ruleVo);
	int  getRecordCount(Rule r);
	int getRecordCountByAriId(Long id);

}
