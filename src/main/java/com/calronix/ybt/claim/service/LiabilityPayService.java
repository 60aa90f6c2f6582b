/*
 * Liability-payment service that removes payouts by accident id and updates an accident's payouts
 * together with its bills.
 */
package com.calronix.ybt.claim.service;

import com.calronix.common.authrity.entity.User;
import com.calronix.common.tools.base.service.BaseService;
import com.calronix.ybt.claim.entity.ClaimBillInfo;
import com.calronix.ybt.claim.entity.LiabilityPay;

import java.util.List;

/**
 * 责任理算Service接口类.
 */
public interface LiabilityPayService  extends BaseService<LiabilityPay> {
    /**
     * 根据事故ID删除赔款
     * @param accidentsInfoId
     */
    public void deleteByClaimAccidentsInfoId(long accidentsInfoId);
    
    /**
     * Takes the payouts and the bill records for one accident in a single call, with the acting
     * user.
     */
    void updateAll(long accidentsId,User user,List<LiabilityPay> liabilityPays,List<ClaimBillInfo> billInfos);
}
