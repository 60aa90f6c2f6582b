/*
 * Carries one batch of claim-accident data: contacts, totals and flags as plain fields, plus a
 * list of OutAccidentsInfoList entries for the individual records. Every member is a simple getter
 * or setter with no validation, so values pass through exactly as set. The totals are Long
 * wrappers that can be null, and nothing ties them to the size of the list.
 */
package com.calronix.ybt.claim.until.interfaceEntity.out;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class structure. Adding or
 * removing members changes it, and instances serialized before the change can no longer be read
 * back.
 */
public class OutClaimInfo implements Serializable {
	
    private String serialNumber;
	
    private String organId;
	
	private String policyCode;         	//保单号
	
	private String insuredUnits;       	//交办单位
	
	private String operatorUser;       	//运营人员                            
	
	private String operatorPhone;      	//运营人员电话                        
	
	/**
	 * Unboxing a null total, for example in a comparison, throws NullPointerException. The totals
	 * are not checked against the list either: totalNumber 3 with five list entries is kept
	 * unchanged.
	 */
	private Long totalNumber;          	//总件数
	
	private Long totalNumBill;        	//就诊单据数  
	
	private Long totalNumData;          //数据包条数                       
	
	private String acquiringUser;      	//联系人             
	
	/**
	 * A String rather than a date type, so no date format is enforced here. OutProblem, by
	 * contrast, keeps its times as Timestamp.
	 */
	private String receiptDate;        	//接收时间                        
	
	private String acquiringUserPhone; 	//联系人电话                        
	
	private String acquiringUserEmail; 	//联系人邮箱                        
	
	private String salesman;           	//销售人员                                                
	
	private String businessPhone;      	//销售人员电话                        
	
	private String businessEmail;      	//销售人员邮箱                        
	
	private String remark;             	//备注                            
	
	/**
	 * Kept as a String, so the values that mean yes or no are a convention shared by writers and
	 * readers, not something this class checks.
	 */
	private String shunting;           	//是否分流件                   
	
	/**
	 * The setter stores the given list and the getter returns that same reference. Changes made
	 * through either are seen by this object, and the field is null until set.
	 */
	private List<OutAccidentsInfoList> outAccidentsInfoList;
	
	public List<OutAccidentsInfoList> getOutAccidentsInfoList() {
		return outAccidentsInfoList;
	}

	public void setOutAccidentsInfoList(
			List<OutAccidentsInfoList> outAccidentsInfoList) {
		this.outAccidentsInfoList = outAccidentsInfoList;
	}

	public String getSerialNumber() {
		return serialNumber;
	}

	public void setSerialNumber(String serialNumber) {
		this.serialNumber = serialNumber;
	}

	public String getPolicyCode() {
		return policyCode;
	}

	public void setPolicyCode(String policyCode) {
		this.policyCode = policyCode;
	}

	public String getInsuredUnits() {
		return insuredUnits;
	}

	public void setInsuredUnits(String insuredUnits) {
		this.insuredUnits = insuredUnits;
	}

	public String getOperatorUser() {
		return operatorUser;
	}

	public void setOperatorUser(String operatorUser) {
		this.operatorUser = operatorUser;
	}

	public String getOperatorPhone() {
		return operatorPhone;
	}

	public void setOperatorPhone(String operatorPhone) {
		this.operatorPhone = operatorPhone;
	}

	public Long getTotalNumber() {
		return totalNumber;
	}

	public void setTotalNumber(Long totalNumber) {
		this.totalNumber = totalNumber;
	}

	public Long getTotalNumBill() {
		return totalNumBill;
	}

	public void setTotalNumBill(Long totalNumBill) {
		this.totalNumBill = totalNumBill;
	}

	public Long getTotalNumData() {
		return totalNumData;
	}

	public void setTotalNumData(Long totalNumData) {
		this.totalNumData = totalNumData;
	}

	public String getAcquiringUser() {
		return acquiringUser;
	}

	public void setAcquiringUser(String acquiringUser) {
		this.acquiringUser = acquiringUser;
	}

	public String getReceiptDate() {
		return receiptDate;
	}

	public void setReceiptDate(String receiptDate) {
		this.receiptDate = receiptDate;
	}

	public String getAcquiringUserPhone() {
		return acquiringUserPhone;
	}

	public void setAcquiringUserPhone(String acquiringUserPhone) {
		this.acquiringUserPhone = acquiringUserPhone;
	}

	public String getAcquiringUserEmail() {
		return acquiringUserEmail;
	}

	public void setAcquiringUserEmail(String acquiringUserEmail) {
		this.acquiringUserEmail = acquiringUserEmail;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getOrganId() {
		return organId;
	}

	public void setOrganId(String organId) {
		this.organId = organId;
	}

	public String getSalesman() {
		return salesman;
	}

	public void setSalesman(String salesman) {
		this.salesman = salesman;
	}

	public String getBusinessPhone() {
		return businessPhone;
	}

	public void setBusinessPhone(String businessPhone) {
		this.businessPhone = businessPhone;
	}

	public String getBusinessEmail() {
		return businessEmail;
	}

	public void setBusinessEmail(String businessEmail) {
		this.businessEmail = businessEmail;
	}

	public String getShunting() {
		return shunting;
	}

	public void setShunting(String shunting) {
		this.shunting = shunting;
	}
	
}
