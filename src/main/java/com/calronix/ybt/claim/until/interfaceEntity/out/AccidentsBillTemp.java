/*
 * Flattens one bill together with its claimant, payee account and batch links into a single row
 * object: it inherits every bill field and array from BillInfo and adds person, claim and payment
 * strings plus three identifiers. Because of inheritance, code that accepts a BillInfo also
 * accepts this row, and serializing it writes the inherited bill state along with these fields.
 */
package com.calronix.ybt.claim.until.interfaceEntity.out;


/**
 * 外包出险就诊信息的账单缓存行 (ClaimAccidentsBillTempDao.createInterface)
 */
public class AccidentsBillTemp extends BillInfo {

	/**
	 * Serialization checks this value and BillInfo's own one separately, so a change to either
	 * breaks reading earlier stored rows.
	 */
	private static final long serialVersionUID = -3636258154438329768L;
	/**
	 * A primitive int, so it reads 0, not null, before a value is set; code cannot tell an unset
	 * key from a real 0 by this field alone.
	 */
	private int id;	//主键，插入后回填
	private String inFileSeq;	//文件内序号
	private String caseNo;
	private String insuredNum;
	private String realName;
	private String gender;
	private String birthday;
	private String certiType;
	private String certiCode;
	private String importNumber;
	private String phone;
	private String email;
	private String accidentTime;
	/**
	 * The claimed sum is kept as a String, like the inherited bill amounts, so no rounding or
	 * numeric check happens here.
	 */
	private String claimSum;
	/**
	 * billNum is a String here, whereas OutAccidentsInfoList keeps its bill count as a Long;
	 * converting between them needs explicit parsing.
	 */
	private String billNum;
	private String payType;
	/**
	 * customerBank and the four account fields below are separate strings with no check that they
	 * belong together or are complete.
	 */
	private String customerBank;
	private String accountNumber;
	private String accountName;
	private String accountIdType;
	private String accountIdNumber;
	private String payeeDangerRelations;
	private String remark;
	/**
	 * Boxed Long, unlike id, so null marks an unset batch link rather than 0.
	 */
	private Long claimAcceptInfoId;	//批次ID
	private Long uploadDetailId;	//上传明细ID

	/**
	 * Returns 0 when setId has never been called.
	 */
	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getInFileSeq() {
		return inFileSeq;
	}

	public void setInFileSeq(String inFileSeq) {
		this.inFileSeq = inFileSeq;
	}

	public String getCaseNo() {
		return caseNo;
	}

	public void setCaseNo(String caseNo) {
		this.caseNo = caseNo;
	}

	public String getInsuredNum() {
		return insuredNum;
	}

	public void setInsuredNum(String insuredNum) {
		this.insuredNum = insuredNum;
	}

	public String getRealName() {
		return realName;
	}

	public void setRealName(String realName) {
		this.realName = realName;
	}

	public String getGender() {
		return gender;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public String getBirthday() {
		return birthday;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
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

	public String getImportNumber() {
		return importNumber;
	}

	public void setImportNumber(String importNumber) {
		this.importNumber = importNumber;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getAccidentTime() {
		return accidentTime;
	}

	public void setAccidentTime(String accidentTime) {
		this.accidentTime = accidentTime;
	}

	public String getClaimSum() {
		return claimSum;
	}

	public void setClaimSum(String claimSum) {
		this.claimSum = claimSum;
	}

	public String getBillNum() {
		return billNum;
	}

	public void setBillNum(String billNum) {
		this.billNum = billNum;
	}

	public String getPayType() {
		return payType;
	}

	public void setPayType(String payType) {
		this.payType = payType;
	}

	public String getCustomerBank() {
		return customerBank;
	}

	public void setCustomerBank(String customerBank) {
		this.customerBank = customerBank;
	}

	public String getAccountNumber() {
		return accountNumber;
	}

	public void setAccountNumber(String accountNumber) {
		this.accountNumber = accountNumber;
	}

	public String getAccountName() {
		return accountName;
	}

	public void setAccountName(String accountName) {
		this.accountName = accountName;
	}

	public String getAccountIdType() {
		return accountIdType;
	}

	public void setAccountIdType(String accountIdType) {
		this.accountIdType = accountIdType;
	}

	public String getAccountIdNumber() {
		return accountIdNumber;
	}

	public void setAccountIdNumber(String accountIdNumber) {
		this.accountIdNumber = accountIdNumber;
	}

	public String getPayeeDangerRelations() {
		return payeeDangerRelations;
	}

	public void setPayeeDangerRelations(String payeeDangerRelations) {
		this.payeeDangerRelations = payeeDangerRelations;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public Long getClaimAcceptInfoId() {
		return claimAcceptInfoId;
	}

	public void setClaimAcceptInfoId(Long claimAcceptInfoId) {
		this.claimAcceptInfoId = claimAcceptInfoId;
	}

	public Long getUploadDetailId() {
		return uploadDetailId;
	}

	public void setUploadDetailId(Long uploadDetailId) {
		this.uploadDetailId = uploadDetailId;
	}

}
