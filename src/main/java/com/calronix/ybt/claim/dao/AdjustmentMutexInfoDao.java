/*
 * Data-access contract for adjustment mutex records. It counts by policy code or by a template
 * entity, and removes by accept-info id or policy code.
 */
package com.calronix.ybt.claim.dao;

import com.calronix.common.tools.base.dao.BaseDao;
import com.calronix.ybt.claim.entity.AdjustmentMutexInfo;

public interface AdjustmentMutexInfoDao extends BaseDao<AdjustmentMutexInfo> {

    /**
     * @param policyCode 保单号
     * @return
     */
    public int getAdjustmentCount(String policyCode);


    /**
     * @param claimAcceptInfoId  受理信息Id
     */
    public void removeByClaimAcceptInfoId(Long claimAcceptInfoId);

    void removeByPolicyCode(String policyCode);

    /**
     * The batch count takes a whole entity as its condition and returns primitive int.
     */
    int getBatchAdjustmentCount(AdjustmentMutexInfo adjustmentMutexInfo);
}
