/*
 * Extends OutResponse with a JsonResult transResult and a list of RecognizeeList entries.
 * PushClaimsDataResponse carries it as txLifeResponse.
 */
package com.calronix.ybt.claim.until.interfaceEntity.out;

import com.calronix.ybt.claim.until.interfaceEntity.OutResponse;
import java.util.List;

public class PushClaimstTxLife extends OutResponse{
	
	
	private static final long serialVersionUID = 5747114332495230683L;
	private JsonResult transResult;
	/**
	 * The setter and getter pass the same List reference through, so a caller that changes the
	 * list also changes this object's list.
	 */
	private List<RecognizeeList> recognizeeList;
	public JsonResult getTransResult() {
		return transResult;
	}
	public void setTransResult(JsonResult transResult) {
		this.transResult = transResult;
	}
	public List<RecognizeeList> getRecognizeeList() {
		return recognizeeList;
	}
	public void setRecognizeeList(List<RecognizeeList> recognizeeList) {
		this.recognizeeList = recognizeeList;
	}
	


}
