/*
 * Service contract for HospitalInfo records, adding nothing to what BaseService declares.
 */
package com.calronix.ybt.basefeature.service;

import com.calronix.common.tools.base.service.BaseService;
import com.calronix.ybt.basefeature.entity.HospitalInfo;

public interface HospitalInfoService extends BaseService<HospitalInfo> {
}
