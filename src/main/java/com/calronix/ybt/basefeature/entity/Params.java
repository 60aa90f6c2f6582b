/*
 * Holds one named parameter row as a mutable bean: a code and name, a whole-number value, a type
 * and a use flag, plus audit, soft-delete, area and version columns. Each accessor reads or writes
 * one field with no checks, and equality, hashing, copying and text output are handed to
 * EntityHelp.
 */
package com.calronix.ybt.basefeature.entity;

import com.calronix.common.tools.base.utils.EntityHelp;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * No constructor is declared, so every field starts null, and the serial version is computed by
 * the JVM from the fields.
 */
public class Params implements Serializable{
	/**
	 * 主键
	 */
	private Long id;
	/**
	 * 编码
	 */
	private String paramsCode;
	/**
	 * 名称
	 */
	private String paramsName;
	/**
	 * 参数值
	 */
	private Long paramsValue;
	/**
	 *  参数类型
	 */
	private String paramsType;
	/**
	 * 是否使用
	 */
	private String useFlag;
	/**
	 * 创建人
	 */
	private String vcCreateUser;
	/**
	 * 创建时间
	 */
	private Timestamp dtCreateDate;
	private String vcModifyUser;
	private Timestamp dtModifyDate;
	/**
	 * A free String flag like useFlag; any text or null is accepted, and nothing in this class
	 * filters on it.
	 */
	private String cIsDeleted;
	/**
	 * Of these entities, only this one carries an area id; it is stored as given.
	 */
	private Long areaId;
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
	 * 编码
	 */
	public void setParamsCode(String paramsCode) {
		this.paramsCode = paramsCode;
	}
	/**
	 * 编码
	 */
	public String getParamsCode() {
		return this.paramsCode;
	}
	/**
	 * 名称
	 */
	public void setParamsName(String paramsName) {
		this.paramsName = paramsName;
	}
	/**
	 * 名称
	 */
	public String getParamsName() {
		return this.paramsName;
	}
	/**
	 * 参数值
	 */
	public void setParamsValue(Long paramsValue) {
		// The value is a Long, so fractions cannot be held here, unlike the Double paramsValue in
		// ParamsProductSort; a null stays null and throws NullPointerException if it is unboxed.
		this.paramsValue = paramsValue;
	}
	/**
	 * 参数值
	 */
	public Long getParamsValue() {
		return this.paramsValue;
	}
	/**
	 *  参数类型
	 */
	public void setParamsType(String paramsType) {
		this.paramsType = paramsType;
	}
	/**
	 *  参数类型
	 */
	public String getParamsType() {
		return this.paramsType;
	}
	/**
	 * 是否使用
	 */
	public void setUseFlag(String useFlag) {
		this.useFlag = useFlag;
	}
	/**
	 * 是否使用
	 */
	public String getUseFlag() {
		return this.useFlag;
	}
	/**
	 * 创建人
	 */
	public void setVcCreateUser(String vcCreateUser) {
		this.vcCreateUser = vcCreateUser;
	}
	/**
	 * 创建人
	 */
	public String getVcCreateUser() {
		return this.vcCreateUser;
	}
	/**
	 * 创建时间
	 */
	public void setDtCreateDate(Timestamp dtCreateDate) {
		this.dtCreateDate = dtCreateDate;
	}
	/**
	 * 创建时间
	 */
	public Timestamp getDtCreateDate() {
		return this.dtCreateDate;
	}
	public void setVcModifyUser(String vcModifyUser) {
		this.vcModifyUser = vcModifyUser;
	}
	public String getVcModifyUser() {
		return this.vcModifyUser;
	}
	public void setDtModifyDate(Timestamp dtModifyDate) {
		this.dtModifyDate = dtModifyDate;
	}
	public Timestamp getDtModifyDate() {
		return this.dtModifyDate;
	}
	/**
	 * Because the accessor is named setCIsDeleted, JavaBeans introspection reports the property as
	 * CIsDeleted, not cIsDeleted, so mappers that match by property name must use that spelling.
	 */
	public void setCIsDeleted(String cIsDeleted) {
		this.cIsDeleted = cIsDeleted;
	}
	public String getCIsDeleted() {
		return this.cIsDeleted;
	}
	public void setAreaId(Long areaId) {
		this.areaId = areaId;
	}
	public Long getAreaId() {
		return this.areaId;
	}
	public void setDataVersion(Long dataVersion) {
		this.dataVersion = dataVersion;
	}
	public Long getDataVersion() {
		return this.dataVersion;
	}
	/**
	 * Delegated together with hashCode; the two must keep agreeing so that equal rows hash alike
	 * in hash-based collections.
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

	@Override
	public String toString(){
		return super.toString() + ":" + EntityHelp.voToString(this);
	}
}
