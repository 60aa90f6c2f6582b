/*
 * Outer request envelope that holds one PushSender, and through it an OutProblem, under
 * txLifeRequestJson. The one-argument constructor sets that field at creation.
 */
package com.calronix.ybt.claim.until.interfaceEntity.out;

import java.io.Serializable;

import org.codehaus.jackson.map.annotate.JsonSerialize;

/**
 * Jackson 1 NON_NULL inclusion drops txLifeRequestJson from the JSON whenever it is null.
 */
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class ProblemRequest implements Serializable {

	private static final long serialVersionUID = -2604220960116345472L;
	
	private PushSender txLifeRequestJson;

	public PushSender getTxLifeRequestJson() {
		return txLifeRequestJson;
	}

	public void setTxLifeRequestJson(PushSender txLifeRequestJson) {
		this.txLifeRequestJson = txLifeRequestJson;
	}

	public ProblemRequest() {
		super();
	}

	public ProblemRequest(PushSender txLifeRequestJson) {
		super();
		this.txLifeRequestJson = txLifeRequestJson;
	}
	
	

}
