/*
 * Reply envelope holding an OutNumResponse under txLifeResponse, built empty for mapping or with
 * the body in one step.
 */
package com.calronix.ybt.claim.until.interfaceEntity.out;

import java.io.Serializable;

/**
 * 获取案件号数量接口返回值
 */
public class GetNumResponse implements Serializable {
    
    private static final long serialVersionUID = 4431083476652387891L;
    /**
     * txLifeResponse
     */
    private OutNumResponse txLifeResponse;
    public OutNumResponse getTxLifeResponse() {
        return txLifeResponse;
    }
    /**
     * The parameter is named outResponse, but bean introspection takes the property name from
     * setTxLifeResponse, so it still maps to txLifeResponse.
     */
    public void setTxLifeResponse(OutNumResponse outResponse) {
        this.txLifeResponse = outResponse;
    }
    public GetNumResponse() {
    }
    public GetNumResponse(OutNumResponse txLifeResponse) {
        super();
        this.txLifeResponse = txLifeResponse;
    }
    
}
