/*
 * Holds one insured person's print row as Strings: name, id number, data and material copy counts,
 * the applied amount, receipt status, reason and remark. Each count and the amount come as a pair,
 * one field with the value and one with its Chinese-text form, and the class keeps no link between
 * the two. equals, hashCode, clone and toString delegate to EntityHelp.
 */
package com.calronix.ybt.claim.entity;

import com.calronix.common.tools.base.utils.EntityHelp;

import java.io.Serializable;

/**
 * 打印被保险人表 
 **/
public class PrintAccidentsInfo implements Serializable{
	
	/**
	 * All instances share this constant. Changing it breaks reading instances serialized before
	 * the change.
	 */
	private static final long serialVersionUID = 1L;
	
	private Long id;
	/**
	 * 姓名
	 */
	private String name;
	/**
	 * 证件号
	 */
	private String idNumber;
	/**
	 * 数据份数
	 */
	private String dataNum;
	/**
	 * 数据份数（中文）
	 */
	private String dataNumString;
	/**
	 * 材料份数
	 */
	private String billNum;
	/**
	 * 材料份数（中文）
	 */
	private String billNumString;
	/**
	 * 申请金额
	 */
	private String applyMoney;
	/**
	 * 申请金额（中文）
	 */
	private String applyMoneyString;
	/**
	 * 是否签收
	 */
	private String whetherReceipt;
	/**
	 * 未签收原因
	 */
	private String notReceiptReason;
	/**
	 * 备注
	 */
	private String remark;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getIdNumber() {
		return idNumber;
	}

	public void setIdNumber(String idNumber) {
		this.idNumber = idNumber;
	}

	public String getDataNum() {
		return dataNum;
	}

	/**
	 * The count is stored as a String, so no numeric check happens here. Setting dataNum does not
	 * update dataNumString, which must be set separately, and billNum pairs with billNumString the
	 * same way.
	 */
	public void setDataNum(String dataNum) {
		this.dataNum = dataNum;
	}

	public String getDataNumString() {
		return dataNumString;
	}

	public void setDataNumString(String dataNumString) {
		this.dataNumString = dataNumString;
	}

	public String getBillNum() {
		return billNum;
	}

	public void setBillNum(String billNum) {
		this.billNum = billNum;
	}

	public String getBillNumString() {
		return billNumString;
	}

	public void setBillNumString(String billNumString) {
		this.billNumString = billNumString;
	}

	public String getApplyMoney() {
		return applyMoney;
	}

	/**
	 * The amount follows the same pairing: applyMoneyString is not derived from applyMoney and
	 * falls out of step if only one of them is set.
	 */
	public void setApplyMoney(String applyMoney) {
		this.applyMoney = applyMoney;
	}

	public String getApplyMoneyString() {
		return applyMoneyString;
	}

	public void setApplyMoneyString(String applyMoneyString) {
		this.applyMoneyString = applyMoneyString;
	}

	public String getWhetherReceipt() {
		return whetherReceipt;
	}

	public void setWhetherReceipt(String whetherReceipt) {
		this.whetherReceipt = whetherReceipt;
	}

	public String getNotReceiptReason() {
		return notReceiptReason;
	}

	public void setNotReceiptReason(String notReceiptReason) {
		this.notReceiptReason = notReceiptReason;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	/**
	 * The method is static, so it returns the class constant without needing an instance.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}


	/**
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object other) {
		return EntityHelp.voEquals(this, other);
	}

	/**
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		// hashCode and equals both go through EntityHelp. Replacing one alone would let equal
		// objects report different hash codes.
		return EntityHelp.voHashCode(this);
	}

	/**
	 * @see java.lang.Object#clone()
	 */
	@Override
	public Object clone() {
		// It returns Object without calling super.clone(), so no Cloneable is needed and callers
		// cast the result to PrintAccidentsInfo.
		return EntityHelp.voClone(this);
	}

	/**
	 * @see java.lang.Object#toString()
	 */
	@Override
    public String toString() {
		// Because hashCode is overridden, the prefix is the class name, "@" and EntityHelp's hash
		// in hex, followed by a colon and the field text.
		return super.toString() + ":" + EntityHelp.voToString(this);
    }
	
}
