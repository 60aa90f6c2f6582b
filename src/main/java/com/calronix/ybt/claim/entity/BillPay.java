/*
 * Holds one bill-level payment row as a serializable bean: links to bill, accident person,
 * acceptance and policy rows, product and liability names, a set of amounts, settlement notes, and
 * audit and housekeeping columns. Every accessor reads or writes one field directly, and the class
 * does no calculation, so no amount here is derived from another inside it. Amounts use mixed
 * types: Long for applySum, BigDecimal for the computed and account amounts, Double for mifPayment
 * and accidentAmount, and String for totalAmountFee, so moving a value between them needs explicit
 * conversion by the caller. Equality, hashing, cloning and the value text of toString are
 * delegated to EntityHelp.
 */
package com.calronix.ybt.claim.entity;

import com.calronix.common.tools.base.utils.EntityHelp;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Serializable, so every field type must be serializable as well; the boxed numbers, BigDecimal,
 * String and Date used here all are.
 */
public class BillPay implements Serializable {
    /**
     * Changing this value makes previously written BillPay streams fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 4588145267125839255L;

    /** ID */
    private Long id;

    /** 修改人 */
    private String modifyUser;

    /** 修改时间 */
    private Date modifyDate;

    /** 是否删除 */
    private String delFlag;

    /** 数据版本 */
    private Long dataVersion;

    /** 发票ID */
    private Long claimBillInfoId;

    /** 事故人员表ID */
    private Long claimAccidentsInfoId;

    /** 保单号ID */
    private Long policyId;

    /** 保单号 */
    private String policyCode;

    /** 险种ID */
    private Long productId;

    /** 保责ID */
    private Long liabId;

    /** 险种名称 */
    private String productName;

    /** 责任名称 */
    private String liabName;

    /** 申请金额 */
    private Long applySum;

    /** 赔付金额 */
    private BigDecimal payAmount;

    /** 起付线后扣减金额 */
    private BigDecimal happenAmount;

    /** 起付线 */
    private Double mifPayment;

    /** 计算金额 */
    private BigDecimal calcuAmount;

    /** 个人账户金额 */
    private BigDecimal personAccountAmount;

    /** 统筹账户 */
    private BigDecimal publicAccountAmount;

    /** 共济金额 */
    private BigDecimal jointAccountAmount;

    /** 差额 */
    private BigDecimal diffValue;

    /** 理算说明 */
    private String compensateInformation;

    /**
     * Kept apart from compensateInformation; neither setter touches the other, so callers that
     * need both texts to match must set both.
     */
    private String fullCompensateInformation;

    /** 是否修改了理算金额 */
    private String isUpdate;

    /** 审核结论 */
    private String auditConclusion;

    /** 审核依据 */
    private String auditAccording;

    /** 审核人 */
    private String auditUser;

    /** 审核时间 */
    private Date auditDate;

    /** 总费用 */
    private String totalAmountFee;

    /** 机构代码 */
    private String orgCode;

    /** 创建人 */
    private String createUser;

    /** 创建时间 */
    private Date createDate;

    /** 修改详细信息 */
    private String updateDetail;

    /** 拆单 */
    private String splitBill;

    /** 调单标志 */
    private String adjustmentFlag;

    /** 受理ID */
    private Long claimAcceptInfoId;

    /** 医保全责费用 */
    private Double accidentAmount;

    public Long getClaimAcceptInfoId() {
        return claimAcceptInfoId;
    }

    public void setClaimAcceptInfoId(Long claimAcceptInfoId) {
        this.claimAcceptInfoId = claimAcceptInfoId;
    }

    /**
     * BigDecimal.equals compares scale as well as value, so 1.0 and 1.00 differ; use compareTo to
     * compare amounts read here.
     */
    public BigDecimal getHappenAmount() {
        return happenAmount;
    }

    /** 医保全责费用 */
    public Double getAccidentAmount() {
        return accidentAmount;
    }

    /** 医保全责费用 */
    public void setAccidentAmount(Double accidentAmount) {
        this.accidentAmount = accidentAmount;
    }

    public void setHappenAmount(BigDecimal happenAmount) {
        this.happenAmount = happenAmount;
    }

    /**
     * mifPayment is a Double, unlike the BigDecimal amounts beside it; new BigDecimal(0.1) keeps
     * the binary error as 0.1000000000000000055511151231257827..., while BigDecimal.valueOf(0.1)
     * gives 0.1.
     */
    public Double getMifPayment() {
        return mifPayment;
    }

    public void setMifPayment(Double mifPayment) {
        this.mifPayment = mifPayment;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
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

    public String getAdjustmentFlag() {
        return adjustmentFlag;
    }

    public void setAdjustmentFlag(String adjustmentFlag) {
        this.adjustmentFlag = adjustmentFlag;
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

    public void setDataVersion(Long dataVersion) {
        this.dataVersion = dataVersion;
    }

    public Long getDataVersion() {
        return dataVersion;
    }

    public void setClaimBillInfoId(Long claimBillInfoId) {
        this.claimBillInfoId = claimBillInfoId;
    }

    public Long getClaimBillInfoId() {
        return claimBillInfoId;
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

    public Long getPolicyId() {
        return policyId;
    }

    public void setPolicyCode(String policyCode) {
        this.policyCode = policyCode;
    }

    public String getPolicyCode() {
        return policyCode;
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

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductName() {
        return productName;
    }

    public void setLiabName(String liabName) {
        this.liabName = liabName;
    }

    public String getLiabName() {
        return liabName;
    }

    /**
     * applySum is a whole-number Long, so fractional amounts cannot be stored in it, while
     * payAmount and the other BigDecimal fields can hold them.
     */
    public void setApplySum(Long applySum) {
        this.applySum = applySum;
    }

    public Long getApplySum() {
        return applySum;
    }

    /**
     * Null until set, since a BigDecimal field has no zero default, so arithmetic on a value read
     * here must allow for null.
     */
    public BigDecimal getPayAmount() {
        return payAmount;
    }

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

    /**
     * isUpdate is a String flag, not a boolean; the class fixes no set of values, so readers must
     * compare against the values the writers use.
     */
    public String getIsUpdate() {
        return isUpdate;
    }

    public void setIsUpdate(String isUpdate) {
        this.isUpdate = isUpdate;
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

    public void setDiffValue(BigDecimal diffValue) {
        this.diffValue = diffValue;
    }

    public void setCompensateInformation(String compensateInformation) {
        this.compensateInformation = compensateInformation;
    }

    public String getCompensateInformation() {
        return compensateInformation;
    }

    public void setAuditConclusion(String auditConclusion) {
        this.auditConclusion = auditConclusion;
    }

    public String getAuditConclusion() {
        return auditConclusion;
    }

    public void setAuditAccording(String auditAccording) {
        this.auditAccording = auditAccording;
    }

    public String getAuditAccording() {
        return auditAccording;
    }

    public void setAuditUser(String auditUser) {
        this.auditUser = auditUser;
    }

    public String getAuditUser() {
        return auditUser;
    }

    /**
     * Stores the caller's Date reference, so later changes to that Date object also change this
     * field.
     */
    public void setAuditDate(Date auditDate) {
        this.auditDate = auditDate;
    }

    public String getFullCompensateInformation() {
        return fullCompensateInformation;
    }

    public void setFullCompensateInformation(String fullCompensateInformation) {
        this.fullCompensateInformation = fullCompensateInformation;
    }

    public Date getAuditDate() {
        return auditDate;
    }

    /**
     * Held as text, unlike the numeric amounts, so no numeric format is checked when it is set.
     */
    public void setTotalAmountFee(String totalAmountFee) {
        this.totalAmountFee = totalAmountFee;
    }

    public String getTotalAmountFee() {
        return totalAmountFee;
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

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public Date getCreateDate() {
        return createDate;
    }

    /**
     * Delegates fully to EntityHelp.voEquals and pairs with hashCode, which also delegates to
     * EntityHelp; equal objects must share a hash code, so change both or neither.
     */
    @Override
    public boolean equals(final Object other) {
        return EntityHelp.voEquals(this, other);

    }

    @Override
    public int hashCode() {
        return EntityHelp.voHashCode(this);
    }

    /**
     * Public and not built on super.clone, so it works without Cloneable; the result comes back as
     * Object and needs a cast.
     */
    public Object clone() {
        return EntityHelp.voClone(this);
    }

    /**
     * The prefix is the class name, '@' and hashCode() in hex, and hashCode() here comes from
     * EntityHelp, so a hash of 4095 prints ...BillPay@fff before the colon and the helper's text.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(super.toString()).append(":").append(EntityHelp.voToString(this));
        return sb.toString();
    }

    public String getUpdateDetail() {
        return updateDetail;
    }

    public void setUpdateDetail(String updateDetail) {
        this.updateDetail = updateDetail;
    }

    public String getSplitBill() {
        return splitBill;
    }

    public void setSplitBill(String splitBill) {
        this.splitBill = splitBill;
    }

}
