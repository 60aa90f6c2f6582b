/*
 * Holds one task dictionary entry with a Long id, a name, three int links and two string
 * addresses, in a Serializable bean whose equality, hash code, copy and text form come from
 * EntityHelp. Unlike most beans here it offers a constructor taking the id.
 */
package com.calronix.ybt.basefeature.entity;

import com.calronix.common.tools.base.utils.EntityHelp;

import java.io.Serializable;

/**
 * 工作流任务字典
 */
public class TaskDic implements Serializable{
	private Long id;
	private String taskName;
	/**
	 * flow, prvid and nextid are primitive ints, so they default to 0 and can never be null; an
	 * unset link cannot be told apart from a stored 0.
	 */
	private int flow;
	private int prvid;
	private int nextid;
	private String viewurl;
	private String dealurl;

	/**
	 * Declaring the id constructor removes Java's implicit no-argument one, so this empty
	 * constructor must stay for any code that creates the bean with new TaskDic().
	 */
	public TaskDic() {
	}
	public TaskDic(Long id) {
		this.id = id;
	}

	public void setId(Long id) {
		this.id = id;
	}
	public Long getId() {
		return this.id;
	}
	public void setTaskName(String taskName) {
		this.taskName = taskName;
	}
	public String getTaskName() {
		return this.taskName;
	}
	public void setFlow(int flow) {
		this.flow = flow;
	}
	public int getFlow() {
		return this.flow;
	}
	public void setPrvid(int prvid) {
		this.prvid = prvid;
	}
	public int getPrvid() {
		return this.prvid;
	}
	public void setNextid(int nextid) {
		this.nextid = nextid;
	}
	public int getNextid() {
		return this.nextid;
	}
	public void setViewurl(String viewurl) {
		this.viewurl = viewurl;
	}
	public String getViewurl() {
		return this.viewurl;
	}
	public void setDealurl(String dealurl) {
		this.dealurl = dealurl;
	}
	public String getDealurl() {
		return this.dealurl;
	}

	@Override
	public boolean equals(Object other){
		return EntityHelp.voEquals(this,other);
	}

	@Override
	public int hashCode(){
		return EntityHelp.voHashCode(this);
	}

	@Override
	public Object clone(){
		return EntityHelp.voClone(this);
	}

	@Override
	public String toString(){
		return super.toString() + ":" + EntityHelp.voToString(this);
	}
}
