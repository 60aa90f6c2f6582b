/*
 * Holds the fields printed for one claim batch. These are the policy code, serial number, insuring
 * unit, operator and receiver, receipt and review dates, three Long counts, a remark and a
 * reviewer. Fields are plain storage with paired getters and setters. equals, hashCode, clone and
 * toString pass the object to EntityHelp.
 */
package com.calronix.ybt.claim.entity;

import com.calronix.common.tools.base.utils.EntityHelp;

import java.io.Serializable;
import java.util.Date;

/**
 * 打印实体类
 **/
public class PrintClaimInfo implements Serializable{

	/**
	 * Changing this value breaks reading instances serialized before the change.
	 */
	private static final long serialVersionUID = 1L;
	
	private Long id;
	/**
	 * 保单号
	 */
	private String policyCode;
	/**
	 * 序号
	 */
	private String serialNumber;
	/**
	 * 投保单位
	 */
	private String insuredUnits;
	/**
	 * 操作人
	 */
	private String operatorUser;
	/**
	 * 操作人电话
	 */
	private String operatorPhone;
	/**
	 * 领取时间
	 */
	private Date receiptDate;
	/**
	 * 案件总数
	 */
	private Long totalNumber;
	/**
	 * 材料不齐
	 */
	private Long signTotal;
	/**
	 * 独立签收
	 */
	private Long refusalTotal;
	/**
	 * 领取人
	 */
	private String acquiringUser;
	/**
	 * 备注
	 */
	private String remark;
	/**
	 *审核人
	 */
	private String trialUser;
	/**
	 * 审核日期
	 */
	private Date trialDate;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getPolicyCode() {
		return policyCode;
	}

	public void setPolicyCode(String policyCode) {
		this.policyCode = policyCode;
	}

	public String getSerialNumber() {
		return serialNumber;
	}

	public void setSerialNumber(String serialNumber) {
		this.serialNumber = serialNumber;
	}

	public String getInsuredUnits() {
		return insuredUnits;
	}

	public void setInsuredUnits(String insuredUnits) {
		this.insuredUnits = insuredUnits;
	}

	public String getOperatorUser() {
		return operatorUser;
	}

	public void setOperatorUser(String operatorUser) {
		this.operatorUser = operatorUser;
	}

	public String getOperatorPhone() {
		return operatorPhone;
	}

	public void setOperatorPhone(String operatorPhone) {
		this.operatorPhone = operatorPhone;
	}

	public Date getReceiptDate() {
		return receiptDate;
	}

	/**
	 * This date is a Date, while OutIssuingPush keeps its receipt date as a String, so filling one
	 * from the other needs parsing. The Date object is stored and returned as the same reference,
	 * so editing it changes this entity, and trialDate works the same way.
	 */
	public void setReceiptDate(Date receiptDate) {
		this.receiptDate = receiptDate;
	}

	public Long getTotalNumber() {
		return totalNumber;
	}

	public void setTotalNumber(Long totalNumber) {
		this.totalNumber = totalNumber;
	}

	public Long getSignTotal() {
		return signTotal;
	}

	/**
	 * The counts are not checked against totalNumber. signTotal and refusalTotal may each be null
	 * or larger than the total.
	 */
	public void setSignTotal(Long signTotal) {
		this.signTotal = signTotal;
	}

	public Long getRefusalTotal() {
		return refusalTotal;
	}

	public void setRefusalTotal(Long refusalTotal) {
		this.refusalTotal = refusalTotal;
	}

	public String getAcquiringUser() {
		return acquiringUser;
	}

	public void setAcquiringUser(String acquiringUser) {
		this.acquiringUser = acquiringUser;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getTrialUser() {
		return trialUser;
	}

	public void setTrialUser(String trialUser) {
		this.trialUser = trialUser;
	}

	public Date getTrialDate() {
		return trialDate;
	}

	public void setTrialDate(Date trialDate) {
		this.trialDate = trialDate;
	}

	/**
	 * The method is static, so it reads the class constant and is not tied to any instance.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}


	/**
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object other) {
		// equals and hashCode are kept together through EntityHelp. Changing one alone would break
		// their contract in hash-based collections.
		return EntityHelp.voEquals(this, other);
	}

	/**
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		return EntityHelp.voHashCode(this);
	}

	/**
	 * @see java.lang.Object#clone()
	 */
	@Override
	public Object clone() {
		// It returns Object and skips super.clone(), so callers cast the result to PrintClaimInfo
		// and no Cloneable marker is required.
		return EntityHelp.voClone(this);
	}

	/**
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// Since hashCode is overridden, a hash of 255 would print as the class name followed by
		// "@ff". A colon and EntityHelp's field text come after it.
		return super.toString() + ":" + EntityHelp.voToString(this);
	}
}
