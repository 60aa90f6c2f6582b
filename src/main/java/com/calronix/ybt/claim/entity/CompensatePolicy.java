/*
 * Holds one per-policy compensation record as a plain value object. Each field has a getter and a
 * setter that store and return it unchanged, with no validation, defaults or derived values, so
 * every field starts out null. The ids link the record to a policy and to claim accident and
 * accept records. The BigDecimal and Double fields carry amounts and a rate, and the other strings
 * and timestamps carry audit, product, liability and bookkeeping data. Equality, hashing, cloning
 * and the text form are all handed to EntityHelp, so their behaviour follows that helper rather
 * than code in this class.
 */
package com.calronix.ybt.claim.entity;

import com.calronix.common.tools.base.utils.EntityHelp;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Timestamp;

/**
 * No serialVersionUID is declared, so Java derives one from the class structure. Adding, removing
 * or retyping a field changes it, and instances serialized before such a change will fail to
 * deserialize.
 */
public class CompensatePolicy implements Serializable {
	
    /**
     * The ids are boxed Longs, so a record that has not been saved can hold null here, and
     * unboxing one without a check throws NullPointerException.
     */
    private Long    id;
    private Long    claimAccidentsInfoId;
    private Long    claimAcceptInfoId;
    private Long    policyId;
    private String  policyCode;
    private String  orgCode;
    private String  createUser;
    /**
     * The Timestamp setters keep the caller's object rather than a copy, and the getters hand back
     * that same object. Mutating a returned Timestamp therefore changes this record too.
     */
    private Timestamp  createDate;
    private String  modifyUser;
    private Timestamp  modifyDate;
    private String  delFlag;
    /**
     * Nothing in this class increments dataVersion; it changes only through setDataVersion.
     */
    private Long    dataVersion;
    private String  auditConclusion;
    private String  auditAccording;
    private String  auditUser;
    private Timestamp  auditDate;
    /**
     * The money fields are BigDecimal and may be null. BigDecimal.equals treats 10.0 and 10.00 as
     * different while compareTo treats them as equal, so pick the comparison with that in mind.
     */
    private BigDecimal  deductAmount;
    private String  deductReason;
    private BigDecimal  rationalAmount;
    /**
     * rate is a Double, binary floating point unlike the BigDecimal amounts, so a value such as
     * 0.1 is not held exactly, and unboxing it while null throws NullPointerException.
     */
    private Double  rate;
    private BigDecimal  deductExcessAmount;
    /**
     * arg1 to arg10 are plain string slots with no meaning fixed in this class; they exist here
     * but not in CompensatePolicyOut.
     */
    private String arg1;
    private String arg2;
    private String arg3;
    private String arg4;
    private String arg5;
    private String arg6;
    private String arg7;
    private String arg8;
    private String arg9;
    private String arg10;
    /**
     * productId is a String here, while GroupInsuranceAlgorithm keeps productId as a Long, so
     * values passed between the two need converting.
     */
    private String productId;
    private String liabId;
    private String liabName;
    private String productName;
    private BigDecimal  buckleAmount;
    /**
     * invoicePayReason, createUserRealName and modifyUserRealName likewise have no counterpart in
     * CompensatePolicyOut.
     */
    private String  invoicePayReason;
    private BigDecimal  payAmount;
    private String  createUserRealName;
    private String  modifyUserRealName;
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
    
    public void setArg1(String arg1) {
        this.arg1 = arg1;
    }
    
    public String getArg1() {
        return this.arg1;
    }
    
    public void setArg2(String arg2) {
        this.arg2 = arg2;
    }
    
    public String getArg2() {
        return this.arg2;
    }
    
    public void setArg3(String arg3) {
        this.arg3 = arg3;
    }
    
    public String getArg3() {
        return this.arg3;
    }
    
    public void setArg4(String arg4) {
        this.arg4 = arg4;
    }
    
    public String getArg4() {
        return this.arg4;
    }
    
    public void setArg5(String arg5) {
        this.arg5 = arg5;
    }
    
    public String getArg5() {
        return this.arg5;
    }
    
    public void setArg6(String arg6) {
        this.arg6 = arg6;
    }
    
    public String getArg6() {
        return this.arg6;
    }
    
    public void setArg7(String arg7) {
        this.arg7 = arg7;
    }
    
    public String getArg7() {
        return this.arg7;
    }
    
    public void setArg8(String arg8) {
        this.arg8 = arg8;
    }
    
    public String getArg8() {
        return this.arg8;
    }
    
    public void setArg9(String arg9) {
        this.arg9 = arg9;
    }
    
    public String getArg9() {
        return this.arg9;
    }
    
    public void setArg10(String arg10) {
        this.arg10 = arg10;
    }
    
    public String getArg10() {
        return this.arg10;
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
    
    public void setInvoicePayReason(String invoicePayReason) {
        this.invoicePayReason = invoicePayReason;
    }
    
    public String getInvoicePayReason() {
        return this.invoicePayReason;
    }
    
    public void setPayAmount(BigDecimal payAmount) {
        this.payAmount = payAmount;
    }
    
    public BigDecimal getPayAmount() {
        return this.payAmount;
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
     * Equality is decided entirely by EntityHelp.voEquals, including for null or another class.
     * hashCode uses the same helper, so replacing one of them with custom code means replacing the
     * other, to keep equal objects hashing alike.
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
     * The class does not implement Cloneable, so the copy comes only from EntityHelp.voClone and
     * never from Object.clone. The public Object result must be cast by callers.
     */
    @Override
    public Object clone() {
        return EntityHelp.voClone(this);
    }
    
    /**
     * super.toString() is Object.toString, which adds '@' and the hex of hashCode(). Because
     * hashCode is overridden, that part is the EntityHelp hash, not an identity hash: for a hash
     * of 31 the text starts com.calronix.ybt.claim.entity.CompensatePolicy@1f, then ':' and the
     * EntityHelp text.
     */
    @Override
    public String toString() {
        return super.toString() + ":" + EntityHelp.voToString(this);
    }
}
