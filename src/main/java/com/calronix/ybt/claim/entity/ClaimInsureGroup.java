/*
 * Holds one insured-group record keyed by claimPolicyInfoId, together with its products as a list,
 * forming the top of a three-level tree whose lower levels are ClaimInsureGroupProduct and
 * ClaimInsureGroupPL. Children are reachable both through the dummyProduct list and through the
 * claimInsureGroupId each product stores, and no code here keeps the two in step. Timestamps use
 * java.sql.Timestamp, and equality, hashing, copying and text form go through EntityHelp.
 */
package com.calronix.ybt.claim.entity;

import com.calronix.common.tools.base.utils.EntityHelp;

import java.util.List;

/**
 * 【顾客出险所购买保险】(PolicyDummyInfo Entity Object)
 */
public class ClaimInsureGroup  implements java.io.Serializable
{

	// Fields
	private Long     id;//dummy_id
	/**
	 * Same name and type as the field in ClaimInfo; this class does not look up or check that a
	 * matching claim exists.
	 */
	private Long  claimPolicyInfoId;//claim_info_id
	private Long  policyId;//policy_id
	private String  policyCode;//policy_code
	private String  dummyNum;//dummy_num
	private String  dummyName;//dummy_name
	/**
	 * Both amounts are boxed Long with no unit handling, so they pass through exactly as set, null
	 * included.
	 */
	private Long  insurantAmount;
	private Long  premium;
	private String  remark;//remark
	private String  orgCode;//org_code
	private String  createUser;//create_user
	/**
	 * Timestamp extends java.util.Date, so these values can be passed to ClaimInfo's Date setters,
	 * but a ClaimInfo Date cannot go into these setters without conversion.
	 */
	private java.sql.Timestamp  createDate;//create_date
	private String  modifyUser;//modify_user
	private java.sql.Timestamp  modifyDate;//modify_date
	private String  delFlag;//del_flag
	private Long  dataVersion;//data_version

	/**
	 * Null until setDummyProduct is called, so callers iterating it must check for null first.
	 */
	private List<ClaimInsureGroupProduct> dummyProduct;
	
	
	public void setId(Long id)
	{
	this.id = id;
	}
	
	
	public Long getInsurantAmount() {
		return insurantAmount;
	}


	public void setInsurantAmount(Long insurantAmount) {
		this.insurantAmount = insurantAmount;
	}


	public String getRemark() {
		return remark;
	}


	public void setRemark(String remark) {
		this.remark = remark;
	}


	public List<ClaimInsureGroupProduct> getDummyProduct() {
		return dummyProduct;
	}


	/**
	 * Keeps the caller's list object itself, so adding or removing products through either
	 * reference changes what this group holds.
	 */
	public void setDummyProduct(List<ClaimInsureGroupProduct> dummyProduct) {
		this.dummyProduct = dummyProduct;
	}


	public Long getId()
	{
		return id;
	}
	public void setClaimPolicyInfoId(Long claimPolicyInfoId)
	{
	this.claimPolicyInfoId = claimPolicyInfoId;
	}
	public Long getClaimPolicyInfoId()
	{
		return claimPolicyInfoId;
	}
	public void setPolicyId(Long policyId)
	{
	this.policyId = policyId;
	}
	public Long getPolicyId()
	{
		return policyId;
	}
	public void setPolicyCode(String policyCode)
	{
	this.policyCode = policyCode;
	}
	public String getPolicyCode()
	{
		return policyCode;
	}
	public void setDummyNum(String dummyNum)
	{
	this.dummyNum = dummyNum;
	}
	public String getDummyNum()
	{
		return dummyNum;
	}
	public void setDummyName(String dummyName)
	{
	this.dummyName = dummyName;
	}
	public String getDummyName()
	{
		return dummyName;
	}
	public void setPremium(Long premium)
	{
	this.premium = premium;
	}
	public Long getPremium()
	{
		return premium;
	}
	public void setOrgCode(String orgCode)
	{
	this.orgCode = orgCode;
	}
	public String getOrgCode()
	{
		return orgCode;
	}
	public void setCreateUser(String createUser)
	{
	this.createUser = createUser;
	}
	public String getCreateUser()
	{
		return createUser;
	}
	public void setCreateDate(java.sql.Timestamp createDate)
	{
	this.createDate = createDate;
	}
	public java.sql.Timestamp getCreateDate()
	{
		return createDate;
	}
	public void setModifyUser(String modifyUser)
	{
	this.modifyUser = modifyUser;
	}
	public String getModifyUser()
	{
		return modifyUser;
	}
	public void setModifyDate(java.sql.Timestamp modifyDate)
	{
	this.modifyDate = modifyDate;
	}
	public java.sql.Timestamp getModifyDate()
	{
		return modifyDate;
	}
	public void setDelFlag(String delFlag)
	{
	this.delFlag = delFlag;
	}
	public String getDelFlag()
	{
		return delFlag;
	}
	public void setDataVersion(Long dataVersion)
	{
	this.dataVersion = dataVersion;
	}
	public Long getDataVersion()
	{
		return dataVersion;
	}
	
	
	/**
	 *  the equals is override
	 */
	public boolean equals(Object object)
	{
		// Equality comes from EntityHelp.voEquals and must stay paired with hashCode below so
		// equal groups hash alike.
		return EntityHelp.voEquals(this, object);
	}
	
	
	/**
	 *  the hashCode is override
	 */
	public int hashCode()
	{
		return EntityHelp.voHashCode(this);
	}
	
	
	/**
	 * the clone is override
	 */
	public Object clone()
	{
		// The copy is whatever EntityHelp.voClone returns, typed as Object; callers cast it back
		// to ClaimInsureGroup.
		return EntityHelp.voClone(this);
	}
	
	
	/**
	 * the toString is override
	 */
	public String toString()
	{
		// The prefix is the class name, @ and the hex of the overridden hashCode, followed by a
		// colon and EntityHelp's text for the fields.
		return super.toString()+":"+EntityHelp.voToString(this);
	}
	
	
}
