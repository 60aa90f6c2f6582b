/*
 * Data-access contract for BillPayMidOutputInfo rows, looked up by bill id and output code and
 * deleted at bill, accident, accept or batch scope. The per-bill sum returns a boxed Long that
 * admits null.
 */
package com.calronix.ybt.claim.dao;

import com.calronix.common.tools.base.dao.BaseDao;
import com.calronix.ybt.claim.entity.BillPayMidOutputInfo;
import com.calronix.ybt.claim.entity.ClaimAccidentsInfo;

import java.util.Map;

public interface BillPayMidOutputInfoDao extends BaseDao<BillPayMidOutputInfo>
{
    BillPayMidOutputInfo queryByBillIdAndOutputcode(BillPayMidOutputInfo condition);

     public void deleteByBillPayId(Long condition);

    public void deleteByClaimBillInfoId(Long condition);

    public void deleteByClaimAccidentsInfoId(Long condition);

    public void deleteByClaimAccidentsInfoIdBatch(Map param);

    public void deleteByClaimAcceptInfoId(Long condition);


    /**
     * Unlike its id-keyed siblings, this delete takes the whole ClaimAccidentsInfo as its
     * condition.
     */
    public void deleteByClaimAccidentsInfo(ClaimAccidentsInfo claimAccidentsInfo);

    /**
    * @param billPayId
    *
    */
    public Long sumBillPayMidOutputInfoByBillId(Long billPayId);

    /**
     * Takes a Map<String, String>, so any numeric ids must be passed as strings.
     */
    public void updateByBillIdAndOutputCode(Map<String, String> map);

    void deleteBatchById(Map map);

    void deleteAllAdjustmentBillIdAndOutput(Long billId);

    void deleteByAccidentsIdBatch(Map objectMap);

    void deleteNoDishonor(Long billId);

    void deleteByAccidentsIds(Map claimAccidentsIds);
}
