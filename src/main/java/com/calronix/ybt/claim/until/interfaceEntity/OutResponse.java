package com.calronix.ybt.claim.until.interfaceEntity;

import java.io.Serializable;

/**
 * Response wrapper whose txLifeResponse property carries the push result; the trans* header
 * fields serve the outsourcing reply bodies that extend it. With no Jackson or JAXB annotations,
 * default bean mapping applies.
 */
public class OutResponse implements Serializable {
	private static final long serialVersionUID = 1671960892624267100L;
	private OutIssuingPushResponse txLifeResponse;
	// 公共返回报文头
	private String transRefGUID;	//交易流水号
	private String transType;	//交易类型
	private String transExeDate;	//交易日期
	private String transExeTime;	//交易时间
	public OutIssuingPushResponse getTxLifeResponse() {
		return txLifeResponse;
	}
	public void setTxLifeResponse(OutIssuingPushResponse txLifeResponse) {
		this.txLifeResponse = txLifeResponse;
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
}
