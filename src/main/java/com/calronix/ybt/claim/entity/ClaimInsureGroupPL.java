/*
 * Holds one record beneath a ClaimInsureGroupProduct, pointing back to that parent through
 * claimInsureGroupProductId while the parent also lists such objects in policyDummyLiab. All
 * amounts, periods and the rate are boxed Long values with no validation or unit handling, so they
 * come back exactly as set, including null. Equality, hashing, copying and text form are delegated
 * to EntityHelp.
 */
package com.calronix.ybt.claim.entity;

import com.calronix.common.tools.base.utils.EntityHelp;

/**
 * 【责任信息】(PolicyDummyLiab Entity Object)
 * 
 */
public class ClaimInsureGroupPL  implements java.io.Serializable
{

	// Fields
	private Long     id;//dummy_product_liab_id
	/**
	 * Holds the parent product's id; this class does not check that the id matches the product
	 * whose list contains this object.
	 */
	private Long  claimInsureGroupProductId;//dummy_product_id
	private Long  liabId;//liab_id
	private String  liabName;//liab_name
	private Long  exceptAmount;//except_amount
	/**
	 * A whole Long, so no fractional value fits; the scale of the stored number is not defined in
	 * this class.
	 */
	private Long  payRatel;//pay_rate
	private Long  insuredAmount;//insured_amount
	private Long  premium;//premium
	private Long  basicAmount;//basic_amount
	/**
	 * The underscore is part of the bean property name, so its accessors are getBasicAmount_Note
	 * and setBasicAmount_Note, and any mapping by property name must use that exact spelling.
	 */
	private String  basicAmount_Note;
	private Long  eliminationPeriod;
	private Long  limitCommAmount;
	private Long  secAmount;
	/**
	 * Like the other numeric fields it starts null, and unboxing it before it is set throws
	 * NullPointerException.
	 */
	private Long  secExcpetValue;
	private String  remark;//remark
	private String  orgCode;//org_code
	private String  createUser;//create_user
	private java.sql.Timestamp  createDate;//create_date
	private String  modifyUser;//modify_user
	private java.sql.Timestamp  modifyDate;//modify_date
	private String  delFlag;//del_flag
	/**
	 * Stored and returned unchanged; nothing here increments or compares it.
	 */
	private Long  dataVersion;//data_version
	
	
	
	
	
	public void setId(Long id)
	{
	this.id = id;
	}
	public Long getId()
	{
		return id;
	}
	public void setClaimInsureGroupProductId(Long claimInsureGroupProductId)
	{
	this.claimInsureGroupProductId = claimInsureGroupProductId;
	}
	public Long getClaimInsureGroupProductId()
	{
		return claimInsureGroupProductId;
	}
	public void setLiabId(Long liabId)
	{
	this.liabId = liabId;
	}
	public Long getLiabId()
	{
		return liabId;
	}
	public void setLiabName(String liabName)
	{
	this.liabName = liabName;
	}
	public String getLiabName()
	{
		return liabName;
	}
	public void setExceptAmount(Long exceptAmount)
	{
	this.exceptAmount = exceptAmount;
	}
	public Long getExceptAmount()
	{
		return exceptAmount;
	}
	public void setInsuredAmount(Long insuredAmount)
	{
	this.insuredAmount = insuredAmount;
	}
	public Long getInsuredAmount()
	{
		return insuredAmount;
	}
	public void setPremium(Long premium)
	{
	this.premium = premium;
	}
	public Long getPremium()
	{
		return premium;
	}
	public void setBasicAmount(Long basicAmount)
	{
	this.basicAmount = basicAmount;
	}
	public Long getBasicAmount()
	{
		return basicAmount;
	}
	
	/**
	 * Follows the field's own spelling, so a property lookup by name must use payRatel.
	 */
	public Long getPayRatel() {
		return payRatel;
	}
	public void setPayRatel(Long payRatel) {
		this.payRatel = payRatel;
	}
	public String getBasicAmount_Note() {
		return basicAmount_Note;
	}
	public void setBasicAmount_Note(String basicAmount_Note) {
		this.basicAmount_Note = basicAmount_Note;
	}
	public void setEliminationPeriod(Long eliminationPeriod)
	{
	this.eliminationPeriod = eliminationPeriod;
	}
	public Long getEliminationPeriod()
	{
		return eliminationPeriod;
	}
	public void setLimitCommAmount(Long limitCommAmount)
	{
	this.limitCommAmount = limitCommAmount;
	}
	public Long getLimitCommAmount()
	{
		return limitCommAmount;
	}
	public void setSecAmount(Long secAmount)
	{
	this.secAmount = secAmount;
	}
	public Long getSecAmount()
	{
		return secAmount;
	}
	public void setSecExcpetValue(Long secExcpetValue)
	{
	this.secExcpetValue = secExcpetValue;
	}
	public Long getSecExcpetValue()
	{
		return secExcpetValue;
	}
	public void setRemark(String remark)
	{
	this.remark = remark;
	}
	public String getRemark()
	{
		return remark;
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
		// Equality comes from EntityHelp.voEquals and stays paired with the hashCode below so
		// equal objects share a hash.
		return EntityHelp.voEquals(this, object);
	}
	
	
	/**
	 *  the hashCode is override
	 */
	public int hashCode()
	{
		// Must change together with equals; changing only one breaks hash-based collections of
		// these objects.
		return EntityHelp.voHashCode(this);
	}
	
	
	/**
	 * the clone is override
	 */
	public Object clone()
	{
		// Returns EntityHelp.voClone's result as Object without calling super.clone; callers cast
		// it back to ClaimInsureGroupPL.
		return EntityHelp.voClone(this);
	}
	
	
	/**
	 * the toString is override
	 */
	public String toString()
	{
		// Combines the class name and hex of the overridden hashCode with EntityHelp's text for
		// the fields.
		return super.toString()+":"+EntityHelp.voToString(this);
	}
	
	
}
