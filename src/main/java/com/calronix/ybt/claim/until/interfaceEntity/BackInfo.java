/*
 * Text-only holder for one rollback entry: who rolled back, why, and when. The time is kept as a
 * formatted string rather than a Date.
 */
package com.calronix.ybt.claim.until.interfaceEntity;

import java.io.Serializable;

/**
 * 调查回退信息 (ReturnInspectInfo.backInfo 的一条)
 */
public class BackInfo implements Serializable {

	private static final long serialVersionUID = -1727636373571751057L;
	private String backUser;	//回退人
	private String backDesc;	//回退原因
	/**
	 * No parsing happens here, so a time in another format is stored unchanged.
	 */
	private String backTime;	//回退时间 yyyy-MM-dd HH:mm:ss

	public String getBackUser() {
		return backUser;
	}

	public void setBackUser(String backUser) {
		this.backUser = backUser;
	}

	public String getBackDesc() {
		return backDesc;
	}

	public void setBackDesc(String backDesc) {
		this.backDesc = backDesc;
	}

	public String getBackTime() {
		return backTime;
	}

	public void setBackTime(String backTime) {
		this.backTime = backTime;
	}

}
