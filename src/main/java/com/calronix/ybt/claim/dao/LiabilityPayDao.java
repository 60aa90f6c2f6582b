/*
 * Persists liability payment records and can delete the payments linked to one accident-person id
 * in one call.
 */
package com.calronix.ybt.claim.dao;

import com.calronix.common.tools.base.dao.BaseDao;
import com.calronix.ybt.claim.entity.LiabilityPay;

public interface LiabilityPayDao extends BaseDao<LiabilityPay> {
    /**
     * 根据事故人id删除赔付责任
     * @param id
     */
    void deleteByClaimAccidentsInfoId(long id);

}
