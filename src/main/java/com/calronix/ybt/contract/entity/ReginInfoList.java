/*
 * Wraps a single list of RecognizeeInfo objects behind a getter and setter.
 */
package com.calronix.ybt.contract.entity;

import java.util.List;

public class ReginInfoList {
	private List<RecognizeeInfo> list;

	public List<RecognizeeInfo> getList() {
		return list;
	}

	public void setList(List<RecognizeeInfo> list) {
		this.list = list;
	}
	
}
