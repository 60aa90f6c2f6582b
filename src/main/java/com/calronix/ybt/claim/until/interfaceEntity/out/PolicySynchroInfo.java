/*
 * Adds one PolicySynchro payload, stored as object, to the request fields inherited from
 * OutRequest.
 */
package com.calronix.ybt.claim.until.interfaceEntity.out;

public class PolicySynchroInfo extends OutRequest{

	private static final long serialVersionUID = -7665647317286003854L;
	
	private PolicySynchro object;

	public PolicySynchro getObject() {
		return object;
	}

	public void setObject(PolicySynchro object) {
		this.object = object;
	}
	
}
