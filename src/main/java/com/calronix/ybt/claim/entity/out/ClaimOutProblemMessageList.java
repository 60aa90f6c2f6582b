/*
 * Wraps a single list of ClaimOutProblemSublist entries in a serializable holder.
 */
package com.calronix.ybt.claim.entity.out;

import com.calronix.ybt.claim.entity.ClaimOutProblemSublist;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** 
 * 
 * 案件流程问题详情
 */
public class ClaimOutProblemMessageList implements Serializable{

	/**
	 * SerialVersionUID
	 */
	private static final long serialVersionUID = -8358718954495231744L;

	/**
	 * The list starts as an empty ArrayList, so a new holder's getter returns a live, non-null
	 * list that callers can add to directly.
	 */
	private List<ClaimOutProblemSublist> claimOutProblemSublist = new ArrayList<ClaimOutProblemSublist>();

	public List<ClaimOutProblemSublist> getClaimOutProblemSublist() {
		return claimOutProblemSublist;
	}

	public void setClaimOutProblemSublist(
			List<ClaimOutProblemSublist> claimOutProblemSublist) {
		// This replaces the list reference itself, so passing null makes the getter return null
		// from then on.
		this.claimOutProblemSublist = claimOutProblemSublist;
	}
	
	
}
