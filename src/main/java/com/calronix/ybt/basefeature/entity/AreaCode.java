/*
 * Serializable bean of thirteen properties: Long id, pid and dataVersion, two Timestamps, and
 * String names, codes, users and a flag, each behind a plain getter and setter. It has no logic of
 * its own; equality, hashing, cloning and the text form are handed to EntityHelp.
 */
package com.calronix.ybt.basefeature.entity;

import com.calronix.common.tools.base.utils.EntityHelp;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * 地区编码
 */
public class AreaCode implements Serializable{
	/**
	 * Boxed Long fields stay null until set, so a missing value reads as null, not 0, and unboxing
	 * it into a long throws NullPointerException.
	 */
	private Long id;
	private Long pid;
	private Timestamp createDate;
	private Timestamp modifyDate;
	private Long dataVersion;
	private String areaName;
	private String shortName;
	private String firstLetter;
	private String areaCode;
	private String orgCode;
	private String createUser;
	private String modifyUser;
	private String delFlag;

	public void setId(Long id) {
		this.id = id;
	}
	public Long getId() {
		return this.id;
	}
	public void setPid(Long pid) {
		this.pid = pid;
	}
	public Long getPid() {
		return this.pid;
	}
	/**
	 * The Timestamp setters keep the caller's mutable object rather than a copy, so later changes
	 * to it show through the getters.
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
	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}
	public String getAreaName() {
		return this.areaName;
	}
	public void setShortName(String shortName) {
		this.shortName = shortName;
	}
	public String getShortName() {
		return this.shortName;
	}
	public void setFirstLetter(String firstLetter) {
		this.firstLetter = firstLetter;
	}
	public String getFirstLetter() {
		return this.firstLetter;
	}
	public void setAreaCode(String areaCode) {
		this.areaCode = areaCode;
	}
	public String getAreaCode() {
		return this.areaCode;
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
	public void setDelFlag(String delFlag) {
		this.delFlag = delFlag;
	}
	public String getDelFlag() {
		return this.delFlag;
	}

	/**
	 * equals and hashCode both delegate to EntityHelp and must stay in step there for hash-based
	 * collections to work.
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
	 * Object.toString builds the prefix with the overridden hashCode, so it reads as the class
	 * name, "@" and the hex of EntityHelp.voHashCode.
	 */
	@Override
	public String toString(){
		return super.toString() + ":" + EntityHelp.voToString(this);
	}
}
