/*
 * Investigation file service; adds nothing to the inherited InvestigationFileInfo base operations.
 */
package com.calronix.ybt.claim.service;

import com.calronix.common.tools.base.service.BaseService;
import com.calronix.ybt.claim.entity.InvestigationFileInfo;

public interface InvestigationFileInfoService  extends BaseService<InvestigationFileInfo>{

}
