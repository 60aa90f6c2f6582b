/*
 * Keeps a batch code, the serial number within that batch, a registration conclusion, a reason and
 * a state flag, all as Strings with getters and setters. equals, hashCode, clone and toString
 * delegate to EntityHelp.
 */
package com.calronix.ybt.claim.entity;

import com.calronix.common.tools.base.utils.EntityHelp;

import java.io.Serializable;

/**
 * 不予立案案件信息 
 **/
public class NotClaimAcceptRemoveCase implements Serializable{
	
	/**
	 * OutIssuingPush uses the same value, but the value only has to stay stable per class.
	 * Changing it here breaks reading earlier serialized instances of this class alone.
	 */
	private static final long serialVersionUID = 7202493136572268909L;
	/** 批次号*/
	private String batchCode;
	/**批次号的保单序号	 */
	private String serialNumber;
	/**不予立案的登记结论*/
	private String registerConclusion;
	/**不予立案原因*/
	private String noregisterCause;
	//state字段用做判断审核组是否将接收的保单全部处理完毕的标志
	/**
	 * 以下方法为set/get方法
	 */
	public String getBatchCode() {
		return batchCode;
	}
	/**
	 * The field is declared between two accessors, but field order in the source has no effect in
	 * Java. It is part of default serialization like the other fields.
	 */
	private String state;
	public void setBatchCode(String batchCode) {
		this.batchCode = batchCode;
	}
	
	public String getRegisterConclusion() {
		return registerConclusion;
	}
	public void setRegisterConclusion(String registerConclusion) {
		this.registerConclusion = registerConclusion;
	}
	
	public String getNoregisterCause() {
		return noregisterCause;
	}
	public void setNoregisterCause(String noregisterCause) {
		this.noregisterCause = noregisterCause;
	}
	
	public String getSerialNumber() {
		return serialNumber;
	}
	public void setSerialNumber(String serialNumber) {
		this.serialNumber = serialNumber;
	}
	
	
	/**
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object other) {
		return EntityHelp.voEquals(this, other);
	}

	/**
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		return EntityHelp.voHashCode(this);
	}
	
	/**
	 * @see java.lang.Object#clone()
	 */
	@Override
	public Object clone() {
		return EntityHelp.voClone(this);
	}
	
	/**
	 * @see java.lang.Object#toString()
	 */
	@Override
    public String toString() {
		return super.toString() + ":" + EntityHelp.voToString(this);
    }

	public String getState() {
		return state;
	}
	public void setState(String state) {
		this.state = state;
	}
}
