/*
 * Service for ClaimInsureGroup records. The add and update-or-add methods take an array of groups
 * plus a ClaimPolicyInfo, and findByDummyNum looks one up by a String and a primitive long
 * policyId.
 */
package com.calronix.ybt.claim.service;

import com.calronix.common.tools.base.service.BaseService;
import com.calronix.ybt.claim.entity.ClaimInsureGroup;
import com.calronix.ybt.claim.entity.ClaimPolicyInfo;

public interface ClaimInsureGroupService
        extends BaseService<ClaimInsureGroup> {

    void addClaimInsureGroup(ClaimInsureGroup[] claimInsureGroups, ClaimPolicyInfo claimPolicyInfo);

    void updateOrAddClaimInsureGroup(ClaimInsureGroup[] claimInsureGroups, ClaimPolicyInfo claimPolicyInfo);

    ClaimInsureGroup findByDummyNum(String dummyNum,long policyId);
}
