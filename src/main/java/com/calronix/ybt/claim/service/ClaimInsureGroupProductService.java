/*
 * Service for ClaimInsureGroupProduct records, typed through BaseService. Its two added methods
 * each take a ClaimInsureGroup, not the product entity, and return nothing.
 */
package com.calronix.ybt.claim.service;

import com.calronix.common.tools.base.service.BaseService;
import com.calronix.ybt.claim.entity.ClaimInsureGroup;
import com.calronix.ybt.claim.entity.ClaimInsureGroupProduct;

public interface ClaimInsureGroupProductService
        extends BaseService<ClaimInsureGroupProduct> {

    void addClaimInsureGroup(ClaimInsureGroup group);

    void updateOrAddClaimInsureGroup(ClaimInsureGroup group);
}
