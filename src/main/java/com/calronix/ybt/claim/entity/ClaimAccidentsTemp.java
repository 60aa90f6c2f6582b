/*
 * Holds one temporary claim-accident record as a mutable, serializable bean: a single code and
 * batch code, a policy reference, a state, the veto review outcome, sign-off details, audit fields
 * and ten spare string slots. No constructor is declared, so every field starts as null until its
 * setter runs. Equality, hashing, cloning and the text form are each handed to an EntityHelp
 * helper with this object, so their behaviour rests on those helpers rather than on code here.
 */
package com.calronix.ybt.claim.entity;

import com.calronix.common.tools.base.utils.EntityHelp;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * Implements Serializable without declaring serialVersionUID, so the JVM derives the stream
 * identifier from the class shape; adding, removing or retyping a field changes it and stops older
 * serialized copies from being read back.
 */
public class ClaimAccidentsTemp implements Serializable {
	/**
	 * 主键
	 */
	private Long id;
	/**
	 * 单号
	 */
	private String singleCode;
	/**
	 * 批次号
	 */
	private String batchCode;
	/**
	 * 法人ID
	 */
	private Long policyId;
	/**
	 * 法人户号
	 */
	private String policyCode;
	/**
	 * 状态
	 */
	private String state;
	/**
	 * 原因
	 */
	private String vetoReason;
	/**
	 * 操作人
	 */
	private String vetoUser;
	/**
	 * 核保时间
	 */
	private Timestamp vetoDate;
	/**
	 * 备注
	 */
	private String vetoRemark;
	/**
	 * 核保-结论
	 */
	private String vetoConclusion;
	/**
	 * 核保-出错编码
	 */
	private String vetoErrorCode;
	/**
	 * 核保-出错描述
	 */
	private String vetoErrorDesc;
	/**
	 * 机构代码
	 */
	private String orgCode;
	/**
	 * 创建员工
	 */
	private String createUser;
	/**
	 * 创建时间
	 */
	private Timestamp createDate;
	/**
	 * 修改员工
	 */
	private String modifyUser;
	/**
	 * 修改时间
	 */
	private Timestamp modifyDate;
	/**
	 * 状态
	 */
	private String delFlag;
	/**
	 * 数据版本号
	 */
	private Long dataVersion;
	/**
	 * 签批原因
	 */
	private String signReturnReason;
	/**
	 * 签核用户
	 */
	private String signUser;
	/**
	 * 签核时间
	 */
	private Timestamp signDate;
	/**
	 * 我司内勤/柜面来源
	 */
	private String outSource;
	/**
	 * 预留字段1
	 */
	private String arg1;
	/**
	 * 预留字段2
	 */
	private String arg2;
	/**
	 * 预留字段3
	 */
	private String arg3;
	/**
	 * 预留字段4
	 */
	private String arg4;
	/**
	 * 预留字段5
	 */
	private String arg5;
	/**
	 * 预留字段6
	 */
	private String arg6;
	/**
	 * 预留字段7
	 */
	private String arg7;
	/**
	 * 预留字段8
	 */
	private String arg8;
	/**
	 * 预留字段9
	 */
	private String arg9;
	/**
	 * 预留字段10
	 */
	private String arg10;
	/**
	 * 创建人员工姓名
	 */
	private String createUserRealName;
	/**
	 * 修改人员工姓名 
	 */
	private String modifyUserRealName;
	
	
	
	/**
	 * Setters here and below store the argument as given, with no checks, so null, empty or
	 * duplicate values are accepted and kept as they are.
	 */
	public void setId(Long id){
		this.id=id;
	}
	public Long getId(){
		return id;
	}
	public void setSingleCode(String singleCode){
		this.singleCode=singleCode;
	}
	public String getSingleCode(){
		return singleCode;
	}
	public void setBatchCode(String batchCode){
		this.batchCode=batchCode;
	}
	public String getBatchCode(){
		return batchCode;
	}
	public void setPolicyId(Long policyId){
		this.policyId=policyId;
	}
	public Long getPolicyId(){
		return policyId;
	}
	public void setPolicyCode(String policyCode){
		this.policyCode=policyCode;
	}
	public String getPolicyCode(){
		return policyCode;
	}
	public void setState(String state){
		this.state=state;
	}
	public String getState(){
		return state;
	}
	public void setVetoReason(String vetoReason){
		this.vetoReason=vetoReason;
	}
	public String getVetoReason(){
		return vetoReason;
	}
	public void setVetoUser(String vetoUser){
		this.vetoUser=vetoUser;
	}
	public String getVetoUser(){
		return vetoUser;
	}
	/**
	 * The Timestamp reference is kept rather than copied, so later changes to the caller's object
	 * show up in this record, and the getter hands back that same instance.
	 */
	public void setVetoDate(Timestamp vetoDate){
		this.vetoDate=vetoDate;
	}
	public Timestamp getVetoDate(){
		return vetoDate;
	}
	public void setVetoRemark(String vetoRemark){
		this.vetoRemark=vetoRemark;
	}
	public String getVetoRemark(){
		return vetoRemark;
	}
	public void setVetoConclusion(String vetoConclusion){
		this.vetoConclusion=vetoConclusion;
	}
	public String getVetoConclusion(){
		return vetoConclusion;
	}
	public void setVetoErrorCode(String vetoErrorCode){
		this.vetoErrorCode=vetoErrorCode;
	}
	public String getVetoErrorCode(){
		return vetoErrorCode;
	}
	public void setVetoErrorDesc(String vetoErrorDesc){
		this.vetoErrorDesc=vetoErrorDesc;
	}
	public String getVetoErrorDesc(){
		return vetoErrorDesc;
	}
	public void setOrgCode(String orgCode){
		this.orgCode=orgCode;
	}
	public String getOrgCode(){
		return orgCode;
	}
	public void setCreateUser(String createUser){
		this.createUser=createUser;
	}
	public String getCreateUser(){
		return createUser;
	}
	public void setCreateDate(Timestamp createDate){
		this.createDate=createDate;
	}
	public Timestamp getCreateDate(){
		return createDate;
	}
	public void setModifyUser(String modifyUser){
		this.modifyUser=modifyUser;
	}
	public String getModifyUser(){
		return modifyUser;
	}
	public void setModifyDate(Timestamp modifyDate){
		this.modifyDate=modifyDate;
	}
	public Timestamp getModifyDate(){
		return modifyDate;
	}
	public void setDelFlag(String delFlag){
		this.delFlag=delFlag;
	}
	public String getDelFlag(){
		return delFlag;
	}
	public void setDataVersion(Long dataVersion){
		this.dataVersion=dataVersion;
	}
	public Long getDataVersion(){
		return dataVersion;
	}
	public void setSignReturnReason(String signReturnReason){
		this.signReturnReason=signReturnReason;
	}
	public String getSignReturnReason(){
		return signReturnReason;
	}
	public void setSignUser(String signUser){
		this.signUser=signUser;
	}
	public String getSignUser(){
		return signUser;
	}
	public void setSignDate(Timestamp signDate){
		this.signDate=signDate;
	}
	public Timestamp getSignDate(){
		return signDate;
	}
	public void setOutSource(String outSource){
		this.outSource=outSource;
	}
	public String getOutSource(){
		return outSource;
	}
	/**
	 * The class gives arg1 through arg10 no meaning of its own; what goes in each slot is decided
	 * entirely by the code that fills and reads them.
	 */
	public void setArg1(String arg1){
		this.arg1=arg1;
	}
	public String getArg1(){
		return arg1;
	}
	public void setArg2(String arg2){
		this.arg2=arg2;
	}
	public String getArg2(){
		return arg2;
	}
	public void setArg3(String arg3){
		this.arg3=arg3;
	}
	public String getArg3(){
		return arg3;
	}
	public void setArg4(String arg4){
		this.arg4=arg4;
	}
	public String getArg4(){
		return arg4;
	}
	public void setArg5(String arg5){
		this.arg5=arg5;
	}
	public String getArg5(){
		return arg5;
	}
	public void setArg6(String arg6){
		this.arg6=arg6;
	}
	public String getArg6(){
		return arg6;
	}
	public void setArg7(String arg7){
		this.arg7=arg7;
	}
	public String getArg7(){
		return arg7;
	}
	public void setArg8(String arg8){
		this.arg8=arg8;
	}
	public String getArg8(){
		return arg8;
	}
	public void setArg9(String arg9){
		this.arg9=arg9;
	}
	public String getArg9(){
		return arg9;
	}
	public void setArg10(String arg10){
		this.arg10=arg10;
	}
	public String getArg10(){
		return arg10;
	}
	/**
	 * Nothing here ties this name to createUser (or modifyUserRealName to modifyUser), so each
	 * pair must be set together by the caller to stay consistent.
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
	 * Delegates to EntityHelp.voEquals with both objects. equals and hashCode must keep delegating
	 * as a pair so that records counted as equal also hash alike in sets and maps.
	 */
	public boolean equals(Object paramObject) {
        return EntityHelp.voEquals(this, paramObject);
    }
	
	public int hashCode() {
        return EntityHelp.voHashCode(this);    
    }
	
	/**
	 * The class does not implement Cloneable and never calls super.clone(), so the copy comes only
	 * from EntityHelp.voClone; the declared return type is Object, so callers must cast the
	 * result.
	 */
	public Object clone() {
        return EntityHelp.voClone(this);
    }
	
	/**
	 * Object.toString builds its text from the class name, '@' and the hex form of hashCode().
	 * Because hashCode is overridden to use voHashCode, that prefix follows the helper's hash
	 * rather than object identity. The field text from voToString then follows a colon.
	 */
	public String toString() {
        StringBuilder buffer = new StringBuilder();
        buffer.append(super.toString());
        buffer.append(":").append(EntityHelp.voToString(this));
        return buffer.toString();
    }
}
