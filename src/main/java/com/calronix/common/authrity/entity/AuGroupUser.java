/*
 * Holds one group-membership row: a Long id, the groupId and userId it joins (both Double), a
 * remark, audit names and timestamps, two flags and a Double data version. Accessors store and
 * return values exactly as given. EntityHelp supplies equality, hashing, copying and text output.
 */
package com.calronix.common.authrity.entity;

import com.calronix.common.tools.base.utils.EntityHelp;

import java.io.Serializable;
import java.sql.Timestamp;

public class AuGroupUser implements Serializable {

    /**
     * Declared ahead of the fields; every field, including both link ids, starts as null.
     */
    public AuGroupUser() {
    }
    //columns START
    /**
     * id       db_column: id
     */
    private Long id;
    /**
     * groupId       db_column: group_id
     */
    private Double groupId;
    /**
     * userId       db_column: user_id
     */
    private Double userId;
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
     * redFlag       db_column: red_flag
     */
    private String redFlag;
    /**
     * delFlag       db_column: del_flag
     */
    private String delFlag;
    /**
     * dataVersion       db_column: data_version
     */
    private Double dataVersion;
    //columns END

    public void setId(Long value) {
        this.id = value;
    }

    public Long getId() {
        return this.id;
    }
    /**
     * Held as a Double while AuGroup's id is a Long; Double.equals returns false for any Long, so
     * match the two with groupId.longValue() == group.getId(), for example 7.0 against 7.
     */
    public void setGroupId(Double value) {
        this.groupId = value;
    }

    public Double getGroupId() {
        return this.groupId;
    }
    /**
     * Also a Double, which holds whole numbers exactly only up to 9007199254740992 (2^53); above
     * that, 9007199254740993 is stored as 9007199254740992.
     */
    public void setUserId(Double value) {
        this.userId = value;
    }

    public Double getUserId() {
        return this.userId;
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


    @Override
    public boolean equals(Object o) {
        return EntityHelp.voEquals(this, o);
    }

    /**
     * Paired with equals through EntityHelp; it also supplies the hex part of toString, via
     * Object.toString.
     */
    @Override
    public int hashCode() {
        return EntityHelp.voHashCode(this);
    }

    @Override
    public Object clone(){
        return EntityHelp.voClone(this);
    }

    /**
     * Output is Object's class@hex text, then a colon, then EntityHelp's field text.
     */
    @Override
    public String toString(){
        return super.toString() + ":" + EntityHelp.voToString(this);
    }
}
