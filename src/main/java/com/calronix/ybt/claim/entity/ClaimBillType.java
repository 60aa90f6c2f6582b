/*
 * Pairs an invoice type code with its display name as a small serializable value object.
 */
package com.calronix.ybt.claim.entity;

import com.calronix.common.tools.base.utils.EntityHelp;

import java.io.Serializable;

/**
 * 发票类型(代码、名称)
 */
public class ClaimBillType implements Serializable {
	/**
	 * A fixed serialVersionUID keeps existing serialized forms compatible.
	 */
	private static final long serialVersionUID = 2843596042750772755L;
	private String billCode;
	private String billName;

	public String getBillCode() {
		return billCode;
	}

	public void setBillCode(String billCode) {
		this.billCode = billCode;
	}

	public String getBillName() {
		return billName;
	}

	public void setBillName(String billName) {
		this.billName = billName;
	}

	/**
	 * Equality and hashing both come from EntityHelp rather than Object identity, so edit them
	 * together to keep equal objects with equal hashes.
	 */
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
