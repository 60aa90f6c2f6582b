package com.calronix.ybt.claim.service;

import com.calronix.common.tools.base.service.BaseService;
import com.calronix.ybt.claim.entity.BillPayMidOutputInfo;

/**
 * 理赔赔付中间输出信息表服务接口
 */
public interface BillPayMidOutputInfoService extends BaseService<BillPayMidOutputInfo> {

	/**
	 * 根据受理ID删除
	 * @param claimAcceptInfoId 受理ID
	 */
	void deleteByClaimAcceptInfoId(Long claimAcceptInfoId);
	
	/**
	 * 根据分案信息ID删除
	 * @param claimAccidentsInfoId 分案信息ID
	 */
	void deleteByClaimAccidentsInfoId(Long claimAccidentsInfoId);
	
	/**
	 * 根据分案ID删除不拒赔
	 * @param claimAcceptInfoId 批次ID
	 */
	void deleteNoDishonor(Long claimAcceptInfoId);
}
