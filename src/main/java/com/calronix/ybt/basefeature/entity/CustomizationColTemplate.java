/*
 * Serializable bean holding a Long mainId and a String custType behind plain getters and setters,
 * with equals, hashCode, clone and toString handed to EntityHelp.
 */
package com.calronix.ybt.basefeature.entity;

import com.calronix.common.tools.base.utils.EntityHelp;

import java.io.Serializable;

/**
 * 定制化字段模板，按定制类型复制到定制明细
 */
public class CustomizationColTemplate implements Serializable{
	private Long mainId;
	private String custType;

	public void setMainId(Long mainId) {
		this.mainId = mainId;
	}
	public Long getMainId() {
		return this.mainId;
	}
	public void setCustType(String custType) {
		this.custType = custType;
	}
	public String getCustType() {
		return this.custType;
	}

	@Override
	public boolean equals(Object other){
		return EntityHelp.voEquals(this,other);
	}

	@Override
	public int hashCode(){
		return EntityHelp.voHashCode(this);
	}

	/**
	 * clone is public and skips super.clone, so the class needs no Cloneable marker.
	 */
	@Override
	public Object clone(){
		return EntityHelp.voClone(this);
	}

	@Override
	public String toString(){
		return super.toString() + ":" + EntityHelp.voToString(this);
	}
}
