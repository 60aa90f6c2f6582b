/*
 * Holds one set of proposal details entered by a user as flat string properties: the insured's
 * identity and contact data, links to a main insured, job, beneficiary, the original and new
 * billing bank accounts, and five hospital slots. Each private field is read and written only
 * through its getter and setter pair. No value is validated, converted or defaulted, so an unset
 * field reads as null. The class is Serializable and every field is a String, so a whole record
 * can pass through Java serialization as it is.
 */
package com.calronix.ybt.change.entity.utils;

import java.io.Serializable;

/**
 * 用于保存用户输入投保单信息
 * 
 *
 */
public class NewbizRealized implements Serializable{
	

	/**
	 * 被保人保单号
	 */
	private String insuredNum;
	/**
	 * 客户号码
	 */
	private String customerNo;
	/**
	 * 虚拟号
	 */
	private String dummyNum;
	/**
	 * 姓名
	 */
	private String realName;
	/**
	 * 性别
	 */
	private String gender;
	/**
	 * 生日
	 */
	private String birthday;
	/**
	 * 手机
	 */
	private String ceil;
	/**
	 * 邮箱地址
	 */
	private String email;
	/**
	 * 证件类型
	 */
	private String certiType;
	/**
	 * 证件号码
	 */
	private String certiCode;
	/**
	 * 单位编号
	 */
	private String organId;
	/**
	 * 是否退休
	 */
	private String retired;
	/**
	 * 联合被保人
	 */
	private String jointInsured;
	/**
	 * 主文被保人
	 */
	private String mainInsuredName;
	/**
	 * 主文被保人证件号码
	 */
	private String mainInsuredCertiCode;
	/**
	 * 主文被保人
	 */
	private String mainInsuredName1;
	/**
	 * 主文被保人证件号码
	 */
	private String mainInsuredCertiCode2;
	/**
	 * 与主文被保人关系
	 */
	private String relaitonMain;
	/**
	 * 主文被保人保单号
	 */
	private String mainInsuredNum;
	/**
	 * 职业类别
	 */
	private String jobCode;
	/**
	 * 法定受益人
	 */
	private String legalBene;
	/**
	 * 受益人姓名
	 */
	private String beneName;
	/**
	 * 受益人关系
	 */
	private String beneRelation;
	/**
	 * 原账单银行编号
	 */
	private String bankCode;
	/**
	 * 原账单银行账户
	 */
	private String bankAccount;
	/**
	 * 新账单银行编号
	 */
	private String newbizBankCode;
	/**
	 * 新账单银行账户
	 */
	private String newbizBankAccount;
	/**
	 * 银行账户户名
	 */
	private String bankAccountName;
	/**
	 * 银行开户人证件类型
	 */
	private String bankCertiType;
	/**
	 * 银行开户人证件号码
	 */
	private String bankCertiCode;
	/**
	 * 医院
	 */
	private String hospital1;
	/**
	 * 医院
	 */
	private String hospital2;
	/**
	 * 医院
	 */
	private String hospital3;
	/**
	 * 医院
	 */
	private String hospital4;
	/**
	 * 医院
	 */
	private String hospital5;
	/**
	 * Returns the insured's policy number exactly as stored; it stays null until setInsuredNum is
	 * called, because no constructor or initializer fills any field.
	 */
	public String getInsuredNum() {
		return insuredNum;
	}
	public void setInsuredNum(String insuredNum) {
		this.insuredNum = insuredNum;
	}
	public String getCustomerNo() {
		return customerNo;
	}
	public void setCustomerNo(String customerNo) {
		this.customerNo = customerNo;
	}
	public String getDummyNum() {
		return dummyNum;
	}
	public void setDummyNum(String dummyNum) {
		this.dummyNum = dummyNum;
	}
	public String getRealName() {
		return realName;
	}
	/**
	 * Stores the name verbatim: no trimming, length check or null check happens here, so whatever
	 * the caller passes is what getRealName returns.
	 */
	public void setRealName(String realName) {
		this.realName = realName;
	}
	public String getGender() {
		return gender;
	}
	public void setGender(String gender) {
		this.gender = gender;
	}
	/**
	 * The birthday is kept as text, so its format is whatever the caller supplied; any date
	 * parsing or range check has to happen where the value is used.
	 */
	public String getBirthday() {
		return birthday;
	}
	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}
	public String getCeil() {
		return ceil;
	}
	public void setCeil(String ceil) {
		this.ceil = ceil;
	}
	public String getEmail() {
		return email;
	}
	public void setEmail(String email) {
		this.email = email;
	}
	public String getCertiType() {
		return certiType;
	}
	public void setCertiType(String certiType) {
		this.certiType = certiType;
	}
	public String getCertiCode() {
		return certiCode;
	}
	public void setCertiCode(String certiCode) {
		this.certiCode = certiCode;
	}
	public String getOrganId() {
		return organId;
	}
	public void setOrganId(String organId) {
		this.organId = organId;
	}
	/**
	 * The retired value is a String rather than a boolean, so which strings mean yes or no is
	 * decided by the code that sets and reads it.
	 */
	public String getRetired() {
		return retired;
	}
	public void setRetired(String retired) {
		this.retired = retired;
	}
	public String getJointInsured() {
		return jointInsured;
	}
	public void setJointInsured(String jointInsured) {
		this.jointInsured = jointInsured;
	}
	/**
	 * This is the first main-insured name; it pairs with mainInsuredCertiCode and is fully
	 * independent of mainInsuredName1, so setting one pair never changes the other.
	 */
	public String getMainInsuredName() {
		return mainInsuredName;
	}
	public void setMainInsuredName(String mainInsuredName) {
		this.mainInsuredName = mainInsuredName;
	}
	public String getMainInsuredCertiCode() {
		return mainInsuredCertiCode;
	}
	public void setMainInsuredCertiCode(String mainInsuredCertiCode) {
		this.mainInsuredCertiCode = mainInsuredCertiCode;
	}
	/**
	 * Second main-insured name slot, paired by position with mainInsuredCertiCode2 rather than by
	 * a matching suffix; callers must keep the two slots consistent themselves.
	 */
	public String getMainInsuredName1() {
		return mainInsuredName1;
	}
	public void setMainInsuredName1(String mainInsuredName1) {
		this.mainInsuredName1 = mainInsuredName1;
	}
	public String getMainInsuredCertiCode2() {
		return mainInsuredCertiCode2;
	}
	public void setMainInsuredCertiCode2(String mainInsuredCertiCode2) {
		this.mainInsuredCertiCode2 = mainInsuredCertiCode2;
	}
	/**
	 * The property name follows the accessor spelling, so anything that maps properties by
	 * JavaBeans getter name sees it as relaitonMain.
	 */
	public String getRelaitonMain() {
		return relaitonMain;
	}
	public void setRelaitonMain(String relaitonMain) {
		this.relaitonMain = relaitonMain;
	}
	public String getMainInsuredNum() {
		return mainInsuredNum;
	}
	public void setMainInsuredNum(String mainInsuredNum) {
		this.mainInsuredNum = mainInsuredNum;
	}
	public String getJobCode() {
		return jobCode;
	}
	public void setJobCode(String jobCode) {
		this.jobCode = jobCode;
	}
	/**
	 * Nothing here keeps legalBene consistent with beneName and beneRelation; all three can be set
	 * together or left null independently.
	 */
	public String getLegalBene() {
		return legalBene;
	}
	public void setLegalBene(String legalBene) {
		this.legalBene = legalBene;
	}
	public String getBeneName() {
		return beneName;
	}
	public void setBeneName(String beneName) {
		this.beneName = beneName;
	}
	public String getBeneRelation() {
		return beneRelation;
	}
	public void setBeneRelation(String beneRelation) {
		this.beneRelation = beneRelation;
	}
	/**
	 * Returns the original billing bank code; the new account is held separately in newbizBankCode
	 * and newbizBankAccount, so reading the new account needs those getters.
	 */
	public String getBankCode() {
		return bankCode;
	}
	public void setBankCode(String bankCode) {
		this.bankCode = bankCode;
	}
	public String getBankAccount() {
		return bankAccount;
	}
	public void setBankAccount(String bankAccount) {
		this.bankAccount = bankAccount;
	}
	public String getNewbizBankCode() {
		return newbizBankCode;
	}
	/**
	 * Setting the new bank code leaves bankCode untouched, so the old and new billing banks can
	 * both be held at once.
	 */
	public void setNewbizBankCode(String newbizBankCode) {
		this.newbizBankCode = newbizBankCode;
	}
	public String getNewbizBankAccount() {
		return newbizBankAccount;
	}
	public void setNewbizBankAccount(String newbizBankAccount) {
		this.newbizBankAccount = newbizBankAccount;
	}
	/**
	 * Only one holder name and one holder certificate type and code exist, shared by the old and
	 * the new account rather than kept per account.
	 */
	public String getBankAccountName() {
		return bankAccountName;
	}
	public void setBankAccountName(String bankAccountName) {
		this.bankAccountName = bankAccountName;
	}
	public String getBankCertiType() {
		return bankCertiType;
	}
	public void setBankCertiType(String bankCertiType) {
		this.bankCertiType = bankCertiType;
	}
	public String getBankCertiCode() {
		return bankCertiCode;
	}
	public void setBankCertiCode(String bankCertiCode) {
		this.bankCertiCode = bankCertiCode;
	}
	/**
	 * Hospitals use five fixed slots instead of a collection: unused slots stay null and a sixth
	 * hospital has nowhere to go.
	 */
	public String getHospital1() {
		return hospital1;
	}
	public void setHospital1(String hospital1) {
		this.hospital1 = hospital1;
	}
	public String getHospital2() {
		return hospital2;
	}
	public void setHospital2(String hospital2) {
		this.hospital2 = hospital2;
	}
	public String getHospital3() {
		return hospital3;
	}
	public void setHospital3(String hospital3) {
		this.hospital3 = hospital3;
	}
	public String getHospital4() {
		return hospital4;
	}
	public void setHospital4(String hospital4) {
		this.hospital4 = hospital4;
	}
	public String getHospital5() {
		return hospital5;
	}
	public void setHospital5(String hospital5) {
		this.hospital5 = hospital5;
	}
	
	
}
