/*
 * Pairs the request fields inherited from OutRequest with one OutVeto stored as object.
 * OutVetoRequest nests it under txLifeRequestJson.
 */
package com.calronix.ybt.claim.until.interfaceEntity.out;

import java.io.Serializable;

public class OutVetoPack extends OutRequest implements Serializable {

	private static final long serialVersionUID = 5739677747176566547L;
	
	private OutVeto object;

	public OutVetoPack() {
		super();
	}

	public OutVeto getObject() {
		return object;
	}

	public void setObject(OutVeto object) {
		this.object = object;
	}

}
