/*
 * Wraps one TxLifeResponse under the property txLifeResponse, with a getter and setter and no
 * other logic.
 */
package com.calronix.ybt.claim.until.interfaceEntity;

import java.io.Serializable;

public class TransJson implements Serializable {
    private static final long serialVersionUID = 1883234357821591068L;
    private TxLifeResponse txLifeResponse;

    public TxLifeResponse getTxLifeResponse() {
        return txLifeResponse;
    }

    public void setTxLifeResponse(TxLifeResponse txLifeResponse) {
        this.txLifeResponse = txLifeResponse;
    }
}
