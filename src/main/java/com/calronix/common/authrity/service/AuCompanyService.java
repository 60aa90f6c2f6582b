/*
 * Service for AuCompany records, using only BaseService operations.
 */
package com.calronix.common.authrity.service;

import com.calronix.common.authrity.entity.AuCompany;
import com.calronix.common.tools.base.service.BaseService;

public interface AuCompanyService extends BaseService<AuCompany>{

}
