/*
 * Serializable bean of eleven properties: Long id, fileUploadMainId, recordCount and dataVersion,
 * two Timestamps, and String names, path, result and flag, each behind a plain getter and setter.
 * equals, hashCode, clone and toString are handed to EntityHelp.
 */
package com.calronix.ybt.basefeature.entity;

import com.calronix.common.tools.base.utils.EntityHelp;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * 上传文件明细
 */
public class FileUploadDetail implements Serializable{
	private Long id;
	/**
	 * fileUploadMainId is a bare Long with no object reference, so this bean never points back to
	 * a FileUploadMain instance.
	 */
	private Long fileUploadMainId;
	private String originalFileName;
	private String storageFileName;
	private String relativePath;
	/**
	 * recordCount is boxed, so it is null until set, which is not the same as a count of 0.
	 */
	private Long recordCount;
	private String processResult;
	/**
	 * The Timestamp setters keep the caller's mutable object rather than a copy.
	 */
	private Timestamp createDate;
	private Timestamp modifyDate;
	private String delFlag;
	private Long dataVersion;

	public void setId(Long id) {
		this.id = id;
	}
	public Long getId() {
		return this.id;
	}
	public void setFileUploadMainId(Long fileUploadMainId) {
		this.fileUploadMainId = fileUploadMainId;
	}
	public Long getFileUploadMainId() {
		return this.fileUploadMainId;
	}
	public void setOriginalFileName(String originalFileName) {
		this.originalFileName = originalFileName;
	}
	public String getOriginalFileName() {
		return this.originalFileName;
	}
	public void setStorageFileName(String storageFileName) {
		this.storageFileName = storageFileName;
	}
	public String getStorageFileName() {
		return this.storageFileName;
	}
	public void setRelativePath(String relativePath) {
		this.relativePath = relativePath;
	}
	public String getRelativePath() {
		return this.relativePath;
	}
	public void setRecordCount(Long recordCount) {
		this.recordCount = recordCount;
	}
	public Long getRecordCount() {
		return this.recordCount;
	}
	public void setProcessResult(String processResult) {
		this.processResult = processResult;
	}
	public String getProcessResult() {
		return this.processResult;
	}
	public void setCreateDate(Timestamp createDate) {
		this.createDate = createDate;
	}
	public Timestamp getCreateDate() {
		return this.createDate;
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
	 * equals and hashCode both go to EntityHelp and must agree there for sets and maps to find
	 * equal beans.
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
	 * The Object.toString prefix calls the overridden hashCode, so it shows the hex of
	 * EntityHelp.voHashCode.
	 */
	@Override
	public String toString(){
		return super.toString() + ":" + EntityHelp.voToString(this);
	}
}
