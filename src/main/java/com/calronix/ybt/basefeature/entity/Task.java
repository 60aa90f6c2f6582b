/*
 * Bundles a current task with its previous and next task entries and the workflow definition it
 * belongs to, as a plain holder with getters and setters and no navigation logic.
 */
package com.calronix.ybt.basefeature.entity;

public class Task {
	private TaskDic task;//当前任务
	private TaskDic prvTask;//上一个任务
	private TaskDic nextTask;//下一个任务
	private WorkflowDef flow;
	
	public TaskDic getTask() {
		return task;
	}
	public void setTask(TaskDic task) {
		this.task = task;
	}
	public TaskDic getPrvTask() {
		return prvTask;
	}
	public void setPrvTask(TaskDic prvTask) {
		this.prvTask = prvTask;
	}
	public TaskDic getNextTask() {
		return nextTask;
	}
	public void setNextTask(TaskDic nextTask) {
		this.nextTask = nextTask;
	}
	public WorkflowDef getFlow() {
		return flow;
	}
	public void setFlow(WorkflowDef flow) {
		this.flow = flow;
	}
	

}
