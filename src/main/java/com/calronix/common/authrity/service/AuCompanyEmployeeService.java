/*
 * Service for AuCompanyEmployee records, using only BaseService operations.
 */
package com.calronix.common.authrity.service;

import com.calronix.common.authrity.entity.AuCompanyEmployee;
import com.calronix.common.tools.base.service.BaseService;

public interface AuCompanyEmployeeService extends BaseService<AuCompanyEmployee>{


}
