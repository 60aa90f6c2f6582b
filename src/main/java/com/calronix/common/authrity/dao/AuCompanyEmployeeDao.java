/*
 * Declares data access for AuCompanyEmployee by extending BaseDao, with no methods of its own.
 */
package com.calronix.common.authrity.dao;

import com.calronix.common.authrity.entity.AuCompanyEmployee;
import com.calronix.common.tools.base.dao.BaseDao;

public interface AuCompanyEmployeeDao  extends BaseDao<AuCompanyEmployee> {
}
