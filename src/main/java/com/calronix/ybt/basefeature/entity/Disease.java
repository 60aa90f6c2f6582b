/*
 * Serializable bean of twelve properties: Long id and dataVersion, two Timestamps, and String
 * codes, names, remark and flags, each behind a plain getter and setter. Equality, hashing,
 * cloning and the text form are handed to EntityHelp.
 */
package com.calronix.ybt.basefeature.entity;

import com.calronix.common.tools.base.utils.EntityHelp;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * 疾病编码
 */
public class Disease implements Serializable{
	private Long id;
	private String icd;
	private String icdName;
	/**
	 * pym and wbm are only stored here; nothing in this class derives them from icdName.
	 */
	private String pym;
	private String wbm;
	private String remark;
	private Timestamp createDate;
	private Timestamp modifyDate;
	private String delFlag;
	private Long dataVersion;
	private String errorStr;
	private String uploadFlage;

	public void setId(Long id) {
		this.id = id;
	}
	public Long getId() {
		return this.id;
	}
	public void setIcd(String icd) {
		this.icd = icd;
	}
	public String getIcd() {
		return this.icd;
	}
	public void setIcdName(String icdName) {
		this.icdName = icdName;
	}
	public String getIcdName() {
		return this.icdName;
	}
	public void setPym(String pym) {
		this.pym = pym;
	}
	public String getPym() {
		return this.pym;
	}
	public void setWbm(String wbm) {
		this.wbm = wbm;
	}
	public String getWbm() {
		return this.wbm;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public String getRemark() {
		return this.remark;
	}
	/**
	 * The Timestamp setters store the caller's mutable object, so later changes to it reach this
	 * bean.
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
	public void setErrorStr(String errorStr) {
		this.errorStr = errorStr;
	}
	public String getErrorStr() {
		return this.errorStr;
	}
	/**
	 * Bean tools see this property as uploadFlage, matching the getter and setter spelling.
	 */
	public void setUploadFlage(String uploadFlage) {
		this.uploadFlage = uploadFlage;
	}
	public String getUploadFlage() {
		return this.uploadFlage;
	}

	/**
	 * equals and hashCode are delegated together and must stay consistent for hash-based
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
	 * Object.toString builds the prefix with the overridden hashCode, so it shows the hex of
	 * EntityHelp.voHashCode.
	 */
	@Override
	public String toString(){
		return super.toString() + ":" + EntityHelp.voToString(this);
	}
}
