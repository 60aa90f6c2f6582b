/*
 * Holds one id and text pair as two unchecked string fields, null until set, in a Serializable
 * bean that passes equality, hash code, copy and text form to EntityHelp.
 */
package com.calronix.ybt.basefeature.entity;

import com.calronix.common.tools.base.utils.EntityHelp;

import java.io.Serializable;

/**
 * 下拉框节点(流程字典)
 */
public class comboxTaskNode implements Serializable{
	private String id;
	private String text;

	public void setId(String id) {
		this.id = id;
	}
	public String getId() {
		return this.id;
	}
	public void setText(String text) {
		this.text = text;
	}
	public String getText() {
		return this.text;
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
