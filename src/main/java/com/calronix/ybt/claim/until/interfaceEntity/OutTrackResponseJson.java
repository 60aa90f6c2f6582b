/*
 * Serializable response wrapper holding one OutTrackResponse under the txLifeResponse property;
 * with no mapping annotations, the getter and setter names define how it binds.
 */
package com.calronix.ybt.claim.until.interfaceEntity;

import com.calronix.ybt.claim.until.interfaceEntity.out.OutTrackResponse;

import java.io.Serializable;

public class OutTrackResponseJson implements Serializable {

	private static final long serialVersionUID = 1671960892624267100L;
	private OutTrackResponse txLifeResponse;
	
	public OutTrackResponse getTxLifeResponse() {
		return txLifeResponse;
	}
	public void setTxLifeResponse(OutTrackResponse txLifeResponse) {
		this.txLifeResponse = txLifeResponse;
	}
}
