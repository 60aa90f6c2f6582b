/*
 * Serializable bean carrying the inputs of a trigger schedule: a plan string, a start time,
 * start/end windows for daily, weekly, monthly and recycle schedules, day, week and month
 * selections, a cron expression, and a repeat count and interval. It has no logic of its own.
 * Every field has a plain getter and setter, and equality, hashing, cloning and text form delegate
 * to EntityHelp.
 */
package com.calronix.common.taskquartz.entity;

import com.calronix.common.tools.base.utils.EntityHelp;

import java.io.Serializable;
import java.sql.Timestamp;

public class TiggerInfos implements Serializable{
	
	private String plan;
	
	/**
	 * Plain timestamp with no matching end field, unlike the windows below.
	 */
	private java.sql.Timestamp startTime;
	
	/**
	 * Start and end of the daily window; the Week, Month and Recycle pairs follow the same
	 * start/end pattern.
	 */
	private java.sql.Timestamp startTimeOfDay;
	
	private java.sql.Timestamp endTimeOfDay;
	
	private String dayPlan;
	
	/**
	 * Integer wrappers such as this one default to null rather than 0, so unboxing an unset value
	 * throws NullPointerException.
	 */
	private Integer days;
	
	private java.sql.Timestamp startTimeOfWeek;
	
	private java.sql.Timestamp endTimeOfWeek;
	
	/**
	 * Stored as the caller's own array without copying, so later edits to that array show up here.
	 */
	private String[] weekDay;
	
	private java.sql.Timestamp startTimeOfMonth;
	
	private java.sql.Timestamp endTimeOfMonth;
	
	private String dayOrweek;
	
	private Integer weekOfMonth;
	
	private Integer dayOfWeek;
	
	private Integer date;
	
	/**
	 * Handled like weekDay: the setter and getter pass the array reference straight through.
	 */
	private String[] monthOfMonth;
	
	/**
	 * Kept as raw text; nothing here parses or validates it.
	 */
	private String cronExpression;
	
	private java.sql.Timestamp startTimeOfRecycle;
	
	private java.sql.Timestamp endTimeOfRecycle;
	
	/**
	 * Repeat count and interval are plain Integers, and this class sets no unit, range or default
	 * for them.
	 */
	private Integer repeatCount;
	
	private Integer repeatInterval;
	
	
	public java.sql.Timestamp getStartTimeOfRecycle() {
		return startTimeOfRecycle;
	}

	public void setStartTimeOfRecycle(java.sql.Timestamp startTimeOfRecycle) {
		this.startTimeOfRecycle = startTimeOfRecycle;
	}

	public java.sql.Timestamp getEndTimeOfRecycle() {
		return endTimeOfRecycle;
	}

	public void setEndTimeOfRecycle(java.sql.Timestamp endTimeOfRecycle) {
		this.endTimeOfRecycle = endTimeOfRecycle;
	}

	public Integer getRepeatCount() {
		return repeatCount;
	}

	public void setRepeatCount(Integer repeatCount) {
		this.repeatCount = repeatCount;
	}

	public Integer getRepeatInterval() {
		return repeatInterval;
	}

	public void setRepeatInterval(Integer repeatInterval) {
		this.repeatInterval = repeatInterval;
	}

	public String getPlan() {
		return plan;
	}

	public void setPlan(String plan) {
		this.plan = plan;
	}

	public java.sql.Timestamp getStartTime() {
		return startTime;
	}

	public void setStartTime(java.sql.Timestamp startTime) {
		this.startTime = startTime;
	}

	public java.sql.Timestamp getStartTimeOfDay() {
		return startTimeOfDay;
	}

	public void setStartTimeOfDay(java.sql.Timestamp startTimeOfDay) {
		this.startTimeOfDay = startTimeOfDay;
	}

	public java.sql.Timestamp getEndTimeOfDay() {
		return endTimeOfDay;
	}

	public void setEndTimeOfDay(java.sql.Timestamp endTimeOfDay) {
		this.endTimeOfDay = endTimeOfDay;
	}

	public String getDayPlan() {
		return dayPlan;
	}

	public void setDayPlan(String dayPlan) {
		this.dayPlan = dayPlan;
	}

	public Integer getDays() {
		return days;
	}

	public void setDays(Integer days) {
		this.days = days;
	}

	public java.sql.Timestamp getStartTimeOfWeek() {
		return startTimeOfWeek;
	}

	public void setStartTimeOfWeek(java.sql.Timestamp startTimeOfWeek) {
		this.startTimeOfWeek = startTimeOfWeek;
	}

	public java.sql.Timestamp getEndTimeOfWeek() {
		return endTimeOfWeek;
	}

	public void setEndTimeOfWeek(java.sql.Timestamp endTimeOfWeek) {
		this.endTimeOfWeek = endTimeOfWeek;
	}

	/**
	 * Returns the stored array itself, so a caller writing into it changes this bean's state.
	 */
	public String[] getWeekDay() {
		return weekDay;
	}

	public void setWeekDay(String[] weekDay) {
		this.weekDay = weekDay;
	}

	public String getDayOrweek() {
		return dayOrweek;
	}

	public void setDayOrweek(String dayOrweek) {
		this.dayOrweek = dayOrweek;
	}

	public Integer getWeekOfMonth() {
		return weekOfMonth;
	}

	public void setWeekOfMonth(Integer weekOfMonth) {
		this.weekOfMonth = weekOfMonth;
	}

	public Integer getDayOfWeek() {
		return dayOfWeek;
	}

	public void setDayOfWeek(Integer dayOfWeek) {
		this.dayOfWeek = dayOfWeek;
	}

	public Integer getDate() {
		return date;
	}

	public void setDate(Integer date) {
		this.date = date;
	}

	public String[] getMonthOfMonth() {
		return monthOfMonth;
	}

	public void setMonthOfMonth(String[] monthOfMonth) {
		this.monthOfMonth = monthOfMonth;
	}

	public String getCronExpression() {
		return cronExpression;
	}

	public void setCronExpression(String cronExpression) {
		this.cronExpression = cronExpression;
	}

	public java.sql.Timestamp getStartTimeOfMonth() {
		return startTimeOfMonth;
	}

	public void setStartTimeOfMonth(java.sql.Timestamp startTimeOfMonth) {
		this.startTimeOfMonth = startTimeOfMonth;
	}

	public java.sql.Timestamp getEndTimeOfMonth() {
		return endTimeOfMonth;
	}

	public void setEndTimeOfMonth(java.sql.Timestamp endTimeOfMonth) {
		this.endTimeOfMonth = endTimeOfMonth;
	}

	// public methodes

	public boolean equals(Object obj) {

		return EntityHelp.voEquals(this, obj);
	}

	public int hashCode() {
		return EntityHelp.voHashCode(this);
	}

	/**
	 * Clone behaviour, including whether the arrays are copied, is left to EntityHelp.voClone.
	 */
	public Object clone() {
		return EntityHelp.voClone(this);
	}

	public String toString() {
		return super.toString() + ":" + EntityHelp.voToString(this);
	}

}
