/*
 * Carries one insurance policy's data for the claim flow. JAXB reads and writes it as a PolicyInfo
 * XML element, but binds only the fields that carry XmlElement. Every other field is filled and
 * read only through its getter and setter: the claim keys, the audit columns, the verification and
 * closing details, the error code and text, and the claim totals. From the XML, the product items
 * arrive as a list of ClaimInsureProduct, while callers must set the group-period and
 * insured-person lists themselves. Equality, hashing, cloning and the text form all go through
 * EntityHelp.
 */
package com.calronix.ybt.claim.entity;

import com.calronix.common.tools.base.utils.DateAdapterJaxb;
import com.calronix.common.tools.base.utils.EntityHelp;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Access type NONE means JAXB binds only annotated members, and no getter or setter here is
 * annotated, so binding works field by field; a new field stays out of the XML until it gets its
 * own XmlElement.
 */
@XmlAccessorType(XmlAccessType.NONE)
@XmlRootElement(name = "PolicyInfo")
public class ClaimPolicyInfo implements Serializable {
	/**
	 * Keep this value fixed for compatible changes; altering it makes earlier serialized instances
	 * fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 8139625106407770504L;
	/**
	 * Has no XmlElement, so the XML never carries this key.
	 */
	private Long id;
	/**
	 * A primitive long, so it can never be null; if the element is missing when unmarshalling, it
	 * stays 0 rather than null as the Long fields would.
	 */
	@XmlElement(name="liabilityState")
	private long liabilityState ;//责任状态
	/**
	 * A primitive double: if the element is absent it reads as 0.0, which cannot be told apart
	 * from a real zero premium.
	 */
	@XmlElement(name="discountPrem")
	private double discountPrem;//计算折扣后保费	
	@XmlElement(name="assumpsit")
	private String assumpsit;
	@XmlElement(name="policyType")
	private Long policyType;//保单类型
	@XmlElement(name="policyState")
	private String policyState;//保单状态
	/**
	 * This name field and planModeName below are not bound to XML; callers fill them to go with
	 * the coded policyState and planMode.
	 */
	private String policyStateName;//保单状态
	private String planModeName;//保障方案模式名称
	
	/**
	 * 是否可以报案标识
	 */
	private String hasPayedMoney;
	
	/**
	 * The Java field is validateDate but the XML element is validateTime; DateAdapterJaxb converts
	 * between the element text and Date, the same way it does for endTime below.
	 */
	@XmlElement(name="validateTime")
	@XmlJavaTypeAdapter(value=DateAdapterJaxb.class)
	private Date validateDate;//保单生效日期
	@XmlElement(name="endTime")
	@XmlJavaTypeAdapter(value=DateAdapterJaxb.class)
	private Date endTime;//保单终止日期
	@XmlElement(name="insuredAmount")
	private Long insuredAmount;//保单保额
	/**
	 * Exchanged in XML under the element name groupingChoice, so searching the XML for planMode
	 * finds nothing.
	 */
	@XmlElement(name="groupingChoice")
	private String planMode;//保障方案模式
	@XmlElement(name="agentCode")
	private String agentCode;//代理人员代码
	@XmlElement(name="agentName")
	private String agentName;//代理人员姓名
	@XmlElement(name="agentCeller")
	private String agentCeller;//代理人手机
	@XmlElement(name="agentEmail")
	private String agentEmail;//代理人邮件
	@XmlElement(name="companyId")
	private Long companyId;//投保单位代码
	@XmlElement(name="companyName")
	private String companyName;//投保单位名称
	@XmlElement(name="staffAmount")
	private Long staffAmount;//被保险人总数（在职和退休总保单快照人员清单条目数）
	@XmlElement(name="onDutyStaff")
	private Long onDutyStaff;//在职人数（不包含退休，非注销）
	@XmlElement(name="retiredStaff")
	private Long retiredStaff;//退休人数
	@XmlElement(name="endCause")
	private Long endCause;   //终止原因=退保原因
	@XmlElement(name="hiPlanId")
	private Long hiPlanId;//方案代码
	/**
	 * This field and the others down to dataVersion have no XmlElement, so XML input never sets
	 * them and XML output never contains them.
	 */
	private String orgCode;
	private String createUser;
	private java.sql.Timestamp createDate;
	private String modifyUser;
	private java.sql.Timestamp modifyDate;
	private String delFlag;
	private Long dataVersion;
	private String sendCode;//申请代码(power)
	/**
	 * Both policyId and policyCode are bound, so a document may identify the policy by the numeric
	 * id, by the code, or by both.
	 */
	@XmlElement(name="policyId")
	private Long policyId;
	@XmlElement(name="policyCode")
	private String policyCode;//保单号
	@XmlElement(name="organId")
	private String organId;//保险公司代码
	/**
	 * Neither this key nor claimInfoId is bound to XML, so they must be set in code after
	 * unmarshalling.
	 */
	private Long claimAcceptInfoId;		
	private Long claimInfoId;//出险人信息表主键 
	
	/**
	 * Not bound, so the error code and description never come from or go into the PolicyInfo XML;
	 * they are set and read only in code.
	 */
	private String errorCode;//错误代码
	private String errorDesc;//错误描述
	/**
	 * Neither this list nor subInsurantInfo is annotated, so unmarshalling never fills them; of
	 * the three lists, only policyProductInfo comes from the XML.
	 */
	private List<ClaimInsureGroup> policyDummyInfo;//连续次承保期间信息//团体险特有
	/**
	 * Each repeated productItem element becomes one ClaimInsureProduct in this list, in document
	 * order.
	 */
	@XmlElement(name="productItem")
	private List<ClaimInsureProduct> policyProductInfo;
	private List<ClaimRecognizeeInfo> subInsurantInfo;//被保险人
	
	/**
	 * This field and totalPayAmount are primitives that start at 0 and 0.0, so an unset value
	 * reads as zero, not null.
	 */
	private long passengers;//出险人
	private double totalPayAmount;//拟赔总金额
	private String fundsFlag;//产品资金提供标志
	
	/**
	 * This field and the verify and closing fields below are not bound to XML; they exist only in
	 * code.
	 */
	private String  verifyFlag;//审核通过
	private String verifyComment;//审核意见
	private java.sql.Timestamp verifyTime;	//审核时间 
	private String verifyName;  //审核人员
	
	private String setPeople;//结案人员
	private java.sql.Timestamp setDate;//结案时间
	
	/**
	 * Held as a String, so any code that computes with the rate has to parse it first.
	 */
	private String simpleCompenRate;//简易程序比例
	public void setId(Long id) {
		this.id = id;
	}
	
	public String getHasPayedMoney() {
		return hasPayedMoney;
	}

	public void setHasPayedMoney(String hasPayedMoney) {
		this.hasPayedMoney = hasPayedMoney;
	}

	public Long getId() {
		return this.id;
	}
	
	public String getErrorCode() {
		return errorCode;
	}
	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}
	public String getErrorDesc() {
		return errorDesc;
	}

	public void setErrorDesc(String errorDesc) {
		this.errorDesc = errorDesc;
	}	
	
	public String getVerifyFlag() {
		return verifyFlag;
	}	
	
	
	public String getPolicyStateName() {
		return policyStateName;
	}

	public void setPolicyStateName(String policyStateName) {
		this.policyStateName = policyStateName;
	}

	public String getPlanModeName() {
		return planModeName;
	}

	public void setPlanModeName(String planModeName) {
		this.planModeName = planModeName;
	}

	public void setVerifyFlag(String verifyFlag) {
		this.verifyFlag = verifyFlag;
	}
	public String getVerifyComment() {
		return verifyComment;
	}
	public void setVerifyComment(String verifyComment) {
		this.verifyComment = verifyComment;
	}
	public java.sql.Timestamp getVerifyTime() {
		return verifyTime;
	}
	public void setVerifyTime(java.sql.Timestamp verifyTime) {
		this.verifyTime = verifyTime;
	}
	public String getVerifyName() {
		return verifyName;
	}
	public void setVerifyName(String verifyName) {
		this.verifyName = verifyName;
	}
	public void setPolicyType(Long policyType) {
		this.policyType = policyType;
	}
	public Long getClaimAcceptInfoId() {
		return claimAcceptInfoId;
	}	
	public List<ClaimInsureGroup> getPolicyDummyInfo() {
		return policyDummyInfo;
	}	
	public List<ClaimRecognizeeInfo> getSubInsurantInfo() {
		return subInsurantInfo;
	}
	public void setSubInsurantInfo(List<ClaimRecognizeeInfo> subInsurantInfo) {
		this.subInsurantInfo = subInsurantInfo;
	}
	public void setPolicyDummyInfo(List<ClaimInsureGroup> policyDummyInfo) {
		this.policyDummyInfo = policyDummyInfo;
	}
	public List<ClaimInsureProduct> getPolicyProductInfo() {
		return policyProductInfo;
	}
	public void setPolicyProductInfo(List<ClaimInsureProduct> policyProductInfo) {
		this.policyProductInfo = policyProductInfo;
	}
	public void setClaimAcceptInfoId(Long claimAcceptInfoId) {
		this.claimAcceptInfoId = claimAcceptInfoId;
	}

	public Long getClaimInfoId() {
		return claimInfoId;
	}	
	public void setClaimInfoId(Long claimInfoId) {
		this.claimInfoId = claimInfoId;
	}
	public Long getPolicyType() {
		return policyType;
	}
	public void setPolicyState(String policyState) {
		this.policyState = policyState;
	}
	public String getPolicyState() {
		return policyState;
	}
	/**
	 * This setter and setValidateTime both store into validateDate; there is no getValidateTime,
	 * so the value is read back only through getValidateDate.
	 */
	public void setValidateDate(java.util.Date validateDate) {
		this.validateDate = validateDate;
	}
	public void setValidateTime(java.util.Date validateTime) {
		this.validateDate = validateTime;
	}
	public java.util.Date getValidateDate() {
		return validateDate;
	}
	public void setEndTime(java.util.Date endTime) {
		this.endTime = endTime;
	}
	public java.util.Date getEndTime() {
		return endTime;
	}
	public void setInsuredAmount(Long insuredAmount) {
		this.insuredAmount = insuredAmount;
	}
	public Long getInsuredAmount() {
		return insuredAmount;
	}
	public void setPlanMode(String planMode) {
		this.planMode = planMode;
	}
	public String getPlanMode() {
		return planMode;
	}
	public void setAgentCode(String agentCode) {
		this.agentCode = agentCode;
	}
	public String getAgentCode() {
		return agentCode;
	}
	public void setAgentName(String agentName) {
		this.agentName = agentName;
	}
	public String getAgentName() {
		return agentName;
	}	
	
	public String getAgentCeller() {
		return agentCeller;
	}
	public void setAgentCeller(String agentCeller) {
		this.agentCeller = agentCeller;
	}
	public void setAgentEmail(String agentEmail) {
		this.agentEmail = agentEmail;
	}
	public String getAgentEmail() {
		return agentEmail;
	}
	public void setCompanyId(Long companyId) {
		this.companyId = companyId;
	}
	public Long getCompanyId() {
		return companyId;
	}
	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}
	public String getCompanyName() {
		return companyName;
	}
	public void setStaffAmount(Long staffAmount) {
		this.staffAmount = staffAmount;
	}
	public Long getStaffAmount() {
		return staffAmount;
	}
	public void setOnDutyStaff(Long onDutyStaff) {
		this.onDutyStaff = onDutyStaff;
	}
	public Long getOnDutyStaff() {
		return onDutyStaff;
	}
	public void setRetiredStaff(Long retiredStaff) {
		this.retiredStaff = retiredStaff;
	}
	public Long getRetiredStaff() {
		return retiredStaff;
	}
	public void setEndCause(Long endCause) {
		this.endCause = endCause;
	}
	public Long getEndCause() {
		return endCause;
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
	public void setSendCode(String sendCode) {
		this.sendCode = sendCode;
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

	/**
	 * Delegates to EntityHelp.voEquals; keep this paired with hashCode so that equal objects get
	 * equal hashes in HashMap or HashSet.
	 */
	public boolean equals(Object other) {
		return EntityHelp.voEquals(this, other);
	}

	public int hashCode() {
		return EntityHelp.voHashCode(this);
	}

	/**
	 * Delegates to EntityHelp.voClone instead of calling super.clone.
	 */
	public Object clone() {
		return EntityHelp.voClone(this);
	}

	/**
	 * super.toString is Object's version, which prints the class name, '@' and the hex of
	 * hashCode(); since hashCode is overridden, that part comes from voHashCode, followed by ':'
	 * and the voToString text.
	 */
	public String toString() {
		return super.toString() + ":" + EntityHelp.voToString(this);
	}

	public long getPassengers() {
		return passengers;
	}
	public void setPassengers(long passengers) {
		this.passengers = passengers;
	}
	public double getTotalPayAmount() {
		return totalPayAmount;
	}
	public void setTotalPayAmount(double totalPayAmount) {
		this.totalPayAmount = totalPayAmount;
	}
	/**
	 * Returns 0 when the value was never set or unmarshalled.
	 */
	public long getLiabilityState() {
		return liabilityState;
	}
	public void setLiabilityState(long liabilityState) {
		this.liabilityState = liabilityState;
	}
	public double getDiscountPrem() {
		return discountPrem;
	}
	public void setDiscountPrem(double discountPrem) {
		this.discountPrem = discountPrem;
	}
	public String getAssumpsit() {
		return assumpsit;
	}
	public void setAssumpsit(String assumpsit) {
		this.assumpsit = assumpsit;
	}	
	public String getFundsFlag() {
		return fundsFlag;
	}
	public void setFundsFlag(String fundsFlag) {
		this.fundsFlag = fundsFlag;
	}

	public String getSimpleCompenRate() {
		return simpleCompenRate;
	}

	public void setSimpleCompenRate(String simpleCompenRate) {
		this.simpleCompenRate = simpleCompenRate;
	}

	public String getSetPeople() {
		return setPeople;
	}

	public void setSetPeople(String setPeople) {
		this.setPeople = setPeople;
	}

	public java.sql.Timestamp getSetDate() {
		return setDate;
	}

	public void setSetDate(java.sql.Timestamp setDate) {
		this.setDate = setDate;
	}

	/**
	 * Bound to XML as organId and kept as a String, unlike the numeric companyId.
	 */
	public String getOrganId() {
		return organId;
	}

	public void setOrganId(String organId) {
		this.organId = organId;
	}
	
}
