package com.calronix.ybt.claim.service;

import com.calronix.common.tools.base.service.BaseService;
import com.calronix.ybt.claim.entity.QueryMessage;

/**
 * Message records are looked up by a change number string.
 */
public interface QueryMessageService extends BaseService<QueryMessage> {
    QueryMessage queryMessageByChangeId(String changeNum);

    /**
     * Stores an error text against a key and a message type.
     */
    void saveErrorInfo(String error, String key, String type);
}
