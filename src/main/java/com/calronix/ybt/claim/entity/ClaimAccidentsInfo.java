/*
 * Holds one accident person's record under a reported claim: identity and policy links, the
 * declared, split, adjusted and paid amounts, payee bank details with earlier copies kept for
 * transfer entry, and the audit, veto, reversal, sign-off and return trail. Almost every accessor
 * reads or writes its field directly with no checks, so nulls, empty strings and text of any
 * length pass through unchanged. The exception is qrtzError. Its setter caps the stored length,
 * and its getter cuts off text from an HTML marker onward, rewriting the field as it does so. JAXB
 * sees only the fields that carry XmlElement, under a paymodeswitchinfo root. Equality, hashing,
 * cloning and text output are handed to EntityHelp.
 */
package com.calronix.ybt.claim.entity;

import com.calronix.common.tools.base.utils.EntityHelp;

import java.io.Serializable;
import java.util.Date;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Access type NONE makes JAXB bind nothing by default, so only the fourteen fields annotated with
 * XmlElement below reach the XML. A new field stays out of marshalled output until it gets its own
 * annotation. Because the annotations sit on fields, JAXB reads and writes those fields directly
 * instead of calling the accessors.
 */
@XmlAccessorType(XmlAccessType.NONE)
@XmlRootElement(name = "paymodeswitchinfo")
public class ClaimAccidentsInfo implements Serializable {
	/**
	 * Java serialization compares this id when reading. Changing it makes instances written under
	 * the old value unreadable. Keeping it lets added fields through, and they take their default
	 * values when the stream lacks them.
	 */
	private static final long serialVersionUID = 1L;
	/**主键 */
	private Long id;
	/**报案接收id */
	private Long claimAcceptInfoId;
	
	/**
	 * Bound to the caseno element. JAXB sets this field directly on unmarshal, so setSingleCode is
	 * bypassed there.
	 */
	@XmlElement(name = "caseno")
	private String singleCode;
	
	/**
	 * singleCode_1 is a separate field with its own accessor pair and no XML binding; nothing in
	 * this class copies between it and singleCode.
	 */
	private String singleCode_1;
	
	/** 报案下保单*/
	private Long policyId;
	
	/**
	 * Bound to policycode. policyId above is the numeric link and is not in the XML, and this
	 * class does nothing to keep the two consistent.
	 */
	@XmlElement(name = "policycode")
	private String policyCode;
	
	/**
	 * insuredNum, customerId and claimRecognizeeInfoId are primitive longs. They start at 0 rather
	 * than null, so 0 cannot be told apart from never set, and passing a null Long to their
	 * setters throws a NullPointerException on unboxing.
	 */
	private long insuredNum;  
	
	private long customerId;
	
	private long claimRecognizeeInfoId;
	
	/**
	 * Nullable Long, unlike claimRecognizeeInfoId above; the two are independent fields with
	 * separate accessors.
	 */
	private Long recognizeeInfoId;
	
	private String serialNumber;
	/** 报案下事故者信息 *********************************************************/
	private Long accidentsInfoId;
	/** 报案下被保险人主险表ID */
	private Long mainInsureId;
	/** 报案下被保险人附加险表ID */
	private Long jointInsureId;
	/** 姓名 */
	private String name;
	
	/**
	 * name_1 has its own accessors and no XML binding; setName never touches it.
	 */
	private String name_1;
	/** 证件类型 */
	private String idType;
	/** 证件号码 */
	private String idNumber;
	/** 出生日期 */
	private Date birthday;
	/** 性别*/
	private String gender;
	
	/**
	 * gender_1 is likewise independent of gender; each setter writes only its own field.
	 */
	private String gender_1;
	/** 是否附加被保人身故*/
	private String whetherJoinIns;
	/** 主险被保人姓名*/
	private String mainInsureName;
	/** 事故者电话 */
	private String phone;
	/** 事故者邮箱 */
	private String email;
	/** 赔偿金申报金额 */
	private Double declaredAmount;
	/** 责任拆分金额 */
	private Double divisionSingleAmount;
	/** 赔偿金调整录入金额 */
	private Double adjustmentAmount;
	/** 赔偿金赔付金额 */
	private Double compensationAmount;
	/** 赔偿金赔付方式 */
	private String payType;
	/** 赔偿金领取人与事故者关系 */
	private String payeeDangerRelations;
	/** 赔偿金账户银行 */
	private String customerBank;
	
	/** 赔偿金账户银行 ,旧 用于转账录入*/
	private String oldCustomerBank;
	
	/**
	 * bankName has an old counterpart, oldBankName, but no XML binding; the bound bank field is
	 * bankCode further down.
	 */
	private String bankName;
	
	private String oldBankName;
	/** 赔偿金账户银行账号 */
	private String accountNumber;
	/** 赔偿金账户银行账号 ,旧 用于转账录入*/
	private String oldAccountNumber;
	/** 赔偿金账户银行账号名称（户名）*/
	private String accountName;
	
	/**
	 * bankAcount is spelled differently from bankAccount and is a separate field. Only bankAccount
	 * is bound to the bankaccount element, so values set here never reach the XML.
	 */
	private String bankAcount;
	
	/**
	 * accoName, like newBankCode below, has no XML binding, and no code here links it to
	 * accountName.
	 */
	private String accoName;
	
	private String newBankCode;
	/** 赔偿金账户银行账号名称（户名）,旧 用于转账录入*/
	private String oldAccountName;
	/** 赔偿金账户银行账号证件类型*/
	private String accountIdType;
	/** 赔偿金账户银行账号证件类型,旧 用于转账录入*/
	private String oldAccountIdType;
	/** 赔偿金账户银行账号证件号码*/
	private String accountIdNumber;
	/** 赔偿金账户银行账号证件号码,旧 用于转账录入*/
	private String oldAccountIdNumber;
	/** 是否VIP*/
	private String vip;
	/** 购买商业保险的份数*/
	private Long billNum;
	/** 是否风险操守标示 */
	private String markersRisk;
	/** 理算状态*/
	private String state;
	/** 备注*/
	private String remark;
	/** 是否提交标识*/
	private String submitFlag;
	/** 审批退回原因*/
	private String returnReason;
	/** 否决原因*/
	private String vetoReason;
	/** 否决人*/
	private String vetoUser;
	/** 否决日期*/
	private Date vetoDate;
	/** 否决备注*/
	private String vetoRemark;
	/**
	 * vetoConclusion, vetoErrorCode and vetoErrorDesc sit with the other veto fields but are plain
	 * strings with no checks on length or content.
	 */
	private String vetoConclusion;
	private String vetoErrorCode;
	private String vetoErrorDesc;
	/** 逆向理算录入原因*/
	private String cancelReason;
	/** 逆向理算录入人*/
	private String cancelUser;
	/** 逆向理算录入日期*/
	private Date cancelDate;
	/** 逆向理算录入备注*/
	private String cancelRemark;
	/** 录入人*/
	private String entryUser;
	/** 录入日期*/
	private Date entryDate;
	/** 审核人*/
	private String auditUser;
	
	/**
	 * auditUserId and auditUserName are held apart from auditUser and auditUserString; nothing
	 * here derives one from another.
	 */
	private String auditUserId;
	
	private String auditUserName;
	/** 审核日期*/
	private Date auditDate;
	/** 复审日期*/
	private Date endAuditDate;
	/** 签批人*/
	private String signUser;
	/** 审批签批日期*/
	private Date signDate;
	/** 审批签批退回原因*/
	private String signReturnReason;
	/** 机构代码*/
	private String orgCode;
	/** 创建人*/
	private String createUser;
	/**
	 * createUser, createDate, modifyUser and modifyDate are stored as given; no method here fills
	 * them automatically.
	 */
	private Date createDate;
	private String modifyUser;
	private Date modifyDate;
	/**
	 * delFlag is a String flag that this class only stores; nothing here filters on it.
	 */
	private String delFlag;
	/**
	 * Nullable Long. The class never increments it, so any version change is made by whoever calls
	 * setDataVersion.
	 */
	private Long dataVersion;
	/**清分退回备注*/
	private String returnRemark;
	
	private String returnEntryUser;
	
	private String returnEntryUserName;
	
	private Date returnEntryDate;
	
	/**
	 * returnAddress is a primitive int that starts at 0; passing a null Integer to
	 * setReturnAddress fails on unboxing.
	 */
	private int returnAddress;
	
	private String markersRiskRemark;
	
	/**
	 * qrtzState is stored as given; only its companion qrtzError has extra handling in its
	 * accessors.
	 */
	private String qrtzState;
	
	/**
	 * Written only inside setQrtzError and getQrtzError, so a stored non-null value never exceeds
	 * 1999 characters and may be shortened further by the getter.
	 */
	private String qrtzError;
	
	/**
	 * printCount starts at 0. No method here increments it, so callers read it, add to it and set
	 * it back.
	 */
	private int printCount;
	
	/**
	 * Bound to batchno. batchId below is bound separately to batchid, and the two are not kept in
	 * step here.
	 */
	@XmlElement(name = "batchno")
	private String batchCode;
	
	private String companyName; 
	
	private Date claimAcceptDate;
	
	private Date expFinDate;
	/** 复核与录入差异值*/
	private int entrySubmitDifference;
	
	/** 医保报销*/
	private String mifPayment;
	/** 自理费用*/
    private String selfFee;
    /** 自付*/
    private String paySelf;
	/** 共计扣除*/
    private String totalAmountDeduction;
	/** 共计给付*/
    private String paySum;      
	/** 预支给付*/
    private String payPastAmount;
    /** 其他*/
    private String payElse;
	/** 津贴*/
	private String payAllowance;
	/** 共计理赔*/
    private String totalPay;
    /** 保单生效日期*/
    private Date validateDate;
    /** 保单统计日期*/
    private Date endDate;
    
    /**
     * happenAmount, like the other payout figures declared as String, is never parsed or checked
     * here, so non-numeric text is accepted.
     */
    private String liabName;
    
    private String happenAmount;
    
    private Date submitAdjustmentDate;
    
    private String isDiffer;
    
    private String presenceImage;
    
    private Date accidentDate;
    
    private String accountInterest;
    
    private String isSign;
    
    private String taskUser;
    
    private String taskType;
    
	/**
	 * Bound to feeid. As a nullable Long it is left out of the element when null, under JAXB's
	 * default handling.
	 */
	@XmlElement(name = "feeid")
	private Long feeId;
	
	@XmlElement(name = "organname")
	private String organName;
	/** 护理中心名称*/
	@XmlElement(name = "payeename")
	private String payeeName;
	
	/**
	 * feeAmount is a Double, so an absent amount stays null rather than 0.0 and is then left out
	 * of the XML.
	 */
	@XmlElement(name = "feeamount")
	private Double feeAmount;
	/**赔偿金赔付方式*/
	@XmlElement(name = "paymode")
	private String payMode;
	/**赔偿金账户银行*/
	@XmlElement(name = "bankcode")
	private String bankCode;
    /**赔偿金账户银行账号*/
	@XmlElement(name = "bankaccount")
	private String bankAccount;
	
	@XmlElement(name = "batchid")
	private Long batchId;
	
	@XmlElement(name = "caseid")
	private Long caseId;
	
	/**
	 * certiCode and certiType keep camelCase element names while the other bound fields use lower
	 * case. XML names are case-sensitive, so incoming elements must match exactly.
	 */
	@XmlElement(name = "certiCode")
	private String certiCode;
	
	@XmlElement(name = "certiType")
	private String certiType;
	
	/**
	 * dummyNum and the String fields after it are plain text with no XML binding.
	 */
	private String dummyNum;
	
	private String auditUserString;
	
	/**
	 * auditDateString is separate from auditDate; setting one never updates the other. The same
	 * holds for adjustmentDateString and adjustmentDate.
	 */
	private String auditDateString;
	
	private String dutyAmount;
	
	private Date adjustmentDate;
	
	private String adjustmentDateString;
	
	private String isSpecialRed;
	
	private String justedDateString;
	
	/**
	 * billCount is a String, kept apart from the Long billNum; neither is derived from the other.
	 */
	private String billCount;
	
	private String queryPrerequisite;
	
	/**
	 * accountBalance is a nullable Double, stored with no rounding.
	 */
	private Double accountBalance;
	
	private String outSource;
	
	public String getOutSource() {
		return outSource;
	}

	public void setOutSource(String outSource) {
		this.outSource = outSource;
	}

	public Double getAccountBalance() {
		return accountBalance;
	}

	public void setAccountBalance(Double accountBalance) {
		this.accountBalance = accountBalance;
	}

	public String getPresenceImage() {
		return presenceImage;
	}

	public void setPresenceImage(String presenceImage) {
		this.presenceImage = presenceImage;
	}

	public String getDutyAmount() {
		return dutyAmount;
	}
	
	public String getBillCount() {
		return billCount;
	}

	public void setBillCount(String billCount) {
		this.billCount = billCount;
	}

	public String getJustedDateString() {
		return justedDateString;
	}

	public void setJustedDateString(String justedDateString) {
		this.justedDateString = justedDateString;
	}

	public String getAuditUserId() {
		return auditUserId;
	}

	public void setAuditUserId(String auditUserId) {
		this.auditUserId = auditUserId;
	}

	public String getIsSpecialRed() {
		return isSpecialRed;
	}

	public void setIsSpecialRed(String isSpecialRed) {
		this.isSpecialRed = isSpecialRed;
	}

	public String getAdjustmentDateString() {
		return adjustmentDateString;
	}

	public void setAdjustmentDateString(String adjustmentDateString) {
		this.adjustmentDateString = adjustmentDateString;
	}

	/**
	 * Returns the stored Date itself, not a copy, as every Date getter here does; a caller that
	 * changes it changes this entity.
	 */
	public Date getAdjustmentDate() {
		return adjustmentDate;
	}

	public void setAdjustmentDate(Date adjustmentDate) {
		this.adjustmentDate = adjustmentDate;
	}

	public void setDutyAmount(String dutyAmount) {
		this.dutyAmount = dutyAmount;
	}

	public String getDummyNum() {
		return dummyNum;
	}
	
	public String getIsDiffer() {
		return isDiffer;
	}

	public void setIsDiffer(String isDiffer) {
		this.isDiffer = isDiffer;
	}

	public String getAuditUserString() {
		return auditUserString;
	}

	public void setAuditUserString(String auditUserString) {
		this.auditUserString = auditUserString;
	}

	public String getAuditDateString() {
		return auditDateString;
	}

	public void setAuditDateString(String auditDateString) {
		this.auditDateString = auditDateString;
	}

	public void setDummyNum(String dummyNum) {
		this.dummyNum = dummyNum;
	}

	public String getReturnEntryUser() {
		return returnEntryUser;
	}

	public void setReturnEntryUser(String returnEntryUser) {
		this.returnEntryUser = returnEntryUser;
	}

	public Date getReturnEntryDate() {
		return returnEntryDate;
	}

	public void setReturnEntryDate(Date returnEntryDate) {
		this.returnEntryDate = returnEntryDate;
	}

	public Double getDivisionSingleAmount() {
		return divisionSingleAmount;
	}

	public void setDivisionSingleAmount(Double divisionSingleAmount) {
		this.divisionSingleAmount = divisionSingleAmount;
	}

	public String getHappenAmount() {
		return happenAmount;
	}

	public void setHappenAmount(String happenAmount) {
		this.happenAmount = happenAmount;
	}

	public String getBatchCode() {
		return batchCode;
	}

	public String getTotalPay() {
		return totalPay;
	}

	public Long getCaseId() {
		return caseId;
	}

	public void setCaseId(Long caseId) {
		this.caseId = caseId;
	}

	public Long getBatchId() {
		return batchId;
	}

	public void setBatchId(Long batchId) {
		this.batchId = batchId;
	}

	public void setTotalPay(String totalPay) {
		this.totalPay = totalPay;
	}

	public String getPayPastAmount() {
		return payPastAmount;
	}

	public void setPayPastAmount(String payPastAmount) {
		this.payPastAmount = payPastAmount;
	}

	/**
	 * Returns a primitive, so an entity never given this id reports 0.
	 */
	public long getClaimRecognizeeInfoId() {
		return claimRecognizeeInfoId;
	}

	public void setClaimRecognizeeInfoId(long claimRecognizeeInfoId) {
		this.claimRecognizeeInfoId = claimRecognizeeInfoId;
	}

	public Long getFeeId() {
		return feeId;
	}

	public void setFeeId(Long feeId) {
		this.feeId = feeId;
	}

	public String getOrganName() {
		return organName;
	}

	public void setOrganName(String organName) {
		this.organName = organName;
	}

	public String getPayeeName() {
		return payeeName;
	}

	public void setPayeeName(String payeeName) {
		this.payeeName = payeeName;
	}

	public Double getFeeAmount() {
		return feeAmount;
	}

	public void setFeeAmount(Double feeAmount) {
		this.feeAmount = feeAmount;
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

	/**
	 * Primitive int, so an unset difference reads as 0.
	 */
	public int getEntrySubmitDifference() {
		return entrySubmitDifference;
	}

	
	
	public long getInsuredNum() {
		return insuredNum;
	}

	public void setInsuredNum(long insuredNum) {
		this.insuredNum = insuredNum;
	}

	public long getCustomerId() {
		return customerId;
	}

	public void setCustomerId(long customerId) {
		this.customerId = customerId;
	}

	public void setEntrySubmitDifference(int entrySubmitDifference) {
		this.entrySubmitDifference = entrySubmitDifference;
	}

	public Date getEndAuditDate() {
		return endAuditDate;
	}

	public void setEndAuditDate(Date endAuditDate) {
		this.endAuditDate = endAuditDate;
	}

	public void setBatchCode(String batchCode) {
		this.batchCode = batchCode;
	}

	public String getVetoConclusion() {
		return vetoConclusion;
	}

	public void setVetoConclusion(String vetoConclusion) {
		this.vetoConclusion = vetoConclusion;
	}

	public String getVetoErrorCode() {
		return vetoErrorCode;
	}

	public void setVetoErrorCode(String vetoErrorCode) {
		this.vetoErrorCode = vetoErrorCode;
	}

	public String getVetoErrorDesc() {
		return vetoErrorDesc;
	}

	public void setVetoErrorDesc(String vetoErrorDesc) {
		this.vetoErrorDesc = vetoErrorDesc;
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public String getTaskUser() {
		return taskUser;
	}

	public void setTaskUser(String taskUser) {
		this.taskUser = taskUser;
	}

	public String getTaskType() {
		return taskType;
	}

	public void setTaskType(String taskType) {
		this.taskType = taskType;
	}

	public Date getClaimAcceptDate() {
		return claimAcceptDate;
	}

	public void setClaimAcceptDate(Date claimAcceptDate) {
		this.claimAcceptDate = claimAcceptDate;
	}

	public Date getExpFinDate() {
		return expFinDate;
	}

	public void setExpFinDate(Date expFinDate) {
		this.expFinDate = expFinDate;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getSignReturnReason() {
		return signReturnReason;
	}

	public void setSignReturnReason(String signReturnReason) {
		this.signReturnReason = signReturnReason;
	}

	public String getReturnRemark() {
		return returnRemark;
	}

	public void setReturnRemark(String returnRemark) {
		this.returnRemark = returnRemark;
	}

	public String getMarkersRiskRemark() {
		return markersRiskRemark;
	}

	public void setMarkersRiskRemark(String markersRiskRemark) {
		this.markersRiskRemark = markersRiskRemark;
	}

	public String getGender() {
		return gender;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public Long getId() {
		return this.id;
	}
	
	public void setClaimAcceptInfoId(Long claimAcceptInfoId) {
		this.claimAcceptInfoId = claimAcceptInfoId;
	}

	public Long getClaimAcceptInfoId() {
		return this.claimAcceptInfoId;
	}
	
	public void setPolicyId(Long policyId) {
		this.policyId = policyId;
	}

	public Long getPolicyId() {
		return this.policyId;
	}
	
	public void setPolicyCode(String policyCode) {
		this.policyCode = policyCode;
	}

	public String getPolicyCode() {
		return this.policyCode;
	}
	
	public void setRecognizeeInfoId(Long recognizeeInfoId) {
		this.recognizeeInfoId = recognizeeInfoId;
	}

	public Long getRecognizeeInfoId() {
		return this.recognizeeInfoId;
	}
	
	public void setSerialNumber(String serialNumber) {
		this.serialNumber = serialNumber;
	}

	public String getSerialNumber() {
		return this.serialNumber;
	}
	
	public void setAccidentsInfoId(Long accidentsInfoId) {
		this.accidentsInfoId = accidentsInfoId;
	}

	public Long getAccidentsInfoId() {
		return this.accidentsInfoId;
	}
	
	public void setMainInsureId(Long mainInsureId) {
		this.mainInsureId = mainInsureId;
	}

	public Long getMainInsureId() {
		return this.mainInsureId;
	}
	
	public void setJointInsureId(Long jointInsureId) {
		this.jointInsureId = jointInsureId;
	}

	public Long getJointInsureId() {
		return this.jointInsureId;
	}
	
	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return this.name;
	}
	
	public void setIdType(String idType) {
		this.idType = idType;
	}

	public String getIdType() {
		return this.idType;
	}
	
	public void setIdNumber(String idNumber) {
		this.idNumber = idNumber;
	}

	public String getIdNumber() {
		return this.idNumber;
	}
	
	public void setBirthday(Date birthday) {
		this.birthday = birthday;
	}

	public Date getBirthday() {
		return this.birthday;
	}
	
	public void setWhetherJoinIns(String whetherJoinIns) {
		this.whetherJoinIns = whetherJoinIns;
	}

	public String getWhetherJoinIns() {
		return this.whetherJoinIns;
	}
	
	public void setMainInsureName(String mainInsureName) {
		this.mainInsureName = mainInsureName;
	}

	public String getMainInsureName() {
		return this.mainInsureName;
	}
	
	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getPhone() {
		return this.phone;
	}
	
	public void setEmail(String email) {
		this.email = email;
	}

	public String getEmail() {
		return this.email;
	}
	
	/**
	 * Stored as given. Nothing here checks the declared, split, adjusted and paid amounts against
	 * each other or against zero.
	 */
	public void setDeclaredAmount(Double declaredAmount) {
		this.declaredAmount = declaredAmount;
	}

	public Double getDeclaredAmount() {
		return this.declaredAmount;
	}
	
	public void setAdjustmentAmount(Double adjustmentAmount) {
		this.adjustmentAmount = adjustmentAmount;
	}

	public Double getAdjustmentAmount() {
		return this.adjustmentAmount;
	}
	
	public void setCompensationAmount(Double compensationAmount) {
		this.compensationAmount = compensationAmount;
	}

	public Double getCompensationAmount() {
		return this.compensationAmount;
	}
	
	public void setPayType(String payType) {
		this.payType = payType;
	}

	public String getPayType() {
		return this.payType;
	}
	
	public void setPayeeDangerRelations(String payeeDangerRelations) {
		this.payeeDangerRelations = payeeDangerRelations;
	}

	public String getBankName() {
		return bankName;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	public String getPayeeDangerRelations() {
		return this.payeeDangerRelations;
	}
	
	/**
	 * Does not touch oldCustomerBank, so the earlier value survives only if it was copied there
	 * first; the same holds for each old account field.
	 */
	public void setCustomerBank(String customerBank) {
		this.customerBank = customerBank;
	}

	public String getCustomerBank() {
		return customerBank;
	}

	public String getReturnEntryUserName() {
		return returnEntryUserName;
	}

	public void setReturnEntryUserName(String returnEntryUserName) {
		this.returnEntryUserName = returnEntryUserName;
	}

	public void setAccountNumber(String accountNumber) {
		this.accountNumber = accountNumber;
	}

	public String getAccountNumber() {
		return this.accountNumber;
	}
	
	public void setAccountName(String accountName) {
		this.accountName = accountName;
	}

	public String getAccountName() {
		return this.accountName;
	}
	
	public void setAccountIdType(String accountIdType) {
		this.accountIdType = accountIdType;
	}

	public String getAccountIdType() {
		return this.accountIdType;
	}
	
	public void setAccountIdNumber(String accountIdNumber) {
		this.accountIdNumber = accountIdNumber;
	}

	public String getSingleCode() {
		return singleCode;
	}

	public void setSingleCode(String singleCode) {
		this.singleCode = singleCode;
	}

	public String getAccountIdNumber() {
		return this.accountIdNumber;
	}
	
	public void setVip(String vip) {
		this.vip = vip;
	}

	public String getVip() {
		return this.vip;
	}
	
	public void setBillNum(Long billNum) {
		this.billNum = billNum;
	}

	public Long getBillNum() {
		return this.billNum;
	}
	
	public void setMarkersRisk(String markersRisk) {
		this.markersRisk = markersRisk;
	}

	public String getMarkersRisk() {
		return this.markersRisk;
	}
	
	public void setState(String state) {
		this.state = state;
	}

	public String getState() {
		return this.state;
	}
	
	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getRemark() {
		return this.remark;
	}
	
	public void setSubmitFlag(String submitFlag) {
		this.submitFlag = submitFlag;
	}

	public String getSubmitFlag() {
		return this.submitFlag;
	}
	
	public void setReturnReason(String returnReason) {
		this.returnReason = returnReason;
	}

	public String getReturnReason() {
		return this.returnReason;
	}
	
	public void setVetoReason(String vetoReason) {
		this.vetoReason = vetoReason;
	}

	public String getVetoReason() {
		return this.vetoReason;
	}
	
	public void setVetoUser(String vetoUser) {
		this.vetoUser = vetoUser;
	}

	public String getVetoUser() {
		return this.vetoUser;
	}
	
	public void setVetoDate(Date vetoDate) {
		this.vetoDate = vetoDate;
	}

	public Date getVetoDate() {
		return this.vetoDate;
	}
	
	public void setVetoRemark(String vetoRemark) {
		this.vetoRemark = vetoRemark;
	}

	public String getVetoRemark() {
		return this.vetoRemark;
	}
	
	public void setCancelReason(String cancelReason) {
		this.cancelReason = cancelReason;
	}

	public String getCancelReason() {
		return this.cancelReason;
	}
	
	public void setCancelUser(String cancelUser) {
		this.cancelUser = cancelUser;
	}

	public String getCancelUser() {
		return this.cancelUser;
	}
	
	public void setCancelDate(Date cancelDate) {
		this.cancelDate = cancelDate;
	}

	public Date getCancelDate() {
		return this.cancelDate;
	}
	
	public void setCancelRemark(String cancelRemark) {
		this.cancelRemark = cancelRemark;
	}

	public String getCancelRemark() {
		return this.cancelRemark;
	}
	
	public void setEntryUser(String entryUser) {
		this.entryUser = entryUser;
	}

	public String getEntryUser() {
		return this.entryUser;
	}
	
	public void setEntryDate(Date entryDate) {
		this.entryDate = entryDate;
	}

	public Date getEntryDate() {
		return this.entryDate;
	}
	
	public void setAuditUser(String auditUser) {
		this.auditUser = auditUser;
	}

	public String getAuditUser() {
		return this.auditUser;
	}
	
	

	public String getAuditUserName() {
		return auditUserName;
	}

	public void setAuditUserName(String auditUserName) {
		this.auditUserName = auditUserName;
	}

	public void setAuditDate(Date auditDate) {
		this.auditDate = auditDate;
	}

	public Date getAuditDate() {
		return this.auditDate;
	}
	
	public void setSignUser(String signUser) {
		this.signUser = signUser;
	}

	public String getSignUser() {
		return this.signUser;
	}
	
	public void setSignDate(Date signDate) {
		this.signDate = signDate;
	}

	public Date getSignDate() {
		return this.signDate;
	}
	
	public void setOrgCode(String orgCode) {
		this.orgCode = orgCode;
	}

	public String getOrgCode() {
		return this.orgCode;
	}
	
	public void setCreateUser(String createUser) {
		this.createUser = createUser;
	}

	public Date getSubmitAdjustmentDate() {
		return submitAdjustmentDate;
	}

	public void setSubmitAdjustmentDate(Date submitAdjustmentDate) {
		this.submitAdjustmentDate = submitAdjustmentDate;
	}

	public String getCreateUser() {
		return this.createUser;
	}
	
	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}

	public Date getCreateDate() {
		return this.createDate;
	}
	
	public void setModifyUser(String modifyUser) {
		this.modifyUser = modifyUser;
	}

	public String getModifyUser() {
		return this.modifyUser;
	}
	
	public void setModifyDate(Date modifyDate) {
		this.modifyDate = modifyDate;
	}

	public Date getModifyDate() {
		return this.modifyDate;
	}
	
	public void setDelFlag(String delFlag) {
		this.delFlag = delFlag;
	}

	public int getPrintCount() {
		return printCount;
	}

	public void setPrintCount(int printCount) {
		this.printCount = printCount;
	}

	public String getDelFlag() {
		return this.delFlag;
	}
	
	public void setDataVersion(Long dataVersion) {
		this.dataVersion = dataVersion;
	}

	public Long getDataVersion() {
		return this.dataVersion;
	}

	/**
	 * Delegates entirely to EntityHelp.voEquals, so what counts as equal is decided there, not by
	 * field comparisons in this class.
	 */
	@Override
	public boolean equals(Object obj) {
	    return EntityHelp.voEquals(this, obj);
	}

	/**
	 * Uses the matching EntityHelp helper. equals and hashCode must keep using the same pair so
	 * that equal objects give equal hashes in hash-based collections.
	 */
	@Override
	public int hashCode() {
	    return EntityHelp.voHashCode(this);
	}
	
	/**
	 * Overrides clone without calling super.clone, so Object's Cloneable check never runs and no
	 * CloneNotSupportedException can arise here. The result comes from EntityHelp.voClone, and
	 * callers must cast it.
	 */
	@Override
	public Object clone(){
		return EntityHelp.voClone(this);
	}

	/**
	 * super.toString is Object's version, which calls the overridden hashCode. The prefix is
	 * therefore the class name, an at sign and the hex of EntityHelp.voHashCode, followed by a
	 * colon and the helper's field text.
	 */
	@Override
	public String toString() {
	    return super.toString() + ":" + EntityHelp.voToString(this);
	}
	/************************************************************************** 构造方法*/
	public ClaimAccidentsInfo(){
	}
	
	/**
	 * Fills only claimAcceptInfoId and signUser; every other reference field stays null and every
	 * primitive field stays 0. The public no-argument constructor above is the one JAXB needs when
	 * it unmarshals.
	 */
	public ClaimAccidentsInfo(Long claimAcceptInfoId, String signUser) {
		super();
		this.claimAcceptInfoId = claimAcceptInfoId;
		this.signUser = signUser;
	}

	public Date getValidateDate() {
		return validateDate;
	}

	public void setValidateDate(Date validateDate) {
		this.validateDate = validateDate;
	}

	public Date getEndDate() {
		return endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	public String getMifPayment() {
		return mifPayment;
	}

	public void setMifPayment(String mifPayment) {
		this.mifPayment = mifPayment;
	}

	public String getSelfFee() {
		return selfFee;
	}

	public void setSelfFee(String selfFee) {
		this.selfFee = selfFee;
	}

	public String getPaySelf() {
		return paySelf;
	}

	public void setPaySelf(String paySelf) {
		this.paySelf = paySelf;
	}

	public String getTotalAmountDeduction() {
		return totalAmountDeduction;
	}

	public void setTotalAmountDeduction(String totalAmountDeduction) {
		this.totalAmountDeduction = totalAmountDeduction;
	}

	public String getPaySum() {
		return paySum;
	}

	public void setPaySum(String paySum) {
		this.paySum = paySum;
	}

	public String getLiabName() {
		return liabName;
	}

	public void setLiabName(String liabName) {
		this.liabName = liabName;
	}

	public String getQrtzState() {
		return qrtzState;
	}

	public void setQrtzState(String qrtzState) {
		this.qrtzState = qrtzState;
	}

	public String getQrtzError() {
		// The test is greater than 0, not at least 0. Text with no marker (index -1) and text that
		// starts with the marker (index 0) are both returned unchanged. For example, a value of
		// timeout<HTML>... becomes timeout.
		if(this.qrtzError!=null&&this.qrtzError.indexOf("<HTML>")>0){
			// Trims the field itself, not only the returned value, so the cut is permanent: later
			// calls, and anything reading the field afterwards, see the shorter text.
			this.qrtzError = this.qrtzError.substring(0,this.qrtzError.indexOf("<HTML>"));
		}
		return qrtzError;
	}

	public void setQrtzError(String qrtzError) {
		// Null is stored as is, which skips the substring call that would otherwise throw on a
		// null argument.
		if(qrtzError==null){
			this.qrtzError = qrtzError;
		}else{
			// Caps the stored text at 1999 characters: a length of 2000 or more is cut to the
			// first 1999, and anything shorter is kept whole. For example, 2500 characters become
			// 1999, 2000 become 1999, 1999 stay 1999, and an empty string stays empty.
			this.qrtzError = qrtzError.substring(0, qrtzError.length()>=2000?1999:qrtzError.length());
		}
	}

	public String getOldCustomerBank() {
		return oldCustomerBank;
	}

	public void setOldCustomerBank(String oldCustomerBank) {
		this.oldCustomerBank = oldCustomerBank;
	}

	public String getOldBankName() {
		return oldBankName;
	}

	public void setOldBankName(String oldBankName) {
		this.oldBankName = oldBankName;
	}

	public String getOldAccountName() {
		return oldAccountName;
	}

	public void setOldAccountName(String oldAccountName) {
		this.oldAccountName = oldAccountName;
	}

	public String getOldAccountIdType() {
		return oldAccountIdType;
	}

	public void setOldAccountIdType(String oldAccountIdType) {
		this.oldAccountIdType = oldAccountIdType;
	}

	public String getOldAccountIdNumber() {
		return oldAccountIdNumber;
	}

	public void setOldAccountIdNumber(String oldAccountIdNumber) {
		this.oldAccountIdNumber = oldAccountIdNumber;
	}

	public String getOldAccountNumber() {
		return oldAccountNumber;
	}

	public void setOldAccountNumber(String oldAccountNumber) {
		this.oldAccountNumber = oldAccountNumber;
	}

	public String getCertiCode() {
		return certiCode;
	}

	public void setCertiCode(String certiCode) {
		this.certiCode = certiCode;
	}

	public String getCertiType() {
		return certiType;
	}

	public void setCertiType(String certiType) {
		this.certiType = certiType;
	}

	public String getPayElse() {
		return payElse;
	}

	public void setPayElse(String payElse) {
		this.payElse = payElse;
	}

	public String getPayAllowance() {
		return payAllowance;
	}

	public void setPayAllowance(String payAllowance) {
		this.payAllowance = payAllowance;
	}

	public String getSingleCode_1() {
		return singleCode_1;
	}

	public void setSingleCode_1(String singleCode_1) {
		this.singleCode_1 = singleCode_1;
	}

	public String getName_1() {
		return name_1;
	}

	public void setName_1(String name_1) {
		this.name_1 = name_1;
	}

	public String getGender_1() {
		return gender_1;
	}

	public void setGender_1(String gender_1) {
		this.gender_1 = gender_1;
	}

	public String getQueryPrerequisite() {
		return queryPrerequisite;
	}

	public void setQueryPrerequisite(String queryPrerequisite) {
		this.queryPrerequisite = queryPrerequisite;
	}

	public Date getAccidentDate() {
		return accidentDate;
	}

	public void setAccidentDate(Date accidentDate) {
		this.accidentDate = accidentDate;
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

	public String getNewBankCode() {
		return newBankCode;
	}

	public void setNewBankCode(String newBankCode) {
		this.newBankCode = newBankCode;
	}

	public String getIsSign() {
		return isSign;
	}

	public void setIsSign(String isSign) {
		this.isSign = isSign;
	}

	public String getAccountInterest() {
		return accountInterest;
	}

	public void setAccountInterest(String accountInterest) {
		this.accountInterest = accountInterest;
	}

	public int getReturnAddress() {
		return returnAddress;
	}

	public void setReturnAddress(int returnAddress) {
		this.returnAddress = returnAddress;
	}
	
}
