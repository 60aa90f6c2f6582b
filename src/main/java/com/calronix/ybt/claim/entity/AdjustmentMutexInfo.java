package com.calronix.ybt.claim.entity;

import com.calronix.common.tools.base.utils.EntityHelp;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * 调单互斥表.
 */
public class AdjustmentMutexInfo implements Serializable {
    /**
     * Fixed serialVersionUID; altering it breaks deserialization of instances written with the
     * current value.
     */
    private static final long serialVersionUID = 589473184303694913L;
    /** ID */
    private Long id;
    /** 保单号ID */
    private Long policyId;
    /** 保单号 */
    private String policyCode;
    /** 受理表ID */
    private Long claimAcceptInfoId;
    /** 事故人员表ID */
    private Long claimAccidentsInfoId;
    /** 机构代码 */
    private String orgCode;
    /** 创建人 */
    private String createUser;
    /** 创建时间 */
    private Timestamp createDate;
    /** 修改人 */
    private String modifyUser;
    /** 修改时间 */
    private Timestamp modifyDate;
    /** 是否删除 */
    private String delFlag;
    /** 数据版本 */
    private Long dataVersion;

    /** @param value ID */
    public void setId(final Long value) {
        // Setters take final parameters and assign directly, with no validation, so null is
        // accepted for every field.
        id = value;
    }

    /**
     * @return ID
     * @see #setId(Long value)
     */
    public Long getId() {
        return id;
    }

    /** @param value 保单号ID */
    public void setPolicyId(final Long value) {
        policyId = value;
    }

    /**
     * @return 保单号ID
     * @see #setPolicyId(Long value)
     */
    public Long getPolicyId() {
        return policyId;
    }

    /** @param value 保单号 */
    public void setPolicyCode(final String value) {
        policyCode = value;
    }

    /**
     * @return 保单号
     * @see #setPolicyCode(String value)
     */
    public String getPolicyCode() {
        return policyCode;
    }

    /** @param value 受理表ID */
    public void setClaimAcceptInfoId(final Long value) {
        claimAcceptInfoId = value;
    }

    /**
     * @return 受理表ID
     * @see #setClaimAcceptInfoId(Long value)
     */
    public Long getClaimAcceptInfoId() {
        return claimAcceptInfoId;
    }

    /** @param value 事故人员表ID */
    public void setClaimAccidentsInfoId(final Long value) {
        claimAccidentsInfoId = value;
    }

    /**
     * @return 事故人员表ID
     * @see #setClaimAccidentsInfoId(Long value)
     */
    public Long getClaimAccidentsInfoId() {
        return claimAccidentsInfoId;
    }

    /** @param value 机构代码 */
    public void setOrgCode(final String value) {
        orgCode = value;
    }

    /**
     * @return 机构代码
     * @see #setOrgCode(String value)
     */
    public String getOrgCode() {
        return orgCode;
    }

    /** @param value 创建人 */
    public void setCreateUser(final String value) {
        createUser = value;
    }

    /**
     * @return 创建人
     * @see #setCreateUser(String value)
     */
    public String getCreateUser() {
        return createUser;
    }

    /** @param value 创建时间 */
    public void setCreateDate(final Timestamp value) {
        // Creation time uses java.sql.Timestamp here, whereas the other entities in this package
        // use java.util.Date for the same column.
        createDate = value;
    }

    /**
     * @return 创建时间
     * @see #setCreateDate(Timestamp value)
     */
    public Timestamp getCreateDate() {
        return createDate;
    }

    /** @param value 修改人 */
    public void setModifyUser(final String value) {
        modifyUser = value;
    }

    /**
     * @return 修改人
     * @see #setModifyUser(String value)
     */
    public String getModifyUser() {
        return modifyUser;
    }

    /** @param value 修改时间 */
    public void setModifyDate(final Timestamp value) {
        modifyDate = value;
    }

    /**
     * @return 修改时间
     * @see #setModifyDate(Timestamp value)
     */
    public Timestamp getModifyDate() {
        return modifyDate;
    }

    /** @param value 是否删除 */
    public void setDelFlag(final String value) {
        delFlag = value;
    }

    /**
     * @return 是否删除
     * @see #setDelFlag(String value)
     */
    public String getDelFlag() {
        return delFlag;
    }

    /** @param value 数据版本 */
    public void setDataVersion(final Long value) {
        dataVersion = value;
    }

    /**
     * @return 数据版本
     * @see #setDataVersion(Long value)
     */
    public Long getDataVersion() {
        return dataVersion;
    }

    /**
     * Equality is delegated to EntityHelp.voEquals, the same as for the other entities in this
     * package.
     */
    @Override
    public boolean equals(final Object other) {
        return EntityHelp.voEquals(this, other);
    }

    /**
     * hashCode and equals both delegate to EntityHelp so the two stay consistent for use in sets
     * and map keys.
     */
    @Override
    public int hashCode() {
        return EntityHelp.voHashCode(this);
    }

    /**
     * Copy comes from EntityHelp.voClone; the result must be cast back to AdjustmentMutexInfo.
     */
    public Object clone() {
        return EntityHelp.voClone(this);
    }

    /**
     * Format is the Object.toString identity prefix, a colon, then the EntityHelp field listing.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(super.toString()).append(":").append(EntityHelp.voToString(this));
        return sb.toString();
    }
}
