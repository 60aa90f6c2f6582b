/*
 * Carries one workflow task as a listing row. It records the flow instance and type the task
 * belongs to and the previous, current and next task numbers. It also records the creator and the
 * handler along with their display names, the region and department, three timestamps, three spare
 * columns and the handling result. Each member touches at most one field, so nothing here ties the
 * status numbers together or validates them.
 */
package com.calronix.ybt.basefeature.entity;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * Serializable with no declared serialVersionUID, so the runtime derives one from the class shape;
 * adding or removing a field changes it, and rows serialized before the change no longer read
 * back.
 */
public class TaskList implements Serializable{

	/**
	 * id is a primitive long, so an unset row reports 0, and the task numbers and status codes
	 * below are ints that also default to 0; a 0 cannot be told apart from a value that was never
	 * filled in.
	 */
	private long id;//uuid
	private String flowid;//工作流实例id
	private int flowtype;
	private String flowname;
	private int curtask;//当前任务
	private String curtaskName;
	private int status;//流程状态
	private int pretask;//当前任务id
	private int nexttask;//下一任务
	private String taskcreater;//任务创建人
	private String taskcreaterName;
	private Timestamp createtime;//流程开始时间
	private Timestamp chargetime;//任务受理时间
	private String charger;//受理人
	private String chargerName;//受理人
	private Timestamp lastmodifytime;//最近更新时间
	private String areapartyid;//地区partyid
	private String orgname;//组织名
	private String deptpartyid;//部门partyid
	private String businessid;
	private String colnum1;//备用字段
	private String colnum2;//备用字段
	private String colnum3;//备用字段
	
	// 处理结果属性
	private String dealUrl; // 待办路径
	private String dealRemark; // 默认null
	/**
	 * Being an int, a status that was never set reads as 0, the first value on the scale in the
	 * comment.
	 */
	private int dealStatus; // 状态 0：未开始（不可编辑），1：进行中（可编辑），2：已完成
	private String sdealStatus;
	/**
	 * The amount is held as text, so sorting or summing it needs parsing first, and a null or
	 * empty value must be handled by whoever does that.
	 */
	private String dealMoney;
	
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
	public String getFlowname() {
		return flowname;
	}
	public void setFlowname(String flowname) {
		this.flowname = flowname;
	}
	public int getCurtask() {
		return curtask;
	}
	public void setCurtask(int curtask) {
		this.curtask = curtask;
	}
	public String getCurtaskName() {
		return curtaskName;
	}
	public void setCurtaskName(String curtaskName) {
		this.curtaskName = curtaskName;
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
	public String getTaskcreaterName() {
		return taskcreaterName;
	}
	public void setTaskcreaterName(String taskcreaterName) {
		this.taskcreaterName = taskcreaterName;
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
	public String getChargerName() {
		return chargerName;
	}
	public void setChargerName(String chargerName) {
		this.chargerName = chargerName;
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
	public String getOrgname() {
		return orgname;
	}
	public void setOrgname(String orgname) {
		this.orgname = orgname;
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
	public int getFlowtype() {
		return flowtype;
	}
	public void setFlowtype(int flowtype) {
		this.flowtype = flowtype;
	}
	public String getSdealStatus() {
		return "";
	}
}
