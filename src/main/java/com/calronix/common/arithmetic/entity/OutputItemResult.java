/*
 * Carries one output item's computed figures: code, name and total-cost flag, two BigDecimal
 * amounts and two text fields. Setters only assign; equality, hashing, copying and text form go to
 * EntityHelp.
 */
package com.calronix.common.arithmetic.entity;

import com.calronix.common.tools.base.utils.EntityHelp;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * OutputItemResult entity: what one output item sums up over the rules of a computation.
 */
public class OutputItemResult implements Serializable {

	/**
	 * Fixed serial version, so added fields keep old serialized forms readable.
	 */
	private static final long serialVersionUID = 1L;

	private String outputCode;
	private String outputName;
	private String includedTotalCostFlag;
	/**
	 * BigDecimal amounts; compare them with compareTo, because equals treats 3.0 and 3.00 as
	 * different.
	 */
	private BigDecimal compeuteResult;
	private BigDecimal claimResult;
	/**
	 * Plain strings stored as given; nothing here builds or limits their text.
	 */
	private String compensateInformation;
	private String compensateDetailInformation;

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

	public BigDecimal getCompeuteResult() {
		return compeuteResult;
	}

	public void setCompeuteResult(BigDecimal compeuteResult) {
		this.compeuteResult = compeuteResult;
	}

	public BigDecimal getClaimResult() {
		return claimResult;
	}

	public void setClaimResult(BigDecimal claimResult) {
		this.claimResult = claimResult;
	}

	public String getCompensateInformation() {
		return compensateInformation;
	}

	public void setCompensateInformation(String compensateInformation) {
		this.compensateInformation = compensateInformation;
	}

	public String getCompensateDetailInformation() {
		return compensateDetailInformation;
	}

	public void setCompensateDetailInformation(String compensateDetailInformation) {
		this.compensateDetailInformation = compensateDetailInformation;
	}

	/**
	 * equals and hashCode both go to EntityHelp; keep them paired.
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
	 * No super.clone call, so the class needs no Cloneable.
	 */
	@Override
	public Object clone() {
		return EntityHelp.voClone(this);
	}

	/**
	 * Class name, '@' and the hex of the EntityHelp hash, then a colon and the field text.
	 */
	@Override
	public String toString() {
		return super.toString() + ":" + EntityHelp.voToString(this);
	}
}
