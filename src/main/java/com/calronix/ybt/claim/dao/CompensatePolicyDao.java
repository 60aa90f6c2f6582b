/*
 * Manages compensation amount rows. It deletes them by accident info id or by a case map, and
 * pages liability groupings returned as CompensatePolicyOut.
 */
package com.calronix.ybt.claim.dao;

import com.calronix.common.tools.base.dao.BaseDao;
import com.calronix.common.tools.base.entity.PageList;
import com.calronix.ybt.claim.entity.CompensatePolicy;
import com.calronix.ybt.claim.entity.CompensatePolicyOut;

import java.util.List;
import java.util.Map;

public interface CompensatePolicyDao extends BaseDao<CompensatePolicy> {
    public void deleteByClaimAccidentsInfoId(long id);
    /**
     * Pages CompensatePolicyOut rows even though the DAO is typed on CompensatePolicy.
     */
    public  List<CompensatePolicyOut> getGroupByLiabOut(PageList<CompensatePolicyOut> page1);
    /**
     * 根据案件号
     * 删除相关赔付金额
     * @param map
     */
    void deleteByAccidentId(Map map);
}
