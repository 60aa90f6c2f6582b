/*
 * Carries one veto record: a batch number, type, cause, description, date string, operator id and
 * an array of rejected claim cases, all held as plain fields. It can be filled in two ways:
 * through the all-fields constructor, or through the no-argument constructor followed by the
 * setters. Equality, hash code, cloning and text form are all handed to EntityHelp helpers, so
 * those four behaviours change together if that helper changes.
 */
package com.calronix.ybt.claim.until.interfaceEntity.out;

import com.calronix.common.tools.base.utils.EntityHelp;

import java.io.Serializable;

public class OutVeto implements Serializable {
	
	private static final long serialVersionUID = -5811717096805923210L;
	
	private String batchNo;
	private String vetoType;
	private String vetoCause;
	private String vetoDesc;
	private String vetoDate;
	private String operateId;
	private ClaimOutCaseReject[] claimCaseReject;
	
	/**
	 * Stores the given array reference itself rather than a copy, so later changes the caller
	 * makes to its elements show through getClaimCaseReject.
	 */
	public OutVeto(String batchNo, String vetoType, String vetoCause, String vetoDesc, String vetoDate, String operateId, ClaimOutCaseReject[] claimCaseReject){
		this.batchNo = batchNo;
		this.vetoType = vetoType;
		this.vetoCause = vetoCause;
		this.vetoDesc = vetoDesc;
		this.vetoDate = vetoDate;
		this.operateId = operateId;
		this.claimCaseReject = claimCaseReject;
	}
	
	public OutVeto(){
		super();
	}

	public String getBatchNo() {
		return batchNo;
	}

	public void setBatchNo(String batchNo) {
		this.batchNo = batchNo;
	}

	public String getVetoType() {
		return vetoType;
	}

	public void setVetoType(String vetoType) {
		this.vetoType = vetoType;
	}

	public String getVetoCause() {
		return vetoCause;
	}

	public void setVetoCause(String vetoCause) {
		this.vetoCause = vetoCause;
	}

	public String getVetoDesc() {
		return vetoDesc;
	}

	public void setVetoDesc(String vetoDesc) {
		this.vetoDesc = vetoDesc;
	}

	public String getVetoDate() {
		return vetoDate;
	}

	public void setVetoDate(String vetoDate) {
		this.vetoDate = vetoDate;
	}

	public String getOperateId() {
		return operateId;
	}

	public void setOperateId(String operateId) {
		this.operateId = operateId;
	}

	public ClaimOutCaseReject[] getClaimCaseReject() {
		return claimCaseReject;
	}

	public void setClaimCaseReject(ClaimOutCaseReject[] claimCaseReject) {
		this.claimCaseReject = claimCaseReject;
	}
	
	@Override
	public boolean equals(Object obj) {
		return EntityHelp.voEquals(this, obj);
	}

	@Override
	public int hashCode() {
		return EntityHelp.voHashCode(this);
	}

	/**
	 * The class is not declared Cloneable and does not call super.clone, so the copy comes
	 * entirely from EntityHelp.voClone and is returned as Object for the caller to cast.
	 */
	@Override
	public Object clone()  {
		return EntityHelp.voClone(this);
	}

	@Override
	public String toString() {
		// super.toString is Object.toString, which prints the class name, an @ sign and the hex of
		// hashCode, and hashCode here comes from EntityHelp.voHashCode.
		return super.toString() + ":" + EntityHelp.voToString(this);
	}

	

	


}
