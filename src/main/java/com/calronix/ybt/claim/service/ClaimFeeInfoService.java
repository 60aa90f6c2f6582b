/*
 * Service for ClaimFeeInfo records, adding deleteByClaimBillInfoId, which takes a primitive long.
 */
package com.calronix.ybt.claim.service;

import com.calronix.common.tools.base.service.BaseService;
import com.calronix.ybt.claim.entity.ClaimFeeInfo;

public interface ClaimFeeInfoService
        extends BaseService<ClaimFeeInfo> {

	void deleteByClaimBillInfoId(long id);
}
