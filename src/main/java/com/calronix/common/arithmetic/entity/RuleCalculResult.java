package com.calronix.common.arithmetic.entity;

import com.calronix.common.tools.base.utils.EntityHelp;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * 规则运算结果信息
 */
public class RuleCalculResult implements Serializable {

	/**
	 * Fixed at 1L; changing it makes results serialized under the old value fail to deserialize
	 * with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	private Long sequence;
	
	private String ruleName;
	
	private String ruleCode;
	
	private String judgeContent;
	
	/**
	 * Boxed, so it can be null as well as true or false; unboxing it into a boolean while null
	 * throws NullPointerException.
	 */
	private Boolean judgeResult;
	
	private String judgeContentResolve;
	
	/**
	 * The list setters and getters keep the caller's list object itself, so later edits to that
	 * list show up in this result.
	 */
	private List<FormulaComputeResult> formulaCalculResults;
	
	private List<ElementsResult> elementsCalculResults;
	
	private List<RuleMidOutput> midOutputResults;
	
	/**
	 * BigDecimal.equals counts scale, so 1.0 and 1.00 differ if these amounts are compared with
	 * equals; compareTo treats them as equal.
	 */
	private BigDecimal compeuteResult;
	
	private BigDecimal claimResult;
	
	private String compensateInformation;
	
	private String compensateDetailInformation;

	/**
	 * @return the sequence
	 */
	public Long getSequence() {
		return sequence;
	}

	/**
	 * @param sequence the sequence to set
	 */
	public void setSequence( Long sequence ) {
		this.sequence = sequence;
	}

	/**
	 * @return the ruleName
	 */
	public String getRuleName() {
		return ruleName;
	}

	/**
	 * @param ruleName the ruleName to set
	 */
	public void setRuleName( String ruleName ) {
		this.ruleName = ruleName;
	}

	/**
	 * @return the ruleCode
	 */
	public String getRuleCode() {
		return ruleCode;
	}

	/**
	 * @param ruleCode the ruleCode to set
	 */
	public void setRuleCode( String ruleCode ) {
		this.ruleCode = ruleCode;
	}

	
	/**
	 * @return the judgeContent
	 */
	public String getJudgeContent() {
		return judgeContent;
	}

	/**
	 * @param judgeContent the judgeContent to set
	 */
	public void setJudgeContent( String judgeContent ) {
		this.judgeContent = judgeContent;
	}

	/**
	 * @return the judgeContentResolve
	 */
	public String getJudgeContentResolve() {
		return judgeContentResolve;
	}

	/**
	 * @param judgeContentResolve the judgeContentResolve to set
	 */
	public void setJudgeContentResolve( String judgeContentResolve ) {
		this.judgeContentResolve = judgeContentResolve;
	}

	/**
	 * @return the formulaCalculResults
	 */
	public List<FormulaComputeResult> getFormulaCalculResults() {
		return formulaCalculResults;
	}

	/**
	 * @param formulaCalculResults the formulaCalculResults to set
	 */
	public void setFormulaCalculResults( List<FormulaComputeResult> formulaCalculResults ) {
		this.formulaCalculResults = formulaCalculResults;
	}

	/**
	 * @return the elementsCalculResults
	 */
	public List<ElementsResult> getElementsCalculResults() {
		return elementsCalculResults;
	}

	/**
	 * @return the judgeResult
	 */
	public Boolean getJudgeResult() {
		return judgeResult;
	}

	/**
	 * @param judgeResult the judgeResult to set
	 */
	public void setJudgeResult( Boolean judgeResult ) {
		this.judgeResult = judgeResult;
	}

	/**
	 * @param elementsCalculResults the elementsCalculResults to set
	 */
	public void setElementsCalculResults( List<ElementsResult> elementsCalculResults ) {
		this.elementsCalculResults = elementsCalculResults;
	}

	/**
	 * @return the midOutputResults
	 */
	public List<RuleMidOutput> getMidOutputResults() {
		return midOutputResults;
	}

	/**
	 * @param midOutputResults the midOutputResults to set
	 */
	public void setMidOutputResults( List<RuleMidOutput> midOutputResults ) {
		this.midOutputResults = midOutputResults;
	}

	/**
	 * @return the compeuteResult
	 */
	public BigDecimal getCompeuteResult() {
		return compeuteResult;
	}

	/**
	 * @param compeuteResult the compeuteResult to set
	 */
	public void setCompeuteResult( BigDecimal compeuteResult ) {
		this.compeuteResult = compeuteResult;
	}

	/**
	 * @return the compensateInformation
	 */
	public String getCompensateInformation() {
		return compensateInformation;
	}

	/**
	 * @param compensateInformation the compensateInformation to set
	 */
	public void setCompensateInformation( String compensateInformation ) {
		this.compensateInformation = compensateInformation;
	}

	/**
	 * @return the compensateDetailInformation
	 */
	public String getCompensateDetailInformation() {
		return compensateDetailInformation;
	}

	/**
	 * @param compensateDetailInformation the compensateDetailInformation to set
	 */
	public void setCompensateDetailInformation( String compensateDetailInformation ) {
		this.compensateDetailInformation = compensateDetailInformation;
	}

	/**
	 * @return the claimResult
	 */
	public BigDecimal getClaimResult() {
		return claimResult;
	}

	/**
	 * @param claimResult the claimResult to set
	 */
	public void setClaimResult( BigDecimal claimResult ) {
		this.claimResult = claimResult;
	}

	/**
	 * @return the serialversionuid
	 */
	public static long getSerialversionuid() {
		// Returns the serialVersionUID constant, so callers always get 1L.
		return serialVersionUID;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals( Object other ) {
		// Value equality and hashing both go through EntityHelp; change them together so
		// hash-based collections keep working.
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
