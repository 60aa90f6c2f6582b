/*
 * Flattens one printed compensation line into a single serializable record. It holds the batch
 * and, for group policies, the policy, company and record count, then the insured person's
 * identity, the expense totals, and the payout with its audit result. The last five payout fields
 * have the same names as those on PrintCompensatePolicy, so one policy row's values fit here
 * beside the person data. Apart from the plain accessors, equality, hashing, copying and text form
 * are all delegated to EntityHelp.
 */
package com.calronix.ybt.claim.entity;

import com.calronix.common.tools.base.utils.EntityHelp;

import java.io.Serializable;

public class PrintCompensateDetailed implements Serializable {
	/**
	 * Fixed version constant; unlike PrintCompensateBill, this class has no static accessor for
	 * it.
	 */
	private static final long serialVersionUID = 1L;
	/**主键id*/
	private Long id;
	/**批次号*/
	private String batchCode;
	/**团险时用 保单号*/
	private String policyCode;
	/**团险时用 单位名称*/
	private String companyName;
	/**团险时用 记录总数*/
	private String billCount;
	/**证件类型*/
	private String idType;
	/**单证号*/
	private String singleCode;
	/**被保人姓名*/
	private String name ;
	/**性别*/
	private String gender ;
	/**生日*/
	private String birthday;
	/**证件号*/
	private String idNumber;
	/**费用总金*/
	private String totalExpenses;
	/**MIF费用*/
	private String mifPayment;
	/**自费类费用*/
	private String totalSelfFee;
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
	/**打印纪录 次数*/
	private Integer printCount;
	
	/**
	 * The count is a boxed Integer, so an unset count is null rather than 0, and an expression
	 * such as getPrintCount() + 1 throws NullPointerException until a value is set.
	 */
	public Integer getPrintCount() {
		return printCount;
	}
	public void setPrintCount(Integer printCount) {
		this.printCount = printCount;
	}
	/**
	 * The id is a boxed Long that stays null until it is assigned, so check it before unboxing or
	 * using it as a key.
	 */
	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public String getSingleCode() {
		return singleCode;
	}
	public void setSingleCode(String singleCode) {
		this.singleCode = singleCode;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getGender() {
		return gender;
	}
	public void setGender(String gender) {
		this.gender = gender;
	}
	public String getIdNumber() {
		return idNumber;
	}
	public void setIdNumber(String idNumber) {
		this.idNumber = idNumber;
	}
	public String getAuditAccording() {
		return auditAccording;
	}
	public String getBirthday() {
		return birthday;
	}
	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}
	public void setAuditAccording(String auditAccording) {
		this.auditAccording = auditAccording;
	}

	/**
	 * Expense totals and the MIF and self-fee amounts are Strings, so a value like "120.50" must
	 * be parsed before it is summed or compared.
	 */
	public String getTotalExpenses() {
		return totalExpenses;
	}
	public void setTotalExpenses(String totalExpenses) {
		this.totalExpenses = totalExpenses;
	}
	public String getMifPayment() {
		return mifPayment;
	}
	public void setMifPayment(String mifPayment) {
		this.mifPayment = mifPayment;
	}
	public String getTotalSelfFee() {
		return totalSelfFee;
	}
	public void setTotalSelfFee(String totalSelfFee) {
		this.totalSelfFee = totalSelfFee;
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
	public String getBatchCode() {
		return batchCode;
	}
	public void setBatchCode(String batchCode) {
		this.batchCode = batchCode;
	}
	public String getPolicyCode() {
		return policyCode;
	}
	public void setPolicyCode(String policyCode) {
		this.policyCode = policyCode;
	}
	public String getCompanyName() {
		return companyName;
	}
	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}
	/**
	 * The group record count is also kept as text, so a value such as "12" needs parsing before
	 * numeric use. Nothing in this class fills it or checks it against the number of rows.
	 */
	public String getBillCount() {
		return billCount;
	}
	public void setBillCount(String billCount) {
		this.billCount = billCount;
	}
	public String getIdType() {
		return idType;
	}
	public void setIdType(String idType) {
		this.idType = idType;
	}
	
	/**
	 * equals and hashCode share the EntityHelp helpers; change both together so that equal objects
	 * keep equal hash codes.
	 */
	public boolean equals(Object other){
		return EntityHelp.voEquals(this, other);
	}
	public int hashCode(){
		return EntityHelp.voHashCode(this);
	}
	/**
	 * Returns Object, so callers cast the copy back to PrintCompensateDetailed; how deep the copy
	 * goes is decided by EntityHelp.voClone.
	 */
	public Object clone(){
		return EntityHelp.voClone(this);
	}
	/**
	 * The prefix comes from Object.toString, which uses the overridden hashCode, so the text reads
	 * as the class name, '@', the EntityHelp hash in hex, ':' and then the EntityHelp field text.
	 */
	public String toString(){
		return new StringBuilder().append(super.toString()).append(":").append(EntityHelp.voToString(this)).toString();
	}
}
