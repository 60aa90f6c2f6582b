/*
 * Represents one insurance group (plan) row inside a change application. It holds the plan number,
 * name, insured headcount, average premium and remark for a policy, along with the change id and
 * type, undo types and reason, a data state, operator fields and audit columns. It can be built
 * empty or from an existing InsureGroup. When built from an InsureGroup, the source row's id is
 * kept in insureGroupId, which traces the change row back to its group, while id stays free for
 * the change row itself. ChangeInsureGroupDao lists it by change id and passes it to
 * updateUndoType. Equality, hashing, cloning and toString are delegated to EntityHelp.
 */
package com.calronix.ybt.change.entity;

import com.calronix.common.tools.base.utils.EntityHelp;
import com.calronix.ybt.contract.entity.InsureGroup;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Timestamp;

/**
 * 变更险保单团体类
 */
public class ChangeInsureGroup  implements Serializable {

	/**
	 * Leaves every field null, since no field declares an initializer; the row is filled only
	 * through setters.
	 */
	public ChangeInsureGroup() {
		super();
	}
	
	/**
	 * 由保单团体复制属性数据，不设置主键以及变更信息
	 * @param insureGroup 保单团体
	 */
	public ChangeInsureGroup(InsureGroup insureGroup) {
		// Copies fourteen values from the source group, so a null insureGroup throws
		// NullPointerException at the first getter call. id, operateUser, operateTime, changeId,
		// changeType, undoTypes, undoReason and dataState are not touched and stay null until set.
		// The audit columns, delete flag and data version are copied too, so the new object starts
		// with the source row's creator, timestamps and version rather than fresh values.
		super();
		this.averagePremium 	= insureGroup.getAveragePremium();
		this.createDate         = insureGroup.getCreateDate();
		this.createUser         = insureGroup.getCreateUser();
		this.dataVersion        = insureGroup.getDataVersion();
		this.delFlag            = insureGroup.getDelFlag();
		// The source group's primary key goes into insureGroupId, not into id, which is left for
		// the change row's own key.
		this.insureGroupId      = insureGroup.getId();
		this.insureInfoId       = insureGroup.getInsureInfoId();
		this.modifyDate         = insureGroup.getModifyDate();
		this.modifyUser         = insureGroup.getModifyUser();
		this.orgCode            = insureGroup.getOrgCode();
		this.planInsuredAmount  = insureGroup.getPlanInsuredAmount();
		this.planName           = insureGroup.getPlanName();
		this.planNumber         = insureGroup.getPlanNumber();
		this.planRemark         = insureGroup.getPlanRemark();
	}
	// 主键ID
	private Long id;
	// 操作员
    private String operateUser;
    // 操作时间
    private Timestamp operateTime;
    // 保单ID
    private Long insureInfoId;
    // 保险方案编码
    private String planNumber;
    // 保险方案名称
    private String planName;
    // 方案人数
    private Long planInsuredAmount;
    // 人均保费
    private BigDecimal averagePremium;
    // 方案备注
    private String planRemark;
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
    // 数据版本
    private Long dataVersion;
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
	// 原保单团体ID
	private Long insureGroupId;

    public void setId(Long id) {
        this.id = id;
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

    public void setInsureInfoId(Long insureInfoId) {
        this.insureInfoId = insureInfoId;
    }

    public Long getInsureInfoId() {
        return this.insureInfoId;
    }

    public void setPlanNumber(String planNumber) {
        this.planNumber = planNumber;
    }

    public String getPlanNumber() {
        return this.planNumber;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public String getPlanName() {
        return this.planName;
    }

    public void setPlanInsuredAmount(Long planInsuredAmount) {
        this.planInsuredAmount = planInsuredAmount;
    }

    public Long getPlanInsuredAmount() {
        return this.planInsuredAmount;
    }

    public void setAveragePremium(BigDecimal averagePremium) {
        this.averagePremium = averagePremium;
    }

    public BigDecimal getAveragePremium() {
        return this.averagePremium;
    }

    public void setPlanRemark(String planRemark) {
        this.planRemark = planRemark;
    }

    public String getPlanRemark() {
        return this.planRemark;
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


    /**
     * Delegates to EntityHelp.voEquals, and hashCode below uses the matching voHashCode. Change
     * the two together so that equal objects keep equal hash codes.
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
	 * Prefixes the helper's text with Object.toString(), whose hex part is taken from the
	 * overridden hashCode() rather than the identity hash.
	 */
	public String toString() {
		return (super.toString() + ":" + EntityHelp.voToString(this));
    }

	/**
	 * Although these accessors sit after the others, they work the same way. Of the two
	 * constructors, only the one taking an InsureGroup fills insureGroupId; the no-argument
	 * constructor leaves it null.
	 */
	public void setInsureGroupId(Long insureGroupId) {
		this.insureGroupId = insureGroupId;
	}

	public Long getInsureGroupId() {
		return insureGroupId;
	}

}
