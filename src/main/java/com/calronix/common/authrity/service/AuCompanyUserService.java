/*
 * Service for AuCompanyUser records, using only BaseService operations.
 */
package com.calronix.common.authrity.service;

import com.calronix.common.authrity.entity.AuCompanyUser;
import com.calronix.common.tools.base.service.BaseService;

public interface AuCompanyUserService extends BaseService<AuCompanyUser>{

}
