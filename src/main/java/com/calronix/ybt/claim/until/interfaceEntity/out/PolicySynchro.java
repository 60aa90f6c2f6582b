/*
 * Holds an array of DistributedPolicyInfo records. PolicySynchroInfo carries one instance of it as
 * its object.
 */
package com.calronix.ybt.claim.until.interfaceEntity.out;

public class PolicySynchro {
	
	private static final long serialVersionUID = -2614921810128458452L;
	
	
	/**
	 * The array reference is stored and returned as given, so callers share it with this object.
	 */
	private DistributedPolicyInfo[] distributedPolicyInfo;

	public DistributedPolicyInfo[] getDistributedPolicyInfo() {
		return distributedPolicyInfo;
	}

	public void setDistributedPolicyInfo(DistributedPolicyInfo[] distributedPolicyInfo) {
		this.distributedPolicyInfo = distributedPolicyInfo;
	}

	

}
