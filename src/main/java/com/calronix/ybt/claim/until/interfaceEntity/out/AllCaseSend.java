/*
 * Request body for sending all case data: whatever OutRequest carries, plus one AcceptInfo under
 * the property object, which holds the whole claimant tree.
 */
package com.calronix.ybt.claim.until.interfaceEntity.out;

import java.io.Serializable;

/**
 * 承保对外请求接口案件 txLifeRequestJson 成员
 */
public class AllCaseSend extends OutRequest implements Serializable {
    private static final long serialVersionUID = -6193383021786891091L;
    /**
     * 存放所有对象对象
     */
    private AcceptInfo object;

    public AcceptInfo getObject() {
        return object;
    }

    public void setObject(AcceptInfo object) {
        this.object = object;
    }
    
    
}
