/*
 * Declares AuCompany data access by extending BaseDao, adding nothing further.
 */
package com.calronix.common.authrity.dao;

import com.calronix.common.authrity.entity.AuCompany;
import com.calronix.common.tools.base.dao.BaseDao;

public interface AuCompanyDao extends BaseDao<AuCompany> {
}
