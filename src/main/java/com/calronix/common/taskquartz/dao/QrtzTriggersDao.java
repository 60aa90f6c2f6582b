/*
 * Data access for QrtzTriggers, using only the inherited BaseDao operations.
 */
package com.calronix.common.taskquartz.dao;

import com.calronix.common.taskquartz.entity.QrtzTriggers;
import com.calronix.common.tools.base.dao.BaseDao;

public interface QrtzTriggersDao extends BaseDao<QrtzTriggers>{
	

}
