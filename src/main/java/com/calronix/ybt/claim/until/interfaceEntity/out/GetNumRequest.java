/*
 * Wraps an OutNumRequest under the property txLifeRequestJson for the call that fetches
 * case-number quantities. It can be built empty and filled by the setter, or built with the body
 * in one step.
 */
package com.calronix.ybt.claim.until.interfaceEntity.out;

import java.io.Serializable;

/**
 * 获取案件号数量
 */
public class GetNumRequest implements Serializable {
    private static final long serialVersionUID = 4431083476652387891L;
    /**
     * txLifeRequestJson 
     */
    private OutNumRequest txLifeRequestJson;

    public OutNumRequest getTxLifeRequestJson() {
        return txLifeRequestJson;
    }

    public void setTxLifeRequestJson(OutNumRequest txLifeRequestJson) {
        this.txLifeRequestJson = txLifeRequestJson;
    }
    public GetNumRequest() {
    }

    public GetNumRequest(OutNumRequest txLifeRequestJson) {
        super();
        this.txLifeRequestJson = txLifeRequestJson;
    }
    
    
}
