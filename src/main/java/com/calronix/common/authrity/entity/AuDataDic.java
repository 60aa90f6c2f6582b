/*
 * Holds one row of the data dictionary table as a mutable JavaBean, with each field paired with
 * the column named in its comment. Values go in only through the setters and come out through the
 * getters. Nothing is validated or defaulted, so every field starts null. Equality, hashing,
 * copying and text form are all delegated to EntityHelp, which reads the non-static fields by
 * reflection. Adding a field therefore changes what equals, hashCode, clone and toString cover
 * without any edit to those methods.
 */
package com.calronix.common.authrity.entity;

import com.calronix.common.tools.base.utils.EntityHelp;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * 数据字典表；id/text 为下拉列表项的值与显示文字
 */
public class AuDataDic implements Serializable {
    /**
     * Being static, this constant is skipped by EntityHelp and never takes part in equality,
     * hashing or the text form.
     */
    private static final long serialVersionUID = 1L;

    //columns START
    /**
     * idField       db_column: id_field
     */
    private Long idField;
    /**
     * paraName       db_column: para_name
     */
    private String paraName;
    /**
     * propertyTitle       db_column: property_title
     */
    private String propertyTitle;
    /**
     * propertyName       db_column: property_name
     */
    private String propertyName;
    /**
     * propertyValue       db_column: property_value
     */
    private String propertyValue;
    /**
     * id       db_column: id
     */
    private String id;
    /**
     * text       db_column: text
     */
    private String text;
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

    public AuDataDic() {
    }

    public void setIdField(Long value) {
        this.idField = value;
    }

    public Long getIdField() {
        return this.idField;
    }

    public void setParaName(String value) {
        this.paraName = value;
    }

    public String getParaName() {
        return this.paraName;
    }

    public void setPropertyTitle(String value) {
        this.propertyTitle = value;
    }

    public String getPropertyTitle() {
        return this.propertyTitle;
    }

    public void setPropertyName(String value) {
        this.propertyName = value;
    }

    public String getPropertyName() {
        return this.propertyName;
    }

    public void setPropertyValue(String value) {
        this.propertyValue = value;
    }

    public String getPropertyValue() {
        return this.propertyValue;
    }

    /**
     * id is a String column separate from the Long idField; setting one never touches the other.
     */
    public void setId(String value) {
        this.id = value;
    }

    public String getId() {
        return this.id;
    }

    public void setText(String value) {
        this.text = value;
    }

    public String getText() {
        return this.text;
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
        // Every non-static field counts, including the audit columns and dataVersion. The other
        // object must be exactly AuDataDic, not a subclass, so two rows that differ only in
        // modifyDate are unequal.
        return EntityHelp.voEquals(this, o);
    }

    @Override
    public int hashCode() {
        // The hash is computed from the current field values. Changing any field after the object
        // is used as a HashMap key or HashSet element leaves it in the wrong bucket.
        return EntityHelp.voHashCode(this);
    }

    @Override
    public Object clone(){
        // Builds a new instance through the no-arg constructor and assigns each field reference,
        // so the two Timestamp objects end up shared with the original.
        return EntityHelp.voClone(this);
    }

    @Override
    public String toString(){
        return super.toString() + ":" + EntityHelp.voToString(this);
    }
}
