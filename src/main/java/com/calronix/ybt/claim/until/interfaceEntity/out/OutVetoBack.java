/*
 * Wraps a JsonResult as transResult on top of whatever OutResponse holds. OutVetoResponse carries
 * an instance of it as its txLifeResponse.
 */
package com.calronix.ybt.claim.until.interfaceEntity.out;

import com.calronix.ybt.claim.until.interfaceEntity.OutResponse;
import java.io.Serializable;

public class OutVetoBack extends OutResponse implements Serializable {

	private static final long serialVersionUID = -1634237061676703856L;
	private JsonResult transResult;

	public OutVetoBack() {
		super();
	}

	public JsonResult getTransResult() {
		return transResult;
	}

	public void setTransResult(JsonResult transResult) {
		this.transResult = transResult;
	}

}
