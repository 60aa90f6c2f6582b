/*
 * Claim visit information request message: it inherits OutRequest's fields and carries one
 * OutClaimInfo payload named object.
 */
package com.calronix.ybt.claim.until.interfaceEntity.out;

import java.io.Serializable;

/**
 * 出险就诊信息接受请求报文：公共报文头加 object
 */
public class OutClaimAcceptRequestJson extends OutRequest implements Serializable {

	private static final long serialVersionUID = 2629634172014106465L;
	private OutClaimInfo object;	//出险就诊信息

	public OutClaimInfo getObject() {
		return object;
	}

	public void setObject(OutClaimInfo object) {
		this.object = object;
	}

}
