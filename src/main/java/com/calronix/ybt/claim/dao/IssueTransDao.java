/*
 * Persists issue transaction records and resolves a correlation string to a primitive long key,
 * which cannot be null.
 */
package com.calronix.ybt.claim.dao;

import com.calronix.common.tools.base.dao.BaseDao;
import com.calronix.ybt.claim.entity.IssueTrans;

public interface IssueTransDao extends BaseDao<IssueTrans> {
    /**
     * 根据关联保全标识查询出主键
     * @param correlationId
     * @return
     */
    long getByCorrelationId(String correlationId);
}
