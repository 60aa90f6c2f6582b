/*
 * Holds one change-maintenance record as a mutable, serializable bean. It carries the change
 * application id and type, the policy id and number, and a send code. It also carries undo types
 * and reason, the operator, remark, organisation code, audit users and timestamps, a delete flag
 * and a data version. ChangeInfoDao is typed on it and returns it from getByChangeId. Every field
 * is a wrapper or String with no initializer, so an unset value reads as null, and no setter
 * checks its argument. Equality, hashing, copying and text output are delegated to EntityHelp
 * rather than written field by field here.
 */
package com.calronix.ybt.change.entity;

import com.calronix.common.tools.base.utils.EntityHelp;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * 变更维护类
 *
 */
public class ChangeInfo implements Serializable {
	// 主键ID
	private Long id;
	// 变更申请ID
	private Long changeId;
	// 变更申请类型
	private Long changeType;
	// 保单ID
	private Long insureInfoId;
	// 发送编码
	private String sendCode;
	// 保单号
	private String policyCode;
	// 撤销类型
	private String undoTypes;
	// 撤销原因
	private String undoReason;
	// 用户
	private String operateUser;
	// 备注
	private String remark;
	// 操作机构代码
	private String orgCode;
	// 创建人
	private String createUser;
	// 创建时间
	private Timestamp createDate;
	// 修改人
	private String modifyUser;
	// 修改时间
	private Timestamp modifyDate;
	// 删除标志
	private String delFlag;
	// 版本控制
	private Long dataVersion;

	public void setId(Long id) {
		this.id = id;
	}

	public Long getId() {
		return this.id;
	}

	public void setChangeId(Long changeId) {
		this.changeId = changeId;
	}

	public Long getChangeId() {
		return this.changeId;
	}

	public void setChangeType(Long changeType) {
		this.changeType = changeType;
	}

	public Long getChangeType() {
		return this.changeType;
	}

	public void setInsureInfoId(Long insureInfoId) {
		this.insureInfoId = insureInfoId;
	}

	public Long getInsureInfoId() {
		return this.insureInfoId;
	}

	public void setSendCode(String sendCode) {
		this.sendCode = sendCode;
	}

	public String getSendCode() {
		return this.sendCode;
	}

	public void setPolicyCode(String policyCode) {
		this.policyCode = policyCode;
	}

	public String getPolicyCode() {
		return this.policyCode;
	}

	public void setUndoTypes(String undoTypes) {
		this.undoTypes = undoTypes;
	}

	public String getUndoTypes() {
		return this.undoTypes;
	}

	public void setUndoReason(String undoReason) {
		this.undoReason = undoReason;
	}

	public String getUndoReason() {
		return this.undoReason;
	}

	public void setOperateUser(String operateUser) {
		this.operateUser = operateUser;
	}

	public String getOperateUser() {
		return this.operateUser;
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

	public void setCreateDate(Timestamp createDate) {
		this.createDate = createDate;
	}

	public Timestamp getCreateDate() {
		return this.createDate;
	}

	public void setModifyUser(String modifyUser) {
		this.modifyUser = modifyUser;
	}

	public String getModifyUser() {
		return this.modifyUser;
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

	/**
	 * Delegates to EntityHelp.voEquals, so that helper decides which fields count. Keep it paired
	 * with hashCode, which uses the matching voHashCode, because equal objects must produce equal
	 * hash codes when used in sets or as map keys.
	 */
	public boolean equals(Object other) {
		return EntityHelp.voEquals(this, other);
	}

	public int hashCode() {
		return EntityHelp.voHashCode(this);
	}

	/**
	 * Builds the copy through EntityHelp.voClone instead of super.clone(), so this method does not
	 * rely on the class implementing Cloneable.
	 */
	public Object clone() {
		return EntityHelp.voClone(this);
	}

	/**
	 * super.toString() gives Object's class-name@hex form, and its hex part comes from the
	 * overridden hashCode(), not the identity hash. The EntityHelp text is appended after a colon.
	 */
	public String toString() {
		return (super.toString() + ":" + EntityHelp.voToString(this));
	}

}
