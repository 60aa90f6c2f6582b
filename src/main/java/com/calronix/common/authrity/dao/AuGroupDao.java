/*
 * Declares AuGroup data access by extending BaseDao, adding nothing further.
 */
package com.calronix.common.authrity.dao;

import com.calronix.common.authrity.entity.AuGroup;
import com.calronix.common.tools.base.dao.BaseDao;

public interface AuGroupDao extends BaseDao<AuGroup> {
}
