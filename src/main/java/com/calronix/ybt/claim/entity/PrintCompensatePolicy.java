/*
 * Holds one payout line per insured product: the product name, the payment type, the amount and
 * the audit conclusion with its basis. All five are Strings, and equality, hashing, copying and
 * text form go through EntityHelp.
 */
package com.calronix.ybt.claim.entity;

import com.calronix.common.tools.base.utils.EntityHelp;

import java.io.Serializable;

public class PrintCompensatePolicy implements Serializable{
	private static final long serialVersionUID = 1L;
	/**被保险种*/
	private String productName;
	/**给付类型*/
	private String liabName;
	/**给付金额*/
	private String payAmount;
	/**审核结论*/
	private String auditConclusion;
	/**审核依据*/
	private String auditAccording;
	
	
	/**
	 * The same five fields appear with identical names on PrintCompensateDetailed.
	 */
	public String getAuditAccording() {
		return auditAccording;
	}
	public void setAuditAccording(String auditAccording) {
		this.auditAccording = auditAccording;
	}
	public String getProductName() {
		return productName;
	}
	public void setProductName(String productName) {
		this.productName = productName;
	}
	public String getLiabName() {
		return liabName;
	}
	public void setLiabName(String liabName) {
		this.liabName = liabName;
	}
	/**
	 * The pay amount is text, so it must be parsed before any arithmetic.
	 */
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
	
	
	
	/**
	 * equals and hashCode must stay paired on the EntityHelp helpers.
	 */
	public boolean equals(Object other){
		return EntityHelp.voEquals(this, other);
	}
	public int hashCode(){
		return EntityHelp.voHashCode(this);
	}
	public Object clone(){
		return EntityHelp.voClone(this);
	}
	public String toString(){
		return new StringBuilder().append(super.toString()).append(":").append(EntityHelp.voToString(this)).toString();
	}
}
