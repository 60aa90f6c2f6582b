/*
 * Carries the lock or clear-lock request that JAXB writes and reads as a claimLock XML element.
 * Because the access type is NONE, only the six fields marked @XmlElement take part in XML, and
 * the names inside those annotations, not the Java field names, fix the message layout. Value
 * behaviour is delegated to EntityHelp.
 */
package com.calronix.ybt.claim.entity;

import com.calronix.common.tools.base.utils.EntityHelp;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * 加锁/清锁请求(报文C80000013)
 */
@XmlAccessorType(XmlAccessType.NONE)
@XmlRootElement(name = "claimLock")
public class ClaimLock implements Serializable {
	private static final long serialVersionUID = 2615670282932232843L;
	/**
	 * Each list entry becomes its own repeated insurant element directly under claimLock, with no
	 * wrapper element; a null list writes no insurant elements. Java serialization of this object
	 * also writes the list and every element in it.
	 */
	@XmlElement(name = "insurant")
	private List<Insurant> list;
	@XmlElement(name = "lockType")
	private String lockType;
	/**
	 * Boxed Long, so a message without an operator element leaves it null rather than zero.
	 */
	@XmlElement(name = "operator")
	private Long operator;
	@XmlElement(name = "outBatchNo")
	private String outBatchNo;
	@XmlElement(name = "policyCode")
	private String policyCode;
	@XmlElement(name = "tpaCode")
	private String tpaCode;

	public List<Insurant> getList() {
		return list;
	}

	public void setList(List<Insurant> list) {
		this.list = list;
	}

	public String getLockType() {
		return lockType;
	}

	public void setLockType(String lockType) {
		this.lockType = lockType;
	}

	public Long getOperator() {
		return operator;
	}

	public void setOperator(Long operator) {
		this.operator = operator;
	}

	public String getOutBatchNo() {
		return outBatchNo;
	}

	public void setOutBatchNo(String outBatchNo) {
		this.outBatchNo = outBatchNo;
	}

	public String getPolicyCode() {
		return policyCode;
	}

	public void setPolicyCode(String policyCode) {
		this.policyCode = policyCode;
	}

	public String getTpaCode() {
		return tpaCode;
	}

	public void setTpaCode(String tpaCode) {
		this.tpaCode = tpaCode;
	}

	public boolean equals(Object paramObject) {
		return EntityHelp.voEquals(this, paramObject);
	}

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
