/*
 * Declares OutputItemQuota operations scoped to an arithmetic id (bulk delete, list and count),
 * plus a find and a delete that take a quota object as the key.
 */
package com.calronix.common.arithmetic.dao;

import com.calronix.common.arithmetic.entity.OutputItemQuota;
import com.calronix.common.tools.base.dao.BaseDao;

import java.util.List;

public interface OutputItemQuotaDao extends BaseDao<OutputItemQuota>{
    void deleteByArithmeticId(long id);
    List<OutputItemQuota>  queryAllByArithmeticId(long arithId);

    OutputItemQuota find(OutputItemQuota quota);
    void delete(OutputItemQuota quota);
    int  getRecordCountNull(Long  arithId);
}
