/*
 * Finds the plan of one insured person for one plan list entry, passing a ClaimPlanInfo as the
 * criteria.
 */
package com.calronix.ybt.claim.dao;

import com.calronix.common.tools.base.dao.BaseDao;
import com.calronix.ybt.claim.entity.ClaimPlanInfo;

public interface ClaimPlanInfoDao extends BaseDao<ClaimPlanInfo> {
    /**
     * 根据被保人员似有id和险种id查找计划
     *
     * @param claimPlanInfo
     * @return
     */
    ClaimPlanInfo getPlanByRecognizeeIdAndPlanListId(ClaimPlanInfo claimPlanInfo);
}
