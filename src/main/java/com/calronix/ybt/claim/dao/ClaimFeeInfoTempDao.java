/*
 * Adds nothing to BaseDao, so only the generic operations typed on ClaimFeeInfoTemp apply.
 */
package com.calronix.ybt.claim.dao;

import com.calronix.common.tools.base.dao.BaseDao;
import com.calronix.ybt.claim.entity.ClaimFeeInfoTemp;

public interface ClaimFeeInfoTempDao extends BaseDao<ClaimFeeInfoTemp> {
}
