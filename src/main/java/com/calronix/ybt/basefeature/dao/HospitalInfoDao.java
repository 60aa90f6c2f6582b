/*
 * Persistence contract for HospitalInfo that only inherits BaseDao operations.
 */
package com.calronix.ybt.basefeature.dao;

import com.calronix.common.tools.base.dao.BaseDao;
import com.calronix.ybt.basefeature.entity.HospitalInfo;

public interface HospitalInfoDao extends BaseDao<HospitalInfo> {
}
