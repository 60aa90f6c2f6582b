/*
 * Describes one extended liability attached to a policy product, tied to a policy record by
 * claimPolicyInfoId and to policyCode, productId and liabId, plus a list of Long ids and audit
 * fields. Equality, hashing, cloning and printing all go through EntityHelp, so value behavior
 * depends on that helper.
 */
package com.calronix.ybt.claim.entity;

import com.calronix.common.tools.base.utils.EntityHelp;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.List;

/**
 * 保单产品的扩展责任
 */
public class ClaimExpandProductLiab implements Serializable {
	private static final long serialVersionUID = 3714802383608276807L;
	private Long id;
	private Long claimPolicyInfoId;
	/**
	 * dummynum is a String kept as given; nothing here parses or checks it.
	 */
	private String dummynum;
	private Long liabId;
	/**
	 * The List<Long> is held by reference: setList stores the caller's list and getList hands the
	 * same list back, so edits through either side change this entity.
	 */
	private List<Long> list;
	private String policyCode;
	private Long productId;
	private String createUser;
	/**
	 * The audit timestamps are mutable java.sql.Timestamp objects, shared by reference with
	 * whoever set or read them.
	 */
	private Timestamp createDate;
	private String modifyUser;
	private Timestamp modifyDate;
	private String delFlag;
	private Long dataVersion;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getClaimPolicyInfoId() {
		return claimPolicyInfoId;
	}

	public void setClaimPolicyInfoId(Long claimPolicyInfoId) {
		this.claimPolicyInfoId = claimPolicyInfoId;
	}

	public String getDummynum() {
		return dummynum;
	}

	public void setDummynum(String dummynum) {
		this.dummynum = dummynum;
	}

	public Long getLiabId() {
		return liabId;
	}

	public void setLiabId(Long liabId) {
		this.liabId = liabId;
	}

	public List<Long> getList() {
		return list;
	}

	public void setList(List<Long> list) {
		this.list = list;
	}

	public String getPolicyCode() {
		return policyCode;
	}

	public void setPolicyCode(String policyCode) {
		this.policyCode = policyCode;
	}

	public Long getProductId() {
		return productId;
	}

	public void setProductId(Long productId) {
		this.productId = productId;
	}

	public String getCreateUser() {
		return createUser;
	}

	public void setCreateUser(String createUser) {
		this.createUser = createUser;
	}

	public Timestamp getCreateDate() {
		return createDate;
	}

	public void setCreateDate(Timestamp createDate) {
		this.createDate = createDate;
	}

	public String getModifyUser() {
		return modifyUser;
	}

	public void setModifyUser(String modifyUser) {
		this.modifyUser = modifyUser;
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
	 * Delegates to EntityHelp.voClone; whether the list and timestamps are shared with the clone
	 * depends on that helper, not on this class.
	 */
	public Object clone() {
		return EntityHelp.voClone(this);
	}

	/**
	 * The prefix is Object.toString, built from the class name and the hex of the overridden
	 * hashCode.
	 */
	public String toString() {
		StringBuilder buffer = new StringBuilder();
		buffer.append(super.toString());
		buffer.append(":").append(EntityHelp.voToString(this));
		return buffer.toString();
	}
}
