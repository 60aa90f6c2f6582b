/*
 * Adds an OutIssuingPush payload named object to the fields inherited from OutRequest, held by
 * reference and null until setObject runs.
 */
package com.calronix.ybt.claim.until.interfaceEntity;

import com.calronix.ybt.claim.entity.OutIssuingPush;
import com.calronix.ybt.claim.until.interfaceEntity.out.OutRequest;
import java.io.Serializable;

/**
 * 外包商收单信息推送请求报文：公共报文头加 object
 */
public class OutIssuingPushRequestJson extends OutRequest implements Serializable {

	private static final long serialVersionUID = -2078861088854752573L;
	private OutIssuingPush object;	//收单信息

	public OutIssuingPush getObject() {
		return object;
	}

	public void setObject(OutIssuingPush object) {
		this.object = object;
	}

}
