package com.calronix.ybt.claim.service;

import com.calronix.common.tools.base.service.BaseService;
import com.calronix.ybt.claim.entity.AdjustmentMutexInfo;

/**
 * AdjustmentMutexInfoService
 */
public interface AdjustmentMutexInfoService extends BaseService<AdjustmentMutexInfo> {

  /**
   * 获取已调整条数
   *
   * @param policyCode 保单号
   * @return int 已调整的
   */
  int getAdjustmentCount(String policyCode);

  /**
   * 根据理赔受理信息ID删除
   *
   * @param claimAcceptInfoId 理赔受理信息ID
   */
  void removeByClaimAcceptInfoId(Long claimAcceptInfoId);

  /**
   * 根据保单号删除
   *
   * @param policyCode 保单号
   */
  void removeByPolicyCode(String policyCode);

  /**
   *  批量调整获取已调整条数
   *
   * @param policyCode 保单号
   * @param claimAcceptInfoId 批次ID
   * @return flag
   */
    boolean getBatchAdjustmentCount(String policyCode, long claimAcceptInfoId);
}
