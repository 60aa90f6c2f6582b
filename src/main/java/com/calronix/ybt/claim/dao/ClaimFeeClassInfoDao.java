/*
 * Handles fee class details: it removes a bill's detail rows by bill id and returns the summed
 * amount for an account id as a String.
 */
package com.calronix.ybt.claim.dao;

import com.calronix.common.tools.base.dao.BaseDao;
import com.calronix.ybt.claim.entity.ClaimFeeClassInfo;

public interface ClaimFeeClassInfoDao extends BaseDao<ClaimFeeClassInfo> {
    /**
     * 根据账单主键删除相关费用明细
     *
     * @param billId
     */
    void deleteByClaimBillInfoId(Long billId);

    //根据account获取总费用
    public String getSumAmountMoney(Long accounts);
}
