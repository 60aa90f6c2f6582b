/*
 * Adds a QueryInsureRequest payload named object to the fields inherited from OutRequest; it stays
 * null until setObject runs.
 */
package com.calronix.ybt.claim.until.interfaceEntity;

import com.calronix.ybt.claim.until.interfaceEntity.out.OutRequest;
import java.io.Serializable;

/**
 * 核心请求报文：公共报文头加 object
 */
public class TxLifeRequestJson extends OutRequest implements Serializable {

	private static final long serialVersionUID = 448318182950382844L;
	private QueryInsureRequest object;	//请求体

	public QueryInsureRequest getObject() {
		return object;
	}

	public void setObject(QueryInsureRequest object) {
		this.object = object;
	}

}
