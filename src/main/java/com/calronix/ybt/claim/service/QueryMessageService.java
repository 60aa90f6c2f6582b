package com.calronix.ybt.claim.service;

import com.calronix.common.tools.base.service.BaseService;
import com.calronix.ybt.claim.entity.QueryMessage;

/**
 * Message records are looked up by a change number string.
 */
public interface QueryMessageService extends BaseService<QueryMessage> {
    QueryMessage queryMessageByChangeId(String changeNum);

    /**
     * Stores an error code and message against a change number.
     */
    void saveErrorInfo(String changeNum, String errorCode, String errorMessage);
}
