package com.calronix.ybt.basefeature.entity;

import com.calronix.common.tools.base.utils.EntityHelp;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * 地区编码
 */
public class AreaCode implements Serializable{
	private Long id;
	private Long pid;
	private Timestamp createDate;
	private Timestamp modifyDate;
	private Long dataVersion;

	public void setId(Long id) {
		this.id = id;
	}
	public Long getId() {
		return this.id;
	}
	public void setPid(Long pid) {
		this.pid = pid;
	}
	public Long getPid() {
		return this.pid;
	}
	public void setCreateDate(Timestamp createDate) {
		this.createDate = createDate;
	}
	public Timestamp getCreateDate() {
		return this.createDate;
	}
	public void setModifyDate(Timestamp modifyDate) {
		this.modifyDate = modifyDate;
	}
	public Timestamp getModifyDate() {
		return this.modifyDate;
	}
	public void setDataVersion(Long dataVersion) {
		this.dataVersion = dataVersion;
	}
	public Long getDataVersion() {
		return this.dataVersion;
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
