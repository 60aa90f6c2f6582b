/*
 * Holds one medical receipt for a claim. It carries the receipt number and type, the hospital and
 * visit dates, the fee and reimbursement amounts, the settlement decision, the surgery codes, and
 * lists of fee lines and items. Every amount, date and code is a String, and nothing here parses
 * it or does arithmetic, so formats and numeric meaning are set by whoever fills and reads the
 * object. The only primitive field is tempId, and the lists are stored and returned by reference.
 */
package com.calronix.ybt.claim.until.interfaceEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 发票信息
 */
public class MedicalReceipt  implements Serializable{
 
	/**
	 * Kept fixed so that earlier serialized receipts still deserialize after fields are added.
	 */
	private static final long serialVersionUID = 6425148483097955745L;
	
	/**
	 * A primitive long, so a receipt whose tempId was never set reads 0 rather than null, and that
	 * cannot be told apart from an explicit 0.
	 */
	private long tempId; //唯一值
	private String receiptNo;  //发票号
	/**
	 * The listed default is not applied here; an unset receipt type stays null.
	 */
	private String receiptType;  //票据类型：0095-普通门急诊(默认) 0096-普通住院、0088大病医保
	private String hospitalCode;  //医院编码，对接时医院名称，前端显示医院名称
	private String clinicDate; //就诊日期：clinicDate
	private String dischargeDate; //出院日期：dischargeDate
	/**
	 * Kept as text. Nothing here computes it from clinicDate and dischargeDate, so the three
	 * values can disagree.
	 */
	private String hospitalStay; //住院天数 就诊时为1天，非就诊日期时，传实际住院天数
	private String clinicAmount; //就诊费用    ---就医费用（新）  大病使用
	private String clinicSpecialAmount; //就诊特需费用（公立医院）  ---特需费用
	private String feeDeductAmount; //随人申报的费用超限金额的减项  ---新增随人申报的费用超限金额的减项
	private String receiptPayAmount; //发票应付金额 -----增加发票应付金额
	private String nrcmsReimbursesAmount; //调用农合的得到的报销计算结果 ---新增农合报销测算结果
	private String insertTime; //申报时间：insertTime
	private String insertId; //申报人：insertId
	private String happenDate; //出险日期：
	/**
	 * Stored as a free string; no method here limits it to the listed decision codes.
	 */
	private String receiptDecision; //理算决定  1-可赔偿  2-不可赔偿（审核人可修改）
	private String decisionNote; //发票理算结论备注(拒付原因) ---decisionNote
	private String surgeryCode;  //手术编码 ---surgeryCode
	private String surgeryDiagnosisType;  //类型：1-普通手术(默认) 2-重大手术 3-住院手术 4-特定住院手术（前四项为高优先级手术，5-普通住院医疗，6-门诊手术（住院、门诊额度独立判定时可以使用6，暂时无法区分，默认为0即可） ---普通手术（公立医院）medicalDiagnosisType
	/**
	 * surgeryDiagnosisType and medicalDiagnosisType are independent fields. Their comments number
	 * the codes differently, one list starting at 1 and the other at 0, so the same digit can mean
	 * different things in the two fields. Nothing here keeps them in step.
	 */
	private String medicalDiagnosisType;  //类型：0-普通手术(默认) 1-重大手术 2-住院手术 3-特定住院手术（前四项为高优先级手术）
	private String accidentId;  //出险记录编码 ---accidentsId
	private String issueDunit;  // 令状出具单位 ---新增令状出具机构
	private String feeAmount;  //个人自费支付(自费金额)  ---个人自费支付
	private String feeDeductibleAmount;  //个人自费/部分自付免赔
	/**
	 * Nothing in this class relates this amount to clinicAmount, feeAmount or the other amounts;
	 * each one is set separately.
	 */
	private String receiptClaimAmount;  //本次结算金额  ----1)本次理算金额 (claimAmount)
	/**
	 * Both lists are null until set. Their getters return the held list itself, so adding to a
	 * returned list changes this receipt.
	 */
	private List<MedicalFee>  medicalFee; //出险项目
	private String productId;
	private List<MedicalItem> medicalItem;
	
	public List<MedicalItem> getMedicalItem() {
		return medicalItem;
	}
	public void setMedicalItem(List<MedicalItem> medicalItem) {
		this.medicalItem = medicalItem;
	}
	public String getProductId() {
		return productId;
	}
	public void setProductId(String productId) {
		this.productId = productId;
	}
	public long getTempId() {
		return tempId;
	}
	public void setTempId(long tempId) {
		this.tempId = tempId;
	}
	public String getReceiptNo() {
		return receiptNo;
	}
	public void setReceiptNo(String receiptNo) {
		this.receiptNo = receiptNo;
	}
	public String getReceiptType() {
		return receiptType;
	}
	public void setReceiptType(String receiptType) {
		this.receiptType = receiptType;
	}
	public String getHospitalCode() {
		return hospitalCode;
	}
	public void setHospitalCode(String hospitalCode) {
		this.hospitalCode = hospitalCode;
	}
	public String getClinicDate() {
		return clinicDate;
	}
	public void setClinicDate(String clinicDate) {
		this.clinicDate = clinicDate;
	}
	public String getDischargeDate() {
		return dischargeDate;
	}
	public void setDischargeDate(String dischargeDate) {
		this.dischargeDate = dischargeDate;
	}
	public String getHospitalStay() {
		return hospitalStay;
	}
	public void setHospitalStay(String hospitalStay) {
		this.hospitalStay = hospitalStay;
	}
	public String getClinicAmount() {
		return clinicAmount;
	}
	public void setClinicAmount(String clinicAmount) {
		this.clinicAmount = clinicAmount;
	}
	public String getClinicSpecialAmount() {
		return clinicSpecialAmount;
	}
	public void setClinicSpecialAmount(String clinicSpecialAmount) {
		this.clinicSpecialAmount = clinicSpecialAmount;
	}
	public String getFeeDeductAmount() {
		return feeDeductAmount;
	}
	public void setFeeDeductAmount(String feeDeductAmount) {
		this.feeDeductAmount = feeDeductAmount;
	}
	public String getReceiptPayAmount() {
		return receiptPayAmount;
	}
	public void setReceiptPayAmount(String receiptPayAmount) {
		this.receiptPayAmount = receiptPayAmount;
	}

	public String getNrcmsReimbursesAmount() {
		return nrcmsReimbursesAmount;
	}
	public void setNrcmsReimbursesAmount(String nrcmsReimbursesAmount) {
		this.nrcmsReimbursesAmount = nrcmsReimbursesAmount;
	}
	public String getInsertTime() {
		return insertTime;
	}
	public void setInsertTime(String insertTime) {
		this.insertTime = insertTime;
	}
	public String getInsertId() {
		return insertId;
	}
	public void setInsertId(String insertId) {
		this.insertId = insertId;
	}
	public String getHappenDate() {
		return happenDate;
	}
	public void setHappenDate(String happenDate) {
		this.happenDate = happenDate;
	}
	public String getReceiptDecision() {
		return receiptDecision;
	}
	public void setReceiptDecision(String receiptDecision) {
		this.receiptDecision = receiptDecision;
	}
	public String getDecisionNote() {
		return decisionNote;
	}
	public void setDecisionNote(String decisionNote) {
		this.decisionNote = decisionNote;
	}
	public String getSurgeryCode() {
		return surgeryCode;
	}
	public void setSurgeryCode(String surgeryCode) {
		this.surgeryCode = surgeryCode;
	}
	public String getSurgeryDiagnosisType() {
		return surgeryDiagnosisType;
	}
	public void setSurgeryDiagnosisType(String surgeryDiagnosisType) {
		this.surgeryDiagnosisType = surgeryDiagnosisType;
	}
	public String getMedicalDiagnosisType() {
		return medicalDiagnosisType;
	}
	public void setMedicalDiagnosisType(String medicalDiagnosisType) {
		this.medicalDiagnosisType = medicalDiagnosisType;
	}
	public String getAccidentId() {
		return accidentId;
	}
	public void setAccidentId(String accidentId) {
		this.accidentId = accidentId;
	}
	public String getIssueDunit() {
		return issueDunit;
	}
	public void setIssueDunit(String issueDunit) {
		this.issueDunit = issueDunit;
	}
	public String getFeeAmount() {
		return feeAmount;
	}
	public void setFeeAmount(String feeAmount) {
		this.feeAmount = feeAmount;
	}
	public String getFeeDeductibleAmount() {
		return feeDeductibleAmount;
	}
	public void setFeeDeductibleAmount(String feeDeductibleAmount) {
		this.feeDeductibleAmount = feeDeductibleAmount;
	}
	public String getReceiptClaimAmount() {
		return receiptClaimAmount;
	}
	public void setReceiptClaimAmount(String receiptClaimAmount) {
		this.receiptClaimAmount = receiptClaimAmount;
	}
	public List<MedicalFee> getMedicalFee() {
		return medicalFee;
	}
	public void setMedicalFee(List<MedicalFee> medicalFee) {
		this.medicalFee = medicalFee;
	}
	

}
