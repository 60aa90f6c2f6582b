/*
 * Carries one insured person's data for a claim validation response. It holds the policy link,
 * identity and contact fields, and the grouping numbers for main and attached insured. It also
 * holds the claim amount and payout limit, one set of bank account fields, and arrays of products,
 * beneficiaries and bank accounts. Every setter stores the given value as is and every getter
 * returns it, with no checks and no conversion between related fields. Equality, hash code,
 * copying and text form all go through EntityHelp helpers, so how this object compares is decided
 * there rather than in this class.
 */
package com.calronix.ybt.claim.until.interfaceEntity;

import com.calronix.common.tools.base.utils.EntityHelp;
import com.calronix.ybt.claim.entity.ClaimBeneInfo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.Date;

/**
 *
 * 校验附带信息出参
 **/
public class InterfaceClaimRecognizeeInfo implements Serializable{
	
	/**
	 * Kept fixed so that forms serialized earlier still deserialize after fields are added;
	 * changing the number makes Java reject those earlier forms.
	 */
	private static final long serialVersionUID = 4970653045746350122L;

	private String correlationId;

	/**
	 * Held as text rather than a boolean, so callers compare strings; when it was never set the
	 * value is null, not false.
	 */
	private String isExists;   //ture||false 在保保全-出险人查询

	private Long id;

	/**
	 * 理赔保单信息id
	 */
	private Long claimPolicyInfoId;

	/**
	 * 保单id
	 */
	private Long policyId;

	/**
	 * 保单号
	 */
	private String policyCode;

	/**
	 * 被保险人序号（出险人员序号）
	 */
	private Long insuredNum;

	/**
	 * 被保险人id
	 */
	private Long customerId;

	/**
	 * 被保险人姓名
	 */
	private String realName;

	/**
	 * 被保险人性别
	 */
	private String gender;

	/**
	 * 被保险人生日
	 */
	private String birthday;

	/**
	 * 被保险人证件类型
	 */
	private String certiType;

	/**
	 * 被保险人证件号码
	 */
	private String certiCode;

	/**
	 * 被保险人电话
	 */
	private String telephone;

	/**
	 * 被保险人email
	 */
	private String email;

	/**
	 * vip标识(0-vip 1-普通)
	 */
	private String vip;

	/**
	 * 被保险人是否主被保险人(1-主被保险人 2-附属被保险人)
	 */
	private String masterInsured;


	/**
	 * dummynum and dummyNum are two separate fields whose names differ only in letter case, each
	 * with its own accessor pair (getDummynum and getDummyNum). Setting one leaves the other
	 * unchanged, so a caller must use the accessor for the field it actually means.
	 */
	private String dummynum;  //被保险人序号
	private String dummyNum;  //出险人员序号

	/**
	 * 主被保险人序号分组
	 */
	private Long masterNum1;

	/**
	 * 主被保险人id分组
	 */
	private Long masterId1;

	/**
	 * 附属被保险人序号分组(此序号是在“主被保险人序号分组”里面的编号)
	 */
	private Long masterNum2;

	/**
	 * 附属被保险人id分组
	 */
	private Long masterId2;

	/**
	 * 两核结论（核赔通过：0001，金额调整：0002）
	 */
	private String accountCode;

	/**
	 * 理赔金额
	 */
	private BigDecimal amount;

	/**
	 * 支付限额
	 */
	private Long payLimit;

	/**
	 * 机构代码
	 */
	private String orgCode;

	/**
	 * 操作员代码
	 */
	private String createUser;

	//下面是开户信息bank
	private String validateDateStr;
	/**
	 * The dates come in pairs, endDateStr with endDate and validateDateStr with validateDate, and
	 * each is stored on its own. No method here converts the string form into the Date form or
	 * back, so filling only the strings leaves the Date fields null.
	 */
	private String endDateStr;
	private Date endDate;
	private Date validateDate;
	private String accoName;
	private String bankName;
	private String accountIdNumber;
	private Long accountIdType;
	private String bankAcount;
	private String bankCode;



	/**
	 * Arrays are stored and returned by reference, so changing the elements of an array taken from
	 * a getter changes this object. An unset array is null, which is distinct from an empty one.
	 */
	private InterfaceClaimAccidentsProduct[] insuredProductInfo;


	/**
	 * Java serialization of this object writes these array elements too, so serializing succeeds
	 * only if their types are serializable.
	 */
	private	ClaimBeneInfo[] insuredBeneInfo;


	/**
	 * The audit times use java.sql.Timestamp while the bank dates use java.util.Date. Timestamp
	 * extends Date, so a Timestamp may be passed to the Date setters, but a plain Date cannot be
	 * passed to the Timestamp setters.
	 */
	private Timestamp createDate;

	/**
	 * This array is separate from the single set of bank fields above, and nothing here keeps the
	 * two consistent.
	 */
	private InsuredBankInfo[] insuredBankInfo;   //接口出险人账户

	public void setId(Long id) {
		this.id = id;
	}

	public Long getId() {
		return this.id;
	}
	public String getAccoName() {
		return accoName;
	}

	public void setAccoName(String accoName) {
		this.accoName = accoName;
	}

	public String getBankName() {
		return bankName;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	public String getAccountIdNumber() {
		return accountIdNumber;
	}

	public void setAccountIdNumber(String accountIdNumber) {
		this.accountIdNumber = accountIdNumber;
	}

	public Long getAccountIdType() {
		return accountIdType;
	}

	public void setAccountIdType(Long accountIdType) {
		this.accountIdType = accountIdType;
	}

	public String getBankAcount() {
		return bankAcount;
	}

	public void setBankAcount(String bankAcount) {
		this.bankAcount = bankAcount;
	}

	public String getBankCode() {
		return bankCode;
	}

	public void setBankCode(String bankCode) {
		this.bankCode = bankCode;
	}

	public String getCorrelationId() {
		return correlationId;
	}

	public void setCorrelationId(String correlationId) {
		this.correlationId = correlationId;
	}

	/**
	 * These result fields are declared among the accessors but behave like every other property;
	 * this class never fills them itself.
	 */
	private String resultCode;
	private String resultInfo;

	public String getResultCode() {
		return resultCode;
	}

	public void setResultCode(String resultCode) {
		this.resultCode = resultCode;
	}

	public String getResultInfo() {
		return resultInfo;
	}

	public void setResultInfo(String resultInfo) {
		this.resultInfo = resultInfo;
	}

	public void setClaimPolicyInfoId(Long claimPolicyInfoId) {
		this.claimPolicyInfoId = claimPolicyInfoId;
	}

	public InterfaceClaimAccidentsProduct[] getInsuredProductInfo() {
		return insuredProductInfo;
	}

	public void setInsuredProductInfo(InterfaceClaimAccidentsProduct[] insuredProductInfo) {
		this.insuredProductInfo = insuredProductInfo;
	}

	public ClaimBeneInfo[] getInsuredBeneInfo() {
		return insuredBeneInfo;
	}

	public void setInsuredBeneInfo(ClaimBeneInfo[] insuredBeneInfo) {
		this.insuredBeneInfo = insuredBeneInfo;
	}

	public Long getClaimPolicyInfoId() {
		return this.claimPolicyInfoId;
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

	public void setInsuredNum(Long insuredNum) {
		this.insuredNum = insuredNum;
	}

	public Long getInsuredNum() {
		return this.insuredNum;
	}

	public void setCustomerId(Long customerId) {
		this.customerId = customerId;
	}

	public Long getCustomerId() {
		return this.customerId;
	}

	public void setRealName(String realName) {
		this.realName = realName;
	}

	public String getRealName() {
		return this.realName;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public String getGender() {
		return this.gender;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public String getBirthday() {
		return this.birthday;
	}

	public void setCertiType(String certiType) {
		this.certiType = certiType;
	}

	public String getCertiType() {
		return this.certiType;
	}

	public void setCertiCode(String certiCode) {
		this.certiCode = certiCode;
	}

	public String getCertiCode() {
		return this.certiCode;
	}

	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}

	public String getTelephone() {
		return this.telephone;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getEmail() {
		return this.email;
	}

	public void setVip(String vip) {
		this.vip = vip;
	}

	public String getVip() {
		return this.vip;
	}

	public void setMasterInsured(String masterInsured) {
		this.masterInsured = masterInsured;
	}

	public String getMasterInsured() {
		return this.masterInsured;
	}

	public void setDummynum(String dummynum) {
		this.dummynum = dummynum;
	}

	public String getDummynum() {
		return this.dummynum;
	}

	public Long getMasterNum1() {
		return masterNum1;
	}

	public void setMasterNum1(Long masterNum1) {
		this.masterNum1 = masterNum1;
	}

	public Long getMasterId1() {
		return masterId1;
	}

	public void setMasterId1(Long masterId1) {
		this.masterId1 = masterId1;
	}

	public Long getMasterNum2() {
		return masterNum2;
	}

	public void setMasterNum2(Long masterNum2) {
		this.masterNum2 = masterNum2;
	}

	public Long getMasterId2() {
		return masterId2;
	}

	public void setMasterId2(Long masterId2) {
		this.masterId2 = masterId2;
	}

	public void setAccountCode(String accountCode) {
		this.accountCode = accountCode;
	}

	public String getAccountCode() {
		return this.accountCode;
	}

	/**
	 * amount is a BigDecimal while payLimit is a Long, so a caller comparing the two has to
	 * convert one of them explicitly.
	 */
	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}

	public BigDecimal getAmount() {
		return this.amount;
	}

	public void setPayLimit(Long payLimit) {
		this.payLimit = payLimit;
	}

	public Long getPayLimit() {
		return this.payLimit;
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

	public String getCreateUser() {
		return this.createUser;
	}

	public String getIsExists() {
		return isExists;
	}

	public void setIsExists(String isExists) {
		this.isExists = isExists;
	}

    public InsuredBankInfo[] getInsuredBankInfo() {
        return insuredBankInfo;
    }

    public void setInsuredBankInfo(InsuredBankInfo[] insuredBankInfo) {
        this.insuredBankInfo = insuredBankInfo;
    }

    public void setCreateDate(Timestamp createDate) {
		this.createDate = createDate;
	}

	public Timestamp getCreateDate() {
		return this.createDate;
	}

	private String modifyUser;

	public void setModifyUser(String modifyUser) {
		this.modifyUser = modifyUser;
	}

	public String getModifyUser() {
		return this.modifyUser;
	}

	private Timestamp modifyDate;

	public void setModifyDate(Timestamp modifyDate) {
		this.modifyDate = modifyDate;
	}

	public Timestamp getModifyDate() {
		return this.modifyDate;
	}

	private String delFlag;

	public void setDelFlag(String delFlag) {
		this.delFlag = delFlag;
	}

	public String getDelFlag() {
		return this.delFlag;
	}

	private Long dataVersion;

	public void setDataVersion(Long dataVersion) {
		this.dataVersion = dataVersion;
	}

	public Long getDataVersion() {
		return this.dataVersion;
	}

	/**
	 * equals goes through EntityHelp.voEquals and hashCode goes through EntityHelp.voHashCode. The
	 * two must agree, so that objects that are equal have equal hash codes, or this object
	 * misbehaves in hash-based sets and maps.
	 */
	@Override
	public boolean equals(Object other) {
		return EntityHelp.voEquals(this, other);
	}

	public String getDummyNum() {
		return dummyNum;
	}

	public void setDummyNum(String dummyNum) {
		this.dummyNum = dummyNum;
	}

	@Override
	public int hashCode() {
		return EntityHelp.voHashCode(this);
	}

	/**
	 * Builds the copy through EntityHelp.voClone instead of super.clone, which is why the class
	 * works without implementing Cloneable. How deep the copy goes is decided by that helper.
	 */
	@Override
	public Object clone() {
		return EntityHelp.voClone(this);
	}

	/**
	 * super.toString() is Object's class-name@hex form, and Object computes that hex from
	 * hashCode(), which here dispatches to EntityHelp.voHashCode. The field text from voToString
	 * then follows a colon, giving a result such as SomeName@1a2b:fields.
	 */
	@Override
	public String toString() {
		return super.toString() + ":" + EntityHelp.voToString(this);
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

	public String getValidateDateStr() {
		return validateDateStr;
	}

	public void setValidateDateStr(String validateDateStr) {
		this.validateDateStr = validateDateStr;
	}

	public String getEndDateStr() {
		return endDateStr;
	}

	public void setEndDateStr(String endDateStr) {
		this.endDateStr = endDateStr;
	}
}
