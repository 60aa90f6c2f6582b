/*
 * Holds one user table row as a mutable JavaBean: the login name and password, a forbiddenFlag, an
 * optional employeeId link, a userType and the common audit columns. Setters store values
 * unchanged and no field has a default, so everything starts null. equals, hashCode, clone and
 * toString go through EntityHelp, which reflects over all non-static fields.
 */
package com.calronix.common.authrity.entity;

import com.calronix.common.tools.base.utils.EntityHelp;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * 用户表
 */
public class AuUser implements Serializable {
    /**
     * Static, so it is excluded from EntityHelp's reflection-based comparison.
     */
    private static final long serialVersionUID = 1L;

    //columns START
    /**
     * id       db_column: id
     */
    private Long id;
    /**
     * userName       db_column: user_name
     */
    private String userName;
    /**
     * password       db_column: password
     */
    private String password;
    /**
     * forbiddenFlag       db_column: forbidden_flag
     */
    private String forbiddenFlag;
    /**
     * employeeId       db_column: employee_id
     */
    private Long employeeId;
    /**
     * userType       db_column: user_type
     */
    private String userType;
    /**
     * remark       db_column: remark
     */
    private String remark;
    /**
     * createUser       db_column: create_user
     */
    private String createUser;
    /**
     * createDate       db_column: create_date
     */
    private Timestamp createDate;
    /**
     * modifyUser       db_column: modify_user
     */
    private String modifyUser;
    /**
     * modifyDate       db_column: modify_date
     */
    private Timestamp modifyDate;
    /**
     * delFlag       db_column: del_flag
     */
    private String delFlag;
    /**
     * dataVersion       db_column: data_version
     */
    private Long dataVersion;
    //columns END

    public AuUser() {
    }

    public void setId(Long value) {
        this.id = value;
    }

    public Long getId() {
        return this.id;
    }

    public void setUserName(String value) {
        this.userName = value;
    }

    public String getUserName() {
        return this.userName;
    }

    /**
     * Stored exactly as passed; this class applies no transformation, and equals compares it like
     * any other field.
     */
    public void setPassword(String value) {
        this.password = value;
    }

    public String getPassword() {
        return this.password;
    }

    /**
     * forbiddenFlag and delFlag are plain Strings; no allowed values are defined or checked here.
     */
    public void setForbiddenFlag(String value) {
        this.forbiddenFlag = value;
    }

    public String getForbiddenFlag() {
        return this.forbiddenFlag;
    }

    /**
     * employeeId is a nullable Long; null is stored as is and compares equal only to another null.
     */
    public void setEmployeeId(Long value) {
        this.employeeId = value;
    }

    public Long getEmployeeId() {
        return this.employeeId;
    }

    public void setUserType(String value) {
        this.userType = value;
    }

    public String getUserType() {
        return this.userType;
    }

    public void setRemark(String value) {
        this.remark = value;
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

    public void setDelFlag(String value) {
        this.delFlag = value;
    }

    public String getDelFlag() {
        return this.delFlag;
    }

    public void setDataVersion(Long value) {
        this.dataVersion = value;
    }

    public Long getDataVersion() {
        return this.dataVersion;
    }

    @Override
    public boolean equals(Object o) {
        // All thirteen fields take part and the classes must match exactly. Two users with the
        // same id but a different password, modifyDate or dataVersion therefore compare unequal.
        return EntityHelp.voEquals(this, o);
    }

    @Override
    public int hashCode() {
        return EntityHelp.voHashCode(this);
    }

    @Override
    public Object clone(){
        // Shallow copy through the no-arg constructor; the Timestamp fields are shared with the
        // original.
        return EntityHelp.voClone(this);
    }

    @Override
    public String toString(){
        // The output lists every instance field by name and value, password among them, after the
        // class name and hex hash.
        return super.toString() + ":" + EntityHelp.voToString(this);
    }
}
