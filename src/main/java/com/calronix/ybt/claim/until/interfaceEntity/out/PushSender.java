/*
 * Request body that adds one OutProblem, stored as object, to the OutRequest fields.
 * ProblemRequest wraps it as txLifeRequestJson.
 */
package com.calronix.ybt.claim.until.interfaceEntity.out;

import java.io.Serializable;

public class PushSender extends OutRequest implements Serializable {

	private static final long serialVersionUID = -4561152289769343394L;
	
	private OutProblem object;

	public PushSender() {
		super();
	}

	public OutProblem getObject() {
		return object;
	}

	public void setObject(OutProblem object) {
		this.object = object;
	}

	

}
