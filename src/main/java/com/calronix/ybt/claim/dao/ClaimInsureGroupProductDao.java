/*
 * Reads algorithm settings of sub-group products. It counts products with and without an algorithm
 * code, reads default algorithm codes from a parameter map, and fetches a product's algorithm
 * entry by group and product.
 */
package com.calronix.ybt.claim.dao;

import com.calronix.common.tools.base.dao.BaseDao;
import com.calronix.ybt.claim.entity.ClaimInsureGroupProduct;

import java.util.List;
import java.util.Map;

public interface ClaimInsureGroupProductDao extends BaseDao<ClaimInsureGroupProduct> {
    /**
     * 获取ALGORITHM_ALGORITHM_CODE IS not NULL的标计数
     *
     * @param id
     * @return
     */
    int getArithmeticCount(Long id);

    /**
     * 获取ALGORITHM_ALGORITHM_CODE IS  NULL的标计数
     *
     * @param id
     * @return
     */
    int getArithmeticNoGroupCount(Long id);


    public String getDefauleArithmetic(Map map);

    public String getDefauleYsshArithmetic(Map map);

    /**
     * Returns a list for a primitive id, unlike the String-returning getDefauleArithmetic; because
     * the parameter is a primitive long, passing a null Long throws on unboxing.
     */
    public List<ClaimInsureGroupProduct> getDefaultArithmetic(long id);
    //根据innerId,productId获取产品算法
    ClaimInsureGroupProduct getEntityByClaimInsureGroupIdProductId(ClaimInsureGroupProduct claimInsureGroupProduct);
}
