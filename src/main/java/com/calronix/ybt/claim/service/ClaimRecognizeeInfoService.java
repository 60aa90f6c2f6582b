package com.calronix.ybt.claim.service;

import com.calronix.common.tools.base.service.BaseService;
import com.calronix.ybt.claim.entity.ClaimAccidentsInfo;
import com.calronix.ybt.claim.entity.ClaimPolicyInfo;
import com.calronix.ybt.claim.entity.ClaimRecognizeeInfo;
import com.calronix.ybt.claim.until.interfaceEntity.out.RecognizeeList;

import java.util.List;

/**
 * ClaimRecognizeeInfoService 被保险人信息Service接口类.
 */
public interface ClaimRecognizeeInfoService extends BaseService<ClaimRecognizeeInfo> {

    //查询主附险
    public List<ClaimRecognizeeInfo> queryMainInsureMsg(Long customerId);


    /**
     * Saves an array of insured rows against one policy and one accident, and returns a single
     * ClaimRecognizeeInfo.
     */
    public ClaimRecognizeeInfo updateOrAddRecognizeeInfo(ClaimRecognizeeInfo[] rows, ClaimPolicyInfo policyInfo, ClaimAccidentsInfo accidentsInfo);


    /**
     * Filtered by customer id, not by policy code.
     */
    public List<ClaimRecognizeeInfo> queryAccountInformation(Long customerId);

    /**
     * Keyed by both policy code and insured number, so the same policy code alone is not enough.
     */
    public ClaimRecognizeeInfo qureyClaimStatus(String policyCode, String insuredNum);

    //根据保单号查询被保人信息集合
    List<ClaimRecognizeeInfo> getRecognizeeInfoByPolicyCode(String policyCode);

    //根据被保人id查询个人信息
    ClaimRecognizeeInfo getRecognizeeInfoById(Long recognizeeId);

    /**
     * Builds the outgoing list of insured entries for one policy code.
     */
    List<RecognizeeList> pushClaimsData(String policyCode);

    /**
     * Returns a primitive boolean for the given policy code; pushClaimsData takes the same key.
     */
    boolean pushClaimValidate(String policyCode);
}
