/*
 * Investigation return-info service; adds nothing to the inherited base operations.
 */
package com.calronix.ybt.claim.service;

import com.calronix.common.tools.base.service.BaseService;
import com.calronix.ybt.claim.entity.InvestigationReturnInfo;

public interface InvestigationReturnInfoService  extends BaseService<InvestigationReturnInfo>{

}
