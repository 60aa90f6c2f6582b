/*
 * Outer request envelope that holds one OutVetoPack as txLifeRequestJson.
 */
package com.calronix.ybt.claim.until.interfaceEntity.out;

import java.io.Serializable;

import org.codehaus.jackson.map.annotate.JsonSerialize;

/**
 * With Jackson 1's NON_NULL inclusion, a null txLifeRequestJson is left out of the JSON instead of
 * being written as null.
 */
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class OutVetoRequest implements Serializable {

	private static final long serialVersionUID = 2816809189184911681L;
	
	private OutVetoPack txLifeRequestJson;

	public OutVetoPack getTxLifeRequestJson() {
		return txLifeRequestJson;
	}

	public void setTxLifeRequestJson(OutVetoPack txLifeRequestJson) {
		this.txLifeRequestJson = txLifeRequestJson;
	}

}
