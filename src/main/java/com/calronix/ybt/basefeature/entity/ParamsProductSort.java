/*
 * Links one product category to one parameter by their ids, and carries a Double parameter value,
 * a remark, audit and version columns, and its own copies of a parameter code and name. Every
 * accessor directly reads or writes one field, and equality, hashing, copying and text output are
 * handed to EntityHelp.
 */
package com.calronix.ybt.basefeature.entity;

import com.calronix.common.tools.base.utils.EntityHelp;

import java.io.Serializable;
import java.sql.Timestamp;

public class ParamsProductSort implements Serializable{
	/**
	 * 主键
	 */
	private Long id;
	/**
	 * 产品分类ID
	 */
	private Long productSortId;
	/**
	 * 参数ID
	 */
	private Long paramsId;
	/**
	 *  参数
	 */
	private Double paramsValue;
	/**
	 * 备注
	 */
	private String remark;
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
	private String cIsDeleted;
	private Long dataVersion;
	/**
	 * Held independently of paramsId; nothing here fills the code and name from the Params row
	 * with that id, so they can disagree with it until a caller sets them.
	 */
	private String paramsCode;
	private String paramsName;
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
	 * 产品分类ID
	 */
	public void setProductSortId(Long productSortId) {
		this.productSortId = productSortId;
	}
	/**
	 * 产品分类ID
	 */
	public Long getProductSortId() {
		return this.productSortId;
	}
	/**
	 * 参数ID
	 */
	public void setParamsId(Long paramsId) {
		this.paramsId = paramsId;
	}
	/**
	 * 参数ID
	 */
	public Long getParamsId() {
		return this.paramsId;
	}
	/**
	 * 备注
	 */
	public void setRemark(String remark) {
		this.remark = remark;
	}
	/**
	 *  参数
	 */
	public Double getParamsValue() {
		return this.paramsValue;
	}
	/**
	 *  参数
	 */
	public void setParamsValue(Double paramsValue) {
		this.paramsValue = paramsValue;
	}
	public String getRemark() {
		return this.remark;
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
	 * The property name reported by JavaBeans introspection is CIsDeleted, since the accessor name
	 * begins with two capitals.
	 */
	public void setCIsDeleted(String cIsDeleted) {
		this.cIsDeleted = cIsDeleted;
	}
	public String getCIsDeleted() {
		return this.cIsDeleted;
	}
	public void setDataVersion(Long dataVersion) {
		this.dataVersion = dataVersion;
	}
	public String getParamsCode() {
		return paramsCode;
	}
	public void setParamsCode(String paramsCode) {
		this.paramsCode = paramsCode;
	}
	public String getParamsName() {
		return paramsName;
	}
	public void setParamsName(String paramsName) {
		this.paramsName = paramsName;
	}
	public Long getDataVersion() {
		return this.dataVersion;
	}
	@Override
	public boolean equals(Object other){
		return EntityHelp.voEquals(this,other);
	}

	@Override
	public int hashCode(){
		return EntityHelp.voHashCode(this);
	}

	/**
	 * Does not call super.clone, so the class needs no Cloneable marker for this to return;
	 * callers cast the Object result.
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
