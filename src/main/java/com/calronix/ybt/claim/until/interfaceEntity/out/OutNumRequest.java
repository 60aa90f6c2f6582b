/*
 * Code-lookup request: OutRequest's common header plus one GetCode payload in object. It has three
 * constructors: an empty one for setter-based filling, a header-only one that leaves object null,
 * and one that sets both header and payload. Header arguments go to OutRequest in its own order,
 * so systemCode comes fifth, before transMode.
 */
package com.calronix.ybt.claim.until.interfaceEntity.out;

import java.io.Serializable;

public class OutNumRequest extends OutRequest implements Serializable {

	private static final long serialVersionUID = 8273778888115525934L;
	private GetCode object;
	
	public GetCode getObject() {
		return object;
	}
	public void setObject(GetCode object) {
		this.object = object;
	}
	public OutNumRequest() {
		
	}
	/**
	 * Leaves object null, so setObject must be called before the request carries a payload.
	 */
	public OutNumRequest(String transRefGUID, String transType,String transExeDate,
  		  String transExeTime, String systemCode, String transMode,
  		  String carrierCode, String appPlatform) {
		super(transRefGUID, transType, transExeDate, transExeTime, systemCode,
                 transMode, carrierCode, appPlatform);
	}
	
	public OutNumRequest(String transRefGUID, String transType,
			String transExeDate, String transExeTime, String systemCode,
			String transMode, String carrierCode, String appPlatform,
			GetCode object) {
		super(transRefGUID, transType, transExeDate, transExeTime, systemCode,
                 transMode, carrierCode, appPlatform);
		this.object = object;
	}
	

}
