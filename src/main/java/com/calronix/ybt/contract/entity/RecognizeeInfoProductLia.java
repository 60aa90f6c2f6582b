/*
 * Holds one liability row for one recognizee under one product, linked by recognizeeInfoId and
 * insureGroupProductId, with every amount, rate and period stored as a whole-number Long. It has
 * no XML annotations, so it is filled and read only through its accessors. Equality, hashing,
 * cloning and the field text of toString are delegated to EntityHelp, just as in the other
 * entities.
 */
package com.calronix.ybt.contract.entity;

import com.calronix.common.tools.base.utils.EntityHelp;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class structure; adding,
 * removing or retyping a field changes it, and previously serialized objects then fail to
 * deserialize.
 */
public class RecognizeeInfoProductLia implements Serializable{

	private Long id;
	
	private Long recognizeeInfoId; // 被保险人（RECOGNIZEE_INFO.id）
	
	private Long insureGroupProductId; // 投保产品（INSURE_GROUP_PRODUCT.id）
	
	
	private Long liabId; // 责任ID
	
	private String liabName; // 责任名称
	
	/**
	 * A whole-number Long, while InsureGroupProductLiab keeps exceptAmount as a BigDecimal;
	 * copying across needs a conversion such as longValue, which turns 12.5 into 12.
	 */
	private Long exceptAmount; // 扣除免赔额后的责任保额
	
	/**
	 * Also a Long, so a Double payRate from InsureGroupProductLiab such as 0.8 cannot be stored
	 * directly, and longValue would make it 0.
	 */
	private Long payRate; // 扣除给付比例后的保险金额

	
	private Long insuredAmount; // 保险金额
	
	/**
	 * 保险费
	 */
	private Long premium;
	
	/**
	 * 基础保额
	 */
	private Long basicAmount;
	
	/**
	 * 基础保额描述
	 */
	private String basicAmountNote;

	/**
	 * 免赔期
	 */
	private Long eliminationPeriod;

	/**
	 * limitCommAmount, secAmount and secExcpetValue share their names with the BigDecimal fields
	 * in InsureGroupProductLiab but are held as Long here, so any fractional part is lost when
	 * copying across.
	 */
	private Long limitCommAmount;

	private Long secAmount;


	private Long secExcpetValue;

	private String remark;

	private String orgCode;

	private String createUser;

	private java.sql.Timestamp createDate;

	private String modifyUser;

	private java.sql.Timestamp modifyDate;

	private String delFlag;
	
	private Long dataVersion;

	public void setId(Long id) {
		this.id = id;
	}

	public Long getId() {
		return id;
	}

	public void setRecognizeeInfoId(Long recognizeeInfoId) {
		this.recognizeeInfoId = recognizeeInfoId;
	}

	public Long getRecognizeeInfoId() {
		return recognizeeInfoId;
	}
	
	
	
	public void setInsureGroupProductId(Long insureGroupProductId) {
		this.insureGroupProductId = insureGroupProductId;
	}

	public Long getInsureGroupProductId() {
		return insureGroupProductId;
	}

	
	public void setLiabId(Long liabId) {
		this.liabId = liabId;
	}

	public Long getLiabId() {
		return liabId;
	}
	
	public void setLiabName(String liabName) {
		this.liabName = liabName;
	}

	public String getLiabName() {
		return liabName;
	}
	
	
	public void setExceptAmount(Long exceptAmount) {
		this.exceptAmount = exceptAmount;
	}

	public Long getExceptAmount() {
		return exceptAmount;
	}
	
	public void setPayRate(Long payRate) {
		this.payRate = payRate;
	}

	public Long getPayRate() {
		return payRate;
	}

	public void setInsuredAmount(Long insuredAmount) {
		this.insuredAmount = insuredAmount;
	}

	public Long getInsuredAmount() {
		return insuredAmount;
	}
	
	
	public void setPremium(Long premium) {
		this.premium = premium;
	}

	public Long getPremium() {
		return premium;
	}
	
	
	public void setBasicAmount(Long basicAmount) {
		this.basicAmount = basicAmount;
	}

	public Long getBasicAmount() {
		return basicAmount;
	}
	
	
	public void setBasicAmountNote(String basicAmountNote) {
		this.basicAmountNote = basicAmountNote;
	}

	public String getBasicAmountNote() {
		return basicAmountNote;
	}
	
	
	public void setEliminationPeriod(Long eliminationPeriod) {
		this.eliminationPeriod = eliminationPeriod;
	}

	public Long getEliminationPeriod() {
		return eliminationPeriod;
	}

	public void setLimitCommAmount(Long limitCommAmount) {
		this.limitCommAmount = limitCommAmount;
	}

	public Long getLimitCommAmount() {
		return limitCommAmount;
	}
	
	public void setSecAmount(Long secAmount) {
		this.secAmount = secAmount;
	}

	public Long getSecAmount() {
		return secAmount;
	}

	public void setSecExcpetValue(Long secExcpetValue) {
		this.secExcpetValue = secExcpetValue;
	}

	public Long getSecExcpetValue() {
		return secExcpetValue;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getRemark() {
		return remark;
	}

	public void setOrgCode(String orgCode) {
		this.orgCode = orgCode;
	}

	public String getOrgCode() {
		return orgCode;
	}

	public void setCreateUser(String createUser) {
		this.createUser = createUser;
	}

	public String getCreateUser() {
		return createUser;
	}

	public void setCreateDate(java.sql.Timestamp createDate) {
		this.createDate = createDate;
	}

	public java.sql.Timestamp getCreateDate() {
		return createDate;
	}

	public void setModifyUser(String modifyUser) {
		this.modifyUser = modifyUser;
	}

	public String getModifyUser() {
		return modifyUser;
	}

	public void setModifyDate(java.sql.Timestamp modifyDate) {
		this.modifyDate = modifyDate;
	}

	public java.sql.Timestamp getModifyDate() {
		return modifyDate;
	}

	public void setDelFlag(String delFlag) {
		this.delFlag = delFlag;
	}

	public String getDelFlag() {
		return delFlag;
	}
	
	public void setDataVersion(Long dataVersion) {
		this.dataVersion = dataVersion;
	}

	public Long getDataVersion() {
		return dataVersion;
	}

	@Override
	public boolean equals(Object other) {
		// Equality is decided wholly by EntityHelp.voEquals, and hashCode below must stay
		// delegated the same way so that equal objects hash alike.
		return EntityHelp.voEquals(this, other);
	}

	@Override
	public int hashCode() {
		return EntityHelp.voHashCode(this);
	}

	@Override
	public Object clone() {
		// The class does not implement Cloneable, so copying relies on EntityHelp.voClone; calling
		// super.clone instead would throw CloneNotSupportedException.
		return EntityHelp.voClone(this);
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append(super.toString());
		sb.append(":");
		sb.append(EntityHelp.voToString(this));
		return sb.toString();
	}
}
