/*
 * Row holder for a per-case accident-person export, with 21 String fields. When used with
 * ExcelRows.writeRow, each non-static field becomes a column in declared order and is read through
 * its public get getter. The header array must therefore list these 21 columns in the same order.
 */
package com.calronix.ybt.claim.until.export.Entity;

/**
 * 理赔－－分单事故者导出 (列顺序同导出表头)
 */
public class ClaimSingAccidentExport {

	private String singleCode;	//分单案件号
	private String name;	//姓名
	private String gender;	//性别
	private String idType;	//证件类型
	private String idNumber;	//证件号码
	private String birthday;	//出生日期
	private String phone;	//联系电话
	/**
	 * email gives the getter getEmail. Renaming the field without renaming the getter makes the
	 * reflective lookup fail.
	 */
	private String email;	//Email
	/**
	 * Fields that share names with ClaimAccidentExport do not share column positions; here
	 * accidentDate is the ninth column.
	 */
	private String accidentDate;	//事故时间
	/**
	 * whetherJoinIns is written verbatim as text; no yes/no mapping happens here.
	 */
	private String whetherJoinIns;	//是否主被保险人
	private String mainInsureName;	//主被保险人
	private String payType;	//给付方式
	/**
	 * vip maps to getVip. A boolean-style isVip getter would also be found, because the lookup
	 * falls back to is.
	 */
	private String vip;	//VIP等级
	private String payeeDangerRelations;	//领款人与受益人关系
	private String accountName;	//账户姓名
	private String accountIdType;	//账户所有人证件类型
	private String accountIdNumber;	//账户所有人证件号码
	private String customerBank;	//客户银行
	private String accountNumber;	//账号
	/**
	 * The total is text, so it lands in a text cell rather than a numeric one.
	 */
	private String compensationAmount;	//总赔付金额
	/**
	 * remark is the last column. Any field added after it becomes an extra column beyond the
	 * headers unless the headers grow too.
	 */
	private String remark;	//备注

	public String getSingleCode() {
		return singleCode;
	}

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

	public String getBirthday() {
		return birthday;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getAccidentDate() {
		return accidentDate;
	}

	public void setAccidentDate(String accidentDate) {
		this.accidentDate = accidentDate;
	}

	public String getWhetherJoinIns() {
		return whetherJoinIns;
	}

	public void setWhetherJoinIns(String whetherJoinIns) {
		this.whetherJoinIns = whetherJoinIns;
	}

	public String getMainInsureName() {
		return mainInsureName;
	}

	public void setMainInsureName(String mainInsureName) {
		this.mainInsureName = mainInsureName;
	}

	public String getPayType() {
		return payType;
	}

	public void setPayType(String payType) {
		this.payType = payType;
	}

	public String getVip() {
		return vip;
	}

	/**
	 * Like every getter here, this one must stay public, because getValue uses getMethod, which
	 * sees only public methods.
	 */
	public void setVip(String vip) {
		this.vip = vip;
	}

	public String getPayeeDangerRelations() {
		return payeeDangerRelations;
	}

	public void setPayeeDangerRelations(String payeeDangerRelations) {
		this.payeeDangerRelations = payeeDangerRelations;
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

	public String getCompensationAmount() {
		return compensationAmount;
	}

	public void setCompensationAmount(String compensationAmount) {
		this.compensationAmount = compensationAmount;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

}
