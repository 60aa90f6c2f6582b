/*
 * Holds the basic data of one insurance product, including its premiums and its effective and end
 * dates, all as Strings. Getters and setters store and return values unchanged, so no arithmetic,
 * parsing or date check happens here.
 */
package com.calronix.ybt.change.entity.utils;

/**
 * 产品信息
 * 基本信息
 * 
 *
 */
public class Product {
	/*产品代码*/
	private String productId;
	/*主险编码*/
	private String internalId;
	/*险种名称*/
	private String productName;
	/*优惠保费*/
	private String discountPrem;
	/*生效日期*/
	private String validateDate;
	/*到期日期*/
	private String endDate;
	/*加收保费*/
	private String addPremium;
	/*转入保费*/
	private String transPremium;
	public String getProductId() {
		return productId;
	}
	public void setProductId(String productId) {
		this.productId = productId;
	}
	public String getInternalId() {
		return internalId;
	}
	public void setInternalId(String internalId) {
		this.internalId = internalId;
	}
	public String getProductName() {
		return productName;
	}
	public void setProductName(String productName) {
		this.productName = productName;
	}
	/**
	 * The discount premium is text; convert it to a number before combining it with addPremium or
	 * transPremium.
	 */
	public String getDiscountPrem() {
		return discountPrem;
	}
	public void setDiscountPrem(String discountPrem) {
		this.discountPrem = discountPrem;
	}
	/**
	 * The effective date and endDate are separate strings, and nothing checks that the end date
	 * falls after the effective date.
	 */
	public String getValidateDate() {
		return validateDate;
	}
	public void setValidateDate(String validateDate) {
		this.validateDate = validateDate;
	}
	public String getEndDate() {
		return endDate;
	}
	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}
	public String getAddPremium() {
		return addPremium;
	}
	public void setAddPremium(String addPremium) {
		this.addPremium = addPremium;
	}
	public String getTransPremium() {
		return transPremium;
	}
	public void setTransPremium(String transPremium) {
		this.transPremium = transPremium;
	}
	
	
}
