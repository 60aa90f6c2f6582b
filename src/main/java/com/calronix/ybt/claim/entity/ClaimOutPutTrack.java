/*
 * Records one step of an outsourced case's track: its batch, policy, location, source, state and
 * failure reason. Unlike the other entities here it has no id field, so nothing in the class
 * itself singles out one track row. Each field is a bare getter and setter pair, so every field
 * starts null. Equality, hashing, cloning and text output are delegated to EntityHelp.
 */
package com.calronix.ybt.claim.entity;

import com.calronix.common.tools.base.utils.EntityHelp;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * 外包案件轨迹
 */
public class ClaimOutPutTrack implements Serializable {
	/**
	 * Fixed serialization id; changing it makes older serialized track objects unreadable.
	 */
	private static final long serialVersionUID = 1303610029612706904L;
	private String batchCode;
	private String city;
	private String county;
	/**
	 * A plain String with no length or content rule here; null is allowed.
	 */
	private String handFailReason;
	private String outSource;
	private String policyCode;
	private String province;
	private String serialNumber;
	private String state;
	private Timestamp createDate;
	/**
	 * Boxed Long, null until set; unboxing before it is set throws NullPointerException.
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

	public String getHandFailReason() {
		return handFailReason;
	}

	public void setHandFailReason(String handFailReason) {
		this.handFailReason = handFailReason;
	}

	public String getOutSource() {
		return outSource;
	}

	public void setOutSource(String outSource) {
		this.outSource = outSource;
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

	public String getSerialNumber() {
		return serialNumber;
	}

	public void setSerialNumber(String serialNumber) {
		this.serialNumber = serialNumber;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public Timestamp getCreateDate() {
		return createDate;
	}

	public void setCreateDate(Timestamp createDate) {
		this.createDate = createDate;
	}

	public Long getDataVersion() {
		return dataVersion;
	}

	public void setDataVersion(Long dataVersion) {
		this.dataVersion = dataVersion;
	}

	/**
	 * Equality and hashCode go through the same helper, so a change to one should be matched in
	 * the other.
	 */
	public boolean equals(Object paramObject) {
		return EntityHelp.voEquals(this, paramObject);
	}

	public int hashCode() {
		return EntityHelp.voHashCode(this);
	}

	/**
	 * The class is not Cloneable and does not call super.clone; the copy comes entirely from the
	 * helper and must be cast.
	 */
	public Object clone() {
		return EntityHelp.voClone(this);
	}

	/**
	 * Object.toString first, which is the class name, an @ and the hex of the helper hash, then a
	 * colon and the helper's text.
	 */
	public String toString() {
		StringBuilder buffer = new StringBuilder();
		buffer.append(super.toString());
		buffer.append(":").append(EntityHelp.voToString(this));
		return buffer.toString();
	}
}
