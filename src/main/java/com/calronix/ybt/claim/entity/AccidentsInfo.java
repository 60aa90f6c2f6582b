/*
 * Holds one person-level claim row as a plain serializable bean: identity and claim links, typed
 * counts and an amount, audit columns, and text fields that can carry the same counts and amount
 * as raw strings next to an error message. Every accessor reads or writes one field directly, with
 * no conversion or check, so the text and typed versions agree only if callers set both. Equality,
 * hashing, cloning and the value part of toString are handed to EntityHelp. Two list fields let
 * one instance carry other instances split into two groups.
 */
package com.calronix.ybt.claim.entity;

import com.calronix.common.tools.base.utils.EntityHelp;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * 事故人员信息表.
 */
public class AccidentsInfo implements Serializable {
    /**
     * Changing this value makes Java serialization reject streams written with the old value.
     */
    private static final long serialVersionUID = 4975886649407592330L;
    /**
     * Text counterpart of dataNum; nothing here parses it, so it can hold non-numeric text or
     * differ from dataNum.
     */
    private String dataNumString;
    /**
     * Text counterpart of billNum, set and read independently of it.
     */
    private String billNumString;
    /** 错误信息 */
    private String errorInfo;
    /**
     * Text counterpart of applyMoney; a Double cannot keep arbitrary input text, but this field
     * can keep it unchanged.
     */
    private String applyMoneyString;
    /** ID */
    private Long id;
    /** 索赔主表ID */
    private Long claimInfoId;
    /** 姓名 */
    private String name;
    /** 证件号 */
    private String idNumber;
    /** 用药天数 */
    private Long dataNum;
    /** 发票数量 */
    private Long billNum;
    /** 申请理赔金额 */
    private Double applyMoney;
    /** 是否领取保险金 */
    private String whetherReceipt;
    /** 不领取原因 */
    private String notReceiptReason;
    /** 备注 */
    private String remark;
    /** 创建人 */
    private String createUser;
    /** 创建时间 */
    private Date createDate;
    /** 修改人 */
    private String modifyUser;
    /** 修改时间 */
    private Date modifyDate;
    /** 是否删除 */
    private String delFlag;
    /** 数据版本 */
    private Long dataVersion;
    /** 机构代码 */
    private String orgCode;
    /** 事故信息表ID */
    private Long accInfoId;
    /** 上传信息文件Id */
    private Long fileUploadId;
    /** 存放对了的list */
    List<AccidentsInfo> rightData;
    /** 存放错误的list */
    List<AccidentsInfo> errorData;

    public void setId(Long id) {
        this.id = id;
    }

    public Long getFileUploadId() {
        return fileUploadId;
    }

    public void setFileUploadId(Long fileUploadId) {
        this.fileUploadId = fileUploadId;
    }

    public String getDataNumString() {
        return dataNumString;
    }

    public void setDataNumString(String dataNumString) {
        this.dataNumString = dataNumString;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller's changes to it show in this object;
     * it is null until setRightData is called.
     */
    public List<AccidentsInfo> getRightData() {
        return rightData;
    }

    /**
     * Stores the given reference as is; for this object to serialize, the list and each element in
     * it must be serializable too.
     */
    public void setRightData(List<AccidentsInfo> rightData) {
        this.rightData = rightData;
    }

    /**
     * Shares the list the same way getRightData does and is likewise null until set.
     */
    public List<AccidentsInfo> getErrorData() {
        return errorData;
    }

    public void setErrorData(List<AccidentsInfo> errorData) {
        this.errorData = errorData;
    }

    public String getBillNumString() {
        return billNumString;
    }

    public void setBillNumString(String billNumString) {
        this.billNumString = billNumString;
    }

    public Long getId() {
        return this.id;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public void setClaimInfoId(Long claimInfoId) {
        this.claimInfoId = claimInfoId;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public void setErrorInfo(String errorInfo) {
        this.errorInfo = errorInfo;
    }

    public String getApplyMoneyString() {
        return applyMoneyString;
    }

    public void setApplyMoneyString(String applyMoneyString) {
        this.applyMoneyString = applyMoneyString;
    }

    public Long getClaimInfoId() {
        return this.claimInfoId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public String getIdNumber() {
        return this.idNumber;
    }

    public void setDataNum(Long dataNum) {
        this.dataNum = dataNum;
    }

    public Long getDataNum() {
        return this.dataNum;
    }

    public void setBillNum(Long billNum) {
        this.billNum = billNum;
    }

    public Long getBillNum() {
        return this.billNum;
    }

    public void setApplyMoney(Double applyMoney) {
        this.applyMoney = applyMoney;
    }

    public Double getApplyMoney() {
        return this.applyMoney;
    }

    public void setWhetherReceipt(String whetherReceipt) {
        this.whetherReceipt = whetherReceipt;
    }

    public String getWhetherReceipt() {
        return this.whetherReceipt;
    }

    public void setNotReceiptReason(String notReceiptReason) {
        this.notReceiptReason = notReceiptReason;
    }

    public String getNotReceiptReason() {
        return this.notReceiptReason;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRemark() {
        return this.remark;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public String getCreateUser() {
        return this.createUser;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public Date getCreateDate() {
        return this.createDate;
    }

    public void setModifyUser(String modifyUser) {
        this.modifyUser = modifyUser;
    }

    public String getModifyUser() {
        return this.modifyUser;
    }

    public void setModifyDate(Date modifyDate) {
        this.modifyDate = modifyDate;
    }

    public Date getModifyDate() {
        return this.modifyDate;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public String getDelFlag() {
        return this.delFlag;
    }

    public void setDataVersion(Long dataVersion) {
        this.dataVersion = dataVersion;
    }

    public Long getDataVersion() {
        return this.dataVersion;
    }

    /**
     * Equality is decided entirely by EntityHelp.voEquals; equal objects must return the same hash
     * code for hashed collections to find them, so equals and hashCode must change together.
     */
    @Override
    public boolean equals(final Object other) {
        return EntityHelp.voEquals(this, other);

    }

    @Override
    public int hashCode() {
        return EntityHelp.voHashCode(this);
    }

    /**
     * Public and not built on super.clone, so it works although the class does not implement
     * Cloneable; callers must cast the Object result.
     */
    public Object clone() {
        return EntityHelp.voClone(this);
    }

    /**
     * Object.toString prints the class name, '@' and hashCode() in hex, so the prefix shows the
     * EntityHelp hash rather than an identity hash; a hash of 255 gives ...AccidentsInfo@ff, then
     * a colon and the helper's text.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(super.toString()).append(":").append(EntityHelp.voToString(this));
        return sb.toString();
    }

    public Long getAccInfoId() {
        return accInfoId;
    }

    public void setAccInfoId(Long accInfoId) {
        this.accInfoId = accInfoId;
    }
}
