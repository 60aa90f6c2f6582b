package com.calronix.ybt.claim.entity;

import com.calronix.common.tools.base.utils.EntityHelp;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 受理信息实体类.
 * 
 */

public class ClaimAcceptInfo implements Serializable {

	/**
	 * Fixed serialization version. Keep it at 1 while the field layout still reads old serialized
	 * instances. Change it only when old streams must be rejected.
	 */
	private static final long serialVersionUID = 1L;

	/** id. */
	private Long id;

	/** 表id. */
	private Long claimInfoId;
	
	/** 赔款序号. */
	private String serialNumber;
	
	/** 试算人. */
	private String trialUser;
	
	/** 回传单位. */
	private String receivingUnitNumber;

	/** 批次代码. */
	private String batchCode;
	
	/**
	 * Separate from batchCode and has its own accessors. Setting one never updates the other.
	 */
	private String batchCode_1; 

	/** 保单号. */
	private Long policyId;

	/** 保单类型. */
	private String policyCode;

	/** 报案号. */
	private String reporteNumber;

	/** 住院号. */
	private String beinHospitalNumber;

	/** 申请类型. */
	private String applyType;

	/** 申请人. */
	private String applyUser;

	/** 收据日期. */
	private Date receiptDate;

	/** 移交日期. */
	private Date handoverDate;

	/** 理赔受理日期. */
	private Date claimAcceptDate;

	/** 期望完成日期. */
	private Date expFinDate;
	
	/** 结案日期. */
	private Date closeCaseDate;

	/** 申请份数. */
	private Long applyNum;

	/** 单证份数. */
	private Long billNum;
	
	/** 试算人意见. */
	private String trialIdea;

	/** 理赔结论. */
	private String claimResult;

	/** 不受理原因. */
	private String noAcceptReason;

	/** 不受理备注. */
	private String noAcceptRemark;

	/** 受理人. */
	private String acceptUser;
	
	/** 受理人姓名. */
	private String acceptUserName;
	
	/** 状态. */
	private String state;

	/** 取消原因. */
	private String cancelReason;

	/** 取消人. */
	private String cancelUser;

	/** 取消日期. */
	private Date cancelDate;

	/** 取消备注. */
	private String cancelRemark;

	/** 否决原因. */
	private String vetoReason;

	/** 否决人. */
	private String vetoUser;

	/** 否决日期. */
	private Date vetoDate;

	/** 否决备注. */
	private String vetoRemark;

	/** 否决结论. */
	private String vetoConclusion;

	/** 否决错误代码. */
	private String vetoErrorCode;

	/** 否决错误描述. */
	private String vetoErrorDesc;

	/** 数据来源. */
	private String orgCode;

	/** 创建用户. */
	private String createUser;

	/** 创建时间. */
	private Date createDate;

	/** 修改用户. */
	private String modifyUser;
	
	/** 修改用户. */
	private String modifyUserName;

	/** 修改时间. */
	private Date modifyDate;

	/** 删除标识. */
	private String delFlag;

	/** 数据版本. */
	private Long dataVersion;

	/** 核保人. */
	private String signUser;
	
	/** 试算拒绝原因. */
	private String shunting;
	
	/** 核保时间. */
	private Date signDate;
	
	/** 现场调查. */
	private String presenceImage;

	/** 核保退回原因. */
	private String signReturnReason;
	
	/** 是否更改了保单号（取消抵押）. */
	private String isUpdate;
	
	/** 生效日期. */
	private String validateDate;
	
	/** 终止日期. */
	private String endTime;
	
	/** 申报金额. */
	private Double declaredAmount;
	
	/** 01支付金额. */
	private String payAmount2;
	
	/** 05支付金额. */
	private String payAmount4;
	
	/** 98支付金额. */
	private String  payAmount1;
	
	/** 99支付金额.. */
	private String payAmount3;
		
	/** 支付金额. */
	private String payMoney;
	
	/** 赔款金额. */
	private String calcuAmount;	
	
	/** 公司名字. */
	private String companyName;
	
	/** 个人受理. */
	private String acquiringUser;
	
	/** 个人受理. */
	private Long acquiringUserId;
	
	/** 受理人姓名. */
	private String acquiringName;
	
		
	/** 意健险保单号. */
	private String singleCode;
	
	/** 保单类型. */
	private String name;
	
	/** 证件类型. */
	private String idType;
	
	/** 证件号码. */
	private String idNumber;
	
	/**
	 * No label is given. getOrgName and setOrgName below are plain accessors, and nothing in this
	 * class relates it to orgCode.
	 */
	private String orgName;
	
	/** 出险人数. */
	private String realPeopleNum;
	
	/** 提交人. */
	private String submitAuditPeople;
	
	/** 审核人. */
	private String auditPeople;
	
	/** 出险状态. */
	private String accidentsState;
	
	/** 复核中案件. */
	private int pendingAuditNum;
	
	/** 复核不通过案件. */
	private int auditingNum;
	
	/** 审核中案件.. */
	private int auditNum;
	
	/** 团险投保人总数. */
	private Long totalPeople;
	
	/** 审核中案件.. */
	private int pendingSignNum;
	
	/** 录入中案件.. */
	private int entringNum;
	
	/** 实赔件数.. */
	private int realBillNum;
	
	/** 省. */
	private String province;
	
	/** 市. */
	private String city;
	
	/** 区. */
	private String county;
	
	/**
	 * Holds a reference to the related policy entity. The setter stores the passed object as is,
	 * and it takes part in equals, hashCode and clone only as far as EntityHelp includes nested
	 * objects.
	 */
	private ClaimPolicyInfo claimPolicyInfo;
	
	/** 打印次数. */
	private Integer printCount;
	
	/** 打印清单次数. */
	private Integer printDetailCount;
	
	/** 赔付金额. */
	private BigDecimal payAmount;
	
	/** 复核结论. */
	private String auditConclusion;
	
	/** 重新受理. */
	private String acceptName;
	
	/** 复核日期. */
	private Date auditDate;
	
	/** 复核完成日期. */
	private Date endAuditDate;
	
	/** 出险金额. */
	private BigDecimal happenAmount;
	
	/** 核保级别. */
	private String signLevel;
	
	/**
	 * Plain text holder with accessors only. Nothing in this class sets it.
	 */
	private String returnInfo;
	
	
	/** 压缩包文件地址. */
	private String zipFilePath;
	
	/** 理赔 */
	private String vetoAllFlag;
	
	
	/**
	 * Primitive int, so an unset value reads as 0, not null. Callers cannot tell "not loaded" from
	 * zero.
	 */
	private int translationsOf;
	
	
	/**
	 * A Long number for the cancelling user, kept apart from the String field cancelUser. The two
	 * are set independently.
	 */
	private Long cancelUserNumber;
	
	private String levelName;
	
	/**
	 * Primitive int: defaults to 0 when never set, unlike the String levelName beside it, which
	 * defaults to null.
	 */
	private int levelId;
	
	/**
	 * Stored as a String even though its name ends in Id. The class does no conversion.
	 */
	private String organId;
	
	
	/** 最大核保金额.. */
	private BigDecimal signMaxAmount;
	
	/** 系统更新成功标志. */
	private String isElsUpdate;
	
	/** 查勘外包标识. */
	private String outSource;
	
	/**结案编辑框. */
	private Long billNumber;
	
	/**
	 * Boxed Double, so it may be null. Unboxing it into a double without a null check throws
	 * NullPointerException.
	 */
	private Double sum;
	
	/**
	 * Boxed Double like sum. It is null until set.
	 */
	private Double commAccountBalance;
	
	/** 范围查询件. */
	private String queryPrerequisite;
	
	/**
	 * Underscore name kept as is, with the matching getMax_amount and setMax_amount accessors.
	 * Bean mappers that derive property names from the accessors will see "max_amount".
	 */
	private BigDecimal max_amount;
	
	
	/**
	 * Double, not BigDecimal, unlike payAmount and happenAmount. Mixing the two in arithmetic
	 * needs an explicit conversion.
	 */
	private Double batchClaimAmount;
	
	/**案件指定有效性. */
	private String authTo;
	
	/**
	 * Distinct from state. Both are Strings with their own accessors, and neither setter touches
	 * the other.
	 */
	private String states;
	
	/**
	 * String flag with no fixed set of values in this class. Any value passed in is stored.
	 */
	private String isElastic;
	
	/**
	 * Same underscore naming pattern as max_amount, held as a BigDecimal.
	 */
	private BigDecimal award_max_amount;
	
	/**
	 * String, while acquiringUserId is a Long. The two are unrelated in this class.
	 */
	private String userId;

	public String getIsElastic() {
		return isElastic;
	}

	public void setIsElastic(String isElastic) {
		this.isElastic = isElastic;
	}

	public String getAuthTo() {
		return authTo;
	}

	public void setAuthTo(String authTo) {
		this.authTo = authTo;
	}

	public BigDecimal getMax_amount() {
		return max_amount;
	}

	public void setMax_amount(BigDecimal max_amount) {
		this.max_amount = max_amount;
	}

	public BigDecimal getAward_max_amount() {
		return award_max_amount;
	}

	public void setAward_max_amount(BigDecimal award_max_amount) {
		this.award_max_amount = award_max_amount;
	}

	public String getQueryPrerequisite() {
		return queryPrerequisite;
	}

	public String getShunting() {
		return shunting;
	}

	public void setShunting(String shunting) {
		this.shunting = shunting;
	}

	public void setQueryPrerequisite(String queryPrerequisite) {
		this.queryPrerequisite = queryPrerequisite;
	}

	public Double getSum() {
		return sum;
	}

	public void setSum(Double sum) {
		this.sum = sum;
	}

	public String getPresenceImage() {
		return presenceImage;
	}



	/**
	 * Long, separate from billNum. Neither setter copies its value into the other.
	 */
	public Long getBillNumber() {
		return billNumber;
	}

	
	public void setBillNumber(Long billNumber) {
		this.billNumber = billNumber;
	}

	public void setPresenceImage(String presenceImage) {
		this.presenceImage = presenceImage;
	}


	public Long getAcquiringUserId() {
		return acquiringUserId;
	}

	public void setAcquiringUserId(Long acquiringUserId) {
		this.acquiringUserId = acquiringUserId;
	}

	public Long getCancelUserNumber() {
		return cancelUserNumber;
	}

	public String getIsElsUpdate() {
		return isElsUpdate;
	}

	public void setIsElsUpdate(String isElsUpdate) {
		// String flag set independently of isUpdate.
		this.isElsUpdate = isElsUpdate;
	}

	public BigDecimal getSignMaxAmount() {
		return signMaxAmount;
	}

	public void setSignMaxAmount(BigDecimal signMaxAmount) {
		// Stored as given. No comparison against payAmount or happenAmount is made in this class.
		this.signMaxAmount = signMaxAmount;
	}

	public String getOrganId() {
		return organId;
	}

	public String getSerialNumber() {
		return serialNumber;
	}

	
	public void setSerialNumber(String serialNumber) {
		this.serialNumber = serialNumber;
	}

	public String getTrialUser() {
		return trialUser;
	}

	public void setTrialUser(String trialUser) {
		this.trialUser = trialUser;
	}

	public void setOrganId(String organId) {
		this.organId = organId;
	}

	public int getLevelId() {
		return levelId;
	}

	public void setLevelId(int levelId) {
		this.levelId = levelId;
	}

	public String getLevelName() {
		return levelName;
	}

	public void setLevelName(String levelName) {
		this.levelName = levelName;
	}

	public void setCancelUserNumber(Long cancelUserNumber) {
		this.cancelUserNumber = cancelUserNumber;
	}

	
	public String getCalcuAmount() {
		return calcuAmount;
	}

	
	
	
	
	public int getTranslationsOf() {
		return translationsOf;
	}

	public void setTranslationsOf(int translationsOf) {
		this.translationsOf = translationsOf;
	}

	public void setCalcuAmount(String calcuAmount) {
		this.calcuAmount = calcuAmount;
	}

	public String getSubmitAuditPeople() {
		return submitAuditPeople;
	}

	
	public String getNoAcceptRemark() {
		return noAcceptRemark;
	}

	public String getReturnInfo() {
		return returnInfo;
	}

	public void setReturnInfo(String returnInfo) {
		this.returnInfo = returnInfo;
	}

	public String getZipFilePath() {
		return zipFilePath;
	}

	public void setZipFilePath(String zipFilePath) {
		this.zipFilePath = zipFilePath;
	}

	public void setNoAcceptRemark(String noAcceptRemark) {
		this.noAcceptRemark = noAcceptRemark;
	}

	public String getSignLevel() {
		return signLevel;
	}

	public void setSignLevel(String signLevel) {
		this.signLevel = signLevel;
	}

	public Date getAuditDate() {
		return auditDate;
	}

	public void setAuditDate(Date auditDate) {
		this.auditDate = auditDate;
	}

	public BigDecimal getHappenAmount() {
		return happenAmount;
	}

	public void setHappenAmount(BigDecimal happenAmount) {
		// BigDecimal like payAmount. It is stored without scale or rounding changes.
		this.happenAmount = happenAmount;
	}

	public Date getEndAuditDate() {
		return endAuditDate;
	}

	public void setEndAuditDate(Date endAuditDate) {
		this.endAuditDate = endAuditDate;
	}

	public int getEntringNum() {
		return entringNum;
	}

	public void setEntringNum(int entringNum) {
		// Primitive int, 0 when unset.
		this.entringNum = entringNum;
	}

	public String getRealPeopleNum() {
		return realPeopleNum;
	}

	/**
	 * The count is kept as a String, while totalPeople is a Long. Summing it needs parsing.
	 */
	public void setRealPeopleNum(String realPeopleNum) {
		this.realPeopleNum = realPeopleNum;
	}

	public int getAuditingNum() {
		return auditingNum;
	}

	public void setAuditingNum(int auditingNum) {
		// Primitive int, 0 when unset.
		this.auditingNum = auditingNum;
	}

	public String getAuditPeople() {
		return auditPeople;
	}

	public void setAuditPeople(String auditPeople) {
		this.auditPeople = auditPeople;
	}

	public Integer getPrintDetailCount() {
		return printDetailCount;
	}

	public void setPrintDetailCount(Integer printDetailCount) {
		// Boxed Integer, null until set, like printCount.
		this.printDetailCount = printDetailCount;
	}

	public String getProvince() {
		return province;
	}

	public Integer getPrintCount() {
		return printCount;
	}

	public void setPrintCount(Integer printCount) {
		// Boxed Integer, so it can be null. Incrementing it without a null check throws
		// NullPointerException.
		this.printCount = printCount;
	}

	
	public BigDecimal getPayAmount() {
		return payAmount;
	}

	public void setPayAmount(BigDecimal payAmount) {
		// BigDecimal amount, kept independent of the String payMoney and the numbered String
		// amounts. Setting one never updates the others.
		this.payAmount = payAmount;
	}

	public String getAuditConclusion() {
		return auditConclusion;
	}

	public void setAuditConclusion(String auditConclusion) {
		this.auditConclusion = auditConclusion;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getCity() {
		return city;
	}

	
	public void setCity(String city) {
		this.city = city;
	}

	public String getCounty() {
		return county;
	}

	public void setCounty(String county) {
		this.county = county;
	}

	public String getAccidentsState() {
		return accidentsState;
	}

	public void setAccidentsState(String accidentsState) {
		this.accidentsState = accidentsState;
	}

	public void setSubmitAuditPeople(String submitAuditPeople) {
		this.submitAuditPeople = submitAuditPeople;
	}

	public ClaimPolicyInfo getClaimPolicyInfo() {
		return claimPolicyInfo;
	}

	
	public void setClaimPolicyInfo(ClaimPolicyInfo claimPolicyInfo) {
		this.claimPolicyInfo = claimPolicyInfo;
	}

	public String getSingleCode() {
		return singleCode;
	}
	
	
		
		public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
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
	public int getPendingSignNum() {
		return pendingSignNum;
	}
	public void setPendingSignNum(int pendingSignNum) {
		// Primitive int, 0 when unset.
		this.pendingSignNum = pendingSignNum;
	}
	public int getPendingAuditNum() {
		return pendingAuditNum;
	}
	public void setPendingAuditNum(int pendingAuditNum) {
		// Primitive int counter that defaults to 0. Its label and the labels of auditingNum,
		// auditNum and pendingSignNum overlap, so go by the field name.
		this.pendingAuditNum = pendingAuditNum;
	}
	public int getAuditNum() {
		return auditNum;
	}
	public void setAuditNum(int auditNum) {
		// Primitive int, 0 when unset. The label matches that of pendingSignNum.
		this.auditNum = auditNum;
	}
	public void setSingleCode(String singleCode) {
		this.singleCode = singleCode;
	}

	public Date getCloseCaseDate() {
		return closeCaseDate;
	}

	public void setCloseCaseDate(Date closeCaseDate) {
		this.closeCaseDate = closeCaseDate;
	}

	/**
	 * @param id
	 *            the id to set
	 */
	public void setId(Long id) {
		this.id = id;
	}
	public int getRealBillNum() {
		return realBillNum;
	}
	public void setRealBillNum(int realBillNum) {
		// Primitive int, separate from the Long billNum and billNumber fields.
		this.realBillNum = realBillNum;
	}
	/**
	 * @return the id
	 */
	public Long getId() {
		return id;
	}

	/**
	 * 获取 .
	 * 
	 * @return orgName 获取orgName属性值
	 */
	public String getOrgName() {
		return orgName;
	}

	/**
	 * 设置 .
	 * 
	 * @param orgName
	 *            设置orgName属性值
	 */
	public void setOrgName(String orgName) {
		this.orgName = orgName;
	}

	/**
	 * 获取 .
	 * 
	 * @return companyName 获取companyName属性值
	 */
	public String getCompanyName() {
		return companyName;
	}

	/**
	 * 设置 .
	 * 
	 * @param companyName
	 *            设置companyName属性值
	 */
	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	/**
	 * 获取 个人受理.
	 * 
	 * @return acquiringUser 获取acquiringUser属性值
	 */
	public String getAcquiringUser() {
		return acquiringUser;
	}

	/**
	 * 设置 个人受理.
	 * 
	 * @param acquiringUser
	 *            设置acquiringUser属性值
	 */
	public void setAcquiringUser(String acquiringUser) {
		this.acquiringUser = acquiringUser;
	}

	/**
	 * @return the signReturnReason
	 */
	public String getSignReturnReason() {
		return signReturnReason;
	}

	/**
	 * @param signReturnReason
	 *            the signReturnReason to set
	 */
	public void setSignReturnReason(String signReturnReason) {
		this.signReturnReason = signReturnReason;
	}

	/**
	 * @param signUser
	 *            the signUser to set
	 */
	public void setSignUser(String signUser) {
		this.signUser = signUser;
	}

	/**
	 * @return the signUser
	 */
	public String getSignUser() {
		return signUser;
	}

	/**
	 * @param signDate
	 *            the signDate to set
	 */
	public void setSignDate(Date signDate) {
		this.signDate = signDate;
	}

	/**
	 * @return the signDate
	 */
	public Date getSignDate() {
		return signDate;
	}

	/**
	 * @param claimInfoId
	 *            the claimInfoId to set
	 */
	public void setClaimInfoId(Long claimInfoId) {
		this.claimInfoId = claimInfoId;
	}

	/**
	 * claimInfoId
	 * <p/>
	 * 表id.
	 *
	 * @return
	 */
	public Long getClaimInfoId() {
		return claimInfoId;
	}

	/**
	 * 设置 .
	 * 
	 * @param receivingUnitNumber
	 *            设置receivingUnitNumber属性值
	 */
	public void setReceivingUnitNumber(String receivingUnitNumber) {
		this.receivingUnitNumber = receivingUnitNumber;
	}

	/**
	 * 获取 .
	 * 
	 * @return receivingUnitNumber 获取receivingUnitNumber属性值
	 */
	public String getReceivingUnitNumber() {
		return receivingUnitNumber;
	}

	/**
	 * @param batchCode
	 *            the batchCode to set
	 */
	public void setBatchCode(String batchCode) {
		this.batchCode = batchCode;
	}

	/**
	 * batchCode
	 * <p/>
	 * 批次代码.
	 *
	 * @return
	 */
	public String getBatchCode() {
		return batchCode;
	}

	/**
	 * @param policyId
	 *            the policyId to set
	 */
	public void setPolicyId(Long policyId) {
		this.policyId = policyId;
	}

	/**
	 * policyId
	 * <p/>
	 * 保单号.
	 *
	 * @return
	 */
	public Long getPolicyId() {
		return policyId;
	}

	/**
	 * @param policyCode
	 *            the policyCode to set
	 */
	public void setPolicyCode(String policyCode) {
		this.policyCode = policyCode;
	}

	/**
	 * policyCode
	 * <p/>
	 * 保单类型.
	 *
	 * @return
	 */
	public String getPolicyCode() {
		return policyCode;
	}

	/**
	 * @param reporteNumber
	 *            the reporteNumber to set
	 */
	public void setReporteNumber(String reporteNumber) {
		this.reporteNumber = reporteNumber;
	}

	/**
	 * reporteNumber
	 * <p/>
	 * 报案号.
	 *
	 * @return
	 */
	public String getReporteNumber() {
		return reporteNumber;
	}

	/**
	 * @param beinHospitalNumber
	 *            the beinHospitalNumber to set
	 */
	public void setBeinHospitalNumber(String beinHospitalNumber) {
		this.beinHospitalNumber = beinHospitalNumber;
	}

	/**
	 * beinHospitalNumber
	 * <p/>
	 * 住院号.
	 *
	 * @return
	 */
	public String getBeinHospitalNumber() {
		return beinHospitalNumber;
	}

	/**
	 * @param applyType
	 *            the applyType to set
	 */
	public void setApplyType(String applyType) {
		this.applyType = applyType;
	}

	/**
	 * applyType
	 * <p/>
	 * 申请类型.
	 *
	 * @return
	 */
	public String getApplyType() {
		return applyType;
	}

	/**
	 * @param applyUser
	 *            the applyUser to set
	 */
	public void setApplyUser(String applyUser) {
		this.applyUser = applyUser;
	}

	/**
	 * applyUser
	 * <p/>
	 * 申请人.
	 *
	 * @return
	 */
	public String getApplyUser() {
		return applyUser;
	}

	/**
	 * @param receiptDate
	 *            the receiptDate to set
	 */
	public void setReceiptDate(Date receiptDate) {
		this.receiptDate = receiptDate;
	}

	/**
	 * 获取 受理人姓名.
	 * 
	 * @return acquiringName 获取acquiringName属性值
	 */
	public String getAcquiringName() {
		return acquiringName;
	}

	/**
	 * 设置 受理人姓名.
	 * 
	 * @param acquiringName
	 *            设置acquiringName属性值
	 */
	public void setAcquiringName(String acquiringName) {
		this.acquiringName = acquiringName;
	}

	/**
	 * receiptDate
	 * <p/>
	 * 收据日期.
	 *
	 * @return
	 */
	public Date getReceiptDate() {
		return receiptDate;
	}

	/**
	 * @param handoverDate
	 *            the handoverDate to set
	 */
	public void setHandoverDate(Date handoverDate) {
		this.handoverDate = handoverDate;
	}

	/**
	 * handoverDate
	 * <p/>
	 * 移交日期.
	 *
	 * @return
	 */
	public Date getHandoverDate() {
		return handoverDate;
	}

	/**
	 * @param claimAcceptDate
	 *            the claimAcceptDate to set
	 */
	public void setClaimAcceptDate(Date claimAcceptDate) {
		this.claimAcceptDate = claimAcceptDate;
	}

	/**
	 * claimAcceptDate
	 * <p/>
	 * 理赔受理日期.
	 *
	 * @return
	 */
	public Date getClaimAcceptDate() {
		return claimAcceptDate;
	}

	/**
	 * @param expFinDate
	 *            the expFinDate to set
	 */
	public void setExpFinDate(Date expFinDate) {
		this.expFinDate = expFinDate;
	}

	/**
	 * expFinDate
	 * <p/>
	 * 期望完成日期.
	 *
	 * @return
	 */
	public Date getExpFinDate() {
		return expFinDate;
	}

	/**
	 * @param applyNum
	 *            the applyNum to set
	 */
	public void setApplyNum(Long applyNum) {
		this.applyNum = applyNum;
	}

	/**
	 * applyNum
	 * <p/>
	 * 申请份数.
	 *
	 * @return
	 */
	public Long getApplyNum() {
		return applyNum;
	}

	/**
	 * @param billNum
	 *            the billNum to set
	 */
	public void setBillNum(Long billNum) {
		this.billNum = billNum;
	}

	/**
	 * billNum
	 * <p/>
	 * 单证份数.
	 *
	 * @return
	 */
	public Long getBillNum() {
		return billNum;
	}

	/**
	 * @param claimResult
	 *            the claimResult to set
	 */
	public void setClaimResult(String claimResult) {
		this.claimResult = claimResult;
	}

	/**
	 * claimResult
	 * <p/>
	 * 理赔结论.
	 *
	 * @return
	 */
	public String getClaimResult() {
		return claimResult;
	}

	/**
	 * @param noAcceptReason
	 *            the noAcceptReason to set
	 */
	public void setNoAcceptReason(String noAcceptReason) {
		this.noAcceptReason = noAcceptReason;
	}

	/**
	 * noAcceptReason
	 * <p/>
	 * 不受理原因.
	 *
	 * @return
	 */
	public String getNoAcceptReason() {
		return noAcceptReason;
	}

	/**
	 * @param acceptUser
	 *            the acceptUser to set
	 */
	public void setAcceptUser(String acceptUser) {
		this.acceptUser = acceptUser;
	}

	/**
	 * acceptUser
	 * <p/>
	 * 受理人.
	 *
	 * @return
	 */
	public String getAcceptUser() {
		return acceptUser;
	}

	/**
	 * @param state
	 *            the state to set
	 */
	public void setState(String state) {
		// Any String is accepted. No transition between states is enforced here.
		this.state = state;
	}

	/**
	 * state
	 * <p/>
	 * 状        态.
	 *
	 * @return
	 */
	public String getState() {
		return state;
	}

	/**
	 * @param cancelReason
	 *            the cancelReason to set
	 */
	public void setCancelReason(String cancelReason) {
		this.cancelReason = cancelReason;
	}

	/**
	 * cancelReason
	 * <p/>
	 * 取消原因.
	 *
	 * @return
	 */
	public String getCancelReason() {
		return cancelReason;
	}

	/**
	 * @param cancelUser
	 *            the cancelUser to set
	 */
	public void setCancelUser(String cancelUser) {
		this.cancelUser = cancelUser;
	}

	/**
	 * cancelUser
	 * <p/>
	 * 取消人.
	 *
	 * @return
	 */
	public String getCancelUser() {
		return cancelUser;
	}

	/**
	 * @param cancelDate
	 *            the cancelDate to set
	 */
	public void setCancelDate(Date cancelDate) {
		this.cancelDate = cancelDate;
	}

	/**
	 * cancelDate
	 * <p/>
	 * 取消日期.
	 *
	 * @return
	 */
	public Date getCancelDate() {
		return cancelDate;
	}

	/**
	 * @param cancelRemark
	 *            the cancelRemark to set
	 */
	public void setCancelRemark(String cancelRemark) {
		this.cancelRemark = cancelRemark;
	}

	/**
	 * cancelRemark
	 * <p/>
	 * 取消备注.
	 *
	 * @return
	 */
	public String getCancelRemark() {
		return cancelRemark;
	}

	/**
	 * @param vetoReason
	 *            the vetoReason to set
	 */
	public void setVetoReason(String vetoReason) {
		this.vetoReason = vetoReason;
	}

	/**
	 * vetoReason
	 * <p/>
	 * 否决原因.
	 *
	 * @return
	 */
	public String getVetoReason() {
		return vetoReason;
	}

	/**
	 * @param vetoUser
	 *            the vetoUser to set
	 */
	public void setVetoUser(String vetoUser) {
		this.vetoUser = vetoUser;
	}

	/**
	 * vetoUser
	 * <p/>
	 * 否决人.
	 *
	 * @return
	 */
	public String getVetoUser() {
		return vetoUser;
	}

	/**
	 * 获取 .
	 * 
	 * @return modifyUserName 获取modifyUserName属性值
	 */
	public String getModifyUserName() {
		return modifyUserName;
	}

	/**
	 * 设置 .
	 * 
	 * @param modifyUserName
	 *            设置modifyUserName属性值
	 */
	public void setModifyUserName(String modifyUserName) {
		this.modifyUserName = modifyUserName;
	}

	/**
	 * @param vetoDate
	 *            the vetoDate to set
	 */
	public void setVetoDate(Date vetoDate) {
		this.vetoDate = vetoDate;
	}

	/**
	 * vetoDate
	 * <p/>
	 * 否决日期.
	 *
	 * @return
	 */
	public Date getVetoDate() {
		return vetoDate;
	}

	/**
	 * @param vetoRemark
	 *            the vetoRemark to set
	 */
	public void setVetoRemark(String vetoRemark) {
		this.vetoRemark = vetoRemark;
	}

	/**
	 * vetoRemark
	 * <p/>
	 * 否决备注.
	 *
	 * @return
	 */
	public String getVetoRemark() {
		return vetoRemark;
	}

	/**
	 * @param orgCode
	 *            the orgCode to set
	 */
	public void setOrgCode(String orgCode) {
		this.orgCode = orgCode;
	}

	/**
	 * orgCode
	 * <p/>
	 * 数据来源.
	 *
	 * @return
	 */
	public String getOrgCode() {
		return orgCode;
	}

	/**
	 * @param createUser
	 *            the createUser to set
	 */
	public void setCreateUser(String createUser) {
		this.createUser = createUser;
	}

	/**
	 * 获取 否决结论.
	 * 
	 * @return vetoConclusion 获取vetoConclusion属性值
	 */
	public String getVetoConclusion() {
		return vetoConclusion;
	}

	/**
	 * 设置 否决结论.
	 * 
	 * @param vetoConclusion
	 *            设置vetoConclusion属性值
	 */
	public void setVetoConclusion(String vetoConclusion) {
		this.vetoConclusion = vetoConclusion;
	}

	/**
	 * 获取 否决错误代码.
	 * 
	 * @return vetoErrorCode 获取vetoErrorCode属性值
	 */
	public String getVetoErrorCode() {
		return vetoErrorCode;
	}

	/**
	 * 设置 否决错误代码.
	 * 
	 * @param vetoErrorCode
	 *            设置vetoErrorCode属性值
	 */
	public void setVetoErrorCode(String vetoErrorCode) {
		this.vetoErrorCode = vetoErrorCode;
	}

	/**
	 * 获取 否决错误描述.
	 * 
	 * @return vetoErrorDesc 获取vetoErrorDesc属性值
	 */
	public String getVetoErrorDesc() {
		return vetoErrorDesc;
	}

	/**
	 * 设置 否决错误描述.
	 * 
	 * @param vetoErrorDesc
	 *            设置vetoErrorDesc属性值
	 */
	public void setVetoErrorDesc(String vetoErrorDesc) {
		this.vetoErrorDesc = vetoErrorDesc;
	}

	/**
	 * 获取 .
	 * 
	 * @return isUpdate 获取isUpdate属性值
	 */
	public String getIsUpdate() {
		return isUpdate;
	}

	/**
	 * 设置 .
	 * 
	 * @param isUpdate
	 *            设置isUpdate属性值
	 */
	public void setIsUpdate(String isUpdate) {
		// String flag. The class does not restrict its values.
		this.isUpdate = isUpdate;
	}

	/**
	 * createUser
	 * <p/>
	 * 创建用户.
	 *
	 * @return
	 */
	public String getCreateUser() {
		return createUser;
	}

	/**
	 * @param createDate
	 *            the createDate to set
	 */
	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}

	/**
	 * createDate
	 * <p/>
	 * 创建时间.
	 *
	 * @return
	 */
	public Date getCreateDate() {
		return createDate;
	}

	/**
	 * @param modifyUser
	 *            the modifyUser to set
	 */
	public void setModifyUser(String modifyUser) {
		this.modifyUser = modifyUser;
	}

	/**
	 * modifyUser
	 * <p/>
	 * 修改用户.
	 *
	 * @return
	 */
	public String getModifyUser() {
		return modifyUser;
	}

	/**
	 * @param modifyDate
	 *            the modifyDate to set
	 */
	public void setModifyDate(Date modifyDate) {
		this.modifyDate = modifyDate;
	}

	/**
	 * modifyDate
	 * <p/>
	 * 修改时间.
	 *
	 * @return
	 */
	public Date getModifyDate() {
		return modifyDate;
	}

	/**
	 * @param delFlag
	 *            the delFlag to set
	 */
	public void setDelFlag(String delFlag) {
		// String flag stored unchanged. Records are not filtered by it in this class.
		this.delFlag = delFlag;
	}

	/**
	 * delFlag
	 * <p/>
	 * 删除标识.
	 *
	 * @return
	 */
	public String getDelFlag() {
		return delFlag;
	}

	/**
	 * @param dataVersion
	 *            the dataVersion to set
	 */
	public void setDataVersion(Long dataVersion) {
		// Stored as given. This class never increments it, so any version check must happen where
		// the entity is saved.
		this.dataVersion = dataVersion;
	}

	/**
	 * dataVersion
	 * <p/>
	 * 数据版本.
	 *
	 * @return
	 */
	public Long getDataVersion() {
		return dataVersion;
	}

	/**
	 * 
	 * equals
	 * <p/>
	 * 内容相等.
	 *
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object other) {
		// Equality is delegated to EntityHelp.voEquals, so it compares whatever that helper
		// compares rather than only the id field. hashCode must stay delegated to the same helper
		// so equal instances keep equal hashes in sets and maps.
		return EntityHelp.voEquals(this, other);
	}

	/**
	 * 
	 * hashCode
	 * <p/>
	 * hashcode生成.
	 *
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		// Paired with equals above. Both come from EntityHelp, so changing one without the other
		// breaks the equals/hashCode contract. The hash is computed from the current state, so
		// mutating an instance after putting it in a HashSet or HashMap can leave it unreachable
		// there.
		return EntityHelp.voHashCode(this);
	}

	/**
	 * 
	 * clone
	 * <p/>
	 * 内容复制.
	 *
	 * @see java.lang.Object#clone()
	 */
	@Override
	public Object clone() {
		// The copy is produced by EntityHelp.voClone. This class does not implement Cloneable and
		// does not call super.clone(). The depth of the copy for the Date, BigDecimal and
		// ClaimPolicyInfo fields is whatever that helper does.
		return EntityHelp.voClone(this);
	}

	/**
	 * 
	 * toString
	 * <p/>
	 * 输出属性值.
	 *
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// The output starts with Object.toString (class name and identity hash) followed by the
		// helper's rendering of the fields. Two equal instances therefore print different
		// prefixes.
		return super.toString() + ":" + EntityHelp.voToString(this);
	}

	/**
	 * 获取 .
	 * 
	 * @return acceptName 获取acceptName属性值
	 */
	public String getAcceptName() {
		return acceptName;
	}

	/**
	 * 设置 .
	 * 
	 * @param acceptName
	 *            设置acceptName属性值
	 */
	public void setAcceptName(String acceptName) {
		this.acceptName = acceptName;
	}

	/**
	 * 获取 生效日期.
	 * 
	 * @return validateDate 获取validateDate属性值
	 */
	public String getValidateDate() {
		return validateDate;
	}

	/**
	 * 设置 生效日期.
	 * 
	 * @param validateDate
	 *            设置validateDate属性值
	 */
	public void setValidateDate(String validateDate) {
		// The date is held as a String, unlike the Date fields such as receiptDate, so ordering or
		// comparing it needs parsing first.
		this.validateDate = validateDate;
	}

	/**
	 * 获取 终止日期.
	 * 
	 * @return endTime 获取endTime属性值
	 */
	public String getEndTime() {
		return endTime;
	}

	/**
	 * 设置 终止日期.
	 * 
	 * @param endTime
	 *            设置endTime属性值
	 */
	public void setEndTime(String endTime) {
		// String date like validateDate. Lexical comparison matches date order only if every value
		// uses the same fixed-width format.
		this.endTime = endTime;
	}

	/**
	 * 获取 申报金额.
	 * 
	 * @return declaredAmount 获取declaredAmount属性值
	 */
	public Double getDeclaredAmount() {
		return declaredAmount;
	}

	/**
	 * 设置 申报金额.
	 * 
	 * @param declaredAmount
	 *            设置declaredAmount属性值
	 */
	public void setDeclaredAmount(Double declaredAmount) {
		// Double, not BigDecimal. Values such as 0.1 are not held exactly, so comparing amounts
		// with == can fail.
		this.declaredAmount = declaredAmount;
	}

	/**
	 * 获取 01支付金额.
	 * 
	 * @return payAmount2 获取payAmount2属性值
	 */
	public String getPayAmount2() {
		return payAmount2;
	}

	/**
	 * 设置 01支付金额.
	 * 
	 * @param payAmount2
	 *            设置payAmount2属性值
	 */
	public void setPayAmount2(String payAmount2) {
		// The amount is a String, so it must be parsed before any arithmetic. The label says "01"
		// while the field suffix is 2: go by the field name when wiring it.
		this.payAmount2 = payAmount2;
	}

	/**
	 * 获取 05支付金额.
	 * 
	 * @return payAmount4 获取payAmount4属性值
	 */
	public String getPayAmount4() {
		return payAmount4;
	}

	/**
	 * 设置 05支付金额.
	 * 
	 * @param payAmount4
	 *            设置payAmount4属性值
	 */
	public void setPayAmount4(String payAmount4) {
		// String amount. The label says "05" while the suffix is 4.
		this.payAmount4 = payAmount4;
	}

	/**
	 * 获取 98支付金额.
	 * 
	 * @return payAmount1 获取payAmount1属性值
	 */
	public String getPayAmount1() {
		return payAmount1;
	}

	/**
	 * 设置 98支付金额.
	 * 
	 * @param payAmount1
	 *            设置payAmount1属性值
	 */
	public void setPayAmount1(String payAmount1) {
		// String amount. The label says "98" while the suffix is 1.
		this.payAmount1 = payAmount1;
	}

	/**
	 * 获取 99付金额.
	 * 
	 * @return payAmount3 获取payAmount3属性值
	 */
	public String getPayAmount3() {
		return payAmount3;
	}

	/**
	 * 设置 99付金额.
	 * 
	 * @param payAmount3
	 *            设置payAmount3属性值
	 */
	public void setPayAmount3(String payAmount3) {
		// String amount. The label says "99" while the suffix is 3.
		this.payAmount3 = payAmount3;
	}

	/**
	 * 获取 支付金额.
	 * 
	 * @return payMoney 获取payMoney属性值
	 */
	public String getPayMoney() {
		return payMoney;
	}

	/**
	 * 设置 支付金额.
	 * 
	 * @param payMoney
	 *            设置payMoney属性值
	 */
	public void setPayMoney(String payMoney) {
		// String like the numbered pay fields. It is separate from the BigDecimal payAmount field
		// and is never derived from it.
		this.payMoney = payMoney;
	}

	/**
	 * 获取 受理人姓名.
	 * 
	 * @return acceptUserName 获取acceptUserName属性值
	 */
	public String getAcceptUserName() {
		return acceptUserName;
	}

	/**
	 * 设置 受理人姓名.
	 * 
	 * @param acceptUserName
	 *            设置acceptUserName属性值
	 */
	public void setAcceptUserName(String acceptUserName) {
		this.acceptUserName = acceptUserName;
	}

	public String getVetoAllFlag() {
		return vetoAllFlag;
	}

	public void setVetoAllFlag(String vetoAllFlag) {
		// String flag with no value checks in this class.
		this.vetoAllFlag = vetoAllFlag;
	}

	public String getBatchCode_1() {
		return batchCode_1;
	}

	public void setBatchCode_1(String batchCode_1) {
		this.batchCode_1 = batchCode_1;
	}

	public String getTrialIdea() {
		return trialIdea;
	}

	public void setTrialIdea(String trialIdea) {
		this.trialIdea = trialIdea;
	}

	public Long getTotalPeople() {
		return totalPeople;
	}

	public void setTotalPeople(Long totalPeople) {
		// Boxed Long that may be null, unlike the primitive int counters below it.
		this.totalPeople = totalPeople;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public Double getCommAccountBalance() {
		return commAccountBalance;
	}

	public void setCommAccountBalance(Double commAccountBalance) {
		this.commAccountBalance = commAccountBalance;
	}

	public Double getBatchClaimAmount() {
		return batchClaimAmount;
	}

	public void setBatchClaimAmount(Double batchClaimAmount) {
		this.batchClaimAmount = batchClaimAmount;
	}

	public String getOutSource() {
		return outSource;
	}

	public void setOutSource(String outSource) {
		this.outSource = outSource;
	}

	/**
	 * The field is declared at the end of the class. Java allows use before declaration inside
	 * methods, so the order has no effect.
	 */
	public Double getAcceptAmount() {
		return acceptAmount;
	}

	public void setAcceptAmount(Double acceptAmount) {
		this.acceptAmount = acceptAmount;
	}

	public String getStates() {
		return states;
	}

	public void setStates(String states) {
		this.states = states;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	/**
	 * Declared after the accessors that use it. The position changes nothing for the compiler or
	 * for serialization.
	 */
	private Double acceptAmount;
	
	/**
	 * Free text remark with plain accessors. Like the other reference fields it is null until set.
	 */
	private String remark;


}
