/*
 * Orders accident records by claimRecognizeeInfoId compared as text.
 */
package com.calronix.ybt.claim.task;

import com.calronix.ybt.claim.entity.ClaimAccidentsInfo;

import java.util.Comparator;

public class ComparatorClaimAccidentsInfo implements Comparator {
	public int compare(Object arg0, Object arg1) {
		ClaimAccidentsInfo temp0 = (ClaimAccidentsInfo) arg0;
		ClaimAccidentsInfo temp1 = (ClaimAccidentsInfo) arg1;
		// Text order, so numeric ids 10 and 9 compare as "10" < "9" and 10 sorts first.
		return String.valueOf( temp0.getClaimRecognizeeInfoId() )
				.compareTo( String.valueOf( temp1.getClaimRecognizeeInfoId() ));
	}
}
