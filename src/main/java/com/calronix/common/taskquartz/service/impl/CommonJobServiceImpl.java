/*
 * Passes the execution log id through to the DAO's sync and returns the DAO's detail text
 * unchanged, after logging it at debug level.
 */
package com.calronix.common.taskquartz.service.impl;

import com.calronix.common.taskquartz.dao.CommonJobDao;
import com.calronix.common.taskquartz.service.CommonJobService;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("commonJobService")
public class CommonJobServiceImpl implements CommonJobService {
	@Autowired
	private CommonJobDao commonJobDao;
	private Log LOG = LogFactory.getLog(CommonJobServiceImpl.class);

	@Override
	public String syncCoreData(Long qrtzExecutionLogId) {
		String detail = commonJobDao.syncCoreData(qrtzExecutionLogId);
		// The guard avoids building the concatenated message when debug logging is off.
		if(LOG.isDebugEnabled()){
			LOG.debug("执行详情为："+detail);
		}
		return detail;
	}
}
