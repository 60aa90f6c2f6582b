/*
 * Persists query message records and fetches a single one by its change id string.
 */
package com.calronix.ybt.claim.dao;

import com.calronix.common.tools.base.dao.BaseDao;
import com.calronix.ybt.claim.entity.QueryMessage;

public interface QueryMessageDao extends BaseDao<QueryMessage> {
    /**
     * 查询保单简版信息表
     * @param changeId
     * @return
     */
    QueryMessage queryMessageByChangeId(String changeId);
}
