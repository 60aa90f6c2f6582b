/*
 * Holds an occupation code and name as a plain bean with no XML annotations and no equals or
 * hashCode, so instances compare by identity.
 */
package com.calronix.ybt.contract.entity;

public class CurrOccupation {

	private String currOccupationCode;

	private String currOccupationName;

	public String getCurrOccupationCode() {
		return currOccupationCode;
	}

	public void setCurrOccupationCode(String currOccupationCode) {
		this.currOccupationCode = currOccupationCode;
	}

	public String getCurrOccupationName() {
		return currOccupationName;
	}

	public void setCurrOccupationName(String currOccupationName) {
		this.currOccupationName = currOccupationName;
	}
}
