/*
 * Serves insured-person data for claims. It covers single lookups by customer, insured number,
 * policy code or id, batch fetches by id list, updates from amount responses or by master id, and
 * bank name resolution by bank code. A second group builds RecognizeeList payloads for pushing a
 * policy's claims. These are split into routine and special data and, for group policies, into
 * not-expanded, expanded and segmented expanded sets chosen through a query map.
 */
package com.calronix.ybt.claim.dao;

import com.calronix.common.tools.base.dao.BaseDao;
import com.calronix.ybt.claim.entity.ClaimRecognizeeInfo;
import com.calronix.ybt.claim.until.interfaceEntity.InsuredAmountInfoResponse;
import com.calronix.ybt.claim.until.interfaceEntity.out.RecognizeeList;

import java.util.List;
import java.util.Map;

public interface ClaimRecognizeeInfoDao extends BaseDao<ClaimRecognizeeInfo> {
    /**
     * 根据客户id、帐号、客户类型、保单id从被保人表中取得一条数据
     *
     * @param claimRecognizeeInfo
     * @return
     */
    ClaimRecognizeeInfo getRecognizeeByCustomerIdAndPolicyCode(ClaimRecognizeeInfo claimRecognizeeInfo);

    /**
     * 根据customerId查询被保人信息
     * @param customerId
     * @return
     */
    ClaimRecognizeeInfo findByCustomerId(long customerId);

    /**
     * 根据客户id、账号、客户类型、保单id从被保人表中取得一条数据（非法定受益人）
     *
     * @param recognizeeInfo
     * @return
     */
    ClaimRecognizeeInfo getRecognizeeByFiveAndPolicyCode(ClaimRecognizeeInfo recognizeeInfo);

    /**
     * 根据InsuredAmountInfoResponse更新记录
     */
    void updateByInsuredAmountInfo(InsuredAmountInfoResponse insuredAmountInfoResponse);


    /**
     * 根据insuredNum和policyCode获取被保人
     */
    ClaimRecognizeeInfo getRecognizeeByInsuredNumAndPolicyCode(ClaimRecognizeeInfo claimRecognizeeInfo);
    /**
     * 更新cri的MASTER_ID
     */
    void updateMasterIdByNum(ClaimRecognizeeInfo claimRecognizeeInfo);
    /**
     * 根据id列表批量获取被保人
     */
    List<ClaimRecognizeeInfo> getClaimRecognizeeInfoByIdList(List<Long> idList);

    /**
     * 从 tbh_bank_info 取对应 bankCode 的 bankName
     *
     * @param bankCode
     * @return
     */
    String getBankName(String bankCode);

    /**
     * 通过被保险人编号查询被保人对象(被保险人编号)
     *
     * @param insuredNum
     * @return
     */
    ClaimRecognizeeInfo getRecognizeeByInsuredNum(Long insuredNum);


    /**
     * Returns every matching person as a list for a policy code, whereas
     * getRecognizeeByInsuredNumAndPolicyCode narrows the result to one person.
     */
    List<ClaimRecognizeeInfo> getRecognizeeInfoByPolicyCode(String policyCode);

    /**
     * Single-id counterpart of getClaimRecognizeeInfoByIdList.
     */
    ClaimRecognizeeInfo getRecognizeeInfoById(Long id);
    
    /**
     * The routine and special push data are both keyed on the policy code alone and return the
     * same RecognizeeList type.
     */
    List<RecognizeeList> pushClaimsRoutineData(String policyCode);
    
    List<RecognizeeList> pushClaimsSpecialData(String policyCode);
    
    
    /**
     * Like pushClaimValidate, returns an int for a policy code rather than a boolean, so the
     * meaning of each value comes from the query behind it.
     */
    int whetherGroup(String policyCode);
    
    int pushClaimValidate(String policyCode);
    
    /**
	 * 群团未动态
	 * @return
	 */
	public List<RecognizeeList> groupNotExpandData(Map<String, Object> querymap);
	
	/**
	 * 群体已动态
	 * @return
	 */
	public List<RecognizeeList> groupExpandData(Map<String, Object> querymap);
	
	/**
	 * 群体已动态分段
	 * @param querymap
	 * @return
	 */
	public List<RecognizeeList> groupExpandSubsectionData(Map<String, Object> querymap);
}
