/*
 * Describes one claimant of an accepted claim: identity, contact details, the incident, the
 * requested sum, and the payee's bank and ID details, all as Strings. Each AccidentsInfo sits in
 * the claimAccidentsInfoList array of AcceptInfo and holds its own arrays of BillInfo and
 * LiabilityClaimsList entries, giving a tree that runs from acceptance down to bills. Several
 * fields are capitalized (Gender, Birthday, Phone, Email, Remark), but their accessors are in
 * normal bean form. Introspection by accessor therefore sees the properties gender, birthday,
 * phone, email and remark.
 */
package com.calronix.ybt.claim.until.interfaceEntity.out;

import java.io.Serializable;

/**
 * 出险人信息对接实体
 */
public class AccidentsInfo implements Serializable {
    
    /**
     * Serialization version stamp; keep it fixed or stored instances stop deserializing. Any
     * BillInfo or LiabilityClaimsList held in the arrays must itself be serializable for a whole
     * instance to serialize.
     */
    private static final long serialVersionUID = -2223626641609346477L;
    /**数据库唯一");注意需要被加密*/
    private String caseNo;
    /**
     * 出险人保单号
     */
    private String insuredNum;
    /**
     * 真实姓名
     */
    private String realName;
    /**
     * 性别
     */
    private String Gender;
    /**
     * 生日
     */
    private String Birthday;
    /**
     * 证件类型
     */
    private String certiType;
    /**
     * 证件号码
     */
    private String certiCode;
    /**  excel序号，仅仅记录使用 */
    private String importNumber;
    /**
     * 电话
     */
    private String Phone;
    /**
     * 邮件地址
     */
    private String Email;
    /**
     * 出险时间");*/
    private String accidentTime;
    /**
     * 申请索赔限额"); */
    private String claimSum;
    /**
     * 票据数");*/
    private String billNum;
    /**
     * 赔付类型(10-医保赔款;20-社保赔款)");*/
    private String payType;
    /**
     * 收款银行;");strong || 开户行
     */
    private String customerBank;
    /**
     * 收款人银行账号;
     */
    private String accountNumber;
    /**
     * 收款人姓名");strong
     */
    private String accountName;
    /**
     * 受益人证件类型,关联数据字典idType");strong || idType:161
     */
    private String accountIdType;
    /**
     * 证件号码;strong
     */
    private String accountIdNumber;
    /**
     * 受益人与出险人关系,关联数据字典PayeeDangerRelations");strong  ||
     * PayeeDangerRelations:163
     */
    private String payeeDangerRelations;
    /**
     * 备注 */
    private String Remark;
    /**
     * 账单 -- 账单信息");*/
    private BillInfo[] claimBillInfoList;
    /**
     * 理赔信息 -- 理赔信息 ");*/
    private LiabilityClaimsList[] liabilityClaimsList;
    
    public String getImportNumber() {
        return importNumber;
    }
    
    public void setImportNumber(String importNumber) {
        this.importNumber = importNumber;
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
        return Gender;
    }
    
    /**
     * Assigns without this. because the capitalized field and the lowercase parameter differ in
     * case; naming the parameter Gender would shadow the field and turn this into a
     * self-assignment.
     */
    public void setGender(String gender) {
        Gender = gender;
    }
    
    public String getBirthday() {
        return Birthday;
    }
    
    /**
     * Uses the same case-distinct assignment as setGender; setPhone, setEmail and setRemark rely
     * on it too.
     */
    public void setBirthday(String birthday) {
        Birthday = birthday;
    }
    
    public String getCertiType() {
        return certiType;
    }
    
    public void setCertiType(String certiType) {
        this.certiType = certiType;
    }
    
    /**
     * Kept as a plain String; certiType says what kind of number this is, and the class does not
     * check the two against each other.
     */
    public String getCertiCode() {
        return certiCode;
    }
    
    public void setCertiCode(String certiCode) {
        this.certiCode = certiCode;
    }
    
    public String getPhone() {
        return Phone;
    }
    
    public void setPhone(String phone) {
        Phone = phone;
    }
    
    public String getEmail() {
        return Email;
    }
    
    public void setEmail(String email) {
        Email = email;
    }
    
    public String getAccidentTime() {
        return accidentTime;
    }
    
    public void setAccidentTime(String accidentTime) {
        this.accidentTime = accidentTime;
    }
    
    /**
     * The amount stays text, so a value such as "1200.50" is passed on unparsed, with no rounding
     * or sign check here.
     */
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
    
    /**
     * Returns the relation code as stored; the class does no lookup against its dictionary.
     */
    public String getPayeeDangerRelations() {
        return payeeDangerRelations;
    }
    
    public void setPayeeDangerRelations(String payeeDangerRelations) {
        this.payeeDangerRelations = payeeDangerRelations;
    }
    
    public String getRemark() {
        return Remark;
    }
    
    public void setRemark(String remark) {
        Remark = remark;
    }
    
    /**
     * Returns the live BillInfo array, so writing into a slot of the result changes this
     * claimant's bills.
     */
    public BillInfo[] getClaimBillInfoList() {
        return claimBillInfoList;
    }
    
    /**
     * Stores the reference as given; null and a zero-length array are both kept unchanged.
     */
    public void setClaimBillInfoList(BillInfo[] claimBillInfoList) {
        this.claimBillInfoList = claimBillInfoList;
    }
    
    /**
     * Same sharing as getClaimBillInfoList: the array is returned, not copied.
     */
    public LiabilityClaimsList[] getLiabilityClaimsList() {
        return liabilityClaimsList;
    }
    
    public void setLiabilityClaimsList(LiabilityClaimsList[] liabilityClaimsList) {
        this.liabilityClaimsList = liabilityClaimsList;
    }
    
}
