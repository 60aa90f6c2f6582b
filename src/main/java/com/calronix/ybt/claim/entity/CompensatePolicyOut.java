/*
 * Carries the same per-policy compensation data as CompensatePolicy, in the same getter-and-setter
 * form. It leaves out the ten arg slots, the invoice pay reason and the two real-name fields. Each
 * accessor stores or returns its field unchanged, every field starts null, and nothing is computed
 * or checked. Equality, hashing, cloning and the text form are passed to EntityHelp, so two
 * instances compare the way that helper decides.
 */
package com.calronix.ybt.claim.entity;

import com.calronix.common.tools.base.utils.EntityHelp;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Timestamp;

/**
 * No serialVersionUID is declared, so the computed one changes whenever fields change. A field
 * added here or in CompensatePolicy is not mirrored in the other class.
 */
public class CompensatePolicyOut implements Serializable {
	
    /**
     * Keys are boxed Longs and may be null before a record is saved; unboxing a null throws
     * NullPointerException.
     */
    private Long    id;
    private Long    claimAccidentsInfoId;
    private Long    claimAcceptInfoId;
    private Long    policyId;
    private String  policyCode;
    private String  orgCode;
    private String  createUser;
    /**
     * Timestamp accessors pass the same object in and out without copying, so changing a Timestamp
     * after setting it also changes this record.
     */
    private Timestamp  createDate;
    private String  modifyUser;
    private Timestamp  modifyDate;
    private String  delFlag;
    private Long    dataVersion;
    private String  auditConclusion;
    private String  auditAccording;
    private String  auditUser;
    private Timestamp  auditDate;
    /**
     * Amounts are BigDecimal, whose equals counts scale: 5.0 and 5.00 are unequal, though
     * compareTo returns 0 for them.
     */
    private BigDecimal  deductAmount;
    private String  deductReason;
    private BigDecimal  rationalAmount;
    /**
     * rate is a Double rather than a BigDecimal, so it is held as binary floating point and may be
     * null.
     */
    private Double  rate;
    private BigDecimal  deductExcessAmount;
    /**
     * productId is a String here but a Long in GroupInsuranceAlgorithm.
     */
    private String productId;
    private String liabId;
    private String liabName;
    private String productName;
    private BigDecimal  buckleAmount;
    private BigDecimal  payAmount;
    /**
     * happenAmount, like the other amounts, has no default and stays null until setHappenAmount is
     * called.
     */
    private BigDecimal	happenAmount;
    
    public BigDecimal getHappenAmount() {
		return happenAmount;
	}

	public void setHappenAmount(BigDecimal happenAmount) {
		this.happenAmount = happenAmount;
	}

	public void setId(Long id) {
        this.id = id;
    }
    
    public Long getId() {
        return this.id;
    }
    
    public void setClaimAccidentsInfoId(Long claimAccidentsInfoId) {
        this.claimAccidentsInfoId = claimAccidentsInfoId;
    }
    
    public Long getClaimAccidentsInfoId() {
        return this.claimAccidentsInfoId;
    }
    
    public void setClaimAcceptInfoId(Long claimAcceptInfoId) {
        this.claimAcceptInfoId = claimAcceptInfoId;
    }
    
    public Long getClaimAcceptInfoId() {
        return this.claimAcceptInfoId;
    }
    
    public void setPolicyId(Long policyId) {
        this.policyId = policyId;
    }
    
    public Long getPolicyId() {
        return this.policyId;
    }
    
    public void setPolicyCode(String policyCode) {
        this.policyCode = policyCode;
    }
    
    public String getPolicyCode() {
        return this.policyCode;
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
    
    public void setAuditConclusion(String auditConclusion) {
        this.auditConclusion = auditConclusion;
    }
    
    public String getAuditConclusion() {
        return this.auditConclusion;
    }
    
    public void setAuditAccording(String auditAccording) {
        this.auditAccording = auditAccording;
    }
    
    public String getAuditAccording() {
        return this.auditAccording;
    }
    
    public void setAuditUser(String auditUser) {
        this.auditUser = auditUser;
    }
    
    public String getAuditUser() {
        return this.auditUser;
    }
    
    public void setAuditDate(Timestamp auditDate) {
        this.auditDate = auditDate;
    }
    
    public Timestamp getAuditDate() {
        return this.auditDate;
    }
    
    public void setDeductAmount(BigDecimal deductAmount) {
        this.deductAmount = deductAmount;
    }
    
    public BigDecimal getDeductAmount() {
        return this.deductAmount;
    }
    
    public void setDeductReason(String deductReason) {
        this.deductReason = deductReason;
    }
    
    public String getDeductReason() {
        return this.deductReason;
    }
    
    public void setRationalAmount(BigDecimal rationalAmount) {
        this.rationalAmount = rationalAmount;
    }
    
    public BigDecimal getRationalAmount() {
        return this.rationalAmount;
    }
    
    public void setRate(Double rate) {
        this.rate = rate;
    }
    
    public Double getRate() {
        return this.rate;
    }
    
    public void setDeductExcessAmount(BigDecimal deductExcessAmount) {
        this.deductExcessAmount = deductExcessAmount;
    }
    
    public BigDecimal getDeductExcessAmount() {
        return this.deductExcessAmount;
    }
    
    public void setProductId(String productId) {
        this.productId = productId;
    }
    
    public String getProductId() {
        return this.productId;
    }
    
    public void setLiabId(String liabId) {
        this.liabId = liabId;
    }
    
    public String getLiabId() {
        return this.liabId;
    }
    
    public void setLiabName(String liabName) {
        this.liabName = liabName;
    }
    
    public String getLiabName() {
        return this.liabName;
    }
    
    public void setProductName(String productName) {
        this.productName = productName;
    }
    
    public String getProductName() {
        return this.productName;
    }
    
    public void setBuckleAmount(BigDecimal buckleAmount) {
        this.buckleAmount = buckleAmount;
    }
    
    public BigDecimal getBuckleAmount() {
        return this.buckleAmount;
    }
    
    public void setPayAmount(BigDecimal payAmount) {
        this.payAmount = payAmount;
    }
    
    public BigDecimal getPayAmount() {
        return this.payAmount;
    }
    
    /**
     * Both equals and hashCode go through EntityHelp, so changing one of them to custom code means
     * changing the other too, to keep equal objects hashing alike.
     */
    @Override
    public boolean equals(Object object) {    
        return EntityHelp.voEquals(this, object);
    }
    
    @Override
    public int hashCode() {
        return EntityHelp.voHashCode(this);
    }
    
    /**
     * Copies come from EntityHelp.voClone, not Object.clone, since the class does not implement
     * Cloneable. The result is typed Object and needs a cast.
     */
    @Override
    public Object clone() {
        return EntityHelp.voClone(this);
    }
    
    /**
     * The prefix is Object.toString, which calls the overridden hashCode, so a hash of 255 gives
     * com.calronix.ybt.claim.entity.CompensatePolicyOut@ff before the ':' and the EntityHelp text.
     */
    @Override
    public String toString() {
        return super.toString() + ":" + EntityHelp.voToString(this);
    }
}
