/*
 * Holds one insurance product row tied to a claim policy as a plain serializable bean. Every field
 * is set and read only through its own getter and setter, with no checks or defaults, so each
 * field starts out null. Equality, hashing, copying and text output are not written out field by
 * field here; all four are handed to the EntityHelp helpers, passing the whole object.
 */
package com.calronix.ybt.claim.entity;

import com.calronix.common.tools.base.utils.EntityHelp;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * 理赔保单的险种产品信息
 */
public class ClaimInsureProduct implements Serializable {
	/**
	 * Fixed so that Java serialization of this class stays readable across compatible edits;
	 * changing the value makes previously serialized instances fail to deserialize.
	 */
	private static final long serialVersionUID = 1365469871241980512L;
	private Long id;
	private String arithmeticCode;
	private String arithmeticName;
	private Long claimPolicyInfoId;
	/**
	 * A boxed Double that is null until set; code that unboxes it to a primitive double without a
	 * null check throws NullPointerException.
	 */
	private Double commAccountBalance;
	private String fundsProvided;
	private Long groupInfoAlId;
	private String policyCode;
	private Long policyId;
	private String productCode;
	private Long productId;
	private String productName;
	private String productNum;
	private String orgCode;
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

	public String getArithmeticCode() {
		return arithmeticCode;
	}

	public void setArithmeticCode(String arithmeticCode) {
		this.arithmeticCode = arithmeticCode;
	}

	public String getArithmeticName() {
		return arithmeticName;
	}

	public void setArithmeticName(String arithmeticName) {
		this.arithmeticName = arithmeticName;
	}

	public Long getClaimPolicyInfoId() {
		return claimPolicyInfoId;
	}

	public void setClaimPolicyInfoId(Long claimPolicyInfoId) {
		this.claimPolicyInfoId = claimPolicyInfoId;
	}

	public Double getCommAccountBalance() {
		return commAccountBalance;
	}

	public void setCommAccountBalance(Double commAccountBalance) {
		this.commAccountBalance = commAccountBalance;
	}

	public String getFundsProvided() {
		return fundsProvided;
	}

	public void setFundsProvided(String fundsProvided) {
		this.fundsProvided = fundsProvided;
	}

	public Long getGroupInfoAlId() {
		return groupInfoAlId;
	}

	public void setGroupInfoAlId(Long groupInfoAlId) {
		this.groupInfoAlId = groupInfoAlId;
	}

	public String getPolicyCode() {
		return policyCode;
	}

	public void setPolicyCode(String policyCode) {
		this.policyCode = policyCode;
	}

	public Long getPolicyId() {
		return policyId;
	}

	public void setPolicyId(Long policyId) {
		this.policyId = policyId;
	}

	public String getProductCode() {
		return productCode;
	}

	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}

	public Long getProductId() {
		return productId;
	}

	public void setProductId(Long productId) {
		this.productId = productId;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public String getProductNum() {
		return productNum;
	}

	public void setProductNum(String productNum) {
		this.productNum = productNum;
	}

	public String getOrgCode() {
		return orgCode;
	}

	public void setOrgCode(String orgCode) {
		this.orgCode = orgCode;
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

	/**
	 * Equality and hashCode both go through the same helper class, so a change to one should be
	 * matched in the other to keep equal objects hashing alike.
	 */
	public boolean equals(Object paramObject) {
		return EntityHelp.voEquals(this, paramObject);
	}

	public int hashCode() {
		return EntityHelp.voHashCode(this);
	}

	/**
	 * The class neither implements Cloneable nor calls super.clone, so no
	 * CloneNotSupportedException arises here; the helper builds the copy, and callers must cast
	 * the returned Object.
	 */
	public Object clone() {
		return EntityHelp.voClone(this);
	}

	/**
	 * Starts with Object.toString, which is the class name, an @ and the hex of hashCode, here the
	 * helper's hash, then a colon and the helper's text, for example ClaimInsureProduct@1a2b:...
	 * after the package name.
	 */
	public String toString() {
		StringBuilder buffer = new StringBuilder();
		buffer.append(super.toString());
		buffer.append(":").append(EntityHelp.voToString(this));
		return buffer.toString();
	}
}
