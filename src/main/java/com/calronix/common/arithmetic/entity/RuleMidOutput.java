package com.calronix.common.arithmetic.entity;

import com.calronix.common.tools.base.utils.EntityHelp;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Timestamp;

/**
 * 定酬规则中间项输出
 */
public class RuleMidOutput implements Serializable{

	/** 1125246767636594825L */
	private static final long serialVersionUID = 1125246767636594825L;
	
	/**
	 * With the default constructor every boxed field starts null; the two-argument constructor
	 * fills ruleId and midOutputItemId only.
	 */
	private Long id;
	
	private Long midOutputItemId;
	
	private Long ruleId;
	
	private String formulaContent;
	
	private String createUser;

	private Timestamp createDate;

	private String modifyUser;

	private Timestamp modifyDate;

	private String delFlag;
	
	private String outputCode;
	
	private String outputName;
	
	/**
	 * This class does not implement Comparable, so ordering by orderNumber needs an explicit
	 * comparator that also handles a null orderNumber.
	 */
	private Long orderNumber;
	
	private String summaryType; //汇总类型
	
	private Long dataVersion;
	
	/**
	 * resultValue, summaryValue and count are plain holders; nothing here keeps summaryValue in
	 * step with resultValue or count.
	 */
	private BigDecimal resultValue;
	
	private String contentResolve;
	
	/**
	 * Boxed Integer, so a count that was never set is null rather than 0; incrementing it without
	 * a null check throws NullPointerException.
	 */
	private Integer count; //次数
	
	private BigDecimal summaryValue; //汇总值
	
	// Constructors

	/** default constructor */
	public RuleMidOutput() {
	}

	/** constructor with rule id and mid output item id */
	public RuleMidOutput(long ruleId, long midOutputId) {
		// The long arguments are boxed, so both ids are non-null afterwards. Argument order is
		// ruleId first, then the mid output item id.
		this.ruleId = ruleId;
		this.midOutputItemId = midOutputId;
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
	 * @return the contentResolve
	 */
	public String getContentResolve() {
		return contentResolve;
	}

	/**
	 * @param contentResolve the contentResolve to set
	 */
	public void setContentResolve( String contentResolve ) {
		this.contentResolve = contentResolve;
	}

	/**
	 * @return the resultValue
	 */
	public BigDecimal getResultValue() {
		return resultValue;
	}

	/**
	 * @param resultValue the resultValue to set
	 */
	public void setResultValue( BigDecimal resultValue ) {
		this.resultValue = resultValue;
	}

	/**
	 * @return the outputCode
	 */
	public String getOutputCode() {
		return outputCode;
	}

	/**
	 * @param outputCode the outputCode to set
	 */
	public void setOutputCode( String outputCode ) {
		this.outputCode = outputCode;
	}

	/**
	 * @return the outputName
	 */
	public String getOutputName() {
		return outputName;
	}

	/**
	 * @param outputName the outputName to set
	 */
	public void setOutputName( String outputName ) {
		this.outputName = outputName;
	}

	/**
	 * @return the summaryType
	 */
	public String getSummaryType() {
		return summaryType;
	}

	/**
	 * @param summaryType
	 *            the summaryType to set
	 */
	public void setSummaryType( String summaryType ) {
		this.summaryType = summaryType;
	}

	/**
	 * @return the id
	 */
	public Long getId() {
		return id;
	}

	/**
	 * @param midOutputItemId
	 *            the midOutputItemId to set
	 */
	public void setMidOutputItemId( Long midOutputItemId ) {
		this.midOutputItemId = midOutputItemId;
	}

	/**
	 * @return the midOutputItemId
	 */
	public Long getMidOutputItemId() {
		return midOutputItemId;
	}

	/**
	 * @return the orderNumber
	 */
	public Long getOrderNumber() {
		return orderNumber;
	}

	/**
	 * @param orderNumber
	 *            the orderNumber to set
	 */
	public void setOrderNumber( Long orderNumber ) {
		this.orderNumber = orderNumber;
	}

	/**
	 * @param ruleId
	 *            the ruleId to set
	 */
	public void setRuleId(Long ruleId) {
		this.ruleId = ruleId;
	}

	/**
	 * @return the ruleId
	 */
	public Long getRuleId() {
		return ruleId;
	}

	/**
	 * @param formulaContent
	 *            the formulaContent to set
	 */
	public void setFormulaContent(String formulaContent) {
		this.formulaContent = formulaContent;
	}

	/**
	 * @return the count
	 */
	public Integer getCount() {
		return count;
	}

	/**
	 * @param count the count to set
	 */
	public void setCount( Integer count ) {
		this.count = count;
	}

	/**
	 * @return the summaryValue
	 */
	public BigDecimal getSummaryValue() {
		return summaryValue;
	}

	/**
	 * @param summaryValue the summaryValue to set
	 */
	public void setSummaryValue( BigDecimal summaryValue ) {
		this.summaryValue = summaryValue;
	}

	/**
	 * @return the formulaContent
	 */
	public String getFormulaContent() {
		return formulaContent;
	}

	/**
	 * @param createUser
	 *            the createUser to set
	 */
	public void setCreateUser(String createUser) {
		this.createUser = createUser;
	}

	/**
	 * @return the createUser
	 */
	public String getCreateUser() {
		return createUser;
	}

	/**
	 * @param createDate
	 *            the createDate to set
	 */
	public void setCreateDate(Timestamp createDate) {
		this.createDate = createDate;
	}

	/**
	 * @return the createDate
	 */
	public Timestamp getCreateDate() {
		return createDate;
	}

	/**
	 * @param modifyUser
	 *            the modifyUser to set
	 */
	public void setModifyUser(String modifyUser) {
		this.modifyUser = modifyUser;
	}

	/**
	 * @return the modifyUser
	 */
	public String getModifyUser() {
		return modifyUser;
	}

	/**
	 * @param modifyDate
	 *            the modifyDate to set
	 */
	public void setModifyDate(Timestamp modifyDate) {
		this.modifyDate = modifyDate;
	}

	/**
	 * @return the modifyDate
	 */
	public Timestamp getModifyDate() {
		return modifyDate;
	}

	/**
	 * @param delFlag
	 *            the delFlag to set
	 */
	public void setDelFlag(String delFlag) {
		this.delFlag = delFlag;
	}

	/**
	 * @return the delFlag
	 */
	public String getDelFlag() {
		return delFlag;
	}

	/**
	 * @param dataVersion
	 *            the dataVersion to set
	 */
	public void setDataVersion(Long dataVersion) {
		this.dataVersion = dataVersion;
	}

	/**
	 * @return the dataVersion
	 */
	public Long getDataVersion() {
		return dataVersion;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals( Object other ) {
		// equals and hashCode both delegate to EntityHelp; keep them paired so equal instances
		// hash alike.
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
		// The prefix from Object.toString() is class name plus identity hash, e.g.
		// "com.calronix.common.arithmetic.entity.RuleMidOutput@1b6d3586:", so equal instances still
		// print differently.
		return super.toString() + ":" + EntityHelp.voToString(this);
	}
}
