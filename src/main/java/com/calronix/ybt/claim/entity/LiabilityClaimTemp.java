/*
 * Holds one temporary claim row as plain fields with paired getters and setters, and passes the
 * whole object to EntityHelp for clone and toString. The amounts use two types: payAmount is a
 * String, while the deduction, rate and payout figures are Double. Callers therefore convert
 * before doing arithmetic across them. Nothing here checks a field or derives one from another, so
 * every value is set from outside.
 */
package com.calronix.ybt.claim.entity;

import com.calronix.common.tools.base.utils.EntityHelp;

import java.io.Serializable;

/**
 * 理赔记录临时表 
 **/
public class LiabilityClaimTemp implements Serializable{
	
	
	
	/**
	 * It is public and returns Object, so callers cast the result. It never calls super.clone(),
	 * so the class needs no Cloneable marker and no CloneNotSupportedException can arise here.
	 */
	@Override
	public Object clone() {
		return EntityHelp.voClone(this);
	}

	/**
	 * Keeping this fixed lets earlier serialized instances load after compatible field changes.
	 * Changing it makes those earlier forms fail to deserialize.
	 */
	private static final long serialVersionUID = 2477468218884027767L;
	
	private Long id;	
	/** 上传明细ID */
	private Long fileUploadDetailId;	
	/** 单证号 */
	private String singleCode;	
	/** 产品ID */
	private Long productId;	
	/** 险种ID */
	private Long liabId;	
	/** 申请赔付金额 */
	private String payAmount;	
	/** 审批结论 */
	private String auditConclusion;	
	/** 扣减金额 */
	private Double deductAmount;	
	/** 扣减原因 */
	private String deductReason;	
	/** 理赔结论理赔金额 */
	private Double rationalAmount;	
	/** 比例 */
	private Double rate;	
	/** 超出扣减金额 */
	private Double deductExcessAmount;	
	/** 免赔金额 */
	private Double buckleAmount;	
	/**
	 * This amount has no label of its own. Like the other Double amounts it starts as null,
	 * because no default is assigned.
	 */
	private Double happenAmount;	
	private String  auditAccording;
	
	public String getAuditAccording() {
		return auditAccording;
	}
	public void setAuditAccording(String auditAccording) {
		this.auditAccording = auditAccording;
	}
	public Double getHappenAmount() {
		return happenAmount;
	}
	public void setHappenAmount(Double happenAmount) {
		this.happenAmount = happenAmount;
	}

	/**
	 * The class holds no matching user id, so these two names are set independently of any other
	 * field.
	 */
	private String createUserRealName;
	private String modifyUserRealName;
	
	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public Long getFileUploadDetailId() {
		return fileUploadDetailId;
	}
	public void setFileUploadDetailId(Long fileUploadDetailId) {
		this.fileUploadDetailId = fileUploadDetailId;
	}
	public String getSingleCode() {
		return singleCode;
	}
	public void setSingleCode(String singleCode) {
		this.singleCode = singleCode;
	}
	public Long getProductId() {
		return productId;
	}
	public void setProductId(Long productId) {
		this.productId = productId;
	}
	public Long getLiabId() {
		return liabId;
	}
	public void setLiabId(Long liabId) {
		this.liabId = liabId;
	}
	public String getPayAmount() {
		return payAmount;
	}
	public void setPayAmount(String payAmount) {
		this.payAmount = payAmount;
	}
	public String getAuditConclusion() {
		return auditConclusion;
	}
	public void setAuditConclusion(String auditConclusion) {
		this.auditConclusion = auditConclusion;
	}
	public Double getDeductAmount() {
		return deductAmount;
	}
	public void setDeductAmount(Double deductAmount) {
		this.deductAmount = deductAmount;
	}
	public String getDeductReason() {
		return deductReason;
	}
	public void setDeductReason(String deductReason) {
		this.deductReason = deductReason;
	}
	public Double getRationalAmount() {
		return rationalAmount;
	}
	public void setRationalAmount(Double rationalAmount) {
		this.rationalAmount = rationalAmount;
	}
	public Double getRate() {
		return rate;
	}
	public void setRate(Double rate) {
		this.rate = rate;
	}
	public Double getDeductExcessAmount() {
		return deductExcessAmount;
	}
	public void setDeductExcessAmount(Double deductExcessAmount) {
		this.deductExcessAmount = deductExcessAmount;
	}
	public Double getBuckleAmount() {
		return buckleAmount;
	}
	public void setBuckleAmount(Double buckleAmount) {
		this.buckleAmount = buckleAmount;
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
	
	/**
	 * Without a hashCode or equals override, super.toString() gives the class name, "@" and the
	 * identity hash in hex. Two rows with identical fields therefore print different prefixes and
	 * compare unequal, and EntityHelp's text follows the colon.
	 */
	@Override
    public String toString() {
		return super.toString() + ":" + EntityHelp.voToString(this);
    }
}
