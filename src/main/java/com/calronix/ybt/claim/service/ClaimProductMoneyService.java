/*
 * Product money service with two lookups, each returning a single record rather than a list.
 */
package com.calronix.ybt.claim.service;

import com.calronix.common.tools.base.service.BaseService;
import com.calronix.ybt.claim.entity.ClaimProductMoney;

/**
 * 方案对应金额Service接口类.
 */
public interface ClaimProductMoneyService extends BaseService<ClaimProductMoney> {
    /**
     * The lookup criteria travel inside the entity passed in.
     */
    ClaimProductMoney getEntityByAcceptInfoIdAndProductId(ClaimProductMoney productMoney);

    ClaimProductMoney getEntityByAcceptInfoId(long id);
}
