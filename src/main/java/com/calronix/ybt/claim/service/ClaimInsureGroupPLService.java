/*
 * Service for ClaimInsureGroupPL records, typed through BaseService; both added methods take a
 * single ClaimInsureGroupProduct and return nothing.
 */
package com.calronix.ybt.claim.service;

import com.calronix.common.tools.base.service.BaseService;
import com.calronix.ybt.claim.entity.ClaimInsureGroupPL;
import com.calronix.ybt.claim.entity.ClaimInsureGroupProduct;

public interface ClaimInsureGroupPLService
        extends BaseService<ClaimInsureGroupPL> {

    void addClaimInsureGroupPL(ClaimInsureGroupProduct cigp);

    void updateOrAddClaimInsureGroupPL(ClaimInsureGroupProduct insureGroup);
}
