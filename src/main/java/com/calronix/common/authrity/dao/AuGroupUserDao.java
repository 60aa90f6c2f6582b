/*
 * Declares AuGroupUser data access by extending BaseDao, adding nothing further.
 */
package com.calronix.common.authrity.dao;

import com.calronix.common.authrity.entity.AuGroupUser;
import com.calronix.common.tools.base.dao.BaseDao;

public interface AuGroupUserDao extends BaseDao<AuGroupUser> {
}
