/*
 * Adds to BaseDao one lookup of a ClaimBeneInfo record that uses a ClaimBeneInfo as its criteria.
 */
package com.calronix.ybt.claim.dao;

import com.calronix.common.tools.base.dao.BaseDao;
import com.calronix.ybt.claim.entity.ClaimBeneInfo;

public interface ClaimBeneInfoDao extends BaseDao<ClaimBeneInfo> {

    ClaimBeneInfo getBeneInfoFiveAndPolicyCode(ClaimBeneInfo claimBeneInfo);
}
