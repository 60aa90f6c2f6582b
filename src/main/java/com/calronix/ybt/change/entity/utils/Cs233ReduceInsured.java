/*
 * Carries one insured-person removal entry as seven string fields with plain getters and setters.
 * Unlike the EntityHelp beans it overrides none of equals, hashCode, clone or toString, so two
 * instances holding the same values are unequal and print as the class name with an identity hash.
 */
package com.calronix.ybt.change.entity.utils;

import java.io.Serializable;

/**
 * 保全233减少被保人上传json
 */
public class Cs233ReduceInsured implements Serializable {
    //操作标记（减少项）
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
    //减员生效日期（yyyy-MM-dd）
    private String validateDate;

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

    /**
     * certiType and insuredNum are strings, so codes pass through exactly as given; nothing here
     * checks them against the listed codes.
     */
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

    /**
     * The date stays a string in the stated pattern; nothing in this class parses or checks it, so
     * a malformed value passes through unchanged to whatever serializes or reads the bean.
     */
    public String getValidateDate() {
        return validateDate;
    }

    public void setValidateDate(String validateDate) {
        this.validateDate = validateDate;
    }
}
