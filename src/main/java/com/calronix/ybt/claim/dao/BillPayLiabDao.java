/*
 * Data-access contract for BillPayLiab rows. It deletes by a bill-pay map or by accept, bill or
 * accident id, and has two amount reads that return primitive double, so no null reaches callers.
 */
package com.calronix.ybt.claim.dao;

import com.calronix.common.tools.base.dao.BaseDao;
import com.calronix.ybt.claim.entity.BillPayLiab;

import java.util.Map;

public interface BillPayLiabDao extends BaseDao<BillPayLiab>
{
     /**
      * Takes a raw Map, unlike the Long-keyed deletes below, so the key names come from the
      * implementation's query.
      */
     public void deleteByBillPayId(Map billPay);

     public void deleteByClaimAcceptInfoId(Long condition);

    public void deleteByClaimBillInfoId(Long condition);


    public void deleteByClaimAccidentsInfoId(Long condition);
    /*
     * @Description : 获取单条数据的【申请金额】
     * @Param : liabId, applyDate
     * @Return : double
     */
    public double getMoney(Map map);
    /*
     * @Description : 获取单条数据的【申请金额】
     * @Param : policyCode
     * @Return : double
     */
    public double getMoneyFrist(String policyCode);

}
