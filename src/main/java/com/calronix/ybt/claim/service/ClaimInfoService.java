package com.calronix.ybt.claim.service;

import com.calronix.common.tools.base.service.BaseService;
import com.calronix.ybt.claim.entity.ClaimInfo;

public interface ClaimInfoService
        extends BaseService<ClaimInfo> {

	/**
	 * Saves the claim; the inserted string goes with it.
	 */
	public ClaimInfo saveAll(ClaimInfo claimInfo,String inserted);

    String getCoreNum();

    /**
     * Returns an int result rather than the entity.
     */
    int update2(ClaimInfo claimInfo);

    String getTpaIdByPolicyCode(String policyCode);
}
