/*
 * Holds one workflow task record for polling: the flow instance and type, the previous, current
 * and next task numbers, the creator and handler, the region and department ids, three timestamps,
 * three spare columns and the handling result. It can be built empty and filled through setters,
 * or in one call through the all-fields constructor. toString hands the whole bean to Json-lib, so
 * the text mirrors the getters. Nothing here checks or links the values.
 */
package com.calronix.ybt.basefeature.entity;

import java.io.Serializable;
import java.sql.Timestamp;

import net.sf.json.JSONObject;

/**
 * With no explicit serialVersionUID the runtime computes one from the class shape, so changing the
 * fields changes it and earlier serialized instances no longer deserialize; the annotation only
 * silences the compiler warning about this.
 */
@SuppressWarnings("serial")
public class TaskPoll implements Serializable{

	private long id;//uuid
	private String flowid;//工作流实例id
	private int flowtype;
	private int curtask;//当前任务
	private String taskname;
	private int status;//流程状态
	private int pretask;//当前任务id
	private int nexttask;//下一任务
	private String taskcreater;//任务创建人
	private Timestamp createtime;//流程开始时间
	private Timestamp chargetime;//任务受理时间
	private String charger;//受理人
	private Timestamp lastmodifytime;//最近更新时间
	private String areapartyid;//地区partyid
	private String deptpartyid;//部门partyid
	private String businessid;
	private String colnum1;//备用字段
	private String colnum2;//备用字段
	private String colnum3;//备用字段
	
	// 处理结果属性
	private String dealUrl; // 待办路径
	private String dealRemark; // 默认null
	/**
	 * An unset int reads as 0, which lies outside the 1 to 3 scale in the comment, so a record
	 * whose status was never set stays distinguishable from the listed states.
	 */
	private int dealStatus; // 状态 1：未完成 ，2：进行中， 3：已完成
	private String dealMoney;

	/**
	 * Leaves Strings and Timestamps null and the long and int fields 0 until the setters run.
	 */
	public TaskPoll() {
		super();
	}
	/**
	 * Arguments are assigned purely by position, one for each of the 23 fields; curtask, status,
	 * pretask and nexttask are ints separated only by taskname, and most other parameters are
	 * Strings, so swapping two of them compiles and silently stores values in the wrong fields.
	 */
	public TaskPoll(long id,
			String flowid, int flowtype, int curtask, String taskname,
			int status, int pretask, int nexttask, String taskcreater,
			Timestamp createtime, Timestamp chargetime, String charger,
			Timestamp lastmodifytime, String areapartyid, String deptpartyid,
			String businessid, String colnum1, String colnum2, String colnum3,
			String dealUrl, String dealRemark, int dealStatus,
			String dealMoney
			) {
		super();
		this.id = id;
		this.flowid = flowid;
		this.flowtype = flowtype;
		this.curtask = curtask;
		this.taskname = taskname;
		this.status = status;
		this.pretask = pretask;
		this.nexttask = nexttask;
		this.taskcreater = taskcreater;
		this.createtime = createtime;
		this.chargetime = chargetime;
		this.charger = charger;
		this.lastmodifytime = lastmodifytime;
		this.areapartyid = areapartyid;
		this.deptpartyid = deptpartyid;
		this.businessid = businessid;
		this.colnum1 = colnum1;
		this.colnum2 = colnum2;
		this.colnum3 = colnum3;
		this.dealUrl = dealUrl;
		this.dealRemark = dealRemark;
		this.dealStatus = dealStatus;
		this.dealMoney = dealMoney;
	}
	public String getDealUrl() {
		return dealUrl;
	}
	public void setDealUrl(String dealUrl) {
		this.dealUrl = dealUrl;
	}
	public String getDealRemark() {
		return dealRemark;
	}
	public void setDealRemark(String dealRemark) {
		this.dealRemark = dealRemark;
	}
	public int getDealStatus() {
		return dealStatus;
	}
	public void setDealStatus(int dealStatus) {
		this.dealStatus = dealStatus;
	}
	public String getDealMoney() {
		return dealMoney;
	}
	public void setDealMoney(String dealMoney) {
		this.dealMoney = dealMoney;
	}
	public String getTaskname() {
		return taskname;
	}
	public void setTaskname(String taskname) {
		this.taskname = taskname;
	}
	public int getFlowtype() {
		return flowtype;
	}
	public void setFlowtype(int flowtype) {
		this.flowtype = flowtype;
	}
	@Override
	public String toString() {
        // JSONObject.fromObject builds the JSON from the bean's getter properties, so every getter
        // here shapes the output, and a getter that throws makes toString throw.
        return JSONObject.fromObject(this).toString();
	}
	public long getId() {
		return id;
	}
	public void setId(long id) {
		this.id = id;
	}
	public String getFlowid() {
		return flowid;
	}
	public void setFlowid(String flowid) {
		this.flowid = flowid;
	}
	public int getCurtask() {
		return curtask;
	}
	public void setCurtask(int curtask) {
		this.curtask = curtask;
	}
	public int getStatus() {
		return status;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	public int getPretask() {
		return pretask;
	}
	public void setPretask(int pretask) {
		this.pretask = pretask;
	}
	public int getNexttask() {
		return nexttask;
	}
	public void setNexttask(int nexttask) {
		this.nexttask = nexttask;
	}
	public String getTaskcreater() {
		return taskcreater;
	}
	public void setTaskcreater(String taskcreater) {
		this.taskcreater = taskcreater;
	}
	public Timestamp getCreatetime() {
		return createtime;
	}
	public void setCreatetime(Timestamp createtime) {
		this.createtime = createtime;
	}
	public Timestamp getChargetime() {
		return chargetime;
	}
	public void setChargetime(Timestamp chargetime) {
		this.chargetime = chargetime;
	}
	public String getCharger() {
		return charger;
	}
	public void setCharger(String charger) {
		this.charger = charger;
	}
	public Timestamp getLastmodifytime() {
		return lastmodifytime;
	}
	public void setLastmodifytime(Timestamp lastmodifytime) {
		this.lastmodifytime = lastmodifytime;
	}
	public String getAreapartyid() {
		return areapartyid;
	}
	public void setAreapartyid(String areapartyid) {
		this.areapartyid = areapartyid;
	}
	public String getDeptpartyid() {
		return deptpartyid;
	}
	public void setDeptpartyid(String deptpartyid) {
		this.deptpartyid = deptpartyid;
	}
	public String getBusinessid() {
		return businessid;
	}
	public void setBusinessid(String businessid) {
		this.businessid = businessid;
	}
	public String getColnum1() {
		return colnum1;
	}
	public void setColnum1(String colnum1) {
		this.colnum1 = colnum1;
	}
	public String getColnum2() {
		return colnum2;
	}
	public void setColnum2(String colnum2) {
		this.colnum2 = colnum2;
	}
	public String getColnum3() {
		return colnum3;
	}
	public void setColnum3(String colnum3) {
		this.colnum3 = colnum3;
	}
	
}
