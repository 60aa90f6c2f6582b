/*
 * Close request body: it inherits the common header fields from OutRequest and adds one
 * OutCloseInterfaceRequest payload named object. Only the implicit no-arg constructor exists, so
 * the header and the payload are both filled through setters.
 */
package com.calronix.ybt.claim.until.interfaceEntity.out;

import java.io.Serializable;

public class OutCloseRequestJson extends OutRequest implements Serializable {
	
	/**
	 * 关闭请求报文类
	 */
	private static final long serialVersionUID = -3056420138817597824L;
	private OutCloseInterfaceRequest object;
	public OutCloseInterfaceRequest getObject() {
		return object;
	}
	public void setObject(OutCloseInterfaceRequest object) {
		this.object = object;
	}
	
}
