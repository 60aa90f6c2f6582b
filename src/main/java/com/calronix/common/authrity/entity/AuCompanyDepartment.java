/*
 * Holds one company department row as a serializable bean, carrying a company id next to its own
 * code, name and audit fields, which follow the table columns named in the field comments. Setters
 * only assign and getters only return. Equality, hashing, copying and text form go to EntityHelp.
 */
package com.calronix.common.authrity.entity;

import com.calronix.common.tools.base.utils.EntityHelp;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * 公司部门表
 */
public class AuCompanyDepartment implements Serializable {
    /**
     * Fixed serial version, so new fields do not stop older serialized forms from being read.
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
     * departmentCode       db_column: department_code
     */
    private String departmentCode;
    /**
     * departmentName       db_column: department_name
     */
    private String departmentName;
    /**
     * pid       db_column: pid
     */
    private Long pid;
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

    public AuCompanyDepartment() {
    }

    /**
     * Setters store the value as passed, null included, with no trimming or checks.
     */
    public void setId(Long value) {
        this.id = value;
    }

    public Long getId() {
        return this.id;
    }

    /**
     * Takes any Long, including null; nothing here checks that it matches an existing company id.
     */
    public void setCompanyId(Long value) {
        this.companyId = value;
    }

    public Long getCompanyId() {
        return this.companyId;
    }

    public void setDepartmentCode(String value) {
        this.departmentCode = value;
    }

    public String getDepartmentCode() {
        return this.departmentCode;
    }

    public void setDepartmentName(String value) {
        this.departmentName = value;
    }

    public String getDepartmentName() {
        return this.departmentName;
    }

    public void setPid(Long value) {
        this.pid = value;
    }

    public Long getPid() {
        return this.pid;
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
     * Keeps the given Timestamp reference, so changes made to it later are seen here.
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
     * equals and hashCode both use EntityHelp and must stay paired for sets and maps.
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
     * No super.clone call, so Cloneable is not needed; cast the Object back to
     * AuCompanyDepartment.
     */
    @Override
    public Object clone(){
        return EntityHelp.voClone(this);
    }

    /**
     * Class name, '@', the hex of the EntityHelp hash, a colon, then the field text.
     */
    @Override
    public String toString(){
        return super.toString() + ":" + EntityHelp.voToString(this);
    }
}
