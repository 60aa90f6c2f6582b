/*
 * Holds three strings (policy code, correlation id and calculation date) with no parsing or
 * validation, so calcDate keeps whatever format the caller puts in.
 */
package com.calronix.ybt.claim.until.interfaceEntity;

import java.io.Serializable;

/**
 * JsonHead
 */
public class JsonHead implements Serializable{


	private static final long serialVersionUID = 8582438965937389081L;
	private String policyCode;
	private String correlationId;
	private String calcDate;

	public String getPolicyCode() {
		return policyCode;
	}
	public void setPolicyCode(String policyCode) {
		this.policyCode = policyCode;
	}
	public String getCalcDate() {
		return calcDate;
	}
	public void setCalcDate(String calcDate) {
		this.calcDate = calcDate;
	}
	public String getCorrelationId() {
		return correlationId;
	}
	public void setCorrelationId(String correlationId) {
		this.correlationId = correlationId;
	}

}
