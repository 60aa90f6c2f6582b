/*
 * Outer request envelope holding one SignBack as txLifeRequestJson, which stays null until
 * setTxLifeRequestJson is called.
 */
package com.calronix.ybt.claim.until.interfaceEntity.out;

import java.io.Serializable;

import org.codehaus.jackson.map.annotate.JsonSerialize;

/**
 * Jackson 1 NON_NULL inclusion leaves txLifeRequestJson out of the JSON while it is null.
 */
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class SignBackRequest implements Serializable {
	
	private static final long serialVersionUID = -4503529627855896270L;

	private SignBack txLifeRequestJson;
	
	public SignBackRequest() {
		super();
	}

	public SignBack getTxLifeRequestJson() {
		return txLifeRequestJson;
	}

	public void setTxLifeRequestJson(SignBack txLifeRequestJson) {
		this.txLifeRequestJson = txLifeRequestJson;
	}

	

}
