/*
 * Exposes only the generic BaseDao operations for temporary liability claim records.
 */
package com.calronix.ybt.claim.dao;

import com.calronix.common.tools.base.dao.BaseDao;
import com.calronix.ybt.claim.entity.LiabilityClaimTemp;

public interface LiabilityClaimTempDao extends BaseDao<LiabilityClaimTemp> {
}
