package com.calronix.common.arithmetic.entity;

import com.calronix.common.tools.base.utils.EntityHelp;

import java.io.Serializable;

/**
 * RuleInsuranceFormula entity.
 */

public class RuleInsuranceFormula implements Serializable {

	// Fields

	private Long id;
	/**
	 * Pairs one insurance formula id with one rule id. There is no explicit constructor, so id and
	 * both links start null.
	 */
	private Long insuranceFormulaId;
	private Long ruleId;

	/**
	 * @param id
	 *            the id to set
	 */
	public void setId( Long id ) {
		this.id = id;
	}

	/**
	 * @return the id
	 */
	public Long getId() {
		return id;
	}

	/**
	 * @param insuranceFormulaId
	 *            the insuranceFormulaId to set
	 */
	public void setInsuranceFormulaId( Long insuranceFormulaId ) {
		this.insuranceFormulaId = insuranceFormulaId;
	}

	/**
	 * @return the insuranceFormulaId
	 */
	public Long getInsuranceFormulaId() {
		return insuranceFormulaId;
	}

	/**
	 * @param ruleId
	 *            the ruleId to set
	 */
	public void setRuleId( Long ruleId ) {
		this.ruleId = ruleId;
	}

	/**
	 * @return the ruleId
	 */
	public Long getRuleId() {
		return ruleId;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals( Object other ) {
		// equals and hashCode share EntityHelp; changing only one can break hash-based
		// collections.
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
