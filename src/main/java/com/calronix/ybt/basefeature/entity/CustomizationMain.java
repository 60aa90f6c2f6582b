/*
 * Serializable bean holding its own header fields plus two lists, details of CustomizationDetail
 * and productIds of ProductItem, all behind plain getters and setters. Equality, hashing, cloning
 * and the text form are handed to EntityHelp.
 */
package com.calronix.ybt.basefeature.entity;

import com.calronix.common.tools.base.utils.EntityHelp;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.List;

/**
 * 定制化主信息(导入模板)
 */
public class CustomizationMain implements Serializable{
	private Long id;
	private String characterNumber;
	private String characterName;
	private String customType;
	private String state;
	private String orgCode;
	private String remark;
	/**
	 * The list setters store the caller's list itself, so later adds or removals on that list show
	 * through the getters; a list that was never set reads as null.
	 */
	private List<CustomizationDetail> details;
	/**
	 * Both lists are serialized with the bean, element by element, so each element type must
	 * itself be serializable for that to succeed.
	 */
	private List<ProductItem> productIds;
	private String createUser;
	private Timestamp createDate;
	private String modifyUser;
	private Timestamp modifyDate;
	private String delFlag;
	/**
	 * dataVersion is boxed like id, so an unset version is null rather than 0.
	 */
	private Long dataVersion;

	public void setId(Long id) {
		this.id = id;
	}
	public Long getId() {
		return this.id;
	}
	public void setCharacterNumber(String characterNumber) {
		this.characterNumber = characterNumber;
	}
	public String getCharacterNumber() {
		return this.characterNumber;
	}
	public void setCharacterName(String characterName) {
		this.characterName = characterName;
	}
	public String getCharacterName() {
		return this.characterName;
	}
	public void setCustomType(String customType) {
		this.customType = customType;
	}
	public String getCustomType() {
		return this.customType;
	}
	public void setState(String state) {
		this.state = state;
	}
	public String getState() {
		return this.state;
	}
	public void setOrgCode(String orgCode) {
		this.orgCode = orgCode;
	}
	public String getOrgCode() {
		return this.orgCode;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public String getRemark() {
		return this.remark;
	}
	public void setDetails(List<CustomizationDetail> details) {
		this.details = details;
	}
	public List<CustomizationDetail> getDetails() {
		return this.details;
	}
	public void setProductIds(List<ProductItem> productIds) {
		this.productIds = productIds;
	}
	public List<ProductItem> getProductIds() {
		return this.productIds;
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
	 * equals and hashCode delegate to EntityHelp together; whether the two lists count toward them
	 * is decided there, not here.
	 */
	@Override
	public boolean equals(Object other){
		return EntityHelp.voEquals(this,other);
	}

	@Override
	public int hashCode(){
		return EntityHelp.voHashCode(this);
	}

	/**
	 * Whether the clone shares or copies the two lists is decided by EntityHelp.voClone.
	 */
	@Override
	public Object clone(){
		return EntityHelp.voClone(this);
	}

	/**
	 * Object.toString supplies the prefix and calls the overridden hashCode.
	 */
	@Override
	public String toString(){
		return super.toString() + ":" + EntityHelp.voToString(this);
	}
}
