package com.calronix.common.arithmetic.entity;

import com.calronix.common.tools.base.utils.EntityHelp;

import java.io.Serializable;

/** RuleElement entity. */

public class RuleElement implements Serializable {

	// Fields

	private Long id;
	/**
	 * With the default constructor every field stays null until set; the two-argument constructor
	 * fills ruleSetId and elementId only.
	 */
	private Long ruleSetId;
	private Long elementId;
	/**
	 * A Double, unlike the BigDecimal amounts elsewhere in this package, so a value such as 0.1 is
	 * held as the nearest binary fraction.
	 */
	private Double elementValue;
	private Long sequence;
	private String elementName;
	private String elementContent;
	private String elementType;

	private String elementContentType;

	// Constructors

	/** default constructor */
	public RuleElement() {
	}

	/** constructor with rule set id and element id */
	public RuleElement(Long ruleId, Long elemetId) {
		// The argument named ruleId is stored as ruleSetId; there is no separate rule id field.
		this.ruleSetId = ruleId;
		this.elementId = elemetId;
	}

	// Property accessors

	/**
	 * @param id
	 *            the id to set
	 */
	public void setId(Long id) {
		this.id = id;
	}

	/**
	 * @return the id
	 */
	public Long getId() {
		return id;
	}

	/**
	 * @param ruleSetId
	 *            the ruleSetId to set
	 */
	public void setRuleSetId(Long ruleSetId) {
		this.ruleSetId = ruleSetId;
	}

	/**
	 * @return the ruleSetId
	 */
	public Long getRuleSetId() {
		return ruleSetId;
	}

	/**
	 * @param elementId
	 *            the elementId to set
	 */
	public void setElementId(Long elementId) {
		this.elementId = elementId;
	}

	/**
	 * @return the elementId
	 */
	public Long getElementId() {
		return elementId;
	}

	/**
	 * @return the elementContentType
	 */
	public String getElementContentType() {
		return elementContentType;
	}

	/**
	 * @param elementContentType
	 *            the elementContentType to set
	 */
	public void setElementContentType(String elementContentType) {
		this.elementContentType = elementContentType;
	}

	/**
	 * @param elementValue
	 *            the elementValue to set
	 */
	public void setElementValue(Double elementValue) {
		this.elementValue = elementValue;
	}

	/**
	 * @return the elementValue
	 */
	public Double getElementValue() {
		return elementValue;
	}

	/**
	 * @return the elementType
	 */
	public String getElementType() {
		return elementType;
	}

	/**
	 * @param elementType
	 *            the elementType to set
	 */
	public void setElementType(String elementType) {
		this.elementType = elementType;
	}



	/**
	 * @param sequence
	 *            the sequence to set
	 */
	public void setSequence( Long sequence ) {
		this.sequence = sequence;
	}

	/**
	 * @return the sequence
	 */
	public Long getSequence() {
		return sequence;
	}

	/**
	 * @param elementName
	 *            the elementName to set
	 */
	public void setElementName(String elementName) {
		this.elementName = elementName;
	}

	/**
	 * @return the elementName
	 */
	public String getElementName() {
		return elementName;
	}

	/**
	 * @param elementContent
	 *            the elementContent to set
	 */
	public void setElementContent( String elementContent ) {
		this.elementContent = elementContent;
	}

	/**
	 * @return the elementContent
	 */
	public String getElementContent() {
		return elementContent;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals( Object other ) {
		// equals and hashCode both delegate to EntityHelp; keep them paired so equal elements hash
		// alike.
		return EntityHelp.voEquals(this, other);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		return EntityHelp.voHashCode(this);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#clone()
	 */
	@Override
	public Object clone() {
		return EntityHelp.voClone(this);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		return super.toString() + ":" + EntityHelp.voToString(this);
	}

}
