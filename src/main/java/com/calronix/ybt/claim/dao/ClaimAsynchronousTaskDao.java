/*
 * Declares the data-access calls for ClaimAsynchronousTask records, looked up by batch code, batch
 * number or id, with one update taking a whole task.
 */
package com.calronix.ybt.claim.dao;

import com.calronix.common.tools.base.dao.BaseDao;
import com.calronix.ybt.claim.entity.ClaimAsynchronousTask;

import java.util.Map;

public interface ClaimAsynchronousTaskDao extends BaseDao<ClaimAsynchronousTask> {
    ClaimAsynchronousTask findSingBatch(String batchCode);

    /**
     * 待审核数量
     * @param map
     * @return
     */
    int auditCount(Map<String, String> map);

    /**
     * Returns a String for a boxed Long id; the result may be null.
     */
    String queryYsshErrorState(Long id);

    void updateAsynchronousNumber(ClaimAsynchronousTask asyn);

    /**
     * Takes a batchNo string and returns one task, which may be null.
     */
    ClaimAsynchronousTask findNextTask(String batchNo);
}
