package com.calronix.ybt.change.entity;

import com.calronix.common.tools.base.utils.EntityHelp;
import com.calronix.ybt.contract.entity.InsureGroupProduct;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Timestamp;

/**
 * 保全变更_投保团体固有责任
 */ 
public class ChangeInsureGroupProduct implements Serializable {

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
	 * 投保团体固有责任标识
	 */
	private Long insureGroupProductId;
	/*
	 * 投保团体信息标识
	 */
	private Long insureGroupId;
	/*
	 * 产品标识
	 */
	private Long productId;
	/*
	 * 产品代码
	 */
	private String productNum;
	/*
	 * 保额
	 */
	private BigDecimal amount;
	/*
	 * 折后保费
	 */
	private BigDecimal discountPrem;
	/*
	 * 除外值
	 */
	private BigDecimal exceptValue;
	/*
	 * 缴费费率
	 */
	private Double payRate;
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
	 * Set the 投保团体固有责任标识
	 */	
	public void setInsureGroupProductId(Long value) {
		this.insureGroupProductId = value;
	}
	
	/**
	 * Get the 投保团体固有责任标识
	 * @return Long
	 */
	public Long getInsureGroupProductId() {
		return this.insureGroupProductId;
	}
	
	/**
	 * Set the 投保团体信息标识
	 */	
	public void setInsureGroupId(Long value) {
		this.insureGroupId = value;
	}
	
	/**
	 * Get the 投保团体信息标识
	 * @return Long
	 */
	public Long getInsureGroupId() {
		return this.insureGroupId;
	}
	
	/**
	 * Set the 产品标识
	 */	
	public void setProductId(Long value) {
		this.productId = value;
	}
	
	/**
	 * Get the 产品标识
	 * @return Long
	 */
	public Long getProductId() {
		return this.productId;
	}
	
	/**
	 * Set the 产品代码
	 */	
	public void setProductNum(String value) {
		this.productNum = value;
	}
	
	/**
	 * Get the 产品代码
	 * @return String
	 */
	public String getProductNum() {
		return this.productNum;
	}
	
	/**
	 * Set the 保额
	 */	
	public void setAmount(BigDecimal value) {
		this.amount = value;
	}
	
	/**
	 * Get the 保额
	 * @return BigDecimal
	 */
	public BigDecimal getAmount() {
		return this.amount;
	}
	
	/**
	 * Set the 折后保费
	 */	
	public void setDiscountPrem(BigDecimal value) {
		this.discountPrem = value;
	}
	
	/**
	 * Get the 折后保费
	 * @return BigDecimal
	 */
	public BigDecimal getDiscountPrem() {
		return this.discountPrem;
	}
	
	/**
	 * Set the 除外值
	 */	
	public void setExceptValue(BigDecimal value) {
		this.exceptValue = value;
	}
	
	/**
	 * Get the 除外值
	 * @return BigDecimal
	 */
	public BigDecimal getExceptValue() {
		return this.exceptValue;
	}
	
	/**
	 * Set the 缴费费率
	 */	
	public void setPayRate(Double value) {
		// payRate is a Double while the money fields are BigDecimal, so arithmetic mixing them
		// needs an explicit conversion.
		this.payRate = value;
	}
	
	/**
	 * Get the 缴费费率
	 * @return Double
	 */
	public Double getPayRate() {
		return this.payRate;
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
        // Equality covers every field through EntityHelp, so two snapshots of the same source row
        // differ once any of the change fields, such as changeId or operateTime, differ.
        return EntityHelp.voEquals(this, that);
     }

     /**
      * Return a hash code based on all fields.
      */
      public int hashCode() {
          // Kept in step with equals, so a change to a field while the object sits in a HashSet or
          // HashMap key makes it unfindable.
          return EntityHelp.voHashCode(this);
      }
      /**
       * Delegates to EntityHelp instead of super.clone(); the class does not implement Cloneable,
       * so Object.clone() would throw CloneNotSupportedException.
       */
      public Object clone() {
    	  return EntityHelp.voClone(this);
      }

      public String toString() {
          // Prefixes the default class name and identity hash, so the text differs between two
          // equal objects.
          return super.toString() + ":" + EntityHelp.voToString(this);
      }
	/**
	 * No-argument constructor kept for frameworks that build the entity by reflection; all fields
	 * start null.
	 */
	public ChangeInsureGroupProduct() {
	}


	/**
	 * Snapshot constructor that copies the current group product row into a change record so it
	 * can be kept beside the live data. The source id is stored in insureGroupProductId, not id,
	 * so id stays null for the new change row to get its own key. operateUser, operateTime,
	 * changeId, changeType, undoTypes, undoReason and dataState are left null and must be set by
	 * the caller. A null insureGP throws NullPointerException on the first getter.
	 */
	public ChangeInsureGroupProduct(InsureGroupProduct insureGP){
		// BigDecimal and Timestamp values are assigned by reference, so this object and insureGP
		// share them; mutating a shared Timestamp affects both.
		this.amount = insureGP.getAmount(); 
		this.createDate = insureGP.getCreateDate(); 
		this.createUser = insureGP.getCreateUser(); 
		// The copied dataVersion carries the source row's optimistic lock value, so any versioned
		// update of this change row starts from that number rather than from zero.
		this.dataVersion = insureGP.getDataVersion(); 
		this.delFlag = insureGP.getDelFlag(); 
		this.discountPrem = insureGP.getDiscountPrem(); 
		this.exceptValue = insureGP.getExceptValue(); 
		this.insureGroupId = insureGP.getInsureGroupId(); 
		this.insureGroupProductId = insureGP.getId(); 
		this.modifyDate = insureGP.getModifyDate(); 
		this.modifyUser = insureGP.getModifyUser(); 
		this.orgCode = insureGP.getOrgCode(); 
		this.payRate = insureGP.getPayRate(); 
		this.productId = insureGP.getProductId(); 
		this.productNum = insureGP.getProductNum(); 
		this.remark = insureGP.getRemark(); 
	}

}
