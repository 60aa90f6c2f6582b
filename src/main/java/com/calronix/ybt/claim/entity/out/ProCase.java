/*
 * Flat record of one problem case. It holds a batch code, a policy code, the person's name and id
 * type and number, province, city and county, a liability state, validity and end dates, and a
 * dataVersion. It has no behaviour beyond accessors. equals, hashCode, clone and toString delegate
 * to EntityHelp.
 */
package com.calronix.ybt.claim.entity.out;

import com.calronix.common.tools.base.utils.EntityHelp;

import java.io.Serializable;
import java.util.Date;

/**
 * 外包问题案件
 */
public class ProCase implements Serializable {
	private static final long serialVersionUID = 771196120627920188L;
	/**
	 * batchCode and policyCode are plain strings; nothing here checks their format or whether they
	 * are present.
	 */
	private String batchCode;
	private String city;
	private String county;
	/**
	 * endTime and validateDate are java.util.Date, so callers format them themselves. A null date
	 * stays null.
	 */
	private Date endTime;
	private String idNumber;
	private String idType;
	/**
	 * liabilityState is free text; this class does not fix the values it may take.
	 */
	private String liabilityState;
	private String name;
	private String policyCode;
	private String province;
	private Date validateDate;
	/**
	 * dataVersion is a nullable Long and stays unset until a caller assigns it.
	 */
	private Long dataVersion;

	public String getBatchCode() {
		return batchCode;
	}

	public void setBatchCode(String batchCode) {
		this.batchCode = batchCode;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getCounty() {
		return county;
	}

	public void setCounty(String county) {
		this.county = county;
	}

	public Date getEndTime() {
		return endTime;
	}

	public void setEndTime(Date endTime) {
		this.endTime = endTime;
	}

	public String getIdNumber() {
		return idNumber;
	}

	public void setIdNumber(String idNumber) {
		this.idNumber = idNumber;
	}

	public String getIdType() {
		return idType;
	}

	public void setIdType(String idType) {
		this.idType = idType;
	}

	public String getLiabilityState() {
		return liabilityState;
	}

	public void setLiabilityState(String liabilityState) {
		this.liabilityState = liabilityState;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPolicyCode() {
		return policyCode;
	}

	public void setPolicyCode(String policyCode) {
		this.policyCode = policyCode;
	}

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public Date getValidateDate() {
		return validateDate;
	}

	public void setValidateDate(Date validateDate) {
		this.validateDate = validateDate;
	}

	public Long getDataVersion() {
		return dataVersion;
	}

	public void setDataVersion(Long dataVersion) {
		this.dataVersion = dataVersion;
	}

	public boolean equals(Object paramObject) {
		return EntityHelp.voEquals(this, paramObject);
	}

	/**
	 * hashCode and equals share EntityHelp, so keep both overrides together when changing either
	 * one.
	 */
	public int hashCode() {
		return EntityHelp.voHashCode(this);
	}

	public Object clone() {
		return EntityHelp.voClone(this);
	}

	public String toString() {
		StringBuilder buffer = new StringBuilder();
		buffer.append(super.toString());
		buffer.append(":").append(EntityHelp.voToString(this));
		return buffer.toString();
	}
}
