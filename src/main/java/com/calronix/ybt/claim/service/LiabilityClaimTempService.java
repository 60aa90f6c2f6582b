package com.calronix.ybt.claim.service;

import com.calronix.common.tools.base.service.BaseService;
import com.calronix.ybt.claim.entity.LiabilityClaimTemp;

/**
 * LiabilityClaimTemp:理算明细临时表 Service接口类
 */
public interface LiabilityClaimTempService extends BaseService<LiabilityClaimTemp> {
  
}
