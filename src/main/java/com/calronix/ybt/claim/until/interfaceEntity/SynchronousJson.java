/*
 * Pairs one SynchronousClaimBatch with a list of SynchronousClaimCase objects as the two top-level
 * parts of a claim batch synchronization request. Both are plain fields with no checks.
 */
package com.calronix.ybt.claim.until.interfaceEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 理赔批次信息同步请求实体
 */
public class SynchronousJson implements Serializable {
	private static final long serialVersionUID = 1963710072706440736L;
	/**
	 * ClaimBatch信息(根节点一)
	 */
	private SynchronousClaimBatch claimBatch;
	/**
	 * ClaimCase信息(根节点二)
	 */
	private List<SynchronousClaimCase> claimCase;
	public SynchronousClaimBatch getClaimBatch() {
		return claimBatch;
	}
	public void setClaimBatch(SynchronousClaimBatch claimBatch) {
		this.claimBatch = claimBatch;
	}
	public List<SynchronousClaimCase> getClaimCase() {
		return claimCase;
	}
	/**
	 * The case list is stored by reference, not copied.
	 */
	public void setClaimCase(List<SynchronousClaimCase> claimCase) {
		this.claimCase = claimCase;
	}

}
