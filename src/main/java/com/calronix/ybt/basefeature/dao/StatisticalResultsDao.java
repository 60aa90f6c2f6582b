/*
 * Persistence contract for StatisticalResults that only inherits the BaseDao operations.
 */
package com.calronix.ybt.basefeature.dao;

import com.calronix.common.tools.base.dao.BaseDao;
import com.calronix.ybt.basefeature.entity.StatisticalResults;

public interface StatisticalResultsDao extends BaseDao<StatisticalResults> {
}
