/*
 * Code-lookup response: it extends OutResponse and adds a JsonResult outcome and one
 * GetCodeResponse in responseInfoList. responseInfoList holds a single object, whereas
 * OutTrackResponse keeps an array under the same name.
 */
package com.calronix.ybt.claim.until.interfaceEntity.out;

import com.calronix.ybt.claim.until.interfaceEntity.OutResponse;
import java.io.Serializable;

public class OutNumResponse extends OutResponse implements Serializable {

	/**
	 * The same number as in OutTrackResponse. Java serialization also checks the class name, so
	 * the two classes do not clash.
	 */
	private static final long serialVersionUID = 1671960892624267100L;
	private JsonResult transResult;
	private GetCodeResponse responseInfoList;

	public GetCodeResponse getResponseInfoList() {
		return responseInfoList;
	}
	public void setResponseInfoList(GetCodeResponse responseInfoList) {
		this.responseInfoList = responseInfoList;
	}
	public JsonResult getTransResult() {
		return transResult;
	}
	public void setTransResult(JsonResult transResult) {
		this.transResult = transResult;
	}
	
	
}
