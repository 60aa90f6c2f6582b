/*
 * Unannotated holder of a policy's basic details: validity, holder and insure-end dates plus
 * policy code, salesperson name and department. Unlike the other entities here it has no equals or
 * hashCode and is not Serializable, so instances compare by identity.
 */
package com.calronix.ybt.change.entity;

import java.util.Date;

public class InsureBasicInfo {

	/**
	 * The dates are mutable java.util.Date objects, and the getters hand back the stored reference
	 * itself, so a caller changing a returned date changes this object.
	 */
	private Date validateDate;
	private Date holderDate;
	private Date insureEndDate;
	private String policyCode;
	private String salesName;
	private String departMent;
	
	
	//生效日期=>validateDate 
	//承保日期=>holderDate  
	//交费期间=>insureEndDate
	//投保编号=>policyCode  
	//业务员=>salesName   
    //部门=>departMent  
	public Date getValidateDate() {
		return validateDate;
	}
	public void setValidateDate(Date validateDate) {
		this.validateDate = validateDate;
	}
	public Date getHolderDate() {
		return holderDate;
	}
	public void setHolderDate(Date holderDate) {
		this.holderDate = holderDate;
	}
	public Date getInsureEndDate() {
		return insureEndDate;
	}
	public void setInsureEndDate(Date insureEndDate) {
		this.insureEndDate = insureEndDate;
	}
	public String getPolicyCode() {
		return policyCode;
	}
	public void setPolicyCode(String policyCode) {
		this.policyCode = policyCode;
	}
	
	public String getSalesName() {
		return salesName;
	}
	public void setSalesName(String salesName) {
		this.salesName = salesName;
	}
	public String getDepartMent() {
		return departMent;
	}
	public void setDepartMent(String departMent) {
		this.departMent = departMent;
	}

	
	
	
}
