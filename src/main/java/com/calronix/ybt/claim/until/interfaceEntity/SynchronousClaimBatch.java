/*
 * Holds the batch-level part of a claim synchronization message: identifiers, organizations,
 * applicant details, acceptance and registration outcome, special-care flags, accident data, case
 * source and an update flag, followed by a list of Medical records. Every scalar is kept as a
 * String, counts and timestamps included, so no format or range is checked when values are set.
 * Accessors read and write the fields directly, with no side effects.
 */
package com.calronix.ybt.claim.until.interfaceEntity;

import java.io.Serializable;
import java.util.List;

public class SynchronousClaimBatch implements Serializable{
	/**
	 * Keep this value unchanged across compatible edits so that previously serialized batches
	 * still deserialize.
	 */
	private static final long serialVersionUID = 867707921619932459L;
	/**
	 * correlationId
	 */
	private String correlationId;
	/**
	 * 批次号
	 */
	private String batchNo;
	/**
	 * 保单号
	 */
	private String policyCode;
	/**
	 * 出单机构
	 */
	private String organId;
	/**
	 * 责任机构
	 */
	private String deptId;
	/**
	 * 上级源机构
	 */
	private String superOrgan;
	/**
	 * 申请总件数
	 */
	private String claimSum;
	/**
	 * 申请类型
	 */
	private String applyType;
	/**
	 * 申请人姓名
	 */
	private String applyName;
	/**
	 * 申请人电话
	 */
	private String applyTel;
	/**
	 * 申请时间
	 */
	private String applyTime;
	/**
	 * 受理时间
	 */
	private String acceptTime;
	/**
	 * 受理人ID
	 */
	private String accepterId;
	/**
	 * 立案结论
	 */
	private String registerConclusion;
	/**
	 * 不予立案原因
	 */
	private String noRegisterCause;
	/**
	 * 是否为特别关爱客户
	 */
	private String subscribe;
	/**
	 * 特别关爱原因
	 */
	private String subscribeExplain;
	/**
	 * 特别关爱确认时间
	 */
	private String subscribeTime;
	/**
	 * 特别关爱确认人ID
	 */
	private String subscriberId;
	/**
	 * 申请完成时间
	 */
	private String finishTime;
	/**
	 * 事故类型
	 */
	private String accidentType;
	/**
	 * 事故原因
	 */
	private String accidentId;
	/**
	 * 案件来源
	 */
	private String caseSource;
	/**
	 * 是否已更新
	 */
	private String isUpdate;
	/**
	 * 报文最后一个子孩子节点
	 */
	private List<Medical> medical;
	/**
	 * Nothing here generates or checks correlationId, so it holds whatever the caller sets,
	 * possibly null.
	 */
	public String getCorrelationId() {
		return this.correlationId;
	}
	public void setCorrelationId(String correlationId) {
		this.correlationId = correlationId;
	}
	public String getBatchNo() {
		return this.batchNo;
	}
	public void setBatchNo(String batchNo) {
		this.batchNo = batchNo;
	}
	public String getPolicyCode() {
		return this.policyCode;
	}
	public void setPolicyCode(String policyCode) {
		this.policyCode = policyCode;
	}
	public String getOrganId() {
		return this.organId;
	}
	public void setOrganId(String organId) {
		this.organId = organId;
	}
	public String getDeptId() {
		return this.deptId;
	}
	public void setDeptId(String deptId) {
		this.deptId = deptId;
	}
	public String getSuperOrgan() {
		return this.superOrgan;
	}
	public void setSuperOrgan(String superOrgan) {
		this.superOrgan = superOrgan;
	}
	/**
	 * claimSum is a count held as text. A value such as 3 or abc is stored alike, and it is never
	 * compared with the size of the medical list.
	 */
	public String getClaimSum() {
		return this.claimSum;
	}
	public void setClaimSum(String claimSum) {
		this.claimSum = claimSum;
	}
	public String getApplyType() {
		return this.applyType;
	}
	public void setApplyType(String applyType) {
		this.applyType = applyType;
	}
	public String getApplyName() {
		return this.applyName;
	}
	public void setApplyName(String applyName) {
		this.applyName = applyName;
	}
	public String getApplyTel() {
		return this.applyTel;
	}
	public void setApplyTel(String applyTel) {
		this.applyTel = applyTel;
	}
	/**
	 * applyTime, acceptTime, subscribeTime and finishTime are all strings, so neither their format
	 * nor their order (apply before accept before finish) is enforced here.
	 */
	public String getApplyTime() {
		return this.applyTime;
	}
	public void setApplyTime(String applyTime) {
		this.applyTime = applyTime;
	}
	public String getAcceptTime() {
		return this.acceptTime;
	}
	public void setAcceptTime(String acceptTime) {
		this.acceptTime = acceptTime;
	}
	public String getAccepterId() {
		return this.accepterId;
	}
	public void setAccepterId(String accepterId) {
		this.accepterId = accepterId;
	}
	/**
	 * registerConclusion and noRegisterCause are set independently; setting one neither clears nor
	 * requires the other.
	 */
	public String getRegisterConclusion() {
		return this.registerConclusion;
	}
	public void setRegisterConclusion(String registerConclusion) {
		this.registerConclusion = registerConclusion;
	}
	public String getNoRegisterCause() {
		return this.noRegisterCause;
	}
	public void setNoRegisterCause(String noRegisterCause) {
		this.noRegisterCause = noRegisterCause;
	}
	/**
	 * subscribe is a text flag rather than a boolean, so any value, including null, is accepted.
	 */
	public String getSubscribe() {
		return this.subscribe;
	}
	public void setSubscribe(String subscribe) {
		this.subscribe = subscribe;
	}
	public String getSubscribeExplain() {
		return this.subscribeExplain;
	}
	public void setSubscribeExplain(String subscribeExplain) {
		this.subscribeExplain = subscribeExplain;
	}
	public String getSubscribeTime() {
		return this.subscribeTime;
	}
	public void setSubscribeTime(String subscribeTime) {
		this.subscribeTime = subscribeTime;
	}
	public String getSubscriberId() {
		return this.subscriberId;
	}
	public void setSubscriberId(String subscriberId) {
		this.subscriberId = subscriberId;
	}
	public String getFinishTime() {
		return this.finishTime;
	}
	public void setFinishTime(String finishTime) {
		this.finishTime = finishTime;
	}
	public String getAccidentType() {
		return this.accidentType;
	}
	public void setAccidentType(String accidentType) {
		this.accidentType = accidentType;
	}
	public String getAccidentId() {
		return this.accidentId;
	}
	public void setAccidentId(String accidentId) {
		this.accidentId = accidentId;
	}
	public String getCaseSource() {
		return this.caseSource;
	}
	public void setCaseSource(String caseSource) {
		this.caseSource = caseSource;
	}
	/**
	 * Because this getter is named getIsUpdate, bean introspection derives the property name
	 * isUpdate from it.
	 */
	public String getIsUpdate() {
		return this.isUpdate;
	}
	public void setIsUpdate(String isUpdate) {
		this.isUpdate = isUpdate;
	}
	/**
	 * Returns the stored list itself, so adding to it changes this batch. It is null until
	 * setMedical is called.
	 */
	public List<Medical> getMedical() {
		return this.medical;
	}
	/**
	 * Keeps the caller's list reference without copying it.
	 */
	public void setMedical(List<Medical> medical) {
		this.medical = medical;
	}
	
	
}
