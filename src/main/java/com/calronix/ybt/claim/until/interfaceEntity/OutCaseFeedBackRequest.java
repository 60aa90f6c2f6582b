/*
 * Wraps an OutCaseFeedBackRequestJson as txLifeRequestJson under the same Jackson NON_NULL rule,
 * so a null payload is left out of the written JSON rather than written as null.
 */
package com.calronix.ybt.claim.until.interfaceEntity;

import java.io.Serializable;

import org.codehaus.jackson.map.annotate.JsonSerialize;

/**
 * OutCaseFeedBackRequest 发送外包调查反馈结果到ys接口参数封装
 */
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class OutCaseFeedBackRequest implements Serializable{
	
	
	private static final long serialVersionUID = 4668212652991960171L;

	private OutCaseFeedBackRequestJson txLifeRequestJson;

	public OutCaseFeedBackRequestJson getTxLifeRequestJson() {
		return txLifeRequestJson;
	}

	public void setTxLifeRequestJson(OutCaseFeedBackRequestJson txLifeRequestJson) {
		this.txLifeRequestJson = txLifeRequestJson;
	}
	

	
	
}
