/*
 * Data access for QrtzExecutionLog: the inherited BaseDao operations plus one update of the
 * process result, driven by a parameter map.
 */
package com.calronix.common.taskquartz.dao;

import com.calronix.common.taskquartz.entity.QrtzExecutionLog;
import com.calronix.common.tools.base.dao.BaseDao;

import java.util.Map;

public interface QrtzExecutionLogDao extends BaseDao<QrtzExecutionLog>{
	
	void updateProcessResult(Map params);

}
