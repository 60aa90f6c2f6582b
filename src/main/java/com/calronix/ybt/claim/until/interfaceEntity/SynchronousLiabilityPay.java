/*
 * Holds one liability payment line for a signing message: liability ID, computed, paid and applied
 * amounts, rate, excess values, customer share and audit basis, all as strings. Only
 * setAuditConclusion validates its input: it rejects null by logging and throwing, while every
 * other setter stores whatever it gets.
 */
package com.calronix.ybt.claim.until.interfaceEntity;

import com.calronix.common.tools.base.exception.ServiceException;

import java.io.Serializable;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SynchronousLiabilityPay implements Serializable {
	/**
	 * serialVersionUID
	 */
	private static final long serialVersionUID = 4345205128033114954L;
	/**
	 * 初始化日志对象
	 */
	private Log LOG = LogFactory.getLog(SynchronousLiabilityPay.class);
	/**
	 * 责任ID
	 */
	private String liabId;
	/**
	 * 计算金额
	 */
	private String calcuAmount;
	/**
	 * 赔付金额
	 */
	private String payAmount;
	/**
	 * 签批结论
	 */
	private String auditConclusion;
	/**
	 *  签批依据
	 */
	private String auditAccording;
	/**
	 *  超出额度
	 */
	private String exceptValue;
	/**
	 * 赔付比例
	 */
	private String payRate;
	/**
	 *  超出部分累计赔付
	 */
	private String exceptAccu;
	/**
	 *  客户自负金额
	 */
	private String customerPay;
	/**
	 * 申请金额
	 */
	private String applySum;
	public String getLiabId() {
		return this.liabId;
	}
	public void setLiabId(String liabId) {
		this.liabId = liabId;
	}
	/**
	 * Amounts and the pay rate are text, so no arithmetic links them. For example, payAmount is
	 * never checked against calcuAmount, applySum or payRate.
	 */
	public String getCalcuAmount() {
		return this.calcuAmount;
	}
	public void setCalcuAmount(String calcuAmount) {
		this.calcuAmount = calcuAmount;
	}
	public String getPayAmount() {
		return this.payAmount;
	}
	public void setPayAmount(String payAmount) {
		this.payAmount = payAmount;
	}
	public String getAuditConclusion() {
		return this.auditConclusion;
	}
	public void setAuditConclusion(String auditConclusion) {
		// A null conclusion is logged at debug level and then raised as ServiceException, which
		// must be unchecked because the setter declares no throws. The field keeps its previous
		// value, while an empty string passes the check and is stored.
		if(auditConclusion==null) {
			LOG.debug("签批组织报文:责任赔付liabilityPay下的auditConclusion为空");
			throw new ServiceException("签批组织报文:责任赔付liabilityPay下的auditConclusion为空");
		}else {
			this.auditConclusion = auditConclusion;
		}
	}
	public String getAuditAccording() {
		return this.auditAccording;
	}
	public void setAuditAccording(String auditAccording) {
		this.auditAccording = auditAccording;
	}
	public String getExceptValue() {
		return this.exceptValue;
	}
	public void setExceptValue(String exceptValue) {
		this.exceptValue = exceptValue;
	}
	public String getPayRate() {
		return this.payRate;
	}
	public void setPayRate(String payRate) {
		this.payRate = payRate;
	}
	public String getExceptAccu() {
		return this.exceptAccu;
	}
	public void setExceptAccu(String exceptAccu) {
		this.exceptAccu = exceptAccu;
	}
	public String getCustomerPay() {
		return this.customerPay;
	}
	public void setCustomerPay(String customerPay) {
		this.customerPay = customerPay;
	}
	public String getApplySum() {
		return this.applySum;
	}
	public void setApplySum(String applySum) {
		this.applySum = applySum;
	}
	
}
