/*
 * Holds the common header returned by the claim-information acceptance call: transaction id, type,
 * mode, execution date and time, carrier and platform as strings, plus a TransResult for the
 * outcome. Unlike OutRequest it has no systemCode. toString prints every field in declaration
 * order, so it can log a whole response, and any new field has to be added there as well.
 */
package com.calronix.ybt.claim.until.interfaceEntity.out;

import com.calronix.ybt.httpclient.entity.TransResult;

import java.io.Serializable;

public class OutClaimInfoResponse implements Serializable {
	
	/**
	 * 出险就诊信息接受接口返回报文封装类 
	 */
	private static final long serialVersionUID = -6942626710247672420L;
	
	private String  transRefGUID;    			//公共报文头  
	
	private String  transType;                 	//交易类型                      
	
	private String  transMode;             		//交易方式                      
	
	/**
	 * Date and time are separate strings with no format check, so combining them into a point in
	 * time is left to the caller.
	 */
	private String  transExeDate;         		//交易执行日期                    
	
	private String  transExeTime;         		//交易执行时间                    
	
	private String  carrierCode;         		//机构代码                  
	
	private String  appPlatform;         		//请求应用平台                   
	
	/**
	 * The only non-string field. toString prints it through its own toString, or as "null" when
	 * the response did not set it.
	 */
	private TransResult transResult;       		//交易错误信息                   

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

	public String getTransMode() {
		return transMode;
	}

	public void setTransMode(String transMode) {
		this.transMode = transMode;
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

	public TransResult getTransResult() {
		return transResult;
	}

	public void setTransResult(TransResult transResult) {
		this.transResult = transResult;
	}

	@Override
	public String toString() {
		return "OutClaimInfoResponse [transRefGUID=" + transRefGUID
				+ ", transType=" + transType + ", transMode=" + transMode
				+ ", transExeDate=" + transExeDate + ", transExeTime="
				+ transExeTime + ", carrierCode=" + carrierCode
				+ ", appPlatform=" + appPlatform + ", transResult="
				+ transResult + "]";
	}
	
}
