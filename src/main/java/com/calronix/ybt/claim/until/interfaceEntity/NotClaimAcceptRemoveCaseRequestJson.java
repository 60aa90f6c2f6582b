/*
 * Extends OutRequest with a single payload field, object, holding the not-accept case record; the
 * record is stored by reference and stays null until setObject is called.
 */
package com.calronix.ybt.claim.until.interfaceEntity;

import com.calronix.ybt.claim.entity.NotClaimAcceptRemoveCase;
import com.calronix.ybt.claim.until.interfaceEntity.out.OutRequest;
import java.io.Serializable;

/**
 * 外包商不予立案请求报文：公共报文头加 object
 */
public class NotClaimAcceptRemoveCaseRequestJson extends OutRequest implements Serializable {

	private static final long serialVersionUID = 3643452888702917799L;
	private NotClaimAcceptRemoveCase object;	//不予立案信息

	public NotClaimAcceptRemoveCase getObject() {
		return object;
	}

	public void setObject(NotClaimAcceptRemoveCase object) {
		this.object = object;
	}

}
