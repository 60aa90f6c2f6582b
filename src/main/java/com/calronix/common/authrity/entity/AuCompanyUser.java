/*
 * Holds one row linking a user to a company: its own id, the companyId and userId pair, a remark,
 * creator and modifier names with timestamps, two flag strings and a Double data version. Plain
 * accessors set and read the fields with no checks, so nulls pass straight through. Equality,
 * hashing, copying and text output all delegate to EntityHelp.
 */
package com.calronix.common.authrity.entity;

import com.calronix.common.tools.base.utils.EntityHelp;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * 用户与机构关联表
 */
public class AuCompanyUser implements Serializable {
    //columns START
    /**
     * id       db_column: id
     */
    private Long id;
    /**
     * companyId  db_column: company_id
     */
    private Long companyId;
    /**
     * userId   db_column: user_id
     */
    private Long userId;
    /**
     * remark   db_column: remark
     */
    private String remark;
    /**
     * createUser   db_column: create_user
     */
    private String createUser;
    /**
     * createDate   db_column: create_date
     */
    private Timestamp createDate;
    /**
     * modifyUser   db_column: modify_user
     */
    private String modifyUser;
    /**
     * modifyDate   db_column: modify_date
     */
    private Timestamp modifyDate;
    /**
     * redFlag  db_column: red_flag
     */
    private String redFlag;
    /**
     * delFlag  db_column: del_flag
     */
    private String delFlag;
    /**
     * dataVersion  db_column: data_version
     */
    private Double dataVersion;
    //columns END

    public void setRemark(String remark) {
        // Stores the reference as given; null and empty strings are both accepted, and no length
        // limit is applied here.
        this.remark = remark;
    }

    /**
     * Leaves every field null, so a fresh link names no user or company until setCompanyId and
     * setUserId are called.
     */
    public AuCompanyUser() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getRemark() {
        return this.remark;
    }

    public void setCreateUser(String value) {
        this.createUser = value;
    }

    public String getCreateUser() {
        return this.createUser;
    }

    /**
     * Timestamp is mutable and kept by reference, so a later setTime call on the caller's object
     * also changes this row's createDate.
     */
    public void setCreateDate(Timestamp value) {
        this.createDate = value;
    }

    public Timestamp getCreateDate() {
        return this.createDate;
    }

    public void setModifyUser(String value) {
        this.modifyUser = value;
    }

    public String getModifyUser() {
        return this.modifyUser;
    }

    public void setModifyDate(Timestamp value) {
        this.modifyDate = value;
    }

    public Timestamp getModifyDate() {
        return this.modifyDate;
    }

    public void setRedFlag(String value) {
        this.redFlag = value;
    }

    public String getRedFlag() {
        return this.redFlag;
    }

    public void setDelFlag(String value) {
        this.delFlag = value;
    }

    public String getDelFlag() {
        return this.delFlag;
    }

    public void setDataVersion(Double value) {
        this.dataVersion = value;
    }

    public Double getDataVersion() {
        return this.dataVersion;
    }

    /**
     * Equality is decided by whatever EntityHelp.voEquals compares; hashCode uses the same helper,
     * and the two must stay paired or hash-based collections lose entries.
     */
    @Override
    public boolean equals(Object o) {
        return EntityHelp.voEquals(this, o);
    }

    @Override
    public int hashCode() {
        return EntityHelp.voHashCode(this);
    }

    @Override
    public Object clone(){
        return EntityHelp.voClone(this);
    }

    @Override
    public String toString(){
        return super.toString() + ":" + EntityHelp.voToString(this);
    }
}
