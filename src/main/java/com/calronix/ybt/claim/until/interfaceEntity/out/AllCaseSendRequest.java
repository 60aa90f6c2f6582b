/*
 * Outer envelope that puts an AllCaseSend under the property txLifeRequestJson. With Jackson's
 * NON_NULL inclusion a null txLifeRequestJson is left out, so an unfilled envelope serializes as
 * {}.
 */
package com.calronix.ybt.claim.until.interfaceEntity.out;

import java.io.Serializable;

import org.codehaus.jackson.map.annotate.JsonSerialize;
import org.codehaus.jackson.map.annotate.JsonSerialize.Inclusion;

/**
 * 所有案件发送请求
 */
@JsonSerialize(include = Inclusion.NON_NULL)
public class AllCaseSendRequest implements Serializable {
    private static final long serialVersionUID = -7914010098788431933L;
    /**
     * json数据  DataContainer成员 
     */
    private AllCaseSend txLifeRequestJson;

    public AllCaseSend getTxLifeRequestJson() {
        return txLifeRequestJson;
    }

    public void setTxLifeRequestJson(AllCaseSend txLifeRequestJson) {
        this.txLifeRequestJson = txLifeRequestJson;
    }
    

}
