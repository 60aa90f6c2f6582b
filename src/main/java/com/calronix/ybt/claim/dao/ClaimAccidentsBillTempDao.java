/*
 * Data-access contract for staged claim-accident and bill rows tied to an upload. It lists rows by
 * upload id, writes error and result updates, and runs copy steps for accidents, staff, bills, fee
 * classes and details. Two interface inserts return int.
 */
package com.calronix.ybt.claim.dao;

import com.calronix.common.tools.base.dao.BaseDao;
import com.calronix.ybt.claim.entity.ClaimAccidentsBillTemp;
import com.calronix.ybt.claim.until.interfaceEntity.out.AccidentsBillTemp;
import com.calronix.ybt.claim.until.interfaceEntity.out.LiabilityPayInfo;

import java.util.List;
import java.util.Map;

public interface ClaimAccidentsBillTempDao extends BaseDao<ClaimAccidentsBillTemp> {


    public List<ClaimAccidentsBillTemp> queryListByUploadId(Long uploadId);
    public List<ClaimAccidentsBillTemp> queryListByUploadIdYssh(Long uploadId);

    public void updateByFiveAndUploadId(ClaimAccidentsBillTemp claimAccidentsBillTemp);

    public void updateErrorByUploadId(Long uploadId);

    public void updateFileUploadDetail(Long claimFileUploadDetailId);

    public void updateProcessResult(Long uploadId);

    /**
     * Takes no argument and returns a boxed Long, which may be null.
     */
    public Long getBillId();

    //复制报案
    void copyClaimAccidentsTemp(ClaimAccidentsBillTemp claimAccidentsBillTemp);
    /**
     * The staff, bill, fee-class and detail copies take raw Maps whose keys the signature does not
     * fix, while the accident and bill copies take the entity.
     */
    void copyClaimAccidentsStaffTemp(Map param);
    void copyClaimAccidentsBillsTemp(Map param);
    void copyClaimAccidentsClassFeeTemp(Map param);
    void copyClaimAccidentsBillsDetailTemp(Map param);
    //复制账单
    void copyClaimBillTemp(ClaimAccidentsBillTemp claimAccidentsBillTemp);
    void copyClaimFeeClassTemp(ClaimAccidentsBillTemp claimAccidentsBillTemp);
    void copyClaimFeeInfoTemp(ClaimAccidentsBillTemp claimAccidentsBillTemp);

    void updateTemoByUploadId(Map<String,Object> stringObjectHashMap);

    void updateErrorDetailByByUploadId(Map<String, Object> stringObjectMap);

    public void updateErrorMainByUploadId(Long acceptInfoId);

    String getErrorMessage(Long acceptInfoId);

    int createInterface(AccidentsBillTemp accidentsBillTemp);

    int createBillPayInterface(LiabilityPayInfo liabilityPayInfo);
}
