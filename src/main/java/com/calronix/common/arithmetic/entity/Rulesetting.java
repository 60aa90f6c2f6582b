/*
 * Holds one rule element setting as a serializable bean. It records what the element is (name,
 * code, type, content and content type), where it comes from (flag, system, organisation), its
 * approval and audit trail, and the arithmetic and rule set it belongs to. Plain getters and
 * setters read and write every field with no checks. Equality, hashing, copying and the text form
 * are all passed to EntityHelp's vo helpers.
 */
package com.calronix.common.arithmetic.entity;

import com.calronix.common.tools.base.utils.EntityHelp;

import java.io.Serializable;
import java.util.Date;

/**
 * 
 * 规则要素设置
 * 
 */
public class Rulesetting implements Serializable {

	/**
	 * Id
	 */
	private Long id;

	/** 要素名称 */
	private String elementName;
	/** 要素代码 */
	private String elementCode;
	/** 要素类型 */
	private String elementType;
	/** 要素内容 */
	private String elementContent;

	/** 要素内容修改暂存 */
	private String tempElementContent;

	/**
	 * 要素内容类型 0(默认)BigDecimal 1String 2Boolean
	 * 
	 */
	private String elementContentType;
	/** 所属系统 */
	private String systemName;
	/** 要素标识 SQL类型传1，固定值传3,接口输入传4 */
	private String elementFlag;
	/** 要素状态 */
	private String elementState;
	/** 所属组织 */
	private String orgCode;
	/** 备注 */
	private String remark;
	/** 自定义审批名称 */
	private String appoveName;
	/** 创建者 */
	private String createUser;
	/** 创建时间 */
	private Date createDate;
	/** 最后更新者 */
	private String modifyUser;
	/** 最后更新时间 */
	private Date modifyDate;
	/** 删除标志 */
	private String delFlag;
	/** 数据版本 */
	private Long dataVersion;
	/** 审批时间 */
	private Date aproveTime;
	/** 审批意见 */
	private String aproveOpinion;
	/** 要素值 */
	private String elementValue;

	/**
	 * Unlike id, this is a String, and getRuleElementId and setRuleElementId pass it through
	 * untouched.
	 */
	private String ruleElementId;

	/** 算法id */
	private long arithmeticId;

	/** 规则id */
	private long ruleSetId;

	/**
	 * Leaves every reference field null and leaves arithmeticId and ruleSetId at 0, because those
	 * two are primitive longs.
	 */
	public Rulesetting() {
		super();
	}

	/**
	 * Fills in only the two owner ids, the name and the type, and everything else stays null. For
	 * example, new Rulesetting(5, 9, name, type) gives getId() null and getArithmeticId() 5.
	 */
	public Rulesetting(long arithmeticId, long ruleSetId, String elementName, String elementType) {
		this.arithmeticId = arithmeticId;
		this.ruleSetId = ruleSetId;
		this.elementName = elementName;
		this.elementType = elementType;
	}

	public void setId(Long id) {
		this.id = id;
	}

	/**
	 * elementContent and tempElementContent are independent fields, and neither accessor copies
	 * one into the other. An edit held here takes effect only through an explicit
	 * setElementContent call.
	 */
	public String getTempElementContent() {
		return tempElementContent;
	}

	public void setTempElementContent(String tempElementContent) {
		this.tempElementContent = tempElementContent;
	}

	/**
	 * Returns 0, never null, when the value was never set, because the field is a primitive long.
	 */
	public long getArithmeticId() {
		return arithmeticId;
	}

	public void setArithmeticId(long arithmeticId) {
		this.arithmeticId = arithmeticId;
	}

	public long getRuleSetId() {
		return ruleSetId;
	}

	public void setRuleSetId(long ruleSetId) {
		this.ruleSetId = ruleSetId;
	}

	public String getElementValue() {
		return elementValue;
	}

	public void setElementValue(String elementValue) {
		this.elementValue = elementValue;
	}

	public String getRuleElementId() {
		return ruleElementId;
	}

	public void setRuleElementId(String ruleElementId) {
		this.ruleElementId = ruleElementId;
	}

	public Long getId() {
		return this.id;
	}

	public void setElementName(String elementName) {
		this.elementName = elementName;
	}

	public String getElementName() {
		return this.elementName;
	}

	public void setElementCode(String elementCode) {
		this.elementCode = elementCode;
	}

	public String getElementCode() {
		return this.elementCode;
	}

	public void setElementType(String elementType) {
		this.elementType = elementType;
	}

	public String getElementType() {
		return this.elementType;
	}

	public void setElementContent(String elementContent) {
		this.elementContent = elementContent;
	}

	public String getElementContent() {
		return this.elementContent;
	}

	/**
	 * Accepts any string. The field's Javadoc lists 0 for BigDecimal (the default), 1 for String
	 * and 2 for Boolean, the same codes as ComputeConstants.ELEMENT_CONTENT_TYPE_*.
	 */
	public void setElementContentType(String elementContentType) {
		this.elementContentType = elementContentType;
	}

	public String getElementContentType() {
		return this.elementContentType;
	}

	public void setSystemName(String systemName) {
		this.systemName = systemName;
	}

	public String getSystemName() {
		return this.systemName;
	}

	/**
	 * Nothing is checked here. The field's Javadoc gives 1 for SQL, 3 for a fixed value and 4 for
	 * interface input, matching ComputeConstants.ELEMENT_TYPE_FROM_SQL, _FIXED and _INPUT.
	 */
	public void setElementFlag(String elementFlag) {
		this.elementFlag = elementFlag;
	}

	public String getElementFlag() {
		return this.elementFlag;
	}

	public void setElementState(String elementState) {
		this.elementState = elementState;
	}

	public String getElementState() {
		return this.elementState;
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

	public void setAppoveName(String appoveName) {
		this.appoveName = appoveName;
	}

	public String getAppoveName() {
		return this.appoveName;
	}

	public void setCreateUser(String createUser) {
		this.createUser = createUser;
	}

	public String getCreateUser() {
		return this.createUser;
	}

	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}

	public Date getCreateDate() {
		return this.createDate;
	}

	public void setModifyUser(String modifyUser) {
		this.modifyUser = modifyUser;
	}

	public String getModifyUser() {
		return this.modifyUser;
	}

	public void setModifyDate(Date modifyDate) {
		this.modifyDate = modifyDate;
	}

	public Date getModifyDate() {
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

	public void setAproveTime(Date aproveTime) {
		this.aproveTime = aproveTime;
	}

	public Date getAproveTime() {
		return this.aproveTime;
	}

	public void setAproveOpinion(String aproveOpinion) {
		this.aproveOpinion = aproveOpinion;
	}

	public String getAproveOpinion() {
		return this.aproveOpinion;
	}

	/**
	 * overwrite Object's equals method
	 */
	@Override
	public boolean equals(Object obj) {
		// Passes the comparison entirely to EntityHelp.voEquals. Keep it paired with hashCode
		// below, because hash-based collections need equal objects to hash alike.
		return EntityHelp.voEquals(this, obj);
	}

	/**
	 * overwrite Object's hashCode method
	 */
	@Override
	public int hashCode() {
		return EntityHelp.voHashCode(this);
	}

	/**
	 * overwrite Object's clone method
	 */
	@Override
	public Object clone() {
		// Does not call super.clone, so Cloneable plays no part. The copy is whatever
		// EntityHelp.voClone returns, and callers must cast the Object result.
		return EntityHelp.voClone(this);
	}

	/**
	 * overwrite Object's toString method
	 */
	@Override
	public String toString() {
		// super.toString here is Object.toString, which gives the class name, '@' and the hex of
		// hashCode(). Because hashCode is overridden, the prefix carries voHashCode's value: a
		// hash of 255 gives ...Rulesetting@ff: followed by voToString's text.
		return super.toString() + ":" + EntityHelp.voToString(this);
	}

}
