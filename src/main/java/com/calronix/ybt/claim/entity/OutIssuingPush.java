/*
 * Gathers one group policy's intake record in plain fields with getters and setters. It covers the
 * policy code and serial number, an organization code, the insuring unit, operator, receiver and
 * salesperson contacts, three Long policy counts, a remark, a third-party id and the shunting
 * value. It also holds a list of AccidentsInfoList entries. equals, hashCode, clone and toString
 * pass the whole object to EntityHelp.
 */
package com.calronix.ybt.claim.entity;

import com.calronix.common.tools.base.utils.EntityHelp;

import java.io.Serializable;
import java.util.List;

/**
 团体保险单信息 
 **/
public class OutIssuingPush implements Serializable{
	
	/**
	 * Changing this value breaks reading instances serialized before the change.
	 */
	private static final long serialVersionUID = 7202493136572268909L;
	/**保单信息录入ID*/
	private Long id;
	
	/** 保单号 */
	private String policyCode;
	
	/** 序号 */
	private String serialNumber;
	
	/** 机构（保险公司编码）*/
	private String organId;
	
	/** 投保单位 */
	private String insuredUnits;
	/** 操作人 */
	private String operatorUser;
	/** 操作人电话 */
	private String operatorPhone;
	
	/** 保单总数 */
	private Long totalNumber;
	/** 材料不齐保单数 */
	private Long totalNumBill;
	/** 电子数据保单数 */
	private Long totalNumData;
	/** 领取人 */
	private String acquiringUser;
	/** 领取日期 */
	private String receiptDate;
	/** 领取人电话 */
	private String acquiringUserPhone;
	
	/**
	 * Default serialization writes this list, so it succeeds only when the List implementation and
	 * every element are Serializable. The setter keeps the caller's own list, so later edits to
	 * that list show through the getter.
	 */
	private List<AccidentsInfoList> accidentsInfoList;
	/** 领取人 Email */
	private String acquiringUserEmail;
	/** 业务员 */
	private String salesman;
	/** 业务员电话 */
	private String businessPhone;
	/** 业务员 Email */
	private String businessEmail;
	/** 备注 */
	private String remark;
	
	/**
	 * 第三方公司ID
	 */
	private String tpaId;
	
	/**
	 * organId+shunting共同确定批次号
	 */
	private String shunting;
	
	/**
	 * 以下方法为set/get方法
	 */
	
	public String getOrganId() {
		return organId;
	}
	public void setOrganId(String organId) {
		this.organId = organId;
	}
	public String getTpaId() {
		return tpaId;
	}
	public void setTpaId(String tpaId) {
		this.tpaId = tpaId;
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
	public Long getTotalNumber() {
		return totalNumber;
	}
	/**
	 * The counts are stored as given. Nothing checks that totalNumBill and totalNumData stay
	 * within totalNumber, and any of the three may be null.
	 */
	public void setTotalNumber(Long totalNumber) {
		this.totalNumber = totalNumber;
	}
	
	public Long getTotalNumBill() {
		return totalNumBill;
	}
	public void setTotalNumBill(Long totalNumBill) {
		this.totalNumBill = totalNumBill;
	}
	
	public Long getTotalNumData() {
		return totalNumData;
	}
	public void setTotalNumData(Long totalNumData) {
		this.totalNumData = totalNumData;
	}
	public String getAcquiringUser() {
		return acquiringUser;
	}
	public void setAcquiringUser(String acquiringUser) {
		this.acquiringUser = acquiringUser;
	}
	public String getReceiptDate() {
		return receiptDate;
	}
	/**
	 * The date is kept as a String in whatever format the caller supplies. PrintClaimInfo holds
	 * its receipt date as a Date, so copying between the two needs a conversion.
	 */
	public void setReceiptDate(String receiptDate) {
		this.receiptDate = receiptDate;
	}
	public String getAcquiringUserPhone() {
		return acquiringUserPhone;
	}
	public void setAcquiringUserPhone(String acquiringUserPhone) {
		this.acquiringUserPhone = acquiringUserPhone;
	}
	public String getAcquiringUserEmail() {
		return acquiringUserEmail;
	}
	public void setAcquiringUserEmail(String acquiringUserEmail) {
		this.acquiringUserEmail = acquiringUserEmail;
	}
	
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	
	/**
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object other) {
		// equals and hashCode both delegate to EntityHelp. Replacing one without the other would
		// break the rule that equal objects share a hash code.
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
		// voClone receives the whole object, so EntityHelp, not this class, decides whether the
		// clone copies accidentsInfoList or shares it.
		return EntityHelp.voClone(this);
	}
	
	/**
	 * @see java.lang.Object#toString()
	 */
	@Override
    public String toString() {
		// Since hashCode is overridden, the "@" part of the prefix is EntityHelp's hash in hex
		// rather than an identity hash.
		return super.toString() + ":" + EntityHelp.voToString(this);
    }
	public List<AccidentsInfoList> getAccidentsInfoList() {
		return accidentsInfoList;
	}
	public void setAccidentsInfoList(List<AccidentsInfoList> accidentsInfoList) {
		this.accidentsInfoList = accidentsInfoList;
	}
	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public String getSalesman() {
		return salesman;
	}
	public void setSalesman(String salesman) {
		this.salesman = salesman;
	}
	public String getBusinessPhone() {
		return businessPhone;
	}
	public void setBusinessPhone(String businessPhone) {
		this.businessPhone = businessPhone;
	}
	public String getBusinessEmail() {
		return businessEmail;
	}
	public void setBusinessEmail(String businessEmail) {
		this.businessEmail = businessEmail;
	}
	public String getShunting() {
		return shunting;
	}
	/**
	 * The value is stored apart from organId, and nothing here combines the two. Any batch code
	 * built from them is formed outside this class.
	 */
	public void setShunting(String shunting) {
		this.shunting = shunting;
	}
	
}
