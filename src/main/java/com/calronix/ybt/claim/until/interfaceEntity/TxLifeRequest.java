/*
 * Wraps one TxLifeRequestJson as the request payload. The Jackson NON_NULL setting drops null
 * properties on serialization, so an unset txLifeRequestJson yields an object with no fields.
 */
package com.calronix.ybt.claim.until.interfaceEntity;

import java.io.Serializable;

import org.codehaus.jackson.map.annotate.JsonSerialize;

/**
 * @desc 请求传输实体
 */
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL) //空对象不转换
public class TxLifeRequest implements Serializable {

	private static final long serialVersionUID = 2521880662001501741L;
	private TxLifeRequestJson txLifeRequestJson;

	public TxLifeRequestJson getTxLifeRequestJson() {
		return txLifeRequestJson;
	}

	public void setTxLifeRequestJson(TxLifeRequestJson txLifeRequestJson) {
		this.txLifeRequestJson = txLifeRequestJson;
	}

}
