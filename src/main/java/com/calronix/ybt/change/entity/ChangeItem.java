/*
 * Plain holder pairing a change id and a personal insurance record id with a surrender date kept
 * as text and an untyped list; it has no equals or hashCode, so instances compare by identity.
 */
package com.calronix.ybt.change.entity;

import java.util.List;

public class ChangeItem {
	private String surrenderDate;
	/**
	 * Primitive long, so an unset id reads as 0 rather than null.
	 */
	private long insureInfoId;
	private List list;
	private long changeId;
	public String getSurrenderDate() {
		return surrenderDate;
	}
	public void setSurrenderDate(String surrendDate) {
		this.surrenderDate = surrendDate;
	}
	public long getInsureInfoId() {
		return insureInfoId;
	}
	public void setInsureInfoId(long insureInfoId) {
		this.insureInfoId = insureInfoId;
	}
	public List getList() {
		return list;
	}
	public void setList(List list) {
		this.list = list;
	}
	public long getChangeId() {
		return changeId;
	}
	public void setChangeId(long changeId) {
		this.changeId = changeId;
	}
	
}
