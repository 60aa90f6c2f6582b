/*
 * Holds one fee detail item of an invoice, keyed by billInfoId and tied to productId and liabId,
 * with a projectName, audit timestamps, a delete flag and a version; equality, hashing, cloning
 * and printing delegate to EntityHelp.
 */
package com.calronix.ybt.claim.entity;

import com.calronix.common.tools.base.utils.EntityHelp;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * 发票的费用明细信息
 */
public class ClaimFeeInfo implements Serializable {
	private static final long serialVersionUID = 739348860981207501L;
	private Long id;
	/**
	 * The boxed Long ids read as null when unset, so unboxing one into a long throws
	 * NullPointerException.
	 */
	private Long billInfoId;
	private Long liabId;
	private Long productId;
	private String projectName;
	/**
	 * The timestamps are stored and returned by reference, so mutating one from outside changes
	 * this entity.
	 */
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

	public Long getBillInfoId() {
		return billInfoId;
	}

	public void setBillInfoId(Long billInfoId) {
		this.billInfoId = billInfoId;
	}

	public Long getLiabId() {
		return liabId;
	}

	public void setLiabId(Long liabId) {
		this.liabId = liabId;
	}

	public Long getProductId() {
		return productId;
	}

	public void setProductId(Long productId) {
		this.productId = productId;
	}

	public String getProjectName() {
		return projectName;
	}

	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}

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

	public boolean equals(Object paramObject) {
		return EntityHelp.voEquals(this, paramObject);
	}

	public int hashCode() {
		return EntityHelp.voHashCode(this);
	}

	/**
	 * voClone returns Object, so callers cast the result back to ClaimFeeInfo.
	 */
	public Object clone() {
		return EntityHelp.voClone(this);
	}

	/**
	 * The result is the class name, an @, the hex of hashCode(), a colon and EntityHelp's field
	 * text; the hex part follows the overridden hashCode, not identity.
	 */
	public String toString() {
		StringBuilder buffer = new StringBuilder();
		buffer.append(super.toString());
		buffer.append(":").append(EntityHelp.voToString(this));
		return buffer.toString();
	}
}
