package com.calronix.ybt.claim.service;

import com.calronix.common.tools.base.service.BaseService;
import com.calronix.ybt.claim.entity.ClaimAcceptPolicy;
import com.calronix.ybt.claim.entity.ClaimPolicyInfo;

/**
 * @用途：ClaimAcceptPolicyService
 */
public interface ClaimAcceptPolicyService extends BaseService<ClaimAcceptPolicy> {

    /**
     *  根据报案信息ID保单查询报案主险
     *
     * @param claimAcceptInfoId 报案信息ID保单
     * @param policyCode policyCode
     * @return ClaimPolicyInfo
     */
    ClaimPolicyInfo getClaimAcceptPolicyByCAId(long claimAcceptInfoId, String policyCode);
    /**
     *  根据报案信息ID保单查询报案主险
     *
     * @param claimAcceptInfoId 报案信息ID保单
     * @param policyCode policyCode
     * @return ClaimPolicyInfo
     */
    ClaimPolicyInfo getClaimAcceptPolicyByCAId01(long claimAcceptInfoId, String policyCode);

}
