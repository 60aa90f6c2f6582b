/*
 * Serializable pairing of a batch veto entity with the transaction result of the reject call. Both
 * are held side by side in package-private fields with plain accessors and no checks on either
 * value.
 */
package com.calronix.ybt.claim.until.interfaceEntity;

import com.calronix.ybt.claim.entity.ClaimBatchVeto;

import java.io.Serializable;

public class ClaimReject implements Serializable{
	
	

	private static final long serialVersionUID = -814331593283782821L;

	ClaimBatchVeto claimBatchReject;
	
	RejectTransResult transResult;

	public ClaimBatchVeto getClaimBatchReject() {
		return claimBatchReject;
	}

	public void setClaimBatchReject(ClaimBatchVeto claimBatchReject) {
		this.claimBatchReject = claimBatchReject;
	}

	public RejectTransResult getTransResult() {
		return transResult;
	}

	public void setTransResult(RejectTransResult transResult) {
		this.transResult = transResult;
	}
}
