/*
 * Declares no instance fields, only the serial version and the four Object overrides, each handed
 * to EntityHelp.
 */
package com.calronix.common.arithmetic.entity;

import com.calronix.common.tools.base.utils.EntityHelp;

import java.io.Serializable;

/**
 * MidOutputResult entity: result of one intermediate output of a rule.
 */
public class MidOutputResult implements Serializable {

	private static final long serialVersionUID = 1L;


	@Override
	public boolean equals(Object other) {
		return EntityHelp.voEquals(this, other);
	}

	@Override
	public int hashCode() {
		return EntityHelp.voHashCode(this);
	}

	/**
	 * Skips super.clone, so the class needs no Cloneable.
	 */
	@Override
	public Object clone() {
		return EntityHelp.voClone(this);
	}

	@Override
	public String toString() {
		return super.toString() + ":" + EntityHelp.voToString(this);
	}
}
