/*
 * Records one link of a flow to a previous and a next id as four boxed Long fields behind
 * unchecked accessors, all null until set, with equality, hash code, copy and text form from
 * EntityHelp.
 */
package com.calronix.ybt.basefeature.entity;

import com.calronix.common.tools.base.utils.EntityHelp;

import java.io.Serializable;

/**
 * 工作流与任务的关联(前后任务)
 */
public class WorkflowTask implements Serializable{
	private Long id;
	private Long flowId;
	/**
	 * prvId and nextId are boxed Longs, so an absent neighbour can be null here, unlike the
	 * primitive int links in TaskDic that default to 0.
	 */
	private Long prvId;
	private Long nextId;

	public void setId(Long id) {
		this.id = id;
	}
	public Long getId() {
		return this.id;
	}
	public void setFlowId(Long flowId) {
		this.flowId = flowId;
	}
	public Long getFlowId() {
		return this.flowId;
	}
	public void setPrvId(Long prvId) {
		this.prvId = prvId;
	}
	public Long getPrvId() {
		return this.prvId;
	}
	public void setNextId(Long nextId) {
		this.nextId = nextId;
	}
	public Long getNextId() {
		return this.nextId;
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
