/*
 * Carries a single case number string in the push reply; despite the List in its name it holds one
 * value, not a collection.
 */
package com.calronix.ybt.claim.until.interfaceEntity;

import java.io.Serializable;

/**
 * 外包商收单返回信息
 */
public class OutInfoResponseInfoList implements Serializable {

	private static final long serialVersionUID = 730148690947455058L;
	private String serialNumber;	//核心案件号

	public String getSerialNumber() {
		return serialNumber;
	}

	public void setSerialNumber(String serialNumber) {
		this.serialNumber = serialNumber;
	}

}
