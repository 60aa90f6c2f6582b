/*
 * Declares RuleMidOutput operations keyed by rule id: two list lookups, a delete, a lookup by a
 * probe object holding the rule and mid-output ids, and the two actions noted below.
 */
package com.calronix.common.arithmetic.dao;

import com.calronix.common.arithmetic.entity.RuleMidOutput;
import com.calronix.common.tools.base.dao.BaseDao;

import java.util.List;

public interface RuleMidOutputDao extends BaseDao<RuleMidOutput>{

	List<RuleMidOutput>findAllByRuleId(long ruleId);
	
	int deleteByRuleId(long ruleId);
	List<RuleMidOutput> findByRuleId(long ruleId);
	RuleMidOutput queryByRuleIdAndMidOutId(RuleMidOutput m);
	List<RuleMidOutput>  getContentIsNull(long id);
	void  disableAll(Long ruleId);    // 置为指定规则下所有中间结果的动作
	void  deleteFlag(Long ruleId); //  删除   中间结果的中间结果
}
