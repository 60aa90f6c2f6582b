/*
 * Holds one attachment record for an investigation: the attachment, its file name and Long keys
 * shared with investigation and accident records. Fields are reached only through bare getters and
 * setters, so all start null. Equality, hashing, cloning and text output go through EntityHelp.
 */
package com.calronix.ybt.claim.entity;

import com.calronix.common.tools.base.utils.EntityHelp;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * 调查附件信息
 */
public class InvestigationFileInfo implements Serializable {
	private static final long serialVersionUID = 940475801355129846L;
	private Long id;
	/**
	 * Stored as a String with no format checked here.
	 */
	private String attach;
	private Long claimAccidentsInfoId;
	private String fileName;
	private Long inspectId;
	private Long investigationInfoId;
	/**
	 * Same name as InvestigationInfo's singleCode, which is bound to XML there; nothing here
	 * checks that the two agree.
	 */
	private String singleCode;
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

	public String getAttach() {
		return attach;
	}

	public void setAttach(String attach) {
		this.attach = attach;
	}

	public Long getClaimAccidentsInfoId() {
		return claimAccidentsInfoId;
	}

	public void setClaimAccidentsInfoId(Long claimAccidentsInfoId) {
		this.claimAccidentsInfoId = claimAccidentsInfoId;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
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

	public String getSingleCode() {
		return singleCode;
	}

	public void setSingleCode(String singleCode) {
		this.singleCode = singleCode;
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
	 * Equality and hashCode both delegate to one helper class and must stay paired.
	 */
	public boolean equals(Object paramObject) {
		return EntityHelp.voEquals(this, paramObject);
	}

	public int hashCode() {
		return EntityHelp.voHashCode(this);
	}

	/**
	 * Built by the helper, not by super.clone, since the class is not Cloneable; the caller must
	 * cast the result.
	 */
	public Object clone() {
		return EntityHelp.voClone(this);
	}

	/**
	 * Output is Object.toString, a colon, then the helper's field text.
	 */
	public String toString() {
		StringBuilder buffer = new StringBuilder();
		buffer.append(super.toString());
		buffer.append(":").append(EntityHelp.voToString(this));
		return buffer.toString();
	}
}
