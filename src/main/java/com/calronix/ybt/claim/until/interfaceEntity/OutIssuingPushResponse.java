/*
 * Holds the reply to a push request: the same four transaction strings and JsonResult as the
 * not-accept reply, plus a responseInfoList object. Every field starts null and setters store
 * values without checks, so a reply may carry a result with no responseInfoList.
 */
package com.calronix.ybt.claim.until.interfaceEntity;

import com.calronix.ybt.claim.until.interfaceEntity.out.JsonResult;
import java.io.Serializable;

/**
 * 外包商收单信息推送返回报文
 */
public class OutIssuingPushResponse implements Serializable {

	private static final long serialVersionUID = -140169439679077371L;
	private String transRefGUID;	//交易流水号
	private String transType;	//交易类型
	/**
	 * Date and time arrive as separate unchecked strings.
	 */
	private String transExeDate;	//交易日期
	private String transExeTime;	//交易时间
	private JsonResult transResult;	//处理结果
	/**
	 * A single OutInfoResponseInfoList object, not an array, so one reply yields at most one case
	 * number.
	 */
	private OutInfoResponseInfoList responseInfoList;	//返回信息

	public String getTransRefGUID() {
		return transRefGUID;
	}

	public void setTransRefGUID(String transRefGUID) {
		this.transRefGUID = transRefGUID;
	}

	public String getTransType() {
		return transType;
	}

	public void setTransType(String transType) {
		this.transType = transType;
	}

	public String getTransExeDate() {
		return transExeDate;
	}

	public void setTransExeDate(String transExeDate) {
		this.transExeDate = transExeDate;
	}

	public String getTransExeTime() {
		return transExeTime;
	}

	public void setTransExeTime(String transExeTime) {
		this.transExeTime = transExeTime;
	}

	public JsonResult getTransResult() {
		return transResult;
	}

	public void setTransResult(JsonResult transResult) {
		this.transResult = transResult;
	}

	public OutInfoResponseInfoList getResponseInfoList() {
		return responseInfoList;
	}

	public void setResponseInfoList(OutInfoResponseInfoList responseInfoList) {
		this.responseInfoList = responseInfoList;
	}

}
