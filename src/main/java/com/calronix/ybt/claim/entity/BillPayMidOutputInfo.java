/*
 * Holds one intermediate result produced for a bill payment: keys tying it to the payment, claim
 * bill, accident event, output template, output item and rule, a BigDecimal result value, a pay
 * type, an org code and audit fields. Two further strings, outputCode and outputName, carry
 * display values alongside the stored keys. Every field is reached through plain getters and
 * setters, and equality, hashing, cloning and text form are delegated to EntityHelp as in
 * BillPayLiab.
 */
package com.calronix.ybt.claim.entity;

import com.calronix.common.tools.base.utils.EntityHelp;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Timestamp;

/**
 * BillPayMidOutput
 */
public class BillPayMidOutputInfo implements Serializable
{

	/**
	 * Fixed so serialized instances stay readable across recompiles; changing it makes previously
	 * serialized objects fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = -2538719744330910570L;
	
	private Long id;//账单支付中间结果输出主键
	
	private Long billPayId;//账单执行序号(yb_claim_bill_pay.id)

	private Long claimBillInfoId;//账单执行序号
	
	private Long claimAccidentsInfoId;//出险人发生的出险事件序号(yb_claim_accidents_info.id)

	private Long ruleMidOutputId;//中间结果输出模板主键

	private Long midOutputItemId;//中间结果输出项主键
	
	private Long ruleId;//规则

	/**
	 * BigDecimal keeps scale, so 2.5 and 2.50 differ under BigDecimal.equals though compareTo
	 * gives 0; compare with compareTo when scale should not matter.
	 */
	private BigDecimal resultValue;//中间结果值
	
	private String payType;//账单或者赔案
	
	private String orgCode;//机构代码
	
	private String createUser;
	
	private Timestamp createDate;
	
	private String modifyUser;
	
	private Timestamp modifyDate;
	
	private String delFlag;
	
	private Long dataVersion;
	
	//页面属性值
	private String outputCode;
	/**
	 * Nothing in this class derives outputCode or outputName from midOutputItemId; callers must
	 * set them, or they stay null.
	 */
	private String outputName;

	public void setId(Long _id) {
		this.id = _id;
	}

	public Long getId() {
		return id;
	}

	
	public void setBillPayId(Long _billPayId) {
		this.billPayId = _billPayId;
	}
	
	public String getPayType() {
		return payType;
	}

	public void setPayType(String payType) {
		this.payType = payType;
	}

	public Long getBillPayId() {
		return billPayId;
	}
	

	public void setClaimBillInfoId(Long _claimBillInfoId) {
		this.claimBillInfoId = _claimBillInfoId;
	}

	public Long getClaimBillInfoId() {
		return claimBillInfoId;
	}
	
	public void setClaimAccidentsInfoId(Long _claimAccidentsInfoId) {
		this.claimAccidentsInfoId = _claimAccidentsInfoId;
	}

	public Long getClaimAccidentsInfoId() {
		return claimAccidentsInfoId;
	}
	

	public void setRuleMidOutputId(Long _ruleMidOutputId) {
		this.ruleMidOutputId = _ruleMidOutputId;
	}

	public Long getRuleMidOutputId() {
		return ruleMidOutputId;
	}
	

	public void setMidOutputItemId(Long _midOutputItemId) {
		this.midOutputItemId = _midOutputItemId;
	}

	public Long getMidOutputItemId() {
		return midOutputItemId;
	}


	public void setRuleId(Long _ruleId) {
		this.ruleId = _ruleId;
	}

	public Long getRuleId() {
		return ruleId;
	}
	

	public void setResultValue(BigDecimal _resultValue) {
		this.resultValue = _resultValue;
	}

	public BigDecimal getResultValue() {
		return resultValue;
	}
	
	

	public void setOrgCode(String _orgCode) {
		this.orgCode = _orgCode;
	}

	public String getOrgCode() {
		return orgCode;
	}
	

	public void setCreateUser(String _createUser) {
		this.createUser = _createUser;
	}

	public String getCreateUser() {
		return createUser;
	}


	public void setCreateDate(Timestamp _createDate) {
		this.createDate = _createDate;
	}

	public Timestamp getCreateDate() {
		return createDate;
	}

	public String getModifyUser() {
		return modifyUser;
	}
	
	public void setModifyUser(String _modifyUser) {
		this.modifyUser = _modifyUser;
	}
	
	public Timestamp getModifyDate() {
		return modifyDate;
	}
	
	public void setModifyDate(Timestamp _modifyDate) {
		this.modifyDate = _modifyDate;
	}
	
	public String getDelFlag() {
		return delFlag;
	}
	
	public void setDelFlag(String _delFlag) {
		this.delFlag = _delFlag;
	}
	
	public Long getDataVersion() {
		return dataVersion;
	}
	
	public void setDataVersion(Long _dataVersion) {
		this.dataVersion = _dataVersion;
	}
	
	public void setOutputCode(String _outputCode) {
		this.outputCode = _outputCode;
	}

	public String getOutputCode() {
		return outputCode;
	}

	public void setOutputName(String _outputName) {
		this.outputName = _outputName;
	}

	public String getOutputName() {
		return outputName;
	}

	/**
	 * Delegates to EntityHelp like hashCode below; change both together to keep the
	 * equals/hashCode contract.
	 */
	public boolean equals(Object other) {
		return EntityHelp.voEquals(this, other);
	}

	public int hashCode() {
		return EntityHelp.voHashCode(this);
	}

	/**
	 * Uses EntityHelp.voClone rather than super.clone(), so the missing Cloneable marker throws
	 * nothing; callers cast the returned Object.
	 */
	public Object clone() {
		return EntityHelp.voClone(this);
	}

	public String toString() {
		return super.toString() + ":" + EntityHelp.voToString(this);
	}

}
