/*
 * Binds one case's cancellation detail (claim number, cause, conclusion, date and description) to
 * XML elements of the same names, with equality, hashing, cloning and printing from EntityHelp.
 */
package com.calronix.ybt.claim.entity;

import com.calronix.common.tools.base.utils.EntityHelp;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * 分案撤销明细(一个赔案)
 */
@XmlAccessorType(XmlAccessType.NONE)
public class ClaimCaseCancel implements Serializable {
	private static final long serialVersionUID = 1235393045612488679L;
	/**
	 * Under XmlAccessType.NONE only fields carrying XmlElement are read or written; a field added
	 * without it is silently left out of the XML.
	 */
	@XmlElement(name = "cancelCause")
	private String cancelCause;
	@XmlElement(name = "cancelConclusion")
	private String cancelConclusion;
	/**
	 * The date travels as a plain String, so no format is parsed or checked on binding; turning it
	 * into a date is left to callers.
	 */
	@XmlElement(name = "cancelDate")
	private String cancelDate;
	@XmlElement(name = "cancelDesc")
	private String cancelDesc;
	@XmlElement(name = "claimNo")
	private String claimNo;

	public String getCancelCause() {
		return cancelCause;
	}

	public void setCancelCause(String cancelCause) {
		this.cancelCause = cancelCause;
	}

	public String getCancelConclusion() {
		return cancelConclusion;
	}

	public void setCancelConclusion(String cancelConclusion) {
		this.cancelConclusion = cancelConclusion;
	}

	public String getCancelDate() {
		return cancelDate;
	}

	public void setCancelDate(String cancelDate) {
		this.cancelDate = cancelDate;
	}

	public String getCancelDesc() {
		return cancelDesc;
	}

	public void setCancelDesc(String cancelDesc) {
		this.cancelDesc = cancelDesc;
	}

	public String getClaimNo() {
		return claimNo;
	}

	public void setClaimNo(String claimNo) {
		this.claimNo = claimNo;
	}

	/**
	 * EntityHelp decides which fields count toward equality; keep equals and hashCode delegating
	 * to the same helper family.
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
