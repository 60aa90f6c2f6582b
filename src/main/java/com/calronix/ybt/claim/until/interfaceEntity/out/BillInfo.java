/*
 * Holds one medical bill from an outsourced claim: identity and visit strings, a long run of
 * amount strings, numbered arg fields, product and liability identifiers, and two arrays of fee
 * details and liability payments. Every scalar field is a String, so amounts and dates are stored
 * exactly as received, with no parsing, rounding or range checks. It is the base class of
 * AccidentsBillTemp, so any field added or renamed here also appears on that row type.
 */
package com.calronix.ybt.claim.until.interfaceEntity.out;

import java.io.Serializable;

/**
 * 外包出险就诊信息中的账单 (AccidentsInfo.claimBillInfoList)
 */
public class BillInfo implements Serializable {

	/**
	 * AccidentsBillTemp serializes this class's state as part of its own, so changing this value
	 * also stops older stored AccidentsBillTemp objects from being read.
	 */
	private static final long serialVersionUID = -2514483724618620159L;
	private String billCode;
	private String hospital;
	/**
	 * The field and its accessors share the spelling visTpye, so bean-based mappers see a property
	 * named visTpye, and input keyed by any other spelling is not bound to it.
	 */
	private String visTpye;
	private String diseaseDiagnosis;
	/**
	 * Start and end dates are independent strings; nothing here checks their format or that the
	 * end is not before the start.
	 */
	private String visStartDate;
	private String visEndDate;
	private String billType;
	private String visNumber;
	/**
	 * From here through totalAmountDeduction each field is a String; a value such as 12.50 stays
	 * exactly that text, and an empty or non-numeric value is stored without complaint.
	 */
	private String happenAmount;
	private String medicalRangeAmount;
	/**
	 * paySelf1 and paySelf2 are separate properties, and the class does not relate them to selfFee
	 * or to each other.
	 */
	private String paySelf1;
	private String paySelf2;
	private String selfFee;
	private String thirdPaymentAmount;
	/**
	 * No total here is computed from the other amounts; each is set independently, so a sum such
	 * as totalMedicalRangeAmount can disagree with its parts unless the caller keeps them
	 * consistent.
	 */
	private String totalMedicalRangeAmount;
	private String individualPayAccount;
	private String individualAccountBalances;
	private String fundAccumulatedPayment;
	private String yearVisLargePayment;
	private String yearHospitalPayment;
	private String mifPayment;
	private String insideVisLargePayment;
	private String fundPaymentAmount;
	private String largeHospitalAmount;
	private String insideSriPayment;
	private String insideDsPayment;
	private String insideCsPayment;
	private String yearVisLargeBalance;
	private String minimumPayout;
	private String insideSuperCapPayment;
	private String ncmsAmount;
	private String totalAmountDeduction;
	/**
	 * arg8 is declared apart from the other arg fields, but declaration order has no effect on its
	 * bean property name, arg8.
	 */
	private String arg8;
	/**
	 * splitBill only stores a string; this class performs no splitting.
	 */
	private String splitBill;
	/**
	 * The arg fields carry no description in this class and their numbers are not contiguous (1 to
	 * 17, then 41); code that reads one must use the exact name.
	 */
	private String arg1;
	private String arg2;
	private String arg3;
	private String arg4;
	private String arg5;
	private String arg6;
	private String arg7;
	private String arg9;
	private String arg10;
	private String arg11;
	private String arg12;
	private String arg13;
	private String arg14;
	private String arg15;
	private String arg16;
	private String arg17;
	private String arg41;
	/**
	 * acceptFlag is stored as given; no values are defined or checked here.
	 */
	private String acceptFlag;
	/**
	 * productId and liabId are single strings per bill, while liabPay can hold many entries;
	 * nothing here keeps the two in agreement.
	 */
	private String productId;
	private String liabId;
	/**
	 * accidentAddress is a free-text string with no length or format rule in this class.
	 */
	private String accidentAddress;
	/**
	 * Both arrays are held by reference and start null; an absent array and an empty one are
	 * different states for any reader.
	 */
	private InterfaceClaimFeeInfo[] claimFeeInfo;	//费用明细
	private LiabilityPayInfo[] liabPay;	//账单赔付信息

	public String getBillCode() {
		return billCode;
	}

	public void setBillCode(String billCode) {
		this.billCode = billCode;
	}

	public String getHospital() {
		return hospital;
	}

	public void setHospital(String hospital) {
		this.hospital = hospital;
	}

	/**
	 * Renaming these accessors changes the bean property name that mappers use.
	 */
	public String getVisTpye() {
		return visTpye;
	}

	public void setVisTpye(String visTpye) {
		this.visTpye = visTpye;
	}

	public String getDiseaseDiagnosis() {
		return diseaseDiagnosis;
	}

	public void setDiseaseDiagnosis(String diseaseDiagnosis) {
		this.diseaseDiagnosis = diseaseDiagnosis;
	}

	public String getVisStartDate() {
		return visStartDate;
	}

	public void setVisStartDate(String visStartDate) {
		this.visStartDate = visStartDate;
	}

	public String getVisEndDate() {
		return visEndDate;
	}

	public void setVisEndDate(String visEndDate) {
		this.visEndDate = visEndDate;
	}

	public String getBillType() {
		return billType;
	}

	/**
	 * billType is accepted as any string; no code list is enforced here.
	 */
	public void setBillType(String billType) {
		this.billType = billType;
	}

	public String getVisNumber() {
		return visNumber;
	}

	public void setVisNumber(String visNumber) {
		this.visNumber = visNumber;
	}

	/**
	 * Returns the raw string, so callers must parse it before doing arithmetic and handle null for
	 * an unset amount.
	 */
	public String getHappenAmount() {
		return happenAmount;
	}

	public void setHappenAmount(String happenAmount) {
		this.happenAmount = happenAmount;
	}

	public String getMedicalRangeAmount() {
		return medicalRangeAmount;
	}

	public void setMedicalRangeAmount(String medicalRangeAmount) {
		this.medicalRangeAmount = medicalRangeAmount;
	}

	public String getPaySelf1() {
		return paySelf1;
	}

	public void setPaySelf1(String paySelf1) {
		this.paySelf1 = paySelf1;
	}

	public String getPaySelf2() {
		return paySelf2;
	}

	public void setPaySelf2(String paySelf2) {
		this.paySelf2 = paySelf2;
	}

	public String getSelfFee() {
		return selfFee;
	}

	public void setSelfFee(String selfFee) {
		this.selfFee = selfFee;
	}

	public String getThirdPaymentAmount() {
		return thirdPaymentAmount;
	}

	public void setThirdPaymentAmount(String thirdPaymentAmount) {
		this.thirdPaymentAmount = thirdPaymentAmount;
	}

	public String getTotalMedicalRangeAmount() {
		return totalMedicalRangeAmount;
	}

	public void setTotalMedicalRangeAmount(String totalMedicalRangeAmount) {
		this.totalMedicalRangeAmount = totalMedicalRangeAmount;
	}

	public String getIndividualPayAccount() {
		return individualPayAccount;
	}

	public void setIndividualPayAccount(String individualPayAccount) {
		this.individualPayAccount = individualPayAccount;
	}

	public String getIndividualAccountBalances() {
		return individualAccountBalances;
	}

	public void setIndividualAccountBalances(String individualAccountBalances) {
		this.individualAccountBalances = individualAccountBalances;
	}

	public String getFundAccumulatedPayment() {
		return fundAccumulatedPayment;
	}

	public void setFundAccumulatedPayment(String fundAccumulatedPayment) {
		this.fundAccumulatedPayment = fundAccumulatedPayment;
	}

	public String getYearVisLargePayment() {
		return yearVisLargePayment;
	}

	public void setYearVisLargePayment(String yearVisLargePayment) {
		this.yearVisLargePayment = yearVisLargePayment;
	}

	public String getYearHospitalPayment() {
		return yearHospitalPayment;
	}

	public void setYearHospitalPayment(String yearHospitalPayment) {
		this.yearHospitalPayment = yearHospitalPayment;
	}

	public String getMifPayment() {
		return mifPayment;
	}

	public void setMifPayment(String mifPayment) {
		this.mifPayment = mifPayment;
	}

	public String getInsideVisLargePayment() {
		return insideVisLargePayment;
	}

	public void setInsideVisLargePayment(String insideVisLargePayment) {
		this.insideVisLargePayment = insideVisLargePayment;
	}

	public String getFundPaymentAmount() {
		return fundPaymentAmount;
	}

	public void setFundPaymentAmount(String fundPaymentAmount) {
		this.fundPaymentAmount = fundPaymentAmount;
	}

	public String getLargeHospitalAmount() {
		return largeHospitalAmount;
	}

	public void setLargeHospitalAmount(String largeHospitalAmount) {
		this.largeHospitalAmount = largeHospitalAmount;
	}

	public String getInsideSriPayment() {
		return insideSriPayment;
	}

	public void setInsideSriPayment(String insideSriPayment) {
		this.insideSriPayment = insideSriPayment;
	}

	public String getInsideDsPayment() {
		return insideDsPayment;
	}

	public void setInsideDsPayment(String insideDsPayment) {
		this.insideDsPayment = insideDsPayment;
	}

	public String getInsideCsPayment() {
		return insideCsPayment;
	}

	public void setInsideCsPayment(String insideCsPayment) {
		this.insideCsPayment = insideCsPayment;
	}

	public String getYearVisLargeBalance() {
		return yearVisLargeBalance;
	}

	public void setYearVisLargeBalance(String yearVisLargeBalance) {
		this.yearVisLargeBalance = yearVisLargeBalance;
	}

	public String getMinimumPayout() {
		return minimumPayout;
	}

	public void setMinimumPayout(String minimumPayout) {
		this.minimumPayout = minimumPayout;
	}

	public String getInsideSuperCapPayment() {
		return insideSuperCapPayment;
	}

	public void setInsideSuperCapPayment(String insideSuperCapPayment) {
		this.insideSuperCapPayment = insideSuperCapPayment;
	}

	public String getNcmsAmount() {
		return ncmsAmount;
	}

	public void setNcmsAmount(String ncmsAmount) {
		this.ncmsAmount = ncmsAmount;
	}

	public String getTotalAmountDeduction() {
		return totalAmountDeduction;
	}

	public void setTotalAmountDeduction(String totalAmountDeduction) {
		this.totalAmountDeduction = totalAmountDeduction;
	}

	public String getArg8() {
		return arg8;
	}

	public void setArg8(String arg8) {
		this.arg8 = arg8;
	}

	public String getSplitBill() {
		return splitBill;
	}

	public void setSplitBill(String splitBill) {
		this.splitBill = splitBill;
	}

	/**
	 * Returns null until setArg1 is called, like every other accessor in this class.
	 */
	public String getArg1() {
		return arg1;
	}

	public void setArg1(String arg1) {
		this.arg1 = arg1;
	}

	public String getArg2() {
		return arg2;
	}

	public void setArg2(String arg2) {
		this.arg2 = arg2;
	}

	public String getArg3() {
		return arg3;
	}

	public void setArg3(String arg3) {
		this.arg3 = arg3;
	}

	public String getArg4() {
		return arg4;
	}

	public void setArg4(String arg4) {
		this.arg4 = arg4;
	}

	public String getArg5() {
		return arg5;
	}

	public void setArg5(String arg5) {
		this.arg5 = arg5;
	}

	public String getArg6() {
		return arg6;
	}

	public void setArg6(String arg6) {
		this.arg6 = arg6;
	}

	public String getArg7() {
		return arg7;
	}

	public void setArg7(String arg7) {
		this.arg7 = arg7;
	}

	public String getArg9() {
		return arg9;
	}

	public void setArg9(String arg9) {
		this.arg9 = arg9;
	}

	public String getArg10() {
		return arg10;
	}

	public void setArg10(String arg10) {
		this.arg10 = arg10;
	}

	public String getArg11() {
		return arg11;
	}

	public void setArg11(String arg11) {
		this.arg11 = arg11;
	}

	public String getArg12() {
		return arg12;
	}

	public void setArg12(String arg12) {
		this.arg12 = arg12;
	}

	public String getArg13() {
		return arg13;
	}

	public void setArg13(String arg13) {
		this.arg13 = arg13;
	}

	public String getArg14() {
		return arg14;
	}

	public void setArg14(String arg14) {
		this.arg14 = arg14;
	}

	public String getArg15() {
		return arg15;
	}

	public void setArg15(String arg15) {
		this.arg15 = arg15;
	}

	public String getArg16() {
		return arg16;
	}

	public void setArg16(String arg16) {
		this.arg16 = arg16;
	}

	public String getArg17() {
		return arg17;
	}

	public void setArg17(String arg17) {
		this.arg17 = arg17;
	}

	public String getArg41() {
		return arg41;
	}

	public void setArg41(String arg41) {
		this.arg41 = arg41;
	}

	public String getAcceptFlag() {
		return acceptFlag;
	}

	public void setAcceptFlag(String acceptFlag) {
		this.acceptFlag = acceptFlag;
	}

	public String getProductId() {
		return productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public String getLiabId() {
		return liabId;
	}

	public void setLiabId(String liabId) {
		this.liabId = liabId;
	}

	public String getAccidentAddress() {
		return accidentAddress;
	}

	public void setAccidentAddress(String accidentAddress) {
		this.accidentAddress = accidentAddress;
	}

	/**
	 * Returns the stored array itself, so writes to its elements change this bill.
	 */
	public InterfaceClaimFeeInfo[] getClaimFeeInfo() {
		return claimFeeInfo;
	}

	/**
	 * Keeps the caller's array without copying; later changes to that array show through here.
	 */
	public void setClaimFeeInfo(InterfaceClaimFeeInfo[] claimFeeInfo) {
		this.claimFeeInfo = claimFeeInfo;
	}

	/**
	 * Same by-reference return as getClaimFeeInfo.
	 */
	public LiabilityPayInfo[] getLiabPay() {
		return liabPay;
	}

	public void setLiabPay(LiabilityPayInfo[] liabPay) {
		this.liabPay = liabPay;
	}

}
