/*
 * Stores one fee-class breakdown line of an invoice, linked by billInfoId and pointing at
 * productId and liabId. It holds its monetary fields as boxed Doubles, plus a reason, a type,
 * audit timestamps, a delete flag and a version. Equality, hashing, cloning and printing delegate
 * to EntityHelp.
 */
package com.calronix.ybt.claim.entity;

import com.calronix.common.tools.base.utils.EntityHelp;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * 发票的费用分类信息
 */
public class ClaimFeeClassInfo implements Serializable {
	private static final long serialVersionUID = 2863928197804946845L;
	private Long id;
	/**
	 * The money fields amountMoney, egoSum, otherDeductedAmount and paySelf are boxed Double:
	 * unset values read as null, and unboxing one in a sum throws NullPointerException.
	 */
	private Double amountMoney;
	private Long billInfoId;
	private Double egoSum;
	/**
	 * liabId and productId are Long here, whereas ClaimFeeInfoTemp holds the same-named fields as
	 * Strings.
	 */
	private Long liabId;
	private Double otherDeductedAmount;
	private Double paySelf;
	private Long productId;
	private String reason;
	/**
	 * type and reason are free Strings; no set of allowed values is enforced here.
	 */
	private String type;
	private Timestamp createDate;
	private Timestamp modifyDate;
	private String delFlag;
	private Long dataVersion;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Double getAmountMoney() {
		return amountMoney;
	}

	public void setAmountMoney(Double amountMoney) {
		this.amountMoney = amountMoney;
	}

	public Long getBillInfoId() {
		return billInfoId;
	}

	public void setBillInfoId(Long billInfoId) {
		this.billInfoId = billInfoId;
	}

	public Double getEgoSum() {
		return egoSum;
	}

	public void setEgoSum(Double egoSum) {
		this.egoSum = egoSum;
	}

	public Long getLiabId() {
		return liabId;
	}

	public void setLiabId(Long liabId) {
		this.liabId = liabId;
	}

	public Double getOtherDeductedAmount() {
		return otherDeductedAmount;
	}

	public void setOtherDeductedAmount(Double otherDeductedAmount) {
		this.otherDeductedAmount = otherDeductedAmount;
	}

	public Double getPaySelf() {
		return paySelf;
	}

	public void setPaySelf(Double paySelf) {
		this.paySelf = paySelf;
	}

	public Long getProductId() {
		return productId;
	}

	public void setProductId(Long productId) {
		this.productId = productId;
	}

	public String getReason() {
		return reason;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	/**
	 * Returns the stored mutable Timestamp itself, so changes made by a caller show up in this
	 * entity.
	 */
	public Timestamp getCreateDate() {
		return createDate;
	}

	public void setCreateDate(Timestamp createDate) {
		this.createDate = createDate;
	}

	public Timestamp getModifyDate() {
		return modifyDate;
	}

	public void setModifyDate(Timestamp modifyDate) {
		this.modifyDate = modifyDate;
	}

	public String getDelFlag() {
		return delFlag;
	}

	public void setDelFlag(String delFlag) {
		this.delFlag = delFlag;
	}

	public Long getDataVersion() {
		return dataVersion;
	}

	public void setDataVersion(Long dataVersion) {
		this.dataVersion = dataVersion;
	}

	/**
	 * EntityHelp.voEquals decides which fields equality compares; keep hashCode on the matching
	 * helper.
	 */
	public boolean equals(Object paramObject) {
		return EntityHelp.voEquals(this, paramObject);
	}

	public int hashCode() {
		return EntityHelp.voHashCode(this);
	}

	public Object clone() {
		return EntityHelp.voClone(this);
	}

	public String toString() {
		StringBuilder buffer = new StringBuilder();
		buffer.append(super.toString());
		buffer.append(":").append(EntityHelp.voToString(this));
		return buffer.toString();
	}
}
