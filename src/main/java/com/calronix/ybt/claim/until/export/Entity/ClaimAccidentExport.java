/*
 * Row holder for a claim accident-person export, with 29 String fields and one column per field.
 * When passed to ExcelRows.writeRow, columns are found by reflecting over the declared fields and
 * calling get plus the capitalised field name. Field order therefore sets column order, and each
 * field needs a matching public getter.
 */
package com.calronix.ybt.claim.until.export.Entity;

/**
 * 理赔－－事故者导出 (列顺序同导出表头)
 */
public class ClaimAccidentExport {

	/**
	 * Adding, removing or reordering fields shifts every later column, so the header array used
	 * with this class must change in step. There are no static fields, so every field here becomes
	 * a column.
	 */
	private String orgName;	//机构名称
	private String policyCode;	//保单号码
	private String batchCode;	//批次案件号
	private String singleCode;	//分单案件号
	private String name;	//姓名
	private String gender;	//性别
	/**
	 * Dates here are preformatted strings, so writeRow's Date branch never applies and the text
	 * goes into the cell unchanged.
	 */
	private String birthday;	//出生日期
	private String idType;	//证件类型
	private String idNumber;	//证件号码
	private String payeeDangerRelations;	//领款人与受益人关系
	private String payType;	//给付方式
	private String phone;	//联系电话
	private String customerBank;	//客户银行
	private String accountNumber;	//账号
	private String accountName;	//账户姓名
	private String accountIdType;	//账户所有人证件类型
	private String accountIdNumber;	//账户所有人证件号码
	/**
	 * validateDate through signDate are also text. A null value becomes an empty cell, not an
	 * error.
	 */
	private String validateDate;	//生效日期
	private String endDate;	//终止日期
	private String accidentDate;	//出险日期
	private String claimAcceptDate;	//受理日期
	private String signDate;	//签批日期
	private String auditUser;	//审核人
	private String signUser;	//签批人
	/**
	 * Amounts are strings too, so writeRow writes them as text cells; only Number values get
	 * numeric cells.
	 */
	private String declaredAmount;	//申报金额
	private String adjustmentAmount;	//理算金额
	private String compensationAmount;	//赔付金额
	private String productName;	//险种名称
	private String liabName;	//责任名称

	/**
	 * Getter names must stay as get plus the capitalised field name. writeRow looks them up that
	 * way and throws IllegalStateException if neither a get nor an is getter exists.
	 */
	public String getOrgName() {
		return orgName;
	}

	/**
	 * No setter validates its input. Blank or null values pass straight through to the cell.
	 */
	public void setOrgName(String orgName) {
		this.orgName = orgName;
	}

	public String getPolicyCode() {
		return policyCode;
	}

	public void setPolicyCode(String policyCode) {
		this.policyCode = policyCode;
	}

	public String getBatchCode() {
		return batchCode;
	}

	public void setBatchCode(String batchCode) {
		this.batchCode = batchCode;
	}

	public String getSingleCode() {
		return singleCode;
	}

	/**
	 * The export itself never calls setters; it only reads through getters.
	 */
	public void setSingleCode(String singleCode) {
		this.singleCode = singleCode;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getGender() {
		return gender;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public String getBirthday() {
		return birthday;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public String getIdType() {
		return idType;
	}

	public void setIdType(String idType) {
		this.idType = idType;
	}

	public String getIdNumber() {
		return idNumber;
	}

	public void setIdNumber(String idNumber) {
		this.idNumber = idNumber;
	}

	/**
	 * getPayeeDangerRelations must keep exactly this spelling so it matches the field
	 * payeeDangerRelations in the reflective lookup.
	 */
	public String getPayeeDangerRelations() {
		return payeeDangerRelations;
	}

	public void setPayeeDangerRelations(String payeeDangerRelations) {
		this.payeeDangerRelations = payeeDangerRelations;
	}

	public String getPayType() {
		return payType;
	}

	public void setPayType(String payType) {
		this.payType = payType;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getCustomerBank() {
		return customerBank;
	}

	public void setCustomerBank(String customerBank) {
		this.customerBank = customerBank;
	}

	public String getAccountNumber() {
		return accountNumber;
	}

	public void setAccountNumber(String accountNumber) {
		this.accountNumber = accountNumber;
	}

	public String getAccountName() {
		return accountName;
	}

	public void setAccountName(String accountName) {
		this.accountName = accountName;
	}

	public String getAccountIdType() {
		return accountIdType;
	}

	public void setAccountIdType(String accountIdType) {
		this.accountIdType = accountIdType;
	}

	public String getAccountIdNumber() {
		return accountIdNumber;
	}

	public void setAccountIdNumber(String accountIdNumber) {
		this.accountIdNumber = accountIdNumber;
	}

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

	public String getAccidentDate() {
		return accidentDate;
	}

	public void setAccidentDate(String accidentDate) {
		this.accidentDate = accidentDate;
	}

	public String getClaimAcceptDate() {
		return claimAcceptDate;
	}

	public void setClaimAcceptDate(String claimAcceptDate) {
		this.claimAcceptDate = claimAcceptDate;
	}

	public String getSignDate() {
		return signDate;
	}

	public void setSignDate(String signDate) {
		this.signDate = signDate;
	}

	public String getAuditUser() {
		return auditUser;
	}

	public void setAuditUser(String auditUser) {
		this.auditUser = auditUser;
	}

	public String getSignUser() {
		return signUser;
	}

	public void setSignUser(String signUser) {
		this.signUser = signUser;
	}

	public String getDeclaredAmount() {
		return declaredAmount;
	}

	public void setDeclaredAmount(String declaredAmount) {
		this.declaredAmount = declaredAmount;
	}

	public String getAdjustmentAmount() {
		return adjustmentAmount;
	}

	public void setAdjustmentAmount(String adjustmentAmount) {
		this.adjustmentAmount = adjustmentAmount;
	}

	public String getCompensationAmount() {
		return compensationAmount;
	}

	public void setCompensationAmount(String compensationAmount) {
		this.compensationAmount = compensationAmount;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	/**
	 * The last two fields become the last two columns: product name, then liability name.
	 */
	public String getLiabName() {
		return liabName;
	}

	public void setLiabName(String liabName) {
		this.liabName = liabName;
	}

}
