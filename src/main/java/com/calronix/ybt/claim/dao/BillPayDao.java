/*
 * Data-access contract for BillPay rows. It offers lookups and sums by accident, bill or
 * liability, paged summary lists, and payment-clearing updates. It also deletes at accept,
 * accident, bill or batch level. Several methods take untyped Maps or entity templates, so
 * parameter names live in the implementation's queries rather than in these signatures.
 */
package com.calronix.ybt.claim.dao;

import com.calronix.common.tools.base.dao.BaseDao;
import com.calronix.common.tools.base.entity.PageList;
import com.calronix.ybt.claim.entity.BillPay;
import com.calronix.ybt.claim.entity.ClaimAccidentsInfo;
import com.calronix.ybt.claim.entity.ClaimAsynchronousTask;
import com.calronix.ybt.claim.entity.ClaimBillInfo;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface BillPayDao extends BaseDao<BillPay>
{
    /**
     * The accident amount comes back as a String, so callers must parse it before doing
     * arithmetic.
     */
    String getAccidentAmount(Long accidentsId);
    BigDecimal getSurplusQuota(Long billId);
    List<BillPay> claimsSummaryList(PageList<BillPay> pageList);
    List<BillPay> getBillPayByClaimAccidentsInfoIdAndLiabIdList(BillPay billPay);
    void deleteByClaimAcceptInfoId(Long claimAcceptInfoId);
    List<BillPay> getBillPayByClaimAccidentsInfoId(Long accidentsInfoId);
    BillPay getBillPayByBillId(Long billId);
    BillPay sumBillPayByClaimAccidentsInfoId(Long accidentsInfoId);
    /**
     * Both sums take a Map<String, Long> whose key names the signature does not fix; the
     * BigDecimal result admits null, unlike a primitive.
     */
    BillPay  sumJointAccountAmount(Map<String, Long> accidentsInfoId);
    BigDecimal sumPublicAccountAmount(Map<String, Long> accidentsInfoId);
    void updateNullByByClaimAccidentsInfoId(Long accidentsInfoId);
    List<BillPay> sumGroupByProductId(PageList<BillPay> pageList);
    List<BillPay> sumGroupByLiab(PageList<BillPay> pageList);
    List<BillPay> getClaimInfoByLiab(PageList<BillPay> pageList);
    List<BillPay> getGroupByLiab(PageList<BillPay> pageList);

    void updateByBatch(BillPay billPay);

    void deleteByClaimBillInfoId(Long claimBillInfoId);

    /**
     * Declared with the concrete HashMap type, so callers cannot pass another Map implementation.
     */
    void updateByClaimAcceptInfoIds(HashMap<Object, Object> claimAcceptInfoIds);

    String getBankNameByBankCode(String bankCode);

    /*
     * @Description : 根据产品ID和医案ID，获取账单费用信息
     * @Param : claimAccidentsInfoId, productId
     * @Return : com.calronix.ybt.claim.entity.BillPay
     */
    public BillPay sumBillPayByClaimAccidentsInfoIdAndProductId(BillPay billPay);

    /*
     * @Description : 根据产品ID和医案ID，获取赔付信息
     * @Param : claimAccidentsInfoId, policyId
     * @Return : com.calronix.ybt.claim.entity.BillPay
     */
    public BillPay sumGroupByLiabForClaimAccidentsInfoIdAndProductId(BillPay billPay);

    /*
     * @Description : 根据医案ID判断是否个险通分账单
     * @Param : claimAccidentsInfoId
     * @Return : java.lang.Long
     */
    public Long getSplitBillCount(BillPay billPay);
    /**
    * @Description : 删除账单数据
    */
    void deleteByClaimAccidentsInfoId(Long claimAccidentsInfoId);

    /**
     * The raw Map parameters here and below are unchecked, so key names and value types must match
     * the implementation's queries.
     */
    void deleteByClaimAccidentsInfoIdBatch(Map params);

    BillPay getBillPayByClaimAccidentsInfoIdAndLiabId(BillPay billPay);

    void clearPayAmount(Long billId);
    void clearPayAmountByClaimAcceptInfoId(Long claimAcceptInfoId);
    public void clearPayAmountByClaimAccidentsInfo(ClaimAccidentsInfo claimAccidentsInfo);

    public void updateByClaimAccidentsInfo(Long billId);

    public String getTotalAmountFeeByClaimBillInfo(ClaimBillInfo claimBillInfo);

    //根据医案信息
    List<BillPay> getAuditConclusionByAccidentsId(Long accidentsId);
    void deleteBatchById(Map map);
    void clearAllAdjustmentPayAmount(Long eventInfoId);

    /**
     * Returned as a primitive double, so callers never receive null.
     */
    double queryPublicBalance(ClaimAsynchronousTask claimAsynchronousTask);

    List<BillPay> queryComputeBillPay(ClaimAsynchronousTask claimAsynchronousTask);

    void deleteByAccidentsIdBatch(Map objectMap);

    /**
     * The boxed Double admits null, so unboxing it without a check can throw NullPointerException.
     */
    Double getAdjustmentMoney(Map map);

}
