/*
 * Wraps one OutClaimAcceptRequestJson under txLifeRequestJson, so the whole request body sits one
 * level below this root object.
 */
package com.calronix.ybt.claim.until.interfaceEntity.out;

import java.io.Serializable;

public class OutClaimAcceptRequest implements Serializable {

	/**
	 * 出险就诊信息接受接口访问报文封装类
	 */
	private static final long serialVersionUID = 7616233818605805500L;
	
	private OutClaimAcceptRequestJson txLifeRequestJson;

	public OutClaimAcceptRequestJson getTxLifeRequestJson() {
		return txLifeRequestJson;
	}

	public void setTxLifeRequestJson(OutClaimAcceptRequestJson txLifeRequestJson) {
		this.txLifeRequestJson = txLifeRequestJson;
	}

}
