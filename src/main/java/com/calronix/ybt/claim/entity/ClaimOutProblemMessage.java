/*
 * Records one message in an outsourced problem case's history, such as a raise, handling or reply
 * entry, as a plain serializable bean. Fields are set and read only through bare getters and
 * setters, with no checks, so all of them start null. Equality, hashing, cloning and text output
 * go through EntityHelp.
 */
package com.calronix.ybt.claim.entity;

import com.calronix.common.tools.base.utils.EntityHelp;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * 外包问题件的消息(发起、处理、回复记录)
 */
public class ClaimOutProblemMessage implements Serializable {
	/**
	 * Fixed serialization id; altering it breaks reading of previously serialized messages.
	 */
	private static final long serialVersionUID = 444405847802220056L;
	private Long id;
	private String dealVerdict;
	private String messageDetail;
	private Timestamp operateDate;
	private String operateUser;
	/**
	 * Holds the same kind of Long key as ClaimOutProblem's outProblemId; nothing here checks that
	 * the two match or that the referenced record exists.
	 */
	private Long outProblemId;
	private Long outProblemSubliteId;
	private String remark;
	/**
	 * Stored as a String with no allowed values enforced, so the setter accepts any flag text,
	 * including null.
	 */
	private String replyFlag;
	private String state;
	private String createUser;
	private Timestamp createDate;
	private String modifyUser;
	private Timestamp modifyDate;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getDealVerdict() {
		return dealVerdict;
	}

	public void setDealVerdict(String dealVerdict) {
		this.dealVerdict = dealVerdict;
	}

	public String getMessageDetail() {
		return messageDetail;
	}

	public void setMessageDetail(String messageDetail) {
		this.messageDetail = messageDetail;
	}

	public Timestamp getOperateDate() {
		return operateDate;
	}

	public void setOperateDate(Timestamp operateDate) {
		this.operateDate = operateDate;
	}

	public String getOperateUser() {
		return operateUser;
	}

	public void setOperateUser(String operateUser) {
		this.operateUser = operateUser;
	}

	public Long getOutProblemId() {
		return outProblemId;
	}

	public void setOutProblemId(Long outProblemId) {
		this.outProblemId = outProblemId;
	}

	public Long getOutProblemSubliteId() {
		return outProblemSubliteId;
	}

	public void setOutProblemSubliteId(Long outProblemSubliteId) {
		this.outProblemSubliteId = outProblemSubliteId;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getReplyFlag() {
		return replyFlag;
	}

	public void setReplyFlag(String replyFlag) {
		this.replyFlag = replyFlag;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getCreateUser() {
		return createUser;
	}

	public void setCreateUser(String createUser) {
		this.createUser = createUser;
	}

	public Timestamp getCreateDate() {
		return createDate;
	}

	public void setCreateDate(Timestamp createDate) {
		this.createDate = createDate;
	}

	public String getModifyUser() {
		return modifyUser;
	}

	public void setModifyUser(String modifyUser) {
		this.modifyUser = modifyUser;
	}

	public Timestamp getModifyDate() {
		return modifyDate;
	}

	public void setModifyDate(Timestamp modifyDate) {
		this.modifyDate = modifyDate;
	}

	/**
	 * Equals and hashCode share one helper, so they must be kept delegating together.
	 */
	public boolean equals(Object paramObject) {
		return EntityHelp.voEquals(this, paramObject);
	}

	public int hashCode() {
		return EntityHelp.voHashCode(this);
	}

	/**
	 * Built by the helper rather than super.clone, since the class is not Cloneable; the result
	 * must be cast by the caller.
	 */
	public Object clone() {
		return EntityHelp.voClone(this);
	}

	/**
	 * Prints Object.toString, a colon, then the helper's field text.
	 */
	public String toString() {
		StringBuilder buffer = new StringBuilder();
		buffer.append(super.toString());
		buffer.append(":").append(EntityHelp.voToString(this));
		return buffer.toString();
	}
}
