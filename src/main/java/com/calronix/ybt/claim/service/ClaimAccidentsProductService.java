/*
 * Declares the service for ClaimAccidentsProduct records, typed through BaseService, with lookups
 * keyed mostly by a primitive long recognizeeInfoId.
 */
package com.calronix.ybt.claim.service;

import com.calronix.common.tools.base.service.BaseService;
import com.calronix.ybt.claim.entity.ClaimAccidentsProduct;
import com.calronix.ybt.claim.entity.ClaimRecognizeeInfo;

import java.util.List;

public interface ClaimAccidentsProductService
        extends BaseService<ClaimAccidentsProduct> {

    List<ClaimAccidentsProduct> getPoductCodeDicByClaimRecognizeeInfoId(long recognizeeInfoId);

    void updateOrAddAccidentsProduct(ClaimRecognizeeInfo recognizeeInfo);

	/**
	 * claimRecognizeeInfoId is primitive; productId is boxed.
	 */
	String productCodeDic(long claimRecognizeeInfoId,Long productId);

    ClaimAccidentsProduct getPoductByClaimRecognizeeInfoIdAndProductId(long recognizeeInfoId, long productId);

    /**
     * Unlike the lookup above, which takes a numeric productId and returns one product, this takes
     * a String productCode and returns a List.
     */
    List<ClaimAccidentsProduct> getPoductByClaimRecognizeeInfoIdAndProductId1(long recognizeeInfoId, String productCode);

}
