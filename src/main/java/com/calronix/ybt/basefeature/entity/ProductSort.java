/*
 * Holds one product category: a code and name, a start date and a forbid date, plus audit,
 * soft-delete and version columns. Accessors read and write single fields unchanged, and equality,
 * hashing, copying and text output are handed to EntityHelp.
 */
package com.calronix.ybt.basefeature.entity;

import com.calronix.common.tools.base.utils.EntityHelp;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.Date;

public class ProductSort implements Serializable{
	/**
	 * 主键
	 */
	private Long id;
	/**
	 * 产品编号
	 */
	private String productCode;
	/**
	 * 产品名称
	 */
	private String productName;
	/**
	 * 同步日期起始
	 */
	private Date startDate;
	/**
	 * 同步日期结束
	 */
	private Date forbidDate;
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
	 * 产品编号
	 */
	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}
	/**
	 * 产品编号
	 */
	public String getProductCode() {
		return this.productCode;
	}
	/**
	 * 产品名称
	 */
	public void setProductName(String productName) {
		this.productName = productName;
	}
	/**
	 * 产品名称
	 */
	public String getProductName() {
		return this.productName;
	}
	/**
	 * 同步日期起始
	 */
	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}
	/**
	 * 同步日期起始
	 */
	public Date getStartDate() {
		return this.startDate;
	}
	/**
	 * 同步日期结束
	 */
	public void setForbidDate(Date forbidDate) {
		this.forbidDate = forbidDate;
	}
	/**
	 * 同步日期结束
	 */
	public Date getForbidDate() {
		return this.forbidDate;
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
	 * JavaBeans introspection reports this property as CIsDeleted, because the name after set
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
	 * Skips super.clone, so no CloneNotSupportedException is thrown despite the missing Cloneable;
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
