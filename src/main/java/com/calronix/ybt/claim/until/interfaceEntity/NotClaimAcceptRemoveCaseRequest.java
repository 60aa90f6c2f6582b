/*
 * Wraps a NotClaimAcceptRemoveCaseRequestJson as txLifeRequestJson. Jackson's NON_NULL setting
 * leaves null properties out of the written JSON, so an unset payload yields an empty object
 * instead of a null field.
 */
package com.calronix.ybt.claim.until.interfaceEntity;

import java.io.Serializable;

import org.codehaus.jackson.map.annotate.JsonSerialize;

/**
 * NotClaimAcceptRemoveCaseRequest 拒绝受理请求参数
 */
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class NotClaimAcceptRemoveCaseRequest implements Serializable{
	
	
	private static final long serialVersionUID = -2590927725175262113L;

	private NotClaimAcceptRemoveCaseRequestJson txLifeRequestJson;

	public NotClaimAcceptRemoveCaseRequestJson getTxLifeRequestJson() {
		return txLifeRequestJson;
	}

	public void setTxLifeRequestJson(
			NotClaimAcceptRemoveCaseRequestJson txLifeRequestJson) {
		this.txLifeRequestJson = txLifeRequestJson;
	}

	
	
	
}
