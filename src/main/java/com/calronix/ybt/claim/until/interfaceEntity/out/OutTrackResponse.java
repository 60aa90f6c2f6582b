/*
 * Root of the status-tracking response: OutResponse's fields plus a JsonResult outcome and an
 * array of OutDistributedPolicy entries. The array is stored and returned by reference and stays
 * null until set, so readers must handle both null and empty.
 */
package com.calronix.ybt.claim.until.interfaceEntity.out;

import com.calronix.ybt.claim.until.interfaceEntity.OutResponse;
import java.io.Serializable;

/**
 * 状态跟踪返回的json根节点
 *
 */
public class OutTrackResponse extends OutResponse implements Serializable {

	private static final long serialVersionUID = 1671960892624267100L;
	private JsonResult transResult;  //错误信息
	private OutDistributedPolicy [] responseInfoList;
	
	public OutDistributedPolicy[] getResponseInfoList() {
		return responseInfoList;
	}
	public void setResponseInfoList(OutDistributedPolicy[] responseInfoList) {
		this.responseInfoList = responseInfoList;
	}
	public JsonResult getTransResult() {
		return transResult;
	}
	public void setTransResult(JsonResult transResult) {
		this.transResult = transResult;
	}
	
	
}
