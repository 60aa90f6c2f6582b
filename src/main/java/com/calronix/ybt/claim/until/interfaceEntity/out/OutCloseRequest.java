/*
 * Root object of a close request, holding one OutCloseRequestJson under txLifeRequestJson.
 */
package com.calronix.ybt.claim.until.interfaceEntity.out;

import java.io.Serializable;

import org.codehaus.jackson.map.annotate.JsonSerialize;

/**
 * With NON_NULL, Jackson 1.x leaves txLifeRequestJson out of the JSON entirely when it is null,
 * instead of writing it as null.
 */
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL) 
public class OutCloseRequest  implements Serializable {
	
	/**
	 * 关闭请求输出对象
	 */
	private static final long serialVersionUID = 6728967583788680125L;

	private OutCloseRequestJson txLifeRequestJson;

	public OutCloseRequestJson getTxLifeRequestJson() {
		return txLifeRequestJson;
	}

	public void setTxLifeRequestJson(OutCloseRequestJson txLifeRequestJson) {
		this.txLifeRequestJson = txLifeRequestJson;
	}
	
	
	
}
