package com.calronix.ybt.contract.entity;

import com.calronix.common.tools.base.utils.EntityHelp;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * This class is Serializable but declares no serialVersionUID, so the runtime computes one and any
 * change to the fields alters it.
 */
public class GroupCondtion implements Serializable {

	private Long id;
	
	private Long insureGroupId;

	private String expressionEn;

	private String expressionCn;

	private String expression;

	private String attributeIds;

	private String remark;

	private String orgCode;

	private String createUser;

	private Timestamp createDate;

	private String modifyUser;

	private Timestamp modifyDate;

	private String delFlag;

	private Long dataVersion;
	
	/**
	 * This field and planNumber have no column-style comment, unlike the fields above them.
	 */
	private Long conditionCount;
	
	private String planNumber;
	/**
	 * 设置 ID
	 **/
	public void setId(Long id) {
		this.id = id;
	}
	
	/**
	 * 获取 ConditionCount
	 * 
	 * @return ConditionCount
	 **/
	public Long getConditionCount() {
		return conditionCount;
	}
	
	/**
	 * 设置  ConditionCount
	 **/
	public void setConditionCount(Long conditionCount) {
		this.conditionCount = conditionCount;
	}
	
	/**
	 * 获取 ID
	 * 
	 * @return ID
	 **/
	public Long getId() {
		return id;
	}

	public String getPlanNumber() {
		return planNumber;
	}

	public void setPlanNumber(String planNumber) {
		this.planNumber = planNumber;
	}

	/**
	 * 设置 INSURE_GROUP_ID
	 **/
	public void setInsureGroupId(Long insureGroupId) {
		this.insureGroupId = insureGroupId;
	}

	/**
	 * 获取 INSURE_GROUP_ID
	 * 
	 * @return INSURE_GROUP_ID
	 **/
	public Long getInsureGroupId() {
		return insureGroupId;
	}

	/**
	 * 设置 EXPRESSION_EN
	 **/
	public void setExpressionEn(String expressionEn) {
		this.expressionEn = expressionEn;
	}

	/**
	 * 获取 EXPRESSION_EN
	 * 
	 * @return EXPRESSION_EN
	 **/
	public String getExpressionEn() {
		return expressionEn;
	}

	/**
	 * 设置 EXPRESSION_CN
	 **/
	public void setExpressionCn(String expressionCn) {
		this.expressionCn = expressionCn;
	}

	/**
	 * 获取 EXPRESSION_CN
	 * 
	 * @return EXPRESSION_CN
	 **/
	public String getExpressionCn() {
		return expressionCn;
	}

	/**
	 * 设置 EXPRESSION
	 **/
	public void setExpression(String expression) {
		this.expression = expression;
	}

	/**
	 * 获取 EXPRESSION
	 * 
	 * @return EXPRESSION
	 **/
	public String getExpression() {
		return expression;
	}

	/**
	 * 设置 ATTRIBUTE_IDS
	 **/
	public void setAttributeIds(String attributeIds) {
		this.attributeIds = attributeIds;
	}

	/**
	 * 获取 ATTRIBUTE_IDS
	 * 
	 * @return ATTRIBUTE_IDS
	 **/
	public String getAttributeIds() {
		return attributeIds;
	}

	/**
	 * 设置 REMARK
	 **/
	public void setRemark(String remark) {
		this.remark = remark;
	}

	/**
	 * 获取 REMARK
	 * 
	 * @return REMARK
	 **/
	public String getRemark() {
		return remark;
	}

	/**
	 * 设置 ORG_CODE
	 **/
	public void setOrgCode(String orgCode) {
		this.orgCode = orgCode;
	}

	/**
	 * 获取 ORG_CODE
	 * 
	 * @return ORG_CODE
	 **/
	public String getOrgCode() {
		return orgCode;
	}

	/**
	 * 设置 CREATE_USER
	 **/
	public void setCreateUser(String createUser) {
		this.createUser = createUser;
	}

	/**
	 * 获取 CREATE_USER
	 * 
	 * @return CREATE_USER
	 **/
	public String getCreateUser() {
		return createUser;
	}

	/**
	 * 设置 CREATE_DATE
	 **/
	public void setCreateDate(Timestamp createDate) {
		this.createDate = createDate;
	}

	/**
	 * 获取 CREATE_DATE
	 * 
	 * @return CREATE_DATE
	 **/
	public Timestamp getCreateDate() {
		return createDate;
	}

	/**
	 * 设置 MODIFY_USER
	 **/
	public void setModifyUser(String modifyUser) {
		this.modifyUser = modifyUser;
	}

	/**
	 * 获取 MODIFY_USER
	 * 
	 * @return MODIFY_USER
	 **/
	public String getModifyUser() {
		return modifyUser;
	}

	/**
	 * 设置 MODIFY_DATE
	 **/
	public void setModifyDate(Timestamp modifyDate) {
		this.modifyDate = modifyDate;
	}

	/**
	 * 获取 MODIFY_DATE
	 * 
	 * @return MODIFY_DATE
	 **/
	public Timestamp getModifyDate() {
		return modifyDate;
	}

	/**
	 * 设置 DEL_FLAG
	 **/
	public void setDelFlag(String delFlag) {
		this.delFlag = delFlag;
	}

	/**
	 * 获取 DEL_FLAG
	 * 
	 * @return DEL_FLAG
	 **/
	public String getDelFlag() {
		return delFlag;
	}

	/**
	 * 设置 DATA_VERSION
	 **/
	public void setDataVersion(Long dataVersion) {
		this.dataVersion = dataVersion;
	}

	/**
	 * 获取 DATA_VERSION
	 * 
	 * @return DATA_VERSION
	 **/
	public Long getDataVersion() {
		return dataVersion;
	}

	/**
	 * Equality, hashing and cloning are all delegated to EntityHelp, so these three must stay
	 * consistent with each other through that helper.
	 */
	public boolean equals(Object other) {
		return EntityHelp.voEquals(this, other);
	}

	public int hashCode() {
		return EntityHelp.voHashCode(this);
	}

	/**
	 * This does not call super.clone and the class does not implement Cloneable; the copy comes
	 * entirely from EntityHelp.voClone.
	 */
	public Object clone() {
		return EntityHelp.voClone(this);
	}

	/**
	 * 输出VO对象的字符串表示
	 */
	public String toString() {
		// The output starts with Object.toString, the class name and identity hash, so two equal
		// instances still print different text.
		return super.toString() + ":" + EntityHelp.voToString(this);
	}

}
