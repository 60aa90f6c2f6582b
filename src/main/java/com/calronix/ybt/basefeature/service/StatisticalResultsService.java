/*
 * Service type for StatisticalResults records; it adds no methods to those BaseService declares.
 */
package com.calronix.ybt.basefeature.service;

import com.calronix.common.tools.base.service.BaseService;
import com.calronix.ybt.basefeature.entity.StatisticalResults;

public interface StatisticalResultsService extends BaseService<StatisticalResults>  {
}
