/*
 * Envelope for a batch report cancellation, with a BatchRevoke under txLifeRequestJson. Jackson's
 * NON_NULL inclusion drops a null txLifeRequestJson, so an unset envelope writes as {} rather than
 * {"txLifeRequestJson":null}.
 */
package com.calronix.ybt.claim.until.interfaceEntity.out;

import java.io.Serializable;

import org.codehaus.jackson.map.annotate.JsonSerialize;
import org.codehaus.jackson.map.annotate.JsonSerialize.Inclusion;

/**
 * 批量报案取消请求
 */
@JsonSerialize(include = Inclusion.NON_NULL)
public class BatchCancelRequest implements Serializable {
    private static final long serialVersionUID = -5568187152579599574L;

    /**
     * json数据  DataContainer成员 
     */
    private BatchRevoke txLifeRequestJson;

    public BatchRevoke getTxLifeRequestJson() {
        return txLifeRequestJson;
    }

    public void setTxLifeRequestJson(BatchRevoke txLifeRequestJson) {
        this.txLifeRequestJson = txLifeRequestJson;
    }
    
}
