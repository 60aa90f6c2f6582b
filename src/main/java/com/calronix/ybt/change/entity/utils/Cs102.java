/*
 * Mutable Serializable bean holding one customer's basic information as String properties, read
 * and written through plain getters and setters that do no validation or conversion. Each field
 * starts as null and keeps whatever string it was last given, so codes, dates, heights and weights
 * are stored as unparsed text. The certificate validity type has two setters whose names differ
 * only in letter case, and both write the same field.
 */
package com.calronix.ybt.change.entity.utils;

import java.io.Serializable;

/**
 * 102 客户基本信息录入
 */
public class Cs102 implements Serializable {
    //操作标记（增加项、修改项、保留项）
    private String operationFlag;
    //被保人顺序号
    private String insuredNum;
    //客户号
    private String customerNo;
    //姓名
    private String realName;
    //证件类型 0、身份证；1、护照；2、入境通行证；3、营业执照；4其他
    private String certiType;
    //证件号码
    private String certiCode;
    //证件生效日期
    private String yearMonth;
    //证件失效日期，默认2999/12/31
    private String yearMonth2;
    //证件有效期类型，1表示失效日期，2表示有效期限
    private String certiCodeType;
    //手机
    private String cell;
    //邮箱
    private String email;
    //国家代码
    private String countryCode;
    //籍贯
    private String homeplace;
    //身高
    private String height;
    //体重
    private String weight;
    //语言
    private String langId;
    //婚姻状况
    private String marriageId;
    //固定电话
    private String tel1;
    //手机
    private String celler;
    //职业
    private String job1;
    //职务
    private String title;
    //职业名称.单位名称
    private String job2;
    //联系地址
    private String address1;
    //邮编
    private String zip1;
    //户籍地址
    private String relaAddress;
    //户籍地址邮政编码
    private String relaZip;
    //单位名称
    private String jobCom;
    //现任职单位地址
    private String jobAddress;
    //工作单位邮编
    private String jobZip;
    //权重分
    private String remark;

    /**
     * Returns the stored string unchanged, or null if it was never set; the value is text only, so
     * any numeric use of the score needs a conversion by the caller.
     */
    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Writes the same certiCodeType field as setCertiCodetype further down; the two names differ
     * only in the case of one letter, so whichever is called last decides the stored value.
     */
    public void setCertiCodeType(String certiCodeType) {
        this.certiCodeType = certiCodeType;
    }

    /**
     * Kept apart from cell even though both field comments describe a mobile number; setting one
     * leaves the other untouched, so a caller that needs both filled must set both.
     */
    public String getCeller() {
        return celler;
    }

    public void setCeller(String celler) {
        this.celler = celler;
    }

    public String getOperationFlag() {
        return operationFlag;
    }

    public void setOperationFlag(String operationFlag) {
        this.operationFlag = operationFlag;
    }

    public String getInsuredNum() {
        return insuredNum;
    }

    public void setInsuredNum(String insuredNum) {
        this.insuredNum = insuredNum;
    }

    public String getCustomerNo() {
        return customerNo;
    }

    public void setCustomerNo(String customerNo) {
        this.customerNo = customerNo;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getCertiType() {
        return certiType;
    }

    /**
     * Accepts any string; nothing here keeps the value within the codes 0 to 4 listed on the
     * field, so an unknown code is stored as given.
     */
    public void setCertiType(String certiType) {
        this.certiType = certiType;
    }

    public String getCertiCode() {
        return certiCode;
    }

    public void setCertiCode(String certiCode) {
        this.certiCode = certiCode;
    }

    public String getYearMonth() {
        return yearMonth;
    }

    public void setYearMonth(String yearMonth) {
        this.yearMonth = yearMonth;
    }

    public String getYearMonth2() {
        return yearMonth2;
    }

    /**
     * Stores the expiry date exactly as passed; no default date is filled in by this class, so a
     * bean whose expiry was never set returns null here.
     */
    public void setYearMonth2(String yearMonth2) {
        this.yearMonth2 = yearMonth2;
    }

    /**
     * Returns whatever either setter last stored; the field comment expects 1 or 2, but no check
     * limits the value to those codes.
     */
    public String getCertiCodeType() {
        return certiCodeType;
    }

    /**
     * Second setter for certiCodeType, matching setCertiCodeType in effect; either spelling may be
     * called and the later call overwrites the earlier one.
     */
    public void setCertiCodetype(String certiCodetype) {
        this.certiCodeType = certiCodetype;
    }

    public String getCell() {
        return cell;
    }

    public void setCell(String cell) {
        this.cell = cell;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getHomeplace() {
        return homeplace;
    }

    public void setHomeplace(String homeplace) {
        this.homeplace = homeplace;
    }

    public String getHeight() {
        return height;
    }

    /**
     * Height and weight are kept as strings, so a non-numeric value is stored without complaint
     * and any arithmetic on them needs parsing first.
     */
    public void setHeight(String height) {
        this.height = height;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getLangId() {
        return langId;
    }

    public void setLangId(String langId) {
        this.langId = langId;
    }

    public String getMarriageId() {
        return marriageId;
    }

    public void setMarriageId(String marriageId) {
        this.marriageId = marriageId;
    }

    public String getTel1() {
        return tel1;
    }

    public void setTel1(String tel1) {
        this.tel1 = tel1;
    }

    public String getJob1() {
        return job1;
    }

    public void setJob1(String job1) {
        this.job1 = job1;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getJob2() {
        return job2;
    }

    public void setJob2(String job2) {
        this.job2 = job2;
    }

    public String getAddress1() {
        return address1;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public String getZip1() {
        return zip1;
    }

    public void setZip1(String zip1) {
        this.zip1 = zip1;
    }

    public String getRelaAddress() {
        return relaAddress;
    }

    public void setRelaAddress(String relaAddress) {
        this.relaAddress = relaAddress;
    }

    public String getRelaZip() {
        return relaZip;
    }

    public void setRelaZip(String relaZip) {
        this.relaZip = relaZip;
    }

    public String getJobCom() {
        return jobCom;
    }

    public void setJobCom(String jobCom) {
        this.jobCom = jobCom;
    }

    public String getJobAddress() {
        return jobAddress;
    }

    /**
     * Work address, contact address and registered address are separate fields, each with its own
     * postcode field; setting one never copies its value into another.
     */
    public void setJobAddress(String jobAddress) {
        this.jobAddress = jobAddress;
    }

    public String getJobZip() {
        return jobZip;
    }

    public void setJobZip(String jobZip) {
        this.jobZip = jobZip;
    }
}
