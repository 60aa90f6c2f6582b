/*
 * Represents one liability row of a group product inside a change application. It holds the
 * liability id and name, several amounts (insured, basic, excepted, second-surgery, limit and
 * daily-indemnity), pay rate, premium, waiting period and remark. It also holds the change id and
 * type, undo types and reason, a data state, operator fields and audit columns. It is created
 * empty or copied from an InsureGroupProductLiab, keeping that source row's id in insureGroupPLId
 * and its product id in insureGroupProductId. ChangeInsureGroupPLDao takes it in copyInsureGroupPL
 * and updateUndoType and returns it from queryListByChangeId. Equality, hashing, cloning and
 * toString are delegated to EntityHelp.
 */
package com.calronix.ybt.change.entity;

import com.calronix.common.tools.base.utils.EntityHelp;
import com.calronix.ybt.contract.entity.InsureGroupProductLiab;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Timestamp;

/**
 * 变更保单团体责任类
 *
 */
public class ChangeInsureGroupPL implements Serializable {
	
	/**
	 * Leaves every field null, since no field has an initializer; values arrive only through
	 * setters.
	 */
	public ChangeInsureGroupPL() {
		super();
	}
	
	/**
	 * 由保单团体产品责任复制属性数据，不设置主键以及变更信息
	 * @param insureGPL 保单团体产品责任
	 */
	public ChangeInsureGroupPL(InsureGroupProductLiab insureGPL) {
		// Copies twenty-three values from the source liability, so passing null throws
		// NullPointerException at the first getter. id, the operator and change fields, dataState,
		// insureGroupId and exceptType are not assigned and stay null, so a caller that needs them
		// must set them afterwards. Audit columns, delete flag and data version come from the
		// source row, not from the current operation.
		super();
		this.basicAmount 		= insureGPL.getBasicAmount();
		this.basicAmountNote    = insureGPL.getBasicAmountNote();
		this.createDate         = insureGPL.getCreateDate();
		this.createUser         = insureGPL.getCreateUser();
		this.dataVersion        = insureGPL.getDataVersion();
		this.delFlag            = insureGPL.getDelFlag();
		this.eliminationPeriod  = insureGPL.getEliminationPeriod();
		this.exceptAmount       = insureGPL.getExceptAmount();
		this.insuredAmount      = insureGPL.getInsuredAmount();
		// The source liability's own id is stored as insureGroupPLId, not as id, which leaves id
		// for the change row's key.
		this.insureGroupPLId    = insureGPL.getId();
		// Only the product link is copied here; the group link in insureGroupId has no counterpart
		// in this constructor and stays null.
		this.insureGroupProductId  = insureGPL.getInsureGroupProductId();
		this.liabId             = insureGPL.getLiabId();
		this.liabName           = insureGPL.getLiabName();
		this.limitCommAmount    = insureGPL.getLimitCommAmount();
		this.modifyDate         = insureGPL.getModifyDate();
		this.modifyUser         = insureGPL.getModifyUser();
		this.orgCode            = insureGPL.getOrgCode();
		this.payRate            = insureGPL.getPayRate();
		this.premium            = insureGPL.getPremium();
		this.remark             = insureGPL.getRemark();
		this.secAmount          = insureGPL.getSecAmount();
		this.secExcpetValue     = insureGPL.getSecExcpetValue();
		// dailyIndemnity is the last value copied. A field added to this class is not picked up by
		// this constructor unless a matching assignment is added here.
		this.dailyIndemnity     = insureGPL.getDailyIndemnity();
	}
    // 主键ID
    private Long id;
    // 操作员
    private String operateUser;
    // 操作时间
    private Timestamp operateTime;
    // 变更申请ID
    private Long changeId;
    // 变更申请类型
    private Long changeType;
    // 撤销类型
    private String undoTypes;
    // 撤销原因
    private String undoReason;
    // 数据状态
    private String dataState;
	// 原保单团体产品责任ID
	private Long insureGroupPLId;
    // 团体产品ID
    private Long insureGroupProductId;
    // 保单团体ID
    private Long insureGroupId;
    // 责任ID
    private Long liabId;
    // 责任名称
    private String liabName;
    // 除外金额
    private BigDecimal exceptAmount;
    // 赔付比例
    private Double payRate;
    // 保额
    private Long insuredAmount;
    // 保费
    private BigDecimal premium;
    // 基本保额
    private BigDecimal basicAmount;
    // 基本保额备注
    private String basicAmountNote;
    // 等待期
    private Long eliminationPeriod;
    // 通融免赔额
    private BigDecimal limitCommAmount;
    // 二次手术保额
    private BigDecimal secAmount;
    // 二次手术保额备注
    private BigDecimal secExcpetValue;
    // 备注
    private String remark;
    // 机构代码
    private String orgCode;
    // 创建人
    private String createUser;
    // 创建日期
    private Timestamp createDate;
    // 修改人
    private String modifyUser;
    // 修改日期
    private Timestamp modifyDate;
    // 删除标记
    private String delFlag;
    // 版本号
    private Long dataVersion;
    // 日额赔付
    private BigDecimal dailyIndemnity;
    // 除外类别
	private Long exceptType;

    

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * exceptType is not filled by the copy constructor, so after copying from a liability it reads
     * null until setExceptType is called.
     */
    public Long getExceptType() {
		return exceptType;
	}
	public void setExceptType(Long exceptType) {
		this.exceptType = exceptType;
	}
	/**
	 * insureGroupId is not set by either constructor, so it is null until setInsureGroupId is
	 * called.
	 */
	public Long getInsureGroupId() {
		return insureGroupId;
	}

	public void setInsureGroupId(Long insureGroupId) {
		this.insureGroupId = insureGroupId;
	}

	public Long getId() {
        return this.id;
    }

    public void setOperateUser(String operateUser) {
        this.operateUser = operateUser;
    }

    public String getOperateUser() {
        return this.operateUser;
    }

    public void setOperateTime(Timestamp operateTime) {
        this.operateTime = operateTime;
    }

    public Timestamp getOperateTime() {
        return this.operateTime;
    }

    public void setChangeId(Long changeId) {
        this.changeId = changeId;
    }

    public Long getChangeId() {
        return this.changeId;
    }

    public void setChangeType(Long changeType) {
        this.changeType = changeType;
    }

    public Long getChangeType() {
        return this.changeType;
    }

    public void setUndoTypes(String undoTypes) {
        this.undoTypes = undoTypes;
    }

    public String getUndoTypes() {
        return this.undoTypes;
    }

    public void setUndoReason(String undoReason) {
        this.undoReason = undoReason;
    }

    public String getUndoReason() {
        return this.undoReason;
    }

    public void setDataState(String dataState) {
        this.dataState = dataState;
    }

    public String getDataState() {
        return this.dataState;
    }

    public void setInsureGroupPLId(Long insureGroupPLId) {
        this.insureGroupPLId = insureGroupPLId;
    }

    public Long getInsureGroupPLId() {
        return this.insureGroupPLId;
    }

    public void setInsureGroupProductId(Long insureGroupProductId) {
        this.insureGroupProductId = insureGroupProductId;
    }

    public Long getInsureGroupProductId() {
        return this.insureGroupProductId;
    }

    public void setLiabId(Long liabId) {
        this.liabId = liabId;
    }

    public Long getLiabId() {
        return this.liabId;
    }

    public void setLiabName(String liabName) {
        this.liabName = liabName;
    }

    public String getLiabName() {
        return this.liabName;
    }

    public void setExceptAmount(BigDecimal exceptAmount) {
        this.exceptAmount = exceptAmount;
    }

    public BigDecimal getExceptAmount() {
        return this.exceptAmount;
    }

    /**
     * payRate is a Double while the amounts are BigDecimal, so combining them needs a conversion.
     * For example, BigDecimal.valueOf(0.8) yields 0.8, whereas new BigDecimal(0.8) yields the
     * binary expansion 0.8000000000000000444..., which carries into any product.
     */
    public void setPayRate(Double payRate) {
        this.payRate = payRate;
    }

    public Double getPayRate() {
        return this.payRate;
    }

    /**
     * insuredAmount is a Long, so it holds whole units only, unlike basicAmount and secAmount,
     * which are BigDecimal and can carry fractions.
     */
    public void setInsuredAmount(Long insuredAmount) {
        this.insuredAmount = insuredAmount;
    }

    public Long getInsuredAmount() {
        return this.insuredAmount;
    }

    public void setPremium(BigDecimal premium) {
        this.premium = premium;
    }

    public BigDecimal getPremium() {
        return this.premium;
    }

    public void setBasicAmount(BigDecimal basicAmount) {
        this.basicAmount = basicAmount;
    }

    public BigDecimal getBasicAmount() {
        return this.basicAmount;
    }

    public void setBasicAmountNote(String basicAmountNote) {
        this.basicAmountNote = basicAmountNote;
    }

    public String getBasicAmountNote() {
        return this.basicAmountNote;
    }

    public void setEliminationPeriod(Long eliminationPeriod) {
        this.eliminationPeriod = eliminationPeriod;
    }

    public Long getEliminationPeriod() {
        return this.eliminationPeriod;
    }

    public void setLimitCommAmount(BigDecimal limitCommAmount) {
        this.limitCommAmount = limitCommAmount;
    }

    public BigDecimal getLimitCommAmount() {
        return this.limitCommAmount;
    }

    public void setSecAmount(BigDecimal secAmount) {
        this.secAmount = secAmount;
    }

    public BigDecimal getSecAmount() {
        return this.secAmount;
    }

    /**
     * secExcpetValue is typed BigDecimal, so whatever it records is numeric, not free text.
     */
    public void setSecExcpetValue(BigDecimal secExcpetValue) {
        this.secExcpetValue = secExcpetValue;
    }

    public BigDecimal getSecExcpetValue() {
        return this.secExcpetValue;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRemark() {
        return this.remark;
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


    /**
     * Delegates to EntityHelp.voEquals, with hashCode below using voHashCode. Keep both on the
     * same helper pair so that equal objects hash alike.
     */
    public boolean equals(Object other) {
        return EntityHelp.voEquals(this, other);
    }

    public int hashCode() {
        return EntityHelp.voHashCode(this);
	}

	public Object clone() {
        return EntityHelp.voClone(this);
    }

	/**
	 * The Object.toString() prefix takes its hex digits from the overridden hashCode(); a colon
	 * and the helper's text follow.
	 */
	public String toString() {
		return (super.toString() + ":" + EntityHelp.voToString(this));
    }

	/**
	 * dailyIndemnity is filled only by the constructor that copies from a liability, and is
	 * otherwise null until setDailyIndemnity is called.
	 */
	public BigDecimal getDailyIndemnity() {
		return dailyIndemnity;
	}

	public void setDailyIndemnity(BigDecimal dailyIndemnity) {
		this.dailyIndemnity = dailyIndemnity;
	}


}
