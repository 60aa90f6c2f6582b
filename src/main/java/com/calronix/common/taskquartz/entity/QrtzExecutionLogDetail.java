/*
 * Serializable row holding one detail line of an execution log: the id of its parent log, a
 * timestamp, message text and an Integer status. Equality, hashing, cloning and text form all
 * delegate to EntityHelp.
 */
package com.calronix.common.taskquartz.entity;

import com.calronix.common.tools.base.utils.EntityHelp;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * QrtzExecutionLogDetail实体定义
 */
public class QrtzExecutionLogDetail implements Serializable{

	// attributes
	private Long id;
	/**
	 * Links this detail to its parent QrtzExecutionLog entry.
	 */
	private Long qrtzExecutionLogId;
	private java.sql.Timestamp detailTime;
	private String detailInfo;
	/**
	 * Held as an Integer while the status constants below are Strings, so comparing the two needs
	 * a conversion.
	 */
	private Integer status;
	
	/**
	 * String codes for the running, finished and error states.
	 */
	public final static String STATUS_RUNNING = "1";
	public final static String STATUS_FINISH = "2";
	public final static String STATUS_ERROR = "3";
	
	// constructors
	public QrtzExecutionLogDetail() {

	}

	// get methodes
	public Long getId() {
		return id;
	}

	public Long getQrtzExecutionLogId() {
		return qrtzExecutionLogId;
	}

	public java.sql.Timestamp getDetailTime(){
		return detailTime ;
	}

	public String getDetailInfo() {
		return detailInfo;
	}

	public Integer getStatus() {
		return status;
	}

	// set methodes
	public void setId(Long id) {
		this.id = id;
	}

	public void setQrtzExecutionLogId(Long val) {
		this.qrtzExecutionLogId = val;
	}

	public void setDetailTime(java.sql.Timestamp val) {
		this.detailTime = val;
	}

	public void setDetailInfo(String val) {
		this.detailInfo = val;
	}

	public void setStatus(Integer val) {
		this.status = val;
	}

	// public methodes

	public boolean equals(Object obj) {

		return EntityHelp.voEquals(this, obj);
	}

	public int hashCode() {
		return EntityHelp.voHashCode(this);
	}

	public Object clone() {
		return EntityHelp.voClone(this);
	}

	public String toString() {
		// Puts Object.toString(), the class name and hash, in front of the helper's field text.
		return super.toString() + ":" + EntityHelp.voToString(this);
	}

}
