/*
 * Links an algorithm id and an output item id to an element and its BigDecimal value, plus audit
 * fields and three display fields taken from the output item. The two-argument constructor builds
 * a key-only instance; the no-argument one leaves everything null so the setters can fill it.
 * Equality, hashing, copying and text form are delegated to EntityHelp.
 */
package com.calronix.common.arithmetic.entity;

import com.calronix.common.tools.base.utils.EntityHelp;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Timestamp;

/**
 * OutputItemQuota entity: the quota of one output item in one algorithm, taken from an element.
 */
public class OutputItemQuota implements Serializable {

	/**
	 * Fixed serial version, so new fields do not break reading older serialized forms.
	 */
	private static final long serialVersionUID = 1L;

	private Long id;
	private Long arithmeticId;
	private Long outputItemId;
	private Long elementId;
	private String elementName;
	private String elementType;
	/**
	 * BigDecimal value; compare it with compareTo, since equals also checks scale and treats 2.0
	 * and 2.00 as different.
	 */
	private BigDecimal elementValue;
	private String orgCode;
	private String createUser;
	/**
	 * Timestamp.equals returns false against a plain java.util.Date, so keep these as Timestamps
	 * when comparing.
	 */
	private Timestamp createDate;
	private String modifyUser;
	private Timestamp modifyDate;
	/** read from the output item */
	private String outputCode;
	/** read from the output item */
	private String outputName;
	/** read from the output item */
	private String includedTotalCostFlag;

	/**
	 * Written out because declaring the two-argument constructor removes the implicit no-argument
	 * one.
	 */
	public OutputItemQuota() {
	}

	/** Looks up or deletes the quota of an output item in an algorithm. */
	public OutputItemQuota(Long outputItemId, Long arithmeticId) {
		// Sets only these two keys; id, the element data, the audit fields and the output item
		// fields stay null.
		this.outputItemId = outputItemId;
		this.arithmeticId = arithmeticId;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getArithmeticId() {
		return arithmeticId;
	}

	public void setArithmeticId(Long arithmeticId) {
		this.arithmeticId = arithmeticId;
	}

	public Long getOutputItemId() {
		return outputItemId;
	}

	public void setOutputItemId(Long outputItemId) {
		this.outputItemId = outputItemId;
	}

	public Long getElementId() {
		return elementId;
	}

	public void setElementId(Long elementId) {
		this.elementId = elementId;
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

	public BigDecimal getElementValue() {
		return elementValue;
	}

	public void setElementValue(BigDecimal elementValue) {
		this.elementValue = elementValue;
	}

	public String getOrgCode() {
		return orgCode;
	}

	public void setOrgCode(String orgCode) {
		this.orgCode = orgCode;
	}

	public String getCreateUser() {
		return createUser;
	}

	public void setCreateUser(String createUser) {
		this.createUser = createUser;
	}

	public Timestamp getCreateDate() {
		return createDate;
	}

	public void setCreateDate(Timestamp createDate) {
		this.createDate = createDate;
	}

	public String getModifyUser() {
		return modifyUser;
	}

	public void setModifyUser(String modifyUser) {
		this.modifyUser = modifyUser;
	}

	public Timestamp getModifyDate() {
		return modifyDate;
	}

	public void setModifyDate(Timestamp modifyDate) {
		this.modifyDate = modifyDate;
	}

	public String getOutputCode() {
		return outputCode;
	}

	public void setOutputCode(String outputCode) {
		this.outputCode = outputCode;
	}

	public String getOutputName() {
		return outputName;
	}

	public void setOutputName(String outputName) {
		this.outputName = outputName;
	}

	public String getIncludedTotalCostFlag() {
		return includedTotalCostFlag;
	}

	public void setIncludedTotalCostFlag(String includedTotalCostFlag) {
		this.includedTotalCostFlag = includedTotalCostFlag;
	}

	/**
	 * equals and hashCode both go to EntityHelp and must stay paired.
	 */
	@Override
	public boolean equals(Object other) {
		return EntityHelp.voEquals(this, other);
	}

	@Override
	public int hashCode() {
		return EntityHelp.voHashCode(this);
	}

	/**
	 * Skips super.clone, so no Cloneable is needed; cast the result back to OutputItemQuota.
	 */
	@Override
	public Object clone() {
		return EntityHelp.voClone(this);
	}

	/**
	 * Class name, '@', the hex of the EntityHelp hash, then a colon and EntityHelp's field text.
	 */
	@Override
	public String toString() {
		return super.toString() + ":" + EntityHelp.voToString(this);
	}
}
