/*
 * Service for ClaimExpandProductLiab records, typed through BaseService, adding one void operation
 * keyed by a policy code String.
 */
package com.calronix.ybt.claim.service;

import com.calronix.common.tools.base.service.BaseService;
import com.calronix.ybt.claim.entity.ClaimExpandProductLiab;

public interface ClaimExpandProductLiabService
        extends BaseService<ClaimExpandProductLiab> {

    void policyExpandSetting(String policyCode);
}
