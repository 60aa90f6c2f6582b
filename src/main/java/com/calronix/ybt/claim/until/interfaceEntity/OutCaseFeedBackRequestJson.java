/*
 * Adds a CaseFeedBack payload named object to the fields inherited from OutRequest; it is held by
 * reference and null until set.
 */
package com.calronix.ybt.claim.until.interfaceEntity;

import com.calronix.ybt.claim.until.interfaceEntity.out.OutRequest;
import java.io.Serializable;

/**
 * 外包商案件状态反馈请求报文：公共报文头加 object
 */
public class OutCaseFeedBackRequestJson extends OutRequest implements Serializable {

	private static final long serialVersionUID = -1919472964973420389L;
	private CaseFeedBack object;	//案件状态反馈

	public CaseFeedBack getObject() {
		return object;
	}

	public void setObject(CaseFeedBack object) {
		this.object = object;
	}

}
