/*
 * Holds one liability line of a claim result as plain strings. Each field has a getter and a
 * setter, and the class does no checking, conversion or derived calculation. Callers fill an
 * instance and read it back, and Java serialization carries it as a unit.
 */
package com.calronix.ybt.claim.until.interfaceEntity.out;

import java.io.Serializable;

public class LiabilityClaimsList implements Serializable {

	/**
	 * 责任赔案
	 */
	private static final long serialVersionUID = -7716385332643020423L;
	
	/**
	 * Every code, amount and rate here is a String, so no number format, scale or range is
	 * enforced. A caller must parse values before any arithmetic, and a field that was never set
	 * stays null.
	 */
	private String  productId;                   //产品代码
	private String  liabId;                      //责任代码
	private String  payAmount;                   //查询方向给付金额
	private String  auditConclusion;             //审核结论

	/**
	 * The deduction fields are stored independently. Nothing recomputes the reasonable amount from
	 * the incurred amount, the rate or the deductions, so setting one field never updates another.
	 */
	private String deductAmount;    //未核减金额
	private String deductReason;    //核减原因
    private String rationalAmount;  //核减后合理金额
    /**
     * Kept exactly as given, so whether it holds a fraction such as 0.3 or a percentage such as 30
     * is decided only by whoever writes and reads it.
     */
    private String rate;            //自付比例
    private String deductExcessAmount; //超限额核减金额
    private String buckleAmount;       //超起付线扣减金额
    private String happenAmount;       //本次赔案发生金额

    private String  auditAccording;              //审核依据    
    
    public String getAuditAccording() {
		return auditAccording;
	}

	public void setAuditAccording(String auditAccording) {
		this.auditAccording = auditAccording;
	}

	public String getProductId() {
		return productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public String getLiabId() {
		return liabId;
	}

	public void setLiabId(String liabId) {
		this.liabId = liabId;
	}

	public String getPayAmount() {
		return payAmount;
	}

	public void setPayAmount(String payAmount) {
		this.payAmount = payAmount;
	}

	public String getAuditConclusion() {
		return auditConclusion;
	}

	public void setAuditConclusion(String auditConclusion) {
		this.auditConclusion = auditConclusion;
	}

	public String getDeductAmount() {
		return deductAmount;
	}

	public void setDeductAmount(String deductAmount) {
		this.deductAmount = deductAmount;
	}

	public String getDeductReason() {
		return deductReason;
	}

	public void setDeductReason(String deductReason) {
		this.deductReason = deductReason;
	}

	public String getRationalAmount() {
		return rationalAmount;
	}

	public void setRationalAmount(String rationalAmount) {
		this.rationalAmount = rationalAmount;
	}

	public String getRate() {
		return rate;
	}

	public void setRate(String rate) {
		this.rate = rate;
	}

	public String getDeductExcessAmount() {
		return deductExcessAmount;
	}

	public void setDeductExcessAmount(String deductExcessAmount) {
		this.deductExcessAmount = deductExcessAmount;
	}

	public String getBuckleAmount() {
		return buckleAmount;
	}

	public void setBuckleAmount(String buckleAmount) {
		this.buckleAmount = buckleAmount;
	}

	public String getHappenAmount() {
		return happenAmount;
	}

	public void setHappenAmount(String happenAmount) {
		this.happenAmount = happenAmount;
	}

	
	
	

	
	
}
