/*
 * Holds the fields shared by the pushed group-policy message bodies and maps them to XML through
 * JAXB; being abstract, it is only bound through concrete subclasses. Access type NONE means only
 * the fields carrying @XmlElement are read or written, each under the element name given there
 * rather than the field name, so orgCode travels as OrganId. Equality, hashing, copying and text
 * output are all handed to EntityHelp, so subclasses inherit the same behaviour.
 */
package com.calronix.ybt.contract.entity;

import com.calronix.common.tools.base.utils.EntityHelp;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * 核心推送团单报文Body的共有部分（全量信息与分组信息）
 */
@XmlAccessorType(XmlAccessType.NONE)
public abstract class CommunicationPolicyBody implements Serializable {

	/**
	 * Fixed so that serialized instances stay readable after recompiling, as long as the field
	 * layout stays compatible.
	 */
	private static final long serialVersionUID = 1L;

	@XmlElement(name = "SendCode")
	private String sendCode; // 发送唯一标识（投保单号）

	@XmlElement(name = "PolicyId")
	private Long policyId; // 团险保单号

	@XmlElement(name = "policyCode")
	private String policyCode; // 保单编号

	@XmlElement(name = "HolderDate")
	private Date holderDate; // 投保日期

	@XmlElement(name = "ValidateDate")
	private Date validateDate; // 保单生效日期

	/**
	 * Kept as text, so the amount reaches callers exactly as written in the message; no numeric
	 * parsing or rounding is done here.
	 */
	@XmlElement(name = "InsuredAmount")
	private String insuredAmount; // 保险金额

	@XmlElement(name = "PlanMode")
	private String planMode; // 保险计划方式

	@XmlElement(name = "HiPlanId")
	private Long hiPlanId; // 保险方案ID

	@XmlElement(name = "HiValidateDate")
	private Date hiValidateDate; // 保险方案生效日期

	@XmlElement(name = "HiEndDate")
	private Date hiEndDate; // 保险方案失效日期

	@XmlElement(name = "OrganId")
	private String orgCode; // 机构

	/**
	 * Without a wrapper annotation each list entry is written as its own repeated PlanInfo element
	 * directly inside the body; a null list writes none.
	 */
	@XmlElement(name = "PlanInfo")
	private List<InsureGroup> insureGroups; // 方案

	@XmlElement(name = "BusinessType")
	private String businessType; // 业务类型，2为保全变更

	@XmlElement(name = "ChangeId")
	private String changeId; // 保全变更信息标识

	public String getSendCode() {
		return sendCode;
	}

	public void setSendCode(String sendCode) {
		this.sendCode = sendCode;
	}

	public Long getPolicyId() {
		return policyId;
	}

	public void setPolicyId(Long policyId) {
		this.policyId = policyId;
	}

	public String getPolicyCode() {
		return policyCode;
	}

	public void setPolicyCode(String policyCode) {
		this.policyCode = policyCode;
	}

	public Date getHolderDate() {
		return holderDate;
	}

	public void setHolderDate(Date holderDate) {
		this.holderDate = holderDate;
	}

	public Date getValidateDate() {
		return validateDate;
	}

	public void setValidateDate(Date validateDate) {
		this.validateDate = validateDate;
	}

	public String getInsuredAmount() {
		return insuredAmount;
	}

	public void setInsuredAmount(String insuredAmount) {
		this.insuredAmount = insuredAmount;
	}

	public String getPlanMode() {
		return planMode;
	}

	public void setPlanMode(String planMode) {
		this.planMode = planMode;
	}

	public Long getHiPlanId() {
		return hiPlanId;
	}

	public void setHiPlanId(Long hiPlanId) {
		this.hiPlanId = hiPlanId;
	}

	public Date getHiValidateDate() {
		return hiValidateDate;
	}

	public void setHiValidateDate(Date hiValidateDate) {
		this.hiValidateDate = hiValidateDate;
	}

	public Date getHiEndDate() {
		return hiEndDate;
	}

	public void setHiEndDate(Date hiEndDate) {
		this.hiEndDate = hiEndDate;
	}

	public String getOrgCode() {
		return orgCode;
	}

	public void setOrgCode(String orgCode) {
		this.orgCode = orgCode;
	}

	public List<InsureGroup> getInsureGroups() {
		return insureGroups;
	}

	public void setInsureGroups(List<InsureGroup> insureGroups) {
		this.insureGroups = insureGroups;
	}

	public String getBusinessType() {
		return businessType;
	}

	public void setBusinessType(String businessType) {
		this.businessType = businessType;
	}

	public String getChangeId() {
		return changeId;
	}

	public void setChangeId(String changeId) {
		this.changeId = changeId;
	}

	/**
	 * Equality and hashCode both go through EntityHelp; change them together so that equal objects
	 * keep equal hash codes.
	 */
	@Override
	public boolean equals(Object other) {
		return EntityHelp.voEquals(this, other);
	}

	@Override
	public int hashCode() {
		return EntityHelp.voHashCode(this);
	}

	/**
	 * Overrides Object.clone without calling super.clone, so no CloneNotSupportedException arises
	 * even though the class does not implement Cloneable.
	 */
	@Override
	public Object clone() {
		return EntityHelp.voClone(this);
	}

	@Override
	public String toString() {
		// super.toString() here is Object's class-name@hash form, so two equal objects usually
		// print with different prefixes.
		return super.toString() + ":" + EntityHelp.voToString(this);
	}
}
