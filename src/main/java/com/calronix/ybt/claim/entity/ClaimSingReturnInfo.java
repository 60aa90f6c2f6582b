/*
 * Holds one record of a sign-return decision within a batch: a task id, batch code, the linked
 * claim accident key, a return reason code, a shunting code, audit columns, and the display names
 * of the creating and updating users. Each accessor reads or writes a single field with no checks.
 * Equality, hashing, cloning and text all pass the whole object to EntityHelp.
 */
package com.calronix.ybt.claim.entity;

import com.calronix.common.tools.base.utils.EntityHelp;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class's shape, and adding,
 * removing or retyping a member changes it for serialized instances.
 */
public class ClaimSingReturnInfo implements Serializable {

	private Long id;//任务号
	private String batchCode;//批次号
	/**
	 * The key of the linked record is kept as a String, so comparing it with numeric ids needs a
	 * conversion outside this class.
	 */
	private String claimAccidentsInfoId;//案件关联号
	private String signReturnReason;//签累判定退回原因
	private String createUser;//创建人
	private Timestamp createDate;//创建日期
	private String modifyUser;//更新人	
	private Timestamp modifyDate;//更新时间
	private String delFlag;
	private Long dataVersion;
	
	/**
	 * The codes 1, 2 and 3 named in the comments are not enforced here: any string, empty or null
	 * is accepted, and the same holds for signReturnReason.
	 */
	private String shunting;//分流标识1  2 3
	/**
	 * The real names are set independently of createUser and modifyUser. Nothing here looks them
	 * up or keeps them in step, so a name can disagree with its user code.
	 */
	private String createUserRealName;//创建人真实姓名
	private String modifyUserRealName;//更新人真实姓名
	
	/**
	    * 任务号
	    *  CLA_SING_RETURN_INFO
     */
    public void setId(Long id){
    	this.id = id;
    }
    
    public Long getId(){
    	return id;
    }    

    /**
	    * 批次号
	    *  BATCH_CODE
	     */
    public void setBatchCode(String batchCode){
    	this.batchCode = batchCode;
    }
    
    public String getBatchCode(){
    	return batchCode;
    }    
    
    /**
	    * 案件关联号
	    *  CLAIM_ACCIDENTS_INFO_ID
	     */
   public void setClaimAccidentsInfoId(String claimAccidentsInfoId){
    	this.claimAccidentsInfoId = claimAccidentsInfoId;
   }
    
   public String getClaimAccidentsInfoId(){
    	return claimAccidentsInfoId;
   } 
    
    /**
	    * 签累判定退回原因1 2 3
	    *  SIGN_RETURN_REASON
	     */
    public void setSignReturnReason(String signReturnReason){
    	this.signReturnReason = signReturnReason;
    }
    
    public String getSignReturnReason(){
    	return signReturnReason;
    }
    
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

	public String getShunting() {
		return shunting;
	}

	public void setShunting(String shunting) {
		this.shunting = shunting;
	}

    /**
     * equals and hashCode both delegate to EntityHelp. Keep them paired so that equal records hash
     * alike in sets and maps.
     */
    @Override
    public boolean equals(Object other){
   		return EntityHelp.voEquals(this, other);
    }
    
    @Override
    public int hashCode(){
        return EntityHelp.voHashCode(this);
    }
    
    /**
     * clone returns EntityHelp.voClone's result without calling super.clone, which is why the
     * class works without implementing Cloneable.
     */
    @Override
    public Object clone(){
        return EntityHelp.voClone(this);
    }
    
    @Override
     public String toString() {
   	 	return super.toString()+":"+EntityHelp.voToString(this);
    }
	
}
