/*
 * Maps the Body element of a policy message: policy identifiers and dates, the plan window,
 * business and change identifiers, and a list of plan entries that JAXB binds from repeated
 * PlanInfo elements. With access type NONE, only the @XmlElement fields cross the XML boundary,
 * while state, remark, audit columns, agent and company details and cSValidateDate live only in
 * Java. Equality, hashing, cloning and the field text of toString are all delegated to EntityHelp.
 */
package com.calronix.ybt.contract.entity;

import com.calronix.common.tools.base.utils.EntityHelp;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.Date;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Root element Body; the unannotated fields are never filled by unmarshalling and are never
 * written out by marshalling, so they must be set by Java code.
 */
@XmlAccessorType(XmlAccessType.NONE)
@XmlRootElement(name = "Body")
public class InsureInfo implements Serializable{

	private static final long serialVersionUID = -5811717096805923210L;

	private Long id;
	
	@XmlElement( name = "SendCode" )
	private String sendCode; // 发送唯一标识
	
	@XmlElement( name = "PolicyId" )
	private Long policyId; // 团险保单号
	
	/**
	 * The element name starts with a lowercase p, and since JAXB compares names case-sensitively,
	 * an element spelled PolicyCode would be ignored.
	 */
	@XmlElement( name = "policyCode" )
	private String policyCode; // 保单编号
	
	/**
	 * No adapter is attached, so the Date fields use JAXB's default java.util.Date mapping to
	 * xs:dateTime.
	 */
	@XmlElement( name = "HolderDate" )
	private Date holderDate; // 投保日期
	
	@XmlElement( name = "ValidateDate" )
	private Date validateDate; // 保单生效日期
	
	/**
	 * Kept as a String here, while the liability entity holds its InsuredAmount as a Long; this
	 * class does no parsing of it.
	 */
	@XmlElement( name = "InsuredAmount" )
	private String insuredAmount;
	
	@XmlElement( name = "PlanMode" )
	private String planMode; // 保险计划方式
	
	@XmlElement( name = "HiPlanId" )
	private Long hiPlanId; // 保险方案ID
	
	@XmlElement( name = "HiValidateDate" )
	private Date hiValidateDate; // 保险方案生效日期
	
	@XmlElement( name = "HiEndDate" )
	private Date hiEndDate; // 保险方案失效日期

	@XmlElement( name = "BusinessType" )
	private String businessType;

	@XmlElement( name = "BusinessID" )
	private String businessId;

	@XmlElement( name = "ChangeId" )
	private String changeId;

	@XmlElement( name = "ReturnYOrN" )
	private String returnYOrN;
	
	private String state; // 状态
	
	private String remark;
	
	/**
	 * The Java field orgCode is read from and written to the element OrganId.
	 */
	@XmlElement( name = "OrganId" )
	private String orgCode;
	
	private String createUser;
	
	private java.sql.Timestamp createDate;
	
	private String modifyUser;
	
	private java.sql.Timestamp modifyDate;
	
	private String delFlag;
	
	private Long dataVersion;
	
	/**
	 * Each list item is bound as one repeated PlanInfo element directly under Body, with no
	 * wrapper element around the list.
	 */
	@XmlElement( name = "PlanInfo" )
	private List<InsureGroup> insureGroups; // 方案
	
	private Date endDate;//保单失效日期
	
	private String agentCode; //	业务员工号
	private String agentName; //	业务员姓名
	private String companyId; //	投保公司ID
	private String companyName; //	投保公司名称
	private Date cSValidateDate;
	
	public Date getEndDate() {
		return endDate;
	}
	
	public String getBusinessId() {
		return businessId;
	}

	public void setBusinessId(String businessId) {
		this.businessId = businessId;
	}

	public Date getcSValidateDate() {
		return cSValidateDate;
	}

	public void setcSValidateDate(Date cSValidateDate) {
		this.cSValidateDate = cSValidateDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}
	
	public String getAgentCode() {
		return agentCode;
	}

	public void setAgentCode(String agentCode) {
		this.agentCode = agentCode;
	}

	public String getAgentName() {
		return agentName;
	}

	public void setAgentName(String agentName) {
		this.agentName = agentName;
	}

	public String getCompanyId() {
		return companyId;
	}

	public void setCompanyId(String companyId) {
		this.companyId = companyId;
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}


	public void setId(Long id) {
		this.id = id;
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

	public Long getId() {
		return id;
	}

	public String getReturnYOrN() {
		return returnYOrN;
	}

	public void setReturnYOrN(String returnYOrN) {
		this.returnYOrN = returnYOrN;
	}

	public void setSendCode(String sendCode) {
		this.sendCode = sendCode;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getSendCode() {
		return sendCode;
	}
	
	public void setPolicyId(Long policyId) {
		this.policyId = policyId;
	}

	public Long getPolicyId() {
		return policyId;
	}
	
	public void setPolicyCode(String policyCode) {
		this.policyCode = policyCode;
	}

	public String getPolicyCode() {
		return policyCode;
	}
	
	public void setHolderDate(Date holderDate) {
		this.holderDate = holderDate;
	}

	public Date getHolderDate() {
		return holderDate;
	}
	
	public void setValidateDate(Date validateDate) {
		this.validateDate = validateDate;
	}

	public Date getValidateDate() {
		return validateDate;
	}
	
	public void setInsuredAmount(String insuredAmount) {
		this.insuredAmount = insuredAmount;
	}

	public String getInsuredAmount() {
		return insuredAmount;
	}
	
	public void setPlanMode(String planMode) {
		this.planMode = planMode;
	}

	public String getPlanMode() {
		return planMode;
	}
	
	public void setHiPlanId(Long hiPlanId) {
		this.hiPlanId = hiPlanId;
	}

	public Long getHiPlanId() {
		return hiPlanId;
	}
	
	public void setHiValidateDate(Date hiValidateDate) {
		this.hiValidateDate = hiValidateDate;
	}

	public Date getHiValidateDate() {
		return hiValidateDate;
	}
	
	public void setHiEndDate(Date hiEndDate) {
		this.hiEndDate = hiEndDate;
	}

	public Date getHiEndDate() {
		return hiEndDate;
	}
	
	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getRemark() {
		return remark;
	}
	
	public void setOrgCode(String orgCode) {
		this.orgCode = orgCode;
	}

	public String getOrgCode() {
		return orgCode;
	}
	
	public void setCreateUser(String createUser) {
		this.createUser = createUser;
	}

	public String getCreateUser() {
		return createUser;
	}
	
	public void setCreateDate(java.sql.Timestamp createDate) {
		this.createDate = createDate;
	}

	public java.sql.Timestamp getCreateDate() {
		return createDate;
	}
	
	public void setModifyUser(String modifyUser) {
		this.modifyUser = modifyUser;
	}

	public String getModifyUser() {
		return modifyUser;
	}
	
	public void setModifyDate(java.sql.Timestamp modifyDate) {
		this.modifyDate = modifyDate;
	}

	public java.sql.Timestamp getModifyDate() {
		return modifyDate;
	}
	
	public void setDelFlag(String delFlag) {
		this.delFlag = delFlag;
	}

	public String getDelFlag() {
		return delFlag;
	}
	
	public void setDataVersion(Long dataVersion) {
		this.dataVersion = dataVersion;
	}

	public Long getDataVersion() {
		return dataVersion;
	}
		
	/**
	 * Returns the stored list itself, not a copy, so a caller that adds to or removes from it
	 * changes this object.
	 */
	public List<InsureGroup> getInsureGroups() {
		return insureGroups;
	}

	public void setInsureGroups(List<InsureGroup> insureGroups) {
		this.insureGroups = insureGroups;
	}

	@Override
	public boolean equals(Object other) {
		return EntityHelp.voEquals(this, other);
	}

	@Override
	public int hashCode() {
		return EntityHelp.voHashCode(this);
	}

	@Override
	public Object clone() {
		return EntityHelp.voClone(this);
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		// Object.toString yields the class name and a hex hash, and that hash comes from the
		// overridden hashCode, that is EntityHelp.voHashCode, rather than object identity;
		// voToString then supplies the field text after the colon.
		sb.append(super.toString());
		sb.append(":");
		sb.append(EntityHelp.voToString(this));
		return sb.toString();
	}
}
