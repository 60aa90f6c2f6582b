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
	private String transRefGUID;	//交易流水号
	private String transType;	//交易类型
	private String transExeDate;	//交易日期
	private String transExeTime;	//交易时间
	private String transMode;	//交易方式
	private String carrierCode;	//机构代码
	private String appPlatform;	//请求应用平台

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
