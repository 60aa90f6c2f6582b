/*
 * Carries the payout figures for one product and liability under a claim. Its keys link it to a
 * compensation calculation, an injured-party record and a policy, and it also holds audit columns
 * and a version number. Money fields are BigDecimal, so decimal values stay exact. Each setter
 * stores the reference it is given and each getter returns it. Comparison, hashing, copying and
 * printing all follow EntityHelp rather than code in this class.
 */
package com.calronix.ybt.claim.entity;

import com.calronix.common.tools.base.utils.EntityHelp;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 理赔计算(依据险种赔付金额) 
 **/
public class LiabilityPay implements Serializable{

	/**
	 * Changing this value makes earlier serialized LiabilityPay objects fail to deserialize with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 5355643089590399528L;
	
	/** 主键ID */
	private Long id;	
	
	/** 赔付计算书ID */
	private Long compensatePolicyId;
	/** 出险人信息ID */
	private Long claimAccidentsInfoId;
	/** 保单管理ID */
	private Long policyId;	
	/** 保单信息 */
	private String policyCode;	
	/** 保单类型（团、个） */
	private Long policyType;	
	/** 产品ID */
	private Long productId;	
	/** 险种ID */
	private Long liabId;	
	/** 产品名称 */
	private String productName;	
	/** 险种名称 */
	private String liabName;	
	/** 序列号  针对团险 */
	private Long applySum;	
	/** 赔付金额 */
	private BigDecimal payAmount;	
	/** 绝对值计算 */
	private BigDecimal calcuAmount;	
	/** 个人账户金额 */
	private BigDecimal personAccountAmount;	
	/** 公共账户金额 */
	private BigDecimal publicAccountAmount;	
	/**
	 * This amount sits beside the personal and public account amounts without a label. Like them,
	 * it is stored as given and may be null.
	 */
	private BigDecimal jointAccountAmount;	
	/** 差值保存起来 */
	private BigDecimal diffValue;	
	/** 赔付信息 */
	private String compensateInformation;	
	/** 机构ID */
	private String orgCode;	
	/** 创建人工号 */
	private String createUser;	
	/** 创建时间 */
	private Date createDate;	
	/** 修改人工号 */
	private String modifyUser;	
	/** 修改时间 */
	private Date modifyDate;	
	/** 是否删除 */
	private String delFlag;	
	/** 乐观锁 */
	private Long dataVersion;
	
	public void setCompensatePolicyId(Long compensatePolicyId) {
		this.compensatePolicyId = compensatePolicyId;
	}
	public Long getCompensatePolicyId() {
		return compensatePolicyId;
	}
	
	public void setClaimAccidentsInfoId(Long claimAccidentsInfoId) {
		this.claimAccidentsInfoId = claimAccidentsInfoId;
	}
	public Long getClaimAccidentsInfoId() {
		return claimAccidentsInfoId;
	}
	public void setPolicyId(Long policyId) {
		this.policyId = policyId;
	}
	
	public String getProductName() {
		return productName;
	}
	public void setProductName(String productName) {
		this.productName = productName;
	}
	
	public String getLiabName() {
		return liabName;
	}
	public void setLiabName(String liabName) {
		this.liabName = liabName;
	}
	public Long getPolicyId() {
		return policyId;
	}
	
	public void setPolicyCode(String policyCode) {
		this.policyCode = policyCode;
	}
	public String getPolicyCode() {
		return policyCode;
	}

	public void setPolicyType(Long policyType) {
		this.policyType = policyType;
	}
	public Long getPolicyType() {
		return policyType;
	}
	
	public void setProductId(Long productId) {
		this.productId = productId;
	}
	public Long getProductId() {
		return productId;
	}
	
	public void setLiabId(Long liabId) {
		this.liabId = liabId;
	}
	public Long getLiabId() {
		return liabId;
	}

	public void setApplySum(Long applySum) {
		this.applySum = applySum;
	}
	public Long getApplySum() {
		return applySum;
	}
	
	public BigDecimal getPayAmount() {
		return payAmount;
	}
	/**
	 * BigDecimal is immutable, so holding the caller's reference cannot let the stored amount
	 * change afterwards.
	 */
	public void setPayAmount(BigDecimal payAmount) {
		this.payAmount = payAmount;
	}
	public BigDecimal getCalcuAmount() {
		return calcuAmount;
	}
	public void setCalcuAmount(BigDecimal calcuAmount) {
		this.calcuAmount = calcuAmount;
	}
	
	public BigDecimal getPersonAccountAmount() {
		return personAccountAmount;
	}
	public void setPersonAccountAmount(BigDecimal personAccountAmount) {
		this.personAccountAmount = personAccountAmount;
	}
	
	public BigDecimal getPublicAccountAmount() {
		return publicAccountAmount;
	}
	public void setPublicAccountAmount(BigDecimal publicAccountAmount) {
		this.publicAccountAmount = publicAccountAmount;
	}
	
	public BigDecimal getJointAccountAmount() {
		return jointAccountAmount;
	}
	public void setJointAccountAmount(BigDecimal jointAccountAmount) {
		this.jointAccountAmount = jointAccountAmount;
	}
	
	public BigDecimal getDiffValue() {
		return diffValue;
	}
	/**
	 * No code in this class computes diffValue or calcuAmount from payAmount or the account
	 * amounts. Whoever fills the entity sets each amount separately and keeps them consistent.
	 */
	public void setDiffValue(BigDecimal diffValue) {
		this.diffValue = diffValue;
	}
	
	public void setCompensateInformation(String compensateInformation) {
		this.compensateInformation = compensateInformation;
	}
	public String getCompensateInformation() {
		return compensateInformation;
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

	/**
	 * Date is mutable, and the same object is stored here and returned by getCreateDate. Editing
	 * either the Date passed in or the one returned changes this entity, and modifyDate works the
	 * same way.
	 */
	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}
	public Date getCreateDate() {
		return createDate;
	}

	public void setModifyUser(String modifyUser) {
		this.modifyUser = modifyUser;
	}
	public String getModifyUser() {
		return modifyUser;
	}

	public void setModifyDate(Date modifyDate) {
		this.modifyDate = modifyDate;
	}
	public Date getModifyDate() {
		return modifyDate;
	}

	public void setDelFlag(String delFlag) {
		this.delFlag = delFlag;
	}
	public String getDelFlag() {
		return delFlag;
	}
	
	/**
	 * The value is stored as given. Nothing here increments it, so any version bump happens
	 * outside this class.
	 */
	public void setDataVersion(Long dataVersion) {
        this.dataVersion = dataVersion;
    }

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getDataVersion() {
		return dataVersion;
	}
	
	/**
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object other) {
		// equals and hashCode both go through EntityHelp. If either one is replaced, the other
		// must change with it, so that equal objects keep equal hash codes in hash-based
		// collections.
		return EntityHelp.voEquals(this, other);
	}

	/**
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		return EntityHelp.voHashCode(this);
	}
	
	/**
	 * @see java.lang.Object#clone()
	 */
	@Override
	public Object clone() {
		// It returns Object and skips super.clone(), so no Cloneable is needed and callers cast
		// the result to LiabilityPay.
		return EntityHelp.voClone(this);
	}
	
	/**
	 * @see java.lang.Object#toString()
	 */
	@Override
    public String toString() {
		// Because hashCode is overridden, the prefix from Object.toString uses EntityHelp's hash.
		// For example, a hash of 31 prints as the class name followed by "@1f", then a colon and
		// the field text.
		return super.toString() + ":" + EntityHelp.voToString(this);
    }
}
