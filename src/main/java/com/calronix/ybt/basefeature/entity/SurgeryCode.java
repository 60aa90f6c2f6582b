/*
 * Pairs a surgery code with its name as two unchecked string fields, both null until set, in a
 * Serializable bean that hands equality, hash code, copy and text form to EntityHelp.
 */
package com.calronix.ybt.basefeature.entity;

import com.calronix.common.tools.base.utils.EntityHelp;

import java.io.Serializable;

/**
 * 手术编码
 */
public class SurgeryCode implements Serializable{
	private String surgeryCode;
	private String surgeryName;

	public void setSurgeryCode(String surgeryCode) {
		this.surgeryCode = surgeryCode;
	}
	public String getSurgeryCode() {
		return this.surgeryCode;
	}
	public void setSurgeryName(String surgeryName) {
		this.surgeryName = surgeryName;
	}
	public String getSurgeryName() {
		return this.surgeryName;
	}

	/**
	 * equals and hashCode go through the same helper, so they stay consistent when instances are
	 * used as map keys or set members.
	 */
	@Override
	public boolean equals(Object other){
		return EntityHelp.voEquals(this,other);
	}

	@Override
	public int hashCode(){
		return EntityHelp.voHashCode(this);
	}

	@Override
	public Object clone(){
		return EntityHelp.voClone(this);
	}

	@Override
	public String toString(){
		return super.toString() + ":" + EntityHelp.voToString(this);
	}
}
