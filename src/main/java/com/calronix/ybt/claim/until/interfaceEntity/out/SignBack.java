/*
 * Request body that adds one SignBatchInfo, stored as object, to the OutRequest fields.
 * SignBackRequest nests it under txLifeRequestJson.
 */
package com.calronix.ybt.claim.until.interfaceEntity.out;

import java.io.Serializable;

public class SignBack extends OutRequest implements Serializable{

	private static final long serialVersionUID = 8652995409740261238L;
	
	private SignBatchInfo object;

	public SignBack() {
		super();
	}

	public SignBatchInfo getObject() {
		return object;
	}

	public void setObject(SignBatchInfo object) {
		this.object = object;
	}

	

}
