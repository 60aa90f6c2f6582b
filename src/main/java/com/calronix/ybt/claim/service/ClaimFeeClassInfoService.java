/*
 * Service for ClaimFeeClassInfo records; it adds nothing to what BaseService declares.
 */
package com.calronix.ybt.claim.service;

import com.calronix.common.tools.base.service.BaseService;
import com.calronix.ybt.claim.entity.ClaimFeeClassInfo;

public interface ClaimFeeClassInfoService
        extends BaseService<ClaimFeeClassInfo> {

}
