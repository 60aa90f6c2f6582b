/*
 * Holds one product line of a claim: the claim key, the product key and name, a unit count, a flag
 * for whether funds are provided, and a remark, plus audit columns. It is a plain serializable
 * bean with no JAXB annotations, so it never maps to XML. Equality, hashing, cloning and the text
 * form delegate to EntityHelp, as in ClaimPolicyInfo.
 */
package com.calronix.ybt.claim.entity;

import com.calronix.common.tools.base.utils.EntityHelp;

import java.io.Serializable;

public class ClaimProductMoney  implements Serializable{
	/**
	 * Changing this value makes earlier serialized instances fail to deserialize with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = -8353834525760258253L;
	  
	private Long id ;
	private Long claimAcceptInfoId ; 	//报案主键
  	private Long productId;			   //产品代码
  	private String productName;		 //产品名称
  	/**
  	 * The unit count is stored as text, so any arithmetic must parse it first and must handle a
  	 * value that is null or not a number.
  	 */
  	private String productNum;			     //产品份数
  	private String fundsProvided;			//产品资金是否提供
  	private String remark;//舍弃原因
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
		return this.id;
	}
	
	public void setClaimAcceptInfoId(Long claimAcceptInfoId) {
		this.claimAcceptInfoId = claimAcceptInfoId;
	}
	public Long getClaimAcceptInfoId() {
		return claimAcceptInfoId;
	}
	
	public void setProductId(Long productId) {
		this.productId = productId;
	}
	public Long getProductId() {
		return productId;
	}
	
	public void setProductName(String productName) {
		this.productName = productName;
	}
	public String getProductName() {
		return productName;
	}
	
	public void setProductNum(String productNum) {
		this.productNum = productNum;
	}
	public String getProductNum() {
		return productNum;
	}
	
	
	
	public void setFundsProvided(String fundsProvided) {
		this.fundsProvided = fundsProvided;
	}
	public String getFundsProvided() {
		return fundsProvided;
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

	/**
	 * Delegates to EntityHelp.voEquals; keep this paired with hashCode so equal instances hash
	 * alike in hash-based collections.
	 */
	public boolean equals(Object other) {
		return EntityHelp.voEquals(this, other);
	}

	public int hashCode() {
		return EntityHelp.voHashCode(this);
	}

	public Object clone() {
		return EntityHelp.voClone(this);
	}

	/**
	 * Object.toString prints the class name and the hex of the overridden hashCode, so the prefix
	 * also comes from voHashCode, followed by ':' and the voToString text.
	 */
	public String toString() {
		return super.toString() + ":" + EntityHelp.voToString(this);
	}	
 
	/**
	 * Leaves every field null.
	 */
	public ClaimProductMoney() {
		super();
	}

	/**
	 * Sets only the two keys; for example, new ClaimProductMoney(5L, 12L) gives claimAcceptInfoId
	 * 5 and productId 12, with productName, fundsProvided and the audit columns still null until
	 * set.
	 */
	public ClaimProductMoney(Long claimAcceptInfoId, Long productId) {
		super();
		this.claimAcceptInfoId = claimAcceptInfoId;
		this.productId = productId;
	}
	
}
