/*
 * Holds one row of algorithm settings. It links an arithmetic code to a policy, an insured group
 * and a product for the span from validateDate to endDate, and adds a remark, an org code and
 * create, modify, delete-flag and version bookkeeping. Every accessor stores or returns its field
 * unchanged, and nothing checks that endDate follows validateDate or that the linked ids exist.
 * Equality, hashing, cloning and the text form are handed to EntityHelp.
 */
package com.calronix.ybt.claim.entity;

import com.calronix.common.tools.base.utils.EntityHelp;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * 团险算法表(group_insurance_algorithm)
 * 
 */
public class GroupInsuranceAlgorithm implements Serializable {
    
    /**
     * All keys are boxed Longs and may be null; productId is a Long here although CompensatePolicy
     * stores productId as a String.
     */
    private Long    id;
    private Long    policyId;
    private Long    insureGroupId;
    private String  arithmeticCode;
    private Long    productId;
    /**
     * validateDate and endDate are Timestamps held by reference, so a caller that changes a
     * Timestamp after setting it also changes this record; either may be null.
     */
    private Timestamp  validateDate;
    private Timestamp  endDate;
    private String  remark;
    private String  orgCode;
    private String  createUser;
    private Timestamp  createDate;
    private String  modifyUser;
    private Timestamp  modifyDate;
    private String  delFlag;
    /**
     * dataVersion is only set and read here; nothing in this class increments it.
     */
    private Long    dataVersion;
  //比例法虚拟产品编码
    private String dummyNum;
    /**
     * The two real-name fields sit beside createUser and modifyUser but are set independently, so
     * nothing keeps them matching those user fields.
     */
    private String  createUserRealName;
    private String  modifyUserRealName;

    public void setId(Long id) {
        this.id = id;
    }
    
    public String getDummyNum() {
		return dummyNum;
	}

	public void setDummyNum(String dummyNum) {
		this.dummyNum = dummyNum;
	}

	public Long getId() {
        return this.id;
    }
    
    public void setPolicyId(Long policyId) {
        this.policyId = policyId;
    }
    
    public Long getPolicyId() {
        return this.policyId;
    }
    
    public void setInsureGroupId(Long insureGroupId) {
        this.insureGroupId = insureGroupId;
    }
    
    public Long getInsureGroupId() {
        return this.insureGroupId;
    }
    
    public void setArithmeticCode(String arithmeticCode) {
        this.arithmeticCode = arithmeticCode;
    }
    
    public String getArithmeticCode() {
        return this.arithmeticCode;
    }
    
    public void setProductId(Long productId) {
        this.productId = productId;
    }
    
    public Long getProductId() {
        return this.productId;
    }
    
    public void setValidateDate(Timestamp validateDate) {
        this.validateDate = validateDate;
    }
    
    public Timestamp getValidateDate() {
        return this.validateDate;
    }
    
    public void setEndDate(Timestamp endDate) {
        this.endDate = endDate;
    }
    
    public Timestamp getEndDate() {
        return this.endDate;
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
     * Equality and hashCode both go through EntityHelp, so a change to one should be made to the
     * other to keep equal objects hashing alike.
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
     * The copy comes from EntityHelp.voClone, not Object.clone, and the Object result needs a
     * cast.
     */
    @Override
    public Object clone() {
        return EntityHelp.voClone(this);
    }
    
    /**
     * Object.toString calls the overridden hashCode, so the part before ':' is the class name, '@'
     * and the EntityHelp hash in hex.
     */
    @Override
    public String toString() {
        return super.toString() + ":" + EntityHelp.voToString(this);
    }
}
