/*
 * Groups one message to be converted to real names: a header plus three lists of change records,
 * for 233 added insureds, 233 reduced insureds and change 102. Each list is null until its setter
 * is called.
 */
package com.calronix.ybt.change.entity.utils;

import java.util.List;

/**
 * 用于存储需要进行实名化报文
 */
public class RealChangeInsure {
	/*报文头*/
	private JsonHead jsonHead;
	/*保全233增加被保人*/
	private List<Cs233AddInsured> cs233AddInsured;
	/*保全233减少被保人*/
	private List<Cs233ReduceInsured> cs233ReduceInsured;
	/*保全102*/
	private List<Cs102> cs102;
	
	
	public JsonHead getJsonHead() {
		return jsonHead;
	}
	public void setJsonHead(JsonHead jsonHead) {
		this.jsonHead = jsonHead;
	}
	public List<Cs233AddInsured> getCs233AddInsured() {
		return cs233AddInsured;
	}
	/**
	 * The setter keeps the caller's list reference rather than a copy, so later changes to that
	 * list show up through the getter.
	 */
	public void setCs233AddInsured(List<Cs233AddInsured> cs233AddInsured) {
		this.cs233AddInsured = cs233AddInsured;
	}
	public List<Cs233ReduceInsured> getCs233ReduceInsured() {
		return cs233ReduceInsured;
	}
	public void setCs233ReduceInsured(List<Cs233ReduceInsured> cs233ReduceInsured) {
		this.cs233ReduceInsured = cs233ReduceInsured;
	}
	public List<Cs102> getCs102() {
		return cs102;
	}
	public void setCs102(List<Cs102> cs102) {
		this.cs102 = cs102;
	}
	
}
