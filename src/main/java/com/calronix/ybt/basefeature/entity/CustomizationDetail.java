/*
 * Serializable bean of fourteen properties behind plain getters and setters. It holds Long ids,
 * display length, column count and version, two Timestamps, and String field names, types, flags
 * and remarks. equals, hashCode, clone and toString are handed to EntityHelp, so the class has no
 * behavior of its own.
 */
package com.calronix.ybt.basefeature.entity;

import com.calronix.common.tools.base.utils.EntityHelp;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * 定制化明细(导入模板的字段)
 */
public class CustomizationDetail implements Serializable{
	private Long id;
	private Long customizationId;
	private String customField;
	private String entityName;
	private String displayName;
	/**
	 * displayLength and columnCounts are boxed, so an unset value is null and must be checked
	 * before arithmetic or unboxing.
	 */
	private Long displayLength;
	private String fieldType;
	/**
	 * isRequired is a String, not a boolean, so its getter is getIsRequired and bean tools see a
	 * property named isRequired.
	 */
	private String isRequired;
	private String fieldRemark;
	private String simpleVal;
	private Long columnCounts;
	private Timestamp createDate;
	private Timestamp modifyDate;
	private Long dataVersion;

	public void setId(Long id) {
		this.id = id;
	}
	public Long getId() {
		return this.id;
	}
	public void setCustomizationId(Long customizationId) {
		this.customizationId = customizationId;
	}
	public Long getCustomizationId() {
		return this.customizationId;
	}
	public void setCustomField(String customField) {
		this.customField = customField;
	}
	public String getCustomField() {
		return this.customField;
	}
	public void setEntityName(String entityName) {
		this.entityName = entityName;
	}
	public String getEntityName() {
		return this.entityName;
	}
	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}
	public String getDisplayName() {
		return this.displayName;
	}
	public void setDisplayLength(Long displayLength) {
		this.displayLength = displayLength;
	}
	public Long getDisplayLength() {
		return this.displayLength;
	}
	public void setFieldType(String fieldType) {
		this.fieldType = fieldType;
	}
	public String getFieldType() {
		return this.fieldType;
	}
	public void setIsRequired(String isRequired) {
		this.isRequired = isRequired;
	}
	public String getIsRequired() {
		return this.isRequired;
	}
	public void setFieldRemark(String fieldRemark) {
		this.fieldRemark = fieldRemark;
	}
	public String getFieldRemark() {
		return this.fieldRemark;
	}
	public void setSimpleVal(String simpleVal) {
		this.simpleVal = simpleVal;
	}
	public String getSimpleVal() {
		return this.simpleVal;
	}
	public void setColumnCounts(Long columnCounts) {
		this.columnCounts = columnCounts;
	}
	public Long getColumnCounts() {
		return this.columnCounts;
	}
	/**
	 * The Timestamp setters keep the caller's mutable object rather than a copy, so changing it
	 * afterwards changes this bean too.
	 */
	public void setCreateDate(Timestamp createDate) {
		this.createDate = createDate;
	}
	public Timestamp getCreateDate() {
		return this.createDate;
	}
	public void setModifyDate(Timestamp modifyDate) {
		this.modifyDate = modifyDate;
	}
	public Timestamp getModifyDate() {
		return this.modifyDate;
	}
	public void setDataVersion(Long dataVersion) {
		this.dataVersion = dataVersion;
	}
	public Long getDataVersion() {
		return this.dataVersion;
	}

	/**
	 * equals and hashCode both delegate to EntityHelp and must agree there, or hash-based
	 * collections misplace equal beans.
	 */
	@Override
	public boolean equals(Object other){
		return EntityHelp.voEquals(this,other);
	}

	@Override
	public int hashCode(){
		return EntityHelp.voHashCode(this);
	}

	@Override
	public Object clone(){
		return EntityHelp.voClone(this);
	}

	/**
	 * The prefix comes from Object.toString, which calls the overridden hashCode and so shows the
	 * hex of EntityHelp.voHashCode.
	 */
	@Override
	public String toString(){
		return super.toString() + ":" + EntityHelp.voToString(this);
	}
}
