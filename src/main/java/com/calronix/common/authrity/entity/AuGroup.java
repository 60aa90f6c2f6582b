/*
 * Holds one group record: a Long id, a name, a specification and a remark, audit names and
 * timestamps, a delete flag, a Double data version and a Double companyId. Accessors copy
 * references in and out without any checks. Equality, hashing, cloning and text output are routed
 * through EntityHelp.
 */
package com.calronix.common.authrity.entity;

import com.calronix.common.tools.base.utils.EntityHelp;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * 组表
 */
public class AuGroup implements Serializable {
    //columns START
    /**
     * id       db_column: id
     */
    private Long id;
    /**
     * groupName   db_column: group_name
     */
    private String groupName;
    /**
     * specification       db_column: specification
     */
    private String specification;
    /**
     * remark       db_column: remark
     */
    private String remark;
    /**
     * createUser   db_column: create_user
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
    private Double dataVersion;
    /**
     * companyId       db_column: company_id
     */
    private Double companyId;
    //columns END


    public AuGroup() {
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getId() {
        return this.id;
    }
    public void setGroupName(String value) {
        this.groupName = value;
    }

    public String getGroupName() {
        return this.groupName;
    }
    public void setSpecification(String value) {
        this.specification = value;
    }

    public String getSpecification() {
        return this.specification;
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
     * Stored by reference like every Timestamp here; mutating the passed object afterwards alters
     * this group's createDate.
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
    /**
     * Nothing in the class sets modifyDate itself, so an update has to call this explicitly.
     */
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
    public void setDataVersion(Double value) {
        this.dataVersion = value;
    }

    public Double getDataVersion() {
        return this.dataVersion;
    }
    /**
     * companyId is a Double here, while AuCompanyUser keeps its companyId as a Long;
     * Double.valueOf(5.0).equals(Long.valueOf(5)) is false, so convert one side before comparing
     * the two.
     */
    public void setCompanyId(Double value) {
        this.companyId = value;
    }

    public Double getCompanyId() {
        return this.companyId;
    }


    /**
     * Must stay on the same helper as hashCode so that equal groups hash alike.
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
     * Returns Object and drops Object.clone's throws clause, so callers cast the result to AuGroup
     * and need no CloneNotSupportedException handling.
     */
    @Override
    public Object clone(){
        return EntityHelp.voClone(this);
    }

    @Override
    public String toString(){
        return super.toString() + ":" + EntityHelp.voToString(this);
    }
}
