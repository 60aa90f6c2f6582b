/*
 * Records which outsourcer a policy is assigned to, with the policy's organ, a status, the
 * operator and an agreement note, all as strings. The class only stores them; it neither validates
 * codes nor tracks status changes.
 */
package com.calronix.ybt.claim.until.interfaceEntity.out;

import java.io.Serializable;

/**
 * 外包保单分配信息 (PolicySynchro.distributedPolicyInfo)
 */
public class DistributedPolicyInfo implements Serializable {

	private static final long serialVersionUID = 402770528356399951L;
	private String policyCode;	//保单号
	private String organId;	//保单机构
	private String tpaId;	//外包商代码
	/**
	 * status takes any string, including null; allowed values are not defined in this class.
	 */
	private String status;	//状态
	private String operator;	//操作人
	private String agreementDesc;	//协议说明

	public String getPolicyCode() {
		return policyCode;
	}

	public void setPolicyCode(String policyCode) {
		this.policyCode = policyCode;
	}

	public String getOrganId() {
		return organId;
	}

	public void setOrganId(String organId) {
		this.organId = organId;
	}

	public String getTpaId() {
		return tpaId;
	}

	public void setTpaId(String tpaId) {
		this.tpaId = tpaId;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getOperator() {
		return operator;
	}

	public void setOperator(String operator) {
		this.operator = operator;
	}

	public String getAgreementDesc() {
		return agreementDesc;
	}

	public void setAgreementDesc(String agreementDesc) {
		this.agreementDesc = agreementDesc;
	}

}
