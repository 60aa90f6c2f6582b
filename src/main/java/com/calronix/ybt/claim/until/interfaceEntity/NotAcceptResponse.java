/*
 * Wraps one NotClaimAcceptRemoveResponse as txLifeResponse, which gives the refusal reply an outer
 * object with that single property.
 */
package com.calronix.ybt.claim.until.interfaceEntity;

import java.io.Serializable;

/**
 * 拒绝受理返回
 */
public class NotAcceptResponse implements Serializable{

	private static final long serialVersionUID = 1671960892624267100L;

	private NotClaimAcceptRemoveResponse txLifeResponse;

	public NotClaimAcceptRemoveResponse getTxLifeResponse() {
		return txLifeResponse;
	}

	public void setTxLifeResponse(NotClaimAcceptRemoveResponse txLifeResponse) {
		this.txLifeResponse = txLifeResponse;
	}
	
	
}
