/*
 * Declares the service for ClaimInsureProduct records, typed through BaseService. Writes take an
 * array of products with a ClaimPolicyInfo, or a single PolicyAmountInfo. Reads return single
 * products, lists or PageList pages, filtered by policy code, a parameter map or a claim accept
 * id.
 */
package com.calronix.ybt.claim.service;

import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.service.BaseService;
import com.calronix.ybt.claim.entity.ClaimInsureProduct;
import com.calronix.ybt.claim.entity.ClaimPolicyInfo;
import com.calronix.ybt.claim.until.interfaceEntity.PolicyAmountInfo;

import java.util.List;
import java.util.Map;

public interface ClaimInsureProductService
        extends BaseService<ClaimInsureProduct> {

    void addInsureProduct(ClaimInsureProduct[] insureProduct, ClaimPolicyInfo claimPolicyInfo);

    void updateOrAddInsureProduct(ClaimInsureProduct[] insureProduct, ClaimPolicyInfo claimPolicyInfo);

    void updateByPolicyAmountInfo(PolicyAmountInfo policyAmountInfo);

    ClaimInsureProduct getValidateClaimPolicy(ClaimInsureProduct claimInsureProduct);

    /**
     * Pages by a policyCode, while simpleQueryLimtAll below takes an Object-keyed map and returns
     * an unpaged list.
     */
    PageList<ClaimInsureProduct> simpleQueryLimt(PageList<ClaimInsureProduct> p, String policyCode);

	List<ClaimInsureProduct> simpleQueryLimtAll(Map<Object, Object> params);

    /**
     * claimAcceptInfoId is a boxed Long and may be null.
     */
    PageList<ClaimInsureProduct> productQuery(PageList<ClaimInsureProduct> p, Long claimAcceptInfoId);

    PageList<ClaimInsureProduct> productQueryForGroup(PageList<ClaimInsureProduct> p);

    PageList<ClaimInsureProduct> queryProductInfo(
            PageList<ClaimInsureProduct> page);

    List<ClaimInsureProduct> queryProductByPolicyCode(String policyCode);
}
