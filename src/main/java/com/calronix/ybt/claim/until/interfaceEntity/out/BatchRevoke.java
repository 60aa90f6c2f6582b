/*
 * Inner body of a batch cancellation: it inherits what OutRequest carries and adds the BatchInfo
 * under the property object, and BatchCancelRequest wraps it.
 */
package com.calronix.ybt.claim.until.interfaceEntity.out;

import java.io.Serializable;

/**
 * 批量撤销申请对应实体head中的requestObject
 */
public class BatchRevoke extends OutRequest implements Serializable {
    private static final long serialVersionUID = 1988211785841535952L;
    /**
     * 批量撤销申请实体类
     */
    private BatchInfo object;

    public BatchInfo getObject() {
        return object;
    }

    public void setObject(BatchInfo object) {
        this.object = object;
    }
    
    

}
