package com.calronix.ybt.claim.until.interfaceEntity.out;

import java.io.Serializable;

/**
 * 外包商案件撤销的批次信息 (BatchRevoke.object)
 */
public class BatchInfo implements Serializable {

	private static final long serialVersionUID = 2616042453674700892L;
	private String batchNo;	//批次号
	/**
	 * Stored as given; nothing here checks that the value is 1 or 2.
	 */
	private String cancelType;	//撤销类型 1 整案 2 分单
	private String operateId;	//操作人
	private String cancelCause;	//撤销原因
	private String cancelDesc;	//撤销说明
	/**
	 * The date is kept as text; no format is enforced here.
	 */
	private String cancelDate;	//撤销日期
	/**
	 * The array is held and returned by reference, without copying; null and empty are both
	 * accepted and are different states.
	 */
	private SingleCase[] cancelList;	//撤销的分单

	public String getBatchNo() {
		return batchNo;
	}

	public void setBatchNo(String batchNo) {
		this.batchNo = batchNo;
	}

	public String getCancelType() {
		return cancelType;
	}

	public void setCancelType(String cancelType) {
		this.cancelType = cancelType;
	}

	public String getOperateId() {
		return operateId;
	}

	public void setOperateId(String operateId) {
		this.operateId = operateId;
	}

	public String getCancelCause() {
		return cancelCause;
	}

	public void setCancelCause(String cancelCause) {
		this.cancelCause = cancelCause;
	}

	public String getCancelDesc() {
		return cancelDesc;
	}

	public void setCancelDesc(String cancelDesc) {
		this.cancelDesc = cancelDesc;
	}

	public String getCancelDate() {
		return cancelDate;
	}

	public void setCancelDate(String cancelDate) {
		this.cancelDate = cancelDate;
	}

	public SingleCase[] getCancelList() {
		return cancelList;
	}

	public void setCancelList(SingleCase[] cancelList) {
		this.cancelList = cancelList;
	}

}
