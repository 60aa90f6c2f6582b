/*
 * Holds one bill row of a compensation printout as plain String fields: amounts, hospital, bill
 * code, visit date and type, acceptance result, deductions and payout. The getters and setters
 * only read and write those fields. Equality, hashing, copying and text form are all handed to
 * EntityHelp helpers, so value behaviour for this class is set there.
 */
package com.calronix.ybt.claim.entity;

import com.calronix.common.tools.base.utils.EntityHelp;

import java.io.Serializable;

public class PrintCompensateBill implements Serializable{
	/**
	 * The version is fixed at 1, so adding or removing fields does not change it, and Java
	 * serialization still treats older streams as the same class version.
	 */
	private static final long serialVersionUID = 1L;
	/**发生金额*/
	private String happenAmount;
	/**医院*/
	private String hospital;
	/**账单号*/
	private String billCode;
	/**就诊日期*/
	private String accidentDate;
	/**就诊类型*/
	private String visTpye;
	/**MIF赔付金额*/
	private String mifPayment;
	/**受理结论*/
	private String acceptFlag;
	/**扣减总金额*/
	private String totalAmountDeduction;
	/**不予赔付原因*/
	private String noAcceptReason;
	/**医疗范围内金额*/
	private String medicalRangeAmount;
	/**给付金额*/
	private String paySum;
	/**给付类型*/
	private String liabName;
	
	
	
	
	
	public String getLiabName() {
		return liabName;
	}
	public void setLiabName(String liabName) {
		this.liabName = liabName;
	}
	public String getMedicalRangeAmount() {
		return medicalRangeAmount;
	}
	public void setMedicalRangeAmount(String medicalRangeAmount) {
		this.medicalRangeAmount = medicalRangeAmount;
	}
	/**
	 * Every amount in this class is a String, so callers must parse it before doing arithmetic,
	 * and a null or blank value reaches them unchanged.
	 */
	public String getHappenAmount() {
		return happenAmount;
	}
	public String getPaySum() {
		return paySum;
	}
	public void setPaySum(String paySum) {
		this.paySum = paySum;
	}
	public void setHappenAmount(String happenAmount) {
		this.happenAmount = happenAmount;
	}
	public String getBillCode() {
		return billCode;
	}
	public void setBillCode(String billCode) {
		this.billCode = billCode;
	}
	public String getAccidentDate() {
		return accidentDate;
	}
	public void setAccidentDate(String accidentDate) {
		this.accidentDate = accidentDate;
	}
	/**
	 * The accessor pair keeps the field's spelling, so the bean property name is visTpye and any
	 * mapping keyed by property name must use that exact spelling.
	 */
	public String getVisTpye() {
		return visTpye;
	}
	public void setVisTpye(String visTpye) {
		this.visTpye = visTpye;
	}
	public String getMifPayment() {
		return mifPayment;
	}
	public void setMifPayment(String mifPayment) {
		this.mifPayment = mifPayment;
	}
	public String getAcceptFlag() {
		return acceptFlag;
	}
	public void setAcceptFlag(String acceptFlag) {
		this.acceptFlag = acceptFlag;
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
	public String getHospital() {
		return hospital;
	}
	public void setHospital(String hospital) {
		this.hospital = hospital;
	}
	
	
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	public PrintCompensateBill() {
		super();
	}
	/**
	 * equals and hashCode both delegate to the same EntityHelp family; if either one is replaced,
	 * replace the other so that equal objects keep equal hash codes.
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
	/**
	 * super.toString() is Object's version, which prints the class name, '@' and hashCode() in
	 * hex, and hashCode is overridden, so a hash of 31 gives "PrintCompensateBill@1f:" followed by
	 * the EntityHelp text.
	 */
	public String toString(){
		return new StringBuilder().append(super.toString()).append(":").append(EntityHelp.voToString(this)).toString();
	}
}
