package com.calronix.ybt.claim.service;

import com.calronix.common.tools.base.service.BaseService;
import com.calronix.ybt.claim.entity.ClaimAccidentsInfo;
import com.calronix.ybt.claim.entity.ClaimAsynchronousTask;

import java.util.List;

/**
 * Service for asynchronous claim tasks.
 */
public interface ClaimAsynchronousTaskService extends BaseService<ClaimAsynchronousTask> {
    int auditCount(String policyCode, String insuranceTyep);

    void handException(ClaimAsynchronousTask australBatch, String remark, String user, List<ClaimAccidentsInfo> accidenList);

    ClaimAsynchronousTask findSingBatch(String policyCode);

    ClaimAsynchronousTask updateQrtzState(Long id, String string);
    /**
     * Overload of updateQrtzState that also takes a state string.
     */
    ClaimAsynchronousTask updateQrtzState(Long id, String string,String state);

    void updateAsynchronousNumber(Long taskId);

    ClaimAsynchronousTask endAsynchronous(Long taskId);

    

    /**
     * Separate from endAsynchronous and endSignAsynchronousUpdate; each returns the task.
     */
    ClaimAsynchronousTask endSignAsynchronous(Long taskId);

    ClaimAsynchronousTask endSignAsynchronousUpdate(Long taskId);

    void updateAdjustmentTask(ClaimAsynchronousTask batch);

    ClaimAsynchronousTask findNextTask(String policyCode);

}
