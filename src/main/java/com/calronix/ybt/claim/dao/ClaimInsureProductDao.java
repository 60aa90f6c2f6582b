package com.calronix.ybt.claim.dao;

import com.calronix.common.tools.base.dao.BaseDao;
import com.calronix.common.tools.base.entity.PageList;
import com.calronix.ybt.claim.entity.ClaimInsureProduct;
import com.calronix.ybt.claim.until.interfaceEntity.PolicyAmountInfo;

import java.util.List;
import java.util.Map;

/**
 * DAO for insured products on a policy. It also handles amount conversion, balances and paged
 * product queries.
 */
public interface ClaimInsureProductDao extends BaseDao<ClaimInsureProduct> {
    /**
     * Finds the product by the policy code and dummy number set on the argument.
     */
    ClaimInsureProduct getCIPByPolicyCodeAndDummyNum(ClaimInsureProduct claimInsureProduct);

    /**
     * Writes the amounts carried by the PolicyAmountInfo back onto the matching product row.
     */
    void updateByPolicyAmountInfo(PolicyAmountInfo policyAmountInfo);

    /**
     * 暂时 根据保单号查询
     */
    ClaimInsureProduct getValidateClaimPolicy(ClaimInsureProduct claimInsureProduct);

    /**
     * 通过ProductId、policyCode获取产品状态、保险期间类型
     *
     * @param claimInsureProduct
     * @return
     */
    ClaimInsureProduct getByProductIdAndPolicyCode(ClaimInsureProduct claimInsureProduct);

    /**
     * Looked up by the same key pair as getByProductIdAndPolicyCode, but declared as a separate
     * statement.
     */
    ClaimInsureProduct queryEntityByProductIdAndPolicyCode(ClaimInsureProduct claimInsureProduct);

    /**
     * @Title: simpleQueryLimt
     * @Description: 理赔受理产品简单查询
     * @param: @param page
     * @param: @return
     * @return: List<ClaimInsureProduct>
     */
    List<ClaimInsureProduct> simpleQueryLimt(PageList<ClaimInsureProduct> page);

    /**
     * @Title: productQuery
     * @Description: 受理详情中的产品查询
     * @param: @param page
     * @param: @return
     * @return: List<ClaimInsureProduct>
     */
    List<ClaimInsureProduct> productQuery(PageList<ClaimInsureProduct> page);


    /**
     * @param page
     * @return 协助团险外域受理产品表下拉用的 条件查询
     */
    List<ClaimInsureProduct> productQueryForGroup(PageList<ClaimInsureProduct> page);

    /**
     * 根据productID查询产品名称
     *
     * @param productId
     * @return
     */
    String getProductNameByProductId(Long productId);

    /**
     * 根据保单ID查询所有的在保产品信息
     *
     * @param policyId
     * @return
     */
    List<ClaimInsureProduct> getProductListByPolicyId(Long policyId);

    /**
     * @param page
     * @return 协助团险外域受理产品表，点产品下拉查询 条件非必填
     * @Title: queryProductInfo
     */
    List<ClaimInsureProduct> queryProductInfo(PageList<ClaimInsureProduct> page);

    /**
     * @Title: queryProductByPolicyCode
     * @param: @param policyCode
     * @param: @return
     * @return: List<ClaimInsureProduct>
     */
    List<ClaimInsureProduct> queryProductByPolicyCode(String policyCode);


    /**
     * @param policyCode
     * @return policyCode
     * @Title: queryPolicyCode
     */
    String queryPolicyCode(String policyCode);

    /**
     * @param map
     * @return 批量领取结案使用，限定所有voucherNumstatus 为null
     * @Title:simpleQueryLimtAll
     */
    List<ClaimInsureProduct> simpleQueryLimtAll(Map<Object, Object> map);

    /**
     * @param policyCode
     * @Title: updateTempamountToAmount
     * (暂配赔付 统一 转换成真配 赔付)
     */
    void updateTempamountToAmount(String policyCode);

    /**
     * @param policyCode
     * @return void
     * @Title: updateAmountToTempamount 及构成暂配款
     */
    void updateAmountToTempamount(String policyCode);

    /**
     * 通过ProductId、policyCode获取保单账户余额
     *
     * @param claimInsureProduct
     * @return
     */
    Double getAccountBalance(ClaimInsureProduct claimInsureProduct);

    /**
     * 根据条件查询保单额度
     *
     * @param map
     * @return
     */
    Double getMoney(Map map);
}
