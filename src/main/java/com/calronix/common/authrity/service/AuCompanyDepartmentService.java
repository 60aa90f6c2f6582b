/*
 * Service for AuCompanyDepartment records that adds a lookup by department code and company id to
 * BaseService.
 */
package com.calronix.common.authrity.service;

import com.calronix.common.authrity.entity.AuCompanyDepartment;
import com.calronix.common.tools.base.service.BaseService;

import java.util.List;

public interface AuCompanyDepartmentService extends BaseService<AuCompanyDepartment>{
    List<AuCompanyDepartment> findByCodeAndCompanyId(AuCompanyDepartment auCompanyDepartment);


}
