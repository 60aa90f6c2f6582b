/*
 * Serializable wrapper with a single field, txLifeResponse, that holds the whole single-info
 * response; callers reach its results through getTxLifeResponse.
 */
package com.calronix.ybt.claim.until.interfaceEntity;

import java.io.Serializable;

public class HttpSingleInfoJson implements Serializable {

	private static final long serialVersionUID = 1883234357821591068L;

	private HttpSingleInfoResponse txLifeResponse;

	public HttpSingleInfoResponse getTxLifeResponse() {
		return txLifeResponse;
	}

	public void setTxLifeResponse(HttpSingleInfoResponse txLifeResponse) {
		this.txLifeResponse = txLifeResponse;
	}

}
