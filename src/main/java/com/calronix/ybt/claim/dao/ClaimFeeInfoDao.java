/*
 * Offers the same two operations as the fee class detail DAO, but at the fee level: it deletes a
 * bill's fees by bill id and returns the summed amount as a String.
 */
package com.calronix.ybt.claim.dao;

import com.calronix.common.tools.base.dao.BaseDao;
import com.calronix.ybt.claim.entity.ClaimFeeInfo;

public interface ClaimFeeInfoDao extends BaseDao<ClaimFeeInfo> {
    /**
     * 根据账单主键删除相关费用
     *
     * @param billId
     */
    public void deleteByClaimBillInfoId(Long billId);

    //根据account获取总费用
    public String getSumAmountMoney(Long accounts);
}
