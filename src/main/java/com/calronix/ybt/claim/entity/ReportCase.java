/*
 * JAXB-bound "reportCase" element used for a group split-case query. It carries the organ and
 * policy codes, the applicant and main insured, the receipt number, the claimant's relation, name,
 * gender and certificate, the accident time, and the payout bank details. Only fields marked
 * @XmlElement take part in XML because the access type is NONE. The class does not override equals
 * or hashCode, so two instances with the same values are still unequal.
 */
package com.calronix.ybt.claim.entity;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * 团险分案号查询
 * 
 */
@XmlRootElement(name = "reportCase")
@XmlAccessorType(XmlAccessType.NONE)
public class ReportCase implements Serializable{

	/**
	 * Explicit version constant, so field changes do not alter the serialized version.
	 */
	private static final long serialVersionUID = -58117345805923210L;
	/**
	 * 数据库id
	 */
	private Long id;
	
	/**
	 * Every element name matches its field name exactly, and tags are case-sensitive, so renaming
	 * a field's annotation changes the expected XML.
	 */
	@XmlElement(name="organId")
	private String organId;
	/**
	 * 保单号
	 */
	@XmlElement(name="policyCode")
	private String policyCode;
	
	@XmlElement(name="relationId")
	private String relationId;
	
	@XmlElement(name="applyName")
	private String applyName;
	
	@XmlElement(name="mainInsurant")
	private String mainInsurant;
	
	@XmlElement(name="receiptNum")
	private String receiptNum;
	
	/**
	 * 与出险人关系
	 */
	@XmlElement(name="relationWithBene")
	private String relationWithBene;
	
	/**
	 * This tag is all lowercase, claimername, unlike the camel-case claimerGender, so a message
	 * that sends claimerName leaves this field null.
	 */
	@XmlElement(name="claimername")
	private String claimername;
	
	/**
	 * 性别
	 */
	@XmlElement(name="claimerGender")
	private String claimerGender;
	
	/**
	 * 证件类型
	 */
	@XmlElement(name="certiType")
	private String certiType;
	
	@XmlElement(name="certiCode")
	private String certiCode;
	
	/**
	 * The accident time is bound as a raw String, so JAXB does no date parsing, and whatever
	 * format arrives is stored unchanged.
	 */
	@XmlElement(name="accidentTime")
	private String accidentTime;
	
	@XmlElement(name="payMode")
	private String payMode;
	
	@XmlElement(name="bankCode")
	private String bankCode;
	
	/**
	 * The bank account and holder fields are plain text with no format checks here.
	 */
	@XmlElement(name="bankAccount")
	private String bankAccount;
	
	@XmlElement(name="bankAccountName")
	private String bankAccountName;
	
	@XmlElement(name="bankCertiType")
	private String bankCertiType;
	
	@XmlElement(name="bankCertiCode")
	private String bankCertiCode;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getPolicyCode() {
		return policyCode;
	}

	public void setPolicyCode(String policyCode) {
		this.policyCode = policyCode;
	}

	public String getRelationId() {
		return relationId;
	}

	public void setRelationId(String relationId) {
		this.relationId = relationId;
	}

	public String getApplyName() {
		return applyName;
	}

	public void setApplyName(String applyName) {
		this.applyName = applyName;
	}

	public String getMainInsurant() {
		return mainInsurant;
	}

	public void setMainInsurant(String mainInsurant) {
		this.mainInsurant = mainInsurant;
	}

	public String getReceiptNum() {
		return receiptNum;
	}

	public void setReceiptNum(String receiptNum) {
		this.receiptNum = receiptNum;
	}

	public String getRelationWithBene() {
		return relationWithBene;
	}

	public void setRelationWithBene(String relationWithBene) {
		this.relationWithBene = relationWithBene;
	}

	public String getClaimername() {
		return claimername;
	}

	public void setClaimername(String claimername) {
		this.claimername = claimername;
	}

	public String getClaimerGender() {
		return claimerGender;
	}

	public void setClaimerGender(String claimerGender) {
		this.claimerGender = claimerGender;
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

	public String getAccidentTime() {
		return accidentTime;
	}

	public void setAccidentTime(String accidentTime) {
		this.accidentTime = accidentTime;
	}

	public String getPayMode() {
		return payMode;
	}

	public void setPayMode(String payMode) {
		this.payMode = payMode;
	}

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
	 * The class declares no constructor, so the implicit no-argument one is what JAXB uses; adding
	 * a constructor with parameters would remove it unless a no-argument one is also written.
	 */
	public String getOrganId() {
		return organId;
	}

	public void setOrganId(String organId) {
		this.organId = organId;
	}
	
	
}
