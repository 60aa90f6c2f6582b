/*
 * Outer response envelope holding one OutVetoBack as txLifeResponse. That field stays null after
 * the no-argument constructor until setTxLifeResponse is called.
 */
package com.calronix.ybt.claim.until.interfaceEntity.out;

import java.io.Serializable;

public class OutVetoResponse implements Serializable {

	private static final long serialVersionUID = -1740761873302311801L;
	
	private OutVetoBack txLifeResponse;

	public OutVetoResponse() {
		super();
	}

	public OutVetoBack getTxLifeResponse() {
		return txLifeResponse;
	}

	public void setTxLifeResponse(OutVetoBack txLifeResponse) {
		this.txLifeResponse = txLifeResponse;
	}

}
