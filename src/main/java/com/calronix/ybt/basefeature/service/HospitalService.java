/*
 * Service type for Hospital records; every method comes from BaseService.
 */
package com.calronix.ybt.basefeature.service;

import com.calronix.common.tools.base.service.BaseService;
import com.calronix.ybt.basefeature.entity.Hospital;

public interface HospitalService extends BaseService<Hospital> {

}
