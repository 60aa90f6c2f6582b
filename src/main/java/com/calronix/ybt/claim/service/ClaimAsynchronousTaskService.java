/*
 * Declares the service for ClaimAsynchronousTask records, typed through BaseService. Tasks are
 * found by batch code or policy code, then updated or ended by a boxed Long task id.
 */
package com.calronix.ybt.claim.service;

import com.calronix.common.tools.base.service.BaseService;
import com.calronix.ybt.claim.entity.ClaimAccidentsInfo;
import com.calronix.ybt.claim.entity.ClaimAsynchronousTask;

import java.util.List;

public interface ClaimAsynchronousTaskService extends BaseService<ClaimAsynchronousTask> {
    int auditCount(String createUserId, String batchCode);

    void handException(ClaimAsynchronousTask entity, String qrtzError, String state, List<ClaimAccidentsInfo> accidentsInfo);

    ClaimAsynchronousTask findSingBatch(String batchCode);

    /**
     * updateQrtzState is overloaded with two and three arguments, so a call with a single String
     * after the id binds to this two-argument form.
     */
    ClaimAsynchronousTask updateQrtzState(Long id, String qrtzErrors);
    ClaimAsynchronousTask updateQrtzState(Long id, String state,String qrtzErrors);

    void updateAsynchronousNumber(Long taskId);

    ClaimAsynchronousTask endAsynchronous(Long taskId);

    

    ClaimAsynchronousTask endSignAsynchronous(Long taskId);

    ClaimAsynchronousTask endSignAsynchronousUpdate(Long taskId);

    void updateAdjustmentTask(ClaimAsynchronousTask claimAsynchronousTask);

    ClaimAsynchronousTask findNextTask(String policyCode);

}
