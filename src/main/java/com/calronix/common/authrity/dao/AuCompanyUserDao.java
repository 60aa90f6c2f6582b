/*
 * Declares AuCompanyUser data access by extending BaseDao, adding nothing further.
 */
package com.calronix.common.authrity.dao;

import com.calronix.common.authrity.entity.AuCompanyUser;
import com.calronix.common.tools.base.dao.BaseDao;

public interface AuCompanyUserDao extends BaseDao<AuCompanyUser> {
}
