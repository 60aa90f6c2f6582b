/*
 * Plan amount service that adds one save-style call, taking a whole ClaimPlanInfo, to the
 * inherited base operations.
 */
package com.calronix.ybt.claim.service;

import com.calronix.common.tools.base.service.BaseService;
import com.calronix.ybt.claim.entity.ClaimPlanInfo;

/**
 * ClaimPlanInfoService 方案对应金额 Service接口类.
 */
public interface ClaimPlanInfoService extends BaseService<ClaimPlanInfo>{
    void updateOrUpdate(ClaimPlanInfo claimPlanInfo);
}
