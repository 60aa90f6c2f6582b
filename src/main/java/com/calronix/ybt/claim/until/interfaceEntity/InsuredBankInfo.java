/*
 * Serializable bank account record for an insured person: account holder name, certificate number
 * and type, account number and bank code, with pass-through accessors and no validation.
 */
package com.calronix.ybt.claim.until.interfaceEntity;

import java.io.Serializable;

/**
 * 被保险人银行账户信息
 */
public class InsuredBankInfo implements Serializable {


	private static final long serialVersionUID = 1787285332395080372L;
	/**
	 * 账户名
	 */
	private String accoName;
	/**
	 * 证件号
	 */
	private String certiCode;
	/**
	 * 证件类型:
	 * 1-身份证;2-护照;3-军官证;4-户口;5-驾驶证;6-警官证;7-学生证;8-组织机构代码证;9-工商登记号 l-营业执照;2-统一社会信用代码 
	 */
	private Long certiType;
	/**
	 * 银行账号
	 */
	private String bankAcount;
	/**
	 * 开户行
	 */
	private String bankCode;
	public String getCertiCode() {
		return certiCode;
	}
	public void setCertiCode(String certiCode) {
		this.certiCode = certiCode;
	}
	/**
	 * Certificate type is a numeric code, as listed on the field; the setter accepts any Long,
	 * including null, without checking it against that list.
	 */
	public Long getCertiType() {
		return certiType;
	}
	public void setCertiType(Long certiType) {
		this.certiType = certiType;
	}
	public String getBankAcount() {
		return bankAcount;
	}
	public void setBankAcount(String bankAcount) {
		this.bankAcount = bankAcount;
	}
	public String getAccoName() {
		return accoName;
	}
	public void setAccoName(String accoName) {
		this.accoName = accoName;
	}
	public String getBankCode() {
		return bankCode;
	}
	public void setBankCode(String bankCode) {
		this.bankCode = bankCode;
	}
}
