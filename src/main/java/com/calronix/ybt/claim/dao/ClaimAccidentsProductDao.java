/*
 * Declares the data-access calls for ClaimAccidentsProduct records beyond BaseDao. Lookups take a
 * primitive recognizee info id, a product entity or a raw Map, and the updates take a product
 * entity.
 */
package com.calronix.ybt.claim.dao;

import com.calronix.common.tools.base.dao.BaseDao;
import com.calronix.ybt.claim.entity.ClaimAccidentsProduct;

import java.util.List;
import java.util.Map;

public interface ClaimAccidentsProductDao extends BaseDao<ClaimAccidentsProduct>{

    ClaimAccidentsProduct getAPByRecognizeeInfoIdAndProductId(ClaimAccidentsProduct claimAccidentsProduct);

    /**
     * Takes a primitive long id, so a null Long from a caller throws on unboxing before the call.
     */
    List<ClaimAccidentsProduct> productCodeDic(long recognizeeInfoId);

    List<ClaimAccidentsProduct> getAPByRecognizeeInfoId(long recognizeeInfoId);

    int updateProductAmount(ClaimAccidentsProduct claimAccidentsProduct);

    /**
     * Raw Map lookup returning a single product, which may be null.
     */
    ClaimAccidentsProduct getPoductByClaimRecognizeeInfoIdAndProductId(Map map);

    /**
     * 重疾预绑定产品信息查询产品信息
     *
     * @param map
     * @return
     */
    List<ClaimAccidentsProduct> getProductId(Map map);

    /**
     * Same raw Map input as getPoductByClaimRecognizeeInfoIdAndProductId, but it returns a list
     * instead of one product.
     */
    List<ClaimAccidentsProduct> getPoductByClaimRecognizeeInfoIdAndProductId1(Map map);

    /**
     *  重新计算利息
     * @param claimAccidentsProduct
     */
    void updateInterest(ClaimAccidentsProduct claimAccidentsProduct);

    /**
     * 更新核赔金额
     */
    void updateAccidentsProduct(ClaimAccidentsProduct product);
}
