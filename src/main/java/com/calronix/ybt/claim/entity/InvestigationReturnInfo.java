/*
 * Carries one investigation reply record: the reply text, reply time and replying user, plus the
 * ids of the claim accident info, inspection and investigation records it belongs to. It also has
 * create and modify timestamps, a delFlag and a dataVersion. The class has no logic of its own.
 * Equality, hashing, copying and text output are all handed to EntityHelp along with the instance
 * itself.
 */
package com.calronix.ybt.claim.entity;

import com.calronix.common.tools.base.utils.EntityHelp;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.Date;

/**
 * 调查回复信息
 */
public class InvestigationReturnInfo implements Serializable {
	/**
	 * Fixed value, so serialized instances keep the same class id after edits. Changing it makes
	 * earlier serialized forms fail to deserialize.
	 */
	private static final long serialVersionUID = 7956019481838330802L;
	private Long id;
	private String backDesc;
	/**
	 * Holds the same reply fields that BackInfo carries, but here the time is a Date while
	 * BackInfo keeps it as text.
	 */
	private Date backTime;
	private String backUser;
	private Long claimAccidentsInfoId;
	private Long inspectId;
	private Long investigationInfoId;
	/**
	 * createDate and modifyDate are Timestamp rather than Date like backTime, so they can keep
	 * sub-second precision.
	 */
	private Timestamp createDate;
	private Timestamp modifyDate;
	private String delFlag;
	private Long dataVersion;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getBackDesc() {
		return backDesc;
	}

	public void setBackDesc(String backDesc) {
		this.backDesc = backDesc;
	}

	public Date getBackTime() {
		return backTime;
	}

	public void setBackTime(Date backTime) {
		this.backTime = backTime;
	}

	public String getBackUser() {
		return backUser;
	}

	public void setBackUser(String backUser) {
		this.backUser = backUser;
	}

	public Long getClaimAccidentsInfoId() {
		return claimAccidentsInfoId;
	}

	public void setClaimAccidentsInfoId(Long claimAccidentsInfoId) {
		this.claimAccidentsInfoId = claimAccidentsInfoId;
	}

	public Long getInspectId() {
		return inspectId;
	}

	public void setInspectId(Long inspectId) {
		this.inspectId = inspectId;
	}

	public Long getInvestigationInfoId() {
		return investigationInfoId;
	}

	public void setInvestigationInfoId(Long investigationInfoId) {
		this.investigationInfoId = investigationInfoId;
	}

	public Timestamp getCreateDate() {
		return createDate;
	}

	public void setCreateDate(Timestamp createDate) {
		this.createDate = createDate;
	}

	public Timestamp getModifyDate() {
		return modifyDate;
	}

	public void setModifyDate(Timestamp modifyDate) {
		this.modifyDate = modifyDate;
	}

	public String getDelFlag() {
		return delFlag;
	}

	public void setDelFlag(String delFlag) {
		this.delFlag = delFlag;
	}

	public Long getDataVersion() {
		return dataVersion;
	}

	public void setDataVersion(Long dataVersion) {
		this.dataVersion = dataVersion;
	}

	/**
	 * equals and hashCode both go to EntityHelp. Keep them paired so that two objects which
	 * compare equal also hash alike in sets and maps.
	 */
	public boolean equals(Object paramObject) {
		return EntityHelp.voEquals(this, paramObject);
	}

	public int hashCode() {
		return EntityHelp.voHashCode(this);
	}

	public Object clone() {
		return EntityHelp.voClone(this);
	}

	public String toString() {
		StringBuilder buffer = new StringBuilder();
		buffer.append(super.toString());
		buffer.append(":").append(EntityHelp.voToString(this));
		return buffer.toString();
	}
}
