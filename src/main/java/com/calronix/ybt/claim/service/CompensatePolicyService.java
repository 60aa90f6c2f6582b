package com.calronix.ybt.claim.service;

import com.calronix.common.tools.base.service.BaseService;
import com.calronix.ybt.claim.entity.CompensatePolicy;

/**
 * CompensatePolicyService:赔款保单表 Service接口类
 */
public interface CompensatePolicyService extends BaseService<CompensatePolicy> {


    /**
     * 根据事故id删除
     * @param claimAccidentsInfoId
     */
    public void deleteByClaimAccidentsInfoId(long claimAccidentsInfoId);
}
