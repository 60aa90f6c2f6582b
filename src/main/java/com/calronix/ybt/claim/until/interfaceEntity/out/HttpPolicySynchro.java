/*
 * Envelope for policy status confirmation sync, holding a PolicySynchroInfo under
 * txLifeRequestJson with a plain getter and setter.
 */
package com.calronix.ybt.claim.until.interfaceEntity.out;

/**
 * 保单状态确认信息同步
 */
public class HttpPolicySynchro {
    private PolicySynchroInfo txLifeRequestJson;

    public PolicySynchroInfo getTxLifeRequestJson() {
        return txLifeRequestJson;
    }

    public void setTxLifeRequestJson(PolicySynchroInfo txLifeRequestJson) {
        this.txLifeRequestJson = txLifeRequestJson;
    }
    
}
