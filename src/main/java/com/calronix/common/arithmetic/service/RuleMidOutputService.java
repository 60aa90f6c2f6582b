/*
 * Extends BaseService for RuleMidOutput with one lookup that lists records by rule id.
 */
package com.calronix.common.arithmetic.service;

import com.calronix.common.arithmetic.entity.RuleMidOutput;
import com.calronix.common.tools.base.service.BaseService;

import java.util.List;

public interface RuleMidOutputService extends BaseService<RuleMidOutput> {

	public List<RuleMidOutput> findByRuleId(long id);

}
