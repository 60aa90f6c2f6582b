/*
 * Holds one company employee row as a serializable bean: a company id and a department id beside
 * the name, contact fields, remark and audit fields, named after the table columns in the field
 * comments. Setters only assign and getters only return. Equality, hashing, copying and text form
 * go to EntityHelp.
 */
package com.calronix.common.authrity.entity;

import com.calronix.common.tools.base.utils.EntityHelp;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * 公司员工表
 */
public class AuCompanyEmployee implements Serializable {
    /**
     * Fixed serial version, so later field additions keep old serialized forms readable.
     */
    private static final long serialVersionUID = 1L;

    //columns START
    /**
     * id       db_column: id
     */
    private Long id;
    /**
     * companyId       db_column: company_id
     */
    private Long companyId;
    /**
     * companyDepartmentId       db_column: company_department_id
     */
    private Long companyDepartmentId;
    /**
     * employeeName       db_column: employee_name
     */
    private String employeeName;
    /**
     * address       db_column: address
     */
    private String address;
    /**
     * telephone       db_column: telephone
     */
    private String telephone;
    /**
     * email       db_column: email
     */
    private String email;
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

    public AuCompanyEmployee() {
    }

    /**
     * Setters accept null and store values unchanged.
     */
    public void setId(Long value) {
        this.id = value;
    }

    public Long getId() {
        return this.id;
    }

    public void setCompanyId(Long value) {
        this.companyId = value;
    }

    public Long getCompanyId() {
        return this.companyId;
    }

    /**
     * Nothing here checks that this department id belongs to the company set through setCompanyId;
     * the two are stored independently.
     */
    public void setCompanyDepartmentId(Long value) {
        this.companyDepartmentId = value;
    }

    public Long getCompanyDepartmentId() {
        return this.companyDepartmentId;
    }

    public void setEmployeeName(String value) {
        this.employeeName = value;
    }

    public String getEmployeeName() {
        return this.employeeName;
    }

    public void setAddress(String value) {
        this.address = value;
    }

    public String getAddress() {
        return this.address;
    }

    /**
     * The telephone and email setters store the text as given, with no format check.
     */
    public void setTelephone(String value) {
        this.telephone = value;
    }

    public String getTelephone() {
        return this.telephone;
    }

    public void setEmail(String value) {
        this.email = value;
    }

    public String getEmail() {
        return this.email;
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

    /**
     * Keeps the given Timestamp reference itself, so later changes to that object are seen here.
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

    public void setDelFlag(String value) {
        this.delFlag = value;
    }

    public String getDelFlag() {
        return this.delFlag;
    }

    /**
     * Boxed Long; unboxing a null value throws NullPointerException.
     */
    public void setDataVersion(Long value) {
        this.dataVersion = value;
    }

    public Long getDataVersion() {
        return this.dataVersion;
    }

    /**
     * equals and hashCode both go to EntityHelp; keep them paired so that equal employees hash
     * alike.
     */
    @Override
    public boolean equals(Object o) {
        return EntityHelp.voEquals(this, o);
    }

    @Override
    public int hashCode() {
        return EntityHelp.voHashCode(this);
    }

    /**
     * Skips super.clone, so no Cloneable is needed; cast the result back to AuCompanyEmployee.
     */
    @Override
    public Object clone(){
        return EntityHelp.voClone(this);
    }

    /**
     * Class name, '@' and the hex of the EntityHelp hash, then a colon and EntityHelp's field
     * text.
     */
    @Override
    public String toString(){
        return super.toString() + ":" + EntityHelp.voToString(this);
    }
}
