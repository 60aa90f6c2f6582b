package com.calronix.ybt.claim.dao;

/*
 * 上报新规则校验调用存储过程
 * */
public interface ClaimProduceExecuteDao {
    /**
     * Every method here calls a stored procedure. Long arguments are boxed, so a null is passed
     * straight through to the procedure.
     */
    String verifyAccountData(String policyCode);  // 保单明细数据校验，返回信息
    /**
     * A Boolean return can be null, so unboxing it without a check can throw an exception.
     */
    Boolean claimTempValidateMain(Long claimid, Long uploadid, Long qtzlogid, String flag); // 上报新规则校验
    Boolean claimCustomValidateMain(Long claimid, Long uploadid, Long qtzlogid, String organId); // 清单间共用校验
    Boolean claimPolCodeLibValidate(Long claimid, Long uploadid, Long qtzlogid); // 共有规则校验
    /**
     * Syncs the rule elements to the formal tables before the rule platform check runs.
     */
    Boolean syncUpdateRuleElementFormal(Long insureGroupId,Long productId,Long groupInAlId); // 更新规则要素，调用规则平台校验接口

    /**
     * Copies the image element data into the temp tables, and must run before the temp validation.
     */
    Boolean copyClaimTemp(Long userId,String organId,Long claimid,Long uploadid,Long qtzlogid,String flag); //复制影像要素信息

    Boolean endorsementValidate(Long claimAcceptInfoId); // 批单要素校验

    Boolean ysshTempValidateMain(Long claimid, Long uploadid, Long qtzlogid); // 规验锁算法特殊校验模板
    /**
     * Copies data into the lock-algorithm tables, and must run before ysshTempValidateMain.
     */
    Boolean copyClaimYssh(Long userId, String organId, Long claimid, Long uploadid, Long qtzlogid); //复制锁算法表数据

    Boolean outTempValidateMain(Long claimid, Long uploadid, Long qtzlogid); // 不把不处理算法明细key的影像要素迟入
    Boolean outPolLibValidate(Long claimid,Long uploadid,Long qtzlogid); // 最后的非处理项校验
    /**
     * Copies client data into the image elements.
     */
    Boolean outCopyTemp(Long userId, String organId, Long claimid, Long uploadid, Long qtzlogid, Long cId); // 复制客户端数据进入影像要素中

    /**
     * Unlike the other methods, this one returns a message string.
     */
    String signedTestBalance(Long id, String policyCode, String flag); // 签章时调用
}
