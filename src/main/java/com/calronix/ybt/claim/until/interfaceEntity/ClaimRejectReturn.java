/*
 * Serializable pairing of a batch veto-return entity with a reject transaction result. It mirrors
 * ClaimReject but holds ClaimBatchVetoReturn, and it declares the same serialVersionUID value as
 * that class.
 */
package com.calronix.ybt.claim.until.interfaceEntity;

import com.calronix.ybt.claim.entity.ClaimBatchVetoReturn;

import java.io.Serializable;

public class ClaimRejectReturn implements Serializable{
	
	

	private static final long serialVersionUID = -814331593283782821L;

	ClaimBatchVetoReturn claimBatchReject;
	
	RejectTransResult transResult;

	public ClaimBatchVetoReturn getClaimBatchReject() {
		return claimBatchReject;
	}

	public void setClaimBatchReject(ClaimBatchVetoReturn claimBatchReject) {
		this.claimBatchReject = claimBatchReject;
	}

	public RejectTransResult getTransResult() {
		return transResult;
	}

	public void setTransResult(RejectTransResult transResult) {
		this.transResult = transResult;
	}
}
