/*
 * Wraps the response of the claim-information acceptance call in a single txLifeResponse field.
 * Its toString embeds that object's own toString, or "null" when the field is unset.
 */
package com.calronix.ybt.claim.until.interfaceEntity.out;

import java.io.Serializable;

public class OutClaimAcceptJson implements Serializable {

	/**
	 * 出险就诊信息接受接口返回报文封装类 
	 */
	private static final long serialVersionUID = -4019988709667278787L;

	private OutClaimInfoResponse txLifeResponse;

	public OutClaimInfoResponse getTxLifeResponse() {
		return txLifeResponse;
	}

	public void setTxLifeResponse(OutClaimInfoResponse txLifeResponse) {
		this.txLifeResponse = txLifeResponse;
	}

	@Override
	public String toString() {
		return "OutClaimAcceptJson [txLifeResponse=" + txLifeResponse + "]";
	}
}
