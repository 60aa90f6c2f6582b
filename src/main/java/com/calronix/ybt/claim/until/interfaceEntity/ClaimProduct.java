/*
 * Serializable result record for one insured product within a claim: its code, policy validity,
 * registration and audit conclusions, applied, paid and cumulative paid sums, plus lists of
 * per-liability payments and account deductions. All fields are plain strings or lists with
 * pass-through accessors, so no value is validated, parsed or defaulted here, and amounts stay
 * text for callers to convert. It carries no XML annotations, unlike the batch entity beside it,
 * so any mapping to a message happens in code that copies values in and out.
 */
package com.calronix.ybt.claim.until.interfaceEntity;

import java.io.Serializable;
import java.util.List;

public class ClaimProduct implements Serializable {

	private static final long serialVersionUID = -370085709476801507L;
	/**
	 * 产品编号	ProductCode
	 */
	private String productId;

	/**
	 * 保单有效日期
	 */
	private String keepValid;
	/**
	 * 签批组织报文:理赔任务表,类型外接系统的签批组织报文任务表
	 */
	private String registerConclusion;
	/**
	 * 未到帐原因:理赔任务表,类型外接系统的签批组织报文任务表,用于详述未到账原因
	 */
	private String noRegisterCause;
	/**
	 * 审核结论:理赔任务表,类型外接系统的签批组织报文任务表
	 */
	private String auditConclusion;
	/**
	 * 审核依据:理赔任务表,类型外接系统的签批组织报文任务表,审核依据异常的规则名称及判断依据.比如：A 药品目录内各类责任合计费用之和不能超过费用责任包保额
	 */
	private String auditAccording;
	/**
	 * 申请金额:理赔申请书
	 */
	private String applySum;
	/**
	 * 实赔金额:理赔任务表
	 */
	private String paySum;
	/**
	 * 已赔款累计
	 */
	private String calcusum;

	/**
	 * Per-liability payment lines for this product; null until set, and the setter stores the
	 * given list itself rather than a copy.
	 */
	private List<SynchronousLiabilityPay> liabilityPay;

	/**
	 * 账户扣费	
	 */
	private List<AccountDeduct> accountDeduct;

	public String getProductId() {
		return productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public String getKeepValid() {
		return keepValid;
	}

	public void setKeepValid(String keepValid) {
		this.keepValid = keepValid;
	}

	public String getRegisterConclusion() {
		return registerConclusion;
	}

	public void setRegisterConclusion(String registerConclusion) {
		this.registerConclusion = registerConclusion;
	}

	public String getNoRegisterCause() {
		return noRegisterCause;
	}

	public void setNoRegisterCause(String noRegisterCause) {
		this.noRegisterCause = noRegisterCause;
	}

	public String getAuditConclusion() {
		return auditConclusion;
	}

	public void setAuditConclusion(String auditConclusion) {
		this.auditConclusion = auditConclusion;
	}

	public String getAuditAccording() {
		return auditAccording;
	}

	public void setAuditAccording(String auditAccording) {
		this.auditAccording = auditAccording;
	}

	public String getApplySum() {
		return applySum;
	}

	public void setApplySum(String applySum) {
		this.applySum = applySum;
	}

	public String getPaySum() {
		return paySum;
	}

	public void setPaySum(String paySum) {
		this.paySum = paySum;
	}

	public String getCalcusum() {
		return calcusum;
	}

	public void setCalcusum(String calcusum) {
		this.calcusum = calcusum;
	}

	public List<SynchronousLiabilityPay> getLiabilityPay() {
		return liabilityPay;
	}

	public void setLiabilityPay(List<SynchronousLiabilityPay> liabilityPay) {
		this.liabilityPay = liabilityPay;
	}

	public List<AccountDeduct> getAccountDeduct() {
		return accountDeduct;
	}

	/**
	 * Stores the caller's list as is, so later changes to that list show through this product.
	 */
	public void setAccountDeduct(List<AccountDeduct> accountDeduct) {
		this.accountDeduct = accountDeduct;
	}


}
