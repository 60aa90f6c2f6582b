/*
 * Records one page request as a message row: type, state, the request and response text, the error
 * text and stack error, the create and modify dates and users, a delete flag, a version number and
 * a key message. Accessors only read and write the fields. Equality, hashing, copying and text
 * form are delegated to EntityHelp.
 */
package com.calronix.ybt.claim.entity;

import com.calronix.common.tools.base.utils.EntityHelp;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * 页面请求信息表
 *
 */
public class QueryMessage implements Serializable{
	/**
	 * Fixed version, so changing fields does not alter the serialization version.
	 */
	private static final long serialVersionUID = 1L;
	/** id */
	private Long id;
	/** 消息类型 */
	private String messageType;
	/** 状态 */
	private String state;
	/** 错误信息 */
	private String errorMessage;
	/** 请求信息 */
	private String requestMessage;
	/** 返回信息 */
	private String responseMessage;
	/** 创建日期 */
	private Timestamp createDate;
	/** 修改人 */
	private String modifyUser;
	/** 修改日期 */
	private Timestamp modifyDate;
	/** 数据状态 */
	private String delFlag;
	/** 乐观锁 */
	private Long dataVersion;
	/** 关键信息 */
	private String keyMessage;
	/** 调用堆栈错误信息 */
	private Object stackError;
	/** 创建人 */
	private String createUserRealName;
	/** 修改人 */
	private String modifyUserRealName;
	
	public void setId (Long id) {
		this.id = id;
	}
	public Long getId () {
		return id;
	}
	
	public void setMessageType (String messageType) {
		this.messageType = messageType;
	}
	public String getMessageType () {
		return messageType;
	}
	
	public void setState (String state) {
		this.state = state;
	}
	public String getState () {
		return state;
	}
	
	public void setErrorMessage (String errorMessage) {
		this.errorMessage = errorMessage;
	}
	public String getErrorMessage () {
		return errorMessage;
	}
	
	public void setRequestMessage (String requestMessage) {
		this.requestMessage = requestMessage;
	}
	public String getRequestMessage () {
		return requestMessage;
	}
	
	public void setResponseMessage (String responseMessage) {
		this.responseMessage = responseMessage;
	}
	public String getResponseMessage () {
		return responseMessage;
	}
	
	/**
	 * The setter stores the caller's Timestamp reference and the getter returns that same
	 * reference, so calling setTime on either one changes this record too.
	 */
	public void setCreateDate (Timestamp createDate) {
		this.createDate = createDate;
	}
	public Timestamp getCreateDate () {
		return createDate;
	}
	
	public void setModifyUser (String modifyUser) {
		this.modifyUser = modifyUser;
	}
	public String getModifyUser () {
		return modifyUser;
	}
	
	public void setModifyDate (Timestamp modifyDate) {
		this.modifyDate = modifyDate;
	}
	public Timestamp getModifyDate () {
		return modifyDate;
	}
	
	public void setDelFlag (String delFlag) {
		this.delFlag = delFlag;
	}
	public String getDelFlag () {
		return delFlag;
	}
	
	/**
	 * The version number is a boxed Long, so it is null until set; nothing in this class
	 * increments it.
	 */
	public void setDataVersion (Long dataVersion) {
		this.dataVersion = dataVersion;
	}
	public Long getDataVersion () {
		return dataVersion;
	}
	
	public void setKeyMessage (String keyMessage) {
		this.keyMessage = keyMessage;
	}
	public String getKeyMessage () {
		return keyMessage;
	}
	/**
	 * modifyUser and modifyUserRealName are separate fields with no sync between them, so setting
	 * one leaves the other as it was.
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
	 * equals and hashCode share the EntityHelp helpers and must change together.
	 */
	public boolean equals(Object other){
		return EntityHelp.voEquals(this, other);
	}
	
	public int hashCode(){
		return EntityHelp.voHashCode(this);
	}
	
	public Object clone(){
		return EntityHelp.voClone(this);
	}
	
	/**
	 * The output is the class name, '@', the EntityHelp hash in hex, ':' and the EntityHelp field
	 * text.
	 */
	public String toString(){
		return new StringBuilder().append(super.toString()).append(":").append(EntityHelp.voToString(this)).toString();	}
	/**
	 * The stack error is typed Object, so it can hold anything; Java serialization throws
	 * NotSerializableException if the value it holds is not Serializable.
	 */
	public Object getStackError() {
		return stackError;
	}
	public void setStackError(Object stackError) {
		this.stackError = stackError;
	}
}
