package com.calronix.ybt.claim.service;

import com.calronix.common.tools.base.service.BaseService;
import com.calronix.ybt.claim.entity.ClaimAccidentsBillTemp;

/**
 * @用途：ClaimAccidentsBillTempService
 */
public interface ClaimAccidentsBillTempService extends BaseService<ClaimAccidentsBillTemp> {
}
