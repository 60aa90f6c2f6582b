/*
 * Serializable response envelope carrying a transaction result, an array of insured-person records
 * and transaction metadata strings: reference id, execution date and time, mode, carrier code,
 * platform and type. Every accessor is a plain pass-through with no parsing, so dates and times
 * stay as text in whatever form the sender used.
 */
package com.calronix.ybt.claim.until.interfaceEntity;

import com.calronix.ybt.httpclient.entity.TransResult;

import java.io.Serializable;

public class HttpSingleInfoResponse implements Serializable{

	
	private static final long serialVersionUID = 1883234357821591068L;

	/**
	 * Result status of the transaction, typed by the TransResult entity from the HTTP client
	 * package rather than from this package.
	 */
	private TransResult transResult;
	
	/**
	 * Array, not a list: the getter returns the stored array itself, so writes to its elements
	 * change this response; it is null until set.
	 */
	private InterfaceClaimRecognizeeInfo[] responseInfoList;
	
	private String transRefGUID;

    private String transExeDate;

    private String transExeTime;

    private String transMode;

    private String carrierCode;

    private String appPlatform;

    private String transType;

	public InterfaceClaimRecognizeeInfo[] getResponseInfoList() {
		return responseInfoList;
	}

	public void setResponseInfoList(
			InterfaceClaimRecognizeeInfo[] responseInfoList) {
		this.responseInfoList = responseInfoList;
	}

	public TransResult getTransResult() {
		return transResult;
	}

	public void setTransResult(TransResult transResult) {
		this.transResult = transResult;
	}

	public String getTransRefGUID() {
		return transRefGUID;
	}

	public void setTransRefGUID(String transRefGUID) {
		this.transRefGUID = transRefGUID;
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

	public String getTransMode() {
		return transMode;
	}

	public void setTransMode(String transMode) {
		this.transMode = transMode;
	}

	public String getCarrierCode() {
		return carrierCode;
	}

	public void setCarrierCode(String carrierCode) {
		this.carrierCode = carrierCode;
	}

	public String getAppPlatform() {
		return appPlatform;
	}

	public void setAppPlatform(String appPlatform) {
		this.appPlatform = appPlatform;
	}

	public String getTransType() {
		return transType;
	}

	public void setTransType(String transType) {
		this.transType = transType;
	}


}
