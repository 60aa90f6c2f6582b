/*
 * Describes one table column as ten private fields behind unchecked accessors, such as the owning
 * detail id, name, type, stored length, display name and length, field type, a required marker and
 * remarks. Every field starts null. Equality, hash code, copy and text form are delegated to
 * EntityHelp.
 */
package com.calronix.ybt.basefeature.entity;

import com.calronix.common.tools.base.utils.EntityHelp;

import java.io.Serializable;

/**
 * 表结构字段，配置时复制到定制化明细
 */
public class TableStructure implements Serializable{
	private Long detailId;
	private String name;
	private String type;
	/**
	 * dataLength and displayLength are boxed Longs, so a column with no length set returns null
	 * rather than 0; callers doing arithmetic on them must check for null first.
	 */
	private Long dataLength;
	private String remark;
	private String displayName;
	private Long displayLength;
	private String fieldType;
	private String isRequired;
	private String fieldRemark;

	public void setDetailId(Long detailId) {
		this.detailId = detailId;
	}
	public Long getDetailId() {
		return this.detailId;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getName() {
		return this.name;
	}
	public void setType(String type) {
		this.type = type;
	}
	public String getType() {
		return this.type;
	}
	public void setDataLength(Long dataLength) {
		this.dataLength = dataLength;
	}
	public Long getDataLength() {
		return this.dataLength;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public String getRemark() {
		return this.remark;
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
	/**
	 * isRequired is a String, not a boolean, and the getter is getIsRequired, so bean tools see a
	 * string property named isRequired rather than a boolean property named required.
	 */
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

	/**
	 * equals and hashCode both delegate to EntityHelp, keeping them in step for hash-based
	 * collections.
	 */
	@Override
	public boolean equals(Object other){
		return EntityHelp.voEquals(this,other);
	}

	@Override
	public int hashCode(){
		return EntityHelp.voHashCode(this);
	}

	/**
	 * clone returns Object without calling super.clone, so callers cast it back to TableStructure.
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
