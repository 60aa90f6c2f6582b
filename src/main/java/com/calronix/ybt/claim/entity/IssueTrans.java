/*
 * Plain record of one issue of a transfer, keyed by id and a transRefGuid string, with an issueWay
 * code and insert and update times. equals, hashCode, clone and toString all delegate to
 * EntityHelp.
 */
package com.calronix.ybt.claim.entity;

import com.calronix.common.tools.base.utils.EntityHelp;

import java.io.Serializable;
import java.util.Date;

/**
 * 转授权下发记录
 */
public class IssueTrans implements Serializable {
	private static final long serialVersionUID = 7643755473338479359L;
	private Long id;
	private Date insertTime;
	/**
	 * issueWay is a numeric code held as a nullable Long, so an unset value stays null rather than
	 * 0.
	 */
	private Long issueWay;
	private String transRefGuid;
	private Date updateTime;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Date getInsertTime() {
		return insertTime;
	}

	public void setInsertTime(Date insertTime) {
		this.insertTime = insertTime;
	}

	public Long getIssueWay() {
		return issueWay;
	}

	public void setIssueWay(Long issueWay) {
		this.issueWay = issueWay;
	}

	public String getTransRefGuid() {
		return transRefGuid;
	}

	public void setTransRefGuid(String transRefGuid) {
		this.transRefGuid = transRefGuid;
	}

	public Date getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(Date updateTime) {
		this.updateTime = updateTime;
	}

	public boolean equals(Object paramObject) {
		return EntityHelp.voEquals(this, paramObject);
	}

	public int hashCode() {
		return EntityHelp.voHashCode(this);
	}

	public Object clone() {
		return EntityHelp.voClone(this);
	}

	/**
	 * The output is Object.toString's class-and-hash prefix, then a colon, then EntityHelp's
	 * rendering of the fields.
	 */
	public String toString() {
		StringBuilder buffer = new StringBuilder();
		buffer.append(super.toString());
		buffer.append(":").append(EntityHelp.voToString(this));
		return buffer.toString();
	}
}
