/*
 * Holds one product of an insured group with its list of ClaimInsureGroupPL children, making it
 * the middle level between ClaimInsureGroup and ClaimInsureGroupPL. It links upward through
 * claimInsureGroupId and downward through policyDummyLiab, while each child separately records
 * this product's id in claimInsureGroupProductId. Most fields are nullable wrappers, but
 * groupInfoAlId is a primitive long that starts at 0 and can never be null. Equality, hashing,
 * copying and text form are delegated to EntityHelp.
 */
package com.calronix.ybt.claim.entity;

import com.calronix.common.tools.base.utils.EntityHelp;

import java.util.List;

/**
 * 【责任产品】(Product Liab info)(PolicyDummyProduct Entity Object)
 * 
 */
public class ClaimInsureGroupProduct  implements java.io.Serializable
{

	/**
	 * Deserialization checks this value against the stream, so changing it makes previously
	 * serialized products unreadable.
	 */
	private static final long serialVersionUID = 689692754420079098L;
	// Fields
	private Long     id;//dummy_product_id
	/**
	 * Holds the owning group's id; nothing here checks it against the group whose dummyProduct
	 * list contains this object.
	 */
	private Long  claimInsureGroupId;//dummy_id
	private Long  productId;//product_id
	private String productCode;//产品代码
	private String productName;//产品名称
	private String  productNum;//product_num
	private Long  amount;//amount
	private Long  discountPrem;//discount_prem
	private Long  exceptValue;//except_value
	/**
	 * Separate from the payRatel of each ClaimInsureGroupPL child; no code here copies or checks
	 * one against the other.
	 */
	private Long  payRate;//pay_rate
	private String  fundsProvided;//funds_provided
	/**
	 * The start and end Timestamps are set independently, and no code here checks that the end
	 * falls after the start.
	 */
	private java.sql.Timestamp  insurValidateDate;//insur_validate_date
	private java.sql.Timestamp  insurEndDate;//insur_end_date
	private String  remark;//remark
	private String  orgCode;//org_code
	private String  createUser;//create_user
	private java.sql.Timestamp  createDate;//create_date
	private String  modifyUser;//modify_user
	private java.sql.Timestamp  modifyDate;//modify_date
	private String  delFlag;//del_flag
	private Long  dataVersion;//data_version
	/**
	 * The three formula fields are all Strings, including arithmeticId, unlike the Long productId,
	 * so any numeric comparison needs parsing by the caller.
	 */
	private String arithmeticCode;//公式代码
	private String arithmeticName;//公式名称
	/**
	 * Primitive long: a fresh object reads 0, so an unset value cannot be told apart from a real
	 * 0.
	 */
	private long groupInfoAlId;
	private String arithmeticId;//公式ID
	
	
	/**
	 * Null until setPolicyDummyLiab is called; callers iterating the children must check for null
	 * first.
	 */
	private List<ClaimInsureGroupPL> policyDummyLiab;//责任信息
	
	
	public String getArithmeticId() {
		return arithmeticId;
	}
	public void setArithmeticId(String arithmeticId) {
		this.arithmeticId = arithmeticId;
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
	public String getProductCode() {
		return productCode;
	}
	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}
	public String getProductName() {
		return productName;
	}
	public void setProductName(String productName) {
		this.productName = productName;
	}
	public void setId(Long id)
	{
	this.id = id;
	}
	public Long getId()
	{
		return id;
	}
	
	public List<ClaimInsureGroupPL> getPolicyDummyLiab() {
		return policyDummyLiab;
	}
	/**
	 * Keeps the caller's list object itself, so later additions or removals through either
	 * reference change this product's children.
	 */
	public void setPolicyDummyLiab(List<ClaimInsureGroupPL> policyDummyLiab) {
		this.policyDummyLiab = policyDummyLiab;
	}
	public void setClaimInsureGroupId(Long claimInsureGroupId)
	{
	this.claimInsureGroupId = claimInsureGroupId;
	}
	public Long getClaimInsureGroupId()
	{
		return claimInsureGroupId;
	}
	public void setProductId(Long productId)
	{
	this.productId = productId;
	}
	public Long getProductId()
	{
		return productId;
	}
	public void setProductNum(String productNum)
	{
	this.productNum = productNum;
	}
	public String getProductNum()
	{
		return productNum;
	}
	public void setAmount(Long amount)
	{
	this.amount = amount;
	}
	public Long getAmount()
	{
		return amount;
	}
	public void setDiscountPrem(Long discountPrem)
	{
	this.discountPrem = discountPrem;
	}
	public Long getDiscountPrem()
	{
		return discountPrem;
	}
	public void setExceptValue(Long exceptValue)
	{
	this.exceptValue = exceptValue;
	}
	public Long getExceptValue()
	{
		return exceptValue;
	}
	public void setPayRate(Long payRate)
	{
	this.payRate = payRate;
	}
	public Long getPayRate()
	{
		return payRate;
	}
	public void setFundsProvided(String fundsProvided)
	{
	this.fundsProvided = fundsProvided;
	}
	public String getFundsProvided()
	{
		return fundsProvided;
	}
	/**
	 * Stores the caller's Timestamp reference, so mutating that object later changes this
	 * product's start value too.
	 */
	public void setInsurValidateDate(java.sql.Timestamp insurValidateDate)
	{
	this.insurValidateDate = insurValidateDate;
	}
	public java.sql.Timestamp getInsurValidateDate()
	{
		return insurValidateDate;
	}
	public void setInsurEndDate(java.sql.Timestamp insurEndDate)
	{
	this.insurEndDate = insurEndDate;
	}
	public java.sql.Timestamp getInsurEndDate()
	{
		return insurEndDate;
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
	 * Returns 0 when never set, because the field is a primitive rather than a nullable Long.
	 */
	public long getGroupInfoAlId() {
		return groupInfoAlId;
	}
	/**
	 * Takes a primitive, so passing a null Long unboxes it and throws NullPointerException at the
	 * call site.
	 */
	public void setGroupInfoAlId(long groupInfoAlId) {
		this.groupInfoAlId = groupInfoAlId;
	}
	
	/**
	 *  the equals is override
	 */
	public boolean equals(Object object)
	{
		// Equality comes from EntityHelp.voEquals and stays paired with the hashCode below so
		// equal products share a hash.
		return EntityHelp.voEquals(this, object);
	}
	
	
	/**
	 *  the hashCode is override
	 */
	public int hashCode()
	{
		// Changing this without equals, or the reverse, breaks hash-based collections of products.
		return EntityHelp.voHashCode(this);
	}
	
	
	/**
	 * the clone is override
	 */
	public Object clone()
	{
		// Returns EntityHelp.voClone's result as Object without calling super.clone; callers cast
		// it back to ClaimInsureGroupProduct.
		return EntityHelp.voClone(this);
	}
	
	
	/**
	 * the toString is override
	 */
	public String toString()
	{
		// Prefixes EntityHelp's field text with the class name, @ and the hex of the overridden
		// hashCode, then a colon.
		return super.toString()+":"+EntityHelp.voToString(this);
	}
	
	
}
