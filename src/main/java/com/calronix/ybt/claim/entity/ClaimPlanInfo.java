/*
 * Holds one record as a serializable bean whose numeric values (liabAmount, liabPayRate,
 * liabExcepValue and the two id links) are boxed Long fields, with String and Timestamp audit
 * fields. Each setter stores its argument unchanged and each getter returns it, so no arithmetic,
 * range check or unit conversion happens here. equals, hashCode, clone and toString all delegate
 * to EntityHelp.
 */
package com.calronix.ybt.claim.entity;

import com.calronix.common.tools.base.utils.EntityHelp;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * ClaimPlanInfo
 */
public class ClaimPlanInfo implements Serializable {
	
	/**
	 * A fixed serialVersionUID keeps earlier serialized instances readable after compatible field
	 * changes; changing the value makes that old data fail to load with InvalidClassException.
	 */
	private static final long serialVersionUID = 4627125664245470077L;
	
	//主健编号
	private Long id;
	//关联理赔被保人ID
	private Long claimRecognizeeInfoId;
	//计划表ID
	private Long planListId;
	//金额
	private Long liabAmount;
	//赔付比例
	private Long liabPayRate;
	//除外值
	private Long liabExcepValue;
	//备注
	private String liabAmountNote;
	//商户机构号
	private String orgCode;
	//登记用户
	private String createUser;
	//登记时间
	private Timestamp createDate;
	//修改用户
	private String modifyUser;
	//修改时间
	private Timestamp modifyDate;
	//删除标志位
	private String delFlag;
	//数据版本号
	private Long dataVersion;

	public void setId(Long id) {
		this.id = id;
	}

	public Long getId() {
		return id;
	}
	/**
	 * claimRecognizeeInfoId and planListId are plain Long values that accept null; nothing here
	 * checks them against any other record.
	 */
	public void setClaimRecognizeeInfoId(Long claimRecognizeeInfoId) {
		this.claimRecognizeeInfoId = claimRecognizeeInfoId;
	}

	public Long getClaimRecognizeeInfoId() {
		return claimRecognizeeInfoId;
	}
	public void setPlanListId(Long planListId) {
		this.planListId = planListId;
	}

	public Long getPlanListId() {
		return planListId;
	}
	/**
	 * liabAmount, liabPayRate and liabExcepValue are whole Long values, so a fractional amount or
	 * rate cannot be held as it is and must be scaled by the caller before it is stored.
	 */
	public void setLiabAmount(Long liabAmount) {
		this.liabAmount = liabAmount;
	}

	public Long getLiabAmount() {
		return liabAmount;
	}
	public void setLiabPayRate(Long liabPayRate) {
		this.liabPayRate = liabPayRate;
	}

	public Long getLiabPayRate() {
		return liabPayRate;
	}
	public void setLiabExcepValue(Long liabExcepValue) {
		this.liabExcepValue = liabExcepValue;
	}

	public Long getLiabExcepValue() {
		return liabExcepValue;
	}
	public void setLiabAmountNote(String liabAmountNote) {
		this.liabAmountNote = liabAmountNote;
	}

	public String getLiabAmountNote() {
		return liabAmountNote;
	}
	public void setOrgCode(String orgCode) {
		this.orgCode = orgCode;
	}

	public String getOrgCode() {
		return orgCode;
	}
	public void setCreateUser(String createUser) {
		this.createUser = createUser;
	}

	public String getCreateUser() {
		return createUser;
	}
	public void setCreateDate(Timestamp createDate) {
		this.createDate = createDate;
	}

	public Timestamp getCreateDate() {
		return createDate;
	}
	public void setModifyUser(String modifyUser) {
		this.modifyUser = modifyUser;
	}

	public String getModifyUser() {
		return modifyUser;
	}
	public void setModifyDate(Timestamp modifyDate) {
		this.modifyDate = modifyDate;
	}

	public Timestamp getModifyDate() {
		return modifyDate;
	}
	public void setDelFlag(String delFlag) {
		this.delFlag = delFlag;
	}

	public String getDelFlag() {
		return delFlag;
	}
	public void setDataVersion(Long dataVersion) {
		this.dataVersion = dataVersion;
	}

	public Long getDataVersion() {
		return dataVersion;
	}

	/**
	 * equals and hashCode both delegate to EntityHelp, which keeps them consistent with each
	 * other; override both together or neither.
	 */
	@Override
	public boolean equals(Object other) {
		return EntityHelp.voEquals(this, other);
	}

	@Override
    public int hashCode() {
		return EntityHelp.voHashCode(this);
	}

	@Override
    public Object clone() {
		return EntityHelp.voClone(this);
	}

	/**
	 * The prefix from Object.toString uses the overridden hashCode, so it shows the voHashCode
	 * value, followed by EntityHelp.voToString's text.
	 */
	@Override
	public String toString() {
		return super.toString() + ":" + EntityHelp.voToString(this);
	}



}
