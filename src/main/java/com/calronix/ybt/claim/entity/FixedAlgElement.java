/*
 * Describes one element within a rule set. It records which element it is, how its content is
 * applied, its value and share, and which algorithm row and rule code it links to, with the rule
 * and content names copied in alongside. Accessors only store and return fields, and equality,
 * hashing, cloning and text go to EntityHelp.
 */
package com.calronix.ybt.claim.entity;

import com.calronix.common.tools.base.utils.EntityHelp;

import java.math.BigDecimal;

/**
 * Unlike CompensatePolicy and GroupInsuranceAlgorithm, this class does not implement Serializable,
 * so it cannot go through Java serialization as it stands.
 */
public class FixedAlgElement {
	private Long id;
	/**
	 * ruleSetId, elementId and groupInAlId are primitive long, so an unset value reads as 0 and
	 * cannot be told apart from a real 0. id is a Long and can be null.
	 */
	private long ruleSetId;// 规则集Id
	private long elementId;// 要素Id
	private String elementName;// 要素名字
	private String elementType;// 要素类型 保单要素，微观要素
	private String elementContentType;// 要素内容类型 1:要素值法 2：要素比例法 3：固定赔偿法

	/**
	 * elementValue is kept as text and elementSetValue as BigDecimal; neither is parsed or checked
	 * against elementContentType here.
	 */
	private String elementValue;// 要素内容的值
	/**
	 * sequence is a boxed Integer, so it may be null, and nothing here keeps it within the values
	 * listed beside it.
	 */
	private Integer sequence;// 要素的时间项 1:当前计算结果2:前1次计算结果3:前2次计算结果大于3次的用3===N次计算结果

	private long groupInAlId;// 团险算法表ID
	private String arithmeticCode;// 规则编码

	private BigDecimal elementSetValue;//要素分摊百分比
	private String elementContent;//要素内容名字（冗余）
	private String ruleName;//规则名字（冗余）
	
	
	public String getRuleName() {
		return ruleName;
	}

	public void setRuleName(String ruleName) {
		this.ruleName = ruleName;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public long getRuleSetId() {
		return ruleSetId;
	}

	public void setRuleSetId(long ruleSetId) {
		this.ruleSetId = ruleSetId;
	}

	public long getElementId() {
		return elementId;
	}

	public void setElementId(long elementId) {
		this.elementId = elementId;
	}

	public String getElementValue() {
		return elementValue;
	}

	public void setElementValue(String elementValue) {
		this.elementValue = elementValue;
	}

	public long getGroupInAlId() {
		return groupInAlId;
	}

	public void setGroupInAlId(long groupInAlId) {
		this.groupInAlId = groupInAlId;
	}

	public String getArithmeticCode() {
		return arithmeticCode;
	}

	public void setArithmeticCode(String arithmeticCode) {
		this.arithmeticCode = arithmeticCode;
	}

	public String getElementName() {
		return elementName;
	}

	public void setElementName(String elementName) {
		this.elementName = elementName;
	}

	public String getElementType() {
		return elementType;
	}

	public void setElementType(String elementType) {
		this.elementType = elementType;
	}

	public String getElementContentType() {
		return elementContentType;
	}

	public void setElementContentType(String elementContentType) {
		this.elementContentType = elementContentType;
	}

	public String getElementContent() {
		return elementContent;
	}

	public void setElementContent(String elementContent) {
		this.elementContent = elementContent;
	}

	public Integer getSequence() {
		return sequence;
	}

	public void setSequence(Integer sequence) {
		this.sequence = sequence;
	}

	public BigDecimal getElementSetValue() {
		return elementSetValue;
	}

	public void setElementSetValue(BigDecimal elementSetValue) {
		this.elementSetValue = elementSetValue;
	}

	
	@Override
	public boolean equals(Object object) {
		return EntityHelp.voEquals(this, object);
	}

	@Override
	public int hashCode() {
		return EntityHelp.voHashCode(this);
	}

	@Override
	public Object clone() {
		return EntityHelp.voClone(this);
	}

	@Override
	public String toString() {
		return super.toString() + ":" + EntityHelp.voToString(this);
	}
}
