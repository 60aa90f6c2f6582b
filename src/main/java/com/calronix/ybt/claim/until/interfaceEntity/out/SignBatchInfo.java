/*
 * Holds one batch's return details: a batch number, a numeric return type and operator id, a cause
 * string, a shunting string and an array of ClaimAccident entries.
 */
package com.calronix.ybt.claim.until.interfaceEntity.out;

public class SignBatchInfo {
	
	private String batchNo;
	/**
	 * Boxed Long, so both returnType and operateId can be null when unset, and unboxing either one
	 * into a long would then throw NullPointerException.
	 */
	private Long returnType;
	private Long operateId;
	private String returnCause;
	
	private String shunting;
    private ClaimAccident[] claimList;
	
	public ClaimAccident[] getClaimList() {
		return claimList;
	}
	public void setClaimList(ClaimAccident[] claimList) {
		this.claimList = claimList;
	}
	public String getShunting() {
		return shunting;
	}
	public void setShunting(String shunting) {
		this.shunting = shunting;
	}
	public String getBatchNo() {
		return batchNo;
	}
	public void setBatchNo(String batchNo) {
		this.batchNo = batchNo;
	}
	public Long getReturnType() {
		return returnType;
	}
	
	/**
	 * Prints only batchNo, returnType, operateId and returnCause, so shunting and claimList never
	 * appear in this text or in logs built from it.
	 */
	@Override
	public String toString() {
		return "SignBatchInfo [batchNo=" + batchNo + ", returnType="
				+ returnType + ", operateId=" + operateId + ", returnCause="
				+ returnCause + "]";
	}
	public void setReturnType(Long returnType) {
		this.returnType = returnType;
	}
	public Long getOperateId() {
		return operateId;
	}
	public void setOperateId(Long operateId) {
		this.operateId = operateId;
	}
	public String getReturnCause() {
		return returnCause;
	}
	public void setReturnCause(String returnCause) {
		this.returnCause = returnCause;
	}

}
