/*
 * Plain serializable bean with a policy's amount figures per product: policyCode, productId,
 * excepType, commAmount and commBalance, limitCommAmount held as a String, perDiagnosisFee,
 * accountCode and amount. It has no XML or JSON annotations, so default bean naming applies
 * wherever it is mapped. Every numeric field is boxed, so an unset value is null and must be
 * checked before unboxed arithmetic.
 */
package com.calronix.ybt.claim.until.interfaceEntity;

import java.io.Serializable;

public class PolicyAmountInfo implements Serializable{
	private static final long serialVersionUID = -4322720995145278713L;
	private String policyCode;
	private Long productId;
	private Long excepType;
	private Double commAmount;
	private Double commBalance;
	/**
	 * Unlike the Double amounts, this is a String, so comparing it with commAmount needs a parse
	 * that can fail on non-numeric text.
	 */
	private String limitCommAmount;
	private Double perDiagnosisFee;
	private String accountCode;
	private Double amount;
	public Long getProductId() {
		return productId;
	}
	public void setProductId(Long productId) {
		this.productId = productId;
	}
	public Long getExcepType() {
		return excepType;
	}
	public String getPolicyCode() {
		return policyCode;
	}
	public void setPolicyCode(String policyCode) {
		this.policyCode = policyCode;
	}
	public void setExcepType(Long excepType) {
		this.excepType = excepType;
	}
	public Double getCommAmount() {
		return commAmount;
	}
	public void setCommAmount(Double commAmount) {
		this.commAmount = commAmount;
	}
	public Double getCommBalance() {
		return commBalance;
	}
	public void setCommBalance(Double commBalance) {
		this.commBalance = commBalance;
	}
	public String getLimitCommAmount() {
		return limitCommAmount;
	}
	public void setLimitCommAmount(String limitCommAmount) {
		this.limitCommAmount = limitCommAmount;
	}
	public Double getPerDiagnosisFee() {
		return perDiagnosisFee;
	}
	public void setPerDiagnosisFee(Double perDiagnosisFee) {
		this.perDiagnosisFee = perDiagnosisFee;
	}
	public String getAccountCode() {
		return accountCode;
	}
	public void setAccountCode(String accountCode) {
		this.accountCode = accountCode;
	}
	public Double getAmount() {
		return amount;
	}
	public void setAmount(Double amount) {
		this.amount = amount;
	}
	
}
