/*
 * Holds one tree node as three unchecked string fields, id, text and state, all null until set, in
 * a Serializable bean that delegates equality, hash code, copy and text form to EntityHelp.
 */
package com.calronix.ybt.basefeature.entity;

import com.calronix.common.tools.base.utils.EntityHelp;

import java.io.Serializable;

/**
 * 树节点(地区树)
 */
public class TreeNode implements Serializable{
	private String id;
	private String text;
	/**
	 * state is a free string; nothing in this class limits which values it takes.
	 */
	private String state;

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
	public void setState(String state) {
		this.state = state;
	}
	public String getState() {
		return this.state;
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
