/*
 * Serializable bank record of id, code and name, whose equality, hash, copy and text form are all
 * delegated to EntityHelp helpers.
 */
package com.calronix.ybt.contract.entity;

import com.calronix.common.tools.base.utils.EntityHelp;

import java.io.Serializable;

/**
 * 银行信息
 */
public class Bank implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long id;

	private String bankCode; // 银行代码

	private String bankName; // 银行名称

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getBankCode() {
		return bankCode;
	}

	public void setBankCode(String bankCode) {
		this.bankCode = bankCode;
	}

	public String getBankName() {
		return bankName;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	@Override
	public boolean equals(Object other) {
		return EntityHelp.voEquals(this, other);
	}

	@Override
	public int hashCode() {
		return EntityHelp.voHashCode(this);
	}

	@Override
	public Object clone() {
		return EntityHelp.voClone(this);
	}

	@Override
	public String toString() {
		// super.toString() is Object's class name plus the hex of hashCode(), which here is the
		// EntityHelp hash.
		return super.toString() + ":" + EntityHelp.voToString(this);
	}
}
