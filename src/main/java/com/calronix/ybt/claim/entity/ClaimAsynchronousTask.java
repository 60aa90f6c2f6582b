/*
 * Holds the state of one asynchronous claim task: creator and orgCode, the policy, batch or
 * accident it refers to, its qrtzState and qrtzResults text, and the counters totalNumber,
 * endNumber and notNumber. Every setter except setQrtzResults simply stores its argument; that one
 * caps the stored text length. Equality, hashing, cloning and string output go through EntityHelp,
 * as in ClaimAsyncInfo. The createDateStart, createDateEnd and maxTimes strings sit beside the
 * stored columns, and nothing in this class reads them.
 */
package com.calronix.ybt.claim.entity;

import com.calronix.common.tools.base.utils.EntityHelp;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * Implements Serializable but declares no serialVersionUID, so the JVM derives one from the class
 * shape; adding, removing or retyping a field changes it, and older serialized copies then fail to
 * deserialize.
 */
public class ClaimAsynchronousTask implements Serializable {

	private Long id;
	private Long createUserId;
	private String orgCode;
	private String createUser;
	private Timestamp createDate;
	private String modifyUser;
	private Timestamp modifyDate;
	private String delFlag;
	private Long dataVersion;
	private Long claimAcceptInfoId;
	private String batchCode;
	private String qrtzState;
	private String qrtzResults;
	private String policyCode;
	private String taskType;
	/**
	 * No setter checks how totalNumber, endNumber and notNumber relate to each other, so callers
	 * must keep any sum or bound between them themselves.
	 */
	private Long totalNumber;
	private Long endNumber;
	private Long notNumber;
	private Long claimAccidentsInfoId;
	private String state;
	private String createUserRealName;
	private String modifyUserRealName;
	/**
	 * Unlike createDate, these are kept as strings, and nothing here parses them, so their format
	 * is whatever the caller writes.
	 */
	private String createDateStart;
	private String createDateEnd;
	private Timestamp startComputerDate;
	private String maxTimes;

	public void setId(Long id) {
		this.id = id;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getQrtzResults() {
		return qrtzResults;
	}

	public void setQrtzResults(String qrtzResults) {
		// A null result is stored as null and never reaches substring.
		if (qrtzResults == null) {
			this.qrtzResults = qrtzResults;
		} else {
			// results of 2000 characters or more are cut to 1999
			int length = qrtzResults.length() >= 2000 ? 1999 : qrtzResults.length();
			// Worked cases: 2500 characters keep indexes 0 to 1998, which is 1999 characters;
			// exactly 2000 also keep 1999; 1999 or fewer keep everything, because substring(0,
			// length) then returns the whole text.
			qrtzResults = qrtzResults.substring(0, length);
			this.qrtzResults = qrtzResults;
		}
	}

	public String getQrtzState() {
		return qrtzState;
	}

	public void setQrtzState(String qrtzState) {
		this.qrtzState = qrtzState;
	}

	public Long getId() {
		return id;
	}

	public void setOrgCode(String orgCode) {
		this.orgCode = orgCode;
	}

	public String getOrgCode() {
		return orgCode;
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

	public void setPolicyCode(String policyCode) {
		this.policyCode = policyCode;
	}

	public String getPolicyCode() {
		return policyCode;
	}

	public void setTaskType(String taskType) {
		this.taskType = taskType;
	}

	public String getTaskType() {
		return taskType;
	}

	public void setTotalNumber(Long totalNumber) {
		this.totalNumber = totalNumber;
	}

	public Long getTotalNumber() {
		return totalNumber;
	}

	public void setEndNumber(Long endNumber) {
		this.endNumber = endNumber;
	}

	public Long getEndNumber() {
		return endNumber;
	}

	public void setNotNumber(Long notNumber) {
		this.notNumber = notNumber;
	}

	public Long getNotNumber() {
		return notNumber;
	}

	public void setClaimAccidentsInfoId(Long claimAccidentsInfoId) {
		this.claimAccidentsInfoId = claimAccidentsInfoId;
	}

	public Long getClaimAccidentsInfoId() {
		return claimAccidentsInfoId;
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
	public boolean equals(Object obj) {
		// EntityHelp decides which fields count toward equality, and hashCode below must agree
		// with it for hashed collections to work.
		return EntityHelp.voEquals(this, obj);
	}

	@Override
	public int hashCode() {
		return EntityHelp.voHashCode(this);
	}
	public Long getCreateUserId() {
		return createUserId;
	}

	public void setCreateUserId(Long createUserId) {
		this.createUserId = createUserId;
	}

	@Override
	public Object clone() {
		return EntityHelp.voClone(this);
	}

	@Override
	public String toString() {
		// The part before the colon is the class name, '@' and the hex of the overridden hashCode,
		// so it changes whenever the helper's hash of the fields changes.
		return (super.toString() + ":" + EntityHelp.voToString(this));
	}
	
	public String getCreateDateStart() {
		return createDateStart;
	}

	public void setCreateDateStart(String createDateStart) {
		this.createDateStart = createDateStart;
	}

	public String getCreateDateEnd() {
		return createDateEnd;
	}

	public Timestamp getStartComputerDate() {
		return startComputerDate;
	}
	public void setStartComputerDate(Timestamp startComputerDate) {
		this.startComputerDate = startComputerDate;
	}
	public void setCreateDateEnd(String createDateEnd) {
		this.createDateEnd = createDateEnd;
	}
	public String getMaxTimes() {
		return maxTimes;
	}
	public void setMaxTimes(String maxTimes) {
		this.maxTimes = maxTimes;
	}

}
