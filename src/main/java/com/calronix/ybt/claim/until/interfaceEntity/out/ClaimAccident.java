/*
 * Holds a claim number and a return reason for a report submission as two Strings. Under Jackson's
 * NON_NULL inclusion an unset field is omitted, so setting only claimNo to "B1" yields
 * {"claimNo":"B1"}.
 */
package com.calronix.ybt.claim.until.interfaceEntity.out;

import java.io.Serializable;

import org.codehaus.jackson.map.annotate.JsonSerialize;
import org.codehaus.jackson.map.annotate.JsonSerialize.Inclusion;

/**
 * 报案保存提交对象
 */
@JsonSerialize(include = Inclusion.NON_NULL)
public class ClaimAccident implements Serializable {
    private static final long serialVersionUID = 5330648774357938433L;
    /**
     * 批次号");strong
     */
    private String claimNo;
    /**
     * 退回原因");strong*/
    private String returnCause;

    public String getClaimNo() {
        return claimNo;
    }

    public void setClaimNo(String claimNo) {
        this.claimNo = claimNo;
    }

    public String getReturnCause() {
        return returnCause;
    }

    public void setReturnCause(String returnCause) {
        this.returnCause = returnCause;
    }
    

}
