/*
 * Declares operations on RuleElement rows addressed by rule id and element id together (update,
 * delete and single lookup), a list by rule id, and a delete with Map criteria.
 */
package com.calronix.common.arithmetic.dao;

import com.calronix.common.arithmetic.entity.RuleElement;
import com.calronix.common.tools.base.dao.BaseDao;

import java.util.List;
import java.util.Map;

public interface RuleElementDao extends BaseDao<RuleElement>{


	int updateByRuleIdAndElementId(RuleElement ruleElement);

    public List<RuleElement> findByRuleId(long id);

	int delete(Map map);

	int deleteByRuleIdAndElementId(RuleElement re);
    
    
    public RuleElement findByRuleIdAndElemetId(RuleElement re);

    
}
