/*
 * Adds nothing to BaseDao; AuthInfo access uses only the inherited methods.
 */
package com.calronix.ybt.claim.dao;

import com.calronix.common.tools.base.dao.BaseDao;
import com.calronix.ybt.claim.entity.AuthInfo;

public interface AuthInfoDao extends BaseDao<AuthInfo> {
}
