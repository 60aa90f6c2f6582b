/*
 * Mirrors a Quartz trigger as a serializable bean, either left empty for a data layer to fill or
 * copied from an org.quartz.Trigger by the second constructor. The four instants are kept as Long
 * epoch milliseconds. Each Timestamp getter builds a fresh Timestamp from that Long, and each
 * Timestamp setter stores its argument and also overwrites the Long, which is the only value read
 * back. Two near-duplicate pairs exist, calendarName/calenderName and misfireInstr/misFireInstr,
 * and the constructor fills only the second of each.
 */
package com.calronix.common.taskquartz.entity;

import com.calronix.common.tools.base.utils.EntityHelp;

import java.io.Serializable;
import java.sql.Timestamp;

import net.sf.json.JSONObject;

import org.quartz.Trigger;

/**
 * QrtzTriggers实体定义
 */
public class QrtzTriggers implements Serializable{

	/**
	 * 触发器名称
	 */
	private String triggerName;

	/**
	 * 触发器所属group
	 */
	private String triggerGroup;

	/**
	 * 生命周期值
	 */
	private Boolean isVolatile;

	private String description;

	/**
	 * Epoch milliseconds; null means unset, and the Timestamp getter then returns null.
	 */
	private Long nextFireTime;
	
	/**
	 * Written only by setNextFireTimeTimestamp; no getter reads it, so the value read back comes
	 * from nextFireTime.
	 */
	private java.sql.Timestamp nextFireTimeTimestamp;

	private Long prevFireTime;
	
	private java.sql.Timestamp prevFireTimeTimestamp;

	private Integer priority;

	private String triggerState;

	private String triggerType;

	private Long startTimeLong;

	private java.sql.Timestamp startTimeTimestamp;
	
	/**
	 * Standalone bounds paired by name with the start time; nothing here keeps them in step with
	 * startTimeLong.
	 */
	private java.sql.Timestamp startTimeStart;
	
	private java.sql.Timestamp startTimeEnd;
	
	private Long endTimeLong;

	private java.sql.Timestamp endTimeTimestamp;
	
	/**
	 * The same kind of standalone pair for the end time, not tied to endTimeLong.
	 */
	private java.sql.Timestamp endTimeStart;
	
	private java.sql.Timestamp endTimeEnd;

	private String calendarName;

	/**
	 * Long misfire value with its own accessors, separate from the int misFireInstr that the
	 * constructor fills.
	 */
	private Long misfireInstr;
	
	private String jobName;
	
	private String jobGroup;
	
	/**
	 * Filled from Trigger.getCalendarName() by the constructor; calendarName above is set only
	 * through its setter.
	 */
	private String calenderName;
	
	/**
	 * Primitive int, so it reads 0 when never set, unlike the nullable Long misfireInstr.
	 */
	private int misFireInstr;
	
	
	/**
	 * 保存参数
	 */
	private JSONObject paraMap;
	
	private String className;

	// constructors
	public QrtzTriggers() {

	}
	
	/**
	 * Copies identity, job link, volatility, description, priority, calendar and misfire settings,
	 * and the instants as epoch milliseconds; triggerState, triggerType, className and paraMap
	 * stay null.
	 */
	public QrtzTriggers(Trigger trigger){
		  this.triggerName = trigger.getName();
		  this.triggerGroup = trigger.getGroup();
		  this.jobName = trigger.getJobName();
		  this.jobGroup = trigger.getJobGroup();
		  this.isVolatile = trigger.isVolatile();
		  this.description = trigger.getDescription();
		  // Quartz gives null for the next fire time once a trigger will not fire again, and for
		  // the previous one before the first firing, so these fields stay null in those cases.
		  if(trigger.getNextFireTime()!=null){
		  this.nextFireTime = trigger.getNextFireTime().getTime();
		  }
		  if(trigger.getPreviousFireTime()!=null){
		  this.prevFireTime = trigger.getPreviousFireTime().getTime();
		  }
		  this.priority = trigger.getPriority();
		  
		  // No null check here: a Trigger whose getStartTime() returns null makes this constructor
		  // throw NullPointerException.
		  this.startTimeLong = trigger.getStartTime().getTime();
		  // A missing end time means no end, which leaves endTimeLong null.
		  if(trigger.getEndTime()!=null){
		  this.endTimeLong = trigger.getEndTime().getTime();
		  }
		  this.calenderName = trigger.getCalendarName();
		  this.misFireInstr = trigger.getMisfireInstruction();
		  
		}

	public void setTriggerName(String val) {
		this.triggerName = val;
	}

	public String getTriggerName() {
		return this.triggerName;
	}

	public void setTriggerGroup(String val) {
		this.triggerGroup = val;
	}

	public String getTriggerGroup() {
		return this.triggerGroup;
	}

	public void setIsVolatile(Boolean val) {
		this.isVolatile = val;
	}

	public Boolean getIsVolatile() {
		return this.isVolatile;
	}

	public void setDescription(String val) {
		this.description = val;
	}

	public String getDescription() {
		return this.description;
	}

	public void setPriority(Integer val) {
		this.priority = val;
	}

	public Integer getPriority() {
		return this.priority;
	}

	public void setTriggerState(String val) {
		this.triggerState = val;
	}

	public String getTriggerState() {
		return this.triggerState;
	}

	public void setTriggerType(String val) {
		this.triggerType = val;
	}

	public String getTriggerType() {
		return this.triggerType;
	}

	public Long getNextFireTime() {
		return nextFireTime;
	}

	public void setNextFireTime(Long nextFire) {
		this.nextFireTime = nextFire;
	}
	
	public Timestamp getNextFireTimeTimestamp(){
		// Built from the Long millisecond value, not the stored timestamp field.
		return this.getNextFireTime() == null ? null : new Timestamp(this.getNextFireTime());
	}

	/**
	 * Stores both fields, and a null argument throws NullPointerException at getTime(). Example: a
	 * Timestamp whose getTime() is 1000 sets nextFireTime to 1000, and getNextFireTimeTimestamp()
	 * then returns new Timestamp(1000).
	 */
	public void setNextFireTimeTimestamp(Timestamp nextFireTimeTimestamp){
		this.nextFireTimeTimestamp = nextFireTimeTimestamp;
		this.nextFireTime = nextFireTimeTimestamp.getTime();
	}

	public Long getPrevFireTime() {
		return prevFireTime;
	}

	public void setPrevFireTime(Long prevFire) {
		this.prevFireTime = prevFire;
	}
	
	public Timestamp getPrevFireTimeTimestamp(){
		 
		  return this.prevFireTime == null ? null : new Timestamp(this.prevFireTime);
	}

	/**
	 * Only millisecond precision survives, because getTime() drops nanos below one millisecond, so
	 * the getter's rebuilt Timestamp can differ from the one stored here.
	 */
	public void setPrevFireTimeTimestamp(Timestamp prevFireTimeTimestamp){
		  this.prevFireTimeTimestamp = prevFireTimeTimestamp;
		  this.prevFireTime = prevFireTimeTimestamp.getTime();
	}

	public Long getStartTimeLong() {
		return startTimeLong;
	}

	public void setStartTimeLong(Long startTime) {
		this.startTimeLong = startTime;
	}

	public Timestamp getStartTimeTimestamp() {
		  
		  return this.startTimeLong == null ? null : new Timestamp(this.startTimeLong);
	}
	
	public void setStartTimeTimestamp(Timestamp startTimeTimestamp) {
		this.startTimeTimestamp = startTimeTimestamp;
		this.startTimeLong = startTimeTimestamp.getTime();
	}

	public Long getEndTimeLong() {
		return endTimeLong;
	}

	public void setEndTimeLong(Long endTime) {
		this.endTimeLong = endTime;
	}
	public Timestamp getEndTimeTimestamp() {
		  
		  return this.endTimeLong == null ? null : new Timestamp(this.endTimeLong);
	}

	public void setEndTimeTimestamp(Timestamp endTimeTimestamp) {
		this.endTimeTimestamp = endTimeTimestamp;
		this.endTimeLong = endTimeTimestamp.getTime();
	}
	public void setCalendarName(String val) {
		this.calendarName = val;
	}

	public String getCalendarName() {
		return this.calendarName;
	}

	public void setMisfireInstr(Long val) {
		this.misfireInstr = val;
	}

	public Long getMisfireInstr() {
		return this.misfireInstr;
	}

	public void setJobName(String jobName) {
		this.jobName = jobName;
	}

	public String getJobName() {
		return jobName;
	}

	public void setJobGroup(String jobGroup) {
		this.jobGroup = jobGroup;
	}

	public String getJobGroup() {
		return jobGroup;
	}

	public String getCalenderName() {
		return calenderName;
	}

	public void setCalenderName(String calenderName) {
		this.calenderName = calenderName;
	}

	public int getMisFireInstr() {
		return misFireInstr;
	}

	public void setMisFireInstr(int misFireInstr) {
		this.misFireInstr = misFireInstr;
	}
	
	public String getClassName() {
		return className;
	}

	public void setClassName(String className) {
		this.className = className;
	}


	public java.sql.Timestamp getStartTimeStart() {
		return startTimeStart;
	}
	
	public void setStartTimeStart(java.sql.Timestamp startTimeStart) {
		this.startTimeStart = startTimeStart;
	}

	public java.sql.Timestamp getStartTimeEnd() {
		return startTimeEnd;
	}
	
	public void setStartTimeEnd(java.sql.Timestamp startTimeEnd) {
		this.startTimeEnd = startTimeEnd;
	}
	
	
	public java.sql.Timestamp getEndTimeStart() {
		return endTimeStart;
	}
	
	public void setEndTimeStart(java.sql.Timestamp endTimeStart) {
		this.endTimeStart = endTimeStart;
	}
	
	public java.sql.Timestamp getEndTimeEnd() {
		return endTimeEnd;
	}

	public void setEndTimeEnd(java.sql.Timestamp endTimeEnd) {
		this.endTimeEnd = endTimeEnd;
	}
	
	/**
	 * Returned by reference, so changes made through the returned JSONObject affect this bean.
	 */
	public JSONObject getParaMap() {
		return paraMap;
	}

	public void setParaMap(JSONObject paraMap) {
		this.paraMap = paraMap;
	}


	// public methodes

	public boolean equals(Object obj) {

		// All four object methods delegate to EntityHelp; keep equals and hashCode on the same
		// helper so the two stay consistent.
		return EntityHelp.voEquals(this, obj);
	}

	public int hashCode() {
		return EntityHelp.voHashCode(this);
	}

	public Object clone() {
		return EntityHelp.voClone(this);
	}

	public String toString() {
		return super.toString() + ":" + EntityHelp.voToString(this);
	}

}
