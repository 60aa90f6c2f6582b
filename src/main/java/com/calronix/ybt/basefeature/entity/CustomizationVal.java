/*
 * Serializable bean of ten properties: Long id, customizationId and dataVersion, two Timestamps,
 * and String content, names, remark and flag, each behind a plain getter and setter. equals,
 * hashCode, clone and toString go to EntityHelp.
 */
package com.calronix.ybt.basefeature.entity;

import com.calronix.common.tools.base.utils.EntityHelp;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * 定制化校验规则
 */
public class CustomizationVal implements Serializable{
	/**
	 * Boxed Long fields read null until set; unboxing one before then throws NullPointerException.
	 */
	private Long id;
	private Long customizationId;
	private String content;
	private String contentNntityName;
	private String contentDbName;
	private String remark;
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
	public void setCustomizationId(Long customizationId) {
		this.customizationId = customizationId;
	}
	public Long getCustomizationId() {
		return this.customizationId;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public String getContent() {
		return this.content;
	}
	/**
	 * Bean tools see this property as contentNntityName, exactly as the getter and setter spell
	 * it.
	 */
	public void setContentNntityName(String contentNntityName) {
		this.contentNntityName = contentNntityName;
	}
	public String getContentNntityName() {
		return this.contentNntityName;
	}
	public void setContentDbName(String contentDbName) {
		this.contentDbName = contentDbName;
	}
	public String getContentDbName() {
		return this.contentDbName;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public String getRemark() {
		return this.remark;
	}
	/**
	 * createDate and modifyDate keep the caller's mutable Timestamp, not a copy.
	 */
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
	 * equals and hashCode delegate to EntityHelp as a pair and must stay consistent there.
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
	 * The prefix from Object.toString uses the overridden hashCode.
	 */
	@Override
	public String toString(){
		return super.toString() + ":" + EntityHelp.voToString(this);
	}
}
