package com.calronix.ybt.claim.dao;

import com.calronix.ybt.claim.until.interfaceEntity.AccountDeduct;
import com.calronix.ybt.claim.until.interfaceEntity.ClaimPay;
import com.calronix.ybt.claim.until.interfaceEntity.ClaimProductTemp;
import com.calronix.ybt.claim.until.interfaceEntity.Medical;
import com.calronix.ybt.claim.until.interfaceEntity.MedicalFee;
import com.calronix.ybt.claim.until.interfaceEntity.MedicalItem;
import com.calronix.ybt.claim.until.interfaceEntity.MedicalReceipt;
import com.calronix.ybt.claim.until.interfaceEntity.SynchronousClaimBatch;
import com.calronix.ybt.claim.until.interfaceEntity.SynchronousClaimCase;
import com.calronix.ybt.claim.until.interfaceEntity.SynchronousLiabilityPay;

import java.util.List;
import java.util.Map;

/**
 * 承保接口
 */
public interface InterfaceEntityDao {
	/**
	 * 查出资金是否有设置提供
	 * @param Args
	 * @return Arg9_=多账户输入框不显示  Arg9_1=显示菜单1输入框  Arg9_1_2=显示菜单1和2输入框
	 */
	public Map<String,String> getFundsProvidedAndWhether(Map<String,String> Args);
	
	/**
	 * 查出资金是否有设置提供
	 * @param policyId
	 * @return Arg9_=多账户输入框不显示  Arg9_1=显示菜单1输入框  Arg9_1_2=显示菜单1和2输入框
	 */
	public String getArg9(long policyId);
	
	/**
	 * 查询住院明细费用表 检索与输入事故人相同的理赔申请人的显示数据
	 * @param caseId
	 * @return
	 */
	public List<Medical> getMedical(long caseId);
	
	/**
	 * 查询理赔赔付信息处理表  检索与输入事故人相同的理赔申请人的显示数据
	 * @param batchId
	 * @return
	 */
	public SynchronousClaimBatch getSynchronousClaimBatch(long batchId);

	/**
	 * 查询理赔接口案件表   检索与输入事故人相同的理赔申请人的显示数据
	 * @param caseId
	 * @return
	 */
	public SynchronousClaimCase getSynchronousClaimCase(long caseId);
	
	/**
	 * 查询理赔赔付表
	 * @param paymentId
	 * @return
	 */
	public ClaimPay getClaimPay(long paymentId);
	
	/**
	 * 查询理赔产品表
	 * @param claimPayId
	 * @return
	 */
	public List<ClaimProductTemp> getClaimProduct(long claimPayId);
	
	/**
	 * 查询理赔赔付责任表
	 * @param Args3
	 * @return
	 */
	public List<SynchronousLiabilityPay> getSynchronousLiabilityPay(Map<String, String> Args3);
	/**
	 *  查询理赔赔付责任表 -- 根据arg9查询赔付明细list
	 * @param Args3
	 * @return
	 */
	public List<SynchronousLiabilityPay> getMidLiabilityPay(Map<String, String> Args3);
	/*
	 * 查询 已提供账户扣款表
	 */
	public List<AccountDeduct> getAccountDeduct(Map<String, String> Args3);
	
	/**
	 * 查询住院费用发票表
	 * @param id
	 * @return
	 */
	public List<MedicalReceipt> getMedicalReceipt(long id);
	
	/**
	 * 查询住院药品费用单价金额表
	 * @param id
	 * @return
	 */
	public List<MedicalFee> getMedicalFee(long id);
	
	/**
	 * 查询住院药品信息表
	 * @param id
	 * @return
	 */
	public List<MedicalItem> getMedicalItem(long id);

    /**
     * 根据理赔赔付信息主键与保单id查询其他赔付明细list
     * @param Args
     * @return
     */
	public List<SynchronousLiabilityPay> getOutSynchronousLiabilityPay(Map<String, String> Args);
}
