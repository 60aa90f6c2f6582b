/*
 * Serializable request that pairs a JsonHead with an array of InsuredAmountInfoRequest entries.
 */
package com.calronix.ybt.claim.until.interfaceEntity;

import java.io.Serializable;

public class QueryInsureRequest implements Serializable{
	private static final long serialVersionUID = -2590927725175262113L;
	
	private JsonHead jsonHead;
	
	private InsuredAmountInfoRequest[] insuredAmountInfo;
	
	public JsonHead getJsonHead() {
		return jsonHead;
	}

	public void setJsonHead(JsonHead jsonHead) {
		this.jsonHead = jsonHead;
	}

	/**
	 * Returns the stored array itself, not a copy, so any change a caller makes to its elements
	 * shows up in this request.
	 */
	public InsuredAmountInfoRequest[] getInsuredAmountInfo() {
		return insuredAmountInfo;
	}

	public void setInsuredAmountInfo(InsuredAmountInfoRequest[] insuredAmountInfo) {
		this.insuredAmountInfo = insuredAmountInfo;
	}
}
