/*
 * Service for ClaimBeneInfo records, typed through BaseService; its one added method takes a
 * ClaimRecognizeeInfo rather than a ClaimBeneInfo.
 */
package com.calronix.ybt.claim.service;

import com.calronix.common.tools.base.service.BaseService;
import com.calronix.ybt.claim.entity.ClaimBeneInfo;
import com.calronix.ybt.claim.entity.ClaimRecognizeeInfo;

public interface ClaimBeneInfoService
        extends BaseService<ClaimBeneInfo> {

    void updateOrAddBeneInfo(ClaimRecognizeeInfo recognizeeInfo);
}
