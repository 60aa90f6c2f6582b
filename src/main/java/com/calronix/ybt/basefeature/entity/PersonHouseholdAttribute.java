/*
 * Describes one attribute as a code with its meaning and type, paired with a columnName and
 * columnValue string, plus audit, delete-flag and version fields. Each accessor reads or writes
 * one field unchanged, and equality, hashing, copying and text output are handed to EntityHelp.
 */
package com.calronix.ybt.basefeature.entity;

import com.calronix.common.tools.base.utils.EntityHelp;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * No constructor is declared, so all twelve fields start null; the JVM derives the serial version
 * from those fields.
 */
public class PersonHouseholdAttribute implements Serializable{
	/**
	 * 主键
	 */
	private Long id;
	/**
	 * 属性编码
	 */
	private String attributeCode;
	/**
	 * 属性含义
	 */
	private String attributeMeaning;
	/**
	 * 属性类型
	 */
	private String attributeType;
	/**
	 * 装置字段
	 */
	private String columnName;
	/**
	 * 字段值
	 */
	private String columnValue;
	/**
	 * 创建人
	 */
	private String createUser;
	/**
	 * 创建时间
	 */
	private Timestamp createDate;
	/**
	 * 最新更新人
	 */
	private String modifyUser;
	/**
	 * 最新更新时间
	 */
	private Timestamp modifyDate;
	/**
	 * 是否已删除
	 */
	private String delFlag;
	/**
	 * 数据版本
	 */
	private Long dataVersion;

	/**
	 * 主键
	 */
	public void setId(Long id) {
		this.id = id;
	}
	/**
	 * 主键
	 */
	public Long getId() {
		return this.id;
	}
	/**
	 * 属性编码
	 */
	public void setAttributeCode(String attributeCode) {
		this.attributeCode = attributeCode;
	}
	/**
	 * 属性编码
	 */
	public String getAttributeCode() {
		return this.attributeCode;
	}
	/**
	 * 属性含义
	 */
	public void setAttributeMeaning(String attributeMeaning) {
		this.attributeMeaning = attributeMeaning;
	}
	/**
	 * 属性含义
	 */
	public String getAttributeMeaning() {
		return this.attributeMeaning;
	}
	/**
	 * 属性类型
	 */
	public void setAttributeType(String attributeType) {
		this.attributeType = attributeType;
	}
	/**
	 * 属性类型
	 */
	public String getAttributeType() {
		return this.attributeType;
	}
	/**
	 * 装置字段
	 */
	public void setColumnName(String columnName) {
		// Stored as plain text with no check against any real column; name and value are set
		// separately, so a row can hold one without the other.
		this.columnName = columnName;
	}
	/**
	 * 装置字段
	 */
	public String getColumnName() {
		return this.columnName;
	}
	/**
	 * 字段值
	 */
	public void setColumnValue(String columnValue) {
		this.columnValue = columnValue;
	}
	/**
	 * 字段值
	 */
	public String getColumnValue() {
		return this.columnValue;
	}
	/**
	 * 创建人
	 */
	public void setCreateUser(String createUser) {
		this.createUser = createUser;
	}
	/**
	 * 创建人
	 */
	public String getCreateUser() {
		return this.createUser;
	}
	/**
	 * 创建时间
	 */
	public void setCreateDate(Timestamp createDate) {
		// Keeps the caller's Timestamp reference rather than a copy, so mutating that object
		// afterwards changes this entity.
		this.createDate = createDate;
	}
	/**
	 * 创建时间
	 */
	public Timestamp getCreateDate() {
		return this.createDate;
	}
	/**
	 * 最新更新人
	 */
	public void setModifyUser(String modifyUser) {
		this.modifyUser = modifyUser;
	}
	/**
	 * 最新更新人
	 */
	public String getModifyUser() {
		return this.modifyUser;
	}
	/**
	 * 最新更新时间
	 */
	public void setModifyDate(Timestamp modifyDate) {
		this.modifyDate = modifyDate;
	}
	/**
	 * 最新更新时间
	 */
	public Timestamp getModifyDate() {
		return this.modifyDate;
	}
	/**
	 * 是否已删除
	 */
	public void setDelFlag(String delFlag) {
		// Accepts any string or null; the class itself never reads the flag to hide or skip a row.
		this.delFlag = delFlag;
	}
	/**
	 * 是否已删除
	 */
	public String getDelFlag() {
		return this.delFlag;
	}
	/**
	 * Member order has no effect in Java, so getDataVersion sitting between equals and hashCode
	 * changes nothing; both methods delegate to the helper and must keep agreeing on which rows
	 * count as equal.
	 */
	@Override
	public boolean equals(Object other){
		return EntityHelp.voEquals(this,other);
	}

	public Long getDataVersion() {
		return dataVersion;
	}
	public void setDataVersion(Long dataVersion) {
		this.dataVersion = dataVersion;
	}
	@Override
	public int hashCode(){
		return EntityHelp.voHashCode(this);
	}

	/**
	 * Returns the helper's copy typed as Object without calling super.clone, so no
	 * CloneNotSupportedException arises even without Cloneable.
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
