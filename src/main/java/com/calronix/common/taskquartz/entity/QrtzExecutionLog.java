/*
 * Records one run of a scheduled task: which task, group and class ran, the start and end time, a
 * status code, a remark, a processing result, and who created the record and when. Status codes
 * are the five Integer constants at the top. The Object methods delegate to EntityHelp, which
 * ignores those static constants.
 */
package com.calronix.common.taskquartz.entity;

import com.calronix.common.tools.base.utils.EntityHelp;

import java.io.Serializable;

/**
 * QrtzExecutionLog实体定义：定时任务执行记录
 */
public class QrtzExecutionLog implements Serializable{

	// 执行状态：执行中、完成、错误、操作员操作、调核心系统
	public final static Integer STATUS_RUNNING = 1;
	public final static Integer STATUS_FINISH = 2;
	public final static Integer STATUS_ERROR = 3;
	public final static Integer STATUS_OPT = 4;
	public final static Integer STATUS_CORE = 5;

	// attributes
	private Long id;
	private String taskName;
	private String groupName;
	private String className;
	private java.sql.Timestamp startTime;
	private java.sql.Timestamp endTime;
	private Integer status;
	private String remark;
	private String processResult;
	private String createUser;
	private java.sql.Timestamp createDate;

	// constructors
	public QrtzExecutionLog() {

	}

	// get methodes
	public Long getId() {
		return id;
	}

	public String getTaskName() {
		return taskName;
	}

	public String getGroupName() {
		return groupName;
	}

	public String getClassName() {
		return className;
	}

	public java.sql.Timestamp getStartTime() {
		return startTime;
	}

	public java.sql.Timestamp getEndTime() {
		return endTime;
	}

	public Integer getStatus() {
		return status;
	}

	public String getRemark() {
		return remark;
	}

	public String getProcessResult() {
		return processResult;
	}

	public String getCreateUser() {
		return createUser;
	}

	public java.sql.Timestamp getCreateDate() {
		return createDate;
	}

	// set methodes
	public void setId(Long id) {
		this.id = id;
	}

	public void setTaskName(String val) {
		this.taskName = val;
	}

	public void setGroupName(String val) {
		this.groupName = val;
	}

	public void setClassName(String val) {
		this.className = val;
	}

	public void setStartTime(java.sql.Timestamp val) {
		this.startTime = val;
	}

	public void setEndTime(java.sql.Timestamp val) {
		this.endTime = val;
	}

	/**
	 * Nothing limits val to the STATUS_ constants. Compare status with equals rather than ==,
	 * since both sides are Integer objects.
	 */
	public void setStatus(Integer val) {
		this.status = val;
	}

	public void setRemark(String val) {
		this.remark = val;
	}

	public void setProcessResult(String val) {
		this.processResult = val;
	}

	public void setCreateUser(String val) {
		this.createUser = val;
	}

	public void setCreateDate(java.sql.Timestamp val) {
		this.createDate = val;
	}

	// public methodes

	public boolean equals(Object obj) {
		// All eleven instance fields, endTime and processResult included, must match, and the
		// classes must be identical. The same run compared before and after it finishes is
		// therefore unequal.
		return EntityHelp.voEquals(this, obj);
	}

	public int hashCode() {
		return EntityHelp.voHashCode(this);
	}

	public Object clone() {
		// Shallow copy: the three Timestamp fields refer to the same objects as the original.
		return EntityHelp.voClone(this);
	}

	public String toString() {
		return super.toString() + ":" + EntityHelp.voToString(this);
	}

}
