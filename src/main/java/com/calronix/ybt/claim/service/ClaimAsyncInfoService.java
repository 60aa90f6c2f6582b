package com.calronix.ybt.claim.service;

import com.calronix.common.tools.base.service.BaseService;
import com.calronix.ybt.claim.entity.ClaimAccidentsInfo;
import com.calronix.ybt.claim.entity.ClaimAsyncInfo;

import java.util.List;
import java.util.Map;

/**
 * Service for async claim records.
 */
public interface ClaimAsyncInfoService extends BaseService<ClaimAsyncInfo> {


    void addBatchAsync(Map map);

    List<ClaimAsyncInfo> getAsyncCount(String policyCode);

    List<ClaimAsyncInfo> getAsyncCountByPolicyCode(Long policyCode);

    /**
     * Deletes by a task id passed as a Long.
     */
    void delAsyncCount(Long claimAsynchronousTaskId);

    List<Long> getBatchAdjustmentList(Long claimAsynchronousTaskId);

    List<ClaimAccidentsInfo> getBatchAccidentsInfoList(Long claimAsynchronousTaskId);

    /**
     * Returns a primitive boolean for a batch code.
     */
    boolean existsAsync(String batchCode);

}
