package com.calronix.ybt.basefeature.entity;

import com.calronix.common.tools.base.utils.EntityHelp;

import java.io.Serializable;

/**
 * 意外/疾病编码
 */
public class Accident implements Serializable{
	private String accidentId;

	public void setAccidentId(String accidentId) {
		this.accidentId = accidentId;
	}
	public String getAccidentId() {
		return this.accidentId;
	}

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
