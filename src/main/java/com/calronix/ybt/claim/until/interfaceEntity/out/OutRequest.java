/*
 * Common header for outgoing requests: eight strings with getters and setters. OutNumRequest and
 * OutCloseRequestJson extend it with their payloads. The all-args constructor fills every field in
 * one call, and the no-arg one leaves all of them null for setter-based filling. Nothing is
 * generated here, so the reference id, date and time must all come from the caller.
 */
package com.calronix.ybt.claim.until.interfaceEntity.out;

import java.io.Serializable;

public class OutRequest implements Serializable {
	
	/**
	 * 接口公共访问报文封装类 
	 */
	private static final long serialVersionUID = -7894183410471646911L;
	
	private String  transRefGUID;    	//公共报文头               
	
	private String  transType;       	//交易类型                
	
	private String  transExeDate;    	//交易日期                
	
	private String  transExeTime;    	//交易时间                
	
	private String  systemCode;	     	//系统代码                
	
	private String  transMode;       	//交易方式 
	
	private String  carrierCode;     	//机构代码                 
	
	private String  appPlatform;     	//请求应用平台


	/**
	 * All eight parameters are Strings, so swapping two of them still compiles. Their order
	 * matches the field declarations, for example systemCode before transMode.
	 */
	public OutRequest(String transRefGUID, String transType,
			String transExeDate, String transExeTime, String systemCode,
			String transMode, String carrierCode, String appPlatform) {
		super();
		this.transRefGUID = transRefGUID;
		this.transType = transType;
		this.transExeDate = transExeDate;
		this.transExeTime = transExeTime;
		this.systemCode = systemCode;
		this.transMode = transMode;
		this.carrierCode = carrierCode;
		this.appPlatform = appPlatform;
	}

	/**
	 * Needed by subclasses that pass no header values, such as the implicit constructor of
	 * OutCloseRequestJson and OutNumRequest(), and by any creation with no arguments.
	 */
	public OutRequest() {
		super();
	}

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

	public String getSystemCode() {
		return systemCode;
	}

	public void setSystemCode(String systemCode) {
		this.systemCode = systemCode;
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
	
	
	

}
