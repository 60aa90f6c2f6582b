/*
 * Summarizes one claimant in an outsourced claim: name and ID number as strings, document and bill
 * counts as Longs, and the requested amount as a Double.
 */
package com.calronix.ybt.claim.until.interfaceEntity.out;

import java.io.Serializable;

/**
 * 外包出险人信息 (OutClaimInfo.outAccidentsInfoList)
 */
public class OutAccidentsInfoList implements Serializable {

	private static final long serialVersionUID = -1645395258556170352L;

	private String name;	//出险人姓名

	private String idNumber;	//证件号码

	/**
	 * Boxed Long counts can be null, which is distinct from a count of 0.
	 */
	private Long dataNum;	//资料数

	private Long billNum;	//票据数

	/**
	 * A Double, so it can be null and holds a binary floating-point value rather than the decimal
	 * strings used by the bill classes.
	 */
	private Double applyMoney;	//申请金额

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

	public Long getDataNum() {
		return dataNum;
	}

	public void setDataNum(Long dataNum) {
		this.dataNum = dataNum;
	}

	public Long getBillNum() {
		return billNum;
	}

	public void setBillNum(Long billNum) {
		this.billNum = billNum;
	}

	public Double getApplyMoney() {
		return applyMoney;
	}

	public void setApplyMoney(Double applyMoney) {
		this.applyMoney = applyMoney;
	}

}
