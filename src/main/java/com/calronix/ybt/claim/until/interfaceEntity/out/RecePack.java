/*
 * Couples a JsonResult with an untyped payload.
 */
package com.calronix.ybt.claim.until.interfaceEntity.out;

import java.io.Serializable;

public class RecePack implements Serializable {

	private static final long serialVersionUID = 5731249328873075565L;
	
	private JsonResult js; 
	/**
	 * The payload is typed as Object, so any type or null can be stored, and readers must check or
	 * cast what getPa returns.
	 */
	private Object pa;
	
	
	public RecePack() {
		super();
	}

	public JsonResult getJs() {
		return js;
	}

	public void setJs(JsonResult js) {
		this.js = js;
	}

	public Object getPa() {
		return pa;
	}

	public void setPa(Object pa) {
		this.pa = pa;
	}

	

}
