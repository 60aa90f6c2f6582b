/*
 * Carries one accident person's pushed figures, keyed by claimInfoId, with equality, hashing,
 * cloning and printing all handed to EntityHelp helpers, so those behave as that shared utility
 * defines.
 */
package com.calronix.ybt.claim.entity;

import com.calronix.common.tools.base.utils.EntityHelp;

import java.io.Serializable;

/**
 * 外包机构推送的出险人信息(出险人、资料数、发票数、申请金额)
 */
public class AccidentsInfoList implements Serializable {
	/**
	 * Kept fixed so serialized instances stay readable after edits; changing it makes older
	 * serialized copies fail with InvalidClassException.
	 */
	private static final long serialVersionUID = 7205793234179161086L;
	/**
	 * All fields are boxed types, so an unset field reads as null, and unboxing it in arithmetic
	 * throws NullPointerException.
	 */
	private Double applyMoney;
	private Long billNum;
	private Long claimInfoId;
	private Long dataNum;
	private String idNumber;
	private String name;

	public Double getApplyMoney() {
		return applyMoney;
	}

	public void setApplyMoney(Double applyMoney) {
		this.applyMoney = applyMoney;
	}

	public Long getBillNum() {
		return billNum;
	}

	public void setBillNum(Long billNum) {
		this.billNum = billNum;
	}

	public Long getClaimInfoId() {
		return claimInfoId;
	}

	public void setClaimInfoId(Long claimInfoId) {
		this.claimInfoId = claimInfoId;
	}

	public Long getDataNum() {
		return dataNum;
	}

	public void setDataNum(Long dataNum) {
		this.dataNum = dataNum;
	}

	public String getIdNumber() {
		return idNumber;
	}

	public void setIdNumber(String idNumber) {
		this.idNumber = idNumber;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public boolean equals(Object paramObject) {
		return EntityHelp.voEquals(this, paramObject);
	}

	public int hashCode() {
		return EntityHelp.voHashCode(this);
	}

	public Object clone() {
		return EntityHelp.voClone(this);
	}

	/**
	 * The prefix comes from Object.toString, whose hex part is built from the overridden hashCode
	 * rather than from object identity.
	 */
	public String toString() {
		StringBuilder buffer = new StringBuilder();
		buffer.append(super.toString());
		buffer.append(":").append(EntityHelp.voToString(this));
		return buffer.toString();
	}
}
