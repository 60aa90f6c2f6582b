/*
 * Holds the data for one bill line of a claim in a single mutable, serializable bean. It keeps
 * Long links to related claim records, audit columns, sixty free String slots, visit and diagnosis
 * details, a breakdown of insurance payments, product and liability references, payout amounts and
 * several display-only strings. Apart from equals, hashCode, clone and toString, which all hand
 * the whole object to EntityHelp, the class has no logic. No call order is needed: object fields
 * start null, and each setter stores its argument as given, with no validation, conversion or
 * syncing between related fields.
 */
package com.calronix.ybt.claim.entity;

import com.calronix.common.tools.base.utils.EntityHelp;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class ClaimBillInfo implements Serializable {
	/**
	 * Fixed stream version for Java serialization. If it changes, instances serialized earlier
	 * fail to deserialize with InvalidClassException. If fields are added while it stays the same,
	 * old streams still load, and the new fields come back null.
	 */
	private static final long serialVersionUID = 6356493203131538593L;

	/**
	 * Long key of this record, separate from the String billId and billCode further down; nothing
	 * in the class keeps the three in step.
	 */
	private Long id;
	/**
	 * The three Long fields below hold ids of related records as plain numbers, not object
	 * references, so loading the related data is left to callers.
	 */
	private Long customizationMainId;
	private Long claimAcceptInfoId;
	private Long claimAccidentsInfoId;
	/**
	 * receiptPaymentAmount and dutyAmount are Long and can only hold whole numbers, so fractional
	 * amounts must be rounded or scaled by whoever sets them; the setters do neither.
	 */
	private Long receiptPaymentAmount;
	private Long dutyAmount;
	/**
	 * Double companion to dutyAmount; the two setters write only their own field, so setting one
	 * leaves the other unchanged.
	 */
	private Double dutyAmountMoney;
	private String acceptFlag;
	private String noAcceptReason;
	private String remark;
	/**
	 * Money in this class is spread over Long, Double and BigDecimal fields, so combining them
	 * needs explicit conversion. For example, new BigDecimal(0.1) keeps the binary error of the
	 * double, while BigDecimal.valueOf(0.1) gives exactly 0.1.
	 */
	private BigDecimal adjustmentAmount;

	private String orgCode;
	private String createUser;
	/**
	 * createDate and modifyDate are java.util.Date objects, which are mutable, and the getters
	 * return the stored reference, so a caller that calls setTime on the result changes this
	 * bean's value as well.
	 */
	private Date createDate;
	private String modifyUser;
	private Date modifyDate;
	/**
	 * delFlag and dataVersion are only stored and returned here; no method in this class reads
	 * them or changes them on its own.
	 */
	private String delFlag;
	private Long dataVersion;

	/**
	 * Sixty generic String slots, arg1 through arg60, each with a plain getter and setter. Nothing
	 * in the class limits their content or length, and null is accepted and returned as stored.
	 */
	private String arg1;
	private String arg2;
	private String arg3;
	private String arg4;
	private String arg5;
	private String arg6;
	private String arg7;
	private String arg8;
	private String arg9;
	private String arg10;
	private String arg11;
	private String arg12;
	private String arg13;
	private String arg14;
	private String arg15;
	private String arg16;
	private String arg17;
	private String arg18;
	private String arg19;
	private String arg20;
	private String arg21;
	private String arg22;
	private String arg23;
	private String arg24;
	private String arg25;
	private String arg26;
	private String arg27;
	private String arg28;
	private String arg29;
	private String arg30;
	private String arg31;
	private String arg32;
	private String arg33;
	private String arg34;
	private String arg35;
	private String arg36;
	private String arg37;
	private String arg38;
	private String arg39;
	private String arg40;
	private String arg41;
	private String arg42;
	private String arg43;
	private String arg44;
	private String arg45;
	private String arg46;
	private String arg47;
	private String arg48;
	private String arg49;
	private String arg50;
	private String arg51;
	private String arg52;
	private String arg53;
	private String arg54;
	private String arg55;
	private String arg56;
	private String arg57;
	private String arg58;
	private String arg59;
	private String arg60;

	/**
	 * Start of the bill and visit fields; they are independent values, and no method checks, for
	 * instance, that visStartDate comes before visEndDate.
	 */
	private String billCode;
	private Date accidentDate;
	private String accidentAddress;
	private String accidentReason;
	private String accidentDetail;
	private String splitBill;
	private String hospital;
	/**
	 * The field keeps the spelling visTpye, and so do its accessors, so the JavaBeans property
	 * name derived from getVisTpye is "visTpye", and any mapping by property name has to use that
	 * spelling.
	 */
	private String visTpye;
	private Date visStartDate;
	private Date visEndDate;
	private String diseaseDiagnosis;
	private String diseaseDiagnosisName;
	private String billType;
	private Long visNumber;
	/**
	 * happenAmount is a BigDecimal. BigDecimal.equals counts scale, so 1.0 and 1.00 are unequal,
	 * while compareTo returns 0 for them; comparisons of amounts should use compareTo.
	 */
	private BigDecimal happenAmount;
	/**
	 * The Double amounts from here on are binary floating point: 0.1 + 0.2 evaluates to
	 * 0.30000000000000004, so sums of these fields can carry small errors that need rounding
	 * before display or comparison.
	 */
	private Double medicalRangeAmount;
	private Double totalMedicalRangeAmount;
	private Double individualPayAccount;
	private Double individualAccountBalances;
	private Double fundAccumulatedPayment;
	private Double yearVisLargePayment;
	private Double yearHospitalPayment;
	private Double mifPayment;
	private Double insideVisLargePayment;
	private Double fundPaymentAmount;
	private Double largeHospitalAmount;
	private Double insideSriPayment;
	private Double insideDsPayment;
	private Double insideCsPayment;
	private Double yearVisLargeBalance;
	private Double minimumPayout;
	private Double insideSuperCapPayment;
	private Double ncmsAmount;
	private Double totalAmountFee;
	private Double overallPay;
	/**
	 * thirdPaymentAmount, selfFee and totalExpenses are BigDecimal while their neighbours are
	 * Double, so code that adds them to the Double fields has to convert one side first.
	 */
	private BigDecimal thirdPaymentAmount;
	private Double paySelf1;
	private Double paySelf2;
	private BigDecimal selfFee;
	private String medicalDirectory;
	private String medicalTreatMentName;
	private Double totalAmountDeduction;
	private String notesType;
	private BigDecimal totalExpenses;

	/**
	 * Product and liability references come in pairs: Long ids next to String names. The setters
	 * update each field alone, so a name is not looked up or cleared when its id changes.
	 */
	private Long productId;
	private Long liabId;
	private String productName;
	private String liabName;

	private BigDecimal paySum; // 账单赔付金额
	private String compensateInfomation; // 账单赔付信息
	/**
	 * payAmount is a separate BigDecimal from paySum and payAmountForDecide; each has its own
	 * setter, and none is derived from another inside this class.
	 */
	private BigDecimal payAmount;
	private Long billPayId;

	/**
	 * updateDetail and dateFlag are plain Strings with no format enforced by this class.
	 */
	private String updateDetail;

	private String dateFlag;

	private BigDecimal payAmountForDecide; // 金额具体页面账单信息

	/**
	 * hospitalName and accidentName sit beside the hospital and accidentReason fields, but nothing
	 * here fills one from the other; callers set both.
	 */
	private String hospitalName; // 医院名称
	private String accidentName; // 出险原因对应汉字
	/**
	 * sumSelfFee is a String while selfFee is a BigDecimal; the class does not format one into the
	 * other, so they can disagree if only one is updated.
	 */
	private String sumSelfFee; // 自费合计 页面展示
	private BigDecimal amountMoney;

	/**
	 * String-typed, unlike the Long id; both can be set at the same time and hold unrelated
	 * values.
	 */
	private String billId;

	/**
	 * Long link to a file-upload record, stored and returned without checks like the other ids.
	 */
	private Long fileUploadDetailId;

/*Getter & Setter...*/
	public void setId(Long id) {
		// Accepts null; no other field changes when the id is set.
		this.id = id;
	}

	public Long getFileUploadDetailId() {
		return fileUploadDetailId;
	}

	public void setFileUploadDetailId(Long fileUploadDetailId) {
		this.fileUploadDetailId = fileUploadDetailId;
	}

	public Long getProductId() {
		return productId;
	}

	public BigDecimal getAmountMoney() {
		return amountMoney;
	}

	/**
	 * amountMoney is a BigDecimal, and the setter keeps the given instance; BigDecimal is
	 * immutable, so sharing it is harmless.
	 */
	public void setAmountMoney(BigDecimal amountMoney) {
		this.amountMoney = amountMoney;
	}

	public String getDiseaseDiagnosisName() {
		return diseaseDiagnosisName;
	}

	public void setDiseaseDiagnosisName(String diseaseDiagnosisName) {
		this.diseaseDiagnosisName = diseaseDiagnosisName;
	}

	public void setProductId(Long productId) {
		this.productId = productId;
	}

	public Long getLiabId() {
		return liabId;
	}

	public void setLiabId(Long liabId) {
		this.liabId = liabId;
	}

	public String getMedicalTreatMentName() {
		return medicalTreatMentName;
	}

	public void setMedicalTreatMentName(String medicalTreatMentName) {
		this.medicalTreatMentName = medicalTreatMentName;
	}

	public String getHospitalName() {
		return hospitalName;
	}

	public void setHospitalName(String hospitalName) {
		this.hospitalName = hospitalName;
	}

	public String getAccidentName() {
		return accidentName;
	}

	public void setAccidentName(String accidentName) {
		this.accidentName = accidentName;
	}

	public String getSumSelfFee() {
		return sumSelfFee;
	}

	public void setSumSelfFee(String sumSelfFee) {
		this.sumSelfFee = sumSelfFee;
	}

	public Long getId() {
		return id;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public String getLiabName() {
		return liabName;
	}

	public void setLiabName(String liabName) {
		this.liabName = liabName;
	}

	/**
	 * Takes a boxed Long, so null is allowed; unboxing a null result from the getter into a long
	 * throws NullPointerException.
	 */
	public void setReceiptPaymentAmount(Long receiptPaymentAmount) {
		this.receiptPaymentAmount = receiptPaymentAmount;
	}

	public Long getReceiptPaymentAmount() {
		return receiptPaymentAmount;
	}

	/**
	 * Only dutyAmount is written; dutyAmountMoney keeps its previous value.
	 */
	public void setDutyAmount(Long dutyAmount) {
		this.dutyAmount = dutyAmount;
	}

	public BigDecimal getPaySum() {
		return paySum;
	}

	/**
	 * Stores the reference as passed; a null here stays null until set again.
	 */
	public void setPaySum(BigDecimal paySum) {
		this.paySum = paySum;
	}

	public String getCompensateInfomation() {
		return compensateInfomation;
	}

	public void setCompensateInfomation(String compensateInfomation) {
		this.compensateInfomation = compensateInfomation;
	}

	public Long getDutyAmount() {
		return dutyAmount;
	}

	public void setClaimAcceptInfoId(Long claimAcceptInfoId) {
		this.claimAcceptInfoId = claimAcceptInfoId;
	}

	public Long getClaimAcceptInfoId() {
		return claimAcceptInfoId;
	}

	public void setClaimAccidentsInfoId(Long claimAccidentsInfoId) {
		this.claimAccidentsInfoId = claimAccidentsInfoId;
	}

	public Long getClaimAccidentsInfoId() {
		return claimAccidentsInfoId;
	}

	public void setAcceptFlag(String acceptFlag) {
		this.acceptFlag = acceptFlag;
	}

	public String getAcceptFlag() {
		return acceptFlag;
	}

	public void setNoAcceptReason(String noAcceptReason) {
		this.noAcceptReason = noAcceptReason;
	}

	public String getNoAcceptReason() {
		return noAcceptReason;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getRemark() {
		return remark;
	}

	/**
	 * adjustmentAmount is stored as given, so its sign and scale are whatever the caller supplied.
	 */
	public void setAdjustmentAmount(BigDecimal adjustmentAmount) {
		this.adjustmentAmount = adjustmentAmount;
	}

	public BigDecimal getAdjustmentAmount() {
		return adjustmentAmount;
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

	/**
	 * The Date reference passed in is stored without a copy, so later changes to that object by
	 * the caller show up here.
	 */
	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}

	public Date getCreateDate() {
		return createDate;
	}

	public void setModifyUser(String modifyUser) {
		this.modifyUser = modifyUser;
	}

	public String getModifyUser() {
		return modifyUser;
	}

	public Date getModifyDate() {
		return modifyDate;
	}

	public void setModifyDate(Date modifyDate) {
		this.modifyDate = modifyDate;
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
	 * Each argN setter below replaces only its own slot; passing an empty string or null is stored
	 * as is.
	 */
	public void setArg1(String arg1) {
		this.arg1 = arg1;
	}

	public String getArg1() {
		return arg1;
	}

	public void setArg2(String arg2) {
		this.arg2 = arg2;
	}

	public String getArg2() {
		return arg2;
	}

	public void setArg3(String arg3) {
		this.arg3 = arg3;
	}

	public String getArg3() {
		return arg3;
	}

	public void setArg4(String arg4) {
		this.arg4 = arg4;
	}

	public String getArg4() {
		return arg4;
	}

	public void setArg5(String arg5) {
		this.arg5 = arg5;
	}

	public String getArg5() {
		return arg5;
	}

	public void setArg6(String arg6) {
		this.arg6 = arg6;
	}

	public String getArg6() {
		return arg6;
	}

	public void setArg7(String arg7) {
		this.arg7 = arg7;
	}

	public String getArg7() {
		return arg7;
	}

	public void setArg8(String arg8) {
		this.arg8 = arg8;
	}

	public String getArg8() {
		return arg8;
	}

	public void setArg9(String arg9) {
		this.arg9 = arg9;
	}

	public String getArg9() {
		return arg9;
	}

	public void setArg10(String arg10) {
		this.arg10 = arg10;
	}

	public String getArg10() {
		return arg10;
	}

	public void setArg11(String arg11) {
		this.arg11 = arg11;
	}

	public String getArg11() {
		return arg11;
	}

	public void setArg12(String arg12) {
		this.arg12 = arg12;
	}

	public String getArg12() {
		return arg12;
	}

	public void setArg13(String arg13) {
		this.arg13 = arg13;
	}

	public String getArg13() {
		return arg13;
	}

	public void setArg14(String arg14) {
		this.arg14 = arg14;
	}

	public String getArg14() {
		return arg14;
	}

	public void setArg15(String arg15) {
		this.arg15 = arg15;
	}

	public String getArg15() {
		return arg15;
	}

	public void setArg16(String arg16) {
		this.arg16 = arg16;
	}

	public String getArg16() {
		return arg16;
	}

	public void setArg17(String arg17) {
		this.arg17 = arg17;
	}

	public String getArg17() {
		return arg17;
	}

	public void setArg18(String arg18) {
		this.arg18 = arg18;
	}

	public String getArg18() {
		return arg18;
	}

	public void setArg19(String arg19) {
		this.arg19 = arg19;
	}

	public String getArg19() {
		return arg19;
	}

	public void setArg20(String arg20) {
		this.arg20 = arg20;
	}

	public String getArg20() {
		return arg20;
	}

	public void setArg21(String arg21) {
		this.arg21 = arg21;
	}

	public String getArg21() {
		return arg21;
	}

	public void setArg22(String arg22) {
		this.arg22 = arg22;
	}

	public String getArg22() {
		return arg22;
	}

	public void setArg23(String arg23) {
		this.arg23 = arg23;
	}

	public String getArg23() {
		return arg23;
	}

	public void setArg24(String arg24) {
		this.arg24 = arg24;
	}

	public String getArg24() {
		return arg24;
	}

	public void setArg25(String arg25) {
		this.arg25 = arg25;
	}

	public String getArg25() {
		return arg25;
	}

	public void setArg26(String arg26) {
		this.arg26 = arg26;
	}

	public String getArg26() {
		return arg26;
	}

	public void setArg27(String arg27) {
		this.arg27 = arg27;
	}

	public String getArg27() {
		return arg27;
	}

	public void setArg28(String arg28) {
		this.arg28 = arg28;
	}

	public String getArg28() {
		return arg28;
	}

	public void setArg29(String arg29) {
		this.arg29 = arg29;
	}

	public String getArg29() {
		return arg29;
	}

	public void setArg30(String arg30) {
		this.arg30 = arg30;
	}

	public String getArg30() {
		return arg30;
	}

	public void setArg31(String arg31) {
		this.arg31 = arg31;
	}

	public String getArg31() {
		return arg31;
	}

	public void setArg32(String arg32) {
		this.arg32 = arg32;
	}

	public String getArg32() {
		return arg32;
	}

	public void setArg33(String arg33) {
		this.arg33 = arg33;
	}

	public String getArg33() {
		return arg33;
	}

	public void setArg34(String arg34) {
		this.arg34 = arg34;
	}

	public String getArg34() {
		return arg34;
	}

	public void setArg35(String arg35) {
		this.arg35 = arg35;
	}

	public String getArg35() {
		return arg35;
	}

	public void setArg36(String arg36) {
		this.arg36 = arg36;
	}

	public String getArg36() {
		return arg36;
	}

	public void setArg37(String arg37) {
		this.arg37 = arg37;
	}

	public String getArg37() {
		return arg37;
	}

	public void setArg38(String arg38) {
		this.arg38 = arg38;
	}

	public String getArg38() {
		return arg38;
	}

	public void setArg39(String arg39) {
		this.arg39 = arg39;
	}

	public String getArg39() {
		return arg39;
	}

	public void setArg40(String arg40) {
		this.arg40 = arg40;
	}

	public String getArg40() {
		return arg40;
	}

	public void setArg41(String arg41) {
		this.arg41 = arg41;
	}

	public String getArg41() {
		return arg41;
	}

	public void setArg42(String arg42) {
		this.arg42 = arg42;
	}

	public String getArg42() {
		return arg42;
	}

	public void setArg43(String arg43) {
		this.arg43 = arg43;
	}

	public String getArg43() {
		return arg43;
	}

	public void setArg44(String arg44) {
		this.arg44 = arg44;
	}

	public String getArg44() {
		return arg44;
	}

	public void setArg45(String arg45) {
		this.arg45 = arg45;
	}

	public String getArg45() {
		return arg45;
	}

	/**
	 * payAmount and billPayId sit among the argN accessors but belong to the payout fields
	 * declared earlier.
	 */
	public BigDecimal getPayAmount() {
		return payAmount;
	}

	public void setPayAmount(BigDecimal payAmount) {
		this.payAmount = payAmount;
	}

	public Long getBillPayId() {
		return billPayId;
	}

	public void setBillPayId(Long billPayId) {
		this.billPayId = billPayId;
	}

	public void setArg46(String arg46) {
		this.arg46 = arg46;
	}

	public String getArg46() {
		return arg46;
	}

	public void setArg47(String arg47) {
		this.arg47 = arg47;
	}

	public String getArg47() {
		return arg47;
	}

	public void setArg48(String arg48) {
		this.arg48 = arg48;
	}

	public String getArg48() {
		return arg48;
	}

	public void setArg49(String arg49) {
		this.arg49 = arg49;
	}

	public String getArg49() {
		return arg49;
	}

	public void setArg50(String arg50) {
		this.arg50 = arg50;
	}

	public String getArg50() {
		return arg50;
	}

	public void setArg51(String arg51) {
		this.arg51 = arg51;
	}

	public String getArg51() {
		return arg51;
	}

	/**
	 * customizationMainId accessors, placed among the argN methods; they work on the Long link
	 * declared near the top.
	 */
	public Long getCustomizationMainId() {
		return customizationMainId;
	}

	public void setCustomizationMainId(Long customizationMainId) {
		this.customizationMainId = customizationMainId;
	}

	public void setArg52(String arg52) {
		this.arg52 = arg52;
	}

	public String getArg52() {
		return arg52;
	}

	public void setArg53(String arg53) {
		this.arg53 = arg53;
	}

	public String getArg53() {
		return arg53;
	}

	public void setArg54(String arg54) {
		this.arg54 = arg54;
	}

	public String getArg54() {
		return arg54;
	}

	public void setArg55(String arg55) {
		this.arg55 = arg55;
	}

	public String getArg55() {
		return arg55;
	}

	public void setArg56(String arg56) {
		this.arg56 = arg56;
	}

	public String getArg56() {
		return arg56;
	}

	public void setArg57(String arg57) {
		this.arg57 = arg57;
	}

	public String getArg57() {
		return arg57;
	}

	public void setArg58(String arg58) {
		this.arg58 = arg58;
	}

	public String getArg58() {
		return arg58;
	}

	public void setArg59(String arg59) {
		this.arg59 = arg59;
	}

	public String getArg59() {
		return arg59;
	}

	public void setArg60(String arg60) {
		this.arg60 = arg60;
	}

	public String getArg60() {
		return arg60;
	}

	public void setBillCode(String billCode) {
		this.billCode = billCode;
	}

	public String getBillCode() {
		return billCode;
	}

	/**
	 * Stores the caller's Date object; a later setTime on that object changes accidentDate here
	 * too.
	 */
	public void setAccidentDate(Date accidentDate) {
		this.accidentDate = accidentDate;
	}

	public Date getAccidentDate() {
		return accidentDate;
	}

	public void setAccidentAddress(String accidentAddress) {
		this.accidentAddress = accidentAddress;
	}

	public String getAccidentAddress() {
		return accidentAddress;
	}

	public void setAccidentReason(String accidentReason) {
		this.accidentReason = accidentReason;
	}

	public String getAccidentReason() {
		return accidentReason;
	}

	public void setAccidentDetail(String accidentDetail) {
		this.accidentDetail = accidentDetail;
	}

	public String getAccidentDetail() {
		return accidentDetail;
	}

	public void setSplitBill(String splitBill) {
		this.splitBill = splitBill;
	}

	public String getSplitBill() {
		return splitBill;
	}

	public void setHospital(String hospital) {
		this.hospital = hospital;
	}

	public String getHospital() {
		return hospital;
	}

	public void setVisTpye(String visTpye) {
		this.visTpye = visTpye;
	}

	public String getVisTpye() {
		return visTpye;
	}

	/**
	 * visStartDate and visEndDate are set independently; no ordering between them is enforced.
	 */
	public void setVisStartDate(Date visStartDate) {
		this.visStartDate = visStartDate;
	}

	public Date getVisStartDate() {
		return visStartDate;
	}

	public void setVisEndDate(Date visEndDate) {
		this.visEndDate = visEndDate;
	}

	public Date getVisEndDate() {
		return visEndDate;
	}

	public void setDiseaseDiagnosis(String diseaseDiagnosis) {
		this.diseaseDiagnosis = diseaseDiagnosis;
	}

	public String getDiseaseDiagnosis() {
		return diseaseDiagnosis;
	}

	public void setBillType(String billType) {
		this.billType = billType;
	}

	public String getBillType() {
		return billType;
	}

	/**
	 * Boxed Long, so a missing count is null rather than 0, and callers that do arithmetic with it
	 * must handle null first.
	 */
	public void setVisNumber(Long visNumber) {
		this.visNumber = visNumber;
	}

	public Long getVisNumber() {
		return visNumber;
	}

	/**
	 * Keeps the exact BigDecimal passed in, scale included, which matters because
	 * BigDecimal.equals counts scale.
	 */
	public void setHappenAmount(BigDecimal happenAmount) {
		this.happenAmount = happenAmount;
	}

	public BigDecimal getHappenAmount() {
		return happenAmount;
	}

	/**
	 * The Double setters accept null and values such as NaN or negatives without any checks.
	 */
	public void setMedicalRangeAmount(Double medicalRangeAmount) {
		this.medicalRangeAmount = medicalRangeAmount;
	}

	public Double getMedicalRangeAmount() {
		return medicalRangeAmount;
	}

	public void setTotalMedicalRangeAmount(Double totalMedicalRangeAmount) {
		this.totalMedicalRangeAmount = totalMedicalRangeAmount;
	}

	public Double getTotalMedicalRangeAmount() {
		return totalMedicalRangeAmount;
	}

	public void setIndividualPayAccount(Double individualPayAccount) {
		this.individualPayAccount = individualPayAccount;
	}

	public Double getIndividualPayAccount() {
		return individualPayAccount;
	}

	public void setIndividualAccountBalances(Double individualAccountBalances) {
		this.individualAccountBalances = individualAccountBalances;
	}

	public Double getIndividualAccountBalances() {
		return individualAccountBalances;
	}

	public void setFundAccumulatedPayment(Double fundAccumulatedPayment) {
		this.fundAccumulatedPayment = fundAccumulatedPayment;
	}

	public Double getFundAccumulatedPayment() {
		return fundAccumulatedPayment;
	}

	public void setYearVisLargePayment(Double yearVisLargePayment) {
		this.yearVisLargePayment = yearVisLargePayment;
	}

	public Double getYearVisLargePayment() {
		return yearVisLargePayment;
	}

	public void setYearHospitalPayment(Double yearHospitalPayment) {
		this.yearHospitalPayment = yearHospitalPayment;
	}

	public Double getYearHospitalPayment() {
		return yearHospitalPayment;
	}

	public void setMifPayment(Double mifPayment) {
		this.mifPayment = mifPayment;
	}

	public Double getMifPayment() {
		return mifPayment;
	}

	public void setInsideVisLargePayment(Double insideVisLargePayment) {
		this.insideVisLargePayment = insideVisLargePayment;
	}

	public Double getInsideVisLargePayment() {
		return insideVisLargePayment;
	}

	public void setFundPaymentAmount(Double fundPaymentAmount) {
		this.fundPaymentAmount = fundPaymentAmount;
	}

	public Double getFundPaymentAmount() {
		return fundPaymentAmount;
	}

	public void setLargeHospitalAmount(Double largeHospitalAmount) {
		this.largeHospitalAmount = largeHospitalAmount;
	}

	public Double getLargeHospitalAmount() {
		return largeHospitalAmount;
	}

	public void setInsideSriPayment(Double insideSriPayment) {
		this.insideSriPayment = insideSriPayment;
	}

	public Double getInsideSriPayment() {
		return insideSriPayment;
	}

	public void setInsideDsPayment(Double insideDsPayment) {
		this.insideDsPayment = insideDsPayment;
	}

	public Double getInsideDsPayment() {
		return insideDsPayment;
	}

	public void setInsideCsPayment(Double insideCsPayment) {
		this.insideCsPayment = insideCsPayment;
	}

	public Double getInsideCsPayment() {
		return insideCsPayment;
	}

	public void setYearVisLargeBalance(Double yearVisLargeBalance) {
		this.yearVisLargeBalance = yearVisLargeBalance;
	}

	public Double getYearVisLargeBalance() {
		return yearVisLargeBalance;
	}

	public void setMinimumPayout(Double minimumPayout) {
		this.minimumPayout = minimumPayout;
	}

	public Double getMinimumPayout() {
		return minimumPayout;
	}

	public void setInsideSuperCapPayment(Double insideSuperCapPayment) {
		this.insideSuperCapPayment = insideSuperCapPayment;
	}

	public Double getInsideSuperCapPayment() {
		return insideSuperCapPayment;
	}

	public void setNcmsAmount(Double ncmsAmount) {
		this.ncmsAmount = ncmsAmount;
	}

	public Double getNcmsAmount() {
		return ncmsAmount;
	}

	public void setTotalAmountFee(Double totalAmountFee) {
		this.totalAmountFee = totalAmountFee;
	}

	public Double getTotalAmountFee() {
		return totalAmountFee;
	}

	public void setOverallPay(Double overallPay) {
		this.overallPay = overallPay;
	}

	public Double getOverallPay() {
		return overallPay;
	}

	/**
	 * BigDecimal, unlike the surrounding Double payment setters, so callers may need
	 * BigDecimal.valueOf to pass a double here.
	 */
	public void setThirdPaymentAmount(BigDecimal thirdPaymentAmount) {
		this.thirdPaymentAmount = thirdPaymentAmount;
	}

	public BigDecimal getThirdPaymentAmount() {
		return thirdPaymentAmount;
	}

	public void setPaySelf1(Double paySelf1) {
		this.paySelf1 = paySelf1;
	}

	public Double getPaySelf1() {
		return paySelf1;
	}

	public void setPaySelf2(Double paySelf2) {
		this.paySelf2 = paySelf2;
	}

	public Double getPaySelf2() {
		return paySelf2;
	}

	/**
	 * selfFee does not update the String sumSelfFee.
	 */
	public void setSelfFee(BigDecimal selfFee) {
		this.selfFee = selfFee;
	}

	public BigDecimal getSelfFee() {
		return selfFee;
	}

	public void setMedicalDirectory(String medicalDirectory) {
		this.medicalDirectory = medicalDirectory;
	}

	public String getMedicalDirectory() {
		return medicalDirectory;
	}

	public void setTotalAmountDeduction(Double totalAmountDeduction) {
		this.totalAmountDeduction = totalAmountDeduction;
	}

	public Double getTotalAmountDeduction() {
		return totalAmountDeduction;
	}

	public void setNotesType(String notesType) {
		this.notesType = notesType;
	}

	public String getNotesType() {
		return notesType;
	}

	/**
	 * totalExpenses is not computed from the other amounts; it holds whatever the caller sets.
	 */
	public void setTotalExpenses(BigDecimal totalExpenses) {
		this.totalExpenses = totalExpenses;
	}

	public BigDecimal getTotalExpenses() {
		return totalExpenses;
	}

	/**
	 * Equality is left entirely to EntityHelp.voEquals, and hashCode uses voHashCode from the same
	 * helper; if either is changed or replaced, the other must match, or HashMap and HashSet
	 * lookups of these beans stop working.
	 */
	@Override
	public boolean equals(Object other) {
		return EntityHelp.voEquals(this, other);
	}

	/**
	 * Any two objects that equals reports as equal must get the same value here, so changes to the
	 * fields this helper reads must match those read by voEquals.
	 */
	@Override
	public int hashCode() {
		return EntityHelp.voHashCode(this);
	}

	/**
	 * Does not call super.clone, so no CloneNotSupportedException arises even though the class
	 * does not implement Cloneable; the copy comes from voClone and is returned as Object, so
	 * callers cast it.
	 */
	@Override
	public Object clone() {
		return EntityHelp.voClone(this);
	}

	/**
	 * super.toString() is Object's class name plus identity hash, so the output starts like
	 * "com.calronix.ybt.claim.entity.ClaimBillInfo@1b6d3586:" and is followed by the helper's text.
	 * Two instances that are equal still print different prefixes, so the output cannot be
	 * compared to test equality.
	 */
	@Override
	public String toString() {
		return super.toString() + ":" + EntityHelp.voToString(this);
	}

	/**
	 * updateDetail accessors, placed after the overridden Object methods.
	 */
	public String getUpdateDetail() {
		return updateDetail;
	}

	public void setUpdateDetail(String updateDetail) {
		this.updateDetail = updateDetail;
	}

	public String getDateFlag() {
		return dateFlag;
	}

	public void setDateFlag(String dateFlag) {
		this.dateFlag = dateFlag;
	}

	public BigDecimal getPayAmountForDecide() {
		return payAmountForDecide;
	}

	public void setPayAmountForDecide(BigDecimal payAmountForDecide) {
		this.payAmountForDecide = payAmountForDecide;
	}

	/**
	 * dutyAmountMoney accessors; setting this Double does not touch the Long dutyAmount.
	 */
	public Double getDutyAmountMoney() {
		return dutyAmountMoney;
	}

	public void setDutyAmountMoney(Double dutyAmountMoney) {
		this.dutyAmountMoney = dutyAmountMoney;
	}

	/**
	 * 账单编号
	 * @return the billId
	 */
	public String getBillId() {
		// Returns the String id, which is separate from the Long id used by getId.
		return billId;
	}

	/**
	 * 账单编号
	 * @param billId the billId to set
	 */
	public void setBillId(String billId) {
		this.billId = billId;
	}
}
