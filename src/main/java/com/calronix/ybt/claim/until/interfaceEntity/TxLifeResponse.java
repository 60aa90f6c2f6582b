/*
 * Holds a core reply: a TransResult from the httpclient entity package and an array of per-policy
 * ResponseInfoList entries. The array is stored and returned by reference and is null until set.
 */
package com.calronix.ybt.claim.until.interfaceEntity;

import com.calronix.ybt.httpclient.entity.TransResult;
import java.io.Serializable;

/**
 * 核心返回报文
 */
public class TxLifeResponse implements Serializable {

	private static final long serialVersionUID = -1562675256952528089L;
	private TransResult transResult;	//交易结果
	private ResponseInfoList[] responseInfoList;	//返回信息

	public TransResult getTransResult() {
		return transResult;
	}

	public void setTransResult(TransResult transResult) {
		this.transResult = transResult;
	}

	public ResponseInfoList[] getResponseInfoList() {
		return responseInfoList;
	}

	public void setResponseInfoList(ResponseInfoList[] responseInfoList) {
		this.responseInfoList = responseInfoList;
	}

}
