/*
 * Holds one main record with an id, code, name, type, contract number and remark plus creation and
 * modification dates and users, a deletion flag, a data version and an org code, thirteen private
 * fields behind unchecked accessors. Every field starts null because no constructor sets any.
 * EntityHelp supplies equality, hash code, copy and text form.
 */
package com.calronix.ybt.basefeature.entity;

import com.calronix.common.tools.base.utils.EntityHelp;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * 医疗项目目录主信息
 */
public class MedicalTreatmentMain implements Serializable{
	/**
	 * id and dataVersion are boxed Longs and may be null; unboxing either into a primitive long
	 * without a check throws NullPointerException.
	 */
	private Long id;
	private String medicalCode;
	private String name;
	/**
	 * The setters for createDate and modifyDate keep the caller's mutable Timestamp, so changes
	 * the caller makes to it afterwards also change this bean.
	 */
	private Timestamp createDate;
	private Timestamp modifyDate;
	private String delFlag;
	private Long dataVersion;
	private String contractNumber;
	private String medicalType;
	private String remark;
	private String orgCode;
	private String createUser;
	private String modifyUser;

	public void setId(Long id) {
		this.id = id;
	}
	public Long getId() {
		return this.id;
	}
	public void setMedicalCode(String medicalCode) {
		this.medicalCode = medicalCode;
	}
	public String getMedicalCode() {
		return this.medicalCode;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getName() {
		return this.name;
	}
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
	public void setDelFlag(String delFlag) {
		this.delFlag = delFlag;
	}
	public String getDelFlag() {
		return this.delFlag;
	}
	public void setDataVersion(Long dataVersion) {
		this.dataVersion = dataVersion;
	}
	public Long getDataVersion() {
		return this.dataVersion;
	}
	public void setContractNumber(String contractNumber) {
		this.contractNumber = contractNumber;
	}
	public String getContractNumber() {
		return this.contractNumber;
	}
	public void setMedicalType(String medicalType) {
		this.medicalType = medicalType;
	}
	public String getMedicalType() {
		return this.medicalType;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public String getRemark() {
		return this.remark;
	}
	public void setOrgCode(String orgCode) {
		this.orgCode = orgCode;
	}
	public String getOrgCode() {
		return this.orgCode;
	}
	public void setCreateUser(String createUser) {
		this.createUser = createUser;
	}
	public String getCreateUser() {
		return this.createUser;
	}
	public void setModifyUser(String modifyUser) {
		this.modifyUser = modifyUser;
	}
	public String getModifyUser() {
		return this.modifyUser;
	}

	/**
	 * equals and hashCode both come from EntityHelp, which keeps them paired for hash-based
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

	@Override
	public Object clone(){
		return EntityHelp.voClone(this);
	}

	/**
	 * The hex after the class name comes from the overridden hashCode, so it reflects
	 * EntityHelp.voHashCode rather than object identity.
	 */
	@Override
	public String toString(){
		return super.toString() + ":" + EntityHelp.voToString(this);
	}
}
