/*
 * Policy-info service that saves a policy from a seal-print request and saves insured rows against
 * an accident. It also looks up policies and products by policy code and runs per-policy checks
 * before submission.
 */
package com.calronix.ybt.claim.service;

import com.calronix.common.authrity.entity.User;
import com.calronix.common.tools.base.service.BaseService;
import com.calronix.ybt.claim.entity.ClaimAccidentsInfo;
import com.calronix.ybt.claim.entity.ClaimInsureProduct;
import com.calronix.ybt.claim.entity.ClaimPolicyInfo;
import com.calronix.ybt.claim.entity.ClaimRecognizeeInfo;
import com.calronix.ybt.claim.until.interfaceEntity.ReturnQueryTalInfo;
import com.calronix.ybt.claim.until.interfaceEntity.SealPrintRequest;

import java.util.List;

public interface ClaimPolicyInfoService extends BaseService<ClaimPolicyInfo> {

    /**
     * 验证理赔人员账户信息
     *
     * @param policyCode
     * @return
     */

    public String verifyAccountData(String policyCode);


    /**
     * Returns a query-result object rather than the ClaimPolicyInfo entity.
     */
    public ReturnQueryTalInfo savePolicyInfo(SealPrintRequest sealPrintRequest);

    /**
     * Takes an array of insured rows but returns a single ClaimRecognizeeInfo, tied to the given
     * accident.
     */
    public ClaimRecognizeeInfo saveSingleInfo(ClaimRecognizeeInfo[] rows, ClaimAccidentsInfo accidentsInfo);

    //根据policyCode查询保单信息
    public ClaimPolicyInfo getPolicyInfoByPolicyCode(String policyCode);

    //提交保单信息（修改状态，理赔过来的时间）
    void submitAudit(long id,User loninfo);

    List<ClaimInsureProduct> getProductByPolicyCode(String policyCode);

    /**
     * This is the group-policy variant of checkIsAllsetAri below; each gives a yes/no answer for
     * one policy code.
     */
    boolean checkIsAllsetAriForGroup(String policyCode);

    boolean checkIsAllsetAri(String policyCode);
}
