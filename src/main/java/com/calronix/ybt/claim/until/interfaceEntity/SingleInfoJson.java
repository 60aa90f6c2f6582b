/*
 * Wraps one SingleInfoResponse under the property name txLifeResponse, giving the outer layer
 * around the reply's header and entry list.
 */
package com.calronix.ybt.claim.until.interfaceEntity;

import java.io.Serializable;

public class SingleInfoJson implements Serializable {
    private static final long serialVersionUID = 1883234357821591068L;
    private SingleInfoResponse txLifeResponse;
    public SingleInfoResponse getTxLifeResponse() {
        return txLifeResponse;
    }
    public void setTxLifeResponse(SingleInfoResponse txLifeResponse) {
        this.txLifeResponse = txLifeResponse;
    }
}
