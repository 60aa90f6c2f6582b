/*
 * Holds the text for one person on the acceptance office's printed claim page: identifiers, amount
 * totals, the claim item and the audit result. Every field, amounts included, is a String that its
 * setter stores as given. Every getter returns an empty string in place of null, so any field can
 * be printed without a null check.
 */
package com.calronix.ybt.claim.until.export.Entity;

/**
 * Description: 受理处打印出单页面信息实体映射
 */
public class PrintOutPutClaimMsgExport {
	private String batchCode;//批次号
	private String policyCode;//保单号
	private String singleCode	;//个人编号
	private String name;//客户姓名
	private String gender;//性别
	private String idNumber;//证件号码
	/**
	 * Amounts are strings, so the sums named in these comments are worked out and formatted before
	 * the setter is called; this class does no arithmetic.
	 */
	private String happenAmount;//总费用 (发票金额累计)
	private String mifPayment;//起付线前支付总金额(统筹本次累计支付+大病本次累计支付)
	private String totalAmountDeduction;//自费(自费累计)
	private String liabName;//理赔项目
	private String compensationAmount;//赔付金额(团体账单中实际赔付金额+团体账单中赔付金额)
	private String auditConclusion;//审核结论
	private String auditAccording;//审核依据
	
	/**
	 * Null maps to an empty string on read, while the field itself may stay null.
	 */
	public String getBatchCode() {
		return batchCode==null?"":batchCode;
	}
	public void setBatchCode(String batchCode) {
		this.batchCode = batchCode;
	}
	public String getPolicyCode() {
		return policyCode==null?"":policyCode;
	}
	public void setPolicyCode(String policyCode) {
		this.policyCode = policyCode;
	}
	public String getSingleCode() {
		return singleCode==null?"":singleCode;
	}
	public void setSingleCode(String singleCode) {
		this.singleCode = singleCode;
	}
	public String getName() {
		return name==null?"":name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getGender() {
		return gender==null?"":gender;
	}
	public void setGender(String gender) {
		this.gender = gender;
	}
	public String getIdNumber() {
		return idNumber==null?"":idNumber;
	}
	public void setIdNumber(String idNumber) {
		this.idNumber = idNumber;
	}
	public String getHappenAmount() {
		return happenAmount==null?"":happenAmount;
	}
	public void setHappenAmount(String happenAmount) {
		this.happenAmount = happenAmount;
	}
	public String getMifPayment() {
		return mifPayment==null?"":mifPayment;
	}
	public void setMifPayment(String mifPayment) {
		this.mifPayment = mifPayment;
	}
	public String getTotalAmountDeduction() {
		return totalAmountDeduction==null?"":totalAmountDeduction;
	}
	public void setTotalAmountDeduction(String totalAmountDeduction) {
		this.totalAmountDeduction = totalAmountDeduction;
	}
	public String getLiabName() {
		return liabName==null?"":liabName;
	}
	public void setLiabName(String liabName) {
		this.liabName = liabName;
	}
	/**
	 * Returns the text exactly as set, for example "1200.00"; no rounding or currency formatting
	 * is applied here.
	 */
	public String getCompensationAmount() {
		return compensationAmount==null?"":compensationAmount;
	}
	public void setCompensationAmount(String compensationAmount) {
		this.compensationAmount = compensationAmount;
	}
	public String getAuditConclusion() {
		return auditConclusion==null?"":auditConclusion;
	}
	public void setAuditConclusion(String auditConclusion) {
		this.auditConclusion = auditConclusion;
	}
	/**
	 * Returned untrimmed and unchanged apart from the null mapping.
	 */
	public String getAuditAccording() {
		return auditAccording==null?"":auditAccording;
	}
	public void setAuditAccording(String auditAccording) {
		this.auditAccording = auditAccording;
	}
	
	
	

}
