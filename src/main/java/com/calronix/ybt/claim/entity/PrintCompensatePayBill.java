/*
 * Holds one deduction line of a compensation printout: the bill code, the deducted item's name,
 * the total deducted and the reason it is not paid. Accessors only read and write fields, and
 * value behaviour is delegated to EntityHelp.
 */
package com.calronix.ybt.claim.entity;

import com.calronix.common.tools.base.utils.EntityHelp;

import java.io.Serializable;

public class PrintCompensatePayBill implements Serializable{
	private static final long serialVersionUID = 1L;
	/**账单号*/
	private String billCode;
	/**扣减科目名称*/
	private String noAcceptName;
	/**扣减总金额*/
	private String totalAmountDeduction;
	/**不予赔付原因*/
	private String noAcceptReason;
	
	
	
	
	
	public String getNoAcceptName() {
		return noAcceptName;
	}
	public void setNoAcceptName(String noAcceptName) {
		this.noAcceptName = noAcceptName;
	}
	/**
	 * billCode, totalAmountDeduction and noAcceptReason also appear on PrintCompensateBill under
	 * the same names and types.
	 */
	public String getBillCode() {
		return billCode;
	}
	public void setBillCode(String billCode) {
		this.billCode = billCode;
	}
	public String getTotalAmountDeduction() {
		return totalAmountDeduction;
	}
	public void setTotalAmountDeduction(String totalAmountDeduction) {
		this.totalAmountDeduction = totalAmountDeduction;
	}
	public String getNoAcceptReason() {
		return noAcceptReason;
	}
	public void setNoAcceptReason(String noAcceptReason) {
		this.noAcceptReason = noAcceptReason;
	}
	
	/**
	 * Static accessor that returns the fixed version constant 1.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	public PrintCompensatePayBill() {
		super();
	}
	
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
