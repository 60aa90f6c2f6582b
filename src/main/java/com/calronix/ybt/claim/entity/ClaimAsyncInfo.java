/*
 * Holds one record linking an asynchronous claim task to a policy, a batch and an accident case,
 * plus creator, modifier, deletion-flag and version columns. Each field has a plain getter and
 * setter pair. Each setter stores whatever it is given, null included, with no checks or
 * conversions. Equality, hash code, cloning and string output are all handed to EntityHelp, so
 * those four methods behave however that helper treats the object's fields.
 */
package com.calronix.ybt.claim.entity;

import com.calronix.common.tools.base.utils.EntityHelp;

import java.io.Serializable;
import java.sql.Timestamp;

public class ClaimAsyncInfo implements Serializable{

	/**
	 * Fixed so that serialized copies stay readable after the class is recompiled; changing it
	 * makes earlier serialized instances fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = -1489391530220258857L;
	private Long id;                                                                                           
	/**
	 * This id and the code fields below are plain values, not references to other entity objects,
	 * so loading any related rows is left to callers.
	 */
	private Long claimAsynchronousTaskId;                                                                                           
	private String taskType;                                                                                           
	private Long policyId;                                                                                           
	private String policyCode;                                                                                           
	private Long claimAcceptInfoId;                                                                                           
	private String batchCode;                                                                                           
	private Long claimAccidentsInfoId;                                                                                           
	private String singleCode;                                                                                           
	private String createUser;                                                                                           
	/**
	 * The setters keep the caller's Timestamp object itself, not a copy, so changing that object
	 * later also changes this entity's createDate or modifyDate.
	 */
	private Timestamp createDate;                                                                                           
	private String modifyUser;                                                                                           
	private Timestamp modifyDate;                                                                                           
	private String delFlag;                                                                                           
	private Long dataVersion;                                                                                           
	private String createUserRealName;                                                                                           
	private String modifyUserRealName;                                                                                           
	
	public void setId(Long id) {
		this.id = id;
	}
	
	public Long getId() {
		return id;
	}
	
	public void setClaimAsynchronousTaskId(Long claimAsynchronousTaskId) {
		this.claimAsynchronousTaskId = claimAsynchronousTaskId;
	}
	
	public Long getClaimAsynchronousTaskId() {
		return claimAsynchronousTaskId;
	}
	
	public void setPolicyId(Long policyId) {
		this.policyId = policyId;
	}
	
	public Long getPolicyId() {
		return policyId;
	}
	
	public void setPolicyCode(String policyCode) {
		this.policyCode = policyCode;
	}
	
	public String getPolicyCode() {
		return policyCode;
	}
	
	public void setClaimAcceptInfoId(Long claimAcceptInfoId) {
		this.claimAcceptInfoId = claimAcceptInfoId;
	}
	
	public Long getClaimAcceptInfoId() {
		return claimAcceptInfoId;
	}
	
	public void setBatchCode(String batchCode) {
		this.batchCode = batchCode;
	}
	
	public String getBatchCode() {
		return batchCode;
	}
	
	public void setClaimAccidentsInfoId(Long claimAccidentsInfoId) {
		this.claimAccidentsInfoId = claimAccidentsInfoId;
	}
	
	public Long getClaimAccidentsInfoId() {
		return claimAccidentsInfoId;
	}
	
	public void setSingleCode(String singleCode) {
		this.singleCode = singleCode;
	}
	
	public String getSingleCode() {
		return singleCode;
	}
	
	public void setCreateUser(String createUser) {
		this.createUser = createUser;
	}
	
	public String getCreateUser() {
		return createUser;
	}
	
	public void setCreateDate(Timestamp createDate) {
		this.createDate = createDate;
	}
	
	public Timestamp getCreateDate() {
		return createDate;
	}
	
	public void setModifyUser(String modifyUser) {
		this.modifyUser = modifyUser;
	}
	
	public String getModifyUser() {
		return modifyUser;
	}
	
	public void setModifyDate(Timestamp modifyDate) {
		this.modifyDate = modifyDate;
	}
	
	public Timestamp getModifyDate() {
		return modifyDate;
	}
	
	public void setDelFlag(String delFlag) {
		this.delFlag = delFlag;
	}
	
	public String getDelFlag() {
		return delFlag;
	}
	
	public void setDataVersion(Long dataVersion) {
		this.dataVersion = dataVersion;
	}
	
	public Long getDataVersion() {
		return dataVersion;
	}
	
	public String getCreateUserRealName() {
		return createUserRealName;
	}

	public void setCreateUserRealName(String createUserRealName) {
		this.createUserRealName = createUserRealName;
	}

	public String getModifyUserRealName() {
		return modifyUserRealName;
	}

	public void setModifyUserRealName(String modifyUserRealName) {
		this.modifyUserRealName = modifyUserRealName;
	}
	
	@Override
	public boolean equals(Object obj)
	{
		// Whatever fields voEquals compares decide when two records match as set members or map
		// keys; it must stay in step with voHashCode below so that equal objects share a hash.
		return EntityHelp.voEquals(this, obj);
	}
	@Override
	public int hashCode()
	{
		return EntityHelp.voHashCode(this);
	}
	@Override
	public Object clone()
	{
		// Declared public and without a throws clause; because it does not call Object.clone, the
		// class needs no Cloneable, and the result is whatever voClone builds.
		return EntityHelp.voClone(this);
	}
	public String getTaskType() {
		return taskType;
	}

	public void setTaskType(String taskType) {
		this.taskType = taskType;
	}
	@Override
	public String toString()
	{
		// Object.toString gives the class name, '@' and the hex of hashCode(), which here is the
		// overridden voHashCode value; the helper's field text follows after a colon.
		return (super.toString() + ":" + EntityHelp.voToString(this));
	}	
}
