package com.calronix.ybt.claim.service;

import com.calronix.common.tools.base.service.BaseService;
import com.calronix.ybt.claim.entity.ClaimAccidentsPL;
import com.calronix.ybt.claim.entity.ClaimAccidentsProduct;

/**
 * Service for ClaimAccidentsPL records on top of the base CRUD service.
 */
public interface ClaimAccidentsPLService
        extends BaseService<ClaimAccidentsPL> {

    void updateOrAddAccidentsPL(ClaimAccidentsProduct cap);

	/**
	 * claimRecognizeeInfoId and productId are primitive, but liabId is boxed and may be null.
	 */
	String accidentsPLDic(long claimRecognizeeInfoId, long productId,Long liabId);

	String accidentsBillTypeDic(Long productId);
}
