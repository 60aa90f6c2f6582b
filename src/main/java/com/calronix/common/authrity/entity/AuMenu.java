/*
 * Holds one menu table row as a mutable JavaBean. It has an id, a pid column of the same Long
 * type, display data such as nodeName, gurl, title, target and the icons, and the audit columns
 * shared with the other entities here. No setter checks its argument, so every field may be null
 * and strings are kept exactly as given. The four Object methods delegate to EntityHelp, which
 * reflects over the non-static fields, so they follow any field added or removed.
 */
package com.calronix.common.authrity.entity;

import com.calronix.common.tools.base.utils.EntityHelp;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * 菜单表
 */
public class AuMenu implements Serializable {
    /**
     * Static, so EntityHelp's field scan leaves it out of equals, hashCode and toString.
     */
    private static final long serialVersionUID = 1L;

    //columns START
    /**
     * id       db_column: id
     */
    private Long id;
    /**
     * pid       db_column: pid
     */
    private Long pid;
    /**
     * nodeName       db_column: node_name
     */
    private String nodeName;
    /**
     * gurl       db_column: gurl
     */
    private String gurl;
    /**
     * title       db_column: title
     */
    private String title;
    /**
     * target       db_column: target
     */
    private String target;
    /**
     * icon       db_column: icon
     */
    private String icon;
    /**
     * iconOpen       db_column: icon_open
     */
    private String iconOpen;
    /**
     * isopen       db_column: isopen
     */
    private String isopen;
    /**
     * moduleId       db_column: module_id
     */
    private String moduleId;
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

    public AuMenu() {
    }

    public void setId(Long value) {
        this.id = value;
    }

    public Long getId() {
        return this.id;
    }

    public void setPid(Long value) {
        this.pid = value;
    }

    public Long getPid() {
        return this.pid;
    }

    public void setNodeName(String value) {
        this.nodeName = value;
    }

    public String getNodeName() {
        return this.nodeName;
    }

    public void setGurl(String value) {
        this.gurl = value;
    }

    public String getGurl() {
        return this.gurl;
    }

    public void setTitle(String value) {
        this.title = value;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTarget(String value) {
        this.target = value;
    }

    public String getTarget() {
        return this.target;
    }

    public void setIcon(String value) {
        this.icon = value;
    }

    public String getIcon() {
        return this.icon;
    }

    public void setIconOpen(String value) {
        this.iconOpen = value;
    }

    public String getIconOpen() {
        return this.iconOpen;
    }

    /**
     * isopen is a String, not a boolean; whatever text the caller passes is stored unchanged.
     */
    public void setIsopen(String value) {
        this.isopen = value;
    }

    public String getIsopen() {
        return this.isopen;
    }

    /**
     * moduleId is a String even though id and pid are Long.
     */
    public void setModuleId(String value) {
        this.moduleId = value;
    }

    public String getModuleId() {
        return this.moduleId;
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
        // Compares all seventeen instance fields by value after requiring the identical runtime
        // class. A menu fetched twice with the same id is equal only if every column also matches,
        // including modifyDate and dataVersion.
        return EntityHelp.voEquals(this, o);
    }

    @Override
    public int hashCode() {
        // Derived from the same field values that equals reads, so equal menus always hash alike,
        // and the hash shifts whenever a setter changes a field.
        return EntityHelp.voHashCode(this);
    }

    @Override
    public Object clone(){
        // A shallow copy: Strings and Longs are immutable, but createDate and modifyDate refer to
        // the same Timestamp objects as the original.
        return EntityHelp.voClone(this);
    }

    @Override
    public String toString(){
        // Object.toString supplies the class name plus the hex form of hashCode, which here is the
        // field-based hash, followed by the bracketed name=value list from EntityHelp.
        return super.toString() + ":" + EntityHelp.voToString(this);
    }
}
