/*
 * Serializable request wrapper with one txLifeRequestJson property; when Jackson's codehaus mapper
 * writes it, the NON_NULL setting leaves the property out while it is null instead of writing
 * null.
 */
package com.calronix.ybt.claim.until.interfaceEntity;

import java.io.Serializable;

import org.codehaus.jackson.map.annotate.JsonSerialize;

@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class OutIssuingPushRequest implements Serializable {
	private static final long serialVersionUID = -2590927725175262113L;
	private OutIssuingPushRequestJson txLifeRequestJson;
	
	public OutIssuingPushRequestJson getTxLifeRequestJson() {
		return txLifeRequestJson;
	}
	public void setTxLifeRequestJson(OutIssuingPushRequestJson txLifeRequestJson) {
		this.txLifeRequestJson = txLifeRequestJson;
	}
}
