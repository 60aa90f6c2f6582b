/*
 * Holds one tracking record for a video scan batch: a key, the batch code, its level, a flag for
 * whether the code was changed, the owning organisation, audit columns, and display names of the
 * creating and updating users. Each accessor reads or writes one field with no validation.
 * Equality, hashing, cloning and text pass the whole object to EntityHelp.
 */
package com.calronix.ybt.claim.entity;

import com.calronix.common.tools.base.utils.EntityHelp;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * The fixed serialVersionUID keeps serialized instances readable after compatible field changes,
 * as long as the number is left as it is. Changing it makes earlier serialized instances fail to
 * deserialize.
 */
public class ClaimVedioScan implements Serializable {


	/**
	 * uid
	 */
	private static final long serialVersionUID = -8652448169708128313L;
	private Long id;
	private String codeNumber;
	private String batchLevel;
	private String isUpdate;
	private String orgCode;
	private String createUser;
	private Timestamp createDate;
	private String modifyUser;
	private Timestamp modifyDate;
	private String delFlag;
	private Long dataVersion;
	
	private String createUserRealName;//创建人真实姓名
	private String modifyUserRealName;//更新人真实姓名
	
	    /**
	    * 视频保单生成跟踪ID
	    *  PK_VIDEO_SCAN
     */
    public void setId(Long id){
    	this.id = id;
    }
    
    public Long getId(){
    	return id;
    }    

    /**
	    * 批次号
	    *  CODE_NUMBER
     */
    public void setCodeNumber(String codeNumber){
    	this.codeNumber = codeNumber;
    }
    
    public String getCodeNumber(){
    	return codeNumber;
    }    

    /**
	    * 批次号等级
	    *  BATCH_LEVEL
     */
    public void setBatchLevel(String batchLevel){
    	this.batchLevel = batchLevel;
    }
    
    public String getBatchLevel(){
    	return batchLevel;
    }    

    /**
	    * 批次号是否已修改
	    *  IS_UPDATE
     */
    public void setIsUpdate(String isUpdate){
    	this.isUpdate = isUpdate;
    }
    
    public String getIsUpdate(){
    	return isUpdate;
    }    

    /**
	    * 所属机构
	    *  ORG_CODE
     */
    public void setOrgCode(String orgCode){
    	this.orgCode = orgCode;
    }
    
    public String getOrgCode(){
    	return orgCode;
    }            
	/**
	    * 创建人
	    *  CREATE_USER
     */
    public void setCreateUser(String createUser){
    	this.createUser = createUser;
    }
    
    public String getCreateUser(){
    	return createUser;
    }        
    
    
	/**
	    * 创建日期
	    *  CREATE_DATE
         */
         public void setCreateDate(Timestamp createDate){
        this.createDate = createDate;
         }
        
        public Timestamp getCreateDate(){
        	return createDate;
         }        
         
	/**
	    * 更新人
	    *  MODIFY_USER
     */
    public void setModifyUser(String modifyUser){
    	this.modifyUser = modifyUser;
    }
    
    public String getModifyUser(){
    	return modifyUser;
    }
         
   	/**
	    * 更新时间
	    *  MODIFY_DATE
     */
    public void setModifyDate(Timestamp modifyDate){
    	this.modifyDate = modifyDate;
    }
    
    public Timestamp getModifyDate(){
    	return modifyDate;
    }         
	/**
	    * 删除标识
	    *  DEL_FLAG
     */
    public void setDelFlag(String delFlag){
    	this.delFlag = delFlag;
    }
    
    public String getDelFlag(){
    	return delFlag;
    }
     
	/**
	    * 数据版本
	    *  DATA_VERSION
     */
    public void setDataVersion(Long dataVersion){
    	this.dataVersion = dataVersion;
    }
    
    public Long getDataVersion(){
    	return dataVersion;
    }

	/**
	 * These names are stored apart from createUser and modifyUser, and nothing here keeps them
	 * consistent.
	 */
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
     * equals and hashCode share EntityHelp as their source, so a change to one must be matched in
     * the other to keep hash-based lookups correct.
     */
    @Override
    public boolean equals(Object other){
   		return EntityHelp.voEquals(this, other);
    }
    
    @Override
    public int hashCode(){
        return EntityHelp.voHashCode(this);
    }
    
    @Override
    public Object clone(){
        return EntityHelp.voClone(this);
    }
    
    @Override
     public String toString() {
   	 	// Object.toString takes its hex part from the overridden hashCode, so the text reads as
   	 	// the class name, an at sign, that hex, a colon, then EntityHelp's field text.
   	 	return super.toString()+":"+EntityHelp.voToString(this);
    }
	
}
