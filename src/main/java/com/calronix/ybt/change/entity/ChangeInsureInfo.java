package com.calronix.ybt.change.entity;

import com.calronix.common.tools.base.utils.EntityHelp;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.Date;

/**
 * 保全变更_投保个人信息表
 */ 
public class ChangeInsureInfo implements Serializable {

	/*
	 * 主键
	 */
	private Long id;
	/*
	 * 操作人
	 */
	private String operateUser;
	/*
	 * 操作时间
	 */
	private Timestamp operateTime;
	/*
	 * 保全变更标识
	 */
	private Long changeId;
	/*
	 * 保全变更类型
	 */
	private Long changeType;
	/*
	 * 逆保全项目类别
	 */
	private String undoTypes;
	/*
	 * 保全原因
	 */
	private String undoReason;
	/*
	 * 数据状态
	 */
	private String dataState;
	/*
	 * 投保个人信息标识
	 */
	private Long insureInfoId;
	/*
	 * 送达序列号
	 */
	private String sendCode;
	/*
	 * 保单标识
	 */
	private Long policyId;
	/*
	 * 保单号
	 */
	private String policyCode;
	/*
	 * 状态
	 */
	private String state;
	/*
	 * 投保时间
	 */
	private Date holderDate;
	/*
	 * 生效时间
	 */
	private Date validateDate;
	/*
	 * 保费金额
	 */
	private String insuredAmount;
	/*
	 * 缴费方式
	 */
	private String planMode;
	/*
	 * 累计缴纳标准保费的方案标识
	 */
	private Long hiPlanId;
	/*
	 * 理赔豁免生效日期
	 */
	private Date hiValidateDate;
	/*
	 * 理赔豁免终止日期
	 */
	private Date hiEndDate;
	/*
	 * 备注
	 */
	private String remark;
	/*
	 * 组织机构代码
	 */
	private String orgCode;
	/*
	 * 创建人
	 */
	private String createUser;
	/*
	 * 创建时间
	 */
	private Timestamp createDate;
	/*
	 * 修改人
	 */
	private String modifyUser;
	/*
	 * 修改时间
	 */
	private Timestamp modifyDate;
	/*
	 * 删除标记
	 */
	private String delFlag;
	/*
	 * 乐观锁
	 */
	private Long dataVersion;

	/**
	 * Set the 主键
	 */	
	public void setId(Long value) {
		this.id = value;
	}
	
	/**
	 * Get the 主键
	 * @return Long
	 */
	public Long getId() {
		return this.id;
	}
	
	/**
	 * Set the 操作人
	 */	
	public void setOperateUser(String value) {
		this.operateUser = value;
	}
	
	/**
	 * Get the 操作人
	 * @return String
	 */
	public String getOperateUser() {
		return this.operateUser;
	}
	
	/**
	 * Set the 操作时间
	 */	
	public void setOperateTime(Timestamp value) {
		this.operateTime = value;
	}
	
	/**
	 * Get the 操作时间
	 * @return Timestamp
	 */
	public Timestamp getOperateTime() {
		return this.operateTime;
	}
	
	/**
	 * Set the 保全变更标识
	 */	
	public void setChangeId(Long value) {
		this.changeId = value;
	}
	
	/**
	 * Get the 保全变更标识
	 * @return Long
	 */
	public Long getChangeId() {
		return this.changeId;
	}
	
	/**
	 * Set the 保全变更类型
	 */	
	public void setChangeType(Long value) {
		this.changeType = value;
	}
	
	/**
	 * Get the 保全变更类型
	 * @return Long
	 */
	public Long getChangeType() {
		return this.changeType;
	}
	
	/**
	 * Set the 逆保全项目类别
	 */	
	public void setUndoTypes(String value) {
		this.undoTypes = value;
	}
	
	/**
	 * Get the 逆保全项目类别
	 * @return String
	 */
	public String getUndoTypes() {
		return this.undoTypes;
	}
	
	/**
	 * Set the 保全原因
	 */	
	public void setUndoReason(String value) {
		this.undoReason = value;
	}
	
	/**
	 * Get the 保全原因
	 * @return String
	 */
	public String getUndoReason() {
		return this.undoReason;
	}
	
	/**
	 * Set the 数据状态
	 */	
	public void setDataState(String value) {
		this.dataState = value;
	}
	
	/**
	 * Get the 数据状态
	 * @return String
	 */
	public String getDataState() {
		return this.dataState;
	}
	
	/**
	 * Set the 投保个人信息标识
	 */	
	public void setInsureInfoId(Long value) {
		this.insureInfoId = value;
	}
	
	/**
	 * Get the 投保个人信息标识
	 * @return Long
	 */
	public Long getInsureInfoId() {
		return this.insureInfoId;
	}
	
	/**
	 * Set the 送达序列号
	 */	
	public void setSendCode(String value) {
		this.sendCode = value;
	}
	
	/**
	 * Get the 送达序列号
	 * @return String
	 */
	public String getSendCode() {
		return this.sendCode;
	}
	
	/**
	 * Set the 保单标识
	 */	
	public void setPolicyId(Long value) {
		this.policyId = value;
	}
	
	/**
	 * Get the 保单标识
	 * @return Long
	 */
	public Long getPolicyId() {
		return this.policyId;
	}
	
	/**
	 * Set the 保单号
	 */	
	public void setPolicyCode(String value) {
		this.policyCode = value;
	}
	
	/**
	 * Get the 保单号
	 * @return String
	 */
	public String getPolicyCode() {
		return this.policyCode;
	}
	
	/**
	 * Set the 状态
	 */	
	public void setState(String value) {
		this.state = value;
	}
	
	/**
	 * Get the 状态
	 * @return String
	 */
	public String getState() {
		return this.state;
	}
	
	/**
	 * Set the 投保时间
	 */	
	public void setHolderDate(Date value) {
		// Date fields are stored by reference; a caller mutating the passed Date changes this
		// object too.
		this.holderDate = value;
	}
	
	/**
	 * Get the 投保时间
	 * @return Date
	 */
	public Date getHolderDate() {
		return this.holderDate;
	}
	
	/**
	 * Set the 生效时间
	 */	
	public void setValidateDate(Date value) {
		this.validateDate = value;
	}
	
	/**
	 * Get the 生效时间
	 * @return Date
	 */
	public Date getValidateDate() {
		return this.validateDate;
	}
	
	/**
	 * Set the 保费金额
	 */	
	public void setInsuredAmount(String value) {
		// The premium amount is held as a String, not a number, so callers must parse it before
		// any arithmetic and handle text that does not parse.
		this.insuredAmount = value;
	}
	
	/**
	 * Get the 保费金额
	 * @return String
	 */
	public String getInsuredAmount() {
		return this.insuredAmount;
	}
	
	/**
	 * Set the 缴费方式
	 */	
	public void setPlanMode(String value) {
		this.planMode = value;
	}
	
	/**
	 * Get the 缴费方式
	 * @return String
	 */
	public String getPlanMode() {
		return this.planMode;
	}
	
	/**
	 * Set the 累计缴纳标准保费的方案标识
	 */	
	public void setHiPlanId(Long value) {
		this.hiPlanId = value;
	}
	
	/**
	 * Get the 累计缴纳标准保费的方案标识
	 * @return Long
	 */
	public Long getHiPlanId() {
		return this.hiPlanId;
	}
	
	/**
	 * Set the 理赔豁免生效日期
	 */	
	public void setHiValidateDate(Date value) {
		// hiValidateDate and hiEndDate are set independently, so nothing here ensures the start is
		// before the end or that both are present.
		this.hiValidateDate = value;
	}
	
	/**
	 * Get the 理赔豁免生效日期
	 * @return Date
	 */
	public Date getHiValidateDate() {
		return this.hiValidateDate;
	}
	
	/**
	 * Set the 理赔豁免终止日期
	 */	
	public void setHiEndDate(Date value) {
		this.hiEndDate = value;
	}
	
	/**
	 * Get the 理赔豁免终止日期
	 * @return Date
	 */
	public Date getHiEndDate() {
		return this.hiEndDate;
	}
	
	/**
	 * Set the 备注
	 */	
	public void setRemark(String value) {
		this.remark = value;
	}
	
	/**
	 * Get the 备注
	 * @return String
	 */
	public String getRemark() {
		return this.remark;
	}
	
	/**
	 * Set the 组织机构代码
	 */	
	public void setOrgCode(String value) {
		this.orgCode = value;
	}
	
	/**
	 * Get the 组织机构代码
	 * @return String
	 */
	public String getOrgCode() {
		return this.orgCode;
	}
	
	/**
	 * Set the 创建人
	 */	
	public void setCreateUser(String value) {
		this.createUser = value;
	}
	
	/**
	 * Get the 创建人
	 * @return String
	 */
	public String getCreateUser() {
		return this.createUser;
	}
	
	/**
	 * Set the 创建时间
	 */	
	public void setCreateDate(Timestamp value) {
		this.createDate = value;
	}
	
	/**
	 * Get the 创建时间
	 * @return Timestamp
	 */
	public Timestamp getCreateDate() {
		return this.createDate;
	}
	
	/**
	 * Set the 修改人
	 */	
	public void setModifyUser(String value) {
		this.modifyUser = value;
	}
	
	/**
	 * Get the 修改人
	 * @return String
	 */
	public String getModifyUser() {
		return this.modifyUser;
	}
	
	/**
	 * Set the 修改时间
	 */	
	public void setModifyDate(Timestamp value) {
		this.modifyDate = value;
	}
	
	/**
	 * Get the 修改时间
	 * @return Timestamp
	 */
	public Timestamp getModifyDate() {
		return this.modifyDate;
	}
	
	/**
	 * Set the 删除标记
	 */	
	public void setDelFlag(String value) {
		this.delFlag = value;
	}
	
	/**
	 * Get the 删除标记
	 * @return String
	 */
	public String getDelFlag() {
		return this.delFlag;
	}
	
	/**
	 * Set the 乐观锁
	 */	
	public void setDataVersion(Long value) {
		this.dataVersion = value;
	}
	
	/**
	 * Get the 乐观锁
	 * @return Long
	 */
	public Long getDataVersion() {
		return this.dataVersion;
	}
	

	/** Compare two objects in terms of all fields.
	 */
	 public boolean equals(Object that) {
        // Equality covers every field through EntityHelp, including the change metadata, so two
        // rows for the same insureInfoId differ when changeId or operateTime differ.
        return EntityHelp.voEquals(this, that);
     }

     /**
      * Return a hash code based on all fields.
      */
      public int hashCode() {
          // Kept in step with equals; changing a field after putting the object into a hash-based
          // collection makes it unfindable.
          return EntityHelp.voHashCode(this);
      }
      /**
       * Delegates to EntityHelp; the class does not implement Cloneable, so Object.clone() would
       * throw.
       */
      public Object clone() {
    	  return EntityHelp.voClone(this);
      }

      public String toString() {
          // Prefixes the default class name and identity hash, so equal objects still print
          // differently.
          return super.toString() + ":" + EntityHelp.voToString(this);
      }


}
