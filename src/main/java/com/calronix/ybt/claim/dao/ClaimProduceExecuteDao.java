package com.calronix.ybt.claim.dao;

/*
 * 上报新规则校验调用存储过程
 * */
public interface ClaimProduceExecuteDao {
    /**
     * Every method here calls a stored procedure. Long arguments are boxed, so a null is passed
     * straight through to the procedure.
     */
    String verifyAccountData(String billParam);  // 保单明细数据校验，返回信息
    /**
     * A Boolean return can be null, so unboxing it without a check can throw an exception.
     */
    Boolean claimTempValidateMain(Long v_serialnumber, Long rule_id, Long v_userId, String serialnoSuffix); // 上报新规则校验
    Boolean claimCustomValidateMain(Long v_serialnumber, Long rule_id, Long v_userId, String serialnoSuffix); // 清单间共用校验
    Boolean claimPolCodeLibValidate(Long v_serialnumber, Long v_policyid, Long v_userId); // 共有规则校验
    /**
     * Syncs the rule elements to the formal tables before the rule platform check runs.
     */
    Boolean syncUpdateRuleElementFormal(Long v_serialnumber,Long rule_id,Long v_userId); // 更新规则要素，调用规则平台校验接口

    /**
     * Copies the image element data for the given product code into the temp tables, and must run
     * before the temp validation.
     */
    Boolean copyClaimTemp(Long v_serialnumber,String policyCode,Long rule_id,Long v_userId,Long orgProductCode,String serialnoSuffix); //复制影像要素信息

    Boolean endorsementValidate(Long v_serialnumber); // 批单要素校验

    Boolean ysshTempValidateMain(Long v_serialnumber, Long rule_id, Long v_userId); // 规验锁算法特殊校验模板
    /**
     * Copies data into the lock-algorithm tables, and must run before ysshTempValidateMain.
     */
    Boolean copyClaimYssh(Long v_serialnumber, String policyCode, Long rule_id, Long v_userId, Long orgProductCode); //复制锁算法表数据

    Boolean outTempValidateMain(Long v_serialnumber, Long rule_id, Long v_userId); // 不把不处理算法明细key的影像要素迟入
    Boolean outPolLibValidate(Long v_serialnumber,Long v_policyId,Long v_chcode); // 最后的非处理项校验
    /**
     * Copies client data into the image elements, and takes two rule ids plus a channel code.
     */
    Boolean outCopyTemp(Long v_serialnumber, String policyCode, Long rule_id, Long v_userId, Long rule_id2, Long v_chcode); // 复制客户端数据进入影像要素中

    /**
     * Unlike the other methods, this one takes the rule id and user id as strings and returns a
     * message string.
     */
    String signedTestBalance(Long v_serialnumber, String rule_id, String v_userId); // 签章时调用
}
