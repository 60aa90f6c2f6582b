/*
 * Serializable bean of thirteen properties, including a list of FileUploadDetail and a separate
 * fileCount, each behind a plain getter and setter. Equality, hashing, cloning and the text form
 * are handed to EntityHelp, so the class keeps no rule linking its fields.
 */
package com.calronix.ybt.basefeature.entity;

import com.calronix.common.tools.base.utils.EntityHelp;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.List;

/**
 * 文件上传主信息
 */
public class FileUploadMain implements Serializable{
	private Long id;
	private String functionType;
	private String businessKeyId;
	/**
	 * customizationMainId is a bare Long id, not a CustomizationMain reference.
	 */
	private Long customizationMainId;
	private String processStatus;
	/**
	 * fileCount is stored on its own and never derived from details, so the two can disagree
	 * unless the caller keeps them in step; e.g. setting three details leaves fileCount null.
	 */
	private Integer fileCount;
	/**
	 * setDetails stores the caller's list itself, so later changes to that list show through
	 * getDetails.
	 */
	private List<FileUploadDetail> details;
	private String createUser;
	private Timestamp createDate;
	private String modifyUser;
	private Timestamp modifyDate;
	private String delFlag;
	private Long dataVersion;

	public void setId(Long id) {
		this.id = id;
	}
	public Long getId() {
		return this.id;
	}
	public void setFunctionType(String functionType) {
		this.functionType = functionType;
	}
	public String getFunctionType() {
		return this.functionType;
	}
	public void setBusinessKeyId(String businessKeyId) {
		this.businessKeyId = businessKeyId;
	}
	public String getBusinessKeyId() {
		return this.businessKeyId;
	}
	public void setCustomizationMainId(Long customizationMainId) {
		this.customizationMainId = customizationMainId;
	}
	public Long getCustomizationMainId() {
		return this.customizationMainId;
	}
	public void setProcessStatus(String processStatus) {
		this.processStatus = processStatus;
	}
	public String getProcessStatus() {
		return this.processStatus;
	}
	public void setFileCount(Integer fileCount) {
		this.fileCount = fileCount;
	}
	public Integer getFileCount() {
		return this.fileCount;
	}
	public void setDetails(List<FileUploadDetail> details) {
		this.details = details;
	}
	public List<FileUploadDetail> getDetails() {
		return this.details;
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
	 * equals and hashCode are delegated together; whether details count toward them is decided in
	 * EntityHelp.
	 */
	@Override
	public boolean equals(Object other){
		return EntityHelp.voEquals(this,other);
	}

	@Override
	public int hashCode(){
		return EntityHelp.voHashCode(this);
	}

	@Override
	public Object clone(){
		return EntityHelp.voClone(this);
	}

	/**
	 * Object.toString supplies the prefix using the overridden hashCode.
	 */
	@Override
	public String toString(){
		return super.toString() + ":" + EntityHelp.voToString(this);
	}
}
