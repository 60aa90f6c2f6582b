package com.calronix.ybt.claim.until.interfaceEntity;

import java.io.Serializable;

/**
 * Response wrapper whose single txLifeResponse property carries the push result. With no Jackson
 * or JAXB annotations, default bean mapping applies.
 */
public class OutResponse implements Serializable {
	private static final long serialVersionUID = 1671960892624267100L;
	private OutIssuingPushResponse txLifeResponse;
	public OutIssuingPushResponse getTxLifeResponse() {
		return txLifeResponse;
	}
	public void setTxLifeResponse(OutIssuingPushResponse txLifeResponse) {
		this.txLifeResponse = txLifeResponse;
	}
}
