/*
 * Records one beneficiary of an accident person, linked by claimRecognizeeInfoId, with audit
 * timestamps, a delete flag and a version field; equality, hashing, cloning and printing are
 * delegated to EntityHelp.
 */
package com.calronix.ybt.claim.entity;

import com.calronix.common.tools.base.utils.EntityHelp;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * 出险人的受益人信息
 */
public class ClaimBeneInfo implements Serializable {
	private static final long serialVersionUID = 2175585772288454787L;
	private Long id;
	/**
	 * Link to the accident person record; nothing in this class checks that it is set.
	 */
	private Long claimRecognizeeInfoId;
	private String realName;
	private Timestamp createDate;
	private Timestamp modifyDate;
	/**
	 * Kept as a String flag; its allowed values are not defined in this class.
	 */
	private String delFlag;
	private Long dataVersion;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getClaimRecognizeeInfoId() {
		return claimRecognizeeInfoId;
	}

	public void setClaimRecognizeeInfoId(Long claimRecognizeeInfoId) {
		this.claimRecognizeeInfoId = claimRecognizeeInfoId;
	}

	public String getRealName() {
		return realName;
	}

	public void setRealName(String realName) {
		this.realName = realName;
	}

	/**
	 * Returns the stored Timestamp itself; Timestamp is mutable, so a caller that changes it
	 * changes this entity too.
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

	/**
	 * Stores the given reference without copying, so later changes to the argument show through
	 * here.
	 */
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
