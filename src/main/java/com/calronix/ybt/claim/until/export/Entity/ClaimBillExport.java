/*
 * Holds one bill row of claim-acceptance export data: identity, visit, diagnosis and many amount
 * fields. Every setter stores its argument as given, and the String getters do the cleanup on read
 * by returning an empty string for null. The getters for accidentDate, birthday, visStartDate and
 * visEndDate also remove the part after the tenth character, so a stored date-time comes back as
 * its date part. Amount fields are primitive doubles assigned directly, so they read 0.0 until set
 * and are never null.
 */
package com.calronix.ybt.claim.until.export.Entity;

/**
 * Description: 理赔－－受理处帐单Entity映射
 */
public class ClaimBillExport {
	/**
	 * String fields may hold null because the setters do not check; reading them through the
	 * getters yields an empty string instead.
	 */
	private String orgName;//机构名称
	private String policyCode;//投保单号
	private String batchCode;//批次号
	private String singleCode;//个人编号
	private String name;//客户姓名
	private String idType;//证件类型
	private String idNumber;//证件号码
	private String birthday;//出生日期
	private String gender;//性别
	private String billCode;//账单号码
	private String accidentDate;//事故日期
	private String hospital;//医院
	private String visTpye;//就诊类型
	private String diseaseDiagnosisName;//疾病诊断
	private String visStartDate;//入院日期
	private String visEndDate;//出院日期
	private String arg18;//意外诊断(疾病代码)
	private String arg41;//异常描述(疾病代码)
	private String arg19;//意外事件(疾病代码)
	private String billType;//账单类型
	private String visNumber;//住院次数
	/**
	 * The doubles from here on are copied by their setters without rounding or range checks, so
	 * negative or NaN values are kept as given.
	 */
	private double happenAmount;//总费用
	private double thirdPaymentAmount;//第三方支付金额
	private double mifPayment;//起付线前支付总金额
	private double paySelf1;//起付线后费用内自费
	private double totalAmountDeduction;//自费
	private double paySelf2;//起付线后费用外自费
	private double selfFee;//自费小计
	private double medicalRangeAmount;//医保统筹金额（起付线后优先使用个人账户，个人账户不足以支付的部分由统筹金额支付）
	private double totalMedicalRangeAmount;//医保范围内金额
	private double individualPayAccount;//个人支付医保费用（统筹 - 个人账户 = 0, 该费用个人支付）
	private double individualAccountBalances;//个人账户本年度支付额度(个人账户金额)
	private double fundAccumulatedPayment;//基金累计支付金额（账户+统筹+大病）
	private double yearVisLargePayment;//本年度内大病费用（年度统筹自付）
	private double yearHospitalPayment;//本年度内自己支付（年度统筹自付）
	private double insideVisLargePayment;//住院进入大病内的费用（住院大病内金额）
	private double fundPaymentAmount;//统筹本次累计支付（合格部分）
	private double largeHospitalAmount;//大病本次累计支付（合格部分）
	private double insideSriPayment;//社会救助（住院大病内金额）(补充险)
	private double insideDsPayment;//大病补充（住院大病内金额）(补充险)
	private double insideCsPayment;//慈善（住院大病内金额）(补充险)
	private double yearVisLargeBalance;//本年度大病起付线余额(年度商保大病起付线余额)
	private double minimumPayout;//预估最小赔付(预估最小赔付)
	private double insideSuperCapPayment;//超额（住院大病内金额）(补充险)
	private double ncmsAmount;//新农合赔付(补充险)
	private String notesType;//票据类型
	private String splitBill;//分单
	private String arg8;//费用明细
	private double arg1;//前台-超10%金额
	private double arg2;//前台-理赔材料费用
	private double arg3;//医保外自费
	private double arg4;//医保外自费（其他）――团体、个险
	private double arg5;//医保内自费金额
	private double arg6;//二次赔付费用(团体)
	private double arg7;//团体 法定传染病赔付
	private String productCode;//产品代码
	private String liabId;
	private String remark;//备注说明
	/**
	 * Kept as a String, unlike the other amounts, so it passes through without number conversion,
	 * and its getter yields an empty string when unset.
	 */
	private String payAmount;//赔付金额
	private String acceptFlag;//是否受理
	private String noAcceptReason;//不受理原因
	
	
	/**
	 * Null is mapped to an empty string on each read rather than in the setter, so the field
	 * itself can still be null.
	 */
	public String getOrgName() {
		return orgName==null?"":orgName;
	}
	public void setOrgName(String orgName) {
		this.orgName = orgName;
	}
	public String getPolicyCode() {
		return policyCode==null?"":policyCode;
	}
	public void setPolicyCode(String policyCode) {
		this.policyCode = policyCode;
	}
	public String getBatchCode() {
		return batchCode==null?"":batchCode;
	}
	public void setBatchCode(String batchCode) {
		this.batchCode = batchCode;
	}
	public String getSingleCode() {
		return singleCode==null?"":singleCode;
	}
	public void setSingleCode(String singleCode) {
		this.singleCode = singleCode;
	}
	public String getName() {
		return name==null?"":name;
	}
	public void setName(String name) {
		this.name = name;
	}
	/**
	 * Identity values are returned as stored apart from the null mapping; no masking or trimming
	 * is done.
	 */
	public String getIdNumber() {
		return idNumber==null?"":idNumber;
	}
	public void setIdNumber(String idNumber) {
		this.idNumber = idNumber;
	}
	public String getBillCode() {
		return billCode==null?"":billCode;
	}
	public void setBillCode(String billCode) {
		this.billCode = billCode;
	}
	public String getAccidentDate() {
		// Null gives an empty string and values shorter than ten characters pass through
		// unchanged; longer ones lose the text from index 10 on, so a 19-character value of the
		// form yyyy-MM-dd HH:mm:ss comes back as its first 10 characters, yyyy-MM-dd.
		return accidentDate==null?"":accidentDate.length()<10?accidentDate:accidentDate.replace(accidentDate.substring(10, accidentDate.length()), "");
	}
	public void setAccidentDate(String accidentDate) {
		// The setter keeps the full value, including any time part; the cut happens only in the
		// getter, so the field still holds the longer text.
		this.accidentDate = accidentDate;
	}
	public String getHospital() {
		return hospital==null?"":hospital;
	}
	public void setHospital(String hospital) {
		this.hospital = hospital;
	}
	public String getVisTpye() {
		return visTpye==null?"":visTpye;
	}
	public void setVisTpye(String visTpye) {
		this.visTpye = visTpye;
	}
	public String getSplitBill() {
		return splitBill==null?"":splitBill;
	}
	public void setSplitBill(String splitBill) {
		this.splitBill = splitBill;
	}

	/**
	 * Numeric getters return the field directly; primitives have no null case, so an unset amount
	 * reads 0.0.
	 */
	public double getMifPayment() {
		return mifPayment;
	}
	/**
	 * Amount setters take double, so any conversion from text has to happen before the call.
	 */
	public void setMifPayment(double mifPayment) {
		this.mifPayment = mifPayment;
	}
	public double getSelfFee() {
		return selfFee;
	}
	/**
	 * selfFee is stored on its own and not computed from paySelf1, paySelf2 or
	 * totalAmountDeduction, so callers must keep the subtotal consistent with them.
	 */
	public void setSelfFee(double selfFee) {
		this.selfFee = selfFee;
	}
	public double getTotalAmountDeduction() {
		return totalAmountDeduction;
	}
	public void setTotalAmountDeduction(double totalAmountDeduction) {
		this.totalAmountDeduction = totalAmountDeduction;
	}
	/**
	 * Returns an empty string, not null, when unset, so comparisons against a flag value need no
	 * null guard.
	 */
	public String getAcceptFlag() {
		return acceptFlag==null?"":acceptFlag;
	}
	public void setAcceptFlag(String acceptFlag) {
		this.acceptFlag = acceptFlag;
	}
	public String getNoAcceptReason() {
		return noAcceptReason==null?"":noAcceptReason;
	}
	public void setNoAcceptReason(String noAcceptReason) {
		this.noAcceptReason = noAcceptReason;
	}
	public String getIdType() {
		return idType==null?"":idType;
	}
	public void setIdType(String idType) {
		this.idType = idType;
	}
	public String getBirthday() {
		// Same ten-character cut as getAccidentDate, applied to the birth date; a 9-character
		// value is returned untouched.
		return birthday==null?"":birthday.length()<10?birthday:birthday.replace(birthday.substring(10, birthday.length()), "");
	}
	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}
	public String getGender() {
		return gender==null?"":gender;
	}
	public void setGender(String gender) {
		this.gender = gender;
	}
	public String getDiseaseDiagnosisName() {
		return diseaseDiagnosisName==null?"":diseaseDiagnosisName;
	}
	public void setDiseaseDiagnosisName(String diseaseDiagnosisName) {
		this.diseaseDiagnosisName = diseaseDiagnosisName;
	}
	public String getVisStartDate() {
		// The admission date uses the same cut, so a 19-character timestamp is returned as its
		// first 10 characters.
		return visStartDate==null?"":visStartDate.length()<10?visStartDate:visStartDate.replace(visStartDate.substring(10, visStartDate.length()), "");
	}
	public void setVisStartDate(String visStartDate) {
		this.visStartDate = visStartDate;
	}
	public String getVisEndDate() {
		// The discharge date follows the same rule; the four date getters share this logic and
		// need changing together if the stored format changes.
		return visEndDate==null?"":visEndDate.length()<10?visEndDate:visEndDate.replace(visEndDate.substring(10, visEndDate.length()), "");
	}
	public void setVisEndDate(String visEndDate) {
		this.visEndDate = visEndDate;
	}
	public String getArg18() {
		
		return arg18==null?"":arg18;
	}
	public void setArg18(String arg18) {
		this.arg18 = arg18;
	}
	public String getArg41() {
		return arg41==null?"":arg41;
	}
	public void setArg41(String arg41) {
		this.arg41 = arg41;
	}
	public String getArg19() {
		return arg19==null?"":arg19;
	}
	public void setArg19(String arg19) {
		this.arg19 = arg19;
	}
	public String getBillType() {
		return billType==null?"":billType;
	}
	public void setBillType(String billType) {
		this.billType = billType;
	}
	/**
	 * visNumber is kept as text, so a count comes back as a String such as "2", and an unset one
	 * as an empty string.
	 */
	public String getVisNumber() {
		return visNumber==null?"":visNumber;
	}
	public void setVisNumber(String visNumber) {
		this.visNumber = visNumber;
	}
	public double getHappenAmount() {
		return happenAmount;
	}
	public void setHappenAmount(double happenAmount) {
		this.happenAmount = happenAmount;
	}
	public double getThirdPaymentAmount() {
		return thirdPaymentAmount;
	}
	public void setThirdPaymentAmount(double thirdPaymentAmount) {
		this.thirdPaymentAmount = thirdPaymentAmount;
	}
	public double getPaySelf1() {
		return paySelf1;
	}
	public void setPaySelf1(double paySelf1) {
		this.paySelf1 = paySelf1;
	}
	public double getPaySelf2() {
		return paySelf2;
	}
	public void setPaySelf2(double paySelf2) {
		this.paySelf2 = paySelf2;
	}
	public double getMedicalRangeAmount() {
		return medicalRangeAmount;
	}
	public void setMedicalRangeAmount(double medicalRangeAmount) {
		this.medicalRangeAmount = medicalRangeAmount;
	}
	public double getTotalMedicalRangeAmount() {
		return totalMedicalRangeAmount;
	}
	public void setTotalMedicalRangeAmount(double totalMedicalRangeAmount) {
		this.totalMedicalRangeAmount = totalMedicalRangeAmount;
	}
	public double getIndividualPayAccount() {
		return individualPayAccount;
	}
	public void setIndividualPayAccount(double individualPayAccount) {
		this.individualPayAccount = individualPayAccount;
	}
	public double getIndividualAccountBalances() {
		return individualAccountBalances;
	}
	public void setIndividualAccountBalances(double individualAccountBalances) {
		this.individualAccountBalances = individualAccountBalances;
	}
	/**
	 * Stored as supplied; the code does not add up the account, pooled and major-illness parts
	 * named in the field comment.
	 */
	public double getFundAccumulatedPayment() {
		return fundAccumulatedPayment;
	}
	public void setFundAccumulatedPayment(double fundAccumulatedPayment) {
		this.fundAccumulatedPayment = fundAccumulatedPayment;
	}
	public double getYearVisLargePayment() {
		return yearVisLargePayment;
	}
	public void setYearVisLargePayment(double yearVisLargePayment) {
		this.yearVisLargePayment = yearVisLargePayment;
	}
	public double getYearHospitalPayment() {
		return yearHospitalPayment;
	}
	public void setYearHospitalPayment(double yearHospitalPayment) {
		this.yearHospitalPayment = yearHospitalPayment;
	}
	public double getInsideVisLargePayment() {
		return insideVisLargePayment;
	}
	public void setInsideVisLargePayment(double insideVisLargePayment) {
		this.insideVisLargePayment = insideVisLargePayment;
	}
	public double getFundPaymentAmount() {
		return fundPaymentAmount;
	}
	public void setFundPaymentAmount(double fundPaymentAmount) {
		this.fundPaymentAmount = fundPaymentAmount;
	}
	public double getLargeHospitalAmount() {
		return largeHospitalAmount;
	}
	public void setLargeHospitalAmount(double largeHospitalAmount) {
		this.largeHospitalAmount = largeHospitalAmount;
	}
	public double getInsideSriPayment() {
		return insideSriPayment;
	}
	public void setInsideSriPayment(double insideSriPayment) {
		this.insideSriPayment = insideSriPayment;
	}
	public double getInsideDsPayment() {
		return insideDsPayment;
	}
	public void setInsideDsPayment(double insideDsPayment) {
		this.insideDsPayment = insideDsPayment;
	}
	public double getInsideCsPayment() {
		return insideCsPayment;
	}
	public void setInsideCsPayment(double insideCsPayment) {
		this.insideCsPayment = insideCsPayment;
	}
	public double getYearVisLargeBalance() {
		return yearVisLargeBalance;
	}
	public void setYearVisLargeBalance(double yearVisLargeBalance) {
		this.yearVisLargeBalance = yearVisLargeBalance;
	}
	public double getMinimumPayout() {
		return minimumPayout;
	}
	public void setMinimumPayout(double minimumPayout) {
		this.minimumPayout = minimumPayout;
	}
	public double getInsideSuperCapPayment() {
		return insideSuperCapPayment;
	}
	public void setInsideSuperCapPayment(double insideSuperCapPayment) {
		this.insideSuperCapPayment = insideSuperCapPayment;
	}
	public double getNcmsAmount() {
		return ncmsAmount;
	}
	public void setNcmsAmount(double ncmsAmount) {
		this.ncmsAmount = ncmsAmount;
	}
	/**
	 * notesType and arg8 are text fields and use the same null-to-empty mapping on read.
	 */
	public String getNotesType() {
		return notesType==null?"":notesType;
	}
	public void setNotesType(String notesType) {
		this.notesType = notesType;
	}
	public String getArg8() {
		return arg8==null?"":arg8;
	}
	public void setArg8(String arg8) {
		this.arg8 = arg8;
	}
	/**
	 * arg1 to arg7 are plain double accessors with no conversion; their meaning comes only from
	 * the field comments above.
	 */
	public double getArg1() {
		return arg1;
	}
	public void setArg1(double arg1) {
		this.arg1 = arg1;
	}
	public double getArg2() {
		return arg2;
	}
	public void setArg2(double arg2) {
		this.arg2 = arg2;
	}
	public double getArg3() {
		return arg3;
	}
	public void setArg3(double arg3) {
		this.arg3 = arg3;
	}
	public double getArg4() {
		return arg4;
	}
	public void setArg4(double arg4) {
		this.arg4 = arg4;
	}
	public double getArg5() {
		return arg5;
	}
	public void setArg5(double arg5) {
		this.arg5 = arg5;
	}
	public double getArg6() {
		return arg6;
	}
	public void setArg6(double arg6) {
		this.arg6 = arg6;
	}
	public double getArg7() {
		return arg7;
	}
	public void setArg7(double arg7) {
		this.arg7 = arg7;
	}
	
	
	
	public String getProductCode() {
		return productCode==null?"":productCode;
	}
	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}
	
	/**
	 * Returns an empty string when liabId is unset, like the other text getters.
	 */
	public String getLiabId() {
		return liabId==null?"":liabId;
	}
	public void setLiabId(String liabId) {
		this.liabId = liabId;
	}
	public String getRemark() {
		return remark==null?"":remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	/**
	 * Returns the stored text as is, with no number parsing or formatting, so the caller decides
	 * how the amount is shown.
	 */
	public String getPayAmount() {
		return payAmount==null?"":payAmount;
	}
	public void setPayAmount(String payAmount) {
		this.payAmount = payAmount;
	}
	
	
}
