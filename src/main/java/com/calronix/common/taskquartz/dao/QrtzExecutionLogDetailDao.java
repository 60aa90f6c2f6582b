/*
 * Data access for QrtzExecutionLogDetail rows, adding nothing to the inherited BaseDao operations.
 */
package com.calronix.common.taskquartz.dao;

import com.calronix.common.taskquartz.entity.QrtzExecutionLogDetail;
import com.calronix.common.tools.base.dao.BaseDao;

public interface QrtzExecutionLogDetailDao extends BaseDao<QrtzExecutionLogDetail>{

}
