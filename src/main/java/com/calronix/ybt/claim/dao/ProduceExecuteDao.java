/*
 * Declares one validation call over a claim id, an upload id and a log id, returning a boxed
 * Boolean.
 */
package com.calronix.ybt.claim.dao;

public interface ProduceExecuteDao {
    public Boolean claimTempValidateMain(Long claimid,Long uploadid,Long qtzlogid);
}
