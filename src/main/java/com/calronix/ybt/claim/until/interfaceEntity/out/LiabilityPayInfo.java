/*
 * Holds payment information for one liability: two int ids, a Long upload reference, and string
 * fields with a getter and setter each and no logic. It shares the product, liability, pay amount
 * and audit fields with LiabilityClaimsList, but carries three account-spending amounts in place
 * of deduction details.
 */
package com.calronix.ybt.claim.until.interfaceEntity.out;

import java.io.Serializable;

public class LiabilityPayInfo implements Serializable {
	
	/**
	 * 赔付信息
	 */
	private static final long serialVersionUID = 7621631127171003817L;

	/**
	 * A primitive int, so an id that was never set reads as 0 rather than null, and callers cannot
	 * tell "not set" from an id of 0. The same applies to claimAccidentsBillTempId.
	 */
	private int id;
	
	private int claimAccidentsBillTempId;
	
	 /**
     *关联上传表数据中的主键，证件
     */
    private Long uploadDetailId;
    
    public Long getUploadDetailId() {
		return uploadDetailId;
	}

	public void setUploadDetailId(Long uploadDetailId) {
		this.uploadDetailId = uploadDetailId;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getClaimAccidentsBillTempId() {
		return claimAccidentsBillTempId;
	}

	public void setClaimAccidentsBillTempId(int claimAccidentsBillTempId) {
		this.claimAccidentsBillTempId = claimAccidentsBillTempId;
	}

	private String  productId;                   //产品代码
	private String  liabId;                      //责任代码
	private String  payAmount;                   //查询方向给付金额
	/**
	 * The three account amounts are separate strings. Nothing checks that they add up to payAmount
	 * or to any other total.
	 */
	private String  personAccountAmount;         //个人账户支出金额
	private String  publicAccountAmount;         //公共账户支出金额
	private String  jointAccountAmount;          //统筹基金支出金额
	private String  auditConclusion;             //审核结论
	private String  auditAccording;              //审核依据
	
	public String getAuditAccording() {
		return auditAccording;
	}

	public void setAuditAccording(String auditAccording) {
		this.auditAccording = auditAccording;
	}

	public String getPayAmount() {
		return payAmount;
	}

	public void setPayAmount(String payAmount) {
		this.payAmount = payAmount;
	}

	public String getProductId() {
		return productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public String getLiabId() {
		return liabId;
	}

	public void setLiabId(String liabId) {
		this.liabId = liabId;
	}

	public String getPersonAccountAmount() {
		return personAccountAmount;
	}

	public void setPersonAccountAmount(String personAccountAmount) {
		this.personAccountAmount = personAccountAmount;
	}

	public String getPublicAccountAmount() {
		return publicAccountAmount;
	}

	public void setPublicAccountAmount(String publicAccountAmount) {
		this.publicAccountAmount = publicAccountAmount;
	}

	public String getJointAccountAmount() {
		return jointAccountAmount;
	}

	public void setJointAccountAmount(String jointAccountAmount) {
		this.jointAccountAmount = jointAccountAmount;
	}

	public String getAuditConclusion() {
		return auditConclusion;
	}

	public void setAuditConclusion(String auditConclusion) {
		this.auditConclusion = auditConclusion;
	}

	
	
}
