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

    List<ClaimAsyncInfo> getAsyncCountByPolicyCode(Long id);

    /**
     * Deletes by a thread value passed as a Long.
     */
    void delAsyncCount(Long thread);

    List<Long> getBatchAdjustmentList(Long batchId);

    List<ClaimAccidentsInfo> getBatchAccidentsInfoList(Long batchId);

    /**
     * Returns a primitive boolean for a policy code.
     */
    boolean existsAsync(String policyCode);

}
