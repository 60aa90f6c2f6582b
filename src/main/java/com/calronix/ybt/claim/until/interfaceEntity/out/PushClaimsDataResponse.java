/*
 * Response envelope whose single field, txLifeResponse, holds a PushClaimstTxLife result.
 */
package com.calronix.ybt.claim.until.interfaceEntity.out;

public class PushClaimsDataResponse {
	
	private PushClaimstTxLife txLifeResponse;

	public PushClaimstTxLife getTxLifeResponse() {
		return txLifeResponse;
	}

	public void setTxLifeResponse(PushClaimstTxLife txLifeResponse) {
		this.txLifeResponse = txLifeResponse;
	}

	

}
