/*
 * Wraps one QueryInsureRequest under the property name object, with a plain getter and setter.
 */
package com.calronix.ybt.claim.until.interfaceEntity;

import java.io.Serializable;

public class TxLifeRequestObject implements Serializable {
    private static final long serialVersionUID = -6535640982762868088L;
    private QueryInsureRequest object;

    public QueryInsureRequest getObject() {
        return object;
    }

    public void setObject(QueryInsureRequest object) {
        this.object = object;
    }
    
}
