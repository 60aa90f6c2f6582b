package com.calronix.common.arithmetic.entity;

import com.calronix.common.tools.base.utils.EntityHelp;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.List;

/**
 * Rule entity.
 */

public class Rule implements Serializable ,Cloneable,Comparable<Rule> {

	// Fields

	private Long id;

	/**
	 * Every field starts null, the lists included; the two-argument constructor fills only
	 * outputItemId and arithmeticId.
	 */
	private String createUser;

	private String ruleState;

	private String orgCode;

	private String compensateInformation;

	private String remark;

	private Timestamp createDate;

	private String modifyUser;

	private Timestamp modifyDate;

	private String delFlag;

	private Long dataVersion;

	private Long arithmeticId;

	private Long insuranceFormulaId;

	private Long outputItemId;

	private Long sequence;

	private String ruleName;

	private String ruleCode;

	private String judgeContent;

	private String ruleContent;

	private String systemName;

	private String formulaCode;

	private String formulaName;

	private String formulaContent;

	private String outputName;
	
	private String arithmeticName;
	
	private String arithmeticCode;
	
	/**
	 * The list getters and setters below hand over the same list object, not a copy, so a caller
	 * that edits a returned list edits this rule's list.
	 */
	private List<InsuranceFormula> insuranceFormulas;
	
	private List<Rulesetting> rulesettingList;
	//判断公式使用的要素列表
	private List<Rulesetting> judgeUseElementList;
	//判断公式使用的中间项列表
	private List<MidOutputItem> midOutputItemVos;
	//定义规则使用的中间项列表
	private List<RuleMidOutput> ruleMidOutputVos;
	
	/**
	 * Held apart from orgCode; neither setter touches the other field, so the two can hold
	 * different values.
	 */
	private String org_code;
	private String compensateDetailInformation;
	private String createUserRealName;
	private String modifyUserRealName;
	private String appoveUserRealName;
	public String getCreateUserRealName() {
		return createUserRealName;
	}

	public void setCreateUserRealName(String createUserRealName) {
		this.createUserRealName = createUserRealName;
	}

	public String getModifyUserRealName() {
		return modifyUserRealName;
	}

	public void setModifyUserRealName(String modifyUserRealName) {
		this.modifyUserRealName = modifyUserRealName;
	}

	public String getAppoveUserRealName() {
		return appoveUserRealName;
	}

	public void setAppoveUserRealName(String appoveUserRealName) {
		this.appoveUserRealName = appoveUserRealName;
	}

	// Constructors

	/** default constructor */
	public Rule() {
	}

	/** minimal constructor */
	public Rule(long outputItemId, long arithmeticId) {
		// The long arguments are boxed here, so after this constructor both ids are non-null while
		// every other field is still null.
		this.outputItemId = outputItemId;
		this.arithmeticId = arithmeticId;

	}


	// Property accessors

	/**
	 * @param id the id to set
	 */
	public void setId(Long id) {
		this.id = id;
	}

	/**
	 * @return the rulesettingList
	 */
	public List<Rulesetting> getRulesettingList() {
		return this.rulesettingList;
	}

	/**
	 * @param rulesettingList the rulesettingList to set
	 */
	public void setRulesettingList( List<Rulesetting> rulesettingList ) {
		this.rulesettingList = rulesettingList;
	}
	
	/**
	 * @return the insuranceFormulas
	 */
	public List<InsuranceFormula> getInsuranceFormulas() {
		return insuranceFormulas;
	}

	/**
	 * @param insuranceFormulas the insuranceFormulas to set
	 */
	public void setInsuranceFormulas( List<InsuranceFormula> insuranceFormulas ) {
		this.insuranceFormulas = insuranceFormulas;
	}

	/**
	 * @return the arithmeticName
	 */
	public String getArithmeticName() {
		return arithmeticName;
	}

	/**
	 * @param arithmeticName the arithmeticName to set
	 */
	public void setArithmeticName( String arithmeticName ) {
		this.arithmeticName = arithmeticName;
	}

	/**
	 * @return the arithmeticCode
	 */
	public String getArithmeticCode() {
		return arithmeticCode;
	}

	/**
	 * @param arithmeticCode the arithmeticCode to set
	 */
	public void setArithmeticCode( String arithmeticCode ) {
		this.arithmeticCode = arithmeticCode;
	}

	/**
	 * @return the formulaCode
	 */
	public String getFormulaCode() {
		return formulaCode;
	}

	/**
	 * @param formulaCode the formulaCode to set
	 */
	public void setFormulaCode( String formulaCode ) {
		this.formulaCode = formulaCode;
	}

	/**
	 * @return the formulaName
	 */
	public String getFormulaName() {
		return formulaName;
	}

	/**
	 * @param formulaName the formulaName to set
	 */
	public void setFormulaName( String formulaName ) {
		this.formulaName = formulaName;
	}

	/**
	 * @return the formulaContent
	 */
	public String getFormulaContent() {
		return formulaContent;
	}

	/**
	 * @param formulaContent the formulaContent to set
	 */
	public void setFormulaContent( String formulaContent ) {
		this.formulaContent = formulaContent;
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
	 * @return the id
	 */
	public Long getId() {
		return id;
	}

	/**
	 * @param createUser the createUser to set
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
	 * @param ruleState the ruleState to set
	 */
	public void setRuleState(String ruleState) {
		this.ruleState = ruleState;
	}

	/**
	 * @return the ruleState
	 */
	public String getRuleState() {
		return ruleState;
	}

	/**
	 * @param orgCode the orgCode to set
	 */
	public void setOrgCode(String orgCode) {
		this.orgCode = orgCode;
	}

	/**
	 * @return the orgCode
	 */
	public String getOrgCode() {
		return orgCode;
	}

	/**
	 * @param compensateInformation the compensateInformation to set
	 */
	public void setCompensateInformation(String compensateInformation) {
		this.compensateInformation = compensateInformation;
	}

	/**
	 * @return the compensateInformation
	 */
	public String getCompensateInformation() {
		return compensateInformation;
	}

	/**
	 * @param remark the remark to set
	 */
	public void setRemark(String remark) {
		this.remark = remark;
	}

	/**
	 * @return the remark
	 */
	public String getRemark() {
		return remark;
	}

	/**
	 * @param createDate the createDate to set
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
	 * @param modifyUser the modifyUser to set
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
	 * @param modifyDate the modifyDate to set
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
	 * @param delFlag the delFlag to set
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
	 * @param dataVersion the dataVersion to set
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

	/**
	 * @param arithmeticId the arithmeticId to set
	 */
	public void setArithmeticId(Long arithmeticId) {
		this.arithmeticId = arithmeticId;
	}

	/**
	 * @return the arithmeticId
	 */
	public Long getArithmeticId() {
		return arithmeticId;
	}

	/**
	 * @param insuranceFormulaId the insuranceFormulaId to set
	 */
	public void setInsuranceFormulaId(Long insuranceFormulaId) {
		this.insuranceFormulaId = insuranceFormulaId;
	}

	/**
	 * @return the insuranceFormulaId
	 */
	public Long getInsuranceFormulaId() {
		return insuranceFormulaId;
	}

	/**
	 * @param outputItemId the outputItemId to set
	 */
	public void setOutputItemId(Long outputItemId) {
		this.outputItemId = outputItemId;
	}

	/**
	 * @return the outputItemId
	 */
	public Long getOutputItemId() {
		return outputItemId;
	}

	/**
	 * @param sequence the sequence to set
	 */
	public void setSequence(Long sequence) {
		this.sequence = sequence;
	}

	/**
	 * @return the sequence
	 */
	public Long getSequence() {
		return sequence;
	}

	/**
	 * @param ruleName the ruleName to set
	 */
	public void setRuleName(String ruleName) {
		this.ruleName = ruleName;
	}

	/**
	 * @return the ruleName
	 */
	public String getRuleName() {
		return ruleName;
	}

	/**
	 * @param ruleCode the ruleCode to set
	 */
	public void setRuleCode(String ruleCode) {
		this.ruleCode = ruleCode;
	}

	/**
	 * @return the ruleCode
	 */
	public String getRuleCode() {
		return ruleCode;
	}

	/**
	 * @param judgeContent the judgeContent to set
	 */
	public void setJudgeContent(String judgeContent) {
		this.judgeContent = judgeContent;
	}

	/**
	 * @return the judgeContent
	 */
	public String getJudgeContent() {
		return judgeContent;
	}

	/**
	 * @param ruleContent the ruleContent to set
	 */
	public void setRuleContent(String ruleContent) {
		this.ruleContent = ruleContent;
	}

	/**
	 * @return the ruleContent
	 */
	public String getRuleContent() {
		return ruleContent;
	}

	/**
	 * @param systemName the systemName to set
	 */
	public void setSystemName(String systemName) {
		this.systemName = systemName;
	}

	/**
	 * @return the systemName
	 */
	public String getSystemName() {
		return systemName;
	}

	/**
	 * @return the midOutputItemVos
	 */
	public List<MidOutputItem> getMidOutputItemVos() {
		return midOutputItemVos;
	}

	/**
	 * @param midOutputItemVos the midOutputItemVos to set
	 */
	public void setMidOutputItemVos( List<MidOutputItem> midOutputItemVos ) {
		this.midOutputItemVos = midOutputItemVos;
	}

	/**
	 * @return the ruleMidOutputVos
	 */
	public List<RuleMidOutput> getRuleMidOutputVos() {
		return ruleMidOutputVos;
	}

	/**
	 * @param ruleMidOutputVos the ruleMidOutputVos to set
	 */
	public void setRuleMidOutputVos( List<RuleMidOutput> ruleMidOutputVos ) {
		this.ruleMidOutputVos = ruleMidOutputVos;
	}

	/**
	 * @return the org_code
	 */
	public String getOrg_code() {
		return org_code;
	}

	/**
	 * @param org_code the org_code to set
	 */
	public void setOrg_code( String org_code ) {
		this.org_code = org_code;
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
	 * @return the judgeUseElementList
	 */
	public List<Rulesetting> getJudgeUseElementList() {
		return judgeUseElementList;
	}

	/**
	 * @param judgeUseElementList the judgeUseElementList to set
	 */
	public void setJudgeUseElementList( List<Rulesetting> judgeUseElementList ) {
		this.judgeUseElementList = judgeUseElementList;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals( Object other ) {
		// equals and hashCode both go through EntityHelp; keep them on the same helper, since
		// hash-based collections need equal objects to give equal hash codes.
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
		// The copy comes from EntityHelp rather than super.clone(), so no
		// CloneNotSupportedException can arise here and Cloneable only marks the type.
		return EntityHelp.voClone(this);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// Object.toString() gives the class name and identity hash, so the text reads like
		// "com.calronix.common.arithmetic.entity.Rule@1b6d3586:" followed by the helper's text; two
		// equal rules still print different prefixes.
		return super.toString() + ":" + EntityHelp.voToString(this);
	}

	/** 按序号排序
	 * @see java.lang.Comparable#compareTo(java.lang.Object)
	 */
	@Override
	public int compareTo(Rule o) {
		// Orders by the int value of sequence only. Both rules need a non-null sequence, or
		// unboxing throws NullPointerException. Rules with the same sequence compare as 0 even
		// when equals says they differ, so a TreeSet or TreeMap keyed on this ordering keeps just
		// one of them. Example: sequences 3 and 5 give -1, 5 and 3 give 1, 5 and 5 give 0.
		if(sequence.intValue()>o.getSequence().intValue()){
			return 1;
		}else if(sequence.intValue()<o.getSequence().intValue()){
			return -1;
		}
		return 0;
	}


}
